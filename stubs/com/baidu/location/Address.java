// Stand-in for Baidu location (no location service): the address parts of a report (none: there is no reverse geocoding).
package com.baidu.location;

public class Address {
	public String address;
	public String country;
	public String province;
	public String city;
	public String district;
	public String street;
}

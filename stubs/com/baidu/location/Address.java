// Stand-in for Baidu location (no location service): the address parts of a report (from the platform geocoder, when it knows the place).
package com.baidu.location;

public class Address {
	public String address;
	public String country;
	public String province;
	public String city;
	public String district;
	public String street;
}

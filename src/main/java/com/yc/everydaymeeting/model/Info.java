/*
 * Serializable bean describing a place: name, address, business, province, city and district text,
 * a distance string and a latitude/longitude pair.
 */
package com.yc.everydaymeeting.model;

import java.io.Serializable;

public class Info implements Serializable {
    private String address;
    private String business;
    private String city;
    /**
     * distance is stored as text, so its unit and format are whatever the setter was given;
     * nothing here computes it from the coordinates.
     */
    private String distance;
    private String district;
    /**
     * latitude and longitude are primitive doubles, so an unset location reads as 0.0, 0.0 rather
     * than null, and callers cannot tell it apart from a real point at those coordinates.
     */
    private double latitude;
    private double longitude;
    private String name;
    private String province;

    public Info() {
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBusiness() {
        return business;
    }

    public void setBusiness(String business) {
        this.business = business;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }
}

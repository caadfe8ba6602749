/*
 * Serializable node of the province tree: a province name plus its cities, which the XML handler
 * sets to an empty list and fills as city tags close.
 */
package com.yc.everydaymeeting.huangye;

import java.io.Serializable;
import java.util.List;

public class ProvinceModel implements Serializable {
    private List<CityModel> cityList;
    private String name;

    public ProvinceModel() {
    }

    public List<CityModel> getCityList() {
        return cityList;
    }

    public void setCityList(List<CityModel> cityList) {
        this.cityList = cityList;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

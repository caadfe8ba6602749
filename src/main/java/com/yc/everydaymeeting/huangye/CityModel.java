/*
 * A city as a name plus its list of DistrictModel entries, with a no-argument constructor and
 * setters for filling it; Serializable, so it can travel in an Intent or Bundle extra.
 */
package com.yc.everydaymeeting.huangye;

import java.io.Serializable;
import java.util.List;

public class CityModel implements Serializable {
    private List<DistrictModel> districtList;
    private String name;

    public CityModel() {
    }

    public List<DistrictModel> getDistrictList() {
        return districtList;
    }

    public void setDistrictList(List<DistrictModel> districtList) {
        this.districtList = districtList;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

/*
 * Holds one district's name; the XML handler fills it and the district adapter shows it.
 */
package com.yc.everydaymeeting.huangye;

import java.io.Serializable;

public class DistrictModel implements Serializable {
    private String name;

    public DistrictModel() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

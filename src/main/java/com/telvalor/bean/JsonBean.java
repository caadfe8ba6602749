/*
 * Describes a named region that holds a list of cities, and each city holds its own name and a
 * list of area names, giving a three-level tree of names. Getters and setters pass values straight
 * through, and the picker text and toString both return the name.
 */
package com.telvalor.bean;

import java.io.Serializable;
import java.util.List;

public class JsonBean implements Serializable {
    private List<CityBean> cityList;
    private String name;

    public JsonBean() {
    }

    public List<CityBean> getCityList() {
        return cityList;
    }

    public void setCityList(List<CityBean> cityList) {
        this.cityList = cityList;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the raw name, so this is null while no name is set.
     */
    public String getPickerViewText() {
        return name;
    }

    /** The option pickers show an item by its text. */
    @Override
    public String toString() {
        return getPickerViewText();
    }

    public static class CityBean implements Serializable {
        private List<String> area;
        private String name;

        public CityBean() {
        }

        public List<String> getArea() {
            return area;
        }

        public void setArea(List<String> area) {
            this.area = area;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}

/*
 * Holds a priced service item: an id, a unit price with its unit, a minimum, and a mark size with
 * its own mark unit.
 */
package com.telvalor.bean;

import java.io.Serializable;

public class UinAccountServiceBean implements Serializable {
    private String id;
    private int markSize;
    private String markUnit;
    /**
     * markSize and minimum are primitive ints, so unset values read 0.
     */
    private int minimum;
    private String unit;
    /**
     * A double, so decimal amounts are held in binary: 0.1 + 0.2 evaluates to 0.30000000000000004,
     * which shows once prices are added or formatted.
     */
    private double unitPrice;

    public UinAccountServiceBean() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getMarkSize() {
        return markSize;
    }

    public void setMarkSize(int markSize) {
        this.markSize = markSize;
    }

    public String getMarkUnit() {
        return markUnit;
    }

    public void setMarkUnit(String markUnit) {
        this.markUnit = markUnit;
    }

    public int getMinimum() {
        return minimum;
    }

    public void setMinimum(int minimum) {
        this.minimum = minimum;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public double getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(double unitPrice) {
        this.unitPrice = unitPrice;
    }
}

/*
 * Serializable description of one dynamic form field: its name, type, data, unit, required flag,
 * and its entered and completed values, both held as Object so any value type fits. getColumnType
 * treats a missing type as "文本型" and getIsMust turns null into an empty string; all other getters
 * return their fields as stored.
 */
package com.telvalor.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class UinDynamicFormItem implements Serializable {

    private String id;

    private String columnName;

    private String columnType;

    private String columnData;

    private String columnUnit;

    /**
     * Typed as Object, so the caller must know what was stored and cast it when reading.
     */
    private Object columnValue;


    private String isMust;

    public Object getCompleteValue() {
        return completeValue;
    }

    public void setCompleteValue(Object completeValue) {
        this.completeValue = completeValue;
    }

    private Object completeValue;//完成值

    /**
     * A boolean read through isCircle() and written through setCircle, so bean tools see the
     * property as circle.
     */
    private boolean isCircle;

    public boolean isCircle() {
        return isCircle;
    }

    public void setCircle(boolean circle) {
        isCircle = circle;
    }

    public String getColumnUnit() {
        return columnUnit;
    }

    public void setColumnUnit(String columnUnit) {
        this.columnUnit = columnUnit;
    }

    public Object getColumnValue() {
        return columnValue;
    }

    public void setColumnValue(Object columnValue) {
        this.columnValue = columnValue;
    }

    public String getIsMust() {
        return isMust == null ? "" : isMust;
    }

    public void setIsMust(String isMust) {
        this.isMust = isMust;
    }

    public UinDynamicFormItem() {
    }

    public String getId() {
        return id;
    }

    /**
     * Sets only columnType; every other field stays null or false.
     */
    public UinDynamicFormItem(String columnType) {
        this.columnType = columnType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getColumnName() {
        return columnName;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public String getColumnType() {
        // TextUtils.isEmpty is true for both null and "", so either one reads as "文本型", while the
        // field keeps its stored value.
        return TextUtils.isEmpty(columnType) ? "文本型" : columnType;
    }

    public void setColumnType(String columnType) {
        this.columnType = columnType;
    }

    public String getColumnData() {
        return columnData;
    }

    public void setColumnData(String columnData) {
        this.columnData = columnData;
    }
}

/*
 * Describes one column entry by name, type text and comments, plus a nullability int and a check
 * flag, in a serializable bean.
 */
package com.telvalor.bean;

import java.io.Serializable;

public class UinDynamicObjectItem implements Serializable {
    /**
     * Primitive boolean, false until set. Its getter is isCheck, not getCheck.
     */
    private boolean check;
    private String columnComments;
    private String columnName;
    private String columnTypes;
    /**
     * An int, so it reads 0 when unset; this class gives no meaning to particular values.
     */
    private int isNullable;

    public UinDynamicObjectItem() {
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getColumnComments() {
        return columnComments;
    }

    public void setColumnComments(String columnComments) {
        this.columnComments = columnComments;
    }

    public String getColumnName() {
        return columnName;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public String getColumnTypes() {
        return columnTypes;
    }

    public void setColumnTypes(String columnTypes) {
        this.columnTypes = columnTypes;
    }

    public int getIsNullable() {
        return isNullable;
    }

    public void setIsNullable(int isNullable) {
        this.isNullable = isNullable;
    }
}

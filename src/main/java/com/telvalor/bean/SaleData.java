/*
 * Entity row that SaleDataDao reads and writes, mapping the seven fields in constructor order. It
 * is also handed to a multi-type list whose item type is the type field.
 */
package com.telvalor.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * A data tile of the sale and publish centres, kept in the local SALE_DATA table.
 */
public class SaleData implements MultiItemEntity, Serializable {
    /**
     * Row kinds: a section title, a data tile, and the trailing "add" tile. The type doubles as the
     * adapter item type.
     */
    public static final int TYPE_HEAD = 1;
    public static final int TYPE_DATA = 2;
    public static final int TYPE_ADD = 3;

    /**
     * Boxed key: null means the row is not yet inserted, and the DAO fills in the new row id after
     * an insert.
     */
    private Long id;
    /**
     * pid, title and num are nullable, and the DAO writes each as SQL NULL when it is null.
     */
    private Long pid;
    private String title;
    private Integer num;
    /**
     * Stored in a NOT NULL column and returned unchanged by getItemType, so it decides which row
     * kind the list shows.
     */
    private int type;
    private boolean isShow;
    private int dataType;

    public SaleData() {
    }

    /**
     * Argument order matches the column order in SaleDataDao.Properties, and readEntity relies on
     * that order when it builds an entity from a cursor.
     */
    public SaleData(Long id, Long pid, String title, Integer num, int type, boolean isShow, int dataType) {
        this.id = id;
        this.pid = pid;
        this.title = title;
        this.num = num;
        this.type = type;
        this.isShow = isShow;
        this.dataType = dataType;
    }

    @Override
    public int getItemType() {
        return type;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getPid() {
        return pid;
    }

    public void setPid(Long pid) {
        this.pid = pid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getNum() {
        return num;
    }

    public void setNum(Integer num) {
        this.num = num;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * getIsShow and isShow return the same flag, and the DAO reads it through getIsShow.
     */
    public boolean getIsShow() {
        return isShow;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setIsShow(boolean isShow) {
        this.isShow = isShow;
    }

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }
}

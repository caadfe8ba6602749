/*
 * Bundles a card's title and text, an int type and two lists of SysUserModel, all given at
 * construction.
 */
package com.telvalor.bean;

import com.yc.everydaymeeting.model.SysUserModel;

import java.util.List;

/**
 * @Description: Card内容
 */

public class CardItem {

    private int type;
    private String mTitleResource;
    private String mTextResource;
    private List<SysUserModel> list;
    private List<SysUserModel> list1;

    /**
     * Title and text have no setters, so they stay as passed here. The lists are stored by
     * reference, not copied, so later changes by the caller show through getList and getList1.
     */
    public CardItem(String title, String text,int type,List<SysUserModel> list,List<SysUserModel> list1) {
        mTitleResource = title;
        mTextResource = text;
        this.type = type;
        this.list=list;
        this.list1=list1;
    }

    public String getText() {
        return mTextResource;
    }

    public String getTitle() {
        return mTitleResource;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<SysUserModel> getList() {
        return list;
    }

    public void setList(List<SysUserModel> list) {
        this.list = list;
    }

    public List<SysUserModel> getList1() {
        return list1;
    }

    public void setList1(List<SysUserModel> list1) {
        this.list1 = list1;
    }
}

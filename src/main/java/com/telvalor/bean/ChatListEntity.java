/*
 * Holds a circle's name and number, an online count, a list of QuanziEntity groups and an int
 * type.
 */
package com.telvalor.bean;

import com.yc.everydaymeeting.model.QuanziEntity;

import java.io.Serializable;
import java.util.ArrayList;

public class ChatListEntity implements Serializable {

    private String circleName="";
    private String circleNum="";
    /**
     * onLineNum has no default and its getter returns null until set, unlike circleName and
     * circleNum, which start empty.
     */
    private Integer onLineNum;
    private ArrayList<QuanziEntity> groupList;
    private int type = 0;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Integer getOnLineNum() {
		return onLineNum;
	}

	public void setOnLineNum(Integer onLineNum) {
		this.onLineNum = onLineNum;
	}

	public String getCircleName() {
        return circleName;
    }

    public void setCircleName(String circleName) {
        this.circleName = circleName;
    }

    public String getCircleNum() {
        return circleNum;
    }

    public void setCircleNum(String circleNum) {
        this.circleNum = circleNum;
    }

    public ArrayList<QuanziEntity> getGroupList() {
        // A null groupList yields a new empty ArrayList that is not stored, so adding to it
        // changes nothing here.
        return groupList == null ? new ArrayList<QuanziEntity>() : groupList;
    }

    public void setGroupList(ArrayList<QuanziEntity> groupList) {
        this.groupList = groupList;
    }
}

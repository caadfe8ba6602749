/*
 * Serializable node of a meeting-type tree. Each type carries an id, code, name and icon, plus a
 * list of child types of the same class. Accessors only store and return references.
 */
package com.yc.everydaymeeting.model;

import java.io.Serializable;
import java.util.List;

public class UinMeetingType implements Serializable {
    /**
     * Children of this type, and the nesting can go to any depth. Code that walks it recursively
     * must stop at null or empty lists. Serializing a node also serializes its whole subtree.
     */
    private List<UinMeetingType> detailMeetingTypeList;
    private String icon;
    private String id;
    private String meetingTypeCode;
    private String meetingTypeName;

    public UinMeetingType() {
    }

    public List<UinMeetingType> getDetailMeetingTypeList() {
        return detailMeetingTypeList;
    }

    public void setDetailMeetingTypeList(List<UinMeetingType> detailMeetingTypeList) {
        this.detailMeetingTypeList = detailMeetingTypeList;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMeetingTypeCode() {
        return meetingTypeCode;
    }

    public void setMeetingTypeCode(String meetingTypeCode) {
        this.meetingTypeCode = meetingTypeCode;
    }

    public String getMeetingTypeName() {
        return meetingTypeName;
    }

    public void setMeetingTypeName(String meetingTypeName) {
        this.meetingTypeName = meetingTypeName;
    }
}

/*
 * Holds one entry as a mutable serializable record of seven String fields: text content, a file
 * path, an icon, map coordinate and location strings, a target id and a type.
 */
package com.telvalor.bean;

import java.io.Serializable;

public class GoalSummedEntity implements Serializable {
    private String content;
    private String filePath;
    private String icon;
    /**
     * The coordinate and the location are separate Strings; nothing here parses the coordinate or
     * checks that it matches the location text.
     */
    private String mapCoordinate;
    private String mapLocation;
    /**
     * targetId and type get no validation, and both start null.
     */
    private String targetId;
    private String type;

    public GoalSummedEntity() {
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getMapCoordinate() {
        return mapCoordinate;
    }

    public void setMapCoordinate(String mapCoordinate) {
        this.mapCoordinate = mapCoordinate;
    }

    public String getMapLocation() {
        return mapLocation;
    }

    public void setMapLocation(String mapLocation) {
        this.mapLocation = mapLocation;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}

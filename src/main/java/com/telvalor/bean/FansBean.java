/*
 * Holds one item with text, media and user fields. Through childList it can nest more FansBean
 * items, so one object may carry a tree of the same type. hasComment reports whether that nested
 * list holds anything. Getters and setters pass values straight through, with no copying or
 * validation.
 */
package com.telvalor.bean;

import java.io.Serializable;
import java.util.List;

public class FansBean implements Serializable {
    /**
     * Each child is itself a FansBean with its own childList, so this class sets no limit on
     * depth. The setter keeps the given list reference, so later changes to that list show here
     * and in hasComment. Serializing the object walks the whole nested tree.
     */
    private List<FansBean> childList;
    private String content;
    private String createTime;
    private String filePath;
    private String icon;
    private String id;
    private String mediaIcon;
    private String mediaObjectId;
    private String nickName;
    /**
     * object_id and object_type keep their underscores in both field and accessor names
     * (getObject_id, setObject_type), unlike the camelCase fields around them.
     */
    private String object_id;
    private String object_type;
    private String title;
    private String userIcon;
    private String username;

    public FansBean() {
    }

    public List<FansBean> getChildList() {
        return childList;
    }

    public void setChildList(List<FansBean> childList) {
        this.childList = childList;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMediaIcon() {
        return mediaIcon;
    }

    public void setMediaIcon(String mediaIcon) {
        this.mediaIcon = mediaIcon;
    }

    public String getMediaObjectId() {
        return mediaObjectId;
    }

    public void setMediaObjectId(String mediaObjectId) {
        this.mediaObjectId = mediaObjectId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getObject_id() {
        return object_id;
    }

    public void setObject_id(String object_id) {
        this.object_id = object_id;
    }

    public String getObject_type() {
        return object_type;
    }

    public void setObject_type(String object_type) {
        this.object_type = object_type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public boolean hasComment() {
        // Returns false both when childList is null and when it is empty, so callers need no
        // separate null check; a list of two children gives true.
        return childList != null && childList.size() > 0;
    }
}

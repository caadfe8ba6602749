/*
 * Holds one note as a serializable bean with plain getters and setters: its title and content, who
 * created it and when, its sharing fields and the users linked to it. No getter supplies a
 * default, so unset fields come back null.
 */
package com.telvalor.bean;

import java.io.Serializable;

public class UinNoteBase implements Serializable {
    /**
     * companyIds and teamIds are single Strings; any list they hold has to be split by the caller,
     * since nothing here parses them.
     */
    private String companyIds;
    private String content;
    private String createTime;
    /**
     * The creator is kept as a String here, while user holds a UserModel; the two are set
     * separately and may differ.
     */
    private String createUser;
    /**
     * Both an Integer id and a String noteId are kept, with no link enforced between them.
     */
    private Integer id;
    private String isPublic;
    private String noteId;
    private String teamIds;
    private String title;
    private UserModel user;
    private String userNames;

    public UinNoteBase() {
    }

    public String getCompanyIds() {
        return companyIds;
    }

    public void setCompanyIds(String companyIds) {
        this.companyIds = companyIds;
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

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getIsPublic() {
        return isPublic;
    }

    public void setIsPublic(String isPublic) {
        this.isPublic = isPublic;
    }

    public String getNoteId() {
        return noteId;
    }

    public void setNoteId(String noteId) {
        this.noteId = noteId;
    }

    public String getTeamIds() {
        return teamIds;
    }

    public void setTeamIds(String teamIds) {
        this.teamIds = teamIds;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public UserModel getUser() {
        return user;
    }

    public void setUser(UserModel user) {
        this.user = user;
    }

    public String getUserNames() {
        return userNames;
    }

    public void setUserNames(String userNames) {
        this.userNames = userNames;
    }
}

/*
 * Gathers a titled content entry with creator name and time, a file path and icon, one UserModel,
 * a list of UserModel entries and a UinMatter from the com.yc.everydaymeeting.model package, all
 * in a Serializable bean. Each member is a private field behind a plain getter and setter, and
 * none is derived from another.
 */
package com.telvalor.bean;

import com.yc.everydaymeeting.model.UinMatter;

import java.io.Serializable;
import java.util.List;

public class UinTargetRecourse implements Serializable {
    private String content;
    private String createname;
    /**
     * Creation time is kept as text, unparsed.
     */
    private String createtime;
    private String filepath;
    private String icon;
    /**
     * Integer, so null when unset.
     */
    private Integer id;
    private UinMatter matter;
    private String title;
    /**
     * user and userList are independent; setting one does not add to or change the other.
     */
    private UserModel user;
    /**
     * Declared as List, so whatever List implementation the caller passes is kept and returned
     * itself, not copied.
     */
    private List<UserModel> userList;

    public UinTargetRecourse() {
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreatename() {
        return createname;
    }

    public void setCreatename(String createname) {
        this.createname = createname;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getFilepath() {
        return filepath;
    }

    public void setFilepath(String filepath) {
        this.filepath = filepath;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public UinMatter getMatter() {
        return matter;
    }

    public void setMatter(UinMatter matter) {
        this.matter = matter;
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

    public List<UserModel> getUserList() {
        return userList;
    }

    public void setUserList(List<UserModel> userList) {
        this.userList = userList;
    }
}

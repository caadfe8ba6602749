/*
 * Models one row of a sectioned list adapter. The flag constructors pass isHeader and a title to
 * SectionEntity and add counts, a more flag and a type, while the one-argument constructor wraps a
 * content item. A null online count or type reads back as zero.
 */
package com.telvalor.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

public class GroupSection<T> extends SectionEntity<T> {
    /**
     * For a content row the header-only fields keep their defaults, so type reads 0 and num stays
     * null.
     */
    public GroupSection(T t) {
        super(t);
    }

    public GroupSection(boolean isHeader, String header,String num,Integer onLineNum,Integer type,boolean isMore) {
        super(isHeader, header);
        this.isMore=isMore;
        this.num = num;
        this.onLineNum=onLineNum;
        this.type=type;
    }

    /**
     * num and onLineNum stay null here, so getOnLineNum reports 0 and getNum returns null.
     */
    public GroupSection(boolean isHeader, String header,boolean isMore) {
        super(isHeader, header);
        this.isMore=isMore;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    /**
     * Starts at 0, but setUnReadNum(null) makes this return null.
     */
    public Integer getUnReadNum() {
        return unReadNum;
    }

    public void setUnReadNum(Integer unReadNum) {
        this.unReadNum = unReadNum;
    }

    public Integer getOnLineNum() {
        // A null value, for example after the three-argument constructor, yields 0, so callers can
        // show or compare it without unboxing a null.
        return onLineNum==null?0:onLineNum;
    }

    public String getOnline() {
        return online;
    }

    public void setOnline(String online) {
        this.online = online;
    }

    public Integer getType() {
        return type==null?0:type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setOnLineNum(Integer onLineNum) {
        this.onLineNum = onLineNum;
    }

    /**
     *  @省略是显示数字
     */
    private String num;


    /**
     *广场数字
     */
    private String online;


    /**
     *是否有更多
     */
    private boolean isMore;
    private Integer unReadNum=0;//未读消息数量
    private Integer onLineNum;//广场在线人数

    private  boolean isExpand=false;
    private Integer type=0;

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public boolean isMore() {
        return isMore;
    }

    public void setMore(boolean more) {
        isMore = more;
    }
}

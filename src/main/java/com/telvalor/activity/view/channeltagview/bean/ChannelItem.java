package com.telvalor.activity.view.channeltagview.bean;

/**
 * Public-field holder with no equals or hashCode, so list lookups compare identity.
 */
public class ChannelItem {
    public int id;//id
    public String title;//标题
    public int iconResid;//图标
    public String category; //所属分类

}

package com.telvalor.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * A message row for a multi-type list: the adapter reads getItemType to pick a layout, while the
 * icon and the nested MsgContent carry what the row shows.
 */
public class MsgBodyBean implements MultiItemEntity, Serializable {
    private String icon;
    /**
     * getItemType returns this value as stored, and it reads 0 until set.
     */
    private int itemType;
    private MsgContent msgContent;

    public MsgBodyBean() {
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public MsgContent getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(MsgContent msgContent) {
        this.msgContent = msgContent;
    }

    /**
     * Wraps the message payload as one data string, which is null until set.
     */
    public static class MsgContent implements Serializable {
        private String data;

        public MsgContent() {
        }

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }
    }
}

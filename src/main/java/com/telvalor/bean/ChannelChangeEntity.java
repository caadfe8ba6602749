/*
 * Records one channel move as a mutable serializable value: the moved ChannelItem, its source and
 * destination positions, and an int type.
 */
package com.telvalor.bean;

import com.telvalor.activity.view.channeltagview.bean.ChannelItem;

import java.io.Serializable;

public class ChannelChangeEntity implements Serializable {
    /**
     * fromPos, toPos and type are primitives that start at 0 until set, so a 0 cannot tell an
     * unset value from a real zero.
     */
    private int fromPos;
    private ChannelItem item;
    private int toPos;
    private int type;

    public ChannelChangeEntity() {
    }

    public int getFromPos() {
        return fromPos;
    }

    public void setFromPos(int fromPos) {
        this.fromPos = fromPos;
    }

    public ChannelItem getItem() {
        return item;
    }

    public void setItem(ChannelItem item) {
        this.item = item;
    }

    public int getToPos() {
        return toPos;
    }

    public void setToPos(int toPos) {
        this.toPos = toPos;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}

/*
 * Minimal multi-type list entry whose only state is the item type that the adapter reads, 0 until
 * set.
 */
package com.telvalor.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class MultipleItem implements MultiItemEntity, Serializable {
    private int itemType;

    public MultipleItem() {
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}

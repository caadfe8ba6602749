/*
 * Wraps a cloud storage entry with an item type, so a multi-type list adapter can choose each
 * row's layout from getItemType.
 */
package com.telvalor.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MultipleFloderItem implements MultiItemEntity {
    public final static int FOLD = 1;
    public final static int FILE = 2;
    private int itemType;
    private UinCloudStorage data;

    /**
     * itemType is stored as given and not checked against FOLD or FILE, and data may be null.
     */
    public MultipleFloderItem(int itemType, UinCloudStorage data) {
        this.data = data;
        this.itemType = itemType;
    }

    public UinCloudStorage getData() {
        return data;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}

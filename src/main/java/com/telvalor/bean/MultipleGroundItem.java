/*
 * Tags a cloud storage entry with FOLD or FILE, so a multi-type adapter picks a layout for each
 * row through getItemType.
 */
package com.telvalor.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MultipleGroundItem implements MultiItemEntity {
    public final static int FOLD = 1;
    public final static int FILE = 2;
    private int itemType;
    private UinCloudStorage data;

    /**
     * Nothing checks that itemType is one of the constants or that data is non-null.
     */
    public MultipleGroundItem(int itemType, UinCloudStorage data) {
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

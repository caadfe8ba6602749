/*
 * Tags a UinRadio entry with a row kind (FOLD, FILE or DEP), which a multi-type adapter reads
 * through getItemType to choose its layout.
 */
package com.telvalor.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MultipleReleaseItem implements MultiItemEntity {
    public final static int FOLD = 1;
    public final static int FILE = 2;
    public final static int DEP = 3;
    private int itemType;
    private UinRadio data;

    /**
     * Any int is accepted as itemType, and values other than 1, 2 or 3 match none of the
     * constants.
     */
    public MultipleReleaseItem(int itemType, UinRadio data) {
        this.data = data;
        this.itemType = itemType;
    }

    public UinRadio getData() {
        return data;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}

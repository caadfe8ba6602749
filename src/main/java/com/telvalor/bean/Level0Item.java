/*
 * Top-level row of an expandable list whose children are UserModel items, handled through the
 * adapter library's expandable item base class.
 */
package com.telvalor.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class Level0Item extends AbstractExpandableItem<UserModel> implements MultiItemEntity, Serializable {
    public String title;
    private String id;
    private String num;

    public Level0Item() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns a fixed 0, so every instance shares one item type and one view kind in a multi-type
     * adapter.
     */
    @Override
    public int getItemType() {
        return 0;
    }

    /**
     * Reports depth 0, the outermost level, to the expandable adapter.
     */
    public int getLevel() {
        return 0;
    }
}

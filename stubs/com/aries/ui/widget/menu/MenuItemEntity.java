// Stand-in for UIWidget's MenuItemEntity (library not served): an icon and a title of a popup menu row.
package com.aries.ui.widget.menu;

public class MenuItemEntity {
    private final int itemResId;
    private final CharSequence title;

    public MenuItemEntity(int itemResId, CharSequence title) {
        this.itemResId = itemResId;
        this.title = title;
    }

    public int getItemResId() {
        return itemResId;
    }

    public CharSequence getTitle() {
        return title;
    }
}

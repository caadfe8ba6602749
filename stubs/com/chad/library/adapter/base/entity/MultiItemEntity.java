// Stand-in for BaseRecyclerViewAdapterHelper's MultiItemEntity (library not served): an item that names its row type.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}

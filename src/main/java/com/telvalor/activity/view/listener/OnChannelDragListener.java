/*
 * Adds a drag-start notice to the channel move callbacks, passing the BaseViewHolder being
 * dragged.
 */
package com.telvalor.activity.view.listener;

import com.chad.library.adapter.base.BaseViewHolder;

public interface OnChannelDragListener extends OnChannelListener {

    /**
     * 开始拖拽
     *
     * @param viewHolder
     */
    void onStarDrag(BaseViewHolder viewHolder);

}

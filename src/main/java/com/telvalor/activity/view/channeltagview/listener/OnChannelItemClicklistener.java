package com.telvalor.activity.view.channeltagview.listener;

import android.view.View;

/**
 * Each callback gets the tapped view and a position within its own list.
 */
public interface OnChannelItemClicklistener {
    /**
     * 添加频道的监听接口
     *
     * @param position
     */
    public void onAddedChannelItemClick(View view, int position);

    /**
     * 添加NoAdd频道的监听接口
     *
     * @param position 其确认添加位置
     */
    public void onUnAddedChannelItemClick(View view, int position);

    /**
     * 频道条目图标的点击监听接口
     *
     * @param position
     */
    public void onItemDrawableClickListener(View view, int position);


}

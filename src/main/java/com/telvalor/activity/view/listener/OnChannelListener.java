package com.telvalor.activity.view.listener;

/**
 * Each callback gets the item's start position and its end position as ints.
 */
public interface OnChannelListener {

    /**
     * 移动
     *
     * @param starPos
     * @param endPos
     */
    void onItemMove(int starPos, int endPos);

    /**
     * 移动到我的频道
     *
     * @param starPos
     * @param endPos
     */
    void onMoveToMyChannel(int starPos, int endPos);

    /**
     * 移动到其他频道
     *
     * @param starPos
     * @param endPos
     */
    void onMoveToOtherChannel(int starPos, int endPos);

}

package com.telvalor.activity.view.popup;

import android.content.Context;

/**
 * State filter of the goal lists.
 */
public class GoalMenuPopup extends MenuListPopup {

    public GoalMenuPopup(Context context) {
        super(context, "待完成/待审核", "待接收", "已完成", "已放弃/已拒绝", "已撤销", "待总结", "已总结", "草稿");
    }

    /**
     * Hides the "已撤销" (cancelled) label.
     */
    public void hideCancleMenu() {
        setItemVisible("已撤销", false);
    }
}

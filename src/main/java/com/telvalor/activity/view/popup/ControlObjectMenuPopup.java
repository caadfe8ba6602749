package com.telvalor.activity.view.popup;

import android.content.Context;

/**
 * Visibility filter of the note and object lists.
 */
public class ControlObjectMenuPopup extends MenuListPopup {

    public ControlObjectMenuPopup(Context context) {
        super(context, "全部", "完全公开", "不公开", "组织公开", "团队公开");
    }

    /**
     * Hides the third label ("不公开").
     */
    public void setLayout3Gone() {
        setItemVisible(2, false);
    }
}

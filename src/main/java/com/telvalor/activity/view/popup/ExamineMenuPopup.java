package com.telvalor.activity.view.popup;

import android.content.Context;

/**
 * State filter of the approval (管控) lists. Type 0 lists approvals assigned to the user, type 1
 * those the user applied for; only type 1 offers "已撤销".
 */
public class ExamineMenuPopup extends MenuListPopup {

    public ExamineMenuPopup(Context context, int type) {
        super(context, "待管控", "已批准", "已拒绝", "已撤销");
        setItemVisible("已撤销", type == 1);
    }
}

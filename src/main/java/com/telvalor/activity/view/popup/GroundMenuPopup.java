package com.telvalor.activity.view.popup;

import android.content.Context;

/**
 * Customer filter of the sales and venue customer lists.
 */
public class GroundMenuPopup extends MenuListPopup {

    public GroundMenuPopup(Context context) {
        super(context, "全部", "普通客户", "会员客户");
    }
}

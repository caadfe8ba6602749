package com.telvalor.activity.view.popup;

import android.content.Context;

/**
 * Filter of the on-sale and bought service lists.
 */
public class SaleMenuPopup extends MenuListPopup {

    public SaleMenuPopup(Context context) {
        super(context, "全部", "已上架", "已下架");
    }
}

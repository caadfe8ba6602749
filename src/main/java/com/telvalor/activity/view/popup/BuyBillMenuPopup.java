package com.telvalor.activity.view.popup;

import android.content.Context;

/**
 * Filter of the bought-services bill list.
 */
public class BuyBillMenuPopup extends MenuListPopup {

    public BuyBillMenuPopup(Context context) {
        super(context, "全部", "待付款", "已付款", "已取消");
    }
}

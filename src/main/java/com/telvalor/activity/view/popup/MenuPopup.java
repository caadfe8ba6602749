package com.telvalor.activity.view.popup;

import android.content.Context;

/**
 * Market filter of the template search screens.
 */
public class MenuPopup extends MenuListPopup {

    public MenuPopup(Context context) {
        super(context, "全部", "内部市场", "外部市场", "U会缺省");
    }
}

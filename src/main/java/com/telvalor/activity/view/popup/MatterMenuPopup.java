package com.telvalor.activity.view.popup;

import android.content.Context;

/**
 * State filter of the matter lists.
 */
public class MatterMenuPopup extends MenuListPopup {

    public MatterMenuPopup(Context context) {
        super(context, "待接受/待处理", "已处理", "已终止", "草稿");
    }
}

package com.telvalor.activity.view.popup;

import android.content.Context;

/**
 * Sort order of the appointment list.
 */
public class MeetingMenuPopup extends MenuListPopup {

    public MeetingMenuPopup(Context context) {
        super(context, "时间", "购买次数");
    }
}

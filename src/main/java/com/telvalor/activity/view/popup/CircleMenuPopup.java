package com.telvalor.activity.view.popup;

import android.content.Context;

/**
 * Which posts the circle shows: all, the area, the organisation, followed big shots, friends, or private records.
 */
public class CircleMenuPopup extends MenuListPopup {

    public CircleMenuPopup(Context context) {
        super(context, "看所有", "本区域", "本组织", "关注大咖", "朋友圈", "私密记录");
    }
}

/*
 * Holds a dialog view built from R.layout.customview_center_ad and turns taps on its close and
 * contact images into EventBus events. Whatever subscribes to EventCenter then reacts to them.
 * setLayoutRes names the layout, and findViews looks up the images and wires the two buttons.
 */
package com.telvalor.activity.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.dallavex.bean.EventCenter;
import com.hss01248.dialog.adapter.SuperLvHolder;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.utils.MyUtil;

import org.greenrobot.eventbus.EventBus;

public class CustomAdHelper extends SuperLvHolder {
    private ImageView ad_image;
    private ImageView contactBtn;
    private ImageView close_Btn;

    public CustomAdHelper(Context context){
        super(context);
    }

    @Override
    protected int setLayoutRes() {
        return R.layout.customview_center_ad;
    }

    @Override
    protected void findViews() {
        // The views are looked up in the base holder's rootView, which must already hold the
        // inflated layout.
        ad_image = (ImageView) rootView.findViewById(R.id.ad_image);
        contactBtn = (ImageView) rootView.findViewById(R.id.contactBtn);
        close_Btn  = (ImageView) rootView.findViewById(R.id.close_Btn);

        // Each tap posts a new EventCenter carrying only its code: CENTER_AD for close and
        // CENTER_AD_CONTACT for contact. This class handles neither event itself.
        close_Btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new EventCenter<>(EventCenter.CENTER_AD));
            }
        });
        contactBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new EventCenter<>(EventCenter.CENTER_AD_CONTACT));
            }
        });
    }

    @Override
    public void assingDatasAndEvents(Context context, @Nullable Object data) {
        MyUtil.showToast("1");
    }
}

/*
 * Binds control points in a draggable list as read-only rows, each titled with a one-based label
 * and the control name. Delete and info taps are left to the item-child click listener.
 */
package com.telvalor.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvalor.bean.UinFlowControl;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.utils.Sys;

import java.util.List;

/**
 * 类描述：控制点adapter
 */
public class CreateLInControlListAdapter extends BaseItemDraggableAdapter<UinFlowControl, BaseViewHolder> {

    public CreateLInControlListAdapter(List<UinFlowControl> imgList) {
        super(R.layout.adapter_matter_kpi, imgList);
    }

    @Override
    protected void convert(final BaseViewHolder helper, UinFlowControl item) {
        //清除当前焦点
        View view = ((Activity) mContext).getCurrentFocus();
        // The cast requires mContext to be an Activity, and whatever view has focus loses it each
        // time any row binds.
        if (view != null) {
            view.clearFocus();
        }
        // Layout position is zero-based, so the third row reads 控制点3, and the label follows the
        // row's position when it is rebound after a drag.
        helper.setText(R.id.kpi, "控制点" + (helper.getLayoutPosition() + 1));
        final EditText titleEt = helper.getView(R.id.titleEt);

        helper.addOnClickListener(R.id.deleteBtn);
        helper.addOnClickListener(R.id.infoBtn);

        //控制点名称
        titleEt.setEnabled(false);
       titleEt.setText(Sys.isCheckNull(item.getControlName()));
    }


}

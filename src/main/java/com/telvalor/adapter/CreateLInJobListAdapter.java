/*
 * Binds job positions in a draggable list as read-only rows, each titled with a one-based label
 * and the position name. Delete and info taps are left to the item-child click listener.
 */
package com.telvalor.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvalor.bean.UinFlowPosition;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.utils.Sys;

import java.util.List;

/**
 * 类描述：岗位adapter
 */
public class CreateLInJobListAdapter extends BaseItemDraggableAdapter<UinFlowPosition, BaseViewHolder> {

    public CreateLInJobListAdapter(List<UinFlowPosition> imgList) {
        super(R.layout.adapter_matter_kpi, imgList);
    }

    @Override
    protected void convert(final BaseViewHolder helper, UinFlowPosition item) {
        //清除当前焦点
        View view = ((Activity) mContext).getCurrentFocus();
        // The cast requires mContext to be an Activity, and whatever view has focus loses it each
        // time any row binds.
        if (view != null) {
            view.clearFocus();
        }
        // Layout position is zero-based, so the first row reads 岗位1, and the label tracks the
        // row's position when it is rebound after a drag.
        helper.setText(R.id.kpi, "岗位" + (helper.getLayoutPosition() + 1));

        final EditText titleEt = helper.getView(R.id.titleEt);

        helper.addOnClickListener(R.id.deleteBtn);
        helper.addOnClickListener(R.id.infoBtn);

        //岗位名称
        titleEt.setEnabled(false);
        titleEt.setText(Sys.isCheckNull(item.getPositionName()));
    }


}

/*
 * Binds matters in a draggable list as read-only rows, each titled with a one-based label and the
 * matter name. Only the delete button is registered for the item-child click listener.
 */
package com.telvalor.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvalor.bean.UinFlowMatter;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.utils.Sys;

import java.util.List;

/**
 * 类描述：事项内容adapter
 */
public class CreateLInMatterListAdapter extends BaseItemDraggableAdapter<UinFlowMatter, BaseViewHolder> {

    public CreateLInMatterListAdapter(List<UinFlowMatter> imgList) {
        super(R.layout.adapter_matter_kpi, imgList);
    }

    @Override
    protected void convert(final BaseViewHolder helper, UinFlowMatter item) {
        //清除当前焦点
        View view = ((Activity) mContext).getCurrentFocus();
        // The cast requires mContext to be an Activity, and whatever view has focus loses it each
        // time any row binds.
        if (view != null) {
            view.clearFocus();
        }
        // Layout position is zero-based, so the second row reads 事项2.
        helper.setText(R.id.kpi, "事项" + (helper.getLayoutPosition() + 1));

        final EditText titleEt = helper.getView(R.id.titleEt);

        helper.addOnClickListener(R.id.deleteBtn);

        //事项标题
        titleEt.setEnabled(false);
        titleEt.setText(Sys.isCheckNull(item.getMatterName()));
    }


}

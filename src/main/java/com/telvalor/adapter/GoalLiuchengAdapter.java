/*
 * Binds UinFlow items into a draggable list of support-process rows. Each row is labelled with its
 * 1-based position and shows the flow name in a disabled EditText; the delete and info buttons are
 * registered for child clicks.
 */
package com.telvalor.adapter;

import android.widget.EditText;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvalor.bean.UinFlow;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.utils.Sys;

import java.util.List;

/**
 * 支持流程
 */
public class GoalLiuchengAdapter extends BaseItemDraggableAdapter<UinFlow, BaseViewHolder> {
    public GoalLiuchengAdapter(List<UinFlow> data) {
        super(R.layout.adapter_matter_kpi, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UinFlow item) {

        // The label number comes from the layout position, so position 0 reads "支撑流程1". After a
        // drag, rows show their new numbers only once they are bound again.
        helper.setText(R.id.kpi, "支撑流程" + (helper.getLayoutPosition()+1));
        EditText titleEt = helper.getView(R.id.titleEt);
        titleEt.setHint("请选择支持流程");
        titleEt.setEnabled(false);
        titleEt.setText(Sys.isCheckNull(item.getFlowName()));
        helper.addOnClickListener(R.id.deleteBtn);
        helper.addOnClickListener(R.id.infoBtn);

    }
}

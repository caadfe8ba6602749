/*
 * Shows bound processes as rows with a position name, a matter name and member names. A checkbox
 * appears on every row when the adapter is built in selection mode. Row taps go to the adapter's
 * item-child click listener.
 */
package com.telvalor.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;

import cn.bingoogolapple.swipeitemlayout.BGASwipeItemLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvalor.bean.UinBindProcess;
import com.yc.everydaymeeting.R;

import java.util.ArrayList;
import java.util.List;

public class BindMatterAdapter extends BaseQuickAdapter<UinBindProcess,BaseViewHolder> {
    private List<BGASwipeItemLayout> mOpenedSil = new ArrayList<>();
    /**
     * Fixed at construction, so every row of one adapter gets the same checkbox visibility.
     */
    private boolean isSeleted;

    public BindMatterAdapter(@Nullable List<UinBindProcess> data,boolean isSeleted) {
        super(R.layout.adapter_bind_matter,data);
        this.isSeleted = isSeleted;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, UinBindProcess item) {

        baseViewHolder.setText(R.id.matter_nameTv,item.getPostionName());
        baseViewHolder.setText(R.id.matter_typeTv,item.getMatterName());
        baseViewHolder.setText(R.id.memberTv,item.getMemberNames());
        CheckBox checkBox = baseViewHolder.getView(R.id.checkBox);
        // The checkbox is only ever made visible here. When the flag is false, it keeps whatever
        // visibility the layout gives it.
        if (isSeleted) {
            checkBox.setVisibility(View.VISIBLE);
        }
        baseViewHolder.addOnClickListener(R.id.list_itease_layout);
    }

    /**
     * Closes each layout in mOpenedSil with animation, then empties the list.
     */
    public void closeOpenedSwipeItemLayoutWithAnim() {
        for (BGASwipeItemLayout sil : mOpenedSil) {
            sil.closeWithAnim();
        }
        mOpenedSil.clear();
    }
}

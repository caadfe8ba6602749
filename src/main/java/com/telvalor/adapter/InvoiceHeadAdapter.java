/*
 * Lists invoice titles in swipeable rows that reveal delete and edit actions, and keeps the rows
 * that are currently swiped open so that opening one closes the rest. The label, delete and edit
 * views are child-click targets for the host, and the bottom line tags the tax number as personal
 * or company by type.
 */
package com.telvalor.adapter;

import cn.bingoogolapple.swipeitemlayout.BGASwipeItemLayout;

import com.allen.library.SuperTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvalor.bean.InvoiceHeadBean;
import com.yc.everydaymeeting.R;

import java.util.ArrayList;
import java.util.List;

public class InvoiceHeadAdapter extends BaseQuickAdapter<InvoiceHeadBean,BaseViewHolder> {

    /**
     * Holds the swipe layouts that are open now; the opened callback fills it, and it empties when
     * a row closes or when all rows are closed together.
     */
    private List<BGASwipeItemLayout> mOpenedSil = new ArrayList<BGASwipeItemLayout>();

    public InvoiceHeadAdapter(List<InvoiceHeadBean> data) {
        super(R.layout.adapter_address_mgr,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InvoiceHeadBean item) {
        helper.addOnClickListener(R.id.addressTv);
        helper.addOnClickListener(R.id.tv_item_bgaswipe_delete);
        helper.addOnClickListener(R.id.tv_item_bgaswipe_edit);
        BGASwipeItemLayout layout = helper.getView(R.id.sil_item_bgaswipe_root);
        // A fresh delegate is set on every bind because holders are recycled; starting to open a
        // row closes the others first, so at most one row stays open.
        layout.setDelegate(new BGASwipeItemLayout.BGASwipeItemLayoutDelegate() {
            @Override
            public void onBGASwipeItemLayoutOpened(BGASwipeItemLayout swipeItemLayout) {
                closeOpenedSwipeItemLayoutWithAnim();
                mOpenedSil.add(swipeItemLayout);
            }

            @Override
            public void onBGASwipeItemLayoutClosed(BGASwipeItemLayout swipeItemLayout) {
                mOpenedSil.remove(swipeItemLayout);
            }

            @Override
            public void onBGASwipeItemLayoutStartOpen(BGASwipeItemLayout swipeItemLayout) {
                closeOpenedSwipeItemLayoutWithAnim();
            }
        });
        SuperTextView stv = helper.getView(R.id.addressTv);
        stv.setLeftTopString(item.getName());
        // Type 0 is personal; any other value is shown as a company title.
        if(item.getType()==0){
            stv.setLeftBottomString("[个人]税号："+item.getInvoiceNumber());
        }else{
            stv.setLeftBottomString("[单位]税号："+item.getInvoiceNumber());
        }

    }


    //关闭打开项
    public void closeOpenedSwipeItemLayoutWithAnim() {
        for (BGASwipeItemLayout sil : mOpenedSil) {
            sil.closeWithAnim();
        }
        mOpenedSil.clear();
    }
}

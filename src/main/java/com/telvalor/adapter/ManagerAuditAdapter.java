/*
 * Lists items under audit by name, shows the swipe delete action only while an item's status is 0,
 * and registers that action as a child-click target for the host.
 */
package com.telvalor.adapter;

import android.support.annotation.Nullable;

import cn.bingoogolapple.swipeitemlayout.BGASwipeItemLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvalor.bean.UinHigherClass;
import com.yc.everydaymeeting.R;

import java.util.ArrayList;
import java.util.List;

public class ManagerAuditAdapter extends BaseQuickAdapter<UinHigherClass,BaseViewHolder> {

    private List<BGASwipeItemLayout> mOpenedSil = new ArrayList<BGASwipeItemLayout>();
    public ManagerAuditAdapter(@Nullable List<UinHigherClass> data) {
        super(R.layout.adapter_audit,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UinHigherClass item) {
        // Both branches set the visibility, so a recycled row does not keep the delete button from
        // a previous item.
        if(item.getStatus()==0){
            helper.setVisible(R.id.tv_item_bgaswipe_delete,true);
        }else{
            helper.setVisible(R.id.tv_item_bgaswipe_delete,false);
        }
        helper.setText(com.necer.ncalendar.R.id.name,item.getName());
        helper.addOnClickListener(R.id.tv_item_bgaswipe_delete);
    }
}

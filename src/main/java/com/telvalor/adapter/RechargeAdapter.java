/*
 * Renders recharge options as named tiles whose background depends on each option's open flag,
 * with the nested Recharge holder as the row model.
 */
package com.telvalor.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yc.everydaymeeting.R;

import java.util.List;

public class RechargeAdapter extends BaseQuickAdapter<RechargeAdapter.Recharge, BaseViewHolder> {

    Context context;


    public RechargeAdapter(List<Recharge> data, Context context) {
        super(R.layout.adapter_recharge, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Recharge item) {

        helper.setText(R.id.tv_name, item.getName());

        // An open option gets recharge_bg_shape and a closed one gets recharge_bg_shape_select;
        // both branches set a background, so a recycled view never keeps the previous row's look.
        if (item.getIsOpen()) {
            helper.setBackgroundRes(R.id.tv_name, R.drawable.recharge_bg_shape);

        } else {
            helper.setBackgroundRes(R.id.tv_name, R.drawable.recharge_bg_shape_select);
        }

    }


    /**
     * Mutable holder of a name, a pattern string and an open flag; convert reads only the name and
     * the flag, and pattern is not read by this adapter.
     */
    public static class Recharge {
        private String name;
        private String pattern;
        private boolean isOpen;

        public Recharge(String name, String pattern, boolean isOpen) {
            this.name = name;
            this.pattern = pattern;
            this.isOpen = isOpen;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPattern() {
            return pattern;
        }

        public void setPattern(String pattern) {
            this.pattern = pattern;
        }

        public boolean getIsOpen() {
            return isOpen;
        }

        public void setIsOpen(boolean open) {
            isOpen = open;
        }
    }
}

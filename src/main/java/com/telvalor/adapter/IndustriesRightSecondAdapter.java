/*
 * Binds each industry option to a single title chip whose colors follow the item's check flag: a
 * checked option shows white text on the blue selected drawable, and an unchecked one shows dark
 * gray text on the gray drawable.
 */
package com.telvalor.adapter;

import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvalor.bean.SsoParame;
import com.yc.everydaymeeting.R;

import java.util.List;

public class IndustriesRightSecondAdapter extends BaseQuickAdapter<SsoParame,BaseViewHolder> {

    public IndustriesRightSecondAdapter(List<SsoParame> data) {
        super(R.layout.adapter_industries_right_second_item,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SsoParame item) {
       helper.setText(R.id.second_title,item.getName());
       // Both branches set the text color and the background, because a recycled holder would
       // otherwise keep the look of the row it showed last.
       if(item.isCheck()){
           helper.setTextColor(R.id.second_title, ContextCompat.getColor(mContext, com.allen.library.R.color.white));
           helper.setBackgroundRes(R.id.second_title, R.drawable.btn_blue_selected);
       }else {
           helper.setTextColor(R.id.second_title, ContextCompat.getColor(mContext, R.color.dark_gray));
           helper.setBackgroundRes(R.id.second_title, R.drawable.btn_gray_selected);
       }

    }
}

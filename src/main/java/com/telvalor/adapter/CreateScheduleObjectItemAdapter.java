/*
 * Binds each UinMatterObjectItem as a schedule row with its object's name and content, plus the
 * title of its result when one exists. Only rows whose is_specified flag is set register titleEt
 * for item-child clicks, so title taps reach that listener only for those rows.
 */
package com.telvalor.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvalor.bean.UinMatterObjectItem;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.utils.Sys;

import java.util.List;

public class CreateScheduleObjectItemAdapter extends BaseQuickAdapter<UinMatterObjectItem,BaseViewHolder> {

    public CreateScheduleObjectItemAdapter(List<UinMatterObjectItem> data) {
        super(R.layout.item_schedule_object,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UinMatterObjectItem item) {
        helper.setIsRecyclable(false);
        helper.setText(R.id.type_tv,item.getObject().getName());
        // Without a result, titleEt keeps the layout's default text.
        if (item.getUinObjectResult()!=null){
            helper.setText(R.id.titleEt,item.getUinObjectResult().getObjectTitle());
        }
        if (item.isIs_specified()){
            helper.addOnClickListener(R.id.titleEt);
        }
        helper.setText(R.id.content_tv, Sys.isCheckNull(item.getObject().getContent()));
    }
}

/*
 * Fills each meeting-room row of a draggable list: the first picture from the comma-separated
 * picture field, the name, the cost formatted as a number, a fixed rating line, three facility
 * labels and the address. Taps on the booking button and the middle area are only registered here;
 * they reach the adapter's child-click listener.
 */
package com.telvalor.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvalor.activity.view.MoneyView;
import com.telvalor.activity.view.productinfo.utils.NumberUtils;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.model.UinMeetingRoom;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.List;

public class GroundListAdapter extends BaseItemDraggableAdapter<UinMeetingRoom, BaseViewHolder> {

    private Context context;
    public GroundListAdapter(List<UinMeetingRoom> list, Context context) {
        super(R.layout.item_ground_layout, list);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, UinMeetingRoom item) {
        helper.addOnClickListener(R.id.yudingBtn);
        helper.addOnClickListener(R.id.midlayout);
        // split always yields at least one element. "a.jpg,b.jpg" loads "a.jpg", while an empty
        // field gives [""] and takes the branch that hides the image.
        String[] headicon=item.getRoomPic().split(",");
        try {
            if(headicon.length>=0&&!TextUtils.isEmpty(headicon[0])) {
                ((ImageView) helper.getView(R.id.iv_head_icon)).setVisibility(View.VISIBLE);
                MyUtil.loadImageDymic(headicon[0], (ImageView) helper.getView(R.id.iv_head_icon), 5);
            }
            else
            {
                MyUtil.loadImageDymic("",(ImageView) helper.getView(R.id.iv_head_icon), 5);
                ((ImageView) helper.getView(R.id.iv_head_icon)).setVisibility(View.GONE);
            }
        }
        catch (Exception e)
        {

        }
        helper.setText(R.id.tv_name, Sys.isCheckNull(item.getRoomName()));

        MoneyView moneyView = ((MoneyView) helper.getView(R.id.tv_costTv));
        try {
            // A cost that does not parse as a number throws, and the money view is then
            // cleared.
            moneyView.setMoneyText(NumberUtils.formatNumber(Double.valueOf(item.getRoomCost())));

        }
        catch (Exception e){
            moneyView.setMoneyText("");
        }
        // Fixed text, not read from the item.
        helper.setText(R.id.tv_fs,"5.0分/预订：1");



        LinearLayout layoutAppend=helper.getView(R.id.layout_append);
        // Rows are recycled, so labels added on an earlier bind are removed first; otherwise each
        // rebind would append three more.
        layoutAppend.removeAllViews();
        // Each label is its own inflated child view, added in a fixed order: lodging, catering,
        // cooking.
        View itemView1=View.inflate(context,R.layout.item_ground_child,null);
        TextView itemPjtv1=itemView1.findViewById(R.id.tv_pj);
        View itemView2=View.inflate(context,R.layout.item_ground_child,null);
        TextView itemPjtv2=itemView2.findViewById(R.id.tv_pj);
        View itemView3=View.inflate(context,R.layout.item_ground_child,null);
        TextView itemPjtv3=itemView3.findViewById(R.id.tv_pj);
        // A null value or "无" counts as not offered; any other text shows the positive label.
        if(item.getCommodity()!=null&&!"无".equals(item.getCommodity()))
        {
            itemPjtv1.setText("可住宿");
        }
        else
        {
            itemPjtv1.setText("不可住宿");
        }
        layoutAppend.addView(itemView1);
        if(item.getFood()!=null&&!"无".equals(item.getFood()))
        {
            itemPjtv2.setText("提供餐饮");
        }
        else
        {
            itemPjtv2.setText("不提供餐饮");
        }
        layoutAppend.addView(itemView2);
        if(item.getFood()!=null&&!"无".equals(item.getFood()))
        {
            itemPjtv3.setText("可做饭");
        }
        else
        {
            itemPjtv3.setText("不可做饭");
        }
        layoutAppend.addView(itemView3);
        helper.setText(R.id.tv_address, Sys.isCheckNull(item.getRoomAddress()));
    }
}

/*
 * Fills one adapter_import_search row for each UinCommandType: type name, optional type and
 * content texts, three counts, a price, tag chips chosen by getIsSystem(), creator details and a
 * selection checkbox. Rows are recycled holders, so each visible state is written on every path
 * and the chip row is rebuilt from empty. The checkbox is ticked only when some item in the
 * ICenterGoalView's selected list has an equal getId at bind time. Five child views forward their
 * clicks to the adapter's item-child click listener.
 */
package com.telvalor.adapter;

import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.easemob.chatuidemo.widget.FlowLayout;
import com.telvalor.activity.view.ICenterGoalView;
import com.telvalor.activity.view.MoneyView;
import com.telvalor.activity.view.productinfo.utils.NumberUtils;
import com.telvalor.bean.UinCommandType;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.List;

public class ImportSearchGoalAdapter extends BaseQuickAdapter<UinCommandType, BaseViewHolder> {
    /**
     * Selection source, queried again on every bind. It must be non-null because convert
     * dereferences it for each row.
     */
    ICenterGoalView IBaseView;

    public ImportSearchGoalAdapter(List<UinCommandType> data, ICenterGoalView IBaseView) {
        super(R.layout.adapter_import_search, data);
        this.IBaseView=IBaseView;
    }

    @Override
    protected void convert(final BaseViewHolder viewHolder, final UinCommandType entity) {
            viewHolder.setText(R.id.title,entity.getTypeName());


            // setGone(id, false) hides the view. Both branches set it so a recycled row never
            // keeps an older item's text or visibility.
            if (Sys.isNull(entity.getType())) {
                viewHolder.setGone(R.id.typeTv1,false );
            } else {
                viewHolder.setGone(R.id.typeTv1,true );

                viewHolder.setText(R.id.typeTv1,entity.getType());
            }



            if (Sys.isNull(entity.getContent())) {
                viewHolder.setGone(R.id.typeTv2,false );
            } else {
                viewHolder.setGone(R.id.typeTv2,true );
                viewHolder.setText(R.id.typeTv2,entity.getContent());
            }

            // The count is joined with "" so setText gets text, not an int that would be treated
            // as a string resource id.
            viewHolder.setText(R.id.soucangNumTv,entity.getCollectCount()+"");
            viewHolder.setText(R.id.dianzanNT,entity.getFavourCount()+"");
            viewHolder.setText(R.id.pinlunNumTv,entity.getCommentCount()+"");

            MoneyView costTv = viewHolder.getView(R.id.costTv);
            // A null or non-numeric charge throws inside Double.valueOf. It is swallowed, and
            // costTv is hidden so no earlier price stays shown.
            try {
                costTv.setMoneyText(NumberUtils.formatNumber(Double.valueOf(entity.getIsCharge())));
                costTv.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                // INVISIBLE, unlike GONE, keeps the view's space, so other views in the row keep
                // their place whether or not a price is shown.
                costTv.setVisibility(View.INVISIBLE);
            }



            FlowLayout tradeLayout = viewHolder.getView(R.id.tradeLayout);
            // Emptied first, since the holder may still carry chips from the item it last showed.
            tradeLayout.removeAllViews();
            LayoutInflater inflate = LayoutInflater.from(mContext);
            LinearLayout layout = (LinearLayout) inflate.inflate(R.layout.adapter_industries_list_item, tradeLayout, false);
            TextView textView = (TextView) layout.findViewById(R.id.second_title);
            // getIsSystem() must not be null. Each of 0 through 4 adds the first chip with a fixed
            // label, other values add no chip at all, and 0 alone goes on to add price and entry
            // chips.
            if (entity.getIsSystem().intValue()==0){
                TextView tradeTextView = textView;
                tradeTextView.setBackgroundResource(R.drawable.bg_text_red);
                tradeTextView.setText("完全公开");
                tradeTextView.setTextColor(ContextCompat.getColor(mContext,R.color.contentRed));
                tradeLayout.addView(layout);

                // For example "12" yields a red 12元 chip. "0", or any charge Sys.isNotNull turns
                // down, yields the green free chip. The check is on the text, so "0.00" counts as
                // priced.
                if (Sys.isNotNull(entity.getIsCharge())&&!entity.getIsCharge().equals("0")){
                    LinearLayout layout2 = (LinearLayout) inflate.inflate(R.layout.adapter_industries_list_item, tradeLayout, false);
                    TextView tradeTextView2 = (TextView) layout2.findViewById(R.id.second_title);
                    tradeTextView2.setBackgroundResource(R.drawable.bg_text_red);
                    tradeTextView2.setText(entity.getIsCharge()+"元");
                    tradeTextView2.setTextColor(ContextCompat.getColor(mContext,R.color.contentRed));
                    tradeLayout.addView(layout2);
                }else{
                    LinearLayout layout2 = (LinearLayout) inflate.inflate(R.layout.adapter_industries_list_item, tradeLayout, false);
                    TextView tradeTextView2 = (TextView) layout2.findViewById(R.id.second_title);
                    tradeTextView2.setBackgroundResource(R.drawable.bg_text_green);
                    tradeTextView2.setText("免费分享");
                    tradeTextView2.setTextColor(ContextCompat.getColor(mContext,R.color.contentGreen));
                    tradeLayout.addView(layout2);
                }


                // Adds one chip per entry name after the price chip. getSsoParameList() must be
                // non-null when isSystem is 0.
                for (int i=0;i<entity.getSsoParameList().size();i++){



                    LinearLayout layout1 = (LinearLayout) inflate.inflate(R.layout.adapter_industries_list_item, tradeLayout, false);
                    TextView textView1 = (TextView) layout1.findViewById(R.id.second_title);
                    textView1.setText(entity.getSsoParameList().get(i).getName());
                    tradeLayout.addView(layout1);


                }
            }else  if (entity.getIsSystem().intValue()==1){
                TextView tradeTextView = textView;
                tradeTextView.setBackgroundResource(R.drawable.bg_text_blue);
                tradeTextView.setText("不公开");
                tradeTextView.setTextColor(ContextCompat.getColor(mContext,R.color.holo_blue_light));
                tradeLayout.addView(layout);
            }else  if (entity.getIsSystem().intValue()==2){
                TextView tradeTextView = textView;
                tradeTextView.setBackgroundResource(R.drawable.bg_text_blue);
                tradeTextView.setText("组织公开");
                tradeTextView.setTextColor(ContextCompat.getColor(mContext,R.color.holo_blue_light));
                tradeLayout.addView(layout);
            }else  if (entity.getIsSystem().intValue()==3){
                TextView tradeTextView = textView;
                tradeTextView.setBackgroundResource(R.drawable.bg_text_blue);
                tradeTextView.setText("团队公开");
                tradeTextView.setTextColor(ContextCompat.getColor(mContext,R.color.holo_blue_light));
                tradeLayout.addView(layout);
            }else  if (entity.getIsSystem().intValue()==4){
                TextView tradeTextView = textView;
                tradeTextView.setBackgroundResource(R.drawable.bg_text_blue);
                tradeTextView.setText("U会缺省");
                tradeTextView.setTextColor(ContextCompat.getColor(mContext,R.color.holo_blue_light));
                tradeLayout.addView(layout);
            }



            // getCreateUser() has to be non-null. With a null nickname the concatenation shows the
            // word null.
            MyUtil.loadImageDymic(entity.getCreateUser().getIcon(),viewHolder.getView(R.id.avatar),1);
            viewHolder.setText(R.id.txtName,entity.getCreateUser().getNickName()+"");
            viewHolder.setText(R.id.txtDesc,MyUtil.getDatePoor2(entity.getCreateTime(),Sys.getCtime3()));


            // Set true or false on every bind, so a reused row never keeps a stale tick. Ids in
            // the selection must be non-null for equals.
            boolean selected=false;
            CheckBox checkBox = viewHolder.getView(R.id.checkBox);
            for (int j=0;j<IBaseView.getSeletedEntity().size();j++){
                if (IBaseView.getSeletedEntity().get(j).getId().equals(entity.getId())){
                    selected=true;
                    break;
                }
            }
            checkBox.setChecked(selected);

            // Clicks on these views reach the adapter's item-child click listener with the row
            // position.
            viewHolder.addOnClickListener(R.id.pinlunLayout);
            viewHolder.addOnClickListener(R.id.dianzanLayout);
            viewHolder.addOnClickListener(R.id.contentLayout);
            viewHolder.addOnClickListener(R.id.zhuanTv);
            viewHolder.addOnClickListener(R.id.checkBox);


    }
}

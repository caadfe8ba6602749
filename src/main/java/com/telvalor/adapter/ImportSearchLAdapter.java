/*
 * Binds each UinFlow to an adapter_import_search row showing name, type, description, counts,
 * price, a like icon, creator details, tag chips and a selection checkbox. Visibility is never
 * toggled here: every text is written as it is, and an unparsable price falls back to a zero
 * amount. The tick comes from the ICenterControlFlowView's selected list, compared by getId on
 * each bind. Holders are reused, so the chip row is emptied before chips are added, and the
 * checkbox and like icon are set on both branches.
 */
package com.telvalor.adapter;

import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.easemob.chatuidemo.widget.FlowLayout;
import com.telvalor.activity.view.ICenterControlFlowView;
import com.telvalor.activity.view.MoneyView;
import com.telvalor.activity.view.productinfo.utils.NumberUtils;
import com.telvalor.bean.UinFlow;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.List;

public class ImportSearchLAdapter extends BaseQuickAdapter<UinFlow, BaseViewHolder> {
    /**
     * Read on every bind for the current selection. It must be non-null.
     */
    ICenterControlFlowView IBaseView;

    public ImportSearchLAdapter(List<UinFlow> data, ICenterControlFlowView IBaseView) {
        super(R.layout.adapter_import_search, data);
        this.IBaseView=IBaseView;
    }

    @Override
    protected void convert(final BaseViewHolder viewHolder, final UinFlow entity) {
            viewHolder.setText(R.id.title,entity.getFlowName());
            // Written with no visibility toggle, so these views keep the layout's visibility, and
            // a null value leaves the TextView showing empty text.
            viewHolder.setText(R.id.typeTv1,entity.getFlowType());
            viewHolder.setText(R.id.typeTv2,entity.getFlowDesc());
            // Counts are turned into text by appending "". A plain number would hit the setText
            // overload that looks up a string resource id.
            viewHolder.setText(R.id.soucangNumTv,entity.getCollectCount()+"");
            viewHolder.setText(R.id.dianzanNT,entity.getFavourCount()+"");
            viewHolder.setText(R.id.pinlunNumTv,entity.getCommentCount()+"");

            MoneyView costTv = viewHolder.getView(R.id.costTv);
            // On null or unparsable charge text costTv shows a zero amount, as for a free item.
            try {
                costTv.setMoneyText(NumberUtils.formatNumber(Double.valueOf(entity.getIsCharge())));
            } catch (Exception e) {
                costTv.setMoneyText(NumberUtils.formatNumber(0d));
            }


            // equals is called on getIsFavour(), so it must not be null. Only "1" sets the like
            // icon, and other values set the unlike icon.
            TextView dianzanNT = viewHolder.getView(R.id.dianzanNT);
            if (entity.getIsFavour().equals("1")){
                MyUtil.setDrawbleLeft(mContext,R.drawable.toolbar_icon_like,dianzanNT);
            } else {
                MyUtil.setDrawbleLeft(mContext,R.drawable.toolbar_icon_unlike,dianzanNT);
            }




            // Scans the selection for the first equal id, then sets the checkbox either way so
            // recycled rows are reset. Selected items need non-null ids.
            boolean selected=false;
            CheckBox checkBox = viewHolder.getView(R.id.checkBox);
            for (int j=0;j<IBaseView.getSeletedEntity().size();j++){
                if (IBaseView.getSeletedEntity().get(j).getId().equals(entity.getId())){
                    selected=true;
                    break;
                }
            }
            checkBox.setChecked(selected);



            // Registered child views send their clicks to the adapter's item-child click listener
            // with the row position.
            viewHolder.addOnClickListener(R.id.zhuanTv);
            viewHolder.addOnClickListener(R.id.dianzanLayout);
            viewHolder.addOnClickListener(R.id.pinlunLayout);
            viewHolder.addOnClickListener(R.id.contentLayout);
            viewHolder.addOnClickListener(R.id.checkBox);


            FlowLayout tradeLayout = viewHolder.getView(R.id.tradeLayout);
            // Clearing first stops chips from a previously bound item from staying in this reused
            // row.
            tradeLayout.removeAllViews();
            LayoutInflater inflate = LayoutInflater.from(mContext);
            // The parent is passed for layout params, but the chip is not attached. It is added
            // only inside a matching getIsSystem() branch.
            LinearLayout layout = (LinearLayout) inflate.inflate(R.layout.adapter_industries_list_item, tradeLayout, false);
            TextView textView = (TextView) layout.findViewById(R.id.second_title);
            // getIsSystem() must be non-null. Values 0 to 4 add the first chip, any other value
            // leaves the row empty, and only 0 adds price and entry chips.
            if (entity.getIsSystem().intValue()==0){
                TextView tradeTextView = textView;
                tradeTextView.setBackgroundResource(R.drawable.bg_text_red);
                tradeTextView.setText("完全公开");
                tradeTextView.setTextColor(ContextCompat.getColor(mContext,R.color.contentRed));
                tradeLayout.addView(layout);

                // Example: "12.5" adds a red chip 12.5元, while costTv above shows the formatted
                // number. "0", or a value rejected by Sys.isNotNull, adds the green free chip
                // instead.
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


                // Each entry name becomes a plain chip, so two entries after a price give four
                // chips in all. The list must be non-null for isSystem 0.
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



            // getCreateUser() must be non-null. Because of the concatenation, a null nickname
            // appears as the text null.
            MyUtil.loadImageDymic(entity.getCreateUser().getIcon(),viewHolder.getView(R.id.avatar),1);
            viewHolder.setText(R.id.txtName,entity.getCreateUser().getNickName()+"");
            viewHolder.setText(R.id.txtDesc,MyUtil.getDatePoor2(entity.getCreateTime(),Sys.getCtime3()));



    }
}

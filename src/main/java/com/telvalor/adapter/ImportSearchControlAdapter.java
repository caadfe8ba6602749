/*
 * Binds each UinFlowControl in the list to one adapter_import_search row. A row shows the name,
 * two optional texts, three counts, a price, a row of tag chips, the creator's avatar, name and
 * time, and a selection checkbox. BaseQuickAdapter calls convert on recycled holders, so each step
 * resets what it touches: visibility is set both ways, the chip row is cleared before it is
 * refilled, and the checkbox is set true or false. Selection lives in the ICenterControlView
 * passed in and is matched by getId.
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
import com.telvalor.activity.view.ICenterControlView;
import com.telvalor.activity.view.MoneyView;
import com.telvalor.activity.view.productinfo.utils.NumberUtils;
import com.telvalor.bean.UinFlowControl;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.List;

public class ImportSearchControlAdapter extends BaseQuickAdapter<UinFlowControl, BaseViewHolder> {
    /**
     * Holds the current selection. convert reads getSeletedEntity() on every bind, so a checkbox
     * reflects the list as it is when the row is drawn.
     */
    ICenterControlView IBaseView;

    public ImportSearchControlAdapter(List<UinFlowControl> data,ICenterControlView IBaseView) {
        super(R.layout.adapter_import_search, data);
        this.IBaseView=IBaseView;
    }

    @Override
    protected void convert(final BaseViewHolder viewHolder, final UinFlowControl entity) {
            viewHolder.setText(R.id.title,entity.getControlName());


            // Visibility is set on both branches because setGone(id, false) hides the view, and a
            // reused row would otherwise keep the previous item's state.
            if (Sys.isNull(entity.getControlType())) {
                viewHolder.setGone(R.id.typeTv1,false );
            } else {
                viewHolder.setGone(R.id.typeTv1,true );

                viewHolder.setText(R.id.typeTv1,entity.getControlType());
            }



            if (Sys.isNull(entity.getControlDesc())) {
                viewHolder.setGone(R.id.typeTv2,false );
            } else {
                viewHolder.setGone(R.id.typeTv2,true );
                viewHolder.setText(R.id.typeTv2,entity.getControlDesc());
            }

            // Appending "" passes each count as text, since a bare number would pick the setText
            // overload that reads a string resource id.
            viewHolder.setText(R.id.soucangNumTv,entity.getCollectCount()+"");
            viewHolder.setText(R.id.dianzanNT,entity.getFavourCount()+"");
            viewHolder.setText(R.id.pinlunNumTv,entity.getCommentCount()+"");

            MoneyView costTv = viewHolder.getView(R.id.costTv);
            // Double.valueOf throws on null or non-numeric text. The catch then hides costTv so
            // it never shows an earlier item's value.
            try {
                costTv.setMoneyText(NumberUtils.formatNumber(Double.valueOf(entity.getIsCharge())));
                viewHolder.setGone(R.id.costTv,true );
            } catch (Exception e) {
                viewHolder.setGone(R.id.costTv,false );
            }

            FlowLayout tradeLayout = viewHolder.getView(R.id.tradeLayout);
            // The holder is reused, so without this clear the chips of earlier items would pile up
            // in the row.
            tradeLayout.removeAllViews();
            LayoutInflater inflate = LayoutInflater.from(mContext);
            // Inflating with tradeLayout as parent but not attaching gives the chip the
            // FlowLayout's layout params. It is added only in a matching branch.
            LinearLayout layout = (LinearLayout) inflate.inflate(R.layout.adapter_industries_list_item, tradeLayout, false);
            TextView textView = (TextView) layout.findViewById(R.id.second_title);
            // getIsSystem() must be non-null. Values 0 to 4 each add this first chip with its own
            // fixed label and colour. Any other value leaves the row empty, and only 0 adds more
            // chips.
            if (entity.getIsSystem().intValue()==0){
                TextView tradeTextView = textView;
                tradeTextView.setBackgroundResource(R.drawable.bg_text_red);
                tradeTextView.setText("完全公开");
                tradeTextView.setTextColor(ContextCompat.getColor(mContext,R.color.contentRed));
                tradeLayout.addView(layout);

                // Example: a charge of "5" adds a red chip reading 5元, while "0" or a value
                // Sys.isNotNull rejects adds the green free chip. The text is compared, not
                // parsed, so "0.0" still gets a price chip.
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


                // One plain chip is added per entry name, so isSystem 0 with charge "5" and two
                // entries gives four chips. The list must be non-null here.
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



            // getCreateUser() must be non-null. A null nickname shows as the text null because of
            // the concatenation.
            MyUtil.loadImageDymic(entity.getCreateUser().getIcon(),viewHolder.getView(R.id.avatar),1);
            viewHolder.setText(R.id.txtName,entity.getCreateUser().getNickName()+"");
            viewHolder.setText(R.id.txtDesc,MyUtil.getDatePoor2(entity.getCreateTime(),Sys.getCtime3()));


            // A linear scan stops at the first selected item with an equal id. Selected items need
            // non-null ids for equals.
            boolean selected=false;
            CheckBox checkBox = viewHolder.getView(R.id.checkBox);
            for (int j=0;j<IBaseView.getSeletedEntity().size();j++){
                if (IBaseView.getSeletedEntity().get(j).getId().equals(entity.getId())){
                    selected=true;
                    break;
                }
            }
            checkBox.setChecked(selected);

            // Clicks on these child views go to the adapter's item-child click listener along with
            // the row position.
            viewHolder.addOnClickListener(R.id.pinlunLayout);
            viewHolder.addOnClickListener(R.id.dianzanLayout);
            viewHolder.addOnClickListener(R.id.contentLayout);
            viewHolder.addOnClickListener(R.id.rightLayout);
            viewHolder.addOnClickListener(R.id.zhuanTv);
            viewHolder.addOnClickListener(R.id.checkBox);



    }
}

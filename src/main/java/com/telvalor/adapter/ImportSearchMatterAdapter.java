/*
 * Binds one UinFlowMatter search result into an adapter_import_search row. It fills in the title,
 * optional type and description lines, the counts, a formatted price, a flow of tag chips, the
 * creator's avatar, name and time text, and a selection checkbox. Tag chips are rebuilt on every
 * bind: getIsSystem picks the first chip, and only value 0 adds a fee chip plus one chip per
 * getSsoParameList entry. The checkbox reflects the selection held by the ICenterMatterView, and
 * clickable children are registered for the adapter's child-click listener.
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
import com.telvalor.activity.view.ICenterMatterView;
import com.telvalor.activity.view.MoneyView;
import com.telvalor.activity.view.productinfo.utils.NumberUtils;
import com.telvalor.bean.UinFlowMatter;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.List;

public class ImportSearchMatterAdapter extends BaseQuickAdapter<UinFlowMatter, BaseViewHolder> {
    /**
     * Supplies the list of already selected entities that every bind checks this row against.
     */
    ICenterMatterView IBaseView;

    public ImportSearchMatterAdapter(List<UinFlowMatter> data, ICenterMatterView IBaseView) {
        super(R.layout.adapter_import_search, data);
        this.IBaseView = IBaseView;
    }

    @Override
    protected void convert(BaseViewHolder holder, UinFlowMatter item) {
        holder.setText(R.id.title, item.getMatterName());

        // BaseViewHolder.setGone takes a visibility flag, so false hides the view and true shows
        // it; an empty type hides typeTv1 instead of leaving stale text from a recycled row.
        if (Sys.isNull(item.getType())) {
            holder.setGone(R.id.typeTv1, false);
        } else {
            holder.setGone(R.id.typeTv1, true);
            holder.setText(R.id.typeTv1, item.getType());
        }

        if (Sys.isNull(item.getMatterDesc())) {
            holder.setGone(R.id.typeTv2, false);
        } else {
            holder.setGone(R.id.typeTv2, true);
            holder.setText(R.id.typeTv2, item.getMatterDesc());
        }

        // Concatenating with "" turns the count into a CharSequence; passing the int alone would
        // select the setText overload that treats it as a string resource id.
        holder.setText(R.id.soucangNumTv, item.getCollectCount() + "");
        holder.setText(R.id.dianzanNT, item.getFavourCount() + "");
        holder.setText(R.id.pinlunNumTv, item.getCommentCount()  + "");
        MoneyView moneyView = (MoneyView) holder.getView(R.id.costTv);

        // getIsCharge is a string, so a value such as "12.5" is parsed and passed through
        // NumberUtils.formatNumber, while null or non-numeric text lands in the catch and shows
        // "0.00".
        try {
            moneyView.setMoneyText(NumberUtils.formatNumber(Double.valueOf(item.getIsCharge())));
        }catch (Exception e){
            moneyView.setMoneyText("0.00");
        }

        FlowLayout view1 = holder.getView(R.id.tradeLayout);
        // Rows are recycled, so chips added for a previous item must be cleared first or they
        // would pile up; a getIsSystem value outside 0 to 4 adds no chip and leaves the layout
        // empty.
        view1.removeAllViews();
        LinearLayout viewTrcdeLayout = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.adapter_industries_list_item,view1,false);
        TextView tradeTV = viewTrcdeLayout.findViewById(R.id.second_title);

        // Value 0 is the only branch that adds more than one chip: the "完全公开" chip, then a fee or
        // free-share chip, then the parameter chips.
        if (item.getIsSystem() == 0) {
            tradeTV.setBackgroundResource(R.drawable.bg_text_red);
            tradeTV.setText("完全公开");
            tradeTV.setTextColor(ContextCompat.getColor(mContext, R.color.contentRed));
            view1.addView(viewTrcdeLayout);

            // A value that Sys.isNotNull rejects, or the exact string "0", selects the green
            // "免费分享" chip; any other text is shown as is with "元", so "30" becomes "30元" and
            // "0.00" becomes "0.00元".
            if (Sys.isNotNull(item.getIsCharge()) && !item.getIsCharge().equals("0")) {
                LinearLayout viewTrcdeLayout1 = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.adapter_industries_list_item,view1,false);
                TextView trcdeTV = (TextView) viewTrcdeLayout1.findViewById(R.id.second_title);
                trcdeTV.setBackgroundResource(R.drawable.bg_text_red);
                trcdeTV.setText(item.getIsCharge() + "元");
                trcdeTV.setTextColor(ContextCompat.getColor(mContext, R.color.contentRed));
                view1.addView(viewTrcdeLayout1);
            } else {
                LinearLayout viewTrcdeLayout1 = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.adapter_industries_list_item,view1,false);
                TextView trcdeTV = (TextView) viewTrcdeLayout1.findViewById(R.id.second_title);
                trcdeTV.setBackgroundResource(R.drawable.bg_text_green);
                trcdeTV.setText("免费分享");
                trcdeTV.setTextColor(ContextCompat.getColor(mContext, R.color.contentGreen));
                view1.addView(viewTrcdeLayout1);
            }



            // Parameter chips keep the default background and colour of
            // adapter_industries_list_item, because only their text is set.
            for (int i = 0; i < item.getSsoParameList().size(); i++) {

                LinearLayout viewTrcdeLayout1 = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.adapter_industries_list_item,view1,false);
                TextView trcdeTV = (TextView) viewTrcdeLayout1.findViewById(R.id.second_title);
                trcdeTV.setText(item.getSsoParameList().get(i).getName());
                view1.addView(viewTrcdeLayout1);
            }
        } else if (item.getIsSystem() == 1) {
            tradeTV.setBackgroundResource(R.drawable.bg_text_blue);
            tradeTV.setText("不公开");
            tradeTV.setTextColor(ContextCompat.getColor(mContext, R.color.holo_blue_light));
            view1.addView(viewTrcdeLayout);
        } else if (item.getIsSystem() == 2) {
            tradeTV.setBackgroundResource(R.drawable.bg_text_blue);
            tradeTV.setText("组织公开");
            tradeTV.setTextColor(ContextCompat.getColor(mContext, R.color.holo_blue_light));
            view1.addView(viewTrcdeLayout);
        } else if (item.getIsSystem() == 3) {
            tradeTV.setBackgroundResource(R.drawable.bg_text_blue);
            tradeTV.setText("团队公开");
            tradeTV.setTextColor(ContextCompat.getColor(mContext, R.color.holo_blue_light));
            view1.addView(viewTrcdeLayout);
        } else if (item.getIsSystem() == 4) {
            tradeTV.setBackgroundResource(R.drawable.bg_text_blue);
            tradeTV.setText("U会缺省");
            tradeTV.setTextColor(ContextCompat.getColor(mContext, R.color.holo_blue_light));
            view1.addView(viewTrcdeLayout);
        }


        MyUtil.loadImageDymic(item.getCreateUser().getIcon(), holder.getView(R.id.avatar), 1);

        holder.setText(R.id.txtName, "" + item.getCreateUser().getNickName());

        holder.setText(R.id.txtDesc, MyUtil.getDatePoor2(item.getCreateTime(), Sys.getCtime3()));

        CheckBox checkBox = holder.getView(R.id.checkBox);
        boolean flag = false;
        // Linear search by id: the box is checked when any selected entity's id equals this
        // item's, and it is set on every bind so a recycled row never keeps another item's state.
        for (int i = 0; i < IBaseView.getSeletedEntity().size(); i++) {
            if (IBaseView.getSeletedEntity().get(i).getId().equals(item.getId())) {
                flag = true;
                break;
            }
        }
        checkBox.setChecked(flag);


        // These ids are delivered, together with the row position, to the adapter's
        // OnItemChildClickListener, so the actual actions live wherever that listener is set.
        holder.addOnClickListener(R.id.pinlunLayout);
        holder.addOnClickListener(R.id.dianzanLayout);
        holder.addOnClickListener(R.id.contentLayout);
        holder.addOnClickListener(R.id.zhuanTv);
        holder.addOnClickListener(R.id.checkBox);
    }

}

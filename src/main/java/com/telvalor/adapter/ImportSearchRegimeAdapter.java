/*
 * Binds one UinRegime search result into the same adapter_import_search row layout used for
 * matters, filling the title, optional type and description lines, counts, price, tag chips,
 * creator info and a selection checkbox. The chip rules match the matter adapter: getIsSystem
 * picks the first chip, and only value 0 adds a fee or free-share chip and one chip per
 * getSsoParameList entry. Selection state is read from the ICenterRegimeView supplied at
 * construction, and clickable children are registered for the adapter's child-click listener.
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
import com.telvalor.activity.view.ICenterRegimeView;
import com.telvalor.activity.view.MoneyView;
import com.telvalor.activity.view.productinfo.utils.NumberUtils;
import com.telvalor.bean.UinRegime;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.List;

public class ImportSearchRegimeAdapter extends BaseQuickAdapter<UinRegime, BaseViewHolder> {
    /**
     * Provides getSeletedEntity, the current selection that convert scans for every row it binds.
     */
    ICenterRegimeView IBaseView;

    public ImportSearchRegimeAdapter(List<UinRegime> data, ICenterRegimeView IBaseView) {
        super(R.layout.adapter_import_search, data);
        this.IBaseView = IBaseView;
    }

    @Override
    protected void convert(BaseViewHolder holder, UinRegime item) {
        holder.setText(R.id.title, item.getRegimeTitle());

        // setGone(id, true) shows the view and false hides it, so a missing regime type removes
        // typeTv1 from the row rather than leaving a recycled value.
        if (Sys.isNull(item.getRegimeType())) {
            holder.setGone(R.id.typeTv1, false);
        } else {
            holder.setGone(R.id.typeTv1, true);
            holder.setText(R.id.typeTv1, item.getRegimeType());
        }

        if (Sys.isNull(item.getRegimeDesc())) {
            holder.setGone(R.id.typeTv2, false);
        } else {
            holder.setGone(R.id.typeTv2, true);
            holder.setText(R.id.typeTv2, item.getRegimeDesc());
        }

        // Counts are concatenated with "" so that setText receives text; a bare int would be taken
        // as a string resource id.
        holder.setText(R.id.soucangNumTv, item.getCollectCount() + "");
        holder.setText(R.id.dianzanNT, item.getFavourCount() + "");

        holder.setText(R.id.pinlunNumTv, item.getCommentCount() + "");
        MoneyView moneyView = (MoneyView) holder.getView(R.id.costTv);
        // Null or non-numeric getIsCharge makes Double.valueOf throw. The exception is caught, and
        // the money text is cleared on that bind.
        try {
            moneyView.setMoneyText(NumberUtils.formatNumber(Double.valueOf(item.getIsCharge())));
        } catch (Exception e) {
            moneyView.setMoneyText("");
        }

        // Clearing first is required because the holder may still contain chips from another item;
        // a getIsSystem value other than 0 to 4 leaves the layout empty.
        FlowLayout view1 = holder.getView(R.id.tradeLayout);
        view1.removeAllViews();
        LinearLayout viewTrcdeLayout = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.adapter_industries_list_item, view1, false);
        TextView tradeTV = viewTrcdeLayout.findViewById(R.id.second_title);

        if (item.getIsSystem() == 0) {
            tradeTV.setBackgroundResource(R.drawable.bg_text_red);
            tradeTV.setText("完全公开");
            tradeTV.setTextColor(ContextCompat.getColor(mContext, R.color.contentRed));
            view1.addView(viewTrcdeLayout);
            // A value that Sys.isNotNull rejects, or the exact string "0", gives the green "免费分享"
            // chip; anything else is shown as is with "元", so "15" becomes "15元" and "0.0" becomes
            // "0.0元".
            if (Sys.isNotNull(item.getIsCharge()) && !item.getIsCharge().equals("0")) {
                LinearLayout viewTrcdeLayout1 = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.adapter_industries_list_item, view1, false);
                TextView trcdeTV = (TextView) viewTrcdeLayout1.findViewById(R.id.second_title);
                trcdeTV.setBackgroundResource(R.drawable.bg_text_red);
                trcdeTV.setText(item.getIsCharge() + "元");
                trcdeTV.setTextColor(ContextCompat.getColor(mContext, R.color.contentRed));
                view1.addView(viewTrcdeLayout1);
            } else {
                LinearLayout viewTrcdeLayout1 = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.adapter_industries_list_item, view1, false);
                TextView trcdeTV = (TextView) viewTrcdeLayout1.findViewById(R.id.second_title);
                trcdeTV.setBackgroundResource(R.drawable.bg_text_green);
                trcdeTV.setText("免费分享");
                trcdeTV.setTextColor(ContextCompat.getColor(mContext, R.color.contentGreen));
                view1.addView(viewTrcdeLayout1);
            }



            // Each parameter name becomes a chip with the item layout's default styling, since
            // only the text is set.
            for (int i = 0; i < item.getSsoParameList().size(); i++) {

                LinearLayout viewTrcdeLayout1 = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.adapter_industries_list_item, view1, false);
                TextView trcdeTV = (TextView) viewTrcdeLayout1.findViewById(R.id.second_title);
                trcdeTV.setText(item.getSsoParameList().get(i).getName());
                view1.addView(viewTrcdeLayout1);
            }
        } else if (item.getIsSystem() == 1) {
            // Values 1 to 4 each produce a single blue chip, with no fee or parameter chips.
            tradeTV.setBackgroundResource(R.drawable.bg_text_blue);
            tradeTV.setText("不公开");
            tradeTV.setTextColor(ContextCompat.getColor(mContext, R.color.holo_blue_light));
            view1.addView(viewTrcdeLayout);
        } else if (item.getIsSystem() == 2) {
            tradeTV.setBackgroundResource(R.drawable.bg_text_blue);
            tradeTV.setText("组织公开");
            tradeTV.setTextColor(ContextCompat.getColor(mContext, R.color.holo_blue_light));
            view1.addView(viewTrcdeLayout);
        }else if (item.getIsSystem() == 3) {
            tradeTV.setBackgroundResource(R.drawable.bg_text_blue);
            tradeTV.setText("团队公开");
            tradeTV.setTextColor(ContextCompat.getColor(mContext, R.color.holo_blue_light));
            view1.addView(viewTrcdeLayout);
        }else if (item.getIsSystem() == 4) {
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
        // The checkbox is checked when some selected entity's id equals this regime's id, and it
        // is set on every bind so recycled rows do not keep stale state.
        for (int i = 0; i < IBaseView.getSeletedEntity().size(); i++) {
            if (IBaseView.getSeletedEntity().get(i).getId().equals(item.getId())) {
                flag = true;
                break;
            }
        }
        checkBox.setChecked(flag);


        // Registered ids reach the adapter's OnItemChildClickListener with the row position, so
        // the actions they trigger are defined where that listener is set.
        holder.addOnClickListener(R.id.pinlunLayout);
        holder.addOnClickListener(R.id.dianzanLayout);
        holder.addOnClickListener(R.id.contentLayout);
        holder.addOnClickListener(R.id.zhuanTv);
        holder.addOnClickListener(R.id.checkBox);
    }

}

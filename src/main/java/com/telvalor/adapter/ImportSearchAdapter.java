/*
 * Binds each UinFlowPosition into a search result card. It shows the title, an optional type and
 * description, three counts, a price and a row of visibility and pricing tags. It also shows the
 * creator's avatar, name and time text, and a checkbox. The ICenterJobView passed in holds the
 * selected entities and is read on every bind to tick the checkbox, so the adapter keeps no
 * selection of its own. Five child views send their clicks to the host.
 */
package com.telvalor.adapter;

import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.easemob.chatuidemo.widget.FlowLayout;
import com.telvalor.activity.view.ICenterJobView;
import com.telvalor.activity.view.MoneyView;
import com.telvalor.activity.view.productinfo.utils.NumberUtils;
import com.telvalor.bean.SsoParame;
import com.telvalor.bean.UinFlowPosition;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.List;

public class ImportSearchAdapter extends BaseQuickAdapter<UinFlowPosition, BaseViewHolder> {

    /**
     * Supplies the current selection, which is read on every bind.
     */
    ICenterJobView IBaseView;

    //调整\搜索列表
    public ImportSearchAdapter(List<UinFlowPosition> data, ICenterJobView centerJobView) {
        super(R.layout.adapter_import_search, data);
        IBaseView = centerJobView;
    }

    @Override
    protected void convert(BaseViewHolder helper, UinFlowPosition item) {
        helper.setText(R.id.title, item.getPositionName());
        // The type and description chips are hidden when empty and filled otherwise, so recycled
        // cards never show stale text.
        if (Sys.isNull(item.getType())) {
            helper.setGone(R.id.typeTv1, false);
        } else {
            helper.setGone(R.id.typeTv1, true);
            helper.setText(R.id.typeTv1, item.getType());
        }

        if (Sys.isNull(item.getPositionDesc())) {
            helper.setGone(R.id.typeTv2, false);
        } else {
            helper.setGone(R.id.typeTv2, true);
            helper.setText(R.id.typeTv2, item.getPositionDesc());
        }
        // Joining with "" makes a string, since passing an int would pick the setText overload
        // that treats it as a string resource id.
        helper.setText(R.id.soucangNumTv, item.getCollectCount() + "");
        helper.setText(R.id.dianzanNT, item.getFavourCount() + "");
        helper.setText(R.id.pinlunNumTv, item.getCommentCount() + "");
        MoneyView costTv = helper.getView(R.id.costTv);
        // isCharge is parsed as a number for the price. A null or non-numeric value throws, and
        // the price view is hidden.
        try {
            costTv.setMoneyText((NumberUtils.formatNumber(Double.valueOf(item.getIsCharge()))));
            costTv.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            costTv.setVisibility(View.INVISIBLE);
        }

        FlowLayout flowLayout = helper.getView(R.id.tradeLayout);
        // Tags from a previous bind are removed first. Without this, a recycled card would pile up
        // tags.
        flowLayout.removeAllViews();
        // The first tag, styled below by isSystem. It is inflated with attachToRoot false and
        // added to the layout explicitly.
        LinearLayout layout = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.adapter_industries_list_item, flowLayout, false);
        TextView secondTitle = (TextView) layout.findViewById(R.id.second_title);
        // isSystem 0 shows a red public tag, then a price tag and one tag per parameter. Values 1
        // to 4 each show a single blue tag. Any other value leaves the tag row empty.
        if (item.getIsSystem() == 0) {
            secondTitle.setBackgroundResource(R.drawable.bg_text_red);
            secondTitle.setText("完全公开");
            secondTitle.setTextColor(ContextCompat.getColor(mContext, R.color.contentRed));
            flowLayout.addView(layout);

            // Any non-null charge other than "0" gets a red tag with the amount and 元, so "15"
            // shows "15元". Null or "0" gets the green free tag.
            if (Sys.isNotNull(item.getIsCharge()) && !item.getIsCharge().equals("0")) {
                layout = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.adapter_industries_list_item, flowLayout, false);
                TextView secondTitle3 = (TextView) layout.findViewById(R.id.second_title);
                secondTitle3.setBackgroundResource(R.drawable.bg_text_red);
                secondTitle3.setText(item.getIsCharge() + "元");
                secondTitle3.setTextColor(ContextCompat.getColor(mContext, R.color.contentRed));
                flowLayout.addView(layout);
            } else {
                layout = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.adapter_industries_list_item, flowLayout, false);
                TextView secondTitle2 = (TextView) layout.findViewById(R.id.second_title);
                secondTitle2.setBackgroundResource(R.drawable.bg_text_green);
                secondTitle2.setText("免费分享");
                secondTitle2.setTextColor(ContextCompat.getColor(mContext, R.color.contentGreen));
                flowLayout.addView(layout);
            }

            // The parameter list must be non-null for isSystem 0 items. Each entry adds a tag with
            // its name in the inflated layout's default style.
            for (int i = 0; i < item.getSsoParameList().size(); i++) {
                LinearLayout layout1 = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.adapter_industries_list_item, flowLayout, false);
                TextView secondTitle2 = (TextView) layout1.findViewById(R.id.second_title);
                secondTitle2.setText(item.getSsoParameList().get(i).getName());
                flowLayout.addView(layout1);
            }
        } else if (item.getIsSystem() == 1) {
            secondTitle.setBackgroundResource(R.drawable.bg_text_blue);
            secondTitle.setText("不公开");
            secondTitle.setTextColor(ContextCompat.getColor(mContext, R.color.holo_blue_light));
            flowLayout.addView(layout);
        } else if (item.getIsSystem() == 2) {
            secondTitle.setBackgroundResource(R.drawable.bg_text_blue);
            secondTitle.setText("组织公开");
            secondTitle.setTextColor(ContextCompat.getColor(mContext, R.color.holo_blue_light));
            flowLayout.addView(layout);
        } else if (item.getIsSystem() == 3) {
            secondTitle.setBackgroundResource(R.drawable.bg_text_blue);
            secondTitle.setText("团队公开");
            secondTitle.setTextColor(ContextCompat.getColor(mContext, R.color.holo_blue_light));
            flowLayout.addView(layout);
        } else if (item.getIsSystem() == 4) {
            secondTitle.setBackgroundResource(R.drawable.bg_text_blue);
            secondTitle.setText("U会缺省");
            secondTitle.setTextColor(ContextCompat.getColor(mContext, R.color.holo_blue_light));
            flowLayout.addView(layout);
        }


        ImageView avatar = helper.getView(R.id.avatar);
        // The creator must be non-null, since its icon and nickname are read directly.
        MyUtil.loadImageDymic(item.getCreateUser().getIcon(), avatar, 1);
        helper.setText(R.id.txtName, item.getCreateUser().getNickName() + "");
        helper.setText(R.id.txtDesc, MyUtil.getDatePoor2(item.getCreateTime(), Sys.getCtime3()));

        CheckBox checkBox = helper.getView(R.id.checkBox);
        // A linear scan of the selection by id; selected entries need non-null ids. With selected
        // ids [a, b] and item b, the loop breaks at index 1 with flag true. An empty selection
        // leaves the box unchecked.
        boolean flag = false;
        for (int i = 0; i < IBaseView.getSeletedEntity().size(); i++) {
            if (IBaseView.getSeletedEntity().get(i).getId().equals(item.getId())) {
                flag = true;
                break;
            }
            flag = false;
        }
        checkBox.setChecked(flag);
        // These views report clicks through the adapter's child-click listener, and nothing here
        // handles them.
        helper.addOnClickListener(R.id.pinlunLayout);
        helper.addOnClickListener(R.id.dianzanLayout);
        helper.addOnClickListener(R.id.contentLayout);
        helper.addOnClickListener(R.id.zhuanTv);
        helper.addOnClickListener(R.id.checkBox);
    }

}

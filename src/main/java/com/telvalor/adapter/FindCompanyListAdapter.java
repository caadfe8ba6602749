/*
 * Binds UinCompany items to rows of a company list: name, type, address, signature and four counts
 * as text, the logo, and a like icon and a join-button state that both depend on flags. Taps on
 * six child views go to the host through the base adapter.
 */
package com.telvalor.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.model.UinCompany;
import com.yc.everydaymeeting.utils.MyUtil;

import java.util.List;

public class FindCompanyListAdapter extends BaseQuickAdapter<UinCompany, BaseViewHolder> {
    public FindCompanyListAdapter(List<UinCompany> datas) {
        super(R.layout.adapter_find_company_list, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, final UinCompany item) {
        helper.setText(R.id.nameTv, item.getCompanyName());
        helper.setText(R.id.typeTv, item.getCompanyType());
        helper.setText(R.id.addressTv, item.getAddress());
        helper.setText(R.id.contentTv, item.getCompanySign());
        // Each count is joined with "" to make a string, because the int form of setText would
        // treat the number as a string resource id.
        helper.setText(R.id.soucangNumTv, item.getCollectCount() + "");
        helper.setText(R.id.dianzanNT, item.getFavourCount() + "");
        helper.setText(R.id.pinlunNumTv, item.getCommentCount() + "");
        helper.setText(R.id.buyNumTv, item.getBuyCount() + "");

        // Only "1" sets the like drawable on the count; other values restore the layout's drawables.
        TextView view1 = helper.getView(R.id.dianzanNT);
        // On the first bind, the view's own compound drawables are stored as a tag under its id,
        // so that a recycled row that showed the like icon can get them back.
        if (view1.getTag(R.id.dianzanNT) == null) {
            view1.setTag(R.id.dianzanNT, view1.getCompoundDrawables());
        }
        if (item.getIsFavour().equals("1")) {
            MyUtil.setDrawbleLeft(mContext, R.drawable.toolbar_icon_like, view1);
        } else {
            Drawable[] d = (Drawable[]) view1.getTag(R.id.dianzanNT);
            // The tag holds the four drawables in the order left, top, right, bottom, which is the
            // order setCompoundDrawables expects.
            view1.setCompoundDrawables(d[0], d[1], d[2], d[3]);
        }
        ImageView view = helper.getView(qiu.niorgai.R.id.icon);
        MyUtil.loadImageDymic(item.getLogoUrl(), view, 5);
        helper.addOnClickListener(R.id.rightLayout);
        helper.addOnClickListener(R.id.joinBtn);
        helper.addOnClickListener(R.id.buyLayout);
        helper.addOnClickListener(R.id.pinlunLayout);
        helper.addOnClickListener(R.id.dianzanLayout);
        helper.addOnClickListener(R.id.zhuanTv);
        TextView  tv = helper.getView(R.id.joinBtn);
        // The join button is not activated only when isjoin is 1; any other value activates it.
        if (item.getIsjoin() == 1 ) {
            tv.setActivated(false);
        } else {
            tv.setActivated(true);
        }
    }
}

/*
 * Fills the release-item layout from UinRadio entries. It shows four counters, an HTML heading of
 * author, type and an underlined coloured title, formatted content, the age of the post, an avatar
 * with initials and a like icon.
 */
package com.telvalor.adapter;

import android.os.Build;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalmetix.utils.UrlUtils;
import com.easemob.chatuidemo.widget.AvatarImageView;
import com.telvalor.bean.UinRadio;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;

public class CompanyFabuAdapter extends BaseQuickAdapter<UinRadio, BaseViewHolder> {

    public CompanyFabuAdapter(ArrayList<UinRadio> data) {
        super(R.layout.adapter_company_fabu, data);
    }

    @Override
    protected void convert(final BaseViewHolder baseViewHolder, UinRadio entity) {
        // The buy, comment, like and forward areas, the content and the heading are registered as
        // child clicks, so the host's item-child handler receives those taps.
        baseViewHolder.addOnClickListener(R.id.buyLayout);
        baseViewHolder.addOnClickListener(R.id.pinlunLayout);
        baseViewHolder.addOnClickListener(R.id.dianzanLayout);
        baseViewHolder.addOnClickListener(R.id.zhuanTv);
        baseViewHolder.addOnClickListener(R.id.txtContent);
        baseViewHolder.addOnClickListener(R.id.nameTv);

        // Each counter is turned into text by appending an empty string.
        baseViewHolder.setText(R.id.soucangNumTv, entity.getTranspondCount() + "");
        baseViewHolder.setText(R.id.dianzanNT, entity.getFavourCount() + "");
        baseViewHolder.setText(R.id.pinlunNumTv, entity.getCommentCount() + "");
        baseViewHolder.setText(R.id.buyNumTv, entity.getBuyCount() + "");

        // From Android N onward the flagged fromHtml is used, and older versions use the
        // one-argument form. Both parse the same markup.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            baseViewHolder.setText(R.id.nameTv, Html.fromHtml(Sys.isCheckNull(entity.getAuthor()) + "   " + entity.getType() + "  <font color = '#1B96D4' > <u>" + entity.getTitle() + "</u></font>", Html.FROM_HTML_MODE_LEGACY));
        } else {
            baseViewHolder.setText(R.id.nameTv, Html.fromHtml(Sys.isCheckNull(entity.getAuthor()) + "   " + entity.getType() + "  <font color = '#1B96D4' > <u>" + entity.getTitle() + "</u></font>"));
        }

        baseViewHolder.setText(R.id.txtContent, UrlUtils.formatUrlString(entity.getContent()));
        baseViewHolder.setText(R.id.txtName, UrlUtils.formatUrlString(entity.getTitle()));

        // The description shows the gap between the creation time and the current time from
        // Sys.getCtime3.
        baseViewHolder.setText(R.id.txtDesc, MyUtil.getDatePoor2(entity.getCreateTime(), Sys.getCtime3()));

        AvatarImageView photo = baseViewHolder.getView(R.id.imgPhoto);
        // The avatar always shows text taken from the author name, together with the list
        // position, and never loads an image here.
        photo.setTextAndColor2(MyUtil.subStringName(entity.getAuthor()), baseViewHolder.getLayoutPosition());


        TextView tv = (TextView) baseViewHolder.getView(R.id.dianzanNT);
        // The like icon is chosen only when the favour flag is exactly "1"; any other value shows
        // the unliked icon.
        if (entity.getIsFavour().equals("1")) {
            MyUtil.setDrawbleLeft(mContext, R.drawable.toolbar_icon_like, tv);
        } else {
            MyUtil.setDrawbleLeft(mContext, R.drawable.toolbar_icon_unlike, tv);
        }

        ImageView img = baseViewHolder.getView(R.id.icon);
        MyUtil.loadImageDymic(entity.getIcon(), img, -1);
    }
}

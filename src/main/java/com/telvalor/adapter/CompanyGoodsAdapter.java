/*
 * Fills the same release-item layout as CompanyFabuAdapter, but from service products. The heading
 * is the owner's nickname and the category type, without a title. The owner's icon is used when
 * present, and the product picture fills the main image.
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
import com.telvalor.bean.UinServiceProduct;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;

public class CompanyGoodsAdapter extends BaseQuickAdapter<UinServiceProduct, BaseViewHolder> {

    public CompanyGoodsAdapter(ArrayList<UinServiceProduct> data) {
        super(R.layout.adapter_company_fabu, data);
    }

    @Override
    protected void convert(final BaseViewHolder baseViewHolder, UinServiceProduct entity) {
        // Same child-click ids as CompanyFabuAdapter, because both inflate adapter_company_fabu.
        baseViewHolder.addOnClickListener(R.id.buyLayout);
        baseViewHolder.addOnClickListener(R.id.pinlunLayout);
        baseViewHolder.addOnClickListener(R.id.dianzanLayout);
        baseViewHolder.addOnClickListener(R.id.zhuanTv);
        baseViewHolder.addOnClickListener(R.id.txtContent);
        baseViewHolder.addOnClickListener(R.id.nameTv);


        baseViewHolder.setText(R.id.soucangNumTv, entity.getTranspondCount() + "");
        baseViewHolder.setText(R.id.dianzanNT, entity.getFavourCount() + "");
        baseViewHolder.setText(R.id.pinlunNumTv, entity.getCommentCount() + "");
        baseViewHolder.setText(R.id.buyNumTv, entity.getBuyCount() + "");

        // The heading needs both the product's user and its service category to be non-null. The
        // nickname passes through Sys.isCheckNull first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            baseViewHolder.setText(R.id.nameTv, Html.fromHtml(Sys.isCheckNull(entity.getUser().getNickName()) + "   " + entity.getUinServiceCategory().getType(), Html.FROM_HTML_MODE_LEGACY));
        } else {
            baseViewHolder.setText(R.id.nameTv, Html.fromHtml(Sys.isCheckNull(entity.getUser().getNickName()) + "   " + entity.getUinServiceCategory().getType()));
        }

        baseViewHolder.setText(R.id.txtContent, UrlUtils.formatUrlString(entity.getContent()));

        baseViewHolder.setText(R.id.txtDesc, MyUtil.getDatePoor2(entity.getCreateTime(), Sys.getCtime3()));

        AvatarImageView photo = baseViewHolder.getView(R.id.imgPhoto);
        // With no user icon, the avatar shows text from the nickname; otherwise the icon loads
        // with mode 2.
        if (Sys.isNull(entity.getUser().getIcon())) {
            photo.setTextAndColor2(MyUtil.subStringName(entity.getUser().getNickName()), baseViewHolder.getLayoutPosition());
        } else {
            MyUtil.loadImageDymic(entity.getUser().getIcon(), photo, 2);
        }

        TextView tv = (TextView) baseViewHolder.getView(R.id.dianzanNT);
        // The liked icon appears only for the favour flag "1".
        if (entity.getIsFavour().equals("1")) {
            MyUtil.setDrawbleLeft(mContext, R.drawable.toolbar_icon_like, tv);
        } else {
            MyUtil.setDrawbleLeft(mContext, R.drawable.toolbar_icon_unlike, tv);
        }

        ImageView img = baseViewHolder.getView(R.id.icon);
        // The product picture loads into the large image with mode -1.
        MyUtil.loadImageDymic(entity.getPicture(), img, -1);
    }
}

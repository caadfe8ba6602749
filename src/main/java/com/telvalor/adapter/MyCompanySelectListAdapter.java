/*
 * Binds each UinCompany to a team-list row: a logo loaded asynchronously by Glide or a text avatar
 * built from the name, the name and signature texts, and, in selection mode, a checkbox. The
 * selection flag is fixed at construction. The checked state is worked out again on every bind by
 * looking up the company id in the list that the ICompanyListView returns, so the adapter keeps no
 * checked state of its own. The logo view's tag holds the url it should show, and convert and the
 * Glide callback both read it.
 */
package com.telvalor.adapter;

import android.graphics.Bitmap;
import android.widget.CheckBox;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.target.SimpleTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.easemob.chatuidemo.widget.AvatarImageView;
import com.telvalor.activity.view.ICompanyListView;
import com.yc.everydaymeeting.model.UinCompany;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.List;

/**
 * 企业选择 适配器
 */
public class MyCompanySelectListAdapter extends BaseQuickAdapter<UinCompany, BaseViewHolder> {


    /**
     * Fixed per instance; when true, every row shows its checkbox and reflects the current
     * selection.
     */
    private boolean isSeleted;

    /**
     * Read on every bind in selection mode to get the selected companies, so it must be non-null
     * whenever isSeleted is true.
     */
    private ICompanyListView IBaseView;

    public MyCompanySelectListAdapter(List<UinCompany> matters, boolean isSeleted, ICompanyListView IBaseView) {
        super(com.yc.everydaymeeting.R.layout.adapter_team_list, matters);
        this.isSeleted = isSeleted;
        this.IBaseView = IBaseView;

    }

    @Override
    protected void convert(final BaseViewHolder baseViewHolder, UinCompany entity) {

        final AvatarImageView companyHeadtView = baseViewHolder.getView(com.yc.everydaymeeting.R.id.companylogo);

        if (Sys.isNotNull(entity.getLogoUrl())) {
            // Glide delivers the bitmap after convert has returned, and it is then set on this
            // holder's logo view only if the view is still bound to the same logo url.
            final String logoUrl = entity.getLogoUrl();
            // Setting the tag before the request lets a recycled view reject a late bitmap: a row
            // bound to url A and then rebound to url B keeps tag B, so A's callback fails the
            // equals check and is dropped.
            companyHeadtView.setTag(logoUrl);
            Glide.with(mContext).asBitmap().load(logoUrl).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> glideAnimation) {
                    if (logoUrl.equals(companyHeadtView.getTag())) {
                        baseViewHolder.setImageBitmap(com.yc.everydaymeeting.R.id.companylogo, resource);
                    }
                }
            });
        } else {
            // Clearing the tag makes any logo load still pending for this view fail the equals
            // check in its callback.
            companyHeadtView.setTag(null);
            // 无logo时以企业名称生成头像
            String companyName = entity.getCompanyName();
            String buyNickname = MyUtil.subStringName(companyName);
            companyHeadtView.setTextAndColor2(buyNickname, baseViewHolder.getLayoutPosition());
        }

        baseViewHolder.setText(com.necer.ncalendar.R.id.name, Sys.isCheckNull(entity.getCompanyName()));
        baseViewHolder.setText(com.necer.ncalendar.R.id.content, Sys.isCheckNull(entity.getCompanySign()));

        final CheckBox checkBox = baseViewHolder.getView(com.yc.everydaymeeting.R.id.checkBox);

        /*选择模式下显示勾选框并回显已选企业*/
        if (isSeleted) {
            // In this adapter library, setGone with true makes the view visible; outside selection
            // mode the checkbox visibility is left as the layout defines it.
            baseViewHolder.setGone(com.yc.everydaymeeting.R.id.checkBox, true);
            boolean res = false;
            // A linear scan compares company ids with equals on the selected entry's id, so
            // selected entries need non-null ids; getSeletedEntity is called again on each pass.
            for (int i = 0; i < IBaseView.getSeletedEntity().size(); i++) {
                if (IBaseView.getSeletedEntity().get(i).getCompanyId().equals(entity.getCompanyId())) {
                    res = true;
                    break;
                }
            }
            // Set on every bind in selection mode so that a recycled row never keeps the previous
            // row's checked state.
            checkBox.setChecked(res);

        }

    }

}

/*
 * Binds meeting entries to two row layouts chosen by each entity's item type. Type 1 is a text row
 * with one cover picture; type 2 shows up to three pictures from the entry's image list. Both
 * types fill the same title, price, time, address and sign-up and view count fields. The types
 * differ only in their picture views and in the currency sign.
 */
package com.telvalor.adapter;

import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.model.UinMeetingEntity;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.List;

public class UmeetingMultiItemAdapter extends BaseMultiItemQuickAdapter<UinMeetingEntity, BaseViewHolder> {

    public UmeetingMultiItemAdapter(List<UinMeetingEntity> data) {
        super(data);
        //必须绑定item的类型type
        addItemType(1, R.layout.adapter_umeeting_multiitem_text);//文本类型
        addItemType(2, R.layout.adapter_umeeting_multiitem_image);//图片类型
    }


    @Override
    protected void convert(BaseViewHolder viewHolder, UinMeetingEntity item) {
        // Any exception during binding is caught and dropped, so a row keeps whatever fields were
        // set before the throw and the list goes on binding other rows.
        try {
            //利用item的类型来绑定
            switch (viewHolder.getItemViewType()) {
                case 1:

                    // 显示会议标题
                    viewHolder.setText(R.id.tv_title, Sys.isCheckNull(item.getMeetingName()));
                    //显示费用
                    if (Sys.isCheckNull(item.getMeetingCharge()).equals("0") || Sys.isNull(item.getMeetingCharge())) {
                        // Free shows in holo_blue_light; a paid price shows in red with the
                        // half-width ¥ sign in this type.
                        viewHolder.setText(R.id.tv_price, "免费");
                        viewHolder.setTextColor(R.id.tv_price, ContextCompat.getColor(mContext, com.necer.ncalendar.R.color.holo_blue_light));
                    } else {
                        viewHolder.setText(R.id.tv_price, "¥" + item.getMeetingCharge());
                        viewHolder.setTextColor(R.id.tv_price, ContextCompat.getColor(mContext, R.color.red));
                    }
                    //显示会议时间
                    viewHolder.setText(R.id.tv_time, MyUtil.ToDBC(Sys.isCheckNull(item.getMeetingFormatTime())));
                    //显示会议地址
                    if (item.getIsOnline().equals("1")) {
                        // An isOnline of "1" shows the online site; any other value shows the
                        // offline site.
                        viewHolder.setText(R.id.tv_url, item.getMeetingOnlineSite());

                    } else {
                        viewHolder.setText(R.id.tv_url, item.getMeetingOfflineSite());
                    }

                    viewHolder.setText(R.id.meetingnum, "已报名" + item.getJoinCount() + "人");
                    viewHolder.setText(R.id.meetingliulannum, item.getBrowseCount() + "人浏览");

                    //显示封面图片
                    MyUtil.loadImageDymic(item.getIcon(), (ImageView) viewHolder.getView(R.id.iv_pic), 0);

                    break;
                // Type 2 sets the same text fields as type 1 and then fills three picture slots
                // instead of one cover.
                case 2:
                    //设置会议标题
                    viewHolder.setText(R.id.tv_title, Sys.isCheckNull(item.getMeetingName()));
                    //显示报名人数
                    viewHolder.setText(R.id.meetingnum, "已报名" + item.getJoinCount() + "人");
                    //显示浏览人数
                    viewHolder.setText(R.id.meetingliulannum, item.getBrowseCount() + "人浏览");
                    //设置为线上or线下会议
                    if (item.getIsOnline().equals("1")) {
                        viewHolder.setText(R.id.tv_url, item.getMeetingOnlineSite());
                    } else {
                        viewHolder.setText(R.id.tv_url, item.getMeetingOfflineSite());
                    }
                    //设置金额
                    if (Sys.isCheckNull(item.getMeetingCharge()).equals("0") || Sys.isNull(item.getMeetingCharge())) {
                        viewHolder.setText(R.id.tv_price, "免费");
                        viewHolder.setTextColor(R.id.tv_price, ContextCompat.getColor(mContext, com.necer.ncalendar.R.color.holo_blue_light));
                    } else {
                        // This type prefixes the price with the full-width ￥, unlike the
                        // half-width ¥ of type 1.
                        viewHolder.setText(R.id.tv_price, "￥" + item.getMeetingCharge());
                        viewHolder.setTextColor(R.id.tv_price, ContextCompat.getColor(mContext, R.color.red));
                    }
                    //显示会议时间
                    viewHolder.setText(R.id.tv_time, MyUtil.ToDBC(Sys.isCheckNull(item.getMeetingFormatTime())));
                    // Each slot loads the image at its index when the list is long enough and is
                    // cleared otherwise, so a recycled row never shows pictures of its earlier
                    // entry; e.g. two images fill iv_pic1 and iv_pic2 and clear iv_pic3.
                    List<String> images = item.getImages();
                    if (images.size() > 0)//设置第一张图片
                        MyUtil.loadImageDymic(images.get(0), (ImageView) viewHolder.getView(R.id.iv_pic1), 0);
                    else
                        ((ImageView) viewHolder.getView(R.id.iv_pic1)).setImageDrawable(null);
                    if (images.size() > 1)//设置第二张图片
                        MyUtil.loadImageDymic(images.get(1), (ImageView) viewHolder.getView(R.id.iv_pic2), 0);
                    else
                        ((ImageView) viewHolder.getView(R.id.iv_pic2)).setImageDrawable(null);
                    if (images.size() > 2)//设置第三张图片
                        MyUtil.loadImageDymic(images.get(2), (ImageView) viewHolder.getView(R.id.iv_pic3), 0);
                    else
                        ((ImageView) viewHolder.getView(R.id.iv_pic3)).setImageDrawable(null);
                    break;
            }

        } catch (Exception e) {
        }

    }
}

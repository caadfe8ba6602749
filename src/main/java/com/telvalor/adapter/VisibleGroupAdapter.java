/*
 * Shows each FriendCircleDto as a list row of layout adapter_visible_group that holds the item's
 * icon and title.
 */
package com.telvalor.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvalor.bean.FriendCircleDto;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.utils.MyUtil;

import java.util.List;

public class VisibleGroupAdapter extends BaseQuickAdapter<FriendCircleDto, BaseViewHolder> {
    public VisibleGroupAdapter(List<FriendCircleDto> list) {
        super(R.layout.adapter_visible_group, list);

    }

    @Override
    protected void convert(BaseViewHolder helper, FriendCircleDto item) {
        // The view ids come from the ncalendar library's R class, so that layout must contain
        // views with these ids; the icon is then loaded through MyUtil.loadImageDymic.
        ImageView imageView = helper.getView(com.necer.ncalendar.R.id.iv_icon);
        MyUtil.loadImageDymic(item.getIcon(), imageView, 5);
        helper.setText(com.necer.ncalendar.R.id.tv_name, item.getTitle());
    }
}

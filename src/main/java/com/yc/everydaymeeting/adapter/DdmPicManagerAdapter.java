/*
 * Binds photo posts to rows that show the poster's icon, nickname, relative post time and remark,
 * with a nested grid of the post's pictures. Each row builds its own GridViewAdapter from the
 * entity's comma-separated picture string. Rows are recycled through BaseViewHolder.
 */
package com.yc.everydaymeeting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.huangye.MyGridView;
import com.yc.everydaymeeting.model.QuanPicEntity;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.Arrays;
import java.util.List;

public class DdmPicManagerAdapter extends BaseAdapter {
    private Context context;
    private List<QuanPicEntity> mlist;

    public DdmPicManagerAdapter(List<QuanPicEntity> mlist, Context context) {
        this.mlist = mlist;
        this.context = context;
    }


    @Override
    public int getCount() {
        return mlist.size();
    }

    @Override
    public QuanPicEntity getItem(int i) {
        return mlist.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseViewHolder holder = null;
        // Lookups happen only when a new row is inflated with a null parent. Recycled rows reuse
        // the holder from their tag.
        if (convertView == null) {
            holder = new BaseViewHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.ddm_pic_item_layout, null);
            holder.imageView = (ImageView) convertView.findViewById(R.id.userIconTv);
            holder.titleTv = (TextView) convertView.findViewById(R.id.userNameTv);
            holder.contentTv = (TextView) convertView.findViewById(R.id.createTimeTv);

            holder.contentTv1 = (TextView) convertView.findViewById(R.id.contentTv);
            holder.gridView=(MyGridView)convertView.findViewById(R.id.picGridView);
            convertView.setTag(holder);
        } else {
            holder = (BaseViewHolder) convertView.getTag();
        }
        QuanPicEntity entity = getItem(position);
       // The poster's icon is loaded with mode 6.
       MyUtil.loadImageDymic(entity.getIcon(), holder.imageView, 6);
         holder.titleTv.setText(Sys.isCheckNull(entity.getNickname()));
        // Any failure while formatting the time is printed, and the time text is cleared.
        try {
            holder.contentTv.setText(MyUtil.getDatePoor1(Sys.isCheckNull(entity.getCreateTime()),Sys.getCtime2()));
        } catch (Exception e) {
            e.printStackTrace();
            holder.contentTv.setText("");
        }
        holder.contentTv1.setText(Sys.isCheckNull(entity.getRemark()));
        // Splits the picture field on commas. For example, "a.jpg,b.jpg" gives a fixed-size list
        // of two URLs. The field must be non-null here, because no try block covers it.
        List<String> listPic=  Arrays.asList(entity.getPicture().split(","));
        // A new grid adapter is made and set on every bind, so a recycled row's grid always shows
        // the current post's pictures.
        GridViewAdapter daapter=new GridViewAdapter(context,listPic);
        holder.gridView.setAdapter(daapter);
        return convertView;
    }


    /**
     * Appends to the backing list in place and then redraws.
     */
    public void upateList(List<QuanPicEntity> list) {
        mlist.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Clears the list without notifying, so the view changes only at the next notification.
     */
    public void clearListView() {
        mlist.clear();
    }

    /**
     * Replaces the list reference. Later appends and clears act on the new list.
     */
    public void refresh(List<QuanPicEntity> mlist) {
        this.mlist = mlist;
        notifyDataSetChanged();
    }
}

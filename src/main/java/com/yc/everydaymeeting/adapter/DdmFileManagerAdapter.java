/*
 * Binds shared-file entries to rows that show a type icon or preview, the file name, a readable
 * size, the uploader's nickname, and a relative creation time. MediaFile sorts each entry by its
 * file type string into video, audio, image or other, and that choice decides how the icon is
 * filled. Rows are recycled through BaseViewHolder.
 */
package com.yc.everydaymeeting.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MediaFile;
import com.yc.everydaymeeting.model.QuanFileEntity;
import com.yc.everydaymeeting.utils.ABViewUtil;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.List;

public class DdmFileManagerAdapter extends BaseAdapter {
    private Context context;
    private List<QuanFileEntity> mlist;

    public DdmFileManagerAdapter(List<QuanFileEntity> mlist, Context context) {
        this.mlist = mlist;
        this.context = context;
    }

    @Override
    public int getCount() {
        return mlist.size();
    }

    @Override
    public QuanFileEntity getItem(int i) {
        return mlist.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseViewHolder holder = null;
        // A new row and holder are made only when there is nothing to recycle. The row is inflated
        // with a null parent.
        if (convertView == null) {
            holder = new BaseViewHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.ddm_file_item_layout, null);
            holder.imageView = (ImageView) convertView
                    .findViewById(R.id.imageView);
            holder.titleTv = (TextView) convertView.findViewById(R.id.fileTileTv);
            holder.contentTv1 = (TextView) convertView.findViewById(R.id.fileSizeTv);
            holder.contentTv2 = (TextView) convertView.findViewById(R.id.userNameTv);
            holder.createTimeTv = (TextView) convertView.findViewById(R.id.createTimeTv);
            convertView.setTag(holder);
        } else {
            holder = (BaseViewHolder) convertView.getTag();
        }
        QuanFileEntity entity = getItem(position);
        holder.titleTv.setText(entity.getFileName());
        MediaFile.MediaFileType type=MediaFile.getFileType1(entity.getFileType());
        // Removes any image left by a recycled row. Without this, the background icon set in the
        // audio and other branches would stay hidden behind an earlier thumbnail.
        holder.imageView.setImageDrawable(null);
        if(MediaFile.isVideoFileType(type)){
            // Video rows show a thumbnail built from the file path.
            holder.imageView.setImageBitmap(MediaFile.getVideoThumbnail(entity.getFilePath()));

        }else if(MediaFile.isAudioFileType(type)){

            ABViewUtil.setBackgroundDrawable(holder.imageView,ContextCompat.getDrawable(context,R.drawable.fch_png));
        }else if(MediaFile.isImageFileType(type)){
            // Image rows load the file path itself with mode 6. Audio rows and all other types get
            // a fixed drawable as the background instead.
            MyUtil.loadImageDymic(entity.getFilePath(), holder.imageView, 6);
        }else {
            ABViewUtil.setBackgroundDrawable(holder.imageView,ContextCompat.getDrawable(context,R.drawable.fcv_png));
        }
        // A null or non-numeric size is swallowed, and the size text is cleared.
        try {
            // The size string is parsed as a byte count and turned into readable text by
            // convertFileSize.
            holder.contentTv1.setText(MyUtil.convertFileSize(Long.parseLong(entity.getFileSize())));
        } catch (Exception e) {
            holder.contentTv1.setText("");
        }
         holder.contentTv2.setText(entity.getNickName());
        // A null creation time is passed through isCheckNull first. The text is then the
        // difference between that time and Sys.getCtime2().
        holder.createTimeTv.setText(MyUtil.getDatePoor1( Sys.isCheckNull(entity.getCreateTime()),Sys.getCtime2()));
        return convertView;
    }


    /**
     * Appends to the backing list in place and then redraws.
     */
    public void upateList(List<QuanFileEntity> list) {
        mlist.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Clears the list without notifying, so the rows update only at the next notification.
     */
    public void clearListView() {
        mlist.clear();
    }

    /**
     * Replaces the list reference. Later appends and clears act on the new list.
     */
    public void refresh(List<QuanFileEntity> mlist) {
        this.mlist = mlist;
        notifyDataSetChanged();
    }
}

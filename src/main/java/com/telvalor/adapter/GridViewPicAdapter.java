/*
 * Fills a grid with one cell per media URL. Video cells get a thumbnail frame, image cells get the
 * image loaded from the URL, and audio or other files get a fixed icon plus the file name.
 */
package com.telvalor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.adapter.CustomBaseAdapter;
import com.yc.everydaymeeting.http.MediaFile;
import com.yc.everydaymeeting.utils.MyUtil;

public class GridViewPicAdapter extends CustomBaseAdapter<String> {

    public GridViewPicAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new cell is inflated on every call and convertView is ignored. Because of that, the
        // title stays empty for video and image cells and no earlier text can linger.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.my_resgrid, null);
        ImageView thumnailIv = view.findViewById(R.id.iv_avatar);
        TextView textView = view.findViewById(R.id.title);
        String url = getItem(position);
        // The checks run video, then audio, then image, so a URL matching more than one type takes
        // the first matching branch. Anything unmatched gets the generic icon.
        if (MediaFile.isVideoFileType(url)) {
            thumnailIv.setImageBitmap(MediaFile.getVideoThumbnail(url));
        } else if (MediaFile.isAudioFileType(url)) {
            thumnailIv.setImageDrawable(view.getContext().getResources().getDrawable(R.drawable.fdc_png));
            textView.setText(MediaFile.getFileName(url));
        } else if (MediaFile.isImageFileType(url)) {
            MyUtil.loadImageDymic(url, thumnailIv, 5);
        } else {
            thumnailIv.setImageDrawable(view.getContext().getResources().getDrawable(R.drawable.fcv_png));
            textView.setText(MediaFile.getFileName(url));
        }
        return view;
    }

}

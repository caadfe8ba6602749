/*
 * Represents a file attachment message: one constructor wraps a received message, and the other
 * builds an outgoing one from a local path. showMessage draws a card with the name, type icon and
 * formatted size. For received files it also shows whether a copy exists in the app cache, and
 * tapping opens that copy or downloads it there first. save instead copies the file into the
 * public Downloads directory. Display, tap handling and save each read the element at index 0 and
 * key local copies by the last slash-separated segment of its file name.
 */
package com.telvalor.timutil.model;

import android.content.Context;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dallavex.utils.FileUtil;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMFileElem;
import com.tencent.imsdk.TIMMessage;
import com.telvalor.timutil.ChatAdapter;
import com.yc.everydaymeeting.MyApplication;
import com.yc.everydaymeeting.R;

import java.io.File;

public class FileMessage extends Message {

    public FileMessage(TIMMessage message) {
        this.message = message;
    }

    public FileMessage(String path) {
        message = new TIMMessage();
        TIMFileElem e = new TIMFileElem();
        e.setPath(path);
        // The file name is the text after the last slash, so /sdcard/docs/a.pdf gives a.pdf; with
        // no slash, lastIndexOf returns -1 and the whole path is kept.
        e.setFileName(path.substring(path.lastIndexOf("/")+1));
        message.addElement(e);
    }

    @Override
    public void showMessage(final ChatAdapter.ViewHolder viewHolder, final Context context) {
        clearView(viewHolder);
        // Revoked messages stop here once the bubble is cleared, before any element is read.
        if(checkRevoke(viewHolder))return;
        if(isSelf()) {
            viewHolder.rightMessage.setBackground(ContextCompat.getDrawable(context, R.drawable.icon_bubble_right));
        }else {
            viewHolder.leftMessage.setBackground(ContextCompat.getDrawable(context, com.necer.ncalendar.R.drawable.ease_chatfrom_bg));
        }
        // Assumes the first element is a file element; any other element type makes this cast
        // throw.
        final TIMFileElem fileElem = (TIMFileElem) message.getElement(0);

        View view = LayoutInflater.from(context).inflate(R.layout.custom_msg_layout, null);
        ImageView iv_share_icon = (ImageView) view.findViewById(R.id.iv_share_icon);
        TextView tv_chatcontent = (TextView) view.findViewById(R.id.tv_chatcontent);
        TextView tv_chatMsg = (TextView) view.findViewById(R.id.tv_chatMsg);
        TextView tv_msg_status = (TextView)view.findViewById(R.id.tv_msg_status);

        tv_chatcontent.setText(fileElem.getFileName());
        iv_share_icon.setImageDrawable(ContextCompat.getDrawable(context, FileUtil.getFileTypeImageId(context,fileElem.getFileName())));
        tv_chatMsg.setText(FileUtil.FormetFileSize(fileElem.getFileSize()));
        String [] split = fileElem.getFileName().split("/");
        // The cache is keyed by the last path segment, matching the lookup in the click handler.
        String filename = split[split.length-1];
        if (com.telvalor.timutil.FileUtil.isCacheFileExist(filename)){
            tv_msg_status.setText("已下载");
            tv_msg_status.setTextColor(ContextCompat.getColor(context, com.necer.ncalendar.R.color.holo_blue_light));
        } else {
            tv_msg_status.setText("未下载");
            tv_msg_status.setTextColor(ContextCompat.getColor(context, com.necer.ncalendar.R.color.contentGray));
        }

        // Download state is shown only on received files, so the sender's own bubble hides it.
        if (!isSelf()){
            tv_msg_status.setVisibility(View.VISIBLE);
        }else {
            tv_msg_status.setVisibility(View.GONE);
        }

        getBubbleView(viewHolder).addView(view);

        showStatus(viewHolder);

        // The listener is attached to the bubble rather than to the inflated card, so a tap
        // anywhere in the bubble opens the file.
        getBubbleView(viewHolder).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                String [] split = fileElem.getFileName().split("/");
                final String filename = split[split.length-1];
                // A cached copy is opened directly; otherwise the file is fetched into the same
                // cache path and opened once the download succeeds, while failures are only
                // logged.
                if (com.telvalor.timutil.FileUtil.isCacheFileExist(filename)){
                    com.telvalor.timutil.FileUtil.openFile(new File(com.telvalor.timutil.FileUtil.getCacheFilePath(filename)),context);
                }else{
                    fileElem.getToFile(com.telvalor.timutil.FileUtil.getCacheFilePath(filename), new TIMCallBack() {
                        @Override
                        public void onError(int code, String desc) {
                            Log.e("Message", "getFile failed. code: " + code + " errmsg: " + desc);
                        }

                        @Override
                        public void onSuccess() {
                            com.telvalor.timutil.FileUtil.openFile(new File(com.telvalor.timutil.FileUtil.getCacheFilePath(filename)),context);
                        }
                    });
                }
            }
        });
    }

    @Override
    public String getSummary() {
        // A revoke summary, when present, replaces the file summary; getSummary1 skips this check
        // and always returns the file text.
        String revokeSummary = getRevokeSummary();
        if(revokeSummary != null){
            return revokeSummary;
        }
        return MyApplication.getContext().getString(R.string.summary_file);
    }

    @Override
    public SpannableStringBuilder getSummary1() {
        return  new SpannableStringBuilder().insert(0,  MyApplication.getContext().getString(R.string.summary_file));

    }

    @Override
    public void save() {
        // Without a wrapped message there is no element to fetch, so save returns at once.
        if(message == null) return;
        TIMFileElem e = (TIMFileElem) message.getElement(0);
        String [] split = e.getFileName().split("/");
        String filename = split[split.length-1];

        // An existing file of the same name in public Downloads is reported with a toast and is
        // not overwritten.
        if(com.telvalor.timutil.FileUtil.isFileExist(filename, Environment.DIRECTORY_DOWNLOADS)){
            Toast.makeText(MyApplication.getContext(),MyApplication.getContext().getString(R.string.save_exist),Toast.LENGTH_SHORT).show();
            return;
        }
        // Downloads straight into the public Downloads directory; success gives no feedback and
        // errors reach only the log.
        e.getToFile(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), filename).getAbsolutePath(), new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                Log.e("Message", "getFile failed. code: " + code + " errmsg: " + desc);
            }

            @Override
            public void onSuccess() {

            }
        });
    }
}

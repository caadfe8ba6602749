/*
 * Wraps a video message that holds a single video element. Outgoing messages are built from a file
 * path. When no cover is given, the video's first frame is written as a JPEG into the chat cache
 * before the element is created. showMessage shows that snapshot, or a stock play icon when the
 * snapshot path is null, and opens the video file when the bubble is tapped.
 */
package com.telvalor.timutil.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMVideoElem;
import com.telvalor.timutil.ChatAdapter;
import com.telvalor.timutil.FileUtil;
import com.yc.everydaymeeting.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * A video message; the bubble shows its first frame, a tap plays the video.
 */
public class VideoMessage extends Message {

    public VideoMessage(TIMMessage message) {
        this.message = message;
    }

    /**
     * Takes the video's first frame as its snapshot.
     */
    public VideoMessage(String fileName) {
        // snapshotOf runs before the delegating constructor, so a video with no readable frame is
        // sent with a null snapshot path.
        this(fileName, snapshotOf(fileName));
    }

    /**
     * Package-private so that subclasses can supply their own cover image in place of the
     * extracted frame.
     */
    VideoMessage(String videoPath, String snapshotPath) {
        message = new TIMMessage();
        TIMVideoElem elem = new TIMVideoElem();
        elem.setVideoPath(videoPath);
        elem.setSnapshotPath(snapshotPath);
        message.addElement(elem);
    }

    /**
     * Writes the first frame of the video into the chat cache; null when there is none.
     */
    private static String snapshotOf(String videoPath) {
        Bitmap frame = ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Images.Thumbnails.MINI_KIND);
        if (frame == null) return null;
        String path = FileUtil.getCacheFilePath("snapshot_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(path)) {
            // Writes JPEG at quality 90 of 100. The path is returned only after a successful
            // write; an IOException yields null, so the message carries no snapshot.
            frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return path;
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public void showMessage(ChatAdapter.ViewHolder viewHolder, final Context context) {
        clearView(viewHolder);
        if (checkRevoke(viewHolder)) return;
        // Only element 0 is read, so the video must be the first element of the message.
        final TIMVideoElem elem = (TIMVideoElem) message.getElement(0);
        ImageView imageView = new ImageView(MyApplication.getContext());
        if (elem.getSnapshotPath() != null) {
            // decodeFile reads the whole snapshot file on the UI thread each time the row is
            // bound.
            imageView.setImageBitmap(BitmapFactory.decodeFile(elem.getSnapshotPath()));
        } else {
            imageView.setImageResource(android.R.drawable.ic_media_play);
        }
        getBubbleView(viewHolder).addView(imageView);
        // The listener is set on the whole bubble, not on the image, and opens the captured
        // element's local video path.
        getBubbleView(viewHolder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FileUtil.openFile(new File(elem.getVideoPath()), context);
            }
        });
        showStatus(viewHolder);
    }

    @Override
    public String getSummary() {
        return summary("[视频]");
    }
}

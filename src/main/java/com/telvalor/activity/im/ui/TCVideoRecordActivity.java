/*
 * Hands video capture to whatever camera app answers ACTION_VIDEO_CAPTURE, capped at MAX_SECONDS,
 * and resolves the returned Uri to a path through MyFileEntity.getPath. From that file it reads
 * the duration from metadata and writes a JPEG thumbnail, then returns path, cover and duration as
 * extras with RESULT_OK. A cancel, missing data or unresolved path finishes without setting a
 * result, so the caller sees RESULT_CANCELED.
 */
package com.telvalor.activity.im.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.Toast;

import com.yc.everydaymeeting.http.MyFileEntity;
import com.yc.everydaymeeting.http.MyURL;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 录制聊天小视频：用系统相机录一段视频，返回 "videoPath"、封面图 "coverPath" 和时长 "duration"（毫秒）
 */
public class TCVideoRecordActivity extends Activity {

    private static final int REQUEST_RECORD = 1;
    private static final int MAX_SECONDS = 15;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Launches only on first creation: after a recreation the pending camera result still
        // arrives, so launching again would open a second recorder.
        if (savedInstanceState == null) {
            Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, MAX_SECONDS);
            // Without an app that handles the intent, startActivityForResult would throw, so the
            // user is told and the screen closes instead.
            if (intent.resolveActivity(getPackageManager()) == null) {
                Toast.makeText(this, "没有可以录像的相机", Toast.LENGTH_SHORT).show();
                finish();
                return;
            }
            startActivityForResult(intent, REQUEST_RECORD);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_RECORD || resultCode != RESULT_OK || data == null || data.getData() == null) {
            finish();
            return;
        }
        String videoPath = MyFileEntity.getPath(this, data.getData());
        if (videoPath == null) {
            finish();
            return;
        }
        // Stays 0 when the file cannot be read or has no duration key; the metadata value is a
        // millisecond count held as text.
        long duration = 0;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            String time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            duration = time == null ? 0 : Long.parseLong(time);
        } catch (Exception e) {
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
            }
        }
        // Stays empty unless both the thumbnail and the JPEG write succeed; the file name is made
        // unique by the current time in milliseconds.
        String coverPath = "";
        Bitmap cover = ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Images.Thumbnails.MINI_KIND);
        if (cover != null) {
            File coverFile = new File(MyURL.SDPATH, "cover_" + System.currentTimeMillis() + ".jpg");
            coverFile.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(coverFile)) {
                cover.compress(Bitmap.CompressFormat.JPEG, 90, out);
                coverPath = coverFile.getAbsolutePath();
            } catch (Exception e) {
            }
        }
        Intent result = new Intent();
        result.putExtra("videoPath", videoPath);
        result.putExtra("coverPath", coverPath);
        result.putExtra("duration", duration);
        setResult(RESULT_OK, result);
        finish();
    }
}

/*
 * Shows a two-item dialog for one song that either plays it as a one-song queue through
 * MusicPlayer or downloads its audio into the public Music folder. The song travels as a
 * parcelable in the fragment's arguments and is read back in onCreateDialog, before play or
 * download can run. The download runs on a RequestThreadPool thread and reports its result with a
 * toast posted back to the activity's UI thread.
 */
package com.telvalor.music.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.widget.Toast;

import com.telvalor.music.info.MusicInfo;
import com.telvalor.music.net.RequestThreadPool;
import com.yc.everydaymeeting.service.MusicPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The "more" menu of a song row: play it, or download it into the Music folder.
 */
public class NetMoreFragment extends DialogFragment {
    private static final String ARG_MUSIC = "music";

    private MusicInfo music;

    /**
     * @param startFrom where the menu opens from; every list row opens it with 0
     */
    public static NetMoreFragment newInstance(MusicInfo info, int startFrom) {
        // The song goes into the arguments bundle rather than a field, so the framework can
        // restore it when it recreates the dialog.
        NetMoreFragment fragment = new NetMoreFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_MUSIC, info);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        music = getArguments().getParcelable(ARG_MUSIC);
        // With musicName "Song" and artist "Singer" the title is "Song - Singer"; a null artist
        // gives just "Song".
        String title = music.musicName + (music.artist == null ? "" : " - " + music.artist);
        return new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setItems(new String[]{"播放", "下载"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the index into the items array: 0 is the play item, and any
                        // other index downloads.
                        if (which == 0) {
                            play();
                        } else {
                            download();
                        }
                    }
                })
                .create();
    }

    private void play() {
        HashMap<Long, MusicInfo> infos = new HashMap<>();
        // The map holds exactly the one id that the queue names, so playAll can start at index 0.
        infos.put(music.songId, music);
        MusicPlayer.playAll(infos, new long[]{music.songId}, 0, false);
    }

    private void download() {
        final Activity activity = getActivity();
        final String url = music.getData();
        if (url == null || url.isEmpty()) {
            Toast.makeText(activity, "没有可下载的音乐", Toast.LENGTH_SHORT).show();
            return;
        }
        // Keeps the url's extension only when its last dot comes after its last slash:
        // ".../a/song.flac" gives ".flac", while ".../a.b/song" has its dot in a folder name and
        // falls back to ".mp3".
        String extension = url.lastIndexOf('.') > url.lastIndexOf('/') ? url.substring(url.lastIndexOf('.')) : ".mp3";
        final File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC),
                music.musicName + extension);
        Toast.makeText(activity, "开始下载：" + music.musicName, Toast.LENGTH_SHORT).show();
        RequestThreadPool.post(new Runnable() {
            @Override
            public void run() {
                boolean done = false;
                try {
                    // execute() blocks until the response arrives, which is why this runs on a
                    // pool thread and not the UI thread.
                    Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute();
                    try {
                        if (response.isSuccessful()) {
                            file.getParentFile().mkdirs();
                            InputStream is = response.body().byteStream();
                            OutputStream os = new FileOutputStream(file);
                            try {
                                byte[] buffer = new byte[8192];
                                int len;
                                while ((len = is.read(buffer)) != -1) {
                                    os.write(buffer, 0, len);
                                }
                            } finally {
                                os.close();
                            }
                            done = true;
                        }
                    } finally {
                        // Closing the response also releases its body stream that was read above.
                        response.close();
                    }
                } catch (Exception e) {
                }
                // done turns true only after the whole body was copied, so a non-success status or
                // any exception on the way gives the failure text.
                final String text = done ? "已下载到 " + file.getAbsolutePath() : "下载失败";
                // Toasts must be shown from the UI thread, hence the post back to the activity.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }
}

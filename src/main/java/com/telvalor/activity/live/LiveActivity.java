/*
 * Plays a live stream in a TXCloudVideoView through TXLivePlayer and shows the "mGroupId" extra
 * after a caption. Playback starts in onCreate, is paused in onStop and resumed in onResume, and
 * onDestroy stops it and then destroys the video view.
 */
package com.telvalor.activity.live;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.utils.Sys;

/**
 * 会议直播：播放会议详情传入的直播地址（extra "rtmpUrl"），直播群 "mGroupId" 显示在下方
 */
public class LiveActivity extends Activity {

    private TXCloudVideoView mView;
    private TXLivePlayer mLivePlayer;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live);
        mView = (TXCloudVideoView) findViewById(R.id.video_view);
        TextView groupTv = (TextView) findViewById(R.id.groupTv);
        groupTv.setText("直播群：" + Sys.isCheckNull(getIntent().getStringExtra("mGroupId")));
        String url = Sys.isCheckNull(getIntent().getStringExtra("rtmpUrl"));
        // The player is attached to the view before startPlay, so it has a surface to render into
        // from the first frame.
        mLivePlayer = new TXLivePlayer(this);
        mLivePlayer.setPlayerView(mView);
        // rtmp 地址按 rtmp 直播播放（0），其余按 flv 直播播放（1）
        mLivePlayer.startPlay(url, url.startsWith("rtmp") ? 0 : 1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mLivePlayer.resume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mLivePlayer.pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is stopped before the view is destroyed, so it no longer renders into it.
        mLivePlayer.stopPlay(true);
        mView.onDestroy();
    }
}

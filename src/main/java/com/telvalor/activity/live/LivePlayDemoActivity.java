/*
 * Plays one fixed live-stream URL into a video view as soon as the screen is created, and ties the
 * player to the activity lifecycle. Playback resumes in onResume, pauses in onStop, and on destroy
 * the player stops before the view is released.
 */
package com.telvalor.activity.live;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.yc.everydaymeeting.R;

public class LivePlayDemoActivity extends Activity {

    private TXCloudVideoView mView;
    private TXLivePlayer mLivePlayer;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_play_demo);
        mView = (TXCloudVideoView) findViewById(R.id.video_view);
        mLivePlayer = new TXLivePlayer(this);
        // The player must be attached to the view before startPlay so it has a surface to draw on.
        mLivePlayer.setPlayerView(mView);
        String url  = "http://YOUR_BIZID.liveplay.myqcloud.com/live/YOUR_BIZID_123123.flv";
        mLivePlayer.startPlay(url, 1);

    }

    /**
     * 画面切回来，继续开始
     */
    @Override
    protected void onResume() {
        super.onResume();
        mLivePlayer.resume();
    }

    /**
     * 画面切出去，等同于暂停
     */
    @Override
    protected void onStop() {
        super.onStop();
        mLivePlayer.pause();
    }

    /**
     * 画面销毁，结束播放
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Playback is stopped before the video view is destroyed, so the player no longer renders
        // into it.
        mLivePlayer.stopPlay(true);
        mView.onDestroy();
    }
}

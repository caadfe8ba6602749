/*
 * Full player screen for the current song, driven by MusicPlayer's static calls. onStart registers
 * for the playback broadcasts and draws the song. Each broadcast redraws title, singer, cover and
 * button, and restarts a main-thread loop that reads duration and position every 500 ms while
 * playing. The seeking flag keeps that loop from moving the thumb during a drag, and the new
 * position goes to the player only on release.
 */
package com.telvalor.music.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.telvalor.base.BaseAppCompatActivity;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.service.MusicPlayer;

import java.util.Locale;

/**
 * The song playing now: cover, title, singer, a seek bar with the times, previous / play-pause /
 * next.
 */
public class PlayingActivity extends BaseAppCompatActivity {
    private ImageView albumArt;
    private TextView artist;
    private TextView timePlayed;
    private TextView duration;
    private SeekBar seekBar;
    private ImageView playPause;
    /**
     * True from the start to the end of a user drag; written by the seek bar listener and read by
     * updateProgress, both on the main thread.
     */
    private boolean seeking;
    private final Handler handler = new Handler();

    private final Runnable updateProgress = new Runnable() {
        @Override
        public void run() {
            long length = MusicPlayer.duration();
            long position = MusicPlayer.position();
            if (!seeking) {
                seekBar.setMax((int) length);
                seekBar.setProgress((int) position);
            }
            timePlayed.setText(timeText(position));
            duration.setText(timeText(length));
            // Reschedules itself only while playing, so pausing ends the loop after one last
            // update; updateNowPlaying starts it again.
            if (MusicPlayer.isPlaying()) {
                handler.postDelayed(this, 500);
            }
        }
    };

    private final BroadcastReceiver statusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            updateNowPlaying();
        }
    };

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_playing);
    }

    @Override
    public void initView() {
        albumArt = (ImageView) findViewById(R.id.playing_img);
        artist = (TextView) findViewById(R.id.playing_singer);
        timePlayed = (TextView) findViewById(R.id.music_duration_played);
        duration = (TextView) findViewById(R.id.music_duration);
        seekBar = (SeekBar) findViewById(R.id.play_seek);
        playPause = (ImageView) findViewById(R.id.playing_play);
        // The activity itself is the click listener; onClick tells the three buttons apart by id.
        findViewById(R.id.playing_pre).setOnClickListener(this);
        findViewById(R.id.playing_next).setOnClickListener(this);
        playPause.setOnClickListener(this);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                if (fromUser) {
                    timePlayed.setText(timeText(progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
                seeking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                seeking = false;
                // The seek happens once, on release, with the progress in the same units as
                // MusicPlayer.duration().
                MusicPlayer.seek(bar.getProgress());
            }
        });
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void onClick(android.view.View v) {
        switch (v.getId()) {
            case R.id.playing_pre:
                MusicPlayer.previous();
                break;
            case R.id.playing_next:
                MusicPlayer.next();
                break;
            case R.id.playing_play:
                MusicPlayer.playOrPause();
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        registerReceiver(statusReceiver, QuickControlsFragment.playbackFilter());
        // Draws the song at once, because a change made while the screen was stopped sent no
        // broadcast here.
        updateNowPlaying();
    }

    @Override
    protected void onStop() {
        unregisterReceiver(statusReceiver);
        // Ends the progress loop so it does not keep running while the screen is hidden.
        handler.removeCallbacks(updateProgress);
        super.onStop();
    }

    private void updateNowPlaying() {
        String name = MusicPlayer.getTrackName();
        setToolbarTitle(name == null ? "" : name);
        QuickControlsFragment.showNowPlaying(artist, albumArt, playPause);
        // Removing before posting keeps a single loop; otherwise each broadcast would start one
        // more loop.
        handler.removeCallbacks(updateProgress);
        handler.post(updateProgress);
    }

    /**
     * Milliseconds as "m:ss".
     */
    private static String timeText(long millis) {
        // Integer division drops the remainder: 125,999 ms gives 125 s, shown as "2:05". Minutes
        // are not capped, so 3,600,000 ms shows "60:00".
        long seconds = millis / 1000;
        return String.format(Locale.getDefault(), "%d:%02d", seconds / 60, seconds % 60);
    }
}

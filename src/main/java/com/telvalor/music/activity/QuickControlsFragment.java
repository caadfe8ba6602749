/*
 * Compact player bar that mirrors the song MusicPlayer is on and sends taps back to it.
 * onCreateView finds the views and wires play/pause, next and the open-player tap. Between onStart
 * and onStop it listens, through the hosting activity, for the broadcasts in playbackFilter; each
 * one runs updateNowPlaying. That method sets the title, calls showNowPlaying and restarts a
 * main-thread loop that copies duration and position into the progress bar every 500 ms while
 * playing. PlayingActivity also uses both static helpers.
 */
package com.telvalor.music.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.yc.everydaymeeting.R;
import com.telvalor.music.service.MediaService;
import com.yc.everydaymeeting.service.MusicPlayer;
import com.yc.everydaymeeting.utils.MyUtil;

/**
 * The small player bar under a song list: cover, title, singer, progress, play/pause and next;
 * a tap opens PlayingActivity.
 */
public class QuickControlsFragment extends Fragment {
    private ImageView albumArt;
    private TextView title;
    private TextView artist;
    private ImageView playPause;
    private ProgressBar progress;
    private final Handler handler = new Handler();

    private final Runnable updateProgress = new Runnable() {
        @Override
        public void run() {
            progress.setMax((int) MusicPlayer.duration());
            progress.setProgress((int) MusicPlayer.position());
            // The loop ends once playback stops; the next broadcast, such as PLAYSTATE_CHANGED on
            // resume, starts it again through updateNowPlaying.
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

    public static QuickControlsFragment newInstance() {
        return new QuickControlsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_quick_controls, container, false);
        albumArt = (ImageView) root.findViewById(R.id.playbar_img);
        title = (TextView) root.findViewById(R.id.playbar_info);
        artist = (TextView) root.findViewById(R.id.playbar_singer);
        playPause = (ImageView) root.findViewById(R.id.playbar_play);
        progress = (ProgressBar) root.findViewById(R.id.song_progress_normal);
        playPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MusicPlayer.playOrPause();
            }
        });
        root.findViewById(R.id.playbar_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MusicPlayer.next();
            }
        });
        // A tap on the bar outside the two buttons opens the full player; the buttons take their
        // own clicks.
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), PlayingActivity.class));
            }
        });
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered on the activity rather than the fragment, so onStop must unregister it from
        // the same activity; the fragment's start and stop pair the two calls.
        getActivity().registerReceiver(statusReceiver, playbackFilter());
        updateNowPlaying();
    }

    /**
     * The service's broadcasts after which the song shown must be updated.
     */
    static IntentFilter playbackFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(MediaService.META_CHANGED);
        filter.addAction(MediaService.PLAYSTATE_CHANGED);
        filter.addAction(MediaService.PREPARED);
        return filter;
    }

    @Override
    public void onStop() {
        getActivity().unregisterReceiver(statusReceiver);
        handler.removeCallbacks(updateProgress);
        super.onStop();
    }

    private void updateNowPlaying() {
        String name = MusicPlayer.getTrackName();
        title.setText(name == null ? "" : name);
        showNowPlaying(artist, albumArt, playPause);
        // Removing before posting leaves one loop running, however many broadcasts arrive.
        handler.removeCallbacks(updateProgress);
        handler.post(updateProgress);
    }

    /**
     * Shows the singer and cover of the song playing, and play or pause on the button.
     */
    static void showNowPlaying(TextView artist, ImageView albumArt, ImageView playPause) {
        String singer = MusicPlayer.getArtistName();
        // A null singer is shown as empty text.
        artist.setText(singer == null ? "" : singer);
        String cover = MusicPlayer.getAlbumPath();
        // With no cover path the previous image stays. With a path, only the part before the first
        // comma is loaded, so "a.jpg,b.jpg" loads "a.jpg".
        if (cover != null) {
            MyUtil.loadImageDymic(cover.split(",")[0], albumArt, 1);
        }
        // Shows the pause icon while playing and the play icon otherwise, so the button offers the
        // opposite of the current state.
        playPause.setImageResource(MusicPlayer.isPlaying() ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }
}

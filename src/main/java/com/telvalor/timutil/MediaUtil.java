package com.telvalor.timutil;

import android.media.MediaPlayer;
import android.util.Log;

import java.io.FileInputStream;
import java.io.IOException;

/**
 * Plays one voice clip of the chat at a time.
 */
public class MediaUtil {
    private static final String TAG = "MediaUtil";
    private static MediaUtil instance = new MediaUtil();

    private MediaPlayer player;
    private EventListener eventListener;

    private MediaUtil() {
    }

    public static MediaUtil getInstance() {
        return instance;
    }

    /**
     * Stops the clip playing now and plays this one; the listener hears when it ends.
     */
    public void play(FileInputStream inputStream, EventListener listener) {
        stop();
        eventListener = listener;
        try {
            player = new MediaPlayer();
            player.setDataSource(inputStream.getFD());
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    stop();
                }
            });
            player.prepare();
            player.start();
        } catch (IOException e) {
            Log.e(TAG, "play error:" + e);
            stop();
        } finally {
            try {
                inputStream.close();
            } catch (IOException e) {
            }
        }
    }

    public void stop() {
        if (player != null) {
            try {
                player.stop();
            } catch (IllegalStateException e) {
            }
            player.release();
            player = null;
        }
        if (eventListener != null) {
            EventListener listener = eventListener;
            eventListener = null;
            listener.onStop();
        }
    }

    /**
     * Told when a clip stops, at its end or because another starts.
     */
    public interface EventListener {
        void onStop();
    }
}

/*
 * Process-wide list of MediaPlayers held by an eagerly created singleton. addMp skips a player
 * already listed, and removeMp drops one. pauseAllMp and stopAllMp walk the list and act only on
 * players that report they are playing. All four methods synchronize on the instance, so a change
 * to the list cannot interleave with a walk.
 */
package com.telvalor.mediaplayer;

import android.media.MediaPlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's audio players, so that a screen or a starting video can silence all of them.
 */
public class MpListUtils {
    private static MpListUtils instance = new MpListUtils();
    private final List<MediaPlayer> players = new ArrayList<>();

    private MpListUtils() {
    }

    public static MpListUtils getInstance() {
        return instance;
    }

    public synchronized void addMp(MediaPlayer mp) {
        if (!players.contains(mp)) {
            players.add(mp);
        }
    }

    public synchronized void removeMp(MediaPlayer mp) {
        players.remove(mp);
    }

    public synchronized void pauseAllMp() {
        for (MediaPlayer mp : players) {
            // A player whose state does not allow isPlaying, pause or stop throws
            // IllegalStateException; it is skipped, so the rest are still handled.
            try {
                if (mp.isPlaying()) {
                    mp.pause();
                }
            } catch (IllegalStateException e) {
            }
        }
    }

    public synchronized void stopAllMp() {
        for (MediaPlayer mp : players) {
            try {
                if (mp.isPlaying()) {
                    mp.stop();
                }
            } catch (IllegalStateException e) {
            }
        }
    }
}

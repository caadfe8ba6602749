package com.telvalor.music.activity;

/**
 * A screen part that MainActivity tells about the playback service's broadcasts.
 */
public interface MusicStateListener {

    /** the current song changed */
    void updateTrackInfo();

    /** the song is prepared: its length is known */
    void updateTime();

    void changeTheme();

    /** the play queue or the playing row changed */
    void reloadAdapter();
}

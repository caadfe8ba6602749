/*
 * Keeps a queue of song ids with their MusicInfo entries and plays it on one TrackPlayer, moving
 * on to the next id that has a song when a track ends. open loads a queue, openPosition resets the
 * player and prepares one song asynchronously, and the prepared listener then calls play, so a
 * song starts as soon as it is loaded. The prepared and preparing flags, together with playPos,
 * decide what play, position, duration and seek may do, and every change is announced as a
 * broadcast. ServiceStub forwards each MediaAidlInterface call to the matching private method.
 */
package com.telvalor.music.service;

import android.app.Service;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.telvalor.mediaplayer.MediaPlayerUtils;
import com.telvalor.mediaplayer.MpListUtils;
import com.telvalor.music.info.MusicInfo;
import com.yc.everydaymeeting.MediaAidlInterface;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * The music playback service: plays a queue of songs with MediaPlayer, answers
 * MediaAidlInterface for MusicPlayer, and tells the screens through the
 * com.yc.everydaymeeting.* broadcasts.
 */
public class MediaService extends Service {
    private static final String TAG = "MediaService";

    public static final String PLAYSTATE_CHANGED = "com.yc.everydaymeeting.playstatechanged";
    public static final String META_CHANGED = "com.yc.everydaymeeting.metachanged";
    public static final String QUEUE_CHANGED = "com.yc.everydaymeeting.queuechanged";
    public static final String PREPARED = "com.yc.everydaymeeting.prepared";
    public static final String BUFFER_UP = "com.yc.everydaymeeting.bufferup";
    public static final String EMPTY_PLAYLIST = "com.yc.everydaymeeting.emptyplaylist";
    public static final String LOADING = "com.yc.everydaymeeting.loading";
    public static final String TRACK_ERROR = "com.yc.everydaymeeting.trackerror";

    private TrackPlayer player;
    private final HashMap<Long, MusicInfo> infos = new HashMap<>();
    /**
     * Queue order by song id; playPos indexes it and is -1 while nothing is loaded.
     */
    private long[] playlist = new long[0];
    private int playPos = -1;
    /**
     * prepared means the player holds a loaded song that may be started or queried; preparing
     * means prepareAsync is pending. At most one of the two is true at any time.
     */
    private boolean prepared;
    private boolean preparing;
    private final IBinder binder = new ServiceStub();

    @Override
    public void onCreate() {
        super.onCreate();
        player = new TrackPlayer();
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // The flags must be set before play(), which starts the player only when prepared
                // is true.
                preparing = false;
                prepared = true;
                notifyLoading(false);
                sendBroadcast(new Intent(PREPARED));
                play();
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // When no later id has a song, the queue ends and the current play id is cleared
                // instead of wrapping to the start.
                if (nextPosition(playPos) >= 0) {
                    next();
                } else {
                    MediaPlayerUtils.currentPlayId = "";
                    sendBroadcast(new Intent(PLAYSTATE_CHANGED));
                }
            }
        });
        player.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(MediaPlayer mp, int percent) {
                sendBroadcast(new Intent(BUFFER_UP).putExtra("progress", percent));
            }
        });
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                Log.e(TAG, "play error " + what + " " + extra);
                prepared = false;
                preparing = false;
                notifyLoading(false);
                MediaPlayerUtils.currentPlayId = "";
                sendBroadcast(new Intent(TRACK_ERROR).putExtra("trackname", getTrackName()));
                // Returning true marks the error as handled, so MediaPlayer does not also call the
                // completion listener, which would skip to the next song.
                return true;
            }
        });
        // The player is removed from MpListUtils again in onDestroy, before it is released.
        MpListUtils.getInstance().addMp(player);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // A service that is still playing keeps running with no clients; returning true asks for
        // onRebind when a client binds again.
        if (!isPlaying()) {
            stopSelf();
        }
        return true;
    }

    @Override
    public void onDestroy() {
        MpListUtils.getInstance().removeMp(player);
        player.release();
        MediaPlayerUtils.currentPlayId = "";
        super.onDestroy();
    }

    /**
     * Takes a new queue: the songs by id, their order, and the index to start at. Ids without a
     * song in infos (e.g. 0 for a list row that is no song) are skipped.
     */
    private void open(Map<Long, MusicInfo> songs, long[] list, int position) {
        infos.clear();
        infos.putAll(songs);
        // Cloned, so a later change to the caller's array cannot shift the queue under playPos; a
        // null list counts as empty.
        playlist = list == null ? new long[0] : list.clone();
        sendBroadcast(new Intent(QUEUE_CHANGED));
        if (playlist.length == 0) {
            playPos = -1;
            stopPlayer();
            sendBroadcast(new Intent(EMPTY_PLAYLIST));
            return;
        }
        // Example with playlist [0, 5, 7] and songs for 5 and 7: position 0 has no song and moves
        // on to index 1; position 9 is out of range, nextPosition(9) finds nothing, and the
        // fallback below wraps to index 1.
        int pos = position >= 0 && position < playlist.length && infos.containsKey(playlist[position])
                ? position : nextPosition(position < 0 ? -1 : position);
        if (pos < 0) {
            pos = nextPosition(-1);
        }
        // Reached only when no id in the queue has a song, which is handled like an empty queue.
        if (pos < 0) {
            playPos = -1;
            stopPlayer();
            sendBroadcast(new Intent(EMPTY_PLAYLIST));
            return;
        }
        openPosition(pos);
    }

    private void openPosition(int pos) {
        playPos = pos;
        prepared = false;
        MusicInfo info = infos.get(playlist[pos]);
        // reset returns the player to idle, the only state in which setDataSource is allowed,
        // whatever song was loaded or playing before.
        player.reset();
        sendBroadcast(new Intent(META_CHANGED));
        try {
            player.setDataSource(info.getData());
            notifyLoading(true);
            preparing = true;
            player.prepareAsync();
        } catch (IOException | IllegalArgumentException | IllegalStateException | NullPointerException e) {
            Log.e(TAG, "can't open " + info.getData());
            sendBroadcast(new Intent(TRACK_ERROR).putExtra("trackname", info.musicName));
        }
    }

    private int nextPosition(int from) {
        for (int i = from + 1; i < playlist.length; i++) {
            if (infos.containsKey(playlist[i])) return i;
        }
        return -1;
    }

    private int previousPosition(int from) {
        // Starts just below from, capped at the queue length: with from = -1 the loop starts at -2
        // and returns -1 at once.
        for (int i = Math.min(from, playlist.length) - 1; i >= 0; i--) {
            if (infos.containsKey(playlist[i])) return i;
        }
        return -1;
    }

    private void notifyLoading(boolean loading) {
        sendBroadcast(new Intent(LOADING).putExtra("isloading", loading));
    }

    private void stopPlayer() {
        player.reset();
        prepared = false;
        // Sends loading=false only while a prepare is pending, to match the loading=true that
        // openPosition sent.
        if (preparing) notifyLoading(false);
        preparing = false;
        MediaPlayerUtils.currentPlayId = "";
        sendBroadcast(new Intent(PLAYSTATE_CHANGED));
    }

    private MusicInfo current() {
        return playPos >= 0 && playPos < playlist.length ? infos.get(playlist[playPos]) : null;
    }

    private void play() {
        // Does nothing until open has chosen a song.
        if (playPos < 0) return;
        if (!prepared) {
            // stopped from outside (MpListUtils): load the song again; a song still loading
            // starts when it is prepared
            if (!preparing) {
                openPosition(playPos);
            }
            return;
        }
        player.start();
        // The current play id is the song id as text, e.g. "42"; it is set back to "" wherever
        // playback stops, ends or fails.
        MediaPlayerUtils.currentPlayId = String.valueOf(getAudioId());
        sendBroadcast(new Intent(PLAYSTATE_CHANGED));
    }

    private void pause() {
        if (isPlaying()) {
            // Goes through TrackPlayer.pause, which also sends the play-state broadcast.
            player.pause();
        }
    }

    private boolean isPlaying() {
        // Checks prepared first, so a player that was reset or has failed reports false without
        // being asked.
        return prepared && player.isPlaying();
    }

    private void next() {
        int pos = nextPosition(playPos);
        if (pos >= 0) openPosition(pos);
    }

    private void prev() {
        int pos = previousPosition(playPos);
        if (pos >= 0) openPosition(pos);
    }

    private long position() {
        return prepared ? player.getCurrentPosition() : 0;
    }

    private long duration() {
        return prepared ? player.getDuration() : 0;
    }

    private long seek(long pos) {
        if (!prepared) return 0;
        // Clamps to the song's length: for a 240000 ms song, 300000 seeks to 240000 and -5 seeks
        // to 0; the value returned is where playback actually went.
        long to = Math.max(0, Math.min(pos, duration()));
        player.seekTo((int) to);
        return to;
    }

    private long getAudioId() {
        // -1 when no song is current.
        return current() == null ? -1 : playlist[playPos];
    }

    private String getTrackName() {
        return current() == null ? null : current().musicName;
    }

    private String getArtistName() {
        return current() == null ? null : current().artist;
    }

    private String getAlbumPath() {
        return current() == null ? null : current().albumData;
    }

    /**
     * The service's player; a pause or stop from outside (MpListUtils) keeps the service's state
     * and tells the screens.
     */
    private class TrackPlayer extends MediaPlayer {
        @Override
        public void pause() throws IllegalStateException {
            super.pause();
            sendBroadcast(new Intent(PLAYSTATE_CHANGED));
        }

        @Override
        public void stop() throws IllegalStateException {
            super.stop();
            prepared = false;
            MediaPlayerUtils.currentPlayId = "";
            sendBroadcast(new Intent(PLAYSTATE_CHANGED));
        }
    }

    private class ServiceStub extends MediaAidlInterface.Stub {

        @Override
        public void open(Map infos, long[] list, int position) throws RemoteException {
            // The AIDL map arrives without type parameters and is cast to the id-to-MusicInfo map
            // that open expects.
            MediaService.this.open((Map<Long, MusicInfo>) infos, list, position);
        }

        @Override
        public void play() throws RemoteException {
            MediaService.this.play();
        }

        @Override
        public void pause() throws RemoteException {
            MediaService.this.pause();
        }

        @Override
        public boolean isPlaying() throws RemoteException {
            return MediaService.this.isPlaying();
        }

        @Override
        public void next() throws RemoteException {
            MediaService.this.next();
        }

        @Override
        public void prev() throws RemoteException {
            MediaService.this.prev();
        }

        @Override
        public long position() throws RemoteException {
            return MediaService.this.position();
        }

        @Override
        public long duration() throws RemoteException {
            return MediaService.this.duration();
        }

        @Override
        public long seek(long pos) throws RemoteException {
            return MediaService.this.seek(pos);
        }

        @Override
        public long getAudioId() throws RemoteException {
            return MediaService.this.getAudioId();
        }

        @Override
        public String getTrackName() throws RemoteException {
            return MediaService.this.getTrackName();
        }

        @Override
        public String getArtistName() throws RemoteException {
            return MediaService.this.getArtistName();
        }

        @Override
        public String getAlbumPath() throws RemoteException {
            return MediaService.this.getAlbumPath();
        }
    }
}

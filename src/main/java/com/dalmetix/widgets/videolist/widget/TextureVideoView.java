/*
 * Couples a MediaPlayer to this TextureView's surface. Playback is wanted once start sets
 * playRequested, and it begins when both a surface and a path exist, whichever arrives last. The
 * first start creates a player and prepares it asynchronously, and onPrepared plays it only if
 * playback is still wanted. stop releases the player, and destroying the surface stops playback
 * and releases the surface too.
 */
package com.dalmetix.widgets.videolist.widget;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

/**
 * Plays a video on a texture view, so it can scroll inside a list. setVideoPath then start; the
 * video starts once the surface is ready.
 */
public class TextureVideoView extends TextureView implements TextureView.SurfaceTextureListener {

    private MediaPlayer mediaPlayer;
    private String videoPath;
    private Surface surface;
    /**
     * Set by start and cleared by stop. A start made before the surface exists takes effect in
     * onSurfaceTextureAvailable.
     */
    private boolean playRequested;

    public TextureVideoView(Context context) {
        this(context, null);
    }

    public TextureVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextureVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSurfaceTextureListener(this);
    }

    public void setVideoPath(String path) {
        // A new path releases any current player, so the next start builds one for the new source.
        // It also clears any pending play request.
        stop();
        this.videoPath = path;
    }

    public void start() {
        playRequested = true;
        // Without a surface or path, the request is only remembered. The surface callback calls
        // start again once the surface arrives.
        if (surface == null || videoPath == null) {
            return;
        }
        try {
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setSurface(surface);
                mediaPlayer.setDataSource(videoPath);
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        if (playRequested) {
                            mp.start();
                        }
                    }
                });
                // Preparation runs asynchronously, and playback begins in onPrepared.
                mediaPlayer.prepareAsync();
            } else {
                mediaPlayer.start();
            }
        } catch (Exception e) {
            // Any failure, such as a data source that cannot be set, releases the player and
            // clears the request.
            stop();
        }
    }

    public void stop() {
        playRequested = false;
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        // A start requested before the surface existed is replayed here.
        surface = new Surface(texture);
        if (playRequested) {
            start();
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        stop();
        if (surface != null) {
            surface.release();
            surface = null;
        }
        // Returning true lets TextureView release the SurfaceTexture itself, since the player and
        // surface are already released above.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}

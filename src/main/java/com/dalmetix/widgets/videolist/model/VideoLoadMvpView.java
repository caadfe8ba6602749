/*
 * View contract for video loading: callbacks for resource ready, stop, prepare and start, plus
 * access to its TextureVideoView.
 */
package com.dalmetix.widgets.videolist.model;

import android.media.MediaPlayer;

import com.dalmetix.widgets.videolist.widget.TextureVideoView;

public interface VideoLoadMvpView {

  void videoResourceReady(String videoUri);

  void videoStopped();

  void videoPrepared(MediaPlayer mp);

  void videoBeginning();

  TextureVideoView getVideoView();
}

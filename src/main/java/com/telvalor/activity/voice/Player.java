package com.telvalor.activity.voice;

import android.media.AudioManager;
import android.media.MediaPlayer;

import java.io.FileInputStream;
import java.io.IOException;

/**
 * util of audio player
 */

public class Player {
	private MediaPlayer mediaPlayer;

	/**
	 * One MediaPlayer per instance; after release() it cannot be used again.
	 */
	public Player() {
		mediaPlayer = new MediaPlayer();
	}

	/**
	 * init player return void
	 */
	public void init(MediaPlayer.OnCompletionListener mediaListener) {
		mediaPlayer.setOnCompletionListener(mediaListener);
		mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
	}

	/**
	 * play file, returns whether playback started
	 * 
	 * @param FileName
	 */
	public boolean playFile(String FileName) {
		try {
			// reset() returns the player to the idle state, the only state that accepts
			// setDataSource, so one instance can play file after file.
			mediaPlayer.reset();
			FileInputStream fis = new FileInputStream(FileName);
			try {
				mediaPlayer.setDataSource(fis.getFD());
			} finally {
				// The descriptor may be closed once setDataSource has returned.
				fis.close();
			}
			mediaPlayer.prepare();
			if (play()) {
				return true;
			}
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		// Every listed failure is logged and reported as false instead of being thrown.
		return false;
	}

	/**
	 * start to play audio, returns whether it succeeded
	 */
	public boolean play() {
		try {
			mediaPlayer.start();
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * pause playing, returns whether it succeeded
	 */
	public boolean pause() {
		try {
			mediaPlayer.pause();
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}

	}

	/**
	 * stop playing, returns whether it succeeded
	 */
	public boolean stop() {
		try {
			mediaPlayer.stop();
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * release audio player return void
	 */
	public void release() {
		mediaPlayer.release();
	}

	public boolean isPlaying() {
		return mediaPlayer.isPlaying();
	}
}

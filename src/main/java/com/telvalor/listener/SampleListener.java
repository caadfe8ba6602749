/*
 * Since every method body is empty, a subclass overrides only the events it handles and the rest
 * do nothing. Each callback receives the media url and any extra objects the player passes.
 */
package com.telvalor.listener;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

/**
 * A VideoAllCallBack that ignores every event; a list's player overrides the ones it needs.
 */
public class SampleListener implements VideoAllCallBack {

    @Override
    public void onPrepared(String url, Object... objects) {
    }

    @Override
    public void onAutoComplete(String url, Object... objects) {
    }

    @Override
    public void onClickStartError(String url, Object... objects) {
    }

    @Override
    public void onClickStartIcon(String url, Object... objects) {
    }

    @Override
    public void onClickStop(String url, Object... objects) {
    }

    @Override
    public void onPlayError(String url, Object... objects) {
    }

    @Override
    public void onEnterFullscreen(String url, Object... objects) {
    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {
    }
}

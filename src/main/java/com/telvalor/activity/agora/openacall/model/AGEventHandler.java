/*
 * Callback contract for voice-call events, with integer codes that tag extra callbacks.
 */
package com.telvalor.activity.agora.openacall.model;

public interface AGEventHandler {
    int EVENT_TYPE_ON_AGORA_MEDIA_ERROR = 9;
    int EVENT_TYPE_ON_APP_ERROR = 0x0d;
    int EVENT_TYPE_ON_AUDIO_QUALITY = 10;
    int EVENT_TYPE_ON_SPEAKER_STATS = 8;
    int EVENT_TYPE_ON_USER_AUDIO_MUTED = 7;

    /**
     * The type codes above tag this callback; data holds a variable number of arguments.
     */
    void onExtraCallback(int type, Object... data);

    void onJoinChannelSuccess(String channel, int uid, int elapsed);

    void onUserOffline(int uid, int reason);
}

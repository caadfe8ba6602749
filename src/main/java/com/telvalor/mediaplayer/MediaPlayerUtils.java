package com.telvalor.mediaplayer;

/**
 * What the app's audio is playing now.
 */
public class MediaPlayerUtils {
    /**
     * Id of the item whose audio plays, "" when none; a list starting a video clears it.
     */
    public static String currentPlayId = "";
}

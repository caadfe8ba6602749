package com.telvalor.timutil.model;

/**
 * A short video recorded in the app (TCVideoRecordActivity): sent as a video message with the
 * recorder's cover as its snapshot.
 */
public class UGCMessage extends VideoMessage {

    /**
     * @param duration length in seconds, as the recorder reports it; the video element keeps
     *                 only the file and its cover
     */
    public UGCMessage(String videoPath, String coverPath, long duration) {
        super(videoPath, coverPath);
    }
}

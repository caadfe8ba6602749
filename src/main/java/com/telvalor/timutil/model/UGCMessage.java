package com.telvalor.timutil.model;

import com.tencent.imsdk.TIMVideoElem;

/**
 * A short video recorded in the app (TCVideoRecordActivity): sent as a video message with the
 * recorder's cover as its snapshot and its length.
 */
public class UGCMessage extends VideoMessage {

    public UGCMessage(String videoPath, String coverPath, long duration) {
        super(videoPath, coverPath);
        ((TIMVideoElem) message.getElement(0)).setDuration(duration);
    }
}

package com.telvalor.timutil;

import android.media.MediaRecorder;
import android.util.Log;

/**
 * Records a voice clip of the chat with the microphone into a file of the chat cache.
 */
public class RecorderUtil {
    private static final String TAG = "RecorderUtil";

    private MediaRecorder recorder;
    private String filePath;
    private long startTime;
    /** length of the last recording in seconds */
    private long timeInterval;
    private boolean isRecording;

    public void startRecording() {
        if (isRecording) {
            stopRecording();
        }
        filePath = FileUtil.getCacheFilePath("voice_" + System.currentTimeMillis() + ".amr");
        timeInterval = 0;
        try {
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(filePath);
            recorder.prepare();
            recorder.start();
            isRecording = true;
            startTime = System.currentTimeMillis();
        } catch (Exception e) {
            Log.e(TAG, "prepare() failed");
            releaseRecorder();
        }
    }

    public void stopRecording() {
        if (!isRecording) return;
        timeInterval = (System.currentTimeMillis() - startTime) / 1000;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // stop() right after start() has no data: the clip counts as too short
            timeInterval = 0;
        }
        releaseRecorder();
    }

    private void releaseRecorder() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
        isRecording = false;
    }

    public String getFilePath() {
        return filePath;
    }

    public long getTimeInterval() {
        return timeInterval;
    }
}

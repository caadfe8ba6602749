/*
 * Writes each stage of an upload task to the debug log, keyed by the task's tag. Errors are logged
 * as warnings along with their exception.
 */
package com.telvalor.activity.cloudplate;

import android.util.Log;

import com.lzy.okgo.model.Progress;
import com.lzy.okserver.upload.UploadListener;

/**
 * 把上传任务的各个阶段写进日志（以同一个tag注册，重复注册时替换而不叠加）
 */
public class LogUploadListener<T> extends UploadListener<T> {

    private static final String TAG = "LogUploadListener";

    public LogUploadListener() {
        // The tag passed to the base class is the one under which the listener is registered.
        super(TAG);
    }

    @Override
    public void onStart(Progress progress) {
        Log.d(TAG, "onStart: " + progress.tag);
    }

    @Override
    public void onProgress(Progress progress) {
        // fraction is the share of the upload that has been sent so far.
        Log.d(TAG, "onProgress: " + progress.tag + " " + progress.fraction);
    }

    @Override
    public void onError(Progress progress) {
        // The exception is passed to Log.w, so its stack trace appears in the log.
        Log.w(TAG, "onError: " + progress.tag, progress.exception);
    }

    @Override
    public void onFinish(T t, Progress progress) {
        // t is the upload's result object, logged through its toString().
        Log.d(TAG, "onFinish: " + progress.tag + " " + t);
    }

    @Override
    public void onRemove(Progress progress) {
        Log.d(TAG, "onRemove: " + progress.tag);
    }
}

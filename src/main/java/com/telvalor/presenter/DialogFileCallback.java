/*
 * Downloads a file through FileCallback and shows its progress in a horizontal dialog made by
 * DialogCallback's helpers, which is null and skipped for a non-Activity context.
 */
package com.telvalor.presenter;

import android.app.ProgressDialog;
import android.content.Context;

import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.base.Request;
import com.yc.everydaymeeting.http.MyURL;

import java.io.File;

/**
 * 把文件下载到 MyURL.SDPATH（文件名取自服务器或地址），下载期间显示进度对话框
 */
public abstract class DialogFileCallback extends FileCallback {

    private final ProgressDialog dialog;

    public DialogFileCallback(Context context) {
        super(MyURL.SDPATH, null);
        dialog = DialogCallback.createDialog(context, ProgressDialog.STYLE_HORIZONTAL, "正在下载...");
    }

    @Override
    public void onStart(Request<File, ? extends Request> request) {
        DialogCallback.show(dialog);
    }

    @Override
    public void downloadProgress(Progress progress) {
        if (dialog != null) {
            // fraction runs from 0 to 1 and is scaled to the dialog's maximum of 100: 0.375
            // becomes 37, because the cast drops the decimals.
            dialog.setProgress((int) (progress.fraction * 100));
        }
    }

    @Override
    public void onFinish() {
        DialogCallback.dismiss(dialog);
    }
}

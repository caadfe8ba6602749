package com.telvalor.presenter;

import android.app.Activity;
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

    private ProgressDialog dialog;

    public DialogFileCallback(Context context) {
        super(MyURL.SDPATH, null);
        if (context instanceof Activity) {
            dialog = new ProgressDialog(context);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            dialog.setMax(100);
            dialog.setMessage("正在下载...");
        }
    }

    @Override
    public void onStart(Request<File, ? extends Request> request) {
        if (dialog != null && !dialog.isShowing()) {
            try {
                dialog.show();
            } catch (Exception e) {
                // 界面已关闭时不显示
            }
        }
    }

    @Override
    public void downloadProgress(Progress progress) {
        if (dialog != null) {
            dialog.setProgress((int) (progress.fraction * 100));
        }
    }

    @Override
    public void onFinish() {
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (Exception e) {
                // 界面已关闭
            }
        }
    }
}

/*
 * Builds a progress dialog for an Activity context, shows it when a request starts and dismisses
 * it when the request finishes, around JsonCallback's parsing. The static helpers are shared with
 * DialogFileCallback, and each one accepts the null dialog that a non-Activity context gets, so
 * those requests run with no dialog.
 */
package com.telvalor.presenter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import com.lzy.okgo.request.base.Request;

/**
 * 请求期间显示进度对话框的 JsonCallback
 */
public abstract class DialogCallback<T> extends JsonCallback<T> {

    private final ProgressDialog dialog;

    public DialogCallback(Context context) {
        dialog = createDialog(context, ProgressDialog.STYLE_SPINNER, "请求网络中...");
    }

    /**
     * 只有界面（Activity）能显示对话框，其他 context 返回 null
     */
    static ProgressDialog createDialog(Context context, int style, String message) {
        if (!(context instanceof Activity)) {
            return null;
        }
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setProgressStyle(style);
        // A maximum of 100 matches DialogFileCallback, which sets the progress in percent.
        dialog.setMax(100);
        dialog.setMessage(message);
        return dialog;
    }

    static void show(ProgressDialog dialog) {
        // Skips a dialog that is already up, so a second onStart does not show it twice.
        if (dialog != null && !dialog.isShowing()) {
            try {
                dialog.show();
            } catch (Exception e) {
                // 界面已关闭时不显示
            }
        }
    }

    static void dismiss(ProgressDialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (Exception e) {
                // 界面已关闭
            }
        }
    }

    @Override
    public void onStart(Request<T, ? extends Request> request) {
        show(dialog);
    }

    @Override
    public void onFinish() {
        dismiss(dialog);
    }
}

/*
 * Asks whether to join another user's 助销 team: cancelling or pressing 取消 just closes, while 加入
 * posts the "type" extra, the "userId" extra as parentUserId and the logged-in user's id to the
 * hp/addMember.do endpoint. On success the server's resultInfo is shown as a toast, and the screen
 * closes once the request ends either way.
 */
package com.telvalor.activity.im.ui.customview;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.telvalor.bean.LzyResponse;
import com.telvalor.presenter.JsonCallback;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.utils.MyUtil;

/**
 * 扫描助销码（"type" helpSale）后的确认框：确认后成为码主（"userId"）的助销成员
 */
public class DialogCodeActivity extends DialogActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs DialogActivity's onCreate first, which also shows its offline alert if a "content"
        // extra happens to be present.
        super.onCreate(savedInstanceState);
        // Final so the click listener can read it; it is captured at creation, while "type" is
        // read from the intent only when 加入 is pressed.
        final String userId = getIntent().getStringExtra("userId");
        new AlertDialog.Builder(this)
                .setTitle("助销邀请")
                .setMessage("是否加入对方的助销团队？")
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        finish();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .setPositiveButton("加入", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        OkGo.<LzyResponse<String>>post(MyURL.kBaseURL + "hp/addMember.do")
                                .tag(this)
                                .params("type", getIntent().getStringExtra("type"))
                                .params("parentUserId", userId)
                                .params("userId", LoginInformation.getInstance().getUser().getId())
                                .execute(new JsonCallback<LzyResponse<String>>() {
                                    @Override
                                    public void onSuccess(Response<LzyResponse<String>> response) {
                                        MyUtil.showToast(response.body().resultInfo);
                                        // finish() sits in both callbacks, so the activity stays
                                        // open until the request ends, whatever its outcome.
                                        finish();
                                    }

                                    @Override
                                    public void onError(Response<LzyResponse<String>> response) {
                                        super.onError(response);
                                        finish();
                                    }
                                });
                    }
                }).show();
    }
}

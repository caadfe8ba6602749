/*
 * Shows a non-cancelable "下线通知" alert with the text of the "content" extra; its single button
 * opens LoginActivity in a fresh task, clearing the existing back stack, and closes this screen.
 */
package com.telvalor.activity.im.ui.customview;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;

import com.telvalor.activity.login.LoginActivity;

/**
 * 以对话框样式显示的界面。带 "content"（如IM被挤下线、票据过期）时提示该内容，确认后重新登录
 */
public class DialogActivity extends FragmentActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String content = getIntent().getStringExtra("content");
        // Without a "content" extra nothing is shown and the activity is not finished here.
        if (content == null) {
            return;
        }
        new AlertDialog.Builder(this)
                .setTitle("下线通知")
                .setMessage(content)
                .setCancelable(false)
                .setPositiveButton("重新登录", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(DialogActivity.this, LoginActivity.class);
                        // NEW_TASK together with CLEAR_TASK removes every activity of the task, so
                        // back cannot return to screens of the signed-out session.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    }
                }).show();
    }
}

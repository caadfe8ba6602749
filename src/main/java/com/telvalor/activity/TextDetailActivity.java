/*
 * Displays the "content" intent extra full screen. When the string is Base64 it is decoded and
 * shown as an image inside the TextView; otherwise it is shown as text. Tapping the view closes
 * the screen.
 */
package com.telvalor.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

/**
 * 描述：文本详情界面
 */

public class TextDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);//这句一定要在setContentView()之前执行
        if (getSupportActionBar() != null)
            getSupportActionBar().hide();
        if (getActionBar() != null)
            getActionBar().hide();
        // Hides the status bar so the content fills the whole screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_text_detail);

        String workAdvice = getIntent().getStringExtra("content");

        TextView contentTv = (TextView) findViewById(R.id.contentTv);
        if(Sys.isNotNull(workAdvice)){
            try {
                // Base64 input is decoded to bytes, turned into a bitmap and appended as an image
                // span, so the TextView shows a picture instead of text.
                if(MyUtil.isBase64(workAdvice)) {
                    byte[] decode = EncodeUtils.base64Decode(workAdvice);
                    contentTv.setText(new SpanUtils().appendImage(ImageUtils.bytes2Bitmap(decode)).create());
                }else{
                    contentTv.setText(workAdvice);
                }
            }catch (Exception e){
            }
        }else{
            // This placeholder is shown when Sys.isNotNull rejects the extra.
            contentTv.setText("未发表意见");
        }
        contentTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}

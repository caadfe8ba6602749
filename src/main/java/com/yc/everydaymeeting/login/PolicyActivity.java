/*
 * Shows a bundled HTML policy page in a WebView with exit and confirm buttons. Confirming on a
 * first run opens GuideActivity; a run counts as first when the isFirstIn flag in the
 * wc_preferences file is set or absent. Both buttons close this screen.
 */
package com.yc.everydaymeeting.login;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.webkit.WebView;

import com.telvalor.base.BaseAppCompatActivity;
import com.yc.everydaymeeting.R;

public class PolicyActivity extends BaseAppCompatActivity {
    
    /**
     * Refreshed from preferences on each confirm click, so its initial value is not read before
     * then.
     */
    boolean isFirstIn = false;
    
    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_web);
    }
    
    @Override
    public void initView() {
        
        setToolbarTitle("用户协议与隐私政策");
        WebView webView = (WebView) findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("file:///android_asset/zc.html");
        findViewById(R.id.sb_exit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // On a first run goGuide starts the guide and finishes this screen itself; otherwise the
        // finish below just closes the screen with no further navigation.
        findViewById(R.id.sb_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences preferences = getSharedPreferences("wc_preferences", MODE_PRIVATE);
                isFirstIn = preferences.getBoolean("isFirstIn", true);
                if (isFirstIn) {
                    goGuide();
                }
                finish();

            }
        });
        // Callers that pass the int extra type equal to 1 hide the view with id layout; a missing
        // extra defaults to 0 and leaves it shown.
        if(getIntent().getIntExtra("type",0)==1){
            findViewById(R.id.layout).setVisibility(View.GONE);
        }
    }
    private void goGuide() {
        Intent intent = new Intent(this, GuideActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.new_dync_in_from_right, R.anim.new_dync_out_to_left);
        finish();

    }
    @Override
    public void initPresenter() {
        
    }
}

/*
 * Hosts a JsBridge web view that loads the URL from the launching intent and exchanges JSON with
 * the page. setWebView installs a default handler and registers submitFromWeb. It then sends the
 * page the current user's name and the intent's id as matterId. When the page calls submitFromWeb,
 * its data goes back to the caller as the "data" extra with result code 1005, and the activity
 * finishes.
 */
package com.telvalor.activity.publish;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import butterknife.BindView;

import com.dallavex.bean.EventCenter;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.base.BaseEventBusActivity;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.login.LoginInformation;

public class BridgeWebViewActivity extends BaseEventBusActivity {


    @BindView(R.id.web_bridgeWebView)
    BridgeWebView mWebView;

    /**
     * Taken from the intent's "id" extra and sent to the page as matterId.
     */
    private String id;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_bridge_web_view);

    }

    @Override
    public void initView() {
        setToolbarTitle(getIntent().getStringExtra("title"));
        id = getIntent().getStringExtra("id");
        setWebView();

    }

    @Override
    public void initPresenter() {

    }

    private void setWebView() {
        // DefaultHandler receives page messages that name no registered handler.
        mWebView.setDefaultHandler(new DefaultHandler());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                openFileChooser(uploadMsg);
            }


            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
                openFileChooser(uploadMsg);
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg) {

            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                return true;


            }
        });


        mWebView.loadUrl(getIntent().getStringExtra("url"));

        // This is the page's way back to native code; the caller gets the page's string unchanged
        // under "data".
        mWebView.registerHandler("submitFromWeb", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                Intent intent = new Intent();
                intent.putExtra("data", data);
                setResult(1005, intent);
                finish();
            }
        });

        // Built by string concatenation; for example, user u1 and id 42 give
        // {"userName":"u1","matterId":"42"}.
        String sendData = "{\"userName\":\"" + LoginInformation.getInstance().getUser().getUserName() + "\",\"matterId\":\"" + id + "\"}";
        mWebView.send(sendData, new CallBackFunction() {
            @Override
            public void onCallBack(String data) {

                Log.e(BaseAppCompatActivity.TAG, "来自web的回传数据：" + data);
            }
        });
    }

    @Override
    public boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }
}

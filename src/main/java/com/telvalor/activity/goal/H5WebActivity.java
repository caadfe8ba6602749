package com.telvalor.activity.goal;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.liaoinstan.springview.widget.SpringView;
import com.telvalor.activity.umeeting.MeetingBarCodeActivity;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.base.Setting;
import com.telvalor.bean.ShareEntity;
import com.yc.everydaymeeting.DemoHelper;
import com.yc.everydaymeeting.MyApplication;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.SysUserModel;
import com.yc.everydaymeeting.utils.Sys;

/**
 * 网页：显示调用方传入的url（extra "url"）与标题（extra "title"），
 * 站内的相对地址拼上服务器地址和登录用户参数；带分享内容（extra "shareEntity"）时可分享
 */
public class H5WebActivity extends BaseAppCompatActivity {
    @BindView(R.id.ccwebview)
    WebView webview;
    @BindView(R.id.springview)
    SpringView springview;
    @BindView(R.id.mFrameLayout)
    FrameLayout mFrameLayout;

    private String url;
    private ShareEntity shareEntity;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_h5_web);
    }

    @Override
    public void initView() {
        String title = Sys.isCheckNull(getIntent().getStringExtra("title"));
        setToolbarTitle(title);
        shareEntity = (ShareEntity) getIntent().getSerializableExtra("shareEntity");
        WebSettings settings = webview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                super.onReceivedTitle(view, pageTitle);
                if (Sys.isNull(getIntent().getStringExtra("title")) && Sys.isNotNull(pageTitle)) {
                    setToolbarTitle(pageTitle);
                }
            }
        });
        url = buildUrl(getIntent().getStringExtra("url"), title, getIntent().getStringExtra("meetId"));
        webview.loadUrl(url);
    }

    /**
     * 完整地址按原样打开（其中的%s依次填入用户名、空串（密码不放进地址）、组织id）；
     * 相对地址拼上服务器地址，并带上登录用户、标题（classify）和会议id
     */
    public static String buildUrl(String url, String title, String meetId) {
        if (url == null) {
            url = "";
        }
        boolean loggedIn = DemoHelper.getInstance().isLoggedIn();
        SysUserModel user = loggedIn ? LoginInformation.getInstance().getUser() : null;
        if (url.startsWith("http://") || url.startsWith("https://")) {
            if (user != null && url.contains("%s")) {
                try {
                    url = String.format(url, user.getUserName(), "", Setting.getMyAppSpWithCompany());
                } catch (Exception e) {
                }
            }
            return url;
        }
        if (url.startsWith("file:///")) {
            return url;
        }
        StringBuilder sb = new StringBuilder();
        if (user != null) {
            String token = MyApplication.getInstance().getSP().getString(MyApplication.token, "");
            sb.append("userId=").append(enc(user.getId()))
                    .append("&userName=").append(enc(user.getUserName()))
                    .append("&companyId=").append(enc(Setting.getMyAppSpWithCompany()))
                    .append("&token=").append(enc(token));
        }
        if (Sys.isNotNull(title)) {
            sb.append(sb.length() > 0 ? "&" : "").append("classify=").append(enc(title));
        }
        if (Sys.isNotNull(meetId)) {
            sb.append(sb.length() > 0 ? "&" : "").append("id=").append(enc(meetId));
            if (user != null) {
                sb.append("&nickName=").append(enc(user.getNickName()));
            }
        }
        String fullUrl = MyURL.kBaseURL + url.replace(MyURL.kBaseURL, "");
        if (sb.length() > 0) {
            fullUrl += (fullUrl.contains("?") ? "&" : "?") + sb.toString();
        }
        return fullUrl;
    }

    private static String enc(Object value) {
        try {
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return String.valueOf(value);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.toolbar_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.refresh:
                webview.reload();
                return true;
            case R.id.copy:
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setPrimaryClip(ClipData.newPlainText(null, Sys.isCheckNull(webview.getUrl())));
                showToast("已复制链接");
                return true;
            case R.id.action_share:
                if (shareEntity != null) {
                    shareMethod(shareEntity);
                } else {
                    showToast("该页面不能分享");
                }
                return true;
            case R.id.action_code:
                if (shareEntity != null) {
                    Intent intent = new Intent(this, MeetingBarCodeActivity.class);
                    intent.putExtra("barcode", shareEntity.getBarcode()).putExtra("url", url).putExtra("logo", shareEntity.getIcon());
                    intent.putExtra("title", shareEntity.getTitle());
                    intent.putExtra("shareEntity", shareEntity);
                    startActivity(intent);
                } else {
                    showToast("该页面没有二维码");
                }
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webview.canGoBack()) {
            webview.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        webview.destroy();
        super.onDestroy();
    }

    @Override
    public void initPresenter() {

    }
}

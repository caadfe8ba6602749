/*
 * Shows a web page inside a fragment: newInstance packs a url and a type into the arguments, and
 * initView reads them back when setting up the WebView. The WebView is injected from
 * R.id.ccwebview, which must exist in fragment_h5_web, the layout returned by getLayoutRes.
 */
package com.telvalor.activity.fragment;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.telvalor.activity.goal.H5WebActivity;
import com.telvalor.base.BaseUinFragment;
import com.yc.everydaymeeting.R;

/**
 * 嵌在页面里的网页：打开参数url指向的站内页面，type作为分类（classify）传给页面
 */
public class H5WebFragment extends BaseUinFragment {
    @BindView(R.id.ccwebview)
    WebView webview;

    /**
     * Use this factory rather than the constructor; initView calls getArguments() without a null
     * check and needs the "url" and "type" keys set here.
     */
    public static H5WebFragment newInstance(String type, String url) {
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putString("url", url);
        H5WebFragment fragment = new H5WebFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView() {
        // JavaScript and DOM storage are switched on before the first load so the page starts with
        // them.
        WebSettings settings = webview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the requested url in the same view and returning true keeps every link
                // inside this WebView rather than handing it to another app.
                view.loadUrl(url);
                return true;
            }
        });
        // The loaded address comes from H5WebActivity.buildUrl, fed with the stored url, the
        // stored type and null as the third argument.
        webview.loadUrl(H5WebActivity.buildUrl(getArguments().getString("url"), getArguments().getString("type"), null));
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_h5_web;
    }
}

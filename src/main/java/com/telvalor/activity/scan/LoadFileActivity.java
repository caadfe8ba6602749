/*
 * Shows a document whose address arrives in the intent's "URL" extra inside a WebView. A PDF link
 * is first downloaded on a worker thread by download(). Back on the UI thread, the saved path is
 * handed to the pdf.js viewer page in assets. Any other link is wrapped as the src parameter of an
 * online document viewer page and loaded directly. The AndroidtoJs bridge lets page script close
 * the screen.
 */
package com.telvalor.activity.scan;

import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import butterknife.BindView;

import com.telvalor.base.BaseAppCompatActivity;
import com.yc.everydaymeeting.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public class LoadFileActivity extends BaseAppCompatActivity {
    @BindView(R.id.vb_vebview)
    WebView webView;
    private String urls;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_load_file);
    }

    @Override
    public void initView() {
        setToolbarTitle("在线阅读");
        // The "URL" extra is required, because a null value fails at the endsWith check. Only an
        // all-lower or all-upper ".pdf" suffix takes the download path, so a link ending in ".Pdf"
        // goes to the online viewer.
        urls = getIntent().getStringExtra("URL");
        String url = "";
        if (urls.endsWith(".pdf") || urls.endsWith(".PDF")) {
            url = urls;
            WebSettings settings = webView.getSettings();
//启用支持javascript
            settings.setSavePassword(false);
            settings.setJavaScriptEnabled(true);
            settings.setAllowFileAccessFromFileURLs(true);
            settings.setAllowUniversalAccessFromFileURLs(false);
            settings.setUseWideViewPort(true);
            settings.setLoadWithOverviewMode(true);
            settings.setBuiltInZoomControls(true);
            settings.setDisplayZoomControls(false);
            // Injects AndroidtoJs into page script as window.android, so a page can call
            // android.back() to close this activity.
            webView.addJavascriptInterface(new AndroidtoJs(), "android");
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Loads each followed link in this same WebView and returns true, so no link
                    // is handed to another app.
                    view.loadUrl(url);
                    return true;
                }
            });
            webView.setWebChromeClient(new WebChromeClient());
            // 下载pdf文件后用assets中的pdf.js打开
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // 这里访问你的的pdf文件了
                    final String url = download();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // download() returns null for any failure; the user then sees a toast
                            // and the screen closes.
                            if (url == null) {
                                Toast.makeText(LoadFileActivity.this, "下载失败", Toast.LENGTH_SHORT).show();
                                finish();
                                return;
                            }
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                // The local path is appended unencoded as the viewer's file
                                // parameter. Below KitKat nothing is loaded.
                                webView.loadUrl("file:///android_asset/pdfjs/web/viewer.html?file=" + url);
                            }
                        }
                    });
                }
            }).start();
            // Returning here skips the settings and client below, which serve only the online
            // viewer path.
            return;
        } else {
            // Uri.encode escapes ':', '/', '?' and '&', so a link with its own query stays a
            // single src value.
            url = "https://view.officeapps.live.com/op/view.aspx?src=" + Uri.encode(urls);
        }

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return false;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
        });
        webView.loadUrl(url);
    }

    @Override
    public void initPresenter() {

    }

    /**
     * Streams the body behind urls in 1 KB chunks into the fixed file MyDownLoad/invoice.pdf on
     * external storage and returns that path. Any earlier copy is deleted first, so each PDF
     * replaces the last one. Any exception from connecting, creating the file or copying is
     * printed and turns into null.
     */
    private String download() {

        try {
            URL url = new URL(urls);
            URLConnection conn = url.openConnection();
            InputStream is = conn.getInputStream();

            int contentLength = conn.getContentLength();

            String sdcard = Environment.getExternalStorageDirectory() + "/MyDownLoad/";
            File path = new File(sdcard);

            if (!path.exists()) {
                path.mkdir();
            }
            String fname = "invoice.pdf";
            File file = new File(sdcard + fname);
            if (file.exists()) {
                file.delete();
            }
            String filePath = sdcard + fname;
            byte[] buffer = new byte[1024];
            int len = 0;
            OutputStream os = null;
            try {
                os = new FileOutputStream(filePath);
                while ((len = is.read(buffer)) != -1) {
                    os.write(buffer, 0, len);
                }
            } finally {
                if (os != null) {
                    os.close();
                }
                is.close();
            }

            return filePath;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public class AndroidtoJs {

        @JavascriptInterface
        public void back() {
            LoadFileActivity.this.finish();
        }
    }
}

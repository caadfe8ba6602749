/*
 * Shows the store's profile page as HTML. initPresenter calls getStoreData, which posts the saved
 * store id, and the success callback passes the store's h5StoreData fragment to loadUI.
 * getHtmlData wraps that fragment in a full page that limits image width and adds a top margin,
 * and the WebView renders it with no base URL. A layout listener re-measures the WebView 300 ms
 * after every layout pass.
 */
package com.telvalor.activity.marketing.sale;

import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.telvalor.base.BaseUinCacheFragment;
import com.telvalor.base.Setting;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.UinStore;
import com.telvalor.presenter.DialogCallback;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;

public class StoreInfoFragment extends BaseUinCacheFragment {


    @BindView(R.id.webview)
    WebView mWebView;

    @Override
    public void initView() {

        // 获取设置对象，进行属性配置
        mWebView.getSettings().setJavaScriptEnabled(true);
        // With a default WebViewClient set, links the page follows load inside this WebView
        // instead of leaving the app.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        mWebView.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null);
        // The listener is never removed, so a delayed re-measure is queued after every layout
        // pass, not just the first one.
        mWebView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (mWebView != null)
                    mWebView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // A size of 0 with UNSPECIFIED lets the WebView measure itself at its
                            // content's natural size in both directions.
                            int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0,
                                    View.MeasureSpec.UNSPECIFIED);
                            int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0,
                                    View.MeasureSpec.UNSPECIFIED);
                            // Checked again because the field can change during the 300 ms delay.
                            if (mWebView != null)
                                mWebView.measure(widthMeasureSpec, heightMeasureSpec);
                        }
                    }, 300);
            }
        });
    }

    private void getStoreData() {
        // Cancels any earlier store request still pending under this fragment's tag.
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
        PostRequest<LzyResponse<UinStore>> request = OkGo.<LzyResponse<UinStore>>post(MyURL.kBaseURL + "shop/getStoreByStoreId.do")
                .params("id", Setting.getMyAppSpWithStoreId())
                .tag(this);
        request.execute(new DialogCallback<LzyResponse<UinStore>>(getContext()) {
            @Override
            public void onSuccess(Response<LzyResponse<UinStore>> response) {
                UinStore model = response.body().model;
                loadUI(model);
            }

            @Override
            public void onError(Response<LzyResponse<UinStore>> response) {
                super.onError(response);
            }
        });
    }

    private void loadUI(UinStore model) {
        // The store's HTML fragment becomes the body of the page built by getHtmlData.
        String h5StoreData = model.getH5StoreData();
        // With a null base URL, relative links and image paths in the fragment have nothing to
        // resolve against.
        mWebView.loadDataWithBaseURL(null, getHtmlData(h5StoreData), "text/html", "utf-8", null);
    }


    @Override
    public void initPresenter() {
        getStoreData();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_store_info;
    }

    /**
     * 将字符串转换成Html格式数据
     */
    private String getHtmlData(String bodyHTML) {
        // Images shrink to the view's width and keep their aspect ratio. For example, a 1200 px
        // image in a 360 px view shows 360 px wide. The body starts 1 cm from the top with no
        // other margin or padding.
        String head = "<html><head><style>img{max-width: 100%;!important; width:auto; height: auto;}</style></head><body style='margin:0;margin-top: 1cm;padding:0'>";
        String foot = "</body></html>";
        return head + bodyHTML + foot;
    }
}

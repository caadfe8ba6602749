/*
 * Builds a service detail screen: a scroll view with four stacked sections (`one`, `two`, the web
 * view, `four`), an image banner, a strip of tag labels, sample evaluation rows, a non-scrolling
 * list and a tab strip that jumps between sections. `initView` fills all content with fixed sample
 * data, then registers two global-layout callbacks. One fixes the tag and evaluation heights and
 * hands the section offsets to `IdeaScrollView`. The other keeps `pLayout` clear of the bottom
 * bar. Section offsets are sums of `getMeasureHeight` values, and `onClick` recomputes them the
 * same way, so both paths agree on where each section starts.
 */
package com.telvalor.activity.marketing.sale;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.dallavex.bean.EventCenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.easemob.chatuidemo.widget.FlowLayout;
import com.telvalor.activity.view.scrollview.IdeaScrollView;
import com.telvalor.adapter.StoreAttentionAdapter;
import com.telvalor.base.BaseEventBusActivity;
import com.telvalor.widget.MyRecyclerView;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.model.UinCompany;
import com.yc.everydaymeeting.utils.MyUtil;

import java.util.ArrayList;
import java.util.List;

import qiu.niorgai.StatusBarCompat;

/**
 * Serves as its own banner adapter and delegate, so `fillBannerItem` and `onBannerItemClick`
 * receive the banner's callbacks.
 */
public class ServiceDetailActivity extends BaseEventBusActivity implements
        BGABanner.Adapter<ImageView, String>,
        BGABanner.Delegate<ImageView, String> {
    /**
     * First section; its measured height is where the second section starts.
     */
    @BindView(R.id.one)
    LinearLayout one;
    @BindView(R.id.two)
    LinearLayout two;
    /**
     * The web view sits under id `three` and is the third section; its height moves the start of
     * `four`.
     */
    @BindView(R.id.three)
    WebView mWebView;
    @BindView(R.id.four)
    LinearLayout four;
    @BindView(R.id.ideaScrollView)
    IdeaScrollView ideaScrollView;
    /**
     * Tab strip whose children 1 to count-2 are the section tabs read by `setTextColor`.
     */
    @BindView(R.id.l_layout)
    LinearLayout lLayout;
    @BindView(R.id.banner)
    BGABanner mBanner;
    @BindView(R.id.layout_bottom)
    LinearLayout layoutBottom;
    @BindView(R.id.p_layout)
    LinearLayout pLayout;
    @BindView(R.id.addLayout)
    FlowLayout addLayout;
    @BindView(R.id.append_evaluate)
    LinearLayout appendEvaluate;
    @BindView(R.id.layout_service)
    LinearLayout layoutService;
    @BindView(R.id.layout_pj)
    LinearLayout layoutPj;
    @BindView(R.id.layout_xq)
    LinearLayout layoutXq;
    @BindView(R.id.layout_dz)
    LinearLayout layoutDz;
    @BindView(R.id.lv)
    MyRecyclerView lv;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    /**
     * Written as false, then true, around the tab highlight update triggered by the scroll view.
     */
    private boolean isNeedScrollTo = true;

    @Override
    public void initContentView() {
        // Passes the layout to the base activity, which owns the toolbar that `initView` hides.
        baseSetContentView(R.layout.activity_service_detail);
    }

    @Override
    public void initView() {
        // The page shows its own back button (`iv_back`) in place of the base toolbar.
        getToolbar().setVisibility(View.GONE);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(com.allen.library.R.color.white));
        // Holds ten tag labels, indexed 0 to 9 by the loop below; the loop bound must not exceed
        // this array's length.
        String[] ss = new String[]{"严谨认真", "专业水平高", "支付准时", "有创意", "沟通顺畅", "严谨认真", "专业水平高", "支付准时", "有创意", "沟通顺畅"};
        for (int i = 0; i < 10; i++) {
            // Passing `addLayout` as parent with attach false lets the inflater apply the tag
            // layout's own layout params before `addView` places it at index i.
            TextView tagTv = (TextView) LayoutInflater.from(this).
                    inflate(R.layout.evaluate_text, addLayout, false);
            tagTv.setText(ss[i]);
            addLayout.addView(tagTv, i);
        }
        for (int i = 0; i < 3; i++) {
            LinearLayout evaluateItem = (LinearLayout) LayoutInflater.from(this).
                    inflate(R.layout.item_evaluate, null);
            appendEvaluate.addView(evaluateItem);
        }
        // Highlights tab 0 (child 1 of `lLayout`) before any scroll has happened.
        setTextColor(0);
        // Adapter and delegate are set before `loadBannerData` supplies the URLs, so the banner
        // can fill each page as soon as data arrives.
        mBanner.setAdapter(this);
        mBanner.setDelegate(this);
        loadBannerData();
        setWebView();
        setMyRecyclerView();
        // Must run after the content is added, because it sizes `pLayout` from the bottom bar's
        // height after the next layout pass.
        getHeight();

    }

    private void setMyRecyclerView() {
        // Turning off vertical scrolling stops the list from scrolling on its own, so it lays out
        // every row and moves with the outer scroll view.
        LinearLayoutManager ll = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        lv.setLayoutManager(ll);
        // Six references to the same `UinCompany` object, so all six rows show identical keywords.
        List<UinCompany> list = new ArrayList<>();
        UinCompany temp = new UinCompany();
        temp.setKeywords("皇冠,企业,服务周到");
        list.add(temp);
        list.add(temp);
        list.add(temp);
        list.add(temp);
        list.add(temp);
        list.add(temp);
        StoreAttentionAdapter adapter = new StoreAttentionAdapter(list);
        //设置加载动画
        adapter.openLoadAnimation();
        lv.setAdapter(adapter);
        adapter.setEnableLoadMore(false);
        //设置空布局
        adapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.base_empty_view, (ViewGroup) lv.getParent(), false));
        lv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping any row opens another instance of this same screen.
                Intent intent = new Intent(getContext(), ServiceDetailActivity.class);
                startActivity(intent);
            }
        });
    }

    private void setWebView() {
        // Consumes move events so the web view does not scroll its own content; taps and other
        // actions fall through to the web view.
        mWebView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    return true;
                }
                return false;
            }
        });

        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                // Calls a page-side `App.resize` function with the body's height once a page
                // finishes.
                mWebView.loadUrl("javascript:App.resize(document.body.getBoundingClientRect().height)");
                super.onPageFinished(view, url);

            }
        });

        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        mWebView.setWebChromeClient(new WebChromeClient());
        // Replaces the client set just above, so only this client's callbacks are active.
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //重写此方法表明点击网页里面的链接还是在当前的webView里跳转，不跳到浏览器那边
                mWebView.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                mWebView.loadUrl("javascript:App.resize(document.body.getBoundingClientRect().height)");
                super.onPageFinished(view, url);
            }
        });

        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.loadUrl("https://baidu.com");
        // Fires after every layout pass and is never removed, so the section offsets are rebuilt
        // each time the tree lays out again.
        mWebView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (mWebView != null) {
                    // The 200 ms delay lets pending layout settle so the heights read below
                    // reflect the filled content.
                    mWebView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Setting the tag area's height to its current laid-out pixel value
                            // matters for `getMeasureHeight`, which measures with UNSPECIFIED
                            // specs. With an exact value here, that later measurement keeps this
                            // height and does not recompute it freely.
                            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) addLayout.getLayoutParams();
                            layoutParams.height = addLayout.getHeight();
                            addLayout.setLayoutParams(layoutParams);
                            //用于获取评价的高度
                            LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) appendEvaluate.getLayoutParams();
                            layoutParams1.height = appendEvaluate.getHeight();
                            appendEvaluate.setLayoutParams(layoutParams1);
                            // Start offset of each section. Example: if `one` measures 400, `two`
                            // 600 and the web view 1200, the list is [0, 400, 1000, 2200], the
                            // same targets `onClick` scrolls to.
                            ArrayList<Integer> arrayList = new ArrayList<>();
                            arrayList.add(0);
                            arrayList.add(getMeasureHeight(one));
                            arrayList.add(getMeasureHeight(one) + getMeasureHeight(two));
                            arrayList.add(getMeasureHeight(one) + getMeasureHeight(two) + getMeasureHeight(mWebView));
                            ideaScrollView.setArrayDistance(arrayList);
                            ideaScrollView.setOnScrollChangedColorListener(new IdeaScrollView.OnScrollChangedColorListener() {
                                @Override
                                public void onChanged(float percentage) {

                                }

                                @Override
                                public void onChangedFirstColor(float percentage) {

                                }

                                @Override
                                public void onChangedSecondColor(float percentage) {

                                }
                            });
                            ideaScrollView.setOnSelectedIndicateChangedListener(new IdeaScrollView.OnSelectedIndicateChangedListener() {
                                @Override
                                public void onSelectedChanged(int current) {
                                    // The scroll view reports which section index is now current,
                                    // and the matching tab is highlighted.
                                    isNeedScrollTo = false;
                                    setTextColor(current);
                                    isNeedScrollTo = true;
                                }
                            });
                        }
                    }, 200);

                }
            }
        });
    }


    /**
     * Child i of `lLayout` stands for section i-1, so the first and last children are skipped.
     * Each tab is a `LinearLayout` with a `TextView` at index 0 and an underline view at index 1.
     * Example: with 6 children, i runs 1 to 4, and current 2 colors child 3 and greys children 1,
     * 2 and 4.
     */
    private void setTextColor(final int current) {
        for (int i = 1; i <= lLayout.getChildCount() - 2; i++) {
            LinearLayout childAt = (LinearLayout) lLayout.getChildAt(i);
            if (i == current + 1) {
                TextView textView = (TextView) childAt.getChildAt(0);
                View view = childAt.getChildAt(1);
                textView.setTextColor(getResources().getColor(R.color.tab_underline_selected_top));
                view.setBackgroundColor(getResources().getColor(R.color.tab_underline_selected_top));

            } else {
                TextView textView = (TextView) childAt.getChildAt(0);
                View view = childAt.getChildAt(1);
                textView.setTextColor(getResources().getColor(R.color.contentGray));
                view.setBackgroundColor(getResources().getColor(R.color.list_devider_color));
            }
        }
    }


    /**
     * Measures with no width or height limit and returns the view's natural height, whatever space
     * it was laid out in. This remeasures the view as a side effect.
     */
    public int getMeasureHeight(View view) {
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(w, h);
        return view.getMeasuredHeight();

    }

    /**
     * Maps a fraction 0 to 1 onto alpha 0 to 255 over a fixed RGB, truncating: 0.5 gives alpha
     * 127. Fractions outside 0 to 1 give alpha values outside that range.
     */
    public int getAlphaColor(float percentage) {
        return Color.argb((int) (255 * percentage), 9, 193, 244);
    }

    public int getLayerAlphaColor(float percentage) {
        return Color.argb((int) (255 * percentage), 9, 193, 244);
    }

    public int getRadioCheckedAlphaColor(float percentage) {
        return Color.argb((int) (255 * percentage), 68, 68, 68);
    }

    public int getRadioAlphaColor(float percentage) {
        return Color.argb((int) (255 * percentage), 255, 255, 255);
    }

    @Override
    public void onBannerItemClick(BGABanner banner, ImageView itemView, String model, int position) {

    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    public boolean isBindEventBusHere() {
        return false;
    }

    /**
     * 设置头视图的数据
     */
    @Override
    public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
        // Loads the URL held in `model` into the page's image view.
        MyUtil.loadImageDymic(model, itemView, 9);
    }

    private void loadBannerData() {
        List<String> list = new ArrayList<String>();
        list.add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1524560403110&di=0d612c33e28a0e638d59a16cc9d9c986&imgtype=0&src=http%3A%2F%2Fpic116.nipic.com%2Ffile%2F20161203%2F2173471_211422857397_2.jpg");
        list.add("http://img3.imgtn.bdimg.com/it/u=2057661912,2068452945&fm=27&gp=0.jpg");
        list.add("http://img2.imgtn.bdimg.com/it/u=1538661472,1294666084&fm=11&gp=0.jpg");
        list.add("http://img0.imgtn.bdimg.com/it/u=1500074525,3394744583&fm=27&gp=0.jpg");
        // Four image URLs and an empty tip list, so the banner shows no captions.
        mBanner.setData(list, new ArrayList<String>());
    }

    private void getHeight() {

        // Waits for layout so `layoutBottom` has a measured height. The listener stays registered
        // and repeats after each layout pass.
        layoutBottom.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                layoutBottom.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        int measureHeight = layoutBottom.getMeasuredHeight();
                        // The cast requires `pLayout`'s parent to be a `RelativeLayout`. The
                        // bottom margin equal to the bar's height keeps the content from running
                        // under the bar.
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) pLayout.getLayoutParams();
                        layoutParams.bottomMargin = measureHeight;
                        pLayout.setLayoutParams(layoutParams);
                    }
                }, 300);

            }
        });
    }

    @Override
    @OnClick({R.id.layout_service, R.id.layout_pj, R.id.layout_xq, R.id.layout_dz, R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_pj:
                // Scroll targets match the offset list built in `setWebView`: tab `layout_pj` goes
                // to the start of `two`, `layout_xq` to the web view and `layout_dz` to `four`.
                ideaScrollView.smoothScrollTo(0, getMeasureHeight(one));
                break;
            case R.id.layout_service:
                ideaScrollView.smoothScrollTo(0, 0);
                break;
            case R.id.layout_xq:
                ideaScrollView.smoothScrollTo(0, getMeasureHeight(one) + getMeasureHeight(two));
                break;
            case R.id.layout_dz:
                ideaScrollView.smoothScrollTo(0, getMeasureHeight(one) + getMeasureHeight(two) + getMeasureHeight(mWebView));
                break;
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

}

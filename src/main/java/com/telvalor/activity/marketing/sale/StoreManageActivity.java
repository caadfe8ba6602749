/*
 * Hosts a store's page, made of a header with the logo, name, address and labels, four tabs (home,
 * all services, cases and store info), and a bottom bar of contact actions. initView chooses the
 * layout from the saved store id. An id of "0" shows only tvShowStore, hides the store header and
 * bottom bar, and loads nothing. Any other id fetches the store through getStoreData. The fetched
 * UinStore is kept in model, and the click handler does nothing until model is set. initEvents
 * must run after initTab, because it registers on the mTabHost that initTab assigns.
 */
package com.telvalor.activity.marketing.sale;

import android.content.Intent;
import android.support.v4.app.FragmentTabHost;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallavex.bean.EventCenter;
import com.blankj.utilcode.util.PhoneUtils;
import com.easemob.chatuidemo.widget.FlowLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.tencent.imsdk.TIMConversationType;
import com.telvalor.activity.im.ui.ChatActivity;
import com.telvalor.activity.login.LoginActivity;
import com.telvalor.activity.view.FlingScrollDetailsLayout;
import com.telvalor.activity.view.Tab;
import com.telvalor.base.BaseEventBusActivity;
import com.telvalor.base.Setting;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.UinStore;
import com.telvalor.presenter.DialogCallback;
import com.yc.everydaymeeting.DemoHelper;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.utils.MyUtil;

import java.util.ArrayList;

public class StoreManageActivity extends BaseEventBusActivity {

    @BindView(R.id.logo)
    ImageView logo;
    @BindView(R.id.tv_haopin)
    TextView tvHaopin;
    @BindView(R.id.tv_z_price)
    TextView tvZPrice;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tradeLayout)
    FlowLayout tradeLayout;
    @BindView(R.id.layout_bottom)
    LinearLayout layoutBottom;
    @BindView(R.id.buyBtn)
    LinearLayout buyBtn;
    @BindView(R.id.content)
    FrameLayout content;
    @BindView(R.id.tablayout)
    FragmentTabHost tablayout;
    @BindView(R.id.flingScrollDetailsLayout)
    FlingScrollDetailsLayout flingScrollDetailsLayout;

    @BindView(R.id.layout_store)
    LinearLayout layoutStore;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.focusBtn)
    LinearLayout focusBtn;
    @BindView(R.id.tv_showStore)
    TextView tvShowStore;
    /**
     * Set only by a successful getStoreData. It stays null for store id "0", so every click is
     * then ignored.
     */
    private UinStore model;

    @Override
    public boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_store_manage);
    }

    @Override
    public void initView() {
        if ("0".equals(Setting.getMyAppSpWithStoreId())) {
            tvShowStore.setVisibility(View.VISIBLE);
            layoutStore.setVisibility(View.GONE);
            layoutBottom.setVisibility(View.GONE);
        } else {
            tvShowStore.setVisibility(View.GONE);
            layoutStore.setVisibility(View.VISIBLE);
            layoutBottom.setVisibility(View.VISIBLE);
            getStoreData();
        }

        // Must come before initEvents, which attaches its listener to the mTabHost assigned here.
        initTab();
        initEvents();
        getHeight();
    }

    private void getStoreData() {
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
        PostRequest<LzyResponse<UinStore>> request = OkGo.<LzyResponse<UinStore>>post(MyURL.kBaseURL + "shop/getStoreByStoreId.do")
                .params("id", Setting.getMyAppSpWithStoreId())
                .tag(this);
        request.execute(new DialogCallback<LzyResponse<UinStore>>(getContext()) {
            @Override
            public void onSuccess(Response<LzyResponse<UinStore>> response) {
                // Kept so the click handler can read the store's user name and phone number.
                model = response.body().model;
                loadUI(model);
            }

            @Override
            public void onError(Response<LzyResponse<UinStore>> response) {
                super.onError(response);
            }
        });
    }

    private void loadUI(UinStore model) {
        // Null fields fall back to empty strings, so image loading, the labels and the toolbar
        // title never receive null.
        MyUtil.loadImageDymic(model.getLogo() != null ? model.getLogo() : "", logo, 9);
        tvName.setText(model.getStoreName() != null ? model.getStoreName() : "");
        tvAddress.setText(model.getAddress() != null ? model.getAddress() : "");
        setToolbarTitle(model.getStoreName() != null ? model.getStoreName() : "");

        // The label is a comma-separated string, and each part becomes one chip. For example,
        // "a,b" gives two chips, an empty string gives one empty chip, and null gives none.
        String[] split = model.getLabel() != null ? model.getLabel().split(",") : new String[0];
        for (int i = 0; i < split.length; i++) {
            // Inflated against tradeLayout to get its layout params but not attached yet; addView
            // attaches it. Each call adds more chips without clearing the old ones.
            LinearLayout v = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.adapter_store_list_item, tradeLayout, false);
            TextView tvLabel = (TextView) v.findViewById(R.id.second_title);
            tvLabel.setText(split[i]);
            tradeLayout.addView(v);
        }


        // These three figures are fixed strings and do not come from model.
        tvZPrice.setText("96.2万元");
        tvCount.setText("611笔");
        tvHaopin.setText("99.87%");
    }

    /**
     * Sets the detail area's bottom margin to the bottom bar's measured height so the bar does not
     * cover it. For example, a 120 px bar gives bottomMargin = 120. The listener stays registered,
     * so this repeats 300 ms after every layout pass.
     */
    private void getHeight() {
        layoutBottom.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                layoutBottom.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        int layoutHeight = layoutBottom.getMeasuredHeight();
                        // The cast requires the detail layout's parent to be a LinearLayout.
                        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) flingScrollDetailsLayout.getLayoutParams();
                        lp.bottomMargin = layoutHeight;
                        flingScrollDetailsLayout.setLayoutParams(lp);
                    }
                }, 300);
            }
        });
    }

    private LayoutInflater mInflater;
    /**
     * Holds the tabs in the order they are added to the host, with home at index 0.
     */
    private ArrayList<Tab> mTabs = new ArrayList<>(5);

    /**
     * The same view as the bound tablayout field, looked up again in initTab.
     */
    FragmentTabHost mTabHost;

    private void initTab() {
        Tab mHome = new Tab(R.drawable.selector_home, R.string.home, StoreHomeFragment.class, getContext());
        Tab mAllService = new Tab(R.drawable.selector_all_service, R.string.all_service, AllServiceFragment.class, getContext());
        Tab mOkService = new Tab(R.drawable.selector_ok, R.string.ok_service, StroreCaseFragment.class, getContext());
        Tab mStoreInfo = new Tab(R.drawable.selector_store_data, R.string.store_data, StoreInfoFragment.class, getContext());

        mTabs.add(mHome);
        mTabs.add(mAllService);
        mTabs.add(mOkService);
        mTabs.add(mStoreInfo);


        mTabHost = (FragmentTabHost) findViewById(R.id.tablayout);
        // Tab fragments are swapped into the content container through the support fragment
        // manager.
        mTabHost.setup(this, getSupportFragmentManager(), R.id.content);

        mInflater = LayoutInflater.from(this);
        for (Tab tab : mTabs) {
            // The tab's text, turned into a string, serves as its tag. initEvents matches the
            // changed tab by the same string, so two tabs with equal text would both be checked.
            TabHost.TabSpec tabSpec = mTabHost.newTabSpec(tab.getText() + "");
            tabSpec.setIndicator(tab.buildView(tab));
            mTabHost.addTab(tabSpec, tab.getFragment(), null);
        }
        // Only the home tab starts checked, and all four tabs are set explicitly.
        mTabHost.setCurrentTab(0);
        mTabs.get(0).setChecked(true);
        mTabs.get(1).setChecked(false);
        mTabs.get(2).setChecked(false);
        mTabs.get(3).setChecked(false);
    }

    private void initEvents() {
        mTabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String tabId) {
                // Checks the tab whose tag string equals tabId and unchecks every other tab.
                for (int i = 0; i < mTabs.size(); i++) {
                    Tab tab = mTabs.get(i);
                    if (tabId.equals(tab.getText() + "")) {
                        tab.setChecked(true);
                    } else {
                        tab.setChecked(false);
                    }
                }
            }
        });
    }

    @Override
    public void initPresenter() {

    }

    /**
     * For onlineChatBtn, opens a one-to-one chat with the store's user name when logged in, or the
     * login screen otherwise. telBtn dials the store's phone number. focusBtn and buyBtn do
     * nothing past the null check.
     */
    @OnClick({R.id.focusBtn, R.id.onlineChatBtn, R.id.telBtn, R.id.buyBtn})
    public void onViewClicked(View view) {
        // No store has loaded yet, or the store id was "0", so there is no user name or phone
        // number to act on.
        if (model == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.focusBtn:
                break;
            case R.id.onlineChatBtn:
                if (DemoHelper.getInstance().isLoggedIn())
                    ChatActivity.navToChat(this, model.getUserName(), TIMConversationType.C2C);
                else
                    startActivity(new Intent(this, LoginActivity.class));
                break;
            case R.id.telBtn:
                PhoneUtils.dial(model.getTel());
                break;
        }
    }
}

/*
 * Lists the organizations the current user has joined, and either hands a tapped one back to the
 * caller or opens its member screen. initView reads the selection flag and any earlier selection
 * from the intent, then attaches an adapter over an initially empty list. initPresenter waits the
 * inherited delayMillis, then getDatas posts to user/myJoinCompanys.do and replaces the adapter's
 * data from the network or, if the request fails, from the cache. Toolbar menu items open the join
 * or create screens.
 */
package com.telvalor.activity.company;

import android.content.Intent;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.telvalor.activity.find.FindCompanyActivity;
import com.telvalor.adapter.MyCompanyListAdapter;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.bean.LzyResponse;
import com.telvalor.presenter.DialogCallback;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.UinCompany;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyCompanyListAcitivity extends BaseAppCompatActivity implements Toolbar.OnMenuItemClickListener {
    @BindView(R.id.lv)
    RecyclerView lv;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.bodyLayout)
    RelativeLayout bodyLayout;

    private List<UinCompany> controls;
    private MyCompanyListAdapter adapter;
    /**
     * When true, a tap ends the screen with result code 1001 and a "list" extra holding only the
     * tapped company. When false, a tap opens TeamMgrMemberActivity.
     */
    private boolean isSeleted;
    private ArrayList<UinCompany> mSeletedList;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.fragment_l_page);
    }

    @Override
    public void initView() {
        setToolbarTitle("我的组织");
        getToolbar().setOnMenuItemClickListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        lv.setLayoutManager(manager);
        isSeleted = getIntent().getBooleanExtra("isSeleted", false);
        mSeletedList = new ArrayList<>();
        try {
            // If the extra is absent, this assigns null over the empty list. The empty list
            // survives only when the cast throws, because the catch ignores the error.
            mSeletedList = (ArrayList<UinCompany>) getIntent().getSerializableExtra("list");

        } catch (Exception e) {

        }

        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light,
                android.R.color.holo_orange_light, android.R.color.holo_green_light);
        controls = new ArrayList<>();
        initAdapter();
    }

    private void initAdapter() {
        // The adapter is built over controls, which stays empty until getDatas calls setNewData.
        adapter = new MyCompanyListAdapter(controls, isSeleted);
        adapter.openLoadAnimation();
        lv.setAdapter(adapter);
        lv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter quickAdapter, View view, int position) {

                if (isSeleted) {
                    // A fresh list on every tap, so whatever selection came in through the intent
                    // is dropped and exactly one company is returned.
                    mSeletedList = new ArrayList<>();
                    mSeletedList.add(adapter.getItem(position));
                    Intent intent = new Intent();
                    intent.putExtra("list", mSeletedList);
                    setResult(1001, intent);
                    finish();
                } else {
                    Intent intent = new Intent(getContext(), TeamMgrMemberActivity.class);
                    // The cast picks the Serializable overload of putExtra, so UinCompany
                    // instances must be Serializable or this tap throws.
                    intent.putExtra("entity", (Serializable) adapter.getItem(position));
                    baseStartActivity(intent);
                }

            }
        });

    }


    @Override
    public void initPresenter() {
        // Loading is posted on the main thread after delayMillis instead of running at once.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getDatas();
            }
        }, delayMillis);
    }

    private void getDatas() {
        // Sends page "-1", type 3, an empty companyName, and the current user id as both dutyId
        // and userId. The cache key includes that id, so each user has their own cached list.
        OkGo.<LzyResponse<UinCompany>>post(MyURL.kBaseURL + "user/myJoinCompanys.do")
                .params("page", "-1")
                .params("dutyId", LoginInformation.getInstance().getUser().getId())
                .params("userId", LoginInformation.getInstance().getUser().getId())
                .params("type", 3)
                .params("companyName", "")
                .cacheKey("user/myJoinCompanys.do" + LoginInformation.getInstance().getUser().getId())
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .execute(new DialogCallback<LzyResponse<UinCompany>>(this) {
                    @Override
                    public void onSuccess(Response<LzyResponse<UinCompany>> response) {
                        //接口成功返回数据
                        List<UinCompany> company = response.body().list;
                        // Replaces the whole list, so repeated loads do not add duplicates.
                        adapter.setNewData(company);
                        swipeLayout.setRefreshing(false);
                        adapter.setEnableLoadMore(true);
                    }

                    @Override
                    public void onCacheSuccess(final Response<LzyResponse<UinCompany>> response) {
                        super.onCacheSuccess(response);
                        // Sends cached data through the same path as a network result, so the list
                        // and the refresh indicator are updated the same way.
                        onSuccess(response);
                    }

                });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.center_menu, menu);
        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Returns true for the two handled items and false for any other id. The join screen is
        // opened with "isJoin" set to true.
        int id = item.getItemId();
        switch (id) {
            case R.id.action_join:
                Intent intent = new Intent(this, FindCompanyActivity.class);
                intent.putExtra("isJoin", true);
                startActivity(intent);
                return true;
            case R.id.action_create:
                //组织
                startActivity(new Intent(this, CreateCompanyActivity.class));
                return true;
            default:
        }
        return false;
    }
}

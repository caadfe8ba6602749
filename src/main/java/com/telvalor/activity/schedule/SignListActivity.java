/*
 * Shows one user's attendance sign records for a day in a pull-to-refresh list, with a like button
 * and a photo preview on each row. Every refresh waits 200 ms and then posts the user name, month,
 * day and group id from the Intent; the first load also goes through onRefresh from initPresenter.
 * The response replaces the adapter's data, and a cached copy is shown only on the very first
 * load. Tapping like posts to a second endpoint and then updates that row's counts in place.
 */
package com.telvalor.activity.schedule;

import android.os.Handler;
import android.util.Log;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.telvalor.activity.view.custominputview.MyPickUtils;
import com.telvalor.adapter.SignListAdapter;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.UinCheckWorkSign;
import com.telvalor.presenter.JsonCallback;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.SysUserModel;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;
import java.util.List;

/**
 * 考勤列表
 */
public class SignListActivity extends BaseAppCompatActivity implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.lv)
    RecyclerView lv;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.bodyLayout)
    RelativeLayout bodyLayout;
    private SignListAdapter adapter;
    private int PAGE_SIZE = 0;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_sign_list);
    }

    @Override
    public void initView() {
        setToolbarTitle(getIntent().getStringExtra("nickName") + "的考勤记录");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        lv.setLayoutManager(layoutManager);
        // A pull-down gesture calls onRefresh on this activity, which reloads the whole list.
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        initAdapter();
        uinCheckWorkSignList = new ArrayList<>();
    }

    private void initAdapter() {
        adapter = new SignListAdapter(uinCheckWorkSignList);
        lv.setAdapter(adapter);
        // The parent is passed only to supply layout params. With attachToRoot false the view
        // stays unattached, so the adapter can place it and show it while it holds no items.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.base_empty_view, (ViewGroup) lv.getParent(), false);
        adapter.setEmptyView(view);
        // Routes taps on a row's child views by view id. Taps on the row itself do nothing.
        lv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                switch (view.getId()) {
                    case R.id.iv_like:
                        clickLike(position);
                        break;
                    case R.id.picBtn:
                        // Any exception while opening the preview is logged, and the screen
                        // stays unchanged.
                        try {
                            UinCheckWorkSign uinCheckWorkSign = SignListActivity.this.adapter.getItem(position);
                            String picture = uinCheckWorkSign.getPicture();
                            // Only a picture that passes Sys.isNotNull opens the preview.
                            // Otherwise a toast reports that there is no sign-in picture.
                            if (Sys.isNotNull(picture)) {
                                MyPickUtils.photoPreviewWrapper(getContext(), picture);
                            } else {
                                MyUtil.showToast("无打卡图片");
                            }
                        } catch (Exception e) {
                            Log.e("SignListActivity", "picture preview failed", e);
                        }
                        break;
                }
            }

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

    }

    private void getDatas() {
        // All four values come from the Intent that opened this screen. Note that day is sent
        // under the parameter name date.
        String month = getIntent().getStringExtra("month");
        String groupId = getIntent().getStringExtra("groupId");
        String day = getIntent().getStringExtra("day");
        String userName = getIntent().getStringExtra("userName");
        // The cache key is a fixed string followed by userName, groupId and day, in that order.
        // FIRST_CACHE_THEN_REQUEST hands any stored response to onCacheSuccess first, then sends
        // the request and hands the network result to onSuccess.
        OkGo.<LzyResponse<UinCheckWorkSign>>post(MyURL.kRestURL + "attendance/getDailyAttendanceDetail")
                .params("userName", userName)
                .params("month", month)
                .params("date", day)
                .params("groupId", groupId)
                .cacheKey("commandCheckWork/getMonthCheckSignList.do" + userName + groupId + day)
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .execute(new JsonCallback<LzyResponse<UinCheckWorkSign>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<UinCheckWorkSign>> response) {
                        // 这里的数据代表新的分页的数据
                        adapter.setNewData(response.body().list);
                        swipeLayout.setRefreshing(false);
                        //不执行更多
                        adapter.setEnableLoadMore(false);
                    }

                    @Override
                    public void onError(Response<LzyResponse<UinCheckWorkSign>> response) {
                        super.onError(response);
                        // The spinner is stopped on failure as well, or it would keep spinning
                        // until the next successful load.
                        swipeLayout.setRefreshing(false);
                    }

                    @Override
                    public void onCacheSuccess(Response<LzyResponse<UinCheckWorkSign>> response) {
                        super.onCacheSuccess(response);
                        // The cached response is passed through onSuccess, so it fills the list
                        // just like a network result would. Because isInitCache is never reset,
                        // later refreshes ignore the cache and wait for the network.
                        if (!isInitCache) {
                            onSuccess(response);
                            isInitCache = true;
                        }
                    }
                });
    }


    private void clickLike(int position) {
        SysUserModel user = LoginInformation.getInstance().getUser();
        // the adapter holds the loaded data; uinCheckWorkSignList is never filled
        final UinCheckWorkSign uinCheckWorkSign = adapter.getItem(position);
        // Sends the row's id and the logged-in user's name. tag(this) marks the request with this
        // activity so it can be cancelled by that tag.
        OkGo.<LzyResponse<Object>>post(MyURL.kBaseURL + "commandCheckWork/favourCheckWorkUser.do")
                .params("signId", uinCheckWorkSign.getId())
                .params("userName", user.getUserName())
                .tag(this)
                .execute(new JsonCallback<LzyResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<Object>> response) {
                        MyUtil.showToast(response.body().resultInfo);
                        // The row is changed locally instead of being reloaded: isFavour becomes
                        // "1" and the count rises by one, for example from 3 to 4. The whole list
                        // is then redrawn.
                        uinCheckWorkSign.setIsFavour("1");
                        int favourCount = uinCheckWorkSign.getFavourCount();
                        uinCheckWorkSign.setFavourCount(favourCount + 1);
                        adapter.notifyDataSetChanged();
                    }
                });

    }

    @Override
    public void initPresenter() {
        onRefresh();
    }

    private List<UinCheckWorkSign> uinCheckWorkSignList;

    @Override
    public void onLoadMoreRequested() {

    }

    private long delayMillis = 200;

    @Override
    public void onRefresh() {
        PAGE_SIZE = 0;
        // new Handler() binds to the calling thread's Looper, so getDatas runs on the thread that
        // called onRefresh.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getDatas();
            }
        }, delayMillis);
    }

    /**
     * Becomes true once the first cached response has been shown, and stays true for the life of
     * this activity.
     */
    private boolean isInitCache = false;
    private int mCurrentCounter = 0;

}

/*
 * Shows a paged, pull-to-refresh list of MeetingResult entries for the logged-in user, fetched
 * from order/appoinmentPersoanl.do with a type value chosen from a popup menu. initView wires the
 * RecyclerView, swipe layout, adapter and popup, and initPresenter then loads page 1. PAGE_SIZE
 * holds the next page number to request. It is reset to 1 on first load, on refresh and on a menu
 * choice, and getDatas advances it after each accepted response. Page 1 replaces the adapter data
 * and later pages are appended. Tapping a child view of an item opens a one-to-one chat with that
 * entry's user, or the login screen when no one is logged in.
 */
package com.telvalor.activity.contact;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.tencent.imsdk.TIMConversationType;
import com.telvalor.activity.im.ui.ChatActivity;
import com.telvalor.activity.login.LoginActivity;
import com.telvalor.activity.main.base.BaseFragment;
import com.telvalor.activity.view.popup.MeetingMenuPopup;
import com.telvalor.adapter.AppoinmentPersoanlAdapter;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.MeetingResult;
import com.telvalor.presenter.JsonCallback;
import com.yc.everydaymeeting.DemoHelper;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;
import java.util.List;

public class AppoinmentPersoanlFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    Unbinder unbinder;
    @BindView(R.id.tv_choice)
    TextView tvChoice;
    @BindView(R.id.lv)
    RecyclerView lv;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    private AppoinmentPersoanlAdapter adapter;
    /**
     * Item count of the last accepted response; onLoadMoreRequested compares it with 10 to decide
     * whether another page is fetched.
     */
    private int mCurrentCounter;

    private List<MeetingResult> list = new ArrayList<>();
    /**
     * Despite its name, this is the next page number to request, starting at 1. Because it is
     * static, every instance of this fragment shares it.
     */
    private static int PAGE_SIZE = 1;
    /**
     * Wait in milliseconds before a refresh or load-more request is sent.
     */
    private long delayMillis = 500;
    private MeetingMenuPopup mMenuPopup;
    /**
     * Sent as the "type" request parameter and set from the popup item's name.
     */
    private int type = 0;// 0==购买次数 1==时间

    public static AppoinmentPersoanlFragment newInstance() {
        Bundle args = new Bundle();
        AppoinmentPersoanlFragment fragment = new AppoinmentPersoanlFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        lv.setLayoutManager(manager);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light,
                android.R.color.holo_orange_light, android.R.color.holo_green_light);
        // Recreated before initAdapter runs, which hands this instance to the adapter as its
        // initial data.
        list = new ArrayList<>();
        initAdapter();

        mMenuPopup = new MeetingMenuPopup(getActivity());
        mMenuPopup.setOnListPopupItemClickListener(new MeetingMenuPopup.OnListPopupItemClickListener() {
            @Override
            public void onItemClick(String name) {
                tvChoice.setText(name);
                mMenuPopup.dismiss();
                // A name other than the two labels leaves type unchanged, but the list is still
                // reloaded from page 1.
                switch (name) {
                    case "购买次数":
                        type = 0;
                        break;
                    case "时间":
                        type = 1;
                        break;
                }
                // Going back to page 1 makes the next response replace the list instead of being
                // appended.
                PAGE_SIZE = 1;
                getDatas();
            }
        });
    }

    @Override
    public void initPresenter() {
        PAGE_SIZE = 1;
        getDatas();
    }

    private void getDatas() {
        PostRequest req = OkGo.<LzyResponse<MeetingResult>>post(MyURL.kBaseURL +
                "order/appoinmentPersoanl.do").params("userName",
                LoginInformation.getInstance().getUser().getUserName()).
                params("currentUserName",
                        LoginInformation.getInstance().getUser().getUserName()).
                params("type", type).
                params("page", PAGE_SIZE);
        // Captured so onSuccess can tell whether PAGE_SIZE moved on while the request was in
        // flight. For example, page 3 is requested and then a refresh sets PAGE_SIZE to 1, so the
        // page-3 response is dropped.
        final int requestedPage = PAGE_SIZE;
        req.execute(new JsonCallback<LzyResponse<MeetingResult>>() {
            @Override
            public void onSuccess(Response<LzyResponse<MeetingResult>> response) {
                // A reload or later request has moved the page counter on; this response is outdated.
                if (requestedPage != PAGE_SIZE) {
                    return;
                }
                // Any exception here is swallowed before PAGE_SIZE++ runs, so the same page is
                // requested again next time. onFinish still clears the spinners.
                try {
                    // the previous page may still be the adapter's backing list, so it is replaced, not cleared
                    list = response.body().list;

                    // Page 1 replaces the adapter data and turns load-more back on, which
                    // loadMoreEnd may have switched off. Later pages close the pending load-more
                    // first and then append.
                    if (PAGE_SIZE == 1) {
                        adapter.setNewData(list);
                        swipeLayout.setRefreshing(false);
                        adapter.setEnableLoadMore(true);
                    } else {
                        adapter.loadMoreComplete();
                        adapter.addData(list);
                    }

                    mCurrentCounter = response.body().list.size();
                    // Advances only after a successful response. For example, once page 1 is
                    // shown, PAGE_SIZE becomes 2, which the next load-more requests.
                    PAGE_SIZE++;
                    Log.i("xgx_meeting_time", "endUi" + Sys.getCtime2());
                } catch (Exception e) {

                }

            }

            // OkGo calls this after success or failure, so the load-more footer and the refresh
            // spinner are always cleared.
            @Override
            public void onFinish() {
                super.onFinish();
                adapter.loadMoreComplete();
                swipeLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Builds the adapter on the current list and registers this fragment as the load-more listener
     * for lv.
     */
    private void initAdapter() {
        adapter = new AppoinmentPersoanlAdapter(list);
        adapter.openLoadAnimation();

        lv.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this, lv);
        lv.addOnItemTouchListener(new OnItemClickListener() {


            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }

            // Only clicks on child views of an item open a chat, and the chat goes to the entry's
            // userName.
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                MeetingResult model = (MeetingResult) adapter.getItem(position);
                if (DemoHelper.getInstance().isLoggedIn()) {
                    ChatActivity.navToChat(getContext(), model.userName, TIMConversationType.C2C);
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }

            }
        });
    }

    /**
     * Resets to page 1 at once and fetches after delayMillis, so the response replaces all rows.
     */
    @Override
    public void onRefresh() {
        PAGE_SIZE = 1;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getDatas();
            }
        }, delayMillis);
    }

    /**
     * Pull-to-refresh is disabled while the decision runs. If the last page held fewer than 10
     * items (for example 7), load-more is ended with loadMoreEnd(true). With 10 or more, the next
     * page is fetched after delayMillis.
     */
    @Override
    public void onLoadMoreRequested() {
        swipeLayout.setEnabled(false);
        lv.post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (mCurrentCounter < 10) {
                        adapter.loadMoreEnd(true);
                    } else {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                getDatas();
                            }
                        }, delayMillis);
                    }
                } catch (Exception e) {
                    adapter.loadMoreFail();
                }

                // Re-enabled as soon as the decision is made, before any delayed fetch actually
                // runs.
                swipeLayout.setEnabled(true);
            }
        });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_appoinment_persoanl;
    }

    /**
     * Opens the type menu anchored to tvChoice; a choice there reloads from page 1.
     */
    @OnClick(R.id.tv_choice)
    public void onViewClicked() {
        mMenuPopup.showPopupWindow(tvChoice);
    }
}

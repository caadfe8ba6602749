/*
 * Shows a paged, pull-to-refresh list of UinHigher entries that the server returns for the
 * logged-in user, and lets the user open, create or delete entries. initPresenter calls getDatas
 * for the first page. getDatas records the page it asks for and sends the GET. A successful
 * response goes to refreshList, which either replaces or appends the rows and then advances
 * PAGE_SIZE. Pull-to-refresh resets to page 1 before a delayed fetch, and load-more fetches the
 * next page only when the last page held at least 10 items. Deleting posts the entry's id and
 * removes the row only after the server reports success.
 */
package com.telvalor.activity.company;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.telvalor.activity.view.EmojiEditText;
import com.telvalor.adapter.BigCafeSettingAdapter;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.base.Setting;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.UinHigher;
import com.telvalor.bean.UinServiceAccount;
import com.telvalor.presenter.DialogCallback;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.SysUserModel;
import com.yc.everydaymeeting.utils.MyUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 
 * @title  大咖号设置
 */

public class BigCafeSettingActivity extends BaseAppCompatActivity implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {

    private LinearLayoutManager layoutManager;
    @BindView(com.necer.ncalendar.R.id.query)
    EditText query;
    @BindView(com.necer.ncalendar.R.id.search_clear)
    ImageButton searchClear;
    @BindView(R.id.lv)
    RecyclerView lv;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    /**
     * Despite the name, this is a page counter rather than a size: the page the next request asks
     * for. Only refreshList advances it.
     */
    private int PAGE_SIZE = 1;
    /**
     * Page sent with the most recent request. A result for page 1 replaces the list; any later
     * page is appended.
     */
    private int requestedPage = 1;
    /**
     * Delay in milliseconds before each refresh or load-more fetch starts.
     */
    private int delayMillis = 500;
    /**
     * Number of items in the most recently received page only, not the total; onLoadMoreRequested
     * treats fewer than 10 as the end of the data.
     */
    private int mCurrentCounter;
    @BindView(R.id.circleEt)
    EmojiEditText circleEt;
    @BindView(R.id.sendIv)
    ImageView sendIv;
    @BindView(R.id.editTextBodyLl)
    LinearLayout editTextBodyLl;
    /**
     * Handed to the adapter in initAdapter, but getDatas later reassigns it to each response's
     * list, so afterwards it holds only the latest page rather than every row shown.
     */
    private List<UinHigher> list;
    private BigCafeSettingAdapter adapter;
    private View notLoadingView;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_big_cafe_setting);
    }

    @Override
    public void initView() {
        setToolbarTitle("大咖号设置");
        fabButtonGroup.setVisibility(View.VISIBLE);
        layoutManager = new LinearLayoutManager(this);
        lv.setLayoutManager(layoutManager);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        list = new ArrayList<>();
        initAdapter();
        // Child clicks are handled per view id: the row body opens the edit screen, and the swipe
        // delete button asks for confirmation.
        lv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                final UinHigher item = BigCafeSettingActivity.this.adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.list_itease_layout:
                        Intent intent = new Intent(getContext(), CreateBigCafeSettingActivity.class);
                        // Passes the tapped entry as the "entity" extra, so
                        // CreateBigCafeSettingActivity opens with that entry instead of blank, as
                        // it does from the FAB.
                        intent.putExtra("entity", (Serializable) BigCafeSettingActivity.this.adapter.getItem(position));
                        startActivity(intent);
                        break;
                    case R.id.tv_item_bgaswipe_delete:
                        // Users without the company role may delete only entries whose userId
                        // equals their own user name; anyone else gets a toast and no request is
                        // sent. Users with the company role skip this check.
                        if (!Setting.getMyAppSpWithCompanyRole()) {
                            if (!item.getUserId().equals(LoginInformation.getInstance().getUser().getUserName())) {
                                MyUtil.showToast("你没有权限删除");
                                return;
                            }
                        }
                        AlertDialog.Builder builder1 = new AlertDialog.Builder(getContext());
                        builder1.setTitle("请注意");
                        builder1.setMessage("删除大咖【" + item.getName() + "】后会导致其他功能使用。你确定要删除吗？");
                        builder1.setPositiveButton("确定", (dialog, which) -> {
                            dialog.dismiss();
                            // Closes the swiped row before the request is sent, so its delete
                            // button is not left open while the dialog callback runs.
                            BigCafeSettingActivity.this.adapter.closeOpenedSwipeItemLayoutWithAnim();
                            OkGo.<LzyResponse<UinServiceAccount>>post(MyURL.kBaseURL + "service/deleteServiceAccount.do")
                                    .params("accountId", item.getId().intValue())
                                    .execute(new DialogCallback<LzyResponse<UinServiceAccount>>(BigCafeSettingActivity.this) {
                                        @Override
                                        public void onSuccess(Response<LzyResponse<UinServiceAccount>> response) {
                                            // Removes the row at the position captured when the
                                            // delete button was tapped, and only once the server
                                            // reports success; the toast shows the server's
                                            // resultInfo text.
                                            BigCafeSettingActivity.this.adapter.remove(position);
                                            MyUtil.showToast(response.body().resultInfo);
                                        }
                                    });
                        });
                        builder1.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder1.show();
                        break;
                }
            }
        });
        // Any drag closes an opened swipe row, so at most the row being interacted with shows its
        // delete button.
        lv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (RecyclerView.SCROLL_STATE_DRAGGING == newState) {
                    adapter.closeOpenedSwipeItemLayoutWithAnim();
                }
            }
        });
        // Opens the same screen as a row click, but without an "entity" extra.
        fabButtonGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent1 = new Intent(BigCafeSettingActivity.this,CreateBigCafeSettingActivity.class);
                startActivity(intent1);
            }
        });
    }

    /**
     * The adapter is given the same list object, and the load-more listener is bound to lv so the
     * adapter calls onLoadMoreRequested when the list is scrolled to its end.
     */
    private void initAdapter() {
        adapter = new BigCafeSettingAdapter(list);
        adapter.openLoadAnimation();
        lv.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this, lv);
    }


    @Override
    public void initPresenter() {
        // First load asks for page 1, because PAGE_SIZE starts at 1, so refreshList replaces the
        // data.
        getDatas();
    }

    @Override
    public void onRefresh() {
        // The counter is reset before the delay, so the fetch asks for page 1 and refreshList
        // replaces the list. For example, after pages 1 to 3 have loaded PAGE_SIZE is 4, and a
        // pull sets it back to 1.
        PAGE_SIZE = 1;
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                getDatas();
            }
        }, delayMillis);
    }

    private void getDatas() {
        SysUserModel userModel = LoginInformation.getInstance().getUser();
        // The page is snapshotted here so that refreshList and onError can tell a first-page load
        // from a load-more, even if PAGE_SIZE changes before the response arrives.
        requestedPage = PAGE_SIZE;
        OkGo.<LzyResponse<UinHigher>>get(MyURL.kBaseURL + "uinHigher/getUinHighers.do")
                .params("userId", userModel.getId()).params("page", PAGE_SIZE).execute(new DialogCallback<LzyResponse<UinHigher>>(getContext()) {
            @Override
            public void onSuccess(Response<LzyResponse<UinHigher>> response) {
                list = response.body().list;
                refreshList(list);
            }

            @Override
            public void onError(Response<LzyResponse<UinHigher>> response) {
                super.onError(response);
                swipeLayout.setRefreshing(false);
                // Only a request for a later page has a load-more footer waiting, so only that
                // case is marked failed. A failed page-1 request just stops the spinner. PAGE_SIZE
                // is not advanced, so a retry asks for the same page.
                if (requestedPage > 1) {
                    adapter.loadMoreFail();
                }
                MyUtil.showToast(response.getException().getMessage());
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is disabled while load-more decides what to do. The runnable turns it
        // back on at its end, which is before any delayed fetch has completed.
        swipeLayout.setEnabled(false);
        lv.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // For example, if the last page returned 7 items, the footer shows the end of
                    // the data. If it returned 10, page PAGE_SIZE is fetched after delayMillis.
                    // Before any response arrives the counter is 0, so the list counts as ended.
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
                swipeLayout.setEnabled(true);
            }
        });
    }

    /**
     * 刷新list
     *
     * @param bjhList
     */
    public void refreshList(List<UinHigher> bjhList) {
        try {

            // A page-1 result replaces the data, stops the refresh spinner and re-enables
            // load-more, which an earlier loadMoreEnd may have turned off. A later page first
            // closes the loading footer and then appends.
            if (requestedPage == 1) {
                adapter.setNewData(bjhList);
                swipeLayout.setRefreshing(false);
                adapter.setEnableLoadMore(true);
            } else {
                adapter.loadMoreComplete();
                adapter.addData(bjhList);
            }
            mCurrentCounter = bjhList.size();
            // The next page is derived from the page that was requested, not from the current
            // counter: a successful response for page 2 sets PAGE_SIZE to 3.
            PAGE_SIZE = requestedPage + 1;
        } catch (Exception e) {
        }
    }

}

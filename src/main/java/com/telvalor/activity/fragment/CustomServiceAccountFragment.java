/*
 * Shows a paged, swipeable list of service accounts with pull-to-refresh, load-more, create, edit
 * and delete. A list load resets PAGE_SIZE to 1 and calls getDatas after a 500 ms delay; getDatas
 * passes that page number and this fragment to the presenter. Results come back through
 * refreshList, which either replaces the rows (page 1) or appends them, records the batch size and
 * advances the page. onLoadMoreRequested reads that batch size to decide whether another page
 * exists. A "com.telvalor.refresh_customservice_account" broadcast reloads from page 1.
 */
package com.telvalor.activity.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.telvalor.activity.customservice.CreateCustomServiceAccountActivity;
import com.telvalor.activity.view.BadgeFloatingActionButton;
import com.telvalor.activity.view.ICommentView;
import com.telvalor.adapter.CustomServiceAccountAdapter;
import com.telvalor.base.BaseUinFragment;
import com.telvalor.base.Setting;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.UinServiceAccount;
import com.telvalor.presenter.DialogCallback;
import com.telvalor.presenter.impl.AttendancePresenterImpl;
import com.telvalor.presenter.interfaces.IAttendancePresenter;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.utils.MyUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CustomServiceAccountFragment extends BaseUinFragment implements ICommentView<UinServiceAccount>, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    public static final String ARG_PAGE = "ARG_PAGE";
    public static final String Arg_TYPE = "Arg_TYPE";
    public static final String ARG_TITLE = "ARG_TITLE";
    private int type;
    private String mTitle;
    private LinearLayoutManager layoutManager;
    private CustomServiceAccountAdapter adapter;
    /**
     * Starting backing list for the adapter; setNewData on the first page swaps in the list that
     * the presenter delivered.
     */
    private ArrayList<UinServiceAccount> orders;
    /**
     * Page number sent with each request, not a row count: set back to 1 by every reload and
     * raised by one after each batch reaches refreshList.
     */
    private int PAGE_SIZE = 1;
    /**
     * Size of the most recent batch; onLoadMoreRequested treats fewer than 10 rows as the last
     * page.
     */
    private int mCurrentCounter;
    IAttendancePresenter presenter;
    private View notLoadingView;
    @BindView(R.id.bodyLayout)
    RelativeLayout bodyLayout;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.lv)
    RecyclerView lv;
    @BindView(R.id.fab_button_group)
    BadgeFloatingActionButton fabButtonGroup;
    Unbinder unbinder;
    /**
     * Every fetch waits this long after a refresh, a broadcast or a load-more request.
     */
    private int delayMillis = 500;

    /**
     * Puts the page, type and title into the arguments bundle; initView later reads the type and
     * title from it.
     */
    public static CustomServiceAccountFragment newInstance(int page, String title, int type) {
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        args.putInt(Arg_TYPE, type);
        args.putString(ARG_TITLE, title);
        CustomServiceAccountFragment fragment = new CustomServiceAccountFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void initView() {
        fabButtonGroup.setVisibility(View.VISIBLE);
        // The type is passed on as a string extra when the floating button opens the create
        // screen.
        type = getArguments().getInt(Arg_TYPE);
        mTitle = getArguments().getString(ARG_TITLE);
        //创建线性布局
        layoutManager = new LinearLayoutManager(getActivity());
        //给RecyclerView设置布局管理器
        lv.setLayoutManager(layoutManager);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light,
                android.R.color.holo_orange_light, android.R.color.holo_green_light);
        orders = new ArrayList<>();
        initAdapter();
        // Child-view taps on a row either delete the account behind the swipe menu or open it for
        // editing.
        lv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildClick(final BaseQuickAdapter adapter, View view, final int position) {
                super.onItemChildClick(adapter, view, position);
                final UinServiceAccount uinServiceAccount = CustomServiceAccountFragment.this.adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.tv_item_bgaswipe_delete://删除
                        //判断是否有删除权限 自己只能删除自己的  管理员可以删除所有的
                        if (!Setting.getMyAppSpWithCompanyRole() && !uinServiceAccount.getUserId().equals(LoginInformation.getInstance().getUser().getUserName())) {
                            MyUtil.showToast("你没有权限删除");
                            return;
                        }
                        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                        builder.setTitle("请注意");
                        builder.setMessage("删除U服【" + uinServiceAccount.getServiceName() + "】后会导致其他功能使用。你确定要删除吗？");
                        // On confirm, the swipe menu closes first, then accountId is posted to the
                        // delete endpoint; the row is removed only in onSuccess.
                        builder.setPositiveButton("确定", (dialog, which) -> {
                            dialog.dismiss();
                            CustomServiceAccountFragment.this.adapter.closeOpenedSwipeItemLayoutWithAnim();
                            ((PostRequest) OkGo.post(MyURL.kBaseURL + "service/deleteServiceAccount.do")
                                    .params("accountId", uinServiceAccount.getId())
                            ).execute(new DialogCallback<LzyResponse<UinServiceAccount>>(getActivity()) {
                                @Override
                                public void onSuccess(Response<LzyResponse<UinServiceAccount>> response) {
                                    // The row is looked up again by its account, since the list
                                    // may have changed meanwhile. If the request fails, the row
                                    // stays in the list.
                                    int index = CustomServiceAccountFragment.this.adapter.getData().indexOf(uinServiceAccount);
                                    if (index >= 0) {
                                        CustomServiceAccountFragment.this.adapter.remove(index);
                                    }
                                    MyUtil.showToast(response.body().resultInfo);
                                }
                            });

                        });
                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.show();
                        break;
                    case R.id.list_itease_layout:
                        // Tapping the row body opens the create screen with the tapped account as
                        // the "entity" extra, so that screen edits it.
                        Intent intent = new Intent(getContext(), CreateCustomServiceAccountActivity.class);
                        intent.putExtra("entity", (Serializable) CustomServiceAccountFragment.this.adapter.getItem(position));
                        startActivity(intent);
                        break;
                }
            }
        });
        lv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Any drag closes an open swipe menu, so no row is left showing its delete button
                // while it scrolls.
                if (RecyclerView.SCROLL_STATE_DRAGGING == newState) {
                    //这里尝试关闭浮动菜单
                    adapter.closeOpenedSwipeItemLayoutWithAnim();
                }
            }
        });

    }

    private void initAdapter() {
        // The presenter is created here, and every getDatas call relies on it.
        presenter = new AttendancePresenterImpl();
        adapter = new CustomServiceAccountAdapter(orders);

        adapter.openLoadAnimation();
        lv.setAdapter(adapter);
        // Binds load-more to this RecyclerView; the adapter calls onLoadMoreRequested when the
        // user scrolls near the end.
        adapter.setOnLoadMoreListener(this, lv);
    }

    @Override
    public void initPresenter() {
        // First load starts at page 1 after the delay, and the receiver is registered so other
        // screens can request a reload.
        PAGE_SIZE = 1;
        //延迟更新数据
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getDatas();
            }
        }, delayMillis);
        registerReceiver(new String[]{"com.telvalor.refresh_customservice_account"});
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
        // Only this action triggers a reload; it restarts from page 1 the same way a
        // pull-to-refresh does.
        if (intent.getAction().equals("com.telvalor.refresh_customservice_account")) {
            PAGE_SIZE = 1;
            //延迟更新数据
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    getDatas();
                }
            }, delayMillis);

        }
    }


    private void getDatas() {
        // Sends the current page number; when the results arrive, the PAGE_SIZE value at that time
        // chooses between replace and append.
        presenter.getCustomServiceAccount(PAGE_SIZE, CustomServiceAccountFragment.this);
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes the next refreshList call replace the whole list and stop the
        // refresh spinner.
        PAGE_SIZE = 1;
        //延迟更新数据
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getDatas();
            }
        }, delayMillis);
    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is disabled while the load-more decision runs and turned back on at the
        // end of the posted runnable, before the delayed fetch returns.
        swipeLayout.setEnabled(false);
        lv.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Example: if the last batch had 7 rows, the counter is 7 and the footer shows
                    // the end; if it had 10, page PAGE_SIZE is fetched after the delay.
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
                    // Only exceptions thrown inside this runnable reach here; a failed network
                    // call does not pass through it.
                    adapter.loadMoreFail();
                }
                swipeLayout.setEnabled(true);
            }
        });
    }

    @OnClick(R.id.fab_button_group)
    public void onFabClick() {
        Intent intent = new Intent(getContext(), CreateCustomServiceAccountActivity.class);
        // The int type goes out as a string because the extra is written as type + "".
        intent.putExtra("type", type + "");
        startActivity(intent);
    }

    @Override
    public void refreshList(List<UinServiceAccount> orders) {

        try {


            // Page 1 replaces the data, stops the spinner and turns load-more back on, since
            // loadMoreEnd may have switched it off; later pages end the load-more state and then
            // append.
            if (PAGE_SIZE == 1) {
                adapter.setNewData(orders);
                swipeLayout.setRefreshing(false);
                adapter.setEnableLoadMore(true);
            } else {
                adapter.loadMoreComplete();
                adapter.addData(orders);
            }
            // Example: page 1 returns 10 rows, so the counter becomes 10 and PAGE_SIZE becomes 2,
            // and the next load-more asks for page 2.
            mCurrentCounter = orders.size();
            PAGE_SIZE++;
        } catch (Exception e) {

        }

    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_page;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields to the inflated view; the Unbinder is kept so onDestroyView
        // can release them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}

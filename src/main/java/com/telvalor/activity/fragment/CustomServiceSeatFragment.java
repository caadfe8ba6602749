/*
 * Shows a paged list of service seats with pull-to-refresh, load-more, an empty view, create, edit
 * and admin-only delete. Every reload sets PAGE_SIZE to 1 and calls getDatas after a 500 ms delay.
 * getDatas sends that page number and this fragment to the presenter, and refreshList either
 * replaces or appends the rows, records the batch size and advances the page. onLoadMoreRequested
 * ends paging once a batch holds fewer than 10 rows. A "com.telvalor.refresh_customservice_seat"
 * broadcast triggers a reload from page 1.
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
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.telvalor.activity.customservice.CreateCustomServiceSeatActivity;
import com.telvalor.activity.view.BadgeFloatingActionButton;
import com.telvalor.activity.view.ICommentView;
import com.telvalor.adapter.CustomServiceSeatAdapter;
import com.telvalor.base.BaseUinFragment;
import com.telvalor.base.Setting;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.UinServiceAccount;
import com.telvalor.bean.UinServiceSeat;
import com.telvalor.presenter.DialogCallback;
import com.telvalor.presenter.impl.AttendancePresenterImpl;
import com.telvalor.presenter.interfaces.IAttendancePresenter;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.utils.MyUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CustomServiceSeatFragment extends BaseUinFragment implements ICommentView<UinServiceSeat>, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    public static final String ARG_PAGE = "ARG_PAGE";
    public static final String Arg_TYPE = "Arg_TYPE";
    public static final String ARG_TITLE = "ARG_TITLE";
    private int type;
    private String mTitle;
    private LinearLayoutManager layoutManager;
    private CustomServiceSeatAdapter adapter;
    /**
     * Starting backing list for the adapter; page 1 results replace it through setNewData.
     */
    private ArrayList<UinServiceSeat> orders;
    /**
     * Page number for the next request: 1 after any reload, raised by one after each delivered
     * batch.
     */
    private int PAGE_SIZE = 1;
    /**
     * Row count of the latest batch, which decides whether load-more fetches again.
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
    private int delayMillis = 500;

    public static CustomServiceSeatFragment newInstance(int page, String title, int type) {
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        args.putInt(Arg_TYPE, type);
        args.putString(ARG_TITLE, title);
        CustomServiceSeatFragment fragment = new CustomServiceSeatFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void initView() {
        fabButtonGroup.setVisibility(View.VISIBLE);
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
    }

    private void initAdapter() {
        presenter = new AttendancePresenterImpl();
        // The adapter also gets false and the activity as arguments.
        adapter = new CustomServiceSeatAdapter(orders, false, getActivity());
        adapter.openLoadAnimation();
        lv.setAdapter(adapter);
        //空布局
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.base_empty_view, (ViewGroup) lv.getParent(), false);
        adapter.setEmptyView(emptyView);
        adapter.setOnLoadMoreListener(this, lv);
        // Row child taps either delete the seat behind the swipe menu or open it for editing.
        lv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildClick(final BaseQuickAdapter adapter, View view, final int position) {
                super.onItemChildClick(adapter, view, position);
                final UinServiceSeat uinServiceSeat = CustomServiceSeatFragment.this.adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.tv_item_bgaswipe_delete://删除
                        //判断是否有删除权限 整个网络只能是管理员才能删除
                        if (!Setting.getMyAppSpWithCompanyRole()) {
                            MyUtil.showToast("你没有权限删除");
                            return;
                        }
                        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                        builder.setTitle("请注意");
                        builder.setMessage("删除坐席【" + uinServiceSeat.getSeatName() + "】后会导致U服无法使用。你确定要删除吗？");
                        // Confirming closes the swipe menu and posts seatId; the row is removed
                        // only after the request succeeds.
                        builder.setPositiveButton("确定", (dialog, which) -> {
                            dialog.dismiss();
                            CustomServiceSeatFragment.this.adapter.closeOpenedSwipeItemLayoutWithAnim();
                            ((PostRequest) OkGo.post(MyURL.kBaseURL + "service/deleteServiceMobileSeat.do")
                                    .params("seatId", uinServiceSeat.getId())
                            ).execute(new DialogCallback<LzyResponse<UinServiceAccount>>(getActivity()) {
                                @Override
                                public void onSuccess(Response<LzyResponse<UinServiceAccount>> response) {
                                    // Removes the row at the position captured when the delete
                                    // button was tapped.
                                    CustomServiceSeatFragment.this.adapter.remove(position);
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
                        // The tapped seat goes to the create screen as the "entity" extra, so that
                        // screen opens it for editing.
                        Intent intent = new Intent(getContext(), CreateCustomServiceSeatActivity.class);
                        intent.putExtra("entity", (Serializable) CustomServiceSeatFragment.this.adapter.getItem(position));
                        startActivity(intent);
                        break;
                }
            }
        });
        lv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Starting a drag closes an open swipe menu.
                if (RecyclerView.SCROLL_STATE_DRAGGING == newState) {
                    //这里尝试关闭浮动菜单
                    adapter.closeOpenedSwipeItemLayoutWithAnim();
                }
            }
        });

    }

    @Override
    public void initPresenter() {
        // Loads page 1 after the delay and registers for the seat refresh broadcast.
        PAGE_SIZE = 1;
        //延迟更新数据
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getDatas();
            }
        }, delayMillis);
        registerReceiver(new String[]{"com.telvalor.refresh_customservice_seat"});
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
        // This action reloads from page 1 the same way a pull-to-refresh does.
        if (intent.getAction().equals("com.telvalor.refresh_customservice_seat")) {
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
        // The PAGE_SIZE value when the results arrive decides whether refreshList replaces or
        // appends.
        presenter.getCustomServiceSeat(PAGE_SIZE, CustomServiceSeatFragment.this);
    }

    @Override
    public void onRefresh() {
        // With the page back at 1, the next result list replaces all rows and stops the spinner.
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
        // Refresh is blocked only until the posted runnable ends, not until the delayed fetch
        // returns.
        swipeLayout.setEnabled(false);
        lv.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Example: a last batch of 4 rows ends paging; a batch of 10 triggers a
                    // delayed fetch of page PAGE_SIZE.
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
                    // Marks the footer as failed only when this runnable throws.
                    adapter.loadMoreFail();
                }
                swipeLayout.setEnabled(true);
            }
        });
    }

    @OnClick(R.id.fab_button_group)
    public void onFabClick() {
        Intent intent = new Intent(getContext(), CreateCustomServiceSeatActivity.class);
        // The int type is sent as a string extra to the create screen.
        intent.putExtra("type", type + "");
        startActivity(intent);
    }

    @Override
    public void refreshList(List<UinServiceSeat> orders) {

        try {

            // Page 1 replaces the data, stops the spinner and turns load-more back on; later pages
            // finish the load-more state and append.
            if (PAGE_SIZE == 1) {
                adapter.setNewData(orders);
                swipeLayout.setRefreshing(false);
                adapter.setEnableLoadMore(true);
            } else {
                adapter.loadMoreComplete();
                adapter.addData(orders);
            }
            // Example: a second page of 6 rows sets the counter to 6 and PAGE_SIZE to 3, so the
            // next load-more ends the list.
            mCurrentCounter = orders.size();
            PAGE_SIZE++;
        } catch (Exception e) {

        }

    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_page;
    }

}

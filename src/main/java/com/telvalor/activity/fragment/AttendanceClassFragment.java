/*
 * Lists attendance shift classes as a paged list with pull-to-refresh, and lets the user open,
 * create or delete them. Loading is handed to the attendance presenter: getDatas asks it for page
 * PAGE_SIZE, and the presenter reports back through refreshList. refreshList replaces the rows for
 * page 1, appends them otherwise, records the page's row count and advances the counter. Refresh,
 * the refresh_attendance broadcast and initPresenter all reset the counter to 1 and reload after
 * 500 ms, while load-more keeps the counter and stops once a page has fewer than 10 rows. The
 * presenter and adapter are created in initView, so both must exist before getDatas runs.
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
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.telvalor.activity.attendance.CreateAttendanceActivity;
import com.telvalor.activity.view.BadgeFloatingActionButton;
import com.telvalor.activity.view.ICommentView;
import com.telvalor.adapter.AttendanceClassAdapter;
import com.telvalor.base.BaseUinFragment;
import com.telvalor.base.Setting;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.UinCheckWorkClass;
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

public class AttendanceClassFragment extends BaseUinFragment implements ICommentView<UinCheckWorkClass>, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.lv)
    RecyclerView lv;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.fab_button_group)
    BadgeFloatingActionButton fabButtonGroup;
    @BindView(R.id.bodyLayout)
    RelativeLayout bodyLayout;

    private String mTitle;
    private int type;
    /**
     * Holds the next page number to request, not a page size. Here it belongs to each instance and
     * starts at 1.
     */
    private int PAGE_SIZE = 1;
    private int delayMillis = 500;
    IAttendancePresenter presenter;
    private ArrayList<UinCheckWorkClass> orders;
    private AttendanceClassAdapter adapter;
    private LinearLayoutManager layoutManager;
    private View notLoadingView;
    /**
     * Row count of the last page delivered to refreshList; a value under 10 ends load-more.
     */
    private int mCurrentCounter;

    public static final String Arg_TYPE = "Arg_TYPE";

    public static final String ARG_TITLE = "ARG_TITLE";
    public static final String ARG_PAGE = "ARG_PAGE";

    /**
     * Stores page, type and title in the argument bundle; initView reads type and title back.
     */
    public static AttendanceClassFragment newInstance(int page, String title, int type) {

        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        args.putInt(Arg_TYPE, type);
        args.putString(ARG_TITLE, title);
        AttendanceClassFragment fragment = new AttendanceClassFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int getLayoutRes() {
        return R.layout.fragment_page;
    }

    @Override
    public void initView() {
        // Makes the layout's floating button visible; a tap on it is handled by onFabClick.
        fabButtonGroup.setVisibility(View.VISIBLE);
        // These literal keys equal Arg_TYPE and ARG_TITLE, so they must change together with those
        // constants.
        type = getArguments().getInt("Arg_TYPE");
        mTitle = getArguments().getString("ARG_TITLE");
        layoutManager = new LinearLayoutManager(getActivity());
        lv.setLayoutManager(layoutManager);
        swipeLayout.setOnRefreshListener(this);
        // 设置下拉刷新按钮的颜色，可添加多个
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        orders = new ArrayList<>();
        initAdapter();

    }

    private void initAdapter() {
        // Created here because every load goes through the presenter.
        presenter = new AttendancePresenterImpl();
        adapter = new AttendanceClassAdapter(orders, false, getActivity());
        adapter.openLoadAnimation();
        lv.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this, lv);
        lv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {


            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                // Closes any row that has been swiped open, so its menu does not stay open after
                // the action.
                AttendanceClassFragment.this.adapter.closeOpenedSwipeItemLayoutWithAnim();
                UinCheckWorkClass entity = AttendanceClassFragment.this.adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.list_itease_layout:
                        Intent intent = new Intent(getContext(), CreateAttendanceActivity.class);
                        // The cast requires UinCheckWorkClass to be Serializable, because the
                        // whole entity is passed under the entity extra.
                        intent.putExtra("entity", (Serializable) AttendanceClassFragment.this.adapter.getItem(position));
                        startActivity(intent);
                        break;

                    case R.id.tv_item_bgaswipe_delete:

                        // Deleting is allowed when Setting.getMyAppSpWithCompanyRole() returns
                        // true, or when the row's user name matches the signed-in user. For
                        // example, a class owned by another user, without that setting, only shows
                        // a toast.
                        if (!Setting.getMyAppSpWithCompanyRole() && !entity.getUserName().equals(LoginInformation.getInstance().getUser().getUserName())) {
                            MyUtil.showToast("你没有权限删除");
                            return;
                        }
                        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                        builder.setTitle("请注意");
                        builder.setMessage("删除考勤班次【" + entity.getClassName() + "】后会导致其他功能使用。你确定要删除吗？");
                        builder.setPositiveButton("确定", (dialog, which) -> {
                            dialog.dismiss();
                            AttendanceClassFragment.this.adapter.closeOpenedSwipeItemLayoutWithAnim();
                            // Deletion runs only after the user confirms, and the presenter
                            // receives this fragment as its view.
                            presenter.deleteAttendanceClass(entity.getId(), AttendanceClassFragment.this, true);

                        });
                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.show();

                        break;
                    default:
                        break;
                }
            }
        });
        lv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // State 1 is RecyclerView.SCROLL_STATE_DRAGGING, so rows that are open close as
                // soon as the user starts dragging the list.
                if (1 == newState) {
//Close all swipe opened items when swipeRecyclerView scrolls
                    AttendanceClassFragment.this.adapter.closeOpenedSwipeItemLayoutWithAnim();
                }
            }
        });

    }

    @Override
    public void initPresenter() {
        // The first load waits 500 ms before starting at page 1.
        PAGE_SIZE = 1;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getDatas();
            }
        }, delayMillis);

        // Subscribes to the refresh_attendance action, which handleReceiver answers with a reload
        // from page 1.
        registerReceiver(new String[]{"com.telvalor.refresh_attendance"});
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
        if (intent.getAction().equals("com.telvalor.refresh_attendance")) {

//调用刷新方法
            PAGE_SIZE = 1;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    getDatas();
                }
            }, delayMillis);
        }
    }

    private void getDatas() {
        // The request is asynchronous, and its results arrive later through refreshList.
        // refreshList reads PAGE_SIZE again, so the counter must stay the same between the request
        // and the reply.
        presenter.getAttendanceClass(PAGE_SIZE, this);
    }


    @Override
    public void onRefresh() {
        // Pull-to-refresh starts over at page 1 after the 500 ms delay.
        PAGE_SIZE = 1;

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getDatas();
            }
        }, delayMillis);
    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is disabled during the end-of-list check and re-enabled right after any
        // fetch is scheduled, before that fetch returns.
        swipeLayout.setEnabled(false);
        lv.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // A last page with fewer than 10 rows means there are no more pages, so
                    // loadMoreEnd(true) hides the footer. A full page of 10 schedules the next
                    // fetch instead.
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
                    // If the check throws, the footer shows its load-failed state.
                    adapter.loadMoreFail();
                }
                swipeLayout.setEnabled(true);
            }
        });
    }

    @OnClick(R.id.fab_button)
    public void onFabClick() {
        Intent intent = new Intent(getContext(), CreateAttendanceActivity.class);
        // Passes type to the create screen as a string, not as an int.
        intent.putExtra("type", "" + type);
        startActivity(intent);
    }

    @Override
    public void refreshList(List<UinCheckWorkClass> list) {
        try {
            // Page 1 replaces all rows, stops the refresh spinner and re-enables load-more. Later
            // pages stop the footer spinner and append their rows.
            if (PAGE_SIZE == 1) {
                adapter.setNewData(list);
                swipeLayout.setRefreshing(false);
                adapter.setEnableLoadMore(true);
            } else {
                adapter.loadMoreComplete();
                adapter.addData(list);
            }
            mCurrentCounter = list.size();
            // Reached only when nothing above threw. For example, after page 1 loads, the next
            // load-more asks for page 2.
            PAGE_SIZE++;
        } catch (Exception e) {

        }
    }
}

/*
 * Shows a pull-to-refresh, page-by-page list of attendance groups, fetching each page through
 * IAttendancePresenter with this fragment passed as the view that receives it in refreshList.
 * PAGE_SIZE holds the next page number to request: every reload path sets it back to 1, and
 * refreshList advances it once a page is shown. Page 1 replaces the list and later pages are
 * appended; loading more stops once a page returns fewer than 10 entries. Each row can open the
 * group for editing, open its statistics, or delete it after a permission check and a confirmation
 * dialog. The floating button opens the create screen with only the type.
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
import com.telvalor.activity.attendance.CreateAttendanceGroupActivity;
import com.telvalor.activity.schedule.CensusGroupActivity;
import com.telvalor.activity.view.BadgeFloatingActionButton;
import com.telvalor.activity.view.ICommentView;
import com.telvalor.adapter.AttendanceGroupAdapter;
import com.telvalor.base.BaseUinFragment;
import com.telvalor.base.Setting;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.UinCheckWorkGroup;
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

public class AttendanceGroupFragment extends BaseUinFragment implements ICommentView<UinCheckWorkGroup>,
        BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    public static final String ARG_PAGE = "ARG_PAGE";
    public static final String ARG_TITLE = "ARG_TITLE";
    public static final String Arg_TYPE = "Arg_TYPE";

    private String mTitle;
    /**
     * Holds the page number of the next request, not a size; it starts at 1 and refreshList
     * increments it after each page it shows.
     */
    private int PAGE_SIZE = 1;
    /**
     * Wait in milliseconds before each scheduled fetch in initPresenter, handleReceiver, onRefresh
     * and onLoadMoreRequested.
     */
    private int delayMillis = 500;
    /**
     * Carries only the delayed load-more fetches, so onRefresh can cancel a pending one without
     * touching any other callback.
     */
    private final Handler loadMoreHandler = new Handler();
    IAttendancePresenter presenter;
    @BindView(R.id.fab_button_group)
    BadgeFloatingActionButton fabButtonGroup;

    @BindView(R.id.bodyLayout)
    RelativeLayout bodyLayout;

    @BindView(R.id.lv)
    RecyclerView lv;

    private LinearLayoutManager layoutManager;

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    private AttendanceGroupAdapter adapter;
    private ArrayList<UinCheckWorkGroup> orders;
    private View notLoadingView;
    /**
     * Row count of the last page shown; onLoadMoreRequested treats fewer than 10 as the end of the
     * list.
     */
    private int mCurrentCounter;

    /**
     * Value of Arg_TYPE, later forwarded to the create screen by the floating button.
     */
    private int type;

    public static AttendanceGroupFragment newInstance(int page, String title, int type) {
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        args.putInt(Arg_TYPE, type);
        args.putString(ARG_TITLE, title);
        AttendanceGroupFragment fragment = new AttendanceGroupFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView() {
        fabButtonGroup.setVisibility(View.VISIBLE);
        // Needs the arguments bundle set by newInstance; without it getArguments() returns null
        // and this line throws.
        type = getArguments().getInt(Arg_TYPE);
        mTitle = getArguments().getString(ARG_TITLE);
        layoutManager = new LinearLayoutManager(getActivity());
        lv.setLayoutManager(layoutManager);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        orders = new ArrayList<>();
        initAdapter();
    }

    private void initAdapter() {
        presenter = new AttendancePresenterImpl();
        adapter = new AttendanceGroupAdapter(orders);
        adapter.openLoadAnimation();
        lv.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this, lv);
        // Row actions come from child-view clicks; the ids matched below are the row body, the
        // swipe-revealed delete button and the statistics icon.
        lv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                // Closes a swiped-open row before acting so it does not stay open behind the next
                // screen or dialog.
                AttendanceGroupFragment.this.adapter.closeOpenedSwipeItemLayoutWithAnim();
                UinCheckWorkGroup entity = AttendanceGroupFragment.this.adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.list_itease_layout:
                        Intent intent = new Intent(getContext(), CreateAttendanceGroupActivity.class);
                        intent.putExtra("entity", (Serializable) AttendanceGroupFragment.this.adapter.getItem(position));
                        startActivity(intent);
                        break;
                    case R.id.tv_item_bgaswipe_delete:
                        // Deleting is allowed when the company-role flag is set or when the
                        // logged-in user name equals the creator's; anyone else only gets a toast.
                        // entity.getCreateUser() must be non-null or this check throws.
                        if (!Setting.getMyAppSpWithCompanyRole() && !entity.getCreateUser().getUserName().equals(LoginInformation.getInstance().getUser().getUserName())) {
                            MyUtil.showToast("你没有权限删除");
                            return;
                        } else {
                            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                            builder.setTitle("请注意");
                            builder.setMessage("删除考勤群组【" + entity.getId() +  "】后会导致其他功能使用。你确定要删除吗？");
                            // Deletion starts only after the user confirms; the negative button
                            // just dismisses the dialog.
                            builder.setPositiveButton("确定", (dialog, which) -> {
                                dialog.dismiss();
                                AttendanceGroupFragment.this.adapter.closeOpenedSwipeItemLayoutWithAnim();
                                // The group is removed through the presenter, with this fragment
                                // as the view to update.
                                presenter.deleteAttendanceGroup(entity.getId(), AttendanceGroupFragment.this, true);
                            });
                            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            builder.show();
                        }
                        break;
                    case R.id.iv_tj:
                        Intent intent1 = new Intent(getContext(), CensusGroupActivity.class);
                        // The statistics screen gets only the group id, not the whole entity.
                        intent1.putExtra("groupId", entity.getId());
                        startActivity(intent1);
                        break;
                }
            }

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        lv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Starting a drag closes any opened swipe row so its delete button does not scroll
                // along with the list.
                if (RecyclerView.SCROLL_STATE_DRAGGING == newState) {
                    AttendanceGroupFragment.this.adapter.closeOpenedSwipeItemLayoutWithAnim();
                }
            }
        });
    }

    @Override
    public void initPresenter() {
        // The first page is requested 500 ms later, and the registered action lets other screens
        // trigger the same reload by broadcast.
        PAGE_SIZE = 1;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getDatas();
            }
        }, delayMillis);
        registerReceiver(new String[]{"com.telvalor.refresh_attendance_group"});
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
        // Restarts from page 1 after the usual delay, exactly like a pull-to-refresh.
        if (intent.getAction().equals("com.telvalor.refresh_attendance_group")) {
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
        // Requests the page held in PAGE_SIZE at the moment this runs, not when the call was
        // scheduled.
        presenter.getAttendanceGroup(PAGE_SIZE, this);
    }

    @Override
    public void onRefresh() {
        // Drops a pending load-more fetch; otherwise it could still run after PAGE_SIZE is reset
        // and send a second page-1 request next to this one.
        loadMoreHandler.removeCallbacksAndMessages(null);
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
        // Pull-to-refresh is off only while this check runs; it is turned back on before any
        // delayed fetch completes.
        swipeLayout.setEnabled(false);
        lv.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Example: page 1 returns 10 rows, so the counter is 10, PAGE_SIZE becomes 2
                    // and page 2 is fetched; if it returns 4 rows the next request ends loading. A
                    // last page of exactly 10 costs one more request, which ends loading when it
                    // comes back short.
                    if (mCurrentCounter < 10) {
                        // not enough data to load more
                        adapter.loadMoreEnd(true);
                    } else {
                        loadMoreHandler.postDelayed(new Runnable() {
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

    @OnClick({R.id.fab_button_group})
    public void onFabClick() {
        Intent intent = new Intent(getContext(), CreateAttendanceGroupActivity.class);
        // type travels as a String extra, so the receiving screen must read it as a string.
        intent.putExtra("type", "" + type);
        startActivity(intent);
    }

    @Override
    public void refreshList(List<UinCheckWorkGroup> list) {
        try {
            // Page 1 replaces the whole list and re-enables load more, which an earlier
            // loadMoreEnd may have turned off; later pages are appended after the load-more
            // spinner is closed.
            if (PAGE_SIZE == 1) {
                adapter.setNewData(list);
                swipeLayout.setRefreshing(false);
                adapter.setEnableLoadMore(true);
            } else {
                adapter.loadMoreComplete();
                adapter.addData(list);
            }
            // If list is null, list.size() throws and the empty catch leaves mCurrentCounter and
            // PAGE_SIZE unchanged, so the same page is requested again next time.
            mCurrentCounter = list.size();
            PAGE_SIZE++;
        } catch (Exception e) {

        }
    }


    @Override
    public int getLayoutRes() {
        return R.layout.fragment_page;
    }


}

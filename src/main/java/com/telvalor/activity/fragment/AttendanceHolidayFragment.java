/*
 * Shows a searchable, pull-to-refresh, paged list of common holiday entries for the logged-in
 * user's company, posting to the check-work list endpoint with OkGo directly. The search box text
 * is sent as remark, and each text change, resume, refresh broadcast and pull restarts from page
 * 1. Each request takes a sequence number and its reply is used only if no newer request was sent
 * since, so fast typing or a refresh during a load-more drops the older reply. Replies go through
 * refreshList, which replaces page 1, appends later pages and advances PAGE_SIZE.
 */
package com.telvalor.activity.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.telvalor.activity.attendance.CreateHolidayActivity;
import com.telvalor.activity.view.BadgeFloatingActionButton;
import com.telvalor.activity.view.EmojiEditText;
import com.telvalor.activity.view.ICommentView;
import com.telvalor.adapter.AttendanceRestAdapter;
import com.telvalor.base.BaseUinFragment;
import com.telvalor.base.Setting;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.UinCheckWorkHolidayCommon;
import com.telvalor.presenter.JsonCallback;
import com.telvalor.presenter.impl.AttendancePresenterImpl;
import com.telvalor.presenter.interfaces.IAttendancePresenter;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AttendanceHolidayFragment extends BaseUinFragment implements ICommentView<UinCheckWorkHolidayCommon>,
        BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    public static final String ARG_PAGE = "ARG_PAGE";
    public static final String ARG_TITLE = "ARG_TITLE";
    public static final String Arg_TYPE = "Arg_TYPE";

    private String mTitle;
    /**
     * Page number of the next request, starting at 1; getDatas captures it and restores it when
     * its reply arrives.
     */
    private int PAGE_SIZE = 1;
    private int delayMillis = 500;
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
    private AttendanceRestAdapter adapter;
    private ArrayList<UinCheckWorkHolidayCommon> orders;
    private View notLoadingView;
    /**
     * Row count of the last page shown; fewer than 10 makes onLoadMoreRequested end loading.
     */
    private int mCurrentCounter;
    /**
     * Counts sent list requests; only the reply to the latest one is shown.
     */
    private int requestSeq;

    private int type;

    /**
     * These two ids come from com.necer.ncalendar.R rather than the app's R, so the inflated
     * layout must contain views with those ids.
     */
    @BindView(com.necer.ncalendar.R.id.query)
    EditText query;
    @BindView(com.necer.ncalendar.R.id.search_clear)
    ImageButton searchClear;

    @BindView(R.id.sendIv)
    ImageView sendIv;
    @BindView(R.id.circleEt)
    EmojiEditText circleEt;

    @BindView(R.id.editTextBodyLl)
    LinearLayout editTextBodyLl;
    @BindView(R.id.main_frame)
    FrameLayout mainFrame;


    public static AttendanceHolidayFragment newInstance(int page, String title, int type) {
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        args.putInt(Arg_TYPE, type);
        args.putString(ARG_TITLE, title);
        AttendanceHolidayFragment fragment = new AttendanceHolidayFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView() {
        fabButtonGroup.setVisibility(View.VISIBLE);
        type = getArguments().getInt(Arg_TYPE);
        mTitle = getArguments().getString(ARG_TITLE);
        layoutManager = new LinearLayoutManager(getActivity());
        lv.setLayoutManager(layoutManager);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        orders = new ArrayList<>();
        initAdapter();
        // Every edit fetches page 1 at once, without the delay used elsewhere; requestSeq keeps
        // only the reply to the last keystroke.
        query.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                PAGE_SIZE = 1;
                getDatas();
            }
        });
    }

    private void initAdapter() {
        presenter = new AttendancePresenterImpl();
        adapter = new AttendanceRestAdapter(orders);
        adapter.openLoadAnimation();
        lv.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this, lv);

        // Tapping anywhere on a row opens the editor with that entry; there are no per-child
        // actions in this list.
        lv.addOnItemTouchListener(new OnItemClickListener() {

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(), CreateHolidayActivity.class);
                intent.putExtra("entity", (Serializable) AttendanceHolidayFragment.this.adapter.getItem(position));
                startActivity(intent);
            }
        });
    }

    @Override
    public void initPresenter() {
        // The first page comes from onResume.
        PAGE_SIZE = 1;
        // Only the broadcast receiver is set up here, so without onResume no list would load.
        registerReceiver(new String[]{"com.telvalor.refresh_attendance_rest"});
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
        // Restarts from page 1 after the usual delay when another screen sends this action.
        if (intent.getAction().equals("com.telvalor.refresh_attendance_rest")) {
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
        // Example: typing a then ab sends seq 1 and 2; if the reply for a arrives after the second
        // request was sent, 1 differs from 2 and it is discarded.
        final int seq = ++requestSeq;
        // Sends the page number and the search text as remark, together with the user and company.
        // The returned list goes to refreshList, which uses PAGE_SIZE to decide whether to replace
        // or append, so PAGE_SIZE is first set back to the page this request asked for.
        final int page = PAGE_SIZE;
        // The query text is read while the request is built, so it matches the text present when
        // this call ran.
        OkGo.<LzyResponse<UinCheckWorkHolidayCommon>>post(MyURL.kBaseURL + "commandCheckWork/getCheckCommonList.do")
                .params("page", "" + page)
                .params("userName", "" + LoginInformation.getInstance().getUser().getUserName())
                .params("companyId", Setting.getMyAppSpWithCompany())
                .params("remark", query.getText().toString())
                .execute(new JsonCallback<LzyResponse<UinCheckWorkHolidayCommon>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<UinCheckWorkHolidayCommon>> response) {
                        // A load-more reply is also dropped when a refresh or search started after
                        // it, so older rows are never appended to a newer first page.
                        if (seq != requestSeq) {
                            return;
                        }
                        // A null list makes list.size() in refreshList throw and be swallowed,
                        // leaving PAGE_SIZE at the page restored on the next line.
                        List<UinCheckWorkHolidayCommon> userList = response.body().list;
                        PAGE_SIZE = page;
                        refreshList(userList);
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 on every resume, including the first one. Changes made in
        // CreateHolidayActivity therefore show up on return.
        PAGE_SIZE = 1;
        getDatas();
    }

    @Override
    public void onRefresh() {
        // Pending load-more fetches are not cancelled here; whichever request is sent last wins
        // through requestSeq, and each reads PAGE_SIZE when it runs.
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
        swipeLayout.setEnabled(false);
        lv.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Same end rule as the group list: a page under 10 rows ends loading, while a
                    // full page schedules the next page 500 ms later.
                    if (mCurrentCounter < 10) {
                        // not enough data to load more
                        adapter.loadMoreEnd(true);
                    } else {
                        // A fresh Handler is used and not kept, so this fetch cannot be cancelled
                        // once posted.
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

    @OnClick({R.id.fab_button_group})
    public void onFabClick() {
        Intent intent = new Intent(getContext(), CreateHolidayActivity.class);
        // type travels as a String extra, so the receiving screen must read it as a string.
        intent.putExtra("type", "" + type);
        startActivity(intent);
    }

    @Override
    public void refreshList(List<UinCheckWorkHolidayCommon> list) {
        try {
            // setEnableLoadMore(true) undoes a loadMoreEnd from an earlier, shorter result, so a
            // new search can page again.
            if (PAGE_SIZE == 1) {
                adapter.setNewData(list);
                swipeLayout.setRefreshing(false);
                adapter.setEnableLoadMore(true);
            } else {
                adapter.loadMoreComplete();
                adapter.addData(list);
            }
            mCurrentCounter = list.size();
            // PAGE_SIZE moves one past the page just shown; the next reply still resets it to its
            // own captured page in getDatas.
            PAGE_SIZE++;
        } catch (Exception e) {

        }
    }

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds this fragment's annotated fields to the view built by the base class and keeps the
        // Unbinder for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView; unbinder is set only if onCreateView ran.
        unbinder.unbind();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_page;
    }


}

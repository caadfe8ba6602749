/*
 * Shows a paged, pull-to-refresh list of ScheduleExamineEntity items filtered by the type from
 * ARG_PAGE, the search text, the status label picked in a popup menu and a groupId extra of the
 * hosting activity. Every reload trigger, whether the first load, a refresh, a search edit, a menu
 * pick or one of three broadcasts, sets PAGE_SIZE to 1 and calls getDatas, which sends all filters
 * to the presenter. refreshUi then replaces or appends the page and advances the counter. More
 * pages are requested only while the latest reply held at least 10 items.
 */
package com.telvalor.activity.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TextInputEditText;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.telvalor.activity.view.IExmineView;
import com.telvalor.activity.view.popup.ExamineMenuPopup;
import com.telvalor.adapter.ExamineDListAdapter;
import com.telvalor.base.BaseUinFragment;
import com.telvalor.presenter.impl.MatterPresenterImpl;
import com.telvalor.presenter.interfaces.IMatterPresenter;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.BroadCastContact;
import com.yc.everydaymeeting.model.ScheduleExamineEntity;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;
import java.util.List;

public class ExamineDFragment extends BaseUinFragment implements IExmineView, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {


    public static final String ARG_PAGE = "ARG_PAGE";
    public static final String ARG_TITLE = "ARG_TITLE";
    public static final String ARG_USERNAME = "ARG_USERNAME";

    @BindView(R.id.lv)
    RecyclerView lv;
    /**
     * Page number for the next request, set to 1 by every reload and advanced by refreshUi after
     * each reply.
     */
    private int PAGE_SIZE = 1;
    private ExamineDListAdapter adapter;
    IMatterPresenter presenter;
    private ArrayList<ScheduleExamineEntity> orders;
    private int delayMillis = 500;
    /**
     * Used only by the search watcher, so an edit cancels nothing but its own pending search
     * fetch.
     */
    private final Handler searchHandler = new Handler();
    /**
     * Size of the latest reply; fewer than 10 marks the last page.
     */
    private int mCurrentCounter;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.selectTv)
    TextView selectTv;
    @BindView(R.id.query)
    TextInputEditText query;
    @BindView(R.id.search_bar)
    LinearLayout searchBar;
    private String mTitle;
    private ExamineMenuPopup mMenuPopup;
    /**
     * Taken from ARG_PAGE and passed both to the menu popup and to each presenter request.
     */
    private int type = 0;

    public static ExamineDFragment newInstance(int page, String title) {
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        args.putString(ARG_TITLE, title);
        ExamineDFragment fragment = new ExamineDFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Wired to selectTv by ExamineDFragment_ViewBinding; shows the filter menu anchored to the
     * search bar.
     */
    @OnClick(R.id.selectTv)
    public void onClick() {
        mMenuPopup.showPopupWindow(searchBar);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_matter_g_list;
    }

    @Override
    public void initView() {

        // getDatas sends this label as a filter, so it sets the status the first load asks for.
        selectTv.setText("待管控");
        // Defaults to 0 when the argument is absent.
        type = getArguments().getInt(ARG_PAGE, 0);
        mMenuPopup = new ExamineMenuPopup(getActivity(), type);
        mMenuPopup.setOnListPopupItemClickListener(new ExamineMenuPopup.OnListPopupItemClickListener() {
            @Override
            public void onItemClick(String data) {
                // The label must change before the deferred fetch runs, because getDatas reads the
                // filter from selectTv.
                selectTv.setText(data);
                mMenuPopup.dismiss();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Reset inside the runnable, as in the search watcher.
                        PAGE_SIZE = 1;
                        getDatas();
                    }
                }, delayMillis);
            }
        });
        mTitle = getArguments().getString(ARG_TITLE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        lv.setLayoutManager(layoutManager);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        orders = new ArrayList<>();
        initAdapter();

    }

    private void initAdapter() {
        adapter = new ExamineDListAdapter(orders);
        adapter.openLoadAnimation();
        lv.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this, lv);

        // Inflated with lv's parent for layout parameters only; the adapter shows it while there
        // are no items.
        View empty = LayoutInflater.from(getContext()).inflate(R.layout.base_empty_view, (ViewGroup) lv.getParent(), false);
        adapter.setEmptyView(empty);

        lv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
            }

            @Override
            public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildLongClick(adapter, view, position);

            }
        });
        // Every edit of the search field drops the fetch still waiting and restarts at page 1
        // after delayMillis, so only the last edit of a burst fetches, with the text present when
        // it runs. The page is reset when the fetch runs, so a reply arriving meanwhile cannot
        // move it on.
        query.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                searchHandler.removeCallbacksAndMessages(null);
                searchHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        PAGE_SIZE = 1;
                        getDatas();
                    }
                }, delayMillis);
            }
        });

    }


    @Override
    public void initPresenter() {
        presenter = new MatterPresenterImpl();
        PAGE_SIZE = 1;
        // The first load waits delayMillis, while the receivers below are registered at once.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getDatas();
            }
        }, delayMillis);
        // Any of these three actions reloads page 1 in handleReceiver.
        registerReceiver(new String[]{BroadCastContact.MATTER_ACTION, "com.telvalor.goal_action", BroadCastContact.EXAMINE_ACTION});

    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
        if (BroadCastContact.MATTER_ACTION.equals(intent.getAction()) || "com.telvalor.goal_action".equals(intent.getAction())
                || BroadCastContact.EXAMINE_ACTION.equals(intent.getAction())) {
            // Unlike the other reload triggers, this one fetches immediately rather than after
            // delayMillis.
            PAGE_SIZE = 1;
            getDatas();
        }
    }

    private void getDatas() {
        // Delayed runnables can call this after the fragment has left its activity; the request
        // below needs the activity for the groupId extra, so it stops here instead.
        if (getActivity() == null) {
            return;
        }
        // Sends the page number, type, search text, selected filter label and groupId in that
        // order, and the results come back through refreshUi.
        presenter.getExminDlist(PAGE_SIZE, type, Sys.checkEditText(query), selectTv.getText().toString(), Sys.isCheckNull(getActivity().getIntent().getStringExtra("groupId")), this);
    }

    @Override
    public void onRefresh() {
        // PAGE_SIZE is reset only when the runnable runs, so a reply that arrives during the delay
        // still sees the old page and appends.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                PAGE_SIZE = 1;
                getDatas();
            }
        }, delayMillis);
    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is disabled while the next page is decided and re-enabled inside the try
        // block, so an exception leaves it disabled and only reports loadMoreFail.
        swipeLayout.setEnabled(false);
        lv.post(new Runnable() {
            @Override
            public void run() {

                try {
                    // Example: after a reply of 10 items PAGE_SIZE already points at the next
                    // page, so getDatas requests it; a reply of 4 ends loading.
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
                    swipeLayout.setEnabled(true);
                } catch (Exception e) {
                    adapter.loadMoreFail();
                }

            }

        });
    }


    /**
     * Called by the presenter with one page. Exceptions are swallowed before the counters change,
     * so PAGE_SIZE stays put and the next request repeats that page.
     */
    @Override
    public void refreshUi(List<ScheduleExamineEntity> list) {
        try {
            if (PAGE_SIZE == 1) {

                adapter.setNewData(list);
                swipeLayout.setRefreshing(false);
                // Re-arms load more, which loadMoreEnd may have stopped after a short page.
                adapter.setEnableLoadMore(true);
            } else {
                // Clears the loading state before appending so the next scroll to the end can
                // request again.
                adapter.loadMoreComplete();
                adapter.addData(list);
            }
            mCurrentCounter = list.size();
            PAGE_SIZE++;
        } catch (Exception e) {

        }
    }
}

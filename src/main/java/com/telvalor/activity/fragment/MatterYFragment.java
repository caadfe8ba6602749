/*
 * Displays a paged list of UinMatter items, filtered by the search box text and by the option
 * picked in a popup menu. Each reload goes through getDatas, which records the requested page in
 * requestedPage before calling the presenter. refreshMatterUi uses that record to decide whether
 * to replace or append, then sets PAGE_SIZE to the page after it. A reload can be triggered by the
 * first load, pull-to-refresh, load-more, a popup choice, a debounced search edit, or any of three
 * broadcast actions. Tapping a row opens the goal or matter detail screen, and the accept and
 * refuse buttons in a row send an approval value through the presenter.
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
import com.telvalor.activity.goal.GoalDetailActivity;
import com.telvalor.activity.goal.MatterDetailActivity;
import com.telvalor.activity.view.IMatterView;
import com.telvalor.activity.view.popup.MatterMenuPopup;
import com.telvalor.adapter.MatterDListAdapter;
import com.telvalor.base.BaseUinFragment;
import com.telvalor.presenter.impl.MatterPresenterImpl;
import com.telvalor.presenter.interfaces.IMatterPresenter;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.BroadCastContact;
import com.yc.everydaymeeting.model.UinMatter;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;
import java.util.List;

/**
 * Results come back through IMatterView, and paging and refresh callbacks are handled by this same
 * fragment.
 */
public class MatterYFragment extends BaseUinFragment implements IMatterView, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    public static final String ARG_PAGE = "ARG_PAGE";
    public static final String ARG_TITLE = "ARG_TITLE";
    public static final String ARG_USERNAME = "ARG_USERNAME";
    private int mPage;
    @BindView(R.id.lv)
    RecyclerView lv;

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    private int mCurrentCounter;
    private View notLoadingView;
    private ArrayList<UinMatter> orders;
    private MatterDListAdapter adapter;
    @BindView(R.id.selectTv)
    TextView selectTv;
    private String mTitle;
    @BindView(R.id.query)
    TextInputEditText query;
    @BindView(R.id.search_bar)
    LinearLayout searchBar;
    IMatterPresenter presenter;
    /**
     * Next page number to request, not a size; it returns to 1 on every kind of reload.
     */
    private int PAGE_SIZE = 1;
    /**
     * Snapshot of the page number sent by the latest getDatas call, so results are placed by the
     * page that was actually requested.
     */
    private int requestedPage = 1;
    private int delayMillis = 500;
    /**
     * A dedicated handler lets search debouncing clear its own pending reload without cancelling
     * the other delayed fetches, which go through separate Handler instances.
     */
    private final Handler searchHandler = new Handler();
    //弹窗
    private MatterMenuPopup mMenuPopup;

    public static MatterYFragment newInstance(int page, String menuName) {
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        args.putString(ARG_TITLE, menuName);
        MatterYFragment professorDetailFragment = new MatterYFragment();
        professorDetailFragment.setArguments(args);
        return professorDetailFragment;
    }

    /**
     * The filter popup opens anchored to the search bar.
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
        // The popup is created here, so the selectTv click works only after initView has run.
        mMenuPopup = new MatterMenuPopup(getActivity());
        mMenuPopup.setOnListPopupItemClickListener(new MatterMenuPopup.OnListPopupItemClickListener() {
            @Override
            public void onItemClick(String what) {
                // The chosen text becomes the filter, since getDatas reads selectTv's text.
                selectTv.setText(what);
                mMenuPopup.dismiss();
                PAGE_SIZE = 1;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getDatas();
                    }
                }, delayMillis);
            }
        });
        mPage = getArguments().getInt(ARG_PAGE);
        mTitle = getArguments().getString(ARG_TITLE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        lv.setLayoutManager(layoutManager);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        orders = new ArrayList<UinMatter>();
        initAdapter();
    }


    private void initAdapter() {
        adapter = new MatterDListAdapter(orders, getContext());
        adapter.openLoadAnimation();
        lv.setAdapter(adapter);
        // Load-more is attached to lv so reaching the end calls onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, lv);
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.base_empty_view,
                (ViewGroup) lv.getParent(), false);
        adapter.setEmptyView(emptyView);


        lv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                UinMatter entity = (UinMatter) adapter.getItem(position);
                // Rows whose matter type is "目标" open GoalDetailActivity with the other-type id;
                // every other row opens MatterDetailActivity by its own id.
                if (entity.getMatterType().equals("目标")) {
                    Intent intent = new Intent(getContext(), GoalDetailActivity.class);
                    // The other-type id passes through Sys.isCheckNull before it is put in the
                    // intent.
                    intent.putExtra("targetId", Sys.isCheckNull(entity.getOtherTypeId()));
                    getContext().startActivity(intent);
                } else {
                    Intent intent = new Intent(getContext(), MatterDetailActivity.class);
                    intent.putExtra("id", entity.getId());
                    getContext().startActivity(intent);
                }

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                final UinMatter entity = (UinMatter) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.refuseBtn:
                        // The refuse button sends the value 2 and the accept button sends the
                        // value 1, both for the tapped row's id.
                        presenter.setMatterIsApprove(entity.getId(), 2, MatterYFragment.this);
                        break;
                    case R.id.acceptBtn:
                        presenter.setMatterIsApprove(entity.getId(), 1, MatterYFragment.this);
                        break;
                }
            }
        });

        query.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit drops the reload still waiting and posts a new one after delayMillis.
                searchHandler.removeCallbacksAndMessages(null);
                // For example, typing three characters within 500 ms leaves only the last reload,
                // which runs 500 ms after the final keystroke.
                searchHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Page 1 is set inside the delayed task, so a search always replaces the
                        // list.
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
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getDatas();
            }
        }, delayMillis);
        // These three actions are registered once the presenter exists, since handleReceiver calls
        // getDatas.
        registerReceiver(new String[]{BroadCastContact.MATTER_ACTION, "com.telvalor.goal_action",
                BroadCastContact.EXAMINE_ACTION});
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
        // Any of the three registered actions reloads page 1 at once, without the usual delay.
        if (BroadCastContact.MATTER_ACTION.equals(intent.getAction())
                || "com.telvalor.goal_action".equals(intent.getAction())
                || BroadCastContact.EXAMINE_ACTION.equals(intent.getAction())) {
            PAGE_SIZE = 1;
            getDatas();
        }
    }

    private void getDatas() {
        // Stored before the request so that refreshMatterUi knows which page this result belongs
        // to, even if PAGE_SIZE changes in the meantime.
        requestedPage = PAGE_SIZE;
        // Sends the page number, a fixed value of 1, the search text and the selected filter text
        // to the presenter.
        presenter.getMatterDList(PAGE_SIZE, 1, query.getText().toString(), selectTv.getText().toString(), MatterYFragment.this);
    }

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


    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is blocked while the load-more decision runs.
        swipeLayout.setEnabled(false);
        lv.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // A last page shorter than 10 items ends paging; a full page of 10 fetches the
                    // next page after delayMillis.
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

    @Override
    public void refreshMatterUi(List<UinMatter> list) {
        try {
            // Page 1 replaces the data and stops the refresh spinner, while any later page is
            // appended after load-more completes.
            if (requestedPage == 1) {
                adapter.setNewData(list);
                swipeLayout.setRefreshing(false);
                adapter.setEnableLoadMore(true);
            } else {
                adapter.loadMoreComplete();
                adapter.addData(list);
            }
            mCurrentCounter = list.size();
            // Moves to the page after the one requested; for example, a result for page 3 sets
            // PAGE_SIZE to 4.
            PAGE_SIZE = requestedPage + 1;
        } catch (Exception e) {

        }
    }
}

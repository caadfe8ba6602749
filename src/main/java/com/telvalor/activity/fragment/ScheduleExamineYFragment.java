/*
 * Shows the same kind of paged, searchable pull-to-refresh list of ScheduleExamineEntity rows, but
 * sends 1 where the D fragment sends 0, both to ExamineMenuPopup and to the presenter request.
 * Reloads from page 1 follow a query edit, a filter choice, an EXAMINE_ACTION broadcast or a
 * pull-down, while a pull-up requests currentPage. refreshUi merges each result: it clears on page
 * 1, hands the rows to the adapter, and advances currentPage for the next load-more.
 */
package com.telvalor.activity.fragment;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TextInputEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.necer.ncalendar.R;
import com.telvalor.activity.view.IExmineView;
import com.telvalor.activity.view.popup.ExamineMenuPopup;
import com.telvalor.base.BaseUinFragment;
import com.telvalor.presenter.impl.MatterPresenterImpl;
import com.telvalor.presenter.interfaces.IMatterPresenter;
import com.yc.everydaymeeting.adapter.SchduleExamineAdapter;
import com.yc.everydaymeeting.http.BroadCastContact;
import com.yc.everydaymeeting.model.ScheduleExamineEntity;
import com.yc.everydaymeeting.utils.EmptyViewHelper;
import com.yc.everydaymeeting.utils.Sys;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ScheduleExamineYFragment extends BaseUinFragment implements IExmineView {

    /**
     * Formats the current time as month, day, hours and minutes for the header and footer
     * last-updated labels.
     */
    private SimpleDateFormat formater = new SimpleDateFormat("MM月dd日   HH:mm");
    @BindView(R.id.listview)
    PullToRefreshListView mListView;
    /**
     * Next page to request; reset to 1 for fresh loads and raised by one in refreshUi after each
     * result.
     */
    private int currentPage = 1;
    private SchduleExamineAdapter mAdapter;
    /**
     * Empty list given to the adapter at setup; later changes go through the adapter's own
     * methods.
     */
    private List<ScheduleExamineEntity> mList;
    private ExamineMenuPopup mMenuPopup;
    @BindView(R.id.query)
    TextInputEditText query;
    @BindView(qiu.niorgai.R.id.search_bar)
    LinearLayout searchBar;
    @BindView(com.yc.everydaymeeting.R.id.parentLy)
    FrameLayout parentLy;
    @BindView(com.yc.everydaymeeting.R.id.selectTv)
    TextView selectTv;

    IMatterPresenter presenter;

    @Override
    public int getLayoutRes() {
        return com.yc.everydaymeeting.R.layout.pullfreshlist_with_query2_layout;
    }

    @Override
    public void initView() {
        // The label is set here, before setViews, and its text is sent as the filter argument of
        // every request.
        selectTv.setText("待管控");
        setViews();
        setListeners();
        registerReceiver(new String[]{BroadCastContact.EXAMINE_ACTION});
    }

    @Override
    public void initPresenter() {
        // Must be set before LoadDataExecute runs, because every load calls into it.
        presenter = new MatterPresenterImpl();
        currentPage = 1;
        LoadDataExecute();
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
        // A matching broadcast restarts the list from page 1.
        if (intent.getAction().equals(BroadCastContact.EXAMINE_ACTION)) {
            currentPage = 1;
            LoadDataExecute();
        }
    }

    private void setViews() {
        // The 1 matches the value LoadDataExecute sends to the presenter.
        mMenuPopup = new ExamineMenuPopup(getActivity(), 1);
        mMenuPopup.setOnListPopupItemClickListener(new ExamineMenuPopup.OnListPopupItemClickListener() {
            @Override
            public void onItemClick(String what) {
                selectTv.setText(what);
                mMenuPopup.dismiss();
                // A new filter discards the current paging and requests page 1 with the chosen
                // label.
                currentPage = 1;
                LoadDataExecute();
            }
        });
        mList = new ArrayList<>();
        // Both ends start enabled; m_updateListView narrows this to pull-down only after a short
        // page.
        mListView.setMode(PullToRefreshBase.Mode.BOTH);
        mListView.getLoadingLayoutProxy(true, false).setLastUpdatedLabel("");
        mListView.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新");
        mListView.getLoadingLayoutProxy(true, false).setReleaseLabel("松手可刷新");
        mListView.getLoadingLayoutProxy(false, true).setLastUpdatedLabel("");
        mListView.getLoadingLayoutProxy(false, true).setPullLabel("");
        mListView.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");
        mListView.getLoadingLayoutProxy(false, true).setReleaseLabel("放开以加载");
        new EmptyViewHelper(mListView.getRefreshableView(), "该组织下没有审批", parentLy);
        mAdapter = new SchduleExamineAdapter(mList, getActivity());
        mListView.setAdapter(mAdapter);
        /*条件查询*/
        query.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each keystroke triggers a fresh page-1 request.
                currentPage = 1;
                LoadDataExecute();
            }
        });

    }

    /*获取待管控的数据*/
    private void LoadDataExecute() {
        // Passes the page, a fixed 1, the query text, the filter label, the activity's groupId
        // extra after Sys.isCheckNull, and this fragment as the IExmineView.
        presenter.getExminDlist(currentPage, 1,
                Sys.checkEditText(query), selectTv.getText().toString(),
                Sys.isCheckNull(getActivity().getIntent().getStringExtra("groupId")),
                ScheduleExamineYFragment.this
        );
    }

    @OnClick(com.yc.everydaymeeting.R.id.selectTv)
    public void onClick() {
        mMenuPopup.showPopupWindow(searchBar);
    }

    private void setListeners() {
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // A header pull starts over at page 1. A footer pull reuses currentPage, which
                // already points one past the last loaded page.
                if (refreshView.isHeaderShown()) {
                    currentPage = 1;
                    /*获取待管控的数据*/
                    LoadDataExecute();
                } else {
                    /*获取待管控的数据*/
                    LoadDataExecute();
                }
            }
        });

    }

    public void m_updatePage(int page) {
        this.currentPage = page;
    }

    /*更新listView*/
    public void m_updateListView(List<ScheduleExamineEntity> list) {
        // Any exception here is caught and dropped, and the steps after the failing one are
        // skipped.
        try {
            mAdapter.upateList(list);
            mAdapter.notifyDataSetChanged();
            // currentPage is still the page just loaded, so a value above 1 marks a load-more and
            // stamps the footer label.
            if (currentPage > 1)
                mListView.getLoadingLayoutProxy(false, true).setLastUpdatedLabel(formater.format(new Date()));
            mListView.onRefreshComplete();
            // A page of under 10 rows, say 4, turns off pull-up loading; a full page of 10 or more
            // turns it back on.
            if (list.size() < 10) {
                mListView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
            } else {
                mListView.setMode(PullToRefreshBase.Mode.BOTH);
            }
        } catch (Exception e) {

        }
    }


    /*清空列表并回到第一页*/
    public void m_clearListView() {
        try {
            // Clears earlier rows before a page-1 result so a new query or filter starts from
            // empty.
            mAdapter.clearListView();
            currentPage = 1;
            mListView.getLoadingLayoutProxy(true, false).setLastUpdatedLabel(formater.format(new Date()));
        } catch (Exception e) {
        }
    }

    /**
     * Page 1 triggers a clear, then the rows are shown and currentPage becomes the next page; a
     * page-3 result leaves it at 4.
     */
    @Override
    public void refreshUi(List<ScheduleExamineEntity> list) {
        /*处理 获取待管控的数据 的逻辑*/
        if (currentPage == 1) {
            m_clearListView();
        }
        m_updateListView(list);
        m_updatePage(currentPage + 1);

    }
}

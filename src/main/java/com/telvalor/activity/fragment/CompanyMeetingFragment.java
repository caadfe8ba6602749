/*
 * Lists a company's meetings in a pull-to-refresh, load-more list; tapping a row opens the meeting
 * detail page when logged in, or the login page otherwise. initView reads the fragment arguments
 * and builds the adapter, then initPresenter schedules the first fetch after one second. The
 * presenter answers through refreshCompanyMeetingUI. PAGE_SIZE (the page number) and
 * mCurrentCounter (the size of the last response) are shared by the fetch, refresh and load-more
 * paths, and load more stops once the last page held fewer than 10 meetings.
 */
package com.telvalor.activity.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.telvalor.activity.login.LoginActivity;
import com.telvalor.activity.umeeting.MeetingDetailedActivity;
import com.telvalor.activity.view.ICompanyView;
import com.telvalor.adapter.CompanyMeetingAdapter;
import com.telvalor.base.BaseCoordinatorCompatFragment;
import com.telvalor.bean.UinServiceAccount;
import com.telvalor.presenter.impl.CompanyPresenterImpl;
import com.telvalor.presenter.interfaces.ICompanyPresenter;
import com.yc.everydaymeeting.DemoHelper;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.model.QuanziEntity;
import com.yc.everydaymeeting.model.UinCompany;
import com.yc.everydaymeeting.model.UinMeetingsEntity;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;
import java.util.List;

public class CompanyMeetingFragment extends BaseCoordinatorCompatFragment implements ICompanyView, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    public static final String ARG_PAGE = "ARG_PAGE";
    public static final String ARG_TITLE = "ARG_TITLE";
    public static final String ARG_USERNAME = "ARG_USERNAME";
    private int mPage;
    private String mTitle;
    /**
     * companyId is read from the ARG_USERNAME argument; presenter is created in initPresenter, so
     * every fetch depends on it.
     */
    private String companyId;    ICompanyPresenter presenter;
    // 初始当前页
    private int PAGE_SIZE = 1;
    /**
     * Delay in milliseconds before every fetch: first load, refresh and load more.
     */
    private int delayMillis = 1000;
    @BindView(R.id.lv)
    RecyclerView lv;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    private View notLoadingView;
    private ArrayList<UinMeetingsEntity> orders;
    private CompanyMeetingAdapter adapter;

    public CompanyMeetingFragment() {
    }

    /**
     * Arguments are kept in a Bundle so they are still there when the system recreates the
     * fragment.
     */
    public static CompanyMeetingFragment newInstance(int page, String title, String companyId) {
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        args.putString(ARG_TITLE, title);
        args.putString(ARG_USERNAME, companyId);
        CompanyMeetingFragment fragment = new CompanyMeetingFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void initView() {
        // Assumes the fragment was created through newInstance.
        mPage = getArguments().getInt(ARG_PAGE);
        mTitle = getArguments().getString(ARG_TITLE);
        companyId = getArguments().getString(ARG_USERNAME);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        lv.setLayoutManager(layoutManager);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);

        orders = new ArrayList<>();
        initAdapter();

    }

    private void initAdapter() {
        adapter = new CompanyMeetingAdapter(orders);
        adapter.openLoadAnimation();
        lv.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this, lv);
        lv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int Currentposition) {
                // The row is looked up in the adapter's current data, which includes every
                // appended page.
                UinMeetingsEntity item = (UinMeetingsEntity) adapter.getData().get(Currentposition);
                // The login check decides the target: the meeting detail page with the meeting id,
                // or the login page.
                if (DemoHelper.getInstance().isLoggedIn()) {// 已登录，跳转到会议详情
                    Intent intent = new Intent(getContext(), MeetingDetailedActivity.class);
                    intent.putExtra("meetid", Sys.isCheckNull(item.getId()));
                    startActivity(intent);
                } else {// 未登录，跳转到登录页面
                    Intent intent = new Intent(getContext(), LoginActivity.class);
                    startActivity(intent);
                }

            }

        });

    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_page;
    }

    @Override
    public void initPresenter() {
        // The presenter must exist before the delayed page-1 fetch calls getDatas.
        presenter = new CompanyPresenterImpl();
        PAGE_SIZE = 1;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getDatas();
            }
        }, delayMillis);
    }

    private void getDatas() {
        // Sends the current page number; results come back through refreshCompanyMeetingUI.
        presenter.getCompanyMeetings(companyId, PAGE_SIZE,this);
    }


    @Override
    public void onRefresh() {
        // Back to page 1 so the next response replaces the list.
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
        // Pull-to-refresh is disabled while the load-more decision runs and re-enabled at the end
        // of the posted runnable.
        swipeLayout.setEnabled(false);
        lv.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // If the last response held 6 meetings, 6 < 10 ends loading; with 10, the next
                    // page is fetched after the delay.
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
     * Size of the most recent response only; set in refreshCompanyMeetingUI.
     */
    private int mCurrentCounter;

    /**
     * 数据回调
     *
     * @param lst
     */
    @Override
    public void refreshCompanyMeetingUI(List<UinMeetingsEntity> lst) {
        // Exceptions, such as lst.size() on a null list, are swallowed and leave PAGE_SIZE
        // unchanged.
        try {
            // For example, a first response of 10 meetings replaces the list, stops the spinner,
            // enables load more, sets the counter to 10 and advances PAGE_SIZE to 2; the next page
            // is appended.
            if (PAGE_SIZE == 1) {
                adapter.setNewData(lst);
                swipeLayout.setRefreshing(false);
                adapter.setEnableLoadMore(true);
            } else {
                adapter.loadMoreComplete();
                adapter.addData(lst);
            }
            // 记录当前已加载数量
            mCurrentCounter = lst.size();
            // 页数自增
            PAGE_SIZE++;
        } catch (Exception e) {

        }

    }

    /**
     * The other ICompanyView callbacks do nothing, because this fragment only requests meetings.
     */
    @Override
    public void refreshKefuUi(List<UinServiceAccount> lst) {

    }

    @Override
    public void refreshQuanziUI(List<QuanziEntity> lst) {

    }

    @Override
    public void refreshCompanyUi(UinCompany uinCompany, int falg) {

    }

    @Override
    public void refreshCancelButton(int position) {

    }

}

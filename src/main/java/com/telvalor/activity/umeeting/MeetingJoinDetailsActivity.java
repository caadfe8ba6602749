/*
 * Shows the people who joined the meeting whose id arrives in the "meetingId" extra, fetched one
 * page at a time. initPresenter and pull-to-refresh set the page counter to 1 and call getDatas.
 * Reaching the end of the list calls getDatas again for the next page, unless the last reply held
 * fewer than 10 rows. getDatas replaces the adapter rows for page 1, appends them for later pages,
 * then advances the counter, and onFinish stops both spinners. Tapping a row opens an ID card
 * image, a business card or a resume, chosen by the row's type.
 */
package com.telvalor.activity.umeeting;

import android.content.Intent;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.telvalor.activity.contact.BusinessCardDetailsActivity;
import com.telvalor.activity.resume.ResumeHomeActivity;
import com.telvalor.adapter.MeetingJoinUserAdapter;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.bean.BasicResume;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.UinMeetingAuth;
import com.telvalor.presenter.JsonCallback;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;
import java.util.List;

/**
 * 参会人员详情列表
 */

public class MeetingJoinDetailsActivity extends BaseAppCompatActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.lv)
    RecyclerView lv;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    /**
     * Number of the next page getDatas requests; it starts at 1 and goes up by one after each
     * successful reply. Being static, it is shared by every instance of this screen, so
     * initPresenter sets it back to 1.
     */
    private static int PAGE_SIZE = 1;

    private MeetingJoinUserAdapter adapter;
    private List<UinMeetingAuth> list = new ArrayList<>();
    /**
     * Row count of the most recent successful reply; onLoadMoreRequested compares it with 10 to
     * decide whether another page may exist.
     */
    private int mCurrentCounter;

    /**
     * Delay, in milliseconds, before a refresh or load-more fetch starts.
     */
    private long delayMillis = 500;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_meeting_join_details);
    }

    @Override
    public void initView() {
        setToolbarTitle("参会人员");

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        lv.setLayoutManager(mLayoutManager);


        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light,
                android.R.color.holo_orange_light, android.R.color.holo_green_light);

        // initAdapter builds the adapter from this new empty list, so it starts with no rows.
        list = new ArrayList<>();
        initAdapter();
    }

    @Override
    public void initPresenter() {
        // Start from the first page each time the screen is set up, whatever an earlier instance
        // left in the shared counter.
        PAGE_SIZE = 1;
        getDatas();
    }

    private void getDatas() {
        // PAGE_SIZE is sent as the page; the page of this request decides whether the result
        // replaces the rows or is appended.
        final int page = PAGE_SIZE;
        // Posts the meeting id from the launching Intent and the page number; the reply body
        // carries a list of UinMeetingAuth rows.
        OkGo.<LzyResponse<UinMeetingAuth>>post(MyURL.kBaseURL + "schedule/getMeetingJoinUser.do")
                .params("meetingId",getIntent().getStringExtra("meetingId"))
                .params("page", PAGE_SIZE)
                .execute(new JsonCallback<LzyResponse<UinMeetingAuth>>() {

                    @Override
                    public void onSuccess(Response<LzyResponse<UinMeetingAuth>> response) {
                        // Any exception here, including a null body or list, is logged and shown.
                        // onFinish still stops both spinners.
                        try {
                            // Empties the previous reply's list before the field points at the new
                            // one. setNewData below is given a copy, so once a first page has
                            // loaded, this clear does not touch the rows the adapter holds.
                            list.clear();
                            list = response.body().list;
                            if (page == 1) {
                                // A first page, from initPresenter or a refresh, replaces all
                                // rows, and the copy keeps the adapter's data apart from the
                                // field. Re-enabling load-more undoes a loadMoreEnd from an
                                // earlier pass through the list.
                                adapter.setNewData(new ArrayList<>(list));
                                swipeLayout.setRefreshing(false);
                                adapter.setEnableLoadMore(true);
                            } else {
                                // Later pages end the footer's loading state and are appended
                                // below the rows already shown.
                                adapter.loadMoreComplete();
                                adapter.addData(list);
                            }
                            // Example: a reply of 10 rows to page 2 leaves mCurrentCounter at 10
                            // and the counter at 3, so the next load-more asks for page 3. A reply
                            // of 4 rows makes the next load-more request end paging instead.
                            mCurrentCounter = response.body().list.size();
                            // Reached only on success, so a failed reply leaves the counter on the
                            // same page and the next attempt asks for it again.
                            PAGE_SIZE = page + 1;
                            Log.i("xgx_meeting_time", "endUi" + Sys.getCtime2());
                        } catch (Exception e) {
                            Log.e("xgx_meeting_time", "getMeetingJoinUser", e);
                            Toast.makeText(getContext(), "加载失败", Toast.LENGTH_SHORT).show();
                            if (page > 1) {
                                // Posting runs loadMoreFail after this callback returns, later
                                // than the loadMoreComplete in onFinish, so the footer is left in
                                // its failed state.
                                lv.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        adapter.loadMoreFail();
                                    }
                                });
                            }
                        }
                    }


                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Runs after success or error alike, so both the load-more footer and the
                        // pull-to-refresh spinner stop whatever the outcome.
                        adapter.loadMoreComplete();
                        swipeLayout.setRefreshing(false);
                    }
                });
    }

    private void initAdapter() {
        adapter = new MeetingJoinUserAdapter(list);
        adapter.openLoadAnimation();
        lv.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this, lv);
        lv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                super.onItemChildClick(adapter, view, position);
            }

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                UinMeetingAuth uinMeetingAuth = (UinMeetingAuth) adapter.getItem(position);

                // Rows are routed by type: 1 passes the card image to IdCardActivity, 2 passes the
                // card object to BusinessCardDetailsActivity, and 3 opens a resume. Any other
                // value does nothing.
                switch (uinMeetingAuth.getType()) {
                    case 1:
                        //身份证
                        Intent intent = new Intent(getContext(), IdCardActivity.class);
                        intent.putExtra("cardImg", uinMeetingAuth.getCardImg());
                        startActivity(intent);
                        break;
                    case 2:
                        //名片
                        Intent intent2 = new Intent(getContext(), BusinessCardDetailsActivity.class);
                        intent2.putExtra("entity", uinMeetingAuth.getCard());
                        startActivity(intent2);
                        break;
                    case 3:
                        //简历
                        Intent intent3 = new Intent(MeetingJoinDetailsActivity.this, ResumeHomeActivity.class);
                        // The resume request pairs the logged-in user's id with the row's cardId
                        // as a string; for example, cardId 42 becomes "42".
                        BasicResume basicResume=new BasicResume();
                        basicResume.setUserId(LoginInformation.getInstance().getUser().getId());
                        basicResume.setId(""+uinMeetingAuth.getCardId());
                        intent3.putExtra("userModel", basicResume);
                        startActivity(intent3);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Triggered by pull-to-refresh. After delayMillis the first page is fetched again, and the
     * spinner keeps turning until onFinish stops it.
     */
    @Override
    public void onRefresh() {
        // Reset when the delayed fetch runs, so its result replaces the list even if a load-more
        // reply arrives meanwhile.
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
        // Pull-to-refresh is disabled while the load-more decision runs. It is enabled again at
        // the end of the posted block, even after a caught exception, though before the delayed
        // fetch completes.
        swipeLayout.setEnabled(false);
        lv.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Fewer than 10 rows in the last reply is treated as the last page:
                    // loadMoreEnd(true) stops further requests and hides the footer. With 10 or
                    // more, the next page is fetched after delayMillis.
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
}

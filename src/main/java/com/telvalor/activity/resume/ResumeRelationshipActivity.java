/*
 * Lists school fellows or peers of the logged-in user, chosen by the title extra, with
 * pull-to-refresh, paging, and a friend request sent from an item's child view. initPresenter
 * fetches the first page. getDatas picks the endpoint from title and posts the user id and page
 * number, and loadingUI replaces or appends the list and advances the page. PAGE_SIZE is the page
 * number sent as current and mCurrentCounter is the size of the last page; onRefresh resets the
 * first and onLoadMoreRequested reads the second. getDatas relies on title having been read in
 * initView.
 */
package com.telvalor.activity.resume;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.telvalor.adapter.ResumeRelationshipAdapter;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.SchoolFellowDto;
import com.telvalor.bean.UinUserBusinessCard;
import com.telvalor.presenter.DialogCallback;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.SysUserModel;
import com.yc.everydaymeeting.utils.MyUtil;

import java.util.ArrayList;
import java.util.List;

public class ResumeRelationshipActivity extends BaseAppCompatActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.lv)
    RecyclerView lv;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    private List<SchoolFellowDto> data = new ArrayList<>();
    private ResumeRelationshipAdapter adapter;
    /**
     * Intent title, shown on the toolbar and compared in getDatas to pick the endpoint; if the
     * extra is absent it stays null and matches no endpoint.
     */
    private String title;
    /**
     * Next page number, not a size. It starts at 0, so the first response is appended and the
     * number becomes 1.
     */
    private int PAGE_SIZE = 0;
    private int mCurrentCounter;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_resume_relationship);
    }

    @Override
    public void initView() {
        title = getIntent().getStringExtra("title");
        setToolbarTitle(title);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        lv.setLayoutManager(manager);


        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light, android.R.color.holo_green_light);

        initAdapter();
    }

    private void initAdapter() {
        adapter = new ResumeRelationshipAdapter(data);
        lv.setAdapter(adapter);

        adapter.setOnLoadMoreListener(this, lv);

        View empty = LayoutInflater.from(getContext()).inflate(R.layout.base_empty_view, (ViewGroup) lv.getParent(),
                false);
        adapter.setEmptyView(empty);

        lv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                // Reads the tapped row from the adapter's own data by position and sends a friend
                // request for that row's user name.
                SchoolFellowDto schoolFellowDto = (SchoolFellowDto) adapter.getData().get(position);
                addFriend(schoolFellowDto.getUserName());
            }
        });
    }

    @Override
    public void initPresenter() {
        getDatas();
    }

    private void getDatas() {
        SysUserModel userBean = LoginInformation.getInstance().getUser();
        // the endpoint depends on which relationship list the title asks for
        String url = "";
        // A title matching none of the three strings leaves url empty, so the post goes to
        // kRestURL alone.
        if ("校友".equals(title) || "同学".equals(title)) {
            url = "user/findMySchoolFellow";
        } else if ("同行".equals(title)) {
            url = "user/findMyPeer";
        }
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
        OkGo.<LzyResponse<SchoolFellowDto>>post(MyURL.kRestURL + url).
                params("userId", userBean.getId()).
                params("current", PAGE_SIZE).
                tag(this).execute(new DialogCallback<LzyResponse<SchoolFellowDto>>(this) {

            @Override
            public void onSuccess(Response<LzyResponse<SchoolFellowDto>> response) {
                List<SchoolFellowDto> list = response.body().list;
                // The field is replaced by this page, and null becomes an empty list so loadingUI
                // can read its size.
                ResumeRelationshipActivity.this.data = list != null ? list : new ArrayList<SchoolFellowDto>();
                loadingUI(data);
            }
        });

    }

    private void loadingUI(List<SchoolFellowDto> data1) {
        try {
            // Page 1, set by onRefresh, replaces the adapter's list, stops the spinner and
            // re-enables load-more; any other page ends the load-more state and appends.
            if (PAGE_SIZE == 1) {
                adapter.setNewData(data1);
                swipeLayout.setRefreshing(false);
                adapter.setEnableLoadMore(true);
            } else {
                adapter.loadMoreComplete();
                adapter.addData(data1);
            }

            // A missing list arrives here as an empty one, so the page number still advances.
            mCurrentCounter = data1.size();
            PAGE_SIZE++;
        } catch (Exception e) {
        }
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
        // Refresh is off only while the check runs on lv's queue. With mCurrentCounter at 10 or
        // more, the next page is fetched after delayMillis; below 10, load-more ends.
        swipeLayout.setEnabled(false);
        lv.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // a short last page means there is nothing more to load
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

    private void addFriend(String fUserName) {
        // This cancels any list request tagged with this activity. The friend request itself is
        // untagged, so later cancelTag calls leave it running. It posts to kBaseURL rather than
        // kRestURL and shows a toast once the response succeeds.
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
        OkGo.<LzyResponse<UinUserBusinessCard>>post(MyURL.kBaseURL + "circle/addFriend.shtml").
                params("friendUserName", fUserName).
                params("userId", LoginInformation.getInstance().getUser().getId()).
                execute(new DialogCallback<LzyResponse<UinUserBusinessCard>>(this) {
                    @Override
                    public void onSuccess(Response<LzyResponse<UinUserBusinessCard>> response) {
                        MyUtil.showToast("添加圈友申请已发送");
                    }
                });
    }

}

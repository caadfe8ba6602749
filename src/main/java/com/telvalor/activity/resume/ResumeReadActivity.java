/*
 * Shows a paged list of ResumeRead records for the basicId passed in the intent, with
 * pull-to-refresh and scroll-to-load-more. initPresenter starts the first request. getDatas posts
 * the page number and basicId, and refreshListUi either replaces the list (page 1) or appends to
 * it, then records the page's size and advances the page. PAGE_SIZE and mCurrentCounter are the
 * shared state: the page number sent as current, and the size of the last page, which decides
 * whether more is loaded.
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
import com.telvalor.adapter.ResumeReadAdapter;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.ResumeRead;
import com.telvalor.presenter.JsonCallback;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;

import java.util.ArrayList;
import java.util.List;

public class ResumeReadActivity extends BaseAppCompatActivity implements   BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.lv)
    RecyclerView lv;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    private List<ResumeRead> data = new ArrayList<>();
    private ResumeReadAdapter adapter;
    /**
     * Holds the next page number rather than a size. It starts at 0, so the first response goes
     * through the append branch and then moves it to 1.
     */
    private int PAGE_SIZE = 0;
    private int mCurrentCounter;
    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_resume_read);
    }

    @Override
    public void initView() {
        setToolbarTitle("访问历史");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        lv.setLayoutManager(manager);


        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);

        initAdapter();
    }

    private void initAdapter() {
        adapter = new ResumeReadAdapter(data);
          lv.setAdapter(adapter);

        // Passing lv's parent with attachToRoot false only supplies layout params; the empty view
        // is handed to the adapter, not added to that parent.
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
            }
        });

        adapter.setOnLoadMoreListener(this, lv);
    }

    private void getDatas() {

        // Cancels any request still tagged with this activity, so an earlier page cannot arrive
        // after this one; the new request carries the same tag.
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
        OkGo.<LzyResponse<ResumeRead>>post(MyURL.kRestURL + "resumeRead/showDetailRead").
                params("basicId", getIntent().getStringExtra("basicId")).
                params("current", PAGE_SIZE).
                tag(this).execute(new JsonCallback<LzyResponse<ResumeRead>>() {
            @Override
            public void onSuccess(Response<LzyResponse<ResumeRead>> response) {
                List<ResumeRead> data1 = response.body().list;
                // An empty or missing list stops the refresh spinner and ends load-more without
                // advancing the page or updating the count.
                if (data1 == null || data1.isEmpty()) {
                    swipeLayout.setRefreshing(false);
                    adapter.loadMoreEnd(true);
                    return;
                }
                refreshListUi(data1);
            }
        });
    }

    public void refreshListUi(List<ResumeRead> res) {
        try {
            // Page 1 is a refresh. For example, onRefresh sets 1, the response replaces the list,
            // stops the spinner and re-enables load-more, and the page moves to 2. Any other page
            // ends the load-more state and is appended.
            if (PAGE_SIZE == 1) {
                adapter.setNewData(res);
                swipeLayout.setRefreshing(false);
                adapter.setEnableLoadMore(true);
            } else {
                adapter.loadMoreComplete();
                adapter.addData(res);
            }

            // If an adapter call throws, the exception is swallowed before this point, and the
            // count and page stay as they were.
            mCurrentCounter = res.size();
            PAGE_SIZE++;
        } catch (Exception e) {
        }
    }

    @Override
    public void initPresenter() {
        getDatas();
    }

    @Override
    public void onRefresh() {
        // Resets to page 1 so refreshListUi replaces rather than appends; the fetch waits
        // delayMillis, which comes from the base class.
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
        // Pull-to-refresh is blocked only while the check runs on lv's queue and is re-enabled
        // before any response arrives. Example: a last page of 10 items schedules the next fetch,
        // while a page of 7 ends load-more.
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
            } swipeLayout.setEnabled(true);
            }});
    }

}

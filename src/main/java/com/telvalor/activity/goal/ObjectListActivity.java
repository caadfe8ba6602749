/*
 * Shows a paged, searchable list of objects for the type id passed as the 'id' extra. It returns
 * the tapped object to the caller as 'entity' with result code 1001 and echoes the caller's
 * 'position'. Every load goes through getDatas, which cancels earlier requests tagged with this
 * activity and posts the current page and search text. PAGE_SIZE is reset to 1 by a refresh, a
 * search edit or the goal_action broadcast, and advanced after each successful load. Load-more
 * ends once a page holds fewer than 10 rows.
 */
package com.telvalor.activity.goal;

import android.content.Context;
import android.content.Intent;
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.telvalor.adapter.ObjectDListAdapter;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.UinObjectResult;
import com.telvalor.presenter.JsonCallback;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ObjectListActivity extends BaseAppCompatActivity implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    private List<UinObjectResult> beans;
    private ObjectDListAdapter adapter;
    /**
     * Row count of the most recent response; onLoadMoreRequested reads fewer than 10 as the end of
     * the data.
     */
    private int mCurrentCounter;
    /**
     * Despite its name, this is the 1-based page number sent with the next request.
     */
    private int PAGE_SIZE = 1;
    private int delayMillis = 1000;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.selectTv)
    TextView selectTv;
    @BindView(com.necer.ncalendar.R.id.query)
    TextInputEditText query;
    @BindView(qiu.niorgai.R.id.search_bar)
    LinearLayout searchBar;
    @BindView(R.id.lv)
    RecyclerView rvList;
    @BindView(R.id.bodyLayout)
    RelativeLayout bodyLayout;
    @BindView(R.id.main_frame)
    FrameLayout mainFrame;
    private int type;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.fragment_matter_g_list);
    }

    @Override
    public void initView() {
        setToolbarTitle("特定主体列表");
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        // The selector text view shared with this layout is not used on this screen.
        selectTv.setVisibility(View.GONE);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        beans = new ArrayList<>();
        initAdapter();
        query.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit restarts at page 1 so the results match the new text; getDatas cancels
                // the request for the previous text.
                PAGE_SIZE = 1;
                getDatas();
            }
        });
        registerReceiver(new String[]{"com.telvalor.goal_action"});
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
        if (intent.getAction().equals("com.telvalor.goal_action")) {
            PAGE_SIZE = 1;
            getDatas();
        }
    }

    @Override
    public void initPresenter() {
        type = getIntent().getIntExtra("type", -1);
        PAGE_SIZE = 1;
        getDatas();
    }

    private void getDatas() {
        // Cancelling earlier requests by tag stops an older, slower response from overwriting
        // newer results, for example while the user is typing.
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
        PostRequest request = OkGo.<LzyResponse<UinObjectResult>>post(MyURL.kBaseURL + "schedule/getObjectListByTypeId.do");
        request.params("page", "" + PAGE_SIZE);
        request.params("type", getIntent().getStringExtra("id"));
        request.params("userName", LoginInformation.getInstance().getUser().getUserName());
        request.params("objectTitle", query.getText().toString());
        request.tag(this);
        request.execute(new JsonCallback<LzyResponse<UinObjectResult>>() {
            @Override
            public void onSuccess(Response<LzyResponse<UinObjectResult>> response) {
                try {
                    // beans now holds only this page's rows, which mCurrentCounter then measures.
                    beans = response.body().list;
                    // Page 1 replaces the list, stops the refresh spinner and re-enables
                    // load-more; later pages are appended after the load-more footer completes.
                    if (PAGE_SIZE == 1) {
                        adapter.setNewData(beans);
                        swipeLayout.setRefreshing(false);
                        adapter.setEnableLoadMore(true);
                    } else {
                        adapter.loadMoreComplete();
                        adapter.addData(beans);
                    }
                    mCurrentCounter = beans.size();
                    // For example, after page 1 loads this becomes 2, so the next load-more asks
                    // for page 2.
                    PAGE_SIZE += 1;
                } catch (Exception e) {
                    swipeLayout.setRefreshing(false);
                    adapter.loadMoreFail();
                }

            }
        });
    }


    /**
     * The refresh spinner is stopped only by the page-1 success path or the failure path of
     * getDatas.
     */
    @Override
    public void onRefresh() {
        // The request follows after delayMillis; the page is reset as it starts.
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
        // Pull-to-refresh is disabled while this runs so that a page reset cannot interleave, then
        // re-enabled at the end of the posted runnable, before the delayed request finishes.
        swipeLayout.setEnabled(false);

        rvList.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // A last page with fewer than 10 rows means no further data, for example 7
                    // rows ends load-more with the footer hidden. A page of 10 or more rows
                    // fetches the next page after delayMillis.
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
     * 初始化和事件
     */
    private void initAdapter() {
        // The adapter is built over beans, which is still empty at this point, so the empty view
        // shows until the first load succeeds.
        adapter = new ObjectDListAdapter(beans);
        adapter.openLoadAnimation();
        rvList.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this, rvList);
        // The parent is passed only for layout params; attachToRoot is false, so the adapter
        // places the view itself.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.base_empty_view, (ViewGroup) rvList.getParent(), false);
        adapter.setEmptyView(view);
        rvList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(ObjectListActivity.this.adapter, view, position);
                // Only taps on the list_itease_layout child return a result; the plain row-click
                // handler above does nothing.
                if (view.getId() == R.id.list_itease_layout) {
                    Intent intent = new Intent();
                    intent.putExtra("entity", (Serializable) ObjectListActivity.this.adapter.getItem(position));
                    // Echoes the row position the caller supplied so ObjectLinkDetailActivity
                    // knows which item to update.
                    intent.putExtra("position", getIntent().getIntExtra("position", 0));
                    setResult(1001, intent);
                    finish();
                }
            }
        });
    }

}

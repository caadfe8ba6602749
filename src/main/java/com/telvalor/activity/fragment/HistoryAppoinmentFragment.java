/*
 * Shows the signed-in user's orders as a paged, searchable list and opens a detail screen when an
 * item is tapped. initView builds the RecyclerView, the adapter, the empty view and a search
 * watcher, and getDatas needs all of them because its callbacks write straight into the adapter
 * and swipe layout. getDatas posts the user name, the search text and the page held in PAGE_SIZE,
 * answering first from cache and then from the network. Page 1 replaces the adapter's data and
 * later pages are appended, while PAGE_SIZE moves forward only after a network reply.
 * Pull-to-refresh, each search edit and initPresenter restart from page 1, and load-more asks for
 * the next page unless the last batch held fewer than 10 items.
 */
package com.telvalor.activity.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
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
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.telvalor.activity.contact.AppoinmentDetailActivity;
import com.telvalor.activity.view.EmojiEditText;
import com.telvalor.adapter.AppointmentListAdapter;
import com.telvalor.base.BaseUinFragment;
import com.telvalor.bean.LzyResponse;
import com.telvalor.presenter.JsonCallback;
import com.telvalor.presenter.impl.AppoinmentPresenterImpl;
import com.telvalor.presenter.interfaces.IAppoinmentPresenter;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.UinOrder;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;

/**
 * Listens for both refresh and load-more itself, so both gestures lead into getDatas and share the
 * PAGE_SIZE counter.
 */
public class HistoryAppoinmentFragment extends BaseUinFragment implements
        BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.lv)
    RecyclerView lv;
    @BindView(R.id.bodyLayout)
    RelativeLayout bodyLayout;
    @BindView(R.id.sendIv)
    ImageView sendIv;
    @BindView(R.id.circleEt)
    EmojiEditText circleEt;
    @BindView(R.id.editTextBodyLl)
    LinearLayout editTextBodyLl;
    @BindView(R.id.main_frame)
    FrameLayout mainFrame;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(com.necer.ncalendar.R.id.query)
    EditText query;
    @BindView(com.necer.ncalendar.R.id.search_clear)
    ImageButton searchClear;
    Unbinder unbinder;

    /**
     * Holds the page number the next getDatas call will send as "page", not an item count. It
     * starts at 1 and is set back to 1 by refresh, search and initPresenter.
     */
    private int PAGE_SIZE=1;
    private int delayMillis = 500;
    /**
     * Size of the most recent batch, whether it came from cache or the network;
     * onLoadMoreRequested reads it to decide whether another page exists.
     */
    private int mCurrentCounter;
    private View notLoadingView;
    public static final String ARG_PAGE = "ARG_PAGE";
    public static final String ARG_TITLE = "ARG_TITLE";
    public static final String ARG_USERNAME = "ARG_USERNAME";
    private int mPage;
    private String mTitle;
    private AppointmentListAdapter adapter;
    private ArrayList<UinOrder> orders;
    private IAppoinmentPresenter presenter;

    /**
     * The arguments go into a Bundle so that initView can read them back through getArguments().
     */
    public static HistoryAppoinmentFragment newInstance(int page, String title) {
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        args.putString(ARG_TITLE, title);
        HistoryAppoinmentFragment ClientServiceFragment = new HistoryAppoinmentFragment();
        ClientServiceFragment.setArguments(args);
        return ClientServiceFragment;
    }


    @Override
    public void initView() {
        // getArguments() is null unless arguments were set, for example by newInstance, and this
        // line would then throw.
        mPage = getArguments().getInt(ARG_PAGE);
        mTitle = getArguments().getString(ARG_TITLE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        lv.setLayoutManager(linearLayoutManager);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light, android.R.color.holo_green_light);
        // Must exist before initAdapter, which hands this list to the adapter's constructor.
        orders=new ArrayList<>();
        initAdapter();
        // Inflated against lv's parent for layout parameters but not attached to it; the adapter
        // shows it when its data is empty.
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.base_empty_view, (ViewGroup) lv.getParent(), false);
        ((ImageView) emptyView.findViewById(qiu.niorgai.R.id.icon)).setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.iconfont_nodata));
        adapter.setEmptyView(emptyView);
        query.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs on every edit, including each typed character, and sends a page-1 request
                // at once without the 500 ms delay used by refresh.
                PAGE_SIZE=1;
                getDatas();
            }
        });
    }

    private void initAdapter() {
        adapter = new AppointmentListAdapter(orders);
        adapter.openLoadAnimation();
        lv.setAdapter(adapter);
        // Binding to lv lets the adapter call onLoadMoreRequested when the list is scrolled to its
        // end.
        adapter.setOnLoadMoreListener(this, lv);
        lv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the row from the adapter passed into the callback, which holds the current
                // data; this local hides the orders field.
                UinOrder orders=(UinOrder) adapter.getData().get(position);
                Intent intent = new Intent(getContext(), AppoinmentDetailActivity.class);
                intent.putExtra("id", orders.getId());
                getContext().startActivity(intent);
            }
        });
    }

    @Override
    public void initPresenter() {
        presenter = new AppoinmentPresenterImpl();
        PAGE_SIZE=1;
        // The first load waits delayMillis (500 ms) on a Handler bound to the calling thread's
        // Looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getDatas();
            }
        }, delayMillis);
    }
    private void getDatas() {
        String url = MyURL.kBaseURL + "order/getOrderListByUser.shtml";
        // A snapshot of the page number, so both callbacks test and advance the page this request
        // asked for even if PAGE_SIZE changes before the reply arrives.
        final int page = PAGE_SIZE;
        // Cached and network results share a key made of page number, user name and search text.
        OkGo.<LzyResponse<UinOrder>>post(url)
                .params("userName", LoginInformation.getInstance().getUser().getUserName())
                .params("currentUserName", LoginInformation.getInstance().getUser().getUserName())
                .params("orderName",query.getText().toString())
                .params("page", page)
                .cacheKey("order/getOrderListByUser.shtml" + PAGE_SIZE + LoginInformation.getInstance().getUser().getUserName() + query.getText().toString())
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .execute(new JsonCallback<LzyResponse<UinOrder>>() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<LzyResponse<UinOrder>> response) {
                        try {
                            // The field is replaced by this batch alone; the adapter keeps the
                            // full list.
                            orders = (ArrayList<UinOrder>) response.body().list;
                            // Page 1 replaces the data and re-enables load-more, which loadMoreEnd
                            // may have switched off, and stops the refresh spinner. Later pages
                            // first end the load-more spinner and then append.
                            if (page == 1) {
                                adapter.setNewData(orders);
                                adapter.setEnableLoadMore(true);
                                swipeLayout.setRefreshing(false);
                            } else {
                                adapter.loadMoreComplete();
                                adapter.addData(orders);
                            }
                            // For example, a batch of 7 makes the next onLoadMoreRequested call
                            // loadMoreEnd instead of asking for more.
                            mCurrentCounter=orders.size();
                            // For a cached page 1 followed by its network reply, PAGE_SIZE goes
                            // from 1 to 2 once, after the network reply.
                            if (!response.isFromCache()){
                                PAGE_SIZE = page + 1;
                            }
                            Log.i("xgx_meeting_time", "endUi" + Sys.getCtime2());

                        } catch (Exception e) {

                        }
                    }

                    // A cached page 1 goes through the same path as a network response. A later
                    // cached page is skipped, as the network one is appended too.
                    @Override
                    public void onCacheSuccess(com.lzy.okgo.model.Response<LzyResponse<UinOrder>> response) {
                        super.onCacheSuccess(response);
                        if (page == 1) {
                            onSuccess(response);
                        }
                    }
                });
    }


    @Override
    public int getLayoutRes() {
        return R.layout.fragment_page;
    }


    @Override
    public void onRefresh() {
        // The swipe spinner stays on until a page-1 onSuccess turns it off.
        PAGE_SIZE=1;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
              getDatas();
            }
        }, delayMillis);
    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is off only while the posted runnable decides; it is turned back on at
        // the end of that runnable, before the delayed getDatas runs.
        swipeLayout.setEnabled(false);
        lv.post(new Runnable() {
            @Override
            public void run() {

                try {
                    // A batch under 10 items is taken as the last page; with 10 or more, the next
                    // page is fetched after 500 ms.
                    if (mCurrentCounter < 10) {
                        //数据全部加载完毕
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
                    // Shows the adapter's load-more failure state if the check or the scheduling
                    // throws.
                    adapter.loadMoreFail();
                }
                swipeLayout.setEnabled(true);
            }
        });
    }

}

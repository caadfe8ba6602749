/*
 * Shows the signed-in user's past meetings in a paged, searchable list. The list is fetched by
 * POST with the user name as userId, a page number and the search box text as meetingName.
 * initView sets up the list, divider, pull-to-refresh, empty view and search watcher, and
 * initPresenter starts the first load after 500 ms. getDatas treats PAGE_SIZE as the next page and
 * tags each received meeting as a text or image row from its photo field. It then replaces the
 * list for page 1 or appends later pages. onCreateView and onDestroyView bind and unbind the
 * annotated views, and getDatas returns early once query is no longer bound.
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
import android.text.TextUtils;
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
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dallavex.view.DividerItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.telvalor.activity.login.LoginActivity;
import com.telvalor.activity.umeeting.MeetingDetailedActivity;
import com.telvalor.activity.view.EmojiEditText;
import com.telvalor.adapter.UmeetingMultiItemAdapter;
import com.telvalor.base.BaseUinFragment;
import com.telvalor.bean.LzyResponse;
import com.telvalor.presenter.JsonCallback;
import com.telvalor.presenter.impl.MeetingsPresenterImpl;
import com.telvalor.presenter.interfaces.IMeetingsPresenter;
import com.yc.everydaymeeting.DemoHelper;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.UinMeetingEntity;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;
import java.util.List;

public class HistoryMeetingFragment extends BaseUinFragment implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    public static final String ARG_PAGE = "ARG_PAGE";
    public static final String ARG_TITLE = "ARG_TITLE";
    public static final String ARG_USERNAME = "ARG_USERNAME";
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    /**
     * Holds the next page number to request rather than a page size. It starts at 1 and becomes
     * the requested page plus one after each handled response.
     */
    private int PAGE_SIZE = 1;
    @BindView(R.id.lv)
    RecyclerView lv;
    /**
     * Set in onCreateView and used in onDestroyView to release the bound views.
     */
    Unbinder unbinder;

    private int mPage;
    private String mTitle;
    private IMeetingsPresenter presenter;


    @BindView(R.id.bodyLayout)
    RelativeLayout bodyLayout;
    @BindView(R.id.editTextBodyLl)
    LinearLayout editTextBodyLl;
    @BindView(R.id.circleEt)
    EmojiEditText circleEt;
    @BindView(R.id.sendIv)
    ImageView sendIv;

    @BindView(R.id.query)
    EditText query;
    @BindView(R.id.search_clear)
    ImageButton searchClear;
    @BindView(R.id.main_frame)
    FrameLayout mainFrame;

    /**
     * Stores the page index and title in the arguments bundle; initView reads both back from
     * there.
     */
    public static HistoryMeetingFragment newInstance(int page, String title) {
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        args.putString(ARG_TITLE, title);
        HistoryMeetingFragment fragment = new HistoryMeetingFragment();
        fragment.setArguments(args);
        return fragment;
    }


    private UmeetingMultiItemAdapter adapter;

    /**
     * Delay in milliseconds applied before the first load, a refresh and each load-more request.
     */
    private int delayMillis = 500;
    /**
     * Size of the last page received; load-more stops once it drops below 10.
     */
    private int mCurrentCounter;
    private View notLoadingView;
    /**
     * Replaced by each response with only that page's meetings, not the whole list on screen.
     */
    List<UinMeetingEntity> orders;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_page;
    }


    @Override
    public void initView() {
        mPage = getArguments().getInt(ARG_PAGE);
        mTitle = getArguments().getString(ARG_TITLE);

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        lv.setLayoutManager(manager);
        // Adds a divider between rows using the divide_line drawable.
        lv.addItemDecoration(new DividerItemDecoration(getContext(), 1, R.drawable.divide_line));
        swipeLayout.setOnRefreshListener(this);
        // Refresh indicator colours: blue, red, orange and green
        swipeLayout.setColorSchemeResources(
                android.R.color.holo_blue_light,
                android.R.color.holo_red_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_green_light);


        orders = new ArrayList<UinMeetingEntity>();
        initAdapter();
        // Shown by the adapter whenever it has no rows, for instance before the first page arrives
        // or when the search finds no meeting.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.base_empty_view, (ViewGroup) lv.getParent(), false);
        ImageView icon = (ImageView) view.findViewById(R.id.icon);
        icon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.iconfont_nodata));
        adapter.setEmptyView(view);

        query.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every text change goes back to page 1 and requests immediately without the usual
                // delay, so each page-1 response replaces the list.
                PAGE_SIZE=1;
                getDatas();
            }
        });
    }


    /**
     * Wraps orders in the multi-item adapter, hooks load-more to this fragment, and handles taps
     * on rows.
     */
    private void initAdapter() {

        adapter = new UmeetingMultiItemAdapter(orders);
        adapter.openLoadAnimation();
        lv.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this, lv);
        lv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Logged-out users are sent to the login screen instead of the meeting. Logged-in
                // users open the detail screen with the tapped meeting's id under meetid.
                if (!DemoHelper.getInstance().isLoggedIn()) {

                    startActivity(new Intent(getContext(), LoginActivity.class));
                } else {
                    // Here adapter is the listener's parameter, which shadows the field, and the
                    // row is read from its data by position.
                    UinMeetingEntity mEntity = (UinMeetingEntity) adapter.getData().get(position);
                    Intent intent = new Intent(getContext(), MeetingDetailedActivity.class);
                    intent.putExtra("meetid", Sys.isCheckNull(mEntity.getId()));
                    startActivity(intent);
                }
            }
        });
    }


    @Override
    public void initPresenter() {
        presenter = new MeetingsPresenterImpl();
        // Begins at page 1 and waits delayMillis before the first request.
        PAGE_SIZE = 1;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getDatas();
            }
        }, delayMillis);
    }

    private void getDatas() {
        // ButterKnife's unbind sets bound fields to null, so a delayed request that fires after
        // onDestroyView stops here instead of reading the search box.
        if (query == null) {
            return;
        }
        // Captured so the response is handled as the page it asked for, even if PAGE_SIZE changes
        // while the request is in flight.
        final int page = PAGE_SIZE;
        PostRequest request = OkGo.<LzyResponse<UinMeetingEntity>>post(MyURL.kBaseURL + "uinMeetings/getByHistoryUserId.shtml").
                params("userId", LoginInformation.getInstance().getUser().getUserName())
                .params("page", page)
                .params("meetingName", query.getText().toString());
        request.execute(new JsonCallback<LzyResponse<UinMeetingEntity>>() {
            @Override
            public void onSuccess(Response<LzyResponse<UinMeetingEntity>> o) {
                // Any exception while reading or tagging the body is caught with no further
                // action, so the list and PAGE_SIZE stay as they were.
                try {

                    orders= o.body().list;

                    for (UinMeetingEntity uinMeetingEntity:o.body().list
                            ) {
                        // Each meeting first gets an empty image list, so text rows also carry a
                        // non-null list.
                        uinMeetingEntity.setImages(new ArrayList<>());
                        String meetingColorPhoto = uinMeetingEntity.getMeetingColorPhoto();
                        // A null or empty photo string gives a text row. Otherwise the row is an
                        // image row whose images are the comma-separated parts; for example, a,b
                        // gives two entries.
                        if(TextUtils.isEmpty(meetingColorPhoto)){
                            uinMeetingEntity.setItemType(UinMeetingEntity.TEXT);
                        } else {
                            uinMeetingEntity.setItemType(UinMeetingEntity.IMG);
                            String[] split = meetingColorPhoto.split(",");
                            if(split!=null){
                                List<String> images = new ArrayList<>();
                                for (String str:split
                                     ) {
                                    images.add(str);
                                }
                                uinMeetingEntity.setImages(images);
                            }
                        }
                    }
                    // Page 1 resets the adapter, re-enables load-more after any earlier end, and
                    // stops the refresh spinner. Other pages finish the footer's loading state and
                    // append.
                    if (page == 1) {
                        adapter.setNewData(orders);
                        adapter.setEnableLoadMore(true);

                        swipeLayout.setRefreshing(false);
                    } else {
                        adapter.loadMoreComplete();
                        adapter.addData(orders);
                    }
                    // Example: page 3 returns 4 meetings, so mCurrentCounter is 4, PAGE_SIZE
                    // becomes 4, and the next load-more request ends the list instead of fetching.
                    mCurrentCounter = orders.size();
                    PAGE_SIZE = page + 1;
                    Log.i("xgx_meeting_time", "endUi" + Sys.getCtime2());
                } catch (Exception e) {


                }
            }

        });
    }


    @Override
    public void onRefresh() {
        // Refresh restarts from page 1 after delayMillis, keeping whatever is typed in the search
        // box.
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
        // Pull-to-refresh is off only while the posted runnable decides. It is back on before the
        // delayed fetch runs.
        swipeLayout.setEnabled(false);
        lv.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Below 10 items in the last page, the list is treated as complete and
                    // loadMoreEnd(true) hides the footer. Otherwise the next page is fetched after
                    // delayMillis.
                    if (mCurrentCounter < 10)
                    {
                        adapter.loadMoreEnd(true);
                    }else
                        {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                getDatas();
                            }
                        }, delayMillis);
                    }
                } catch (Exception e) {
                    // An exception while deciding puts the footer into its failed state.
                    adapter.loadMoreFail();
                }

                swipeLayout.setEnabled(true);
            }


        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class supplies the inflated view, and binding here fills the @BindView fields
        // and keeps the unbinder for onDestroyView.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after the base teardown nulls the bound fields, which the null check on query
        // in getDatas relies on.
        unbinder.unbind();
    }
}

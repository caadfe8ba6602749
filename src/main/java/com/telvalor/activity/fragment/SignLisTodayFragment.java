/*
 * Shows one day's sign-in list for a group, with the current user's own row and rank pinned as a
 * header above it. initView builds the header, the list and a date picker. It then has getDatas
 * post the user, the month from the host activity's "choiceTime" extra, the chosen day and the
 * group to the server. Each result fills hardWorkList, the header and the adapter, and is posted
 * on EventBus as SCHEDULE_SIGN_REFRESH for SignLisYesterdayFragment to render. Picking a date or
 * pulling to refresh reruns getDatas for dateTime, and taps on a row's child views open
 * SignListActivity, send a like or preview the row's photo.
 */
package com.telvalor.activity.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dallavex.bean.EventCenter;
import com.bigkoo.pickerview.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.easemob.chatuidemo.widget.AvatarImageView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.telvalor.activity.schedule.SignListActivity;
import com.telvalor.activity.view.custominputview.MyPickUtils;
import com.telvalor.adapter.DiligenceListAdapter;
import com.telvalor.base.BaseUinFragment;
import com.telvalor.bean.AttendanceStatisticsEntity;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.UinCheckWorkSign;
import com.telvalor.bean.UinCheckWorkUser;
import com.telvalor.presenter.JsonCallback;
import com.telvalor.util.DateUtil;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.SysUserModel;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

public class SignLisTodayFragment extends BaseUinFragment implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.bodyLayout)
    RelativeLayout bodyLayout;

    /**
     * Header row inflated by getHeaderView; the five widgets below are its children and are filled
     * by initHeaderViewDate.
     */
    private View view;
    AvatarImageView avatar;
    TextView tvName;
    TextView tvTime;
    TextView tvIndex;
    ImageView ivIcon;

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.lv)
    RecyclerView lv;
    @BindView(R.id.tv_choiceTime)
    TextView tvChoiceTime;
    private int mCurrentCounter;

    private List<UinCheckWorkSign> uinCheckWorkSignList;
    private DiligenceListAdapter adapter;
    private int PAGE_SIZE = 1;
    private long delayMillis = 200;
    /**
     * Last list received from the server; picBtn and clickLike look up rows in it by adapter
     * position, so it has to match what the adapter shows.
     */
    private List<UinCheckWorkSign> hardWorkList;
    private TimePickerView pvTime;
    /**
     * Day sent as "day" in each request and in the row-click intent; it starts as
     * DateUtil.getToday1() and becomes a yyyy-MM-dd string after each pick.
     */
    private String dateTime;
    /**
     * Set after the first cached response is shown, so cached data reaches the list at most once
     * per fragment instance.
     */
    private boolean isInitCache = false;

    public static SignLisTodayFragment newInstance() {
        Bundle args = new Bundle();
        SignLisTodayFragment fragment = new SignLisTodayFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int getLayoutRes() {
        return R.layout.signlist_main_view;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {

        // Must run before initAdapter, which attaches this header; getHeaderView also wires the
        // date label to pvTime, which exists by the time the label can be tapped.
        view = getHeaderView();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        lv.setLayoutManager(layoutManager);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(
                android.R.color.holo_blue_light,
                android.R.color.holo_red_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_green_light);

        // Set before initAdapter because initAdapter starts the first getDatas request, which
        // reads dateTime.
        dateTime = DateUtil.getToday1();

        initAdapter();
        // Built after initAdapter; the label's click handler only reads pvTime when it is tapped.
        getDatePickerDialog();
        uinCheckWorkSignList = new ArrayList<>();
    }


    private void initAdapter() {

        adapter = new DiligenceListAdapter(uinCheckWorkSignList);
        adapter.addHeaderView(view);
        lv.setAdapter(adapter);
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.base_empty_view, (ViewGroup) lv.getParent(), false);
        adapter.setEmptyView(emptyView);

        // Child views of each row are routed here by id; a tap elsewhere in the row does nothing
        // because onSimpleItemClick is empty.
        lv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                UinCheckWorkSign uinCheckWorkSign = SignLisTodayFragment.this.adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.list_contaner:
                        // The detail screen gets the same month and group extras this fragment was
                        // opened with, plus the row's user and the currently chosen day.
                        Intent personalIntent = new Intent(getActivity(), SignListActivity.class);
                        String choiceTime = getActivity().getIntent().getStringExtra("choiceTime");
                        String groupId = getActivity().getIntent().getStringExtra("groupId");
                        personalIntent.putExtra("userName", uinCheckWorkSign.getUserName());
                        personalIntent.putExtra("month", choiceTime);
                        personalIntent.putExtra("day", dateTime);
                        personalIntent.putExtra("nickName", uinCheckWorkSign.getNickName());
                        personalIntent.putExtra("groupId", groupId);
                        startActivity(personalIntent);
                        break;
                    case R.id.iv_like:
                        clickLike(position);
                        break;
                    case R.id.picBtn:
                        // Any exception here, such as a position outside hardWorkList, is
                        // swallowed and nothing is shown.
                        try {
                            UinCheckWorkSign uinCheckWorkSign1 = hardWorkList.get(position);
                            String picture = uinCheckWorkSign1.getPicture();
                            if (Sys.isNotNull(picture)) {
                                MyPickUtils.photoPreviewWrapper(getContext(), picture);
                            } else {
                                MyUtil.showToast("无打卡图片");
                            }
                        } catch (Exception e) {

                        }

                        break;
                }
            }
        });

        // The spinner is shown before the first load and is cleared when the request finishes.
        swipeLayout.setRefreshing(true);
        getDatas();
    }

    private View getHeaderView() {
        // Inflated from the list-row layout, so the header looks like a row of the list.
        View view = View.inflate(getContext(), R.layout.schedule_diligence_list_item, null);
        ivIcon = (ImageView) view.findViewById(R.id.iv_icon);
        avatar = (AvatarImageView) view.findViewById(R.id.avatar);
        tvName = (TextView) view.findViewById(R.id.tv_name);
        tvTime = (TextView) view.findViewById(R.id.tv_time);
        tvIndex = (TextView) view.findViewById(R.id.tv_index);

        // The label starts at today, matching the initial dateTime.
        tvChoiceTime.setText(DateUtil.getToday1());

        tvChoiceTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pvTime.show();
            }
        });
        return view;
    }

    /**
     * Returns early once the fragment is detached, since the request parameters are read from the
     * host activity's intent.
     */
    private void getDatas() {
        if (getActivity() == null) {
            return;
        }

        SysUserModel user = LoginInformation.getInstance().getUser();
        String choiceTime = getActivity().getIntent().getStringExtra("choiceTime");
        String groupId = getActivity().getIntent().getStringExtra("groupId");
        String urlKey = MyURL.kBaseURL + "commandCheckWork/getMonthCheckSignList.do";
        PostRequest request = OkGo.post(urlKey);
        // With FIRST_CACHE_THEN_REQUEST, OkGo first delivers a stored response through
        // onCacheSuccess and then the network reply through onSuccess. The cache key joins user
        // name, group id and dateTime, so each day has its own entry, and the month is not part of
        // it.
        request.params("userName", user.getUserName())
                .params("month", choiceTime)
                .params("day", dateTime)
                .params("groupId", groupId)
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)        //缓存优化
                .cacheKey("commandCheckWork/getMonthCheckSignList.do" + user.getUserName() + groupId + dateTime)
                .execute(new JsonCallback<LzyResponse<AttendanceStatisticsEntity>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<AttendanceStatisticsEntity>> response) {


                        // Exceptions are swallowed here, and a null jsonModel is skipped. In both
                        // cases the list and the header keep their previous state.
                        try {
                            AttendanceStatisticsEntity body1 = response.body().jsonModel;
                            if (body1 != null) {
                                hardWorkList = body1.getHardWorkList();

                                UinCheckWorkUser user = body1.getUser();
                                Integer todayRanking = body1.getRanking();
                                initHeaderViewDate(user, todayRanking);

                                // The adapter shows hardWorkList itself, so child-click positions
                                // index both. The same entity is then broadcast, so
                                // SignLisYesterdayFragment renders its list from this response
                                // without a request of its own.
                                adapter.setNewData(hardWorkList);
                                swipeLayout.setRefreshing(false);
                                adapter.setEnableLoadMore(true);

                                //发送通知给下一个页面
                                EventBus.getDefault().post(new EventCenter<AttendanceStatisticsEntity>(EventCenter.SCHEDULE_SIGN_REFRESH, body1));
                            }
                        } catch (Exception e) {
                        }


                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Runs after both success and failure, so the spinner stops even when the
                        // request fails or its body cannot be read.
                        swipeLayout.setRefreshing(false);
                    }

                    @Override
                    public void onCacheSuccess(Response<LzyResponse<AttendanceStatisticsEntity>> response) {
                        super.onCacheSuccess(response);
                        // On the first load, such as opening the fragment with a stored entry for
                        // today, the cached list appears at once and is then replaced by the
                        // network reply. A later date pick that hits the cache skips this step and
                        // waits for the network.
                        if (!isInitCache) {
                            onSuccess(response);
                            isInitCache = true;
                        }
                    }
                });
    }

    @Override
    public void onLoadMoreRequested() {

    }

    /**
     * Builds the single day picker that the date label shows; it is reused for every pick.
     */
    private void getDatePickerDialog() {
        //时间选择器
        pvTime = new TimePickerView.Builder(getContext(), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                // The pattern zero-pads month and day, and the result replaces dateTime before
                // onRefresh reloads with it.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                dateTime = format.format(date.getTime());
                tvChoiceTime.setText(dateTime);
                onRefresh();
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .build();

        // Sets the picker's starting date to the current time when it is built.
        pvTime.setDate(Calendar.getInstance());
    }

    /**
     * Sends a like for the row at position, taking the sign id from hardWorkList; tag(this) marks
     * the request with this fragment so OkGo can cancel it by tag.
     */
    private void clickLike(int position) {
        SysUserModel user = LoginInformation.getInstance().getUser();
        UinCheckWorkSign uinCheckWorkSign = hardWorkList.get(position);

        String urlKey = MyURL.kBaseURL + "commandCheckWork/favourCheckWorkUser.do";
        PostRequest request = OkGo.post(urlKey);
        request.params("signId", uinCheckWorkSign.getId())//
                .params("userName", user.getUserName())//
                .tag(this)
                .execute(new JsonCallback<LzyResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<Object>> response) {
                        LzyResponse<Object> body = response.body();
                        MyUtil.showToast(body.resultInfo);
                        // On success the row is updated locally instead of being reloaded: it is
                        // marked as liked and its count is raised by one, so 3 becomes 4, and the
                        // whole list is redrawn.
                        uinCheckWorkSign.setIsFavour("1");
                        int favourCount = uinCheckWorkSign.getFavourCount();
                        favourCount++;
                        uinCheckWorkSign.setFavourCount(favourCount);
                        SignLisTodayFragment.this.adapter.notifyDataSetChanged();
                    }
                });
    }


    @Override
    public void onRefresh() {
        PAGE_SIZE = 1;
        // Called both by the swipe gesture and by the date picker. The Handler is bound to the
        // calling thread's looper, so getDatas runs there after 200 ms, and the spinner stays
        // until onFinish.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getDatas();
            }
        }, delayMillis);
    }


    /**
     * Leaves the header unchanged when user is null.
     */
    private void initHeaderViewDate(UinCheckWorkUser user, Integer todayRanking) {
        if (user != null) {
            if (Sys.isNull(user.getIcon())) {
                // Without an icon, the avatar shows the MyUtil.subStringName result of the
                // nickname on one of the first five AvatarImageView colours, picked at random on
                // each call because nextInt(5) gives 0 to 4.
                avatar.setTextAndColor(MyUtil.subStringName(user.getNickName()), AvatarImageView.COLORS[new Random().nextInt(5)]);
            } else {
                MyUtil.loadImageDymic(user.getIcon(), avatar, 4);
            }

            tvName.setText(user.getNickName());
            tvTime.setText(user.getSignTime());


            // Values 0, 1 and 2 show the top1, top2 and top3 badges. Any other value shows the
            // value plus one as text, so 3 shows "4".
            switch (user.getRanking()) {
                case 0:
                    loadImageView(R.drawable.top1);
                    break;
                case 1:
                    loadImageView(R.drawable.top2);
                    break;
                case 2:
                    loadImageView(R.drawable.top3);
                    break;
                default:
                    ivIcon.setVisibility(View.GONE);
                    tvIndex.setVisibility(View.VISIBLE);
                    tvIndex.setText(String.valueOf(user.getRanking() + 1));
                    break;
            }
        }

    }


    /**
     * Shows a badge image in place of the numeric rank; the switch's default branch does the
     * reverse.
     */
    public void loadImageView(int resId) {
        ivIcon.setVisibility(View.VISIBLE);
        tvIndex.setVisibility(View.GONE);
        MyUtil.loadImageDymic(resId, ivIcon, 1);
    }

}

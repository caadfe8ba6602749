package com.telvalor.activity.main.ui.fragment.second;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.dallavex.bean.EventCenter;
import com.dallavex.bean.FileInfo;
import com.dallavex.utils.FileUtil;
import com.aries.ui.widget.menu.MenuItemEntity;
import com.aries.ui.widget.menu.UIPopupMenu;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.interfaces.MyDialogListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.nightonke.boommenu.BoomButtons.BoomButton;
import com.nightonke.boommenu.BoomButtons.TextInsideCircleButton;
import com.nightonke.boommenu.BoomMenuButton;
import com.nightonke.boommenu.OnBoomListener;
import com.qq.wx.voice.recognizer.VoiceRecognizer;
import com.qq.wx.voice.recognizer.VoiceRecognizerListener;
import com.qq.wx.voice.recognizer.VoiceRecognizerResult;
import com.qq.wx.voice.recognizer.VoiceRecordState;
import com.telvalor.activity.contact.AppoinmentDetailActivity;
import com.telvalor.activity.contact.CreateNoteActivity;
import com.telvalor.activity.control.ControlCenterActivity;
import com.telvalor.activity.control.ScheduleObjectActivity;
import com.telvalor.activity.find.FindSchdeuleActivity;
import com.telvalor.activity.goal.CreateMatterActivity;
import com.telvalor.activity.goal.CreateObjectActivity;
import com.telvalor.activity.goal.CreateScheduleGoalActivity;
import com.telvalor.activity.goal.H5WebActivity;
import com.telvalor.activity.goal.ScheduleRangeActivity;
import com.telvalor.activity.login.LoginActivity;
import com.telvalor.activity.main.base.BaseMainFragment;
import com.telvalor.activity.main.event.BrageNumEvent;
import com.telvalor.activity.scan.ScanActivity;
import com.telvalor.activity.schedule.AddScheduleAcitvity;
import com.telvalor.activity.schedule.AttendanceCalendarActivity;
import com.telvalor.activity.schedule.ScheduleDetailActivity;
import com.telvalor.activity.schedule.ScheduleMainActivity;
import com.telvalor.activity.schedule.SignInActivity;
import com.telvalor.activity.umeeting.CreateScheduleMeetingActivity;
import com.telvalor.activity.umeeting.MeetingDetailedActivity;
import com.telvalor.activity.view.IBaseCacheView;
import com.telvalor.activity.view.IScheduleView;
import com.telvalor.activity.view.custominputview.MyPickUtils;
import com.telvalor.adapter.ScheduleAdapter;
import com.telvalor.base.BaseTabActivity;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.UinServer;
import com.telvalor.bean.WeatherEntity;
import com.telvalor.presenter.DialogCallback;
import com.telvalor.presenter.JsonCallback;
import com.telvalor.presenter.impl.SchedulePresenterImpl;
import com.telvalor.presenter.interfaces.ISchedulePresenter;
import com.telvalor.util.DateUtil;
import com.yc.everydaymeeting.DemoHelper;
import com.yc.everydaymeeting.MyApplication;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.BroadCastContact;
import com.yc.everydaymeeting.http.MyFileEntity;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.UinSchedule;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 日程主界面
 */

public class USecondTabFragment extends BaseMainFragment implements BGASortableNinePhotoLayout.Delegate, IScheduleView, IBaseCacheView<UinSchedule>, AppBarLayout.OnOffsetChangedListener, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.scheduleTimeLayout)
    LinearLayout scheduleTimeLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.add_btn)
    ImageButton addBtn;
    @BindView(R.id.file_btn)
    ImageView fileBtn;
    @BindView(R.id.pic_btn)
    ImageView picBtn;
    @BindView(R.id.isNotMineLayout)
    RelativeLayout isNotMineLayout;
    @BindView(R.id.head_layout)
    RelativeLayout headLayout;
    @BindView(R.id.root_layout)
    CoordinatorLayout rootLayout;
    @BindView(R.id.title1)
    TextView title1;
    @BindView(R.id.icon1)
    ImageView icon1;
    @BindView(R.id.unread1)
    TextView unread1;
    @BindView(R.id.layout1)
    LinearLayout layout1;
    @BindView(R.id.rightIcon)
    TextView rightIcon;
    @BindView(R.id.wenduTv)
    TextView wenduTv;
    @BindView(R.id.weatherIcon)
    ImageView weatherIcon;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.title3)
    TextView title3;
    @BindView(R.id.icon3)
    ImageView icon3;
    @BindView(R.id.unread3)
    TextView unread3;
    @BindView(R.id.layout3)
    LinearLayout layout3;
    @BindView(R.id.title4)
    TextView title4;
    @BindView(R.id.icon4)
    ImageView icon4;
    @BindView(R.id.unread4)
    TextView unread4;
    @BindView(R.id.layout4)
    LinearLayout layout4;
    @BindView(R.id.send_layout)
    RelativeLayout sendLayout;
    @BindView(R.id.day)
    TextView day;
    @BindView(R.id.week)
    TextView week;
    @BindView(R.id.year)
    TextView year;
    @BindView(R.id.loginLayout)
    LinearLayout loginLayout;
    @BindView(R.id.nsv)
    NestedScrollView nsv;
    Unbinder unbinder;
    private int page = 1;
    private boolean isInitCache = false;
    private ArrayList<UinSchedule> mlist;
    private ScheduleAdapter scheduleAdapter;
    private static final float PERCENTAGE_TO_HIDE_TITLE_DETAILS = 0.3f;
    private static final int ALPHA_ANIMATIONS_DURATION = 200;
    @BindView(R.id.bodyLayout)
    RelativeLayout bodyLayout;
    @BindView(R.id.edit_iv)
    EditText editIv;
    @BindView(R.id.dayLayout)
    LinearLayout dayLayout;
    @BindView(R.id.icon5)
    ImageView icon5;
    @BindView(R.id.title5)
    TextView title5;
    @BindView(R.id.layout5)
    LinearLayout layout5;
    @BindView(R.id.shcedule_icon)
    ImageView shcedule_icon;
    @BindView(R.id.wenduTv2)
    TextView wenduTv2;
    @BindView(R.id.wenduTv3)
    TextView wenduTv3;
    private boolean mIsTheTitleContainerVisible = true;
    @BindView(R.id.bmb3)
    BoomMenuButton bmb3;
    @BindView(R.id.bottom_layout)
    RelativeLayout bottomLayout;
    @BindView(R.id.tool_layout)
    RelativeLayout toolLayout;
    @BindView(R.id.close_iv)
    ImageView closeIv;
    @BindView(R.id.btn_audio)
    ImageButton vocieBtn;
    @BindView(R.id.add_photos)
    BGASortableNinePhotoLayout mPhotosSnpl;
    private static final int REQUEST_CODE_CHOOSE_PHOTO = 1;
    private static final int REQUEST_CODE_PHOTO_PREVIEW = 2;
    private String scheduleTime = "";
    private DatePickerDialog mDataPicker;
    private int refe;
    private int approveCount = 0;
    private int matterCount = 0;
    private int targetCount = 0;


    ISchedulePresenter presenter;
    private int mCurrentCounter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the fragment's whole lifetime and unregistered in onDestroy, not tied to
        // the view.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Only SCHEDULE_ARRANGE_DAY triggers a reload. Other event codes are ignored.
     */
    @Subscribe
    public void onEventMainThread(EventCenter eventCenter) {//eventCenter是发送过来的事件
        switch (eventCenter.getEventCode()) {
            case EventCenter.SCHEDULE_ARRANGE_DAY:
                this.onRefresh();
                break;
        }
    }

    public static USecondTabFragment newInstance() {
        Bundle args = new Bundle();

        USecondTabFragment fragment = new USecondTabFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, reattaching the listener and calling init again.
        initRecognizer();
        if (!DemoHelper.getInstance().isLoggedIn()) {
            loginLayout.setVisibility(View.VISIBLE);
        } else {
            loginLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        VoiceRecognizer.shareInstance().setListener(null);
    }

    @Override
    public void initView() {
        setHasOptionsMenu(true);

        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("");
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        toolbar.setTitle("日程");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mDataPicker is built in initView before this can fire. The navigation icon only
                // exists while the bar is collapsed.
                mDataPicker.show();
            }
        });

        appBarLayout.addOnOffsetChangedListener(this);

        mPhotosSnpl.setDelegate(this);

        // The collapsed title starts at today until another date is picked.
        scheduleTime = DateUtil.getToday();
        getDatePickerDialog();
        collapsingToolbarLayout.setTitle("日程");

        collapsingToolbarLayout.setStatusBarScrim(ContextCompat.getDrawable(getContext(), R.drawable.shedule_main_bg));
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        mlist = new ArrayList<>();

        //下拉刷新
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);

        initAdapter();

        initBmb();

        getDatas11();
    }

    private void initBmb() {
        final BoomMenuButton bmb3 = this.bmb3;
        // Builders are cleared first so the menu holds exactly six buttons. The index in onClicked
        // follows the order of the addBuilder calls below.
        bmb3.clearBuilders();
        bmb3.addBuilder(new TextInsideCircleButton.Builder()
                .normalImageRes(R.drawable.schedule_icon_target)
                .normalText("目标"));
        bmb3.addBuilder(new TextInsideCircleButton.Builder()
                .normalImageRes(R.drawable.schedule_icon_matter)
                .normalText("事项")
        );
        bmb3.addBuilder(new TextInsideCircleButton.Builder()
                .normalImageRes(R.drawable.icon_font_snake)
                .normalText("主体")
        );
        bmb3.addBuilder(new TextInsideCircleButton.Builder()
                .normalImageRes(R.drawable.icon_schedule_home)
                .normalText("会议")
        );
        bmb3.addBuilder(new TextInsideCircleButton.Builder()
                .normalImageRes(R.drawable.icon_schedule_note)
                .normalText("笔记")
                .rotateText(true)
        );
        bmb3.addBuilder(new TextInsideCircleButton.Builder()
                .normalImageRes(R.drawable.schedule_control)
                .normalText("安排"));
        bmb3.setOnBoomListener(new OnBoomListener() {
            @Override
            public void onClicked(int index, BoomButton boomButton) {
                // Attached paths are split by suffix into images and other files, each
                // comma-joined. For example, ["a.jpg","b.pdf"] gives "a.jpg," and "b.pdf,".
                StringBuilder imageBuffer = new StringBuilder();
                StringBuilder fileBuffer = new StringBuilder();
                for (int i = 0; i < mPhotosSnpl.getData().size(); i++) {
                    if (FileUtil.checkSuffix(mPhotosSnpl.getData().get(i), new String[]{"jpeg", "jpg", "png", "gif"})) {
                        imageBuffer.append(mPhotosSnpl.getData().get(i));
                        imageBuffer.append(",");
                    } else {
                        fileBuffer.append(mPhotosSnpl.getData().get(i));
                        fileBuffer.append(",");
                    }

                }
                String icon = imageBuffer.toString();
                String filePath = fileBuffer.toString();
                // Strips the trailing comma. On an empty string substring(0, -1) throws, and the
                // catch leaves it as "".
                try {
                    icon = icon.substring(0, icon.length() - 1);
                } catch (Exception e) {

                }
                try {
                    filePath = filePath.substring(0, filePath.length() - 1);
                } catch (Exception e) {

                }
                Intent i = new Intent();
                // The edit box text is sent as both title and content.
                i.putExtra("title", editIv.getText().toString());
                i.putExtra("content", editIv.getText().toString());
                i.putExtra("icon", icon);
                i.putExtra("filePath", filePath.toString());
                i.putExtra("file", filePath);
                // Cases 0 to 5 match the six builders in the order they were added.
                switch (index) {
                    case 0://新增日程目标
                        i.setClass(getContext(), CreateScheduleGoalActivity.class);
                        startActivity(i);
                        break;
                    case 1://新增日程事项
                        i.setClass(getContext(), CreateMatterActivity.class);
                        startActivity(i);
                        break;
                    case 2: //新增主体
                        i.setClass(getContext(), CreateObjectActivity.class);
                        startActivity(i);
                        break;
                    case 3: //新建会议
                        i.setClass(getContext(), CreateScheduleMeetingActivity.class);
                        startActivity(i);
                        break;
                    case 4://新增笔记
                        i.setClass(getContext(), CreateNoteActivity.class);
                        startActivity(i);
                        break;
                    case 5://创建安排
                        i.setClass(getContext(), AddScheduleAcitvity.class);
                        startActivity(i);
                        break;
                }
            }

            @Override
            public void onBackgroundClick() {

            }

            @Override
            public void onBoomWillHide() {

            }

            @Override
            public void onBoomDidHide() {

            }

            @Override
            public void onBoomWillShow() {

            }

            @Override
            public void onBoomDidShow() {

            }
        });
    }

    /**
     * Fetches the server switches for the logged-in user. This needs LoginInformation to hold a
     * user.
     */
    private void getDatas11() {
        // Drops any pending request tagged with this fragment, so repeated refreshes leave only
        // the latest server-flag request running.
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
        PostRequest postRequest = (PostRequest) ((PostRequest) OkGo.post(MyURL.kBaseURL + "uinServer/getIsOpenServer.do").params("destType", "USER")
                .params("destId", LoginInformation.getInstance().getUser().getId()))
                .tag(this);
        postRequest.execute(new JsonCallback<LzyResponse<UinServer>>() {
            @Override
            public void onSuccess(Response<LzyResponse<UinServer>> response) {
                boolean openLive = response.body().openLive;
                openCloudTeam = response.body().openCloudTeam;
            }


        });
    }

    private boolean openCloudTeam = false;


    private void initAdapter() {
        // The adapter starts on mlist. setNewData later replaces its contents.
        scheduleAdapter = new ScheduleAdapter(mlist);
        scheduleAdapter.openLoadAnimation();
        recyclerView.setAdapter(scheduleAdapter);
        // Scrolling to the end of recyclerView calls onLoadMoreRequested.
        scheduleAdapter.setOnLoadMoreListener(this, recyclerView);
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.base_empty_view, (ViewGroup) recyclerView.getParent(), false);
        scheduleAdapter.setEmptyView(emptyView);
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildClick(final BaseQuickAdapter adapter, final View view, final int position) {
                super.onItemChildClick(adapter, view, position);
                // Any swiped-open row is closed before acting on the click.
                scheduleAdapter.closeOpenedSwipeItemLayoutWithAnim();
                // Captured as final because the time picker, the delete dialog and the network
                // callbacks use it later.
                final UinSchedule entity = scheduleAdapter.getItem(position);
                switch (view.getId()) {
                    case R.id.detailBtn:
                        //日程安排详情
                        startActivityWithType(entity);
                        break;
                    case R.id.left_layout: {
                        //设置日程提醒时间
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTimeInMillis(System.currentTimeMillis());
                        new TimePickerDialog(getActivity(), new TimePickerDialog.OnTimeSetListener() {
                            @Override
                            public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                                int hour = selectedHour;
                                int minute = selectedMinute;
                                // Zero-pads hour and minute to HH:mm. For example, 9 and 5 give
                                // "09:05".
                                String clockTime = (hour >= 10 ? "" + hour : "0" + hour) + ":" + (minute >= 10 ? "" + minute : "0" + minute);
                                ((PostRequest) ((PostRequest) OkGo.post(MyURL.kBaseURL + "schedule/setScheduleClock.shtml")
                                        .params("clockTime", clockTime))
                                        .params("id", entity.getId()))
                                        .execute(new DialogCallback<LzyResponse<UinSchedule>>(getActivity()) {
                                            @Override
                                            public void onSuccess(Response<LzyResponse<UinSchedule>> response) {
                                                ToastUtils.showShort("设置成功");
                                                onRefresh();
                                            }
                                        });
                            }
                        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show();
                        break;
                    }
                    case R.id.tv_item_bgaswipe_delete:
                        StyledDialog.buildIosAlert("请注意！", "你真的要删除该日程吗？", new MyDialogListener() {
                            @Override
                            public void onFirst() {


                            }

                            @Override
                            public void onSecond() {
                                ((PostRequest) OkGo.post(MyURL.kBaseURL + "schedule/deleteSchedule.shtml")
                                        .params("id", entity.getId()))
                                        .execute(new DialogCallback<LzyResponse<UinSchedule>>(getContext()) {
                                            @Override
                                            public void onSuccess(Response<LzyResponse<UinSchedule>> response) {
                                                showToast(response.body().resultInfo);
                                                // The row is removed locally only after the server
                                                // confirms, without reloading the list.
                                                adapter.remove(position);
                                            }
                                        });
                            }
                        }).setBackground(R.drawable.material_card).setBtnText("取消", "确定")
                                .setBtnColor(R.color.contentGray, R.color.holo_blue_light, R.color.contentGray).show();


                        break;
                    case R.id.nameTv:
                        startActivityWithType(entity);
                        break;

                    case R.id.onlineLayout:

                        // The cloud room is opened only when the schedule has an online address.
                        if (Sys.isNotNull(entity.getOnlineAddress())) {
                            String nickName = LoginInformation.getInstance().getUser().getNickName();
                            MyUtil.goCloodRoomApk(entity.getOnlineAddress(), entity.getOnlinePwd(), nickName, entity.getYunwuMeetId(), entity.getYunwuUserType(), getActivity());
                        }
                        break;
                    case R.id.qiandao://考勤
                        // Sign-in rows go to the sign-in page, meetings to the join page and
                        // arrangements to their detail page. Other types do nothing.
                        if (entity.getType().equals("考勤")) {
                            startActivityWithType(entity);
                        } else if (entity.getType().equals("U会")) {
                            Intent intent = new Intent(getContext(), H5WebActivity.class);
                            intent.putExtra("meetId", Sys.isCheckNull(entity.getObjectId()));
                            intent.putExtra("url", "joinMeetingTemplet/templetShow.shtml");
                            intent.putExtra("title", "入会");
                            startActivity(intent);
                        } else if (entity.getType().equals("安排")) {
                            Intent intent = new Intent(getContext(), ScheduleDetailActivity.class);
                            intent.putExtra("arrangeId", Sys.isCheckNull(entity.getObjectId()));
                            startActivity(intent);
                        }
                        break;
                }
            }

            @Override
            public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildLongClick(adapter, view, position);
                scheduleAdapter.closeOpenedSwipeItemLayoutWithAnim();
                UinSchedule entity = scheduleAdapter.getItem(position);
                switch (view.getId()) {
                    // A long press on the sign-in button opens the attendance calendar whatever
                    // the schedule type.
                    case R.id.qiandao://考勤
                        Intent intent = new Intent(getActivity(), AttendanceCalendarActivity.class);
                        intent.putExtra("groupId", entity.getObjectId());
                        startActivity(intent);
                        break;
                    default:
                        break;
                }
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Open swipe rows are closed as soon as the user starts dragging the list.
                if (RecyclerView.SCROLL_STATE_DRAGGING == newState) {
                    scheduleAdapter.closeOpenedSwipeItemLayoutWithAnim();
                }
            }
        });


    }

    @Override
    public void initPresenter() {
        // The day view's content description doubles as the selected-date state. Every schedule,
        // weather and sign-in request reads it, and falls back to DateUtil.getToday1() while it is
        // null. onActivityResult overwrites it when another date is chosen.
        day.setText(DateUtil.getTodayDAY() + "");
        day.setContentDescription(DateUtil.getToday1());
        year.setText(DateUtil.getTodayMONTHOFYEAR());
        week.setText(DateUtil.getWeekOfDay());

        presenter = new SchedulePresenterImpl();
        // Receiver actions handled in handleReceiver.
        registerReceiver(new String[]{"com.telvalor.refresh_schedule_sign", "com.umeetingfragment.createU", "com.yc.everydaymeeting.logout", "com.yc.everydaymeeting.login", BroadCastContact.EXAMINE_ACTION, BroadCastContact.MATTER_ACTION, "com.telvalor.goal_action", BroadCastContact.REFRESH_SCHEDULE_UI, "com.umeetingfragment.cityChange", BroadCastContact.REFRESH_SCHEDULE_UNREAD});
        onRefresh();
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
        // These checks are separate ifs, not else-ifs, so an action matching several conditions
        // runs every matching branch.
        if (intent.getAction().equals("com.umeetingfragment.cityChange")) {
            //切换城市
            presenter.getWeatherAndUnRead(day.getContentDescription() == null ? DateUtil.getToday1() : day.getContentDescription().toString(), this);
        }

        if (intent.getAction().equals("com.yc.everydaymeeting.login")) {
            //登录后刷新
            presenter.getWeatherAndUnRead(day.getContentDescription() == null ? DateUtil.getToday1() : day.getContentDescription().toString(), this);
            // Resetting to page 1 makes refreshUi replace the list instead of appending.
            page = 1;
            presenter.getScheduleList(isInitCache, page, day.getContentDescription() == null ? DateUtil.getToday1() : day.getContentDescription().toString(), this);
        }
        if (intent.getAction().equals(BroadCastContact.REFRESH_SCHEDULE_UI) || intent.getAction().equals("com.umeetingfragment.createU") || intent.getAction().equals("com.telvalor.refresh_schedule_sign")) {
            page = 1;
            //创建U会刷新
            presenter.getScheduleList(isInitCache, page, day.getContentDescription() == null ? DateUtil.getToday1() : day.getContentDescription().toString(), this);
        }
        if (intent.getAction().equals(BroadCastContact.REFRESH_SCHEDULE_UNREAD) || intent.getAction().equals(BroadCastContact.EXAMINE_ACTION) || intent.getAction().equals(BroadCastContact.MATTER_ACTION) || intent.getAction().equals("com.telvalor.goal_action")) {
            presenter.getWeatherAndUnRead(day.getContentDescription() == null ? DateUtil.getToday1() : day.getContentDescription().toString(), this);
        }

    }

    private void getDatas() {
        // Both requests share the same query date. Because load-more also goes through here,
        // weather and unread counts are refetched on every page.
        try {
            presenter.getWeatherAndUnRead(day.getContentDescription() == null ? DateUtil.getToday1() : day.getContentDescription().toString(), this);
            presenter.getScheduleList(isInitCache, page, day.getContentDescription() == null ? DateUtil.getToday1() : day.getContentDescription().toString(), this);
        } catch (Exception e) {

        }
    }

    private UIPopupMenu uiPopupMenu;

    private void initMenu(View view) {
        // The menu is built once and reused. The -200 x offset shifts it left of the anchor.
        if (uiPopupMenu != null) {
            uiPopupMenu.showAsDropDown(view, -200, 0);
        } else {
            uiPopupMenu = new UIPopupMenu(getActivity());
            //菜单数据
            List<MenuItemEntity> menuList = new ArrayList<>();
            menuList.clear();
            menuList.add(new MenuItemEntity(R.drawable.icon_release, "找日程"));
            menuList.add(new MenuItemEntity(R.drawable.icon_saoyisao, "扫一扫"));
            uiPopupMenu.setAlpha(0.5f)
                    .setMargin(0, 0, 0, 0)
                    .setMenuItems(menuList)
                    .setOnMenuItemClickListener(new UIPopupMenu.OnMenuItemClickListener() {
                        @Override
                        public void onMenuItemClick(int position) {
                            // Login is checked on each click. While logged out, every item leads
                            // to the login page.
                            if (DemoHelper.getInstance().isLoggedIn()) {
                                switch (position) {
                                    case 0:
                                        startActivity(new Intent(getActivity(), FindSchdeuleActivity.class));
                                        break;
                                    case 1:
                                        //允许扫一扫
                                        Intent intent = new Intent(getContext(), ScanActivity.class);
                                        startActivity(intent);
                                        break;
                                    default:
                                        break;
                                }
                            } else {
                                //还未登录
                                Intent intent = new Intent(getActivity(), LoginActivity.class);
                                startActivity(intent);
                            }

                        }
                    })
                    .setAnimationEnable(true)
                    .showAsDropDown(view, -200, 0);
        }

    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Fraction of the app bar collapsed. For example, an offset of -150 with a range of 500
        // gives 0.3, which hides the header. With a range of 0 the result is NaN, the comparison
        // fails and the header stays visible.
        int maxScroll = appBarLayout.getTotalScrollRange();
        float percentage = (float) Math.abs(verticalOffset) / (float) maxScroll;

        handleAlphaOnTitle(percentage);
        // Past half the header height, the toolbar shows the clock icon and the selected date. For
        // example, a 400 px header switches at an offset of -200.
        if (verticalOffset <= -headLayout.getHeight() / 2) {
            toolbar.setNavigationIcon(ContextCompat.getDrawable(getContext(), R.drawable.schedule_clock_icon));
            collapsingToolbarLayout.setTitle(scheduleTime);
        } else {
            toolbar.setNavigationIcon(null);
            collapsingToolbarLayout.setTitle("日程");
        }
    }

    private void handleAlphaOnTitle(float percentage) {
        if (percentage >= PERCENTAGE_TO_HIDE_TITLE_DETAILS) {
            // The flag keeps the fade from restarting on every offset callback while already past
            // the threshold.
            if (mIsTheTitleContainerVisible) {
                startAlphaAnimation(headLayout, ALPHA_ANIMATIONS_DURATION, View.INVISIBLE);
                mIsTheTitleContainerVisible = false;
            }

        } else {

            if (!mIsTheTitleContainerVisible) {
                startAlphaAnimation(headLayout, ALPHA_ANIMATIONS_DURATION, View.VISIBLE);
                mIsTheTitleContainerVisible = true;
            }
        }
    }

    public static void startAlphaAnimation(View v, long duration, int visibility) {
        AlphaAnimation alphaAnimation = (visibility == View.VISIBLE)
                ? new AlphaAnimation(0f, 1f)
                : new AlphaAnimation(1f, 0f);

        alphaAnimation.setDuration(duration);
        // The visibility argument only picks the fade direction. setVisibility is never called, so
        // the view keeps its layout visibility while fillAfter holds the final alpha.
        alphaAnimation.setFillAfter(true);
        v.startAnimation(alphaAnimation);
    }

    @Override
    public void getWeatherAndUnread(WeatherEntity weatherEntity, int approveNum, int matterCount, int targetCount) {
        this.approveCount = approveNum;
        this.matterCount = matterCount;
        this.targetCount = targetCount;
        if (weatherEntity != null) {
            // Temperature ranges are shown with "/" instead of "~".
            wenduTv.setText(weatherEntity.getTemperature().replace("~", "/"));
            wenduTv2.setText(MyApplication.getInstance().getCurrentCity() + " | " + weatherEntity.getWeather());
            wenduTv3.setText(weatherEntity.getWind());
            MyUtil.loadImageDymic(weatherEntity.getDayPictureUrl(), weatherIcon, 1);
        }
        setScheduleNum(targetCount, unread1);
        setScheduleNum(approveNum, unread3);
        setScheduleNum(matterCount, unread4);
        // Posts the sum of the three counts.
        EventBus.getDefault().post(new BrageNumEvent(approveCount + matterCount + targetCount, 1));

    }

    public void setScheduleNum(int msgCount, TextView textView) {
        // While logged out, badges are left untouched.
        if (DemoHelper.getInstance().isLoggedIn() && textView != null) {
            try {
                if (msgCount == 0) {
                    textView.setVisibility(View.INVISIBLE);
                } else {
                    textView.setVisibility(View.VISIBLE);
                }
                // The display is capped. For example, 150 shows as "99".
                if (msgCount > 99) {
                    textView.setText("99");
                } else {
                    textView.setText(msgCount + "");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @OnClick({R.id.dayLayout, R.id.layout1, R.id.layout3, R.id.layout4, R.id.add_btn, R.id.rightIcon, R.id.shcedule_icon, R.id.layout5, R.id.pic_btn, R.id.close_iv, R.id.file_btn, R.id.layout6, R.id.year, R.id.btn_audio})
    public void onClick(View view) {
        // Every bound click requires login first and goes no further without it.
        if (!DemoHelper.getInstance().isLoggedIn()) {
            //未登录跳转登录页
            startActivity(new Intent(getActivity(), LoginActivity.class));
            return;
        }
        Intent intent;
        switch (view.getId()) {
            case R.id.btn_audio:
                // A negative return from start leaves the state at 0 so the next click retries.
                if (mRecoState == 0) {
                    int ret = VoiceRecognizer.shareInstance().start();
                    if (ret < 0) {
                        Toast.makeText(getContext(), "启动语音识别失败", Toast.LENGTH_SHORT).show();
                    } else {
                        mRecoState = 1;
                    }
                } else if (mRecoState == 1) {
                    VoiceRecognizer.shareInstance().stop();
                    mRecoState = 2;
                }
                break;
            case R.id.layout1:
                intent = new Intent(getActivity(), ControlCenterActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("unreadNum", targetCount);
                startActivity(intent);
                break;
            case R.id.year:
                // Request code 1009 pairs with result code 1600 in onActivityResult.
                startActivityForResult(new Intent(getContext(), ScheduleRangeActivity.class), 1009);
                break;
            case R.id.layout3:
                intent = new Intent(getActivity(), ControlCenterActivity.class);
                intent.putExtra("type", 4);
                intent.putExtra("unreadNum", approveCount);
                startActivity(intent);
                break;
            case R.id.shcedule_icon:
                intent = new Intent(getActivity(), ScheduleMainActivity.class);
                startActivity(intent);
                break;
            case R.id.file_btn:
                Intent intent11 = new Intent(Intent.ACTION_GET_CONTENT);
                intent11.setType("*/*");//任意类型、任意后缀
                intent11.addCategory(Intent.CATEGORY_OPENABLE);
                try {
                    startActivityForResult(Intent.createChooser(intent11, "请选择一个要上传的文件"), 1111);
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(getContext(), "请安装文件管理器", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.pic_btn://添加图片
                // Asks only for the free slots. For example, a maximum of 9 with 3 present asks
                // for 6.
                MyPickUtils.choicePhotoWrapper(this, getActivity(), mPhotosSnpl.getMaxItemCount() - mPhotosSnpl.getItemCount());
                break;
            case R.id.close_iv:
                // The tool row and the photo strip are shown and hidden together.
                if (toolLayout.getVisibility() == View.VISIBLE) {
                    toolLayout.setVisibility(View.GONE);
                    mPhotosSnpl.setVisibility(View.GONE);
                } else {
                    toolLayout.setVisibility(View.VISIBLE);
                    mPhotosSnpl.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.layout4:
                intent = new Intent(getActivity(), ControlCenterActivity.class);
                intent.putExtra("type", 3);
                intent.putExtra("unreadNum", matterCount);
                startActivity(intent);
                break;
            case R.id.layout5:
                intent = new Intent(getActivity(), BaseTabActivity.class);
                intent.putExtra("type", 2);
                startActivity(intent);
                break;

            case R.id.layout6:
                intent = new Intent(getActivity(), ScheduleObjectActivity.class);
                intent.putExtra("type", 31);
                intent.putExtra("unreadNum", 0);
                startActivity(intent);
                break;


            case R.id.layout2:
                intent = new Intent(getActivity(), ScheduleMainActivity.class);
                intent.putExtra("type", 4);
                startActivity(intent);
                break;

            case R.id.rightIcon:
                initMenu(view);
                break;
            case R.id.add_btn:
                break;
            case R.id.dayLayout:
                startActivityForResult(new Intent(getContext(), ScheduleRangeActivity.class), 1009);
                break;
        }
    }

    private void getDatePickerDialog() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        mDataPicker = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                Calendar calendar = Calendar.getInstance();
                calendar.set(year, month, dayOfMonth);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    @Override
    public void refreshUi(List<UinSchedule> dataList, boolean fromCache) {
        try {
            // Page 1 replaces the whole list and re-enables load-more, which loadMoreEnd may have
            // switched off. Later pages are appended.
            if (page == 1) {
                scheduleAdapter.setNewData(dataList);
                swipeLayout.setRefreshing(false);
                scheduleAdapter.setEnableLoadMore(true);
            } else {
                scheduleAdapter.loadMoreComplete();
                scheduleAdapter.addData(dataList);
            }
            // Holds the size of the last page received. onLoadMoreRequested treats a page shorter
            // than 10 items as the last one. For example, a page of 7 ends load-more on the next
            // request.
            mCurrentCounter = dataList.size();
            // Flips to true after the first network result and stays true. It is passed to the
            // presenter on every later request.
            if (!fromCache) {
                isInitCache = true;
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        // The request is deferred by 200 ms on a Handler created on the calling thread. It reloads
        // the list, the counts and the server flags together.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //请求接口
                getDatas();
                getDatas11();
            }
        }, 200);
    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is disabled while the load-more decision is made. It is switched back on
        // below right after the delayed request is scheduled, not when its data arrives.
        swipeLayout.setEnabled(false);
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (mCurrentCounter < 10) {
                        //没有更多数据了
                        scheduleAdapter.loadMoreEnd(true);
                    } else {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // The page is incremented inside the delayed runnable, just before
                                // the request reads it.
                                page++;
                                //网络请求代码
                                getDatas();
                            }
                        }, 200);
                    }
                } catch (Exception e) {
                    scheduleAdapter.loadMoreFail();
                }
                swipeLayout.setEnabled(true);
            }
        });
    }

    private void startActivityWithType(UinSchedule entity) {
        // Dispatches on the type text. Unlisted types open nothing.
        if (entity.getType().equals("预约")) {
            //预约
            Intent intent = new Intent(getContext(), AppoinmentDetailActivity.class);
            intent.putExtra("id", Sys.isCheckNull(entity.getObjectId()));
            startActivity(intent);
        } else if (entity.getType().equals("U会")) {
            //会议
            refe = 1;
            Intent intent = new Intent(getContext(), MeetingDetailedActivity.class);
            intent.putExtra("meetid", Sys.isCheckNull(entity.getObjectId()));
            startActivity(intent);
        } else if (entity.getType().equals("考勤")) {
            //考勤
            Intent intent = new Intent(getContext(), SignInActivity.class);
            intent.putExtra("id", Sys.isCheckNull(entity.getObjectId()));
            intent.putExtra("title", Sys.isCheckNull(entity.getScheduleName()));
            intent.putExtra("time", day.getContentDescription() == null ? DateUtil.getToday1() : day.getContentDescription().toString());
            startActivity(intent);
        } else if (entity.getType().equals("安排")) {
            Intent intent = new Intent(getContext(), ScheduleDetailActivity.class);
            intent.putExtra("arrangeId", Sys.isCheckNull(entity.getObjectId()));
            startActivity(intent);
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_shedule_main;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        //ButterKnife绑定
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        cancelTask();
        mHandler.removeCallbacksAndMessages(null);
        unbinder.unbind();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The returned time string is parsed as yyyy-MM-dd and reformatted for the collapsed title
        // and the year label. dayInt falls back to 1 when the extra is missing. The list then
        // reloads from page 1 for that date.
        if (requestCode == 1009 && resultCode == 1600) {
            String time = data.getStringExtra("time");
            int dayInt = data.getIntExtra("day", 1);
            SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat sdf3 = new SimpleDateFormat("yyyy年MM月");
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy年MM月dd日");
            scheduleTime = sdf1.format(TimeUtils.string2Date(time, sdf2));
            day.setText(dayInt + "");
            day.setContentDescription(time);
            year.setText(sdf3.format(TimeUtils.string2Date(time, sdf2)));
            try {
                week.setText(DateUtil.dayForWeek(time));
            } catch (Exception e) {
                e.printStackTrace();
            }
            page = 1;
            getDatas();
        }
        // A cancelled picker returns null data, which this check skips. A single file is uploaded
        // and the first returned server path is added to the strip.
        if (requestCode == 1111 && data != null) {
            //文件回调
            Uri uri = data.getData();
            String path = null;
            try {
                path = MyFileEntity.getPath(getContext(), uri);
                PostRequest request = OkGo.<LzyResponse<FileInfo>>post(MyURL.kBaseURL + "ftp/uploadFiles.do");
                request.params("icon", new File(path));
                request.execute(new DialogCallback<LzyResponse<FileInfo>>(getContext()) {
                    @Override
                    public void onSuccess(Response<LzyResponse<FileInfo>> response) {
                        // The returned list is copied, and only its first entry is used.
                        List<FileInfo> fileList = new ArrayList<>(response.body().list);
                        if (fileList.size() > 0) {
                            mPhotosSnpl.addLastItem(fileList.get(0).getFilePath());
                        }
                    }
                });
            } catch (Exception e) {

            }

        }
        // All selected photos go in one request as repeated "icon" params. The returned server
        // paths are appended in the order received.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_CHOOSE_PHOTO) {
            PostRequest request = OkGo.<LzyResponse<FileInfo>>post(MyURL.kBaseURL + "ftp/uploadFiles.do");
            List<String> filesPath = BGAPhotoPickerActivity.getSelectedPhotos(data);
            for (int i = 0; i < filesPath.size(); i++) {
                request.params("icon", new File(filesPath.get(i)));
            }
            request.execute(new DialogCallback<LzyResponse<FileInfo>>(getContext()) {
                @Override
                public void onSuccess(Response<LzyResponse<FileInfo>> response) {
                    List<FileInfo> fileList = response.body().list;
                    ArrayList<String> list = new ArrayList<>();
                    if (fileList.size() > 0) {
                        for (int i = 0; i < fileList.size(); i++) {
                            list.add(fileList.get(i).getFilePath());
                        }
                        mPhotosSnpl.addMoreData(list);
                    }
                }
            });
        } else if (requestCode == REQUEST_CODE_PHOTO_PREVIEW) {
            ArrayList<String> photos = BGAPhotoPickerPreviewActivity.getSelectedPhotos(data);
            // The preview result replaces the strip's data wholesale.
            mPhotosSnpl.setData(photos);
        }
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Removal only affects the local strip.
        mPhotosSnpl.removeItem(position);
    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {

    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        MyPickUtils.photoPickPreview(getActivity(), sortableNinePhotoLayout, position, model, models);
    }

    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {

    }

    //语音识别
    class VRListener implements VoiceRecognizerListener {
        @Override
        public void onGetResult(VoiceRecognizerResult result) {
            // isEnd closes one recognized segment. Its text is appended to what is already typed
            // and the cursor moves to the end.
            if (result.isEnd) {
                String res = result.text;
                if (!result.text.isEmpty()) {
                    res = editIv.getText().toString() + res;
                    editIv.setText(res);
                }
                editIv.setSelection(editIv.getText().length());
            }
            // isAllEnd returns the button to idle.
            if (result.isAllEnd) {
                mRecoState = 0;
                updateBtn(mRecoState);
            }
        }

        @Override
        public void onGetVoicePackage(byte[] buffer, String sessionId) {
        }

        @Override
        public void onGetVoiceRecordState(VoiceRecordState state) {
            // Maps recorder states onto mRecoState and refreshes the button for each.
            if (state == VoiceRecordState.Recording) {
                mRecoState = 1;
                updateBtn(mRecoState);
            }
            if (state == VoiceRecordState.Complete) {
                mRecoState = 2;
                updateBtn(mRecoState);
            }
            if (state == VoiceRecordState.Canceling) {
                mRecoState = 3;
                updateBtn(mRecoState);
            }
            if (state == VoiceRecordState.Canceled) {
                mRecoState = 0;
                updateBtn(mRecoState);
            }

        }

        @Override
        public void onGetError(int errorCode) {
            // The raw error code is shown as the toast text.
            Toast.makeText(getContext(), String.valueOf(errorCode), Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onVolumeChanged(int volume) {
            // Volume is clamped to the 8 frames. For example, 12 gives frame 7 and -3 gives frame
            // 0. Frames are drawn only while recording.
            int[] icons = {R.drawable.recog001,
                    R.drawable.recog002,
                    R.drawable.recog003,
                    R.drawable.recog004,
                    R.drawable.recog005,
                    R.drawable.recog006,
                    R.drawable.recog007,
                    R.drawable.recog008};

            if (volume < 0) {
                volume = 0;
            }
            if (volume >= icons.length) {
                volume = icons.length - 1;
            }
            if (vocieBtn != null) {
                if (mRecoState == 1) {
                    vocieBtn.setBackgroundResource(icons[volume]);
                }
            }
        }
    }

    /**
     * Recognizer state: 0 idle, 1 recording, 2 recording complete and waiting for results, 3
     * cancelling. onClick only acts in 0 (start) and 1 (stop); clicks in 2 or 3 are ignored.
     */
    private int mRecoState = 0;

    private String mRecoResult = "";

    private VRListener mListener = new VRListener();

    private void initRecognizer() {
        VoiceRecognizer.shareInstance().setListener(mListener);
        // Continuous results and continuous recognition, with 500 ms of silence ending a segment.
        VoiceRecognizer.shareInstance().setContRes(true);
        VoiceRecognizer.shareInstance().setContReco(true);
        VoiceRecognizer.shareInstance().setResultType(1);
        VoiceRecognizer.shareInstance().setSilentTime(500);

        int ret = VoiceRecognizer.shareInstance().init(getActivity(), "YOUR_WX_VOICE_APP_ID");
        if (ret < 0) {
            return;
        }
    }


    /**
     * State 0 stops the wait animation and re-enables the button. State 2 disables it and starts
     * the animation. State 3 disables it and greys it out. State 1 is drawn by onVolumeChanged.
     */
    private void updateBtn(int state) {
        if (state == 0) {
            cancelTask();
            vocieBtn.setEnabled(true);
            vocieBtn.setBackgroundResource(R.drawable.recogstart);
        }
        if (state == 2) {
            vocieBtn.setEnabled(false);
            startTask();
        }
        if (state == 3) {
            vocieBtn.setEnabled(false);
            vocieBtn.setBackgroundResource(R.drawable.recoggray);
        }

    }


    private Timer mFrameTimer = null;
    private TimerTask mFrameTask = null;

    // 识别等待动画的帧切换
    private Handler mHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            // Runs on the thread that created the handler, so frames posted from the timer thread
            // update the button there.
            int index = msg.what;
            final int mRecNum = 8;
            final int[] mRec = {R.drawable.recowait001,
                    R.drawable.recowait002,
                    R.drawable.recowait003,
                    R.drawable.recowait004,
                    R.drawable.recowait005,
                    R.drawable.recowait006,
                    R.drawable.recowait007,
                    R.drawable.recogstart,
            };

            // Indexes outside 0 to 7 fall back to the last frame.
            if (index < 0 || index >= mRecNum) {
                index = mRecNum - 1;
            }
            vocieBtn.setBackgroundResource(mRec[index]);
            return false;
        }
    });

    private void startTask() {
        // Each call makes a new timer. The task runs on the timer's own thread, so the frame index
        // is handed to mHandler.
        cancelTask();
        mFrameTimer = new Timer(false);
        mFrameTask = new TimerTask() {
            int btnIndex = 0;

            @Override
            public void run() {
                final int mRecNum = 8;
                // The index cycles 0 to 7. For example, btnIndex 9 gives 1.
                int index = (btnIndex++) % mRecNum;
                Message message = new Message();
                message.what = index;
                mHandler.sendMessage(message);
            }
        };
        // The first frame comes after 200 ms, then one every 100 ms, so a full cycle of 8 frames
        // takes 800 ms.
        mFrameTimer.schedule(mFrameTask, 200, 100);
    }

    private void cancelTask() {
        // Null checks are needed because state 0 can call this before any timer was started.
        if (mFrameTask != null) {
            mFrameTask.cancel();
        }
        if (mFrameTimer != null) {
            mFrameTimer.cancel();
        }
    }


}

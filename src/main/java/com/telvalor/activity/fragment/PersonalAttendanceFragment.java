/*
 * Shows one day's attendance for the logged-in user and lets them clock in, clock out, redo a
 * clock-out or sign off-site, each backed by a watermarked photo and the current location.
 * initPresenter asks the presenter for the attendance group, and the result arrives in
 * refreshInfo, which redraws the layouts and, the first time, starts location updates.
 * MyLocationListener writes each fix into the location views' text, tag ("lng,lat") and content
 * description, checks the distance to the group's coordinate, and sets isClick so photos can be
 * taken. A button sets signType and opens the camera; takeSuccess leads to updateFile, which
 * watermarks and uploads the photo, and then to signDate, which sends the sign request for that
 * signType. A refresh broadcast reloads the group and may play a sound, while TimeThread ticks
 * three on-screen clocks every second through mHandler.
 */
package com.telvalor.activity.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dallavex.bean.ClockDao;
import com.dallavex.bean.EventCenter;
import com.dallavex.bean.FileInfo;
import com.dallavex.bean.PunchClock;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.utils.DistanceUtil;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.StringUtils;
import com.easemob.chatuidemo.widget.AvatarImageView;
import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.interfaces.MyDialogListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.telvalor.activity.schedule.ApplyControlActivity;
import com.telvalor.activity.schedule.MapActivity;
import com.telvalor.activity.view.ICommentObjView;
import com.telvalor.activity.view.custominputview.MyPickUtils;
import com.telvalor.base.BaseUinFragment;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.UinCheckWorkClass;
import com.telvalor.bean.UinCheckWorkGroup;
import com.telvalor.bean.UinCheckWorkSign;
import com.telvalor.bean.UserModel;
import com.telvalor.presenter.DialogCallback;
import com.telvalor.presenter.impl.AttendancePresenterImpl;
import com.telvalor.presenter.interfaces.IAttendancePresenter;
import com.telvalor.publicsharelibs.CustomHelper;
import com.telvalor.util.DateUtil;
import com.yc.everydaymeeting.MyApplication;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.SysUserModel;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.devio.takephoto.model.TResult;
import org.greenrobot.eventbus.EventBus;

/**
 * Passes itself to the presenter as the ICommentObjView, whose refreshInfo method takes the loaded
 * UinCheckWorkGroup.
 */
public class PersonalAttendanceFragment extends BaseUinFragment implements ICommentObjView<UinCheckWorkGroup> {
    @BindView(R.id.xiaban_Time)
    TextView xiabanTime;
    @BindView(R.id.shangban_clock)
    TextView shangbanClock;
    @BindView(R.id.xiaban_clock)
    TextView xiabanClock;
    @BindView(R.id.waiqin_clock)
    TextView waiqinClock;
    @BindView(R.id.shangban_Time)
    TextView shangbanTime;
    @BindView(R.id.shangban_addressTv)
    TextView shangbanAddressTv;
    @BindView(R.id.shangban_stateTv)
    TextView shangbanStateTv;
    @BindView(R.id.xiaban_contentTv)
    TextView xiabanContentTv;
    @BindView(R.id.xiaban_addressTv)
    TextView xiabanAddressTv;
    @BindView(R.id.xiaban_stateTv)
    TextView xiabanStateTv;
    @BindView(R.id.waiqin_time)
    TextView waiqinTime;
    @BindView(R.id.waiqin_addressTv)
    TextView waiqinAddressTv;
    @BindView(R.id.waiqin_stateTv)
    TextView waiqinStateTv;
    @BindView(R.id.timeTv)
    TextView timeTv;
    @BindView(R.id.contentTv)
    TextView contentTv;
    @BindView(R.id.workTimeTv)
    TextView workTimeTv;
    @BindView(R.id.shangbanLocationTv)
    TextView shangbanLocationTv;
    @BindView(R.id.xiabanLocationTv)
    TextView xiabanLocationTv;
    @BindView(R.id.waiqinLocationTv)
    TextView waiqinLocationTv;
    @BindView(R.id.usernameTv)
    TextView usernameTv;
    @BindView(R.id.avatar)
    AvatarImageView avatar;
    @BindView(R.id.shangban_dakaBtn)
    LinearLayout shangbanDakaBtn;
    @BindView(R.id.shangban_dakadetail)
    TextView shangbanDakadetail;
    @BindView(R.id.shangban_dakaLayout)
    LinearLayout shangbanDakaLayout;
    @BindView(R.id.shangban_Layout)
    RelativeLayout shangbanLayout;
    @BindView(R.id.xiaban_dakaBtn)
    LinearLayout xiabanDakaBtn;
    @BindView(R.id.xiaban_dakaLayout)
    LinearLayout xiabanDakaLayout;
    @BindView(R.id.xiaban_Layout)
    RelativeLayout xiabanLayout;
    /**
     * Returned by ButterKnife.bind in onCreateView and used in onDestroyView to release the bound
     * views.
     */
    Unbinder unbinder;
    @BindView(R.id.openSwith)
    SwitchCompat openSwith;
    @BindView(R.id.waiqin_dakaBtn)
    TextView waiqinDakaBtn;
    @BindView(R.id.waiqinbuka_dakaBtn)
    LinearLayout waiqinbukaDakaBtn;
    @BindView(R.id.waiqin_dakadetail)
    TextView waiqinDakadetail;
    @BindView(R.id.waiqin_dakaLayout)
    LinearLayout waiqinDakaLayout;
    @BindView(R.id.waiqin_Layout)
    RelativeLayout waiqinLayout;
    @BindView(R.id.xiaban_layout1)
    LinearLayout xiabanLayout1;
    @BindView(R.id.shangban_layout1)
    LinearLayout shangbanLayout1;
    @BindView(R.id.waiqin_layout1)
    LinearLayout waiqinLayout1;
    @BindView(R.id.time_xiaban)
    TextView timeXiaban;
    @BindView(R.id.xiabanbuka_dakaBtn)
    TextView xiabanbukaDakaBtn;
    @BindView(R.id.shangbanbuka_dakaBtn)
    TextView shangbanbukaDakaBtn;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.time1)
    TextView time1;
    @BindView(R.id.tv_waiqinTime)
    TextView tvWaiqinTime;
    @BindView(R.id.tv_applyControl)
    TextView tvApplyControl;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.company_nameTv)
    TextView companyNameTv;
    @BindView(R.id.iv_xiaban_pic)
    ImageView ivXiabanPic;
    @BindView(R.id.line3)
    View line3;

    /**
     * id and scheduleTime are read from the host activity's intent extras "id" and "time"; id goes
     * into every sign request, and checkIsToday compares scheduleTime as a plain string.
     */
    private String id;
    private String scheduleTime;
    private IAttendancePresenter presenter;
    private UinCheckWorkGroup uinCheckWorkGroup;
    private UinCheckWorkClass workClass;
    /**
     * Used only to format the "nowTime" extra that is sent with the leave request.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Holds one of the int fields shanban..waiqinbuka, chosen by the button that was clicked. It
     * must be set before the camera opens, because signDate reads it after the photo returns and
     * handleReceiver reads it to pick a sound.
     */
    private int signType;//0:上班 1：下班 2外勤
    /**
     * Guards initLocation so refreshInfo starts the location client once, on the first non-null
     * group.
     */
    private boolean isInitLocation = false;
    private LocationClient mLocationClient;
    private MyLocationListener mMyLocationListener;
    /**
     * punchClocks is the stored reminder setting for this user, and isOpenCard is its isOpen value
     * (false when no record exists); handleReceiver plays a sound only when it is true.
     */
    private PunchClock punchClocks;
    private boolean isOpenCard;
    /**
     * The last fix, stored even when its city is null; updateFile reads its location description
     * for the watermark.
     */
    private BDLocation bDLocation;
    /**
     * The group's creator, taken from refreshInfo; the leave request button refuses to open while
     * this is null.
     */
    public UserModel createUser;

    /**
     * Set true only in computingDistance, when the distance exceeds the group's scope, and cleared
     * only in onActivityResult, so a later in-range fix leaves it true.
     */
    private boolean isLeapOver;//标记是否越界（false未越界，true越界）
    private double distanse;
    /**
     * "1" marks an off-site sign; the xiabanbuka click sets it, and only signDate case 3 sends it.
     */
    private String isOut = "0";
    private TimeThread timeThread;

    @Override
    public void initView() {
        SysUserModel userModel = LoginInformation.getInstance().getUser();
        // A missing record means this user has never opened the page; the block below then turns
        // reminders on and saves a record.
        punchClocks = ClockDao.queryPunchClock(userModel.getUserName());
        isOpenCard = punchClocks == null ? false :
                punchClocks.getIsOpen();
        openSwith.setChecked(isOpenCard);
        if (punchClocks == null) {//第一次进入
            openSwith.setChecked(true);
            PunchClock clock = new PunchClock();
            clock.setUid(userModel.getId());
            clock.setIsOpen(true);
            clock.setUserName(userModel.getUserName());
            ClockDao.insertPunchClock(clock);
        }

        // Turning the switch on inserts a new record with isOpen true, and turning it off updates
        // the record with isOpen false; both use the user's id and name.
        openSwith.setOnCheckedChangeListener((buttonView, isChecked) -> {
            PunchClock clock = new PunchClock();
            clock.setUid(userModel.getId());
            clock.setIsOpen(true);
            clock.setUserName(userModel.getUserName());
            if (isChecked) {
                ClockDao.insertPunchClock(clock);
            } else {
                clock.setIsOpen(false);
                ClockDao.updatePunchClock(clock);
            }
        });
    }

    /**
     * Values for signType: shanban 0, xiaban 1, waiqin 2, xiabanbuka 3, waiqinbuka 4. signDate
     * handles 0, 1, 3 and 4, and for any other value it sends nothing.
     */
    public int shanban = 0;
    public int xiaban = 1;
    public int waiqin = 2;
    public int xiabanbuka = 3;
    public int waiqinbuka = 4;

    @Override
    public void initPresenter() {
        id = getActivity().getIntent().getStringExtra("id");
        scheduleTime = getActivity().getIntent().getStringExtra("time");
        timeTv.setText(Sys.isCheckNull(scheduleTime));
        SysUserModel userModel = LoginInformation.getInstance().getUser();
        if (Sys.isNull(userModel.getIcon())) {
            avatar.setTextAndColorSeed(MyUtil.subStringName(userModel.getNickName()),
                    userModel.getNickName());
        } else {
            MyUtil.loadImageDymic(userModel.getIcon(), avatar, 2);
        }
        usernameTv.setText(userModel.getNickName());
        // Fills the three clocks straight away, because TimeThread first updates them one second
        // after it starts.
        long time = System.currentTimeMillis();
        final Date d1 = new Date(time);
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
        shangbanClock.setText(formatter.format(d1));
        waiqinClock.setText(formatter.format(d1));
        xiabanClock.setText(formatter.format(d1));
        timeThread = new TimeThread();
        timeThread.start();

        presenter = new AttendancePresenterImpl();
        // The group data arrives through refreshInfo; until it does, onClick ignores every button
        // because uinCheckWorkGroup is null.
        presenter.getAttendanceGroupInfo(id, scheduleTime, this);

        registerReceiver(new String[]{"com.telvalor.refresh_schedule_sign"});

        // Uses the application's shared LocationClient: high accuracy with GPS, bd09ll
        // coordinates, and address, location description and POI list turned on so the listener
        // can read getLocationDescribe. The client is not started here; initLocation starts it
        // from refreshInfo.
        mLocationClient = MyApplication.getInstance().mLocationClient;
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setNeedDeviceDirect(true);
        option.setOpenGps(true);
        option.setAddrType("all");
        option.setCoorType("bd09ll");
        option.setIsNeedAddress(true);
        option.setIsNeedLocationDescribe(true);
        option.setIsNeedLocationPoiList(true);
        mLocationClient.setLocOption(option);
        mMyLocationListener = new MyLocationListener();
        mLocationClient.registerLocationListener(mMyLocationListener);
        shangbanLocationTv.setText("定位中....");
        xiabanLocationTv.setText("定位中....");
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
        // Reloads the group and rereads the reminder setting. When reminders are on, it plays the
        // clock-in sound for signType 0 or the clock-out sound for 1 or 3, and no sound for other
        // types.
        if (intent.getAction().equals("com.telvalor.refresh_schedule_sign")) {
            presenter.getAttendanceGroupInfo(id, scheduleTime, this);
            punchClocks = ClockDao.queryPunchClock(LoginInformation.getInstance().getUser().getUserName());
            isOpenCard = punchClocks == null ? false :
                    punchClocks.getIsOpen();
            if (isOpenCard) {
                if (signType == 0) {
                    // The thread only sends the message; the sound itself is set up in
                    // mHandlers.handleMessage, on the looper that handler was created on.
                    new Thread() {
                        @Override
                        public void run() {
                            super.run();
                            mHandlers.sendEmptyMessage(100);
                        }
                    }.start();
                } else if (signType == 1 || signType == 3) {
                    new Thread() {
                        @Override
                        public void run() {
                            super.run();
                            mHandlers.sendEmptyMessage(101);
                        }
                    }.start();
                }
            }
        }
    }


    @OnClick({R.id.shangban_dakaBtn, R.id.xiaban_dakaBtn,
            R.id.xiabanLocationTv, R.id.shangbanLocationTv,
            R.id.xiabanbuka_dakaBtn, R.id.waiqinLocationTv, R.id.waiqinbuka_dakaBtn,
            R.id.tv_applyControl, R.id.iv_pic, R.id.iv_xiaban_pic
    })
    public void onClick(View view) {
        // The map intent is built first for the three location cases. The early return means no
        // button works until refreshInfo has stored a group.
        Intent intent = new Intent(getContext(), MapActivity.class);
        if (uinCheckWorkGroup == null)
            return;
        String mapCoordinate = uinCheckWorkGroup.getMapCoordinate();
        switch (view.getId()) {
            case R.id.shangban_dakaBtn://上班打卡
                // Set first so that checkIsToday, the time check and the later photo callback all
                // see type 0.
                signType = shanban;

                if (checkIsToday())
                    return;

                // Times are compared as HH:mm on the same base day. For example, with onTime
                // "08:30" a tap at 08:10 parses to an earlier Date, so the toast shows and no
                // photo is taken; at 08:30 or later it goes on. A parse failure is only printed,
                // and the flow continues.
                if (workClass != null && workClass.getOnTime() != null) {
                    SimpleDateFormat format = new SimpleDateFormat("HH:mm");
                    String startTime = workClass.getOnTime();
                    try {
                        if (!TextUtils.isEmpty(startTime)) {
                            Date startDate = format.parse(startTime);
                            Date nowDate = format.parse(format.format(new Date()));
                            if (nowDate.before(startDate)) {
                                MyUtil.showToast("上班最早打卡时间：" + startTime);
                                return;
                            }
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }

                // isClick becomes true only after a fix with a non-null city. The photo result
                // then goes to takeSuccess.
                if (isClick) {
                    CustomHelper.of().onClick(0, getTakePhoto());
                } else
                    MyUtil.showToast("定位中请稍后...");

                break;
            case R.id.xiaban_dakaBtn://下班打卡
                signType = xiaban;

                if (checkIsToday())
                    return;

                // Blocks only after the off time. For example, with offTime "18:00" a tap at 18:05
                // makes endDate.before(nowDate) true, and the toast returns; at exactly 18:00 the
                // dates are equal, so it proceeds.
                if (workClass != null && workClass.getOffTime() != null) {
                    SimpleDateFormat format = new SimpleDateFormat("HH:mm");
                    String endTime = workClass.getOffTime();
                    try {
                        if (!TextUtils.isEmpty(endTime)) {
                            Date endDate = format.parse(endTime);
                            Date nowDate = format.parse(format.format(new Date()));
                            if (endDate.before(nowDate)) {
                                MyUtil.showToast("下班最迟打卡时间：" + endTime);
                                return;
                            }
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }

                if (isClick) {
                    CustomHelper.of().onClick(0, getTakePhoto());
                } else
                    MyUtil.showToast("定位中请稍后...");

                break;
            // Opens MapActivity with request codes 1001, 1000 or 1002. onActivityResult treats all
            // three the same, applying the picked POI to every location view.
            case R.id.xiabanLocationTv:
                intent.putExtra("mapCoordinate", mapCoordinate);
                startActivityForResult(intent, 1001);
                break;
            case R.id.shangbanLocationTv:
                intent.putExtra("mapCoordinate", mapCoordinate);
                startActivityForResult(intent, 1000);
                break;
            case R.id.waiqinLocationTv:
                intent.putExtra("mapCoordinate", mapCoordinate);
                startActivityForResult(intent, 1002);
                break;
            case R.id.waiqinbuka_dakaBtn://外勤打卡
                // signType is set before the dialog, so a photo taken after confirming is signed
                // as type 4. The first button (取消) does nothing.
                signType = waiqinbuka;

                if (checkIsToday())
                    return;


                StyledDialog.buildIosAlert("确认", "确定外勤打卡吗？", new MyDialogListener() {
                    @Override
                    public void onFirst() {

                    }

                    @Override
                    public void onSecond() {
                        if (isClick) {
                            CustomHelper.of().onClick(0, getTakePhoto());
                        } else
                            MyUtil.showToast("定位中请稍后...");
                    }
                }).setBackground(R.drawable.material_card).setBtnText("取消", "确定")
                        .setBtnColor(com.necer.ncalendar.R.color.contentGray, com.necer.ncalendar.R.color.holo_blue_light,
                                com.necer.ncalendar.R.color.contentGray).show();
                break;

            case R.id.iv_pic://图片预览

                // The first sign record holds the clock-in photo; the second record, read below,
                // holds the clock-out photo.
                List<UinCheckWorkSign> signList = uinCheckWorkGroup.getSignList();
                if (!signList.isEmpty() && signList.size() > 0) {
                    UinCheckWorkSign uinCheckWorkSign = signList.get(0);
                    String picture = uinCheckWorkSign.getPicture();
                    MyPickUtils.photoPreviewWrapper(getContext(), picture);
                }

                break;
            case R.id.iv_xiaban_pic://图片预览

                List<UinCheckWorkSign> signList2 = uinCheckWorkGroup.getSignList();
                if (!signList2.isEmpty() && signList2.size() > 1) {
                    UinCheckWorkSign uinCheckWorkSign = signList2.get(1);
                    String picture = uinCheckWorkSign.getPicture();
                    MyPickUtils.photoPreviewWrapper(getContext(), picture);
                }

                break;

            // Sends yesterday's date as "nowTime". Setting DAY_OF_MONTH to current minus one
            // relies on lenient Calendar, so on the 1st the value 0 rolls back to the last day of
            // the previous month.
            case R.id.tv_applyControl://内勤申请
                if (createUser == null) {
                    MyUtil.showToast("部门主管不存在");
                    return;
                }
                Intent intent2 = new Intent(getContext(), ApplyControlActivity.class);
                intent2.putExtra("type", 1);
                intent2.putExtra("groupId", uinCheckWorkGroup.getId());
                intent2.putExtra("companyId", uinCheckWorkGroup.getCompanyId());
                intent2.putExtra("createUser", createUser);
                Calendar calendar2 = Calendar.getInstance();
                calendar2.setTime(new Date());
                calendar2.set(Calendar.DAY_OF_MONTH, calendar2.get(Calendar.DAY_OF_MONTH) - 1);
                intent2.putExtra("nowTime", sdf.format(calendar2.getTime()));
                startActivity(intent2);
                break;


            case R.id.xiabanbuka_dakaBtn://下班补卡
                signType = xiabanbuka;

                if (checkIsToday())
                    return;

                // Uses the same off-time check as the normal clock-out.
                if (workClass != null && workClass.getOffTime() != null) {
                    SimpleDateFormat format = new SimpleDateFormat("HH:mm");
                    String endTime = workClass.getOffTime();
                    try {
                        if (!TextUtils.isEmpty(endTime)) {
                            Date endDate = format.parse(endTime);
                            Date nowDate = format.parse(format.format(new Date()));
                            if (endDate.before(nowDate)) {
                                MyUtil.showToast("下班最迟打卡时间：" + endTime);
                                return;
                            }
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }


                String locationtag = xiabanLocationTv.getTag() == null ? "" : xiabanLocationTv.getTag().toString();
                String locaDesc = xiabanLocationTv.getContentDescription() == null ? "" : xiabanLocationTv.getContentDescription().toString();

                // An empty tag means no fix has been stored in xiabanLocationTv yet. When the user
                // is out of range, isOut becomes "1" and a confirm dialog comes first; otherwise
                // isOut stays "0" and the camera opens directly.
                if (Sys.isNotNull(locationtag)) {
                    isOut = "0";
                    if (isLeapOver) {
                        isOut = "1";


                        StyledDialog.buildIosAlert("确认", "确定外勤打卡吗？", new MyDialogListener() {
                            @Override
                            public void onFirst() {

                            }

                            @Override
                            public void onSecond() {
                                if (isClick) {
                                    CustomHelper.of().onClick(0, getTakePhoto());
                                } else
                                    MyUtil.showToast("定位中请稍后...");
                            }
                        }).setBackground(R.drawable.material_card).setBtnText("取消", "确定")
                                .setBtnColor(com.necer.ncalendar.R.color.contentGray, com.necer.ncalendar.R.color.holo_blue_light,
                                        com.necer.ncalendar.R.color.contentGray).show();
                    } else {
                        if (isClick) {
                            CustomHelper.of().onClick(0, getTakePhoto());
                        } else
                            MyUtil.showToast("定位中请稍后...");
                    }


                } else
                    MyUtil.showToast("当前无法定位,请检查网络/GPS");

                break;
        }
    }

    /**
     * Returns true, which blocks the action, only when scheduleTime is not today's string and the
     * current time is before 06:00:00 today. For example, a page for another day opened at 05:30
     * is blocked, but at 07:00 it passes, and today's page always passes.
     */
    private boolean checkIsToday() {
        String areaTime = DateUtil.getToday1() + " 06:00:00";
        if (!scheduleTime.equals(DateUtil.getToday1())) {
            if (new Date().before(DateUtil.formateTimeStrToDate(areaTime))) {
                MyUtil.showToast("必须在当天才能进行打卡");
                return true;
            }
        }
        return false;
    }

    @Override
    public void takeCancel() {
        super.takeCancel();
        MyUtil.showToast("取消打卡！");
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
        MyUtil.showToast("拍照失败！");
    }

    /**
     * The only success path for the photo: updateFile watermarks and uploads it, then signs.
     */
    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        updateFile(result);
    }

    /**
     * Stamps the photo with the current time at y=5 and the location description at y=30, both red
     * and size 20, then saves it as a PNG and uploads it. Any failure, including bDLocation still
     * being null, ends in the catch, which shows a toast, and no sign request is sent.
     */
    private void updateFile(TResult result) {
        try {
            String imgPath = result.getImage().getCompressPath();
            Bitmap bitmap = ImageUtils.getBitmap(new File(imgPath));
            bitmap = ImageUtils.addTextWatermark(bitmap, DateUtil.formateTime(new Date(), "yyyy年MM月dd日 HH:mm:ss") + " ",
                    20, Color.RED, 10, 5);
            bitmap = ImageUtils.addTextWatermark(bitmap,
                    bDLocation.getLocationDescribe() == null ? "" : bDLocation.getLocationDescribe(),
                    20, Color.RED, 10, 30);
            // The name joins MMddHHmmss with a random UUID, so two photos saved in the same second
            // still get different files.
            String innerPath = MyURL.SDPATH + DateUtil.formateTime(new Date(), "MMddHHmmss") + UUID.randomUUID() + ".png";
            boolean isOK = ImageUtils.save(bitmap, innerPath, Bitmap.CompressFormat.PNG, true);
            if (isOK) {
                File newFile = new File(innerPath);
                if (newFile.exists()) {
                    OkGo.<LzyResponse<FileInfo>>post(MyURL.kBaseURL + "ftp/uploadFiles.do")
                            .params("icon", newFile)
                            .execute(new DialogCallback<LzyResponse<FileInfo>>(getContext()) {

                                @Override
                                public void onSuccess(Response<LzyResponse<FileInfo>> response) {
                                    // Signs only when the server returns at least one file, using
                                    // the first file's path as the sign picture; an empty list
                                    // ends the flow silently.
                                    List<FileInfo> files = response.body().list;
                                    if (files.size() > 0)
                                        signDate(files.get(0).getFilePath());
                                }

                                @Override
                                public void onError(Response<LzyResponse<FileInfo>> response) {
                                    // Errors are left to DialogCallback's default handling, and no
                                    // sign request is sent.
                                    super.onError(response);
                                }
                            });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            MyUtil.showToast("打卡失败！");
        }
    }

    /**
     * Picks the location view that matches signType and passes its tag ("lng,lat"), its content
     * description and an out flag to checkWorkSign. Type 0 reads shangbanLocationTv, while types
     * 1, 3 and 4 read xiabanLocationTv.
     */
    private void signDate(String imgPath) {
        switch (signType) {
            case 0://0:上班 1：下班 2外勤 3下班补卡
                String locationtag = shangbanLocationTv.getTag() == null ? "" : shangbanLocationTv.getTag().toString();
                String locaDesc = shangbanLocationTv.getContentDescription() == null ? "" : shangbanLocationTv.getContentDescription().toString();
                if (Sys.isNotNull(locationtag)) {
                    // Types 0 and 1 send out flag "0", and type 4 sends "1". Each of these creates
                    // a new presenter instead of using the field.
                    new AttendancePresenterImpl().checkWorkSign(id, locationtag, locaDesc, "0", imgPath, this);
                } else
                    MyUtil.showToast("当前无法定位,请检查网络/GPS");
                break;
            case 1:
                String text = xiabanLocationTv.getTag() == null ? "" : xiabanLocationTv.getTag().toString();
                String locaDesc2 = xiabanLocationTv.getContentDescription() == null ? "" : xiabanLocationTv.getContentDescription().toString();
                if (Sys.isNotNull(text))
                    new AttendancePresenterImpl().checkWorkSign(id, text, locaDesc2, "0", imgPath, this);
                else
                    MyUtil.showToast("当前无法定位,请检查网络/GPS");
                break;

            case 3:
                String text3 = xiabanLocationTv.getTag() == null ? "" : xiabanLocationTv.getTag().toString();
                String locaDesc3 = xiabanLocationTv.getContentDescription() == null ? "" : xiabanLocationTv.getContentDescription().toString();
                // This case skips the empty-tag check, which onClick already made before opening
                // the camera, and sends the isOut value chosen there.
                presenter.checkWorkSign(id, text3, locaDesc3, isOut, imgPath, this);
                break;

            case 4:
                String text4 = xiabanLocationTv.getTag() == null ? "" : xiabanLocationTv.getTag().toString();
                String locaDesc4 = xiabanLocationTv.getContentDescription() == null ? "" : xiabanLocationTv.getContentDescription().toString();
                if (Sys.isNotNull(text4))
                    new AttendancePresenterImpl().checkWorkSign(id, text4, locaDesc4, "1", imgPath, this);
                else
                    MyUtil.showToast("当前无法定位,请检查网络/GPS");
                break;
        }
    }


    /**
     * Runs on each fix from the shared client and is unregistered in onDestroy.
     */
    public class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(final BDLocation location) {
            Log.e("info", "city = " + location.getCity());
            bDLocation = location;
            // A null city counts as a failed fix: isClick turns false, so photo buttons only show
            // the waiting toast until a good fix arrives.
            if (location.getCity() == null) {
                MyUtil.showToast("当前无法定位,请检查网络/GPS");
                hideProgress();
                isClick = false;
            } else {
                shangbanLocationTv.setText("当前定位:" + location.getLocationDescribe() +
                        "\n(" + location.getLongitude() + "," + location.getLatitude() + ")");
                // The tag is "longitude,latitude", and signDate sends it as the location; the
                // content description carries the readable place name.
                shangbanLocationTv.setTag(location.getLongitude() + "," + location.getLatitude());
                shangbanLocationTv.setContentDescription(location.getLocationDescribe());

                xiabanLocationTv.setText("当前定位:" + location.getLocationDescribe() +
                        "\n(" + location.getLongitude() + "," + location.getLatitude() + ")");
                xiabanLocationTv.setTag(location.getLongitude() + "," + location.getLatitude());
                xiabanLocationTv.setContentDescription(location.getLocationDescribe());

                waiqinLocationTv.setText("当前定位:" + location.getLocationDescribe() +
                        "\n(" + location.getLongitude() + "," + location.getLatitude() + ")");
                waiqinLocationTv.setTag(location.getLongitude() + "," + location.getLatitude());
                waiqinLocationTv.setContentDescription(location.getLocationDescribe());

                xiabanbukaDakaBtn.setText("更新打卡\n当前定位:" + location.getLocationDescribe() +
                        "\n(" + location.getLongitude() + "," + location.getLatitude() + ")");
                // mapCoordinate is read as "lng,lat": split[1] is passed as the latitude and
                // split[0] as the longitude. Any value without exactly one comma skips the range
                // check.
                if (uinCheckWorkGroup != null) {
                    String mapCoordinate = uinCheckWorkGroup.getMapCoordinate();
                    if (!StringUtils.isEmpty(mapCoordinate)) {
                        String[] split = mapCoordinate.split(",");
                        if (split != null && split.length == 2)
                            computingDistance(location.getLatitude(), location.getLongitude(), split[1], split[0]);
                    }
                }
                // Set last, so photos become possible only after all three location views hold
                // this fix.
                isClick = true;
            }
        }
    }

    boolean isClick = false;

    /**
     * 刷新当前页数据
     *
     * @param o
     */
    @Override
    public void refreshInfo(UinCheckWorkGroup o) {
        // A null group changes nothing, and location updates are not started either.
        if (o != null) {
            uinCheckWorkGroup = o;
            createUser = uinCheckWorkGroup.getCreateUser();
            // Posts the creator even when it is null, so subscribers must accept a null payload.
            EventBus.getDefault().post(new EventCenter<UserModel>(EventCenter.PERSONAL_REFRESH, createUser));
            if (o.getWorkClass() != null) {
                workClass = o.getWorkClass();
                contentTv.setText("班次类型：" + o.getWorkClass().getClassName());
                workTimeTv.setText(o.getWorkClass().getStartTime() + " ~ "
                        + o.getWorkClass().getEndTime());
                time1.setText("上班打卡时间为：" + o.getWorkClass().getStartTime());
                timeXiaban.setText("下班打卡时间为：" + o.getWorkClass().getEndTime());

                companyNameTv.setText(Sys.isCheckNull(o.getCompanyName()));

                // 按已有打卡记录数切换布局
                int size = o.getSignList().size();
                // Any exception while redrawing is logged, and the rest of refreshInfo still runs,
                // including starting location.
                try {
                    showNoDakaLayout(size);
                    // The loop is the same as calling shangbanLayoutRefresh when there is at least
                    // one record and xiabanLayoutRefresh when there are at least two.
                    for (int i = 0; i < size; i++) {
                        if (i == 0) {
                            shangbanLayoutRefresh(o);
                        }
                        if (i == 1) {
                            xiabanLayoutRefresh(o);
                        }
                    }
                } catch (Exception e) {
                    Log.d("xgx", e.getMessage());
                }
            }

            if (!isInitLocation) {
                initLocation();
                isInitLocation = true;
            }
        }
    }

    /**
     * Stops and unregisters from the shared location client, ends the clock thread and drops
     * pending tick messages. Queued sound messages in mHandlers are not removed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mLocationClient.stop();
        mLocationClient.unRegisterLocationListener(mMyLocationListener);
        if (timeThread != null)
            timeThread.interrupt();
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Fills the clock-in summary from the first sign record. State 0 hides the status label. State
     * 6 swaps in the shift start time, shows the makeup button and hides the address and detail.
     * For any non-zero state, the label adds "/外勤" when isOut is "1".
     */
    private void shangbanLayoutRefresh(UinCheckWorkGroup o) {
        UinCheckWorkSign uinCheckWorkSigns = o.getSignList().get(0);
        if (uinCheckWorkSigns != null) {
            shangbanTime.setText("已打卡" + uinCheckWorkSigns.getSignTime() +
                    "（上班时间" + o.getWorkClass().getStartTime() + ")");
            shangbanAddressTv.setText(uinCheckWorkSigns.getMapLocation());
            // A record without a picture hides the preview, so tapping iv_pic has nothing to show.
            if (TextUtils.isEmpty(uinCheckWorkSigns.getPicture())) {
                ivPic.setVisibility(View.GONE);
            }
            if (uinCheckWorkSigns.getSignState() != 0) {
                if (uinCheckWorkSigns.getSignState() == 6) {
                    shangbanTime.setText("上班时间" + o.getWorkClass().getStartTime());
                    shangbanbukaDakaBtn.setVisibility(View.VISIBLE);
                    shangbanAddressTv.setVisibility(View.GONE);
                    shangbanDakadetail.setVisibility(View.GONE);
                }

                if (!StringUtils.isEmpty(uinCheckWorkSigns.getIsOut())) {
                    if ("1".equals(uinCheckWorkSigns.getIsOut())) {
                        shangbanStateTv.setText(getSignState(uinCheckWorkSigns.getSignState())
                                + "/外勤");

                    } else {
                        shangbanStateTv.setText(getSignState(uinCheckWorkSigns.getSignState())
                        );
                    }
                } else {
                    shangbanStateTv.setText(getSignState(uinCheckWorkSigns.getSignState())
                    );
                }
                shangbanStateTv.setVisibility(View.VISIBLE);
            } else
                shangbanStateTv.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the clock-out summary from the second sign record, which is read without a null check.
     */
    private void xiabanLayoutRefresh(UinCheckWorkGroup o) {
        UinCheckWorkSign uinCheckWorkSigns = o.getSignList().get(1);
        if (TextUtils.isEmpty(uinCheckWorkSigns.getPicture())) {
            ivXiabanPic.setVisibility(View.GONE);
        }
        xiabanTime.setText("已打卡" + uinCheckWorkSigns.getSignTime() +
                "（下班时间" + o.getWorkClass().getEndTime() + ")");
        xiabanAddressTv.setText(uinCheckWorkSigns.getMapLocation());
        if (uinCheckWorkSigns.getSignState() != 0) {
            if (uinCheckWorkSigns.getSignState() == 6) {
                xiabanTime.setText("下班时间" + o.getWorkClass().getEndTime());
                xiabanbukaDakaBtn.setVisibility(View.VISIBLE);
                xiabanAddressTv.setVisibility(View.GONE);
            }

            // Off-site records show the state label plus "/外勤". Any other non-zero state,
            // including 6, shows the fixed text "早退" rather than getSignState.
            if (!StringUtils.isEmpty(uinCheckWorkSigns.getIsOut()) &&
                    uinCheckWorkSigns.getIsOut().equals("1")) {
                xiabanStateTv.setText(getSignState(uinCheckWorkSigns.getSignState())
                        + "/外勤");
            } else
                xiabanStateTv.setText("早退");
            xiabanStateTv.setVisibility(View.VISIBLE);
        } else
            xiabanStateTv.setVisibility(View.GONE);
    }

    /**
     * Shows the shift start time before any record exists and the end time after one record; with
     * more records the text is left as it was.
     */
    private void waiqinLayoutRefresh(UinCheckWorkGroup o) {
        switch (o.getSignList().size()) {
            case 0:
                waiqinTime.setText("上班时间:" + o.getWorkClass().getStartTime());
                break;
            case 1:
                waiqinTime.setText("下班时间:" + o.getWorkClass().getEndTime());
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * The loop runs until the thread is interrupted; each second it posts msgKey1 so mHandler updates the three clocks on
     * the main thread.
     */
    public class TimeThread extends Thread {
        @Override
        public void run() {
            super.run();
            do {
                try {
                    Thread.sleep(1000);
                    Message msg = new Message();
                    msg.what = msgKey1;
                    mHandler.sendMessage(msg);
                } catch (InterruptedException e) {
                    // onDestroy's interrupt lands during sleep, and this break is the only way out
                    // of the loop.
                    break;
                }
            } while (true);
        }
    }

    private static final int msgKey1 = 1;
    /**
     * Runs on the looper it was created on, so the clocks can be updated from TimeThread's
     * messages. Each tick formats the current time as HH:mm:ss; exceptions, such as views already
     * released by unbind, are swallowed.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == msgKey1) {
                try {
                    long time = System.currentTimeMillis();
                    final Date d1 = new Date(time);
                    SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
                    shangbanClock.setText(format.format(d1));
                    xiabanClock.setText(format.format(d1));
                    waiqinClock.setText(format.format(d1));
                } catch (Exception e) {
                }
            }
        }
    };
    /**
     * Handles the sound messages: 100 loads the clock-in clip and 101 the clock-out clip from raw
     * resources.
     */
    Handler mHandlers = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                // A new player is made for each message and started once async preparation
                // finishes.
                MediaPlayer mp = new MediaPlayer();
                if (msg.what == 100) {
                    AssetFileDescriptor fileDescriptor = getResources().openRawResourceFd(R.raw.shangban);
                    mp.setDataSource(fileDescriptor.getFileDescriptor(),
                            fileDescriptor.getStartOffset(), fileDescriptor.getLength());
                    fileDescriptor.close();
                } else if (msg.what == 101) {
                    AssetFileDescriptor fileDescriptor = getResources().openRawResourceFd(R.raw.xiaban);
                    mp.setDataSource(fileDescriptor.getFileDescriptor(),
                            fileDescriptor.getStartOffset(), fileDescriptor.getLength());
                    fileDescriptor.close();
                }
                mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        mp.start();
                    }
                });
                // Releasing on completion or on error frees each message's player after it plays
                // or fails; returning true marks the error as handled.
                mp.setOnCompletionListener(player -> player.release());
                mp.setOnErrorListener((player, what, extra) -> {
                    player.release();
                    return true;
                });
                mp.prepareAsync();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Stopping before starting lets a client that is already running restart and deliver fresh
     * fixes.
     */
    private void initLocation() {
        mLocationClient.stop();
        mLocationClient.start();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Compares the straight-line distance between the current point and the group's point with the
     * group's scope. For example, a distance of 350 with scope "300" sets isLeapOver and switches
     * to the off-site layout. A distance of exactly 300 changes nothing, and nothing is reset when
     * the user is in range.
     */
    private void computingDistance(Double lat1, Double lng1, String lat2, String lng2) {
        LatLng p1LatLng = new LatLng(lat1, lng1);
        LatLng p2LatLng = new LatLng(Double.valueOf(lat2), Double.valueOf(lng2));
        distanse = DistanceUtil.getDistance(p1LatLng, p2LatLng);
        Double scope = Double.valueOf(uinCheckWorkGroup.getScope());
        if (distanse > scope) {
            isLeapOver = true;
            // Rebuilding with the current record count replaces the clock-in or clock-out section
            // with the off-site section, and waiqinLayoutRefresh then shows the matching shift
            // time.
            showNoDakaLayout(uinCheckWorkGroup.getSignList().size());
            waiqinLayoutRefresh(uinCheckWorkGroup);
        }
    }

    /**
     * MapActivity's result code 10002 means a POI was picked. Its location replaces the current
     * fix in all three views, with the POI address as the content description.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((1001 == requestCode || 1000 == requestCode || 1002 == requestCode) && 10002 == resultCode) {
            // Clearing the flag before refreshInfo redraws the layouts as in range. The distance
            // check below may set it again if the picked POI is also out of scope.
            isLeapOver = false;
            refreshInfo(uinCheckWorkGroup);
            PoiInfo poiInfo = data.getParcelableExtra("poiInfo");
            shangbanLocationTv.setText("当前定位:" + poiInfo.name + "\n(" + poiInfo.location.longitude
                    + "," + poiInfo.location.latitude + ")");
            shangbanLocationTv.setTag(poiInfo.location.longitude + "," + poiInfo.location.latitude);
            shangbanLocationTv.setContentDescription(poiInfo.address);

            xiabanLocationTv.setText("当前定位:" + poiInfo.name + "\n(" + poiInfo.location.longitude
                    + "," + poiInfo.location.latitude + ")");
            xiabanLocationTv.setTag(poiInfo.location.longitude + "," + poiInfo.location.latitude);
            xiabanLocationTv.setContentDescription(poiInfo.address);

            waiqinLocationTv.setText("当前定位:" + poiInfo.name + "\n(" + poiInfo.location.longitude
                    + "," + poiInfo.location.latitude + ")");
            waiqinLocationTv.setTag(poiInfo.location.longitude + "," + poiInfo.location.latitude);
            waiqinLocationTv.setContentDescription(poiInfo.address);

            xiabanbukaDakaBtn.setText("更新打卡\n当前定位:" + poiInfo.name + "\n(" + poiInfo.location.longitude
                    + "," + poiInfo.location.latitude + ")");
            if (uinCheckWorkGroup != null) {
                String mapCoordinate = uinCheckWorkGroup.getMapCoordinate();
                if (!StringUtils.isEmpty(mapCoordinate)) {
                    String[] split = mapCoordinate.split(",");
                    if (split != null && split.length == 2)
                        computingDistance(poiInfo.location.latitude, poiInfo.location.longitude, split[1], split[0]);
                }
            }
        }
    }


    /**
     * Maps a sign state to its label: 0 normal, 1 late, 2 early leave, 3 absent, 4 rest, 5
     * off-site, 6 and 7 missing morning and afternoon punches. Any other value gives an empty
     * string.
     */
    private String getSignState(int signState) {
        String str = "";
        switch (signState) {
            case 0:
                str = "正常打卡";
                break;
            case 1:
                str = "迟到";
                break;
            case 2:
                str = "早退";
                break;
            case 3:
                str = "旷工";
                break;
            case 4:
                str = "休息";
                break;
            case 5:
                str = "外勤打卡";
                break;
            case 6:
                str = "上午缺卡";
                break;
            case 7:
                str = "下午缺卡";
                break;
        }

        return str;
    }


    @Override
    public int getLayoutRes() {
        return R.layout.fragment_personal_attendance;
    }

    /**
     * Hides all six sections, then shows them by record count. With 0 records it shows the
     * clock-in action, or the off-site action with the clock-in icon when out of range. With 1
     * record it shows the clock-in summary plus the clock-out action, or the off-site action with
     * the clock-out icon. With 2 it shows both summaries, and any other count leaves everything
     * hidden.
     */
    private void showNoDakaLayout(int size) {
        shangbanDakaLayout.setVisibility(View.GONE);
        shangbanLayout.setVisibility(View.GONE);

        xiabanDakaLayout.setVisibility(View.GONE);
        xiabanLayout.setVisibility(View.GONE);

        waiqinDakaLayout.setVisibility(View.GONE);
        waiqinLayout.setVisibility(View.GONE);

        switch (size) {
            case 0:
                if (isLeapOver) {
                    Drawable nav_up = getResources().getDrawable(R.drawable.iconfont_shangban);
                    // setCompoundDrawables draws using the drawable's own bounds, so they are set
                    // to its minimum size first; without that the icon would not appear.
                    nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                    waiqinTime.setCompoundDrawables(nav_up, null, null, null);
                    waiqinDakaLayout.setVisibility(View.VISIBLE);
                } else {
                    shangbanDakaLayout.setVisibility(View.VISIBLE);
                }
                break;
            case 1:
                shangbanLayout.setVisibility(View.VISIBLE);
                if (isLeapOver) {
                    Drawable nav_up = getResources().getDrawable(R.drawable.iconfont_xiaban);
                    nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                    waiqinTime.setCompoundDrawables(nav_up, null, null, null);
                    waiqinDakaLayout.setVisibility(View.VISIBLE);
                } else {
                    xiabanDakaLayout.setVisibility(View.VISIBLE);
                }
                break;

            case 2:
                xiabanLayout.setVisibility(View.VISIBLE);
                shangbanLayout.setVisibility(View.VISIBLE);
                break;
        }
    }
}

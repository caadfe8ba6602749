/*
 * Shows the check-in screen for one attendance group and records photo check-ins stamped with the
 * time and place. initView reads the group id, sets up the adapter and calls getDatas, whose
 * response UI uses to fill the header and rows; on the first filled load, UI also starts the
 * location client configured in initPresenter. Each location fix updates the adapter and sets
 * isClick, which gates the clock buttons. A button press starts photo capture, takeSuccess hands
 * the photo to updateFile to watermark, save and upload, and signDate then posts the record and
 * reloads the list, with model, bDLocation and sign_n carrying state between these steps.
 */
package com.telvalor.activity.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.dallavex.bean.FileInfo;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.blankj.utilcode.util.ImageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.easemob.chatuidemo.widget.AvatarImageView;
import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.interfaces.MyDialogListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.telvalor.activity.schedule.ApplyControlActivity;
import com.telvalor.activity.view.custominputview.MyPickUtils;
import com.telvalor.adapter.SignInAdapter;
import com.telvalor.base.BaseUinFragment;
import com.telvalor.bean.AttendanceVo;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.WorkUserSign;
import com.telvalor.presenter.DialogCallback;
import com.telvalor.presenter.JsonCallback;
import com.telvalor.publicsharelibs.CustomHelper;
import com.telvalor.util.DateUtil;
import com.yc.everydaymeeting.MyApplication;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.devio.takephoto.model.TResult;

/**
 * 自定义打卡效果签到功能类(拍照打卡+地址+水印效果)
 */
public class SignInFragment extends BaseUinFragment {
    /**
     * Group id from the launching intent; every request parses it with Integer.parseInt, so a
     * missing or non-numeric extra throws there.
     */
    private String id;
    List<WorkUserSign> list = new ArrayList<>();
    @BindView(R.id.lv)
    RecyclerView lv;
    /**
     * Latest attend response, null until the first load succeeds; the location callback and
     * startApplyCardActivity read it.
     */
    private AttendanceVo model;
    private LocationClient mLocationClient;
    private MyLocationListener mMyLocationListener;
    /**
     * Most recent fix, null until the first callback arrives; its description and coordinates feed
     * both the watermark and the sign-in request.
     */
    private BDLocation bDLocation;
    private SignInAdapter adapter;
    private View headerView;
    /**
     * Keeps the location client from being restarted each time getDatas reloads after a sign-in.
     */
    private boolean isInitLocation = false;
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Row whose button was tapped last; signDate takes its class id, so it must be set before a
     * photo flow starts.
     */
    private WorkUserSign sign_n;
    /**
     * True only after a fix with a non-null city, and false again after a fix without one; the
     * clock buttons check it before taking a photo.
     */
    boolean isClick = false;

    /**
     * 地图定位回调
     */
    public class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            Log.e("info", "city = " + location.getCity());
            bDLocation = location;
            // A fix without a city counts as failed: the user sees a toast, any progress indicator
            // is hidden and clocking in stays blocked.
            if (location.getCity() == null) {
                MyUtil.showToast("当前无法定位,请检查网络/GPS");
                hideProgress();
                isClick = false;
            } else {
                // Before the first data load model is null, so the adapter gets a null group here.
                adapter.setLocationTv(location, model == null ? null : model.getCheckWorkGroup());
                isClick = true;
            }

        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_sign_in;
    }

    @Override
    public void initView() {
        // The id must be present before getDatas runs at the end of initAdapter.
        id = getActivity().getIntent().getStringExtra("id");
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        lv.setLayoutManager(manager);
        initAdapter();
    }

    private void initAdapter() {
        adapter = new SignInAdapter(list, getContext());
        headerView = View.inflate(getContext(), R.layout.layout_header_sign, null);
        adapter.addHeaderView(headerView);
        lv.setAdapter(adapter);
        lv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                super.onItemChildClick(adapter, view, i);
                // Stored in a field because the photo result arrives later in takeSuccess, and
                // signDate still needs this row.
                sign_n = (WorkUserSign) adapter.getData().get(i);
                switch (view.getId()) {
                    case R.id.iv_pic:   //查看图片
                        if (!TextUtils.isEmpty(sign_n.getPicture())){ //打卡图片地址
                            MyPickUtils.photoPreviewWrapper(getContext(), sign_n.getPicture());
                        }
                        break;
                    case R.id.shangban_dakaBtn: //上班打卡
                        if (isClick){
                            // A tag of 1 opens a confirmation dialog first, and capture starts
                            // only from onSecond, which is the button labelled 确定.
                            if (view.getTag() != null && 1 == (int) view.getTag()) {
                                //外勤打卡确认提示
                                StyledDialog.buildIosAlert( "确认", "确定外勤打卡吗？", new MyDialogListener() {
                                    @Override
                                    public void onFirst() {
                                    }
                                    @Override
                                    public void onSecond() {
                                        // Starts the take-photo flow, whose outcome comes back
                                        // through takeSuccess, takeFail or takeCancel.
                                        CustomHelper.of().onClick(0, getTakePhoto()); //上班打卡状态
                                    }
                                }).setBtnText("取消", "确定").setBackground(R.drawable.material_card).setBtnColor(com.necer.ncalendar.R.color.contentGray, com.necer.ncalendar.R.color.holo_blue_light, com.necer.ncalendar.R.color.contentGray).show();
                            }else {
                                CustomHelper.of().onClick(0, getTakePhoto()); //上班打卡状态
                            }
                        }else {
                            MyUtil.showToast("定位中请稍后...");
                        }
                        break;
                    case R.id.shangbanbuka_dakaBtn: //补卡
                        // A sign state of "-2" opens the make-up card screen; any other state goes
                        // through the same location-gated photo clock-in.
                        if (sign_n.getSignState()!=null&& "-2".equals(sign_n.getSignState())){//-2补卡
                            startApplyCardActivity();
                        }else {
                           if (isClick){
                               CustomHelper.of().onClick(0, getTakePhoto()); //下班打卡状态
                           }else {
                               MyUtil.showToast("定位中请稍后...");
                           }
                        }
                        break;
                }
            }
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int i) {
            }
        });
        // The first load runs only after the adapter and header exist, because UI writes into
        // both.
        getDatas();

    }

    /**
     * 弹出补卡申请。
     */
    private void startApplyCardActivity() {
        Intent intent = new Intent(getContext(), ApplyControlActivity.class);
        // Sends today's date as yyyy-MM-dd with type 0; model must already be loaded, or
        // model.getGroupId() throws.
        intent.putExtra("nowTime", sdf.format(new Date()));
        intent.putExtra("type", 0);
        intent.putExtra("groupId", model.getGroupId() + "");
        intent.putExtra("createUser",model.getCreateUser());
        startActivity(intent);
    }

    /**
     * 获取数据列表
     */
    private void getDatas() {
        // Cancels any request still in flight that is tagged with this fragment, so an older load
        // or sign-in cannot finish after this one.
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
        WorkUserSign baseSign = new WorkUserSign();
        baseSign.setGroupId(Integer.parseInt(id));
        PostRequest<LzyResponse<AttendanceVo>> request = OkGo.<LzyResponse<AttendanceVo>>post(MyURL.kRestURL + "attendance/attend")
                .upJson(JSON.toJSONString(baseSign))
                .tag(this);
        request.execute(new JsonCallback<LzyResponse<AttendanceVo>>() {
            @Override
            public void onSuccess(Response<LzyResponse<AttendanceVo>> response) {
                // UI can receive null here, and then it changes nothing on screen.
                model = response.body().model;
                UI(model);
            }
        });
    }

    /**
     * 处理UI状态
     *
     * @param vo
     */
    private void UI(AttendanceVo vo) {
        if (vo != null) {
            // If vo or its list is null, the rows, the header and the location start are all left
            // unchanged.
            if (vo.getRespList()!=null){
                adapter.setNewData(vo.getRespList());
                TextView timeTv = (TextView) headerView.findViewById(R.id.timeTv);
                TextView companyNameTv = (TextView) headerView.findViewById(R.id.company_nameTv);
                AvatarImageView avatarIv = (AvatarImageView) headerView.findViewById(R.id.avatar);
                TextView usernameTv = (TextView) headerView.findViewById(R.id.usernameTv);
                TextView applyControlTv = (TextView) headerView.findViewById(R.id.tv_applyControl);
                TextView contentTv = (TextView) headerView.findViewById(R.id.contentTv);
                timeTv.setText(sdf.format(new Date()));
                companyNameTv.setText(Sys.isCheckNull(vo.getCompanyName()));
                contentTv.setText("班次类型："+Sys.isCheckNull(vo.getClassName()));
                usernameTv.setText(Sys.isCheckNull(vo.getNickName()));
                MyUtil.loadImageDymic(vo.getIcon(), avatarIv, 4);
                applyControlTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //补签卡
                        startApplyCardActivity();
                    }
                });
                // On the first load no fix has usually arrived yet, so the adapter may get a null
                // location along with the group.
                if (bDLocation != null) {
                    adapter.setLocationTv(bDLocation, vo.getCheckWorkGroup());
                }else {
                    adapter.setLocationTv(bDLocation, vo.getCheckWorkGroup());
                }
                //初始化定位
                if (!isInitLocation){
                    // Location starts only after the first response that has a list, so model is
                    // set by the time fixes reach the listener.
                    initLocation();
                    isInitLocation = true;
                }
            }
        }
    }

    /**
     * 开启定位
     */
    private void initLocation() {
        // Stopping first restarts the shared client, so the new listener gets fresh fixes.
        mLocationClient.stop();
        mLocationClient.start();
    }

    @Override
    public void initPresenter() {
        //初始化定位服务
        mLocationClient =  MyApplication.getInstance().mLocationClient;
        //创建定位参数
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置高精度定位模式
        option.setNeedDeviceDirect(true);
        option.setOpenGps(true);//打开gps
        option.setAddrType("all");
        option.setCoorType("bd09ll");      //设置坐标类型
        option.setIsNeedAddress(true);  //设置需要地址信息
        option.setIsNeedLocationDescribe(true); //设置需要位置语义化结果，可以在 BDLocation.getLocationDescribe里得到
        option.setIsNeedLocationPoiList(true);  //设置需要POI结果，可以在 BDLocation.getPoiList里得到
        // These options go onto the application's shared client; they ask for address, description
        // and POI data, which getCity and getLocationDescribe read in the callback and watermark.
        mLocationClient.setLocOption(option);
        //注册位置监听器
        mMyLocationListener = new MyLocationListener();
        //注册回调函数
        mLocationClient.registerLocationListener(mMyLocationListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //关闭定位监听
        mLocationClient.stop();
        // The listener is removed from the shared client so it no longer calls into this destroyed
        // fragment.
        mLocationClient.unRegisterLocationListener(mMyLocationListener);
        // Stops the adapter's time thread so it does not outlive the fragment.
        adapter.stopTimeThread();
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

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // The photo is taken without any further location check, so the bDLocation captured at
        // press time is the one used.
        updateFile(result);
    }

    private void updateFile(TResult result) {
        try {
            //设置时间和位置水印
            String path = result.getImage().getCompressPath();
            Bitmap bitmap = ImageUtils.getBitmap(new File(path));
            // Draws the timestamp in red at size 20, offset 10 from the left and 5 from the top;
            // the location text goes 25 pixels lower, at y 30, so the lines do not overlap.
            Bitmap bitmap_ = ImageUtils.addTextWatermark(bitmap,
                    DateUtil.formateTime(new Date(), "yyyy年MM月dd日 HH:mm:ss")+" ",
                    20, Color.RED, 10, 5);
            // A missing location description becomes an empty second line instead of the literal
            // "null".
            bitmap_ = ImageUtils.addTextWatermark(bitmap_,bDLocation.getLocationDescribe()==null?"":bDLocation.getLocationDescribe(),
                    20, Color.RED, 10, 30);
            // The name is a MMddHHmmss timestamp followed by a random UUID, so two shots within
            // the same second still get different files.
            String newPath = MyURL.SDPATH + DateUtil.formateTime(new Date(), "MMddHHmmss")+ UUID.randomUUID() +".png";
            // The final true asks ImageUtils to recycle the watermarked bitmap once it has been
            // written.
            boolean b = ImageUtils.save(bitmap_, newPath, Bitmap.CompressFormat.PNG, true);
            // If the save fails or the file is not there afterwards, the method simply returns,
            // with no toast and no upload.
            if (b){
                File newFile = new File(newPath);
                if (newFile.exists()){
                    // This upload has no tag, so the cancelTag calls in getDatas and signDate do
                    // not cancel it; DialogCallback is built with the fragment's context.
                    PostRequest<LzyResponse<FileInfo>> request = OkGo.<LzyResponse<FileInfo>>post(MyURL.kBaseURL + "ftp/uploadFiles.do")
                            .params("icon", newFile);
                    request.execute(new DialogCallback<LzyResponse<FileInfo>>(getContext()) {
                        @Override
                        public void onSuccess(Response<LzyResponse<FileInfo>> response) {
                            List<FileInfo> fileInfos = response.body().list;
                            // Only the first returned path is used; an empty list ends the flow
                            // without a sign-in.
                            if (fileInfos.size() > 0)
                                signDate(fileInfos.get(0).getFilePath());
                        }

                        @Override
                        public void onError(Response<LzyResponse<FileInfo>> response) {
                            super.onError(response);
                        }
                    });
                }
            }

        } catch (Exception e) {
            // Any exception while reading, watermarking or saving the photo ends the flow with a
            // failure toast.
            e.printStackTrace();
            MyUtil.showToast("打卡失败！");
        }
    }

    /**
     * 签到数据上传
     *
     * @param picturePath
     */
    private void signDate(String picturePath) {
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
        WorkUserSign baseSign = new WorkUserSign();
        baseSign.setGroupId(Integer.parseInt(id));
        baseSign.setMapLocation(bDLocation.getLocationDescribe());
        // The coordinate is sent as "longitude,latitude" in that order, in the bd09ll system set
        // in initPresenter.
        baseSign.setMapCoordinate(bDLocation.getLongitude() + "," + bDLocation.getLatitude());
        baseSign.setPicture(picturePath);
        baseSign.setClassId(sign_n.getClassId());
        PostRequest<LzyResponse<WorkUserSign>> request = OkGo.<LzyResponse<WorkUserSign>>post(MyURL.kRestURL + "attendance/clickAttendance")
                .upJson(JSON.toJSONString(baseSign))
                .tag(this);
        request.execute(new JsonCallback<LzyResponse<WorkUserSign>>() {
            @Override
            public void onSuccess(Response<LzyResponse<WorkUserSign>> response) {
                // Reloading refreshes the rows through UI; isInitLocation stays true, so the
                // location client is not restarted.
                getDatas(); //重新获取当前数据
            }
        });
    }
}

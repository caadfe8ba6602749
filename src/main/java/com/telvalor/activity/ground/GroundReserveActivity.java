/*
 * Shows a booking form for one venue room passed in the launching intent, either blank for a new
 * booking or filled in and locked from an existing reservation. initView fills in the room
 * details, sets the selection mode `type` from the room's day/month/year code, and pre-fills the
 * contact fields. The time chooser opens RangeActivity, and onActivityResult stores the chosen
 * days or slots in listTime, timeMap, startTime and endTime. It then recomputes money as the room
 * cost times the count. Submitting either validates the form and posts a new reservation after two
 * prepay dialogs, or, for a saved reservation, posts a cancellation; the phone icon confirms and
 * dials the room's number.
 */
package com.telvalor.activity.ground;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.dallavex.bean.EventCenter;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.telvalor.base.BaseEventBusActivity;
import com.telvalor.base.Setting;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.RoomReservation;
import com.telvalor.presenter.DialogCallback;
import com.telvalor.util.StringUtil;
import com.telvalor.widget.AlertDialog;
import com.xw.repo.XEditText;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.HttpCallBack;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.SysUserModel;
import com.yc.everydaymeeting.model.UinMeetingRoom;
import com.yc.everydaymeeting.utils.ABViewUtil;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.PermissionsManager;
import com.yc.everydaymeeting.utils.PermissionsResultAction;
import com.yc.everydaymeeting.utils.Sys;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 场地预订页面
 */
public class GroundReserveActivity extends BaseEventBusActivity {

    @BindView(R.id.iv_ground_icon)
    ImageView ivGroundIcon;
    @BindView(R.id.tv_groundName)
    TextView tvGroundName;
    @BindView(R.id.tv_groundDes)
    TextView tvGroundDes;
    @BindView(R.id.iv_ground_tel)
    ImageView ivGroundTel;
    @BindView(R.id.xet_userTime)
    TextView xetUserTime;
    @BindView(R.id.xet_userDuration)
    TextView xetUserDuration;
    @BindView(R.id.iv_chooseTime)
    ImageView ivChooseTime;
    @BindView(R.id.iv_chooseDuration)
    ImageView ivChooseDuration;
    @BindView(R.id.xet_userName)
    XEditText xetUserName;
    @BindView(R.id.xet_companyName)
    XEditText xetCompanyName;
    @BindView(R.id.xet_userPhone)
    XEditText xetUserPhone;
    @BindView(R.id.xet_userNum)
    XEditText xetUserNum;
    @BindView(R.id.xet_userRemark)
    XEditText xetUserRemark;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;


    /**
     * Room being booked, read from the "entity" extra; initView, onClick and onActivityResult
     * dereference it directly, so the intent must carry it.
     */
    private UinMeetingRoom entity;
    /**
     * When non-null, the screen shows an existing order and locks its fields; saveData builds a
     * separate local object and leaves this field as it is.
     */
    private RoomReservation reservation;// 预约对象
    /**
     * Passed to RangeActivity as "type": room code "1" gives 2, code "2" or no code gives 3, and
     * code "3" gives 1; any other code leaves the default 0.
     */
    private int type;// 查询类型
    private String startTime = "";// 将要预约的开始日期
    private String endTime="";// 将要预约的结束日期
    /**
     * Time-slot selection; its size is the slot count used for pricing, and it is sent unchanged
     * as the reservation's timeMap.
     */
    private Map<String, Object> timeMap = new HashMap<>();
    /**
     * Whole days chosen in day mode; saveData rejects the form only when both this list and
     * timeMap are empty.
     */
    private List<String> listTime = new ArrayList<>();// 将要预约的日期
    /**
     * Room cost multiplied by the selected count; it keeps its previous value whenever the room
     * cost is null or not numeric.
     */
    private BigDecimal money = BigDecimal.ZERO;// 将要预约的金额
    @BindView(R.id.iv_choosePhone)
    ImageView ivChoosePhone;
    @BindView(R.id.tv_money)
    TextView tvMoney;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_ground_reserve);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {

        // 如果是订单进入
        entity = (UinMeetingRoom) getIntent().getSerializableExtra("entity");
        // A reservation extra means an existing order is being viewed, so its values are copied
        // into the fields and the inputs are disabled.
        reservation = (RoomReservation) getIntent().getSerializableExtra("reservation");
        if (reservation != null) {
            xetUserNum.setText(reservation.getPeopleNum());
            xetUserName.setText(reservation.getNickName());
            xetCompanyName.setText(reservation.getCompanyName());
            xetUserPhone.setText(reservation.getPhoneNum());
            xetUserRemark.setText(reservation.getRemark());
            ivChoosePhone.setClickable(false);
            ivChooseDuration.setClickable(false);
            xetUserName.setEnabled(false);
            xetCompanyName.setEnabled(false);
            xetUserNum.setEnabled(false);
            xetUserPhone.setEnabled(false);
            // Actual amount paid, read as a string extra; it shows as 0.0 when absent and is
            // replaced below when the room cost is numeric.
            Object orderPrice = getIntent().getStringExtra("orderFree");// 订单实际支付金额
            tvMoney.setText("￥："+(orderPrice==null?0.0:orderPrice));
            xetUserRemark.setEnabled(false);
            // Only a reservation with an id can be cancelled; with an id, tv_submit posts a delete
            // instead of calling saveData.
            if (reservation.getId()!=null){
                tvSubmit.setText("取消预订");
            }
            startTime = reservation.getStartDate();
            endTime = reservation.getEndDate();
            timeMap = reservation.getTimeMap();
            try{
                // timeMap comes straight from the reservation, so a null map throws here; the
                // outer catch then skips both the price and the time labels.
                int size = timeMap.size();
                if (entity.getRoomCost()!=null &&StringUtil.isNumeric(entity.getRoomCost())){
                    // Price is cost times slot count, e.g. room cost "200" with 3 entries in
                    // timeMap gives 600, shown as "￥600".
                    money = new BigDecimal(entity.getRoomCost()).multiply(new BigDecimal(size));
                    tvMoney.setText("￥"+money.toString());
                }
                // "kk" is the 1–24 hour field, so a midnight time formats as 24:00 rather than
                // 00:00.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd kk:mm");
                SimpleDateFormat fm = new SimpleDateFormat("MM月dd日");
                SimpleDateFormat hms = new SimpleDateFormat("kk:mm");
                try {
                    // The first 11 characters are "yyyy-MM-dd " (date plus space), so equal
                    // prefixes mean both ends fall on one day and a single date is shown;
                    // otherwise "start至end".
                    if (startTime.substring(0,11).equals(endTime.substring(0,11))){
                        xetUserTime.setText(fm.format(sdf.parse(startTime)));
                    }else {
                        xetUserTime.setText(fm.format(sdf.parse(startTime))+"至"+fm.format(sdf.parse(endTime)));
                    }
                    // Label reads like "09:00至12:00  共3个时段", where the count is the number of
                    // timeMap entries.
                    xetUserDuration.setText(hms.format(sdf.parse(startTime))+"至"+hms.format(sdf.parse(endTime))+"  共"+size+"个时段");
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        setToolbarTitle(entity.getRoomName());
        tvGroundName.setText(entity.getRoomName());
        try{
            // roomSize is expected as "length,width"; the label shows their product as the area,
            // and a value without a comma throws, which leaves the description unchanged.
            String[] sizes = entity.getRoomSize().split(",");
            tvGroundDes.setText("面积:"+Sys.StrToIntZero(sizes[0])*(Sys.StrToInt(sizes[1]))+"㎡（长:"+sizes[0]+"米*宽:"+sizes[1]+"米)");
        }catch (Exception e){

        }

        // For codes "1" and "2", the reservation's dateDetail text replaces the time labels set
        // earlier from startTime and endTime.
        if (entity.getDayMonthYear()!=null){
            switch ((entity.getDayMonthYear())){
                case "1":
                    type = 2;
                    if (reservation!=null && reservation.getDateDetail()!=null){
                        // dateDetail holds "date,duration" here; both parts are applied only when
                        // the split gives at least two pieces.
                        String[] split = reservation.getDateDetail().split(",");
                        if (split!=null && split.length>1){
                            xetUserTime.setText(split[0]);
                            xetUserDuration.setText(split[1]);
                        }

                    }
                    break;
                case "2":
                    if (reservation!=null && reservation.getDateDetail()!=null){
                        xetUserTime.setText(reservation.getDateDetail());
                    }

                    type = 3;
                    // The duration row is hidden in this mode; the cast requires xetUserDuration's
                    // parent to be a TableRow.
                    TableRow tableRow = (TableRow) xetUserDuration.getParent();
                    tableRow.setVisibility(View.GONE);
                    break;
                case "3":
                    type = 1;
                    break;
            }
        }else {
            type = 3;
            TableRow tableRow = (TableRow) xetUserDuration.getParent();
            tableRow.setVisibility(View.GONE);
            }


        // This runs after the reservation block; the current user's name, phone and company are
        // filled in only when no reservation is being viewed.
        try{
            // Loads the first of the comma-separated pictures. An exception here also skips the
            // user pre-fill below, because both share this try.
            MyUtil.loadImageDymic(entity.getRoomPic().split(",")[0],this.ivGroundIcon, 0);
            if (reservation == null) {
                SysUserModel user = LoginInformation.getInstance().getUser();
                xetUserName.setText(user.getNickName());
                xetUserPhone.setText(user.getMobileNo());
                xetCompanyName.setText(Setting.getMyAppUserWithCompanyName());
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    public boolean isBindEventBusHere() {
        // Returning false keeps this screen off the event bus, so the empty onEventComming
        // receives nothing here.
        return false;
    }

    @Override
    @OnClick({R.id.iv_choosePhone,R.id.iv_chooseTime,R.id.tv_submit,R.id.iv_ground_tel,R.id.iv_chooseDuration})
    public void onClick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.iv_choosePhone:
                intent = new Intent(this, PhoneContactsActivity.class);
                // Request code 1004 is matched in onActivityResult together with result code 1500
                // to read the "phone" extra.
                startActivityForResult(intent, 1004);
                break;
            case R.id.iv_chooseTime:
                if (reservation==null){
                    intent = new Intent(this, RangeActivity.class);
                    intent.putExtra("roomId",entity.getRoomId());
                    intent.putExtra("type",type);
                    // Request code 1005 is the one onActivityResult handles, with separate
                    // branches for RESULT_DAYS and RESULT_SLOTS.
                    startActivityForResult(intent,1005);
                }else {
                    intent = new Intent(this, RangeActivity.class);
                    intent.putExtra("roomId",entity.getRoomId());
                    intent.putExtra("type",type);
                    intent.putStringArrayListExtra("dayList", (ArrayList<String>) reservation.getDayList());
                    intent.putExtra("timeMap", (Serializable) reservation.getTimeMap());
                    // The existing days and slots are passed so RangeActivity can show them;
                    // onActivityResult has no branch for 10051, so its result does not change this
                    // form.
                    startActivityForResult(intent,10051);
                }
                break;
            case R.id.iv_chooseDuration:

                break;
            case R.id.tv_submit:
                // A new booking, or a reservation without an id, goes through validation and
                // payment; a saved reservation is cancelled instead.
                if (reservation==null || reservation.getId()==null){
                    saveData();
                }else{
                    // Posts the reservation and room ids as ints; a successful response shows a
                    // toast and closes the screen.
                    OkGo.<LzyResponse<String>>post(MyURL.kRestURL+"roomReservationController/deleteRoomReservation")
                            .params("id",reservation.getId().intValue())
                            .params("roomId",reservation.getRoomId().intValue())
                            .execute(new DialogCallback<LzyResponse<String>>(this) {
                        @Override
                        public void onSuccess(Response<LzyResponse<String>> response) {
                            ToastUtils.showShort("删除成功");
                            finish();
                        }
                    });
                }
                break;
            case R.id.iv_ground_tel:
                // Held in a final local so the dialog's anonymous listener can use it when the
                // user confirms.
                final String mobile = entity.getRoomMobile();
                AlertDialog chooseDialog = new AlertDialog(getContext());
                chooseDialog.builder();
                chooseDialog.setTitle("请注意！");
                chooseDialog.setMsg("确认拨打：" + mobile);
                chooseDialog.setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                chooseDialog.setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent;
                        // Dials only after the user confirms and the number passes Sys.isNotNull;
                        // without CALL_PHONE it first asks for the permission.
                        if (Sys.isNotNull(mobile)) {
                            boolean result = PermissionsManager.getInstance().hasPermission(getContext(), Manifest.permission.CALL_PHONE);
                            if (!result) {
                                grantLoactionPermissons(mobile);
                            } else {
                                intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mobile));
                                // Repeats the platform permission check right before the call, so
                                // ACTION_CALL starts only when CALL_PHONE is actually granted.
                                if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                    return;
                                }
                                startActivity(intent);
                            }
                        } else {
                            MyUtil.showToast("联系电话不存在");
                        }

                    }
                });
                chooseDialog.show();
                break;
        }
    }



    /**
     * 保存数据
     */
    private void saveData(){
        // Validation runs in a fixed order (name, company, phone, people count, dates, amount,
        // capacity), and the first failure shows a toast and stops the booking.
        final String userName = xetUserName.getText().toString();
        if (TextUtils.isEmpty(userName)){
            MyUtil.showToast("姓名必填");
            return;
        }
        final String CompanyName = xetCompanyName.getText().toString();
        if (TextUtils.isEmpty(CompanyName)){
            MyUtil.showToast("公司必填");
            return;
        }
        final String userPhone = xetUserPhone.getText().toString();
        if (TextUtils.isEmpty(userPhone)){
            MyUtil.showToast("手机必填");
            return;
        }
        final String userNum = xetUserNum.getText().toString();
        if (TextUtils.isEmpty(userNum)){
            MyUtil.showToast("人数必填");
            return;
        }
        try{
            // Exceptions here are swallowed, so a null collection lets the form continue to the
            // later checks.
            if (this.listTime.isEmpty() && this.timeMap.isEmpty()){
                MyUtil.showToast("日期，时长必填");
                return;
            }
        }catch (Exception e){

        }

        if (money==null){
            MyUtil.showToast("金额异常");
            return;
        }
        if (TextUtils.isEmpty(entity.getContainPeople())){
            MyUtil.showToast("容纳人数未设置");
            return;
        }
        // Both the room capacity and the entered count go through Integer.parseInt, so a
        // non-integer value throws out of saveData.
        if (Integer.parseInt(entity.getContainPeople()) < Integer.parseInt(userNum)){
            MyUtil.showToast("最高容纳人数为："+entity.getContainPeople());
            return;
        }


        // Payment takes two steps: the first dialog shows the amount, and its postPrePay opens a
        // second dialog whose returned value becomes the reservation password.
        ABViewUtil.showPrePayGoodsView(getContext(), money.toString(), "场地购买", "", new HttpCallBack() {

            public void generateOrder() {
            }

            @Override
            public void postPrePay(String result) {
                ABViewUtil.showPreView(getContext(), new HttpCallBack() {

                    @Override
                    public void postPrePay(String value) {
                        /**
                         * 1：支付密码
                         */
                        String remark = xetUserRemark.getText().toString();
                        // Local object that shadows the field; it is built from the validated
                        // inputs and the current selections, then serialised to JSON for the
                        // insert request.
                        RoomReservation reservation = new RoomReservation();
                        reservation.setCompanyName(CompanyName);
                        reservation.setUsername(LoginInformation.getInstance().getUser().getUserName());
                        reservation.setRoomId(Integer.parseInt(entity.getRoomId()));
                        reservation.setDayList(listTime);
                        reservation.setPeopleNum(userNum);
                        reservation.setPhoneNum(userPhone);
                        reservation.setNickName(userName);
                        reservation.setCompanyId(Setting.getMyAppSpWithCompany());
                        reservation.setRemark(remark);
                        reservation.setTimeMap(timeMap);
                        reservation.setPassword(value);

                        // Cancels any pending insert tagged with this same callback object before
                        // posting again with that tag, so repeated confirms from this dialog do
                        // not pile up requests.
                        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(),this);
                        OkGo.<LzyResponse<RoomReservation>>post(MyURL.kRestURL+"roomReservationController/insertRoomReservationInfo")
                                .tag(this)
                                .upJson(JSON.toJSONString(reservation))
                                .execute(new DialogCallback<LzyResponse<RoomReservation>>(getContext()) {
                            @Override
                            public void onSuccess(Response<LzyResponse<RoomReservation>> response) {
                                // Shows the server's resultInfo message and closes the form once
                                // the insert succeeds.
                                MyUtil.showToast(response.body().resultInfo);
                                finish();
                            }
                        });


                    }

                    @Override
                    public void generateOrder() {

                    }
                });
            }
        });
    }




    /**
     * Requests CALL_PHONE, places the call in onGranted after one more permission check, and does
     * nothing when the permission is denied.
     */
    private void grantLoactionPermissons(final String mobile) {
        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this, new String[]{Manifest.permission.CALL_PHONE}, new PermissionsResultAction() {
            @Override
            public void onGranted() {
                final Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mobile));
                if (ActivityCompat.checkSelfPermission(GroundReserveActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                startActivity(intent);
            }

            @Override
            public void onDenied(String permission) {

            }
        });
    }

    /**
     * 回调
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The phone picker returns result code 1500 with the chosen number in the "phone" extra.
        if (requestCode==1004 && resultCode == 1500 ){
            xetUserPhone.setText(data.getStringExtra("phone"));
        }else if (requestCode==1005 && resultCode == RangeActivity.RESULT_DAYS ){
            // 获取选择的日期
            String time = data.getStringExtra("time");
            // "time" is a comma-separated list of yyyy-MM-dd days; for example, three days give a
            // "first至last" label and money = cost × 3.
            String[] times = time.split(",");
            // Replaces any earlier day list; timeMap is left as it was.
            listTime = new ArrayList<>();
            SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat fm = new SimpleDateFormat("MM月dd日");
            try {
                for (int i = 0 ; i <times.length ; i++ ){
                    listTime.add(times[i]);
                }
                // Equivalent to exactly one day; the start and end are then that day.
                if (times.length >0 && times.length==1){
                    startTime = times[0];
                    endTime = times[0];
                    xetUserTime.setText(fm.format(format1.parse(times[0])));
                }else if (times.length >0 && times.length>1){
                    startTime = times[0];
                    endTime = times[times.length-1];
                    xetUserTime.setText(fm.format(format1.parse(times[0]))+"至"+fm.format(format1.parse(times[times.length-1])));
                }
                if (entity.getRoomCost()!=null && StringUtil.isNumeric(entity.getRoomCost())){
                    money = new BigDecimal(entity.getRoomCost()).multiply(new BigDecimal(times.length));
                    tvMoney.setText("￥"+money.toString());
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }else if (requestCode==1005 && resultCode == RangeActivity.RESULT_SLOTS ){
            // Slot mode returns the start and end times, the slot map, and the total count used
            // for pricing.
            startTime = data.getStringExtra("startTime");
            endTime = data.getStringExtra("endTime");
            timeMap = (Map<String, Object>) data.getSerializableExtra("timeMap");
            // 最后选择的总长度
            int size = data.getIntExtra("count",0);
            try{
                if (entity.getRoomCost()!=null && StringUtil.isNumeric(entity.getRoomCost())){
                    money = new BigDecimal(entity.getRoomCost()).multiply(new BigDecimal(size));
                    tvMoney.setText("￥"+money.toString());
                }
            }catch (Exception e){

                e.printStackTrace();
            }

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd kk:mm");
            SimpleDateFormat fm = new SimpleDateFormat("MM月dd日");
            SimpleDateFormat hms = new SimpleDateFormat("kk:mm");
            try {
                // Same labelling as in initView: one date when the start and end share a day,
                // otherwise a date range, plus a times-and-count line.
                if (startTime.substring(0,11).equals(endTime.substring(0,11))){
                    xetUserTime.setText(fm.format(sdf.parse(startTime)));
                }else {
                    xetUserTime.setText(fm.format(sdf.parse(startTime))+"至"+fm.format(sdf.parse(endTime)));
                }
                xetUserDuration.setText(hms.format(sdf.parse(startTime))+"至"+hms.format(sdf.parse(endTime))+"  共"+size+"个时段");
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }
    }

}

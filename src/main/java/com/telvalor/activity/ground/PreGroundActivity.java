/*
 * Shows one bookable room and lets the user choose a time unit in longTv and a start date in
 * startTimeTv, then loads that room's slots for the unit and date into a four-column grid. Every
 * change of date or unit goes through setCurrentStartTime, which rewrites startTimeTv and posts a
 * GROUND_ARRANGE_DATE event; onEventComming receives it and calls getData, so reloads travel
 * through the EventBus rather than a direct call. The book button gathers the selected slots into
 * a comma-joined string and takes one of three routes. It pays an existing order when an orderId
 * came in the intent. When the room's pay method is "0", a prepay dialog can either pay or only
 * generate an order. Otherwise payGround saves the booking, either at once or after a charge
 * dialog.
 */
package com.telvalor.activity.ground;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallavex.bean.EventCenter;
import com.bigkoo.pickerview.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.interfaces.MyItemDialogListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.telvalor.activity.view.MoneyView;
import com.telvalor.adapter.GroundOrderTimeAdapter;
import com.telvalor.base.BaseEventBusActivity;
import com.telvalor.base.Setting;
import com.telvalor.bean.GroundOrderOption;
import com.telvalor.bean.LzyResponse;
import com.telvalor.presenter.DialogCallback;
import com.telvalor.presenter.JsonCallback;
import com.telvalor.util.DateUtil;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.HttpCallBack;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.UinMeetingRoom;
import com.yc.everydaymeeting.model.UinMeetingsEntity;
import com.yc.everydaymeeting.utils.ABViewUtil;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PreGroundActivity extends BaseEventBusActivity {

    @BindView(R.id.ground_icon)
    ImageView groundIcon;
    @BindView(R.id.ground_nameTv)
    TextView groundNameTv;
    @BindView(R.id.startTimeTv)
    TextView startTimeTv;
    @BindView(R.id.longTv)
    TextView longTv;
    @BindView(R.id.dataLV)
    RecyclerView dataLV;
    @BindView(R.id.preBtn)
    Button preBtn;
    @BindView(R.id.costTv)
    MoneyView costTv;
    @BindView(R.id.ground_info_leixingTv)
    TextView groundInfoLeixingTv;
    @BindView(R.id.ground_info_useTv)
    TextView groundInfoUseTv;
    /**
     * Room taken from the "entity" intent extra in initPresenter. Every request reads its roomId,
     * and the booking routes also read its cost, pay method and order charge.
     */
    private UinMeetingRoom entity;
    private GroundOrderTimeAdapter adapter;
    /**
     * Slots from the latest response. initView hands this list to the adapter, and each successful
     * load replaces both the field and the adapter's data.
     */
    List<GroundOrderOption> options;

    @Override
    public boolean isBindEventBusHere() {
        return true;
    }

    /**
     * Read from the "orderId" intent extra. When it is non-empty, booking pays that existing order
     * through payMyGroundOrder instead of going through the pay-method routes.
     */
    private String orderId;

    @Override
    protected void onEventComming(EventCenter eventCenter) {
        // Only the date-change event triggers a reload. setCurrentStartTime posts it after
        // updating startTimeTv, so the text read here is already the new one.
        if (eventCenter.getEventCode() == EventCenter.GROUND_ARRANGE_DATE) {
            getData();
        }
    }

    /**
     * Turns the displayed date into the request form. For the year unit only the year character is
     * dropped, so "yyyy年" becomes "yyyy". Otherwise "yyyy年MM月dd日" becomes "yyyy-MM-dd", and the
     * month form "yyyy年MM月" becomes "yyyy-MM-" with a trailing dash, since it has no day character
     * to remove.
     */
    private void getData() {
        String time = "";
        if (longTv.getText().toString().equals("年")) {
            time = startTimeTv.getText().toString().replace("年", "");
        } else {
            time = startTimeTv.getText().toString().replace("年", "-").replace("月", "-").replace("日", "");
        }
        // The cache key joins path, roomId, unit and the dash form of the date, so each room, unit
        // and date combination gets its own cache entry. For the year unit the key form is
        // "yyyy-", unlike the "yyyy" that is sent.
        OkGo.<LzyResponse<GroundOrderOption>>post(MyURL.kBaseURL + "meetingSite/getRoomOrderListByDate.do")
                .params("dayMonthYear", longTv.getText().toString())
                .params("roomId", entity.getRoomId())
                .params("dateString", time)
                .cacheKey("meetingSite/getRoomOrderListByDate.do" + entity.getRoomId() + longTv.getText().toString() + startTimeTv.getText().toString().replace("年", "-").replace("月", "-").replace("日", ""))
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .tag(this)

                .execute(new JsonCallback<LzyResponse<GroundOrderOption>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<GroundOrderOption>> response) {
                        // Any selection made on the previous list is dropped because the adapter
                        // gets the new list.
                        options = response.body().list;
                        adapter.setNewData(options);

                    }

                    @Override
                    public void onCacheSuccess(Response<LzyResponse<GroundOrderOption>> response) {
                        super.onCacheSuccess(response);
                        // only the first cached result is shown; later updates come from the network
                        if (!isInitCache) {
                            isInitCache = true;
                            onSuccess(response);
                        }

                    }
                });
    }

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activtiy_pre_ground);
    }

    @Override
    public void initView() {
        setToolbarTitle("场地预定");
        // Read here so that the book button can choose the existing-order route.
        orderId = getIntent().getStringExtra("orderId");
        options = new ArrayList<>();
        adapter = new GroundOrderTimeAdapter(options);
        // Four slots per grid row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        dataLV.setLayoutManager(layoutManager);
        dataLV.setAdapter(adapter);
        // Inflated with the list's parent for layout parameters but not attached. The adapter
        // shows it whenever the slot list is empty.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.base_empty_view, (ViewGroup) dataLV.getParent(), false);
        TextView titleTv = (TextView) emptyView.findViewById(R.id.titleTv);
        titleTv.setText("当前无预约时间");
        adapter.setEmptyView(emptyView);
        dataLV.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The callback parameter named adapter shadows the field, so the activity's own
                // adapter is reached through PreGroundActivity.this.
                GroundOrderOption option = PreGroundActivity.this.adapter.getData().get(position);

                // Slots whose isUsed is 1 ignore taps and cannot be selected.
                if (option.getIsUsed() == 1) return;

                // Flips the slot's selection flag. The whole grid is then redrawn so the new state
                // appears.
                PreGroundActivity.this.adapter.getData().get(position).setSelected(!option.isSelected());
                PreGroundActivity.this.adapter.notifyDataSetChanged();
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

    }

    @Override
    public void initPresenter() {
        // Without this extra nothing is filled in and no slots are loaded.
        entity = (UinMeetingRoom) getIntent().getSerializableExtra("entity");
        if (entity != null) {
            String[] urls;
            // roomPic holds comma-separated image URLs and only the first is shown. For example,
            // "a,b" shows "a", and a value with no comma is used whole.
            urls = entity.getRoomPic().split(",");
            if (urls.length >= 0) {
                MyUtil.loadImageDymic(urls[0], groundIcon, 5);
            } else {
                MyUtil.loadImageDymic("", groundIcon, 5);
            }
            groundNameTv.setText(entity.getRoomName());
            groundInfoLeixingTv.setText(entity.getRoomType());
            costTv.setMoneyText(entity.getRoomCost());

            // Starts from today's date in the current unit before the first slot load.
            setCurrentStartTime(new Date());
            getData();
        }

    }


    @Override
    @OnClick({R.id.startTimeTv, R.id.longTv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.startTimeTv:
                // selectedDate is created but never passed to the builder.
                Calendar selectedDate = Calendar.getInstance();
                Calendar startDate = Calendar.getInstance();
                Calendar endDate = Calendar.getInstance();

                startDate.set(-69, 0, 1);
                endDate.set(71, 11, 31);
                // Flags follow the picker's year, month, day, hour, minute, second order. Month
                // shows year and month, day and the hour units show the full date, year shows only
                // the year, and any other text keeps the full-date default.
                boolean shownColumns[] = {true, true, true, false, false, false};
                if ("月".equals(longTv.getText().toString())) {
                    shownColumns = new boolean[]{true, true, false, false, false, false};
                } else if ("日,1小时，半小时".contains(longTv.getText().toString())) {
                    shownColumns = new boolean[]{true, true, true, false, false, false};
                } else if ("年".equals(longTv.getText().toString())) {
                    shownColumns = new boolean[]{true, false, false, false, false, false};
                }
                // The chosen date goes to setCurrentStartTime, which formats it for the unit and
                // triggers the reload. The later setType call is the one that takes effect.
                TimePickerView pvTime = new TimePickerView.Builder(getContext(), new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调

                        setCurrentStartTime(date);

                    }
                }).setType(new boolean[]{true, true, true, false, false, false}).setType(shownColumns)
                        //年月日时分秒 的显示与否，不设置则默认全部显示
                        .build();
                pvTime.show();
                break;

            case R.id.longTv:
                // Five units are offered. Choosing one resets the start to today so that
                // startTimeTv is reformatted in the new unit's pattern and the slots reload.
                StyledDialog.buildIosSingleChoose(Arrays.asList(new String[]{"半小时", "1小时", "日", "月", "年"}), new MyItemDialogListener() {
                    @Override
                    public void onItemClick(CharSequence text, int which) {
                        longTv.setText(text);
                        setCurrentStartTime(new Date());
                    }
                }).setBackground(R.drawable.material_card).show();
                break;

        }

    }

    /**
     * Last formatted start text, written together with startTimeTv.
     */
    private String currentTime;

    /**
     * Chooses the date pattern from the unit. Day and the hour units use "yyyy年MM月dd日", year uses
     * "yyyy年", month uses "yyyy年MM月", and any other text keeps the full-date pattern. The text is
     * set before the event is posted so that getData reads the new value.
     */
    private void setCurrentStartTime(Date date) {


        String s = "yyyy年MM月dd日";

        if ("日,1小时，半小时".contains(longTv.getText().toString())) {
            s = "yyyy年MM月dd日";
        } else if ("年".equals(longTv.getText().toString())) {
            s = "yyyy年";
        } else if ("月".equals(longTv.getText().toString())) {
            s = "yyyy年MM月";
        }

        currentTime = DateUtil.formateTime(date, s);
        startTimeTv.setText(currentTime);
        EventBus.getDefault().post(new EventCenter<>(EventCenter.GROUND_ARRANGE_DATE));
    }

    /**
     * Guards onCacheSuccess so that a cached slot list is shown only once for each screen.
     */
    private boolean isInitCache = false;

    @OnClick(R.id.preBtn)
    public void onClick() {
        // Selection lives on the slot objects themselves, so the adapter's current data is scanned
        // for flagged slots.
        List<GroundOrderOption> list = new ArrayList<>();
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getData().get(i).isSelected()) {
                list.add(adapter.getData().get(i));
            }
        }

        // With nothing selected the user gets a prompt and no request is made.
        if (list.size() == 0) {
            MyUtil.showToast("请选择预定时间");
        } else {

            // Joins the slots' dateString values with commas and no trailing comma. For example,
            // slots a, b and c give "a,b,c".
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < list.size(); i++) {
                sb.append(list.get(i).getDateString());
                if (i + 1 != list.size()) {
                    sb.append(",");
                }
            }

            // Same date conversion as getData, so that the booking and the loaded slots refer to
            // the same period.
            String time = "";
            if (longTv.getText().toString().equals("年")) {
                time = startTimeTv.getText().toString().replace("年", "");
            } else {
                time = startTimeTv.getText().toString().replace("年", "-").replace("月", "-").replace("日", "");
            }

            if (!TextUtils.isEmpty(orderId)) {
                final String finalStartTime = time;
                // Existing-order route. The first dialog shows roomCost. The password sent is the
                // one entered in the nested showPreView dialog, not the outer dialog's.
                ABViewUtil.showPrePayGoodsView(getContext(), Sys.StrToDouble(entity.getRoomCost()), "购买场地：" + entity.getRoomName() , Setting.getMyAppSpWithCompany(), new HttpCallBack() {
                    @Override
                    public void postPrePay(String payPwd) {
                        ABViewUtil.showPreView(getContext(), new HttpCallBack() {
                            @Override
                            public void postPrePay(String payPwd) {
                                // Sends the order id with the unit, date and joined slots. On
                                // success the screen shows a toast and closes.
                                OkGo.<LzyResponse<UinMeetingsEntity>>post(MyURL.kBaseURL + "order/payMyGroundOrder.shtml")
                                        .params("userName", LoginInformation.getInstance().getUser().getUserName())
                                        .params("id", orderId)
                                        .params("roomId", entity.getRoomId())
                                        .params("payPwd", payPwd)
                                        .params("dayMonthYear", longTv.getText().toString())
                                        .params("dateString", finalStartTime)
                                        .params("orderTimeArray", sb.toString())
                                        .execute(new DialogCallback<LzyResponse<UinMeetingsEntity>>(PreGroundActivity.this) {
                                            @Override
                                            public void onSuccess(Response<LzyResponse<UinMeetingsEntity>> response) {
                                                MyUtil.showToast("购买成功");
                                                finish();
                                            }
                                        });
                            }

                            @Override
                            public void generateOrder() {

                            }
                        });
                    }

                    @Override
                    public void generateOrder() {

                    }
                });

            } else if (entity.getPayMethod() != null && "0".equals(entity.getPayMethod())) {

                final String finalStartTime = time;
                // Pay-method "0" route, priced at roomCost. Paying opens a second dialog and then
                // calls payGround.
                ABViewUtil.showPrePayGoodsView(getContext(), Sys.StrToDouble(entity.getRoomCost()), "购买场地：" + entity.getRoomName() , Setting.getMyAppSpWithCompany(), new HttpCallBack() {
                    @Override
                    public void postPrePay(final String payPwd) {
                        ABViewUtil.showPreView(getContext(), new HttpCallBack() {
                            @Override
                            public void postPrePay(String payPwd) {
                                payGround(sb, finalStartTime, payPwd);
                            }

                            @Override
                            public void generateOrder() {

                            }
                        });
                    }

                    @Override
                    public void generateOrder() {
                        // Generating only creates an order from userId and roomId, with no slots
                        // or date. The screen stays open after the toast.
                        OkGo.<LzyResponse<UinMeetingsEntity>>post(MyURL.kBaseURL + "schedule/generateRoomOrder.shtml")
                                .params("userId", LoginInformation.getInstance().getUser().getId())
                                .params("roomId", entity.getRoomId())
                                .execute(new DialogCallback<LzyResponse<UinMeetingsEntity>>( PreGroundActivity.this) {
                                    @Override
                                    public void onSuccess(Response<LzyResponse<UinMeetingsEntity>> response) {
                                        MyUtil.showToast("订单创建成功，可在订单中心查看");
                                    }
                                });
                    }
                });
            } else {
                // Any other pay method is free when orderCharge is empty or parses to 0, and the
                // booking is then saved at once with an empty password. Otherwise two dialogs
                // priced at orderCharge come first.
                if (TextUtils.isEmpty(entity.getOrderCharge()) || Sys.StrToDouble(entity.getOrderCharge()) == 0) {
                    payGround(sb, time, "");
                } else {

                    final String finalStartTime = time;
                    ABViewUtil.showPrePayGoodsView(getContext(), Sys.StrToDouble(entity.getOrderCharge()), "购买场地：" + entity.getRoomName() , Setting.getMyAppSpWithCompany(), new HttpCallBack() {
                        @Override
                        public void generateOrder() {

                        }

                        @Override
                        public void postPrePay(final String payPwd) {
                            ABViewUtil.showPreView(getContext(), new HttpCallBack() {
                                @Override
                                public void postPrePay(String payPwd) {
                                    payGround(sb, finalStartTime, payPwd);
                                }

                                @Override
                                public void generateOrder() {

                                }
                            });
                        }


                    });

                }
            }
        }
    }

    /**
     * Saves the booking with the unit, date, joined slots and password.
     */
    private void payGround(StringBuilder sb, String time, String payPwd) {
        // Cancels this screen's pending requests (tagged with this), including any slot fetch
        // still running.
        OkGo.getInstance().cancelTag(this);
        // This request has no tag, so the cancelTag call above does not cancel it.
        OkGo.<LzyResponse<GroundOrderOption>>post(MyURL.kBaseURL + "meetingSite/saveMeetingRoomOrder.do")
                .params("roomId", entity.getRoomId())
                .params("userName", LoginInformation.getInstance().getUser().getUserName())
                .params("dayMonthYear", longTv.getText().toString())
                .params("dateString", time)
                .params("orderTimeArray", sb.toString())
                .params("payPwd", payPwd)
                .execute(new DialogCallback<LzyResponse<GroundOrderOption>>(this) {
                    @Override
                    public void onSuccess(Response<LzyResponse<GroundOrderOption>> t) {
                        // The server's resultInfo message is shown, and the screen then closes.
                        MyUtil.showToast(t.body().resultInfo);
                        finish();
                    }
                });
    }
}

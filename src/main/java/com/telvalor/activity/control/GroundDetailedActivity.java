/*
 * Shows the booking slots of one meeting room for a chosen period in a four-column grid. The room
 * arrives as the intent extra "entity", longTv holds the period unit and startTimeTv holds the
 * formatted date. Every change of unit or date goes through setCurrentStartTime, which rewrites
 * startTimeTv and posts GROUND_ARRANGE_DATE on the default EventBus. onEventComming answers that
 * event by calling getData, which posts the unit, room id and date to the server and replaces the
 * grid contents with the returned list. initPresenter must read entity before the first
 * setCurrentStartTime, because the reload that call triggers reads entity's room id.
 */
package com.telvalor.activity.control;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.telvalor.adapter.GroundOrderTimeAdapter;
import com.telvalor.base.BaseEventBusActivity;
import com.telvalor.bean.GroundOrderOption;
import com.telvalor.bean.LzyResponse;
import com.telvalor.presenter.JsonCallback;
import com.telvalor.util.DateUtil;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.model.UinMeetingRoom;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GroundDetailedActivity extends BaseEventBusActivity {
    @BindView(R.id.dataLV)
    RecyclerView dataLV;
    @BindView(R.id.longTv)
    TextView longTv;
    @BindView(R.id.startTimeTv)
    TextView startTimeTv;
    private GroundOrderTimeAdapter adapter;
    /**
     * Room whose slots are shown; set once in initPresenter and read by every getData call.
     */
    private UinMeetingRoom entity;
    /**
     * Backing list for the adapter; onSuccess replaces it with the server's list and passes that
     * same list to the adapter.
     */
    List<GroundOrderOption> options;
    private String currentTime;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_ground_detailed);
    }

    @Override
    public void initView() {
        setToolbarTitle("使用情况");

        options = new ArrayList<>();
        adapter = new GroundOrderTimeAdapter(options);
        // Four slots per row.
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        dataLV.setLayoutManager(manager);
        dataLV.setAdapter(adapter);
        // Inflated against the RecyclerView's parent only to get layout params; attachToRoot is
        // false because the view is handed to the adapter as its empty view instead of being added
        // directly.
        View view = (LayoutInflater.from(this).inflate(R.layout.base_empty_view, (ViewGroup) dataLV.getParent(), false));
        TextView titleTv = (TextView) view.findViewById(R.id.titleTv);
        titleTv.setText("当前无预约时间");
        adapter.setEmptyView(view);
        dataLV.addOnItemTouchListener(new OnItemClickListener() {

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                final GroundOrderOption option = GroundDetailedActivity.this.adapter.getData().get(position);
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }

    private void getData() {
        // The server date string depends on the unit: for "年" only the year digits remain, so
        // "yyyy年" becomes "yyyy"; otherwise the Chinese separators become dashes, so "yyyy年MM月dd日"
        // becomes "yyyy-MM-dd".
        String dateStr = longTv.getText().toString().equals("年") ?
                startTimeTv.getText().toString().replace("年", "")
                : startTimeTv.getText().toString().replace("年", "-").replace("月", "-").replace("日", "");
        OkGo.<LzyResponse<GroundOrderOption>>post(MyURL.kBaseURL + "meetingSite/getRoomOrderListByDate." +
                "do")
                .params("dayMonthYear", longTv.getText().toString())
                .params("roomId", entity.getRoomId())
                .params("dateString", dateStr)
                .cacheKey("meetingSite/getRoomOrderListByDate." +
                        "do" + entity.getRoomId() + longTv.getText().toString() + startTimeTv.getText()
                        .toString()
                        .replace("年", "-").replace("月", "-").replace("日", ""))
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<GroundOrderOption>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<GroundOrderOption>> response) {
                        // The grid shows exactly the list from the latest reply.
                        options = response.body().list;
                        adapter.setNewData(options);
                    }

                    @Override
                    public void onCacheSuccess(Response<LzyResponse<GroundOrderOption>> response) {
                        super.onCacheSuccess(response);
                    }
                });
    }

    @Override
    public void initPresenter() {
        // Read first, because the setCurrentStartTime call below triggers a reload that uses
        // entity's room id.
        entity = (UinMeetingRoom) getIntent().getSerializableExtra("entity");
        // Starts on the current date, formatted for whatever unit longTv currently shows.
        setCurrentStartTime(new Date());
        getData();
    }


    @Override
    @OnClick({R.id.longTv, R.id.startTimeTv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.startTimeTv:
                Calendar shou = Calendar.getInstance();
                Calendar start = Calendar.getInstance();
                Calendar endTime = Calendar.getInstance();
                start.set(-69, 0, 1);
                endTime.set(71, 11, 31);
                boolean[] type = new boolean[]{true, true, true, false, false, false};//显示 年月日
                // Picker columns follow the unit: month shows year and month, the day and hour
                // units show year, month and day, and year shows only the year; the array order is
                // year, month, day, hour, minute, second.
                if (("月").equals(longTv.getText().toString())) {
                    type = new boolean[]{true, true, false, false, false, false};
                } else if ("日,1小时，半小时".contains(longTv.getText().toString())) {
                    type = new boolean[]{true, true, true, false, false, false};
                } else if (("年").equals(longTv.getText().toString())) {
                    type = new boolean[]{true, false, false, false, false, false};
                }
                TimePickerView pvTime = new TimePickerView.Builder(getContext(), new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        // A picked date goes through the same path as a unit change, so it both
                        // updates the label and triggers a reload.
                        setCurrentStartTime(date);
                    }
                })
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .setType(type)
                        .build();
                pvTime.show();
                break;
            case R.id.longTv:
                // Picking a unit resets the date to the current one, so startTimeTv is reformatted
                // for the new unit before the reload.
                StyledDialog.buildIosSingleChoose(Arrays.asList("半小时", "1小时", "日", "月", "年"), new MyItemDialogListener() {
                    @Override
                    public void onItemClick(CharSequence text, int position) {
                        longTv.setText(text);
                        setCurrentStartTime(new Date());
                    }
                }).show();
                break;
        }
    }

    private void setCurrentStartTime(Date date) {
        // The day format is the default, so a label that matches none of the branches still gets
        // year, month and day.
        String format = "yyyy年MM月dd日";
        if ("日,1小时，半小时".contains(longTv.getText().toString())) {
            format = "yyyy年MM月dd日";
        } else if (("年").equals(longTv.getText().toString())) {
            format = "yyyy年";
        } else if (("月").equals(longTv.getText().toString())) {
            format = "yyyy年MM月";
        }
        // For unit "月" the date is formatted as yyyy年MM月, the form getData later turns into its
        // request string.
        currentTime = DateUtil.formateTime(date, format);
        startTimeTv.setText(currentTime);
        // Posting the event rather than calling getData directly leaves the reload to
        // onEventComming.
        EventBus.getDefault().post(new EventCenter(EventCenter.GROUND_ARRANGE_DATE));
    }


    @Override
    protected void onEventComming(EventCenter eventCenter) {
        // Other event codes are ignored.
        if(eventCenter.getEventCode() ==EventCenter.GROUND_ARRANGE_DATE){
            getData();
        }
    }

    @Override
    public boolean isBindEventBusHere() {
        return true;
    }
}

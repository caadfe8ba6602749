/*
 * Shows the bookings of one meeting room for a period the user picks, as a four-column grid of
 * time slots. The room and its booking unit (year, month, or day and hour based, held in
 * dayMonthYear) come from the host activity's intent extra entity, so initPresenter must run
 * before any request. Each date change goes through setCurrentStartTime, which formats the date
 * for the unit, writes it into startTimeTv, posts a GROUND_ARRANGE_DATE event and reloads. getData
 * rebuilds the request date from that label text, so the label is the state the two methods share.
 */
package com.telvalor.activity.fragment;

import android.os.Bundle;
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
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.telvalor.adapter.GroundOrderTimeAdapter;
import com.telvalor.base.BaseEventBusFragment;
import com.telvalor.bean.GroundOrderOption;
import com.telvalor.bean.LzyResponse;
import com.telvalor.presenter.JsonCallback;
import com.telvalor.util.DateUtil;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.model.UinMeetingRoom;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GroundUseFragment extends BaseEventBusFragment {
    @BindView(R.id.startTimeTv)
    TextView startTimeTv;


    private String currentTime;
    @BindView(R.id.dataLV)
    RecyclerView dataLV;
    private UinMeetingRoom entity;
    private String dayMonthYear;
    private GroundOrderTimeAdapter adapter;
    List<GroundOrderOption> options;

    /**
     * Creates the fragment with an empty argument bundle; its data comes from the activity intent
     * instead.
     */
    public static GroundUseFragment newInstance() {
        Bundle bundle = new Bundle();
        GroundUseFragment searchFragment = new GroundUseFragment();
        searchFragment.setArguments(bundle);
        return searchFragment;
    }

    @Override
    public void initView() {

        options = new ArrayList<>();
        adapter = new GroundOrderTimeAdapter(options);
        // Four cells per row for the time-slot grid.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 4);
        dataLV.setLayoutManager(manager);
        dataLV.setAdapter(adapter);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.base_empty_view, (ViewGroup) dataLV.getParent(), false);
        // Replaces the generic empty view's title with a message saying there are no booked times.
        TextView titleTv = view.findViewById(R.id.titleTv);
        titleTv.setText("当前无预约时间");
        adapter.setEmptyView(view);

        dataLV.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                GroundOrderOption item = GroundUseFragment.this.adapter.getData().get(position);
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

    }

    @Override
    public void initPresenter() {

        entity = (UinMeetingRoom) getActivity().getIntent().getSerializableExtra("entity");
            // A missing unit becomes the empty string, which the contains checks treat as the day
            // unit, because every string contains the empty string.
            dayMonthYear = entity.getDayMonthYear() == null ? "" : entity.getDayMonthYear();
            setCurrentStartTime(new Date());
            getData();

    }

    private void getData() {
        // Turns the label back into the server's date string: yyyy年 becomes yyyy for the year
        // unit, yyyy年MM月dd日 becomes yyyy-MM-dd, and yyyy年MM月 becomes yyyy-MM- with a trailing
        // hyphen.
        String time = "年".equals(dayMonthYear) ? startTimeTv.getText().toString().replace("年", "") : startTimeTv.getText().toString().replace("年", "-").replace("月", "-").replace("日", "");
        OkGo.<LzyResponse<GroundOrderOption>>post(MyURL.kBaseURL + "meetingSite/getRoomOrderListByDate.do")
                .params("dayMonthYear", dayMonthYear)
                .params("roomId", entity.getRoomId())
                .params("dateString", time)
                .cacheKey("meetingSite/getRoomOrderListByDate.do" + entity.getRoomId() + dayMonthYear + startTimeTv.getText().toString().replace("年", "-").replace("月", "-").replace("日", ""))
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<GroundOrderOption>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<GroundOrderOption>> response) {
                        // The response list replaces options as well as the adapter data, so
                        // options matches what is shown.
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
    public int getLayoutRes() {
        return R.layout.activity_ground_detailed;
    }

    @Override
    public boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @OnClick(R.id.startTimeTv)
    public void onClick(View view) {
        if (view.getId() == R.id.startTimeTv) {
        Calendar nowCalendar = Calendar.getInstance();
        Calendar startCalendar = Calendar.getInstance();
        Calendar endCalendar = Calendar.getInstance();
        startCalendar.set(-69, 0, 1);
        endCalendar.set(71, 11, 31);


        // The six flags choose the picker's wheels in year, month, day, hour, minute, second
        // order: the month unit shows year and month, the year unit shows year only, and day-based
        // units (including the empty string) show year, month and day.
        boolean[] type = {true, true, true, false, false, false};

        if ("月".equals(dayMonthYear)) {
                type = new boolean[]{true, true, false, false, false, false};
        } else if ("日,1小时，半小时".contains(dayMonthYear)) {
                type = new boolean[]{true, true, true, false, false, false};
            } else if ("年".equals(dayMonthYear)) {
                type = new boolean[]{true, false, false, false, false, false};
            }

            //选择器
            TimePickerView pvTime = new TimePickerView.Builder(getContext(), new TimePickerView.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    setCurrentStartTime(date);

                }
            }).setType(new boolean[]{true, true, true, false, false, false}).setType(type).build();
            pvTime.show();
        }

    }

    /**
     * 设置开始时间
     *
     * @param date
     */
    private void setCurrentStartTime(Date date) {
        String format = "yyyy年MM月dd日";

        // The format follows the unit in the same way as the picker: the year unit gives yyyy年,
        // the month unit gives yyyy年MM月, and anything matching the day string, or any other value,
        // keeps yyyy年MM月dd日.
        if ("日,1小时，半小时".contains(dayMonthYear)) {
            format = "yyyy年MM月dd日";
        } else if ("年".equals(dayMonthYear)) {
            format = "yyyy年";
        } else if ("月".equals(dayMonthYear)) {
            format = "yyyy年MM月";
        }
        currentTime = DateUtil.formateTime(date, format);
        startTimeTv.setText(currentTime);
        // Tells GROUND_ARRANGE_DATE subscribers that the date changed; the event is built from
        // that code alone and carries no date.
        EventBus.getDefault().post(new EventCenter<>(EventCenter.GROUND_ARRANGE_DATE));
        //每次时间改变 重新加载数据
        getData();

    }

}

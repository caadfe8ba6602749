/*
 * Builds and edits a grid of half-hour appointment slots between a start and end hour, then hands
 * them back to the calling screen. initView either restores the slot list, times and person count
 * passed in the launching Intent, or generates a fresh list through initDatas. Picking a new start
 * or end hour through the hour dialog changes a TextView, whose watcher re-parses the hour and
 * regenerates every slot. Saving copies the current person count into every slot and returns the
 * list and both times as the activity result.
 */
package com.yc.everydaymeeting.schedule;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvalor.base.BaseAppCompatActivity;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.adapter.ScheduleAppointmentOptionAdapter;
import com.yc.everydaymeeting.huangye.MyGridView;
import com.yc.everydaymeeting.model.ScheduleAppointmentOption;
import com.yc.everydaymeeting.utils.ABViewUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;

public class ScheduleAppointmentGridActivity extends BaseAppCompatActivity implements Toolbar.OnMenuItemClickListener {

    @BindView(R.id.startTimeTv)
    TextView startTimeTv;
    @BindView(R.id.endTimeTv)
    TextView endTimeTv;
    @BindView(R.id.numTv)
    EditText numTv;
    @BindView(R.id.gridview)
    MyGridView gridview;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;

    /**
     * Hour range [startHours, endHours) that initDatas expands into slots, two per hour; both
     * values are replaced by the hour parsed from the start and end TextViews.
     */
    private int startHours = 0;//一天的开始小时
    private int endHours = 24;//一天的结束小时

    private ScheduleAppointmentOptionAdapter adapter;

    /**
     * Slot list shared by the adapter, initDatas and the save action; it is either received from
     * the caller or rebuilt here.
     */
    private ArrayList<ScheduleAppointmentOption> datas;
    private String startTime = "";
    private String endTime = "";

    /**
     * Clears and regenerates all slots from the current hour range, so any earlier slot states are
     * discarded and each slot starts at state "0"; if startHours >= endHours the grid ends up
     * empty.
     */
    private void initDatas() {
        datas.clear();
        try {
            for (int i = startHours; i < endHours; i++) {
                String startTime = "";
                String endTime = "";
                // j takes only 0 and 1, giving two slots per hour: for i = 9 they are 09:00-09:30
                // and 09:30-10:00.
                for (int j = 0; j * 30 < 60; j++) {
                    ScheduleAppointmentOption option = new ScheduleAppointmentOption();
                    startTime = getFormatTime(i, j);
                    endTime = getFormatTime(i, j + 1);
                    option.setStartTime(startTime);
                    option.setEndTime(endTime);
                    option.setIsWorkOrRest("0");//进来初始化一定要先置成可选状态
                    // Every slot gets the same person number, read from numTv when the slots are
                    // built; saving writes it again.
                    option.setPersonNumber("" + Sys.StrToIntZero(Sys.checkEditText(numTv)));
                    datas.add(option);
                }
            }
        } catch (Exception e) {
        }

        adapter.setData(datas);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initView() {
        getToolbar().setOnMenuItemClickListener(this);
        setToolbarTitle("预约时间设置");
        // A non-empty "worklist" extra is shown as it is, keeping the states the caller saved
        // earlier.
        datas = (ArrayList<ScheduleAppointmentOption>) getIntent().getSerializableExtra("worklist");
        startTime = getIntent().getStringExtra("startTime");
        endTime = getIntent().getStringExtra("endTime");

        gridview.setNumColumns(4);
        adapter = new ScheduleAppointmentOptionAdapter(this);
        gridview.setAdapter(adapter);
        if (datas != null && datas.size() > 0) {
            adapter.setData(datas);
            // All slots share one person number, so the first slot's value restores the input
            // field.
            numTv.setText("" + Sys.StrToIntZero(datas.get(0).getPersonNumber()));
            adapter.notifyDataSetChanged();
        } else {
            datas = new ArrayList<>();
            initDatas();
        }
        // The times are written before the watchers below are attached, so restoring them does not
        // call initDatas and wipe the received worklist.
        if (Sys.isNotNull(startTime)) {
            startTimeTv.setText(startTime);
            startHours = Sys.StrToIntZero(startTime.split(":")[0]);
        }
        if (Sys.isNotNull(endTime)) {
            endTimeTv.setText(endTime);
            endHours = Sys.StrToIntZero(endTime.split(":")[0]);
        }

        startTimeTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    String str = s.toString();
                    // Only the text before ':' counts; "08:30" gives startHours = 8. Any failure
                    // while parsing or rebuilding is swallowed and leaves the grid as it was.
                    String[] strings = str.split(":");
                    String hour = strings[0];
                    startHours = Sys.StrToIntZero(hour);
                    initDatas();
                } catch (Exception e) {
                }

            }
        });

        endTimeTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    String str = s.toString();
                    String[] strings = str.split(":");
                    String hour = strings[0];
                    // Same handling as the start time, but it moves the exclusive upper hour of
                    // the range.
                    endHours = Sys.StrToIntZero(hour);
                    initDatas();
                } catch (Exception e) {
                }

            }
        });

        scrollView.scrollTo(0,20);//进来的时候默认指向顶部
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.gridview);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.save_menu, menu);
        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_save:
                // The count is re-read at save time so that edits made after the grid was built
                // reach every slot.
                for (int i = 0; i < datas.size(); i++) {
                    datas.get(i).setPersonNumber("" + Sys.StrToIntZero(Sys.checkEditText(numTv)));
                }
                Intent intent = new Intent();
                intent.putExtra("worklist", datas);
                intent.putExtra("startTime", startTimeTv.getText().toString());
                intent.putExtra("endTime", endTimeTv.getText().toString());

                // The caller gets result code 10001 with the extras "worklist", "startTime" and
                // "endTime", the same keys initView reads back.
                setResult(10001, intent);
                finish();

                return true;
        }
        return false;
    }

    /**
     * 返回预约段的时间格式化的字符串
     *
     * @param hour 打开日程的开始时间,如10
     */
    public String getFormatTime(int hour, int j) {
        // j = 0 gives "hour:00", j = 1 gives "hour:30" and j = 2 gives the next hour at ":00".
        // Hours below 10 get a leading zero, so (9,1) becomes "09:30", (9,2) becomes "10:00" and
        // (23,2) becomes "24:00".
        int time_hour = hour;//和日程的开始时间一致
        String time_min = "";
        if (j == 0) {//这一个段是30钟
            time_min = "00";
        } else if (j == 2) {//下面是60分
            time_min = "00";
            time_hour = hour + 1;
        } else {
            time_min = j * 30 + "";
        }

        return (time_hour < 10 ? "0" + time_hour : time_hour + "") + ":" + time_min;
    }

    @OnClick({R.id.startTimeTv,  R.id.endTimeTv})
    public void onViewClicked(View view) {
        // Both time fields open the same hour dialog on themselves; a text change that results
        // then reaches the matching watcher above.
        switch (view.getId()) {
            case R.id.startTimeTv:
                ABViewUtil.showHourDialog(startTimeTv, this);
                break;
            case R.id.endTimeTv:
                ABViewUtil.showHourDialog(endTimeTv, this);
                break;
        }
    }
}

/*
 * Lets the user pick a continuous span of hourly slots over two consecutive days and hands it back
 * to the calling activity. initView reads a day and a timeMap of date → hour labels from the
 * intent, builds two lists of 24 GroundTime cells, one per day, and shows each in a six-column
 * grid, setting b on cells whose label is listed for that date. The two grid click listeners share
 * data1 and data2 and mark cells with type 1 for the entry, 2 for the exit and 3 for the hours
 * between, so a span can start on the first day and end on the second. The submit handler reads
 * those type codes back into start and end strings, a cell count and a date → hour-label map, then
 * finishes with result code 1007.
 */
package com.telvalor.activity.ground;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.telvalor.adapter.GroundTimeViewAdapter;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.bean.GroundTime;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.utils.MyUtil;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Selection state lives only in the type, des, t and postion fields of the cells in data1 and
 * data2; every handler rescans those lists to find the entry and exit indexes instead of keeping
 * them in fields.
 */
public class GroundTimeViewActivity extends BaseAppCompatActivity {
    @BindView(R.id.lv1)
    RecyclerView lv1;
    @BindView(R.id.lv2)
    RecyclerView lv2;
    @BindView(R.id.ll_layout_1)
    LinearLayout llLayout1;
    @BindView(R.id.ll_layout_2)
    LinearLayout llLayout2;
    /**
     * Cells of the first day, times[0], with index 0 holding "01:00" and index 23 holding "24:00".
     */
    private List<GroundTime> data1;
    /**
     * Cells of the following day, times[1], laid out the same way as data1.
     */
    private List<GroundTime> data2;
    @BindView(R.id.tv_startLable)
    TextView tvStartLable;
    @BindView(R.id.tv_endLable)
    TextView tvEndLable;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * Two yyyy-MM-dd strings built by setChooseTime: index 0 is the intent's day exactly as passed
     * in, index 1 is the next day. They are the keys used both to read the incoming timeMap and to
     * build the result map.
     */
    private String[] times;

    @Override
    public void initPresenter() {

    }

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_ground_time_view);
    }

    @Override
    public void initView() {
        setToolbarTitle("选择时间段");
        String time = getIntent().getStringExtra("time");
        // When isShowBtn is true the submit view is hidden, so the grids can be used but no result
        // can be sent; the extra defaults to false, which keeps the button visible.
        boolean isShowBtn = getIntent().getBooleanExtra("isShowBtn", false);
        if (isShowBtn) {
            tvSubmit.setVisibility(View.GONE);
        }
        // Keys are date strings compared with times[0] and times[1], values are hour labels such
        // as "09:00". A null extra or a date with no entry leaves every cell of that day with b
        // unset.
        Map<String, List<String>> timeMap = (Map<String, List<String>>) getIntent().getSerializableExtra("timeMap");
        // Has to run before the lists are built because times supplies the lookup keys; it also
        // fills the two date labels.
        times = setChooseTime(time);

        // Six columns over 24 cells give four rows per day.
        GridLayoutManager manager = new GridLayoutManager(this, 6);
        lv1.setLayoutManager(manager);
        List<String> timeList = new ArrayList<>();
        if (timeMap != null) {
            if (timeMap.get(times[0]) != null) {
                timeList = timeMap.get(times[0]);
            }
        }
        data1 = new ArrayList<>();
        for (int i = 1; i <= 24; i++) {
            GroundTime bean = new GroundTime();
            // Builds the zero-padded label from the 1-based hour: i = 5 gives "05:00", i = 13
            // gives "13:00" and i = 24 gives "24:00", so the last cell of a day is midnight rather
            // than the first.
            bean.time = (i < 10 ? ("0" + i) : i) + ":00";
            if (timeList != null) {
                // Linear scan over the listed labels; a label listed twice just sets b again.
                for (int j = 0; j < timeList.size(); j++) {
                    if (bean.time.equals(timeList.get(j))) {
                        bean.b = true;
                    }
                }
            }
            // postion starts as the 1-based hour, but the click handlers overwrite it with a
            // 0-based index when a cell is marked and reset it to 0 when cleared.
            bean.postion = i;
            data1.add(bean);
        }
        List<String> timeList1 = new ArrayList<>();
        if (timeMap != null) {
            if (timeMap.get(times[1]) != null) {
                timeList1 = timeMap.get(times[1]);
            }
        }
        // Same construction for the next day, looked up under times[1].
        data2 = new ArrayList<>();
        for (int i = 1; i <= 24; i++) {
            GroundTime bean = new GroundTime();
            bean.time = (i < 10 ? ("0" + i) : i) + ":00";
            if (timeList1 != null) {
                for (int j = 0; j < timeList1.size(); j++) {
                    if (bean.time.equals(timeList1.get(j))) {
                        bean.b = true;
                    }
                }
            }
            bean.postion = i;
            data2.add(bean);
        }

        // The adapters are given the same list instances the click handlers mutate, which is why
        // the handlers only need notifyDataSetChanged to redraw.
        GroundTimeViewAdapter adapter1 = new GroundTimeViewAdapter(data1, getContext());
        lv1.setAdapter(adapter1);
        GridLayoutManager manager1 = new GridLayoutManager(this, 6);
        lv2.setLayoutManager(manager1);
        GroundTimeViewAdapter adapter2 = new GroundTimeViewAdapter(data2, getContext());
        lv2.setAdapter(adapter2);
        // Click on the second day's grid. The outcome depends on which cells of both days already
        // carry type 1 or 2, so both lists are scanned first; the branches below are tried in
        // order, and each later one assumes the earlier ones did not match.
        lv2.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int postion) {
                int in1 = -1;
                int out1 = -1;
                // If several cells carry the same type, the last index found wins.
                for (int i = 0; i < data1.size(); i++) {
                    switch (data1.get(i).type) {
                        case 1:
                            in1 = i;
                            break;

                        case 2:
                            out1 = i;
                            break;
                    }
                }
                int in2 = -1;
                int out2 = -1;
                for (int i = 0; i < data2.size(); i++) {
                    switch (data2.get(i).type) {
                        case 1:
                            in2 = i;
                            break;

                        case 2:
                            out2 = i;
                            break;
                    }
                }
                // A finished span already sits on the first day: the first day is cleared and the
                // clicked cell, unless b is set, becomes a new entry on the second day.
                if (in1 != -1 && out1 != -1) {
                    GroundTime groundTime = data2.get(postion);
                    if (!groundTime.b) {
                        for (int i = 0; i < data1.size(); i++) {
                            data1.get(i).t = false;
                            data1.get(i).type = 0;
                            data1.get(i).des = "";
                            data1.get(i).postion = 0;
                        }
                        adapter1.notifyDataSetChanged();
                        groundTime.t = true;
                        groundTime.type = 1;
                        groundTime.des = "入场";
                        groundTime.postion = postion;
                        adapter2.notifyDataSetChanged();
                    } else {
                        MyUtil.showToast("已被预订");
                    }
                    return;
                }
                /**
                 * 第一单元只有入场，第二单元为空：点击处作为离场
                 */
                if (in1 != -1 && out1 == -1 && in2 == -1 && out2 == -1) {
                    // Cross-midnight case: a click on day two closes a span that was opened on day
                    // one.
                    GroundTime groundTime = data2.get(postion);
                    if (!groundTime.b) {
                        boolean isUse = false;
                        // Marks every first-day cell after the entry, then every second-day cell
                        // before the click, as type 3, stopping at the first cell with b set.
                        // Example: entry at index 21 ("22:00") and a click on index 2 ("03:00")
                        // mark 22 and 23 of day one and 0 and 1 of day two, then index 2 becomes
                        // the exit.
                        for (int i = (in1 + 1); i < data1.size(); i++) {
                            GroundTime time = data1.get(i);
                            time.t = true;
                            time.des = "";
                            time.type = 3;
                            time.postion = i;
                            if (time.b) {
                                isUse = true;
                                break;
                            }
                        }
                        for (int i = 0; i < postion; i++) {
                            GroundTime time = data2.get(i);
                            time.t = true;
                            time.des = "";
                            time.type = 3;
                            time.postion = i;
                            if (time.b) {
                                isUse = true;
                                break;
                            }
                        }

                        // When a cell with b set was met, the first day's marks are wiped and the
                        // range toast is shown instead of placing the exit.
                        if (isUse) {//有占用
                            for (int i = 0; i < data1.size(); i++) {
                                data1.get(i).t = false;
                                data1.get(i).type = 0;
                                data1.get(i).des = "";
                                data1.get(i).postion = 0;
                            }
                            adapter1.notifyDataSetChanged();

                            MyUtil.showToast("该区域已被预订");
                            return;
                        } else {//无占用
                            groundTime.t = true;
                            groundTime.des = "离场";
                            groundTime.type = 2;
                            groundTime.postion = postion;
                            adapter1.notifyDataSetChanged();
                            adapter2.notifyDataSetChanged();
                        }
                    } else {
                        MyUtil.showToast("已被预订");
                        return;
                    }
                    return;
                }

                if (in1 != -1 && out1 == -1 && in2 == -1 && out2 != -1) {//第一单元有一个入场，第二单元只有离场,要把两个单元先清空
                    // This is the state the cross-midnight branch leaves behind, so another click
                    // on day two drops that whole span and starts a new one at the clicked cell.
                    GroundTime time = data2.get(postion);
                    if (time.b) {
                        MyUtil.showToast("已被预订");
                        return;
                    }
                    for (int i = 0; i < data1.size(); i++) {
                        data1.get(i).t = false;
                        data1.get(i).type = 0;
                        data1.get(i).des = "";
                        data1.get(i).postion = 0;
                    }

                    for (int i = 0; i < data2.size(); i++) {
                        data2.get(i).t = false;
                        data2.get(i).type = 0;
                        data2.get(i).des = "";
                        data2.get(i).postion = 0;
                    }

                    time.t = true;
                    time.type = 1;
                    time.des = "入场";
                    time.postion = postion;

                    adapter1.notifyDataSetChanged();
                    adapter2.notifyDataSetChanged();

                    return;
                }
                // From here the first day's marks are left alone and only the second day is
                // rebuilt; in2 and out2 still hold the indexes found before this clearing, and the
                // code below re-marks cells from them.
                for (int i = 0; i < data2.size(); i++) {
                    data2.get(i).t = false;
                    data2.get(i).type = 0;
                    data2.get(i).des = "";
                    data2.get(i).postion = 0;
                }
                /**
                 * 第二单元有一个入场
                 */
                if (in2 != -1 && out2 == -1 && in2 >= postion) {
                    // Clicking at or before an entry that has no exit moves the entry: with the
                    // entry at index 5, a click on 3 leaves only index 3 marked.
                    GroundTime time = data2.get(postion);
                    if (time.b) {
                        MyUtil.showToast("已被预订");
                        return;
                    }
                    time.t = true;
                    time.type = 1;
                    time.des = "入场";
                    time.postion = postion;
                    adapter2.notifyDataSetChanged();
                    return;
                }

                // One pass over day two covers the three remaining states: nothing marked makes
                // the click the entry, an open entry with a later click fills the range and places
                // the exit, and a finished span lets the click start a new entry.
                for (int i = 0; i < data2.size(); i++) {
                    if (in2 == -1) {
                        if (out2 == -1) {
                            // The list was cleared above, so only the clicked cell gets marked;
                            // continue skips the rest, and no other branch applies while in2 and
                            // out2 are both -1.
                            if (postion == i) {
                                GroundTime time = data2.get(postion);
                                if (time.b) {
                                    MyUtil.showToast("已被预订");
                                    return;
                                }
                                time.t = true;
                                time.type = 1;
                                time.des = "入场";
                                time.postion = i;
                                continue;
                            }
                        }
                    }
                    if (in2 != -1 && out2 == -1) {
                        // The entry cell was cleared above, so it is re-marked when the loop
                        // reaches its index, which always happens before postion because postion
                        // is greater than in2 here.
                        if (i == in2) {
                            GroundTime inTime = data2.get(in2);
                            if (inTime.b) {
                                MyUtil.showToast("已被预订");
                                break;
                            }
                            inTime.t = true;
                            inTime.type = 1;
                            inTime.des = "入场";
                            inTime.postion = i;
                        }

                        if (postion == i) {
                            GroundTime time = data2.get(postion);
                            if (time.b) {
                                MyUtil.showToast("已被预订");
                                break;
                            }
                            boolean isUse = false;
                            // Fills the cells strictly between entry and click: entry 8 and click
                            // 11 fill 9 and 10. A cell with b set stops the fill with a toast and
                            // no exit is placed.
                            for (int j = in2 + 1; j < postion; j++) {
                                GroundTime time1 = data2.get(j);
                                if (time1.b) {
                                    MyUtil.showToast("已被预订");
                                    isUse = true;
                                    break;
                                }
                                time1.t = true;
                                time1.des = "";
                                time1.type = 3;
                                time1.postion = i;
                            }
                            if (isUse) {
                                break;
                            }
                            time.t = true;
                            time.des = "离场";
                            time.type = 2;
                            time.postion = i;
                            break;
                        }
                    }
                    // The finished span was cleared above, so the click simply starts a new entry.
                    if (in2 != -1 && out2 != -1) {
                        if (postion == i) {
                            GroundTime time = data2.get(postion);
                            if (time.b) {
                                MyUtil.showToast("已被预订");
                                break;
                            } else {
                                time.t = true;
                                time.type = 1;
                                time.des = "入场";
                                time.postion = i;
                                break;
                            }
                        }
                    }
                }
                // One refresh covers every way out of the loop, including the breaks.
                adapter2.notifyDataSetChanged();
            }
        });
        // Click on the first day's grid. Unlike the second-day handler, any accepted click here
        // clears both days before re-marking, so a span reaching into the second day is dropped
        // and only first-day marks are rebuilt.
        lv1.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int postion) {
                // A cell with b set is refused before anything is cleared, so the current
                // selection stays on screen.
                if (data1.get(postion).b) {
                    MyUtil.showToast("已被预订");
                    return;
                }
                int in1 = -1;
                int out1 = -1;
                for (int i = 0; i < data1.size(); i++) {
                    switch (data1.get(i).type) {
                        case 1:
                            in1 = i;
                            break;

                        case 2:
                            out1 = i;
                            break;
                    }
                }

                for (int i = 0; i < data2.size(); i++) {
                    switch (data1.get(i).type) {
                        case 1:
                            in1 = i;
                            break;

                        case 2:
                            out1 = i;
                            break;
                    }
                }

                // Clearing happens after in1 and out1 are captured; the branches below rebuild the
                // marks from those indexes.
                for (int i = 0; i < data1.size(); i++) {
                    data1.get(i).t = false;
                    data1.get(i).type = 0;
                    data1.get(i).des = "";
                    data1.get(i).postion = 0;
                }
                adapter1.notifyDataSetChanged();

                for (int i = 0; i < data2.size(); i++) {
                    data2.get(i).t = false;
                    data2.get(i).type = 0;
                    data2.get(i).des = "";
                    data2.get(i).postion = 0;
                }

                adapter2.notifyDataSetChanged();
                // As on day two, a click at or before an entry without an exit just moves the
                // entry to the clicked cell.
                if (in1 != -1 && out1 == -1 && in1 >= postion) {
                    GroundTime time = data1.get(postion);
                    if (time.b) {
                        MyUtil.showToast("已被预订");
                        return;
                    }
                    time.t = true;
                    time.type = 1;
                    time.des = "入场";
                    time.postion = postion;
                    adapter1.notifyDataSetChanged();
                    return;
                }

                // Same three-state pass as the second-day handler: nothing marked makes the click
                // the entry, an open entry with a later click fills the range and places the exit,
                // and a finished span lets the click start over.
                for (int i = 0; i < data1.size(); i++) {
                    if (in1 == -1) {
                        if (out1 == -1) {
                            if (postion == i) {
                                GroundTime time = data1.get(postion);
                                if (time.b) {
                                    MyUtil.showToast("已被预订");
                                    break;
                                }
                                time.t = true;
                                time.type = 1;
                                time.des = "入场";
                                time.postion = i;
                                continue;
                            }
                        }
                    }

                    if (in1 != -1 && out1 == -1) {
                        if (i == in1) {
                            GroundTime inTime = data1.get(in1);
                            if (inTime.b) {
                                MyUtil.showToast("已被预订");
                                return;
                            }
                            inTime.t = true;
                            inTime.type = 1;
                            inTime.des = "入场";
                            inTime.postion = i;
                        }

                        if (postion == i) {
                            GroundTime time = data1.get(postion);
                            if (time.b) {
                                MyUtil.showToast("已被预订");
                                break;
                            }
                            boolean isUse = false;
                            // Example: entry at index 8 ("09:00") and a click on 11 ("12:00") mark
                            // 9 and 10 as type 3 and 11 as the exit; if 10 has b set, the range
                            // toast is shown, 9 stays marked and no exit is placed.
                            for (int j = in1 + 1; j < postion; j++) {
                                GroundTime time1 = data1.get(j);
                                if (time1.b) {
                                    MyUtil.showToast("该区域已被预订");
                                    isUse = true;
                                    break;
                                } else {
                                    time1.t = true;
                                    time1.des = "";
                                    time1.type = 3;
                                    time1.postion = i;
                                }
                            }
                            if (isUse) {
                                break;
                            }
                            time.t = true;
                            time.des = "离场";
                            time.type = 2;
                            time.postion = i;
                            break;
                        }
                    }
                    // The finished span was cleared above, so the click starts a new entry.
                    if (in1 != -1 && out1 != -1) {
                        if (postion == i) {
                            GroundTime time = data1.get(postion);
                            if (time.b) {
                                MyUtil.showToast("已被预订");
                                break;
                            } else {
                                time.t = true;
                                time.type = 1;
                                time.des = "入场";
                                time.postion = i;
                                break;
                            }
                        }
                    }
                }
                adapter1.notifyDataSetChanged();

            }
        });
        // Sets llLayout1's height to lv1's measured height; the listener stays registered, so the
        // match is redone on every layout pass.
        lv1.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int recyclerViewHeight = lv1.getHeight();
                LinearLayout.LayoutParams params = (android.widget.LinearLayout.LayoutParams) llLayout1.getLayoutParams();
                params.height = recyclerViewHeight;
                llLayout1.setLayoutParams(params);
            }
        });
        // Same height match for llLayout2 against lv2.
        lv2.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int recyclerViewHeight = lv2.getHeight();
                LinearLayout.LayoutParams params = (android.widget.LinearLayout.LayoutParams) llLayout2.getLayoutParams();
                params.height = recyclerViewHeight;
                llLayout2.setLayoutParams(params);
            }
        });
    }

    /**
     * Walks the first day with the same branch layout as the first-day click handler but only
     * checks b and shows toasts; it changes no cell and returns nothing. Example: with in1 = 8 and
     * postion = 11, b set on 9 or 10 shows the range toast and returns.
     */
    private void use(int postion, int in1, int out1) {
        for (int i = 0; i < data1.size(); i++) {
            if (in1 == -1) {
                if (out1 == -1) {
                    if (postion == i) {
                        GroundTime time = data1.get(postion);
                        if (time.b) {
                            MyUtil.showToast("已被预订");
                            break;
                        }
                        continue;
                    }
                }

            }

            if (in1 != -1 && out1 == -1) {
                if (i == in1) {
                    GroundTime inTime = data1.get(in1);
                    if (inTime.b) {
                        MyUtil.showToast("已被预订");
                        break;
                    }
                }

                if (postion == i) {
                    GroundTime time = data1.get(postion);
                    if (time.b) {
                        MyUtil.showToast("已被预订");
                        break;
                    }
                    for (int j = in1 + 1; j < postion; j++) {
                        GroundTime time1 = data1.get(j);
                        if (time1.b) {
                            MyUtil.showToast("该区域已被预订");
                            return;
                        }
                    }
                    break;
                }
            }

            if (in1 != -1 && out1 != -1) {
                if (postion == i) {
                    GroundTime time = data1.get(postion);
                    if (time.b) {
                        MyUtil.showToast("已被预订");
                        break;
                    }
                }
            }
        }
    }

    /**
     * Parses timeStr as yyyy-MM-dd and adds one day through Calendar, so month and year ends roll
     * over. It returns the original string and the next day, and writes both as "MM月dd日" into the
     * two labels. On a ParseException the stack trace is printed, the labels stay unchanged and
     * the empty array is returned.
     */
    private String[] setChooseTime(String timeStr) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat format1 = new SimpleDateFormat("MM月dd日");
        String[] strings = new String[]{};
        try {
            Date date = format.parse(timeStr);
            Date currtime = new Date();
            Calendar cl = Calendar.getInstance();
            cl.setTime(date);
            cl.add(Calendar.DATE, 1);

            String time1 = format.format(cl.getTime());
            strings = new String[2];
            // The caller's text is kept as is instead of being reformatted, so lookups under
            // times[0] depend on that exact text.
            strings[0] = timeStr;
            strings[1] = time1;

            Date startDate = format.parse(strings[0]);
            Date endDate = format.parse(strings[1]);
            tvStartLable.setText(format1.format(startDate));
            tvEndLable.setText(format1.format(endDate));

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return strings;
    }

    @Override
    @OnClick(R.id.tv_submit)
    public void onClick(View v) {
        String startT = "";
        String endT = "";
        int count = 0;
        int out2 = -1;
        int in2 = -1;
        // count totals every cell with type 1, 2 or 3 across both days, i.e. the number of hourly
        // slots in the chosen span.
        for (int i = 0; i < data2.size(); i++) {
            switch (data2.get(i).type) {
                case 1:
                    in2 = i;
                    count++;
                    break;

                case 2:
                    out2 = i;
                    count++;
                    break;
                case 3:
                    count++;
                    break;
            }
        }
        int in1 = -1;
        int out1 = -1;
        for (int i = 0; i < data1.size(); i++) {
            switch (data1.get(i).type) {
                case 1:
                    in1 = i;
                    count++;
                    break;

                case 2:
                    out1 = i;
                    count++;
                    break;
                case 3:
                    count++;
                    break;
            }

        }
        // An entry on either day and an exit on either day are both required before a result is
        // built.
        if (in1 == -1 && in2 == -1) {
            MyUtil.showToast("请选择入场时间！");
            return;
        }
        if (out1 == -1 && out2 == -1) {
            MyUtil.showToast("请选择离场时间！");
            return;
        }
        Map<String, List<String>> timeMap = new HashMap<>();
        // Span starting on day one: its selected labels are stored under times[0].
        if (in1 != -1) {//入场时间在第一天
            String starttime1 = data1.get(in1).time;
            startT = times[0] + " " + starttime1;

            List<String> timeList = new ArrayList<>();
            for (int i = 0; i < data1.size(); i++) {
                if (data1.get(i).type == 1 || data1.get(i).type == 2 || data1.get(i).type == 3) {
                    timeList.add(data1.get(i).time);
                }
            }
            timeMap.put(times[0], timeList);
        }

        if (in1 != -1 && out1 != -1) {//离场时间在第一天
            String endtime2 = data1.get(out1).time;
            endT = times[0] + " " + endtime2;
        }

        // Span crossing into day two. Example: entry at index 21 with 22 and 23 filled, and exit
        // at index 2 on day two with 0 and 1 filled, give startT times[0] + " 22:00", endT
        // times[1] + " 03:00", count 6 and three labels under each date.
        if (in1 != -1 && out1 == -1 && out2 != -1) {//离场时间在第二天
            String endtime2 = data2.get(out2).time;
            endT = times[1] + " " + endtime2;

            List<String> timeList = new ArrayList<>();
            for (int i = 0; i < data2.size(); i++) {
                if (data2.get(i).type == 1 || data2.get(i).type == 2 || data2.get(i).type == 3) {
                    timeList.add(data2.get(i).time);
                }
            }
            timeMap.put(times[1], timeList);


        }

        // Span lying entirely on day two; both times and the map entry come from data2.
        if (in1 == -1 && out1 == -1) {
            if (in2 != -1 && out2 != -1) {
                String starttime1 = data2.get(in2).time;
                startT = times[1] + " " + starttime1;
                String endtime2 = data2.get(out2).time;
                endT = times[1] + " " + endtime2;

                List<String> timeList = new ArrayList<>();
                for (int i = 0; i < data2.size(); i++) {
                    if (data2.get(i).type == 1 || data2.get(i).type == 2 || data2.get(i).type == 3) {
                        timeList.add(data2.get(i).time);
                    }
                }
                timeMap.put(times[1], timeList);
            }
        }

        // Result code 1007 carries startTime, endTime, count and the date → hour-label map, which
        // has the same shape as the timeMap extra read in initView; HashMap and ArrayList are both
        // Serializable, so the cast holds.
        Intent intent = new Intent();
        intent.putExtra("startTime", startT);
        intent.putExtra("endTime", endT);
        intent.putExtra("count", count);
        intent.putExtra("timeMap", (Serializable) timeMap);
        setResult(1007, intent);
        finish();
    }
}

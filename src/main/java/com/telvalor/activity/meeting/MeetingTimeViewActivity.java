/*
 * Lets the user pick an entry hour and an exit hour across two adjacent days, shown as two 24-cell
 * hour grids, and returns the choice to the caller. initView reads the date extra and fills one
 * GroundTime list per day. It then attaches click listeners that rewrite each cell's type (0 none,
 * 1 entry, 2 exit, 3 in between) and label before refreshing the adapters. Both listeners and the
 * submit handler share data1, data2 and times. The submit handler reads only the type codes to
 * build start and end strings, a selected-cell count and a per-date list of hours.
 */
package com.telvalor.activity.meeting;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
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

public class MeetingTimeViewActivity  extends BaseAppCompatActivity {
    @BindView(R.id.lv1)
    RecyclerView lv1;
    @BindView(R.id.lv2)
    RecyclerView lv2;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.ll_layout_1)
    LinearLayout llLayout1;
    @BindView(R.id.ll_layout_2)
    LinearLayout llLayout2;
    @BindView(R.id.tv_startLable)
    TextView tvStartLable;
    @BindView(R.id.tv_endLable)
    TextView tvEndLable;


    /**
     * Each cell's type is the whole selection state: the click handlers write it and the submit
     * handler reads it, so the three must agree on 0 for unselected, 1 for entry, 2 for exit and 3
     * for inside the range.
     */
    private List<GroundTime> data1;//当天
    private List<GroundTime> data2;//次日
    /**
     * Filled by setChooseTime with the chosen date and the day after, both as yyyy-MM-dd; the
     * submit handler prefixes hour labels with these.
     */
    private String[] times;
    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_ground_time_view);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the submit click through
        // MeetingTimeViewActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        setToolbarTitle("选择时间段");
        // The date must be yyyy-MM-dd; setChooseTime derives the next day from it and writes both
        // date labels.
        String time = getIntent().getStringExtra("time");
        Map<String,List<String>> timeMap = (Map<String, List<String>>) getIntent().getSerializableExtra("timeMap");
        times = setChooseTime(time);
        // Six columns lay the 24 hours out as four rows.
        GridLayoutManager layoutManager1 = new GridLayoutManager(this, 6);
        lv1.setLayoutManager(layoutManager1);
        data1 = new ArrayList<>();
        // Labels run from 01:00 to 24:00, zero-padded below ten, so index i holds hour i+1 and
        // there is no 00:00 cell; the initial postion of 1 to 24 is overwritten by the click
        // handlers.
        for (int i = 1; i <= 24; i++) {
            GroundTime groundTime = new GroundTime();
            if (i < 10) {
                groundTime.time = "0" + i + ":00";
            } else {
                groundTime.time = i + ":00";
            }
            groundTime.postion=i;
            data1.add(groundTime);
        }

        // Built the same way as data1, so both grids share one index-to-hour mapping, which the
        // overnight range marking depends on.
        data2 = new ArrayList<>();
        for (int i = 1; i <= 24; i++) {
            GroundTime groundTime = new GroundTime();
            if (i < 10) {
                groundTime.time = "0" + i + ":00";
            } else {
                groundTime.time = i + ":00";
            }
            groundTime.postion=i;
            data2.add(groundTime);
        }

        final GroundTimeViewAdapter adapter1=new GroundTimeViewAdapter(data1,getContext());
        lv1.setAdapter(adapter1);

        GridLayoutManager layoutManager2 = new GridLayoutManager(this, 6);
        lv2.setLayoutManager(layoutManager2);
        final GroundTimeViewAdapter adapter2=new GroundTimeViewAdapter(data2,getContext());
        lv2.setAdapter(adapter2);

        lv2.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int postion) {
                //查找入场、离场位置
                int in1=-1;
                int out1=-1;
                for (int i=0;i<data1.size();i++){
                    switch (data1.get(i).type){
                        case 1:
                            in1=i;
                            break;
                        case 2:
                            out1=i;
                            break;
                    }
                }
                int in2=-1;
                int out2=-1;
                for (int i=0;i<data2.size();i++){
                    switch (data2.get(i).type){
                        case 1:
                            in2=i;
                            break;
                        case 2:
                            out2=i;
                            break;
                    }
                }
                //都有值 清空
                if(in1!=-1&&out1!=-1){
                    for (int i=0;i<data1.size();i++){
                        data1.get(i).t=false;
                        data1.get(i).type=0;
                        data1.get(i).des="";
                        data1.get(i).postion=0;
                    }
                    adapter1.notifyDataSetChanged();

                    data2.get(postion).t=true;
                    data2.get(postion).type=1;
                    data2.get(postion).des="入场";
                    data2.get(postion).postion=postion;
                    adapter2.notifyDataSetChanged();
                }
                else if(in1!=-1&&out1==-1&&in2==-1&&out2==-1){
                    data2.get(postion).t=true;
                    data2.get(postion).des="离场";
                    data2.get(postion).type=2;
                    data2.get(postion).postion=postion;
                    adapter2.notifyDataSetChanged();
                    //标记当天入场之后的时段
                    for (int i=in1+1;i<data1.size();i++){
                        data1.get(i).t=true;
                        data1.get(i).des="";
                        data1.get(i).type=3;
                        data1.get(i).postion=i;
                    }
                    adapter1.notifyDataSetChanged();
                    //标记次日离场之前的时段
                    for (int i=0;i<postion;i++){
                        data2.get(i).t=true;
                        data2.get(i).des="";
                        data2.get(i).type=3;
                        data2.get(i).postion=i;
                    }
                    adapter2.notifyDataSetChanged();
                }
                else if(in1!=-1&&out1==-1&&in2==-1&&out2!=-1){
                    //清空
                    for (int i=0;i<data1.size();i++){
                        data1.get(i).t=false;
                        data1.get(i).type=0;
                        data1.get(i).des="";
                        data1.get(i).postion=0;
                    }
                    adapter1.notifyDataSetChanged();
                    for (int i=0;i<data2.size();i++){
                        data2.get(i).t=false;
                        data2.get(i).type=0;
                        data2.get(i).des="";
                        data2.get(i).postion=0;
                    }

                    data2.get(postion).t=true;
                    data2.get(postion).type=1;
                    data2.get(postion).des="入场";
                    data2.get(postion).postion=postion;
                    adapter2.notifyDataSetChanged();
                }
                else{
                    //清空
                    for (int i=0;i<data2.size();i++){
                        data2.get(i).t=false;
                        data2.get(i).type=0;
                        data2.get(i).des="";
                        data2.get(i).postion=0;
                    }
                    // With only an entry on day two, a click on or before it moves the entry there
                    // rather than forming a backwards range.
                    if(in2!=-1&&out2==-1){
                        if(in2>=postion){
                            data2.get(postion).t=true;
                            data2.get(postion).type=1;
                            data2.get(postion).des="入场";
                            data2.get(postion).postion=postion;
                            adapter2.notifyDataSetChanged();
                            return;
                        }
                    }
                    // The loop stops at the clicked index. With nothing selected, the click
                    // becomes the entry. With only an entry, the entry is restored when the loop
                    // passes it, then the click becomes the exit and the cells strictly between
                    // become type 3. With both set, the click becomes a fresh entry.
                    for (int i=0;i<data2.size();i++){
                        if(in2==-1&&out2==-1&&postion==i){
                            data2.get(postion).t=true;
                            data2.get(postion).type=1;
                            data2.get(postion).des="入场";
                            data2.get(postion).postion=i;
                            break;
                        }else if(in2!=-1&&out2==-1&&i==in2){
                            data2.get(in2).t=true;
                            data2.get(in2).type=1;
                            data2.get(in2).des="入场";
                            data2.get(in2).postion=i;
                        }
                        else if(in2!=-1&&out2==-1&&postion==i){
                            data2.get(postion).t=true;
                            data2.get(postion).des="离场";
                            data2.get(postion).type=2;
                            data2.get(postion).postion=i;
                            for (int j=in2+1;j<postion;j++){
                                data2.get(j).t=true;
                                data2.get(j).des="";
                                data2.get(j).type=3;
                                data2.get(j).postion=i;
                            }
                            break;
                        }
                        else if(in2!=-1&&out2!=-1&&postion==i){
                            data2.get(postion).t=true;
                            data2.get(postion).type=1;
                            data2.get(postion).des="入场";
                            data2.get(postion).postion=i;
                            break;
                        }
                    }
                    adapter2.notifyDataSetChanged();
                }
            }
        });
        // A day-one click always clears both days first, so an overnight selection does not
        // survive it; the indices scanned beforehand decide what the click means.
        lv1.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int postion) {
                //查找入场、离场位置
                int in1=-1;
                int out1=-1;
                for (int i=0;i<data1.size();i++){
                    switch (data1.get(i).type){
                        case 1:
                            in1=i;
                            break;
                        case 2:
                            out1=i;
                            break;
                    }
                }
                for (int i=0;i<data2.size();i++){
                    switch (data1.get(i).type){
                        case 1:
                            in1=i;
                            break;
                        case 2:
                            out1=i;
                            break;
                    }
                }
                //清空
                for (int i=0;i<data1.size();i++){
                    data1.get(i).t=false;
                    data1.get(i).type=0;
                    data1.get(i).des="";
                    data1.get(i).postion=0;
                }
                for (int i=0;i<data2.size();i++){
                    data2.get(i).t=false;
                    data2.get(i).type=0;
                    data2.get(i).des="";
                    data2.get(i).postion=0;
                }
                // Only adapter2 is refreshed here; each exit path below refreshes adapter1 after
                // day one has been rewritten.
                adapter2.notifyDataSetChanged();
                // An entry without an exit, followed by a click at or before it: the click becomes
                // the new entry.
                if(in1!=-1&&out1==-1&&in1>=postion){
                    data1.get(postion).t=true;
                    data1.get(postion).type=1;
                    data1.get(postion).des="入场";
                    data1.get(postion).postion=postion;
                    adapter1.notifyDataSetChanged();
                    return;
                }
                // Example: an entry at index 8 (09:00) and a click on index 17 (18:00) set 17 as
                // the exit and 9 to 16 as type 3. If an entry and an exit were already present,
                // the click starts over as a new entry.
                for (int i=0;i<data1.size();i++){
                    if(in1==-1&&out1==-1&&postion==i){
                        data1.get(postion).t=true;
                        data1.get(postion).type=1;
                        data1.get(postion).des="入场";
                        data1.get(postion).postion=i;
                        break;
                    }else if(in1!=-1&&out1==-1&&i==in1){
                        data1.get(in1).t=true;
                        data1.get(in1).type=1;
                        data1.get(in1).des="入场";
                        data1.get(in1).postion=i;
                    }
                    else if(in1!=-1&&out1==-1&&postion==i){
                        data1.get(postion).t=true;
                        data1.get(postion).des="离场";
                        data1.get(postion).type=2;
                        data1.get(postion).postion=i;
                        for (int j=in1+1;j<postion;j++){
                            data1.get(j).t=true;
                            data1.get(j).des="";
                            data1.get(j).type=3;
                            data1.get(j).postion=i;
                        }
                        break;
                    }
                    else if(in1!=-1&&out1!=-1&&postion==i){
                        data1.get(postion).t=true;
                        data1.get(postion).type=1;
                        data1.get(postion).des="入场";
                        data1.get(postion).postion=i;
                        break;
                    }
                }
                adapter1.notifyDataSetChanged();
            }
        });

        // On each layout pass ll_layout_1 takes the grid's current height, so the two stay equal;
        // the listener stays registered and follows later height changes.
        lv1.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int height1=lv1.getHeight();
                LinearLayout.LayoutParams layoutParams=(LinearLayout.LayoutParams)llLayout1.getLayoutParams();
                layoutParams.height=height1;
                llLayout1.setLayoutParams(layoutParams);
            }
        });
        // Same height matching for the next-day grid and ll_layout_2.
        lv2.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int height2=lv2.getHeight();
                LinearLayout.LayoutParams layoutParams=(LinearLayout.LayoutParams)llLayout2.getLayoutParams();
                layoutParams.height=height2;
                llLayout2.setLayoutParams(layoutParams);
            }
        });
    }

    /**
     * Parses time as yyyy-MM-dd and adds one calendar day, which Calendar rolls over month and
     * year ends. Both dates are shown as month/day labels. On a ParseException the stack trace is
     * printed, the labels are left unchanged and an empty array is returned.
     */
    private String[] setChooseTime(String time) {
        SimpleDateFormat format=new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat format1=new SimpleDateFormat("MM月dd日");
        String[] times=new String[0];
        try {
            Date date=format.parse(time);
            Date today=new Date();
            Calendar calendar=Calendar.getInstance();
            calendar.setTime(date);
            calendar.add(Calendar.DATE,1);
            String tomorrow=format.format(calendar.getTime());
            times=new String[]{time,tomorrow};
            Date startDate=format.parse(times[0]);
            Date endDate=format.parse(times[1]);
            tvStartLable.setText(format1.format(startDate));
            tvEndLable.setText(format1.format(endDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return times;
    }

    @Override
    public void initPresenter() {

    }

    /**
     * Counts every cell of type 1, 2 or 3 on both days into size and records the entry and exit
     * indices. Some entry and some exit must exist; otherwise a toast is shown and the screen
     * stays open.
     */
    @OnClick(R.id.tv_submit)
    @Override
    public void onClick(View v) {
        //检测是否选择
        int size=0;
        int in2=-1;
        int out2=-1;
        for (int i=0;i<data2.size();i++){
            switch (data2.get(i).type){
                case 1:
                    size++;
                    in2=i;
                    break;
                case 2:
                    size++;
                    out2=i;
                    break;
                case 3:
                    size++;
                    break;
            }
        }

        int in1=-1;
        int out1=-1;
        for (int i=0;i<data1.size();i++){
            switch (data1.get(i).type){
                case 1:
                    size++;
                    in1=i;
                    break;
                case 2:
                    size++;
                    out1=i;
                    break;
                case 3:
                    size++;
                    break;
            }
        }
        if(in1==-1&&in2==-1){
            MyUtil.showToast("请选择入场时间！");
            return;
        }
        if(out1==-1&&out2==-1){
            MyUtil.showToast("请选择离场时间！");
            return;
        }

        // Three shapes are handled: a range within day one, an overnight range from day one to day
        // two, and a range within day two. Each start or end is the date from times plus the hour
        // label. Example: entry 22:00 on day one and exit 03:00 on day two give start times[0]+"
        // 22:00", end times[1]+" 03:00" and count 6.
        String startTime="";
        String endTime="";
        // Keys are dates from times; each value lists that date's selected hour labels in grid
        // order.
        Map<String, List<String>> timeMap=new HashMap<>();
        if(in1!=-1){
            String time1=data1.get(in1).time;
            startTime=times[0]+" "+time1;

            List<String> left=new ArrayList<>();
            for (int i=0;i<data1.size();i++){
                if(data1.get(i).type==1||data1.get(i).type==2||data1.get(i).type==3)
                left.add(data1.get(i).time);
            }
            timeMap.put(times[0],left);

        }
        if(in1!=-1&&out1!=-1){
            String time1=data1.get(out1).time;
            endTime=times[0]+" "+time1;
        }
        if(in1!=-1&&out1==-1&&out2!=-1){
            String time1=data2.get(out2).time;
            endTime=times[1]+" "+time1;

            List<String> left=new ArrayList<>();
            for (int i=0;i<data2.size();i++){
                if(data2.get(i).type==1||data2.get(i).type==2||data2.get(i).type==3)
                    left.add(data2.get(i).time);
            }
            timeMap.put(times[1],left);
        }
        if(in1==-1&&out1==-1&&in2!=-1&&out2!=-1){
            String time1=data2.get(in2).time;
            startTime=times[1]+" "+time1;

            String time2=data2.get(out2).time;
            endTime=times[1]+" "+time2;

            List<String> left=new ArrayList<>();
            for (int i=0;i<data2.size();i++){
                if(data2.get(i).type==1||data2.get(i).type==2||data2.get(i).type==3)
                    left.add(data2.get(i).time);
            }
            timeMap.put(times[1],left);
        }
        Intent intent=new Intent();
        intent.putExtra("startTime",startTime);
        intent.putExtra("endTime",endTime);
        intent.putExtra("count",size);
        intent.putExtra("timeMap",(Serializable) timeMap);
        // Returns result code 1007 with startTime, endTime, count and timeMap, then closes the
        // screen.
        setResult(1007,intent);
        finish();
    }
}

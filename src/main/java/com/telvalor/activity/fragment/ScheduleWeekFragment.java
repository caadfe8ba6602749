/*
 * Shows the signed-in user's schedule arrangements as a weekly timetable, with a week-picker bar
 * above it. getDatas posts the date chosen in the host activity to the server. It turns each
 * returned arrangement into a MySubject pinned to one week, then rebuilds both views through
 * initTimetableView. Tapping an item opens ScheduleDetailActivity, or a list of names when items
 * overlap; a long press confirms and deletes; tapping an empty slot opens AddScheduleAcitvity for
 * a result. Deleting, returning from AddScheduleAcitvity and the SCHEDULE_ARRANGE_DAY event all
 * lead back to getDatas, and mySubjects is the one list that both views read.
 */
package com.telvalor.activity.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import butterknife.BindView;

import com.dallavex.bean.EventCenter;
import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.adapter.SuperLvHolder;
import com.hss01248.dialog.config.ConfigBean;
import com.hss01248.dialog.interfaces.MyDialogListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.telvalor.activity.schedule.AddScheduleAcitvity;
import com.telvalor.activity.schedule.MySubject;
import com.telvalor.activity.schedule.ScheduleDetailActivity;
import com.telvalor.activity.schedule.ScheduleMainActivity;
import com.telvalor.base.BaseEventBusFragment;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.UinArrange;
import com.telvalor.presenter.DialogCallback;
import com.telvalor.presenter.JsonCallback;
import com.telvalor.util.DateUtil;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.utils.MyUtil;
import com.cynofen.timetable.TimetableView;
import com.cynofen.timetable.listener.ISchedule;
import com.cynofen.timetable.listener.IWeekView;
import com.cynofen.timetable.listener.OnSlideBuildAdapter;
import com.cynofen.timetable.model.Schedule;
import com.cynofen.timetable.view.WeekView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

public class ScheduleWeekFragment extends BaseEventBusFragment {


    /**
     * Both views are filled in by ScheduleWeekFragment_ViewBinding from the layout's id_weekview
     * and id_timetableView, and are set back to null on unbind.
     */
    @BindView(R.id.id_weekview)
    WeekView mWeekView;
    @BindView(R.id.id_timetableView)
    TimetableView mTimetableView;
    /**
     * Replaced each time the overlap dialog builds its list, so it only ever holds the latest
     * dialog's names.
     */
    private ArrayAdapter<String> arrayAdapter;

    /**
     * Given to both WeekView and TimetableView through source(...); getDatas clears and refills
     * this same instance rather than replacing it.
     */
    List<MySubject> mySubjects;

    @Override
    protected void onEventComming(EventCenter eventCenter) {
        switch (eventCenter.getEventCode()) {
            case EventCenter.SCHEDULE_ARRANGE_DAY:
                // another day picked, or an arrangement saved: the week's arrangements load again
                getDatas();
                break;
            default:
                break;
        }

    }

    /**
     * Stores the given string under the "title" argument key.
     */
    public static ScheduleWeekFragment newInstance(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("title", type);
        ScheduleWeekFragment mBaseFragmentV4 = new ScheduleWeekFragment();
        mBaseFragmentV4.setArguments(bundle);
        return mBaseFragmentV4;
    }


    @Override
    public void onStart() {
        super.onStart();
        // Runs the date highlight again every time the fragment starts; any exception from that
        // call is ignored, so onStart itself cannot fail on it.
        try {
            // 获取日期的高亮显示
            mTimetableView.onDateBuildListener()
                    .onHighLight();
        } catch (Exception e) {
        }
    }

    @Override
    public void initView() {
        // Must exist before the first getDatas, because the success callback clears and fills this
        // list.
        mySubjects = new ArrayList<>();
        initAdapter();
    }

    private void initAdapter() {
        getDatas();
    }

    private void getDatas() {

        // Cleared when a response arrives, so repeated reloads (after a delete or a return from
        // another activity) do not stack duplicates. The list keeps its old items until then.
        // This requires the host activity to be a ScheduleMainActivity; any other host throws
        // ClassCastException here.
        Date date = DateUtil.parseTime(((ScheduleMainActivity) getActivity()).getCurrentTime());
        // Only the date held by the host activity drives this query; the week numbering in
        // initTimetableView comes from the device clock instead.
        String viewDate = DateUtil.formateTime3(date);

        // Each call starts a new request without cancelling an earlier one. Every success clears
        // and refills mySubjects, so whichever response arrives last decides what is shown.
        OkGo.<LzyResponse<UinArrange>>post(MyURL.kBaseURL + "schedule/getArrangeLists.do")
                .params("page", "-1")
                .params("viewRange", 3)
                .params("viewDate", viewDate)
                .params("userName", LoginInformation.getInstance().getUser().getUserName())
                .tag(this)
                .execute(new JsonCallback<LzyResponse<UinArrange>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<UinArrange>> response) {
                        List<UinArrange> list = response.body().list;
                        // Cleared even when list is null, so a missing list empties the timetable
                        // instead of keeping stale items.
                        mySubjects.clear();
                        if (list != null) {
                            for (int i = 0; i < list.size(); i++) {
                                UinArrange arrange = list.get(i);
                                MySubject mySubject = new MySubject();
                                mySubject.setId(arrange.getId());
                                mySubject.setDay(arrange.getDay());
                                mySubject.setName(arrange.getTitle());
                                mySubject.setStart(arrange.getStart());
                                mySubject.setStep(arrange.getStep());
                                // Each subject carries a one-element week list holding the
                                // arrangement's curWeek, so it appears only in that week; for
                                // example, curWeek 12 gives [12].
                                List<Integer> list1 = new ArrayList<>();
                                list1.add(arrange.getCurWeek());
                                mySubject.setWeekList(list1);
                                mySubjects.add(mySubject);
                            }
                        }
                        // initTimetableView registers every callback again and reconfigures both
                        // views on each load; any exception thrown there is discarded.
                        try {
                            initTimetableView();
                        } catch (Exception e) {
                        }
                    }
                });
    }


    /**
     * 25 labels, one for each hour slot from 0 to 24. maxSlideItem(25) uses the same count, and
     * onFlaglayoutClick reads times[start], so start must stay within 0..24.
     */
    String[] times = {"00:00", "01:00", "02:00", "03:00", "04:00", "05:00", "06:00",
            "07:00", "08:00", "09:00", "10:00", "11:00", "12:00", "13:00", "14:00",
            "15:00", "16:00", "17:00", "18:00", "19:00", "20:00", "21:00", "22:00",
            "23:00", "24:00",
    };


    /**
     * Pushes the hour labels into the timetable's side column. The cast requires the slide
     * listener to be an OnSlideBuildAdapter, and updateSlideView redraws the column with the new
     * labels.
     */
    protected void showTime() {

        OnSlideBuildAdapter adapter = (OnSlideBuildAdapter) mTimetableView.onSlideBuildListener();
        adapter.setTimes(times)
                .setTimeTextColor(Color.BLACK);

        mTimetableView.updateSlideView();

    }

    /**
     * Week number of the year's last second under getWeekOfYear's rules, which is 52 or 53. For
     * example, in a 365-day year that starts on a Monday, the last day is day 365 = 52*7 + 1 and
     * falls in week 53.
     */
    public static int getMaxWeekNumOfYear(int year) {
        Calendar c = new GregorianCalendar();
        c.set(year, Calendar.DECEMBER, 31, 23, 59, 59);
        return getWeekOfYear(c.getTime());
    }

    /**
     * Weeks start on Monday, and week 1 must lie wholly inside the year, so it begins on the
     * year's first Monday. Days before that Monday count in the previous year's last week; a year
     * opening on a Wednesday has its first five days there.
     */
    public static int getWeekOfYear(Date date) {
        Calendar c = new GregorianCalendar();
        c.setFirstDayOfWeek(Calendar.MONDAY);
        c.setMinimalDaysInFirstWeek(7);
        c.setTime(date);
        return c.get(Calendar.WEEK_OF_YEAR);
    }


    private void initTimetableView() {

        // Uses the device's current date, Monday as first day and the default minimal-days
        // setting, unlike getWeekOfYear, so near the start or end of a year the two can give
        // different week numbers.
        Calendar calendar = Calendar.getInstance();
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        calendar.setTime(new Date());

        //初始化周次选择监听
        mWeekView.source(mySubjects)
                .itemCount(calendar.getActualMaximum(Calendar.WEEK_OF_YEAR))
                .curWeek(calendar.get(Calendar.WEEK_OF_YEAR))
                .callback(new IWeekView.OnWeekItemClickedListener() {
                    @Override
                    public void onWeekClicked(int week) {
                        // cur must be read before changeWeekOnlybat, because onUpdateDate needs
                        // both the old and the new week to move the dates from cur to week.
                        int cur = mTimetableView.curWeek();
                        //更新切换后的日期，从当前周cur->切换的周week
                        mTimetableView.changeWeekOnlybat(week);
                        mTimetableView.onDateBuildListener()
                                .onUpdateDate(cur, week);
                        //更新课程信息
                        mTimetableView.changeWeekOnly(week);
                    }
                })
                .callback(new IWeekView.OnWeekLeftClickedListener() {
                    @Override
                    public void onWeekLeftClicked() {
                        // Opens the dialog that sets which week counts as current.
                        onWeekLeftLayoutClicked();
                    }
                })
                .isShow(false)
                .showView();

        //课程表配置
        mTimetableView.source(mySubjects)
                .curWeek(calendar.get(Calendar.WEEK_OF_YEAR))
                .curTerm("")
                .maxSlideItem(25)
                .monthWidthDp(50)
                //点击某一项触发此回调
                .callback(new ISchedule.OnItemClickListener() {
                    // One schedule in the tapped cell opens its detail by id. More than one, as
                    // when arrangements overlap, lists their names in dialog so a single one can
                    // be picked.
                    @Override
                    public void onItemClick(View v, List<Schedule> scheduleList) {
                        //项目点击进入详情
                        if (scheduleList.size() == 1) {
                            Intent intent = new Intent(getContext(), ScheduleDetailActivity.class);
                            intent.putExtra("arrangeId", scheduleList.get(0).getId());
                            startActivity(intent);
                        } else {
                            dialog(scheduleList);
                        }

                    }
                })
                .callback(new ISchedule.OnItemLongClickListener() {
                    @Override
                    public void onLongClick(View v, int day, int start) {
                        // The long-pressed view's tag must hold its Schedule; day and start are
                        // not used.
                        Schedule schedule = (Schedule) v.getTag();

                        // Only onSecond sends the delete; onFirst does nothing.
                        StyledDialog.buildIosAlert("请注意", "你真的要删除这个安排吗？", new MyDialogListener() {
                            @Override
                            public void onFirst() {
                            }

                            @Override
                            public void onSecond() {
                                // Inside the listener, this refers to the MyDialogListener, so the
                                // request is tagged with it and the cancel only reaches an earlier
                                // delete sent from this same dialog.
                                OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
                                OkGo.<LzyResponse<UinArrange>>post(MyURL.kBaseURL + "schedule/deleteArrange.do")
                                        .params("arrangeId", schedule.getId())
                                        .tag(this)
                                        .execute(new DialogCallback<LzyResponse<UinArrange>>(getContext()) {
                                            @Override
                                            public void onSuccess(Response<LzyResponse<UinArrange>> response) {
                                                MyUtil.showToast("删除成功");
                                                // Reloads the week so the deleted arrangement drops
                                                // out of the timetable.
                                                getDatas();
                                            }
                                        });

                            }
                        }).setBackground(R.drawable.material_card)
                                .setBtnText("取消", "确定")
                                .setBtnColor(com.necer.ncalendar.R.color.contentGray,
                                        com.necer.ncalendar.R.color.holo_blue_light,
                                        com.necer.ncalendar.R.color.contentGray)
                                .show();


                    }
                })
                .callback(new ISchedule.OnWeekChangedListener() {
                    @Override
                    public void onWeekChanged(int curWeek) {
                    }
                })
                .callback(new ISchedule.OnFlaglayoutClickListener() {
                    @Override
                    public void onFlaglayoutClick(int day, int start) {
                        mTimetableView.hideFlaglayout();
                        // day is passed one higher than the timetable reports it. start is passed
                        // both as a slot index and as its hour label, and curWeek is the week on
                        // screen.
                        Intent intent = new Intent(getContext(), AddScheduleAcitvity.class);
                        intent.putExtra("day", day + 1);
                        intent.putExtra("start", start);
                        intent.putExtra("startTime", times[start]);
                        intent.putExtra("curWeek", mTimetableView.curWeek());
                        startActivityForResult(intent, 100);
                    }
                })
                .showView();

        // Shown only now, after both views have their sources and callbacks.
        mWeekView.isShow(true);

        //更新日期
        mTimetableView.onDateBuildListener()
                .onUpdateDate(calendar.get(Calendar.WEEK_OF_YEAR), calendar.get(Calendar.WEEK_OF_YEAR));


        //更新课程
        mTimetableView.changeWeekOnly(calendar.get(Calendar.WEEK_OF_YEAR));

        showTime();
    }


    /**
     * names is built in the same order as scheduleList, so a tapped row's position indexes
     * straight back into scheduleList for its id; two overlapping items give rows 0 and 1.
     */
    private void dialog(List<Schedule> scheduleList) {
        String[] names = new String[scheduleList.size()];

        for (int i = 0; i < scheduleList.size(); i++) {
            names[i] = scheduleList.get(i).getName();
        }

        // The holder inflates item_table_view and wires its list_view in findViews;
        // assingDatasAndEvents is left empty because findViews already does that work.
        ConfigBean bean = StyledDialog.buildCustomInMd(new SuperLvHolder(getContext()) {
            @Override
            public void assingDatasAndEvents(Context context, @Nullable Object dataBean) {

            }

            @Override
            protected int setLayoutRes() {
                return R.layout.item_table_view;
            }

            @Override
            protected void findViews() {
                ListView listView = (ListView) rootView.findViewById(R.id.list_view);
                arrayAdapter = new ArrayAdapter<>(ScheduleWeekFragment.this.getContext(), android.R.layout.simple_list_item_1, names);
                listView.setAdapter(arrayAdapter);
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Intent intent = new Intent(ScheduleWeekFragment.this.getContext(), ScheduleDetailActivity.class);
                        intent.putExtra("arrangeId", scheduleList.get(position).getId());
                        ScheduleWeekFragment.this.startActivity(intent);
                    }
                });
            }
        }, new MyDialogListener() {
            @Override
            public void onFirst() {

            }

            @Override
            public void onSecond() {

            }
        }).setBtnText("", "", "")
                .setBtnColor(com.necer.ncalendar.R.color.contentGray,
                        com.necer.ncalendar.R.color.holo_blue_light,
                        com.necer.ncalendar.R.color.contentGray);

        bean.setBackground(R.drawable.material_card);
        bean.setCancelable(true, true).show();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getDatas();
    }

    /**
     * Zero-based row picked in the week dialog; -1 means no row has been tapped yet.
     */
    int target = -1;

    protected void onWeekLeftLayoutClicked() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        // One label for each week the bar holds, numbered from 1.
        String[] items = new String[mWeekView.itemCount()];
        for (int i = 0, n = mWeekView.itemCount(); i < n; i++) {
            items[i] = "第" + (i + 1) + "周";
        }
        // Reset each time the dialog opens, so a choice left over from an earlier dialog is never
        // applied.
        target = -1;
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("设置当前周");
        // The preselected row is curWeek()-1 because the labels count from week 1 and the rows
        // from 0, so week 5 checks row 4. Pressing the positive button without tapping a row
        // leaves target at -1, and nothing changes.
        builder.setSingleChoiceItems(items, mTimetableView.curWeek() - 1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                target = which;
            }
        });
        builder.setPositiveButton("设置为当前周", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                if (target != -1) {
                    // Turns the row index back into a week number: row 4 sets week 5 on both the
                    // bar and the timetable.
                    mWeekView.curWeek(target + 1).updateView();
                    mTimetableView.changeWeekForce(target + 1);
                }
            }
        });
        builder.setNegativeButton("取消", null);
        builder.create().show();
    }


    @Override
    public int getLayoutRes() {
        return R.layout.fragment_schedule_week;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public boolean isBindEventBusHere() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}

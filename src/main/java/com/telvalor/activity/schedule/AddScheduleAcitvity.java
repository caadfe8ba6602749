/*
 * Lets the user create a schedule arrangement, or edit one passed in as the "entity" extra, by
 * filling in a title, a date, start and end hour slots, an address, attachments, photos and two
 * member lists, and then saves it through the matter presenter. The date picker and the two hour
 * pickers fill the shared fields day, curWeek, curYear, start, index and startTime1. setHttpData
 * later checks these fields and turns them into a UinArrange. Each member grid shows its selection
 * list plus a trailing "isBtn" entry. Tapping that entry opens the contact picker, and
 * onActivityResult replaces the selection with what comes back. Uploads triggered by the file
 * chooser or the photo picker are handed to the presenter, together with the grid and the path
 * list they should fill.
 */
package com.telvalor.activity.schedule;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.OptionsPickerView;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.telvalor.activity.contact.UinContactActivity;
import com.telvalor.adapter.ExamineUserAdapter;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.base.Setting;
import com.telvalor.bean.UinArrange;
import com.telvalor.bean.UserModel;
import com.telvalor.presenter.impl.MatterPresenterImpl;
import com.telvalor.presenter.interfaces.IMatterPresenter;
import com.telvalor.util.DateUtil;
import com.telvalor.widget.ActionSheetDialog;
import com.yc.everydaymeeting.MyApplication;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyFileEntity;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.utils.ABViewUtil;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.devio.takephoto.model.TResult;

public class AddScheduleAcitvity extends BaseAppCompatActivity implements Toolbar.OnMenuItemClickListener {
    @BindView(R.id.grid)
    GridView grid;
    @BindView(R.id.gridres)
    GridView gridres;
    @BindView(R.id.exmineGridView)
    RecyclerView exmineGridView;
    @BindView(R.id.exmineGridView1)
    RecyclerView exmineGridView1;
    @BindView(R.id.create_schedule_typeTv)
    TextView createScheduleTypeTv;
    @BindView(R.id.create_schedule_addressTv)
    TextView createScheduleAddressTv;
    @BindView(R.id.create_schedule_genzongTv)
    TextView createScheduleGenzongTv;
    @BindView(R.id.umeeting_lixingTv)
    TextView umeetingLixingTv;
    @BindView(R.id.create_schedule_actionTv)
    TextView createScheduleActionTv;
    @BindView(R.id.create_schedule_picEt)
    TextView createSchedulePicEt;
    @BindView(R.id.create_schedule_fujianEt)
    TextView createScheduleFujianEt;
    @BindView(R.id.create_schedule_detailEt)
    EditText createScheduleDetailEt;
    @BindView(R.id.create_schedule_titleEt)
    EditText createScheduleTitleEt;
    @BindView(R.id.dateLayout)
    LinearLayout dateLayout;
    @BindView(R.id.followLayout)
    LinearLayout followLayout;
    @BindView(R.id.actionLayout)
    LinearLayout actionLayout;
    @BindView(R.id.senior_layout)
    LinearLayout seniorLayout;
    @BindView(R.id.showSeniorLayout)
    RelativeLayout showSeniorLayout;
    @BindView(R.id.showSeniorTv)
    TextView showSeniorTv;
    /**
     * Rebuilt by getDatePickerDialog each time the date label is tapped, so the dialog always
     * opens on today's date rather than on the last choice.
     */
    private DatePickerDialog mDataPicker;
    private TimePickerDialog mStartTimePicker;
    private TimePickerDialog mEndTimePicker;
    private ABViewUtil abViewUtil;
    /**
     * Comma-free paths of uploaded photos. They are pre-filled from the entity's icon field in
     * edit mode, and setHttpData joins them with commas into the icon field.
     */
    private ArrayList<String> imagelist;
    /**
     * Attachment paths, filled the same way as imagelist but from the entity's file path.
     * setHttpData joins them with commas into the file-attach field.
     */
    private ArrayList<String> filelist;
    /**
     * Sentinel entry with id "isBtn" that is appended after the real members in both display
     * lists. The click handlers test for this id to tell the add button apart from a member.
     */
    private UserModel addUserBtn;
    /**
     * Selected manager members. exminememberList always holds these in the same order, followed by
     * the sentinel, so a click at position k below the sentinel maps to mSelectList1 entry k.
     */
    private ArrayList<UserModel> mSelectList1;
    /**
     * Selected notice members. They mirror into exminememberList1 exactly as mSelectList1 does
     * into exminememberList.
     */
    private ArrayList<UserModel> mSelectList2;
    private ArrayList<UserModel> exminememberList;
    private ArrayList<UserModel> exminememberList1;
    private ExamineUserAdapter mAdapter;
    private ExamineUserAdapter mAdapter1;
    private boolean isAllDay = false;
    /**
     * Hour slots in which position i holds hour i, from 00:00 at 0 to 24:00 at 24. Both start and
     * index are positions in this array.
     */
    String[] times = {"00:00", "01:00", "02:00", "03:00", "04:00", "05:00", "06:00", "07:00", "08:00", "09:00", "10:00",
            "11:00", "12:00", "13:00", "14:00", "15:00", "16:00", "17:00", "18:00", "19:00", "20:00", "21:00", "22:00",
            "23:00", "24:00"};
    /**
     * End slot position. It starts at 0, so a new arrangement is refused on save until an end hour
     * later than the start has been picked.
     */
    private int index = 0;
    private IMatterPresenter presenter;
    private UinArrange entity;
    /**
     * Weekday from 1 for Monday to 7 for Sunday. A value of 0 means no date is known, and
     * setHttpData refuses to save.
     */
    private int day;
    /**
     * Week of the year, which createTime combines with day and curYear to rebuild the calendar
     * date.
     */
    private int curWeek;
    /**
     * Year of the date chosen in the picker, or 0 when no date was picked here.
     */
    private int curYear;
    /**
     * Start slot position into times. It defaults to 0, which is 00:00.
     */
    private int start;
    /**
     * Start hour text. When this is non-null on save, it is sent instead of times[start].
     */
    private String startTime1;
    ArrayList<String> list = new ArrayList<>();
    @BindView(R.id.alarm_date)
    TextView alarm_date;
    @BindView(R.id.alarm_start_time)
    TextView alarm_start_time;
    @BindView(R.id.alarm_end_time)
    TextView alarm_end_time;

    @OnClick(R.id.alarm_date)
    void openDatePicker() {
        getDatePickerDialog();
        mDataPicker.show();
    }

    @OnClick(R.id.alarm_start_time)
    void openStartTimePicker() {
        List<String> timelist = Arrays.asList(times);
        OptionsPickerView wheelOptions = new OptionsPickerView.Builder(AddScheduleAcitvity.this, (options1, option2, options3, v) -> {
            // options1 is the chosen wheel row, which is also a position in times. The row is
            // stored as start and its text as startTime1, so a manual pick overrides any start
            // time from the intent or the entity.
            start = options1;
            String pos = times[start];
            alarm_start_time.setText(pos);
            startTime1 = pos;
        }).build();
        wheelOptions.setPicker(timelist);
        wheelOptions.show();
    }

    @OnClick(R.id.alarm_end_time)
    void openEndTimePicker() {
        List<String> timelist = Arrays.asList(times);
        OptionsPickerView wheelOptions = new OptionsPickerView.Builder(AddScheduleAcitvity.this, (options1, option2, options3, v) -> {
            // Only the position is stored here. The end text is read back from alarm_end_time when
            // the arrangement is saved.
            index = options1;
            String pos = times[index];
            alarm_end_time.setText(pos);
        }).build();
        wheelOptions.setPicker(timelist);
        wheelOptions.show();
    }


    private void getDatePickerDialog() {
        //获取日历
        Calendar calendar = Calendar.getInstance();
        // The dialog's initial year, month and day come from this calendar, which is set to the
        // current moment.
        calendar.setTimeInMillis(System.currentTimeMillis());
        //构建
        mDataPicker = new DatePickerDialog(AddScheduleAcitvity.this, new DatePickerDialog.OnDateSetListener() {
            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                //year,month,day就是选择的时间值
                Calendar calendar = Calendar.getInstance();
                calendar.set(year, month, dayOfMonth);
                SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日  EE");
                SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd");
                alarm_date.setText(format.format(calendar.getTime()));
                // The three values stored here feed createTime. It rebuilds a date from the year,
                // the week of the year and the weekday, rather than from the picked day of the
                // month.
                curWeek = TimeUtils.getWeekOfYear(calendar.getTime());
                curYear = year;
                // Converts Calendar's Sunday-first numbering to Monday-first. For example, Sunday
                // (1) gives 7, Monday (2) gives 1 and Wednesday (4) gives 3.
                day = calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY ? 7 : calendar.get(Calendar.DAY_OF_WEEK) - 1;
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

    }

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_schedule_add);
    }

    @Override
    public void initView() {
        // A non-null entity switches the screen to edit mode further down. Its values then
        // overwrite the intent extras read below.
        entity = (UinArrange) getIntent().getSerializableExtra("entity");
        getToolbar().setOnMenuItemClickListener(this);
        exminememberList = new ArrayList();
        exminememberList1 = new ArrayList();
        imagelist = new ArrayList<>();
        filelist = new ArrayList<>();
        mSelectList1 = new ArrayList<>();
        mSelectList2 = new ArrayList<>();
        Intent intent = getIntent();
        // Missing extras leave day and curWeek at 0. Unless a date is picked later, the day check
        // in setHttpData then blocks saving.
        day = intent.getIntExtra("day", 0);
        curWeek = intent.getIntExtra("curWeek", 0);
        start = intent.getIntExtra("start", 0);
        startTime1 = intent.getStringExtra("startTime");
        // the 日程 tab's quick capture hands its text on as the title
        createScheduleTitleEt.setText(Sys.isCheckNull(intent.getStringExtra("title")));
        // When a start time arrives with the intent, the date row is hidden. The slot is then
        // fully set by the extras, and the date picker cannot be reached.
        if (Sys.isNotNull(startTime1)) {
            alarm_start_time.setText(startTime1);
            dateLayout.setVisibility(View.GONE);
        }
        // One shared sentinel instance goes into both lists. Its id alone marks it as the add
        // button.
        addUserBtn = new UserModel();
        addUserBtn.setId("isBtn");
        exminememberList.add(addUserBtn);
        exminememberList1.add(addUserBtn);
        mAdapter = new ExamineUserAdapter(exminememberList);
        mAdapter1 = new ExamineUserAdapter(exminememberList1);
        // Each member grid lays out five entries per row.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 5);
        GridLayoutManager manager1 = new GridLayoutManager(getContext(), 5);
        exmineGridView.setLayoutManager(manager);
        exmineGridView1.setLayoutManager(manager1);
        exmineGridView.setAdapter(mAdapter);
        exmineGridView1.setAdapter(mAdapter1);
        exmineGridView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the sentinel opens the contact picker with the current managers. Tapping
                // any other entry removes that member and rebuilds the display list with the
                // sentinel last.
                if (mAdapter.getItem(position).getId().equals("isBtn")) {
                    Intent intent = new Intent(getContext(), UinContactActivity.class);
                    // The extra "type" is set to 3 only when the company setting is not "0".
                    // Otherwise the picker opens without it.
                    if (!Setting.getMyAppSpWithCompany().equals("0")) {
                        intent.putExtra("type",3);
                    }
                    intent.putExtra("memberlist", mSelectList1);
                    startActivityForResult(intent, 10004);
                } else {
                    // This relies on the display list matching mSelectList1 position by position,
                    // which holds because the sentinel is always last.
                    mSelectList1.remove(position);
                    exminememberList.clear();
                    exminememberList.addAll(mSelectList1);
                    exminememberList.add(addUserBtn);
                    mAdapter.setNewData(exminememberList);
                }
            }
        });
        exmineGridView1.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Same behaviour as the manager grid, but for notice members, with result code
                // 10005.
                if (mAdapter1.getItem(position).getId().equals("isBtn")) {
                    Intent intent = new Intent(getContext(), UinContactActivity.class);
                    if (!Setting.getMyAppSpWithCompany().equals("0")) {
                        intent.putExtra("type",3);
                    }
                    intent.putExtra("memberlist", mSelectList2);
                    startActivityForResult(intent, 10005);
                } else {
                    mSelectList2.remove(position);
                    exminememberList1.clear();
                    exminememberList1.addAll(mSelectList2);
                    exminememberList1.add(addUserBtn);
                    mAdapter1.setNewData(exminememberList1);
                }
            }
        });
        // In edit mode, every field and both member lists are loaded from the entity, so a save
        // updates the same arrangement.
        if (entity != null) {
            setToolbarTitle("修改安排");
            // Finds the end slot by exact text match against times. If nothing matches, index
            // stays 0 and saving is refused until an end hour is picked again.
            for (int i = 0; i < times.length; i++) {
                if (times[i].equals(entity.getEndTime())) {
                    index = i;
                }
            }
            start = entity.getStart();
            day = entity.getDay();
            curWeek = entity.getCurWeek();
            startTime1 = entity.getStartTime();
            umeetingLixingTv.setText(entity.getRoutine());
            createScheduleAddressTv.setText(entity.getAddress());
            createScheduleTitleEt.setText(Sys.isCheckNull(entity.getTitle()));
            alarm_start_time.setText(Sys.isCheckNull(entity.getStartTime()));
            alarm_end_time.setText(Sys.isCheckNull(entity.getEndTime()));
            createScheduleDetailEt.setText(Sys.isCheckNull(entity.getContent()));
            // The comma-joined path field is split back into a list, which reverses the joining
            // done in setHttpData.
            if (Sys.isNotNull(entity.getFilePath())) {
                String[] split = entity.getFilePath().split(",");
                for (int i = 0; i < split.length; i++) {
                    filelist.add(split[i]);
                }
                setGridView(gridres, filelist);
            }
            if (Sys.isNotNull(entity.getIcon())) {
                String[] split = entity.getIcon().split(",");
                for (int i = 0; i < split.length; i++) {
                    imagelist.add(split[i]);
                }
                setGridView(grid, imagelist);
            }
            // Both the display list and the selection list are filled, so later removals and the
            // saved mobiles include the loaded managers.
            if (entity.getManagePersonList() != null) {
                exminememberList.clear();
                exminememberList.addAll(entity.getManagePersonList());
                mSelectList1.addAll(entity.getManagePersonList());
                exminememberList.add(addUserBtn);
                mAdapter.setNewData(exminememberList);
            }
            if (entity.getNoticePersonList() != null) {
                exminememberList1.clear();
                exminememberList1.addAll(entity.getNoticePersonList());
                mSelectList2.addAll(entity.getNoticePersonList());
                exminememberList1.add(addUserBtn);
                mAdapter1.setNewData(exminememberList1);
            }
        } else {
            setToolbarTitle("新增安排");
            // A new arrangement starts with the logged-in user as its only manager. The user name
            // is also stored as the mobile, because setHttpData sends members by mobile.
            if (mSelectList1.size() == 0) {
                UserModel userModel = new UserModel();
                userModel.setId(LoginInformation.getInstance().getUser().getId());
                userModel.setMobile(LoginInformation.getInstance().getUser().getUserName());
                userModel.setIcon(LoginInformation.getInstance().getUser().getIcon());
                userModel.setNickName(LoginInformation.getInstance().getUser().getNickName());
                userModel.setUserName(LoginInformation.getInstance().getUser().getUserName());
                mSelectList1.add(userModel);
            }
            // The display list is refilled as the managers plus the sentinel, in the same order
            // the click handler expects.
            exminememberList.clear();
            exminememberList.addAll(mSelectList1);
            exminememberList.add(addUserBtn);
        }
    }

    @Override
    public void initPresenter() {
        abViewUtil = new ABViewUtil(getContext());
        presenter = new MatterPresenterImpl();
    }

    @Override
    @OnClick({R.id.send_request, R.id.create_schedule_addressTv, R.id.commitBtn, R.id.create_schedule_fujianEt, R.id.create_schedule_genzongTv, R.id.create_schedule_picEt, R.id.showSeniorLayout, R.id.umeeting_lixing, R.id.create_schedule_actionTv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.send_request:
                break;
            case R.id.create_schedule_addressTv:
                // Opens the region selector, which writes its choice into createScheduleAddressTv.
                // setHttpData reads that text as the address.
                abViewUtil.showQuyuPop(getContext(), createScheduleAddressTv);
                break;
            case R.id.create_schedule_fujianEt:
                new ActionSheetDialog(getContext())
                        .builder()
                        .setTitle("请选择操作")
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(false)
                        .addSheetItem("选择文件", ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    private Intent intent;

                                    @Override
                                    public void onClick(int which) {
                                        intent = new Intent(Intent.ACTION_GET_CONTENT);
                                        intent.setType("*/*");//选择任意文件
                                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                                        try {
                                            // Any openable file type can be picked. The chooser
                                            // result comes back under request code 1111. If no app
                                            // can handle the request, a toast is shown instead of
                                            // a crash.
                                            startActivityForResult(Intent.createChooser(intent, "请选择一个要上传的文件"), 1111);
                                        } catch (ActivityNotFoundException ex) {
                                            Toast.makeText(getContext(), "请安装文件管理器", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                }).show();
                break;
            case R.id.create_schedule_genzongTv:
                // The tracking options are offered only when the type label reads exactly "事业工作".
                // Any other text shows a toast instead.
                if (!createScheduleTypeTv.getText().toString().equals("事业工作")) {
                    MyUtil.showToast("该类型下还没有支持跟踪流程");
                } else {
                    new ActionSheetDialog(getContext())
                            .addActionItem(Arrays.asList(getResources().getStringArray(R.array.genzong_titles)), createScheduleGenzongTv);
                }
                break;
            case R.id.create_schedule_picEt:
                // Opens the multi-photo picker. Picked images come back through takeSuccess.
                MyUtil.takePhotoMuti(this, getTakePhoto());
                break;
            case R.id.showSeniorLayout:
                // Toggles the advanced section and flips the arrow icon to match, checking the
                // current visibility to decide which way to go.
                if (seniorLayout.getVisibility() == View.GONE) {
                    MyUtil.setDrawbleRight(getContext(), R.drawable.iconfont_arrowtop, showSeniorTv);
                    seniorLayout.setVisibility(View.VISIBLE);
                } else if (seniorLayout.getVisibility() == View.VISIBLE) {
                    MyUtil.setDrawbleRight(getContext(), R.drawable.iconfont_arrowdown, showSeniorTv);
                    seniorLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.umeeting_lixing:
                new ActionSheetDialog(getContext())
                        .addActionItem(Arrays.asList(getResources().getStringArray(R.array.lixing)), umeetingLixingTv);
                break;
            case R.id.commitBtn:
                goHttp();
                break;
            case R.id.create_schedule_actionTv:

                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //返回人员数据
        if (requestCode == 10004 && resultCode == 2) {
            try {
                mSelectList1 = (ArrayList) data.getSerializableExtra("memberlist");
                if (mSelectList1 != null) {
                    exminememberList.clear();
                    exminememberList.addAll(mSelectList1);
                    exminememberList.add(addUserBtn);
                    mAdapter.setNewData(exminememberList);
                }
            } catch (Exception e) {

            }
        }
        if (requestCode == 10005 && resultCode == 2) {
            try {
                // Same handling for notice members, under request code 10005.
                mSelectList2 = (ArrayList) data.getSerializableExtra("memberlist");
                if (mSelectList2 != null) {
                    exminememberList1.clear();
                    exminememberList1.addAll(mSelectList2);
                    exminememberList1.add(addUserBtn);
                    mAdapter1.setNewData(exminememberList1);
                }
            } catch (Exception e) {

            }
        }

        // File chooser result. The resolved path is uploaded, and the presenter is given `gridres`
        // and `filelist` to show and record it. A failure is reported to the user.
        if (requestCode == 1111 && data != null) {
            Uri fileuri = data.getData();
            try {
                // The chosen content URI is resolved to a file path before uploading. Any
                // exception while resolving or uploading is reported with the toast below.
                String filePath = MyFileEntity.getPath(getContext(), fileuri);
                presenter.uploadFile(filePath, this, gridres, filelist);

            } catch (Exception e) {
                MyUtil.showToast("文件上传失败");
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating anything here. Toolbar item clicks reach onMenuItemClick,
        // which was registered in initView.
        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            // The toolbar save action and the commit button both go through goHttp, so the two
            // paths save the same way.
            case R.id.action_save:
                goHttp();
                return true;
            default:
                return false;
        }
    }

    private void goHttp() {
        setHttpData();
    }

    /**
     * Created on the first save that passes validation and then reused. A repeated save overwrites
     * the same object's fields.
     */
    private UinArrange arrange;

    private void setHttpData() {
        // The day check runs first, so a missing date is reported before any problem with the
        // times.
        if (day == 0) {
            MyUtil.showToast("请选择日期");
            return;
        }
        if (arrange == null) {
            arrange = new UinArrange();
        }
        // The end slot must be strictly after the start slot. For example, start 09:00 (9) and end
        // 09:00 (9) gives 0 and is refused, while end 11:00 (11) is accepted.
        if (index - start <= 0) {
            MyUtil.showToast("结束时间必须大于开始时间");
            return;
        }
        // Copying the entity id is the only thing that separates an update from a new arrangement.
        if (entity != null) {
            arrange.setId(entity.getId());
        }
        arrange.setUserName(LoginInformation.getInstance().getUser().getUserName());
        arrange.setTitle(Sys.checkEditText(createScheduleTitleEt));
        arrange.setEndTime(alarm_end_time.getText().toString());
        arrange.setStart(start);
        // Counts slots inclusively. For example, start 9 and end 11 give 11 - 9 + 1 = 3.
        arrange.setStep(index - start + 1);
        arrange.setDay(day);
        arrange.setCurWeek(curWeek);
        arrange.setRoutine(umeetingLixingTv.getText().toString());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        // The date sent is rebuilt from the week and the weekday, using curYear when a date was
        // picked.
        arrange.setCreateTime(createTime(curWeek, day));
        arrange.setIsAllDay(0);
        // Prefers the stored start text. It falls back to the slot label only when startTime1 is
        // null, for example when no start time came from the intent or entity and none was picked.
        arrange.setStartTime(startTime1 != null ? startTime1 : times[start]);
        arrange.setContent(Sys.checkEditText(createScheduleDetailEt));
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("");
        // Joins paths with commas and adds no trailing comma. For example, [a, b, c] gives
        // "a,b,c", and an empty list gives "".
        for (int i = 0; i < imagelist.size(); i++) {
            stringBuilder.append(imagelist.get(i));
            if (i + 1 != imagelist.size()) {
                stringBuilder.append(",");
            }
        }
        arrange.setIcon(stringBuilder.toString());
        StringBuilder stringBuilder1 = new StringBuilder();
        stringBuilder1.append("");
        for (int i = 0; i < filelist.size(); i++) {
            stringBuilder1.append(filelist.get(i));
            if (i + 1 != filelist.size()) {
                stringBuilder1.append(",");
            }
        }
        arrange.setFileAttach(stringBuilder1.toString());
        //处理提交人员
        StringBuilder stringBuilder2 = new StringBuilder();
        // Members are sent by mobile, comma-joined in selection order.
        for (int i = 0; i < mSelectList1.size(); i++) {
            stringBuilder2.append(mSelectList1.get(i).getMobile());
            if (i + 1 != mSelectList1.size()) {
                stringBuilder2.append(",");
            }
        }
        arrange.setManagePersons(stringBuilder2.toString());
        StringBuilder stringBuilder3 = new StringBuilder();
        for (int i = 0; i < mSelectList2.size(); i++) {
            stringBuilder3.append(mSelectList2.get(i).getMobile());
            if (i + 1 != mSelectList2.size()) {
                stringBuilder3.append(",");
            }
        }
        arrange.setNoticePersons(stringBuilder3.toString());
        arrange.setNoticePersonList(mSelectList2);
        arrange.setAddress(createScheduleAddressTv.getText().toString());

        // The current selections are stored as JSON under keys prefixed with the user-company
        // setting. The commit is synchronous and finishes before the save request starts.
        SharedPreferences.Editor editor = MyApplication.getInstance().getSP().edit();
        editor.putString(Setting.getMyAppUserWithCompany() + "_matter_manage", JSON.toJSONString(mSelectList1));
        editor.putString(Setting.getMyAppUserWithCompany() + "_matter_csr", JSON.toJSONString(mSelectList2));
        editor.commit();
        presenter.saveArrange(arrange, this);


    }

    @Override
    public void takeCancel() {
        super.takeCancel();
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // Only a non-null image list is uploaded. The presenter receives grid and imagelist to
        // show and record the results.
        if (result.getImages() != null) {
            presenter.uploadFileMuti(result.getImages(), this, grid, imagelist);
        }
    }

    /**
     * Turns week of year plus weekday (1 = Monday ... 7 = Sunday) into a date in the chosen year,
     * or in the current year when no date was picked.
     * For example, week 10 with day 3 gives the Wednesday of week 10.
     */
    public String createTime(int curWeek, int day) {
        Calendar calendar = Calendar.getInstance();
        // The year comes from the date chosen in the picker, else from the current clock.
        int year = curYear != 0 ? curYear : Integer.parseInt(new SimpleDateFormat("yyyy").format(new Date()));
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.WEEK_OF_YEAR, curWeek);
        // Calendar numbers Sunday as 1 and Monday as 2, so 7 maps to 1 and the other weekdays
        // shift up by one. Which week a Sunday falls in follows the default locale's first day of
        // the week.
        if (day == 7) {
            calendar.set(Calendar.DAY_OF_WEEK, 1);
        } else {
            calendar.set(Calendar.DAY_OF_WEEK, day + 1);
        }
        return DateUtil.formateTime3(calendar.getTime());
    }
}

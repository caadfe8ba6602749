/*
 * Builds and submits an attendance-group control request: a type, one or two times, a description,
 * photos, files, copy recipients and the approval positions of a chosen control. initView reads
 * the intent extras and calls getData, which fetches the group; setUi stores the group's controls
 * in controlItemList. Picking a control on contorl_typeTv calls setData, which rebuilds the
 * dispatch and handle position lists and their adapters on lv and lv1. Tapping a position opens
 * MemberManagerAcitivty, and the edited user list returns as a MEMBER_CODE event, which
 * onEventComming applies to the last tapped uinFlowPosition. The save menu item runs sendHttpData,
 * which validates the form, joins the lists and posts everything to schedule/saveApproveNew.do.
 */
package com.telvalor.activity.schedule;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.dallavex.bean.EventCenter;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.telvalor.activity.contact.UinContactActivity;
import com.telvalor.activity.control.MemberManagerAcitivty;
import com.telvalor.adapter.ApplyControlClassAdapter;
import com.telvalor.adapter.AttendanceGroupUserAdapter;
import com.telvalor.adapter.ExamineUserAdapter;
import com.telvalor.adapter.ScheduleExamineUserAdapter;
import com.telvalor.base.BaseEventBusActivity;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.UinCheckWorkClass;
import com.telvalor.bean.UinCheckWorkGroup;
import com.telvalor.bean.UinFlowControl;
import com.telvalor.bean.UinFlowPosition;
import com.telvalor.bean.UserModel;
import com.telvalor.presenter.DialogCallback;
import com.telvalor.presenter.impl.MatterPresenterImpl;
import com.telvalor.presenter.interfaces.IMatterPresenter;
import com.telvalor.widget.ActionSheetDialog;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyFileEntity;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.SysUserModel;
import com.yc.everydaymeeting.utils.MyUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.devio.takephoto.model.TResult;

/**
 * Listens for toolbar menu clicks itself, so onMenuItemClick only has to route the save item to
 * sendHttpData.
 */
public class ApplyControlActivity extends BaseEventBusActivity implements Toolbar.OnMenuItemClickListener {

    /**
     * Result code that onActivityResult requires from the contact picker (request 4) before it
     * accepts a member list.
     */
    private static final int SHOW_REPORTMEN_CONTENT = 2;
    @BindView(com.wyt.searchbox.R.id.container)
    FrameLayout container;
    @BindView(R.id.create_schedule_typeTv)
    TextView createScheduleTypeTv;
    @BindView(R.id.create_schedule_titleEt)
    TextView createScheduleTitleEt;
    @BindView(R.id.create_schedule_detailEt)
    EditText createScheduleDetailEt;
    @BindView(R.id.create_schedule_picEt)
    TextView createSchedulePicEt;
    @BindView(R.id.create_schedule_fujianEt)
    TextView createScheduleFujianEt;
    @BindView(R.id.csrGridView)
    RecyclerView csrGridView;
    @BindView(R.id.start_layout)
    LinearLayout startLayout;
    @BindView(R.id.end_layout)
    LinearLayout endLayout;
    @BindView(R.id.tv_startTime)
    TextView tvStartTime;
    @BindView(R.id.tv_endTime)
    TextView tvEndTime;
    @BindView(R.id.layout_dd)
    LinearLayout layoutDd;
    @BindView(R.id.layout_cl)
    LinearLayout layoutCl;
    @BindView(R.id.tv_nameDd)
    TextView tvNameDd;
    @BindView(R.id.tv_nameCl)
    TextView tvNameCl;
    @BindView(R.id.tv_modeDdName)
    TextView tvModeDdName;
    @BindView(R.id.tv_modeClName)
    TextView tvModeClName;
    @BindView(R.id.tv_startLable)
    TextView tvStartLable;
    @BindView(R.id.grid)
    GridView grid;
    @BindView(R.id.gridres)
    GridView gridres;
    @BindView(R.id.lv)
    RecyclerView lv;
    @BindView(R.id.lv1)
    RecyclerView lv1;
    @BindView(R.id.exmineGridView)
    RecyclerView exmineGridView;
    @BindView(R.id.contorl_typeTv)
    TextView contorlTypeTv;

    private SysUserModel userModel;
    /**
     * Reads only the date part of the nowTime extra; if parsing fails in getDatePickerDialog,
     * pvTime is never built.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    private OptionsPickerView pvCustomOptions;
    private OptionsPickerView pvCustomCardOptions;
    private ArrayList<String> cardItem = new ArrayList<>();
    private ArrayList<String> cardTypeItem = new ArrayList<>();
    /**
     * Index of the last pick in either pvCustomOptions or controlCustomOptions, since both write
     * it; onClick reads it to choose the start-time picker (0 means pvTime, above 0 means
     * startAndEndPvTime).
     */
    private int options;

    private IMatterPresenter presenter;
    private ArrayList<String> filelist;
    private ArrayList<String> imagelist;
    /**
     * Copy recipients chosen through UinContactActivity; sendHttpData joins their ids with commas
     * into copyUserNames.
     */
    private ArrayList<UserModel> mSelectCsrlist;
    private AttendanceGroupUserAdapter mCsrAdapter;
    private ArrayList<UserModel> exminememberList;
    private String companyId;
    private String nowTime;
    /**
     * clickType tells the startAndEndPvTime callback which field to fill: 1 is the start time, 2
     * is the end time.
     */
    private int clickType = 0, positions;
    private TimePickerView pvTime;
    private TimePickerView startAndEndPvTime;

    ScheduleExamineUserAdapter mAdapter;
    private ScheduleExamineUserAdapter mAdapter1;
    private UinFlowPosition uinFlowPosition;
    private ApplyControlClassAdapter controlAdapter;

    private List<UinFlowControl> controlItemList = new ArrayList<>();  //申请类型（名字和id）
    private String groupId; //公司考勤组的id
    private ArrayList<UinFlowPosition> dispatchPositionList = new ArrayList<>(); //调度岗位实体集合
    private ArrayList<UinFlowPosition> handlePositionList = new ArrayList<>(); //处理岗位实体集合
    private OptionsPickerView controlCustomOptions; //申请的类型(名字)
    /**
     * Set to 1 when a position in lv is tapped and to 2 for lv1, so onEventComming refreshes
     * mAdapter or mAdapter1 to match.
     */
    private int select_typy;
    /**
     * Half-day flag, "am" or "pm", set by pvCustomCardOptions; sendHttpData clears it to "" for
     * types without 补卡, and it stays cleared until the half-day picker sets it again.
     */
    private String amPm = "am";
    /**
     * Placeholder UserModel with id "isBtn", always kept as the last item of csrList so the grid
     * shows an add button; the grid click handler spots it by that id.
     */
    private UserModel addUserBtn;
    /**
     * Creator passed in the intent; initPresenter makes it the single entry of exminememberList,
     * or a null entry if the extra is missing.
     */
    private UserModel createUser;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_apply_card);
    }

    @Override
    public void initView() {
        setToolbarTitle(getString(R.string.applyControl));
        getToolbar().setOnMenuItemClickListener(this);

        controlItemList = new ArrayList<>();

        // Any value other than 0 (the default is 10) leaves the form in control mode; 0 preselects
        // a morning make-up request, so amPm keeps its "am" default and options stays 0.
        int type = getIntent().getIntExtra("type", 10);
        groupId = getIntent().getStringExtra("groupId");
        // groupId has to be read first because getData posts it. The reply arrives asynchronously
        // and fills controlItemList only when it returns.
        getData();
        companyId = getIntent().getStringExtra("companyId");
        createUser = (UserModel) getIntent().getSerializableExtra("createUser");
        nowTime = getIntent().getStringExtra("nowTime");
        userModel = LoginInformation.getInstance().getUser();

        if (type == 0) {
            createScheduleTitleEt.setText(userModel.getNickName() + "申请补卡");
            startLayout.setVisibility(View.VISIBLE);
            createScheduleTypeTv.setText("(上午)补卡");
            tvStartTime.setHint("请选择补卡时间");
        } else {
            createScheduleTitleEt.setText(userModel.getNickName() + "申请管控");
        }

        // These builders run after nowTime is read, because getDatePickerDialog parses it to set
        // pvTime's range.
        getDatePickerDialog();
        getDatePickerStartTimeAndEndTimeDialog();
        initCustomOptionPicker();
        initCustomCardOptionPicker();

        // Both lists scroll horizontally and stay empty until setData attaches adapters for the
        // chosen control mode.
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        lv.setLayoutManager(linearLayoutManager1);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
        linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        lv1.setLayoutManager(linearLayoutManager2);

        // A child click inside a dispatch position records it in uinFlowPosition and opens the
        // member editor, passing the position's current users as both the member list and the
        // selection. The edited list comes back through onEventComming, because onActivityResult
        // handles only requests 4 and 1111.
        lv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int pos) {
                super.onItemChildClick(adapter, view, pos);
                select_typy = 1;
                positions = pos;
                uinFlowPosition = (UinFlowPosition) adapter.getData().get(pos);
                ArrayList<UserModel> userList = uinFlowPosition.getUserList();
                Intent intent = new Intent(getContext(), MemberManagerAcitivty.class);
                intent.putExtra("memberlist", userList);
                intent.putExtra("mSeletedTeamList", userList);
                intent.putExtra("type", 3);
                intent.putExtra("isAdd", false);
                startActivityForResult(intent, 1010);
            }

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        // Same as the lv handler, but for handle positions: select_typy becomes 2 so that
        // mAdapter1 is refreshed, and positions is left unchanged.
        lv1.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int pos) {
                super.onItemChildClick(adapter, view, pos);
                select_typy = 2;
                uinFlowPosition = (UinFlowPosition) adapter.getData().get(pos);
                ArrayList<UserModel> userList = uinFlowPosition.getUserList();
                Intent intent = new Intent(getContext(), MemberManagerAcitivty.class);
                intent.putExtra("memberlist", userList);
                intent.putExtra("mSeletedTeamList", userList);
                intent.putExtra("type", 3);
                intent.putExtra("isAdd", false);
                startActivityForResult(intent, 1010);
            }

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

    }

    @Override
    public void initPresenter() {
        // The examiner grid shows only the creator and is not editable here.
        exminememberList = new ArrayList<>();
        exminememberList.add(createUser);

        presenter = new MatterPresenterImpl();
        filelist = new ArrayList<>();
        imagelist = new ArrayList<>();

        // The order matters: index 0 of cardItem is the make-up type, which the type picker
        // handles specially (end time hidden, half-day picker shown). In cardTypeItem, index 0
        // maps to "am" and index 1 to "pm".
        cardItem.add("补卡");
        cardItem.add("请假");
        cardItem.add("出差");

        cardTypeItem.add("上午");
        cardTypeItem.add("下午");

        ExamineUserAdapter examineUserAdapter = new ExamineUserAdapter(exminememberList);
        GridLayoutManager csrGridLayoutManager1 = new GridLayoutManager(getContext(), 5);
        exmineGridView.setLayoutManager(csrGridLayoutManager1);
        exmineGridView.setAdapter(examineUserAdapter);

        // Creates mSelectCsrlist, which sendHttpData iterates, so this has to run before any save.
        setCsrGridView();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.save_menu, menu);
        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Only action_save is consumed; any other item returns false so normal handling continues.
        switch (item.getItemId()) {
            case R.id.action_save:
                sendHttpData();
                return true;
        }
        return false;

    }

    private void sendHttpData() {
        // A control has to be picked first, because that pick is what fills the position lists
        // sent below.
        if (TextUtils.isEmpty(contorlTypeTv.getText())) {
            MyUtil.showToast("请选择申请的管控类型");
            return;
        }

        // The type text may carry a "(上午)" or "(下午)" prefix from the half-day picker; the contains
        // checks below still match because they look for a substring.
        String type = createScheduleTypeTv.getText().toString();
        String content = createScheduleDetailEt.getText().toString();
        if (StringUtils.isEmpty(type)) {
            MyUtil.showToast("请选择管控类型");
            return;
        }
        if (StringUtils.isEmpty(content)) {
            MyUtil.showToast("请填写说明");
            return;
        }

        String signTime = ""; //补卡时间
        String startTime = "";
        String endTime = "";
        StringBuilder sb = new StringBuilder();
        sb.append(content);
        // The make-up branch appends the time before checking it, but an empty time returns at
        // once, so the built content is simply discarded.
        if (type.contains("补卡")) {
            signTime = tvStartTime.getText().toString();
            sb.append(String.format("(时间：%s)", signTime));
            if (StringUtils.isEmpty(signTime)) {
                MyUtil.showToast("补卡时间必填");
                return;
            }
        } else {
            // Other types need both ends. With content "abc", start S and end E, approveContent
            // becomes "abc(时间：S~E)".
            startTime = tvStartTime.getText().toString();
            endTime = tvEndTime.getText().toString();
            if (StringUtils.isEmpty(startTime)) {
                MyUtil.showToast("开始时间必填");
                return;
            }
            if (StringUtils.isEmpty(endTime)) {
                MyUtil.showToast("结束时间必填");
                return;
            }
            sb.append(String.format("(时间：%s~%s)", startTime, endTime));
        }

        // Each loop joins its list with commas and no trailing separator: two items a and b give
        // "a,b", and an empty list gives "". Despite its name, imagenameStrinng holds the copy
        // recipients' user ids.
        StringBuilder imageStritng = new StringBuilder();
        StringBuilder filenameStrinng = new StringBuilder();
        StringBuilder imagenameStrinng = new StringBuilder();

        for (int i = 0; i < imagelist.size(); i++) {
            imageStritng.append(imagelist.get(i));
            if ((i + 1) != imagelist.size()) {
                imageStritng.append(",");
            }
        }
        for (int i = 0; i < filelist.size(); i++) {
            filenameStrinng.append(filelist.get(i));
            if ((i + 1) != filelist.size()) {
                filenameStrinng.append(",");
            }
        }
        for (int i = 0; i < mSelectCsrlist.size(); i++) {
            imagenameStrinng.append(mSelectCsrlist.get(i).getId());
            if ((i + 1) != mSelectCsrlist.size()) {
                imagenameStrinng.append(",");
            }
        }
        // The half-day flag only applies to make-up requests, so other types send an empty amPm.
        if (!type.contains("补卡")) {
            amPm = "";
        }
        // Cancels every request tagged with this activity, including a getData fetch that is still
        // running, before the save is posted.
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
        // approveType removes the half-day prefix, so "(下午)补卡" is sent as "补卡". The position lists
        // go out as fastjson JSON and are empty unless setData filled them.
        OkGo.<LzyResponse<String>>post(MyURL.kBaseURL + "schedule/saveApproveNew.do")
                .params("userName", userModel.getUserName())
                .params("approveDetail", "")
                .params("approveTitle", createScheduleTitleEt.getText().toString())
                .params("approveType", createScheduleTypeTv.getText().toString().replaceAll("\\(上午\\)", "").replaceAll("\\(下午\\)", ""))
                .params("signTime", signTime)
                .params("startTime", startTime)
                .params("endTime", endTime)
                .params("copyUserNames", imagenameStrinng.toString())
                .params("companyId", companyId)
                .params("objectType", "考勤群组")
                .params("objectId", groupId)
                .params("icon", imageStritng.toString())
                .params("fileAttach", filenameStrinng.toString())
                .params("approveContent", sb.toString())
                .params("parentId", "")
                .params("amPm", amPm)//判断是上午还是下午
                .params("dispatchPositionLists", JSON.toJSONString(dispatchPositionList))
                .params("handlePositionLists", JSON.toJSONString(handlePositionList))
                .tag(this)
                .execute(new DialogCallback<LzyResponse<String>>(ApplyControlActivity.this) {
                    // Any success callback hides the progress and closes the screen; the body's
                    // resultInfo does not change that path.
                    @Override
                    public void onSuccess(Response<LzyResponse<String>> response) {
                        LzyResponse<String> error = response.body();
                        String resultInfo = error.resultInfo;
                        hideProgress();
                        finish();
                    }
                });
    }

    /**
     * csrList mirrors mSelectCsrlist with the add-button placeholder appended, so a user's index
     * is the same in both lists.
     */
    private void setCsrGridView() {
        mSelectCsrlist = new ArrayList<>();
        csrList = new ArrayList<>();

        addUserBtn = new UserModel();
        addUserBtn.setId("isBtn");
        csrList.add(addUserBtn);

        mCsrAdapter = new AttendanceGroupUserAdapter(csrList);
        GridLayoutManager csrGridLayoutManager = new GridLayoutManager(getContext(), 5);
        csrGridView.setLayoutManager(csrGridLayoutManager);
        csrGridView.setAdapter(mCsrAdapter);
        csrGridView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // The placeholder opens the contact picker with the current selection. Any other
                // tile removes index i from both lists, which line up because the placeholder is
                // always last.
                if (mCsrAdapter.getItem(i).getId().equals("isBtn")) {
                    Intent intent = new Intent(getContext(), UinContactActivity.class);
                    intent.putExtra("memberlist", mSelectCsrlist);
                    intent.putExtra("type", 3);
                    startActivityForResult(intent, 4);
                } else {
                    mSelectCsrlist.remove(i);
                    mCsrAdapter.remove(i);
                }

            }
        });
    }

    private ArrayList<UserModel> csrList;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Replaces the whole selection and rebuilds the grid as the picked users followed by the
        // placeholder. Picking u1 and u2, for example, gives [u1, u2, isBtn]. A null list leaves
        // the grid as it was.
        if (requestCode == 4 && resultCode == SHOW_REPORTMEN_CONTENT) {
            try {

                mSelectCsrlist = (ArrayList<UserModel>) data.getSerializableExtra("memberlist");
                if (mSelectCsrlist != null) {
                    csrList.clear();
                    csrList.addAll(mSelectCsrlist);
                    csrList.add(addUserBtn);
                    mCsrAdapter.setNewData(csrList);
                }

            } catch (Exception e) {
            }
        }

        // The file chooser's result code is not checked; a null intent (as when nothing is picked)
        // returns early. Otherwise the content Uri is resolved to a path and uploaded, with
        // filelist passed along; sendHttpData later joins filelist into fileAttach.
        if (requestCode == 1111) {
            if (data == null) {
                return;
            }
            Uri uri = data.getData();
            try {
                String path = MyFileEntity.getPath(getContext(), uri);
                presenter.uploadFile(path, this, gridres, filelist);
            } catch (Exception e) {
            }
        }
    }

    @Override
    @OnClick({R.id.contorl_typeTv, R.id.tv_startTime, R.id.tv_endTime, R.id.create_schedule_picEt, R.id.create_schedule_typeTv, R.id.create_schedule_fujianEt})
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        switch (id) {
            case R.id.create_schedule_typeTv:
                pvCustomOptions.show();
                break;
            case R.id.tv_startTime:
                // Once a non-first entry is picked, the start time uses the unbounded picker with
                // clickType 1. With options 0 (make-up or first control) it uses pvTime, limited
                // to about a year before nowTime.
                if (options > 0) {
                    clickType = 1;
                    startAndEndPvTime.show();
                } else {
                    pvTime.show();
                }
                break;
            case R.id.tv_endTime:
                // The end time is shown only for non-make-up types and always uses the unbounded
                // picker.
                clickType = 2;
                startAndEndPvTime.show();
                break;
            case R.id.create_schedule_picEt:
                MyUtil.takePhotoMuti(this, getTakePhoto());
                break;
            case R.id.contorl_typeTv:
                // The control picker is rebuilt from controlItemList on every tap; until getData's
                // reply arrives the list is empty and nothing is shown.
                initControlCustomOptions(controlItemList);
                break;
            case R.id.create_schedule_fujianEt:
                // Offers a single action that opens a chooser for any openable content type under
                // request 1111. If no app can handle it, a toast is shown instead of a crash.
                new ActionSheetDialog(getContext()).builder()
                        .setTitle("请选择操作")
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(false)
                        .addSheetItem("选择文件", ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                                        intent.setType("*/*");
                                        intent.addCategory(Intent.CATEGORY_OPENABLE);

                                        try {
                                            startActivityForResult(
                                                    Intent.createChooser(intent, "请选择一个要上传的文件"),
                                                    1111);
                                        } catch (ActivityNotFoundException ex) {
                                            Toast.makeText(getContext(), "请安装文件管理器", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                }).show();
                break;

        }
    }

    /**
     * Range example: with nowTime in month index m above 0, the earliest choice is the same day in
     * month m-1 of the previous year; in January (m = 0) it is the same day a year earlier. The
     * latest is the day after nowTime. Calendar is lenient, so day 31 plus one rolls over to the
     * first of the next month.
     */
    private void getDatePickerDialog() {
        Calendar calendar = Calendar.getInstance();
        try {
            Date date = sdf.parse(nowTime);
            calendar.setTime(date);

            Calendar startDate = Calendar.getInstance();
            Calendar endDate = Calendar.getInstance();

            //时间选择器的范围设置
            calendar.setTime(date);
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            if (month == 0) {
                // startDate keeps the current hour and minute, while endDate's time of day is left
                // at the current time because set(y, m, d) changes only the date fields.
                startDate.set(year - 1, month, day, startDate.get(Calendar.HOUR_OF_DAY), startDate.get(Calendar.MINUTE));
                endDate.set(year, month, day + 1);
            } else {
                startDate.set(year - 1, month - 1, day, startDate.get(Calendar.HOUR_OF_DAY), startDate.get(Calendar.MINUTE));
                endDate.set(year, month, day + 1);
            }
            //时间选择器
            pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {//选中事件回调
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH");

                    // The picker shows year, month, day and hour only, so the minutes and seconds
                    // are always written as ":00:00".
                    tvStartTime.setText(format.format(date) + ":00:00");
                }
            })
                    .setType(new boolean[]{true, true, true, true, false, false})
                    .setRangDate(startDate, endDate)
                    .build();
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * No range limit is set here, unlike pvTime; the wheel opens at the current moment, and
     * clickType decides whether the start or end field receives the value.
     */
    private void getDatePickerStartTimeAndEndTimeDialog() {
        startAndEndPvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH");
                String format1 = format.format(date.getTime());
                if (clickType == 1) {
                    tvStartTime.setText(format1 + ":00:00");
                } else {
                    tvEndTime.setText(format1 + ":00:00");
                }
            }
        })
                .setType(new boolean[]{true, true, true, true, false, false})
                .build();
        Calendar nowDate = Calendar.getInstance();
        startAndEndPvTime.setDate(nowDate);
    }

    /**
     * Picked photos are uploaded with imagelist passed along; sendHttpData joins imagelist into
     * the icon parameter.
     */
    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        if (result.getImages() != null) {
            presenter.uploadFileMuti(result.getImages(), this, grid, imagelist);
        }
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);

    }

    @Override
    public void takeCancel() {
        super.takeCancel();
    }

    /**
     * Returns without showing anything when the list is null or yields no names; otherwise it
     * builds a fresh single-level picker that starts on the first entry.
     */
    private void initControlCustomOptions(final List<UinFlowControl> list) {
        if (list == null) return;
        final ArrayList<String> controlNames = new ArrayList<>();
        for (UinFlowControl uinFlowControl : list) {
            controlNames.add(uinFlowControl.getControlName());
        }
        if (controlNames.isEmpty()) return;

        controlCustomOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int optionsction, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                options = optionsction;
                // The picked index is also stored in options, which changes how tv_startTime
                // opens; the matching control is then handed to setData to rebuild the position
                // lists.
                String tx = controlNames.get(optionsction);
                contorlTypeTv.setText(tx);
                setData(list.get(options));
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvFinish = v.findViewById(R.id.tv_finish);
                        TextView tvTitle = v.findViewById(R.id.tv_title);
                        tvTitle.setText("请选择申请类型");
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The custom finish button pushes the current wheel position to
                                // the select listener, then closes the dialog.
                                controlCustomOptions.returnData();
                                controlCustomOptions.dismiss();

                            }
                        });
                    }
                })
                .isDialog(true)
                .setSelectOptions(0)
                .setOutSideCancelable(false)
                .build();

        controlCustomOptions.setPicker(controlNames);//一级选择器
        controlCustomOptions.show();
    }

    /**
     * The initial selection is cardItem.size() / 2 = 3 / 2 = 1, so the wheel opens on the second
     * entry.
     */
    private void initCustomOptionPicker() {//条件选择器初始化，自定义布局
        pvCustomOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int optionsction, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                options = optionsction;
                String tx = cardItem.get(optionsction);
                createScheduleTypeTv.setText(tx);
                // The title is rebuilt from the user's nickname on every pick, replacing any
                // earlier type or prefix.
                createScheduleTitleEt.setText(userModel.getNickName() + "申请" + tx);
                // Non-make-up types show both time rows. The make-up type hides the end row and
                // chains straight into the half-day picker, which prefixes the type text just set.
                if (optionsction != 0) {
                    startLayout.setVisibility(View.VISIBLE);
                    tvStartTime.setHint("请选择开始时间");
                    endLayout.setVisibility(View.VISIBLE);
                    tvEndTime.setHint("请选择结束时间");
                    tvStartLable.setText("开始时间");
                } else {
                    startLayout.setVisibility(View.VISIBLE);
                    endLayout.setVisibility(View.GONE);
                    tvStartTime.setHint("请选择补卡时间");
                    tvStartLable.setText("补卡时间");
                    pvCustomCardOptions.show();
                }

            }
        })
                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                        TextView tvTitle = (TextView) v.findViewById(R.id.tv_title);
                        tvTitle.setText("请选择申请类型");
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pvCustomOptions.returnData();
                                pvCustomOptions.dismiss();

                            }
                        });
                    }
                })
                .isDialog(true)
                .setSelectOptions(cardItem.size() / 2)
                .setOutSideCancelable(false)
                .build();
        pvCustomOptions.setPicker(cardItem);//添加数据
    }

    /**
     * Half-day picker, opened only from the type picker's make-up branch. Its choice sets amPm and
     * prefixes createScheduleTypeTv.
     */
    private void initCustomCardOptionPicker() {//条件选择器初始化，自定义布局
        pvCustomCardOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int optionsction, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = cardTypeItem.get(optionsction);
                // Index 0 gives "am" with a "(上午)" prefix; any other index gives "pm" with "(下午)".
                // Because the type picker resets the text just before this, only one prefix is
                // added per pick.
                if (optionsction != 0) {
                    amPm = "pm";
                    createScheduleTypeTv.setText("(下午)" + createScheduleTypeTv.getText().toString());
                } else {
                    amPm = "am";
                    createScheduleTypeTv.setText("(上午)" + createScheduleTypeTv.getText().toString());
                }

            }
        })
                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                        TextView tvTitle = (TextView) v.findViewById(R.id.tv_title);
                        tvTitle.setText("请选择补卡时段");
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pvCustomCardOptions.returnData();
                                pvCustomCardOptions.dismiss();

                            }
                        });
                    }
                })
                .isDialog(true)
                .setSelectOptions(0)
                .setOutSideCancelable(false)
                .build();
        pvCustomCardOptions.setPicker(cardTypeItem);//添加数据
    }

    /**
     * Fetches the group by groupId, cancelling earlier requests tagged with this activity. A null
     * model produces a toast and leaves controlItemList empty; otherwise setUi runs.
     */
    public void getData() {
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
        OkGo.<LzyResponse<UinCheckWorkGroup>>post(MyURL.kBaseURL + "commandCheckWork/getCheckWorkGroup.do")
                .params("id", groupId)
                .tag(this)
                .execute(new DialogCallback<LzyResponse<UinCheckWorkGroup>>(this) {
                    @Override
                    public void onSuccess(Response<LzyResponse<UinCheckWorkGroup>> response) {
                        LzyResponse<UinCheckWorkGroup> error = response.body();
                        UinCheckWorkGroup checkWorkGroup = error.model;
                        if (checkWorkGroup != null) {
                            setUi(checkWorkGroup);
                        } else {
                            MyUtil.showToast("查询考勤管控失败");
                        }
                    }
                });
    }

    /**
     * The group's work-class controls become the source of contorl_typeTv's picker.
     */
    private void setUi(UinCheckWorkGroup checkWorkGroup) {
        UinCheckWorkClass workClass = checkWorkGroup.getWorkClass();
        controlItemList = workClass.getControls();
        List<UinFlowControl> classDispatchPositionList = workClass.getControls();

    }

    public void setData(UinFlowControl uinFlowControl) {
        // A control without a mode is rejected with a toast, leaving the previous lists and layout
        // in place.
        if (uinFlowControl == null || uinFlowControl.getControlMode() == null) {
            MyUtil.showToast("未设置管控方式");
            return;
        }
        Integer controlMode = uinFlowControl.getControlMode();
        if (controlMode == null) return;
        // Each pick starts from empty position lists, so nothing of an earlier control is sent:
        // modes 1 and 2 fill dispatchPositionList only, mode 3 both. Values outside 0 to 3 leave
        // the layout unchanged.
        dispatchPositionList = new ArrayList<>();
        handlePositionList = new ArrayList<>();
        // The mode is also passed to ScheduleExamineUserAdapter. Modes 1 and 2 differ only in
        // their labels and that flag, and both read getPositionList.
        switch (controlMode) {
            case 0:
                layoutDd.setVisibility(View.GONE);
                layoutCl.setVisibility(View.GONE);
                break;
            case 1:
                tvNameDd.setText("处理人");
                tvModeDdName.setText("多级审批");
                layoutDd.setVisibility(View.VISIBLE);
                layoutCl.setVisibility(View.GONE);

                // This is the list sendHttpData serializes as dispatchPositionLists, so edits to
                // its positions' users are what the server receives.
                dispatchPositionList = uinFlowControl.getPositionList();

                mAdapter = new ScheduleExamineUserAdapter(dispatchPositionList, 1);
                lv.setAdapter(mAdapter);
                break;
            case 2:
                tvNameDd.setText("处理人");
                tvModeDdName.setText("集体审批");
                layoutDd.setVisibility(View.VISIBLE);
                layoutCl.setVisibility(View.GONE);
                dispatchPositionList = uinFlowControl.getPositionList();
                mAdapter = new ScheduleExamineUserAdapter(dispatchPositionList, 2);
                lv.setAdapter(mAdapter);
                break;
            case 3:
                tvNameDd.setText("管控人");
                tvModeDdName.setText("统筹调度-调度岗位");
                tvNameCl.setText("处理人");
                tvModeClName.setText("统筹调度-处理岗位");
                layoutDd.setVisibility(View.VISIBLE);
                layoutCl.setVisibility(View.VISIBLE);
                // Mode 3 is the only mode that fills handlePositionList and gives lv1 an adapter,
                // so lv1 child clicks and mAdapter1 refreshes depend on it.
                dispatchPositionList = uinFlowControl.getDispatchPositionList();
                handlePositionList = uinFlowControl.getHandlePositionList();

                mAdapter = new ScheduleExamineUserAdapter(dispatchPositionList, 3);
                lv.setAdapter(mAdapter);

                mAdapter1 = new ScheduleExamineUserAdapter(handlePositionList, 3);
                lv1.setAdapter(mAdapter1);
                break;
        }
    }


    @Override
    protected void onEventComming(EventCenter eventCenter) {
        // Only MEMBER_CODE events are handled; their data is the user list edited in
        // MemberManagerAcitivty. An empty list is refused so that a position always keeps at least
        // one user.
        if (eventCenter.getEventCode() == EventCenter.MEMBER_CODE) {
            ArrayList<UserModel> list = (ArrayList<UserModel>) eventCenter.getData();
            if (list.size() == 0) {
                MyUtil.showToast("不能少于1人");
                return;
            }
            // The list is applied to whichever position was tapped last, then the adapter chosen
            // by select_typy is redrawn.
            uinFlowPosition.setUserList(list);

            if (select_typy == 1) {
                mAdapter.notifyDataSetChanged();
            } else {
                mAdapter1.notifyDataSetChanged();
            }
        }
    }

    @Override
    public boolean isBindEventBusHere() {
        return true;
    }

}

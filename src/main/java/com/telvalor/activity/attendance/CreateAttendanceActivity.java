/*
 * Builds and saves one attendance shift, either creating a new one or editing the one passed in as
 * the "entity" extra. initPresenter fills the form from that extra, and the clicks handled in
 * initView and onViewClick change the form. There are two shift kinds: "固定班次" uses a fixed start
 * and end, rest days and a list of rest periods, while "排班制" uses up to six work periods. Three
 * RecyclerView adapters sit on timeItemList, restItemList and controlItemList, and the shared
 * TimePickerDialog callbacks write the chosen "HH:mm" both into the tapped view and into the
 * matching list entry. The save menu item checks permissions and input, turns the lists into
 * comma-separated "start-end" strings and hands the result to the presenter.
 */
package com.telvalor.activity.attendance;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.format.DateFormat;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.interfaces.MyDialogListener;
import com.telvalor.activity.control.ControlCenterControlActivity;
import com.telvalor.adapter.AttendanceTimeAdapter;
import com.telvalor.adapter.ControlAdapter;
import com.telvalor.adapter.RestTimeAdapter;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.base.Setting;
import com.telvalor.bean.AttendanceTimeEntity;
import com.telvalor.bean.UinCheckWorkClass;
import com.telvalor.bean.UinFlowControl;
import com.telvalor.presenter.impl.AttendancePresenterImpl;
import com.telvalor.presenter.interfaces.IAttendancePresenter;
import com.telvalor.widget.ActionSheetDialog;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * 新增考勤班次
 */

public class CreateAttendanceActivity extends BaseAppCompatActivity implements Toolbar.OnMenuItemClickListener {


    /**
     * Shift name. It must not be empty on save and is stored as the class name.
     */
    @BindView(R.id.nameTv)
    EditText nameTv;
    /**
     * Tapping this appends a blank rest period row, whose start and end must be filled before a
     * fixed shift can be saved.
     */
    @BindView(R.id.rest_layout)
    LinearLayout restLayout;
    /**
     * Clock-in time. On save it may not be later than startTimeTv, and it is only stored when not
     * empty.
     */
    @BindView(R.id.onWork)
    TextView onWork;
    /**
     * Clock-out time. On save it may not be earlier than endTimeTv, and it is only stored when not
     * empty.
     */
    @BindView(R.id.offWork)
    TextView offWork;
    /**
     * Flexible-time switch. When it is off, save stores "0" and the option row is hidden.
     */
    @BindView(R.id.timeswitch)
    SwitchCompat timeswitch;
    /**
     * Chosen flexible-time option. When its text becomes "自定义", the text watcher in initView shows
     * the custom input.
     */
    @BindView(R.id.timetypeTv)
    TextView timetypeTv;
    /**
     * Tapping this appends a control row with an empty name, which must be chosen through
     * ControlCenterControlActivity before saving.
     */
    @BindView(R.id.control_layout)
    LinearLayout controlLayout;
    /**
     * Lists the 排班制 work periods from timeItemList.
     */
    @BindView(R.id.paibanRecycler)
    RecyclerView paibanRecycler;
    @BindView(R.id.controlRecycler)
    RecyclerView controlRecycler;
    @BindView(R.id.restRecycler)
    RecyclerView restRecycler;
    /**
     * Shown by setdatas in edit mode. Deleting is allowed for the owner or for a company-role
     * user.
     */
    @BindView(R.id.deleteBtn)
    Button deleteBtn;
    /**
     * Holds the shift type text. Only the exact values "固定班次" and "排班制" select which time fields
     * are saved.
     */
    @BindView(R.id.typeTv)
    TextView typeTv;
    @BindView(R.id.timetypeLayout)
    LinearLayout timetypeLayout;
    @BindView(R.id.startTimeTv)
    TextView startTimeTv;
    @BindView(R.id.endTimeTv)
    TextView endTimeTv;
    /**
     * Rest-day text as a comma-separated list of day words, such as "周六,周日". It is saved as the
     * week value.
     */
    @BindView(R.id.resetTv)
    TextView resetTv;
    @BindView(R.id.gudingLayout)
    LinearLayout gudingLayout;
    @BindView(R.id.subTitleTv)
    TextView subTitleTv;
    @BindView(R.id.paibanLayout)
    LinearLayout paibanLayout;
    /**
     * Appends a 排班制 work period row, with a limit of six rows.
     */
    @BindView(R.id.addKeyResultBtn)
    LinearLayout addKeyResultBtn;
    /**
     * Custom flexible-time value. It is saved only when timetypeTv reads "自定义".
     */
    @BindView(R.id.diytimeTv)
    EditText diytimeTv;
    @BindView(R.id.diytimeLayout)
    LinearLayout diytimeLayout;
    @BindView(R.id.addRestTime)
    LinearLayout addRestTime;

    /**
     * Null when creating. When editing it supplies the id to update and the owner name used in the
     * permission checks.
     */
    private UinCheckWorkClass classentity;
    /**
     * Backs controlAdapter. Its row positions are the indexes stored as view tags before picking a
     * control, and it is replaced in initView and, when editing, in setdatas.
     */
    private List<UinFlowControl> controlItemList=new ArrayList<>();
    /**
     * 排班制 work periods. The picker callbacks from getDatePickerDialog update entries here by row
     * position.
     */
    private List<AttendanceTimeEntity> timeItemList;
    /**
     * Rest periods for a fixed shift, updated by the getRestDatePickerDialog callbacks by row
     * position.
     */
    private List<AttendanceTimeEntity> restItemList;
    private AttendanceTimeAdapter timeAdapter;
    private RestTimeAdapter restTimeAdapter;
    private IAttendancePresenter presenter;

    /**
     * Initial check states handed to the rest-day multi-choose dialog.
     */
    private boolean[] choseDefault;


    @Override
    public void initContentView() {
        // Inflates the form layout through the base class's content-setting helper.
        baseSetContentView(R.layout.activity_create_attendance);
    }

    /**
     * Wires listeners and creates the three adapters. setdatas uses these adapters later, so the
     * adapters must exist before the presenter is set up.
     */
    @Override
    public void initView() {
        // Menu taps, including the save item, go to onMenuItemClick.
        getToolbar().setOnMenuItemClickListener(this);

        //时间
        timeswitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Setting the switch from code in setdatas also fires this listener, so loading an
            // existing flexible time shows the option row.
            if (isChecked)
                timetypeLayout.setVisibility(View.VISIBLE);
            else
                timetypeLayout.setVisibility(View.GONE);
        });

        // Each adapter is created around these exact lists, and the picker callbacks edit the same
        // list objects by index.
        timeItemList = new ArrayList<>();
        restItemList = new ArrayList<>();
        controlItemList = new ArrayList<>();

        timeAdapter = new AttendanceTimeAdapter(timeItemList);
        controlAdapter = new ControlAdapter(controlItemList);
        restTimeAdapter = new RestTimeAdapter(restItemList);

        // Each RecyclerView needs its own LayoutManager instance, so three are created.
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        paibanRecycler.setLayoutManager(manager);
        paibanRecycler.setAdapter(timeAdapter);
        // Work period rows: a long press on a child view asks before removing the row, and a tap
        // on the start or end text opens a time picker bound to that row.
        paibanRecycler.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildLongClick(BaseQuickAdapter adapter, View view, final int position) {
                // The confirm callback removes the row at the position captured from this long
                // press.
                super.onItemChildLongClick(adapter, view, position);
                android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(CreateAttendanceActivity.this);
                builder.setTitle("请注意");
                builder.setMessage("你是否要删除该时间段");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        adapter.remove(position);
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.show();

            }

            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // A real row position is passed here, so the picker callback also writes the
                // chosen time into timeItemList at that index.
                switch (view.getId()) {
                    case R.id.startTimeTv:
                        //开始时间
                        getDatePickerDialog((TextView) view, position, true);
                        // mDataPicker is the dialog that getDatePickerDialog has just built, so it
                        // must be shown after that call.
                        mDataPicker.show();

                        break;
                    case R.id.endTimeTv:
                        //结束时间
                        getDatePickerDialog((TextView) view, position, false);
                        mDataPicker.show();
                        break;


                }
            }
        });

        LinearLayoutManager manager1 = new LinearLayoutManager(getContext());
        restRecycler.setLayoutManager(manager1);
        restRecycler.setAdapter(restTimeAdapter);
        // Rest period rows: start and end open the rest picker, which updates restItemList, and
        // the delete child asks before removing the row.
        restRecycler.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.startTimeTv:
                        //开始时间
                        getRestDatePickerDialog((TextView) view, position, true);
                        mDataPicker.show();

                        break;
                    case R.id.endTimeTv:
                        //结束时间
                        getRestDatePickerDialog((TextView) view, position, false);
                        mDataPicker.show();
                        break;
                    case R.id.deletBtn:
                        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(CreateAttendanceActivity.this);
                        builder.setTitle("请注意");
                        builder.setMessage("你是否要删除该时间段");
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // Removes the row through restTimeAdapter using the captured
                                // position.
                                restTimeAdapter.remove(position);
                            }
                        });
                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.show();

                        break;
                }
            }
        });

        // Only afterTextChanged is used. The custom input is shown exactly when the option text
        // equals "自定义" and hidden for any other value.
        timetypeTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().equals("自定义")){
                    diytimeLayout.setVisibility(View.VISIBLE);
                }else{
                    diytimeLayout.setVisibility(View.GONE);
                }
            }
        });


        LinearLayoutManager manager2 = new LinearLayoutManager(getContext());
        controlRecycler.setLayoutManager(manager2);
        controlRecycler.setAdapter(controlAdapter);

        // Control rows: tapping the name opens the control chooser, and the delete child asks
        // before removing the row.
        controlRecycler.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.controlTv:
                        // The tapped view is kept so that onActivityResult can read back which row
                        // started the chooser.
                        textView = (TextView) view;
                        // The row position is stored as the tag, and onActivityResult casts it
                        // back to int to find the entry.
                        textView.setTag(position);
                        // Reuses this activity's own Intent with a new target class, so any extras
                        // already on it, such as "entity", go along with the added selection
                        // extras. Request code 1000 is what onActivityResult matches.
                        startActivityForResult(getIntent().setClass(getContext(), ControlCenterControlActivity.class)
                                .putExtra("isSeleted", true)
                                .putExtra("isSystem", 0)
                                .putExtra("list", new ArrayList<UinFlowControl>()), 1000);
                        break;
                    case R.id.deletBtn:
                        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(CreateAttendanceActivity.this);
                        builder.setTitle("请注意");
                        builder.setMessage("你是否要删除");
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                controlAdapter.remove(position);
                            }
                        });
                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.show();

                        break;
                }
            }
        });

    }

    @Override
    public void initPresenter() {
        // The presenter deletes shifts. Saving builds its own AttendancePresenterImpl instance.
        presenter = new AttendancePresenterImpl();
        // Needs the adapters from initView, because the loaded lists are pushed into them.
        setdatas();
    }

    /**
     * Fills the form from the "entity" extra when one is present, and otherwise only sets the
     * create title.
     */
    private void setdatas() {
        classentity = (UinCheckWorkClass) getIntent().getSerializableExtra("entity");
         // Seven flags for the rest-day dialog, index 0 = 周一 through 6 = 周日, matching the words
         // array used in onViewClick. 周六 and 周日 start checked, and the week parsing below clears
         // all flags and then sets only the stored days.
         choseDefault = new boolean[]{false, false, false, false,false,true,true};

        // Edit mode: the title changes and the delete button is shown.
        if (classentity != null) {
            setToolbarTitle("编辑班次");
            deleteBtn.setVisibility(View.VISIBLE);
            nameTv.setText(classentity.getClassName());
            typeTv.setText(classentity.getClassType());
            onWork.setText(classentity.getOnTime());
            offWork.setText(classentity.getOffTime());

            try{
                // A null control list becomes an empty list, so that later size checks and appends
                // work. Any exception here is swallowed, which leaves the control list empty.
                if (classentity.getControls()==null){
                    controlItemList=new ArrayList<>();
                }else {
                    controlItemList=classentity.getControls();
                }
                controlAdapter.setNewData(controlItemList);
            }catch (Exception e){
            }


            // Reads the stored flexible time in one of three forms. A value containing "分钟" is one
            // of the preset options, "0" means off, and any other value is a custom entry such as
            // "15", which is shown through "自定义".
            if (classentity.getFlexibletime().contains("分钟")) {
                timeswitch.setChecked(true);
                timetypeTv.setText(classentity.getFlexibletime());
            } else if (classentity.getFlexibletime().equals("0")) {
                // A stored "0" turns the switch off, and the switch listener then hides the option
                // row.
                timeswitch.setChecked(false);
            } else {
                // Custom value: the switch is turned on, timetypeTv is set to "自定义" and the raw
                // value goes into diytimeTv.
                timeswitch.setChecked(true);
                diytimeLayout.setVisibility(View.VISIBLE);
                timetypeTv.setText("自定义");
                diytimeTv.setText(classentity.getFlexibletime());
            }

            // The type decides which of the two layouts is shown and which stored string is split
            // into rows.
            if (classentity.getClassType().equals("固定班次")) {

                addRestTime.setVisibility(View.VISIBLE);
                setGudinglayout();

                startTimeTv.setText(classentity.getStartTime());
                endTimeTv.setText(classentity.getEndTime());
                resetTv.setText(classentity.getWeek());
                // All day flags are cleared and then only the days found in the stored week text
                // are set. For example, "周一,周三" leaves only indexes 0 and 2 checked.
                Arrays.fill(choseDefault, false);
                if (classentity.getWeek().contains("周一")) {
                    choseDefault[0] = true;
                }
                if (classentity.getWeek().contains("周二")) {
                    choseDefault[1] = true;
                }
                if (classentity.getWeek().contains("周三")) {
                    choseDefault[2] = true;
                }
                if (classentity.getWeek().contains("周四")) {
                    choseDefault[3] = true;
                }
                if (classentity.getWeek().contains("周五")) {
                    choseDefault[4] = true;
                }
                if (classentity.getWeek().contains("周六")) {
                    choseDefault[5] = true;
                }
                if (classentity.getWeek().contains("周日")) {
                    choseDefault[6] = true;
                }

                try {
                    // Rest times are stored as "start-end" pairs joined by commas. For example,
                    // "12:00-13:00,18:00-18:30" gives two rows, 12:00 to 13:00 and 18:00 to 18:30.
                    String[] strings = classentity.getRestTimes().split(",");
                    for (int i = 0; i < strings.length; i++) {
                        AttendanceTimeEntity entity = new AttendanceTimeEntity();
                        // A pair without "-" makes strings1[1] throw. The catch below then
                        // swallows the error, so rows parsed before it stay in restItemList and
                        // setNewData is skipped.
                        String[] strings1 = strings[i].split("-");
                        entity.setStartTime(strings1[0]);
                        entity.setEndTime(strings1[1]);
                        restItemList.add(entity);
                    }
                    restTimeAdapter.setNewData(restItemList);
                } catch (Exception e) {
                }

            } else if (classentity.getClassType().equals("排班制")) {
                // A 排班制 shift hides the rest-period add button and loads its rows from the work
                // time string instead.
                setPaibanLayout();
                addRestTime.setVisibility(View.GONE);
                try {
                    // Work times use the same "start-end,start-end" format as rest times and
                    // follow the same rules on parse failure.
                    String[] strings = classentity.getWorkTime().split(",");
                    for (int i = 0; i < strings.length; i++) {
                        AttendanceTimeEntity entity = new AttendanceTimeEntity();
                        String[] strings1 = strings[i].split("-");
                        entity.setStartTime(strings1[0]);
                        entity.setEndTime(strings1[1]);
                        timeItemList.add(entity);
                    }
                    timeAdapter.setNewData(timeItemList);
                } catch (Exception e) {
                }

            }
        } else {
            // Create mode leaves classentity null, so save builds a new shift with no id.
            setToolbarTitle("创建班次");
        }

    }

    /**
     * ButterKnife routes clicks from all of these view ids to onViewClick.
     */
    @OnClick({R.id.timetypeTv, R.id.resetTv, R.id.typeTv, R.id.onWork, R.id.offWork, R.id.control_layout
            , R.id.addKeyResultBtn, R.id.deleteBtn, R.id.startTimeTv, R.id.endTimeTv, R.id.rest_layout})
    public void onViewClick(View view) {
        // The fixed-shift fields and the clock-in and clock-out fields pass position -1, so the
        // picker only updates the tapped TextView and changes no list entry.
        switch (view.getId()) {
            case R.id.onWork:
                getDatePickerDialog((TextView) view, -1, true);
                mDataPicker.show();
                break;
            case R.id.offWork:
                getDatePickerDialog((TextView) view, -1, true);
                mDataPicker.show();
                break;
            case R.id.startTimeTv:
                getDatePickerDialog((TextView) view, -1, true);
                mDataPicker.show();
                break;
            case R.id.endTimeTv:
                //结束时间
                getDatePickerDialog((TextView) view, -1, true);
                mDataPicker.show();
                break;
            case R.id.rest_layout:
                // New rest rows start with empty times, and save rejects them until both times
                // have been picked.
                AttendanceTimeEntity entity1 = new AttendanceTimeEntity();
                entity1.setStartTime("");
                entity1.setEndTime("");
                restTimeAdapter.addData(entity1);
                break;
            case R.id.deleteBtn:
                // Deletion is allowed when no entity is loaded, when the user has the company
                // role, or when the logged-in user name equals the shift's user name. Anyone else
                // gets a toast.
                if (classentity == null || Setting.getMyAppSpWithCompanyRole() || classentity.getUserName().equals(LoginInformation.getInstance().getUser().getUserName())) {
                    android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(getContext());
                    builder.setTitle("请注意");
                    builder.setMessage("是否要删除该考勤班次");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // The deletion is sent for the loaded shift's id through the
                            // presenter, with this activity as context.
                            presenter.deleteAttendanceClass(classentity.getId(), CreateAttendanceActivity.this, true);
                        }
                    });
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.show();
                } else {
                    MyUtil.showToast("你没有权限修改此考勤班次");
                }
                break;
            case R.id.addKeyResultBtn:
                // getItemCount() > 5 blocks a seventh row. With 6 rows it shows the limit toast,
                // and with 5 rows it adds a sixth.
                if (timeAdapter.getItemCount() > 5) {
                    MyUtil.showToast("最多可设置6个时间段");
                } else {
                    // New work periods start at the default range 08:00 to 11:30.
                    AttendanceTimeEntity entity = new AttendanceTimeEntity();
                    entity.setStartTime("08:00");
                    entity.setEndTime("11:30");
                    timeAdapter.addData(entity);
                }

                break;
            case R.id.control_layout:
                // An empty control name marks the row as unfilled, and save stops on it with the
                // toast "请选择管控N".
                UinFlowControl control=new UinFlowControl();
                control.setControlName("");
                controlAdapter.addData(control);
                break;
            case R.id.typeTv:
                // Choosing a type writes the exact text that save later compares against and
                // switches the layout to match.
                new ActionSheetDialog(this).builder()
                        .setTitle("请选择")
                        .addSheetItem("固定班次", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                typeTv.setText("固定班次");
                                addRestTime.setVisibility(View.VISIBLE);
                                setGudinglayout();
                            }
                        }).addSheetItem("排班制", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        typeTv.setText("排班制");
                        addRestTime.setVisibility(View.GONE);
                        setPaibanLayout();
                    }
                }).show();
                break;
            case R.id.resetTv:
                // Index i in words matches index i in choseDefault and in the boolean array the
                // dialog returns.
                String[] words = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
                // The dialog starts from choseDefault, so a loaded shift opens with its stored
                // days checked.
                StyledDialog.buildMdMultiChoose("休息日选择", words, choseDefault, new MyDialogListener() {
                    @Override
                    public void onFirst() {

                    }

                    @Override
                    public void onSecond() {

                    }

                    @Override
                    public void onGetChoose(boolean[] which) {
                        super.onGetChoose(which);
                        // Joins the checked days in week order with commas. For example, checks at
                        // indexes 5 and 6 give "周六,周日". With no days checked the text becomes
                        // empty.
                        StringBuilder builder = new StringBuilder();
                        for (int i = 0; i < which.length; i++) {
                            if (which[i]) {
                                // A comma is added only between entries, so the string never
                                // starts with one.
                                if (builder.length() > 0) {
                                    builder.append(",");
                                }
                                builder.append(words[i]);
                            }
                        }
                        resetTv.setText(builder.toString());
                    }
                }).setBackground(R.drawable.material_card)
                        .show();
                break;
            case R.id.timetypeTv:
                // timetypeTv is handed to the dialog together with the time_type options. Any text
                // written into it fires the watcher set up in initView.
                new ActionSheetDialog(this).addActionItem(Arrays.asList(getResources().getStringArray(R.array.time_type)), timetypeTv);
                break;
        }
    }

    /**
     * Shows the work period section, hides the fixed-shift fields and shows the six-period hint.
     */
    private void setPaibanLayout() {
        paibanLayout.setVisibility(View.VISIBLE);
        gudingLayout.setVisibility(View.GONE);
        subTitleTv.setVisibility(View.VISIBLE);
        subTitleTv.setText("（最多可设置6个时间段）");
    }

    /**
     * Reverses setPaibanLayout and replaces the hint text. subTitleTv is not made visible here.
     */
    private void setGudinglayout() {
        paibanLayout.setVisibility(View.GONE);
        gudingLayout.setVisibility(View.VISIBLE);
        subTitleTv.setText("（周一到周日固定班次）");
    }

    private ControlAdapter controlAdapter;
    /**
     * The control row view that last opened the chooser. Its tag holds that row's index.
     */
    private TextView textView;
    /**
     * The list returned by the control chooser. Only its first item is used.
     */
    private ArrayList<UinFlowControl> mSeletedList;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Accepts only the control chooser request (1000) when it returns result code 1001. Any
        // other result leaves the rows unchanged.
        if (requestCode == 1000 && resultCode == 1001) {
            mSeletedList = (ArrayList<UinFlowControl>) data.getSerializableExtra("list");
            if (mSeletedList != null && !mSeletedList.isEmpty()) {
                // Reads back the row index that was stored when the chooser was opened.
                int position = (int) textView.getTag();
                // Copies the name and id of the first chosen control into that row. The id is what
                // save later joins into the control id string.
                controlItemList.get(position)
                        .setControlName(mSeletedList.get(0).getControlName());
                controlItemList.get(position).setId(mSeletedList.get(0).getId());
            }
            // The whole list is redrawn so the changed row shows its new name.
            controlAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Shared by both picker builders and shown by whichever caller built it last.
     */
    private TimePickerDialog mDataPicker;
    /**
     * 休息时间
     */
    private void getRestDatePickerDialog(final TextView tv, final int position, final boolean isStart) {
        // The picker opens at the current hour and minute.
        Calendar mCalendar = Calendar.getInstance();
        mCalendar.setTimeInMillis(System.currentTimeMillis());

        mDataPicker = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                Calendar calendar = Calendar.getInstance();
                // Only hour and minute matter, because the "HH:mm" format drops the date. For
                // example, 9 and 5 become "09:05".
                calendar.set(0, 0, 0, hourOfDay, minute);
                SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
                tv.setText(formatter.format(calendar.getTime()));
                // Position -1 means a standalone field, so only the TextView is updated. Otherwise
                // restItemList at that index gets the new start or end.
                if (position != -1) {
                    if (isStart) {
                        restItemList.get(position).setStartTime(formatter.format(calendar.getTime()));
                    } else {
                        restItemList.get(position).setEndTime(formatter.format(calendar.getTime()));
                    }
                }
            }
        },
                mCalendar.get(Calendar.HOUR_OF_DAY),
                mCalendar.get(Calendar.MINUTE),
                DateFormat.is24HourFormat(this)
        );
    }

    /**
     * 排班时间
     */
    private void getDatePickerDialog(final TextView tv, final int position, final boolean isStart) {
        // Same as the rest picker, except that it writes into timeItemList. The callers in
        // onViewClick pass -1, so only their TextView changes.
        Calendar mCalendar = Calendar.getInstance();
        mCalendar.setTimeInMillis(System.currentTimeMillis());

        mDataPicker = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                Calendar calendar = Calendar.getInstance();
                // Zero-pads like the rest picker. For example, 14 and 0 become "14:00".
                calendar.set(0, 0, 0, hourOfDay, minute);
                SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
                tv.setText(formatter.format(calendar.getTime()));
                // A row position writes the time into the work period list that save later joins.
                if (position != -1) {
                    if (isStart) {
                        timeItemList.get(position).setStartTime(formatter.format(calendar.getTime()));
                    } else {
                        timeItemList.get(position).setEndTime(formatter.format(calendar.getTime()));
                    }
                }
            }
        },
                mCalendar.get(Calendar.HOUR_OF_DAY),
                mCalendar.get(Calendar.MINUTE),
                DateFormat.is24HourFormat(this)
        );
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds the save item, which onMenuItemClick handles.
        getMenuInflater().inflate(R.menu.save_menu, menu);
        return true;
    }

    /**
     * Validates the form, builds a new UinCheckWorkClass and passes it to the presenter. Any
     * failed check shows a toast and returns before the presenter is called.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        int id = item.getItemId();
        // The same "HH:mm" format the pickers write, so picked times parse back for the
        // comparisons below.
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        if (id == R.id.action_save) {

            UinCheckWorkClass ucwc = new UinCheckWorkClass();

            // When editing, a user without the company role may only save a shift they own. Saving
            // with the old id marks the request as an update.
            if (classentity != null) {
                if (!Setting.getMyAppSpWithCompanyRole()) {
                    if (!classentity.getUserName().equals(LoginInformation.getInstance().getUser().getUserName())) {
                        MyUtil.showToast("你没有权限修改此考勤班次");
                        // Stops the save without building anything further.
                        return super.onOptionsItemSelected(item);
                    } else {
                        ucwc.setId(classentity.getId());
                    }
                } else {
                    ucwc.setId(classentity.getId());
                }
            }
            // Name and type are required, checked in that order, and only the first missing one is
            // reported.
            if (Sys.isNull(nameTv.getText().toString())) {
                MyUtil.showToast("请输入名称");
            } else if (Sys.isNull(typeTv.getText().toString())) {
                MyUtil.showToast("请选择类型");
            } else {
                ucwc.setClassName(nameTv.getText().toString());
                ucwc.setClassType(typeTv.getText().toString());

                // This mirrors the three forms read in setdatas: with the switch off "0" is stored,
                // with "自定义" selected the typed custom value is stored, otherwise the option text
                // itself is stored.
                if (!timeswitch.isChecked()){
                    ucwc.setFlexibletime("0");
                }else if (timetypeTv.getText().toString().equals("自定义")){
                    ucwc.setFlexibletime(diytimeTv.getText().toString());
                }else {
                    ucwc.setFlexibletime(timetypeTv.getText().toString());
                }

                // Fields are chosen by type text. A fixed shift saves start, end, week and rest
                // times, and a 排班制 shift saves only the work time.
                if (typeTv.getText().toString().equals("固定班次")) {
                    ucwc.setStartTime(startTimeTv.getText().toString());
                    ucwc.setEndTime(endTimeTv.getText().toString());
                    ucwc.setWeek(resetTv.getText().toString());


                    StringBuilder builder = new StringBuilder();
                    for (int i = 0; i < restItemList.size(); i++) {
                        // Any rest row missing a start or end stops the save, with a 1-based row
                        // number in the toast. For example, the third row is reported as
                        // "请填写时间段3".
                        if (TextUtils.isEmpty(restItemList.get(i).getStartTime()) || TextUtils.isEmpty(restItemList.get(i).getEndTime())) {
                            MyUtil.showToast("请填写时间段" + (i + 1));
                            return false;
                        } else {
                            builder.append(restItemList.get(i).getStartTime() + "-" + restItemList.get(i).getEndTime());
                            // Commas go only between pairs, giving the same "a-b,c-d" form that
                            // setdatas splits.
                            if (i + 1 != restItemList.size()) {
                                builder.append(",");
                            }
                        }
                    }
                    // With no rest rows this is an empty string.
                    ucwc.setRestTimes(builder.toString());

                } else if (typeTv.getText().toString().equals("排班制")) {
                    StringBuilder builder = new StringBuilder();
                    // Work rows are joined without an empty check, so a blank time is saved as it
                    // stands.
                    for (int i = 0; i < timeItemList.size(); i++) {
                        builder.append(timeItemList.get(i).getStartTime() + "-" + timeItemList.get(i).getEndTime());
                        if (i + 1 != timeItemList.size()) {
                            builder.append(",");
                        }
                    }
                    ucwc.setWorkTime(builder.toString());
                }

                // Control ids are joined only when there is at least one row. Otherwise no control
                // id is set.
                if (controlItemList.size() > 0) {
                    StringBuilder builder = new StringBuilder();
                    for (int i = 0; i < controlItemList.size(); i++) {
                        // A row without a chosen control stops the save and names its 1-based
                        // position.
                        if (TextUtils.isEmpty(controlItemList.get(i).getControlName())) {
                            MyUtil.showToast("请选择管控" + (i + 1));
                            return false;
                        }
                        // Ids are joined in row order. For example, rows with ids 3 and 7 give
                        // "3,7".
                        builder.append(controlItemList.get(i).getId());
                        if (i + 1 != controlItemList.size()) {
                            builder.append(",");
                        }
                    }
                    ucwc.setControlId(builder.toString());
                }

                // The clock times are checked against the shift start and end shown in the
                // fixed-shift fields.
                String onTime = onWork.getText().toString();
                String offTime = offWork.getText().toString();
                try {
                    // The clock-in time may not be later than the shift start. The check is
                    // skipped when no clock-in time or no shift start is set.
                    if (!TextUtils.isEmpty(onTime)) {
                        // The times are compared by parsing "HH:mm". For example, a clock-in of
                        // "08:30" against a start of "08:00" is after it and is rejected, while
                        // "07:50" is accepted.
                        if (!TextUtils.isEmpty(startTimeTv.getText().toString()) && format.parse(onTime).after(format.parse(startTimeTv.getText().toString()))) {
                            MyUtil.showToast("上班打卡时间不能在上班时间之后");
                            return false;
                        }
                        ucwc.setOnTime(onTime);
                    }

                    // The clock-out time may not be earlier than the shift end. The check is
                    // skipped when no clock-out time or no shift end is set.
                    if (!TextUtils.isEmpty(offTime)) {
                        // For example, a clock-out of "17:30" against an end of "18:00" is before
                        // it and is rejected.
                        if (!TextUtils.isEmpty(endTimeTv.getText().toString()) && format.parse(offTime).before(format.parse(endTimeTv.getText().toString()))) {
                            MyUtil.showToast("下班打卡时间不能在下班时间之前");
                            return false;
                        }
                        ucwc.setOffTime(offTime);
                    }

                } catch (ParseException e) {
                    // A parse failure is printed and the save still goes ahead, but any clock time
                    // after the failing parse is not set.
                    e.printStackTrace();
                }


                // Passes the built shift to a new presenter instance for saving, with this
                // activity as context.
                new AttendancePresenterImpl().saveAttendanceClass(ucwc, this);

            }
        }

        // Every path that does not return early ends here, including menu items other than save.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views after the
        // superclass onCreate.
        ButterKnife.bind(this);
    }
}

/*
 * Provides the form for creating a schedule entry. The user picks a date, start and end hour
 * slots, a title, details, an address and a routine, and can add images, file attachments, manager
 * members and notice members. Each member grid shows the selected users plus a trailing "isBtn"
 * entry; tapping that entry opens the contact picker, and its result comes back through
 * onActivityResult, which rebuilds the grid. Picked images and files are passed to the presenter's
 * upload calls together with imagelist and filelist. On commit, setHttpData validates the inputs
 * and copies them into one reused UinArrange, which is then handed to presenter.saveArrange.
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.telvalor.activity.contact.UinContactActivity;
import com.telvalor.adapter.ExamineUserAdapter;
import com.telvalor.base.BaseUinFragment;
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

public class AddScheduleFragment extends BaseUinFragment {
    @BindView(R.id.actionLayout)
    LinearLayout actionLayout;
    @BindView(R.id.create_schedule_actionTv)
    TextView createScheduleActionTv;
    @BindView(R.id.create_schedule_typeTv)
    TextView createScheduleTypeTv;
    @BindView(R.id.create_schedule_titleEt)
    EditText createScheduleTitleEt;
    @BindView(R.id.create_schedule_addressTv)
    TextView createScheduleAddressTv;
    @BindView(R.id.create_schedule_picEt)
    TextView createSchedulePicEt;//选择图片
    /** 附件 */
    @BindView(R.id.create_schedule_fujianEt)
    TextView createScheduleFujianEt;
    @BindView(R.id.create_schedule_genzongTv)
    TextView createScheduleGenzongTv;
    @BindView(R.id.create_schedule_detailEt)
    EditText createScheduleDetailEt;
    @BindView(R.id.exmineGridView)
    RecyclerView exmineGridView;
    @BindView(R.id.exmineGridView1)
    RecyclerView exmineGridView1;
    @BindView(R.id.followLayout)
    LinearLayout followLayout;
    @BindView(R.id.grid)
    GridView grid;
    @BindView(R.id.gridres)
    GridView gridres;
    @BindView(R.id.senior_layout)
    LinearLayout seniorLayout;
    @BindView(R.id.showSeniorLayout)
    RelativeLayout showSeniorLayout;
    @BindView(R.id.showSeniorTv)
    TextView showSeniorTv;
    @BindView(R.id.umeeting_lixingTv)
    TextView umeetingLixingTv;

    private ArrayList<String> imagelist;//上传成功的图片地址
    private ArrayList<String> filelist;//上传成功的文件地址
    /**
     * Each display list holds the selected users from mSelectList1 or mSelectList2, followed by
     * addUserBtn as the last item, so a list position below the last matches the same index in the
     * selection list.
     */
    private ArrayList<UserModel> exminememberList,exminememberList1;//管理人列表,抄送人列表
    /**
     * The first adapter shows managers from exminememberList; the second shows notice members from
     * exminememberList1.
     */
    private ExamineUserAdapter mAdapter1Apply,mAdapter2Receiver;
    private UserModel addUserBtn;
    /**
     * Holds the managers sent to and returned from the contact picker; their mobiles become
     * managePersons on submit.
     */
    private ArrayList<UserModel> mSelectList1;//已选人列表
    /**
     * Holds the notice members; on submit they become noticePersons and noticePersonList.
     */
    private ArrayList<UserModel> mSelectList2;//已选人列表
    private UinArrange arrange;

    private ABViewUtil abViewUtil;
    private IMatterPresenter presenter;
    private TimePickerDialog mEndTimePicker,mStartTimePicker;
    private DatePickerDialog mDataPicker;
    private String startTime1;
    /**
     * Weekday of the picked date, from 1 for Monday to 7 for Sunday; it stays 0 until a date is
     * chosen, and setHttpData uses that to reject a missing date.
     */
    private int day;
    /**
     * Calendar.WEEK_OF_YEAR of the picked date, which createTime later uses to rebuild the date.
     */
    private int curWeek;
    ArrayList<String> list = new ArrayList<>();

    /**
     * Builds a new dialog on every tap, so it always opens on today's date rather than on the last
     * choice.
     */
    @OnClick({R.id.alarm_date}) void openDatePicker() {
            getDatePickerDialog();
            mDataPicker.show();

    }
    @BindView(R.id.alarm_start_time)
    TextView alarm_start_time;
    @BindView(R.id.alarm_end_time) TextView alarm_end_time;
    @BindView(R.id.alarm_date)
    TextView alarm_date;




    public static AddScheduleFragment newInstance() {
        return new AddScheduleFragment();
    }

    /**
     * Has 25 hour labels, so an index equals its hour, with "24:00" at index 24; start and index
     * both point into this array.
     */
    String[] times = {"00:00", "01:00", "02:00", "03:00", "04:00", "05:00","06:00", "07:00", "08:00", "09:00", "10:00", "11:00","12:00", "13:00", "14:00", "15:00", "16:00", "17:00","18:00", "19:00", "20:00", "21:00", "22:00", "23:00","24:00"};


    @Override
    public void initView() {

        exminememberList = new ArrayList<>();
        exminememberList1 = new ArrayList<>();
        imagelist = new ArrayList<>();
        filelist = new ArrayList<>();
        mSelectList1 = new ArrayList<>();
        mSelectList2 = new ArrayList<>();

        addUserBtn = new UserModel();
        // The "isBtn" id marks the add entry; both click listeners check it to tell the add action
        // from a tap on a user to remove.
        addUserBtn.setId("isBtn");

        // Both lists share the same addUserBtn object and begin with only that entry, so each grid
        // first shows just the add action.
        exminememberList.add(addUserBtn);
        exminememberList1.add(addUserBtn);

        mAdapter1Apply = new ExamineUserAdapter(exminememberList);
        mAdapter2Receiver = new ExamineUserAdapter(exminememberList1);


        // Each member grid shows five cells per row.
        final GridLayoutManager manager = new GridLayoutManager(getContext(), 5);
        final GridLayoutManager manager1 = new GridLayoutManager(getContext(), 5);
        exmineGridView.setLayoutManager(manager);
        exmineGridView1.setLayoutManager(manager1);

        exmineGridView.setAdapter(mAdapter1Apply);
        exmineGridView1.setAdapter(mAdapter2Receiver);

        exmineGridView.addOnItemTouchListener(new OnItemClickListener() {

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the trailing add entry opens the contact picker with the current
                // selection; the reply arrives with request code 10004. Tapping any other cell
                // removes that user.
                if (mAdapter1Apply.getItem(position).getId().equals("isBtn")) {
                    Intent intent = new Intent(getContext(), UinContactActivity.class);
                    // The extra type 3 is added only when the company setting is anything other
                    // than "0".
                    if (!Setting.getMyAppSpWithCompany().equals("0")){
                        intent.putExtra("type",3);
                    }
                    intent.putExtra("memberlist", mSelectList1);
                    startActivityForResult(intent, 10004);
                } else {
                    //delete
                    mSelectList1.remove(position);
                    // Removes the same index from the selection and the adapter. This keeps them
                    // in step because the add entry is always last. For example, with two picked
                    // users, position 1 is the second user in both lists.
                    mAdapter1Apply.remove(position);
                }
            }
        });

        exmineGridView1.addOnItemTouchListener(new OnItemClickListener() {

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Works like the manager grid, but uses mSelectList2 and request code 10005 for
                // notice members.
                if (mAdapter2Receiver.getItem(position).getId().equals("isBtn")) {
                    Intent intent = new Intent(getContext(), UinContactActivity.class);
                    if (!Setting.getMyAppSpWithCompany().equals("0")){
                        intent.putExtra("type",3);
                    }
                    intent.putExtra("memberlist", mSelectList2);
                    startActivityForResult(intent, 10005);
                } else {
                    //delete
                    mSelectList2.remove(position);
                    mAdapter2Receiver.remove(position);
                }
            }
        });

    }


    @Override
    public void initPresenter() {
        abViewUtil=new ABViewUtil(getContext());
        presenter = new MatterPresenterImpl();
        imagelist = new ArrayList<>();
        filelist = new ArrayList<>();
    }

    /**点击事件*/
    @OnClick({R.id.umeeting_lixing,R.id.showSeniorLayout,R.id.create_schedule_typeTv,R.id.create_schedule_picEt,R.id.create_schedule_fujianEt,R.id.create_schedule_addressTv,R.id.create_schedule_genzongTv,R.id.create_schedule_actionTv})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.create_schedule_addressTv:
                // The area popup writes the chosen area into createScheduleAddressTv, and
                // setHttpData later reads it as the address.
                abViewUtil.showQuyuPop(getContext(),createScheduleAddressTv);
                break;
            case R.id.create_schedule_fujianEt:
                new ActionSheetDialog(getContext()).builder()
                        .setTitle("请选择操作")
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(false)
                        .addSheetItem("选择文件", ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    private Intent intent;

                                    @Override
                                    public void onClick(int which) {
                                        // Asks for any openable file through a chooser. The picked
                                        // Uri comes back in onActivityResult under request code
                                        // 1111.
                                        intent = new Intent(
                                                Intent.ACTION_GET_CONTENT);
                                        intent.setType("*/*"); // 设置文件类型
                                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                                        try {
                                            startActivityForResult(
                                                    Intent.createChooser(intent, "请选择一个要上传的文件"),
                                                    1111);
                                        } catch (ActivityNotFoundException ex) {
                                            // This is reached when no installed app can handle the
                                            // file request; the user only gets a toast.
                                            Toast.makeText(getContext(), "请安装文件管理器", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                }).show();
                break;
            case R.id.create_schedule_genzongTv:
                // Tracking options are offered only when the type text is exactly "事业工作"; any
                // other type only gets a toast.
                if (createScheduleTypeTv.getText().toString().equals("事业工作")){
                    new ActionSheetDialog(getContext())
                            .addActionItem(Arrays.asList(getResources().getStringArray(R.array.genzong_titles)),createScheduleGenzongTv);
                } else {
                    MyUtil.showToast("该类型下还没有支持跟踪流程");
                }
                break;
            case R.id.create_schedule_picEt:
                MyUtil.takePhotoMuti( getActivity(),getTakePhoto());
                break;
            case R.id.showSeniorLayout:
                // Toggles the advanced section and flips the arrow drawable to match. A visibility
                // of INVISIBLE would match neither branch and change nothing.
                if (seniorLayout.getVisibility()==View.GONE){
                    MyUtil.setDrawbleRight(getContext(),R.drawable.iconfont_arrowtop,showSeniorTv);
                    seniorLayout.setVisibility(View.VISIBLE);
                } else if (seniorLayout.getVisibility()==View.VISIBLE){
                    MyUtil.setDrawbleRight(getContext(),R.drawable.iconfont_arrowdown,showSeniorTv);
                    seniorLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.umeeting_lixing:
                new ActionSheetDialog(getContext())
                        .addActionItem(Arrays.asList(getResources().getStringArray(R.array.lixing)),umeetingLixingTv);
                break;
        }
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 2 from the contact picker means a selection was returned. The display list
        // is rebuilt as the new selection plus the trailing add entry.
        if (requestCode == 10004) {
            // 复杂表单选人结果返回
            if (resultCode == 2) {
                try {
                    // If data is null or the extra is not a UserModel list, the exception is
                    // swallowed, and the grid and earlier selection stay unchanged.
                    mSelectList1 = (ArrayList<UserModel>) data.getSerializableExtra("memberlist");
                    if (mSelectList1 != null) {
                        exminememberList.clear();
                        exminememberList.addAll(mSelectList1);
                        exminememberList.add(addUserBtn);
                        mAdapter1Apply.setNewData(exminememberList);
                    }
                } catch (Exception e) {
                }
            }
        }
        if (requestCode == 10005) {
            // 复杂表单选人结果返回
            if (resultCode == 2) {
                try {
                    mSelectList2 = (ArrayList<UserModel>) data.getSerializableExtra("memberlist");
                    if (mSelectList2 != null) {
                        exminememberList1.clear();
                        exminememberList1.addAll(mSelectList2);
                        exminememberList1.add(addUserBtn);
                        mAdapter2Receiver.setNewData(exminememberList1);
                    }
                } catch (Exception e) {
                }
            }
        }

        // For file picks, the Uri is turned into a path and uploaded into gridres and filelist.
        // Any exception, such as a path lookup failure, only shows an upload failure toast.
        if (requestCode == 1111 && data != null) {
            Uri uri = data.getData();
            try {
                String path = MyFileEntity.getPath(getContext(), uri);
                presenter.uploadFile(path, this,gridres,filelist);
            } catch (Exception e) {
                MyUtil.showToast("文件上传失败");
            }

        }

    }


    /**
     * 上传事件
     */
    public void goHttp() {
        // Nothing is sent unless validation passes and the entry has been filled.
        if (!setHttpData()) {
            return;
        }
        presenter.saveArrange(arrange,this);
    }

    /**
     * 开始时间的选择
     */
    @OnClick({R.id.alarm_start_time}) void openStartTimePicker() {
        List<String> options1Items = Arrays.asList(times);
        // options1 is the index of the chosen label in times, so it is stored directly as the
        // start hour.
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(getActivity(), (options1, option2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            start = options1;
            String tx = times[start];
            alarm_start_time.setText(tx);
            startTime1 = tx;


        }).build();
        pvOptions.setPicker(options1Items);
        pvOptions.show();
    }

    /**
     * Index of the start hour in times. It defaults to 0 ("00:00") if no start is picked.
     */
    private int start;

    /**
     * 结束时间的选择
     */
    private int index=0;
    @OnClick({R.id.alarm_end_time}) void openEndTimePicker() {
        List<String> options1Items = Arrays.asList(times);

        OptionsPickerView pvOptions = new OptionsPickerView.Builder(getActivity(), (options1, option2, options3, v) -> {
            //返回的分别是三个级别的选中位置
           index = options1;
            String tx = times[index];
            alarm_end_time.setText(tx);
        }).build();
        pvOptions.setPicker(options1Items);
        pvOptions.show();
    }




    private void getDatePickerDialog() {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(System.currentTimeMillis());
        //设置为当前系统时间


        //弹出PickerDialog对话框
        mDataPicker = new DatePickerDialog(getActivity(),
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    @RequiresApi(api = Build.VERSION_CODES.N)
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        Calendar calendar=Calendar.getInstance();
                        calendar.set(year,month,dayOfMonth);
                        // The label shows year, month, day and the weekday name in the default
                        // locale, for example a day followed by its short weekday.
                        SimpleDateFormat format=new SimpleDateFormat("yyyy年MM月dd日  EE");
                        String da=format.format(calendar.getTime());
                        alarm_date.setText(da);
                        curWeek=calendar.get(Calendar.WEEK_OF_YEAR);
                        int dow=calendar.get(Calendar.DAY_OF_WEEK);
                        // Maps Calendar's Sunday-first numbering to Monday-first numbering. SUNDAY
                        // (1) becomes 7, MONDAY (2) becomes 1, and SATURDAY (7) becomes 6.
                        day= dow==Calendar.SUNDAY ? 7 : dow-1;



                    }
                },
                c.get(Calendar.YEAR),  //年
                c.get(Calendar.MONTH), //月
                c.get(Calendar.DAY_OF_MONTH)  //日
        );

    }


    /**
     * 整理上传参数，校验不通过时返回 false
     */
    private boolean setHttpData(){

        // A picked date always sets day to at least 1, so 0 means no date has been chosen yet.
        if (day==0){
            MyUtil.showToast("请选择日期");
            return false;
        }
        // The same UinArrange object is reused across submissions, so each field set below
        // overwrites the value from a previous attempt.
        if (arrange==null){
            arrange = new UinArrange();
        }

       // The end must be a later slot than the start. For example, start 9 and end 9 give 0 and
       // are rejected, while start 9 and end 11 pass.
       if ((index-start)<=0){
           MyUtil.showToast("结束时间必须大于开始时间");
           return false;
       }
        if (arrange==null){
            arrange = new UinArrange();
        }
        arrange.setUserName(LoginInformation.getInstance().getUser().getUserName());
        arrange.setTitle(Sys.checkEditText(createScheduleTitleEt));
        arrange.setEndTime(alarm_end_time.getText().toString());
        arrange.setStart(start);
        // Step counts the hour slots with both ends included. Start 8 ("08:00") and end 10
        // ("10:00") give 10 - 8 + 1 = 3.
        arrange.setStep(index-start+1);
        arrange.setDay(day);
        arrange.setCurWeek(curWeek);

        arrange.setRoutine(umeetingLixingTv.getText().toString());

        SimpleDateFormat Nowdate= new SimpleDateFormat("yyyy-MM-dd");

        // The date is rebuilt from week and weekday with createTime rather than kept from the
        // picker.
        arrange.setCreateTime(createTime(curWeek,day));
        arrange.setIsAllDay(0);
        arrange.setStartTime(times[start]);

        arrange.setContent(Sys.checkEditText(createScheduleDetailEt));

        // Joins the image addresses with commas and no trailing separator. ["a","b"] becomes
        // "a,b", and an empty list becomes "".
        StringBuilder s = new StringBuilder("");
        for (int i = 0; i < imagelist.size(); i++) {
            s.append(imagelist.get(i));
            // 分割
            if (i + 1 != imagelist.size()) {
                s.append(",");
            }
        }
        arrange.setIcon(s.toString());

        StringBuilder s1 = new StringBuilder("");
        // Files use the same join as images; with no attachments, fileAttach is set to an empty
        // string.
        for (int i = 0; i < filelist.size(); i++) {
            s1.append(filelist.get(i));
            // 分割
            if (i + 1 != filelist.size()) {
                s1.append(",");
            }
        }

        arrange.setFileAttach(s1.toString());

        StringBuilder s2 = new StringBuilder("");
        // Only each manager's mobile is sent, comma-joined. Notice members are sent both as
        // mobiles and as the full list.
        for (int i = 0; i < mSelectList1.size(); i++) {
            s2.append(mSelectList1.get(i).getMobile());
            // 分割
            if (i + 1 != mSelectList1.size()) {
                s2.append(",");
            }
        }
        arrange.setManagePersons(s2.toString());

        StringBuilder s3 = new StringBuilder("");
        for (int i = 0; i < mSelectList2.size(); i++) {
            s3.append(mSelectList2.get(i).getMobile());
            // 分割
            if (i + 1 != mSelectList2.size()) {
                s3.append(",");
            }
        }
        arrange.setNoticePersons(s3.toString());
        arrange.setNoticePersonList(mSelectList2);

        arrange.setAddress(createScheduleAddressTv.getText().toString());

        // Saves both selections as JSON under keys that start with the per-company user prefix.
        // apply() writes in the background and does not report success or failure.
        SharedPreferences.Editor editor = MyApplication.getInstance().getSP().edit();
        editor.putString(Setting.getMyAppUserWithCompany() + "_matter_manage", JSON.toJSONString(mSelectList1));
        editor.putString(Setting.getMyAppUserWithCompany() + "_matter_csr", JSON.toJSONString(mSelectList2));
        editor.apply();
        return true;
    }

    /**
     * Rebuilds a date from a week of year and a Monday-first weekday, in the current year rather
     * than the picked year. The mapping goes back to Calendar numbering: 7 becomes SUNDAY (1), and
     * 1 to 6 become i+1, so 1 becomes MONDAY (2). The resulting date follows how Calendar resolves
     * week fields in the default locale.
     */
    public String createTime(int ss,int dd){
        int WeekOfYear = ss;
        int i = dd;
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        SimpleDateFormat sim = new SimpleDateFormat("yyyy");
        String mYeay = sim.format(new Date());
     int iYear = Integer.parseInt(mYeay);
         calendar.set(java.util.Calendar.YEAR, iYear);

             /*设置年份*/
        calendar.set(Calendar.WEEK_OF_YEAR, WeekOfYear);
             /*设置周*/
        if (i == 7){
            // Undoes the mapping from the date picker listener. With day 7, DAY_OF_WEEK is set to
            // 1 (Sunday).
            calendar.set(Calendar.DAY_OF_WEEK, 1);}else {
            calendar.set(Calendar.DAY_OF_WEEK, i + 1);}
             /*设置几天*/

         Date date = calendar.getTime();
             /*返回需要值*/
        return DateUtil.formateTime3(date);

    }


    @Override public void takeCancel() {
        super.takeCancel();
    }

    @Override public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
    }

    /**
     * Uploads the captured images only when the result has an image list. The grid and imagelist
     * are passed along so the uploads can be shown and collected.
     */
    @Override public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        if (result.getImages()!=null){
            presenter.uploadFileMuti(result.getImages(),this,grid,imagelist);
        }
    }

    /**提交
     * */
    @OnClick(R.id.commitBtn)
    public void onCommitBtnClick(){
        // The commit button uses the same validation and save path as goHttp.
        goHttp();
    }

    @Override
    public int getLayoutRes() {
        // All @BindView ids above must exist in this layout.
        return R.layout.activity_schedule_add;
    }

}

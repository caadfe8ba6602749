/*
 * Lets a user create a goal, a sub-goal under a parent, or edit an existing goal, and submit it to
 * the server. Setup builds four person grids: duty, examine, report and notice. It then either
 * loads a goal from the intent or rebuilds a draft from SharedPreferences and intent extras, and
 * setUiData copies that goal into the views. Child screens started for a result send choices back
 * through onActivityResult, which updates the shared selection lists, view tags and content
 * descriptions. On save, setHttpData copies the views into the shared target, and goHttp sends it
 * either through a pay-and-password flow for reward goals or through the presenter.
 */
package com.telvalor.activity.goal;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.interfaces.MyDialogListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.qq.wx.voice.recognizer.VoiceRecognizer;
import com.qq.wx.voice.recognizer.VoiceRecognizerListener;
import com.qq.wx.voice.recognizer.VoiceRecognizerResult;
import com.qq.wx.voice.recognizer.VoiceRecordState;
import com.telvalor.activity.company.MyCompanyListAcitivity;
import com.telvalor.activity.company.MyTeamAcitivity;
import com.telvalor.activity.company.TeamActivity;
import com.telvalor.activity.contact.UinContactActivity;
import com.telvalor.activity.pay.PayOkActivity;
import com.telvalor.activity.view.dynamicform.FormTextView;
import com.telvalor.adapter.AttendanceGroupUserAdapter;
import com.telvalor.adapter.CreateScheduleObjectItemAdapter;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.base.BaseTabActivity;
import com.telvalor.base.Setting;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.TargetDescription;
import com.telvalor.bean.UinCanKaoObj;
import com.telvalor.bean.UinCommandType;
import com.telvalor.bean.UinCompanyTeam;
import com.telvalor.bean.UinDynamicFormItem;
import com.telvalor.bean.UinFlowMatter;
import com.telvalor.bean.UinMatterObjectItem;
import com.telvalor.bean.UinObjectResult;
import com.telvalor.bean.UserModel;
import com.telvalor.presenter.DialogCallback;
import com.telvalor.presenter.impl.GoalCompletePresenterImpl;
import com.telvalor.presenter.interfaces.IGoalCompletePresenter;
import com.telvalor.util.DateUtil;
import com.telvalor.util.FullLinearLayout;
import com.telvalor.util.HtmlRegexpUtil;
import com.telvalor.widget.ActionSheetDialog;
import com.telvalor.widget.MyRecyclerView;
import com.yc.everydaymeeting.MyApplication;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.HttpCallBack;
import com.yc.everydaymeeting.http.MyFileEntity;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.QuanziEntity;
import com.yc.everydaymeeting.model.SysUserModel;
import com.yc.everydaymeeting.model.UinCompany;
import com.yc.everydaymeeting.model.UinMeetingsEntity;
import com.yc.everydaymeeting.model.UinTarget;
import com.yc.everydaymeeting.utils.ABViewUtil;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.devio.takephoto.model.TResult;

/**
 * Several views carry hidden values used when saving. The tag of createScheduleTypeTv holds the
 * chosen type ids, the tag of createSheduleTmEt holds the group ids, and the content description
 * of rewardRangeTv holds the numeric visibility code. setHttpData reads these back, so any path
 * that changes the visible text must update them as well.
 */
public class CreateScheduleGoalActivity extends BaseAppCompatActivity implements Toolbar.OnMenuItemClickListener{
    @BindView(R.id.cankao_layout)
    LinearLayout cankaoLayout;
    @BindView(R.id.showSeniorLayout)
    RelativeLayout showSeniorLayout;
    @BindView(R.id.showSeniorTv)
    TextView showSeniorTv;
    @BindView(R.id.senior_layout)
    LinearLayout seniorLayout;
    @BindView(R.id.dynamic_show_layout)
    LinearLayout dynamicShowLayout;
    @BindView(R.id.cankao_show_layout)
    LinearLayout cankaoShowLayout;
    @BindView(R.id.create_schedule_nameEt)
    EditText createScheduleNameEt;
    @BindView(R.id.create_schedule_contentEt)
    EditText createScheduleContentEt;
    @BindView(R.id.grid)
    GridView gridView;
    @BindView(R.id.gridres)
    GridView gridresView;
    @BindView(R.id.create_schedule_typeTv)
    TextView createScheduleTypeTv;
    @BindView(R.id.create_schedule_timeEt)
    TextView createScheduleTimeEt;
    @BindView(R.id.create_schedule_fujianEt)
    TextView createScheduleFujianEt;
    @BindView(R.id.create_schedule_picEt)
    TextView createSchedulePicEt;
    @BindView(R.id.reportLayout)
    LinearLayout reportLayout;
    @BindView(R.id.gridmodel)
    GridView gridmodel;

    @BindView(R.id.bgrGridView)
    RecyclerView bgrGridView;
    @BindView(R.id.shrGridView)
    RecyclerView shrGridView;
    @BindView(R.id.csrGridView)
    RecyclerView csrGridView;
    @BindView(R.id.zrrGridView)
    RecyclerView zrrGridView;
    @BindView(R.id.edit_text)
    EditText editText;
    @BindView(R.id.target_layout)
    LinearLayout targetLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.delet_Btn)
    ImageView deletBtns;

    @BindView(R.id.create_shedule_reportTypeTv)
    TextView createSheduleReportTypeTv;
    @BindView(R.id.create_shedule_tmEt)
    TextView createSheduleTmEt;
    @BindView(R.id.create_shedule_isreport)
    SwitchCompat createSheduleIsreport;
    @BindView(R.id.create_shedule_reportModelTv)
    TextView createSheduleReportModelTv;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.lixingTv)
    TextView lixingTv;
    @BindView(R.id.dynamic_layout)
    LinearLayout dynamicLayout;
    @BindView(R.id.object_tv)
    TextView objectTv;
    @BindView(R.id.object_rvlayout)
    MyRecyclerView objectRvlayout;
    @BindView(R.id.object_layout)
    LinearLayout objectLayout;

    @BindView(R.id.rewardCostEt)
    EditText rewardCostEt;
    @BindView(R.id.rewardLayout)
    LinearLayout rewardLayout;
    @BindView(R.id.rewardNumEt)
    EditText rewardNumEt;
    @BindView(R.id.rewardRangeTv)
    TextView rewardRangeTv;
    @BindView(R.id.zrrLayout)
    LinearLayout zrrLayout;
    @BindView(R.id.shrLayout)
    LinearLayout shrLayout;
    @BindView(R.id.vocieBtn)
    Button vocieBtn;
    @BindView(R.id.root)
    LinearLayout root;

    private Timer            mFrameTimer     = null;
    private TimerTask        mFrameTask      = null;
    /**
     * Recognizer state: 0 idle, 1 recording, 2 recording complete with the wait animation running,
     * 3 cancelling. onClickVoice, VRListener and updateBtn all read and write it.
     */
    private int              mRecoState      = 0;
    private VRListener       mListener       = new VRListener();
    private String           mRecoResult     = "";
    private UinCommandType commandType;
    private String parentId;
    private IGoalCompletePresenter presenter;
    private AttendanceGroupUserAdapter mAdapter;
    private AttendanceGroupUserAdapter mReportAdapter;
    private AttendanceGroupUserAdapter mShrAdapter;
    private AttendanceGroupUserAdapter mCsrAdapter;
    /**
     * Each grid adapter list (zrrList, shrList, reportmemberlist, csrList) holds the users of its
     * matching mSelect list, followed by addUserBtn as the last item. Because the order matches, a
     * tapped position indexes both lists, so removing by position keeps the two aligned.
     */
    private ArrayList<UserModel> reportmemberlist;
    private ArrayList<UserModel> mSelectReportmemberlist;
    private ArrayList<UserModel> zrrList;
    private ArrayList<UserModel> shrList;
    private ArrayList<UserModel> csrList;
    private ArrayList<UserModel> mSelectZrrList;
    private ArrayList<UserModel> mSelectShrList;
    private ArrayList<UserModel> mSelectCsrlist;
    /**
     * Sentinel "add" cell. The grid click handlers recognise it by the id "isBtn" and open the
     * contact picker instead of removing it.
     */
    private UserModel addUserBtn;
    private ArrayList<UinTarget> beans;
    private List<UinCanKaoObj> canKaoObjs;
    /**
     * Uploaded image paths. setHttpData joins them with commas into the target icon field, and
     * setUiData splits a stored icon field back into this list.
     */
    private ArrayList<String> imagelist;
    private ArrayList<String> filelist;
    private ArrayList<String> modelfilelist;
    private ArrayList<QuanziEntity> quanlist;
    private ArrayList<UinCompany> mSelectCompanyList;
    private ArrayList<UinCompanyTeam> mSeletedTeamList;
    private List<UinDynamicFormItem> models;
    private List<UinMatterObjectItem> objectModels;
    private CreateScheduleObjectItemAdapter obejctItemAdapter;
    private ArrayList<UinCommandType> mSelectGoals;
    private UinTarget target;
    @Override
    public void initContentView() {
        baseSetContentView(R.layout.create_schedule_goal_layout);
    }

    /**
     * Reads parentId to choose between the sub-goal and goal titles. It creates every list before
     * the grid setup methods add addUserBtn to them, and starts with the report switch off. The
     * layout's built-in first description row and the object list are wired here too.
     */
    @Override
    public void initView() {
        parentId = getIntent().getStringExtra("parentId");
        commandType= (UinCommandType) getIntent().getSerializableExtra("commandType");
        if(Sys.isNotNull(parentId)){
            setToolbarTitle("创建子目标");
        }else{
            setToolbarTitle("创建目标");
        }
        getToolbar().setOnMenuItemClickListener(this);
        reportmemberlist = new ArrayList<>();
        mSelectReportmemberlist = new ArrayList<>();
        mSelectCsrlist = new ArrayList<>();
        zrrList = new ArrayList<>();
        shrList = new ArrayList<>();
        mSelectZrrList = new ArrayList<>();
        mSelectShrList = new ArrayList<>();
        csrList = new ArrayList<>();
        beans=new ArrayList<>();
        canKaoObjs=new ArrayList<>();
        objectModels=new ArrayList<>();
        imagelist=new ArrayList<>();
        mSelectCompanyList=new ArrayList<>();
        mSeletedTeamList=new ArrayList<>();
        filelist=new ArrayList<>();
        quanlist=new ArrayList<>();
        models=new ArrayList<>();
        modelfilelist=new ArrayList<>();
        //是否须要发送目标报告
        createSheduleIsreport.setChecked(false);
        // Shows the report settings only while the switch is on, and mirrors the state into the
        // content description: checked gives "0", unchecked gives "1". setHttpData derives
        // isReport from isChecked, not from this description.
        createSheduleIsreport.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    reportLayout.setVisibility(View.VISIBLE);
                    createSheduleIsreport.setContentDescription("0");
                }else{
                    reportLayout.setVisibility(View.GONE);
                    createSheduleIsreport.setContentDescription("1");
                }
            }
        });
        createSheduleIsreport.setContentDescription("1");
        addUserBtn = new UserModel();
        addUserBtn.setId("isBtn");
        setZrrGridView();

        setShrGridView();

        setBgrGridView();

        setCsrGridView();
        // Delete button of the layout's built-in description row. It removes the row container,
        // which is the button's parent, from targetLayout and lowers the counter used for row
        // titles.
        deletBtns.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                index--;
                targetLayout.removeView((View) v.getParent());
            }
        });
        setObjecLayout();
    }

    /**
     * Examiner grid with five columns. Tapping the add cell opens the contact picker with the
     * current selection and type 3, under request code 5. Tapping a user removes it from both the
     * selection and the adapter at the same position. onActivityResult rebuilds the grid from the
     * returned list.
     */
    private void setShrGridView() {
        shrList.add(addUserBtn);
        mShrAdapter = new AttendanceGroupUserAdapter(shrList);
        GridLayoutManager manager = new GridLayoutManager(getContext(), 5);
        shrGridView.setLayoutManager(manager);
        shrGridView.setAdapter(mShrAdapter);
        shrGridView.addOnItemTouchListener(new OnItemClickListener() {

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mShrAdapter.getItem(position).getId().equals("isBtn")) {
                    Intent intent = new Intent(getContext(), UinContactActivity.class);
                    intent.putExtra("memberlist", mSelectShrList);
                    intent.putExtra("type", 3);
                    startActivityForResult(intent, 5);
                } else {
                    mSelectShrList.remove(position);
                    mShrAdapter.remove(position);
                }
            }
        });

    }

    /**
     * Notice grid. It follows the examiner grid's pattern but returns under request code 4.
     */
    private void setCsrGridView() {
        csrList.add(addUserBtn);
        mCsrAdapter = new AttendanceGroupUserAdapter(csrList);
        GridLayoutManager manager = new GridLayoutManager(getContext(), 5);
        csrGridView.setLayoutManager(manager);
        csrGridView.setAdapter(mCsrAdapter);
        csrGridView.addOnItemTouchListener(new OnItemClickListener() {

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mCsrAdapter.getItem(position).getId().equals("isBtn")) {
                    Intent intent = new Intent(getContext(), UinContactActivity.class);
                    intent.putExtra("memberlist", mSelectCsrlist);
                    intent.putExtra("type", 3);
                    startActivityForResult(intent, 4);
                } else {
                    mSelectCsrlist.remove(position);
                    mCsrAdapter.remove(position);
                }
            }
        });
    }

    /**
     * Report grid. Same pattern, returning under request code 2.
     */
    private void setBgrGridView() {
        reportmemberlist.add(addUserBtn);
        mReportAdapter = new AttendanceGroupUserAdapter(reportmemberlist);
        GridLayoutManager manager = new GridLayoutManager(getContext(), 5);
        bgrGridView.setLayoutManager(manager);
        bgrGridView.setAdapter(mReportAdapter);
        bgrGridView.addOnItemTouchListener(new OnItemClickListener() {

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mReportAdapter.getItem(position).getId().equals("isBtn")) {
                    Intent intent = new Intent(getContext(), UinContactActivity.class);
                    intent.putExtra("memberlist", mSelectReportmemberlist);
                    intent.putExtra("type", 3);
                    startActivityForResult(intent, 2);
                } else {
                    mSelectReportmemberlist.remove(position);
                    mReportAdapter.remove(position);
                }
            }
        });
    }

    /**
     * Duty grid. Same pattern, returning under request code 3.
     */
    private void setZrrGridView() {
        zrrList.add(addUserBtn);
        mAdapter = new AttendanceGroupUserAdapter(zrrList);
        GridLayoutManager manager = new GridLayoutManager(getContext(), 5);
        zrrGridView.setLayoutManager(manager);
        zrrGridView.setAdapter(mAdapter);
        zrrGridView.addOnItemTouchListener(new OnItemClickListener() {

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mAdapter.getItem(position).getId().equals("isBtn")) {
                    Intent intent = new Intent(getContext(), UinContactActivity.class);
                    intent.putExtra("memberlist", mSelectZrrList);
                    // When a goal type has been chosen, the picker gets type 5 and the first
                    // chosen type's id. With no type chosen it gets type 3, like the other grids.
                    if(mSelectGoals!=null&&mSelectGoals.size()!=0){
                        intent.putExtra("type", 5);
                        intent.putExtra("targetId", mSelectGoals.get(0).getId());
                    }else{
                        intent.putExtra("type", 3);
                    }

                    startActivityForResult(intent, 3);
                } else {
                    mSelectZrrList.remove(position);
                    mAdapter.remove(position);
                }
            }
        });
    }

    /**
     * 返回时保存未提交的新目标草稿
     */
    @Override
    public void onBackPressedSupport() {
        // Saves a draft only for a goal without an id. setHttpData copies the form into target and
        // writes the person and type selections under their own keys. The target is then stored as
        // JSON under the user-and-company prefixed "_goal_target" key that initUi reads back. Any
        // failure is ignored, so back navigation still proceeds.
        try {
            if(target==null||Sys.isNull(target.getId())){
                setHttpData();
                SharedPreferences.Editor editor = MyApplication.getInstance().getSP().edit();
                editor.putString(Setting.getMyAppUserWithCompany() + "_goal_target", JSON.toJSONString(target));
                editor.commit();
            }
        }catch (Exception e){

        }
        super.onBackPressedSupport();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {

        super.onSaveInstanceState(outState);
    }

    /**
     * 初始化UI界面
     */
    private void initUi() {
        // An intent "target" means editing: the form is filled from it and the title changes to an
        // edit title. Otherwise a new goal is built from these sources in order: the saved draft,
        // the last saved person, type and team selections, then intent extras. Later sources
        // override earlier ones.
        target= (UinTarget) getIntent().getSerializableExtra("target");
        if(target!=null){
            setUiData();
            if(Sys.isNotNull(parentId)){
                setToolbarTitle("编辑子目标");
            }else{
                setToolbarTitle("编辑目标");
            }
        }else{
            try {
                // A missing or unparseable draft leaves target null, which the next check replaces
                // with a fresh UinTarget.
                target=JSON.parseObject(MyApplication.getInstance().getSP().getString(Setting.getMyAppUserWithCompany() + "_goal_target",""),UinTarget.class);
            }catch (Exception e){

            }

            if(target==null){
                target=new UinTarget();
            }
            // Last selections written by setHttpData. Each is a JSON array under a key prefixed
            // with Setting.getMyAppUserWithCompany().
            String ss=MyApplication.getInstance().getSP().getString(Setting.getMyAppUserWithCompany() + "_goal_zrr","");
            String zhr=MyApplication.getInstance().getSP().getString(Setting.getMyAppUserWithCompany() + "_goal_zhr","");
            String bgr=MyApplication.getInstance().getSP().getString(Setting.getMyAppUserWithCompany() + "_goal_bgr","");
            String type=MyApplication.getInstance().getSP().getString(Setting.getMyAppUserWithCompany() + "_goal_type","");
            String team=MyApplication.getInstance().getSP().getString(Setting.getMyAppUserWithCompany() + "_goal_team","");
            // Each restore is wrapped separately. A missing or malformed entry makes
            // JSON.parseArray fail or return null, and new ArrayList then throws on null. That
            // skips only the affected list and keeps whatever the draft held.
            try {
                target.setDutyUserList(new ArrayList<>(JSON.parseArray(ss,UserModel.class)));
            }catch (Exception e){

            }
            try {
                target.setNoticeUserList(new ArrayList<>(JSON.parseArray(zhr,UserModel.class)));
            }catch (Exception e){

            }
            try {
                target.setReportUserList(new ArrayList<>(JSON.parseArray(bgr,UserModel.class)));
            }catch (Exception e){

            }
            try {
                // Only the first restored type becomes the command type. mSelectGoals keeps the
                // whole list for the type picker and the duty picker.
                mSelectGoals=new ArrayList<>(JSON.parseArray(type,UinCommandType.class));
                if(mSelectGoals!=null&&mSelectGoals.size()>0){
                    target.setCommandType(mSelectGoals.get(0));
                }
            }catch (Exception e){

            }
            if(models==null){
                models=new ArrayList<>();
            }
            try {
                quanlist=new ArrayList<>(JSON.parseArray(team,QuanziEntity.class));
                if(quanlist!=null&&quanlist.size()>0){
                    target.setGroupList(new ArrayList<>(quanlist));
                }
            }catch (Exception e){

            }
            //接收文件指令
            String title=getIntent().getStringExtra("title");
            // Non-empty extras override the draft's name, content, icon list and file list. icon
            // and filePath are comma-joined lists that setUiData later splits.
            if(Sys.isNotNull(title)){
                target.setName(title);
            }
            String contents=getIntent().getStringExtra("content");
            if(Sys.isNotNull(contents)){
                target.setContent(contents);
            }
            String icons=getIntent().getStringExtra("icon");
            if(Sys.isNotNull(icons)){
                target.setIcon(icons);
            }
            String files=getIntent().getStringExtra("filePath");
            if(Sys.isNotNull(files)){
                target.setFilePath(files);
            }
            try {
                // A passed group is appended to the restored team list rather than replacing it.
                // An extra of another type throws ClassCastException, which is ignored.
                QuanziEntity tmEntity= (QuanziEntity) getIntent().getSerializableExtra("group");
                if(tmEntity!=null){
                    if(quanlist==null){
                        quanlist=new ArrayList<>();
                    }
                    quanlist.add(tmEntity);
                    target.setGroupList(quanlist);
                }
            }catch (Exception e){

            }

            try {
                // A passed targetType is applied last, so it overrides both the draft's command
                // type and the restored one.
                UinCommandType type1= (UinCommandType) getIntent().getSerializableExtra("targetType");
                if(type1!=null){
                    target.setCommandType(type1);
                }
            }catch (Exception e){

            }
            setUiData();
        }
    }

    /**
     * Copies target into every section of the form. It dereferences target.getCommandType(),
     * getGroupList(), the person lists and getIsReport() without null checks, so target must
     * supply them. It also needs the adapters created in initView and the non-null mSelectGoals
     * from initPresenter.
     */
    private void setUiData() {
        createScheduleNameEt.setText(Sys.isCheckNull(target.getName()));
        HtmlRegexpUtil.fromHtml(target.getContent(), createScheduleContentEt);
        rewardCostEt.setText(target.getRewardCost());
        rewardNumEt.setText("" + target.getRewardNum());
        // Maps the stored reward visibility code to its label: 0 fully public, 1 not public, 2
        // organisation, 8 team. The code itself goes into the content description for setHttpData.
        // Any other code leaves the label unchanged but still stores the code.
        if (target.getRewardRange() == 1) {
            rewardRangeTv.setText("不公开");
        } else if (target.getRewardRange() == 0) {
            rewardRangeTv.setText("完全公开");
        } else if (target.getRewardRange() == 2) {
            rewardRangeTv.setText("组织公开");
        }else if (target.getRewardRange() ==8 ) {
            rewardRangeTv.setText("团队公开");
        }
        rewardRangeTv.setContentDescription("" + target.getRewardRange());
        createScheduleTimeEt.setText(Sys.isCheckNull(target.getEndTime()));
        createSheduleReportTypeTv.setText(Sys.isCheckNull(target.getReportType()));
        createScheduleTypeTv.setText(target.getCommandType().getTypeName());
        createScheduleTypeTv.setTag(target.getCommandType().getId());
        // A non-empty type id replaces mSelectGoals with just that type. The type picker then
        // receives it, and the duty picker uses its id.
        if(!TextUtils.isEmpty(target.getCommandType().getId())){
            mSelectGoals.clear();
            mSelectGoals.add(target.getCommandType());
        }

        // Goals with an id are rebuilt from their own stored form, object and reference JSON. New
        // goals take these from their command type's templates.
        if(Sys.isNotNull(target.getId())){
            setObjectLayoutByEdit();
        }else{
            setObjectLayout(target.getCommandType());
        }


        //动态表单

            try {
                // This runs after the calls above and replaces the form views they built. A saved
                // contentJson wins; otherwise the type's template is used. A parse failure or null
                // result is swallowed, which leaves the form layout empty.
                dynamicLayout.removeAllViews();
                if(Sys.isNull(target.getContentJson())){
                    models= JSON.parseArray(target.getCommandType().getContentJson(), UinDynamicFormItem.class);
                }else{
                    models= JSON.parseArray(target.getContentJson(), UinDynamicFormItem.class);
                }

                for (int i = 0; i < models.size(); i++) {
                    FormTextView formTextView = new FormTextView(getContext(), models.get(i));
                    dynamicLayout.addView(formTextView);
                }
            } catch (Exception e) {
            }



        //显示组织团队
        StringBuilder temStb = new StringBuilder();
        StringBuilder temSb = new StringBuilder();
        // Builds the visible team names (groupName when set, otherwise name) and a matching id
        // list in the tag. For ids 3 and 7 the tag becomes "3,7", which setHttpData reads back as
        // groupIds.
        for (int i = 0; i < target.getGroupList().size(); i++) {
            if(Sys.isNotNull(target.getGroupList().get(i).getGroupName())){
                temStb.append(target.getGroupList().get(i).getGroupName());
            }else{
                temStb.append(target.getGroupList().get(i).getName());
            }
            temSb.append(target.getGroupList().get(i).getId());
            if (i + 1 != target.getGroupList().size()) {
                temStb.append(",");
                temSb.append(",");
            }
        }
        createSheduleTmEt.setText(temStb.toString());
        createSheduleTmEt.setTag(temSb.toString());

        // The adapter now uses the target's own duty list. An empty duty list defaults to the
        // logged-in user. That user's mobile field gets the user name, because setHttpData joins
        // duty persons by mobile.
        zrrList.clear();
        zrrList = target.getDutyUserList();
        mSelectZrrList = new ArrayList<>(zrrList);
        if(mSelectZrrList.size()==0){
            UserModel userModel=new UserModel();
            userModel.setId(LoginInformation.getInstance().getUser().getId());
            userModel.setMobile(LoginInformation.getInstance().getUser().getUserName());
            userModel.setIcon(LoginInformation.getInstance().getUser().getIcon());
            userModel.setNickName(LoginInformation.getInstance().getUser().getNickName());
            userModel.setUserName(LoginInformation.getInstance().getUser().getUserName());
            mSelectZrrList.add(userModel);
            zrrList.addAll(mSelectZrrList);
        }
        zrrList.add(addUserBtn);
        mAdapter.setNewData(zrrList);


        // Report and notice lists follow the same pattern, without a default user.
        reportmemberlist.clear();
        reportmemberlist = target.getReportUserList();
        mSelectReportmemberlist = new ArrayList<>(reportmemberlist);
        reportmemberlist.add(addUserBtn);
        mReportAdapter.setNewData(reportmemberlist);
        csrList.clear();
        csrList = target.getNoticeUserList();
        mSelectCsrlist = new ArrayList<>(csrList);
        csrList.add(addUserBtn);
        mCsrAdapter.setNewData(csrList);
        //多级目标
        beans= target.getChildrenList();

        // Splits the comma-joined stored paths into imagelist and filelist and shows them in their
        // grids.
        if(Sys.isNotNull(target.getIcon())){
            List<String> listpp = Arrays.asList(target.getIcon().split(","));
            for (int i = 0; i < listpp.size(); i++) {
                imagelist.add(listpp.get(i));
            }
            setGridView(gridView, imagelist);
        }
        if(Sys.isNotNull(target.getFilePath())){
            List<String> listpp = Arrays.asList(target.getFilePath().split(","));
            for (int i = 0; i < listpp.size(); i++) {
                filelist.add(listpp.get(i));
            }
            setGridView(gridresView, filelist);
        }
        // Setting the switch fires its listener, so the report section's visibility and content
        // description follow the stored value: "1" turns the switch on, anything else turns it
        // off.
        if(target.getIsReport().equals("1")){
            createSheduleIsreport.setChecked(true);
        }else{
            createSheduleIsreport.setChecked(false);
        }
        // Types flagged for examination show the examiner grid, defaulting to the logged-in user
        // when it is empty. Other types hide the grid and leave mSelectShrList as it was, so
        // setHttpData still sends its contents.
        if(target.getCommandType().getIsExamine()==1){
            shrLayout.setVisibility(View.VISIBLE);
            shrList.clear();
            shrList = target.getExamineUserList();
            mSelectShrList = new ArrayList<>(shrList);
            if(mSelectShrList.size()==0){
                UserModel userModel=new UserModel();
                userModel.setId(LoginInformation.getInstance().getUser().getId());
                userModel.setMobile(LoginInformation.getInstance().getUser().getUserName());
                userModel.setIcon(LoginInformation.getInstance().getUser().getIcon());
                userModel.setNickName(LoginInformation.getInstance().getUser().getNickName());
                userModel.setUserName(LoginInformation.getInstance().getUser().getUserName());
                mSelectShrList.add(userModel);
                shrList.addAll(mSelectShrList);
            }
            shrList.add(addUserBtn);
            mShrAdapter.setNewData(shrList);
        }else{
            shrLayout.setVisibility(View.GONE);
        }

        // Reward types show the reward fields and hide the duty grid; other types do the reverse.
        // goHttp branches on the same flag.
        if(target.getCommandType().getIsReward()==1){
            rewardLayout.setVisibility(View.VISIBLE);
            zrrLayout.setVisibility(View.GONE);
        }else{
            rewardLayout.setVisibility(View.GONE);
            zrrLayout.setVisibility(View.VISIBLE);
        }

        // The first description fills the layout's built-in row. Each further description inflates
        // a new row and increments index, so the titles run 2, 3 and so on.
        List<TargetDescription> targetDescriptionList = target.getTargetDescriptionList();
        if (targetDescriptionList !=null && !targetDescriptionList.isEmpty()) {
            for (int i = 0; i < targetDescriptionList.size(); i++) {
                if (i == 0) {
                    editText.setText(targetDescriptionList.get(i).getDescription());
                } else {
                    View view1 = View.inflate(getContext(), R.layout.item_target, null);
                    EditText dt = (EditText) view1.findViewById(R.id.edit_text);
                    ImageView deletBtn = (ImageView) view1.findViewById(R.id.deletBtn);
                    dt.setText(targetDescriptionList.get(i).getDescription());
                    TextView titlt = (TextView) view1.findViewById(R.id.tv_title);
                    titlt.setText("目标" + (++index));
                    targetLayout.addView(view1);
                    deletBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            index--;
                            targetLayout.removeView(view1);
                        }
                    });
                }
            }
        }
    }

    /**
     * 编辑的时候调用
     */
    private void setObjectLayoutByEdit() {

        // Runs for goals that already have an id. The dynamic form, objects and reference values
        // come from the target's saved JSON. A null parse result hides that section and
        // substitutes an empty list, so setHttpData serialises an empty array rather than null.
        createScheduleTypeTv.setText(target.getCommandType().getTypeName());
        createScheduleTypeTv.setTag(target.getCommandType().getId());

        //动态表单
        try {
            dynamicLayout.removeAllViews();

                models= JSON.parseArray(target.getContentJson(), UinDynamicFormItem.class);

            if(models==null){
                dynamicShowLayout.setVisibility(View.GONE);
                models=new ArrayList<>();
            }else{
                dynamicShowLayout.setVisibility(View.VISIBLE);
            }

            for (int i = 0; i < models.size(); i++) {
                FormTextView formTextView = new FormTextView(getContext(), models.get(i));
                dynamicLayout.addView(formTextView);
            }
        } catch (Exception e) {
        }

        //动态选择对象
        try {
            objectModels= JSON.parseArray(target.getObjectJson(), UinMatterObjectItem.class);
            if(objectModels==null){
                objectLayout.setVisibility(View.GONE);
                objectModels=new ArrayList<>();
            }else{
                objectLayout.setVisibility(View.VISIBLE);
            }
            obejctItemAdapter.setNewData(objectModels);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            cankaoLayout.removeAllViews();
            // Reference values are shown read-only: each becomes a disabled text field titled with
            // its name and holding its result.
            canKaoObjs= JSON.parseArray(target.getMathJson(), UinCanKaoObj.class);
            if(canKaoObjs==null){
                cankaoShowLayout.setVisibility(View.GONE);
                canKaoObjs=new ArrayList<>();
            }else{
                cankaoShowLayout.setVisibility(View.VISIBLE);
            }


            if(canKaoObjs!=null&&canKaoObjs.size()>0){
                for (int i = 0; i < canKaoObjs.size(); i++) {
                    View canView= LayoutInflater.from(this).inflate(R.layout.form_text_layout,null);
                    TextView titleTv= (TextView) canView.findViewById(R.id.titleTv);
                    TextInputEditText contentEt= (TextInputEditText) canView.findViewById(R.id.contentEt);
                    titleTv.setText(canKaoObjs.get(i).getName());
                    contentEt.setEnabled(false);
                    contentEt.setText(canKaoObjs.get(i).getResult());
                    cankaoLayout.addView(canView);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Applies a command type's templates to the form: the label and id tag, the dynamic form
     * fields, the selectable objects and the read-only reference values. It is called for new
     * goals from setUiData and whenever a type is picked, and it clears the previous views first
     * each time.
     */
    private void setObjectLayout(UinCommandType item) {
        createScheduleTypeTv.setText(item.getTypeName());
        createScheduleTypeTv.setTag(item.getId());

        //动态表单
        try {
            dynamicLayout.removeAllViews();

                models= JSON.parseArray(item.getContentJson(), UinDynamicFormItem.class);



            if(models==null){
                dynamicShowLayout.setVisibility(View.GONE);
                models=new ArrayList<>();
            }else{
                dynamicShowLayout.setVisibility(View.VISIBLE);
            }

            for (int i = 0; i < models.size(); i++) {
                FormTextView formTextView = new FormTextView(getContext(), models.get(i));
                dynamicLayout.addView(formTextView);
            }
        } catch (Exception e) {
        }

        //动态选择对象
        try {

            objectModels= JSON.parseArray(item.getObjectJson(), UinMatterObjectItem.class);
            if(objectModels==null){
                objectLayout.setVisibility(View.GONE);
                objectModels=new ArrayList<>();
            }else{
                objectLayout.setVisibility(View.VISIBLE);
            }
            try {
                // An "objectEntity" extra pre-fills the result of every object whose id matches
                // the entity's flow object id. Without the extra, the null dereference throws and
                // is caught here, so the objects keep no results.
                UinObjectResult objectEntity= (UinObjectResult) getIntent().getSerializableExtra("objectEntity");
                for (int i = 0; i <objectModels.size() ; i++) {
                    if(objectModels.get(i).getObject().getId().equals(objectEntity.getUinFlowObject().getId())){
                        objectModels.get(i).setUinObjectResult(objectEntity);
                    }
                }
            }catch (Exception e){

            }
            obejctItemAdapter.setNewData(objectModels);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            cankaoLayout.removeAllViews();

                canKaoObjs= JSON.parseArray(item.getMathJson(), UinCanKaoObj.class);

            if(canKaoObjs==null){
                cankaoShowLayout.setVisibility(View.GONE);
                canKaoObjs=new ArrayList<>();
            }else{
                cankaoShowLayout.setVisibility(View.VISIBLE);
            }


            if(canKaoObjs!=null&&canKaoObjs.size()>0){
                for (int i = 0; i < canKaoObjs.size(); i++) {
                    View canView= LayoutInflater.from(this).inflate(R.layout.form_text_layout,null);
                    TextView titleTv= (TextView) canView.findViewById(R.id.titleTv);
                    TextInputEditText contentEt= (TextInputEditText) canView.findViewById(R.id.contentEt);
                    titleTv.setText(canKaoObjs.get(i).getName());
                    contentEt.setEnabled(false);
                    contentEt.setText(canKaoObjs.get(i).getResult());
                    cankaoLayout.addView(canView);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Creates the presenter and resets imagelist, filelist and mSelectGoals before initUi runs.
     * initUi needs mSelectGoals to exist and appends stored paths to the two lists.
     */
    @Override
    public void initPresenter() {
        presenter=new GoalCompletePresenterImpl();
        imagelist=new ArrayList<>();
        filelist=new ArrayList<>();
        mSelectGoals=new ArrayList<>();
        initUi();
    }

    @OnClick({R.id.rewardRangeTv,R.id.showSeniorLayout,R.id.lixingTv, R.id.create_schedule_timeEt, R.id.create_schedule_typeTv, R.id.create_schedule_fujianEt, R.id.create_schedule_picEt,R.id.create_shedule_tmEt,R.id.create_shedule_reportTypeTv,R.id.create_shedule_reportModelTv})
    public void onViewClick(View view){
        switch (view.getId()){
            case R.id.showSeniorLayout:
                //高级配置
                if(seniorLayout.getVisibility()==View.GONE){
                    MyUtil.setDrawbleRight(getContext(),R.drawable.iconfont_arrowtop,showSeniorTv);
                    seniorLayout.setVisibility(View.VISIBLE);
                }else if(seniorLayout.getVisibility()==View.VISIBLE){
                    MyUtil.setDrawbleRight(getContext(),R.drawable.iconfont_arrowdown,showSeniorTv);
                    seniorLayout.setVisibility(View.GONE);
                }
                break;
                case R.id.lixingTv:
                    // Builds an action sheet from R.array.lixing, with lixingTv passed as the view
                    // that receives the choice.
                    new ActionSheetDialog(getContext()).addActionItem(Arrays.asList(getResources().getStringArray(R.array.lixing)),lixingTv);
                break;
            case R.id.create_schedule_timeEt:
                // Range picker. Its reply arrives under request 1009 with result code 1600.
                startActivityForResult(new Intent(getContext(), ScheduleRangeActivity.class), 1009);
                break;
            case R.id.create_shedule_reportModelTv:
                // Picks any openable file through the system chooser under request 1112. The
                // upload goes to gridmodel and modelfilelist. If no app can handle the request, a
                // toast is shown instead.
                new ActionSheetDialog(getContext())
                        .builder()
                        .setTitle("请选择操作")
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(false)
                        .addSheetItem("选择文件", ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    Intent intent;

                                    @Override
                                    public void onClick(int which) {
                                        intent = new Intent(Intent.ACTION_GET_CONTENT);
                                        intent.setType("*/*");
                                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                                        try {
                                            startActivityForResult(Intent.createChooser(intent, "请选择一个要上传的文件"), 1112);
                                        } catch (ActivityNotFoundException e) {
                                            Toast.makeText(getContext(), "请安装文件管理器", Toast.LENGTH_SHORT)
                                                    .show();
                                        }

                                    }

                                }).show();

                break;
            case R.id.create_shedule_reportTypeTv:
                new ActionSheetDialog(getContext()).addActionItem(Arrays.asList(getResources().getStringArray(R.array.goal_reporttypes)),createSheduleReportTypeTv);
                break;
            case R.id.create_shedule_tmEt:
                // Passes the current team list to the picker. The reply comes back under request
                // 1013.
                Intent team = new Intent(getContext(), TeamActivity.class);
                team.putExtra("teamList",quanlist);
                startActivityForResult(team, 1013);
                break;
            case R.id.create_schedule_picEt:
                // Photos come back through takeSuccess, which uploads them into gridView and
                // imagelist.
                MyUtil.takePhotoMuti(getContext(), getTakePhoto());
                break;
            case R.id.create_schedule_fujianEt:
                new ActionSheetDialog(getContext())
                        .builder()
                        .setTitle("请选择操作")
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(false)
                        .addSheetItem("选择文件", ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    Intent intent;

                                    @Override
                                    public void onClick(int which) {
                                        intent = new Intent(Intent.ACTION_GET_CONTENT);
                                        intent.setType("*/*");
                                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                                        try {
                                            startActivityForResult(Intent.createChooser(intent, "请选择一个要上传的文件"), 1111);
                                        } catch (ActivityNotFoundException e) {
                                            Toast.makeText(getContext(), "请安装文件管理器", Toast.LENGTH_SHORT)
                                                    .show();
                                        }

                                    }

                                }).show();
                break;
            case R.id.create_schedule_typeTv:
                // Reuses the activity's own intent, so its extras travel along. setClass and the
                // added extras also change what getIntent() returns on later reads. The reply
                // arrives under request 1004.
                startActivityForResult(getIntent().setClass(getContext(), BaseTabActivity.class).putExtra("isSeleted", true).putExtra("type", 38).putExtra("list",mSelectGoals).putExtra("commandType",commandType), 1004);
                break;
            case R.id.rewardRangeTv:
                // openRandView picks the reward visibility for rewardRangeTv.
                openRandView(rewardRangeTv);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Object picker reply. The returned position is the row that was tapped in the object
        // list, so the result lands on that item; the position defaults to 0.
        if(requestCode==1000&&resultCode==1001){
            UinObjectResult objectEntity= (UinObjectResult) data.getSerializableExtra("entity");
            if(objectEntity!=null){
                int position=data.getIntExtra("position",0);
                objectModels.get(position).setUinObjectResult(objectEntity);
                obejctItemAdapter.notifyDataSetChanged();
            }

        }
        // The team reply is a JSON array string. The names are shown and the ids stored in the
        // tag, each list comma-joined.
        if (requestCode == 1013 && resultCode == 1001) {
            String list = data.getStringExtra("quanList");
            quanlist = new ArrayList<>(JSON.parseArray(list,QuanziEntity.class));
            StringBuilder sb = new StringBuilder();
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < quanlist.size(); i++) {
                sb.append(quanlist.get(i).getName());
                stringBuilder.append(quanlist.get(i).getId());
                if (i + 1 != quanlist.size()) {
                    sb.append(",");
                }
                if (i + 1 != quanlist.size()) {
                    stringBuilder.append(",");
                }
            }

            createSheduleTmEt.setText(sb.toString());
            createSheduleTmEt.setTag(stringBuilder.toString());
        }
        // The time reply is comma-separated and only its first part is shown: for "a,b" the field
        // shows "a".
        if (requestCode == 1009 && resultCode == 1600) {
            String time=data.getStringExtra("time");
            String[] ss=time.split(",");
            try {
                createScheduleTimeEt.setText(ss[0]);
            }catch (Exception e){
                e.printStackTrace();
            }

        }

        // Examiner reply. It replaces the selection, then rebuilds the grid list as the selection
        // plus the add cell.
        if (requestCode == 5 && resultCode == 2) {
            try {
                mSelectShrList = (ArrayList<UserModel>) data.getSerializableExtra("memberlist");
                if (mSelectShrList != null) {
                    shrList.clear();
                    shrList.addAll(mSelectShrList);
                    shrList.add(addUserBtn);
                    mShrAdapter.setNewData(shrList);
                }
            } catch (Exception e) {

            }

        }
        // Duty reply, rebuilt the same way.
        if (requestCode == 3 && resultCode == 2) {
            try {
                mSelectZrrList = (ArrayList<UserModel>) data.getSerializableExtra("memberlist");
                if (mSelectZrrList != null) {
                    zrrList.clear();
                    zrrList.addAll(mSelectZrrList);
                    zrrList.add(addUserBtn);

                    mAdapter.setNewData(zrrList);
                }
            } catch (Exception e) {

            }

        }
        if (requestCode == 4 && resultCode == 2) {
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

        if (requestCode == 2 && resultCode == 2) {
            try {
                mSelectReportmemberlist = (ArrayList<UserModel>) data.getSerializableExtra("memberlist");

                if (mSelectReportmemberlist != null) {
                    reportmemberlist.clear();
                    reportmemberlist.addAll(mSelectReportmemberlist);
                    reportmemberlist.add(addUserBtn);
                    mReportAdapter.setNewData(reportmemberlist);
                }
            } catch (Exception e) {

            }

        }

        // Attachment pick. The Uri is resolved to a path and uploaded by the presenter, which is
        // given gridresView and filelist to update.
        if (requestCode==1111 && data != null) {
            final Uri uri = data.getData();
            try {
                String path = MyFileEntity.getPath(getContext(), uri);
                presenter.uploadFile(path,this,gridresView,filelist);
            } catch (Exception e) {

            }
        }


        if (requestCode==1112 && data != null) {
            final Uri uri = data.getData();
            try {
                String path = MyFileEntity.getPath(getContext(), uri);
                presenter.uploadFile(path,this,gridmodel,modelfilelist);
            } catch (Exception e) {

            }
        }
        //选择的公司的结果
        if (requestCode == 10004 && resultCode == 1001) {
            mSelectCompanyList = (ArrayList<UinCompany>) data.getSerializableExtra("list");
            if (mSelectCompanyList != null) {
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < mSelectCompanyList.size(); i++) {
                    stringBuilder.append(mSelectCompanyList.get(i).getCompanyName());

                    if (i + 1 != mSelectCompanyList.size()) {
                        stringBuilder.append(",");
                    }
                }
                rewardRangeTv.setText(stringBuilder.toString());
                rewardRangeTv.setContentDescription("2");
            }
        }

        //选择的团队的结果
        if (requestCode == 10006&& resultCode == 1001) {
            mSeletedTeamList = (ArrayList<UinCompanyTeam>) data.getSerializableExtra("list");
            if (mSeletedTeamList != null) {
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < mSeletedTeamList.size(); i++) {
                    stringBuilder.append(mSeletedTeamList.get(i).getTeamName());

                    if (i + 1 != mSeletedTeamList.size()) {
                        stringBuilder.append(",");
                    }
                }
                rewardRangeTv.setText(stringBuilder.toString());
                rewardRangeTv.setContentDescription("8");
            }
        }

        // Type picker reply. The previous tag is captured first, so a change of type can be
        // detected after the tag is rewritten below.
        if (requestCode == 1004 && resultCode == 1001) {
            Object previousTypeTag = createScheduleTypeTv.getTag();
            mSelectGoals = (ArrayList<UinCommandType>) data.getSerializableExtra("list");
            StringBuilder stringBuilder = new StringBuilder();
            StringBuilder stringBuilder2 = new StringBuilder();
            for (int i = 0; i < mSelectGoals.size(); i++) {
                stringBuilder.append(mSelectGoals.get(i).getTypeName());
                stringBuilder2.append(mSelectGoals.get(i).getId());
                if (i + 1 != mSelectGoals.size()) {
                    stringBuilder.append(",");
                    stringBuilder2.append(",");
                }
            }
            // Only the first chosen type drives the form. Its cycle sets a default end time, its
            // templates rebuild the form, and its flow matters fill root.
            if(mSelectGoals.size()>0){
                try {
                    UinCommandType significance=mSelectGoals.get(0);
                    String endTimes="";
                    // Day, week, month and quarter cycles each take a value from DateUtil, with
                    // the quarter reusing the month's value. Half-year and year leave the end time
                    // empty. A null cycle throws and skips the rest of this block, including the
                    // form rebuild.
                    if( significance.getCircle().equals("日")){
                        endTimes= DateUtil.getToday1();
                    }else if( significance.getCircle().equals("周")){
                        endTimes= DateUtil.getLastOfWeek();
                    }else if( significance.getCircle().equals("月")){
                        endTimes= DateUtil.getMaxMonthDate();
                    }else if( significance.getCircle().equals("季度")){
                        endTimes= DateUtil.getMaxMonthDate();
                    }else if( significance.getCircle().equals("半年度")){

                    }else if( significance.getCircle().equals("年度")){

                    }
                    target.setEndTime(endTimes);
                    createScheduleTimeEt.setText(target.getEndTime());
                    // Rebuilds the notice grid from its current selection, giving csrList and
                    // mSelectCsrlist separate copies.
                    csrList = new ArrayList<>(mSelectCsrlist);
                    mSelectCsrlist = new ArrayList<>(csrList);
                    csrList.add(addUserBtn);
                    mCsrAdapter.setNewData(csrList);
                    target.setCommandType(mSelectGoals.get(0));
                    setObjectLayout(mSelectGoals.get(0));
                    // root lists the first type's flow matter names, one inflated row each.
                    root.removeAllViews();
                    for (UinFlowMatter matter:mSelectGoals.get(0).getFlowListMatter()) {
                        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.item_flow, null);
                        TextView name = (TextView) headerView.findViewById(R.id.name);
                        name.setText(matter.getMatterName());
                        root.addView(headerView);
                    }
                }catch (Exception e){

                }
                // The examiner defaults to the logged-in user when none is chosen yet. Unlike
                // setUiData, this keeps an existing selection.
                if(mSelectGoals.get(0).getIsExamine()==1){
                    shrLayout.setVisibility(View.VISIBLE);
                    shrList.clear();
                    if(mSelectShrList.size()==0){
                        UserModel userModel=new UserModel();
                        userModel.setId(LoginInformation.getInstance().getUser().getId());
                        userModel.setMobile(LoginInformation.getInstance().getUser().getUserName());
                        userModel.setIcon(LoginInformation.getInstance().getUser().getIcon());
                        userModel.setNickName(LoginInformation.getInstance().getUser().getNickName());
                        userModel.setUserName(LoginInformation.getInstance().getUser().getUserName());
                        mSelectShrList.add(userModel);
                    }
                    shrList.addAll(mSelectShrList);
                    shrList.add(addUserBtn);
                    mShrAdapter.setNewData(shrList);
                }else{
                    shrLayout.setVisibility(View.GONE);
                }

                if(mSelectGoals.get(0).getIsReward()==1){
                    rewardLayout.setVisibility(View.VISIBLE);
                    zrrLayout.setVisibility(View.GONE);
                }else{
                    rewardLayout.setVisibility(View.GONE);
                    zrrLayout.setVisibility(View.VISIBLE);
                }
                target.setCommandType(mSelectGoals.get(0));
            }
            // If the type ids differ from the previous tag, the duty persons are cleared and their
            // saved key is removed, because the duty picker is opened with the type's id. For
            // example, tag "12" and new ids "15" trigger the reset, while "12" again keeps the
            // list. A null previous tag skips the check.
            if(previousTypeTag!=null && !previousTypeTag.toString().equals(stringBuilder2.toString())){
                zrrList.clear();
                mSelectZrrList = new ArrayList<>(zrrList);
                zrrList.add(addUserBtn);
                mAdapter.setNewData(zrrList);
                SharedPreferences.Editor editor = MyApplication.getInstance().getSP().edit();
                editor.remove(Setting.getMyAppUserWithCompany() + "_goal_zrr");
                editor.commit();

                MyUtil.showToast("责任人的选取范围改变，请重新选择责任人");
            }
            createScheduleTypeTv.setText(stringBuilder.toString());
            // The tag is set to the StringBuilder itself. Readers call toString(), so it behaves
            // like the joined id string.
            createScheduleTypeTv.setTag(stringBuilder2);
        }
    }


    /**
     * Copies the form into target, sets the isEnd status passed in from the menu, and submits.
     * Reward types go through the prepay view, then the password view, and only then post. Other
     * types are handed to the presenter.
     */
    public void goHttp(String isend){
        setHttpData();
        target.setIsEnd(isend);
        if(target.getCommandType().getIsReward()==1){

            // The charged amount is the reward cost parsed by Sys.StrToDouble. The company id
            // comes from settings.
            ABViewUtil.showPrePayGoodsView(getContext(), Sys.StrToDouble(target.getRewardCost()),"创建悬赏目标："+target.getName(), Setting.getMyAppSpWithCompany(), new HttpCallBack() {
                @Override
                public void postPrePay(String result) {

                    ABViewUtil.showPreView(getContext(),new HttpCallBack(){
                        @Override
                        public void postPrePay(String pwd) {
                            // Sends the target's fields as form parameters together with the
                            // entered password. A parent id that Sys.isNull reports empty is sent
                            // as "0", and the goal id is sent both as id and as targetId.
                            PostRequest<LzyResponse<UinMeetingsEntity>> request = OkGo.<LzyResponse<UinMeetingsEntity>>post(MyURL.kBaseURL + "target/saveTarget.shtml")
                                    .params("id", target.getId())
                                    .params("createName", target.getCreateName())
                                    .params("parentId",Sys.isNull(target.getParentId())?"0":target.getParentId())
                                    .params("name", target.getName())
                                    .params("content", target.getContent())
                                    .params("targetType",target.getTargetType())
                                    .params("endTime",target.getEndTime())
                                    .params("charge",target.getCharge())
                                    .params("isEnd",target.getIsEnd())
                                    .params("reportType",target.getReportType())
                                    .params("groupIds",target.getGroupIds())
                                    .params("reportPersons",target.getReportPersons())
                                    .params("dutyPersons",target.getDutyPersons())
                                    .params("noticePersons",target.getNoticePersons())
                                    .params("examinePersons",target.getExaminePersons())
                                    .params("icon",target.getIcon())
                                    .params("isReport",target.getIsReport())
                                    .params("filePath",target.getFilePath())
                                    .params("contentJson",target.getContentJson())
                                    .params("mathJson",target.getMathJson())
                                    .params("objectJson",target.getObjectJson())
                                    .params("rewardNum",target.getRewardNum()+"")
                                    .params("rewardCost",target.getRewardCost())
                                    .params("rewardCompanyids",target.getRewardCompanyids())
                                    .params("rewardRange",target.getRewardRange()+"")
                                    .params("rewardTeamids",target.getRewardTeamids())
                                    .params("targetId",target.getId())
                                    .params("pwd", pwd)
                                    .params("companyId", Setting.getMyAppSpWithCompany());
                            request.execute(new DialogCallback<LzyResponse<UinMeetingsEntity>>(CreateScheduleGoalActivity.this) {


                                @Override
                                public void onSuccess(Response<LzyResponse<UinMeetingsEntity>> response) {
                                    // On success the server message is shown, the payment
                                    // confirmation screen opens with the charge, and this screen
                                    // finishes without going through the back-press draft save.
                                    MyUtil.showToast(response.body().resultInfo);
                                    Intent intent=new Intent(CreateScheduleGoalActivity.this,PayOkActivity.class);
                                    intent.putExtra("charge",Sys.StrToDouble(target.getRewardCost()));
                                    startActivity(intent);
                                    finish();
                                }
                            });
                        }

                        @Override
                        public void generateOrder() {
                        }
                    });

                }

                @Override
                public void generateOrder() {
                }
            });

        }else{
            // Rebuilds the descriptions from every row in targetLayout. The first empty row aborts
            // submission with a toast naming its title, before the presenter is called.
            List<TargetDescription> beans=new ArrayList<>();
            int childCount = targetLayout.getChildCount();
            SysUserModel user = LoginInformation.getInstance().getUser();
            for (int i = 0; i < childCount; i++) {
                View childAt = targetLayout.getChildAt(i);
                EditText dt = (EditText) childAt.findViewById(R.id.edit_text);
                TextView tvTitle=(TextView)childAt.findViewById(R.id.tv_title);
                String title=tvTitle.getText().toString();
                String trim = dt.getText().toString();
                if(TextUtils.isEmpty(trim)){
                    MyUtil.showToast(title+"内容不能为空");
                    return;
                }
                TargetDescription bean=new TargetDescription();
                bean.setDescription(trim);
                bean.setTargetId(target.getId());
                bean.setUserId(user.getId());
                beans.add(bean);
            }
            target.setTargetDescriptionList(beans);

            // The presenter receives the target and its id.
            presenter.createGoal(target,this,target.getId());
        }

    }

    /**
     * Copies the current view state into target, creating it if needed. Besides filling target,
     * each call writes the duty, notice, report and type selections to SharedPreferences, which
     * initUi restores for the next new goal.
     */
    private void setHttpData() {
        if(target==null){
            target=new UinTarget();
        }
        target.setParentId(parentId);
        target.setCreateName(LoginInformation.getInstance().getUser().getUserName());
        target.setName(Sys.checkEditText(createScheduleNameEt));
        target.setContent(Sys.checkEditText(createScheduleContentEt));
        // Type and group ids come from the view tags; a missing tag yields an empty string.
        target.setTargetType(createScheduleTypeTv.getTag()==null?"":createScheduleTypeTv.getTag().toString());
        target.setEndTime(createScheduleTimeEt.getText().toString());
        target.setReportType(createSheduleReportTypeTv.getText().toString());
        target.setIsReport(createSheduleIsreport.isChecked()?"1":"0");

        target.setGroupIds(createSheduleTmEt.getTag()==null?"":createSheduleTmEt.getTag().toString());
        //指定责任人
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < mSelectZrrList.size(); i++) {
            sb.append(mSelectZrrList.get(i).getMobile());
            if (i + 1 != mSelectZrrList.size()) {
                sb.append(",");
            }
        }
        target.setDutyPersons(sb.toString());
        target.setDutyUserList(mSelectZrrList);
        //指定报告人
        StringBuilder sb1 = new StringBuilder();
        for (int i = 0; i < mSelectReportmemberlist.size(); i++) {
            sb1.append(mSelectReportmemberlist.get(i).getMobile());
            if (i + 1 != mSelectReportmemberlist.size()) {
                sb1.append(",");
            }
        }
        target.setReportPersons(sb1.toString());
        target.setReportUserList(mSelectReportmemberlist);
        //指定审核人
        StringBuilder sb3 = new StringBuilder();
        for (int i = 0; i < mSelectShrList.size(); i++) {
            sb3.append(mSelectShrList.get(i).getMobile());
            if (i + 1 != mSelectShrList.size()) {
                sb3.append(",");
            }
        }
        target.setExaminePersons(sb3.toString());
        target.setExamineUserList(mSelectShrList);
        //指定通知人
        StringBuilder sb2 = new StringBuilder();
        for (int i = 0; i < mSelectCsrlist.size(); i++) {
            sb2.append(mSelectCsrlist.get(i).getMobile());
            if (i + 1 != mSelectCsrlist.size()) {
                sb2.append(",");
            }
        }
        target.setNoticePersons(sb2.toString());
        target.setNoticeUserList(mSelectCsrlist);

        //多级目标
        try {
            // beans holds whatever setUiData took from the target's children list, so child goals
            // pass through unchanged.
            target.setChildrenList(beans);
        }catch (Exception e){

        }
        //获取图片路径
        StringBuilder stb = new StringBuilder();
        for (int i = 0; i <imagelist.size() ; i++) {
            stb.append(imagelist.get(i));
            if(i+1!=imagelist.size()){
                stb.append(",");
            }
        }
        target.setIcon(stb.toString());

        //获取文件路径
        StringBuilder filepaht = new StringBuilder();
        for (int i = 0; i <filelist.size() ; i++) {
            filepaht.append(filelist.get(i));
            if(i+1!=filelist.size()){
                filepaht.append(",");
            }
        }
        target.setFilePath(filepaht.toString());

        //动态表单
        try {
            // Serialises the current form item list as the goal's form JSON.
            target.setContentJson(JSON.toJSONString(models));
        }catch (Exception e){
           e.getStackTrace();
        }

        //悬赏
        try {
            // Visibility code from the content description. A missing or non-numeric value becomes
            // 0.
            target.setRewardRange(((rewardRangeTv.getContentDescription() == null) ? 0 : Integer.valueOf(rewardRangeTv.getContentDescription().toString())));
        }catch (Exception e){
            target.setRewardRange(0);
        }
        //悬赏
        try {
            // A blank or non-numeric reward count becomes 0.
            target.setRewardNum(Integer.valueOf(rewardNumEt.getText().toString()));
        }catch (Exception e){
            target.setRewardNum(0);
        }

        //悬赏
        try {
            target.setRewardCost( rewardCostEt.getText().toString());
        }catch (Exception e){

        }
        //悬赏
        try {
            // Company and team ids for reward visibility, comma-joined. Both lists start empty,
            // which gives empty strings.
            StringBuilder stringBuilder2 = new StringBuilder();
            for (int i = 0; i < mSelectCompanyList.size(); i++) {
                stringBuilder2.append(mSelectCompanyList.get(i).getCompanyId());
                if (i + 1 != mSelectCompanyList.size()) {
                    stringBuilder2.append(",");
                }
            }
            target.setRewardCompanyids(stringBuilder2.toString());
        }catch (Exception e){

        }
        //悬赏
        try {
            StringBuilder stringBuilder3 = new StringBuilder();
            for (int i = 0; i <  mSeletedTeamList.size(); i++) {
                stringBuilder3.append( mSeletedTeamList.get(i).getId());
                if (i + 1 != mSeletedTeamList.size()) {
                    stringBuilder3.append(",");
                }
            }
            target.setRewardTeamids(stringBuilder3.toString());

            // Descriptions are collected here without goHttp's empty-row check. They are set only
            // when the first row has non-blank text; otherwise target keeps its previous list.
            List<TargetDescription> beans=new ArrayList<>();
            int childCount = targetLayout.getChildCount();
            SysUserModel user = LoginInformation.getInstance().getUser();
            for (int i = 0; i < childCount; i++) {
                View childAt = targetLayout.getChildAt(i);
                EditText dt = (EditText) childAt.findViewById(R.id.edit_text);
                TextView tvTitle=(TextView)childAt.findViewById(R.id.tv_title);
                String trim = dt.getText().toString();
                TargetDescription bean=new TargetDescription();
                bean.setDescription(trim);
                bean.setTargetId(target.getId());
                bean.setUserId(user.getId());

                beans.add(bean);
            }
            if(beans!=null&&!beans.isEmpty()&&!beans.get(0).getDescription().trim().equals("")){
                target.setTargetDescriptionList(beans);
            }
            // Remembered selections for the next new goal. The keys match those read in initUi.
            SharedPreferences.Editor editor = MyApplication.getInstance().getSP().edit();
            editor.putString(Setting.getMyAppUserWithCompany() + "_goal_zrr", JSON.toJSONString(mSelectZrrList));
            editor.putString(Setting.getMyAppUserWithCompany() + "_goal_zhr", JSON.toJSONString(mSelectCsrlist));
            editor.putString(Setting.getMyAppUserWithCompany() + "_goal_bgr", JSON.toJSONString(mSelectReportmemberlist));
            editor.putString(Setting.getMyAppUserWithCompany() + "_goal_type", JSON.toJSONString(mSelectGoals));
            editor.commit();
        }catch (Exception e){

        }

        //动态表单2
        target.setObjectJson(JSON.toJSONString(objectModels));
        target.setMathJson(JSON.toJSONString(canKaoObjs));

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.goal_menu, menu);
        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Save submits with Setting.GOLD_GOING and draft submits with Setting.GOLD_DRAFT as the
        // isEnd value.
        switch (item.getItemId()) {
            case R.id.action_save:
                goHttp(Setting.GOLD_GOING);
                return true;
            case R.id.action_draft:
                goHttp(Setting.GOLD_DRAFT);
                return true;
        }
        return false;
    }


    @Override
    public void takeCancel() {
        super.takeCancel();
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
    }

    /**
     * Chooses the reward visibility. When Setting.getMyAppSpWithCompany() is "0", only the
     * not-public and fully-public choices (codes 1 and 0) are offered. Otherwise the organisation
     * and team choices open a company or team picker, and onActivityResult sets codes 2 and 8 from
     * their replies.
     */
    private void openRandView(final TextView textView) {
        final String spWithCompany = Setting.getMyAppSpWithCompany();
        if ("0".equals(spWithCompany)) {
            final ActionSheetDialog dialog = new ActionSheetDialog(this);
            dialog.builder();
            dialog.setTitle("请选择");
            dialog.addSheetItem("不公开",
                    ActionSheetDialog.SheetItemColor.Blue,
                    new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            textView.setContentDescription("1");
                            textView.setText("不公开");
                        }
                    });
            dialog.addSheetItem("完全公开",
                    ActionSheetDialog.SheetItemColor.Blue,
                    new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            textView.setText("完全公开");
                            textView.setContentDescription("0");
                        }
                    }).show();
        } else {
            final ActionSheetDialog dialog = new ActionSheetDialog(this);
            dialog.builder();
            dialog.setTitle("请选择");
            dialog.addSheetItem("不公开",
                    ActionSheetDialog.SheetItemColor.Blue,
                    new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            textView.setContentDescription("1");
                            textView.setText("不公开");
                        }
                    });
            dialog.addSheetItem("完全公开",
                    ActionSheetDialog.SheetItemColor.Blue,
                    new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            textView.setText("完全公开");
                            textView.setContentDescription("0");
                        }
                    });
            dialog.addSheetItem("组织公开",
                    ActionSheetDialog.SheetItemColor.Blue,
                    new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            Intent i = new Intent(getContext(), MyCompanyListAcitivity.class);
                            i.putExtra("list",mSelectCompanyList);
                            i.putExtra("isSeleted", true);
                            startActivityForResult(i,10004);
                        }
                    });
            dialog.addSheetItem("团队公开",
                    ActionSheetDialog.SheetItemColor.Blue,
                    new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            Intent i = new Intent(getContext(), MyTeamAcitivity.class);
                            i.putExtra("list",mSeletedTeamList);
                            i.putExtra("isSeleted", true);
                            startActivityForResult(i,10006);
                        }
                    });
            dialog.show();
        }

    }

    @OnClick(R.id.vocieBtn)
    void onClickVoice() {
        // The first tap starts recognition (state 0 to 1) and the next tap stops it (1 to 2). A
        // negative start result leaves the state at 0. In states 2 and 3 a tap does nothing.
        if (mRecoState == 0) {
            if (VoiceRecognizer.shareInstance().start() < 0) {
                Toast.makeText(getContext(), "启动语音识别失败", Toast.LENGTH_SHORT).show();
                return;
            }
            mRecoState = 1;
        } else if (mRecoState == 1) {
            VoiceRecognizer.shareInstance().stop();
            mRecoState = 2;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-initialises the recognizer and offers the clipboard text on each resume. An empty
        // clipboard makes clipboard() throw, and the exception is ignored.
        initRecognizer();
        try{
            clipboard();
        }catch (Exception e){

        }
    }

    /**
     * Offers to turn the first text item on the clipboard into goal description rows, one per
     * line.
     */
    private void clipboard(){
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        String text = cm.getPrimaryClip().getItemAt(0).getText().toString();
        final String[] s = text.split("\\n");
        // Prompts only if the first line is non-blank or there are several lines: "\n\nx" still
        // prompts, while a single blank line does not.
        if(s!=null&&s.length>0&&(!s[0].trim().equals("")||s.length>1)){
            StyledDialog.buildIosAlert("复制内容到目标项吗？", text, new MyDialogListener() {
                @Override
                public void onFirst() {
                }

                @Override
                public void onSecond() {
                    // Confirming replaces all rows, including the layout's built-in one, with one
                    // numbered row per non-blank line, counting up from index 1.
                    targetLayout.removeAllViews();
                    index=1;
                    for (int i = 0; i <s.length ; i++) {
                        if(!s[i].trim().equals("")){
                            View view1 = View.inflate(getContext(), R.layout.item_target, null);
                            EditText dt = (EditText) view1.findViewById(R.id.edit_text);
                            ImageView deletBtn = (ImageView) view1.findViewById(R.id.deletBtn);
                            // Every period is removed from the line, so "1. Sell" becomes "1
                            // Sell".
                            dt.setText(s[i].replace(".","").replace("\n",""));
                            TextView titlt = (TextView) view1.findViewById(R.id.tv_title);
                            titlt.setText("目标" + (index++));
                            targetLayout.addView(view1);
                            deletBtn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    index--;
                                    targetLayout.removeView(view1);
                                }
                            });
                        }

                    }
                    // Clears the clipboard so the same text is not offered again on the next
                    // resume.
                    ClipData clipData = ClipData.newPlainText("text", "");
                    cm.setPrimaryClip(clipData);
                }
            })
                    .setBackground(R.drawable.material_card)
                    .setBtnText("取消","确定")
                    .setBtnColor(R.color.contentGray,R.color.holo_blue_light,R.color.contentGray)
                    .show();
        }
    }

    /**
     * Sets the listener and recognition options before init. A negative init result shows a toast.
     */
    private void initRecognizer() {
        VoiceRecognizer.shareInstance().setListener(mListener);
        VoiceRecognizer.shareInstance().setContRes(true);
        VoiceRecognizer.shareInstance().setContReco(true);
        VoiceRecognizer.shareInstance().setResultType(1);
        VoiceRecognizer.shareInstance().setSilentTime(500);
        if (VoiceRecognizer.shareInstance().init(this, "YOUR_WX_APP_ID") < 0) {
            Toast.makeText(getContext(), "初始化语音识别失败", Toast.LENGTH_SHORT).show();
            return;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handlers to this activity's views after the base
        // onCreate runs.
        ButterKnife.bind(this);
    }

    /**
     * Number in the title of the last description row. The built-in row is 1; added rows
     * pre-increment it, so the first added row is titled 2, and deleting a row decrements it.
     */
    int index=1;
    @OnClick(R.id.iv_add)
    public void onClick() {
        View view = View.inflate(getContext(), R.layout.item_target, null);
        EditText dt = (EditText) view.findViewById(R.id.edit_text);
        ImageView deletBtn = (ImageView) view.findViewById(R.id.deletBtn);
        TextView titlt = (TextView) view.findViewById(R.id.tv_title);
        titlt.setText("目标" + (++index));
        targetLayout.addView(view);
        deletBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                index--;
                targetLayout.removeView(view);
            }
        });
    }

    @Override
    public void takeSuccess(TResult result) {
        // Uploads the picked images; the presenter is given gridView and imagelist to update.
        super.takeSuccess(result);
        if (result.getImages() != null) {
            presenter.uploadFileMuti(result.getImages(),this,gridView,imagelist);
        }

    }


    /**
     * Receives recognizer callbacks and drives mRecoState and the button images.
     */
    class VRListener implements VoiceRecognizerListener {

        /**
         * Finished segments are appended to the content field. isAllEnd ends the session and
         * returns the state to 0.
         */
        public void onGetResult(VoiceRecognizerResult result) {
            if (result.isEnd && !result.text.isEmpty()) {
                createScheduleContentEt.setText(createScheduleContentEt.getText().toString()+result.text);
            }
            if (result.isAllEnd) {
                mRecoState = 0;
                updateBtn(mRecoState);
            }
        }

        /**
         * Maps the recording states to 1, 2, 3 and 0 and refreshes the button after each change.
         */
        public void onGetVoiceRecordState(VoiceRecordState state) {
            if (state == VoiceRecordState.Recording) {
                mRecoState = 1;
                updateBtn(mRecoState);
            }
            if (state == VoiceRecordState.Complete) {
                mRecoState = 2;
                updateBtn(mRecoState);
            }
            if (state == VoiceRecordState.Canceling) {
                mRecoState = 3;
                updateBtn(mRecoState);
            }
            if (state == VoiceRecordState.Canceled) {
                mRecoState = 0;

                updateBtn(mRecoState);
            }
        }

        public void onGetError(int errorCode) {
            // Shows the raw error code.
            Toast.makeText(getContext(), String.valueOf(errorCode), Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onVolumeChanged(int i) {
            int[] volumeBtnImgs = new int[] { R.drawable.recog001
                    , R.drawable.recog002
                    , R.drawable.recog003
                    , R.drawable.recog004
                    , R.drawable.recog005
                    , R.drawable.recog006
                    , R.drawable.recog007
                    , R.drawable.recog008
            };
            // Clamps the volume to the eight images: -1 shows the first image and 12 shows the
            // last. The image changes only while recording.
            int index = i;
            if (index < 0) index = 0;
            if (index >= volumeBtnImgs.length) index = volumeBtnImgs.length - 1;

            if (null != vocieBtn && mRecoState == 1)
                vocieBtn.setBackgroundResource(volumeBtnImgs[index]);
        }

        @Override
        public void onGetVoicePackage(byte[] bytes, String s) {

        }
    }

    /**
     * State 0 stops the wait animation and restores the start image. State 2 disables the button
     * and starts the wait animation. State 3 disables it with a grey image. State 1 is drawn by
     * onVolumeChanged.
     */
    private void updateBtn(int recoState) {
        if (0 == recoState) {
            cancelTask();
            vocieBtn.setEnabled(true);
            vocieBtn.setBackgroundResource(R.drawable.recogstart);
        }

        if (2 == recoState) {
            vocieBtn.setEnabled(false);
            startTask();
        }
        if (3 == recoState) {
            vocieBtn.setEnabled(false);
            vocieBtn.setBackgroundResource(R.drawable.recoggray);
        }
    }

    /**
     * After 200 ms and then every 100 ms, sends frame numbers 0 to 7 in a loop; the run with
     * btnIndex 10 sends 10 % 8 = 2. The task runs on the timer thread, so it changes the button
     * through mHandler.
     */
    private void startTask() {
        mFrameTimer = new Timer(false);
        mFrameTask = new TimerTask() {
            int btnIndex = 0;

            @Override
            public void run() {
                int mRecNum = 8;
                int mCurRecImgIndex = btnIndex % mRecNum;
                btnIndex++;

                Message msg = new Message();
                msg.what = mCurRecImgIndex;
                mHandler.sendMessage(msg);
            }
        };
        mFrameTimer.schedule(mFrameTask, 200, 100);
    }

    /**
     * Created while the activity is constructed, so it handles messages on the main thread's
     * looper, where view changes are allowed. Out-of-range frame numbers fall back to the last
     * image.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        int mRecNum = 8;
        int[] mRec = {
                R.drawable.recowait001,
                R.drawable.recowait002,
                R.drawable.recowait003,
                R.drawable.recowait004,
                R.drawable.recowait005,
                R.drawable.recowait006,
                R.drawable.recowait007,
                R.drawable.recogstart
        };

        public boolean handleMessage(Message msg) {
            int index = msg.what < 0 || msg.what >= mRecNum ? 7 : msg.what;

            vocieBtn.setBackgroundResource(mRec[index]);

            return false;
        }
    });

    /**
     * The null checks let this run before startTask has ever been called. A cancelled Timer cannot
     * be reused, which is why startTask creates a new one each time.
     */
    private void cancelTask() {
        if (null != mFrameTask)
            mFrameTask.cancel();
        if (null != mFrameTimer)
            mFrameTimer.cancel();
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Releases the recognizer, stops the timer and drops pending frame messages, so none reach
        // the button after destroy.
        super.onDestroy();
        VoiceRecognizer.shareInstance().destroy();
        cancelTask();
        mHandler.removeCallbacksAndMessages(null);
    }
    /**
     * Creates the object adapter on an empty list; setObjectLayout and setObjectLayoutByEdit later
     * swap in parsed data through setNewData. Tapping an object's title opens the object list with
     * the row's position, and the reply comes back under request 1000.
     */
    private void setObjecLayout(){
        objectModels=new ArrayList<>();
        FullLinearLayout layoutManager = new FullLinearLayout(getContext(), OrientationHelper.VERTICAL);
        obejctItemAdapter=new CreateScheduleObjectItemAdapter(objectModels);
        objectRvlayout.setLayoutManager(layoutManager);
        objectRvlayout.setAdapter(obejctItemAdapter);
        objectRvlayout.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.titleEt:
                        startActivityForResult(getIntent().setClass(getContext(), ObjectListActivity.class).putExtra("isSeleted", true).putExtra("position",position).putExtra("type",1).putExtra("id",obejctItemAdapter.getItem(position).getObject().getId()+"").putExtra("isSystem",0), 1000);
                        break;

                }

            }
        });
    }
}

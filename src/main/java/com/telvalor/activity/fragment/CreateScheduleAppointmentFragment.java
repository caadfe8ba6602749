/*
 * Builds and submits the form that creates a schedule appointment. Setup allocates the selection
 * lists, wires switch listeners that show or hide dependent sections, and asks the server which
 * optional features are on for the current user or company, hiding the rows for features that are
 * off. Pickers and child activities write their results back into the views: a visible label as
 * the text, a comma-joined id string as the view tag, and a short code as the content description.
 * goHttp checks the required fields, turns those stored values into request parameters and, on
 * success, broadcasts a schedule refresh and finishes the host activity.
 */
package com.telvalor.activity.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.RequestParams;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.telvalor.activity.company.MyCompanyListAcitivity;
import com.telvalor.activity.company.MyTeamAcitivity;
import com.telvalor.activity.contact.CreateUInfoActivity;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.base.BaseUinFragment;
import com.telvalor.base.Setting;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.UinCompanyTeam;
import com.telvalor.bean.UinServer;
import com.telvalor.bean.UserModel;
import com.telvalor.presenter.JsonCallback;
import com.telvalor.widget.ActionSheetDialog;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.BroadCastContact;
import com.yc.everydaymeeting.http.MyHttpService;
import com.yc.everydaymeeting.http.MyJsonHttpResponseHandler;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.QuanziEntity;
import com.yc.everydaymeeting.model.ScheduleAppointmentOption;
import com.yc.everydaymeeting.model.UinCompany;
import com.yc.everydaymeeting.schedule.ScheduleAppointmentGridActivity;
import com.yc.everydaymeeting.utils.ABViewUtil;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * 创建日程预约界面
 *
 */
public class CreateScheduleAppointmentFragment extends BaseUinFragment implements View.OnClickListener {


    @BindView(R.id.create_schedule_nameTv)
    EditText create_schedule_nameTv;//日程名称
    @BindView(R.id.create_schedule_typeTv)
    TextView create_schedule_typeTv;//类型
    @BindView(R.id.create_schedule_labelTv)
    TextView create_schedule_labelTv;//标签
    @BindView(R.id.create_schedule_dateEt)
    TextView create_schedule_dateEt;//日期
    /**
     * The audience view carries three values: its text is the label the user sees, its content
     * description is the audience code sent as isPublic, and its tag holds the comma-joined ids of
     * the picked groups.
     */
    @BindView(R.id.create_schedule_forTv)
    TextView create_schedule_forTv;//面向对象
    @BindView(R.id.create_schedule_timeEt)
    TextView create_schedule_timeTv;//时间
    @BindView(R.id.create_schedule_peopleNumEt)
    EditText create_schedule_peopleNumEt;//限定人数
    @BindView(R.id.create_schedule_costLayout)
    LinearLayout create_schedule_costLayout;//收费布局

    /**
     * Its content description is set to "1" or "0" by the listener in setOnClickListener and is
     * sent as isTxLive by goHttp.
     */
    @BindView(R.id.umeeting_liveTv)
    SwitchCompat umeetingLiveTv;//是否互动直播

    @BindView(R.id.showSeniorLayout)
    RelativeLayout showSeniorLayout;//高级
    @BindView(R.id.showSeniorTv)
    TextView showSeniorTv;//高级
    @BindView(R.id.senior_layout)
    LinearLayout seniorLayout;//高级
    @BindView(R.id.layout_addrress)
    LinearLayout layoutAddrress;//地址
    @BindView(R.id.create_schedule_isConfirmTb)
    SwitchCompat create_schedule_isConfirmTb;//是否需要确认

    @BindView(R.id.umeeting_online)
    RelativeLayout umeetingOnline;
    @BindView(R.id.umeeting_live)
    RelativeLayout umeetingLive;//互动直播

    @BindView(R.id.create_schedule_isFenduanTb)
    SwitchCompat create_schedule_isFenduanTb;//是否分段认证
    @BindView(R.id.create_shedule_fenduanlayout)
    LinearLayout create_shedule_fenduanlayout;//分段认证布局
    @BindView(R.id.create_schedule_fenduanTv)
    TextView create_schedule_fenduanTv;//分段认证
    @BindView(R.id.create_schedule_fenduan2Tv)
    TextView create_schedule_fenduan2Tv;//分段认证2

    @BindView(R.id.create_schedule_isCostTb)
    SwitchCompat create_schedule_isCostTb;//是否收费
    @BindView(R.id.create_schedule_costEt)
    EditText create_schedule_costEt;//输入价格
    /**
     * Like the live switch, its content description stores "1" or "0" on each toggle, and goHttp
     * sends it as isOnline.
     */
    @BindView(R.id.create_schedule_isOnlineTb)
    SwitchCompat create_schedule_isOnlineTb;//是否在线
    @BindView(R.id.create_schedule_addressTv)
    TextView create_schedule_addressTv;//输入地址
    @BindView(R.id.create_schedule_detailEt)
    EditText create_schedule_detailEt;//输入详情
    @BindView(R.id.commitBtn)
    Button commitBtn;
    @BindView(R.id.create_schedule_lixingTv)
    TextView create_schedule_lixingTv;//例行
    @BindView(R.id.create_schedule_timeLayout)
    LinearLayout create_schedule_timeLayout;//时间布局
    /**
     * Time-slot options returned by the grid picker (request 1002). They are passed back to the
     * grid on the next open and serialized with fastjson as orderDetail at submit; an empty list
     * is sent as "[]".
     */
    private ArrayList<ScheduleAppointmentOption> worklist;

    private ArrayList<QuanziEntity> quanlist;

    /**
     * Teams picked in MyTeamAcitivity (request 10005). The list is passed back as the current
     * selection and rebuilt into teamIds when the audience code is "8".
     */
    private ArrayList<UinCompanyTeam> mSeletedTeamList;
    Unbinder unbinder;
    Unbinder unbinder1;
    private ABViewUtil abViewUtil;
    /**
     * Members returned for request SHOW_REPORTMEN_CONTENT. Their mobiles go into the view tag, but
     * their ids are what goHttp sends as partUserIds for code "5".
     */
    private ArrayList<UserModel> forMemberList;
    /**
     * Organizations picked in MyCompanyListAcitivity (request 10004), sent back as the current
     * selection and rebuilt into companyIds for audience code "2".
     */
    private ArrayList<UinCompany> mSelectList;
    /**
     * Both start as empty strings, so the first launch of the time grid receives "" for each
     * rather than null.
     */
    private String startTime="";
    private String endTime="";
    /**
     * destType and destId are filled in getDatas and identify whose feature switches are queried.
     */
    private String destType;
    private String destId;

    /**
     * Request code used when reading the member-list result; the matching result code is also 2.
     */
    private static final int SHOW_REPORTMEN_CONTENT = 2;




    public static CreateScheduleAppointmentFragment newInstance() {
        return new CreateScheduleAppointmentFragment();
    }


    /**
     * The lists are created first, so result handlers and goHttp never start from a null list. The
     * listeners and the feature query touch bound view fields, so this must run after ButterKnife
     * has bound the views.
     */
    @Override
    public void initView() {
        initView1();
        setOnClickListener();
        abViewUtil = new ABViewUtil(getActivity());
        getDatas();
    }


    /**
     * 获取是否开启互动直播
     */
    private void getDatas() {
        // A value of "0" means no company is active, so the query is made for the logged-in user
        // by id; any other value is used directly as the company id.
        String appsp = Setting.getMyAppSpWithCompany();
        if ("0".equals(appsp)){
            destType = "USER";
            destId = LoginInformation.getInstance().getUser().getId();
        }else{
            destType = "COMPANY";
            destId = appsp;
        }
        // Cancels any request still pending under this fragment's tag, so a repeated call cannot
        // let an older response change visibility after a newer one.
        OkGo.<LzyResponse<UinServer>>cancelTag(OkGo.getInstance().getOkHttpClient(),this);
        OkGo.<LzyResponse<UinServer>> post(MyURL.kBaseURL + "uinServer/getIsOpenServer.do").params("destType",destType).params("destId",destId).tag(this).execute(new JsonCallback<LzyResponse<UinServer>>() {
            @Override
            public void onSuccess(Response<LzyResponse<UinServer>> response) {
                // Rows are only hidden here, never shown, so a feature reported as off stays
                // hidden for the life of this view.
                boolean openLive = response.body().openLive;
                boolean openCloudTeam = response.body().openCloudTeam;
                if (!openLive){
                    umeetingLive.setVisibility(View.GONE);
                }
                if (!openCloudTeam){
                    umeetingOnline.setVisibility(View.GONE);
                }
            }
        });
    }

    private void initView1() {
        worklist = new ArrayList<>();
        forMemberList = new ArrayList<>();
        mSelectList = new ArrayList<>();
        quanlist = new ArrayList<>();
        mSeletedTeamList = new ArrayList<>();
    }


    private void setOnClickListener() {
        //设置分段认证开关
        create_schedule_isFenduanTb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Only the visibility of the segment-count section changes; the counts picked earlier
            // stay in their text views.
            if (isChecked) {
                create_shedule_fenduanlayout.setVisibility(View.VISIBLE);
            } else {
                create_shedule_fenduanlayout.setVisibility(View.GONE);
            }
        });
        //设置是否收费开关
        create_schedule_isCostTb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                create_schedule_costLayout.setVisibility(View.VISIBLE);
                // The "1"/"0" mirror is written on each change, but goHttp reads isCharge from
                // isChecked(), so the price row's visibility and the charge flag both follow the
                // switch position.
                create_schedule_isCostTb.setContentDescription("1");
            } else {
                create_schedule_costLayout.setVisibility(View.GONE);
                create_schedule_isCostTb.setContentDescription("0");
            }
        });
        //设置进行互斥的开关
        AtomicBoolean onlineChecked = new AtomicBoolean(false);
        // The online and live switches share the address row. AtomicBoolean is used as a mutable
        // holder that the lambdas can capture, since captured locals must be effectively final.
        // Each flag records whether its switch is on, and the row is shown again only when both
        // are off.
        AtomicBoolean liveChecked = new AtomicBoolean(false);
        //设置是否在线开关
        create_schedule_isOnlineTb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                onlineChecked.set(true);
                create_schedule_isOnlineTb.setContentDescription("1");
                layoutAddrress.setVisibility(View.GONE);
            } else {
                onlineChecked.set(false);
                create_schedule_isOnlineTb.setContentDescription("0");
                // For example: turn online on, then live on, and the row is hidden. Turn online
                // off: liveChecked is still true, so the row stays hidden. Turn live off:
                // onlineChecked is false, so the row reappears.
                if (!liveChecked.get()) {
                    layoutAddrress.setVisibility(View.VISIBLE);
                }
            }
        });

        umeetingLiveTv.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                liveChecked.set(true);
                umeetingLiveTv.setContentDescription("1");
                layoutAddrress.setVisibility(View.GONE);
            } else {
                liveChecked.set(false);
                umeetingLiveTv.setContentDescription("0");
                if (!onlineChecked.get()) {
                    layoutAddrress.setVisibility(View.VISIBLE);
                }
            }
        });


    }




    /**
     * Single dispatcher for every clickable field in the form. Each case either opens an in-place
     * picker that writes straight into the clicked view, or starts a child activity whose result
     * is handled in onActivityResult.
     */
    @Override
    @OnClick({R.id.create_schedule_fenduanTv, R.id.create_schedule_lixingTv, R.id.create_schedule_addressTv, R.id.create_schedule_typeTv, R.id.create_schedule_labelTv, R.id.create_schedule_fenduan2Tv, R.id.create_schedule_dateEt, R.id.create_schedule_timeEt,
            R.id.create_schedule_timeLayout, R.id.create_schedule_nameTv, R.id.create_schedule_forTv, R.id.showSeniorLayout, R.id.create_schedule_detailEt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.create_schedule_addressTv:
                abViewUtil.showQuyuPop(getActivity(), create_schedule_addressTv);
                break;
            case R.id.create_schedule_dateEt:
                ABViewUtil.showDayDialog(create_schedule_dateEt, getActivity());
                break;
            case R.id.create_schedule_forTv:
                // The first two choices settle the audience at once. The last two start pickers,
                // and the audience view is updated only when the picker returns result 1001.
                ActionSheetDialog dialog = new ActionSheetDialog(getActivity());
                dialog.builder();
                dialog.setTitle("请选择");
                dialog.addSheetItem("不公开", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        create_schedule_forTv.setText("不公开");
                        // Audience codes written here and by onActivityResult: "1" private, "0"
                        // fully public, "2" organizations, "8" teams, "5" members, "3" circles.
                        // goHttp sends the code as isPublic and picks the id list to send from it.
                        create_schedule_forTv.setContentDescription("1");
                        create_schedule_timeLayout.setVisibility(View.VISIBLE);
                    }
                }).addSheetItem("完全公开", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        create_schedule_forTv.setText("完全公开");
                        create_schedule_forTv.setContentDescription("0");
                        create_schedule_timeLayout.setVisibility(View.VISIBLE);
                    }
                }).addSheetItem("组织公开", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        // Picking organization visibility hides the interactive-live row before
                        // the picker opens. Nothing in this class makes that row visible again.
                        umeetingLive.setVisibility(View.GONE);
                        Intent intent = new Intent(getActivity(), MyCompanyListAcitivity.class);
                        intent.putExtra("list", mSelectList);
                        intent.putExtra("isSeleted",true);
                        // The current selection is passed in with isSeleted=true so the picker can
                        // start from it. Request code 10004 routes the result to the organization
                        // branch of onActivityResult.
                        startActivityForResult(intent, 10004);

                    }
                }).addSheetItem("团队公开", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        Intent intent = new Intent(getActivity(), MyTeamAcitivity.class);
                        intent.putExtra("list", mSeletedTeamList);
                        intent.putExtra("isSeleted",true);
                        startActivityForResult(intent, 10005);
                    }
                }).show();
                break;
            case R.id.showSeniorLayout:
                // The section is toggled between VISIBLE and GONE, and the arrow icon is switched
                // to match. Any other visibility state leaves both unchanged.
                if (seniorLayout.getVisibility() == View.GONE) {
                    MyUtil.setDrawbleRight(getActivity(), R.drawable.iconfont_arrowtop, showSeniorTv);
                    seniorLayout.setVisibility(View.VISIBLE);
                } else if (seniorLayout.getVisibility() == View.VISIBLE) {
                    MyUtil.setDrawbleRight(getActivity(), R.drawable.iconfont_arrowdown, showSeniorTv);
                    seniorLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.create_schedule_labelTv:
                // A label needs a type. The type view's content description must be non-null and
                // pass Sys.isNotNull, or the user sees a toast and nothing opens.
                if (create_schedule_typeTv.getContentDescription() == null || !Sys.isNotNull(create_schedule_typeTv.getContentDescription().toString())){
                    MyUtil.showToast("请选择类型");
                    return;
                }
                Intent intent2 = new Intent(getActivity(), CreateUInfoActivity.class);
                intent2.putExtra("type", R.string.umeeting_Label);
                // The type's tag is passed as content and its code as code, with null replaced by
                // an empty string. The label screen's answer comes back under request 1006.
                intent2.putExtra("content",create_schedule_typeTv.getTag() == null?"":Sys.isCheckNull(create_schedule_typeTv.getTag().toString()));
                intent2.putExtra("code",create_schedule_typeTv.getContentDescription() == null?"":create_schedule_typeTv.getContentDescription().toString());
                startActivityForResult(intent2, 1006);
                break;
            case R.id.create_schedule_typeTv:
                ABViewUtil.getMeetingType((BaseAppCompatActivity) getActivity(),create_schedule_typeTv,1);
                break;
            case R.id.create_schedule_timeEt://点击时间
                // The previous slots and time range go to the grid so a second visit starts from
                // the earlier choice. The result comes back under request 1002.
                Intent intent = new Intent(getActivity(), ScheduleAppointmentGridActivity.class);
                intent.putExtra("worklist", worklist);
                intent.putExtra("startTime",startTime);
                intent.putExtra("endTime",endTime);
                startActivityForResult(intent, 1002);
                break;
            case R.id.create_schedule_fenduanTv://分段认证
                ActionSheetDialog dialog1 = new ActionSheetDialog(getActivity());
                // Shows the choices 1 to 9 and writes the picked value into the clicked view. The
                // second picker does the same with the choices 10 and 15.
                dialog1.addActionItem(Arrays.asList("1","2","3","4","5","6","7","8","9"),create_schedule_fenduanTv);
                break;
            case R.id.create_schedule_fenduan2Tv://分段认证
                ActionSheetDialog dialog2 = new ActionSheetDialog(getActivity());
                dialog2.addActionItem(Arrays.asList("10","15"),create_schedule_fenduan2Tv);
                break;
            // The routine picker cannot be dismissed by cancel or an outside touch, so the user
            // must pick one. Each item writes its Chinese label as text, and goHttp sends that
            // text as routine.
            case R.id.create_schedule_lixingTv://例行
                new ActionSheetDialog(getContext()).builder().setTitle("请选择").setCancelable(false).setCanceledOnTouchOutside(false).addSheetItem("日例行", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                create_schedule_lixingTv.setText("日例行");
                            }
                        }).addSheetItem("周例行", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                create_schedule_lixingTv.setText("周例行");
                            }
                        }).addSheetItem("双周例行", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                create_schedule_lixingTv.setText("双周例行");
                            }
                        }).addSheetItem("月度例行", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                create_schedule_lixingTv.setText("月度例行");
                            }
                        }).addSheetItem("季度例行", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                create_schedule_lixingTv.setText("季度例行");
                            }
                        }).addSheetItem("半年例行", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                create_schedule_lixingTv.setText("半年例行");
                            }
                        }).addSheetItem("年例行", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                create_schedule_lixingTv.setText("年例行");
                            }
                        }).show();
                break;
        }
    }

    /**
     * Each branch matches a request code together with its expected result code; any other pair is
     * ignored. The audience branches rewrite the same view's text, tag and code, so the picker
     * that returned last decides the audience.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Team result. If the list is null, the view keeps its earlier value.
        if (requestCode == 10005 && resultCode == 1001){
            mSeletedTeamList = (ArrayList<UinCompanyTeam>) intent.getSerializableExtra("list");
            if (mSeletedTeamList != null){
                StringBuilder sb = new StringBuilder();
                StringBuilder tag = new StringBuilder();
                // Names and ids are joined with commas, with none after the last item. For
                // example, teams A (id 7) and B (id 9) give the text "A,B" and the tag "7,9". An
                // empty list gives empty strings.
                for (int i = 0; i < mSeletedTeamList.size(); i++) {
                    sb.append(mSeletedTeamList.get(i).getTeamName());
                    tag.append(mSeletedTeamList.get(i).getId());
                    if (i + 1 != mSeletedTeamList.size()) {
                        sb.append(",");
                        tag.append(",");
                    }
                }
                create_schedule_forTv.setText(sb.toString());
                create_schedule_forTv.setTag(tag.toString());
                create_schedule_forTv.setContentDescription("8");
                create_schedule_timeLayout.setVisibility(View.VISIBLE);
            }
        }
        // Organization result, handled like the team branch but with company names and companyIds,
        // and with code "2".
        if (requestCode == 10004 && resultCode == 1001){
            mSelectList = (ArrayList<UinCompany>) intent.getSerializableExtra("list");
            if (mSelectList != null){
                StringBuilder sb = new StringBuilder();
                StringBuilder tag = new StringBuilder();
                for (int i = 0; i < mSelectList.size(); i++) {
                    sb.append(mSelectList.get(i).getCompanyName());
                    tag.append(mSelectList.get(i).getCompanyId());
                    if (i + 1 != mSelectList.size()) {
                        sb.append(",");
                        tag.append(",");
                    }
                }
                create_schedule_forTv.setText(sb.toString());
                create_schedule_forTv.setTag(tag.toString());
                create_schedule_forTv.setContentDescription("2");
                create_schedule_timeLayout.setVisibility(View.VISIBLE);
            }
        }
        // Member result. Unlike the other audience branches, the list is not null-checked and the
        // time row is not made visible.
        if (requestCode == SHOW_REPORTMEN_CONTENT && resultCode == 2) {
            forMemberList = (ArrayList<UserModel>) intent
                    .getSerializableExtra("memberlist");
            StringBuilder sb = new StringBuilder();
            StringBuilder tag = new StringBuilder();
            // Nicknames form the text and mobiles form the tag, each comma-separated.
            for (int i = 0; i < forMemberList.size(); i++) {
                sb.append(forMemberList.get(i).getNickName());
                if (i + 1 != forMemberList.size()) {
                    sb.append(",");
                }
                tag.append(forMemberList.get(i).getMobile());
                if (i + 1 != forMemberList.size()) {
                    tag.append(",");
                }
            }
            create_schedule_forTv.setContentDescription("5");
            create_schedule_forTv.setText(sb.toString());
            create_schedule_forTv.setTag(tag.toString());
        }
        // The label text comes back as content; Sys.isCheckNull is applied to it before it is
        // shown.
        if (requestCode == 1006 && resultCode == 1006) {//标签返回
            create_schedule_labelTv.setText(Sys.isCheckNull(intent.getStringExtra("content")));
        }
        // The grid returns the full slot list plus the chosen start and end. The time view shows
        // them joined by a dash, for example "09:00" and "10:00" become "09:00-10:00".
        if ((requestCode == 1002) && (resultCode == 10001) && (intent != null)) {//时间选择返回
            worklist = (ArrayList<ScheduleAppointmentOption>)intent.getSerializableExtra("worklist");//提交的数据集合
            startTime = intent.getStringExtra("startTime");
            endTime = intent.getStringExtra("endTime");
            create_schedule_timeTv.setText(startTime+"-"+endTime);
        }
        // Circle result, coded "3". Here the tag's comma-joined ids are what goHttp sends as
        // groupIds.
        if (requestCode == 1001 && resultCode == 1001) {
            if (intent != null) {
                try {
                    quanlist = (ArrayList<QuanziEntity>) intent
                            .getSerializableExtra("quanList");
                    StringBuilder sb = new StringBuilder();
                    StringBuilder tag = new StringBuilder();
                    for (int i = 0; i < quanlist.size(); i++) {
                        sb.append(quanlist.get(i).getGroupName());
                        tag.append(quanlist.get(i).getId());
                        if (i + 1 != quanlist.size()) {
                            sb.append(",");
                            tag.append(",");
                        }
                    }
                    create_schedule_forTv.setText(sb.toString());
                    create_schedule_forTv.setTag(tag.toString());
                    create_schedule_forTv.setContentDescription("3");
                    create_schedule_timeLayout.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * 提交数据
     */
    public void goHttp() {
        // Checks run in a fixed order: name, date, then audience. Each stops at the first missing
        // field with a toast, and the progress dialog is shown only after all of them pass.
        if (Sys.isNull(Sys.checkEditText(create_schedule_nameTv))) {
            MyUtil.showToast("请输入预约名称");
            return;
        }
        if (Sys.isNull(create_schedule_dateEt.getText().toString())) {
            MyUtil.showToast("请选择日期");
            return;
        }

        if (Sys.isNull(create_schedule_forTv.getText().toString())){
            MyUtil.showToast("请选择面向对象");
            return;
        }

        // The time is required only when the audience text contains this exact comma-joined
        // substring.
        if ( create_schedule_forTv.getText().toString().contains("对外公开,组织公开") && Sys.isNull(create_schedule_timeTv.getText().toString())){
            MyUtil.showToast("请选择时间");
            return ;
        }
        showProgress("正在加载服务器...");
        RequestParams params = new RequestParams();

        params.put("userName",LoginInformation.getInstance().getUser().getUserName());//用户名称
        params.put("orderName",Sys.checkEditText(create_schedule_nameTv));//预约名称
        params.put("orderType",create_schedule_typeTv.getText().toString());//类型
        params.put("orderLabel", create_schedule_labelTv.getText().toString());//标签
        // These two values come from content descriptions that the switch listeners write as "0"
        // or "1".
        params.put("isOnline", create_schedule_isOnlineTb.getContentDescription().toString());//是否线上 0:否  1:是
        params.put("isPublic", create_schedule_forTv.getContentDescription().toString());//公开方式
        params.put("isTxLive" , umeetingLiveTv.getContentDescription().toString());//是否开启互动直播 0:否 1:是

        // Only one id list is added, chosen by the audience code. Codes "0" and "1" add none.
        if ("3".equals(create_schedule_forTv.getContentDescription().toString())) {//圈子
            params.put("groupIds", create_schedule_forTv.getTag().toString());
        }else if ("2".equals(create_schedule_forTv.getContentDescription().toString())){
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < mSelectList.size(); i++) {
                sb.append(mSelectList.get(i).getCompanyId());
                if (i + 1 != mSelectList.size()){
                    sb.append(",");
                }
            }
            params.put("companyIds",sb.toString());
        }else if (create_schedule_forTv.getContentDescription().toString().equals("5")) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < forMemberList.size(); i++) {
                sb.append(forMemberList.get(i).getId());
                if (i + 1 != forMemberList.size()) {
                    sb.append(",");
                }
            }
            params.put("partUserIds", sb.toString());

        }

        else if (create_schedule_forTv.getContentDescription().toString().equals("8")){//团队
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < mSeletedTeamList.size(); i++) {
                sb.append(mSeletedTeamList.get(i).getId());
                if (i + 1 != mSeletedTeamList.size()){
                    sb.append(",");
                }
            }
            params.put("teamIds",sb.toString());
        }
        // The price is sent as typed even when charging is off, so the server gets isCharge "0"
        // together with whatever orderCharge text is in the hidden field.
        params.put("isCharge", create_schedule_isCostTb.isChecked() ? "1" : "0");//是否收费 0:否  1:是
        params.put("orderCharge", create_schedule_costEt.getText().toString());//预约费
        params.put("routine" ,create_schedule_lixingTv.getText().toString());//例行
        params.put("address", create_schedule_addressTv.getText().toString());//地址
        params.put("remark", create_schedule_detailEt.getText().toString());//详情
        params.put("workDate",create_schedule_dateEt.getText().toString());//预约日期
        params.put("workTime",create_schedule_timeTv.getText().toString());//由时间插件返回
        params.put("orderDetail", JSON.toJSONString(worklist));
        MyHttpService.stop(mActivity,true);
        // The endpoint path is relative; MyHttpService takes care of the rest of the request.
        MyHttpService.post("order/saveOrder.do", params, new MyJsonHttpResponseHandler(mActivity) {
            @Override
            public void onSuccess(int i, JSONObject jsonObject) {
                super.onSuccess(i, jsonObject);
                hideProgress();
                // Any resultInfo text is shown; an empty string is used if the key is missing.
                String info = jsonObject.optString("resultInfo", "");
                MyUtil.showToast(info);
                // The refresh broadcast lets schedule listeners reload before this screen closes,
                // and finishing the host activity ends the flow.
                getActivity().sendBroadcast(new Intent(BroadCastContact.REFRESH_SCHEDULE_UI));
                getActivity().finish();
            }

            @Override
            public void onFailure(int i, Throwable throwable, JSONObject jsonObject) {
                // On failure only the progress dialog is dismissed. The form keeps its values, so
                // the user can submit again.
                super.onFailure(i, throwable, jsonObject);
                hideProgress();
            }
        });
    }

    @OnClick(R.id.commitBtn)
    public void onCommitBtnClick() {
        goHttp();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The views come from the base class's onCreateView and are bound here. The returned
        // Unbinder is kept so the bindings can be released in onDestroyView.
        unbinder1 = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.create_schedule_appointment_layout;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView, so the view fields are cleared when the
        // fragment's view is destroyed.
        unbinder1.unbind();
    }


}

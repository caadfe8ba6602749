/*
 * A form screen for creating an appointment. It gathers the name, type, label, date, time slots,
 * audience, cost, routine, address and a chosen service account or expert. Each choice is kept on
 * its view: the visible text, a code in the content description, and ids in the tag. Child screens
 * return their selections through onActivityResult. On setup, getDatas asks the server which
 * features are open and hides the live and online rows that are not. The commit button runs
 * goHttp, which checks the required fields, posts everything to order/saveOrder.do, broadcasts a
 * schedule refresh on success and closes the screen.
 */
package com.telvalor.activity.schedule;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.OptionsPickerView;
import com.loopj.android.http.RequestParams;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.telvalor.activity.company.MyCompanyListAcitivity;
import com.telvalor.activity.company.MyTeamAcitivity;
import com.telvalor.activity.contact.CreateUInfoActivity;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.base.Setting;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.UinCompanyTeam;
import com.telvalor.bean.UinHigher;
import com.telvalor.bean.UinServer;
import com.telvalor.bean.UinServiceAccount;
import com.telvalor.bean.UserModel;
import com.telvalor.presenter.DialogCallback;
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
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * @Description:创建预约
 */


public class CreateScheduleAppointmentActivity extends BaseAppCompatActivity {

    private static final int SHOW_REPORTMEN_CONTENT = 2;
    /**
     * Shows the "start-end" range returned by the time grid. Its text is sent as workTime and is
     * required only while create_schedule_timeLayout is visible.
     */
    @BindView(R.id.create_schedule_timeEt)
    TextView create_schedule_timeTv;
    @BindView(R.id.create_schedule_timeLayout)
    LinearLayout create_schedule_timeLayout;
    @BindView(R.id.create_schedule_typeTv)
    TextView create_schedule_typeTv;
    @BindView(R.id.create_schedule_labelTv)
    TextView create_schedule_labelTv;
    @BindView(R.id.create_schedule_lixingTv)
    TextView create_schedule_lixingTv;
    /**
     * Audience field. The content description holds the audience code sent as isPublic ("0", "1",
     * "2", "3", "5" or "8" as set in this class), and the tag holds the comma-joined ids of the
     * chosen companies, teams, groups or member mobiles.
     */
    @BindView(R.id.create_schedule_forTv)
    TextView create_schedule_forTv;
    @BindView(R.id.create_schedule_detailEt)
    EditText create_schedule_detailEt;
    /**
     * Filled by ABViewUtil.showDayDialog. goHttp requires it and sends it as workDate.
     */
    @BindView(R.id.create_schedule_dateEt)
    TextView create_schedule_dateEt;
    /**
     * Its content description is set to "1" or "0" by the listener in setOnClickListener. goHttp
     * sends that value as isCharge.
     */
    @BindView(R.id.create_schedule_isCostTb)
    SwitchCompat create_schedule_isCostTb;
    /**
     * Its content description is set to "1" or "0" when toggled and sent as isOnline. Turning it
     * on also hides the address row.
     */
    @BindView(R.id.create_schedule_isOnlineTb)
    SwitchCompat create_schedule_isOnlineTb;
    @BindView(R.id.create_schedule_costEt)
    EditText create_schedule_costEt;
    @BindView(R.id.create_schedule_costLayout)
    LinearLayout create_schedule_costLayout;
    @BindView(R.id.create_schedule_addressTv)
    TextView create_schedule_addressTv;
    @BindView(R.id.create_schedule_nameTv)
    EditText create_schedule_nameTv;
    /**
     * Holds the name chosen from the service-account or expert picker. Its tag holds the matching
     * id as a String, which goHttp casts and sends as serviceAccountId.
     */
    @BindView(R.id.uTv)
    TextView uTv;
    @BindView(R.id.create_schedule_peopleNumEt)
    EditText create_schedule_peopleNumEt;
    @BindView(R.id.create_schedule_isFenduanTb)
    SwitchCompat create_schedule_isFenduanTb;
    @BindView(R.id.create_shedule_fenduanlayout)
    LinearLayout create_shedule_fenduanlayout;
    @BindView(R.id.create_schedule_fenduanTv)
    TextView create_schedule_fenduanTv;
    @BindView(R.id.create_schedule_fenduan2Tv)
    TextView create_schedule_fenduan2Tv;
    @BindView(R.id.layout_addrress)
    LinearLayout layoutAddrress;
    @BindView(R.id.showSeniorTv)
    TextView showSeniorTv;

    @BindView(R.id.senior_layout)
    LinearLayout seniorLayout;
    @BindView(R.id.showSeniorLayout)
    RelativeLayout showSeniorLayout;
    @BindView(R.id.create_schedule_isConfirmTb)
    SwitchCompat create_schedule_isConfirmTb;

    @BindView(R.id.umeeting_live)
    RelativeLayout umeetingLive;
    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.umeeting_online)
    RelativeLayout umeetingOnline;
    /**
     * Live-broadcast switch. Its content description ("1"/"0") is sent as isTxLive, and it shares
     * the address-row visibility rule with the online switch.
     */
    @BindView(R.id.umeeting_liveTv)
    SwitchCompat  umeetingLiveTv;
    @BindView(R.id.commitBtn)
    Button commitBtn;

    /**
     * Names shown in the expert picker, built in the same order as the server list so the picked
     * index maps straight back to that list.
     */
    private List<String> higherNameList;

    private ABViewUtil abViewUtil;
    Unbinder unbinder;
    /**
     * Time-slot options that round-trip through ScheduleAppointmentGridActivity. goHttp serialises
     * them with fastjson as orderDetail.
     */
    private ArrayList<ScheduleAppointmentOption> worklist;
    private ArrayList<UserModel> forMemberList;
    private ArrayList<QuanziEntity> quanlist;
    /**
     * Empty until the time grid returns. They are passed back to the grid on each reopen, so it
     * receives the previous range.
     */
    private String startTime = "";
    private String endTime = "";
    /**
     * Companies from the last organisation-audience pick. They are handed to the picker on reopen
     * and read again by goHttp to build companyIds.
     */
    private ArrayList<UinCompany> mSelectList;
    /**
     * Teams from the last team-audience pick. They are handed to the team picker on reopen and
     * read by goHttp to build teamIds.
     */
    private ArrayList<UinCompanyTeam> mSeletedTeamList;//团队的list;
    /**
     * Chosen in getDatas. It is "USER" with the logged-in user's id when the stored company value
     * is "0"; otherwise it is "COMPANY" with that stored value as the id.
     */
    private String destType;
    private String destId;


    @Override
    public void initContentView() {
        baseSetContentView(R.layout.create_schedule_appointment_layout);
    }

    @Override
    public void initPresenter() {

    }


    /**
     * A single ButterKnife handler for every clickable field. Each case either opens a dialog that
     * writes straight into a view, or starts a child screen whose result is handled in
     * onActivityResult under the same request code.
     */
    @Override
    @OnClick({R.id.uTv, R.id.create_schedule_fenduanTv, R.id.create_schedule_lixingTv, R.id.create_schedule_addressTv, R.id.create_schedule_typeTv, R.id.create_schedule_labelTv, R.id.create_schedule_fenduan2Tv, R.id.create_schedule_dateEt,
            R.id.create_schedule_timeEt, R.id.create_schedule_timeLayout, R.id.create_schedule_nameTv, R.id.create_schedule_forTv, R.id.showSeniorLayout, R.id.create_schedule_detailEt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.create_schedule_timeEt:
                // Sends the current slots and range so the grid can start from them. Only result
                // code 10001 for request 1002 is applied back.
                Intent intent2 = new Intent(this, ScheduleAppointmentGridActivity.class);
                intent2.putExtra("worklist", worklist);
                intent2.putExtra("startTime", startTime);
                intent2.putExtra("endTime", endTime);
                startActivityForResult(intent2, 1002);
                break;
            case R.id.create_schedule_dateEt:
                ABViewUtil.showDayDialog(create_schedule_dateEt, CreateScheduleAppointmentActivity.this);
                break;


            case R.id.create_schedule_typeTv:
                ABViewUtil.getMeetingType(CreateScheduleAppointmentActivity.this, create_schedule_typeTv, 1);
                break;
            case R.id.create_schedule_labelTv:
                // A label can only be picked after a type. The type view's content description
                // holds the type code, so a null or empty one blocks the label screen with a
                // toast.
                if (create_schedule_typeTv.getContentDescription() == null || !Sys.isNotNull(create_schedule_typeTv.getContentDescription().toString())) {
                    MyUtil.showToast("请选择类型");
                } else {
                    Intent intent = new Intent(this, CreateUInfoActivity.class);
                    intent.putExtra("type", R.string.umeeting_Label);
                    // The type view's tag, or "" when it has none, goes as the current content,
                    // and the type code goes as "code". The returned label is applied under
                    // request and result 1006.
                    intent.putExtra("content", create_schedule_typeTv.getTag() == null ? "" : Sys.isCheckNull(create_schedule_typeTv.getTag().toString()));
                    intent.putExtra("code", create_schedule_typeTv.getContentDescription() == null ? "" : create_schedule_typeTv.getContentDescription().toString());
                    startActivityForResult(intent, 1006);
                }

                break;
            case R.id.create_schedule_forTv:
                // Four audience options. The first two set the code at once, while organisation
                // and team open pickers and set the code only when a selection comes back. Every
                // path that sets a code also shows the time layout, so the time becomes required.
                ActionSheetDialog dialog = new ActionSheetDialog(this);
                dialog.builder();
                dialog.setTitle("请选择");
                dialog.addSheetItem("不公开", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                create_schedule_forTv.setText("不公开");
                                // Code "1" goes to the server as isPublic. No ids are attached for
                                // this choice in goHttp.
                                create_schedule_forTv.setContentDescription("1");
                                create_schedule_timeLayout.setVisibility(View.VISIBLE);
                            }
                        });
                dialog.addSheetItem("完全公开", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                create_schedule_forTv.setText("完全公开");
                                // Code "0" goes to the server as isPublic, again with no id list.
                                create_schedule_forTv.setContentDescription("0");
                                create_schedule_timeLayout.setVisibility(View.VISIBLE);


                            }
                        });


                dialog.addSheetItem("组织公开", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {


                            @Override
                            public void onClick(int which) {
                                // Picking the organisation audience hides the live row. Nothing in
                                // this class sets that row visible again.
                                umeetingLive.setVisibility(View.GONE);
                                Intent intent = new Intent(CreateScheduleAppointmentActivity.this, MyCompanyListAcitivity.class);
                                // The previous company selection and isSeleted=true are passed so
                                // the list opens in selection mode. Result code 1001 for request
                                // 10004 is handled below.
                                intent.putExtra("list",mSelectList);
                                intent.putExtra("isSeleted",true);
                                startActivityForResult(intent,10004);

                            }
                        });
                dialog.addSheetItem("团队公开", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {

                                Intent intent=new Intent(CreateScheduleAppointmentActivity.this, MyTeamAcitivity.class);
                                // Team selection uses the same pattern with request code 10005.
                                intent.putExtra("list",mSeletedTeamList);
                                intent.putExtra("isSeleted",true);
                                startActivityForResult(intent,10005);
                            }
                        });

                dialog.show();
                break;
            case R.id.create_schedule_fenduanTv:
                // Offers the segment counts 1 to 9 and hands the list, with the target TextView,
                // to ActionSheetDialog.addActionItem.
                new ActionSheetDialog(this).addActionItem(Arrays.asList("1", "2", "3", "4", "5", "6", "7", "8", "9"), create_schedule_fenduanTv);
                break;
            case R.id.create_schedule_fenduan2Tv:
                // Offers 10 or 15 for the second segment field in the same way.
                new ActionSheetDialog(this).addActionItem(Arrays.asList("10", "15"), create_schedule_fenduan2Tv);
                break;
            case R.id.uTv:
                // A stored company value of "0" selects the expert list (getDaKa); any other value
                // selects the company's service-account list (getUfuList).
                boolean isBigV = "0".equals(Setting.getMyAppSpWithCompany());
                if (isBigV) {
                    getDaKa();
                } else {
                    getUfuList();
                }

                break;
            case R.id.create_schedule_addressTv:
                // abViewUtil is created in initView, so this case depends on initView having run
                // first.
                abViewUtil.showQuyuPop(this, create_schedule_addressTv);
                break;
            case R.id.create_schedule_lixingTv:
                // The routine sheet cannot be dismissed by cancel or by touching outside. The
                // chosen label text itself is what goHttp sends as routine.
                new ActionSheetDialog(getContext())
                        .builder()
                        .setTitle("请选择")
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(false)
                        .addSheetItem("日例行", ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        create_schedule_lixingTv.setText("日例行");
                                    }
                                })
                        .addSheetItem("周例行", ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        create_schedule_lixingTv.setText("周例行");
                                    }
                                })
                        .addSheetItem("双周例行", ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        create_schedule_lixingTv.setText("双周例行");
                                    }
                                })
                        .addSheetItem("月度例行", ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        create_schedule_lixingTv.setText("月度例行");
                                    }
                                })
                        .addSheetItem("季度例行", ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        create_schedule_lixingTv.setText("季度例行");
                                    }
                                })
                        .addSheetItem("半年例行", ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        create_schedule_lixingTv.setText("半年例行");
                                    }
                                })
                        .addSheetItem("年例行", ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        create_schedule_lixingTv.setText("年例行");
                                    }
                                })
                        .show();
                break;
            case R.id.showSeniorLayout:
                // Toggles the advanced section and swaps the arrow icon to match. A state other
                // than VISIBLE or GONE is left untouched.
                if (seniorLayout.getVisibility() == View.GONE) {
                    MyUtil.setDrawbleRight(this, R.drawable.iconfont_arrowtop, showSeniorTv);
                    seniorLayout.setVisibility(View.VISIBLE);
                } else if (seniorLayout.getVisibility() == View.VISIBLE) {
                    MyUtil.setDrawbleRight(this, R.drawable.iconfont_arrowdown, showSeniorTv);
                    seniorLayout.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public void initView() {
        // The order matters: initView1 creates the lists before the listeners or any result can
        // use them, abViewUtil exists before the address click, and then the feature query starts.
        setToolbarTitle("创建预约");
        initView1();
        setOnClickListener();
        abViewUtil = new ABViewUtil(this);
        getDatas();
        // The label and hint follow the same "0" company-value rule that onClick and goHttp use to
        // choose between the expert and service-account flows.
        if ("0".equals(Setting.getMyAppSpWithCompany())) {
            tvText.setText("大咖");
            uTv.setHint("请选择大咖");
        } else {
            tvText.setText("U服");
            uTv.setHint("请选择U服");
        }
    }

    /**
     * Posts destType/destId to uinServer/getIsOpenServer.do and hides the live row or the online
     * row when the server reports openLive or openCloudTeam as false. A true flag changes nothing,
     * so rows hidden elsewhere stay hidden.
     */
    private void getDatas() {
        String company = Setting.getMyAppSpWithCompany();
        boolean isPersonal = "0".equals(company);
        if (isPersonal) {
            destType = "USER";
            destId = LoginInformation.getInstance().getUser().getId();
        } else {
            destType = "COMPANY";
            destId = company;
        }

        // Cancels any request still tagged with this activity, then tags the new one with it, so a
        // repeat call does not leave an older response to apply later.
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
        OkGo.<LzyResponse<UinServer>>post(MyURL.kBaseURL + "uinServer/getIsOpenServer.do")
                .params("destType", destType)
                .params("destId", destId)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<UinServer>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<UinServer>> response) {
                        boolean open = response.body().openLive;
                        boolean openCloudTeam = response.body().openCloudTeam;
                        if (!open) {
                            umeetingLive.setVisibility(View.GONE);
                        }
                        if (!openCloudTeam) {
                            umeetingOnline.setVisibility(View.GONE);
                        }
                    }
                });

    }


    private void initView1() {
        // Starts every selection list empty, not null. goHttp and the pickers can then iterate
        // them even before any result has arrived.
        worklist = new ArrayList<>();
        forMemberList = new ArrayList<>();
        mSelectList=new ArrayList<>();
        quanlist=new ArrayList<>();
        mSeletedTeamList=new ArrayList<>();

    }

    /**
     * Sets up the four switches. Each one shows or hides its dependent row and writes "1"/"0" into
     * its own content description, and goHttp reads those values.
     */
    private void setOnClickListener() {
        create_schedule_isFenduanTb.setOnCheckedChangeListener(new SwitchCompat.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    create_shedule_fenduanlayout.setVisibility(View.VISIBLE);
                } else {
                    create_shedule_fenduanlayout.setVisibility(View.GONE);
                }
            }
        });
        create_schedule_isCostTb.setOnCheckedChangeListener(new SwitchCompat.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    create_schedule_costLayout.setVisibility(View.VISIBLE);
                    create_schedule_isCostTb.setContentDescription("1");
                } else {
                    create_schedule_costLayout.setVisibility(View.GONE);
                    create_schedule_isCostTb.setContentDescription("0");
                }
            }
        });

        // These are local flags shared by the online and live listeners; AtomicBoolean gives the
        // anonymous classes a mutable holder. The address row is hidden while either switch is on
        // and shown only when both are off. For example, online on and live on hides it; turning
        // online off keeps it hidden because live is still true; turning live off then shows it.
        AtomicBoolean OnlineCheckd=new AtomicBoolean(false);
        AtomicBoolean LiveCheckd=new AtomicBoolean(false);
        create_schedule_isOnlineTb.setOnCheckedChangeListener(new SwitchCompat.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    OnlineCheckd.set(true);
                    create_schedule_isOnlineTb.setContentDescription("1");
                    layoutAddrress.setVisibility(View.GONE);
                } else {
                    OnlineCheckd.set(false);
                    create_schedule_isOnlineTb.setContentDescription("0");
                    if(!LiveCheckd.get()){
                        layoutAddrress.setVisibility(View.VISIBLE);

                    }
                }
            }
        });

        umeetingLiveTv.setOnCheckedChangeListener(new SwitchCompat.OnCheckedChangeListener() {//直播
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    LiveCheckd.set(true);
                    umeetingLiveTv.setContentDescription("1");
                    layoutAddrress.setVisibility(View.GONE);
                }else {
                    LiveCheckd.set(false);
                    umeetingLiveTv.setContentDescription("0");
                    if(!OnlineCheckd.get()){
                        layoutAddrress.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }


    //获取u服列表
    private void getUfuList() {
        // Posts the company value and the user id to the service-account list endpoint. On success
        // it opens a one-column picker of service names, and the chosen name and id are written to
        // uTv.
        OkGo.<LzyResponse<UinServiceAccount>>post(MyURL.kBaseURL + MyURL.getUfuList)
                .params("companyId", Setting.getMyAppSpWithCompany())
                .params("userName", LoginInformation.getInstance().getUser().getId())
                .tag(this)
                .execute(new DialogCallback<LzyResponse<UinServiceAccount>>(getContext()) {
                    @Override
                    public void onSuccess(Response<LzyResponse<UinServiceAccount>> response) {
                        final List<UinServiceAccount> companyAccountlist = response.body().list;
                        final List<String> strList = new ArrayList<>();
                        // Names are added in list order, so picker index options1 points at the
                        // same account in companyAccountlist.
                        for (UinServiceAccount bean : companyAccountlist) {
                            strList.add(bean.getServiceName());
                        }
                        MyUtil.hideSystemKeyBoard(CreateScheduleAppointmentActivity.this, uTv);

                        // 选项选择器
                        OptionsPickerView pvOptions = new OptionsPickerView.Builder(CreateScheduleAppointmentActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                // With an empty list the picker still opens, but a selection only
                                // shows a toast and leaves uTv unchanged.
                                if (strList.isEmpty()) {
                                    MyUtil.showToast("暂无管理的U服");
                                    return;
                                }
                                String tx = strList.get(options1);
                                uTv.setText(tx);
                                // The account id is stored as the tag, and goHttp later sends it
                                // as serviceAccountId.
                                uTv.setTag(companyAccountlist.get(options1).getId());
                            }
                        }).build();
                        pvOptions.setPicker(strList);//一条数据的items
                        pvOptions.show();
                    }
                });
    }


    private void getDaKa() {
        // GETs the user's experts from uinHigher/getUinHighers.do. It shows a picker when at least
        // one comes back and a toast otherwise.
        OkGo.<LzyResponse<UinHigher>>get(MyURL.kBaseURL + "uinHigher/getUinHighers.do")
                .params("userId", LoginInformation.getInstance().getUser().getId())
                .execute(new DialogCallback<LzyResponse<UinHigher>>(getContext()) {
                    @Override
                    public void onSuccess(Response<LzyResponse<UinHigher>> response) {
                        final List<UinHigher> list = response.body().list;

                        // higherNameList is rebuilt from scratch on each call, so names from an
                        // earlier fetch do not carry over.
                        if (list != null) {
                            higherNameList = new ArrayList<String>();
                            for (int i = 0; i < list.size(); i++) {
                                higherNameList.add(list.get(i).getName());
                            }
                        }
                        if (list != null && list.size() > 0) {
                            // 选项选择器
                            OptionsPickerView pvOptions = new OptionsPickerView.Builder(CreateScheduleAppointmentActivity.this, (options1, option2, options3, v) -> {
                                String tx = list.get(options1).getName();//其应该是个字符串名字
                                // The id is turned into a String by concatenation, so goHttp's
                                // (String) cast on the tag works. For example, id 42 becomes "42".
                                String higherId = "" + list.get(options1).getId();
                                uTv.setText(tx);
                                uTv.setTag(higherId);
                            }).build();
                            pvOptions.setPicker(higherNameList);//一条数据的items
                            pvOptions.show();
                        } else {
                            MyUtil.showToast("没有大咖号");
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<UinHigher>> response) {
                        super.onError(response);
                        // Calls the parent handler first, then shows the exception message as a
                        // toast.
                        MyUtil.showToast(response.getException().getMessage());
                    }
                });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife binds the annotated fields once super.onCreate has run.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 10005 && resultCode == 1001) {//团队
            // Teams are joined in the same order for names and ids. For example, teams "A" (id 3)
            // and "B" (id 7) give the text "A,B" and the tag "3,7". The separator is skipped after
            // the last item.
            mSeletedTeamList = (ArrayList<UinCompanyTeam>) intent.getSerializableExtra("list");
            if (mSeletedTeamList != null) {
                StringBuilder names = new StringBuilder();
                StringBuilder ids = new StringBuilder();
                UinCompanyTeam entity;
                for (int i = 0; i < mSeletedTeamList.size(); i++) {
                    entity = mSeletedTeamList.get(i);
                    names.append(entity.getTeamName());
                    ids.append(entity.getId());
                    if (i + 1 != mSeletedTeamList.size()) {
                        names.append(",");
                        ids.append(",");
                    }
                }
                create_schedule_forTv.setText(names.toString());
                create_schedule_forTv.setTag(ids.toString());
                // Code "8" tells goHttp to build teamIds from mSeletedTeamList.
                create_schedule_forTv.setContentDescription("8");
                create_schedule_timeLayout.setVisibility(View.VISIBLE);
            }
        }

        if (requestCode == 10004 && resultCode == 1001) {//公司
            // A null list leaves the previous company selection and the audience text unchanged.
            mSelectList = (ArrayList<UinCompany>) intent.getSerializableExtra("list");
            if (mSelectList != null) {
                StringBuilder names = new StringBuilder();
                StringBuilder ids = new StringBuilder();
                UinCompany entity;
                for (int i = 0; i < mSelectList.size(); i++) {
                    entity = mSelectList.get(i);
                    names.append(entity.getCompanyName());
                    ids.append(entity.getCompanyId());
                    if (i + 1 != mSelectList.size()) {
                        names.append(",");
                        ids.append(",");
                    }
                }
                create_schedule_forTv.setText(names.toString());
                create_schedule_forTv.setTag(ids.toString());
                // Code "2" tells goHttp to rebuild companyIds from mSelectList.
                create_schedule_forTv.setContentDescription("2");
                create_schedule_timeLayout.setVisibility(View.VISIBLE);
            }
        }
        if (requestCode == 2 && resultCode == 2) {
            // The names and mobiles are joined separately, but each uses the same trailing-comma
            // rule. This branch sets code "5" and does not touch the time layout's visibility.
            forMemberList = (ArrayList<UserModel>) intent.getSerializableExtra("memberlist");
            StringBuilder names = new StringBuilder();
            StringBuilder mobiles = new StringBuilder();
            for (int i = 0; i < forMemberList.size(); i++) {
                names.append(forMemberList.get(i).getNickName());
                if (i + 1 != forMemberList.size()) {
                    names.append(",");
                }
                mobiles.append(forMemberList.get(i).getMobile());
                if (i + 1 != forMemberList.size()) {
                    mobiles.append(",");
                }
            }
            create_schedule_forTv.setContentDescription("5");
            create_schedule_forTv.setText(names.toString());
            create_schedule_forTv.setTag(mobiles.toString());
        }

        if (requestCode == 1006 && resultCode == 1006) {
            // The returned label text goes through Sys.isCheckNull before display and is later
            // sent as orderLabel.
            create_schedule_labelTv.setText(Sys.isCheckNull(intent.getStringExtra("content")));
        }
        if (requestCode == 1002 && resultCode == 10001) {
            // Applies the grid result: the slots, the range, and the "start-end" text. For
            // example, start "09:00" and end "10:00" display "09:00-10:00".
            if (intent != null) {
                worklist = (ArrayList<ScheduleAppointmentOption>) intent.getSerializableExtra("worklist");
                startTime = intent.getStringExtra("startTime");
                endTime = intent.getStringExtra("endTime");
                create_schedule_timeTv.setText(startTime + "-" + endTime);
            }
        }
        if (requestCode == 1001 && resultCode == 1001) {
            // Group results arrive under request and result 1001. A null intent returns early, and
            // any exception while reading or joining is swallowed, leaving the audience as it was.
            if (intent == null) {
                return;
            }
            try {
                quanlist = (ArrayList<QuanziEntity>) intent.getSerializableExtra("quanList");
                StringBuilder names = new StringBuilder();
                StringBuilder ids = new StringBuilder();
                QuanziEntity entity;
                for (int i = 0; i < quanlist.size(); i++) {
                    entity = quanlist.get(i);
                    names.append(entity.getGroupName());
                    ids.append(entity.getId());
                    if (i + 1 != quanlist.size()) {
                        names.append(",");
                        ids.append(",");
                    }
                }
                create_schedule_forTv.setText(names.toString());
                create_schedule_forTv.setTag(ids.toString());
                // Code "3" makes goHttp send this tag directly as groupIds.
                create_schedule_forTv.setContentDescription("3");
                create_schedule_timeLayout.setVisibility(View.VISIBLE);

            } catch (Exception e) {
            }
        }
    }

    /**
     * Validates in a fixed order: service account or expert, name, date, audience, then time. It
     * stops at the first missing field with a toast, then builds the request and posts it.
     */
    public void goHttp() {

        if (TextUtils.isEmpty(uTv.getText())) {
            boolean isBigV = "0".equals(Setting.getMyAppSpWithCompany());
            if (isBigV) {
                MyUtil.showToast("请选择大咖");
            } else {
                MyUtil.showToast("请选择U服");
            }
            return;
        }
        boolean notBigV = !"0".equals(Setting.getMyAppSpWithCompany());
        // leadName becomes the "type" parameter. It is 0 when the stored company value is "0", and
        // 1 otherwise.
        int leadName = 0;
        if (notBigV) {
            leadName = 1;
        }

        if (Sys.isNull(Sys.checkEditText(create_schedule_nameTv))) {
            MyUtil.showToast("请输入预约名称");
            return;
        } else if (Sys.isNull(create_schedule_dateEt.getText().toString())) {
            MyUtil.showToast("请选择日期");
            return;
        } else if (Sys.isNull(create_schedule_forTv.getText().toString())) {
            MyUtil.showToast("请选择面向对象");
            return;
        } else if (create_schedule_timeLayout.getVisibility() == View.VISIBLE && Sys.isNull(create_schedule_timeTv.getText().toString())) {
            MyUtil.showToast("请选择时间");
            return;
        }

        showProgress("正在加载服务器...");
        RequestParams params = new RequestParams();
        params.put("userName", LoginInformation.getInstance().getUser().getUserName());
        params.put("orderName", Sys.checkEditText(create_schedule_nameTv));
        params.put("orderType", create_schedule_typeTv.getText().toString());
        params.put("orderLabel", create_schedule_labelTv.getText().toString());
        params.put("isOnline", create_schedule_isOnlineTb.getContentDescription().toString());
        params.put("isPublic", create_schedule_forTv.getContentDescription().toString());
        params.put("isTxLive", umeetingLiveTv.getContentDescription().toString());
        params.put("type", leadName + "");//预约对象:0是个人；1.代表是预约u服

        // Only codes "3", "2", "5" and "8" attach an id parameter. Code "3" reuses the tag, while
        // the others rebuild ids from the stored lists. Codes "0" and "1" send isPublic alone.
        if ("3".equals(create_schedule_forTv.getContentDescription().toString())) {
            params.put("groupIds", create_schedule_forTv.getTag().toString());
        } else if ("2".equals(create_schedule_forTv.getContentDescription().toString())) {
            StringBuilder groupIds = new StringBuilder();
            UinCompany entity;
            for (int i = 0; i < mSelectList.size(); i++) {
                entity=mSelectList.get(i);
                groupIds.append(entity.getCompanyId());
                if (i + 1 != mSelectList.size()) {
                    groupIds.append(",");
                }
            }
            params.put("companyIds", groupIds.toString());
        } else if (create_schedule_forTv.getContentDescription().toString().equals("5")) {
            StringBuilder ids = new StringBuilder();
            UserModel entity;
            // Member ids are taken from forMemberList, whereas the audience tag for this code
            // holds mobiles.
            for (int i = 0; i < forMemberList.size(); i++) {
                entity = forMemberList.get(i);
                ids.append(entity.getId());
                if (i + 1 != forMemberList.size()) {
                    ids.append(",");
                }
            }
            params.put("partUserIds", ids.toString());
        } else if (create_schedule_forTv.getContentDescription().toString().equals("8")){
                StringBuilder groupIds = new StringBuilder();
                UinCompanyTeam entity;
                for (int i = 0; i < mSeletedTeamList.size(); i++) {
                    entity=mSeletedTeamList.get(i);
                    groupIds.append(entity.getId());
                    if (i + 1 != mSeletedTeamList.size()) {
                        groupIds.append(",");
                    }
                }
                params.put("teamIds", groupIds.toString());
        }
        params.put("isCharge", create_schedule_isCostTb.getContentDescription().toString());
        params.put("orderCharge", create_schedule_costEt.getText().toString());
        params.put("routine", create_schedule_lixingTv.getText().toString());
        params.put("address", create_schedule_addressTv.getText().toString());
        params.put("remark", create_schedule_detailEt.getText().toString());
        params.put("workDate", create_schedule_dateEt.getText().toString());
        params.put("workTime", create_schedule_timeTv.getText().toString());
        // The time-slot list is serialised with fastjson into a single JSON string parameter.
        params.put("orderDetail", JSON.toJSONString(worklist));
        // The tag must be a String or null here. Both pickers store Strings, and getDaKa converts
        // its ids for this reason.
        params.put("serviceAccountId", (String) uTv.getTag());
        MyHttpService.stop(this, true);
        MyHttpService.post("order/saveOrder.do", params, new MyJsonHttpResponseHandler(this) {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                super.onSuccess(statusCode, response);
                hideProgress();
                MyUtil.showToast(response.optString("resultInfo", ""));
                // On success the server's resultInfo is shown, listeners of REFRESH_SCHEDULE_UI
                // are told to reload, and the screen closes.
                sendBroadcast(new Intent(BroadCastContact.REFRESH_SCHEDULE_UI));
                finish();
            }

            @Override
            public void onFailure(int statusCode, Throwable error, JSONObject errorResponse) {
                super.onFailure(statusCode, error, errorResponse);
                // On failure only the progress indicator is hidden, so the form stays filled and
                // can be submitted again.
                hideProgress();
            }
        });

    }

    /**
     * The commit button is bound separately from the shared onClick and only calls goHttp.
     */
    @OnClick(R.id.commitBtn)
    public void onCommitBtnClick() {
        goHttp();
    }
}

/*
 * Builds a form for creating or editing a scheduled meeting and posts it to the server.
 * initPresenter reads an optional serialized "meeting" extra, or starts an empty one, overlays a
 * few string extras, and copies the values into the bound views. Many views also act as storage:
 * codes and ids sit in their tag or content description rather than in fields. onBtnClick opens
 * pickers, dialogs and other activities, and onActivityResult, takeSuccess and refreshListUi write
 * the answers back into those views and into the participant, host, admin, organisation and team
 * lists. The commit button validates the form, then postHttp turns views and lists into
 * RequestParams and sends them through responseHandler, which closes the screen when the result is
 * "000".
 */
package com.telvalor.activity.umeeting;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.SwitchCompat;
import android.text.Spannable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.easemob.chatuidemo.widget.CircleImageView;
import com.loopj.android.http.RequestParams;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.telvalor.activity.company.MyCompanyListAcitivity;
import com.telvalor.activity.company.MyTeamAcitivity;
import com.telvalor.activity.contact.CreateUInfoActivity;
import com.telvalor.activity.contact.UinContactActivity;
import com.telvalor.activity.find.FindGroundActivity;
import com.telvalor.activity.goal.SelectMeetingModelActivity;
import com.telvalor.activity.view.ICompanyListView;
import com.telvalor.activity.view.custominputview.MyPickUtils;
import com.telvalor.activity.view.htmlspanner.HtmlSpanner;
import com.telvalor.activity.view.htmlspanner.MyImageSpan;
import com.telvalor.activity.view.popup.ListPopup;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.base.Setting;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.UinCompanyTeam;
import com.telvalor.bean.UserModel;
import com.telvalor.presenter.JsonCallback;
import com.telvalor.presenter.impl.BasePresenterImpl;
import com.telvalor.presenter.impl.ControlCenterPresenterImpl;
import com.telvalor.presenter.interfaces.IBasePresenter;
import com.telvalor.widget.ActionSheetDialog;
import com.telvalor.widget.AlertDialog;
import com.yc.everydaymeeting.MyApplication;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.adapter.UserModelGridAdapter;
import com.yc.everydaymeeting.http.MyFileEntity;
import com.yc.everydaymeeting.http.MyHttpService;
import com.yc.everydaymeeting.http.MyJsonHttpResponseHandler;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.huangye.MyGridView;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.QuanziEntity;
import com.yc.everydaymeeting.model.SysUserModel;
import com.yc.everydaymeeting.model.UinCompany;
import com.yc.everydaymeeting.model.UinMeetingsEntity;
import com.yc.everydaymeeting.umeeting.AdministratorsMemberActivity;
import com.yc.everydaymeeting.utils.ABViewUtil;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.ScreenUtils;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.devio.takephoto.model.TResult;
import org.json.JSONObject;

/**
 * Implements ICompanyListView so that the presenter started from the host-organisation row can
 * hand its company list back through refreshListUi.
 */
public class CreateScheduleMeetingActivity extends BaseAppCompatActivity implements ICompanyListView {
    private String TAG = "CreateScheduleMeetingActivity";
    private ArrayList<UserModel> zhuguanList = new ArrayList<>();
    @BindView(R.id.lefttitle)
    TextView lefttitle;
    @BindView(R.id.leftTitle)
    LinearLayout leftTitle;
    @BindView(R.id.commitBtn)
    Button commitBtn;
    @BindView(R.id.commondLv)
    ListView commondLv;
    @BindView(R.id.hasSelectLv)
    MyGridView hasSelectLv;
    @BindView(R.id.nextarrow)
    ImageView nextarrow;

    @BindView(R.id.umeeting_logo)
    RelativeLayout umeetingLogo;
    @BindView(R.id.umeeting_logoImageView)
    CircleImageView umeetingLogoImageView;

    @BindView(R.id.umeeting_starttimetime)
    LinearLayout umeetingStarttimetime;
    @BindView(R.id.umeeting_timeTv)
    TextView umeetingTimeTv;
    @BindView(R.id.umeeting_endtime)
    LinearLayout umeetingEndtime;
    @BindView(R.id.umeeting_endtimeTv)
    TextView umeetingEndtimeTv;
    @BindView(R.id.umeeting_address)
    LinearLayout umeetingAddress;
    @BindView(R.id.umeeting_addressTv)
    TextView umeetingAddressTv;
    @BindView(R.id.modeTv)
    TextView modeTv;
    /**
     * The meeting whose values fill the form. initPresenter replaces a missing extra with an empty
     * entity, so later code calls its getters without a null check. When its id is non-null,
     * postHttp sends that id with the save request.
     */
    private UinMeetingsEntity meeting;
    @BindView(R.id.umeeting_mode)
    RelativeLayout umeetingMode;
    @BindView(R.id.umeeting_unameTv)
    EditText umeetingUnameTv;
    @BindView(R.id.umeeting_onlineTv)
    SwitchCompat umeetingOnlineTv;
    @BindView(R.id.umeeting_online)
    RelativeLayout umeetingOnline;
    @BindView(R.id.umeeting_password)
    SwitchCompat umeetingPassword;
    @BindView(R.id.umeeting_zhubanfang)
    LinearLayout umeetingZhubanfang;
    @BindView(R.id.umeeting_fanwei)
    RelativeLayout umeetingFanwei;
    @BindView(R.id.umeeting_quan)
    RelativeLayout umeetingQuan;
    @BindView(R.id.umeeting_quanTv)
    TextView umeetingQuanTv;
    @BindView(R.id.umeeting_RelationTv)
    TextView umeetingRelationTv;
    @BindView(R.id.umeeting_Relation)
    LinearLayout umeetingRelation;
    @BindView(R.id.umeeting_LabelTv)
    TextView umeetingLabelTv;
    @BindView(R.id.umeeting_Label)
    LinearLayout umeetingLabel;

    @BindView(R.id.umeeting_zhubanfangTv)
    TextView umeetingZhubanfangTv;
    @BindView(R.id.umeeting_signTv)
    TextView umeetingSignTv;
    @BindView(R.id.umeeting_jiabingTv)
    EditText umeetingJiabingTv;
    @BindView(R.id.umeeting_jiabing)
    LinearLayout umeetingJiabing;

    @BindView(R.id.umeeting_isCostTv)
    SwitchCompat umeetingIsCostTv;
    @BindView(R.id.umeeting_isCost)
    RelativeLayout umeetingIsCost;
    @BindView(R.id.umeeting_CostTv)
    TextView umeetingCostTv;
    @BindView(R.id.umeeting_Cost)
    LinearLayout umeetingCost;
    @BindView(R.id.memberGridView)
    MyGridView memberGridView;
    @BindView(R.id.addMemberBtn)
    ImageView addMemberBtn;
    @BindView(R.id.memberTv)
    TextView memberTv;
    @BindView(R.id.umeeting_member)
    LinearLayout umeetingMember;
    @BindView(R.id.umeeting_Administrators)
    RelativeLayout umeetingAdministrators;
    @BindView(R.id.umeeting_AdministratorsTv)
    TextView umeetingAdministratorsTv;
    @BindView(R.id.umeeting_article)
    RelativeLayout umeetingArticle;
    @BindView(R.id.umeeting_articleTv)
    TextView umeetingArticleTv;
    /**
     * Selected participants. setUpView creates the list, loadMeetingMember replaces it with the
     * server's list, and the contact picker result replaces it again. The grid shows at most the
     * first three entries through subList, while postHttp joins every entry into userIds.
     */
    private ArrayList<UserModel> zrrList;
    @BindView(R.id.grid)
    GridView gridView;
    @BindView(R.id.gridres)
    GridView gridresView;
    @BindView(R.id.umeeting_ResTv)
    TextView umeetingResTv;
    @BindView(R.id.umeeting_ExtensionTv)
    TextView umeetingExtensionTv;
    @BindView(R.id.renshuxianzhi)
    LinearLayout renshuxianzhi;
    @BindView(R.id.renshuxianzhiTv)
    TextView renshuxianzhiTv;

    @BindView(R.id.gongkaiTv)
    TextView gongkaiTv;
    @BindView(R.id.umeeting_live)
    RelativeLayout umeetingLive;
    @BindView(R.id.umeeting_liveTv)
    SwitchCompat umeetingLiveTv;
    @BindView(R.id.umeeting_instant)
    RelativeLayout umeetingInstant;
    @BindView(R.id.umeeting_instantTv)
    SwitchCompat umeetingInstantTv;
    @BindView(R.id.senior_layout)
    LinearLayout seniorLayout;
    @BindView(R.id.isPublicLayout)
    LinearLayout isPublicLayout;
    @BindView(R.id.ULayout)
    LinearLayout uLayout;
    @BindView(R.id.instantLayout)
    LinearLayout instantLayout;
    @BindView(R.id.umeeting_lixing)
    RelativeLayout umeetingLixing;
    @BindView(R.id.umeeting_lixingTv)
    TextView umeetingLixingTv;
    @BindView(R.id.umeeting_parentTv)
    TextView umeetingParentTv;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.create_u_new_layout);
    }

    /**
     * Single entry point for saving: goHttp runs the field checks in createUmeeting before
     * anything is posted.
     */
    @OnClick(R.id.commitBtn)
    public void onCommitBtnClick() {
        goHttp();
    }

    private UserModelGridAdapter mAdapter;

    /**
     * setUpView has to run before the adapter is built. It creates zrrList, which the adapter
     * starts from, plus htmlSpanner and responseHandler, which initPresenter and postHttp use
     * later. Later member changes reach the grid through mAdapter.refresh, not through this first
     * list.
     */
    @Override
    public void initView() {
        setUpView();

        mAdapter = new UserModelGridAdapter(zrrList, this);
        memberGridView.setAdapter(mAdapter);
        memberGridView.setOnItemClickListener((parent, view, position, id) -> {
        });
    }

    /**
     * Built in initHandler, which setUpView calls, and passed to every MyHttpService.post from
     * postHttp. If it is used before setUpView has run, it is still null.
     */
    private MyJsonHttpResponseHandler responseHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Connects the @BindView fields and @OnClick handlers to this activity once the base
        // onCreate has returned.
        ButterKnife.bind(this);
    }

    /**
     * Copies the meeting into the form. Nearly all the copying sits in one try block, so an
     * exception in any step is logged and the fields after it are left unfilled.
     */
    @Override
    public void initPresenter() {
        meeting = (UinMeetingsEntity) getIntent().getSerializableExtra("meeting");

        // No "meeting" extra means create mode: an empty entity is used, and the title and mode
        // label are set for a new meeting.
        if (meeting == null) {
            meeting = new UinMeetingsEntity();
            setToolbarTitle("创建会");
            modeTv.setText("0");
        } else {
            setToolbarTitle("编辑会");
        }
        // Must follow the null check above, because setGetIntentData calls setters on meeting
        // directly.
        setGetIntentData();
        try {
            umeetingUnameTv.setText(meeting.getMeetingName());
            umeetingTimeTv.setText(meeting.getMeetingStarttime());
            umeetingEndtimeTv.setText(meeting.getMeetingEndtime());
            umeetingAddressTv.setText(meeting.getMeetingOfflineSite());
            // The address row holds three values: the visible site text, the room id in its
            // content description and the area in its tag. postHttp reads them back as
            // meetingOfflineSite, roomId and meetingArea.
            umeetingAddressTv.setContentDescription(meeting.getRoomId());
            umeetingAddressTv.setTag(meeting.getMeetingArea());
            // Maps the stored ticket-mode code to meetingModel and its label, for example "2"
            // gives meetingModel 2 and "名片". A null code only sets the first label. Any other code
            // leaves meetingModel at 0 and modeTv unchanged.
            String meetingModel = meeting.getMeetingModel();
            if (meetingModel == null) {
                modeTv.setText("二维码门票");
            } else {
                switch (meetingModel) {
                    case "0":
                        this.meetingModel = 0;
                        modeTv.setText("二维码门票");
                        break;
                    case "1":
                        this.meetingModel = 1;
                        modeTv.setText("身份证");
                        break;
                    case "2":
                        this.meetingModel = 2;
                        modeTv.setText("名片");
                        break;
                    case "3":
                        this.meetingModel = 3;
                        modeTv.setText("简历");
                        break;
                }
            }

            // setChecked fires the OnCheckedChangeListener only when the state actually changes.
            // When the setUpView listener is attached, that listener updates the content
            // description that postHttp sends as isOnline.
            if ("1".equals(this.meeting.getIsOnline())) {
                umeetingOnlineTv.setChecked(true);
            } else {
                umeetingOnlineTv.setChecked(false);
            }

            // The HTML description is converted on a worker thread, and only the view update is
            // posted back with runOnUiThread, because views may be touched only on the UI thread.
            // The tag keeps the raw HTML, which the editor receives and postHttp sends as
            // meetingDescribe.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    final Spannable html = htmlSpanner.fromHtml(meeting.getMeetingDescribe());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            umeetingSignTv.setText(html);
                            umeetingSignTv.setTag(meeting.getMeetingDescribe());
                        }
                    });
                }
            }).start();

            // Attachments arrive as one comma-separated string; for example "a.pdf,b.doc" becomes
            // two fileList entries shown in gridresView. A failure here is logged, and the image
            // parsing below still runs.
            try {
                if (Sys.isNotNull(meeting.getAttachfile())) {
                    String[] stockArr = meeting.getAttachfile().split(",");

                    fileList = new ArrayList<>(Arrays.asList(stockArr));
                    setGridView(gridresView, fileList);
                }
            } catch (Exception e) {
                Log.d(TAG, e.getMessage());
            }
            try {
                // Same parsing for meeting photos into imageList and gridView; imageList is later
                // joined back into meetingColorPhoto.
                if (Sys.isNotNull(meeting.getMeetingColorPhoto())) {
                    String[] stockArr = meeting.getMeetingColorPhoto().split(",");

                    imageList = new ArrayList<>(Arrays.asList(stockArr));
                    setGridView(gridView, imageList);
                }
            } catch (Exception e) {
                Log.d(TAG, e.getMessage());
            }
            // Starts an asynchronous member fetch. The grid and the count label are filled later,
            // in its callback.
            loadMeetingMember();
            MyUtil.loadImageDymic(meeting.getIcon(), umeetingLogoImageView, 0);
            // Maps the stored isPublic code to the visibility label, and keeps the code in
            // gongkaiTv's content description, which postHttp sends as isPublic. Codes with no
            // matching branch leave gongkaiTv as it was.
            if ("0".equals(meeting.getIsPublic())) {
                gongkaiTv.setText("完全公开");
                umeetingQuan.setVisibility(View.GONE);
                gongkaiTv.setContentDescription("0");
                isPublicLayout.setVisibility(View.VISIBLE);
            } else if ("2".equals(meeting.getIsPublic())) {
                gongkaiTv.setText("组织公开");
                gongkaiTv.setContentDescription("2");
                isPublicLayout.setVisibility(View.GONE);
                umeetingQuan.setVisibility(View.GONE);
            } else if ("1".equals(meeting.getIsPublic())) {
                gongkaiTv.setContentDescription("1");
                isPublicLayout.setVisibility(View.GONE);
                umeetingQuan.setVisibility(View.GONE);
                gongkaiTv.setText("不公开");
            } else if ("1".equals(meeting.getIsPublic())) {
                gongkaiTv.setContentDescription("1");
                isPublicLayout.setVisibility(View.GONE);
                umeetingQuan.setVisibility(View.GONE);
                gongkaiTv.setText("不公开");
            } else if ("8".equals(meeting.getIsPublic())) {
                gongkaiTv.setContentDescription("8");
                gongkaiTv.setText("团队公开");
            }

            // A charge above 0 turns the cost switch on and shows the whole-number amount.
            // Otherwise the switch is cleared, and through its listener the cost row is hidden, so
            // postHttp sends 0.
            if (Sys.StrToInt(meeting.getMeetingCharge()) > 0) {
                umeetingIsCostTv.setChecked(true);
                umeetingCostTv.setText("" + Sys.StrToInt(meeting.getMeetingCharge()));
            } else {
                umeetingIsCostTv.setChecked(false);
            }

            umeetingLixingTv.setText(meeting.getRoutine());
            umeetingJiabingTv.setText(meeting.getMeetingJoinPeople());
            umeetingLabelTv.setText(meeting.getMeetingLabel());


        } catch (Exception e) {
            Log.e("createmeeting", "" + e.getMessage());
        }
    }

    /**
     * Writes optional intent extras onto meeting. Each extra except objectId is applied only when
     * Sys.isNotNull accepts it, so absent extras keep the entity's existing values.
     */
    private void setGetIntentData() {
        String title = getIntent().getStringExtra("title");
        if (Sys.isNotNull(title)) {
            meeting.setMeetingTitle(title);
        }
        String content = getIntent().getStringExtra("content");
        if (Sys.isNotNull(content)) {
            meeting.setMeetingContent(content);
        }
        String icon = getIntent().getStringExtra("icon");
        if (Sys.isNotNull(icon)) {
            meeting.setIcon(icon);
        }

        String file = getIntent().getStringExtra("file");
        if (Sys.isNotNull(file)) {
            meeting.setAttachfile(file);
        }
        String objectType = getIntent().getStringExtra("objectType");
        if (Sys.isNotNull(objectType)) {
            meeting.setMeetingType(objectType);
        }
        String objectId = getIntent().getStringExtra("objectId");
        // objectId goes to setMeetingType without a check and after objectType, so the value left
        // in the meeting type is the one from objectId.
        meeting.setMeetingType(objectId);
    }

    /**
     * Asks the server for page 1 of the meeting's joined users. On success it copies userList into
     * a fresh zrrList, refreshes the grid through subList, and shows the total. For example, 5
     * users show three avatars and "5名人员". mAdapter must already exist, which initView ensures.
     */
    private void loadMeetingMember() {
        OkGo.<LzyResponse<UserModel>>post(MyURL.kBaseURL + "uinMeetings/searchMeetingJoinUsersInfo.shtml")
                .params("page", "1")
                .params("id", meeting.getId())
                .execute(new JsonCallback<LzyResponse<UserModel>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<UserModel>> response) {
                        zrrList = new ArrayList<>(response.body().userList);
                        subList(zrrList);
                        memberTv.setText(zrrList.size() + "名人员");

                    }
                });
    }

    /**
     * Caps the grid at three entries. For example, with 5 members the adapter gets a subList view
     * of indices 0 to 2, backed by the full list, while a list of 2 or fewer is passed through
     * whole.
     */
    private void subList(ArrayList<UserModel> list) {
        if (list.size() > 3) {
            List<UserModel> addlist = list.subList(0, 3);
            mAdapter.refresh(addlist);
        } else {
            mAdapter.refresh(list);
        }
    }

    /**
     * Created in setUpView with the screen width and handler, so the image spans it produces can
     * report URLs and taps to handler.
     */
    private HtmlSpanner htmlSpanner;
    @BindView(R.id.umeeting_showSeniorLayout)
    RelativeLayout umeetingShowSeniorLayout;
    @BindView(R.id.showSeniorTv)
    TextView showSeniorTv;
    @BindView(R.id.umeeting_pingzhengIg)
    ImageView umeetingPingzhengIg;
    @BindView(R.id.umeeting_pingzheng)
    RelativeLayout umeetingPingzheng;
    @BindView(R.id.Host_member)
    LinearLayout HostMember;
    @BindView(R.id.Host_memberTv)
    TextView HostMemberTv;

    /**
     * Prepares every list and listener that clicks and results rely on, before any of them can
     * fire. It also fixes the starting state: instant layout hidden, main layout shown, online and
     * instant codes "0", and host organisation "私人".
     */
    private void setUpView() {
        ScreenUtils.initScreen(this);
        htmlSpanner = new HtmlSpanner(getContext(), ScreenUtils.getScreenW(), handler);
        initHandler();
        zrrList = new ArrayList<>();
        mSelectList = new ArrayList<>();
        quanlist = new ArrayList<>();
        hostList = new ArrayList<>();
        forMemberList = new ArrayList<>();
        mSeletedTeamList = new ArrayList<>();
        instantLayout.setVisibility(View.GONE);
        umeetingInstant.setVisibility(View.GONE);
        uLayout.setVisibility(View.VISIBLE);
        // Online switch. When on, it records "1", hides the ticket-mode row and shows the password
        // switch. When off, it records "0" and shows the mode row again only if a real address is
        // set (not empty and not "无") and the visibility is not "不公开".
        umeetingOnlineTv.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                umeetingOnlineTv.setContentDescription("1");
                umeetingMode.setVisibility(View.GONE);
                umeetingPassword.setVisibility(View.VISIBLE);
            } else {
                umeetingOnlineTv.setContentDescription("0");
                if (!TextUtils.isEmpty(umeetingAddressTv.getText().toString()) && !"无".equals(umeetingAddressTv.getText().toString())) {
                    if (!"不公开".equals(gongkaiTv.getText().toString())) {
                        umeetingMode.setVisibility(View.VISIBLE);
                    }
                }
                umeetingPassword.setVisibility(View.GONE);
            }
        });
        // Records the password switch state as "1" or "0" in its content description, which
        // postHttp sends as isPassword. It defaults to "0" when never toggled.
        umeetingPassword.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                umeetingPassword.setContentDescription("1");
            } else {
                umeetingPassword.setContentDescription("0");
            }
        });
        // Only toggles the cost row's visibility. postHttp uses that visibility to choose between
        // the typed charge and "0".
        umeetingIsCostTv.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                umeetingCost.setVisibility(View.VISIBLE);
            } else {
                umeetingCost.setVisibility(View.GONE);
            }
        });
        umeetingInstantTv.setChecked(false);
        umeetingInstantTv.setContentDescription("0");
        // Instant switch: swaps instantLayout and uLayout, so exactly one of them is visible, and
        // records the state as "1" or "0".
        umeetingInstantTv.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                instantLayout.setVisibility(View.VISIBLE);
                uLayout.setVisibility(View.GONE);
                umeetingInstantTv.setContentDescription("1");
            } else {
                instantLayout.setVisibility(View.GONE);
                uLayout.setVisibility(View.VISIBLE);
                umeetingInstantTv.setContentDescription("0");
            }
        });
        // The live switch state is kept as "1" or "0" and sent as isTxLive.
        umeetingLiveTv.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                umeetingLiveTv.setContentDescription("1");
            } else {
                umeetingLiveTv.setContentDescription("0");
            }
        });
        umeetingOnlineTv.setContentDescription("0");
        // postHttp compares the host-organisation text with this default; while it still reads
        // "私人", meetingBelong stays "0".
        umeetingZhubanfangTv.setText("私人");
        admemberlist = new ArrayList<>();
    }

    /**
     * Contact-picker round trip: the picker is started with SHOW_ZRR_CONTENT, and onActivityResult
     * accepts its answer only when the result code is SHOW_REPORTMEN_CONTENT.
     */
    private static final int SHOW_REPORTMEN_CONTENT = 2;
    private static final int SHOW_ZRR_CONTENT = 3;
    /**
     * Ticket-mode code sent as meetingModel, from 0 to 3 in the same order as the picker entries
     * below.
     */
    private int meetingModel = 0;

    /**
     * Dispatches every row tap. Most branches start another activity whose answer comes back
     * through onActivityResult under the request code used here.
     */
    @OnClick({R.id.Host_member, R.id.addMemberBtn, R.id.modeTv, R.id.renshuxianzhi,
            R.id.umeeting_Administrators, R.id.umeeting_ExtensionTv, R.id.umeeting_Label, R.id.umeeting_Relation,
            R.id.umeeting_ResTv, R.id.umeeting_address, R.id.umeeting_endtime, R.id.umeeting_fanwei,
            R.id.umeeting_lixing, R.id.umeeting_logo, R.id.umeeting_member, R.id.umeeting_parentTv,
            R.id.umeeting_pingzhengIg, R.id.umeeting_showSeniorLayout, R.id.umeeting_signTv,
            R.id.umeeting_starttimetime, R.id.umeeting_zhubanfang})
    public void onBtnClick(View view) {
        // Taps that MyUtil.isFastClick reports as too quick are dropped, so a double tap cannot
        // open two pickers.
        if (MyUtil.isFastClick()) {
            return;
        }
        Intent mIntent = null;
        switch (view.getId()) {
            // Host picker in single-select mode, started with the current hostList. Its answer
            // returns under request code 2004.
            case R.id.Host_member:
                mIntent = new Intent(this, UinContactActivity.class);
                mIntent.putExtra("memberlist", hostList);
                mIntent.putExtra("isSingle", "single");
                startActivityForResult(mIntent, 2004);
                break;
            // Participant-limit dialog. "人" is stripped to prefill the field and added again on
            // confirm; for example, "50人" shows "50", and typing 80 then gives "80人". postHttp
            // strips the suffix again for maxJoinCount.
            case R.id.renshuxianzhi:
                final AlertDialog alertDialog = new AlertDialog(this);
                alertDialog.builder();
                alertDialog.setTitle("请输入");
                alertDialog.setRx(renshuxianzhiTv.getText().toString().replace("人", ""));
                alertDialog.setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                alertDialog.setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        renshuxianzhiTv.setText(alertDialog.getRenEt() + "人");
                    }
                });
                alertDialog.show();
                break;
            // Opens the contact picker with the current participants. The member row below does
            // the same.
            case R.id.addMemberBtn:
                mIntent = new Intent(this, UinContactActivity.class);
                mIntent.putExtra("memberlist", zrrList);
                startActivityForResult(mIntent, SHOW_ZRR_CONTENT);
                break;

            // The picker index follows the 0 to 3 code order. For example, choosing index 2 ("名片")
            // sets meetingModel to 2 and the label to "名片".
            case R.id.modeTv:
                final ArrayList<String> strList = new ArrayList<>();
                strList.add("二维码门票");
                strList.add("身份证");
                strList.add("名片");
                strList.add("简历");
                OptionsPickerView picker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {

                        String selected = strList.get(options1);

                        switch (selected) {
                            case "二维码门票":
                                meetingModel = 0;
                                modeTv.setText(strList.get(options1));

                                break;
                            case "身份证":
                                meetingModel = 1;

                                modeTv.setText(strList.get(options1));
                                break;
                            case "名片":
                                meetingModel = 2;

                                modeTv.setText(strList.get(options1));
                                break;
                            case "简历":
                                meetingModel = 3;

                                modeTv.setText(strList.get(options1));
                                break;

                        }
                    }
                }).build();
                picker.setPicker(strList);
                picker.show();
                break;
            case R.id.umeeting_member:
                mIntent = new Intent(this, UinContactActivity.class);
                mIntent.putExtra("memberlist", zrrList);
                startActivityForResult(mIntent, SHOW_ZRR_CONTENT);
                break;
            // Admins are chosen from the participants, so this branch requires at least one
            // selected participant before the admin picker opens. The result returns under 1010.
            case R.id.umeeting_Administrators:
                if (zrrList.size() > 0) {
                    mIntent = new Intent(this, AdministratorsMemberActivity.class);
                    mIntent.putExtra("memberlist", zrrList);
                    startActivityForResult(mIntent, 1010);
                } else {
                    MyUtil.showToast("请先选择与会人");
                }
                break;
            // Venue search, limited to the current start and end text. It is started with request
            // code 9002, and onActivityResult expects 9002 as the result code too.
            case R.id.umeeting_address:
                mIntent = new Intent(this, FindGroundActivity.class);
                mIntent.putExtra("address", "");
                mIntent.putExtra("startTime", umeetingTimeTv.getText().toString());
                mIntent.putExtra("endTime", umeetingEndtimeTv.getText().toString());
                mIntent.putExtra("addressLocation", "");
                mIntent.putExtra("isCreateMeeting", true);
                startActivityForResult(mIntent, 9001 + 1);
                break;
            // The chosen text is later parsed by Sys.StringToDate2 in createUmeeting for the
            // end-before-start check.
            case R.id.umeeting_starttimetime:
                ABViewUtil.showAllTypeDialog(umeetingTimeTv, this);
                break;
            case R.id.umeeting_endtime:
                ABViewUtil.showAllTypeDialog(umeetingEndtimeTv, this);
                break;

            // ABViewUtil.getMeetingType fills umeetingRelationTv. The Label branch below reads the
            // type code from its content description and the second-level type from its tag.
            case R.id.umeeting_Relation:
                ABViewUtil.getMeetingType(this, umeetingRelationTv, 1);


                break;
            // Label entry requires a meeting type to be chosen first, and passes that type's code
            // and second-level value to the editor. The result returns under 1006.
            case R.id.umeeting_Label:
                if (umeetingRelationTv.getContentDescription() != null && Sys.isNotNull(umeetingRelationTv.getContentDescription().toString())) {
                    mIntent = new Intent(this, CreateUInfoActivity.class);
                    mIntent.putExtra("type", R.string.umeeting_Label);
                    mIntent.putExtra("content", umeetingRelationTv.getTag() == null ? "" : Sys.isCheckNull(umeetingRelationTv.getTag().toString()));
                    mIntent.putExtra("code", Sys.isCheckNull(umeetingRelationTv.getContentDescription().toString()));
                    startActivityForResult(mIntent, 1006);
                } else {
                    MyUtil.showToast("请选择U会类型");
                }
                break;
            // Opens the description editor with the raw HTML kept in the tag. Its answer returns
            // under request and result code 1001.
            case R.id.umeeting_signTv:
                mIntent = new Intent(this, CreateMeetingDetailActivity.class);
                mIntent.putExtra("content", umeetingSignTv.getTag() != null ? Sys.isCheckNull(umeetingSignTv.getTag().toString()) : "");
                baseStartActivityForResult(mIntent, 1001);
                break;
            // Fetches the user's companies. The presenter receives this activity as its
            // ICompanyListView, and the choice is made in refreshListUi.
            case R.id.umeeting_zhubanfang:
                UinCompany company = new UinCompany();
                ControlCenterPresenterImpl mPresenter = new ControlCenterPresenterImpl();
                mPresenter.getMyJoinCompanys(company, 1, "", this);
                break;

            // Visibility chooser. When Setting.getMyAppSpWithCompany() is "0", only the private
            // and fully public options are offered. Otherwise organisation and team options are
            // added as well, and those finish in onActivityResult under 10004 and 10006, where
            // their codes are set.
            case R.id.umeeting_fanwei:
                if ("0".equals(Setting.getMyAppSpWithCompany())) {
                    ActionSheetDialog dialog = new ActionSheetDialog(this);
                    dialog.builder();
                    dialog.setTitle("请选择");
                    dialog.addSheetItem("不公开", ActionSheetDialog.SheetItemColor.Blue,
                            which -> {
                                gongkaiTv.setContentDescription("1");
                                isPublicLayout.setVisibility(View.GONE);
                                umeetingQuan.setVisibility(View.GONE);
                                gongkaiTv.setText("不公开");
                                umeetingLive.setVisibility(View.GONE);
                                HostMember.setVisibility(View.VISIBLE);
                                umeetingLogo.setVisibility(View.GONE);
                                umeetingMode.setVisibility(View.GONE);
                            });
                    dialog.addSheetItem("完全公开", ActionSheetDialog.SheetItemColor.Blue,
                            which -> {
                                gongkaiTv.setText("完全公开");
                                if (!umeetingOnlineTv.isChecked()) {
                                    if (!TextUtils.isEmpty(umeetingAddressTv.getText().toString()) && !"无".equals(umeetingAddressTv.getText().toString())) {
                                        umeetingMode.setVisibility(View.VISIBLE);
                                    }
                                }
                                umeetingQuan.setVisibility(View.GONE);
                                gongkaiTv.setContentDescription("0");
                                isPublicLayout.setVisibility(View.VISIBLE);
                                umeetingLive.setVisibility(View.VISIBLE);
                                HostMember.setVisibility(View.GONE);
                                umeetingLogo.setVisibility(View.VISIBLE);
                            });
                    dialog.show();
                } else {
                    ActionSheetDialog dialog = new ActionSheetDialog(this);
                    dialog.builder();
                    dialog.setTitle("请选择");
                    dialog.addSheetItem("不公开", ActionSheetDialog.SheetItemColor.Blue,
                            which -> {
                                gongkaiTv.setContentDescription("1");
                                isPublicLayout.setVisibility(View.GONE);
                                umeetingQuan.setVisibility(View.GONE);
                                gongkaiTv.setText("不公开");
                                umeetingLive.setVisibility(View.GONE);
                                HostMember.setVisibility(View.VISIBLE);
                                umeetingLogo.setVisibility(View.GONE);
                                umeetingMode.setVisibility(View.GONE);
                            });
                    dialog.addSheetItem("完全公开", ActionSheetDialog.SheetItemColor.Blue,
                            which -> {
                                gongkaiTv.setText("完全公开");
                                umeetingQuan.setVisibility(View.GONE);
                                gongkaiTv.setContentDescription("0");
                                isPublicLayout.setVisibility(View.VISIBLE);
                                umeetingLive.setVisibility(View.VISIBLE);
                                HostMember.setVisibility(View.GONE);
                                umeetingLogo.setVisibility(View.VISIBLE);
                                if (!umeetingOnlineTv.isChecked()) {
                                    if (!TextUtils.isEmpty(umeetingAddressTv.getText().toString()) && !"无".equals(umeetingAddressTv.getText().toString())) {
                                        umeetingMode.setVisibility(View.VISIBLE);
                                    }
                                }

                            });
                    dialog.addSheetItem("组织公开", ActionSheetDialog.SheetItemColor.Blue,
                            which -> {
                                // Organisation scope. gongkaiTv keeps its old code until the
                                // company list returns under 10004. The current selection is
                                // passed along so those companies are shown as already chosen.
                                umeetingLive.setVisibility(View.GONE);
                                HostMember.setVisibility(View.GONE);
                                Intent dataIntent = new Intent(getContext(), MyCompanyListAcitivity.class);
                                dataIntent.putExtra("list", mSelectList);//将选中组织的传过去，前面打钩
                                dataIntent.putExtra("isSeleted", true);// false就不用打钩
                                umeetingLogo.setVisibility(View.VISIBLE);
                                startActivityForResult(dataIntent, 10004);
                            });
                    dialog.addSheetItem("团队公开", ActionSheetDialog.SheetItemColor.Blue,
                            which -> {
                                umeetingLive.setVisibility(View.GONE);
                                umeetingLogo.setVisibility(View.VISIBLE);
                                HostMember.setVisibility(View.GONE);
                                Intent dataIntent = new Intent(getContext(), MyTeamAcitivity.class);
                                dataIntent.putExtra("list", mSeletedTeamList);//将选中团队的传过去，前面打钩
                                dataIntent.putExtra("isSeleted", true);// false就不用打钩
                                startActivityForResult(dataIntent, 10006);
                            });
                    dialog.show();
                }
                break;

            // Attachment picker for any MIME type. The chosen file is uploaded in onActivityResult
            // under REQUEST_CODE_FILE. When no app can handle ACTION_GET_CONTENT, the user gets a
            // toast instead of a crash.
            case R.id.umeeting_ResTv:
                new ActionSheetDialog(this)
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
                                        intent.setType("*/*");//设置类型，我这里是任意类型，任意后缀的可以这样写。
                                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                                        try {
                                            startActivityForResult(
                                                    Intent.createChooser(intent, "请选择一个要上传的文件"),
                                                    REQUEST_CODE_FILE);
                                        } catch (ActivityNotFoundException ex) {
                                            Toast.makeText(CreateScheduleMeetingActivity.this, "请安装文件管理器", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                }).show();
                break;

            // takePhotoCode is set before the photo flow starts, so that takeSuccess sends the
            // upload to the logo view.
            case R.id.umeeting_logo:
                //创建Logo
                takePhotoCode = 1109;
                MyUtil.takePhoto(getContext(), getTakePhoto());
                break;
            // Repeat-schedule chooser. The chosen label text is stored as-is and sent as routine.
            case R.id.umeeting_lixing:
                // 初始化actionSheet地方
                new ActionSheetDialog(CreateScheduleMeetingActivity.this)
                        .builder()
                        .setTitle("请选择")
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(false)
                        .addSheetItem("不例行", ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        umeetingLixingTv.setText("不例行");
                                    }
                                })
                        .addSheetItem("日例行", ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        umeetingLixingTv.setText("日例行");
                                    }
                                })
                        .addSheetItem("周例行", ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        umeetingLixingTv.setText("周例行");
                                    }
                                })
                        .addSheetItem("双周例行", ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        umeetingLixingTv.setText("双周例行");
                                    }
                                })
                        .addSheetItem("月度例行", ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        umeetingLixingTv.setText("月度例行");
                                    }
                                })
                        .addSheetItem("季度例行", ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        umeetingLixingTv.setText("季度例行");
                                    }
                                })
                        .addSheetItem("半年例行", ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        umeetingLixingTv.setText("半年例行");
                                    }
                                })
                        .addSheetItem("年例行", ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        umeetingLixingTv.setText("年例行");
                                    }
                                }).show();
                break;
            // Toggles the advanced section and flips the arrow icon to match its visibility.
            case R.id.umeeting_showSeniorLayout:
                if (seniorLayout.getVisibility() == View.GONE) {
                    MyUtil.setDrawbleRight(this, R.drawable.iconfont_arrowtop, showSeniorTv);
                    seniorLayout.setVisibility(View.VISIBLE);
                } else if (seniorLayout.getVisibility() == View.VISIBLE) {
                    MyUtil.setDrawbleRight(this, R.drawable.iconfont_arrowdown, showSeniorTv);
                    seniorLayout.setVisibility(View.GONE);
                }

                break;
            // Code 1110 sends the taken photo to the meeting-image grid and imageList.
            case R.id.umeeting_ExtensionTv:
                takePhotoCode = 1110;
                MyUtil.takePhoto(getContext(), getTakePhoto());
                break;
            // Parent-meeting picker. Its name and id return under 8001 and fill umeetingParentTv,
            // whose tag postHttp sends as parentId.
            case R.id.umeeting_parentTv:
                Intent mIntent1 = new Intent(this, MyCreateMeetingInfoActivity.class);
                startActivityForResult(mIntent1, 8001);
                break;
            // Ticket-template picker. The template id and icon return under 9011.
            case R.id.umeeting_pingzhengIg:
                Intent minte = new Intent(this, SelectMeetingModelActivity.class);
                startActivityForResult(minte, 9011);
                break;
            default:

                break;

        }
    }

    /**
     * Public save entry that runs validation first, so postHttp is never called with an empty name
     * or time.
     */
    public void goHttp() {
        createUmeeting();
    }

    /**
     * Checks run in order and stop at the first failure: name, start, end, then end not before
     * start. For example, start 10:00 with end 09:00 shows the ordering toast. Equal times pass,
     * and if either date cannot be parsed the exception is swallowed and the post continues.
     */
    private void createUmeeting() {
        if (TextUtils.isEmpty(umeetingUnameTv.getText())) {
            MyUtil.showToast("会议名称不能为空");
            return;
        }
        if (TextUtils.isEmpty(umeetingTimeTv.getText())) {
            MyUtil.showToast("会议开始时间不能为空");
            return;
        }
        if (TextUtils.isEmpty(umeetingEndtimeTv.getText())) {
            MyUtil.showToast("会议结束时间不能为空");
            return;
        }
        try {

            if (Sys.StringToDate2(umeetingEndtimeTv.getText().toString()).before(Sys.StringToDate2(umeetingTimeTv.getText().toString()))) {
                MyUtil.showToast("会议结束时间不能在开始时间之前");
                return;
            }
        } catch (Exception e) {
        }

        postHttp();
    }

    /**
     * Turns the form into one saveMeetings request. Codes are read from content descriptions and
     * tags, names and lists are joined with commas, and defaults fill fields the user never
     * touched.
     */
    private void postHttp() {
        showProgress(getResources().getString(R.string.createprogress));
        MyHttpService.stop(this, true);
        RequestParams params = new RequestParams();
        if (meeting != null) {
            if (meeting.getId() != null) {
                params.put("id", meeting.getId());//会议id
            }
        }
        params.put("meetingStarttime", umeetingTimeTv.getText().toString());//会议开始时间
        params.put("meetingEndtime", umeetingEndtimeTv.getText().toString());//会议结束时间
        try {
            // The area falls back to the current city when no venue was chosen, since the address
            // tag is set only by the meeting or a venue result.
            params.put("meetingArea", umeetingAddressTv.getTag() == null ? MyApplication.getInstance().getCurrentCity() : umeetingAddressTv.getTag().toString());//会议区域
        } catch (Exception e) {
        }
        //0二维码门票、1身份证、2名片、3简历
        params.put("meetingModel", meetingModel + "");

        params.put("meetingOfflineSite", umeetingAddressTv.getText().toString());//会议地点

        params.put("roomId", umeetingAddressTv.getContentDescription() == null ? "" : umeetingAddressTv.getContentDescription().toString());//会议场所id


        params.put("meetingName", umeetingUnameTv.getText().toString());//会议名称
        params.put("isOnline", umeetingOnlineTv.getContentDescription() == null ? "" : umeetingOnlineTv.getContentDescription().toString());//是否线上会议
        params.put("isPassword", umeetingPassword.getContentDescription() == null ? "0" : umeetingPassword.getContentDescription().toString());//是否需要与会密码
        params.put("meetingJoinPeople", umeetingJiabingTv.getText().toString());//会议嘉宾

        params.put("meetingDescribe", umeetingSignTv.getTag() != null ? Sys.isCheckNull(umeetingSignTv.getTag().toString()) : "");//会议描述
        // Removes the unit suffix, so "50人" is sent as "50".
        params.put("maxJoinCount", Sys.isCheckNull(renshuxianzhiTv.getText().toString()).replace("人", ""));//人数上限
        // Defaults the owner to the logged-in user name. The fully public branch may replace it
        // with the host company id.
        params.put("userId", LoginInformation.getInstance().getUser().getUserName());
        params.put("meetingBelong", "0");
        params.put("isPublic", gongkaiTv.getContentDescription() == null ? "" : gongkaiTv.getContentDescription().toString());
        params.put("isTxLive", umeetingLiveTv.getContentDescription() == null ? "0" : umeetingLiveTv.getContentDescription().toString());
        // Adds the scope-specific ids: circles for "3", companies for "2" (charge forced to "0"),
        // strangers for "5", and teams for "8". Each list is joined with commas, without a
        // trailing one.
        if (gongkaiTv.getContentDescription() != null) {
            if (gongkaiTv.getContentDescription().toString().equals("3")) {
                params.put("groupIds", umeetingQuanTv.getContentDescription().toString());
            } else if (gongkaiTv.getContentDescription().toString().equals("2")) {
                // Joins company ids with commas only between entries, for example ids 11 and 12
                // give "11,12", and an empty selection gives "".
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < mSelectList.size(); i++) {
                    sb.append(mSelectList.get(i).getCompanyId());
                    if (i + 1 != mSelectList.size()) {
                        sb.append(",");
                    }
                }
                params.put("meetingCharge", "0");
                params.put("companyIds", sb.toString());
            } else if (gongkaiTv.getContentDescription().toString().equals("5")) {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < forMemberList.size(); i++) {
                    sb.append(forMemberList.get(i).getId());
                    if (i + 1 != forMemberList.size()) {
                        sb.append(",");
                    }
                }
                params.put("partUserIds", sb.toString());
            } else if (gongkaiTv.getContentDescription().toString().equals("8")) {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < mSeletedTeamList.size(); i++) {
                    sb.append(mSeletedTeamList.get(i).getId());
                    if (i + 1 != mSeletedTeamList.size()) {
                        sb.append(",");
                    }
                }
                params.put("teamIds", sb.toString());
            }
            // Only a fully public meeting sends type, second type, label and charge. A chosen host
            // company switches meetingBelong to "1" and userId to that company's id, or "0" when
            // the tag is missing.
            if (gongkaiTv.getContentDescription().toString().equals("0")) {
                if (!"私人".equals(umeetingZhubanfangTv.getText())) {
                    params.put("meetingBelong", "1");
                    params.put("userId", umeetingZhubanfangTv.getTag() == null ? "0" : umeetingZhubanfangTv.getTag().toString());
                }
                params.put("meetingType", umeetingRelationTv.getContentDescription() == null ? "" : umeetingRelationTv.getContentDescription().toString());
                params.put("meetingSecondType", umeetingRelationTv.getTag() == null ? "" : Sys.isCheckNull(umeetingRelationTv.getTag().toString()));
                params.put("meetingLabel", Sys.isCheckNull(umeetingLabelTv.getText().toString()));


                // Turns the shown amount into a number string, for example "100元" becomes "100"
                // and "免费" becomes "0". A hidden cost row sends "0".
                if (umeetingCost.getVisibility() == View.VISIBLE) {
                    params.put("meetingCharge", Sys.isCheckNull(
                            umeetingCostTv.getText().toString())
                            .replace("元", "").replace("免费", "0"));
                } else {
                    params.put("meetingCharge", "0");
                }
            }
        }
        // Joins photos with commas and removes every space in each entry. For example, "a.jpg" and
        // "b c.jpg" give "a.jpg,bc.jpg".
        StringBuilder sb2 = new StringBuilder();
        sb2.append("");
        for (int i = 0; i < imageList.size(); i++) {
            if (i == imageList.size() - 1)
                sb2.append(imageList.get(i).replace(" ", ""));
            else
                sb2.append(imageList.get(i).replace(" ", "") + ",");

        }

        params.put("meetingColorPhoto", sb2.toString());//会议图片
        StringBuilder sb3 = new StringBuilder();
        sb3.append("");
        for (int i = 0; i < fileList.size(); i++) {
            if (i == fileList.size() - 1)
                sb3.append(fileList.get(i).replace(" ", ""));
            else
                sb3.append(fileList.get(i).replace(" ", "") + ",");

        }
        params.put("attachfile", sb3.toString());//附件
        // groupIds is put again here for every visibility, from the same circle field, and is ""
        // when no circles were chosen.
        params.put("groupIds", umeetingQuanTv.getContentDescription() == null ? "" : umeetingQuanTv.getContentDescription().toString());
        params.put("routine", Sys.isCheckNull(umeetingLixingTv.getText().toString()));
        params.put("templateId", umeetingPingzhengIg.getContentDescription() == null ? "" : umeetingPingzhengIg.getContentDescription().toString());
        StringBuilder sb = new StringBuilder();
        SysUserModel user = LoginInformation.getInstance().getUser();
        // Each participant is identified by mobile number when Sys.isNotNull accepts it, otherwise
        // by user name, and the values are joined with commas.
        for (int i = 0; i < zrrList.size(); i++) {
            if (Sys.isNotNull(zrrList.get(i).getMobile())) {
                sb.append(zrrList.get(i).getMobile());
            } else {
                sb.append(zrrList.get(i).getUserName());
            }

            if (i + 1 != zrrList.size()) {
                sb.append(",");
            }
        }
        params.put("userIds", sb.toString());
        params.put("parentId", umeetingParentTv.getTag() == null ? "" : umeetingParentTv.getTag().toString());
        // Defaults to the logged-in user as host when no host was picked. Otherwise only the first
        // picked host is sent.
        if (hostList.isEmpty()) {
            params.put("hostMan", user.getId());
        } else {
            params.put("hostMan", hostList.get(0).getId());
        }

        StringBuilder sb1 = new StringBuilder();
        // Admins are sent as comma-joined mobile numbers with spaces removed. When there are none,
        // the logged-in user's mobile number is used.
        for (int i = 0; i < admemberlist.size(); i++) {
            sb1.append(admemberlist.get(i).getMobile().replace(" ", ""));
            if (i + 1 != admemberlist.size()) {
                sb1.append(",");
            }
        }
        params.put("admins", sb1.toString().isEmpty() ? user.getMobileNo() : sb1.toString());
        //logo
        if (umeetingLogoImageView.getContentDescription() != null) {
            params.put("icon", Sys.isCheckNull(umeetingLogoImageView.getContentDescription().toString()));
        }

        // The answer is handled asynchronously by responseHandler, which hides the progress shown
        // at the start of postHttp.
        MyHttpService.post("uinMeetings/saveMeetings.shtml", params, responseHandler);
    }

    /**
     * Request code for the system file chooser, checked against requestCode only in
     * onActivityResult.
     */
    private static final int REQUEST_CODE_FILE = 1111;

    /**
     * Each block matches a request code with the result code that its screen returns, and writes
     * the answer into the view or list that postHttp later reads.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The returned HTML is converted off the UI thread, like in initPresenter. The tag
        // receives the raw HTML and the text receives the rendered spans.
        if (requestCode == 1001 && resultCode == 1001) {
            final String content = data.getStringExtra("content");
            new Thread(new Runnable() {
                @Override
                public void run() {
                    final Spannable html = htmlSpanner.fromHtml(content);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            umeetingSignTv.setTag(content);
                            umeetingSignTv.setText(html);
                        }
                    });
                }
            }).start();
        }
        if (requestCode == 8001 && resultCode == 1001) {
            String meetingName = data.getStringExtra("meetingName");
            String meetingId = data.getStringExtra("meetingId");
            umeetingParentTv.setText(meetingName);
            umeetingParentTv.setTag(meetingId);
        }
        // Team result: names joined for display and code "8". postHttp later sends the list's ids
        // as teamIds. The mode row returns for an offline meeting with a real address.
        if (requestCode == 10006 && resultCode == 1001) {
            mSeletedTeamList = (ArrayList<UinCompanyTeam>) data.getSerializableExtra("list");
            if (mSeletedTeamList != null) {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < mSeletedTeamList.size(); i++) {
                    sb.append(mSeletedTeamList.get(i).getTeamName());
                    if (i + 1 != mSeletedTeamList.size()) {
                        sb.append(",");
                    }
                }
                gongkaiTv.setText(sb.toString());
                gongkaiTv.setContentDescription("8");
            }
            if (!umeetingOnlineTv.isChecked()) {
                if (!TextUtils.isEmpty(umeetingAddressTv.getText().toString()) && !"无".equals(umeetingAddressTv.getText().toString())) {
                    umeetingMode.setVisibility(View.VISIBLE);
                }
            }
        }
        // Stranger result: code "5", nicknames as the label and mobile numbers in the tag.
        // postHttp sends the list's ids as partUserIds.
        if (requestCode == 10005 && resultCode == 2) {
            forMemberList = (ArrayList<UserModel>) data.getSerializableExtra("memberlist");
            StringBuilder sb = new StringBuilder();
            StringBuilder sb1 = new StringBuilder();
            for (int i = 0; i < forMemberList.size(); i++) {
                sb.append(forMemberList.get(i).getNickName());
                if (i + 1 != forMemberList.size()) {
                    sb.append(",");
                }
                sb1.append(forMemberList.get(i).getMobile());
                if (i + 1 != forMemberList.size()) {
                    sb1.append(",");
                }
            }
            isPublicLayout.setVisibility(View.GONE);
            umeetingQuan.setVisibility(View.GONE);
            gongkaiTv.setContentDescription("5");
            gongkaiTv.setText(sb.toString());
            gongkaiTv.setTag(sb1.toString());
        }
        // Organisation result: code "2", with company names shown, and the ids joined later into
        // companyIds. A null list leaves the previous visibility unchanged.
        if (requestCode == 10004 && resultCode == 1001) {
            mSelectList = (ArrayList<UinCompany>) data.getSerializableExtra("list");
            if (mSelectList != null) {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < mSelectList.size(); i++) {
                    sb.append(mSelectList.get(i).getCompanyName());
                    if (i + 1 != mSelectList.size()) {
                        sb.append(",");
                    }
                }
                gongkaiTv.setText(sb.toString());
                gongkaiTv.setContentDescription("2");
                isPublicLayout.setVisibility(View.GONE);
                umeetingQuan.setVisibility(View.GONE);

                if (!umeetingOnlineTv.isChecked()) {
                    if (!TextUtils.isEmpty(umeetingAddressTv.getText().toString()) && !"无".equals(umeetingAddressTv.getText().toString())) {
                        umeetingMode.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
        // Only the first returned host is shown, which matches hostMan in postHttp.
        if (requestCode == 2004 && resultCode == 2) {
            hostList = (ArrayList<UserModel>) data.getSerializableExtra("memberlist");
            StringBuilder sb = new StringBuilder();
            StringBuilder sb1 = new StringBuilder();
            HostMemberTv.setText(hostList.get(0).getNickName());
        }
        if (requestCode == 9001 && resultCode == 1003) {
            umeetingAddressTv.setText(data.getStringExtra("content"));
            umeetingAddressTv.setTag(data.getStringExtra("address"));
            umeetingAddressTv.setContentDescription(data.getStringExtra("id"));
        }
        // Venue result: text, area and room id go into the address row. The ticket-mode row is
        // shown only offline, when the visibility label is non-empty and not "不公开".
        if (requestCode == 9001 + 1 && resultCode == 9001 + 1) {
            umeetingAddressTv.setText(data.getStringExtra("content"));
            umeetingAddressTv.setTag(data.getStringExtra("address"));
            umeetingAddressTv.setContentDescription(data.getStringExtra("id"));
            if (!umeetingOnlineTv.isChecked()) {
                if (!TextUtils.isEmpty(gongkaiTv.getText().toString()) && !"不公开".equals(gongkaiTv.getText().toString())) {
                    umeetingMode.setVisibility(View.VISIBLE);
                }
            }
        }
        if (requestCode == 1006 && resultCode == 1006) {
            umeetingLabelTv.setText(Sys.isCheckNull(data.getStringExtra("content")));
        }
        // Participant result replaces zrrList, then refreshes the three-item grid and the count.
        // Any exception here is swallowed, so the previous list stays.
        if (requestCode == SHOW_ZRR_CONTENT && resultCode == SHOW_REPORTMEN_CONTENT) {
            try {
                zrrList = (ArrayList<UserModel>) data.getSerializableExtra("memberlist");
                subList(zrrList);
                memberTv.setText(zrrList.size() + "名人员");
            } catch (Exception e) {

            }
        }
        // Admin result: only the count is shown, and the list feeds the admins parameter.
        if (requestCode == 1010 && resultCode == 1010) {
            try {
                admemberlist = (ArrayList<UserModel>) data.getSerializableExtra("memberlist");
                if (admemberlist != null) {
                    umeetingAdministratorsTv.setText(admemberlist.size() + "人");
                }

            } catch (Exception e) {

            }
        }
        if (requestCode == 1011 && resultCode == 1011) {
            umeetingJiabingTv.setText(data.getStringExtra("content"));
        }
        // Template result: the id kept in the icon's content description is sent as templateId.
        if (requestCode == 9011 && resultCode == 1001) {
            String type = data.getStringExtra("templateId");
            MyUtil.loadImageDymic(data.getStringExtra("templateIcon"), umeetingPingzhengIg, 5);
            umeetingPingzhengIg.setContentDescription(type);
        }
        // Circle result: code "3", names shown in gongkaiTv, and comma-joined ids stored on
        // umeetingQuanTv. That is where both groupIds puts in postHttp read them.
        if (requestCode == 1013 && resultCode == 1001) {
            try {
                quanlist = (ArrayList<QuanziEntity>) data.getSerializableExtra("quanList");
                StringBuilder sb = new StringBuilder();
                StringBuilder sp = new StringBuilder();
                for (int i = 0; i < quanlist.size(); i++) {
                    sb.append(quanlist.get(i).getGroupName());
                    sp.append(quanlist.get(i).getId());
                    if (i + 1 != quanlist.size()) {
                        sb.append(",");
                    }
                    if (i + 1 != quanlist.size()) {
                        sp.append(",");
                    }

                }
                gongkaiTv.setText(sb.toString());
                umeetingQuanTv.setContentDescription(sp);
                gongkaiTv.setContentDescription("3");
                isPublicLayout.setVisibility(View.GONE);
                umeetingQuan.setVisibility(View.VISIBLE);
            } catch (Exception e) {

            }
        }
        // Runs whenever data is present, whatever the result code. The chosen URI is turned into a
        // path, and the upload is handed gridresView and the same fileList that postHttp joins
        // into attachfile.
        if (requestCode == REQUEST_CODE_FILE && data != null) {
            Uri uri = data.getData();
            try {
                new BasePresenterImpl().uploadFile(MyFileEntity.getPath(this, uri), this, gridresView, fileList);
            } catch (Exception e) {
                Log.e(TAG, "" + e.getMessage());
            }
        }
    }

    /**
     * Image URLs reported by htmlSpanner through handler in arrival order, used as the preview
     * list.
     */
    private ArrayList<String> imglist = new ArrayList<>();

    /**
     * Receives htmlSpanner messages on the main thread: what 1 appends an image URL, what 2 opens
     * a preview. For example, tapping the span whose URL sits at index 2 opens the preview at the
     * third image. An unknown URL starts at 0.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    String url = (String) msg.obj;
                    imglist.add(url);
                    break;
                case 2:
                    // 点击图片时预览，定位到被点击的那张
                    MyImageSpan span = (MyImageSpan) msg.obj;
                    int popkemen = 0;
                    for (int i = 0; i < imglist.size(); i++) {
                        String s = imglist.get(i);
                        if (span.getUrl().equals(s)) {
                            popkemen = i;
                            break;
                        }
                    }
                    MyPickUtils.photoPreviewWrapper(CreateScheduleMeetingActivity.this, imglist, popkemen);
                    break;
            }
        }
    };


    /**
     * Creates the save callback. setUpView calls it, so responseHandler exists before any commit.
     */
    private void initHandler() {
        responseHandler = new MyJsonHttpResponseHandler(this) {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                super.onSuccess(statusCode, response);
                hideProgress();
                // The progress is hidden first, then the callback returns early when isExist() is
                // false, so a closed screen shows no toast and is not finished twice.
                if (!isExist()) {
                    return;
                }
                String result = response.optString("result", "");
                // "000" means the save succeeded. The broadcast tells listeners for
                // "com.umeetingfragment.createU" before the screen closes. Any other result shows
                // resultInfo.
                if (result.equals("000")) {
                    //创建成功
                    MyUtil.showToast("创建成功");
                    MyApplication.getInstance().sendBroadcast(new Intent("com.umeetingfragment.createU"));
                    finish();
                } else {
                    MyUtil.showToast(response.optString("resultInfo", ""));
                }
            }

            @Override
            public void onFailure(int statusCode, Throwable error, JSONObject errorResponse) {
                super.onFailure(statusCode, error, errorResponse);
                hideProgress();
            }
        };
    }

    /**
     * Both lists start empty, so the joins in postHttp produce "" for a meeting with no photos or
     * attachments.
     */
    ArrayList<String> imageList = new ArrayList<>();
    ArrayList<String> fileList = new ArrayList<>();

    @Override
    public void takeCancel() {
        super.takeCancel();

    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);

    }

    private String filenewpath = null;
    /**
     * Selects the upload target in takeSuccess: 1109 for the logo, 1110 for the image grid. The
     * starting value 1107 matches neither, so nothing is uploaded before a row sets it.
     */
    private int takePhotoCode = 1107;

    /**
     * Uploads the original image path to the target selected by takePhotoCode. The grid variant
     * also gets imageList, which postHttp sends as meetingColorPhoto.
     */
    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        IBasePresenter mIBasePresenterImpl = new BasePresenterImpl();
        filenewpath = result.getImage().getOriginalPath();
        if (takePhotoCode == 1109) {
            mIBasePresenterImpl.uploadFile(filenewpath, this, umeetingLogoImageView);
        } else if (takePhotoCode == 1110) {
            mIBasePresenterImpl.uploadFile(filenewpath, this, gridView, imageList);
        }
    }

    private ListPopup mListPopup;

    /**
     * Fills a popup with the presenter's companies and appends a "私人" entry with id "0", so the
     * host can always be set back to private. The chosen name goes to the text and the id to the
     * tag, which postHttp reads.
     */
    @Override
    public void refreshListUi(List<UinCompany> list) {
        ListPopup.Builder builder = new ListPopup.Builder(this);
        for (int i = 0; i < list.size(); i++) {
            builder.addItem(list.get(i));
        }
        UinCompany ui = new UinCompany();
        ui.setCompanyName("私人");
        ui.setCompanyId("0");
        builder.addItem(ui);
        mListPopup = builder.build();
        mListPopup.setOnListPopupItemClickListener(position -> {
            // Looks up the item by the clicked position in the builder's item list, which follows
            // insertion order: companies first, then the private entry.
            UinCompany uinCompany = (UinCompany) builder.getItemEventList().get(position);
            String itemTitle = uinCompany.getCompanyName();
            String id = uinCompany.getCompanyId();
            umeetingZhubanfangTv.setText(itemTitle);
            umeetingZhubanfangTv.setTag(id);
            mListPopup.dismiss();
        });
        mListPopup.showPopupWindow();
    }

    /**
     * Each of these lists is created in setUpView, then replaced by the matching picker result in
     * onActivityResult and read by postHttp.
     */
    private ArrayList<UinCompany> mSelectList;//打钩的公司列表
    private ArrayList<QuanziEntity> quanlist;//选中的圈子列表
    private ArrayList<UserModel> hostList;//主持人
    private ArrayList<UserModel> admemberlist;//管理员
    private ArrayList<UserModel> forMemberList;//陌生人列表
    private ArrayList<UinCompanyTeam> mSeletedTeamList;//团队列表

    @Override
    public List<UinCompany> getSeletedEntity() {
        return null;
    }
}

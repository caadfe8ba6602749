/*
 * A fragment form for creating a meeting. It gathers its inputs through pickers and dialogs, then
 * submits them either as a quick meeting or as a full meeting record. initView seeds the current
 * user as the first attendee and asks the server which optional features are turned on. Each
 * clickable row starts another screen with startActivityForResult. onActivityResult writes each
 * picked value into a view's text, tag or contentDescription, and postHttp later reads those views
 * back to build the request. Attachments are uploaded as soon as they are picked and collected in
 * fileList. The shared handler collects image URLs from the HTML description for previewing.
 */
package com.telvalor.activity.fragment;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.SwitchCompat;
import android.text.Spannable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dallavex.bean.FileInfo;
import com.easemob.chatuidemo.widget.CircleImageView;
import com.loopj.android.http.RequestParams;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.telvalor.activity.company.MyCompanyListAcitivity;
import com.telvalor.activity.company.MyTeamAcitivity;
import com.telvalor.activity.contact.CreateUInfoActivity;
import com.telvalor.activity.contact.UinContactActivity;
import com.telvalor.activity.find.FindGroundActivity;
import com.telvalor.activity.goal.SelectMeetingModelActivity;
import com.telvalor.activity.meeting.MeetingRangeActivity;
import com.telvalor.activity.umeeting.CreateMeetingDetailActivity;
import com.telvalor.activity.umeeting.MyCreateMeetingInfoActivity;
import com.telvalor.activity.view.ICompanyListView;
import com.telvalor.activity.view.custominputview.MyPickUtils;
import com.telvalor.activity.view.htmlspanner.HtmlSpanner;
import com.telvalor.activity.view.htmlspanner.MyImageSpan;
import com.telvalor.activity.view.popup.ListPopup;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.base.BaseUinFragment;
import com.telvalor.base.Setting;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.UinCompanyTeam;
import com.telvalor.bean.UinServer;
import com.telvalor.bean.UserModel;
import com.telvalor.presenter.DialogCallback;
import com.telvalor.presenter.JsonCallback;
import com.telvalor.presenter.impl.BasePresenterImpl;
import com.telvalor.presenter.impl.ControlCenterPresenterImpl;
import com.telvalor.presenter.impl.MeetingsPresenterImpl;
import com.telvalor.presenter.interfaces.IBasePresenter;
import com.telvalor.presenter.interfaces.IMeetingsPresenter;
import com.telvalor.widget.ActionSheetDialog;
import com.telvalor.widget.AlertDialog;
import com.yc.everydaymeeting.MyApplication;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.adapter.PicturesGridAdapter;
import com.yc.everydaymeeting.adapter.UserModelGridAdapter;
import com.yc.everydaymeeting.http.BroadCastContact;
import com.yc.everydaymeeting.http.MediaFile;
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

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.devio.takephoto.model.TResult;
import org.json.JSONObject;

/**
 * 新建日程会议
 */
public class CreateScheduleMeetingNewFragment extends BaseUinFragment implements ICompanyListView {




    //拍照代码
    private int takePhotoCode = 0x0453;
    private static final int SHOW_REPORTMEN_CONTENT = 0x2;
    /**
     * Request code for the attendee picker. onActivityResult accepts its answer only with result
     * code 2 and a "memberlist" extra.
     */
    private static final int SHOW_ZRR_CONTENT = 0x3;

    @BindView(R.id.addMemberBtn)
    ImageView addMemberBtn;
    @BindView(R.id.memberTv)
    TextView memberTv;
    @BindView(R.id.senior_layout)
    LinearLayout seniorLayout;
    @BindView(R.id.memberGridView)
    MyGridView memberGridView;
    @BindView(R.id.showSeniorTv)
    TextView showSeniorTv;
    @BindView(R.id.umeeting_unameTv)
    EditText umeetingUnameTv;
    @BindView(R.id.umeeting_logoImageView)
    CircleImageView umeetingLogoImageView;

    private Map<String, Object> timeMap = new HashMap<String, Object>();
    @BindView(R.id.umeeting_lixingTv)
    TextView umeetingLixingTv;
    @BindView(R.id.umeeting_RelationTv)
    TextView umeetingRelationTv;
    @BindView(R.id.umeeting_LabelTv)
    TextView umeetingLabelTv;
    @BindView(R.id.umeeting_zhubanfangTv)
    TextView umeetingZhubanfangTv;
    @BindView(R.id.umeeting_instantTv)
    SwitchCompat umeetingInstantTv;
    @BindView(R.id.umeeting_onlineTv)
    SwitchCompat umeetingOnlineTv;
    @BindView(R.id.umeeting_liveTv)
    SwitchCompat umeetingLiveTv;
    @BindView(R.id.umeeting_isCostTv)
    SwitchCompat umeetingIsCostTv;
    @BindView(R.id.umeeting_isCost)
    RelativeLayout umeetingIsCost;
    @BindView(R.id.umeeting_CostTv)
    TextView umeetingCostTv;
    @BindView(R.id.gongkaiTv)
    TextView gongkaiTv;
    @BindView(R.id.umeeting_signTv)
    TextView umeetingSignTv;
    @BindView(R.id.renshuxianzhi)
    LinearLayout renshuxianzhi;
    @BindView(R.id.renshuxianzhiTv)
    TextView renshuxianzhiTv;
    @BindView(R.id.hasSelectLv)
    MyGridView hasSelectLv;
    @BindView(R.id.instantLayout)
    LinearLayout instantLayout;
    @BindView(R.id.ULayout)
    LinearLayout uLayout;
    @BindView(R.id.isPublicLayout)
    LinearLayout isPublicLayout;
    @BindView(R.id.Host_memberTv)
    TextView HostMemberTv;
    @BindView(R.id.umeeting_Administrators)
    RelativeLayout umeetingAdministrators;
    @BindView(R.id.umeeting_AdministratorsTv)
    TextView umeetingAdministratorsTv;
    @BindView(R.id.Host_member)
    LinearLayout HostMember;
    @BindView(R.id.umeeting_live)
    RelativeLayout umeetingLive;
    @BindView(R.id.umeeting_showSeniorLayout)
    RelativeLayout umeetingShowSeniorLayout;
    @BindView(R.id.umeeting_quan)
    RelativeLayout umeetingQuan;
    @BindView(R.id.umeeting_online)
    RelativeLayout umeetingOnline;
    @BindView(R.id.umeeting_logo)
    RelativeLayout umeetingLogo;
    @BindView(R.id.umeeting_instant)
    RelativeLayout umeetingInstant;
    @BindView(R.id.lefttitle)
    TextView lefttitle;
    @BindView(R.id.leftTitle)
    LinearLayout leftTitle;
    @BindView(R.id.nextarrow)
    ImageView nextarrow;

    @BindView(R.id.commitBtn)
    Button commitBtn;
    @BindView(R.id.commondLv)
    ListView commondLv;
    @BindView(R.id.umeeting_parentTv)
    TextView umeetingParentTv;
    Unbinder unbinder;
    /**
     * Attendees. setUpView seeds this list with the logged-in user. The attendee picker replaces
     * it wholesale, and postHttp joins each entry's mobile into "userIds".
     */
    private ArrayList<UserModel> zrrList;
    /**
     * Host picked in single-select mode. Only element 0 is used, and when the list is empty
     * postHttp falls back to the logged-in user's id for "hostMan".
     */
    private ArrayList<UserModel> hostList;
    private UserModelGridAdapter mAdapter;
    /**
     * Set from the server's feature query in getDatas. The visibility options read it to decide
     * whether the live row may be shown again.
     */
    private boolean openLive;
    private boolean openCloudTeam;
    /**
     * Local path of the last picked attachment. It is assigned before SaveFileToWeb runs, and the
     * upload callback reads it to name the new file entry.
     */
    private String filepath;

    /**
     * Administrators returned by AdministratorsMemberActivity. When this list is empty, postHttp
     * sends the user's own mobile number as "admins".
     */
    private ArrayList<UserModel> admemberlist;
    private PicturesGridAdapter gridAdapter;
    /**
     * Members for the quick-meeting path, shown by gridAdapter. goHttp skips any entry whose id is
     * "isBtn" when it builds the request.
     */
    private ArrayList<UserModel> instantlist;
    /**
     * Members for the "5" visibility mode. Their ids are joined into "partUserIds".
     */
    private ArrayList<UserModel> forMemberList;
    /**
     * Teams chosen for the "8" visibility mode. This list is passed back into MyTeamAcitivity so
     * earlier choices stay checked.
     */
    private ArrayList<UinCompanyTeam> mSeletedTeamList;
    /**
     * Companies chosen for the "2" visibility mode. Their company ids are joined into
     * "companyIds".
     */
    private ArrayList<UinCompany> mSelectList;
    private ArrayList<QuanziEntity> quanlist;
    private String image_dir;
    private MyJsonHttpResponseHandler responseHandler;
    /**
     * Owner of the feature query. It is "USER" with the user id for a personal login, or "COMPANY"
     * with the stored company value otherwise.
     */
    private String destId, destType;
    private ListPopup mListPopup;
    private ImageView img;
    @BindView(R.id.umeeting_endtimeTv)
    TextView umeetingEndtimeTv;
    @BindView(R.id.umeeting_starttimetime)
    LinearLayout umeetingStarttimetime;
    @BindView(R.id.umeeting_Cost)
    LinearLayout umeetingCost;
    @BindView(R.id.umeeting_endtime)
    LinearLayout umeetingEndtime;
    @BindView(R.id.umeeting_Label)
    LinearLayout umeetingLabel;
    @BindView(R.id.umeeting_Relation)
    LinearLayout umeetingRelation;
    @BindView(R.id.umeeting_zhubanfang)
    LinearLayout umeetingZhubanfang;
    @BindView(R.id.umeeting_member)
    LinearLayout umeetingMember;
    @BindView(R.id.umeeting_address)
    LinearLayout umeetingAddress;
    @BindView(R.id.umeeting_addressTv)
    TextView umeetingAddressTv;
    @BindView(R.id.umeeting_timeTv)
    TextView umeetingTimeTv;
    @BindView(R.id.umeeting_ExtensionTv)
    TextView umeetingExtensionTv;
    @BindView(R.id.umeeting_ResTv)
    TextView umeetingResTv;
    @BindView(R.id.umeeting_jiabingTv)
    EditText umeetingJiabingTv;
    @BindView(R.id.umeeting_article)
    RelativeLayout umeetingArticle;
    @BindView(R.id.umeeting_lixing)
    RelativeLayout umeetingLixing;
    @BindView(R.id.umeeting_articleTv)
    TextView umeetingArticleTv;
    @BindView(R.id.umeeting_pingzheng)
    RelativeLayout umeetingPingzheng;
    @BindView(R.id.umeeting_fanwei)
    RelativeLayout umeetingFanwei;
    @BindView(R.id.umeeting_quanTv)
    TextView umeetingQuanTv;
    @BindView(R.id.umeeting_pingzhengIg)
    ImageView umeetingPingzhengIg;
    @BindView(R.id.umeeting_jiabing)
    LinearLayout umeetingJiabing;
    @BindView(R.id.grid)
    GridView gridView;
    @BindView(R.id.gridres)
    GridView gridresView;


    private HtmlSpanner htmlSpanner;
    Unbinder unbinder1;

    //会议详情中的图片地址
    private ArrayList<String> imglist = new ArrayList<>();
    /**
     * Runs on the main thread. what 1 adds an image URL from the description to imglist, and what
     * 2 opens a preview of imglist at the tapped span's position.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    //收集详情中的图片地址
                    String url = (String) msg.obj;
                    imglist.add(url);
                    break;
                case 2:
                    //点击详情中的图片后预览
                    MyImageSpan span = (MyImageSpan) msg.obj;
                    // If the span's URL is not in imglist, the preview opens at the first image.
                    // For example, URLs [a, b, c] with a tap on c give index 2, and a tap on an
                    // unknown d gives index 0.
                    int index = 0;
                    for (int i = 0; i < imglist.size(); i++) {
                        if (span.getUrl().equals(imglist.get(i))) {
                            index = i;
                            break;
                        }
                    }
                    MyPickUtils.photoPreviewWrapper(getContext(), imglist, index);
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Uploaded image paths for the extension photos. takeSuccess hands this list to the uploader,
     * and postHttp joins it into "meetingColorPhoto" with spaces stripped.
     */
    ArrayList<String> imageList = new ArrayList<>();
    /**
     * Uploaded attachments. Each entry keeps its local File for the thumbnail and its server URL
     * for "attachfile".
     */
    ArrayList<MyFileEntity> fileList = new ArrayList<>();


    public static CreateScheduleMeetingNewFragment newInstance() {
        return new CreateScheduleMeetingNewFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout named by getLayoutRes. The fields are bound to that
        // root view here, so every @BindView field is null until this call returns.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);

        unbinder1 = ButterKnife.bind(this, rootView);
        return rootView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView, so the view fields must not be used after
        // the view is destroyed.
        unbinder1.unbind();
    }


    @Override
    protected void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
        // Only the company-switch broadcast gets extra handling. It reruns getDatas so the feature
        // flags match the newly active company.
        if (intent.getAction().equals(BroadCastContact.CENTER_CHANGECOMPANY)) {
            //切换公司后，刷新视图
            getDatas();
        }
    }

    @Override
    public void initView() {
        image_dir = MyURL.SDPATH;
        // setUpView must run first because it creates zrrList, which the adapter below wraps.
        // getDatas then calls subList, which relies on mAdapter, so it has to come after the
        // adapter is set.
        setUpView();
        mAdapter = new UserModelGridAdapter(zrrList, getContext());
        memberGridView.setAdapter(mAdapter);
        memberGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
        // The receiver is registered after the first query, and from then on each company switch
        // triggers that query again.
        getDatas();
        registerReceiver(new String[]{BroadCastContact.CENTER_CHANGECOMPANY});

    }

    private void getDatas() {
        String myAppSpWithCompany = Setting.getMyAppSpWithCompany();
        // A stored value of "0" means a personal login. Any other value is used as the company id
        // itself.
        if ("0".equals(myAppSpWithCompany)) {//个人登录
            destType = "USER";
            destId = LoginInformation.getInstance().getUser().getId();
        } else {//公司或团队登录
            destType = "COMPANY";
            destId = myAppSpWithCompany;
        }
        // Cancels any earlier feature query tagged with this fragment. This keeps a late reply
        // from an older company from overriding the visibility set by the current one.
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
        ((PostRequest) ((PostRequest) ((PostRequest) OkGo.post(MyURL.kBaseURL + "uinServer/getIsOpenServer.do").params("destType", destType, new boolean[0])).params("destId", destId, new boolean[0])).tag(this)).execute(new JsonCallback<LzyResponse<UinServer>>() {
            @Override
            public void onSuccess(Response<LzyResponse<UinServer>> response) {
                // The server's flags decide whether the live row and the online row are shown.
                // Both rows are hidden when a flag is false and shown when it is true.
                openLive = response.body().openLive;
                openCloudTeam = response.body().openCloudTeam;
                if (!openLive) {
                    umeetingLive.setVisibility(View.GONE);
                } else {
                    umeetingLive.setVisibility(View.VISIBLE);
                }
                if (!openCloudTeam) {
                    umeetingOnline.setVisibility(View.GONE);
                } else {
                    umeetingOnline.setVisibility(View.VISIBLE);
                }
            }
        });

        //刷新页面数据
        subList(zrrList);
        // Refreshes the attendee preview grid and count. For example, five attendees show the
        // first three in the grid and the text "5名人员".
        memberTv.setText(zrrList.size() + "名人员");
    }

    private void setUpView() {
        ScreenUtils.initScreen(getActivity());
        // The screen width sets the layout width for the HTML description. The handler is passed
        // along so image events during parsing reach handleMessage.
        htmlSpanner = new HtmlSpanner(getContext(), ScreenUtils.getScreenW(), handler);
        // The response handler has to exist before postHttp can hand it to MyHttpService.
        initHandler();

        zrrList = new ArrayList<>();
        // The creator is added as the first attendee, so a fresh form already sends one mobile in
        // "userIds".
        UserModel userModel = new UserModel();
        userModel.setId(LoginInformation.getInstance().getUser().getId());
        userModel.setUserName(LoginInformation.getInstance().getUser().getUserName());
        userModel.setIcon(LoginInformation.getInstance().getUser().getIcon());
        // The mobile field is filled from the user name, and that value is what postHttp sends in
        // "userIds".
        userModel.setMobile(LoginInformation.getInstance().getUser().getUserName());
        userModel.setNickName(LoginInformation.getInstance().getUser().getNickName());
        zrrList.add(userModel);
        hostList = new ArrayList<>();
        mSelectList = new ArrayList<>();
        quanlist = new ArrayList<>();
        forMemberList = new ArrayList<>();
        mSeletedTeamList = new ArrayList<>();
        instantlist = new ArrayList<UserModel>();
        // Request code 0x2711 matches the onActivityResult branch that replaces instantlist and
        // refreshes this adapter.
        gridAdapter = new PicturesGridAdapter(instantlist, this, 0x2711);

        hasSelectLv.setAdapter(gridAdapter);

        instantLayout.setVisibility(View.GONE);
        uLayout.setVisibility(View.VISIBLE);
        umeetingInstantTv.setChecked(false);
        // Switches record their state as "0" or "1" in contentDescription. goHttp and postHttp
        // read those strings rather than isChecked.
        umeetingInstantTv.setContentDescription("0");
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
        umeetingOnlineTv.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                umeetingOnlineTv.setContentDescription("1");
            } else {
                umeetingOnlineTv.setContentDescription("0");
            }
        });
        umeetingLiveTv.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                umeetingLiveTv.setContentDescription("1");
            } else {
                umeetingLiveTv.setContentDescription("0");
            }
        });
        // The cost switch only toggles the cost row. postHttp checks whether that row is visible
        // to decide between the entered charge and "0".
        umeetingIsCostTv.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                umeetingCost.setVisibility(View.VISIBLE);
            } else {
                umeetingCost.setVisibility(View.GONE);
            }
        });
        // The online flag starts as "0" so postHttp can read it even if the switch is never
        // touched. The organizer label starts as "私人", which postHttp treats as the personal case.
        umeetingOnlineTv.setContentDescription("0");
        umeetingZhubanfangTv.setText("私人");
        admemberlist = new ArrayList<>();
    }


    @OnClick({R.id.renshuxianzhi, R.id.umeeting_Administrators, R.id.umeeting_endtime, R.id.umeeting_Label, R.id.umeeting_Relation, R.id.umeeting_zhubanfang, R.id.umeeting_starttimetime, R.id.umeeting_address, R.id.umeeting_ResTv, R.id.umeeting_ExtensionTv, R.id.umeeting_signTv, R.id.umeeting_lixing, R.id.umeeting_pingzhengIg, R.id.umeeting_fanwei, R.id.umeeting_showSeniorLayout, R.id.umeeting_parentTv, R.id.umeeting_logo, R.id.addMemberBtn, R.id.Host_member})
    public void onClick(View view) {
        // Ignores a click that comes too soon after the previous one, so a double tap does not
        // open two screens.
        if (MyUtil.isFastClick())
            return;
        Intent intent;
        switch (view.getId()) {
            case R.id.addMemberBtn:
                intent = new Intent(getActivity(), UinContactActivity.class);
                // The current attendees are passed in so the picker can show them as already
                // chosen. The result replaces zrrList completely.
                intent.putExtra("memberlist", zrrList);
                startActivityForResult(intent, SHOW_ZRR_CONTENT);
                break;
            case R.id.Host_member:
                intent = new Intent(getActivity(), UinContactActivity.class);
                intent.putExtra("memberlist", hostList);
                // "single" puts the contact picker in single-select mode. Its result comes back on
                // request code 2004 with result code 2.
                intent.putExtra("isSingle", "single");
                startActivityForResult(intent, 2004);
                break;
            case R.id.renshuxianzhi:
                AlertDialog alertDialog = new AlertDialog(getActivity());
                alertDialog.builder();
                alertDialog.setTitle("请输入");
                // The dialog is prefilled with the current limit without its "人" suffix. On
                // confirm the suffix is added back, and postHttp strips it again before sending
                // "maxJoinCount".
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
            case R.id.umeeting_Administrators:
                // Administrators are chosen from among the attendees, so the attendee list must be
                // non-empty. Otherwise a toast asks the user to pick attendees first.
                if (zrrList.size() > 0) {
                    Intent administrators = new Intent(getActivity(), AdministratorsMemberActivity.class);
                    administrators.putExtra("memberlist", zrrList);
                    startActivityForResult(administrators, 1010);
                } else {
                    MyUtil.showToast("请先选择与会人");
                }
                break;
            case R.id.umeeting_ExtensionTv:
                // takePhotoCode is set before the photo flow starts. takeSuccess uses it to decide
                // whether the result goes to the logo or to the extension image grid.
                takePhotoCode = 0x0456;
                MyUtil.takePhoto(getContext(), getTakePhoto());
                break;
            case R.id.umeeting_Label:
                // A label can only be picked after a meeting type is set. The type code lives in
                // the relation view's contentDescription and its second-level value in its tag,
                // and both are forwarded to the label screen.
                if ((umeetingRelationTv.getContentDescription() == null) || !Sys.isNotNull(umeetingRelationTv.getContentDescription().toString())) {
                    MyUtil.showToast("请选择U会类型");
                    return;
                }
                intent = new Intent(getActivity(), CreateUInfoActivity.class);
                intent.putExtra("type", R.string.umeeting_Label);
                if (umeetingRelationTv.getTag() == null) {
                    intent.putExtra("content", "");
                } else {
                    intent.putExtra("content", Sys.isCheckNull(umeetingRelationTv.getTag().toString()));
                }
                intent.putExtra("code", Sys.isCheckNull(umeetingRelationTv.getContentDescription().toString()));
                startActivityForResult(intent, 1006);
                break;
            case R.id.umeeting_Relation:
                ABViewUtil.getMeetingType((BaseAppCompatActivity) getActivity(), umeetingRelationTv, 1);
                break;

            case R.id.umeeting_ResTv:
                new ActionSheetDialog(getActivity()).builder().setTitle("请选择操作").setCancelable(false).setCanceledOnTouchOutside(false).addSheetItem("选择文件", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                    private Intent intent;

                    @Override
                    public void onClick(int which) {
                        intent = new Intent(Intent.ACTION_GET_CONTENT);
                        intent.setType("*/*");//无类型限制
                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                        try {
                            // Opens a system chooser for any file type. The picked URI comes back
                            // on request code 0x457 and is uploaded at once through SaveFileToWeb.
                            startActivityForResult(Intent.createChooser(intent, "请选择一个要上传的文件"), 0x457);
                        } catch (ActivityNotFoundException ex) {
                            Toast.makeText(getActivity(), "请安装文件管理器", Toast.LENGTH_SHORT).show();
                        }
                    }
                }).show();
                break;
            case R.id.umeeting_parentTv:
                startActivityForResult(new Intent(getActivity(), MyCreateMeetingInfoActivity.class), 8001);
                break;
            //选择模板
            case R.id.umeeting_pingzhengIg:
                startActivityForResult(new Intent(getActivity(), SelectMeetingModelActivity.class), 9011);
                break;

            case R.id.umeeting_showSeniorLayout:
                // Toggles the advanced section and swaps the arrow icon. A state other than GONE
                // or VISIBLE is left unchanged.
                if (seniorLayout.getVisibility() == View.GONE) {
                    MyUtil.setDrawbleRight(getActivity(), R.drawable.iconfont_arrowtop, showSeniorTv);
                    seniorLayout.setVisibility(View.VISIBLE);
                } else if (seniorLayout.getVisibility() == View.VISIBLE) {
                    MyUtil.setDrawbleRight(getActivity(), R.drawable.iconfont_arrowdown, showSeniorTv);
                    seniorLayout.setVisibility(View.GONE);
                }
                break;

            case R.id.umeeting_zhubanfang:
                UinCompany myCompany = new UinCompany();
                ControlCenterPresenterImpl presenter = new ControlCenterPresenterImpl();
                // Loads the companies the user has joined. The presenter calls back refreshListUi,
                // which shows the organizer popup.
                presenter.getMyJoinCompanys(myCompany, 1, "", this);
                break;
            case R.id.umeeting_signTv:
                intent = new Intent(getActivity(), CreateMeetingDetailActivity.class);
                intent.putExtra("content", umeetingSignTv.getTag() == null ? "" : Sys.isCheckNull(umeetingSignTv.getTag().toString()));
                startActivityForResult(intent, 1001);
                break;
            case R.id.umeeting_fanwei:
                final ActionSheetDialog dialog = new ActionSheetDialog(getActivity());
                dialog.builder();
                dialog.setTitle("请选择");

                // Sets visibility mode "1" right away and hides the public, group-scope, live and
                // logo rows. The host row is shown only in this mode.
                dialog.addSheetItem("不公开", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {

                    @Override
                    public void onClick(int which) {
                        gongkaiTv.setContentDescription("1");
                        isPublicLayout.setVisibility(View.GONE);
                        umeetingQuan.setVisibility(View.GONE);
                        gongkaiTv.setText("不公开");
                        umeetingLive.setVisibility(View.GONE);
                        HostMember.setVisibility(View.VISIBLE);
                        umeetingLogo.setVisibility(View.GONE);
                    }
                });
                // Sets mode "0", the only mode for which postHttp adds type, label, charge and
                // organizer fields. The live row reappears only if the server enabled live.
                dialog.addSheetItem("完全公开", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        gongkaiTv.setText("完全公开");
                        umeetingQuan.setVisibility(View.GONE);
                        gongkaiTv.setContentDescription("0");
                        isPublicLayout.setVisibility(View.VISIBLE);
                        if (openLive) {
                            umeetingLive.setVisibility(View.VISIBLE);
                        }
                        HostMember.setVisibility(View.GONE);
                        umeetingLogo.setVisibility(View.VISIBLE);
                    }
                });
                // For the organization and team options, gongkaiTv keeps its old mode until the
                // picker returns. onActivityResult then sets "2" for companies or "8" for teams.
                dialog.addSheetItem("组织公开", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        if (openLive) {
                            umeetingLive.setVisibility(View.VISIBLE);
                        }
                        HostMember.setVisibility(View.GONE);

                        Intent intent = new Intent(getActivity(), MyCompanyListAcitivity.class);
                        intent.putExtra("list", mSelectList);
                        intent.putExtra("isSeleted", true);
                        umeetingLogo.setVisibility(View.VISIBLE);
                        startActivityForResult(intent, 10004);
                    }
                });
                dialog.addSheetItem("团队公开", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        if (openLive) {
                            umeetingLive.setVisibility(View.VISIBLE);
                        }
                        umeetingLogo.setVisibility(View.VISIBLE);
                        HostMember.setVisibility(View.GONE);
                        Intent intent = new Intent(getActivity(), MyTeamAcitivity.class);
                        intent.putExtra("list", mSeletedTeamList);
                        intent.putExtra("isSeleted", true);
                        startActivityForResult(intent, 10006);
                    }
                });

                dialog.show();
                break;
            case R.id.umeeting_starttimetime:
                // Both the start row and the end row open the same range screen on request code
                // 1009. The result fills both times together.
                startActivityForResult(new Intent(getContext(), MeetingRangeActivity.class), 1009);
                break;
            case R.id.umeeting_endtime:
                startActivityForResult(new Intent(getContext(), MeetingRangeActivity.class), 1009);
                break;
            case R.id.umeeting_address:
                intent = new Intent(getActivity(), FindGroundActivity.class);
                intent.putExtra("address", "");
                // The current start and end texts are passed so the venue screen can use the
                // chosen time window. The venue comes back on request code 9002.
                intent.putExtra("startTime", umeetingTimeTv.getText().toString());
                intent.putExtra("endTime", umeetingEndtimeTv.getText().toString());
                intent.putExtra("addressLocation", "");
                intent.putExtra("isCreateMeeting", true);
                startActivityForResult(intent, 9002);
                break;
            case R.id.umeeting_logo:
                // Marks the photo for the meeting logo. takeSuccess uploads it into
                // umeetingLogoImageView, whose contentDescription postHttp sends as "icon".
                takePhotoCode = 0x0455;
                MyUtil.takePhoto(getContext(), getTakePhoto());
                break;
            case R.id.umeeting_lixing:
                // The list of choices comes from the lixing string array, and the chosen item is
                // written into umeetingLixingTv.
                new ActionSheetDialog(getContext()).addActionItem(Arrays.asList(getResources().getStringArray(R.array.lixing)), umeetingLixingTv);
                break;

        }
    }




    /**
     * The commit button leads here. A quick-meeting switch flagged "1" sends a short request
     * through MeetingsPresenterImpl, and any other state goes through the full validated form in
     * createUmeeting.
     */
    public void goHttp() {
        if ((umeetingInstantTv.getContentDescription() != null) && umeetingInstantTv.getContentDescription().equals("1")) {
            IMeetingsPresenter presenter = new MeetingsPresenterImpl();
            UinMeetingsEntity uinMeetings = new UinMeetingsEntity();
            StringBuilder stringBuilder = new StringBuilder();
            StringBuilder memberids = new StringBuilder();
            for (int i = 0; i < instantlist.size(); i++) {
                // Entries with id "isBtn" are skipped. The separator rule below relies on the last
                // element being that entry.
                if (instantlist.get(i).getId().equals("isBtn")) {
                    continue;
                }
                memberids.append(instantlist.get(i).getMobile());
                // A comma follows every kept element except the one at index size-2. For [A, B,
                // isBtn], index 0 gives "A,", index 1 gives "B" and index 2 is skipped, so the
                // result is "A,B".
                if (i != (instantlist.size() - 2)) {
                    memberids.append(",");
                }
            }
            for (int i = 0; i < instantlist.size(); i++) {
                if (instantlist.get(i).getId().equals("isBtn")) {
                    continue;
                }
                stringBuilder.append(instantlist.get(i).getNickName());
                if (i != (instantlist.size() - 2)) {
                    // The name lists at most six nicknames. On reaching index 5 without being the
                    // last real entry, it appends "..." and stops.
                    if (i == 5) {
                        stringBuilder.append("...");
                        break;
                    }
                    stringBuilder.append(",");
                } else {
                    // The last real member's nickname is followed by "---" and the value of
                    // Sys.getCtime3(). For [A, B, isBtn] the name becomes "A,B---" plus that
                    // value.
                    stringBuilder.append("---" + Sys.getCtime3());
                }
            }
            uinMeetings.setUserIds(memberids.toString());
            uinMeetings.setMeetingName(stringBuilder.toString());
            // The quick path always sends isOnline "2" and only member ids and a name. No other
            // form field is read.
            uinMeetings.setIsOnline("2");
            presenter.createMeeting(uinMeetings, this);
        } else {
            createUmeeting();
        }
    }

    private void createUmeeting() {
        // The name, start time and end time are checked in that order, and the first empty one
        // stops submission with a toast.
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
        // The end text is parsed into startTime and the start text into endTime. The toast fires
        // when the end comes before the start, and any parse exception is ignored, so the request
        // is still sent.
        try {
            Date startTime = Sys.StringToDate2(umeetingEndtimeTv.getText().toString());
            Date endTime = Sys.StringToDate2(umeetingTimeTv.getText().toString());
            if (startTime.before(endTime)) {
                MyUtil.showToast("会议结束时间不能在开始时间之前");
                return;
            }
        } catch (Exception e) {
        }
        postHttp();
    }

    /**
     * Builds one form request from the view state and posts it to uinMeetings/saveMeetings.shtml.
     * The reply goes to responseHandler, which hides the progress shown at the start.
     */
    private void postHttp() {
        showProgress(getResources().getString(R.string.createprogress));
        // Called before the new request is built, with the activity and true as arguments.
        MyHttpService.stop(getActivity(), true);
        RequestParams params = new RequestParams();
        params.put("meetingStarttime", umeetingTimeTv.getText().toString());
        params.put("meetingEndtime", umeetingEndtimeTv.getText().toString());
        try {
            // The venue's full address is stored in the address view's tag. With no tag, the app's
            // current city is sent, and an exception while reading it leaves "meetingArea" out.
            params.put("meetingArea", umeetingAddressTv.getTag() == null ? MyApplication.getInstance().getCurrentCity() : umeetingAddressTv.getTag().toString());
        } catch (Exception e) {
        }
        params.put("meetingOfflineSite", umeetingAddressTv.getText().toString());
        // The room id comes from the address view's contentDescription, which the venue results
        // (9001 and 9002) set.
        params.put("roomId", umeetingAddressTv.getContentDescription().toString());
        params.put("meetingName", umeetingUnameTv.getText().toString());
        params.put("isOnline", umeetingOnlineTv.getContentDescription().toString());//是否开启在线协同
        params.put("meetingJoinPeople", umeetingJiabingTv.getText().toString());
        params.put("meetingDescribe", umeetingSignTv.getTag() == null ? "" : Sys.isCheckNull(umeetingSignTv.getTag().toString()));
        // For example, "50人" becomes "50".
        params.put("maxJoinCount", Sys.isCheckNull(renshuxianzhiTv.getText().toString()).replace("人", ""));
        params.put("userId", LoginInformation.getInstance().getUser().getUserName());
        // The defaults are personal ownership with the user name as "userId". Mode "0" with a
        // company organizer changes both below.
        params.put("meetingBelong", "0");
        params.put("isPublic", gongkaiTv.getContentDescription().toString());//会议公开
        params.put("isTxLive", umeetingLiveTv.getContentDescription().toString());//是否开启腾讯直播
        // gongkaiTv's contentDescription holds the visibility mode. Modes "3", "2", "5" and "8"
        // each add their own id list as extra scope fields.
        if (gongkaiTv.getContentDescription().toString().equals("3")) {
            params.put("groupIds", umeetingQuanTv.getContentDescription().toString());//圈子ID
        } else if (gongkaiTv.getContentDescription().toString().equals("2")) {
            StringBuilder builder = new StringBuilder();
            // Joins ids with commas and no trailing comma. For example, companies X and Y give
            // "X,Y", and an empty list gives "".
            for (int i = 0; i < mSelectList.size(); i++) {
                builder.append(mSelectList.get(i).getCompanyId());
                if (i + 1 == mSelectList.size()) {
                    continue;
                }
                builder.append(",");
            }
            params.put("meetingCharge", "0");
            params.put("companyIds", builder.toString());//公司ID
        } else if (gongkaiTv.getContentDescription().toString().equals("5")) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < forMemberList.size(); i++) {
                builder.append(forMemberList.get(i).getId());
                if (i + 1 == forMemberList.size()) {
                    continue;
                }
                builder.append(",");
            }
            params.put("partUserIds", builder.toString());//部分人可见
        } else if (gongkaiTv.getContentDescription().toString().equals("8")) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < mSeletedTeamList.size(); i++) {
                builder.append(mSeletedTeamList.get(i).getId());
                if (i + 1 == mSeletedTeamList.size()) {
                    continue;
                }
                builder.append(",");
            }
            params.put("teamIds", builder.toString());//团队可见
        }
        // Only mode "0" sends classification and pricing. A company organizer sets "meetingBelong"
        // to "1" and sends the organizer tag as "userId", or "0" when the tag is missing.
        if (gongkaiTv.getContentDescription().toString().equals("0")) {
            if (!"私人".equals(umeetingZhubanfangTv.getText())) {
                params.put("meetingBelong", "1");
                params.put("userId", umeetingZhubanfangTv.getTag() == null ? "0" : umeetingZhubanfangTv.getTag().toString());
            }
            params.put("meetingType", umeetingRelationTv.getContentDescription() == null ? "" : umeetingRelationTv.getContentDescription().toString());
            params.put("meetingSecondType", umeetingRelationTv.getTag() == null ? "" : Sys.isCheckNull(umeetingRelationTv.getTag().toString()));
            params.put("meetingLabel", Sys.isCheckNull(umeetingLabelTv.getText().toString()));
            if (umeetingCost.getVisibility() == View.VISIBLE) {
                // The cost text has "元" removed and "免费" replaced by "0". For example, "30元"
                // becomes "30" and "免费" becomes "0".
                params.put("meetingCharge", Sys.isCheckNull(umeetingCostTv.getText().toString()).replace("元", "").replace("免费", "0"));
            } else {
                params.put("meetingCharge", "0");
            }
        }
        StringBuilder builder = new StringBuilder();
        builder.append("");
        // Comma-joins the uploaded image paths with spaces removed. For example, ["a 1", "b"]
        // becomes "a1,b".
        for (int i = 0; i < imageList.size(); i++) {
            if (i == imageList.size() - 1) {
                builder.append(imageList.get(i).replace(" ", ""));
            } else {
                builder.append(imageList.get(i).replace(" ", "") + ",");
            }
        }
        params.put("meetingColorPhoto", builder.toString());
        StringBuilder filebuilder = new StringBuilder();
        filebuilder.append("");
        for (int i = 0; i < fileList.size(); i++) {
            if (i == fileList.size() - 1) {
                filebuilder.append(fileList.get(i).getUrl().replace(" ", ""));
            } else {
                filebuilder.append(fileList.get(i).getUrl().replace(" ", "") + ",");
            }
        }
        params.put("attachfile", filebuilder.toString());
        // "groupIds" is put here for every mode, using the group view's contentDescription, which
        // the group result sets.
        params.put("groupIds", umeetingQuanTv.getContentDescription().toString());//圈子ID
        params.put("routine", Sys.isCheckNull(umeetingLixingTv.getText().toString()));
        params.put("templateId", umeetingPingzhengIg.getContentDescription() == null ? "" : umeetingPingzhengIg.getContentDescription().toString());//凭证ID
        StringBuilder builder1 = new StringBuilder();
        SysUserModel user = LoginInformation.getInstance().getUser();
        // Attendees are identified by mobile, not id. For example, two attendees give "m1,m2".
        for (int i = 0; i < zrrList.size(); i++) {
            builder1.append(zrrList.get(i).getMobile());
            if (i + 1 == zrrList.size()) {
                continue;
            }
            builder1.append(",");
        }
        params.put("userIds", builder1.toString());//与会人员
        params.put("parentId", umeetingParentTv.getTag() == null ? "" : umeetingParentTv.getTag().toString());//上级会议
        // Only the first host is sent. Without a host, the logged-in user's id is used.
        if (!hostList.isEmpty()) {
            params.put("hostMan", hostList.get(0).getId());//选择的主持人
        } else {
            params.put("hostMan", user.getId());//主办方人
        }

        StringBuilder admin = new StringBuilder();

        admin.append("");
        // Admin mobiles are joined with spaces removed. When none are chosen, "admins" falls back
        // to the user's own mobile number.
        for (int i = 0; i < admemberlist.size(); i++) {
            admin.append(admemberlist.get(i).getMobile().replace(" ", ""));
            if (i + 1 == admemberlist.size()) {
                continue;
            }
            admin.append(",");
        }
        params.put("admins", admin.toString().isEmpty() ? user.getMobileNo() : admin.toString());//管理员
        // The logo upload sets this contentDescription, so with no logo the "icon" field is not
        // sent at all.
        if (umeetingLogoImageView.getContentDescription() != null) {
            params.put("icon", Sys.isCheckNull(umeetingLogoImageView.getContentDescription().toString()));
        }
        MyHttpService.post("uinMeetings/saveMeetings.shtml", params, responseHandler);
    }

    /**
     * Each branch is a separate if that matches a request code and result code pair. A branch that
     * runs usually stores its value in a list field or in a view's text, tag or
     * contentDescription, ready for postHttp.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1600 returns whole days as a comma list. For "D1,D2,D3" the start becomes
        // "D1 00:00" and the end becomes "D3 23:59".
        if ((requestCode == 1009) && (resultCode == 1600)) {
            String result = data.getStringExtra("time");
            String[] results = result.split(",");
            try {
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                umeetingTimeTv.setText(results[0] + " 00:00");
                umeetingEndtimeTv.setText(results[results.length - 1] + " 23:59");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Result code 1009 returns exact start and end strings, which are shown as they are.
        if ((requestCode == 1009) && (resultCode == 1009)) {
            String startTime = data.getStringExtra("startTime");
            String endTime = data.getStringExtra("endTime");
            umeetingTimeTv.setText(startTime);
            umeetingEndtimeTv.setText(endTime);
        }

        if ((requestCode == 1001) && (resultCode == 1001)) {
            final String content = data.getStringExtra("content");
            umeetingSignTv.setTag(content);
            // The raw HTML is kept in the tag for "meetingDescribe". imglist is cleared so image
            // URLs gathered for this description start fresh.
            imglist.clear();
            // The HTML is turned into a Spannable off the main thread, and only setText is posted
            // back to the UI thread.
            new Thread(new Runnable() {

                @Override
                public void run() {
                    final Spannable spanned = htmlSpanner.fromHtml(content);
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            umeetingSignTv.setText(spanned);
                        }
                    });

                }
            }).start();
        }



        // The parent meeting's name is shown and its id is stored in the tag, which postHttp sends
        // as "parentId".
        if ((requestCode == 8001) && (resultCode == 1001)) {
            String result = data.getStringExtra("meetingName");
            String result1 = data.getStringExtra("meetingId");
            umeetingParentTv.setText(result);
            umeetingParentTv.setTag(result1);

        }

        //团队可见
        if ((requestCode == 10006) && (resultCode == 1001)) {
            // A null extra is ignored for display, but the field is still replaced. For example,
            // teams T1 and T2 show "T1,T2" and set mode "8".
            mSeletedTeamList = (ArrayList<UinCompanyTeam>) data.getSerializableExtra("list");
            if (mSeletedTeamList != null) {
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < mSeletedTeamList.size(); i++) {
                    builder.append(mSeletedTeamList.get(i).getTeamName());
                    if (i + 1 == mSeletedTeamList.size()) {
                        continue;
                    }
                    builder.append(",");
                }
                gongkaiTv.setText(builder.toString());
                gongkaiTv.setContentDescription("8");
            }
        }

        //部分人可见
        if ((requestCode == 10005) && (resultCode == 2)) {
            // Names are shown and mobiles are stored in the tag, but postHttp builds "partUserIds"
            // from each member's id in forMemberList.
            forMemberList = (ArrayList<UserModel>) data.getSerializableExtra("memberlist");
            StringBuilder builder = new StringBuilder();
            StringBuilder builderId = new StringBuilder();
            for (int i = 0; i < forMemberList.size(); i++) {
                builder.append(forMemberList.get(i).getNickName());
                if (i + 1 != forMemberList.size()) {
                    builder.append(",");
                }
                builderId.append(forMemberList.get(i).getMobile());
                if (i + 1 != forMemberList.size()) {
                    builderId.append(",");
                }
            }
            isPublicLayout.setVisibility(View.GONE);
            umeetingQuan.setVisibility(View.GONE);
            gongkaiTv.setContentDescription("5");
            gongkaiTv.setText(builder.toString());
            gongkaiTv.setTag(builderId.toString());
        }
        // 获取选择后的组织列表
        if ((requestCode == 10004) && (resultCode == 1001)) {
            // Selected companies are shown comma-joined and set mode "2". The public and group
            // rows are then hidden.
            mSelectList = (ArrayList<UinCompany>) data.getSerializableExtra("list");
            if (mSelectList != null) {
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < mSelectList.size(); i++) {
                    builder.append(mSelectList.get(i).getCompanyName());
                    if (i + 1 == mSelectList.size()) {
                        continue;
                    }
                    builder.append(",");
                }
                gongkaiTv.setText(builder.toString());
                gongkaiTv.setContentDescription("2");
                isPublicLayout.setVisibility(View.GONE);
                umeetingQuan.setVisibility(View.GONE);
            }
        }
        // Both venue results fill the same three places: display text, address tag and room id.
        if ((requestCode == 9001) && (resultCode == 1003)) {
            String content = data.getStringExtra("content");
            String address = data.getStringExtra("address");
            String id = data.getStringExtra("id");
            umeetingAddressTv.setText(content);
            umeetingAddressTv.setTag(address);
            umeetingAddressTv.setContentDescription(id);
        }
        if (requestCode == 9002 && resultCode == 9002) {
            String content = data.getStringExtra("content");
            String address = data.getStringExtra("address");
            String id = data.getStringExtra("id");
            umeetingAddressTv.setText(content);
            umeetingAddressTv.setTag(address);
            umeetingAddressTv.setContentDescription(id);
        }
        if ((requestCode == 1006) && (resultCode == 1006)) {
            String content = data.getStringExtra("content");
            umeetingLabelTv.setText(Sys.isCheckNull(content));
        }
        if ((requestCode == 1008) && (resultCode == 1008)) {
            // A content of "0" is shown as "免费", and any other value gets a "元" suffix. postHttp
            // reverses both.
            if (Sys.isCheckNull(data.getStringExtra("content")).equals("0")) {
                umeetingCostTv.setText("免费");
            } else {
                umeetingCostTv.setText(Sys.isCheckNull(data.getStringExtra("content")) + "元");
            }
        }

        if ((requestCode == SHOW_ZRR_CONTENT) && (resultCode == 2)) {
            // The list is replaced and the preview grid and count are refreshed. An exception
            // during the refresh is ignored.
            zrrList = (ArrayList<UserModel>) data.getSerializableExtra("memberlist");
            try {
                zrrList = (ArrayList<UserModel>) data.getSerializableExtra("memberlist");
                subList(zrrList);
                memberTv.setText(zrrList.size() + "名人员");
            } catch (Exception e) {
            }
        }
        if ((requestCode == 2004) && (resultCode == 2)) {
            hostList = (ArrayList<UserModel>) data.getSerializableExtra("memberlist");
            StringBuilder builder = new StringBuilder();
            StringBuilder builderId = new StringBuilder();
            // Only the first returned host's nickname is displayed, and an empty list would fail
            // here.
            HostMemberTv.setText(hostList.get(0).getNickName());
        }
        // The single & still evaluates both sides. The extra is read only when data is non-null,
        // and the quick-meeting grid is refreshed from it.
        if ((requestCode == 0X2711) && resultCode == 2 & (data != null)) {
            instantlist = (ArrayList<UserModel>) data.getSerializableExtra("memberlist");
            gridAdapter.refreshList(instantlist);
        }
        //返回的管理人员
        if ((requestCode == 1010) && (resultCode == 1010)) {
            try {
                admemberlist = (ArrayList<UserModel>) data.getSerializableExtra("memberlist");
                StringBuilder builder = new StringBuilder();
                if (admemberlist != null) {
                    for (int i = 0; i < admemberlist.size(); i++) {
                        // Shows at most three names. For example, five admins A to E give
                        // "A,B,C等人", two give "A,B" and none gives an empty text.
                        if (i < 3) {
                            builder.append(admemberlist.get(i).getNickName());
                            builder.append(",");
                        }
                    }
                    if (admemberlist.size() > 3) {
                        umeetingAdministratorsTv.setText(builder.substring(0, builder.length() - 1) + "等人");
                    } else {
                        umeetingAdministratorsTv.setText(builder.length() > 0 ? builder.substring(0, builder.length() - 1) : builder);
                    }
                }
            } catch (Exception e) {

            }
        }
        if ((requestCode == 1011) && (resultCode == 1011)) {
            String content = data.getStringExtra("content");
            umeetingJiabingTv.setText(content);
        }
        if (requestCode == 9011 && resultCode == 1001) {
            String id = data.getStringExtra("templateId");
            String iconName = data.getStringExtra("templateIcon");
            // The template icon is loaded into the view, and the template id is stored in
            // contentDescription, which postHttp sends as "templateId".
            MyUtil.loadImageDymic(iconName, umeetingPingzhengIg, 5);
            umeetingPingzhengIg.setContentDescription(id);
        }
        //圈子可见
        if ((requestCode == 1013) && (resultCode == 1001)) {
            try {
                // Group names are shown and group ids are joined into the group view's
                // contentDescription. Mode "3" is set and the group row is shown.
                quanlist = (ArrayList<QuanziEntity>) data.getSerializableExtra("quanList");
                StringBuilder builder = new StringBuilder();
                StringBuilder builderId = new StringBuilder();
                for (int i = 0; i < quanlist.size(); i++) {
                    builder.append(quanlist.get(i).getGroupName());
                    builderId.append(quanlist.get(i).getId());
                    if (i + 1 == quanlist.size()) {
                        continue;
                    }
                    builder.append(",");
                    builderId.append(",");
                }
                gongkaiTv.setText(builder.toString());
                umeetingQuanTv.setContentDescription(builderId);
                gongkaiTv.setContentDescription("3");
                isPublicLayout.setVisibility(View.GONE);
                umeetingQuan.setVisibility(View.VISIBLE);
            } catch (Exception e) {

            }
        }


        // Any non-null result for the file chooser is resolved to a local path and uploaded. A
        // resolve or upload error is ignored.
        if ((requestCode == 0X0457) && (data != null)) {
            Uri uri = data.getData();
            try {
                filepath = MyFileEntity.getPath(getActivity(), uri);
                SaveFileToWeb(filepath);
            } catch (Exception e) {

            }
        }


    }

    /**
     * The preview shows at most the first three entries. subList gives a view of the list, not a
     * copy.
     */
    private void subList(ArrayList<UserModel> zrrList) {
        if (zrrList.size() > 3) {
            List<UserModel> tempList = zrrList.subList(0, 3);
            mAdapter.refresh(tempList);
        } else {
            mAdapter.refresh(zrrList);
        }
    }

    /**
     * Uploads only when the path is non-null and the file exists. On success the first returned
     * server path is paired with the local file and the attachment grid is redrawn.
     */
    private void SaveFileToWeb(String path) {
        if (path != null) {
            //选择文件后立刻上传到服务器并加入附件列表
            File file = new File(path);
            if (file.exists()) {
                ((PostRequest) OkGo.post(MyURL.kBaseURL + "ftp/uploadFiles.do").params("icon", file)).execute(new DialogCallback<LzyResponse<FileInfo>>(getActivity()) {

                    @Override
                    public void onSuccess(Response<LzyResponse<FileInfo>> response) {

                        // An empty server list adds nothing. Only element 0 of a longer list is
                        // used.
                        List<FileInfo> ysList = response.body().list;
                        if (ysList.size() > 0) {
                            String url = ysList.get(0).getFilePath();
                            File filenew = new File(filepath);
                            // The entry keeps the local name and File for display and the server
                            // URL for "attachfile".
                            MyFileEntity fileEntity = new MyFileEntity(filenew.getName(), filenew, "file/" + "basic", url);
                            fileList.add(fileEntity);
                            setGridResView();
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<FileInfo>> response) {
                        super.onError(response);
                    }
                });
            }
        }
    }

    /**
     * The handler for the save request. On any outcome it first hides the progress shown by
     * postHttp.
     */
    private void initHandler() {
        responseHandler = new MyJsonHttpResponseHandler(getActivity()) {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                super.onSuccess(statusCode, response);
                // The progress is hidden before the isExist check. When that check fails, the
                // method returns without a toast or finish.
                CreateScheduleMeetingNewFragment.this.hideProgress();
                if (!isExist()) {
                    return;
                }
                // "000" in "result" means the meeting was created. Any other value shows the
                // server's "resultInfo" text.
                if (response.optString("result", "").equals("000")) {
                    MyUtil.showToast("创建成功");
                    // This broadcast is sent before the host activity closes.
                    MyApplication.getInstance().sendBroadcast(new Intent("com.umeetingfragment.createU"));
                    CreateScheduleMeetingNewFragment.this.getActivity().finish();
                } else {
                    MyUtil.showToast(response.optString("resultInfo", ""));
                }
            }

            @Override
            public void onFailure(int statusCode, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, throwable, errorResponse);
                CreateScheduleMeetingNewFragment.this.hideProgress();
            }
        };
    }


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
     * The upload target depends on the takePhotoCode set by the last button pressed. 0x0455 goes
     * to the logo view, 0x0456 goes to the extension grid and imageList, and any other value
     * uploads nothing.
     */
    @Override
    public void takeSuccess(TResult result) {

        super.takeSuccess(result);
        IBasePresenter presenter = new BasePresenterImpl();
        filenewpath = result.getImage().getOriginalPath();
        if (takePhotoCode == 0X0455) {
            presenter.uploadFile(filenewpath, this, umeetingLogoImageView);
        } else if (takePhotoCode == 0X0456) {
            presenter.uploadFile(filenewpath, this, gridView, imageList);
        }

    }


    @Override
    public void initPresenter() {

    }

    @Override
    public List<UinCompany> getSeletedEntity() {
        return null;
    }

    /**
     * The base onCreateView inflates this layout before the ButterKnife binding.
     */
    @Override
    public int getLayoutRes() {
        return R.layout.create_u_new_layout;
    }


    /**
     * Callback from getMyJoinCompanys. It lists the joined companies, then a fixed "私人" entry with
     * id "0", and the chosen entry's name and id go to the organizer view.
     */
    @Override
    public void refreshListUi(List<UinCompany> mDatas) {
        ListPopup.Builder builder = new ListPopup.Builder(getActivity());
        for (int i = 0; i < mDatas.size(); i++) {
            builder.addItem(mDatas.get(i));
        }
        UinCompany company = new UinCompany();
        company.setCompanyName("私人");
        company.setCompanyId("0");
        builder.addItem(company);
        mListPopup = builder.build();
        mListPopup.setOnListPopupItemClickListener(new ListPopup.OnListPopupItemClickListener() {

            @Override
            public void onItemClick(int position) {
                // The builder's item list follows the order of addItem, so position maps straight
                // to the companies and then to the appended "私人" entry.
                UinCompany uinCompany = (UinCompany) builder.getItemEventList().get(position);
                String title = uinCompany.getCompanyName();
                String id = uinCompany.getCompanyId();
                umeetingZhubanfangTv.setText(title);
                umeetingZhubanfangTv.setTag(id);
                mListPopup.dismiss();

            }
        });
        mListPopup.showPopupWindow();
    }


    @OnClick(R.id.commitBtn)
    public void onCommitBtnClick() {
        goHttp();
    }

    /**
     * Lays out the attachments as one row that scrolls sideways, and rebuilds the adapter on each
     * change. Deleting an entry removes it from fileList and calls this method again.
     */
    private void setGridResView() {
        int size = fileList.size();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        float density = dm.density;
        // The grid width is 135dp per file, and each column is 120dp. For example, 3 files at
        // density 2 give a width of 810px and columns of 240px.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) (size * 135 * density), LinearLayout.LayoutParams.MATCH_PARENT);
        gridresView.setLayoutParams(params);
        gridresView.setColumnWidth((int) (120 * density));
        gridresView.setHorizontalSpacing(15);
        gridresView.setStretchMode(GridView.NO_STRETCH);
        gridresView.setNumColumns(size);
        GridResViewAdapter resViewAdapter = new GridResViewAdapter(getContext(), fileList);
        gridresView.setAdapter(resViewAdapter);
        gridresView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                new ActionSheetDialog(getActivity()).builder().setTitle("确定要删除该彩页？").setCancelable(false).setCanceledOnTouchOutside(false).addSheetItem("删除", ActionSheetDialog.SheetItemColor.Red, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        // position comes from the long-pressed cell, and the whole grid is rebuilt
                        // after the removal so later positions shift down.
                        fileList.remove(position);
                        setGridResView();
                    }
                }).show();

                return true;
            }
        });
        gridresView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                File file = fileList.get(position).getFile();
                String tempfilePath = file.getPath();
                Intent intent;
                // The file type is judged from the local path. Videos open through FileProvider
                // with read permission granted, images open in an in-app popup, and audio and
                // other types do nothing.
                if (MediaFile.isVideoFileType(tempfilePath)) {
                    //打开视频文件
                    Uri uri = FileProvider.getUriForFile(getActivity(), "com.yc.everydaymeeting.fileprovider", file);
                    intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(uri, "video/mp4");
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException ex) {
                        Toast.makeText(getActivity(), "没有可以播放该视频的应用", Toast.LENGTH_SHORT).show();
                    }
                } else if (MediaFile.isAudioFileType(tempfilePath)) {
                    //音频文件不处理

                } else if (MediaFile.isImageFileType(tempfilePath)) {
                    //打开图片文件
                    lookBigPicPopup(tempfilePath);
                }
            }
        });
    }

    /**
     * Shows the local image full screen. A tap on the image closes it.
     */
    private void lookBigPicPopup(String url) {
        View popupView = ((LayoutInflater) (getActivity()).getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.look_bigpic_layout, null);
        final PopupWindow LookBigPicPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true); // 创建
        // A background drawable is set so that touches outside the popup can dismiss it.
        LookBigPicPopup.setBackgroundDrawable(new BitmapDrawable());
        LookBigPicPopup.setOutsideTouchable(true);
        LookBigPicPopup.setTouchable(true);
        LookBigPicPopup.setFocusable(true);
        LookBigPicPopup.setAnimationStyle(R.style.popupAnimation);
        img = (ImageView) popupView.findViewById(R.id.big_image);

        img.setImageBitmap(MyUtil.decodeBigPic(url, 1));
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LookBigPicPopup.dismiss();
            }
        });

        LookBigPicPopup.showAtLocation(img, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Feeds the attachment grid from fileList. Each cell shows a thumbnail chosen by file type and
     * the entry's name.
     */
    public class GridResViewAdapter extends BaseAdapter {
        Context context;
        List<MyFileEntity> list;

        public GridResViewAdapter(Context context, List<MyFileEntity> list) {
            this.list = list;
            this.context = context;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public MyFileEntity getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new cell is inflated on every call, so convertView is never reused.
            convertView = LayoutInflater.from(context).inflate(R.layout.my_resgrid, null);
            ImageView imageView = (ImageView) convertView.findViewById(R.id.iv_avatar);
            // The title view id is taken from the qiu.niorgai R class, not the app's own R.
            TextView textView = (TextView) convertView.findViewById(qiu.niorgai.R.id.title);
            File file = list.get(position).getFile();
            String tempfilePath = file.getPath();
            // Videos get a frame thumbnail and images a downsampled bitmap. Audio and all other
            // files get fixed drawables.
            if (MediaFile.isVideoFileType(tempfilePath)) {
                imageView.setImageBitmap(MediaFile.getVideoThumbnail(tempfilePath));
            } else if (MediaFile.isAudioFileType(tempfilePath)) {
                imageView.setImageDrawable(getResources().getDrawable(R.drawable.fdc_png));
            } else if (MediaFile.isImageFileType(tempfilePath)) {
                imageView.setImageBitmap(MyUtil.decodeBigPic(tempfilePath, 2));
            } else {
                imageView.setImageDrawable(getResources().getDrawable(R.drawable.fcv_png));
            }
            textView.setText(list.get(position).getName());
            return convertView;
        }
    }




}

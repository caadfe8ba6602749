/*
 * Builds one compose screen that serves many posting flows, chosen by the "type" intent extra:
 * shared posts, private notes, approval opinions, goal completion, comments and replies, forwards
 * and rewards. initView shows or hides rows and prefills the share scope from shared preferences.
 * Pickers started from onViewClick report back through onActivityResult, which writes their
 * results into the views themselves: shareTv holds the scope name as text, the scope code as
 * contentDescription and comma-joined ids as tag, and addressTv holds the place name, the address
 * and "longitude,latitude". Photo and file picks are handed to the presenter together with
 * imagelist and filelist. The save menu item then sends to one submit method by type, and that
 * method reads those views and lists back and passes the built entity to a presenter or an HTTP
 * call.
 */
package com.telvalor.activity.control;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.allen.library.SuperTextView;
import com.bigkoo.pickerview.OptionsPickerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.telvalor.activity.company.MyCompanyListAcitivity;
import com.telvalor.activity.company.MyTeamAcitivity;
import com.telvalor.activity.contact.UinContactActivity;
import com.telvalor.activity.view.EmojiEditText;
import com.telvalor.activity.view.ICompanyListView;
import com.telvalor.activity.view.emojiParser;
import com.telvalor.activity.view.popup.ListPopup;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.base.Setting;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.UinCommandStarDetail;
import com.telvalor.bean.UinCompanyTeam;
import com.telvalor.bean.UinDynamicFormItem;
import com.telvalor.bean.UinFriendCircle;
import com.telvalor.bean.UinHigher;
import com.telvalor.bean.UserModel;
import com.telvalor.presenter.DialogCallback;
import com.telvalor.presenter.impl.CirclePresenterImpl;
import com.telvalor.presenter.impl.GoalCompletePresenterImpl;
import com.telvalor.presenter.interfaces.ICirclePresenter;
import com.telvalor.presenter.interfaces.IGoalCompletePresenter;
import com.telvalor.widget.ActionSheetDialog;
import com.yc.everydaymeeting.MyApplication;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyFileEntity;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.Info;
import com.yc.everydaymeeting.model.QuanziEntity;
import com.yc.everydaymeeting.model.UinCompany;
import com.yc.everydaymeeting.model.UinGoal;
import com.yc.everydaymeeting.model.UinTarget;
import com.yc.everydaymeeting.quanzi.SelectMyQuanListActivity;
import com.yc.everydaymeeting.umeeting.BaiduMapActivity;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;
import java.util.List;

import org.devio.takephoto.model.TResult;

/**
 * 发布动态
 */
public class CreateCircleActivity extends BaseAppCompatActivity implements ICompanyListView, Toolbar.OnMenuItemClickListener {
    /**
     * Created in initPresenter; every submit path except completeGoal and rewardGoal goes through
     * this presenter, and so do the photo and file uploads.
     */
    ICirclePresenter presenter;
    @BindView(R.id.isCommentSwith)
    SwitchCompat isCommentSwith;
    @BindView(R.id.isCommentLayout)
    RelativeLayout isCommentLayout;
    @BindView(R.id.shareTv)
    TextView shareTv;
    @BindView(R.id.addressTv)
    TextView addressTv;
    @BindView(R.id.share_layout)
    RelativeLayout shareLayout;
    @BindView(R.id.atOtherTv)
    TextView atOtherTv;
    @BindView(R.id.atOther_layout)
    RelativeLayout atOtherLayout;
    @BindView(R.id.address_layout)
    RelativeLayout addressLayout;
    @BindView(R.id.numTv)
    TextView numTv;
    @BindView(R.id.create_schedule_contentEt)
    EmojiEditText createScheduleContentEt;
    @BindView(R.id.create_schedule_picEt)
    TextView createSchedulePicEt;
    @BindView(R.id.create_schedule_fujianEt)
    TextView createScheduleFujianEt;
    @BindView(R.id.grid)
    GridView grid;
    @BindView(R.id.gridres)
    GridView gridres;
    @BindView(R.id.addLayout)
    LinearLayout addLayout;
    @BindView(R.id.circleTv)
    TextView circleTv;
    @BindView(R.id.circle_layout)
    RelativeLayout circleLayout;
    @BindView(R.id.circletitle)
    TextView circletitle;
    @BindView(R.id.layRe)
    SuperTextView layRe;
    @BindView(R.id.titleEt)
    EmojiEditText titleEt;
    @BindView(R.id.lefttitle)
    TextView lefttitle;
    /**
     * Approval decision taken from the intent for types 3 and 4 only and passed unchanged to
     * agreeMethod; it stays "" for other types.
     */
    private String isAgree = "";

    /**
     * Flow selector read from the intent in initView; Sys.isCheckNull is applied before the equals
     * calls that run from here on.
     */
    private String type;
    /**
     * Picker rows for getDaKa, rebuilt on each response with "本我" inserted at index 0.
     */
    private List<String> higherNameList;
    /**
     * Serialized into contentJson by goalSummedUpComplete.
     */
    private List<UinDynamicFormItem> models;
    /**
     * 0 for a personal post, 1 when a row after "本我" is picked in getDaKa; when 1, createCircle
     * parses circleTv's tag as the higher id.
     */
    private int circleType = 0;
    /**
     * Users returned under request code 1015; their ids become the tag for scope "5".
     */
    private ArrayList<UserModel> forMemberList;
    /**
     * Users picked for the @ row; submit methods join their mobile numbers into remindPersons, and
     * the list is sent back to the contact picker so earlier picks show as selected.
     */
    private ArrayList<UserModel> zrrList;
    /**
     * Holds the teams returned under 10005 and is also sent as the preselected "list" to both the
     * team and the group picker.
     */
    private ArrayList<UinCompanyTeam> quanlist;

    /**
     * Approval item id from the intent for types 3 and 4, passed to agreeMethod.
     */
    private String matterId;
    /**
     * Uploaded image references, filled through the presenter in takeSuccess and joined with
     * commas by every submit method.
     */
    private ArrayList<String> imagelist;
    /**
     * Uploaded attachment references, filled through the presenter after a 1111 file pick and
     * joined with commas by every submit method.
     */
    private ArrayList<String> filelist;

    /**
     * Organizations returned under 10004, sent back to the organization picker as the preselected
     * list.
     */
    private ArrayList<UinCompany> mSelectList;
    /**
     * Organization popup built in refreshListUi; the click listener keeps this reference so it can
     * dismiss the popup.
     */
    private ListPopup mListPopup;

    @Override
    public void initContentView() {
        // Sets the layout through the base class.
        baseSetContentView(R.layout.activity_create_circle);
    }

    @Override
    public void initView() {
        // Sets up titles, visibility and share-scope defaults for the chosen flow. Types 0, 1, 2
        // and 10 prefill shareTv: type 0 from the three organization-scope preference keys
        // (defaults: a company value from Setting, code "0", "组织内公开") and types 1, 2 and 10 from
        // the friend-scope keys (defaults "", "3", "圈友公开"). Other types leave shareTv as laid out,
        // and their submit methods read no scope.
        type = Sys.isCheckNull(getIntent().getStringExtra("type"));
        getToolbar().setOnMenuItemClickListener(this);

        // The three preference pairs are what createCircle writes back after a type 0 or type 1
        // post, so the next compose screen starts with the scope used last time.
        String shaterTypeCon = MyApplication.getInstance().getSP().getString(Setting.CIRCLE_SHAERCONTENT, Setting.getMyAppSpWithCompany());
        String shaterType = MyApplication.getInstance().getSP().getString(Setting.CIRCLE_SHAERTYPE, "0");
        String shaterTypeName = MyApplication.getInstance().getSP().getString(Setting.CIRCLE_SHAERTITLE, "组织内公开");
        String shaterTypeCon_Friend = MyApplication.getInstance().getSP().getString(Setting.Friend_CIRCLE_SHAERCONTENT, "");
        String shaterType_Friend = MyApplication.getInstance().getSP().getString(Setting.Friend_CIRCLE_SHAERTYPE, "3");
        String shaterTypeName_Friend = MyApplication.getInstance().getSP().getString(Setting.Friend_CIRCLE_SHAERTITLE, "圈友公开");


        // The personal/higher selector row starts hidden and only type 0 shows it again, so only
        // that flow can set circleType to 1.
        circleLayout.setVisibility(View.GONE);
        if (type.equals("0")) {// 动态
            setToolbarTitle("分享记录");
            shareTv.setText(shaterTypeName);
            shareTv.setTag(shaterTypeCon);
            shareTv.setContentDescription(shaterType);
            circleLayout.setVisibility(View.VISIBLE);
        } else if (type.equals("1")) {
            setToolbarTitle("私密记录");
            shareTv.setText(shaterTypeName_Friend);
            shareTv.setTag(shaterTypeCon_Friend);
            shareTv.setContentDescription(shaterType_Friend);

            atOtherLayout.setVisibility(View.GONE);
            shareLayout.setVisibility(View.GONE);
        } else if (type.equals("2")) {// 笔记
            setToolbarTitle("笔记");
            createScheduleContentEt.setHint("写笔记...");

            shareTv.setText(shaterTypeName_Friend);
            shareTv.setTag(shaterTypeCon_Friend);
            shareTv.setContentDescription(shaterType_Friend);

            atOtherLayout.setVisibility(View.GONE);
            shareLayout.setVisibility(View.GONE);
            titleEt.setVisibility(View.VISIBLE);
            addressLayout.setVisibility(View.GONE);
            isCommentLayout.setVisibility(View.GONE);
        } else if (type.equals("3")) {// 审批
            setToolbarTitle("处理意见");
            isAgree = Sys.isCheckNull(getIntent().getStringExtra("isAgree"));
            matterId = Sys.isCheckNull(getIntent().getStringExtra("matterId"));
            atOtherLayout.setVisibility(View.GONE);
            shareLayout.setVisibility(View.GONE);
        } else if (type.equals("4")) {
            setToolbarTitle("处理意见");
            isAgree = Sys.isCheckNull(getIntent().getStringExtra("isAgree"));
            matterId = Sys.isCheckNull(getIntent().getStringExtra("matterId"));
            atOtherLayout.setVisibility(View.GONE);
            shareLayout.setVisibility(View.GONE);
            addressLayout.setVisibility(View.GONE);
        } else if (type.equals("5")) {// 目标完成
            setToolbarTitle("完成目标");
            atOtherLayout.setVisibility(View.GONE);
            shareLayout.setVisibility(View.GONE);
        } else if (type.equals("6")) {// 目标总结
            // Type 6 reuses the same submit path for two screens and tells them apart only by the
            // "circleType" extra, which goes on to become objectType in goalSummedUpComplete.
            if(getIntent().getStringExtra("circleType").equals("U会简讯"))
            {
                setToolbarTitle("U会简讯");
            }
            else {
                setToolbarTitle("讨论区");
            }
            atOtherLayout.setVisibility(View.GONE);
            shareLayout.setVisibility(View.GONE);
        } else if (type.equals("7")) {// 目标评论
            setToolbarTitle("评论");

            atOtherLayout.setVisibility(View.GONE);
            shareLayout.setVisibility(View.GONE);
        } else if (type.equals("8")) {// 回复评论

            setToolbarTitle("回复评论");

            atOtherLayout.setVisibility(View.GONE);
            shareLayout.setVisibility(View.GONE);

            // The replied-to user is only used for the hint here; the reply target sent to the
            // server comes from the "parentId" extra in goalSummedUpComplete.
            UserModel toUser = (UserModel) getIntent().getSerializableExtra("toUser");

            createScheduleContentEt.setHint("回复评论@" + toUser.getNickName());
        } else if (type.equals("9")) {
            setToolbarTitle("发布状态");

            atOtherLayout.setVisibility(View.GONE);
            shareLayout.setVisibility(View.GONE);
        } else if (type.equals("10")) {// 转发
            setToolbarTitle("分享");
            shareTv.setText(shaterTypeName_Friend);
            shareTv.setTag(shaterTypeCon_Friend);
            shareTv.setContentDescription(shaterType_Friend);

            // Forwarding shows a card for the forwarded item and the "also comment" switch that
            // zhuanCircle reads as isAlsoComment.
            layRe.setVisibility(View.VISIBLE);
            isCommentLayout.setVisibility(View.VISIBLE);
            UinCommandStarDetail zhuanEntity = (UinCommandStarDetail) getIntent().getSerializableExtra("zhuanEntity");
            if (zhuanEntity != null) {
                MyUtil.loadImageDymic(zhuanEntity.getIcon(), layRe.getLeftIconIV(), 0);
                layRe.setLeftString(zhuanEntity.getTitle());
            }
        } else if (type.equals("11")) {// 揭榜
            setToolbarTitle("揭榜");
            atOtherLayout.setVisibility(View.GONE);
            shareLayout.setVisibility(View.GONE);
        }

        // Listens for the save broadcast so that handleReceiver can close this screen.
        registerReceiver(new String[]{"com.telvalor.save_stardetail"});
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
        if (intent.getAction().equals("com.telvalor.save_stardetail")) {
            finish();
        }
    }

    @Override
    public void initPresenter() {
        // Creates the presenter and the empty selection lists; onActivityResult and the submit
        // methods index into these lists without null checks, so this must run before either is
        // reached.
        presenter = new CirclePresenterImpl();
        imagelist = new ArrayList<>();
        filelist = new ArrayList<>();
        forMemberList = new ArrayList<>();
        zrrList = new ArrayList<>();
        quanlist = new ArrayList<>();
        mSelectList = new ArrayList<>();
    }

    /**
     * The leading zero makes these octal literals, but 02 and 03 equal decimal 2 and 3;
     * SHOW_ZRR_CONTENT is the request code for the @ picker.
     */
    private static final int SHOW_REPORTMEN_CONTENT = 02;//抄送人
    private static final int SHOW_ZRR_CONTENT = 03;//责任人

    @OnClick({R.id.create_schedule_fujianEt, R.id.create_schedule_picEt,
            R.id.share_layout, R.id.atOther_layout, R.id.address_layout, R.id.circleTv})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.circleTv:

                getDaKa();

                break;
            case R.id.address_layout:// 定位
                Intent addressLocationIntent=new Intent(getContext(), BaiduMapActivity.class);
                // Passes the current place name so the map screen can open on the earlier pick;
                // the result comes back under 1004.
                addressLocationIntent.putExtra("type",R.string.create_ground_maplocation);
                addressLocationIntent.putExtra("content", Sys.isCheckNull(addressTv.getText().toString()));
                startActivityForResult(addressLocationIntent, 1004);
                break;
            case R.id.atOther_layout:// @
                Intent atIntent = new Intent(this, UinContactActivity.class);
                try {
                    atIntent.putExtra("memberlist", zrrList);
                } catch (Exception e) {

                }

                startActivityForResult(atIntent, SHOW_ZRR_CONTENT);
                break;
            case R.id.share_layout:// 发布范围
                // The full scope sheet. Choices that need no further picking ("不公开" → "1", public
                // → "0", "圈友公开" → "4") write the code and an empty id tag at once. The
                // organization, team and group choices only open a picker, and shareTv changes
                // once onActivityResult receives the result.
                if ("0,10".contains(type)) {
                    ActionSheetDialog actionSheetDialog = new ActionSheetDialog(this);
                    actionSheetDialog.builder();
                    actionSheetDialog.setTitle("请选择");
                    actionSheetDialog.addSheetItem("不公开", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int position) {
                            //0 公开   1 私密 2 组织 3 圈 4 好友 5 指定用户
                            shareTv.setText("不公开");
                            shareTv.setContentDescription("1");
                            shareTv.setTag("");
                        }
                    });
                    actionSheetDialog.addSheetItem(getString(R.string.center_public_all), ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int position) {
                            //0 公开   1 私密 2 组织 3 圈 4 好友 5 指定用户
                            shareTv.setText(getString(R.string.center_public_all));
                            shareTv.setContentDescription("0");
                            shareTv.setTag("");
                        }
                    });
                    actionSheetDialog.addSheetItem("组织公开", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int position) {
                            Intent intent = new Intent(getContext(), MyCompanyListAcitivity.class);
                            intent.putExtra("list", mSelectList);
                            intent.putExtra("isSeleted", true);
                            startActivityForResult(intent, 10004);
                        }
                    });
                    actionSheetDialog.addSheetItem("团队公开", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int position) {
                            //0 公开   1 私密 2 组织 3 圈 4 好友 5 指定用户
                            Intent teamIntent = new Intent(getContext(), MyTeamAcitivity.class);
                            teamIntent.putExtra("isSeleted", true);
                            teamIntent.putExtra("list", quanlist);
                            startActivityForResult(teamIntent, 10005);

                        }
                    });
                    actionSheetDialog.addSheetItem("圈友公开", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int position) {
                            //0 公开   1 私密 2 组织 3 圈 4 好友 5 指定用户
                            shareTv.setText("圈友公开");
                            shareTv.setContentDescription("4");
                            shareTv.setTag("");
                        }
                    })
                            .addSheetItem("圈内公开", ActionSheetDialog.SheetItemColor.Blue,
                                    new ActionSheetDialog.OnSheetItemClickListener() {
                                        @Override
                                        public void onClick(int which) {
                                            //0 公开   1 私密 2 组织 3 圈 4 好友 5 指定用户
                                            Intent quanIntent = new Intent(getContext(), SelectMyQuanListActivity.class);
                                            quanIntent.putExtra("list", quanlist);
                                            startActivityForResult(quanIntent, 1014);
                                        }
                                    });
                    actionSheetDialog.show();
                    break;
                }

                if (type.equals("1")) {
                    // Reduced scope sheet that offers only friend-wide ("4") or chosen groups
                    // (picker under 1014).
                    new ActionSheetDialog(getContext())
                            .builder()
                            .setTitle("请选择")
                            .setCancelable(false)
                            .setCanceledOnTouchOutside(false)
                            .addSheetItem("圈友公开", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                                @Override
                                public void onClick(int position) {
                                    //0 公开   1 私密 2 组织 3 圈 4 好友 5 指定用户
                                    shareTv.setText("圈友公开");
                                    shareTv.setContentDescription("4");
                                    shareTv.setTag("");
                                }
                            })
                            .addSheetItem("圈内公开", ActionSheetDialog.SheetItemColor.Blue,
                                    new ActionSheetDialog.OnSheetItemClickListener() {
                                        @Override
                                        public void onClick(int which) {
                                            //0 公开   1 私密 2 组织 3 圈 4 好友 5 指定用户
                                            Intent quanIntent = new Intent(getContext(), SelectMyQuanListActivity.class);
                                            quanIntent.putExtra("list", quanlist);
                                            startActivityForResult(quanIntent, 1014);
                                        }
                                    })
                            .show();
                }
                break;
            case R.id.create_schedule_picEt:
                MyUtil.takePhotoMuti(this, getTakePhoto());
                break;
            case R.id.create_schedule_fujianEt: // 选择附件
                new ActionSheetDialog(getContext())
                        .builder()
                        .setTitle("请选择操作")
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(false)
                        .addSheetItem("选择文件", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                            private Intent intent;

                            @Override
                            public void onClick(int which) {
                                // Any MIME type, and CATEGORY_OPENABLE limits the choices to
                                // content that can be opened as a stream, which the 1111 branch
                                // needs in order to resolve a path.
                                intent = new Intent(Intent.ACTION_GET_CONTENT);
                                intent.setType("*/*");
                                intent.addCategory(Intent.CATEGORY_OPENABLE);
                                try {
                                    startActivityForResult(
                                            Intent.createChooser(intent, "请选择一个要上传的文件"),
                                            1111);
                                } catch (ActivityNotFoundException ex) {
                                    // Shown when no app can handle ACTION_GET_CONTENT, so the
                                    // chooser could not start.
                                    Toast.makeText(getContext(), "请安装文件管理器",
                                            Toast.LENGTH_SHORT).show();
                                }

                            }
                        }).show();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10004 && resultCode == 1001) {
            // Replaces the previous organization selection; when the extra is null the old list
            // and shareTv stay as they were.
            mSelectList = (ArrayList<UinCompany>) data.getSerializableExtra("list");
            if (mSelectList != null) {
                StringBuilder stringBuilder = new StringBuilder();
                StringBuilder stringBuilderId = new StringBuilder();

                for (int i = 0; i < mSelectList.size(); i++) {
                    stringBuilder.append(mSelectList.get(i).getCompanyName());
                    stringBuilderId.append(mSelectList.get(i).getCompanyId());
                    if (i + 1 != mSelectList.size()) {
                        stringBuilder.append(",");

                        stringBuilderId.append(",");
                    }
                }
                shareTv.setText(stringBuilder.toString());
                shareTv.setContentDescription("2");
                // The tag here is the StringBuilder itself; readers call toString on the tag, so
                // they get "11,12" just as they would from a String.
                shareTv.setTag(stringBuilderId);
            }
        }

        if (requestCode == 10005 && resultCode == 1001) {
            // Team selection uses scope code "8", which the submit methods map to teamIds.
            quanlist = (ArrayList<UinCompanyTeam>) data.getSerializableExtra("list");
            StringBuilder nameBuilder = new StringBuilder();
            StringBuilder idBuilder = new StringBuilder();

            for (int i = 0; i < quanlist.size(); i++) {
                nameBuilder.append(quanlist.get(i).getTeamName());
                idBuilder.append(quanlist.get(i).getId());
                if (i + 1 != quanlist.size()) {
                    nameBuilder.append(",");
                }
                if (i + 1 != quanlist.size()) {
                    idBuilder.append(",");
                }
            }
            shareTv.setText(nameBuilder.toString());
            shareTv.setContentDescription("8");
            shareTv.setTag(idBuilder.toString());
        }
        if (requestCode == 1014 && resultCode == 1001) {

            try {
                // The group branch is wrapped so that a missing or mistyped extra leaves shareTv
                // unchanged.
                ArrayList<QuanziEntity> selectedList = (ArrayList<QuanziEntity>) data
                        .getSerializableExtra("quanList");
                StringBuilder nameBuilder = new StringBuilder();
                StringBuilder idBuilder = new StringBuilder();

                for (int i = 0; i < selectedList.size(); i++) {
                    nameBuilder.append(selectedList.get(i).getGroupName());
                    idBuilder.append(selectedList.get(i).getId());
                    if (i + 1 != selectedList.size()) {
                        nameBuilder.append(",");
                    }
                    if (i + 1 != selectedList.size()) {
                        idBuilder.append(",");
                    }
                }
                shareTv.setText(nameBuilder.toString());
                shareTv.setContentDescription("3");
                shareTv.setTag(idBuilder.toString());
            } catch (Exception e) {
            }

        }
        if (requestCode == SHOW_ZRR_CONTENT && resultCode == 02) {
            // Replaces the @ list; only nicknames are shown, while the submit methods later read
            // the mobile numbers from zrrList itself.
            zrrList = (ArrayList<UserModel>) data.getSerializableExtra("memberlist");
            StringBuilder all = new StringBuilder();
            StringBuilder allPhone = new StringBuilder();
            for (int i = 0; i < zrrList.size(); i++) {
                all.append(zrrList.get(i).getNickName());
                if (i + 1 != zrrList.size()) {
                    all.append(",");
                }
                allPhone.append(zrrList.get(i).getMobile());
                if (i + 1 != zrrList.size()) {
                    allPhone.append(",");
                }
            }
            atOtherTv.setText(all.toString());
        }
        if (requestCode == 1004 && resultCode == 1001) {
            // Location result: tag gets the full address, text the place name, and
            // contentDescription "longitude,latitude", for example "116.4,39.9"; the submit
            // methods send that pair as mapCoordinate.
            Info info = (Info) data.getSerializableExtra("content");
            addressTv.setTag(Sys.isCheckNull(info.getAddress()));
            addressTv.setText(info.getName());
            addressTv.setContentDescription(info.getLongitude() + "," + info.getLatitude());
        }

        if (requestCode == 1015 && resultCode == 02) {
            // Chosen users become scope "5", with their ids as the tag that the submit methods
            // copy into partUserIds.
            forMemberList = (ArrayList<UserModel>) data.getSerializableExtra("memberlist");
            StringBuilder stringBuilder = new StringBuilder();
            StringBuilder stringBuilder1 = new StringBuilder();
            for (int i = 0; i < forMemberList.size(); i++) {
                stringBuilder.append(forMemberList.get(i).getNickName());
                if (i + 1 != forMemberList.size()) {
                    stringBuilder.append(",");
                }
                stringBuilder1.append(forMemberList.get(i).getId());
                if (i + 1 != forMemberList.size()) {
                    stringBuilder1.append(",");
                }
            }
            shareTv.setText(stringBuilder.toString());
            shareTv.setContentDescription("5");
            shareTv.setTag(stringBuilder1.toString());
        }

        if (requestCode == 1111) {
            // A cancelled file pick returns no data, so the method exits here.
            if (data == null) {
                return;
            }

            Uri uri = data.getData();
            try {
                // Resolves the content Uri to a file path and hands it to the presenter together
                // with gridres and filelist; resolution or upload errors are swallowed and nothing
                // is added.
                String path = MyFileEntity.getPath(getContext(), uri);
                presenter.uploadFile(path, this, gridres, filelist);
            } catch (Exception e) {
            }
        }

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.save_menu, menu);
        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.action_save) {
            if (type.equals("3") || type.equals("4")) {// 同意、拒绝
                // Files are joined first here and are passed to agreeMethod before the images, so
                // keep that argument order if either list changes.
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < filelist.size(); i++) {
                    stringBuilder.append(filelist.get(i));
                    if (i + 1 != filelist.size()) {
                        stringBuilder.append(",");
                    }
                }
                StringBuilder stringBuilder1 = new StringBuilder();
                for (int i = 0; i < imagelist.size(); i++) {
                    stringBuilder1.append(imagelist.get(i));
                    if (i + 1 != imagelist.size()) {
                        stringBuilder1.append(",");
                    }
                }
                // Coordinates are "" until a location has been picked, because only the 1004
                // result sets addressTv's contentDescription.
                String coordinateStr = (addressTv.getContentDescription() == null) ? "" : addressTv.getContentDescription().toString();
                presenter.agreeMethod(type, matterId,
                        isAgree,
                        emojiParser.emojiText(createScheduleContentEt.getText().toString()),
                        stringBuilder.toString(),
                        stringBuilder1.toString(),
                        addressTv.getText().toString(),
                        coordinateStr,
                        getIntent().getStringExtra("positionId"), this);
            } else if (type.equals("5")) {// 目标
                completeGoal();
            } else if (type.equals("6")) {// 目标总结
                goalSummedUpComplete();
            } else if (type.equals("7")) {// 目标评论
                goalSummedUpComplete();
            } else if (type.equals("8")) {// 回复评论
                goalSummedUpComplete();
            } else if (type.equals("9")) {
                goalSummedUpComplete();
            } else if (type.equals("10")) {
                zhuanCircle();
            } else if (type.equals("11")) {
                rewardGoal();
            } else {
                createCircle();
            }
        }
        return true;
    }

    /**
     * 揭榜
     */
    private void rewardGoal() {
        // Joins with commas and no trailing separator: ["a.jpg","b.jpg"] gives "a.jpg,b.jpg" and
        // an empty list gives "".
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < imagelist.size(); i++) {
            stringBuilder.append(imagelist.get(i));
            if (i + 1 != imagelist.size()) {
                stringBuilder.append(",");
            }
        }

        StringBuilder fileBuilder = new StringBuilder();
        for (int i = 0; i < filelist.size(); i++) {
            fileBuilder.append(filelist.get(i));
            if (i + 1 != filelist.size()) {
                fileBuilder.append(",");
            }
        }

        OkGo.<LzyResponse<UinGoal>>post(MyURL.kBaseURL + "target/rewardTarget.shtml")
                .params("targetId", getIntent().getStringExtra("id"))
                .params("reportOrDuty", "5")
                .params("userName", LoginInformation.getInstance().getUser().getUserName())
                .params("remark", emojiParser.emojiText(createScheduleContentEt.getText().toString()))
                .params("icon", stringBuilder.toString())
                .params("filePath", fileBuilder.toString())
                .execute(new DialogCallback<LzyResponse<UinGoal>>(getContext()) {
                    @Override
                    public void onSuccess(Response<LzyResponse<UinGoal>> response) {
                        // Shows the server's resultInfo message before closing.
                        MyUtil.showToast(response.body().resultInfo);
                        finish();
                        // The broadcast goes out after finish(), so listeners for
                        // "com.telvalor.goal_action" hear about the reward once this screen is closing.
                        getContext().sendBroadcast(new Intent("com.telvalor.goal_action"));
                    }
                });
    }

    /**
     * 转发
     */
    private void zhuanCircle() {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < imagelist.size(); i++) {
            stringBuilder.append(imagelist.get(i));
            if (i + 1 != imagelist.size()) {
                stringBuilder.append(",");
            }
        }

        StringBuilder fileBuilder = new StringBuilder();
        for (int i = 0; i < filelist.size(); i++) {
            fileBuilder.append(filelist.get(i));
            if (i + 1 != filelist.size()) {
                fileBuilder.append(",");
            }
        }

        UinCommandStarDetail entity = new UinCommandStarDetail();
        StringBuilder zrrBuilder = new StringBuilder();
        for (int i = 0; i < zrrList.size(); i++) {
            // Remind persons are identified by mobile number, not by user id.
            zrrBuilder.append(zrrList.get(i).getMobile());
            if (i + 1 != zrrList.size()) {
                zrrBuilder.append(",");
            }
        }
        entity.setRemindPersons(zrrBuilder.toString());
        entity.setIsPublic((shareTv.getContentDescription() == null) ? "" : shareTv.getContentDescription().toString());
        String tag = (shareTv.getTag() == null) ? "" : shareTv.getTag().toString();
        if ("2".equals(entity.getIsPublic())) {// 组织公开
            entity.setCompanyIds(tag);
        } else if ("8".equals(entity.getIsPublic())) {// 团队
            entity.setTeamIds(tag);
        } else if ("3".equals(entity.getIsPublic())) {// 圈内公开
            entity.setGroupIds(tag);
        } else if ("5".equals(entity.getIsPublic())) {// 指定用户公开
            entity.setPartUserIds(tag);
        }


        entity.setContent(emojiParser.emojiText(createScheduleContentEt.getText().toString()));
        entity.setUserName(LoginInformation.getInstance().getUser().getUserName());
        entity.setIcon(stringBuilder.toString());
        entity.setFilePath(fileBuilder.toString());
        entity.setType("转发");
        entity.setMapLocation(addressTv.getText().toString());
        entity.setMapCoordinate((addressTv.getContentDescription() == null) ? "" : addressTv.getContentDescription().toString());
        // The switch becomes "1" or "0" so the server can also record the forward as a comment.
        entity.setIsAlsoComment(isCommentSwith.isChecked() ? "1" : "0");

        UinCommandStarDetail zhuanEntity = (UinCommandStarDetail) getIntent().getSerializableExtra("zhuanEntity");
        if (zhuanEntity != null) {
            // The forwarded item's objectId becomes the parent, and its objectType fills both
            // objectType and retype; its icon and title are copied for the card that represents
            // it.
            entity.setParentId(zhuanEntity.getObjectId());
            entity.setObjectType(zhuanEntity.getObjectType());
            entity.setRetype(zhuanEntity.getObjectType());
            entity.setRelogo(zhuanEntity.getIcon());
            entity.setRetitle(zhuanEntity.getTitle());
        }
        presenter.saveStarDetail(entity, this);
    }

    /**
     * 总结（目标）
     */
    private void goalSummedUpComplete() {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < imagelist.size(); i++) {
            stringBuilder.append(imagelist.get(i));
            if (i + 1 != imagelist.size()) {
                stringBuilder.append(",");
            }
        }

        StringBuilder fileBuilder = new StringBuilder();
        for (int i = 0; i < filelist.size(); i++) {
            fileBuilder.append(filelist.get(i));
            if (i + 1 != filelist.size()) {
                fileBuilder.append(",");
            }
        }

        UinCommandStarDetail entity = new UinCommandStarDetail();
        entity.setObjectId(getIntent().getStringExtra("id"));
        entity.setObjectType(getIntent().getStringExtra("circleType"));
        entity.setContent(emojiParser.emojiText(createScheduleContentEt.getText().toString()));
        entity.setUserName(LoginInformation.getInstance().getUser().getUserName());
        entity.setIcon(stringBuilder.toString());
        entity.setFilePath(fileBuilder.toString());
        entity.setType("评论");
        // isFirstComment is always "0" on this path, whichever of the four types called it.
        entity.setIsFirstComment("0");// 回复评论

        entity.setParentId(getIntent().getStringExtra("parentId"));
        entity.setMapLocation(addressTv.getText().toString());
        try {
            // A serialization failure is ignored, so the comment is still saved without
            // contentJson.
            entity.setContentJson(JSON.toJSONString(models));
        } catch (Exception e) {
        }

        entity.setMapCoordinate((addressTv.getContentDescription() == null) ? "" : addressTv.getContentDescription().toString());

        presenter.saveStarDetail(entity, this);
    }

    /**
     * 目标完成
     */
    private void completeGoal() {
        IGoalCompletePresenter presenter = new GoalCompletePresenterImpl();
        UinTarget target = new UinTarget();
        target.setId(getIntent().getStringExtra("id"));
        target.setEndDesc(emojiParser.emojiText(createScheduleContentEt.getText().toString()));
        target.setEndRemark(emojiParser.emojiText(createScheduleContentEt.getText().toString()));
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < imagelist.size(); i++) {
            stringBuilder.append(imagelist.get(i));
            if (i + 1 != imagelist.size()) {
                stringBuilder.append(",");
            }
        }
        target.setEndIcon(stringBuilder.toString());

        StringBuilder fileBuilder = new StringBuilder();
        for (int i = 0; i < filelist.size(); i++) {
            fileBuilder.append(filelist.get(i));
            if (i + 1 != filelist.size()) {
                fileBuilder.append(",");
            }
        }
        target.setEndFilePath(fileBuilder.toString());
        target.setIsEnd(getIntent().getStringExtra("isEnd"));

        presenter.complete(this, target);
    }

    private void createCircle() {
        // Creates a post for types 0, 1, 2 and any unknown type. It fills the entity from the
        // compose views, maps the share scope to an id field the same way zhuanCircle does, saves
        // it through the presenter, and for types 0 and 1 stores the chosen scope as the next
        // default.
        UinFriendCircle uinFriendCircle = new UinFriendCircle();
        uinFriendCircle.setCircleType(circleType);

        if (circleType == 1) {
            // circleTv's tag is set only in getDaKa when circleType becomes 1, so this parse reads
            // the id picked there, for example "9" → 9.
            uinFriendCircle.setHigherId(Integer.parseInt((String) circleTv.getTag()));
        }
        // The raw type string goes into isWorkOrFriend, and the title field's text into userNames.
        uinFriendCircle.setIsWorkOrFriend(type);
        uinFriendCircle.setUserNames(titleEt.getText().toString());
//        0 公开   1 私密 2 组织 3 圈 4 好友 5 指定用户
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < zrrList.size(); i++) {
            stringBuilder.append(zrrList.get(i).getMobile());
            if (i + 1 != zrrList.size()) {
                stringBuilder.append(",");
            }
        }
        uinFriendCircle.setRemindPersons(stringBuilder.toString());
        uinFriendCircle.setContent(emojiParser.emojiText(createScheduleContentEt.getText().toString()));

        StringBuilder stringBuilder1 = new StringBuilder();
        for (int i = 0; i < filelist.size(); i++) {
            stringBuilder1.append(filelist.get(i));
            if (i + 1 != filelist.size()) {
                stringBuilder1.append(",");
            }
        }
        uinFriendCircle.setFilePath(stringBuilder1.toString());

        StringBuilder stringBuilder2 = new StringBuilder();
        for (int i = 0; i < imagelist.size(); i++) {
            stringBuilder2.append(imagelist.get(i));
            if (i + 1 != imagelist.size()) {
                stringBuilder2.append(",");
            }
        }
        uinFriendCircle.setIcon(stringBuilder2.toString());

        StringBuilder stringBuilder3 = new StringBuilder();
        for (int i = 0; i < zrrList.size(); i++) {
            stringBuilder3.append(zrrList.get(i));
            if (i + 1 != zrrList.size()) {
                stringBuilder3.append(",");
            }
        }
        uinFriendCircle.setIcon(stringBuilder2.toString());
        // The scope code defaults to "" if shareTv never received a contentDescription.
        uinFriendCircle.setIsPublic((shareTv.getContentDescription() == null) ? "" : shareTv.getContentDescription().toString());
        String tag = (shareTv.getTag() == null) ? "" : shareTv.getTag().toString();
        if ("2".equals(uinFriendCircle.getIsPublic())) {// 组织公开
            uinFriendCircle.setCompanyIds(tag);
        } else if ("8".equals(uinFriendCircle.getIsPublic())) {// 团队
            uinFriendCircle.setTeamIds(tag);
        } else if ("3".equals(uinFriendCircle.getIsPublic())) {// 圈内公开
            uinFriendCircle.setGroupIds(tag);
        } else if ("5".equals(uinFriendCircle.getIsPublic())) {// 指定用户公开
            uinFriendCircle.setPartUserIds(tag);
        }

        uinFriendCircle.setMapLocation(addressTv.getText().toString());
        uinFriendCircle.setMapCoordinate((addressTv.getContentDescription() == null) ? "" : addressTv.getContentDescription().toString());

        presenter.saveCircle(uinFriendCircle, this);

        // These writes happen after saveCircle is called, regardless of its outcome; commit()
        // writes each key synchronously. Type 2 stores nothing, so note screens keep the friend
        // defaults.
        if (type.equals("0")) {
            MyApplication.getInstance().getSP().edit().putString(Setting.CIRCLE_SHAERTYPE, (shareTv.getContentDescription() == null) ? "" : shareTv.getContentDescription().toString()).commit();
            MyApplication.getInstance().getSP().edit().putString(Setting.CIRCLE_SHAERCONTENT, (shareTv.getTag() == null) ? "" : shareTv.getTag().toString()).commit();
            MyApplication.getInstance().getSP().edit().putString(Setting.CIRCLE_SHAERTITLE, shareTv.getText().toString()).commit();
        } else if (type.equals("1")) {
            MyApplication.getInstance().getSP().edit().putString(Setting.Friend_CIRCLE_SHAERTYPE, (shareTv.getContentDescription() == null) ? "" : shareTv.getContentDescription().toString()).commit();
            MyApplication.getInstance().getSP().edit().putString(Setting.Friend_CIRCLE_SHAERCONTENT, (shareTv.getTag() == null) ? "" : shareTv.getTag().toString()).commit();
            MyApplication.getInstance().getSP().edit().putString(Setting.Friend_CIRCLE_SHAERTITLE, shareTv.getText().toString()).commit();
        }
    }

    @Override
    public List<UinCompany> getSeletedEntity() {
        return null;
    }

    @Override
    public void refreshListUi(List<UinCompany> dataList) {
        final ListPopup.Builder builder = new ListPopup.Builder(this);
        for (int i = 0; i < dataList.size(); i++) {
            builder.addItem(dataList.get(i));
        }
        UinCompany uinCompany = new UinCompany();
        uinCompany.setCompanyName("私人");
        uinCompany.setCompanyId("0");
        builder.addItem(uinCompany);
        mListPopup = builder.build();
        mListPopup.setOnListPopupItemClickListener(new ListPopup.OnListPopupItemClickListener() {
            @Override
            public void onItemClick(int index) {
                UinCompany entity = (UinCompany) builder.getItemEventList().get(index);
                // 设置列表各项点击事件效果
                String checkName = entity.getCompanyName();
                String checkIcon = entity.getCompanyId();

                shareTv.setText(checkName);
                shareTv.setContentDescription("2");
                shareTv.setTag(checkIcon);

                mListPopup.dismiss();

            }
        });
        // The popup is shown as soon as it is built; the click listener dismisses it.
        mListPopup.showPopupWindow();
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
        // Uploads every returned image through the presenter, which receives the grid and
        // imagelist; a null image list is skipped.
        super.takeSuccess(result);
        if (result.getImages() != null) {
            presenter.uploadFileMuti(result.getImages(), this, grid, imagelist);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binds the @BindView fields and the @OnClick handler to this activity after
        // super.onCreate has run.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * 获取大咖数据
     */
    private void getDaKa() {
        // Fetches the current user's "higher" entries and shows a single-column picker whose row 0
        // is "本我" followed by each entry's name. For example, with entries [A (id 7), B (id 9)]
        // the rows are "本我", "A", "B"; picking row 2 reads list index 1, so circleTv shows "B",
        // its tag is "9" and circleType is 1, while row 0 sets the text "个人" and circleType 0.
        OkGo.<LzyResponse<UinHigher>>get(MyURL.kBaseURL + "uinHigher/getUinHighers.do")
                .params("userId", LoginInformation.getInstance().getUser().getId())
                .execute(new DialogCallback<LzyResponse<UinHigher>>(getContext()) {
                    @Override
                    public void onSuccess(Response<LzyResponse<UinHigher>> response) {
                        List<UinHigher> list = response.body().list;
                        // Rebuilt on every response; a null list leaves only the "本我" row.
                        higherNameList = new ArrayList<>();
                        if (list != null) {
                            for (int i = 0; i < list.size(); i++) {
                                higherNameList.add(list.get(i).getName());
                            }
                        }

                        OptionsPickerView optionsPickerView = new OptionsPickerView.Builder(CreateCircleActivity.this, (options1, option2, options3, v) -> {
                            //返回的分别是三个级别的选中位置
                            if (options1 == 0) {  //个人
                                circleTv.setText("个人");
                                circleType = 0;
                            } else {
                                // options1 - 1 undoes the "本我" row inserted at index 0.
                                String spPtyValue = list.get(options1 - 1).getName();
                                String spPtyType = list.get(options1 - 1).getId() + "";
                                circleTv.setText(spPtyValue);
                                circleTv.setTag(spPtyType);
                                circleType = 1;
                            }
                        }).build();

                        // The insert happens after the lambda is built, but the picker only reads
                        // these rows when setPicker is called on the next line.
                        higherNameList.add(0, "本我");
                        optionsPickerView.setPicker(higherNameList);
                        optionsPickerView.show();
                    }

                    @Override
                    public void onError(Response<LzyResponse<UinHigher>> response) {
                        // Shows the exception message as a toast after the base callback's error
                        // handling.
                        super.onError(response);
                        MyUtil.showToast(response.getException().getMessage());
                    }
                });
    }

}

/*
 * Hosts one composer screen for posts, comments, replies, approval opinions, goal completions and
 * forwards, with the intent extra "type" picking the toolbar title, the visible rows and the save
 * path. Picked images and uploaded files collect in imagelist and filelist, and reminded contacts
 * collect in zrrList. The chosen audience, place and coordinates are kept on the shareTv and
 * addressTv views themselves, as text, tag and content description. Sub-screens are started for
 * results, and onActivityResult writes their picks back onto those views. The save menu item reads
 * this shared state and hands a built bean to a presenter, and a broadcast on the save_stardetail
 * action closes the screen.
 */
package com.telvalor.activity.control;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.util.Log;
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
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.telvalor.activity.company.MyCompanyListAcitivity;
import com.telvalor.activity.company.MyTeamAcitivity;
import com.telvalor.activity.contact.UinContactActivity;
import com.telvalor.activity.view.EmojiEditText;
import com.telvalor.activity.view.ICompanyListView;
import com.telvalor.activity.view.dynamicform.FormTextView;
import com.telvalor.activity.view.emojiParser;
import com.telvalor.activity.view.popup.ListPopup;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.base.Setting;
import com.telvalor.bean.UinCommandStarDetail;
import com.telvalor.bean.UinCommandStarDetailNew;
import com.telvalor.bean.UinCompanyTeam;
import com.telvalor.bean.UinDynamicFormItem;
import com.telvalor.bean.UinFriendCircle;
import com.telvalor.bean.UserModel;
import com.telvalor.presenter.impl.CirclePresenterImpl;
import com.telvalor.presenter.impl.GoalCompletePresenterImpl;
import com.telvalor.presenter.interfaces.ICirclePresenter;
import com.telvalor.presenter.interfaces.IGoalCompletePresenter;
import com.telvalor.widget.ActionSheetDialog;
import com.yc.everydaymeeting.MyApplication;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyFileEntity;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.Info;
import com.yc.everydaymeeting.model.QuanziEntity;
import com.yc.everydaymeeting.model.UinCompany;
import com.yc.everydaymeeting.model.UinTarget;
import com.yc.everydaymeeting.quanzi.SelectMyQuanListActivity;
import com.yc.everydaymeeting.umeeting.BaiduMapActivity;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;
import java.util.List;

import org.devio.takephoto.model.TResult;

/**
 * 创建说说
 */
public class CreateCircleNewActivity extends BaseAppCompatActivity implements ICompanyListView, Toolbar.OnMenuItemClickListener {
    /**
     * Container that receives one FormTextView per dynamic form item parsed in initPresenter.
     */
    @BindView(R.id.addLayout)
    LinearLayout addLayout;
    @BindView(R.id.lefttitle)
    TextView lefttitle;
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
    @BindView(R.id.atOtherTv)
    TextView atOtherTv;
    @BindView(R.id.atOther_layout)
    RelativeLayout atOtherLayout;
    @BindView(R.id.addressTv)
    TextView addressTv;
    @BindView(R.id.address_layout)
    RelativeLayout addressLayout;
    @BindView(R.id.shareTv)
    TextView shareTv;
    @BindView(R.id.share_layout)
    RelativeLayout shareLayout;
    @BindView(R.id.isCommentSwith)
    SwitchCompat isCommentSwith;
    @BindView(R.id.isCommentLayout)
    RelativeLayout isCommentLayout;
    @BindView(R.id.layRe)
    SuperTextView layRe;
    /**
     * Receives every upload and save call except goal completion, which builds its own presenter
     * in completeGoal.
     */
    ICirclePresenter presenter;
    /**
     * Paths handed to the upload calls; each save method joins them with commas, so
     * ["a.jpg","b.jpg"] becomes "a.jpg,b.jpg" and an empty list becomes "".
     */
    private ArrayList<String> imagelist, filelist;
    /**
     * zrrList holds the contacts picked to be reminded and is passed back to the contact picker so
     * it can show the current picks; forMemberList holds members returned for request code 1015.
     */
    private ArrayList<UserModel> zrrList, forMemberList;
    /**
     * Holds the last team selection and is passed as "list" to both the team picker and the circle
     * picker.
     */
    private ArrayList<UinCompanyTeam> quanlist;
    private String type;
    /**
     * Last company selection, passed back to the company picker as "list" so earlier picks can be
     * shown there.
     */
    private ArrayList<UinCompany> mSelectList;
    /**
     * Result code the contact picker returns when it sends back a member list; it is paired with
     * request code SHOW_ZRR_CONTENT.
     */
    private static final int SHOW_REPORTMEN_CONTENT = 2;
    private static final int SHOW_ZRR_CONTENT = 3;
    /**
     * Baidu location client and its listener; the listener stops the client and unregisters itself
     * after the first callback.
     */
    private LocationClient mLocationClient = null;
    private MyLocationListener mMyLocationListener;
    private ListPopup mListPopup;
    /**
     * Approval fields read from the intent for types "3" and "4" only, and passed unchanged to
     * agreeMethod; isAgree stays "" for every other type.
     */
    private String matterId;
    private String isAgree = "";

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_create_circle);
    }

    /**
     * Sets the title and row visibility for the current type and seeds shareTv with a saved
     * audience. On shareTv, the text is the label, the content description is the public-mode code
     * that the save methods send as isPublic, and the tag is the comma-separated id list for that
     * mode.
     */
    @Override
    public void initView() {
        // Every later branch compares this value with equals, so the screen mode stays fixed for
        // the life of the activity.
        type = Sys.isCheckNull(getIntent().getStringExtra("type"));
        getToolbar().setOnMenuItemClickListener(this);
        // Last audience saved by createCircle for type "0"; if nothing is stored yet, the defaults
        // are code "0" and the label for public within the organization.
        String shareContent = MyApplication.getInstance().getSP().getString(Setting.CIRCLE_SHAERCONTENT, Setting.getMyAppSpWithCompany());
        String shareType = MyApplication.getInstance().getSP().getString(Setting.CIRCLE_SHAERTYPE, "0");
        String shareTitle = MyApplication.getInstance().getSP().getString(Setting.CIRCLE_SHAERTITLE, "组织内公开");

        // Last audience saved for type "1"; the defaults are code "3" with the label for public to
        // circle friends and no ids.
        String friendShareContent = MyApplication.getInstance().getSP().getString(Setting.Friend_CIRCLE_SHAERCONTENT, "");
        String friendShareType = MyApplication.getInstance().getSP().getString(Setting.Friend_CIRCLE_SHAERTYPE,"3");
        String friendShareTitle = MyApplication.getInstance().getSP().getString(Setting.Friend_CIRCLE_SHAERTITLE, "圈友公开");
        // Any type value not listed here keeps the layout defaults and an unseeded shareTv, and on
        // save it falls through to createCircle.
        if (type.equals("0")) {
            setToolbarTitle("分享记录");
            shareTv.setText(shareTitle);
            shareTv.setTag(shareContent);
            shareTv.setContentDescription(shareType);
        } else if (type.equals("1")) {
            setToolbarTitle("私密记录");
            shareTv.setText(friendShareTitle);
            shareTv.setTag(friendShareContent);
            shareTv.setContentDescription(friendShareType);
            // The private mode hides the mention and audience rows, so only the seeded friend
            // audience is saved with it.
            atOtherLayout.setVisibility(View.GONE);
            shareLayout.setVisibility(View.GONE);

        } else if (type.equals("3")) {
            setToolbarTitle("处理意见");
            // Types "3" and "4" share the approval path; "4" also hides the address row below.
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
        } else if (type.equals("5")) {
            setToolbarTitle("完成目标");
            atOtherLayout.setVisibility(View.GONE);
            shareLayout.setVisibility(View.GONE);
        } else if (type.equals("6")) {
            setToolbarTitle("报告与总结");
            atOtherLayout.setVisibility(View.GONE);
            shareLayout.setVisibility(View.GONE);
        } else if (type.equals("7")) {
            setToolbarTitle("评论");
            atOtherLayout.setVisibility(View.GONE);
            shareLayout.setVisibility(View.GONE);
        } else if (type.equals("8")) {
            setToolbarTitle("回复评论");
            atOtherLayout.setVisibility(View.GONE);
            shareLayout.setVisibility(View.GONE);
            // The toUser extra must be present for type "8"; its nickname goes only into the hint
            // and is not saved.
            UserModel userModel = (UserModel) getIntent().getSerializableExtra("toUser");
            createScheduleContentEt.setHint("回复评论@" + userModel.getNickName());
        } else if (type.equals("9")) {
            setToolbarTitle("发布状态");
            atOtherLayout.setVisibility(View.GONE);
            shareLayout.setVisibility(View.GONE);
        } else if (type.equals("10")) {
            setToolbarTitle("分享");
            shareTv.setText(friendShareTitle);
            shareTv.setTag(friendShareContent);
            shareTv.setContentDescription(friendShareType);
            // Forward mode shows the preview of the forwarded item and the switch that lets the
            // forward also count as a comment.
            layRe.setVisibility(View.VISIBLE);
            isCommentLayout.setVisibility(View.VISIBLE);
            // The same zhuanEntity extra is read again in zhuanCircle to set the parent id; here
            // it only fills the preview icon and title.
            UinCommandStarDetailNew entity = (UinCommandStarDetailNew) getIntent().getSerializableExtra("zhuanEntity");
            if (entity != null) {
                MyUtil.loadImageDymic(entity.getIcon(), layRe.getLeftIconIV(), 0);
                layRe.setLeftString(entity.getTitle());
            }
        }
        // This screen closes when the "com.telvalor.save_stardetail" broadcast arrives.
        registerReceiver(new String[]{"com.telvalor.save_stardetail"});
    }

    /**
     * Besides the base class handling, this closes the screen when the action matches the one
     * registered in initView.
     */
    @Override
    protected void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
        if (intent.getAction().equals("com.telvalor.save_stardetail")) {
            finish();
        }
    }

    /**
     * Creates the presenter and all selection lists before the views are used, then builds the
     * optional dynamic form.
     */
    @Override
    public void initPresenter() {
        presenter = new CirclePresenterImpl();
        imagelist = new ArrayList<>();
        filelist = new ArrayList<>();
        forMemberList = new ArrayList<>();
        zrrList = new ArrayList<>();
        quanlist = new ArrayList<>();
        mSelectList = new ArrayList<>();
        try {
            // The "models" extra is a JSON array of form items; each item becomes one
            // FormTextView, and the same list is later serialized into contentJson by
            // goalSummedUpComplete. Any exception during parsing or view creation is ignored,
            // leaving whatever form rows were added up to that point.
            models = JSON.parseArray(getIntent().getStringExtra("models"), UinDynamicFormItem.class);
            if (models != null && models.size() > 0) {
                for (int i = 0; i < models.size(); i++) {
                    FormTextView formTextView = new FormTextView(getContext(), models.get(i));
                    addLayout.addView(formTextView);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Each clickable row starts a picker whose result comes back through onActivityResult under
     * the request code used here.
     */
    @OnClick({R.id.create_schedule_fujianEt, R.id.atOther_layout, R.id.address_layout, R.id.create_schedule_picEt, R.id.share_layout})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.address_layout:
                // The map screen gets the current address text as a starting point; its result
                // arrives under request code 1004.
                Intent intent2 = new Intent(getContext(), BaiduMapActivity.class);
                intent2.putExtra("type", R.string.create_ground_maplocation);
                intent2.putExtra("content", Sys.isCheckNull(addressTv.getText().toString()));
                startActivityForResult(intent2, 1004);
                break;

            case R.id.atOther_layout:
                // The current reminder list is sent so the contact picker opens with those
                // contacts already chosen.
                Intent intent1 = new Intent(CreateCircleNewActivity.this, UinContactActivity.class);
                try {
                    intent1.putExtra("memberlist", zrrList);
                } catch (Exception e) {

                }
                startActivityForResult(intent1, SHOW_ZRR_CONTENT);
                break;

            case R.id.create_schedule_fujianEt:
                new ActionSheetDialog(getContext()).builder().setTitle("请选择操作").setCancelable(false).setCanceledOnTouchOutside(false)
                        .addSheetItem("选择文件", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                // Opens any openable document through a system chooser; the
                                // returned Uri is handled under request code 1111.
                                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                                intent.setType("*/*");//设置类型
                                intent.addCategory(Intent.CATEGORY_OPENABLE);
                                try {
                                    String title = "请选择一个要上传的文件";
                                    startActivityForResult(Intent.createChooser(intent, title), 1111);
                                } catch (ActivityNotFoundException ex) {
                                    Toast.makeText(getContext(), "请安装文件管理器", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }).show();
                break;

            case R.id.create_schedule_picEt:
                // Picked photos come back through takeSuccess.
                MyUtil.takePhotoMuti(this, getTakePhoto());
                break;

            case R.id.share_layout:
                // This is a substring test on the text "0,10", not an equality test, so it passes
                // for "0", for "10" and for any other type that occurs inside that text.
                if ("0,10".contains(type)) {
                    ActionSheetDialog dialog = new ActionSheetDialog(this);
                    dialog.builder();
                    dialog.setTitle("请选择");
                    dialog.addSheetItem("不公开", ActionSheetDialog.SheetItemColor.Blue,
                            new ActionSheetDialog.OnSheetItemClickListener() {
                                @Override
                                public void onClick(int which) {

                                    // Options that need no further picker write their code
                                    // directly and clear the tag, so no stale id list is sent with
                                    // the new mode.
                                    shareTv.setText("不公开");
                                    shareTv.setContentDescription("1");
                                    shareTv.setTag("");
                                }
                            });
                    // Code "0" is the mode whose label comes from the center_public_all string
                    // resource.
                    dialog.addSheetItem(getString(R.string.center_public_all), ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            shareTv.setText(getString(R.string.center_public_all));
                            shareTv.setContentDescription("0");
                            shareTv.setTag("");
                        }
                    });
                    // The organization picker result sets code "2" with company ids in
                    // onActivityResult under request code 10004.
                    dialog.addSheetItem("组织公开", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            Intent intent = new Intent(getContext(), MyCompanyListAcitivity.class);
                            intent.putExtra("list", mSelectList);
                            intent.putExtra("isSeleted", true);
                            startActivityForResult(intent, 10004);
                        }
                    });
                    // The team picker result sets code "8" with team ids under request code 10005.
                    dialog.addSheetItem("团队公开", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            Intent intent = new Intent(getContext(), MyTeamAcitivity.class);
                            intent.putExtra("isSeleted", true);
                            intent.putExtra("list", quanlist);
                            startActivityForResult(intent, 10005);
                        }
                    });


                    // Code "3" with an empty tag means circle friends in general; the next option
                    // sends the same code "3" together with specific circle ids.
                    dialog.addSheetItem("圈友公开", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                                @Override
                                public void onClick(int which) {
                                    shareTv.setText("圈友公开");
                                    shareTv.setContentDescription("3");
                                    shareTv.setTag("");
                                }
                            })
                            .addSheetItem("圈内公开", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                                @Override
                                public void onClick(int which) {
                                    Intent intent = new Intent(getContext(),
                                            SelectMyQuanListActivity.class);
                                    intent.putExtra("list", quanlist);
                                    startActivityForResult(intent, 1014);
                                }
                            });
                    dialog.show();
                } else if (type.equals("1")) {
                    new ActionSheetDialog(getContext()).builder().setTitle("请选择").setCancelable(false).setCanceledOnTouchOutside(false)
                           .addSheetItem("圈友公开", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                                @Override
                                public void onClick(int which) {
                                    shareTv.setText("圈友公开");
                                    shareTv.setContentDescription("3");
                                    shareTv.setTag("");
                                }
                            })
                            .addSheetItem("圈内公开", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                                @Override
                                public void onClick(int which) {
                                    Intent intent = new Intent(getContext(),
                                            SelectMyQuanListActivity.class);
                                    intent.putExtra("list", quanlist);
                                    startActivityForResult(intent, 1014);
                                }
                            }).show();
                }

                break;
        }
    }

    /**
     * Dynamic form items from the "models" extra; this stays null when the extra is missing or
     * cannot be parsed.
     */
    private List<UinDynamicFormItem> models;

    /**
     * Each branch checks both the request code and the picker's own success code, so a cancelled
     * picker leaves the earlier selection on screen.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Example: companies A with id 11 and B with id 12 give the label "A,B", the tag "11,12"
        // and the code "2".
        if (requestCode == 10004 && resultCode == 1001) {
            mSelectList = (ArrayList<UinCompany>) data.getSerializableExtra("list");
            if (mSelectList != null) {
                StringBuilder sb = new StringBuilder();
                StringBuilder sb1 = new StringBuilder();
                for (int i = 0; i < mSelectList.size(); i++) {
                    sb.append(mSelectList.get(i).getCompanyName());
                    sb1.append(mSelectList.get(i).getCompanyId());
                    if (i + 1 != mSelectList.size()) {
                        sb.append(",");
                        sb1.append(",");
                    }
                }
                shareTv.setText(sb.toString());
                shareTv.setContentDescription("2");
                // The tag holds the StringBuilder itself; the save methods call toString on the
                // tag, so it is read the same way as a String.
                shareTv.setTag(sb1);
            }
        }

        // The team selection replaces quanlist, which is why the next team or circle picker opens
        // with these teams as "list".
        if (requestCode == 10005 && resultCode == 1001) {
            quanlist = (ArrayList<UinCompanyTeam>) data.getSerializableExtra("list");
            StringBuilder sb = new StringBuilder();
            StringBuilder sb1 = new StringBuilder();
            for (int i = 0; i < quanlist.size(); i++) {
                sb.append(quanlist.get(i).getTeamName());
                sb1.append(quanlist.get(i).getId());
                if (i + 1 != quanlist.size()) {
                    sb.append(",");
                }
                if (i + 1 != quanlist.size()) {
                    sb1.append(",");
                }
            }
            shareTv.setText(sb.toString());
            shareTv.setContentDescription("8");
            shareTv.setTag(sb1.toString());
        }

        // The circle picker sends its picks as "quanList"; any failure while reading them is
        // ignored and leaves shareTv as it was.
        if (requestCode == 1014 && resultCode == 1001) {
            StringBuilder sb = new StringBuilder();
            StringBuilder sb1 = new StringBuilder();
            try {
                ArrayList<QuanziEntity> entities = (ArrayList<QuanziEntity>) data.getSerializableExtra("quanList");
                for (int i = 0; i < entities.size(); i++) {
                    sb.append(entities.get(i).getGroupName());
                    sb1.append(entities.get(i).getId());
                    if (i + 1 != entities.size()) {
                        sb.append(",");
                    }
                    if (i + 1 != entities.size()) {
                        sb1.append(",");
                    }
                }
                shareTv.setText(sb.toString());
                shareTv.setContentDescription("3");
                shareTv.setTag(sb1.toString());
            } catch (Exception e) {
            }
        }

        // Only the nicknames are shown here; the mobiles are rebuilt from zrrList when the post is
        // saved.
        if (requestCode == SHOW_ZRR_CONTENT && resultCode == SHOW_REPORTMEN_CONTENT) {
            zrrList = (ArrayList<UserModel>) data.getSerializableExtra("memberlist");
            StringBuilder sb = new StringBuilder();
            StringBuilder sb1 = new StringBuilder();
            for (int i = 0; i < zrrList.size(); i++) {
                sb.append(zrrList.get(i).getNickName());
                if (i + 1 != zrrList.size()) {
                    sb.append(",");
                }
                sb1.append(zrrList.get(i).getMobile());
                if (i + 1 != zrrList.size()) {
                    sb1.append(",");
                }
            }
            atOtherTv.setText(sb.toString());
        }
        // The address view stores the place name as text, the full address as tag, and
        // "longitude,latitude" as content description, for example "120.1,30.2".
        if (requestCode == 1004 && resultCode == 1001) {
            Info info = (Info) data.getSerializableExtra("content");
            addressTv.setTag(Sys.isCheckNull(info.getAddress()));
            addressTv.setText(info.getName());
            addressTv.setContentDescription(info.getLongitude() + "," + info.getLatitude());
        }

        // Member picks set code "5", which the save methods map to partUserIds.
        if (requestCode == 1015 && resultCode == 2) {
            forMemberList = (ArrayList<UserModel>) data.getSerializableExtra("memberlist");
            StringBuilder sb = new StringBuilder();
            StringBuilder sb1 = new StringBuilder();
            for (int i = 0; i < forMemberList.size(); i++) {
                sb.append(forMemberList.get(i).getNickName());
                if (i + 1 != forMemberList.size()) {
                    sb.append(",");
                }
                sb1.append(forMemberList.get(i).getId());
                if (i + 1 != forMemberList.size()) {
                    sb1.append(",");
                }
            }
            shareTv.setText(sb.toString());
            shareTv.setContentDescription("5");
            shareTv.setTag(sb1.toString());
        }

        // The file picker result is handled for any result code, as long as data is present.
        // Errors from the path lookup or the upload call are reported to the user with a toast.
        if (requestCode == 1111 && data != null) {
            // The content Uri is turned into a file path by MyFileEntity before it is handed to
            // the upload call together with gridres and filelist.
            Uri uri = data.getData();
            try {
                String path = MyFileEntity.getPath(getContext(), uri);
                presenter.uploadFile(path, this, gridres, filelist);
            } catch (Exception e) {
                Toast.makeText(getContext(), "文件上传失败", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.save_menu, menu);
        return true;
    }

    /**
     * Sends the post through one save path chosen by type; every type not listed falls through to
     * createCircle, including "0" and "1".
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.action_save) {
            // Approval opinions send attachments and images as comma-joined strings, plus the
            // place, coordinates and the optional positionId extra, through agreeMethod.
            if (type.equals("3") || type.equals("4")) {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < filelist.size(); i++) {
                    sb.append(filelist.get(i));
                    if (i != filelist.size() - 1) {
                        sb.append(",");
                    }
                }

                StringBuilder sb1 = new StringBuilder();
                for (int i = 0; i < imagelist.size(); i++) {
                    sb1.append(imagelist.get(i));
                    if (i != imagelist.size() - 1) {
                        sb1.append(",");
                    }
                }
                // If no place was picked, the coordinate string is sent as "".
                String coordinate = addressTv.getContentDescription() == null ? "" : addressTv.getContentDescription().toString();
                String positionId = getIntent().getStringExtra("positionId");
                presenter.agreeMethod(type, matterId, isAgree, emojiParser.emojiText(createScheduleContentEt.getText().toString()), sb.toString(), sb1.toString(), addressTv.getText().toString(), coordinate, positionId, this);
            } else if (type.equals("5")) {
                completeGoal();
            } else if (type.equals("6")) {
                goalSummedUpComplete();
            } else if (type.equals("7")) {
                goalSummedUpComplete();
            } else if (type.equals("8")) {
                goalSummedUpComplete();
            } else if (type.equals("9")) {
                goalSummedUpComplete();
            } else if (type.equals("10")) {
                zhuanCircle();
            } else {
                createCircle();
            }
        }
        return true;
    }

    /**
     * Builds a forward record of type "转发" (forward) that carries the text, media, place, reminded
     * mobiles and chosen audience, and links it to the forwarded item through its parent id.
     */
    private void zhuanCircle() {
        StringBuilder sb1 = new StringBuilder();
        for (int i = 0; i < imagelist.size(); i++) {
            sb1.append(imagelist.get(i));
            if (i != imagelist.size() - 1) {
                sb1.append(",");
            }
        }

        StringBuilder sb2 = new StringBuilder();
        for (int i = 0; i < filelist.size(); i++) {
            sb2.append(filelist.get(i));
            if (i != filelist.size() - 1) {
                sb2.append(",");
            }
        }

        UinCommandStarDetail friendCircle = new UinCommandStarDetail();
        StringBuilder remindPersonsSb = new StringBuilder();
        for (int i = 0; i < zrrList.size(); i++) {
            remindPersonsSb.append(zrrList.get(i).getMobile());
            if (i != zrrList.size() - 1) {
                remindPersonsSb.append(",");
            }
        }
        friendCircle.setRemindPersons(remindPersonsSb.toString());
        // The public-mode code decides which id field the tag text goes to: "2" companies, "8"
        // teams, "3" circles, "5" members. Any other code sends no ids.
        friendCircle.setIsPublic(shareTv.getContentDescription() == null ? "" : shareTv.getContentDescription().toString());
        String shareContent = shareTv.getTag() == null ? "" : shareTv.getTag().toString();
        if ("2".equals(friendCircle.getIsPublic())) {
            friendCircle.setCompanyIds(shareContent);
        } else if ("8".equals(friendCircle.getIsPublic())) {
            friendCircle.setTeamIds(shareContent);
        } else if ("3".equals(friendCircle.getIsPublic())) {
            friendCircle.setGroupIds(shareContent);
        } else if ("5".equals(friendCircle.getIsPublic())) {
            friendCircle.setPartUserIds(shareContent);
        }
        friendCircle.setContent(emojiParser.emojiText(createScheduleContentEt.getText().toString()));
        friendCircle.setUserName(LoginInformation.getInstance().getUser().getUserName());
        friendCircle.setIcon(sb1.toString());
        friendCircle.setFilePath(sb2.toString());
        friendCircle.setType("转发");
        friendCircle.setMapLocation(addressTv.getText().toString());
        friendCircle.setMapCoordinate(addressTv.getContentDescription() == null ? "" : addressTv.getContentDescription().toString());
        // The switch is stored as "1" or "0" so the forward can also be recorded as a comment.
        friendCircle.setIsAlsoComment(isCommentSwith.isChecked() ? "1" : "0");
        Intent intent = getIntent();
        UinCommandStarDetailNew entity = (UinCommandStarDetailNew) intent.getSerializableExtra("zhuanEntity");
        if (entity != null) {
            friendCircle.setParentId(entity.getId());
        }
        presenter.saveStarDetail(friendCircle, this);
    }

    /**
     * Saves a comment of type "评论" (comment) on the object named by the "id" and "circleType"
     * extras, with the parentId extra as its parent. It also sends the filled dynamic form as JSON
     * and the same media and place fields as a post.
     */
    private void goalSummedUpComplete() {
        StringBuilder sb1 = new StringBuilder();
        for (int i = 0; i < imagelist.size(); i++) {
            sb1.append(imagelist.get(i));
            if (i != imagelist.size() - 1) {
                sb1.append(",");
            }
        }

        StringBuilder sb2 = new StringBuilder();
        for (int i = 0; i < filelist.size(); i++) {
            sb2.append(filelist.get(i));
            if (i != filelist.size() - 1) {
                sb2.append(",");
            }
        }

        UinCommandStarDetail friendCircle = new UinCommandStarDetail();
        Intent intent = getIntent();
        friendCircle.setObjectId(intent.getStringExtra("id"));
        friendCircle.setObjectType(intent.getStringExtra("circleType"));
        friendCircle.setContent(emojiParser.emojiText(createScheduleContentEt.getText().toString()));
        friendCircle.setUserName(LoginInformation.getInstance().getUser().getUserName());
        friendCircle.setIcon(sb1.toString());
        friendCircle.setFilePath(sb2.toString());
        friendCircle.setType("评论");
        // Marked "0" on every comment saved from this screen.
        friendCircle.setIsFirstComment("0");
        friendCircle.setParentId(intent.getStringExtra("parentId"));
        friendCircle.setMapLocation(addressTv.getText().toString());
        try {
            // If serialization throws, contentJson is left unset and the save still goes ahead.
            friendCircle.setContentJson(JSON.toJSONString(models));
        } catch (Exception e) {
        }
        friendCircle.setMapCoordinate(addressTv.getContentDescription() == null ? "" : addressTv.getContentDescription().toString());
        presenter.saveStarDetail(friendCircle, this);
    }

    /**
     * Marks the goal named by the "id" extra as finished through a separate goal presenter,
     * sending the text together with the joined image and file paths.
     */
    private void completeGoal() {
        IGoalCompletePresenter presenter = new GoalCompletePresenterImpl();
        UinTarget target = new UinTarget();
        Intent intent = getIntent();
        target.setId(intent.getStringExtra("id"));
        // The same emoji-converted text fills both the end description and the end remark.
        target.setEndDesc(emojiParser.emojiText(createScheduleContentEt.getText().toString()));
        target.setEndRemark(emojiParser.emojiText(createScheduleContentEt.getText().toString()));
        StringBuilder sb1 = new StringBuilder();
        for (int i = 0; i < imagelist.size(); i++) {
            sb1.append(imagelist.get(i));
            if (i != imagelist.size() - 1) {
                sb1.append(",");
            }
        }
        target.setEndIcon(sb1.toString());
        StringBuilder sb2 = new StringBuilder();
        for (int i = 0; i < filelist.size(); i++) {
            sb2.append(filelist.get(i));
            if (i != filelist.size() - 1) {
                sb2.append(",");
            }
        }
        target.setEndFilePath(sb2.toString());
        target.setIsEnd(Setting.GOLD_FINISH);
        presenter.complete(this, target);
    }

    /**
     * Builds a new circle post whose isWorkOrFriend value is the raw type string, and saves it.
     * For types "0" and "1" it then stores the chosen audience so the next visit starts with it.
     */
    private void createCircle() {
        UinFriendCircle friendCircle = new UinFriendCircle();
        friendCircle.setIsWorkOrFriend(type);
        StringBuilder remindPersonsSb = new StringBuilder();
        for (int i = 0; i < zrrList.size(); i++) {
            remindPersonsSb.append(zrrList.get(i).getMobile());
            if (i != zrrList.size() - 1) {
                remindPersonsSb.append(",");
            }
        }
        friendCircle.setRemindPersons(remindPersonsSb.toString());
        friendCircle.setContent(emojiParser.emojiText(createScheduleContentEt.getText().toString()));
        StringBuilder sb2 = new StringBuilder();
        for (int i = 0; i < filelist.size(); i++) {
            sb2.append(filelist.get(i));
            if (i != filelist.size() - 1) {
                sb2.append(",");
            }
        }
        friendCircle.setFilePath(sb2.toString());

        StringBuilder sb1 = new StringBuilder();
        for (int i = 0; i < imagelist.size(); i++) {
            sb1.append(imagelist.get(i));
            if (i != imagelist.size() - 1) {
                sb1.append(",");
            }
        }
        friendCircle.setIcon(sb1.toString());

        StringBuilder forMemberListStr = new StringBuilder();
        for (int i = 0; i < zrrList.size(); i++) {
            forMemberListStr.append(zrrList.get(i));
            if (i != zrrList.size() - 1) {
                forMemberListStr.append(",");
            }
        }
        friendCircle.setIcon(sb1.toString());
        // The tag is read only after the content description has been set, so the id field chosen
        // below matches the code sent as isPublic.
        friendCircle.setIsPublic(shareTv.getContentDescription() == null ? "" : shareTv.getContentDescription().toString());
        String shareContent = shareTv.getTag() == null ? "" : shareTv.getTag().toString();
        if ("2".equals(friendCircle.getIsPublic())) {
            friendCircle.setCompanyIds(shareContent);
        } else if ("8".equals(friendCircle.getIsPublic())) {
            friendCircle.setTeamIds(shareContent);
        } else if ("3".equals(friendCircle.getIsPublic())) {
            friendCircle.setGroupIds(shareContent);
        } else if ("5".equals(friendCircle.getIsPublic())) {
            friendCircle.setPartUserIds(shareContent);
        }
        friendCircle.setMapLocation(addressTv.getText().toString());
        friendCircle.setMapCoordinate(addressTv.getContentDescription() == null ? "" : addressTv.getContentDescription().toString());
        presenter.saveCircle(friendCircle, this);

        // Only the type "0" and type "1" keys exist in preferences; the save call above is issued
        // before these writes.
        if (type.equals("0")) {
            MyApplication.getInstance().getSP().edit().putString(Setting.CIRCLE_SHAERTYPE,
                    shareTv.getContentDescription() == null ? "" : shareTv.getContentDescription().toString()).commit();
            MyApplication.getInstance().getSP().edit().putString(Setting.CIRCLE_SHAERCONTENT,
                    shareTv.getTag() == null ? "" : shareTv.getTag().toString()).commit();
            MyApplication.getInstance().getSP().edit().putString(Setting.CIRCLE_SHAERTITLE, shareTv.getText().toString()).commit();
        } else if (type.equals("1")) {
            MyApplication.getInstance().getSP().edit().putString(Setting.Friend_CIRCLE_SHAERTYPE,
                    shareTv.getContentDescription() == null ? "" : shareTv.getContentDescription().toString()).commit();
            MyApplication.getInstance().getSP().edit().putString(Setting.Friend_CIRCLE_SHAERCONTENT,
                    shareTv.getTag() == null ? "" : shareTv.getTag().toString()).commit();
            MyApplication.getInstance().getSP().edit().putString(Setting.Friend_CIRCLE_SHAERTITLE, shareTv.getText().toString()).commit();
        }
    }

    /**
     * Shows a popup with the given companies plus a "私人" (private) entry with id "0". The chosen
     * entry sets shareTv to code "2" with that single company id.
     */
    @Override
    public void refreshListUi(List<UinCompany> list) {
        final ListPopup.Builder builder = new ListPopup.Builder(this);
        for (int i = 0; i < list.size(); i++) {
            builder.addItem(list.get(i));
        }
        UinCompany company = new UinCompany();
        company.setCompanyName("私人");
        company.setCompanyId("0");
        builder.addItem(company);
        mListPopup = builder.build();
        mListPopup.setOnListPopupItemClickListener(new ListPopup.OnListPopupItemClickListener() {
            @Override
            public void onItemClick(int index) {
                // The index points into the builder's item list, so the private entry is the last
                // index.
                UinCompany company = (UinCompany) builder.getItemEventList().get(index);
                String itemName = company.getCompanyName();
                String itemId = company.getCompanyId();
                shareTv.setText(itemName);
                shareTv.setContentDescription("2");
                shareTv.setTag(itemId);
                mListPopup.dismiss();
            }
        });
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

    /**
     * The picked images are handed, together with the grid and imagelist, to the multi-file
     * upload; the save methods later join imagelist into comma-separated paths.
     */
    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        if (result.getImages() != null) {
            presenter.uploadFileMuti(result.getImages(), this, grid, imagelist);
        }
    }

    @Override
    public List<UinCompany> getSeletedEntity() {
        return null;
    }

    private void initLocation() {
        mLocationClient.stop();
        mLocationClient.start();
    }

    /**
     * ButterKnife binds the annotated view fields and click handlers to this activity after the
     * base class has run its onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Handles one Baidu location callback: a fix with no city is treated as a failure, and either
     * way the client is stopped and this listener is unregistered.
     */
    public class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            Log.e("xgxinfo", "city = " + location.getCity());
            if (location.getCity() == null) {
                MyUtil.showToast("当前无法定位,请检查网络/GPS");
                hideProgress();
                mLocationClient.stop();
                mLocationClient.unRegisterLocationListener(mMyLocationListener);
            } else {
                // On success the address view gets the same layout the map picker writes: address
                // as text and tag, "longitude,latitude" as content description.
                addressTv.setTag(Sys.isCheckNull(location.getAddress().address));
                addressTv.setText(location.getAddress().address);
                addressTv.setContentDescription(location.getLongitude() + "," + location.getLatitude());
                mLocationClient.stop();
                mLocationClient.unRegisterLocationListener(mMyLocationListener);
            }
        }
    }
}

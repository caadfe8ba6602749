/*
 * Collects the settings of a circle on one form and posts them to the server's create-circle
 * endpoint, either for a new circle or for an existing one passed in as the "quanzi" extra. Form
 * state lives partly in fields and partly on the views themselves: switches hold "1"/"0" in their
 * content descriptions, the permission label holds a code in its tag, and the address label holds
 * a room id in its content description. Pickers for members, admins, venue, labels and files are
 * started with request codes that onActivityResult matches to copy their results back. Photo
 * results arrive in takeSuccess, which uses takePhotoCode to choose the logo or the image grid.
 * Saving reads every one of these values into a single POST and, on success, broadcasts and
 * closes.
 */
package com.telvalor.activity.group;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallavex.bean.EventCenter;
import com.easemob.chatuidemo.widget.AvatarImageView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.telvalor.activity.contact.CreateUInfoActivity;
import com.telvalor.activity.contact.UinContactActivity;
import com.telvalor.activity.find.FindGroundActivity;
import com.telvalor.base.BaseEventBusActivity;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.UserModel;
import com.telvalor.presenter.DialogCallback;
import com.telvalor.presenter.impl.BasePresenterImpl;
import com.telvalor.presenter.interfaces.IBasePresenter;
import com.telvalor.widget.ActionSheetDialog;
import com.yc.everydaymeeting.MyApplication;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyFileEntity;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.QuanziEntity;
import com.yc.everydaymeeting.model.SysUserModel;
import com.yc.everydaymeeting.umeeting.AdministratorsMemberActivity;
import com.yc.everydaymeeting.utils.ABViewUtil;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;

import org.devio.takephoto.model.TResult;

/**
 * 创建圈子
 */

public class CreateGroupActivity extends BaseEventBusActivity implements Toolbar.OnMenuItemClickListener {
    @BindView(R.id.quanzi_logoImageView)
    AvatarImageView quanziLogoImageView;
    @BindView(R.id.quanzi_logo)
    RelativeLayout quanziLogo;
    @BindView(R.id.quan_Label)
    LinearLayout quanLabel;
    @BindView(R.id.quan_nameTv)
    EditText quanNameTv;
    @BindView(R.id.quan_signTv)
    EditText quanSignTv;
    /**
     * The visible text is sent as the offline site, while the content description carries the room
     * id sent as roomId.
     */
    @BindView(R.id.quan_addressTv)
    TextView quanAddressTv;
    @BindView(R.id.quanzi_address)
    LinearLayout quanziAddress;
    @BindView(R.id.quan_LabelTv)
    TextView quanLabelTv;
    /**
     * This switch, like the other two, keeps its checked state as "1" or "0" in its content
     * description, and save reads that string for isOnline.
     */
    @BindView(R.id.quanzi_yytToggleButton)
    SwitchCompat quanziYytToggleButton;
    @BindView(R.id.quanzi_quanfeiToggleButton)
    SwitchCompat quanziQuanfeiToggleButton;
    @BindView(R.id.quanzi_CostTv)
    EditText quanziCostTv;
    @BindView(R.id.quanzi_Cost)
    LinearLayout quanziCost;
    @BindView(R.id.quanzi_qwhButton)
    SwitchCompat quanziQwhButton;
    @BindView(R.id.quanzi_qianbaoTv)
    TextView quanziQianbaoTv;
    @BindView(R.id.quanzi_qianbao)
    LinearLayout quanziQianbao;
    @BindView(R.id.quanzi_kongjian)
    RelativeLayout quanziKongjian;
    @BindView(R.id.quanzi_quanfei)
    RelativeLayout quanziQuanfei;
    /**
     * The tag holds the permission code "0" to "3" that the action sheet sets; if nothing was
     * chosen, save sends an empty string.
     */
    @BindView(R.id.quanzi_quanxianTv)
    TextView quanziQuanxianTv;
    @BindView(R.id.quanzi_quanxian)
    LinearLayout quanziQuanxian;
    @BindView(R.id.quanzi_guanliyuanTv)
    TextView quanziGuanliyuanTv;
    @BindView(R.id.quanzi_guanliyuan)
    LinearLayout quanziGuanliyuan;
    @BindView(R.id.quanzi_quanweihui)
    RelativeLayout quanziQuanweihui;
    @BindView(R.id.showSeniorTv)
    TextView showSeniorTv;
    @BindView(R.id.senior_layout)
    LinearLayout seniorLayout;
    @BindView(R.id.umeeting_showSeniorLayout)
    RelativeLayout umeetingShowSeniorLayout;
    @BindView(R.id.quan_memberTv)
    TextView quanMemberTv;
    @BindView(R.id.quan_member)
    LinearLayout quanMember;
    /**
     * Save and the label picker read this view's content description as the type code and its tag
     * as the second-level value.
     */
    @BindView(R.id.relationTv)
    TextView relationTv;
    @BindView(R.id.quan_Relation)
    LinearLayout quanRelation;
    /**
     * Stays null when the screen creates a new circle; when it is set, save adds the circle's id
     * to the request.
     */
    private QuanziEntity quanzi;
    /**
     * Compressed path of the last photo taken, kept after each success.
     */
    private String filenewpath;
    /**
     * Set to 1109 (logo) or 1110 (image grid) just before the photo picker opens, and read in
     * takeSuccess to route the result.
     */
    private int takePhotoCode;
    /**
     * Currently selected members; the member picker gets it and replaces it, and save joins their
     * mobile fields into userIds.
     */
    private ArrayList<UserModel> zrrList;
    /**
     * Request code for the member picker; onActivityResult only accepts its result when the result
     * code is 2.
     */
    private static final int SHOW_ZRR_CONTENT = 3;
    /**
     * Admins returned by the admin picker; save joins their mobile fields into the admins
     * parameter.
     */
    private ArrayList<UserModel> admemberlist;
    @BindView(R.id.extensionTv)
    TextView extensionTv;

    @BindView(R.id.grid)
    GridView grid;
    /**
     * Handed to uploadFile together with the grid view for multi-image uploads, and filelist
     * likewise for gridres file uploads.
     */
    ArrayList<String> imageList = new ArrayList<>();
    ArrayList<String> filelist = new ArrayList<>();
    @BindView(R.id.resTv)
    TextView resTv;
    @BindView(R.id.gridres)
    GridView gridres;

    /**
     * Sets the layout through the base class's baseSetContentView instead of calling
     * setContentView directly.
     */
    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_create_group);

    }
    /**
     * Fills the form from a QuanziEntity passed under "quanzi"; with no such extra it does nothing
     * and the form stays blank.
     */
    private void initEditQuanzi() {
        quanzi=(QuanziEntity)getIntent().getSerializableExtra("quanzi");
        // zrrList must already exist here, which is why initPresenter creates the lists before
        // calling this method.
        if (quanzi !=null){
            quanNameTv.setText(Sys.isCheckNull(quanzi.getGroupName()));
            quanSignTv.setText(Sys.isCheckNull(quanzi.getGroupDescribe()));
            quanAddressTv.setText(Sys.isCheckNull(quanzi.getColumnOfflineSite()));
            quanLabelTv.setText(Sys.isCheckNull(quanzi.getGroupLabel()));
            quanziCostTv.setText(Sys.isCheckNull(quanzi.getGroupCharge()));
            relationTv.setText(Sys.isCheckNull(quanzi.getGroupType()));
            // The raw group type is stored as the type code, so in edit mode the label picker and
            // save see the loaded circle's type without it being picked again.
            relationTv.setContentDescription(quanzi.getGroupType());
            quanMemberTv.setText(quanzi.getUserList().size()+"人");
            // The shown members are the selection that is saved and that admins are picked from;
            // the user name travels in the mobile field.
            for (SysUserModel user : quanzi.getUserList()) {
                UserModel model = new UserModel();
                model.setId(user.getId());
                model.setNickName(user.getNickName());
                model.setIcon(user.getIcon());
                model.setMobile(user.getUserName());
                zrrList.add(model);
            }
            MyUtil.loadImageDymic(quanzi.getGroupLogo(),quanziLogoImageView,2);
            // Save sends the logo's tag as groupLogo, so the loaded icon is kept as the tag.
            quanziLogoImageView.setTag(Sys.isCheckNull(quanzi.getIcon()));
        }
    }

    /**
     * Wires the toolbar to onMenuItemClick and gives each switch a listener that mirrors its state
     * into the content description.
     */
    @Override
    public void initView() {
        setToolbarTitle("创建圈子");
        getToolbar().setOnMenuItemClickListener(this);

        // Turning the fee switch on shows the cost row and turning it off hides it again.
        quanziQuanfeiToggleButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    quanziCost.setVisibility(View.VISIBLE);
                } else {
                    quanziCost.setVisibility(View.GONE);
                }
                quanziQuanfeiToggleButton.setContentDescription(isChecked ? "1" : "0");
            }
        });
        // Starting every switch at "0" means a switch that is never touched still has a string for
        // save to read.
        quanziQuanfeiToggleButton.setContentDescription("0");
        quanziYytToggleButton = (SwitchCompat) findViewById(R.id.quanzi_yytToggleButton);
        quanziYytToggleButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                quanziYytToggleButton.setContentDescription(isChecked ? "1" : "0");
            }
        });
        quanziYytToggleButton.setContentDescription("0");
        //钱包权限
        quanziQwhButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    quanziQianbao.setVisibility(View.VISIBLE);
                } else {
                    quanziQianbao.setVisibility(View.GONE);
                }
                quanziQwhButton.setContentDescription(isChecked ? "1" : "0");
            }
        });
        // The wallet switch follows the same pattern: it shows or hides the wallet row and keeps
        // "1"/"0" in its content description.
        quanziQwhButton.setContentDescription("0");

    }

    /**
     * Both lists are created before initEditQuanzi runs, because that method adds the loaded
     * members to zrrList.
     */
    @Override
    public void initPresenter() {
        zrrList = new ArrayList<>();
        admemberlist = new ArrayList<>();
        initEditQuanzi();

    }


    @Override
    public boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
    }

    /**
     * One handler serves every clickable row; each case either edits a view's value or state in
     * place, or starts a picker whose result comes back through onActivityResult.
     */
    @OnClick({R.id.quan_addressTv, R.id.resTv, R.id.quanzi_logoImageView, R.id.quan_LabelTv, R.id.quanzi_quanxianTv, R.id.quanzi_guanliyuanTv, R.id.umeeting_showSeniorLayout, R.id.quan_memberTv, R.id.extensionTv,R.id.quan_Relation, R.id.relationTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.resTv:
                new ActionSheetDialog(CreateGroupActivity.this).builder()
                        .setTitle("请选择操作").setCancelable(false)
                        .setCanceledOnTouchOutside(false)
                        .addSheetItem("选择文件", ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    private Intent intent;

                                    @Override
                                    public void onClick(int which) {
                                        // 选择文件
                                        intent = new Intent(Intent.ACTION_GET_CONTENT);
                                        // Any MIME type is allowed, and CATEGORY_OPENABLE asks
                                        // only for content that can be opened as a stream; the
                                        // result comes back under 1111.
                                        intent.setType("*/*");
                                        intent.addCategory(Intent.CATEGORY_OPENABLE);

                                        // If no activity can handle the intent,
                                        // ActivityNotFoundException is caught and a toast asks the
                                        // user to install a file manager.
                                        try {
                                            startActivityForResult(Intent.createChooser(intent, "请选择一个要上传的文件"), 1111);
                                        } catch (ActivityNotFoundException ex) {
                                            Toast.makeText(CreateGroupActivity.this, "请安装文件管理器", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                }).show();
                break;
            case R.id.extensionTv:
                // 1110 sends the compressed photo to the image grid in takeSuccess instead of to
                // the logo.
                takePhotoCode = 1110;//多图
                MyUtil.takePhoto(getContext(), getTakePhoto());
                break;
            case R.id.quan_LabelTv://圈子标签
                // A circle type has to be chosen first; the label screen gets the type code as
                // "code" and the current second-level tag as "content", and its reply is read
                // under 3004 with result 1006.
                if (relationTv.getContentDescription() != null && Sys.isNotNull(relationTv.getContentDescription().toString())) {
                    Intent intent1 = new Intent(this, CreateUInfoActivity.class);
                    intent1.putExtra("type", R.string.quanzi_Label);
                    intent1.putExtra("content", relationTv.getTag() == null ? "" : Sys.isCheckNull(relationTv.getTag().toString()));
                    intent1.putExtra("code", Sys.isCheckNull(relationTv.getContentDescription().toString()));
                    startActivityForResult(intent1, 3004);
                } else {
                    MyUtil.showToast("请选择圈子类型");
                }
                break;
            case R.id.quanzi_logoImageView:
                // 1109 makes takeSuccess upload the single photo as the circle logo.
                takePhotoCode = 1109;//一张图
                MyUtil.takePhoto(getContext(), getTakePhoto());
                break;
            case R.id.quanzi_quanxianTv:
                // Each option sets both the label text and the code in the tag; for example,
                // picking "付费入群" sets the tag to "2", and save sends that as permission.
                new ActionSheetDialog(CreateGroupActivity.this).builder()
                        .setTitle("请选择操作").setCancelable(false)
                        .setCanceledOnTouchOutside(false)
                        .addSheetItem("允许任何人加入", ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        quanziQuanxianTv.setText("允许任何人加入");
                                        quanziQuanxianTv.setTag("0");
                                    }
                                }).addSheetItem("需要验证加入", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                quanziQuanxianTv.setText("需要验证加入");
                                quanziQuanxianTv.setTag("1");
                            }
                        }).addSheetItem("付费入群", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                quanziQuanxianTv.setText("付费入群");
                                quanziQuanxianTv.setTag("2");

                            }
                        }).addSheetItem("不允许任何人加入", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                quanziQuanxianTv.setText("不允许任何人加入");
                                quanziQuanxianTv.setTag("3");
                            }
                        }).show();
                break;
            case R.id.quanzi_guanliyuanTv://设置管理员
                // Admins are chosen from the current member list, so with no members the picker is
                // not opened and a toast shows instead.
                if (zrrList.size() > 0) {
                    Intent intent2 = new Intent(CreateGroupActivity.this, AdministratorsMemberActivity.class);
                    intent2.putExtra("memberlist", zrrList);
                    startActivityForResult(intent2, 1010);
                } else {
                    MyUtil.showToast("请先选择圈友");
                }

                break;
            case R.id.quan_addressTv:
                // The venue sheet offers either no venue or a fixed venue picked in
                // FindGroundActivity.
                new ActionSheetDialog(this).builder().setTitle("请选择").setCancelable(false).setCanceledOnTouchOutside(false).addSheetItem("无", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                // Choosing "无" sets the text and clears the room id held in the
                                // content description.
                                quanAddressTv.setText("无");
                                quanAddressTv.setContentDescription(null);
                            }
                        }).addSheetItem("固定场地", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                // The empty address, time and location extras start the search
                                // unfiltered, and the chosen venue returns under 9002 with its
                                // name in "content" and its id in "id".
                                Intent intent = new Intent(CreateGroupActivity.this, FindGroundActivity.class);
                                intent.putExtra("address", "");
                                intent.putExtra("startTime", "");
                                intent.putExtra("endTime", "");
                                intent.putExtra("addressLocation", "");
                                intent.putExtra("isCreateMeeting", true);
                                startActivityForResult(intent, 9002);

                            }
                        }).show();
                break;
            case R.id.umeeting_showSeniorLayout://展开下拉
                // The section's current visibility decides the new state and arrow icon; a layout
                // that is INVISIBLE matches neither branch and is left as it is.
                if (seniorLayout.getVisibility() == View.GONE) {
                    MyUtil.setDrawbleRight(this, R.drawable.iconfont_arrowtop, showSeniorTv);
                    seniorLayout.setVisibility(View.VISIBLE);
                } else if (seniorLayout.getVisibility() == View.VISIBLE) {
                    MyUtil.setDrawbleRight(this, R.drawable.iconfont_arrowdown, showSeniorTv);
                    seniorLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.quan_memberTv:
                //选择参与人
                Intent intent2 = new Intent(CreateGroupActivity.this, UinContactActivity.class);
                // The current selection is passed in so the picker can start from it; its reply
                // replaces zrrList completely.
                intent2.putExtra("memberlist", zrrList);
                startActivityForResult(intent2, SHOW_ZRR_CONTENT);
                break;
            case R.id.quan_Relation:
            case R.id.relationTv://圈子类型
                // Opens the type chooser for relationTv with mode 2; other code later reads
                // relationTv's content description and tag.
                ABViewUtil.getMeetingType(this, relationTv, 2);
                break;
        }
    }

    /**
     * Each result is matched on its request code and, for most pickers, on an expected result code
     * as well; results that match nothing are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The admin picker must reply with 1010; if the extra cannot be read, the exception is
        // swallowed and the admin label stays as it was.
        if (requestCode == 1010 && resultCode == 1010) {
            try {
                admemberlist = (ArrayList<UserModel>) data.getSerializableExtra("memberlist");
                if (admemberlist != null)
                    quanziGuanliyuanTv.setText(admemberlist.size() + "人");
            } catch (Exception e) {
            }
        }
        // File picks are checked only for non-null data, not for the result code. The Uri is
        // turned into a path and uploaded into gridres through filelist.
        if (requestCode == 1111 && data != null) {
            Uri mImageCaptureUri = data.getData();
            try {
                // An exception thrown while resolving the path or starting the upload shows
                // "文件上传失败".
                String path = MyFileEntity.getPath(getContext(), mImageCaptureUri);
                //文件上传
                new BasePresenterImpl().uploadFile(path,this,gridres,filelist);
            } catch (Exception e) {
                MyUtil.showToast("文件上传失败");
            }
        }
        // The label screen replies with result 1006 and the new label in "content".
        if (requestCode == 3004 && resultCode == 1006) {
            quanLabelTv.setText(Sys.isCheckNull(data.getStringExtra("content")));
        }
        // The venue's name becomes the address text and its id becomes the room id that save
        // sends.
        if (requestCode == 9002 && resultCode == 9002) {
            quanAddressTv.setText(data.getStringExtra("content"));
            quanAddressTv.setContentDescription(data.getStringExtra("id"));
        }
        // The member picker's list replaces zrrList as a whole, so members removed in the picker
        // drop out of both the admin picker and userIds.
        if (requestCode == SHOW_ZRR_CONTENT && resultCode == 2) {
            zrrList = (ArrayList<UserModel>) data.getSerializableExtra("memberlist");

            StringBuilder sb = new StringBuilder();
            StringBuilder sb1 = new StringBuilder();
            // For each index i, a comma follows entry i only when i + 1 != length, so the joined
            // strings never end with a comma.
            int length = zrrList.size();
            for (int i = 0; i < length; i++) {
                sb.append(zrrList.get(i).getNickName());

                if (i + 1 != length)
                    sb.append(",");
                sb1.append(zrrList.get(i).getMobile());
                if (i + 1 != length)
                    sb1.append(",");
            }
            // The label shows only the count, for example "3人" for three members.
            quanMemberTv.setText(zrrList.size() + "人");
        }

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
     * Routes the compressed photo by the code set when the picker opened; any code other than 1109
     * or 1110 leaves the photo unused.
     */
    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);

        IBasePresenter presenter = new BasePresenterImpl();
        // The compressed path is uploaded, not the original image, and it is also kept in
        // filenewpath.
        filenewpath = result.getImage().getCompressPath();
        if (takePhotoCode == 1109) {//单图
            presenter.uploadFile(filenewpath, this, quanziLogoImageView);
        } else if (takePhotoCode == 1110) {//多图
            presenter.uploadFile(filenewpath, this, grid, imageList);
        }
    }

    /**
     * Inflates the save menu; clicks on its items reach onMenuItemClick through the listener set
     * in initView.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.save_menu, menu);
        return true;
    }

    /**
     * Only the save item does anything: it checks the name, builds one POST from the form and
     * fields, and closes the screen on success.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.action_save) {
            // An empty circle name blocks saving, and no request is sent.
            if (TextUtils.isEmpty(quanNameTv.getText())) {
                MyUtil.showToast("圈名称不能为空");
            } else {
                // Any OkGo calls tagged with this activity are cancelled before the new request is
                // built.
                OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
                PostRequest request = OkGo.<LzyResponse<QuanziEntity>>post(MyURL.kBaseURL + "circle/createCircle.shtml");
               // The id is added only when a circle was loaded for editing, so in create mode the
               // request has no id.
               if (quanzi!=null)
                   request.params("id",quanzi.getId(),new boolean[0]);
                request.params("userId", LoginInformation.getInstance().getUser().getId(), new boolean[0]);//创建人
                // The switch's "1"/"0" string is sent as is; it was initialized to "0" in
                // initView, so it is never null here.
                request.params("isOnline", quanziYytToggleButton.getContentDescription().toString(), new boolean[0]);
                // The logo is sent only when the image view has a content description, and the
                // value comes from the view's tag, or an empty string if there is no tag.
                if (quanziLogoImageView.getContentDescription() != null) {
                    request.params("groupLogo", quanziLogoImageView.getTag() == null ? "" : quanziLogoImageView.getTag().toString(), new boolean[0]);
                }
                request.params("groupName", quanNameTv.getText().toString(), new boolean[0]);//群名
                // After "无" was picked, or if no venue was ever chosen, the content description is
                // null and roomId goes out as an empty string.
                request.params("roomId", quanAddressTv.getContentDescription() == null ? "" : quanAddressTv.getContentDescription().toString(), new boolean[0]);//会议室id ;
                request.params("columnOfflineSite", quanAddressTv.getText().toString(), new boolean[0]);//线下地址
                request.params("groupDescribe", Sys.isCheckNull(quanSignTv.getText().toString()), new boolean[0]);//简介 ;
                // The same type code goes out as both groupType and meetingType, and the
                // second-level tag goes out as meetingSecondType.
                request.params("groupType", relationTv.getContentDescription() == null ? "" : relationTv.getContentDescription().toString(), new boolean[0]);//团组一级类型
                request.params("meetingType", relationTv.getContentDescription() == null ? "" : relationTv.getContentDescription().toString(), new boolean[0]);//团组一级类型
                request.params("meetingSecondType", relationTv.getTag() == null ? "" : Sys.isCheckNull(relationTv.getTag().toString()), new boolean[0]);
                request.params("meetingLabel", Sys.isCheckNull(quanLabelTv.getText().toString()), new boolean[0]);//二级类型标签
                // The currency suffix is removed before sending, so "50元" is sent as "50".
                request.params("groupCharge", Sys.isCheckNull(quanziCostTv.getText().toString()).replace("元",""), new boolean[0]);//圈费
                request.params("isPublic", "0", new boolean[0]);
                request.params("permission", quanziQuanxianTv.getTag() == null ? "" : quanziQuanxianTv.getTag().toString(), new boolean[0]);//权限类型
                // Joins each member's mobile field with commas, for example "a", "b", "c" becomes
                // "a,b,c"; an empty list gives an empty string.
                StringBuilder users = new StringBuilder();
                for (int i = 0; i < zrrList.size(); i++
                ) {
                    users.append(zrrList.get(i).getMobile());
                    if (i + 1 != zrrList.size())
                        users.append(",");
                }
                request.params("userIds", users.toString(), new boolean[0]);
                StringBuilder admins = new StringBuilder();
                admins.append("");
                // Admin mobiles are joined the same way, with spaces removed from each one, so "12
                // 34" is sent as "1234".
                for (int i = 0; i < admemberlist.size(); i++
                ) {
                    admins.append(admemberlist.get(i).getMobile().replace(" ",""));
                    if (i + 1 != admemberlist.size())
                        admins.append(",");
                }
                request.params("admins", admins.toString(), new boolean[0]);//管理员手机号
                request.params("userIds", users.toString(), new boolean[0]);
                // DialogCallback is tied to this activity; on success a toast is shown, a
                // broadcast is sent, and the screen closes. No failure handling is overridden
                // here.
                request.execute(new DialogCallback<LzyResponse<QuanziEntity>>(this) {
                    @Override
                    public void onSuccess(Response<LzyResponse<QuanziEntity>> response) {
                        MyUtil.showToast("创建成功");
                        // The broadcast goes out through the application context with the action
                        // "com.umeetingfragment.createQuanzi", so receivers registered for that
                        // action learn that a circle was saved.
                        MyApplication.getInstance().sendBroadcast(new Intent("com.umeetingfragment.createQuanzi"));
                        CreateGroupActivity.this.finish();
                    }
                });
            }
        }
        // The result comes from onOptionsItemSelected for every item, including save.
        return super.onOptionsItemSelected(item);
    }

}

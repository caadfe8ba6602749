/*
 * Lets a user compose and publish an item with a title, author, rich content, cover images,
 * attached files, an optional fee, a visibility scope and a service account. initPresenter creates
 * the image and file lists and loads the company's service accounts for the picker. When an "id"
 * extra is passed, it also prefills the form from the stored item. Pickers and choosers started
 * from onViewClicked report back through onActivityResult and takeSuccess, which either hand files
 * to the presenter for upload into the lists and grids or record the chosen companies or teams.
 * The confirm button joins the lists with commas and posts everything to one of two save
 * endpoints, chosen by whether a groupId extra was given. isPublicTv's content description carries
 * the visibility code that is sent as isPublic.
 */
package com.telvalor.activity.publish;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.SwitchCompat;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallavex.bean.EventCenter;
import com.bigkoo.pickerview.OptionsPickerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.telvalor.activity.company.MyCompanyListAcitivity;
import com.telvalor.activity.company.MyTeamAcitivity;
import com.telvalor.activity.goal.H5WebNewActivity;
import com.telvalor.base.BaseEventBusActivity;
import com.telvalor.base.Setting;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.UinCompanyTeam;
import com.telvalor.bean.UinRadio;
import com.telvalor.bean.UinServiceAccount;
import com.telvalor.presenter.DialogCallback;
import com.telvalor.presenter.JsonCallback;
import com.telvalor.presenter.impl.BasePresenterImpl;
import com.telvalor.presenter.interfaces.IBasePresenter;
import com.telvalor.widget.ActionSheetDialog;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyFileEntity;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.UinCompany;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;
import java.util.List;

import org.devio.takephoto.model.TResult;
import org.greenrobot.eventbus.EventBus;

/**
 * 视频发布界面
 */
public class CreateVideoPublishActivity extends BaseEventBusActivity {
    @BindView(R.id.confirm_btn)
    Button confirmBtn;
    @BindView(R.id.contentTv)
    TextView contentTv;
    @BindView(R.id.authorEt)
    EditText authorEt;
    @BindView(R.id.isPublicTv)
    TextView isPublicTv;
    @BindView(R.id.isPublicOn)
    LinearLayout isPublicOn;
    @BindView(R.id.iconUpTv)
    TextView iconUpTv;
    @BindView(R.id.resUpTv)
    TextView resUpTv;
    @BindView(R.id.grid)
    GridView grid;//期刊图片
    @BindView(R.id.gridres)
    GridView gridres;//期刊附件
    @BindView(R.id.titleTv)
    EditText titleTv;


    private String TAG = "CommandPublishActivity";
    private IBasePresenter presenter;
    /**
     * Image addresses sent as the comma-joined "icon" parameter on save. Filled by the presenter
     * after a camera or gallery upload, or from the stored item's icon when editing.
     */
    private ArrayList<String> imagelist;
    /**
     * Attached file addresses sent as the comma-joined "source" parameter. Filled from the stored
     * item when editing and by the presenter after each picked file is uploaded.
     */
    private ArrayList<String> filelist;
    private String type, classify;
    private ArrayList<UinCompanyTeam> mSelectTeamList;
    /**
     * Comma-joined ids of the chosen companies or teams. Selecting one kind sets the other to
     * null, so a save carries at most one of the two lists.
     */
    private String companyIds, teamIds;
    private ArrayList<UinCompany> mSelectList;
    /**
     * Taken from the "groupId" intent extra. A non-null value switches the save to the circle
     * endpoint and is sent as circleId.
     */
    private String groupId;
    @BindView(R.id.chargeSwith)
    SwitchCompat chargeSwith;
    @BindView(R.id.chargeLayout)
    LinearLayout chargeLayout;
    @BindView(R.id.chargeTv)
    EditText chargeTv;
    @BindView(R.id.objectTv)
    TextView objectTv;
    @BindView(R.id.extendSwith)
    SwitchCompat extendSwith;
    @BindView(R.id.urlSwitch)
    SwitchCompat urlSwitch;
    @BindView(R.id.noUrlLayout)
    LinearLayout noUrlLayout;
    /**
     * Service accounts of the current company, and their names in the same order. The picker's
     * selected index is used on both lists, so they must stay aligned.
     */
    private List<UinServiceAccount> serviceList;
    private List<String> serviceNameList;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.create_video_publish_activity);
    }

    @Override
    public void initView() {
        // A null groupId means the item is saved through the plain publish endpoint rather than
        // the circle one.
        groupId = getIntent().getStringExtra("groupId");
        setToolbarTitle(getIntent().getStringExtra("title"));
    }

    private boolean isInitCache = false;//防止onCacheSuccess方法执行多次

    @Override
    public void initPresenter() {
        // These lists must exist before any upload, detail load or save touches them, so they are
        // created here before the requests start.
        filelist = new ArrayList<>();
        mSelectList = new ArrayList<>();
        mSelectTeamList = new ArrayList<>();
        imagelist = new ArrayList<>();
        presenter = new BasePresenterImpl();
        // The fee input row is shown only while the charge switch is on. On save the fee is read
        // only when the switch is checked, otherwise an empty string is sent.
        chargeSwith.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                chargeLayout.setVisibility(View.VISIBLE);
            } else {
                chargeLayout.setVisibility(View.GONE);
            }
        });
        // The cache key includes the company id, so each company keeps its own cached account
        // list. FIRST_CACHE_THEN_REQUEST has OkGo deliver a cached copy first and then perform the
        // network request.
        OkGo.<LzyResponse<UinServiceAccount>>post(MyURL.kBaseURL + "service/getAccountListByCompanyId.do")
                .params("companyId", Setting.getMyAppSpWithCompany())
                .cacheKey("service/getAccountListByCompanyId.do" + Setting.getMyAppSpWithCompany())
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .execute(new JsonCallback<LzyResponse<UinServiceAccount>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<UinServiceAccount>> response) {
                        // A null list leaves serviceNameList untouched, and the service picker
                        // then reports that no account exists. A fresh name list is built on each
                        // successful response, keeping names in the same order as the accounts.
                        serviceList = response.body().list;
                        if (serviceList != null) {
                            serviceNameList = new ArrayList<>();
                            for (int i = 0; i < serviceList.size(); i++) {
                                serviceNameList.add(serviceList.get(i).getServiceName());
                            }
                        }
                    }

                    @Override
                    public void onCacheSuccess(Response<LzyResponse<UinServiceAccount>> response) {
                        super.onCacheSuccess(response);
                        // Only the first cached response is forwarded to onSuccess. The network
                        // response still arrives through onSuccess directly and replaces both
                        // lists.
                        if (!isInitCache) {
                            onSuccess(response);
                            isInitCache = true;
                        }
                    }
                });
        // An "id" extra means an existing item is being edited. Its detail is fetched under a
        // progress dialog and copied into the form.
        if (Sys.isNotNull(getIntent().getStringExtra("id"))) {
            OkGo.<LzyResponse<UinRadio>>post(MyURL.kBaseURL + "publish/mobRadioMarketDetail.do")
                    .params("id", getIntent().getStringExtra("id"))
                    .execute(new DialogCallback<LzyResponse<UinRadio>>(getContext()) {
                        @Override
                        public void onSuccess(Response<LzyResponse<UinRadio>> response) {
                            UinRadio uinRadio = response.body().uinRadio;
                            if (uinRadio != null) {
                                titleTv.setText(uinRadio.getTitle());
                                authorEt.setText(uinRadio.getAuthor());
                                contentTv.setText(uinRadio.getContent());
                                if (Sys.isNotNull(uinRadio.getSource())) {
                                    // The stored source is a comma-separated string. For example,
                                    // "a.mp4,b.pdf" appends two entries to filelist, which is not
                                    // cleared first, and then the attachment grid is refreshed.
                                    String[] source = uinRadio.getSource().split(",");
                                    for (int i = 0; i < source.length; i++) {
                                        filelist.add(source[i]);
                                    }
                                    setGridView(gridres, filelist);
                                }
                                // If the item has no icon, split throws and the empty catch leaves
                                // imagelist cleared or unchanged, without stopping the rest of the
                                // form fill.
                                try {
                                    String[] icon = uinRadio.getIcon().split(",");
                                    imagelist.clear();
                                    for (int i = 0; i < icon.length; i++) {
                                        imagelist.add(icon[i]);
                                    }
                                } catch (Exception e) {
                                }
                            }
                        }

                        @Override
                        public void onError(Response<LzyResponse<UinRadio>> response) {
                            // Without the detail the form cannot be edited, so the screen shows a
                            // toast and closes.
                            super.onError(response);
                            showToast("获取详情失败");
                            finish();
                        }
                    });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1111 is the file chooser started from resUpTv. The content URI is turned into a
        // file path, and the presenter uploads it and updates gridres and filelist. A failure is
        // only logged.
        if (requestCode == 1111 && data != null) {
            Uri uri = data.getData();
            String path;
            try {
                path = MyFileEntity.getPath(getContext(), uri); // 根据URI取得绝对路径
                presenter.uploadFile(path, this, gridres, filelist);

            } catch (Exception e) {
                Log.d(TAG, e.getMessage());
            }
        }
        // Request 10006 is the team picker. Result code 1001 means teams were chosen and returned
        // as the "list" extra.
        if (requestCode == 10006) {
            if (resultCode == 1001) {
                //返回多选的团队
                mSelectTeamList = (ArrayList<UinCompanyTeam>) data.getSerializableExtra("list");
                if (mSelectTeamList != null) {
                    StringBuilder sb = new StringBuilder();
                    StringBuilder ids = new StringBuilder();
                    // Names and ids are joined in step, with commas between items only. For
                    // example, teams "Sales" (id 3) and "Ops" (id 7) give the text "Sales,Ops" and
                    // teamIds "3,7".
                    for (int i = 0; i < mSelectTeamList.size(); i++) {
                        sb.append(mSelectTeamList.get(i).getTeamName());
                        ids.append(mSelectTeamList.get(i).getId());
                        if (i + 1 != mSelectTeamList.size()) {
                            sb.append(",");
                            ids.append(",");
                        }
                    }
                    teamIds = ids.toString();
                    companyIds = null;
                    isPublicTv.setText(sb.toString());
                    // Visibility code "8" marks publication to chosen companies or teams. This
                    // same code is sent when either selection succeeds, so the id lists tell the
                    // two cases apart.
                    isPublicTv.setContentDescription("8");
                }
                // The extra row shown only for full public visibility is hidden once a company or
                // team scope is chosen.
                isPublicOn.setVisibility(View.GONE);
            }
        }
        // Request 10004 is the company picker and mirrors the team branch. It fills companyIds
        // from getCompanyId and clears teamIds.
        if (requestCode == 10004) {
            if (resultCode == 1001) {
                //返回多选的组织
                mSelectList = (ArrayList<UinCompany>) data.getSerializableExtra("list");
                if (mSelectList != null) {
                    StringBuilder sb = new StringBuilder();
                    StringBuilder ids = new StringBuilder();
                    for (int i = 0; i < mSelectList.size(); i++) {
                        sb.append(mSelectList.get(i).getCompanyName());
                        ids.append(mSelectList.get(i).getCompanyId());
                        if (i + 1 != mSelectList.size()) {
                            sb.append(",");
                            ids.append(",");
                        }
                    }
                    companyIds = ids.toString();
                    teamIds = null;
                    isPublicTv.setText(sb.toString());
                    isPublicTv.setContentDescription("8");
                }
                isPublicOn.setVisibility(View.GONE);
            }
        }
    }

    @OnClick({R.id.confirm_btn, R.id.iconUpTv,
            R.id.contentTv, R.id.isPublicTv, R.id.resUpTv, R.id.objectTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.typeTv:
                initTypeData();
                break;
            case R.id.confirm_btn://保存
                // Both lists are joined into comma-separated strings with no trailing comma. For
                // example, ["x.jpg","y.jpg"] gives "x.jpg,y.jpg" and an empty list gives "".
                String imageStr = "";
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < imagelist.size(); i++) {
                    sb.append(imagelist.get(i));
                    if (i + 1 != imagelist.size()) {
                        sb.append(",");
                    }
                }
                imageStr = sb.toString();
                String resStr = "";
                sb = new StringBuilder();
                for (int i = 0; i < filelist.size(); i++) {
                    sb.append(filelist.get(i));
                    if (i + 1 != filelist.size()) {
                        sb.append(",");
                    }
                }
                resStr = sb.toString();
                // The plain endpoint also receives the "id" extra, so an edited item keeps its id.
                // The circle endpoint is sent circleId instead and no id.
                if (groupId == null) {
                    // status is always "1". type and classify come straight from the intent
                    // extras. service_account_id is the tag stored by the service picker, or ""
                    // when no account was picked.
                    OkGo.<LzyResponse<UinRadio>>post(MyURL.kBaseURL + "publish/radioSave.do")
                            .params("id", getIntent().getStringExtra("id"))
                            .params("title", titleTv.getText().toString())
                            .params("type", getIntent().getStringExtra("type"))
                            .params("classify", getIntent().getStringExtra("classify"))
                            .params("status", "1")
                            .params("content", contentTv.getText().toString())
                            .params("icon", imageStr)//图片地址
                            .params("source", resStr)
                            .params("author", authorEt.getText().toString())
                            .params("fee", chargeSwith.isChecked() ? chargeTv.getText().toString() : "")
                            .params("isPublic", isPublicTv.getContentDescription().toString())
                            .params("companyIds", companyIds)
                            .params("teamIds", teamIds)
                            .params("userId", LoginInformation.getInstance().getUser().getId())
                            .params("companyId", Setting.getMyAppSpWithCompany())
                            .params("service_account_id", objectTv.getTag() != null ? objectTv.getTag().toString() : "")
                            .execute(new DialogCallback<LzyResponse<UinRadio>>(this) {
                                @Override
                                public void onSuccess(Response<LzyResponse<UinRadio>> response) {
                                    MyUtil.showToast("发布成功");
                                    // The publish event is broadcast so other screens can react to
                                    // the new item before this one closes.
                                    EventBus.getDefault().post(new EventCenter<>(EventCenter.CENTER_SERVICE_PUBLISH));

                                    CreateVideoPublishActivity.this.finish();
                                }

                                @Override
                                public void onError(Response<LzyResponse<UinRadio>> response) {
                                    super.onError(response);
                                    // The message of the exception carried by the failed response
                                    // is shown as the toast text.
                                    MyUtil.showToast(response.getException().getMessage());
                                }
                            });
                } else {//圈子保存
                    // This branch sends the same form fields as the plain save, plus circleId
                    // taken from groupId.
                    OkGo.<LzyResponse<UinRadio>>post(MyURL.kBaseURL + "publish/saveCircleRadio.do")
                            .params("title", titleTv.getText().toString())
                            .params("type", getIntent().getStringExtra("type"))
                            .params("classify", getIntent().getStringExtra("classify"))
                            .params("status", "1")
                            .params("content", contentTv.getText().toString())
                            .params("icon", imageStr)//图片地址
                            .params("source", resStr)
                            .params("author", authorEt.getText().toString())
                            .params("fee", chargeSwith.isChecked() ? chargeTv.getText().toString() : "")
                            .params("isPublic", isPublicTv.getContentDescription().toString())
                            .params("companyIds", companyIds)
                            .params("teamIds", teamIds)
                            .params("userId", LoginInformation.getInstance().getUser().getId())
                            .params("companyId", Setting.getMyAppSpWithCompany())
                            .params("circleId", groupId)
                            .params("service_account_id", objectTv.getTag() != null ? objectTv.getTag().toString() : "")
                            .execute(new DialogCallback<LzyResponse<UinRadio>>(this) {
                                @Override
                                public void onSuccess(Response<LzyResponse<UinRadio>> response) {
                                    MyUtil.showToast("发布成功");
                                    EventBus.getDefault().post(new EventCenter<>(EventCenter.CENTER_SERVICE_PUBLISH));

                                    CreateVideoPublishActivity.this.finish();
                                }

                                @Override
                                public void onError(Response<LzyResponse<UinRadio>> response) {
                                    super.onError(response);
                                    MyUtil.showToast(response.getException().getMessage());
                                }
                            });
                }
                break;
            case R.id.contentTv:
                // Opens a local HTML editor page in the web screen under request code 1002.
                Intent intent = new Intent(this, H5WebNewActivity.class);
                intent.putExtra("url", "file:///android_asset/eleditor/demo/index.html");
                intent.putExtra("title", "文章排版");
                startActivityForResult(intent, 1002);
                break;
            case R.id.iconUpTv:
                MyUtil.takePhotoMuti(getContext(), getTakePhoto());
                break;
            case R.id.isPublicTv:
                // Each sheet item sets both the visible text and the code kept in the content
                // description. "不公开" sends "1" and "完全公开" sends "0". The organisation and team
                // items open pickers whose results set "8".
                ActionSheetDialog dialog = new ActionSheetDialog(this);
                dialog.builder();
                dialog.setTitle("请选择");
                dialog.addSheetItem("不公开", ActionSheetDialog.SheetItemColor.Blue,
                        which -> {
                            isPublicTv.setContentDescription("1");
                            isPublicTv.setText("不公开");
                            isPublicOn.setVisibility(View.GONE);
                        });
                dialog.addSheetItem("完全公开", ActionSheetDialog.SheetItemColor.Blue,
                        which -> {
                            isPublicTv.setText("完全公开");
                            isPublicTv.setContentDescription("0");
                            isPublicOn.setVisibility(View.VISIBLE);
                        });
                // The current selection is passed as the "list" extra along with isSeleted = true,
                // so the picker can show what was chosen before. Its result comes back under
                // 10004, or 10006 for teams.
                dialog.addSheetItem("组织公开", ActionSheetDialog.SheetItemColor.Blue,
                        which -> {
                            Intent mCompanyList = new Intent(this, MyCompanyListAcitivity.class);
                            mCompanyList.putExtra("list", mSelectList);
                            mCompanyList.putExtra("isSeleted", true);
                            startActivityForResult(mCompanyList, 10004);
                        });
                dialog.addSheetItem("团队公开", ActionSheetDialog.SheetItemColor.Blue,
                        which -> {
                            Intent mTeamList = new Intent(this, MyTeamAcitivity.class);
                            mTeamList.putExtra("list", mSelectTeamList);
                            mTeamList.putExtra("isSeleted", true);
                            startActivityForResult(mTeamList, 10006);
                        });
                dialog.show();

                break;
            case R.id.objectTv:
                // The keyboard is hidden before the picker opens. The selected index options1
                // reads both the name and the id from serviceList. The id is stored as the view's
                // tag and later sent as service_account_id.
                if (serviceList != null && serviceList.size() > 0) {
                    MyUtil.hideSystemKeyBoard(CreateVideoPublishActivity.this, objectTv);
                    OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, (options1, option2, options3, v) -> {
                        String serviceName = serviceList.get(options1).getServiceName();
                        String serviceId = serviceList.get(options1).getId();
                        objectTv.setText(serviceName);
                        objectTv.setTag(serviceId);
                    })
                            .build();
                    //条件选择器
                    pvOptions.setPicker(serviceNameList);
                    // The picker is filled from serviceNameList, which was built in serviceList
                    // order, so each index matches the account used in the callback above.
                    pvOptions.show();
                } else {
                    MyUtil.showToast("没有U服");
                }
                break;
            case R.id.resUpTv:
                // The dialog cannot be dismissed by the back key or an outside touch. Its single
                // item launches a system file chooser.
                new ActionSheetDialog(getContext())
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
                                        // 设置类型，我这里是任意类型，任意后缀的可以这样写。
                                        intent.setType("*/*");
                                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                                        try {
                                            // createChooser wraps the request in a system chooser.
                                            // If no app can handle it, ActivityNotFoundException
                                            // is caught and the user is asked to install a file
                                            // manager.
                                            startActivityForResult(
                                                    Intent.createChooser(intent, "请选择一个要上传的文件"),
                                                    1111);
                                        } catch (ActivityNotFoundException ex) {
                                            Toast.makeText(getContext(), "请安装文件管理器",
                                                    Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                }).show();
                break;
        }
    }

    /**
     * 拍照取消
     */
    @Override
    public void takeCancel() {
        super.takeCancel();
    }

    /**
     * 拍照失败时
     */
    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
    }

    /**
     * 拍照成功时上传图片
     *
     * @param result 拍照结果
     */
    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // Captured or picked images are uploaded together. The presenter adds the resulting
        // addresses to imagelist and refreshes the cover grid.
        if (result.getImages() != null) {
            presenter.uploadFileMuti(result.getImages(), this, grid, imagelist);
        }
    }

    /**
     * 领域
     */
    private void initTypeData() {
        // Opens the type picker under request code 1001.
        Intent intent = new Intent(this, PublishTypeActivity.class);
        startActivityForResult(intent, 1001);
    }

    @Override
    public boolean isBindEventBusHere() {
        // Returns false to the base class. The matching onEventComming handler below does nothing,
        // while posting the publish event on save does not depend on this flag.
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
    }
}

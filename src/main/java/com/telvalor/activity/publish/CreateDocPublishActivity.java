/*
 * Builds a document post from a form and submits it to one of two publish endpoints. Setup fills
 * serviceList and serviceNameList with the company's service accounts, taking the cached copy
 * first and then the network one. The account picker reads both lists later. Picked files (request
 * 1111) and photos from takeSuccess go to the presenter's upload calls together with filelist or
 * imagelist, and confirm joins whatever those lists hold. Visibility travels as isPublicTv's
 * content description plus companyIds or teamIds, set by the sheet dialog or by the organisation
 * and team picker results. A successful post broadcasts a publish event and closes the screen.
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

import java.util.ArrayList;
import java.util.List;

import org.devio.takephoto.model.TResult;
import org.greenrobot.eventbus.EventBus;

/**
 * Screen state lives in the bound views plus the fields below, and the confirm handler reads all
 * of it at submit time.
 */
public class CreateDocPublishActivity extends BaseEventBusActivity {
    @BindView(R.id.titleTv)
    EditText titleTv;
    @BindView(R.id.authorEt)
    EditText authorEt;
    @BindView(R.id.isPublicTv)
    TextView isPublicTv;
    @BindView(R.id.contentTv)
    EditText contentTv;
    @BindView(R.id.resUpTv)
    TextView resUpTv;
    @BindView(R.id.gridres)
    GridView gridres;
    @BindView(R.id.iconUpTv)
    TextView iconUpTv;
    @BindView(R.id.objectTv)
    TextView objectTv;
    @BindView(R.id.grid)
    GridView grid;
    @BindView(R.id.chargeSwith)
    SwitchCompat chargeSwith;
    @BindView(R.id.chargeTv)
    EditText chargeTv;
    @BindView(R.id.chargeLayout)
    LinearLayout chargeLayout;
    @BindView(R.id.extendSwith)
    SwitchCompat extendSwith;
    @BindView(R.id.confirm_btn)
    Button confirmBtn;
    @BindView(R.id.urlSwitch)
    SwitchCompat urlSwitch;
    @BindView(R.id.noUrlLayout)
    LinearLayout noUrlLayout;
    @BindView(R.id.isPublicOn)
    LinearLayout isPublicOn;

    private String type;
    /**
     * When null, confirm posts to radioMarketSave.do. Otherwise it posts to saveCircleRadio.do and
     * sends this value as circleId.
     */
    private String groupId;
    private String classify;
    /**
     * Index i here matches index i in serviceNameList, since both lists are filled in one pass
     * over the same response; the picker relies on that match.
     */
    private List<UinServiceAccount> serviceList;//运营服务的集合
    /**
     * Stays null, or keeps its earlier contents, when a response carries a null list.
     */
    private List<String> serviceNameList;//运营服务的名称集合
    private String TAG = "CommandPublishActivity";
    /**
     * Its entries are comma-joined into the "source" parameter on confirm.
     */
    private ArrayList<String> filelist;
    private IBasePresenter presenter;
    /**
     * Its entries are comma-joined into the "icon" parameter on confirm.
     */
    private ArrayList<String> imagelist;
    /**
     * Lets the cached response fill the account lists at most once per activity instance.
     */
    private boolean isInitCache = false;
    /**
     * The previous organisation selection, sent back to the picker when it is opened again.
     */
    private ArrayList<UinCompany> mSelectList;
    private ArrayList<UinCompanyTeam> mSelectTeamList;
    /**
     * Kept mutually exclusive: each picker result sets one of these and sets the other to null.
     */
    private String companyIds, teamIds;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.create_command_publish_activity);
    }

    @Override
    public void initView() {
        // With no "groupId" extra this is null, which selects the market endpoint at confirm.
        groupId = getIntent().getStringExtra("groupId");
        String toolTitle = getIntent().getStringExtra("title");
        setToolbarTitle(toolTitle);
    }

    @Override
    public void initPresenter() {
        // Created before the listeners and the request below, which read or fill them.
        filelist = new ArrayList<>();
        mSelectList = new ArrayList<>();
        mSelectTeamList = new ArrayList<>();
        imagelist = new ArrayList<>();

        presenter = new BasePresenterImpl();

        // Only toggles the fee row's visibility. Confirm sends chargeTv's text as fee only while
        // this switch is checked, and "" otherwise.
        chargeSwith.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                chargeLayout.setVisibility(View.VISIBLE);
            } else {
                chargeLayout.setVisibility(View.GONE);
            }
        });
        // Inverse of the charge switch: checking it hides noUrlLayout.
        urlSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                noUrlLayout.setVisibility(View.GONE);
            } else {
                noUrlLayout.setVisibility(View.VISIBLE);
            }
        });


        // The cache key joins the path with the current company id, so each company's account list
        // is cached on its own. FIRST_CACHE_THEN_REQUEST delivers any cached copy before the
        // network result.
        OkGo.<LzyResponse<UinServiceAccount>>post(MyURL.kBaseURL + "service/getAccountListByCompanyId.do")
                .params("companyId", Setting.getMyAppSpWithCompany())
                .cacheKey("service/getAccountListByCompanyId.do" + Setting.getMyAppSpWithCompany())
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .execute(new JsonCallback<LzyResponse<UinServiceAccount>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<UinServiceAccount>> response) {
                        // Each call replaces both lists, so the network result overwrites what the
                        // cached copy filled in.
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
                        // Forwards the cached response to onSuccess only the first time, so a
                        // second cache delivery does not rebuild the lists.
                        if (!isInitCache) {
                            onSuccess(response);
                            isInitCache = true;
                        }
                    }

                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked; only non-null data is required. Any exception from resolving
        // the path or starting the upload is logged and the pick is dropped.
        if (requestCode == 1111 && data != null) {
            Uri uri = data.getData();
            String fpath;
            try {
                fpath = MyFileEntity.getPath(getContext(), uri);
                presenter.uploadFile(fpath, CreateDocPublishActivity.this, gridres, filelist);
            } catch (Exception e) {
                Log.d(TAG, e.getMessage());
            }
        }
        // Team picker result. For teams "A" (id 3) and "B" (id 7), the loop gives label "A,B" and
        // teamIds "3,7". A comma is added only while i + 1 is not the size.
        if (requestCode == 10006 && resultCode == 1001) {
            mSelectTeamList = (ArrayList<UinCompanyTeam>) data.getSerializableExtra("list");
            if (mSelectTeamList != null) {
                StringBuilder stringBuilder = new StringBuilder();
                StringBuilder ids = new StringBuilder();
                for (int i = 0; i < mSelectTeamList.size(); i++) {
                    stringBuilder.append(mSelectTeamList.get(i).getTeamName());
                    ids.append(mSelectTeamList.get(i).getId());
                    if (i + 1 != mSelectTeamList.size()) {
                        stringBuilder.append(",");
                        ids.append(",");
                    }
                }
                teamIds = ids.toString();
                // Clearing companyIds means only the team scope is sent with isPublic "8".
                companyIds = null;
                isPublicTv.setText(stringBuilder.toString());
                isPublicTv.setContentDescription("8");
            }
            // Runs even when the returned list is null.
            isPublicOn.setVisibility(View.GONE);
        }
        // Organisation picker result. It is built the same way as the team branch, but from
        // company names and ids, and it clears teamIds instead.
        if (requestCode == 10004 && resultCode == 1001) {
            mSelectList = (ArrayList<UinCompany>) data.getSerializableExtra("list");
            if (mSelectList != null) {
                StringBuilder stringBuilder = new StringBuilder();
                StringBuilder ids = new StringBuilder();
                for (int i = 0; i < mSelectList.size(); i++) {
                    stringBuilder.append(mSelectList.get(i).getCompanyName());
                    ids.append(mSelectList.get(i).getCompanyId());
                    if (i + 1 != mSelectList.size()) {
                        stringBuilder.append(",");
                        ids.append(",");
                    }
                }
                companyIds = ids.toString();
                teamIds = null;
                isPublicTv.setText(stringBuilder.toString());
                isPublicTv.setContentDescription("8");
            }
            isPublicOn.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean isBindEventBusHere() {
        // The activity only posts EventBus events and does not subscribe, so onEventComming stays
        // empty.
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }


    @OnClick({R.id.confirm_btn, R.id.iconUpTv, R.id.isPublicTv, R.id.resUpTv, R.id.objectTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.typeTv:
                initTypeData();
                break;
            case R.id.confirm_btn:
                // Joins the uploaded image entries, for example ["a","b","c"] into "a,b,c". An
                // empty list gives "".
                StringBuilder stringBuilder = new StringBuilder();

                for (int i = 0; i < imagelist.size(); i++) {
                    stringBuilder.append(imagelist.get(i));
                    //最后一个静态资源 不加逗号
                    if (i + 1 == imagelist.size()) {
                    } else {
                        stringBuilder.append(",");
                    }

                }

                // Builds the same comma-joined string from filelist for the "source" parameter.
                StringBuilder PicesBuilder = new StringBuilder();
                for (int i = 0; i < filelist.size(); i++) {
                    PicesBuilder.append(filelist.get(i));
                    //最后一个静态资源 不加逗号
                    if (i + 1 == filelist.size()) {
                    } else {
                        PicesBuilder.append(",");
                    }
                }

                // Without groupId the post goes to radioMarketSave.do, with classify equal to the
                // "classify" extra. With a groupId it goes to saveCircleRadio.do, with classify "文档"
                // and circleId set to groupId. Both read isPublic from isPublicTv's content
                // description. Both read service_account_id from objectTv's tag, sending "" when
                // no account was picked.
                if (groupId == null) {
                    // companyIds and teamIds are sent as last set by a picker. userId comes from
                    // the logged-in user, and companyId from the app setting.
                    OkGo.<LzyResponse<UinRadio>>post(MyURL.kBaseURL + "publish/radioMarketSave.do")
                            .params("title", titleTv.getText().toString())
                            .params("type", getIntent().getStringExtra("type"))
                            .params("classify", getIntent().getStringExtra("classify"))
                            .params("status", "1")
                            .params("content", contentTv.getText().toString())
                            .params("icon", stringBuilder.toString())
                            .params("source", PicesBuilder.toString())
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
                                    // Toasts, posts CENTER_SERVICE_PUBLISH on the default EventBus
                                    // for any subscribers, then closes the screen.
                                    MyUtil.showToast("发布成功");
                                    EventBus.getDefault().post(new EventCenter<>(EventCenter.CENTER_SERVICE_PUBLISH));
                                    finish();
                                }

                                @Override
                                public void onError(Response<LzyResponse<UinRadio>> response) {
                                    // The base error handling runs first, then the exception's
                                    // message is shown as a toast.
                                    super.onError(response);
                                    MyUtil.showToast(response.getException().getMessage());
                                }
                            });
                } else {
                    // Same parameters as the market branch, except that classify is fixed and
                    // circleId carries groupId.
                    OkGo.<LzyResponse<UinRadio>>post(MyURL.kBaseURL + "publish/saveCircleRadio.do")
                            .params("title", titleTv.getText().toString())
                            .params("type", getIntent().getStringExtra("type"))
                            .params("classify", "文档")
                            .params("status", "1")
                            .params("content", contentTv.getText().toString())
                            .params("icon", stringBuilder.toString())
                            .params("source", PicesBuilder.toString())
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
                                    finish();
                                }

                                @Override
                                public void onError(Response<LzyResponse<UinRadio>> response) {
                                    super.onError(response);
                                    MyUtil.showToast(response.getException().getMessage());
                                }
                            });
                }

                break;
            case R.id.resUpTv:

                // A single-item sheet that opens the system chooser for any MIME type among
                // openable documents. The chosen file comes back through onActivityResult under
                // request 1111.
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
                                        intent.setType("*/*");//设置类型
                                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                                        try {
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
            case R.id.iconUpTv:
                // Multi-photo pick; the images come back through takeSuccess.
                MyUtil.takePhotoMuti(getContext(), getTakePhoto());
                break;
            case R.id.objectTv:
                // The picker opens only once the account request has delivered a non-empty list.
                // Otherwise a toast is shown.
                boolean bool = serviceList != null && serviceList.size() > 0;
                if (bool) {
                    MyUtil.hideSystemKeyBoard(this, objectTv);
                    // options1 indexes serviceList directly, which works because serviceNameList
                    // shares its order. The chosen id goes into objectTv's tag, which confirm
                    // reads as service_account_id.
                    OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, (options1, option2, options3, v) -> {
                        String text = serviceList.get(options1).getServiceName();
                        String serviceAcconuntId = serviceList.get(options1).getId();
                        objectTv.setText(text);
                        objectTv.setTag(serviceAcconuntId);
                    }).build();
                    pvOptions.setPicker(serviceNameList);
                    pvOptions.show();
                } else {
                    MyUtil.showToast("没有U服");
                }
                break;
            case R.id.isPublicTv:
                ActionSheetDialog dialog = new ActionSheetDialog(this);
                dialog.builder();
                dialog.setTitle("请选择");
                // Changes only the description, label and isPublicOn; any companyIds or teamIds
                // from an earlier pick are still sent.
                dialog.addSheetItem("不公开", ActionSheetDialog.SheetItemColor.Blue, which -> {
                    //0 公开 1不公开
                    isPublicTv.setContentDescription("1");
                    isPublicTv.setText("不公开");
                    isPublicOn.setVisibility(View.GONE);
                });
                dialog.addSheetItem("完全公开", ActionSheetDialog.SheetItemColor.Blue, which -> {
                    //0 公开 1不公开
                    isPublicTv.setText("完全公开");
                    isPublicTv.setContentDescription("0");
                    isPublicOn.setVisibility(View.VISIBLE);
                });
                // Passes the previous selection and "isSeleted" to the picker. The result is
                // handled by the 10004 branch of onActivityResult.
                dialog.addSheetItem("组织公开", ActionSheetDialog.SheetItemColor.Blue, which -> {
                    Intent intent = new Intent(CreateDocPublishActivity.this, MyCompanyListAcitivity.class);
                    intent.putExtra("list", mSelectList);
                    intent.putExtra("isSeleted", true);
                    startActivityForResult(intent, 10004);
                });
                // Team counterpart of the item above; its result is handled by the 10006 branch.
                dialog.addSheetItem("团队公开", ActionSheetDialog.SheetItemColor.Blue, which -> {
                    Intent intent = new Intent(CreateDocPublishActivity.this, MyTeamAcitivity.class);
                    intent.putExtra("list", mSelectTeamList);
                    intent.putExtra("isSeleted", true);
                    startActivityForResult(intent, 10006);
                });
                dialog.show();
                break;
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

    @Override
    public void takeSuccess(TResult result) {
        // Without images nothing is uploaded and imagelist keeps its contents. Otherwise the
        // images are uploaded for display in grid, with imagelist passed along.
        super.takeSuccess(result);
        //显示图片
        if (result.getImages() != null) {
            presenter.uploadFileMuti(result.getImages(), CreateDocPublishActivity.this, grid, imagelist);
        }

    }

    /**
     * Opens PublishTypeActivity with "isType" false under request code 1002. It is called from the
     * typeTv case of onViewClicked.
     */
    private void initTypeData() {
        Intent intent = new Intent(this, PublishTypeActivity.class);
        intent.putExtra("isType", false);
        startActivityForResult(intent, 1002);
    }
}

/*
 * Builds a form for creating or editing a radio publish item and sends it to one of two save
 * endpoints. initPresenter creates the shared lists, wires the two switches, starts the
 * service-account fetch and, when an "id" extra is present, fetches the item's detail and fills
 * the form with it. Picked images and chosen files go to the presenter together with a grid and
 * with imagelist or filelist, and confirm later joins those lists into comma-separated icon and
 * source strings. The visibility scope lives in isPublicTv's content description plus companyIds
 * or teamIds, set by the detail load, the scope action sheet or the company and team picker
 * results. The groupId extra decides whether confirm saves to the market or to a circle.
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

public class CreateMusicPublishActivity extends BaseEventBusActivity {

    @BindView(R.id.extendSwith)
    SwitchCompat extendSwith;
    @BindView(R.id.iconUpTv)
    TextView iconUpTv;
    @BindView(R.id.grid)
    GridView grid;
    @BindView(R.id.resUpTv)
    TextView resUpTv;
    @BindView(R.id.gridres)
    GridView gridres;
    @BindView(R.id.authorEt)
    EditText authorEt;
    @BindView(R.id.chargeTv)
    EditText chargeTv;
    @BindView(R.id.chargeSwith)
    SwitchCompat chargeSwith;
    @BindView(R.id.chargeLayout)
    LinearLayout chargeLayout;
    @BindView(R.id.urlSwitch)
    SwitchCompat urlSwitch;
    @BindView(R.id.noUrlLayout)
    LinearLayout noUrlLayout;
    @BindView(R.id.isPublicTv)
    TextView isPublicTv;
    @BindView(R.id.confirm_btn)
    Button confirmBtn;
    @BindView(R.id.contentTv)
    TextView contentTv;
    @BindView(R.id.titleTv)
    EditText titleTv;
    @BindView(R.id.objectTv)
    TextView objectTv;
    @BindView(R.id.isPublicOn)
    LinearLayout isPublicOn;
    /**
     * Log tag used by the two catch blocks in this activity.
     */
    private String TAG = "CommandPublishActivity";

    /**
     * Companies chosen in the company picker, handed back to that picker under "list" each time it
     * opens and joined into companyIds when its result arrives.
     */
    private ArrayList<UinCompany> mSelectList;
    /**
     * Teams chosen in the team picker, handed back under "list" when the picker reopens and joined
     * into teamIds on its result.
     */
    private ArrayList<UinCompanyTeam> mSelectTeamList;
    /**
     * Comma-joined ids of the chosen companies or teams. After a picker result at most one is
     * non-null, because each result clears the other. Both are sent to the save request as they
     * stand.
     */
    private String companyIds, teamIds;
    /**
     * Icons shown in grid, filled from the detail's comma-separated icon field and passed to the
     * presenter on image upload; confirm joins them back with commas.
     */
    private ArrayList<String> imagelist;
    /**
     * Resource files shown in gridres, filled from the detail's source field and passed to the
     * presenter on file upload; confirm joins them into the source parameter.
     */
    private ArrayList<String> filelist;
    private String type;
    /**
     * Created in initPresenter and used for single-file and multi-image uploads.
     */
    private IBasePresenter presenter;
    /**
     * When null, confirm posts to the market save endpoint with the "id" extra; otherwise it posts
     * to the circle save endpoint with this value as circleId.
     */
    private String groupId;
    private String classify;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.create_music_publish_activity);

    }

    @Override
    public void initView() {
        // Read before initPresenter's callbacks can run, so confirm always sees the value passed
        // in by the caller.
        groupId = getIntent().getStringExtra("groupId");
        setToolbarTitle(getIntent().getStringExtra("title"));

    }

    @Override
    public void initPresenter() {
        // The lists must exist before getDutyList and the detail request start, because their
        // callbacks clear and fill them, and before any picker or upload result arrives.
        filelist = new ArrayList<>();
        mSelectList = new ArrayList<>();
        mSelectTeamList = new ArrayList<>();
        imagelist = new ArrayList<>();
        presenter = new BasePresenterImpl();
        // Shows the fee input only while charging is on; confirm also sends the fee only when this
        // switch is checked, so a hidden value goes out as an empty string.
        chargeSwith.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                chargeLayout.setVisibility(View.VISIBLE);
            } else {
                chargeLayout.setVisibility(View.GONE);
            }
        });
        // Works the other way round from the charge switch: checked hides noUrlLayout, unchecked
        // shows it.
        urlSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                noUrlLayout.setVisibility(View.GONE);
            } else {
                noUrlLayout.setVisibility(View.VISIBLE);
            }
        });
        getDutyList();

        // An "id" extra means an existing item is being edited: its detail is fetched and written
        // into the form, and the same id is sent again by the market save.
        if (Sys.isNotNull(getIntent().getStringExtra("id"))) {
            OkGo.<LzyResponse<UinRadio>>post(MyURL.kBaseURL + "publish/mobRadioDetail.do").params("id", getIntent().getStringExtra("id"))
                    .execute(new DialogCallback<LzyResponse<UinRadio>>(getContext()) {
                        @Override
                        public void onSuccess(Response<LzyResponse<UinRadio>> response) {
                            UinRadio uinRadio = response.body().uinRadio;
                            if (uinRadio != null) {
                                titleTv.setText(uinRadio.getTitle());
                                authorEt.setText(uinRadio.getAuthor());
                                contentTv.setText(uinRadio.getContent());
                                try {
                                    // Each list is cleared before it is refilled so a repeated
                                    // callback does not duplicate entries; an icon string
                                    // "a.jpg,b.jpg" becomes two entries, and a null icon leaves
                                    // the grid empty.
                                    imagelist.clear();
                                    if (uinRadio.getIcon() != null) {
                                        String[] icons = uinRadio.getIcon().split(",");
                                        for (int i = 0; i < icons.length; i++) {
                                            imagelist.add(icons[i]);
                                        }
                                    }
                                    setGridView(grid, imagelist);
                                    filelist.clear();
                                    if (uinRadio.getSource() != null) {
                                        String[] sources = uinRadio.getSource().split(",");
                                        for (int i = 0; i < sources.length; i++) {
                                            filelist.add(sources[i]);
                                        }
                                    }
                                    setGridView(gridres, filelist);
                                    // A fee of "0.00" counts as free and leaves the switch off;
                                    // any other non-null fee is shown and the switch is turned on,
                                    // which also fires the charge listener.
                                    if (uinRadio.getFee() != null && !"0.00".equals(uinRadio.getFee())) {
                                        chargeTv.setText(Sys.isCheckNull(uinRadio.getFee()));
                                        chargeSwith.setChecked(true);
                                        chargeLayout.setVisibility(View.VISIBLE);
                                    }
                                    // Maps the server's isSystem value to the isPublic code kept
                                    // in the content description: 0 gives "0" with isPublicOn
                                    // shown, 1 gives "1" with it hidden, 2 gives "8" and leaves
                                    // isPublicOn's visibility as it was. Any other value leaves
                                    // the view untouched.
                                    if (uinRadio.getIsSystem() == 0) {
                                        isPublicTv.setText("完全公开");
                                        isPublicTv.setContentDescription("0");
                                        isPublicOn.setVisibility(View.VISIBLE);

                                    } else if (uinRadio.getIsSystem() == 1) {
                                        isPublicTv.setContentDescription("1");
                                        isPublicTv.setText("不公开");
                                        isPublicOn.setVisibility(View.GONE);
                                    } else if (uinRadio.getIsSystem() == 2) {
                                        isPublicTv.setContentDescription("8");
                                        isPublicTv.setText("组织");
                                    }
                                    // The account id goes into objectTv's tag, which confirm reads
                                    // back as service_account_id.
                                    if (uinRadio.getUinServiceAccount() != null) {
                                        objectTv.setText(uinRadio.getUinServiceAccount().getServiceName());
                                        objectTv.setTag(uinRadio.getUinServiceAccount().getId());
                                    }
                                } catch (Exception e) {
                                    Log.e(TAG, "detail fill failed", e);
                                }

                            }
                        }

                        @Override
                        public void onError(Response<LzyResponse<UinRadio>> response) {
                            super.onError(response);
                            showToast("获取详情失败");
                            finish();
                        }
                    });
        }
    }

    private List<UinServiceAccount> serviceList;
    private List<String> serviceNameList;

    private boolean isInitCache = false;

    /**
     * Loads the current company's service accounts. The cache key includes the company id, so each
     * company keeps its own cached list. With FIRST_CACHE_THEN_REQUEST the cached copy is
     * delivered first and the network reply then replaces it through onSuccess.
     */
    private void getDutyList() {
        OkGo.<LzyResponse<UinServiceAccount>>post(MyURL.kBaseURL + "service/getAccountListByCompanyId.do")
                .params("companyId", Setting.getMyAppSpWithCompany()).cacheKey("service/getAccountListByCompanyId.do" + Setting.getMyAppSpWithCompany())
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .execute(new JsonCallback<LzyResponse<UinServiceAccount>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<UinServiceAccount>> response) {
                        // serviceNameList is rebuilt in the same order as serviceList, so a picker
                        // index selects the matching account. A null list sets serviceList to null
                        // and leaves serviceNameList as it was, and the picker then refuses to
                        // open.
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
                        // only the first cached result fills the list
                        if (!isInitCache) {
                            onSuccess(response);
                            // The flag is never reset, so any further cache delivery during this
                            // activity's life is ignored and only network replies update the
                            // lists.
                            isInitCache = true;
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == (1111)) {

            if (data != null) {
                Uri uri = data.getData();
                try {
                    // Resolves the content URI to a file path and hands it to the presenter with
                    // gridres and filelist; a failure in either step is logged and shown as a
                    // toast.
                    String filePath = MyFileEntity.getPath(getContext(), uri);
                    presenter.uploadFile(filePath, this, gridres, filelist);
                } catch (Exception e) {
                    Log.d(TAG, "upload failed", e);
                    showToast("文件上传失败");
                }
            }
        }
        // Only resultCode 1001 from the team picker is taken. Names and ids are joined with a
        // comma only between items: teams A, B, C with ids 4, 7, 9 give "A,B,C" in the text and
        // "4,7,9" in teamIds.
        if (requestCode == 10006 && resultCode == 1001) {
            mSelectTeamList = (ArrayList<UinCompanyTeam>) data.getSerializableExtra("list");
            if (mSelectTeamList != null) {
                StringBuilder sb = new StringBuilder();
                StringBuilder ids = new StringBuilder();
                for (int i = 0; i < mSelectTeamList.size(); i++) {
                    sb.append(mSelectTeamList.get(i).getTeamName());
                    ids.append(mSelectTeamList.get(i).getId());
                    if ((i + 1) != mSelectTeamList.size()) {
                        sb.append(",");
                        ids.append(",");
                    }
                }
                teamIds = ids.toString();
                // Clearing companyIds keeps the request scoped to teams only, and "8" marks the
                // organisational scope in the isPublic parameter.
                companyIds = null;
                isPublicTv.setText(sb.toString());
                isPublicTv.setContentDescription("8");
            }
            // Runs even when the returned list is null, so any accepted team result hides
            // isPublicOn.
            isPublicOn.setVisibility(View.GONE);

        }
        // Mirrors the team branch for companies: names go to the text, company ids to companyIds,
        // and teamIds is cleared.
        if (requestCode == 10004 && resultCode == 1001) {
            mSelectList = (ArrayList<UinCompany>) data.getSerializableExtra("list");
            if (mSelectList != null) {
                StringBuilder sb = new StringBuilder();
                StringBuilder ids = new StringBuilder();
                for (int i = 0; i < mSelectList.size(); i++) {
                    sb.append(mSelectList.get(i).getCompanyName());
                    ids.append(mSelectList.get(i).getCompanyId());
                    if ((i + 1) != mSelectList.size()) {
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

    /**
     * Each tap starts its own flow, whose result comes back through onActivityResult, takeSuccess,
     * a picker callback or a network callback.
     */
    @OnClick({R.id.iconUpTv, R.id.contentTv, R.id.resUpTv, R.id.isPublicTv, R.id.confirm_btn, R.id.objectTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.typeTv:
                initTypeData();
                break;
            case R.id.iconUpTv:
                // Multi-photo selection; the chosen images come back through takeSuccess.
                MyUtil.takePhotoMuti(getContext(), getTakePhoto());
                break;
            case R.id.contentTv:
                // Opens the article layout editor page bundled in the app's assets, started for
                // request 1002.
                Intent intent = new Intent(this, H5WebNewActivity.class);
                intent.putExtra("url", "file:///android_asset/eleditor/demo/index.html");
                intent.putExtra("title", "文章排版");
                startActivityForResult(intent, 1002);
                break;
            case R.id.resUpTv:
                // A one-item action sheet that cannot be cancelled or dismissed by touching
                // outside; its item opens the system file chooser.
                new ActionSheetDialog(getContext())
                        .builder().setTitle("请选择操作").setCancelable(false).setCanceledOnTouchOutside(false).addSheetItem("选择文件",
                        ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                            private Intent intent;

                            @Override
                            public void onClick(int which) {

                                intent = new Intent(Intent.ACTION_GET_CONTENT);
                                intent.setType("*/*");
                                intent.addCategory(Intent.CATEGORY_OPENABLE);

                                try {
                                    startActivityForResult(Intent.createChooser(intent, "请选择一个要上传的文件"), 1111);
                                } catch (ActivityNotFoundException ex) {
                                    Toast.makeText(getContext(), "请安装文件管理器", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }).show();

                break;
            case R.id.objectTv:
                // The picker opens only after service accounts have loaded into a non-empty list;
                // otherwise a toast is shown.
                if (serviceList != null && serviceList.size() > 0) {
                    MyUtil.hideSystemKeyBoard(this, objectTv);
                    OptionsPickerView pvBusiness = new OptionsPickerView.Builder(CreateMusicPublishActivity.this, (options1, option2, options3, v) -> {
                        // 返回的分别是三个级别的选中位置
                        String tx = serviceList.get(options1).getServiceName();
                        // options1 indexes serviceList directly, which matches the shown names
                        // because serviceNameList was built in the same order.
                        String id = serviceList.get(options1).getId();
                        objectTv.setText(tx);
                        objectTv.setTag(id);
                    }).build();
                    pvBusiness.setPicker(serviceNameList);//一级选择器
                    pvBusiness.show();
                } else {
                    MyUtil.showToast("没有U服");
                }
                break;
            case R.id.isPublicTv:
                // Four scope choices: not public sets "1", fully public sets "0", and the company
                // and team items open pickers whose results set "8".
                ActionSheetDialog dialog = new ActionSheetDialog(this);
                dialog.builder();
                dialog.setTitle("请选择");
                dialog.addSheetItem("不公开", ActionSheetDialog.SheetItemColor.Blue, item -> {
                    isPublicTv.setContentDescription("1");
                    isPublicTv.setText("不公开");
                    isPublicOn.setVisibility(View.GONE);

                });
                dialog.addSheetItem("完全公开", ActionSheetDialog.SheetItemColor.Blue, item -> {
                    isPublicTv.setText("完全公开");
                    isPublicTv.setContentDescription("0");
                    isPublicOn.setVisibility(View.VISIBLE);

                });
                dialog.addSheetItem("组织公开", ActionSheetDialog.SheetItemColor.Blue, item -> {
                    Intent intentT = new Intent(this, MyCompanyListAcitivity.class);
                    // The current selection is passed along with the "isSeleted" flag when the
                    // company picker opens.
                    intentT.putExtra("list", mSelectList);
                    intentT.putExtra("isSeleted", true);
                    startActivityForResult(intentT, 10004);
                });
                dialog.addSheetItem("团队公开", ActionSheetDialog.SheetItemColor.Blue, item -> {
                    Intent intentT = new Intent(this, MyTeamAcitivity.class);
                    intentT.putExtra("list", mSelectTeamList);
                    intentT.putExtra("isSeleted", true);
                    startActivityForResult(intentT, 10006);
                });
                dialog.show();
                break;
            case R.id.confirm_btn:
                // Joins icon entries with commas only between them: ["a","b","c"] gives "a,b,c"
                // and an empty list gives "".
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < imagelist.size(); i++) {
                    sb.append(imagelist.get(i));
                    if ((i + 1) != imagelist.size()) {
                        sb.append(",");
                    }
                }
                // Resource files are joined the same way into the source parameter.
                StringBuilder sbfile = new StringBuilder();
                for (int i = 0; i < filelist.size(); i++) {
                    sbfile.append(filelist.get(i));
                    if ((i + 1) != filelist.size()) {
                        sbfile.append(",");
                    }
                }
                // groupId picks the endpoint; both requests send the same form fields, built from
                // the joined strings, the switches, the scope code and objectTv's tag.
                if (groupId == null) {
                    // The service account falls back to an empty string when neither the detail
                    // nor the picker set objectTv's tag.
                    OkGo.<LzyResponse<UinRadio>>post(MyURL.kBaseURL + "publish/radioMarketSave.do").params("id", getIntent().getStringExtra("id")).params("title", titleTv.getText().toString())
                            .params("type", getIntent().getStringExtra("type")).params("classify", getIntent().getStringExtra("classify"))
                            .params("status", "1").params("content", contentTv.getText().toString()).
                            params("icon", sb.toString()).params("source", sbfile.toString())
                            .params("author", authorEt.getText().toString()).params("fee", chargeSwith.isChecked() ? chargeTv.getText().toString() : "")
                            .params("isPublic", isPublicTv.getContentDescription().toString())
                            .params("companyIds", companyIds)
                            .params("teamIds", teamIds)
                            .params("userId", LoginInformation.getInstance().getUser().getId()).params("companyId", Setting.getMyAppSpWithCompany())
                            .params("service_account_id", objectTv.getTag() != null ? objectTv.getTag().toString() : "")

                            .execute(new DialogCallback<LzyResponse<UinRadio>>(this) {
                                @Override
                                public void onSuccess(Response<LzyResponse<UinRadio>> response) {
                                    // On success a CENTER_SERVICE_PUBLISH event is posted on the
                                    // default EventBus before the screen closes.
                                    MyUtil.showToast("发布成功");
                                    EventBus.getDefault().post(new EventCenter<String>(EventCenter.CENTER_SERVICE_PUBLISH));
                                    finish();
                                }

                                @Override
                                public void onError(Response<LzyResponse<UinRadio>> response) {
                                    super.onError(response);
                                    // On failure the screen stays open and the exception's message
                                    // is shown.
                                    MyUtil.showToast(response.getException().getMessage());
                                }
                            });
                } else {
                    // Circle save mirrors the market save but sends circleId and no id.
                    OkGo.<LzyResponse<UinRadio>>post(MyURL.kBaseURL + "publish/saveCircleRadio.do").params("title", titleTv.getText().toString())
                            .params("type", getIntent().getStringExtra("type")).params("classify", getIntent().getStringExtra("classify"))
                            .params("status", "1").params("content", contentTv.getText().toString()).
                            params("icon", sb.toString()).params("source", sbfile.toString())
                            .params("author", authorEt.getText().toString()).params("fee", chargeSwith.isChecked() ? chargeTv.getText().toString() : "")
                            .params("isPublic", isPublicTv.getContentDescription().toString())
                            .params("companyIds", companyIds)
                            .params("teamIds", teamIds)
                            .params("userId", LoginInformation.getInstance().getUser().getId()).params("companyId", Setting.getMyAppSpWithCompany())
                            .params("circleId", groupId).params("service_account_id", objectTv.getTag() != null ? objectTv.getTag().toString() : "")
                            .execute(new DialogCallback<LzyResponse<UinRadio>>(this) {
                                @Override
                                public void onSuccess(Response<LzyResponse<UinRadio>> response) {
                                    MyUtil.showToast("发布成功");
                                    EventBus.getDefault().post(new EventCenter<String>(EventCenter.CENTER_SERVICE_PUBLISH));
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
            default:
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
        super.takeSuccess(result);
        if (result.getImages() != null) {
            // Uploads all picked images with the icon grid and imagelist; a null image list skips
            // the upload.
            presenter.uploadFileMuti(result.getImages(), this, grid, imagelist);
        }

    }

    /**
     * Opens PublishTypeActivity for request 1001.
     */
    private void initTypeData() {
        Intent intent = new Intent(this, PublishTypeActivity.class);
        startActivityForResult(intent, 1001);
    }


    @Override
    public boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }
}

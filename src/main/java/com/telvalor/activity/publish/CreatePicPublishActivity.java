/*
 * Screen for composing a publish entry. The user fills in the title, author and content, attaches
 * files and cover images, chooses a visibility and a service account, and the form is submitted to
 * the radioMarketSave endpoint. initPresenter wires the switches and loads the company's service
 * accounts, which the service picker needs later. onViewClicked opens pickers or other activities,
 * and their answers come back in onActivityResult and takeSuccess, which fill the shared lists and
 * id strings. The confirm branch joins those lists into comma-separated strings and posts them; on
 * success it posts an EventBus event and closes the screen.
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

import java.util.ArrayList;
import java.util.List;

import org.devio.takephoto.model.TResult;
import org.greenrobot.eventbus.EventBus;

public class CreatePicPublishActivity extends BaseEventBusActivity {
    @BindView(R.id.titleTv)
    EditText titleTv;
    @BindView(R.id.authorEt)
    EditText authorEt;
    @BindView(R.id.isPublicTv)
    TextView isPublicTv;
    @BindView(R.id.contentTv)
    TextView contentTv;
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
    /**
     * Handles uploads; each call is given the grid to show the upload in and the list passed with
     * it.
     */
    private IBasePresenter presenter;
    private ArrayList<String> filelist;
    /**
     * filelist and imagelist are handed to the presenter's upload calls and joined on confirm;
     * nothing else in this class adds to them.
     */
    private ArrayList<String> imagelist;
    private String TAG = "CommandPublishActivity";
    /**
     * Makes only the first cached service-account answer apply; later cache callbacks are ignored.
     */
    private boolean isInitCache = false;
    private String type;
    private String classify;
    private ArrayList<UinCompany> mSelectList;
    private ArrayList<UinCompanyTeam> mSelectTeamList;
    /**
     * Comma-separated ids of the chosen organizations or teams; choosing one kind sets the other
     * to null, so only one of them carries ids in the request.
     */
    private String companyIds, teamIds;
    /**
     * Stays null until the account request or its cache answers, and the service picker checks for
     * that before opening.
     */
    private List<UinServiceAccount> serviceList;
    /**
     * Names in the same order as serviceList, so a picker index maps straight back to the matching
     * account.
     */
    private List<String> serviceNameList;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.create_pic_publish_activity);
    }

    @Override
    public void initView() {
        // The toolbar title comes from the launching intent's "title" extra.
        setToolbarTitle(this.getIntent().getStringExtra("title"));
    }

    @Override
    public void initPresenter() {
        // These lists must exist before onActivityResult, takeSuccess or the confirm branch read
        // them.
        filelist = new ArrayList<>();
        mSelectList = new ArrayList<>();
        mSelectTeamList = new ArrayList<>();
        imagelist = new ArrayList<>();
        presenter = new BasePresenterImpl();
        // The fee input is visible only while charging is on; confirm reads the same switch, so a
        // fee typed and then hidden is not sent.
        chargeSwith.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                chargeLayout.setVisibility(View.VISIBLE);
            } else {
                chargeLayout.setVisibility(View.GONE);
            }
        });
        // This switch works the other way round: turning it on hides noUrlLayout.
        urlSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                noUrlLayout.setVisibility(View.GONE);
            } else {
                noUrlLayout.setVisibility(View.VISIBLE);
            }
        });

        // With FIRST_CACHE_THEN_REQUEST, an answer cached under this company-specific key is
        // delivered first and the network answer follows, so the account list can be filled twice.
        OkGo.<LzyResponse<UinServiceAccount>>post(MyURL.kBaseURL + "service/getAccountListByCompanyId.do")
                .params("companyId", Setting.getMyAppSpWithCompany())
                .cacheKey("service/getAccountListByCompanyId.do" + Setting.getMyAppSpWithCompany())
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .execute(new JsonCallback<LzyResponse<UinServiceAccount>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<UinServiceAccount>> response) {
                        // Each success replaces the account list; if the body's list is null,
                        // serviceList becomes null while serviceNameList keeps its previous
                        // contents.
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
                        // Only the first cache answer is applied, by forwarding it to onSuccess;
                        // the network answer still reaches onSuccess directly afterwards.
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
        // 1111 is the request code of the file chooser opened from resUpTv. The returned uri is
        // resolved to a path and uploaded into gridres and filelist, and any exception from either
        // step is logged and shown as a toast instead of crashing.
        if (requestCode == 1111 && data != null) {
            Uri uri = data.getData();
            try {
                String path = MyFileEntity.getPath(getContext(), uri);
                presenter.uploadFile(path, this, gridres, filelist);
            } catch (Exception e) {
                Log.d(TAG, "file upload failed", e);
                MyUtil.showToast("文件上传失败");
            }
        }
        // 10006 pairs with the team picker and 10004 with the organization picker; each result is
        // accepted only with resultCode 1001, and the selection comes back under "list".
        if (requestCode == 10006 && resultCode == 1001) {
            mSelectTeamList = (ArrayList<UinCompanyTeam>) data.getSerializableExtra("list");//得到新Activity 关闭后返回的数据
            if (mSelectTeamList != null) {
                StringBuilder stringBuilder = new StringBuilder();
                StringBuilder ids = new StringBuilder();
                // Builds the names and ids side by side, with a comma after every item but the
                // last: teams A (id 3) and B (id 7) give the text "A,B" and teamIds "3,7".
                for (int i = 0; i < mSelectTeamList.size(); i++) {
                    stringBuilder.append(mSelectTeamList.get(i).getTeamName());
                    ids.append(mSelectTeamList.get(i).getId());
                    if (i + 1 != mSelectTeamList.size()) {
                        stringBuilder.append(",");
                        ids.append(",");
                    }
                }
                teamIds = ids.toString();
                // Clearing companyIds leaves only the team selection in the request.
                companyIds = null;
                isPublicTv.setText(stringBuilder.toString());
                // The content description carries the isPublic code sent on confirm; both the
                // organization and the team choice set "8".
                isPublicTv.setContentDescription("8");
            }
            // isPublicOn is hidden even when no list came back.
            isPublicOn.setVisibility(View.GONE);
        }
        if (requestCode == 10004 && resultCode == 1001) {
            mSelectList = (ArrayList<UinCompany>) data.getSerializableExtra("list");//得到新Activity 关闭后返回的数据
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

    @OnClick({R.id.contentTv, R.id.objectTv, R.id.isPublicTv, R.id.resUpTv, R.id.iconUpTv, R.id.confirm_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.contentTv://文章排版
                // Opens the bundled editor page; its result returns under request code 1002, which
                // onActivityResult has no branch for.
                Intent intent = new Intent(this, H5WebNewActivity.class);
                intent.putExtra("url", "file:///android_asset/eleditor/demo/index.html");
                intent.putExtra("title", "文章排版");
                startActivityForResult(intent, 1002);

                break;
            case R.id.objectTv:
                // The picker needs the accounts loaded in initPresenter; until they arrive, or if
                // the list is empty, only a toast is shown.
                if (serviceList != null && serviceList.size() > 0) {
                    MyUtil.hideSystemKeyBoard(this, objectTv);

                    OptionsPickerView pickerView = new OptionsPickerView.Builder(this, (options1, option2, options3, v) -> {
                        //返回的分别是三个级别的选中位置
                        String tx = serviceList.get(options1).getServiceName();
                        // Only the first picker level is used, and its index points into
                        // serviceList. The id stored as the tag is sent as service_account_id on
                        // confirm.
                        String id = serviceList.get(options1).getId();
                        objectTv.setText(tx);
                        objectTv.setTag(id);
                    }).build();
                    pickerView.setPicker(serviceNameList);
                    pickerView.show();
                } else {
                    MyUtil.showToast("没有U服");
                }
                break;
            case R.id.resUpTv://上传文档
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
                                        intent.setType("*/*");
                                        intent.addCategory(Intent.CATEGORY_OPENABLE);//筛选,只显示可以”打开”的结果,如文件(包括图片、视频等)
                                        try {
                                            startActivityForResult(Intent.createChooser(intent, "请选择一个要上传的文件"), 1111);
                                        } catch (ActivityNotFoundException ex) {
                                            // When no installed app can handle the request, the
                                            // user gets a toast instead of a crash.
                                            Toast.makeText(getContext(), "请安装文件管理器", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                }).show();
                break;
            case R.id.iconUpTv://上传封面
                // The chosen cover images come back through takeSuccess.
                MyUtil.takePhotoMuti(getContext(), getTakePhoto());

                break;
            case R.id.confirm_btn:
                // Joins the cover image values with commas and no trailing comma, so an empty list
                // gives an empty string; filelist is joined the same way below.
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < imagelist.size(); i++) {
                    stringBuilder.append(imagelist.get(i));
                    if (i + 1 != imagelist.size()) {
                        stringBuilder.append(",");
                    }
                }
                StringBuilder s1 = new StringBuilder();
                for (int i = 0; i < filelist.size(); i++) {
                    s1.append(filelist.get(i));
                    if (i + 1 != filelist.size()) {
                        s1.append(",");
                    }
                }
                // type and classify are read from the launching intent, not from this screen. fee
                // is sent only while the charge switch is on, and service_account_id is empty when
                // no account was picked.
                OkGo.<LzyResponse<UinRadio>>post(MyURL.kBaseURL + "publish/radioMarketSave.do")
                        .params("title", titleTv.getText().toString())
                        .params("type", this.getIntent().getStringExtra("type"))
                        .params("classify", this.getIntent().getStringExtra("classify"))
                        .params("status", "1")
                        .params("content", contentTv.getText().toString())
                        .params("icon", stringBuilder.toString())
                        .params("source", s1.toString())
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
                                // Posting CENTER_SERVICE_PUBLISH lets subscribers elsewhere react
                                // before this screen finishes.
                                MyUtil.showToast("发布成功");
                                EventBus.getDefault().post(new EventCenter<>(EventCenter.CENTER_SERVICE_PUBLISH));
                                finish();
                            }

                            @Override
                            public void onError(Response<LzyResponse<UinRadio>> response) {
                                // The base callback handles the error first; then the exception's
                                // message is shown as a toast.
                                super.onError(response);
                                MyUtil.showToast(response.getException().getMessage());
                            }
                        });

                break;
            case R.id.isPublicTv:

                // Each option sets the label and the content description that confirm sends as
                // isPublic: "1" hides isPublicOn and "0" shows it. The organization and team
                // options open a picker with the current selection and "isSeleted" set to true.
                // Their code is applied only in onActivityResult, once the picker returns.
                ActionSheetDialog actionSheetDialog = new ActionSheetDialog(this);
                actionSheetDialog
                        .builder()
                        .setTitle("请选择")
                        .addSheetItem("不公开", ActionSheetDialog.SheetItemColor.Blue, which -> {
                            isPublicTv.setContentDescription("1");
                            isPublicTv.setText("不公开");
                            isPublicOn.setVisibility(View.GONE);
                        })
                        .addSheetItem("完全公开", ActionSheetDialog.SheetItemColor.Blue, which -> {
                            isPublicTv.setText("完全公开");
                            isPublicTv.setContentDescription("0");
                            isPublicOn.setVisibility(View.VISIBLE);
                        })
                        .addSheetItem("组织公开", ActionSheetDialog.SheetItemColor.Blue, which -> {
                            Intent intent1 = new Intent(this, MyCompanyListAcitivity.class);
                            intent1.putExtra("list", mSelectList);
                            intent1.putExtra("isSeleted", true);
                            startActivityForResult(intent1, 10004);
                        }).addSheetItem("团队公开", ActionSheetDialog.SheetItemColor.Blue,
                        which -> {
                            //团队公开
                            Intent intent1 = new Intent(this, MyTeamAcitivity.class);
                            intent1.putExtra("list", mSelectTeamList);
                            intent1.putExtra("isSeleted", true);
                            startActivityForResult(intent1, 10006);
                        }).show();
                break;

            case R.id.typeTv:
                initTypeData();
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
        // Images are uploaded only when the result carries a list; they go to grid and imagelist,
        // which confirm joins into the icon parameter.
        if (result.getImages() != null) {
            presenter.uploadFileMuti(result.getImages(), this, grid, imagelist);
        }
    }

    private void initTypeData() {
        // Opens PublishTypeActivity under request code 1001; onActivityResult has no branch for
        // that request code.
        Intent intent = new Intent(this, PublishTypeActivity.class);
        startActivityForResult(intent, 1001);
    }

    @Override
    public boolean isBindEventBusHere() {
        // Returns false, and onEventComming below is empty, so this screen does not act on events.
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }
}

/*
 * Runs a form screen for publishing a question. It collects a title, content, uploaded images and
 * files, an optional fee, a visibility choice, a forwarded link and a service account, then posts
 * them to publish/radioSave.do. initPresenter wires the fee switch and the link field and loads
 * the service accounts. A matching link starts a background page fetch, and its result returns
 * through mHandler to paint the preview row. Picker screens report back through onActivityResult
 * and photos through takeSuccess, which fill filelist, imagelist, companyIds and teamIds.
 * confirm_btn also reads the visibility code kept in isPublicTv's content description and the
 * account id kept in objectTv's tag.
 */
package com.telvalor.activity.publish;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.SwitchCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.dallavex.bean.EventCenter;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bumptech.glide.Glide;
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

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.devio.takephoto.model.TResult;
import org.greenrobot.eventbus.EventBus;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

/**
 * 创建问答——发布问答
 */

public class CreateQuestionPublishActivity extends BaseEventBusActivity {


    private String TAG = "CommandPublishActivity";

    /**
     * Shows the chosen service account's name. Its tag holds that account's id, which confirm_btn
     * sends as service_account_id.
     */
    @BindView(R.id.objectTv)
    TextView objectTv;
    @BindView(R.id.chargeTv)
    EditText chargeTv;
    /**
     * Besides the visibility label, its content description carries the code confirm_btn sends as
     * isPublic: 1 for not public, 0 for fully public, and 8 after organisations or teams were
     * chosen.
     */
    @BindView(R.id.isPublicTv)
    TextView isPublicTv;
    /**
     * Shown by the fully public item. Hidden by the not-public item and by any organisation or
     * team selection result.
     */
    @BindView(R.id.isPublicOn)
    LinearLayout isPublicOn;
    @BindView(R.id.extendSwith)
    SwitchCompat extendSwith;
    @BindView(R.id.gridres)
    GridView gridres;
    @BindView(R.id.grid)
    GridView grid;
    @BindView(R.id.confirm_btn)
    Button confirmBtn;
    @BindView(R.id.titleTv)
    EditText titleTv;
    @BindView(R.id.contentTv)
    TextView contentTv;
    /**
     * Link preview row. handleMessage sets its left icon and text from the fetched page, and a
     * click opens the link once a title is known.
     */
    @BindView(R.id.layRe)
    SuperTextView layRe;
    @BindView(R.id.iconUpTv)
    TextView iconUpTv;
    @BindView(R.id.resUpTv)
    TextView resUpTv;
    private IBasePresenter presenter;
    @BindView(R.id.urlEt)
    EditText urlEt;
    @BindView(R.id.urlLayout)
    LinearLayout urlLayout;
    @BindView(R.id.urlSwitch)
    SwitchCompat urlSwitch;
    @BindView(R.id.noUrlLayout)
    LinearLayout noUrlLayout;
    @BindView(R.id.chargeSwith)
    SwitchCompat chargeSwith;
    @BindView(R.id.chargeLayout)
    LinearLayout chargeLayout;


    /**
     * Uploaded file references handed to presenter.uploadFile; confirm_btn joins them into source.
     */
    private ArrayList<String> filelist;
    /**
     * Uploaded image references handed to presenter.uploadFileMuti; confirm_btn joins them into
     * icon.
     */
    private ArrayList<String> imagelist;
    private String type;
    /**
     * Last organisation and team selections. They are passed back into the picker screens and
     * replaced by each matching selection result.
     */
    private ArrayList<UinCompany> mSelectList;
    private ArrayList<UinCompanyTeam> mSelectTeamList;
    /**
     * Comma-separated ids of the last organisation or team selection. Each selection result sets
     * one and nulls the other, so at most one of them has a value when sent.
     */
    private String companyIds, teamIds;
    private String classify;
    /**
     * serviceNameList holds the names of serviceList in the same order, so a picker index taken
     * from the names reads the matching account from serviceList.
     */
    private List<UinServiceAccount> serviceList;
    private List<String> serviceNameList;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.create_question_publish_activity);
    }

    @Override
    public void initView() {
        setToolbarTitle(getIntent().getStringExtra("title"));
    }

    @Override
    public void initPresenter() {
        // The lists are created here, before any click, upload or result can append to them or
        // read them.
        filelist = new ArrayList<>();
        mSelectList = new ArrayList<>();
        mSelectTeamList = new ArrayList<>();
        imagelist = new ArrayList<>();

        presenter = new BasePresenterImpl();

        // Only visibility changes here. confirm_btn posts the fee field's text only while the
        // switch is on.
        chargeSwith.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                chargeLayout.setVisibility(View.VISIBLE);
            } else {
                chargeLayout.setVisibility(View.GONE);
            }
        });
        urlEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The whole text must match. For example, a bare domain without a scheme passes
                // here but then fails in new URL, so the preview stays unchanged.
                if (Patterns.WEB_URL.matcher(s.toString()).matches()) {
                    parseHtml();
                }
            }
        });


        // FIRST_CACHE_THEN_REQUEST delivers any cached list first through onCacheSuccess and then
        // the network reply through onSuccess, so serviceList can be replaced when the fresh reply
        // arrives. The cache key includes the company id, so each company keeps its own cached
        // list.
        OkGo.<LzyResponse<UinServiceAccount>>post(MyURL.kBaseURL + "service/getAccountListByCompanyId.do")
                .params("companyId", Setting.getMyAppSpWithCompany())
                .cacheKey("service/getAccountListByCompanyId.do" + Setting.getMyAppSpWithCompany())
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .execute(new JsonCallback<LzyResponse<UinServiceAccount>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<UinServiceAccount>> response) {
                        serviceList = response.body().list;
                        // A reply without a list leaves serviceList null and serviceNameList
                        // unchanged, so tapping objectTv then shows the toast instead of the
                        // picker.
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
                        // isInitCache is set after the first pass, so this screen instance sends
                        // only one cached reply through onSuccess.
                        if (!isInitCache) {
                            onSuccess(response);
                            isInitCache = true;
                        }
                    }
                });


    }

    /**
     * Set only by handleMessage from the latest fetch. title stays null until a preview arrives,
     * and firstIcon keeps the last non-null image URL.
     */
    private String title, firstIcon;

    /**
     * Counter of started fetches, read and written only on the main thread. Each fetch captures
     * its value, and onDestroy bumps it so that no later reply matches.
     */
    private int fetchId;

    /**
     * Jsoup fetches over the network, which Android does not allow on the main thread, so this
     * runs on a new thread. 5000 is the connect/read timeout in milliseconds. Every matching edit
     * starts its own fetch, and only the most recently started one sets the preview. Any failure, such as a
     * malformed URL, a timeout or a non-HTML reply, is only printed and the preview keeps its
     * previous values.
     */
    private void parseHtml() {
        // The captured id lets handleMessage drop replies from older fetches. After three edits
        // start fetches 1, 2 and 3, only the message carrying 3 is shown, whatever order they
        // finish in.
        final int id = ++fetchId;
        // The text is read here on the main thread, so the worker thread never touches the view.
        final String url = urlEt.getText().toString().trim();
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    Document doc = Jsoup.parse(new URL(url), 5000);
                    // text() of an empty selection is an empty string, so a page without a title
                    // tag sets an empty title.
                    String pageTitle = doc.head().getElementsByTag("title").text();
                    Elements elements = doc.getElementsByTag("img");
                    String icon = null;
                    if (elements.size() > 0) {
                        // abs:src resolves the first image's source against the page address, so a
                        // relative src becomes a full URL. With no img element, icon stays null.
                        icon = elements.get(0).attr("abs:src");
                    }
                    // arg1 carries the fetch id and obj a two-element array of title then icon,
                    // which handleMessage unpacks in that order.
                    mHandler.obtainMessage(0, id, 0, new String[]{pageTitle, icon}).sendToTarget();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();

    }

    private boolean isInitCache = false;


    /**
     * Created on the main thread during construction, so handleMessage runs on the UI thread and
     * may touch views. The fetch thread sends its fetch id and page values; only the latest
     * fetch updates title and firstIcon and repaints the link preview.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.arg1 != fetchId) {
                return;
            }
            String[] page = (String[]) msg.obj;
            title = page[0];
            // A null icon keeps the previous firstIcon, so a page without images still shows the
            // last loaded icon.
            if (page[1] != null) {
                firstIcon = page[1];
            }
            Glide.with(CreateQuestionPublishActivity.this).load(firstIcon).into(layRe.getLeftIconIV());
            layRe.setLeftString(title);
        }
    };


    /**
     * Returns false, and onEventComming does nothing, so this screen handles no incoming events;
     * it only posts one after publishing.
     */
    @Override
    public boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void onDestroy() {
        // Bumping fetchId makes any reply from a fetch still running stale. Removing queued
        // messages drops replies already posted, so no preview update reaches the views after
        // this.
        fetchId++;
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1111 is the file chooser started from resUpTv. A pick that returns no data is skipped.
        // Otherwise the URI is turned into a path and uploaded into filelist, and any failure is
        // only logged.
        if (requestCode == 1111) {
            if (data != null) {
                Uri uri = data.getData();
                try {
                    String path = MyFileEntity.getPath(getContext(), uri);
                    presenter.uploadFile(path, CreateQuestionPublishActivity.this, gridres, filelist);
                } catch (Exception e) {
                    Log.d(TAG, String.valueOf(e.getMessage()));
                }
            }
        }
        // 10006 is the team picker, and only result code 1001 is accepted. For teams A and B with
        // ids 3 and 7, the label becomes A,B and teamIds becomes 3,7, while companyIds is cleared.
        if (requestCode == 10006 && resultCode == 1001) {
            mSelectTeamList = (ArrayList<UinCompanyTeam>) data.getSerializableExtra("list");
            if (mSelectTeamList != null) {
                StringBuilder sb = new StringBuilder();
                StringBuilder ids = new StringBuilder();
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
                isPublicTv.setContentDescription("8");
            }
            // Runs even when no list came back, hiding isPublicOn without changing the label or
            // the code.
            isPublicOn.setVisibility(View.GONE);
        }

        // Same steps for organisations from request 10004: companyIds gets the ids and teamIds is
        // cleared.
        if (requestCode == 10004 && resultCode == 1001) {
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

    @OnClick({R.id.isPublicTv, R.id.iconUpTv, R.id.resUpTv, R.id.confirm_btn, R.id.objectTv, R.id.layRe, R.id.questionSettingTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.questionSettingTv:
                startActivity(new Intent(this, CreateQuestionListActivity.class));
                break;
            case R.id.typeTv:
                initTypeData();
                break;
            case R.id.iconUpTv:
                // Opens the multi-photo flow; the chosen images come back through takeSuccess.
                MyUtil.takePhotoMuti(getContext(), getTakePhoto());

                break;
            case R.id.resUpTv:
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
                                            // The chosen file returns to onActivityResult under
                                            // 1111. When no app can handle the intent, a toast is
                                            // shown instead.
                                            startActivityForResult(Intent.createChooser(intent, "请选择一个要上传的文件"), 1111);
                                        } catch (ActivityNotFoundException ex) {
                                            Toast.makeText(getContext(), "请安装文件管理器", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                }).show();
                break;
            case R.id.isPublicTv:
                ActionSheetDialog dialog = new ActionSheetDialog(this);
                dialog.builder();
                dialog.setTitle("请选择");
                // Each item sets the label and the isPublic code together, because confirm_btn
                // reads the code from the content description, not from the label.
                dialog.addSheetItem("不公开", ActionSheetDialog.SheetItemColor.Blue, which -> {
                    isPublicTv.setContentDescription("1");
                    isPublicTv.setText("不公开");
                    isPublicOn.setVisibility(View.GONE);
                });
                dialog.addSheetItem("完全公开", ActionSheetDialog.SheetItemColor.Blue, which -> {
                    isPublicTv.setText("完全公开");
                    isPublicTv.setContentDescription("0");
                    isPublicOn.setVisibility(View.VISIBLE);
                });
                // The organisation and team items only open pickers, seeded with the current
                // selection. The label, code and ids change only when onActivityResult receives
                // the result.
                dialog.addSheetItem("组织公开", ActionSheetDialog.SheetItemColor.Blue, which -> {
                    Intent intent = new Intent(this, MyCompanyListAcitivity.class);
                    intent.putExtra("list", mSelectList);
                    intent.putExtra("isSeleted", true);
                    startActivityForResult(intent, 10004);
                });
                dialog.addSheetItem("团队公开", ActionSheetDialog.SheetItemColor.Blue, which -> {
                    Intent intent = new Intent(this, MyTeamAcitivity.class);
                    intent.putExtra("list", mSelectTeamList);
                    intent.putExtra("isSeleted", true);
                    startActivityForResult(intent, 10006);
                });
                dialog.show();
                break;
            case R.id.confirm_btn:
                // Joined with commas and no trailing separator: images a and b give a,b, and no
                // images give an empty string. fileStr below is built the same way.
                StringBuilder iconStr = new StringBuilder();
                for (int i = 0; i < imagelist.size(); i++) {
                    iconStr.append(imagelist.get(i));
                    if (i + 1 != imagelist.size()) {
                        iconStr.append(",");
                    }
                }
                StringBuilder fileStr = new StringBuilder();
                for (int i = 0; i < filelist.size(); i++) {
                    fileStr.append(filelist.get(i));
                    if (i + 1 != filelist.size()) {
                        fileStr.append(",");
                    }
                }
                // type and classify are taken from the "type" and "classify" extras.
                // service_account_id is empty when no account was picked.
                OkGo.<LzyResponse<UinRadio>>post(MyURL.kBaseURL + "publish/radioSave.do")
                        .params("title", titleTv.getText().toString())
                        .params("type", getIntent().getStringExtra("type"))
                        .params("classify", getIntent().getStringExtra("classify"))
                        .params("status", "1")
                        .params("content", contentTv.getText().toString())
                        .params("icon", iconStr.toString())
                        .params("source", fileStr.toString())
                        .params("fee", chargeSwith.isChecked() ? chargeTv.getText().toString() : "")
                        .params("isPublic", isPublicTv.getContentDescription().toString())
                        .params("companyIds", companyIds)
                        .params("teamIds", teamIds)
                        .params("userId", LoginInformation.getInstance().getUser().getId())
                        .params("companyId", Setting.getMyAppSpWithCompany())
                        .params("forwardSource", urlEt.getText().toString())
                        .params("service_account_id", objectTv.getTag() != null ? objectTv.getTag().toString() : "")
                        .execute(new DialogCallback<LzyResponse<UinRadio>>(this) {
                            @Override
                            public void onSuccess(Response<LzyResponse<UinRadio>> response) {
                                // Posts CENTER_SERVICE_PUBLISH on the default EventBus for any
                                // subscribers, then closes the screen.
                                MyUtil.showToast("发布成功");
                                EventBus.getDefault().post(new EventCenter(EventCenter.CENTER_SERVICE_PUBLISH));
                                finish();
                            }

                            @Override
                            public void onError(Response<LzyResponse<UinRadio>> response) {
                                super.onError(response);
                                // Shows the exception message after DialogCallback's own error
                                // handling, and the form stays open.
                                MyUtil.showToast(response.getException().getMessage());
                            }
                        });
                break;
            case R.id.layRe:
                // title is null until a preview fetch succeeds, so the row opens the link only
                // after one. It uses the trimmed field text, the same text that was fetched.
                if (Sys.isNotNull(title)) {
                    startActivity(new Intent(this, H5WebNewActivity.class).putExtra("url", urlEt.getText().toString().trim()));
                }
                break;
            case R.id.objectTv:
                // serviceList comes from the account request in initPresenter. Until it arrives,
                // or when it is empty, a toast is shown instead of the picker.
                if (serviceList != null && serviceList.size() > 0) {
                    MyUtil.hideSystemKeyBoard(CreateQuestionPublishActivity.this, objectTv);
                    OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, (options1, option2, options3, v) -> {
                        // options1 indexes serviceNameList, which lines up with serviceList.
                        String serviceName = serviceList.get(options1).getServiceName();
                        String id = serviceList.get(options1).getId();
                        objectTv.setText(serviceName);
                        // Storing the id as the tag lets confirm_btn send it without looking the
                        // account up again.
                        objectTv.setTag(id);
                    }).build();
                    pvOptions.setPicker(serviceNameList);//一级选择器
                    pvOptions.show();
                } else {
                    MyUtil.showToast("没有U服");
                }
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
        // All returned images are uploaded in one call. imagelist is the list confirm_btn later
        // joins into icon.
        if (result.getImages() != null) {
            presenter.uploadFileMuti(result.getImages(), CreateQuestionPublishActivity.this, grid, imagelist);
        }
    }


    private void initTypeData() {
        Intent intent = new Intent(this, PublishTypeActivity.class);
        startActivityForResult(intent, 1001);
    }

}

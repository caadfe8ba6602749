/*
 * Builds a form for publishing a new market entry, or editing one, and posts it to
 * publish/radioMarketSave.do when confirm is tapped. The form covers title, author, type, cover
 * images, fee, visibility and a target account. Callbacks share state through fields: content
 * holds the body HTML, imagelist the image URLs, and companyIds/teamIds the chosen visibility
 * scope; the tag and content description of two text views carry the account id and the visibility
 * code. initPresenter loads the target-account list from one of two endpoints, chosen by the
 * company setting, and prefills the form from the server when an id extra is given. Child screens
 * return the body text, type and visibility targets through onActivityResult, and a fetch button
 * parses a web page on a background thread, handing the title and images back through a
 * main-thread Handler.
 */
package com.telvalor.activity.publish;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.dallavex.bean.EventCenter;
import com.dallavex.bean.FileInfo;
import com.bigkoo.pickerview.OptionsPickerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.telvalor.activity.company.MyCompanyListAcitivity;
import com.telvalor.activity.company.MyTeamAcitivity;
import com.telvalor.activity.umeeting.CreateMeetingDetailActivity;
import com.telvalor.activity.view.custominputview.MyPickUtils;
import com.telvalor.base.BaseEventBusActivity;
import com.telvalor.base.Setting;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.UinCompanyTeam;
import com.telvalor.bean.UinHigher;
import com.telvalor.bean.UinRadio;
import com.telvalor.bean.UinServiceAccount;
import com.telvalor.presenter.DialogCallback;
import com.telvalor.presenter.JsonCallback;
import com.telvalor.presenter.impl.BasePresenterImpl;
import com.telvalor.presenter.interfaces.IBasePresenter;
import com.telvalor.widget.ActionSheetDialog;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.SysUserModel;
import com.yc.everydaymeeting.model.UinCompany;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.devio.takephoto.model.TResult;
import org.greenrobot.eventbus.EventBus;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * 指令库
 */
public class CreateCommandMarketPublishActivity extends BaseEventBusActivity implements BGASortableNinePhotoLayout.Delegate {
    private String TAG = "CommandPublishActivity";
    @BindView(R.id.titleTv)
    EditText titleTv;
    @BindView(R.id.authorEt)
    EditText authorEt;
    @BindView(R.id.contentTv)
    TextView contentTv;
    @BindView(R.id.typeTv)
    TextView typeTv;

    @BindView(R.id.getContentBtn)
    Button getContentBtn;
    @BindView(R.id.urlSwitch)
    SwitchCompat urlSwitch;
    @BindView(R.id.iconUpTv)
    TextView iconUpTv;
    /**
     * Grid of image thumbnails; deleting an item removes the same index here and from imagelist.
     */
    @BindView(R.id.add_photos)
    BGASortableNinePhotoLayout mPhotosSnpl;
    // 照片预览的请求码
    private static final int REQUEST_CODE_PHOTO_PREVIEW = 2;
    @BindView(R.id.chargeSwith)
    SwitchCompat chargeSwith;
    @BindView(R.id.chargeLayout)
    LinearLayout chargeLayout;
    @BindView(R.id.extendSwith)
    SwitchCompat extendSwith;
    @BindView(R.id.confirm_btn)
    Button confirmBtn;
    // 资讯正文的内容
    private String content;
    // 转发链接
    @BindView(R.id.zhuanEt)
    EditText zhuanEt;
    @BindView(R.id.parseHtml)
    EditText parseHtml;
    @BindView(R.id.chargeTv)
    EditText chargeTv;
    /**
     * Last selected companies, passed back to the company list screen so earlier picks show as
     * selected.
     */
    private ArrayList<UinCompany> mSelectList;
    private ArrayList<UinCompanyTeam> mSelectTeamList;
    /**
     * Comma-joined ids of the chosen companies or teams; picking one kind sets the other to null,
     * so the save request sends only one scope.
     */
    private String companyIds, teamIds;
    @BindView(R.id.noUrlLayout)
    LinearLayout noUrlLayout;
    @BindView(R.id.objectTv)
    TextView objectTv;
    @BindView(R.id.isPublicOn)
    LinearLayout isPublicOn;
    @BindView(R.id.isPublicTv)
    TextView isPublicTv;
    /**
     * Scratch values written by the parse thread and read by mHandler.
     */
    private String title, firstIcon;
    /**
     * Image URLs sent as the comma-joined icon parameter on save. They come from uploads, from a
     * fetched record, or from the first three images of a parsed page.
     */
    private ArrayList<String> imagelist;
    private IBasePresenter presenter;
    /**
     * Loaded only when the company setting is "0"; higherNameList holds the names in the same
     * order, so a picker index maps back to the same entry.
     */
    private List<UinHigher> list;
    /**
     * Loaded for any other company setting; serviceNameList is built in the same order as this
     * list.
     */
    private List<UinServiceAccount> serviceList;
    private List<String> higherNameList, serviceNameList;
    /**
     * classify and type are read from the intent extras; classify1 and type1 hold the values
     * picked on the type screen and win on save.
     */
    private String classify, classify1;
    // 类型
    private String type, type1;
    /**
     * Ensures the cached account list is applied at most once; the network response still
     * refreshes it afterwards.
     */
    private boolean isInitCache = false;
    /**
     * Selectors tried in this order when extracting the article body, each first as a class name
     * and then as an element id.
     */
    private String[] contentSelectors = {"article", "content", "container", "info", "page-content"};

    /**
     * Created on the main thread together with the activity, so handleMessage runs there and can
     * update views that the parse thread must not touch.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Runs whether parsing succeeded or not, because parseHtml always sends the message.
            // If the fetch failed before a page title was read, title still holds the text taken
            // from titleTv, so the field is restored.
            hideProgress();
            // Passes a new list rather than imagelist itself, so the grid and imagelist are
            // separate list objects.
            mPhotosSnpl.setData(new ArrayList<>(imagelist));
            titleTv.setText(title);
        }
    };

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_create_publish_new);
    }

    @Override
    public void initView() {
        setToolbarTitle(getIntent().getStringExtra("title"));
        // Any exception from reading the extras is swallowed, leaving content and the title field
        // as they were.
        try {
            content = Sys.isCheckNull(getIntent().getStringExtra("content"));
            titleTv.setText(Sys.isCheckNull(getIntent().getStringExtra("titleStr")));
        } catch (Exception e) {
        }
    }

    @Override
    public void initPresenter() {
        mPhotosSnpl.setDelegate(this);
        mSelectList = new ArrayList<>();
        mSelectTeamList = new ArrayList<>();
        imagelist = new ArrayList<>();
        presenter = new BasePresenterImpl();
        // The fee input is visible only while charging is on; confirm sends an empty fee
        // otherwise.
        chargeSwith.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                chargeLayout.setVisibility(View.VISIBLE);
            } else {
                chargeLayout.setVisibility(View.GONE);
            }
        });
        // While the URL switch is on, the manual-entry layout is hidden.
        urlSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                noUrlLayout.setVisibility(View.GONE);
            } else {
                noUrlLayout.setVisibility(View.VISIBLE);
            }
        });

        type = getIntent().getStringExtra("type");
        classify = getIntent().getStringExtra("classify");
        // Any company setting other than "0" loads service accounts for the target picker; "0"
        // loads the higher accounts of the logged-in user instead.
        if (!"0".equals(Setting.getMyAppSpWithCompany())) {
            // With FIRST_CACHE_THEN_REQUEST a cached list can arrive first and the network list
            // later, so onSuccess may run twice.
            OkGo.<LzyResponse<UinServiceAccount>>post(MyURL.kBaseURL + "service/getAccountListByCompanyId.do")
                    .params("companyId", Setting.getMyAppSpWithCompany())
                    .cacheKey("service/getAccountListByCompanyId.do" + Setting.getMyAppSpWithCompany())
                    //缓存模式
                    .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                    .execute(new JsonCallback<LzyResponse<UinServiceAccount>>() {


                        @Override
                        public void onSuccess(Response<LzyResponse<UinServiceAccount>> response) {
                            // Replaces the list on each call and rebuilds serviceNameList in the
                            // same order, so picker positions still match.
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
                            // Forwards only the first cache hit to onSuccess; later cache
                            // deliveries are ignored.
                            if (!isInitCache) {
                                onSuccess(response);
                                isInitCache = true;
                            }

                        }
                    });
        } else {
            SysUserModel user = LoginInformation.getInstance().getUser();
            OkGo.<LzyResponse<UinHigher>>get(MyURL.kBaseURL + "uinHigher/getUinHighers.do")
                    .params("userId", user.getId())
                    .execute(new DialogCallback<LzyResponse<UinHigher>>(getContext()) {
                        @Override
                        public void onSuccess(Response<LzyResponse<UinHigher>> response) {
                            list = response.body().list;
                            if (list != null) {
                                higherNameList = new ArrayList<>();
                                for (int i = 0; i < list.size(); i++) {
                                    higherNameList.add(list.get(i).getName());
                                }
                            }
                        }

                        @Override
                        public void onError(Response<LzyResponse<UinHigher>> response) {
                            super.onError(response);
                            MyUtil.showToast(response.getException().getMessage());
                        }
                    });
        }

        // With an id extra the screen edits an existing entry: its detail is fetched into the
        // form, and the same id is sent on save.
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
                                content = uinRadio.getContent();
                                typeTv.setText(uinRadio.getType());
                                try {
                                    // The stored icon is a comma-joined list, the same format
                                    // confirm builds; "a.jpg,b.jpg" becomes two grid items. If
                                    // getIcon returns null, split throws before clear runs, and
                                    // the catch leaves imagelist unchanged.
                                    String[] ss = uinRadio.getIcon().split(",");
                                    imagelist.clear();
                                    for (int i = 0; i < ss.length; i++) {
                                        imagelist.add(ss[i]);
                                    }
                                    mPhotosSnpl.addMoreData(imagelist);
                                } catch (Exception e) {
                                }
                            }
                        }

                        @Override
                        public void onError(Response<LzyResponse<UinRadio>> response) {
                            super.onError(response);
                            // A failed detail load closes the screen rather than leaving an empty
                            // edit form.
                            showToast("获取详情失败");
                            finish();
                        }
                    });
        }
    }

    /**
     * 解析html
     */
    private void parseHtml() {

        // Keeps the user's title so mHandler can restore it if the fetch fails before a page title
        // is read.
        title = titleTv.getText().toString();
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    // Fetches and parses the URL typed into parseHtml with a 5000 ms timeout; this
                    // network call is why the work runs off the main thread.
                    Document document = Jsoup.parse(new URL(parseHtml.getText().toString().trim()), 5000);
                    title = document.head().getElementsByTag("title").text();
                    Elements imgs = document.getElementsByTag("img");
                    // Saves the previous body and clears content, so the code after the loop can
                    // tell whether any selector matched and fall back if none did.
                    String oldContent = content;
                    content = null;
                    for (int i = 0; i < contentSelectors.length; i++) {
                        // This local Elements named content shadows the field, so the field is
                        // written through CreateCommandMarketPublishActivity.this.content.
                        Elements content = document.getElementsByClass(contentSelectors[i]);
                        // A class match wins over an id match for the same selector. With no
                        // element of class "article" but one whose id is "article", that element's
                        // HTML becomes the body.
                        if (content != null && content.size() > 0) {
                            CreateCommandMarketPublishActivity.this.content = content.get(0).toString();
                        } else {
                            Element content1 = document.getElementById(contentSelectors[i]);
                            if (content1 != null) {
                                CreateCommandMarketPublishActivity.this.content = content1.toString();
                            }
                        }
                        // Stops at the first selector that produced a non-empty body, so earlier
                        // entries in contentSelectors take priority.
                        if (Sys.isNotNull(CreateCommandMarketPublishActivity.this.content)) {
                            break;
                        }
                    }
                    // Outside the loop, content again means the field; if nothing matched, the
                    // earlier body is put back.
                    if (!Sys.isNotNull(content)) {
                        content = oldContent;
                    }
                    // Images are replaced only when the page has at least one img. At most the
                    // first three are kept, each as an absolute URL resolved against the page, so
                    // a page with five images gives three entries.
                    if (imgs.size() > 0) {
                        imagelist.clear();
                        for (int i = 0; i < imgs.size(); i++) {
                            if (i < 3) {
                                imagelist.add(imgs.get(i).attr("abs:src"));
                            }
                        }

                    }
                } catch (Exception e) {
                    // A fetch or parse error is only logged; the handler message below is still
                    // sent.
                    e.printStackTrace();
                }

                mHandler.sendEmptyMessage(0);
            }
        }.start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Team picker result. Names and ids are joined with commas: teams A (id 3) and B (id 7)
        // give "A,B" and "3,7". companyIds is cleared, and the visibility code on isPublicTv is
        // set to "8".
        if (requestCode == 10006 && resultCode == 1001) {
            mSelectTeamList = (ArrayList<UinCompanyTeam>) intent.getSerializableExtra("list");
            if (mSelectTeamList != null) {
                StringBuilder builder = new StringBuilder();
                StringBuilder ids = new StringBuilder();
                for (int i = 0; i < mSelectTeamList.size(); i++) {
                    builder.append(mSelectTeamList.get(i).getTeamName());
                    ids.append(mSelectTeamList.get(i).getId());
                    if (i + 1 != mSelectTeamList.size()) {
                        builder.append(",");
                        ids.append(",");
                    }
                }
                teamIds = ids.toString();
                companyIds = null;
                isPublicTv.setText(builder.toString());
                isPublicTv.setContentDescription("8");
            }
            // Runs even when no list came back.
            isPublicOn.setVisibility(View.GONE);
        }

        // Company picker result, built the same way; here teamIds is cleared so only company ids
        // are sent.
        if (requestCode == 10004 && resultCode == 1001) {
            mSelectList = (ArrayList<UinCompany>) intent.getSerializableExtra("list");
            if (mSelectList != null) {
                StringBuilder builder = new StringBuilder();
                StringBuilder ids = new StringBuilder();
                for (int i = 0; i < mSelectList.size(); i++) {
                    builder.append(mSelectList.get(i).getCompanyName());
                    ids.append(mSelectList.get(i).getCompanyId());
                    if (i + 1 != mSelectList.size()) {
                        builder.append(",");
                        ids.append(",");
                    }
                }
                companyIds = ids.toString();
                teamIds = null;
                isPublicTv.setText(builder.toString());
                isPublicTv.setContentDescription("8");
            }
            isPublicOn.setVisibility(View.GONE);
        }
        // Body editor result: the returned text replaces content as is.
        if (requestCode == 1001 && resultCode == 1001) {
            content = intent.getStringExtra("content");
        }
        // Type screen result: classify1 is shown, and type1 is stored both in the field and as the
        // view's content description.
        if (requestCode == 1002 && resultCode == 1001) {
            type1 = intent.getStringExtra("type");
            classify1 = intent.getStringExtra("classify");
            typeTv.setText(classify1);
            typeTv.setContentDescription(type1);
        }

        // Preview result replaces the grid contents with the photos selected there; resultCode is
        // not checked for this request.
        if (requestCode == REQUEST_CODE_PHOTO_PREVIEW) {
            mPhotosSnpl.setData(BGAPhotoPickerPreviewActivity.getSelectedPhotos(intent));
        }
    }

    @OnClick({R.id.getContentBtn, R.id.confirm_btn, R.id.contentTv, R.id.iconUpTv, R.id.typeTv, R.id.objectTv, R.id.isPublicTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.confirm_btn:
                // Joins imagelist with commas and no trailing separator: [x, y] becomes "x,y", and
                // an empty list becomes an empty string.
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < imagelist.size(); i++) {
                    builder.append(imagelist.get(i));
                    if (i + 1 != imagelist.size()) {
                        builder.append(",");
                    }
                }
                // id is null when creating, and status is always "0". type and classify prefer the
                // values picked on the type screen over the intent extras. isPublic is the code
                // held in isPublicTv's content description, and serviceAccountId is the id held in
                // objectTv's tag, or empty if none was picked.
                OkGo.<LzyResponse<UinRadio>>post(MyURL.kBaseURL + "publish/radioMarketSave.do")
                        .params("id", getIntent().getStringExtra("id") == null ? null : getIntent().getStringExtra("id"))
                        .params("title", titleTv.getText().toString())
                        .params("type", type1 != null ? type1 : getIntent().getStringExtra("type"))
                        .params("classify", classify1 != null ? classify1 : getIntent().getStringExtra("classify"))
                        .params("status", "0")
                        .params("content", content)
                        .params("icon", builder.toString())
                        .params("author", authorEt.getText().toString())
                        .params("fee", chargeSwith.isChecked() ? chargeTv.getText().toString() : "")
                        .params("isPublic", isPublicTv.getContentDescription().toString())
                        .params("companyIds", companyIds)
                        .params("teamIds", teamIds)
                        .params("userId", LoginInformation.getInstance().getUser().getId())
                        .params("companyId", Setting.getMyAppSpWithCompany())
                        .params("serviceAccountId", objectTv.getTag() != null ? objectTv.getTag().toString() : "")
                        .execute(new DialogCallback<LzyResponse<UinRadio>>(this) {
                            @Override
                            public void onSuccess(Response<LzyResponse<UinRadio>> response) {
                                MyUtil.showToast("发布成功");
                                // Notifies event bus subscribers that a publish finished, then
                                // closes this screen.
                                EventBus.getDefault().post(new EventCenter<>(EventCenter.CENTER_SERVICE_PUBLISH));
                                finish();
                            }

                            @Override
                            public void onError(Response<LzyResponse<UinRadio>> response) {
                                super.onError(response);
                                MyUtil.showToast(response.getException().getMessage());
                            }
                        });


                break;
            case R.id.getContentBtn:
                // The progress shown here is hidden by mHandler once the parse thread finishes.
                showProgress();
                parseHtml();
                break;
            case R.id.contentTv:
                Intent intent = new Intent(this, CreateMeetingDetailActivity.class);
                // The editor receives the current body and returns the edited text under request
                // code 1001.
                intent.putExtra("content", content);
                baseStartActivityForResult(intent, 1001);
                break;
            case R.id.iconUpTv:
                MyUtil.takePhotoMuti(getContext(), getTakePhoto());
                break;
            case R.id.typeTv:
                initTypeData();
                break;
            case R.id.isPublicTv:
                // Each sheet item sets the visibility text, the code held in the content
                // description, and whether isPublicOn shows. The organisation and team items
                // instead open a picker whose result onActivityResult handles.
                final ActionSheetDialog dialog = new ActionSheetDialog(this);
                dialog.builder();
                dialog.setTitle("请选择");
                dialog.addSheetItem("不公开",
                        ActionSheetDialog.SheetItemColor.Blue,
                        which -> {
                            isPublicTv.setContentDescription("1");
                            isPublicTv.setText("不公开");
                            isPublicOn.setVisibility(View.GONE);
                        });
                dialog.addSheetItem("完全公开",
                        ActionSheetDialog.SheetItemColor.Blue,
                        which -> {
                            isPublicTv.setText("完全公开");
                            isPublicTv.setContentDescription("0");
                            isPublicOn.setVisibility(View.VISIBLE);
                        });
                // The organisation option appears only when the company setting is "0"; the next
                // item's label also depends on that setting but always opens the team picker.
                if (Setting.getMyAppSpWithCompany().equals("0")) {
                    dialog.addSheetItem("组织公开",
                            ActionSheetDialog.SheetItemColor.Blue,
                            which -> {
                                Intent intent3 = new Intent(this, MyCompanyListAcitivity.class);
                                // Passing the previous selection lets the list screen mark earlier
                                // picks.
                                intent3.putExtra("list", mSelectList);
                                intent3.putExtra("isSeleted", true);
                                startActivityForResult(intent3, 10004);


                            });
                }

                dialog.addSheetItem(Setting.getMyAppSpWithCompany().equals("0") ? "圈子公开" : "团队公开",
                        ActionSheetDialog.SheetItemColor.Blue,
                        which -> {
                            Intent intent2 = new Intent(this, MyTeamAcitivity.class);
                            intent2.putExtra("list", mSelectTeamList);
                            intent2.putExtra("isSeleted", true);
                            startActivityForResult(intent2, 10006);
                        });
                dialog.show();
                break;
            case R.id.objectTv:
                // Uses the same company-setting test as initPresenter, so it reads whichever list
                // was loaded; an empty or not yet loaded list shows a toast instead of the picker.
                if (!"0".equals(Setting.getMyAppSpWithCompany())) {
                    if (serviceList != null && serviceList.size() > 0) {
                        MyUtil.hideSystemKeyBoard(CreateCommandMarketPublishActivity.this, objectTv);
                        // options1 indexes serviceNameList, built in the same order as
                        // serviceList, so it picks the matching account; its id goes into
                        // objectTv's tag for the save request.
                        OptionsPickerView pickerView = new OptionsPickerView.Builder(CreateCommandMarketPublishActivity.this, (options1, options2, options3, v) -> {
                            String name = serviceList.get(options1).getServiceName();
                            String id = serviceList.get(options1).getId();
                            objectTv.setText(name);
                            objectTv.setTag(id);
                        }).build();
                        pickerView.setPicker(serviceNameList);
                        pickerView.show();
                    } else {
                        MyUtil.showToast("没有U服");
                    }
                } else {
                    if (list != null && list.size() > 0) {
                        MyUtil.hideSystemKeyBoard(CreateCommandMarketPublishActivity.this, objectTv);
                        OptionsPickerView pickerView = new OptionsPickerView.Builder(CreateCommandMarketPublishActivity.this, (options1, options2, options3, v) -> {
                            String name = list.get(options1).getName();
                            // The id is turned into a string by concatenation, matching the string
                            // ids stored by the other picker.
                            String id = list.get(options1).getId() + "";
                            objectTv.setText(name);
                            objectTv.setTag(id);
                        }).build();
                        pickerView.setPicker(higherNameList);
                        pickerView.show();
                    } else {
                        MyUtil.showToast("没有大咖号");
                    }
                }

                break;
        }
    }

    @Override
    public boolean isBindEventBusHere() {
        return false;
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
            // All picked images go in one multipart request, each under the same icon parameter,
            // using the compressed file paths.
            PostRequest<LzyResponse<FileInfo>> request = OkGo.<LzyResponse<FileInfo>>post(MyURL.kBaseURL + "ftp/uploadFiles.do");
            for (int i = 0; i < result.getImages().size(); i++) {
                request.params("icon", new File(result.getImages().get(i).getCompressPath()));
            }
            request.execute(new DialogCallback<LzyResponse<FileInfo>>(getContext()) {
                @Override
                public void onSuccess(Response<LzyResponse<FileInfo>> response) {
                    List<FileInfo> list1 = response.body().list;
                    ArrayList<String> list2 = new ArrayList<>();
                    if (list1.size() > 0) {
                        for (int i = 0; i < list1.size(); i++) {
                            list2.add(list1.get(i).getFilePath());
                        }
                        // Returned file paths are appended to imagelist and to the grid in the
                        // same order, keeping indexes aligned for deletion.
                        imagelist.addAll(list2);
                        mPhotosSnpl.addMoreData(list2);

                    }
                }
            });

        }
    }

    private void initTypeData() {
        Intent intent = new Intent(this, PublishTypeActivity.class);
        intent.putExtra("isType", false);
        // The type screen answers under request code 1002, which onActivityResult handles.
        startActivityForResult(intent, 1002);
    }


    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int i, ArrayList<String> arrayList) {

    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int i, String s, ArrayList<String> arrayList) {
        // Removes the same index from the grid and from imagelist, so what is saved matches what
        // is shown.
        mPhotosSnpl.removeItem(i);
        imagelist.remove(i);
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int i, String s, ArrayList<String> arrayList) {
        // Opens the photo preview; its result comes back under REQUEST_CODE_PHOTO_PREVIEW.
        MyPickUtils.photoPickPreview(CreateCommandMarketPublishActivity.this, sortableNinePhotoLayout, i, s, arrayList);
    }


    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout bgaSortableNinePhotoLayout, int i, int i1, ArrayList<String> arrayList) {
    }


    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick handler to this activity.
        ButterKnife.bind(this);
    }
}

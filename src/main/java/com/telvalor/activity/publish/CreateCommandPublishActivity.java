/*
 * Screen for composing and submitting a publish entry: it collects title, author, body HTML, cover
 * images, type, visibility scope, fee and a target account, then posts them all in one form
 * request. Setup in initPresenter wires the switches and loads the selectable accounts: service
 * accounts when the company setting is not "0", otherwise the user's higher entries. When an id
 * extra is given, setup also prefills the form from the server. The body and images can instead
 * come from fetching a web page on a worker thread, which hands its results to mHandler on the
 * main thread. Child screens return selections through onActivityResult, keyed by request code,
 * and the submit click reads the shared fields content, imagelist, type1/classify1, companyIds,
 * teamIds and the view tags to build the request.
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
 * 发布资讯
 */
public class CreateCommandPublishActivity extends BaseEventBusActivity implements BGASortableNinePhotoLayout.Delegate {


    /**
     * Request code that onActivityResult matches to replace the photo grid with the photos
     * BGAPhotoPickerPreviewActivity reports as selected.
     */
    private static final int REQUEST_CODE_PHOTO_PREVIEW = 2;

    private String TAG = "CommandPublishActivity";

    @BindView(R.id.confirm_btn)
    Button confirmBtn;
    @BindView(R.id.typeTv)
    TextView typeTv;
    @BindView(R.id.add_photos)
    BGASortableNinePhotoLayout mPhotosSnpl;


    private IBasePresenter presenter;
    /**
     * Circle id from the intent. When it is null, submit goes to the market save endpoint;
     * otherwise it goes to the circle save endpoint with this value as circleId.
     */
    private String groupId;
    private String type;
    private String classify;
    /**
     * Body HTML sent as the content parameter. It is set from the intent, the server detail, the
     * body editor result or the page fetch, and each later source overwrites the earlier one.
     */
    private String content;

    /**
     * Type and classify picked in PublishTypeActivity under request 1002. While they are null,
     * submit falls back to the intent's type and classify extras.
     */
    private String type1;
    private String classify1;
    @BindView(R.id.objectTv)
    TextView objectTv;
    /**
     * Companies last picked in MyCompanyListAcitivity. The list is handed back to that screen as
     * its preselection and replaced by its result.
     */
    private ArrayList<UinCompany> mSelectList;
    private ArrayList<UinCompanyTeam> mSelectTeamList;
    /**
     * Comma-joined ids of the picked companies or teams. Picking one kind sets the other to null,
     * so at most one of them is non-null on submit.
     */
    private String companyIds, teamIds;
    @BindView(R.id.parseHtml)
    EditText parseHtml;
    @BindView(R.id.getContentBtn)
    Button getContentBtn;
    @BindView(R.id.contentTv)
    TextView contentTv;
    //解析出来的图片地址集合
    private ArrayList<String> imagelist;

    //解析出来的网页标题
    private String title;

    /**
     * Higher entries for the logged-in user, plus their names in the same order. The name list
     * feeds the picker, and the picked index looks the entry up again. These are loaded only when
     * the company setting is "0".
     */
    private List<UinHigher> higherList;
    private List<String> higherNameList;


    /**
     * Service accounts of the current company, plus their names in matching order for the picker.
     * These are loaded only when the company setting is not "0".
     */
    private List<UinServiceAccount> serviceList;
    private List<String> serviceNameList;
    @BindView(R.id.authorEt)
    EditText authorEt;
    @BindView(R.id.zhuanEt)
    EditText zhuanEt;
    @BindView(R.id.isPublicTv)
    TextView isPublicTv;
    @BindView(R.id.isPublicOn)
    LinearLayout isPublicOn;
    @BindView(R.id.chargeSwith)
    SwitchCompat chargeSwith;
    @BindView(R.id.chargeLayout)
    LinearLayout chargeLayout;
    @BindView(R.id.chargeTv)
    EditText chargeTv;
    @BindView(R.id.extendSwith)
    SwitchCompat extendSwith;
    @BindView(R.id.titleTv)
    EditText titleTv;
    @BindView(R.id.iconUpTv)
    TextView iconUpTv;
    @BindView(R.id.urlSwitch)
    SwitchCompat urlSwitch;
    @BindView(R.id.noUrlLayout)
    LinearLayout noUrlLayout;


    /**
     * Lets only the first cached response fill serviceList. Later cache hits are ignored, while
     * network successes still overwrite the list.
     */
    private boolean isInitCache = false;

    @Override
    public boolean isBindEventBusHere() {
        return false;
    }


    //按顺序尝试的正文 class / id 名称
    private String[] selectors = new String[]{
            "article",
            "content",
            "container",
            "info",
            "page-content",
    };

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_create_publish_new);
    }

    /**
     * Reads groupId and the toolbar title from the intent, then prefills content and the title
     * field, both passed through Sys.isCheckNull. Any exception in that step is swallowed, leaving
     * content and the title field as they were.
     */
    @Override
    public void initView() {
        groupId = getIntent().getStringExtra("groupId");
        setToolbarTitle(getIntent().getStringExtra("title"));
        try {
            content = Sys.isCheckNull(getIntent().getStringExtra("content"));
            titleTv.setText(Sys.isCheckNull(getIntent().getStringExtra("titleStr")));

        } catch (Exception e) {

        }

    }


    /**
     * Creates the lists that later callbacks and clicks append to before any request starts. It
     * then starts up to two requests: one that loads the pickable accounts and, if an id extra is
     * present, one that loads an existing entry into the form.
     */
    @Override
    public void initPresenter() {
        // Registers this activity for the grid's add, click, delete and reorder callbacks.
        mPhotosSnpl.setDelegate(this);
        mSelectList = new ArrayList<>();

        mSelectTeamList = new ArrayList<>();
        imagelist = new ArrayList<>();
        presenter = new BasePresenterImpl();
        // The fee field is visible only while charging is switched on, and its text is sent as fee
        // only then.
        chargeSwith.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                chargeLayout.setVisibility(View.VISIBLE);

            } else {
                chargeLayout.setVisibility(View.GONE);

            }
        });
        // Checked hides the manual-entry layout and unchecked shows it. The switch state itself is
        // not read on submit.
        urlSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {

                noUrlLayout.setVisibility(View.GONE);
            } else {
                noUrlLayout.setVisibility(View.VISIBLE);

            }
        });
        type = getIntent().getStringExtra("type");
        classify = getIntent().getStringExtra("classify");

        // A company setting other than "0" selects the service-account source, and "0" selects the
        // user's higher entries. The objectTv click repeats the same test to choose which list to
        // show.
        if (!"0".equals(Setting.getMyAppSpWithCompany())) {
            // FIRST_CACHE_THEN_REQUEST delivers a cached response first, if there is one, and then
            // the network one. The cache key includes the company id, so each company keeps its
            // own cached list.
            OkGo.<LzyResponse<UinServiceAccount>>post(MyURL.kBaseURL + "service/getAccountListByCompanyId.do")//
                    .params("companyId", Setting.getMyAppSpWithCompany())
                    .cacheKey("service/getAccountListByCompanyId.do" + Setting.getMyAppSpWithCompany())
                    .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                    .execute(new JsonCallback<LzyResponse<UinServiceAccount>>() {
                        @Override
                        public void onSuccess(Response<LzyResponse<UinServiceAccount>> response) {
                            // A null list leaves serviceNameList untouched. The objectTv click
                            // then reports that no accounts exist, because it requires serviceList
                            // to be non-null and non-empty.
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
                            // The base onCacheSuccess runs on every cache hit, but only the first
                            // one is forwarded to onSuccess.
                            super.onCacheSuccess(response);
                            //只使用第一次返回的缓存
                            if (!isInitCache) {
                                onSuccess(response);
                                isInitCache = true;
                            }
                        }
                    });
        } else {
            SysUserModel user = LoginInformation.getInstance().getUser();
            // Uses a DialogCallback with no cache mode, so this list comes only from the network.
            // On failure the exception message is toasted and higherList stays null.
            OkGo.<LzyResponse<UinHigher>>get(MyURL.kBaseURL + "uinHigher/getUinHighers.do")//
                    .params("userId", user.getId())
                    .execute(new DialogCallback<LzyResponse<UinHigher>>(this.getContext()) {

                        @Override
                        public void onSuccess(Response<LzyResponse<UinHigher>> response) {
                            higherList = response.body().list;
                            if (higherList != null) {
                                higherNameList = new ArrayList<>();
                                for (int i = 0; i < higherList.size(); i++) {
                                    higherNameList.add(higherList.get(i).getName());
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


        // An id extra means an existing entry is being edited. Its fields are fetched into the
        // form, and the same id is later sent on the market save request; the circle request does
        // not send it.
        if (Sys.isNotNull(getIntent().getStringExtra("id"))) {

            OkGo.<LzyResponse<UinRadio>>post(MyURL.kBaseURL + "publish/mobRadioDetail.do")//
                    .params("id", getIntent().getStringExtra("id"))
                    .execute(new DialogCallback<LzyResponse<UinRadio>>(this.getContext()) {

                        @Override
                        public void onSuccess(Response<LzyResponse<UinRadio>> response) {
                            UinRadio uinRadio = response.body().uinRadio;
                            if (uinRadio != null) {
                                titleTv.setText(uinRadio.getTitle());
                                authorEt.setText(uinRadio.getAuthor());
                                // The body is not shown in the form. It is only carried to the
                                // body editor and to the submit request.
                                content = uinRadio.getContent();

                                // Here the type field shows the stored type text. A pick from
                                // PublishTypeActivity instead shows the classify text and keeps
                                // the type in the content description.
                                typeTv.setText(uinRadio.getType());

                                try {
                                    // The icon value is split on commas into grid entries, e.g.
                                    // "a.jpg,b.jpg" gives two entries. A null icon throws before
                                    // imagelist is cleared, so the catch leaves both the list and
                                    // the grid unchanged.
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
                            // A failed detail load closes the screen, so the form is not left open
                            // without the entry's data.
                            showToast("获取详情失败");
                            finish();


                        }
                    });

        }


    }

    /**
     * Starts a new thread that fetches the URL typed into parseHtml with Jsoup, using a 5000 ms
     * timeout. It takes the page title, the first matching body container and up to three image
     * URLs, then posts message 0 to mHandler, which updates the grid and title on the main thread.
     * title is seeded from the title field first, so an early failure puts the same text back.
     */
    private void parseHtml() {
        title = titleTv.getText().toString();
        new Thread() {
            @Override
            public void run() {
                super.run();

                Document document = null;
                try {
                    // A malformed URL or a failed or timed-out fetch jumps to the catch and skips
                    // every update below. The handler message is still sent.
                    URL url = new URL(parseHtml.getText().toString().trim());
                    document = Jsoup.parse(url, 5000);//获取网页内容
                    // Jsoup gives an empty string when the head has no title element, and that
                    // empty text then replaces the title field.
                    title = document.head().getElementsByTag("title").text();
                    Elements imgs = document.getElementsByTag("img");//所有图片
                    // The previous body is kept so it can be restored when no selector matches.
                    String oldContent = content;
                    content = null;

                    // Tries each selector in array order, first as a class and then as an id, and
                    // stops at the first non-empty match. For example, a page with no "article"
                    // class or id but with class "content" yields the outer HTML of the first
                    // "content" element.
                    for (int i = 0; i < selectors.length; i++) {
                        Elements articles = document.getElementsByClass(selectors[i]);
                        if ((articles != null) && (articles.size() > 0)) {
                            content = articles.get(0).toString();
                        } else {
                            Element element = document.getElementById(selectors[i]);
                            if (element != null) {
                                content = element.toString();
                            }
                        }
                        if (Sys.isNotNull(content)) {
                            break;
                        }

                    }
                    // No selector matched, so the previous body is restored instead of leaving
                    // content null.
                    if (!Sys.isNotNull(content)) {
                        content = oldContent;
                    }


                    // A page without img tags keeps the current images. Otherwise the list is
                    // replaced by the first three img sources resolved against the page URL, e.g.
                    // five images give three entries. An image whose src cannot be resolved
                    // contributes an empty string.
                    if (imgs.size() > 0) {
                        //先清空
                        imagelist.clear();
                        for (int i = 0; i < imgs.size(); i++) {
                            if (i < 3) {
                                imagelist.add(imgs.get(i).attr("abs:src"));
                            }
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Sent after both success and failure, so the progress shown before the fetch is
                // hidden either way.
                mHandler.sendEmptyMessage(0);

            }
        }.start();

    }

    /**
     * Four branches are keyed on request code plus result code 1001: 10006 for the team pick,
     * 10004 for the company pick, 1001 for the body editor and 1002 for the type pick. The photo
     * preview branch checks only its request code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10006 && resultCode == 1001) {
            // Joins names for display and ids for submit in the same order, e.g. teams A (id 3)
            // and B (id 7) give "A,B" and "3,7". companyIds is cleared and the scope's content
            // description becomes "8", which is sent as isPublic.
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
            // Hidden even when the returned list is null.
            isPublicOn.setVisibility(View.GONE);
        }

        if (requestCode == 10004 && resultCode == 1001) {
            // Same joining as the team branch, but with company names and company ids, and it
            // clears teamIds instead.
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

        // Takes the edited body from CreateMeetingDetailActivity, which the contentTv click opens
        // with the current body.
        if (requestCode == 1001 && resultCode == 1001) {
            //只有选择子内容成功了才给他赋值

            content = data.getStringExtra("content");

        }
        // The type field then shows the classify text and holds the type in its content
        // description. type1 and classify1 take precedence over the intent extras on submit.
        if (requestCode == 1002 && resultCode == 1001) {
            //只有选择子内容成功了才给他赋值

            type1 = data.getStringExtra("type");
            classify1 = data.getStringExtra("classify");
            typeTv.setText(classify1);
            typeTv.setContentDescription(type1);
        }


        // Matched on request code alone, so this branch runs whatever result code the preview
        // returns.
        if (requestCode == REQUEST_CODE_PHOTO_PREVIEW) {
            mPhotosSnpl.setData(BGAPhotoPickerPreviewActivity.getSelectedPhotos(data));
        }
    }

    /**
     * Single click handler for all the bound views; it dispatches on the view id.
     */
    @OnClick({R.id.confirm_btn, R.id.objectTv, R.id.contentTv, R.id.iconUpTv, R.id.typeTv, R.id.isPublicTv, R.id.getContentBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.confirm_btn:

                // Joins imagelist in grid order with commas for the icon parameter, e.g. [u1, u2]
                // gives "u1,u2" and an empty list gives an empty string.
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < imagelist.size(); i++) {
                    sb.append(imagelist.get(i));
                    if (i + 1 != imagelist.size()) {
                        sb.append(",");
                    }
                }


                // With no groupId the entry goes to the market save endpoint together with the
                // edit id. With a groupId it goes to the circle endpoint with circleId and no id.
                // All other parameters are the same.
                if (groupId == null) {
                    // fee is the entered text only while charging is switched on, and an empty
                    // string otherwise. serviceAccountId is the tag set by the objectTv picker, or
                    // empty if nothing was picked.
                    OkGo.<LzyResponse<UinRadio>>post(MyURL.kBaseURL + "publish/radioMarketSave.do")//
                            .params("id", getIntent().getStringExtra("id"))
                            .params("title", titleTv.getText().toString())
                            .params("type", type1 != null ? type1 : getIntent().getStringExtra("type"))
                            .params("classify", classify1 != null ? classify1 : getIntent().getStringExtra("classify"))
                            .params("status", "0")
                            .params("content", content)
                            .params("icon", sb.toString())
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
                                    // Broadcasts CENTER_SERVICE_PUBLISH on the default EventBus,
                                    // then closes the screen.
                                    EventBus.getDefault().post(new EventCenter(EventCenter.CENTER_SERVICE_PUBLISH));

                                    finish();


                                }

                                @Override
                                public void onError(Response<LzyResponse<UinRadio>> response) {
                                    super.onError(response);
                                    MyUtil.showToast(response.getException().getMessage());
                                }
                            });
                } else {
                    // Same form as the market request, plus circleId.
                    OkGo.<LzyResponse<UinRadio>>post(MyURL.kBaseURL + "publish/saveCircleRadio.do")//
                            .params("title", titleTv.getText().toString())
                            .params("type", type1 != null ? type1 : getIntent().getStringExtra("type"))
                            .params("classify", classify1 != null ? classify1 : getIntent().getStringExtra("classify"))
                            .params("status", "0")
                            .params("content", content)
                            .params("icon", sb.toString())
                            .params("author", authorEt.getText().toString())
                            .params("fee", chargeSwith.isChecked() ? chargeTv.getText().toString() : "")
                            .params("isPublic", isPublicTv.getContentDescription().toString())
                            .params("companyIds", companyIds)
                            .params("teamIds", teamIds)
                            .params("userId", LoginInformation.getInstance().getUser().getId())
                            .params("companyId", Setting.getMyAppSpWithCompany())
                            .params("serviceAccountId", objectTv.getTag() != null ? objectTv.getTag().toString() : "")
                            .params("circleId", groupId)
                            .execute(new DialogCallback<LzyResponse<UinRadio>>(this) {

                                @Override
                                public void onSuccess(Response<LzyResponse<UinRadio>> response) {
                                    MyUtil.showToast("发布成功");
                                    EventBus.getDefault().post(new EventCenter(EventCenter.CENTER_SERVICE_PUBLISH));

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
            // Shows a single-column picker over the account names loaded in initPresenter. The
            // chosen item's name goes into the text and its id into the tag read on submit. If the
            // list is missing or empty, a toast is shown instead.
            case R.id.objectTv:
                //选择对象名称

                if (!"0".equals(Setting.getMyAppSpWithCompany())) {
                    //取得U服
                    if (serviceList != null && serviceList.size() > 0) {
                        MyUtil.hideSystemKeyBoard(this, objectTv);
                        //条件选择器
                        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, (options1, option2, options3, v) -> {
                            //返回的分别是三个级别的选中位置
                            String tx = serviceList.get(options1).getServiceName();
                            // The picker index maps straight into serviceList because
                            // serviceNameList was built from it in the same order.
                            String tag = serviceList.get(options1).getId();
                            objectTv.setText(tx);
                            objectTv.setTag(tag);

                        })
                                .build();
                        pvOptions.setPicker(serviceNameList);

                        pvOptions.show();

                    } else {
                        MyUtil.showToast("没有U服");

                    }

                } else {
                    //取得大咖号
                    if (higherList != null && higherList.size() > 0) {
                        MyUtil.hideSystemKeyBoard(this, objectTv);
                        //条件选择器
                        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, (options1, option2, options3, v) -> {
                            //返回的分别是三个级别的选中位置
                            String tx = higherList.get(options1).getName();
                            // The id is converted to a String before being stored as the tag,
                            // which submit then reads with toString().
                            String tag = higherList.get(options1).getId() + "";
                            objectTv.setText(tx);
                            objectTv.setTag(tag);

                        })
                                .build();
                        pvOptions.setPicker(higherNameList);

                        pvOptions.show();

                    } else {
                        MyUtil.showToast("没有大咖号");

                    }

                }


                break;
            case R.id.typeTv:
                initTypeData();
                break;
            // Builds the visibility sheet. The first two items set the scope code directly. The
            // others open a multi-select screen, and its result under request 10004 or 10006 sets
            // the code to "8" and fills in the chosen names.
            case R.id.isPublicTv:
                //完全公开
                //团队公开
                //组织公开
                //不公开
                ActionSheetDialog actionSheetDialoglist = new ActionSheetDialog(this);
                actionSheetDialoglist.builder();
                actionSheetDialoglist.setTitle("请选择");
                actionSheetDialoglist.addSheetItem("不公开", ActionSheetDialog.SheetItemColor.Blue,
                        which -> {
                            // Only these two items change isPublicOn directly; the selection
                            // screens hide it when they return.
                            isPublicTv.setContentDescription("1");
                            isPublicTv.setText("不公开");
                            isPublicOn.setVisibility(View.GONE);
                        });

                actionSheetDialoglist.addSheetItem("完全公开", ActionSheetDialog.SheetItemColor.Blue,
                        which -> {
                            isPublicTv.setText("完全公开");
                            isPublicTv.setContentDescription("0");
                            isPublicOn.setVisibility(View.VISIBLE);


                        });

                // The company-selection item is offered only when the company setting is "0". The
                // last item's label also depends on that setting, but both labels open the same
                // team screen.
                if (Setting.getMyAppSpWithCompany().equals("0")) {
                    actionSheetDialoglist.addSheetItem("组织公开", ActionSheetDialog.SheetItemColor.Blue,
                            which -> {
                                //获取我有的公司
                                Intent intent = new Intent(CreateCommandPublishActivity.this, MyCompanyListAcitivity.class);
                                // Passes the current selection so the screen can show it
                                // preselected.
                                intent.putExtra("list", mSelectList);
                                intent.putExtra("isSeleted", true);

                                startActivityForResult(intent, 10004);
                            });

                }
                actionSheetDialoglist.addSheetItem(Setting.getMyAppSpWithCompany().equals("0") ? "圈子公开" : "团队公开", ActionSheetDialog.SheetItemColor.Blue,
                        which -> {
                            Intent intent = new Intent(CreateCommandPublishActivity.this, MyTeamAcitivity.class);
                            intent.putExtra("list", mSelectTeamList);
                            intent.putExtra("isSeleted", true);
                            startActivityForResult(intent, 10006);

                        });

                actionSheetDialoglist.show();

                break;
            case R.id.contentTv:
                // Opens the body editor with the current content; its result comes back under
                // request 1001.
                Intent intent = new Intent(CreateCommandPublishActivity.this, CreateMeetingDetailActivity.class);
                intent.putExtra("content", content);
                baseStartActivityForResult(intent, 1001);
                break;
            case R.id.getContentBtn:
                // Shows progress before starting the fetch; mHandler hides it once the worker
                // thread finishes.
                showProgress();

                parseHtml();
                break;
            case R.id.iconUpTv:
                // Picked photos arrive in takeSuccess, which uploads them.
                MyUtil.takePhotoMuti(this.getContext(), getTakePhoto());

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


    /**
     * Uploads each picked image's compressed file under a repeated icon part in one request. The
     * returned file paths are appended both to imagelist and to the grid, in the same order, so
     * earlier images stay. An empty returned list changes nothing.
     */
    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        if (result.getImages() != null) {
            // The request is built first so that the loop can add one file part per image before
            // it executes.
            PostRequest post = OkGo.<LzyResponse<FileInfo>>post(MyURL.kBaseURL + "ftp/uploadFiles.do");

            //循环遍历出图片
            for (int i = 0; i < result.getImages().size(); i++) {
                post.params("icon", new File((result.getImages().get(i).getCompressPath())));
            }
            post.execute(new DialogCallback<LzyResponse<FileInfo>>(this.getContext()) {
                @Override
                public void onSuccess(Response<LzyResponse<FileInfo>> response) {
                    List<FileInfo> list = response.body().list;
                    ArrayList<String> imgs = new ArrayList<>();
                    if (list.size() > 0) {
                        for (int i = 0; i < list.size(); i++) {
                            imgs.add(list.get(i).getFilePath());
                        }
                        imagelist.addAll(imgs);
                        mPhotosSnpl.addMoreData(imgs);
                    }

                }
            });

        }

    }

    /**
     * Opens PublishTypeActivity with isType false. The pick returns under request 1002 and lands
     * in type1 and classify1.
     */
    private void initTypeData() {

        Intent intent = new Intent(CreateCommandPublishActivity.this, PublishTypeActivity.class);
        intent.putExtra("isType", false);
        startActivityForResult(intent, 1002);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and click handlers after the base onCreate returns.
        ButterKnife.bind(this);

    }

    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {

    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {

    }

    /**
     * Removes the same position from the grid and from imagelist, so the icon string sent on
     * submit matches what is shown.
     */
    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String
            model, ArrayList<String> models) {
        mPhotosSnpl.removeItem(position);
        imagelist.remove(position);
    }

    /**
     * Opens the preview for the tapped photo through MyPickUtils, passing the grid's current
     * models.
     */
    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        MyPickUtils.photoPickPreview(CreateCommandPublishActivity.this, sortableNinePhotoLayout, position, model, models);
    }

    /**
     * Created on the main thread's looper, so handleMessage applies the fetch results to the views
     * there. The message content is ignored.
     */
    private Handler mHandler = new Handler() {


        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            hideProgress();

            // Passes a new list so the grid does not share the list that the fetch thread and
            // other callbacks change.
            mPhotosSnpl.setData(new ArrayList<>(imagelist));
            // Overwrites the title field with the page title. If the fetch failed before the title
            // was read, this is the title the field held when the fetch began.
            titleTv.setText(title);


        }
    };


    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }
}

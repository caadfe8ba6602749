/*
 * Shows a paged, filterable list of published items and lets the user act on each one. initView
 * starts a request for the company's service accounts. When that request succeeds, initSearchView
 * builds the four drop-down panels, the list, its listeners and the broadcast registration, so
 * none of these exist before that callback runs. Each filter writes its value into a field and
 * sends the search broadcast. handleReceiver then resets PAGE_SIZE to 1 and calls getDatas, which
 * reads every filter field and the search text and fills ReleaseAdapter. Taps on an item open
 * detail, web, share or file screens, or change its like state through the presenter, whose
 * update2 callbacks patch the shown row.
 */
package com.telvalor.activity.find;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Environment;
import android.os.Handler;
import android.support.design.widget.TextInputEditText;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.badgeview.BGABadgeTextView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dalmetix.bean.CommentConfig;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.talrora.hzyanglili1.mysurvey.activity.edit.SurveyPrelookActivity;
import com.telvalor.activity.company.CompanyInfoActivity;
import com.telvalor.activity.contact.AppoinmentDetailActivity;
import com.telvalor.activity.contact.UserInfoActivity;
import com.telvalor.activity.main.ui.activity.WeiboBuyActivity;
import com.telvalor.activity.main.ui.activity.WeiboCommentListNewActivity;
import com.telvalor.activity.publish.X5WebViewActivity;
import com.telvalor.activity.umeeting.MeetingDetailedActivity;
import com.telvalor.activity.view.ICircleView;
import com.telvalor.activity.view.channeltagview.bean.ChannelItem;
import com.telvalor.activity.view.channeltagview.bean.GroupItem;
import com.telvalor.activity.view.channeltagview.listener.OnChannelItemClicklistener;
import com.telvalor.activity.view.channeltagview.listener.UserActionListener;
import com.telvalor.activity.view.channeltagview.view.ChannelTagView;
import com.telvalor.activity.view.popup.MutiListUtil;
import com.telvalor.adapter.ListDropDownAdapter;
import com.telvalor.adapter.ReleaseAdapter;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.base.Setting;
import com.telvalor.bean.ChannelChangeEntity;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.PublishTypeBean;
import com.telvalor.bean.ShareEntity;
import com.telvalor.bean.UinCircleMessage;
import com.telvalor.bean.UinCommandStarDetail;
import com.telvalor.bean.UinCommandStarDetailNew;
import com.telvalor.bean.UinFriendCircle;
import com.telvalor.bean.UinServiceAccount;
import com.telvalor.bean.UserModel;
import com.telvalor.presenter.JsonCallback;
import com.telvalor.presenter.impl.CirclePresenterImpl;
import com.telvalor.presenter.interfaces.ICirclePresenter;
import com.telvalor.timutil.FileUtil;
import com.telvalor.util.HtmlRegexpUtil;
import com.yc.everydaymeeting.MyApplication;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.adapter.TestAdapter;
import com.yc.everydaymeeting.adapter.TestAdapter2;
import com.yc.everydaymeeting.http.MediaFile;
import com.yc.everydaymeeting.http.MyHttpService;
import com.yc.everydaymeeting.http.MyJsonHttpResponseHandler;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.UinCompany;
import com.yc.everydaymeeting.model.UinMeetingType;
import com.yc.everydaymeeting.quanzi.QuanToupiaoDetailActivity;
import com.yc.everydaymeeting.utils.ABViewUtil;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;
import com.yyydjk.library.DropDownMenu;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

/**
 * Acts as the ICircleView for CirclePresenterImpl, so the presenter can report like and unlike
 * results back here. Most of the other circle callbacks are left empty.
 */
public class FindReleaseActivity extends BaseAppCompatActivity implements ICircleView, Toolbar.OnMenuItemClickListener,
        BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener {


    /**
     * Hosts the four tab panels and the content layout. It is filled once, at the end of
     * initSearchView.
     */
    @BindView(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;
    /**
     * Panels in the same order as headers. Index 0 is the meeting type view, 1 the channel view, 2
     * the source list and 3 the charge list.
     */
    private List<View> popupViews = new ArrayList<>();
    /**
     * Tab titles. Their order must match the order in which popupViews is filled.
     */
    private String[] headers = {"类型", "频道", "来源", "费用"};
    private ListDropDownAdapter chargeAdapter;
    private ListDropDownAdapter chargeAdapter1;
    private ListDropDownAdapter chargeAdapter2;
    private View infoView;
    private RecyclerView contentView;
    private ReleaseAdapter mAdapter;

    private ArrayList<UinCommandStarDetailNew> mlists;
    /**
     * Set in getDatas for both cached and network replies. onLoadMoreRequested compares it with
     * 10.
     */
    private int mCurrentCounter;


    private LinearLayoutManager layoutManager;
    private TextView listResetTv;
    /**
     * Wait in milliseconds before each deferred getDatas call from refresh, broadcast, load-more
     * and initPresenter.
     */
    private long delayMillis = 500;
    /**
     * Holds the page number sent with the next request. It is reset to 1 for a fresh search and
     * moves up only on network replies.
     */
    private int PAGE_SIZE = 1;

    /**
     * Written by the meeting type panel and cleared by its reset button. getDatas does not read
     * these values.
     */
    private String meetingType = "";
    private String meetingSecondType = "";
    private String memberNum = "";
    private String meetingLabel = "";

    /**
     * Charge choices. Position 0 maps to an empty isCharge, 1 to "0" and 2 to "1".
     */
    private String[] chargenums = {"不限", "免费", "收费"};
    /**
     * This goes true once the first cached or network response has been shown. After that, cache
     * hits are ignored and only network responses move PAGE_SIZE forward.
     */
    private boolean isInitCache = false;
    private boolean isUserInitCache = false;
    /**
     * Sent to the server as the source object type and id. In the shown code they stay empty.
     */
    private String sourceObjectType = "";
    private String sourceObjectTypeId = "";



    /**
     * Charge filter sent as isCharge. An empty string means no charge filter.
     */
    private String isCharge = "";
    private String type;
    /**
     * Selected publish type title. getDatas sends "不限" or an empty value as an empty objectType.
     */
    private String fabuType = "";
    /**
     * Position tapped in the source list, where 0 means "不限". getDatas turns any other position p
     * into serviceList.get(p - 1).
     */
    private int fabuzhe;
    /**
     * Service accounts from getAccountListByCompanyId. It stays null until that request succeeds,
     * and getDatas then sends no serviceAccountId.
     */
    private List<UinServiceAccount> serviceList;
    /**
     * Source tab labels: "不限" followed by each service name in serviceList order. This makes it
     * one entry longer than serviceList.
     */
    private List<String> serviceNameList;
    private View channelView;
    /**
     * Publish type labels built by createList1, read back by position in the listView3 click
     * handler.
     */
    private List<String> list1;
    private Gson mGson = new Gson();

    /**
     * Channels not chosen yet, filled from publish_type.json groups other than "通用". Items move
     * between this list and addedChannels by position.
     */
    private ArrayList<ChannelItem> unAddedChannels = new ArrayList<>();
    private ArrayList<GroupItem> unAddedItems = new ArrayList<>();
    private int channelType;
    /**
     * Chosen channels, in display order. getDatas joins their titles with commas into the channel
     * parameter.
     */
    private ArrayList<ChannelItem> addedChannels = new ArrayList<>();


    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_find_baselayout);
    }

    @Override
    public void initView() {

        setToolbarTitle("找发布");
        getToolbar().setOnMenuItemClickListener(this);
        goalCompletePresenter = new CirclePresenterImpl();
        companylist = new ArrayList<>();
        friendList = new ArrayList<>();
        uMemberList = new ArrayList<>();
        mlists = new ArrayList<>();
        // The search panels and the list are built only in this request's success callback. If it
        // never succeeds, the screen keeps just the toolbar.
        getFabuzhe();
    }

    /**
     * Loads the service accounts for the current company. The cache key includes the company id,
     * so each company keeps its own cached list. With FIRST_CACHE_THEN_REQUEST, a cached list can
     * be shown before the network reply.
     */
    private void getFabuzhe() {
        PostRequest post = OkGo.post(MyURL.kBaseURL + "service/getAccountListByCompanyId.do")
                .params("companyId", Setting.getMyAppSpWithCompany())
                .cacheKey("service/getAccountListByCompanyId.do" + Setting.getMyAppSpWithCompany())
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST);
        post.execute(new JsonCallback<LzyResponse<UinServiceAccount>>() {
            @Override
            public void onSuccess(Response<LzyResponse<UinServiceAccount>> response) {
                serviceList = response.body().list;
                // A reply with no list stops here, leaving serviceNameList and the whole search UI
                // unbuilt.
                if (serviceList == null) return;
                serviceNameList = new ArrayList<>();
                serviceNameList.add("不限");
                for (int i = 0; i < serviceList.size(); i++) {
                    serviceNameList.add(serviceList.get(i).getServiceName());
                }
                // Runs on each successful reply. popupViews is cleared first so the panels are
                // rebuilt instead of added twice.
                initSearchView();
            }
        });

    }

    /**
     * Builds the drop-down panels and the content list, wires every filter and item listener,
     * registers for the search broadcast and starts loading meeting types. It needs
     * serviceNameList to be set already.
     */
    private void initSearchView() {

        // Keeps popupViews at exactly four entries if this method runs again after a second
        // account reply.
        popupViews.clear();
        ListView listView1 = new ListView(this);
        //来源
        listView1.setDividerHeight(0);
        // Source list. Position 0 is "不限", and position p > 0 stands for serviceList.get(p - 1).
        chargeAdapter1 = new ListDropDownAdapter(this, serviceNameList);
        listView1.setAdapter(chargeAdapter1);

        list1 = createList1();
        ListView listView3 = new ListView(this);
        //发布类型
        listView3.setDividerHeight(0);
        // Publish type list, built from createList1. It gets a click listener but is not one of
        // the four panels added to popupViews.
        chargeAdapter2 = new ListDropDownAdapter(this, list1);
        listView3.setAdapter(chargeAdapter2);

        ListView listView2 = new ListView(this);
        //费用
        listView2.setDividerHeight(0);
        // Charge list over the fixed chargenums array. The click handler maps each position to an
        // isCharge value.
        chargeAdapter = new ListDropDownAdapter(this, Arrays.asList(chargenums));
        listView2.setAdapter(chargeAdapter);

        infoView = LayoutInflater.from(getContext()).inflate(R.layout.search_type_three_layout, null);

        listResetTv = infoView.findViewById(R.id.listResetTv);
        // Resets the type tab text and clears both meeting type fields. It sends no broadcast, so
        // the list is not reloaded here.
        listResetTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dropDownMenu.setTabText("类型");
                meetingType = "";
                meetingSecondType = "";
            }
        });

        channelView = LayoutInflater.from(getContext()).inflate(R.layout.search_channel_layout, null);
        getChannelContentView();

        //init popupViews
        popupViews.add(infoView);
        popupViews.add(channelView);
        popupViews.add(listView1);
        popupViews.add(listView2);

        //内容布局
        View contentLayout = LayoutInflater.from(getContext()).inflate(R.layout.base_recycle_view, null);

        contentView = contentLayout.findViewById(R.id.lv);
        // The refresh layout comes from this inflated layout rather than from a binding, so
        // swipeLayout is null until this line runs.
        swipeLayout = contentLayout.findViewById(R.id.swipeLayout);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(
                android.R.color.holo_blue_light, android.R.color.holo_red_light,
                android.R.color.holo_orange_light, android.R.color.holo_green_light);
        layoutManager = new LinearLayoutManager(getContext());
        contentView.setHasFixedSize(true);
        contentView.setLayoutManager(layoutManager);
        // initAdapter needs contentView and its layout manager to be in place, because it attaches
        // the load-more listener and the empty view to them.
        initAdapter();

        //监听
        listView2.setOnItemClickListener((parent, view, position, id) -> {
            //收费与否
            dropDownMenu.setTabText(chargenums[position]);
            dropDownMenu.closeMenu();
            chargeAdapter.setCheckItem(position);
            // Maps the tapped charge option to the server value. For example, tapping "收费" at
            // position 2 sets isCharge to "1".
            if (position == 0) {
                isCharge = "";
            } else if (position == 1) {
                isCharge = "0";
            } else if (position == 2) {
                isCharge = "1";
            }

            // Sent to this activity itself. handleReceiver answers by resetting to page 1 and
            // reloading after delayMillis.
            sendBroadcast(new Intent("com.telvalor.search_umeeting"));
        });

        // Stores the tapped position for getDatas to map later. For example, with services [A, B]
        // the labels are ["不限", A, B]; tapping B (position 2) makes getDatas send
        // serviceList.get(1), which is B.
        listView1.setOnItemClickListener((parent, view, position, id) -> {
            //来源
            dropDownMenu.setTabText(serviceNameList.get(position));
            dropDownMenu.closeMenu();
            chargeAdapter1.setCheckItem(position);
            fabuzhe = position;

            sendBroadcast(new Intent("com.telvalor.search_umeeting"));
        });


        // Stores the chosen title in fabuType. "不限" at position 0 is later sent as an empty
        // objectType.
        listView3.setOnItemClickListener((parent, view, position, id) -> {
            //发布类型
            dropDownMenu.setTabText(list1.get(position));
            dropDownMenu.closeMenu();
            chargeAdapter2.setCheckItem(position);
            fabuType = list1.get(position);
            sendBroadcast(new Intent("com.telvalor.search_umeeting"));
        });

        // Routes taps on child views of a list row by view id. Each branch reads the row's item
        // from mAdapter at the tapped position.
        contentView.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                UinCommandStarDetailNew ucsdn = mAdapter.getItem(position);
                // Relative share path built from the item's object id, object type and the current
                // user name. It is used when the item has no html address of its own.
                String serverUrl = "shares/sharePublish.shtml?id=" + Sys.isCheckNull(ucsdn.getObjectId()) + "&classify=" + Sys.isCheckNull(ucsdn.getObjectType()) + "&userName=" + LoginInformation.getInstance().getUser().getUserName();

                switch (view.getId()) {
                    case R.id.dianzanNT: {//点赞操作
                        // isFavour "1" means the item is already liked, so the tap cancels the
                        // like. Any other value saves a new like. The presenter reports back
                        // through update2DeleteFavort or update2AddFavorite2 with the same
                        // position.
                        if (ucsdn.getIsFavour().equals("1")) {
                            //取消点赞
                            goalCompletePresenter.cancerFavour(position, ucsdn.getId(), FindReleaseActivity.this);
                        } else {
                            //点赞
                            UinCommandStarDetail starDetail = new UinCommandStarDetail();
                            starDetail.setObjectId(ucsdn.getId());
                            starDetail.setObjectType(ucsdn.getObjectType());
                            starDetail.setUserName(LoginInformation.getInstance().getUser().getUserName());
                            starDetail.setType("点赞");
                            goalCompletePresenter.saveStarDetailSon(starDetail, position, FindReleaseActivity.this);
                        }
                        break;
                    }

                    case R.id.txtName://用户主页
                    case R.id.avatar: {//用户主页
                        goUserInfo(ucsdn);
                        break;
                    }

                    case R.id.buyLayout: {

                        // Meetings and appointments open their own detail screens and return
                        // early. Every other object type opens the purchase screen with the whole
                        // item.
                        if ("U会".equals(ucsdn.getObjectType())) {
                            Intent intent = new Intent(FindReleaseActivity.this, MeetingDetailedActivity.class);
                            intent.putExtra("meetid", Sys.isCheckNull(ucsdn.getObjectId()));
                            startActivity(intent);
                            return;
                        }

                        if ("预约".equals(ucsdn.getObjectType())) {
                            Intent intent = new Intent(FindReleaseActivity.this, AppoinmentDetailActivity.class);
                            intent.putExtra("id", ucsdn.getObjectId());
                            intent.putExtra("from", 2);
                            startActivity(intent);
                            return;
                        }

                        Intent intent = new Intent(getContext(), WeiboBuyActivity.class);
                        intent.putExtra("entity", ucsdn);
                        startActivity(intent);
                        break;
                    }

                    case R.id.pinlunNumTv: { //点击评论
                        Intent intentGoalComment = new Intent(getContext(), WeiboCommentListNewActivity.class);
                        intentGoalComment.putExtra("id", ucsdn.getId());
                        intentGoalComment.putExtra("objectType", ucsdn.getObjectType());
                        startActivity(intentGoalComment);
                        break;
                    }

                    // Both row areas use the same routing as buyLayout for meetings and
                    // appointments. Every other type falls through to the web view.
                    case R.id.layTo:
                    case R.id.layRe:

                        if ("U会".equals(ucsdn.getObjectType())) {
                            Intent intent = new Intent(FindReleaseActivity.this, MeetingDetailedActivity.class);
                            intent.putExtra("meetid", Sys.isCheckNull(ucsdn.getObjectId()));
                            startActivity(intent);
                            return;
                        }

                        if ("预约".equals(ucsdn.getObjectType())) {
                            Intent intent = new Intent(FindReleaseActivity.this, AppoinmentDetailActivity.class);
                            intent.putExtra("id", ucsdn.getObjectId());
                            intent.putExtra("from", 2);
                            startActivity(intent);
                            return;
                        }

                        goToH5WebActivity(ucsdn, serverUrl);
                        break;

                    // Votes and surveys open native screens using the id from their nested model.
                    // Every other type opens the web view.
                    case R.id.tv_title:
                        if ("投票".equals(ucsdn.getObjectType())) {
                            Intent intent = new Intent(getContext(), QuanToupiaoDetailActivity.class);
                            intent.putExtra("id", ucsdn.getVoteModel().getId());
                            startActivity(intent);
                            return;
                        }

                        if ("问卷".equals(ucsdn.getObjectType())) {
                            Intent intent = new Intent(getContext(), SurveyPrelookActivity.class);
                            intent.putExtra("survey_id", ucsdn.getSurveyModel().getId());
                            intent.putExtra("action_type", 2);
                            intent.putExtra("title", ucsdn.getSurveyModel().getTitle());
                            startActivity(intent);
                            return;
                        }

                        goToH5WebActivity(ucsdn, serverUrl);
                        break;


                    // Builds the share payload. Music and video get an "@nickname" prefix with
                    // fixed text. Video also carries its video value as the barcode. Other types
                    // use the item's text content.
                    case R.id.soucangNumTv: {//分享
                        ShareEntity shareEntity = new ShareEntity();
                        shareEntity.setTitle(ucsdn.getTitle());
                        shareEntity.setIcon(ucsdn.getIcon());
                        shareEntity.setId(ucsdn.getId());
                        shareEntity.setObjectId(ucsdn.getObjectId());
                        shareEntity.setObjectType(ucsdn.getObjectType());
                        StringBuilder description = new StringBuilder();
                        if ("音乐".equals(ucsdn.getObjectType())) {
                            description.append("@" + LoginInformation.getInstance().getUser().getNickName());
                            description.append("发现一首好听的歌，你尽管点开，不好听算我的");
                        } else if ("视频".equals(ucsdn.getObjectType())) {
                            shareEntity.setBarcode(ucsdn.getVideo());
                            description.append("@" + LoginInformation.getInstance().getUser().getNickName());
                            description.append("发现一部视频，你尽管点开，不好听算我的");
                        } else {
                            // Uses the content with HTML tags removed. For example, 45 stripped
                            // characters become the first 30, while 20 characters are kept whole,
                            // with a newline added before stripping.
                            if (HtmlRegexpUtil.filterHtml(ucsdn.getContent()).length() > 30) {
                                description.append(HtmlRegexpUtil.filterHtml(ucsdn.getContent()).substring(0, 30));
                            } else if (Sys.isNotNull(ucsdn.getContent())) {
                                description.append(HtmlRegexpUtil.filterHtml(ucsdn.getContent() + "\n"));
                            }
                        }


                        shareEntity.setContent(description.toString());
                        // Role is 1 when the current user wrote the item, otherwise 0.
                        shareEntity.setRole(LoginInformation.getInstance().getUser().getUserName().equals(ucsdn.getUserName()) ? 1 : 0);
                        shareEntity.setType(10);//设置是H5动态
                        // The url is set more than once. The last assignment wins, giving the
                        // item's html address when present, otherwise the relative serverUrl.
                        shareEntity.setUrl(MyURL.kBaseURL + serverUrl);
                        if (Sys.isNotNull(ucsdn.getHtml())) {
                            shareEntity.setUrl(ucsdn.getHtml());
                        } else {
                            shareEntity.setUrl(serverUrl);
                        }

                        shareMethod(shareEntity);
                        break;
                    }
                    case R.id.fileStv: {
                        try {
                            // The first comma-separated entry of the video field is taken as the
                            // file address. A file with the same name in the public Downloads
                            // folder is opened directly; otherwise it is downloaded and then
                            // opened.
                            String s = ucsdn.getVideo().split(",")[0];
                            if (Sys.isNotNull(s)) {
                                String fileName = MediaFile.getFileName(s);
                                File file = new File(Environment.getExternalStorageDirectory() + "/" + Environment.DIRECTORY_DOWNLOADS + "/" + fileName);
                                if (file.exists()) {
                                    FileUtil.openFile(file, getContext());
                                } else {
                                    MyUtil.downloadFileAndOpen(s, getContext());
                                }
                            } else {
                                MyUtil.showToast("文件不存在");
                            }
                        } catch (Exception e) {
                            // Any exception, such as a missing video field, ends in the same "file
                            // does not exist" toast.
                            MyUtil.showToast("文件不存在");

                        }
                        break;
                    }
                }


            }


            // Builds a share payload like the share branch does, but without the "@nickname"
            // prefix. It then opens the web view with that payload and the page address.
            private void goToH5WebActivity(UinCommandStarDetailNew ucsdn, String serverUrl) {
                Intent intent = new Intent(getContext(), X5WebViewActivity.class);
                ShareEntity entity = new ShareEntity();
                entity.setTitle(ucsdn.getTitle());
                entity.setIcon(ucsdn.getIcon());
                entity.setId(ucsdn.getId());
                entity.setObjectId(ucsdn.getObjectId());
                entity.setObjectType(ucsdn.getObjectType());
                StringBuilder description = new StringBuilder();
                if ("音乐".equals(ucsdn.getObjectType())) {
                    description.append("发现一首好听的歌，你尽管点开，不好听算我的");
                } else if ("视频".equals(ucsdn.getObjectType())) {
                    description.append("发现一部视频，你尽管点开，不好听算我的");
                } else {
                    if (HtmlRegexpUtil.filterHtml(ucsdn.getContent()).length() > 30) {
                        description.append(HtmlRegexpUtil.filterHtml(ucsdn.getContent()).substring(0, 30));
                    } else if (Sys.isNotNull(ucsdn.getContent())) {
                        description.append(HtmlRegexpUtil.filterHtml(ucsdn.getContent() + "\n"));
                    }
                }


                entity.setContent(description.toString());
                entity.setRole(LoginInformation.getInstance().getUser().getUserName().equals(ucsdn.getUserName()) ? 1 : 0);
                entity.setType(10);//设置是H5动态
                entity.setUrl(serverUrl);
                // The item's own html address takes priority over the generated share path. The
                // same address is passed to the web view and stored in the share payload.
                if (Sys.isNotNull(ucsdn.getHtml())) {
                    intent.putExtra("url", ucsdn.getHtml());
                    entity.setUrl(ucsdn.getHtml());
                } else {
                    intent.putExtra("url", serverUrl);
                    entity.setUrl(serverUrl);
                }

                intent.putExtra("shareEntity", entity);
                startActivity(intent);
            }

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });


        // Binds the tab titles, their panels and the list layout. Both lists must be complete by
        // this point.
        dropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, contentLayout);

        // Each change to the search text starts a fresh page-1 request at once, without the
        // delayMillis wait used elsewhere. The text is sent as the title parameter.
        query.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                PAGE_SIZE = 1;
                getDatas();
            }
        });

        // Registers for the action that filter taps send. handleReceiver then handles it.
        registerReceiver(new String[]{"com.telvalor.search_umeeting"});
        // Loads the meeting types that fill the type panel inside infoView.
        show3liandong2();

    }

    /**
     * Chooses between a personal and a company profile. When isPublic is "0", a blank company name
     * opens the user page. Otherwise a blank uNo opens the user page. A null isPublic opens
     * nothing.
     */
    private void goUserInfo(UinCommandStarDetailNew ucsdn) {
        if (ucsdn.getIsPublic() != null && "0".equals(ucsdn.getIsPublic())) {
            if (Sys.isNull(ucsdn.getCompanyName())) {
                Intent intent = new Intent(getContext(), UserInfoActivity.class);
                intent.putExtra("id", ucsdn.getUser().getMobile());
                baseStartActivity(intent);
            } else {
                Intent intent = new Intent(getContext(), CompanyInfoActivity.class);
                intent.putExtra("id", ucsdn.getUser().getMobile());
                intent.putExtra("uNo", ucsdn.getuNo());
                intent.putExtra("from", 1);
                intent.putExtra("accountId", ucsdn.getAccountId());
                intent.putExtra("companyId", ucsdn.getCompanyId());
                baseStartActivity(intent);
            }

        } else if (ucsdn.getIsPublic() != null && !"0".equals(ucsdn.getIsPublic())) {
            // Both company branches send the mobile number, uNo, accountId, companyId and from =
            // 1.
            if (Sys.isNull(ucsdn.getuNo())) {
                Intent intent = new Intent(getContext(), UserInfoActivity.class);
                intent.putExtra("id", ucsdn.getUser().getMobile());
                baseStartActivity(intent);
            } else {
                Intent intent = new Intent(getContext(), CompanyInfoActivity.class);
                intent.putExtra("id", ucsdn.getUser().getMobile());
                intent.putExtra("uNo", ucsdn.getuNo());
                intent.putExtra("from", 1);
                intent.putExtra("accountId", ucsdn.getAccountId());
                intent.putExtra("companyId", ucsdn.getCompanyId());
                baseStartActivity(intent);
            }
        }
    }

    /**
     * Builds the publish type labels: "不限", then the classify names of the group named "通用", then
     * titles of channels saved in preferences. For example, "通用" with [A, B] and saved [C] gives
     * ["不限", A, B, C].
     */
    private List<String> createList1() {
        String json = ABViewUtil.getJson(FindReleaseActivity.this, "publish_type.json");
        List<PublishTypeBean> data = parseData(json);
        List<String> lists = new ArrayList<>();
        lists.add("不限");
        for (int i = 0; i < data.size(); i++) {
            GroupItem item = new GroupItem();
            item.category = data.get(i).getName();
            if (data.get(i).getName().equals("通用")) {
                for (int j = 0; j < data.get(i).getClassify().size(); j++) {
                    lists.add(data.get(i).getClassify().get(j).getName());
                }
            }

        }

        // Saved channels are stored as a Gson list of ChannelItem. An empty or missing value adds
        // nothing.
        String longTime = MyApplication.getInstance().getSP().getString("explore_title_selected_2_new99", "");
        List<ChannelItem> dbChannels = new ArrayList<>();
        if (!TextUtils.isEmpty(longTime)) {
            dbChannels = mGson.fromJson(longTime, new TypeToken<List<ChannelItem>>() {
            }.getType());

            for (int i = 0; i < dbChannels.size(); i++) {
                lists.add(dbChannels.get(i).title);
            }
        }
        return lists;

    }


    /**
     * Parses the publish type JSON with fastjson. A parse exception is caught and printed, and the
     * empty list created first is returned.
     */
    public List<PublishTypeBean> parseData(String result) {
        List<PublishTypeBean> jsonBeans = new ArrayList<>();
        try {
            jsonBeans = JSON.parseArray(result, PublishTypeBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonBeans;
    }

    /**
     * Answers the search broadcast by starting again from page 1. The reload is delayed by
     * delayMillis.
     */
    @Override
    protected void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
        String action = intent.getAction();
        if (action.equals("com.telvalor.search_umeeting")) {
            PAGE_SIZE = 1;
            // The wait lets the tapped drop-down finish closing before the request runs.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    getDatas();
                }
            }, delayMillis);

        }
    }

    /**
     * Wires the adapter to mlists and to load-more paging on contentView. The empty-data view is
     * inflated against the list's parent so it gets that parent's layout parameters.
     */
    private void initAdapter() {

        mAdapter = new ReleaseAdapter(mlists, getContext(), false);
        contentView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this, contentView);
        // 空数据页面
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.base_empty_view, (ViewGroup) contentView.getParent(), false);
        mAdapter.setEmptyView(emptyView);
    }


    /**
     * Back handling in order: first leave full-screen video, then close an open drop-down, and
     * only then fall back to the default behaviour.
     */
    @Override
    public void onBackPressedSupport() {
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        if (dropDownMenu.isShowing()) {
            dropDownMenu.closeMenu();
        } else {
            super.onBackPressedSupport();
        }
    }


    /**
     * Starts the first load for page 1 after delayMillis, clearing the shared item list first.
     */
    @Override
    public void initPresenter() {
        PAGE_SIZE = 1;
        mlists.clear();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getDatas();
            }
        }, delayMillis);
    }

    /**
     * Fetches page PAGE_SIZE with every current filter. page is captured at call time, so the
     * reply is handled as the page it asked for, even if PAGE_SIZE changes meanwhile. Page 1
     * replaces the list; later pages are appended.
     */
    private void getDatas() {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            // Joins chosen channel titles with commas and no trailing comma. For example, [科技, 教育]
            // gives "科技,教育"; no channels gives an empty string.
            if (addedChannels != null && !addedChannels.isEmpty()) {
                for (int i = 0; i < addedChannels.size(); i++) {
                    if (i + 1 == addedChannels.size()) {
                        stringBuilder.append(addedChannels.get(i).title);
                    } else {
                        stringBuilder.append(addedChannels.get(i).title);
                        stringBuilder.append(",");
                    }
                }
            }
        } catch (Exception e) {
        }


        // The cache key is fixed and does not include the page or any filter value.
        final int page = PAGE_SIZE;
        // 来源列表首项为“不限”，其余项与 serviceList 相差一位
        PostRequest post = OkGo.<String>post(MyURL.kBaseURL + "commandStar/getStarDetailList.do")
                .params("userName", LoginInformation.getInstance().getUser().getUserName())
                .params("type", "object")
                .params("menuType", "发布")
                .params("currentUserName", LoginInformation.getInstance().getUser().getUserName())
                .params("sourceObjectType", sourceObjectType)
                .params("sourceObjectId", sourceObjectTypeId)
                .params("isCharge", isCharge)
                .params("objectType", "不限".equals(fabuType) ? "" : fabuType)
                .params("serviceAccountId", serviceList == null || fabuzhe == 0 ? "" : serviceList.get(fabuzhe - 1).getId())
                .params("page", page)
                .params("title", query.getText().toString())
                .params("channel", stringBuilder.toString())
                .tag(this)
                .cacheKey("commandList发布")
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST);
        post.execute(new JsonCallback<LzyResponse<UinCommandStarDetailNew>>() {
            @Override
            public void onSuccess(Response<LzyResponse<UinCommandStarDetailNew>> response) {
                hideProgress();
                List<UinCommandStarDetailNew> mList = response.body().list;
                // A null list is treated as empty, so page 1 clears the adapter and
                // mCurrentCounter becomes 0.
                if (mList == null) {
                    mList = new ArrayList<>();
                }
                try {
                    // Page 1 also stops the refresh spinner and turns load-more back on. Later
                    // pages close the pending load-more before appending.
                    if (page == 1) {
                        mAdapter.setNewData(mList);
                        swipeLayout.setRefreshing(false);
                        mAdapter.setEnableLoadMore(true);
                    } else {
                        mAdapter.loadMoreComplete();
                        mAdapter.addData(mList);
                    }
                    // mCurrentCounter holds the size of the last batch only. onLoadMoreRequested
                    // reads it to decide whether another page exists. A null list counts as an
                    // empty batch.
                    mCurrentCounter = mList.size();
                    // The page counter only moves on network replies. On the first load, the
                    // cached page 1 is shown with PAGE_SIZE still at 1. The network reply for
                    // page 1 then replaces it and sets PAGE_SIZE to 2, so the next load-more
                    // asks for page 2.
                    if (!response.isFromCache()) {
                        isInitCache = true;
                        PAGE_SIZE = page + 1;
                    }
                } catch (Exception e) {
                }
            }


            // The cached list is shown once per activity instance. The nested onSuccess call is
            // a cached response, so it does not advance PAGE_SIZE.
            @Override
            public void onCacheSuccess(Response<LzyResponse<UinCommandStarDetailNew>> response) {
                if (!isInitCache) {
                    onSuccess(response);
                    isInitCache = true;
                }

            }

            // On failure, only the refresh spinner is stopped. The try block covers the case where
            // swipeLayout is still null.
            @Override
            public void onError(Response<LzyResponse<UinCommandStarDetailNew>> response) {
                super.onError(response);
                try {
                    swipeLayout.setRefreshing(false);
                } catch (Exception e) {
                }
            }
        });

    }

    /**
     * Requests the meeting types under "U会". Only a result code of "000" fills the type panel; any
     * other reply leaves it unchanged.
     */
    public void show3liandong2() {
        RequestParams params = new RequestParams();
        params.put("parentType", "U会");
        MyHttpService.post("uinMeetings/searchMeetingsTypeAndLabel.shtml", params, new MyJsonHttpResponseHandler(this) {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                super.onSuccess(statusCode, response);
                String result = response.optString("result", "");
                if (result.equals("000")) {
                    List<UinMeetingType> mList = JSON.parseArray(response.optString("list"), UinMeetingType.class);

                    get3liudongList2(mList);
                }

            }

            @Override
            public void onFailure(int statusCode, Throwable e, JSONObject errorResponse) {
                super.onFailure(statusCode, e, errorResponse);
            }
        });
    }

    /**
     * Fills the two-level type picker in infoView. Level one lists type names and level two lists
     * "全部" plus the chosen type's subtypes. Both selections are stored in shared preferences, and
     * lv3 stays hidden.
     */
    private void get3liudongList2(List<UinMeetingType> mList) {
        ListView lv1 = infoView.findViewById(R.id.listView1);
        ListView lv2 = infoView.findViewById(R.id.listView2);
        ListView lv3 = infoView.findViewById(R.id.listView3);
        lv3.setVisibility(View.GONE);
        String[] items = new String[mList.size()];
        for (int i = 0; i < mList.size(); i++) {
            items[i] = mList.get(i).getMeetingTypeName();
        }
        TestAdapter adapter = new TestAdapter(this, items);

        TestAdapter2 adapter2 = new TestAdapter2(this);

        lv1.setAdapter(adapter);

        lv2.setAdapter(adapter2);

        // Restores the saved first-level index. A saved index past the end of the current list is
        // reset to 0 and written back. For example, a saved 5 with 3 types becomes 0.
        int anInt = MyApplication.getInstance().getSP().getInt("currentMeetingType", 0);
        if (anInt >= mList.size()) {
            anInt = 0;
            MyApplication.getInstance().getSP().edit().putInt("currentMeetingType", 0).putString("currentMeetingTypeName", mList.isEmpty() ? "" : mList.get(0).getMeetingTypeName()).putInt("currentMeetingType2", 0).commit();
        }

        adapter.setSelectedPosition(anInt);
        int anInt2 = MyApplication.getInstance().getSP().getInt("currentMeetingType2", 0);
        try {
            // items2 has one more slot than there are subtypes. For example, 3 subtypes give
            // length 4, with "全部" at 0 and the subtypes at 1 to 3.
            String[] items2 = new String[mList.get(anInt).getDetailMeetingTypeList().size() + 1];
            items2[0] = "全部";
            for (int i = 1; i <= mList.get(anInt).getDetailMeetingTypeList().size(); i++) {
                items2[i] = mList.get(anInt).getDetailMeetingTypeList().get(i - 1).getMeetingTypeName();
            }
            adapter2.setDatas(items2);
            adapter2.setSelectedPosition(anInt2);
            adapter2.notifyDataSetChanged();
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
        }

        // A first-level tap saves its position and name and resets the saved second-level index to
        // 0. It then rebuilds the second list for that type, so the reread below always yields 0.
        lv1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                adapter.setSelectedPosition(position);
                String item = adapter.getItem(position);
                SharedPreferences.Editor edit = MyApplication.getInstance().getSP().edit();
                edit.putInt("currentMeetingType", position);
                edit.putString("currentMeetingTypeName", item);
                edit.putInt("currentMeetingType2", 0);
                edit.commit();
                String[] items2 = new String[mList.get(position).getDetailMeetingTypeList().size() + 1];
                items2[0] = "全部";
                for (int i = 1; i <= mList.get(position).getDetailMeetingTypeList().size(); i++) {
                    items2[i] = mList.get(position).getDetailMeetingTypeList().get(i - 1).getMeetingTypeName();
                }
                adapter2.setDatas(items2);

                int anInt2 = MyApplication.getInstance().getSP().getInt("currentMeetingType2", 0);
                try {
                    adapter2.setSelectedPosition(anInt2);
                } catch (Exception e) {
                }
                adapter2.notifyDataSetChanged();
                adapter.notifyDataSetChanged();

            }

        });


        // A second-level tap saves its choice, combines it with the saved first-level name, closes
        // the menu and sends the search broadcast to reload.
        lv2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                adapter2.setSelectedPosition(position);

                String item = adapter2.getItem(position);
                SharedPreferences.Editor edit = MyApplication.getInstance().getSP().edit();
                edit.putInt("currentMeetingType2", position);
                edit.putString("currentMeetingTypeName2", item);
                edit.commit();
                String type1 = MyApplication.getInstance().getSP().getString("currentMeetingTypeName", "");

                // "全部" becomes empty, so the tab reads just the type name followed by a space. For
                // example, "讲座" + "全部" gives "讲座 ".
                if (item.equals("全部")) {
                    item = "";
                }
                meetingType = type1;
                meetingSecondType = type1 + " " + item;
                dropDownMenu.setTabText(type1 + " " + item);
                dropDownMenu.closeMenu();
                sendBroadcast(new Intent("com.telvalor.search_umeeting"));
                adapter2.notifyDataSetChanged();
                adapter.notifyDataSetChanged();
            }
        });

    }


    /**
     * Builds the channel picker from publish_type.json, using every group except "通用". Each group
     * becomes a GroupItem, and each of its classify entries becomes a ChannelItem that starts in
     * the unadded list. Taps, drags and swipes then keep addedChannels and unAddedChannels in step
     * with the view.
     */
    private void getChannelContentView() {


        String json = ABViewUtil.getJson(FindReleaseActivity.this, "publish_type.json");
        List<PublishTypeBean> data = parseData(json);

        for (int i = 0; i < data.size(); i++) {
            GroupItem item = new GroupItem();
            item.category = data.get(i).getName();
            if (!data.get(i).getName().equals("通用")) {
                for (int j = 0; j < data.get(i).getClassify().size(); j++) {
                    String name = data.get(i).getClassify().get(j).getName();
                    String type = data.get(i).getClassify().get(j).getType();

                    ChannelItem channelItem = new ChannelItem();
                    // id holds the index of the source group in the parsed data, title holds the
                    // classify name and category holds its type.
                    channelItem.id = i;
                    channelItem.title = name;
                    channelItem.category = type;

                    unAddedChannels.add(channelItem);
                    item.addChanelItem(channelItem);

                }
                unAddedItems.add(item);
            }
        }
        ChannelTagView channelTagView = channelView.findViewById(R.id.channel_tag_view);
        channelTagView.showPahtAnim(true);
        channelTagView.setChannelItemTxColor(ContextCompat.getColor(FindReleaseActivity.this, com.necer.ncalendar.R.color.titleblack));
        channelTagView.setChannelItemBg(R.drawable.selector_bg_sheet_corner_all);
        // Lays the channel tags out in 4 columns with 20 units of space between rows and columns.
        channelTagView.setColums(4);
        channelTagView.setColumnVerticalSpace(20);
        channelTagView.setColumnHorizontalSpace(20);

        // Starts with no added channels and every group unadded. The unadded badge handler reads
        // unAddedChannels by position, so that list must match the view's order.
        channelTagView.initChannels(null, unAddedItems, true, new ChannelTagView.RedDotRemainderListener() {
            @Override
            public void handleAddedChannelReddot(BGABadgeTextView reddotTextView, int position) {
                reddotTextView.showCirclePointBadge();
            }

            // A channel titled "科技" gets a "new" text badge; every other channel gets a dot badge.
            @Override
            public void handleUnAddedChannelReddot(BGABadgeTextView reddotTextView, int position) {
                //将未添加到上面的频道上面的小红点显示出来
                if (unAddedChannels.get(position).title.equals("科技")) {
                    reddotTextView.showTextBadge("new");
                } else {
                    reddotTextView.showCirclePointBadge();
                }
            }

            // Both show-badge checks return false.
            @Override
            public boolean showUnAddedChannelBadge(BGABadgeTextView reddotTextView, int position) {
                return false;
            }

            @Override
            public boolean showAddedChannelBadge(BGABadgeTextView reddotTextView, int position) {
                return false;
            }

            @Override
            public void OnDragDismiss(BGABadgeTextView reddotTextView, int unAddedListPosition) {
                reddotTextView.hiddenBadge();
            }
        });

        // Moves channels between the two lists by position, then reloads so the channel parameter
        // reflects the change.
        channelTagView.setOnChannelItemClicklistener(new OnChannelItemClicklistener() {
            @Override
            public void onItemDrawableClickListener(View view, int position) {
                // Tapping the remove icon on a chosen channel sends it back to the unadded list.
                ChannelItem remove = addedChannels.remove(position);
                unAddedChannels.add(remove);
                getDatas();
            }

            @Override
            public void onAddedChannelItemClick(View view, int position) {
            }

            @Override
            public void onUnAddedChannelItemClick(View tagView, int position) {

                // Tapping an unadded channel appends it to the end of the chosen list.
                ChannelItem remove = unAddedChannels.remove(position);
                addedChannels.add(remove);
                ChannelChangeEntity channelChangeEntity = new ChannelChangeEntity();
                channelChangeEntity.setType(channelType);
                channelChangeEntity.setItem(remove);

                getDatas();
            }
        });


        // Drags and swipes replace the local lists with the view's own lists. Neither one reloads
        // the data.
        channelTagView.setUserActionListener(new UserActionListener() {
            //拖动排序时触发OnMove回调方法
            @Override
            public void onMoved(int fromPosition, int toPosition, ArrayList<ChannelItem> channelList) {
                // After a drag, addedChannels takes the view's new order, which sets the order of
                // titles in the channel parameter.
                addedChannels.clear();
                addedChannels.addAll(channelList);
                ChannelChangeEntity channelChangeEntity = new ChannelChangeEntity();
                channelChangeEntity.setFromPos(fromPosition);
                channelChangeEntity.setToPos(toPosition);
                channelChangeEntity.setType(channelType);


            }

            //滑动删除时触发onSwiped回调方法
            @Override
            public void onSwiped(int position, View swipedView, ArrayList<ChannelItem> addedChannelItems, ArrayList<ChannelItem> unAddedChannelItems) {

                // After a swipe, both lists are copied from the view so that later position-based
                // removals stay aligned.
                unAddedChannels.clear();
                unAddedChannels.addAll(unAddedChannelItems);

                addedChannels.clear();
                addedChannels.addAll(addedChannelItems);

                ChannelChangeEntity channelChangeEntity = new ChannelChangeEntity();
                channelChangeEntity.setFromPos(position);
                channelChangeEntity.setType(channelType);


            }
        });


    }


    /**
     * Pull-to-refresh restarts from page 1 after delayMillis.
     */
    @Override
    public void onRefresh() {
        PAGE_SIZE = 1;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getDatas();
            }
        }, delayMillis);
    }


    /**
     * Decides from the size of the last batch whether more pages exist. For example, a last batch
     * of 7 items (under 10) ends paging, while 10 or more items fetches page PAGE_SIZE after
     * delayMillis.
     */
    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is disabled while this decision runs and is enabled again once the
        // posted task has finished.
        swipeLayout.setEnabled(false);
        contentView.post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (mCurrentCounter < 10) {
                        mAdapter.loadMoreEnd(true);
                    } else {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                getDatas();
                            }
                        }, delayMillis);
                    }
                } catch (Exception e) {
                    mAdapter.loadMoreFail();
                }
                swipeLayout.setEnabled(true);
            }
        });
    }


    /**
     * Returns true without inflating anything, so the toolbar has no menu items of its own.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    /**
     * Passes toolbar item taps to the standard options handling.
     */
    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void refreshCircleList(List<UinFriendCircle> mData) {
    }

    @Override
    public void updateEditTextBodyVisible(int type, CommentConfig commentConfig) {
    }

    @Override
    public void update2DeleteCircle(String circleId) {
    }

    @Override
    public void update2AddFavorite(int circlePosition, UserModel addItem) {
    }

    @Override
    public void update2DeleteComment(int circlePosition, String commentId) {
    }

    @Override
    public void update2AddComment(int circlePosition, UinCircleMessage addItem) {
    }

    @Override
    public void update2AddComment2(int circlePosition, UinCommandStarDetail addItem) {
    }


    /**
     * Marks the row at position as liked and adds 1 to its count. For example, a count of 3
     * becomes 4. A null starDetail leaves the row unchanged.
     */
    @Override
    public void update2AddFavorite2(int position, UinCommandStarDetail starDetail) {
        // the presenter hands the saved like back in this form
        if (starDetail != null) {
            UinCommandStarDetailNew ucsdn = mAdapter.getData().get(position);
            ucsdn.setIsFavour("1");
            ucsdn.setFavourCount(ucsdn.getFavourCount() + 1);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Same update as the overload above, for a like result that arrives as the newer item type.
     */
    @Override
    public void update2AddFavorite2(int position, UinCommandStarDetailNew starDetail) {
        if (starDetail != null) {
            UinCommandStarDetailNew ucsdn = mAdapter.getData().get(position);
            ucsdn.setIsFavour("1");
            ucsdn.setFavourCount(ucsdn.getFavourCount() + 1);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Marks the row as not liked and subtracts 1 from its count. For example, 5 becomes 4.
     */
    @Override
    public void update2DeleteFavort(int position, String id) {
        UinCommandStarDetailNew ucsdn = mAdapter.getData().get(position);
        ucsdn.setIsFavour("0");
        ucsdn.setFavourCount(ucsdn.getFavourCount() - 1);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void update2loadData(int loadType, List<UinFriendCircle> datas) {
    }

    @Override
    public void myToShare(String name) {
    }

    /**
     * Set to true while the screen is in landscape, by onConfigurationChanged.
     */
    private boolean mFull;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //横屏时记为全屏
        mFull = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * Releases every video player when the activity is destroyed. onPause and onResume below pause
     * and resume playback with the activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        GSYVideoManager.releaseAllVideos();

    }

    @Override
    public void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
    }

    /**
     * Handles like and unlike requests from the row click handler, created in initView.
     */
    private ICirclePresenter goalCompletePresenter;
    /**
     * Assigned in initSearchView from the inflated content layout.
     */
    SwipeRefreshLayout swipeLayout;
    /**
     * Search box bound by ButterKnife. Its text is sent as the title parameter, and every edit
     * reloads page 1.
     */
    @BindView(com.necer.ncalendar.R.id.query)
    TextInputEditText query;
    private List<UserModel> uMemberList;
    private ListDropDownAdapter memberAdapter;
    MutiListUtil abview;
    private List<UserModel> friendList;
    private List<UinCompany> companylist;
    private ListDropDownAdapter ageAdapter;
    private View notLoadingView;
    private String[] strings;
}

/*
 * Shows a paged feed of circle posts in a RecyclerView, with pull-to-refresh, load-more, a filter
 * popup or search box, a comment input bar and share actions. getDatas posts the current filter,
 * search text and page number through OkGo with cache-first mode, then replaces or appends the
 * adapter data and restores a scroll position kept in SharedPreferences per type. Item clicks open
 * detail or web screens, or hand delete and comment work to the presenter, which is given this
 * fragment as its ICircleView; the update2* methods then edit the adapter's list in place. Sharing
 * picks a visibility, may open a picker whose result arrives in onActivityResult, and ends in
 * goHttpMyToShare; its success event makes onEventComming reload page 1. A global layout listener
 * measures the soft keyboard so the commented item scrolls to sit just above the input bar.
 */
package com.telvalor.activity.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dallavex.bean.EventCenter;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.SimpleClickListener;
import com.dalmetix.bean.CommentConfig;
import com.dalmetix.widgets.CommentListView;
import com.dalmetix.widgets.ExpandTextView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.telvalor.activity.company.MyCompanyListAcitivity;
import com.telvalor.activity.company.MyTeamAcitivity;
import com.telvalor.activity.contact.AppoinmentDetailActivity;
import com.telvalor.activity.contact.BigShotActivity;
import com.telvalor.activity.contact.UserInfoActivity;
import com.telvalor.activity.control.CreateCircleActivity;
import com.telvalor.activity.find.VisibleGroupActivity;
import com.telvalor.activity.goal.H5WebActivity;
import com.telvalor.activity.publish.X5WebViewActivity;
import com.telvalor.activity.umeeting.MeetingDetailedActivity;
import com.telvalor.activity.view.BadgeFloatingActionButton;
import com.telvalor.activity.view.EmojiEditText;
import com.telvalor.activity.view.ICircleView;
import com.telvalor.activity.view.emojiParser;
import com.telvalor.activity.view.popup.CircleMenuPopup;
import com.telvalor.adapter.CircleListdapter;
import com.telvalor.base.BaseEventBusFragment;
import com.telvalor.base.Setting;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.ShareEntity;
import com.telvalor.bean.UinCircleMessage;
import com.telvalor.bean.UinCommandStarDetail;
import com.telvalor.bean.UinCommandStarDetailNew;
import com.telvalor.bean.UinCompanyTeam;
import com.telvalor.bean.UinFriendCircle;
import com.telvalor.bean.UserModel;
import com.telvalor.presenter.DialogCallback;
import com.telvalor.presenter.JsonCallback;
import com.telvalor.presenter.impl.CirclePresenterImpl;
import com.telvalor.presenter.interfaces.ICirclePresenter;
import com.telvalor.util.HtmlRegexpUtil;
import com.telvalor.widget.ActionSheetDialog;
import com.yc.everydaymeeting.MyApplication;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.BroadCastContact;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.QuanziEntity;
import com.yc.everydaymeeting.model.UinCompany;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Feed fragment that also acts as the view for the circle presenter. The type argument decides the
 * header: 0 shows the filter selector and sends the filter as the "type" request field, while any
 * other value hides the selector and shows the search box.
 */
public class CircleGFragment extends BaseEventBusFragment implements ICircleView, BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener {
    /**
     * Bundle keys written by newInstance; initView reads back only the type and title entries.
     */
    public static final String Arg_TYPE = "Arg_TYPE";
    public static final String ARG_PAGE = "ARG_PAGE";
    public static final String ARG_TITLE = "ARG_TITLE";
    private LinearLayoutManager layoutManager;
    /**
     * Sent as isWorkOrFriend, and also part of the request cache key, the saved scroll keys and
     * the extra passed to CreateCircleActivity. The filter popup resets it to 0, or to 1 for the
     * private record filter.
     */
    private int type;
    /**
     * Initial backing list handed to the adapter in initAdapter, so it must exist before
     * initAdapter runs.
     */
    private ArrayList<UinFriendCircle> orders;
    private CircleListdapter adapter;
    private String mTitle;
    /**
     * Post chosen in myToShare, kept so that onActivityResult can share that same post once a
     * picker returns.
     */
    private String circleId;

    @BindView(com.necer.ncalendar.R.id.query)
    EditText query;
    @BindView(R.id.type_select_layout)
    LinearLayout typeSelectLayout;
    @BindView(com.necer.ncalendar.R.id.search_clear)
    ImageButton searchClear;
    @BindView(com.necer.ncalendar.R.id.search_layout)
    LinearLayout searchLayout;
    @BindView(R.id.fab_button_group)
    BadgeFloatingActionButton fabButtonGroup;
    @BindView(R.id.lv)
    RecyclerView lv;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    //评论
    @BindView(R.id.circleEt)
    EmojiEditText circleEt;
    @BindView(R.id.bodyLayout)
    RelativeLayout bodyLayout;
    @BindView(R.id.main_frame)
    FrameLayout mainFrame;
    @BindView(R.id.sendIv)
    ImageView sendIv;
    @BindView(R.id.editTextBodyLl)
    LinearLayout editTextBodyLl;
    /**
     * Screen height, keyboard height, input bar height and selected item height all feed
     * getListviewOffset; they are refreshed only when the keyboard height changes.
     */
    private int screenHeight;
    private int editTextBodyHeight;
    private int currentKeyboardH;
    private int selectCircleItemH;
    /**
     * Distance from the bottom of the replied-to comment to the bottom of its feed item, added to
     * the scroll offset for replies.
     */
    private int selectCommentItemOffset;
    /**
     * Set by updateEditTextBodyVisible and null while the bar is hidden; it tells
     * presenter.addComment which item and comment the new text belongs to.
     */
    private CommentConfig commentConfig;

    ICirclePresenter presenter;

    Unbinder unbinder;
    private String copytext;
    private View notLoadingView;
    /**
     * Despite its name this is the next page number to request, counting from 1. Every reload
     * resets it to 1, and only a network response (not a cached one) moves it forward.
     */
    private int PAGE_SIZE = 1;//显示的条目
    /**
     * Delay in milliseconds before the first load, a broadcast or pull refresh, and each load-more
     * fetch.
     */
    private int delayMillis = 500;
    /**
     * 当前一共加载了多少条数据
     */
    private int mCurrentCounter;

    /**
     * First visible row and its top pixel, saved on scroll and restored after each load so the
     * list returns to where the user left it.
     */
    private int lastOffset = 0;
    private int lastPosition = 0;

    /**
     * Lets onCacheSuccess deliver a cached page once per fragment instance; later cache hits are
     * ignored and only network results update the list.
     */
    private boolean isInitCache = false;

    /**
     * Sent as the "type" field only while type is 0, so it has no effect on requests made in
     * search mode.
     */
    private int circleType = 0;//0所有朋友圈，1本区域 2本组织 3关注大咖 4 二朋友圈 5私秘记录
    @BindView(R.id.tv_choice)
    TextView tvChoice;

    /**
     * @param title 标题
     * @return A new instance of fragment CircleGFragment.
     */
    public static CircleGFragment newInstance(int page, String title, int type) {
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        args.putInt(Arg_TYPE, type);
        args.putString(ARG_TITLE, title);
        CircleGFragment fragment = new CircleGFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_circle;
    }

    @Override
    public void initView() {
        // The type argument must be read here before the header is chosen and before any request
        // uses it.
        fabButtonGroup.setVisibility(View.VISIBLE);
        type = getArguments().getInt(Arg_TYPE);
        mTitle = getArguments().getString(ARG_TITLE);
        layoutManager = new LinearLayoutManager(getActivity());
        lv.setLayoutManager(layoutManager);
        if (type == 0) {
            searchLayout.setVisibility(View.GONE);
        } else {
            typeSelectLayout.setVisibility(View.GONE);
            searchLayout.setVisibility(View.VISIBLE);
        }
        // Handles taps on child views inside each feed row and branches on the id of the view that
        // was tapped.
        lv.addOnItemTouchListener(new SimpleClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                UinFriendCircle circle = (UinFriendCircle) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.headIv:
                        // Headline posts (circleType 1) open the poster's profile screen by
                        // higherId; every other post opens the user profile keyed by the author's
                        // mobile number.
                        if (circle.getCircleType() != null && 1 == circle.getCircleType()) {//1.圈子头条;
                            Intent intent = new Intent(getContext(), BigShotActivity.class);
                            intent.putExtra("id", circle.getHigherId() + "");
                            baseStartActivity(intent);
                        } else {
                            Intent intent = new Intent(getContext(), UserInfoActivity.class);
                            intent.putExtra("id", circle.getUser().getMobile());
                            intent.putExtra("from", 1);
                            startActivity(intent);
                        }
                        break;
                    case R.id.iv_circle_qz:
                        Intent intent = new Intent(getContext(), VisibleGroupActivity.class);
                        intent.putExtra("id", circle.getId() + "");
                        startActivity(intent);
                        break;
                    // Reposted content: retype picks the target, meeting, appointment, link, note,
                    // or any other value, which falls through to the generic share page.
                    case R.id.layRe:
                        if ("U会".equals(circle.getRetype())) {
                            Intent intent2 = new Intent(getActivity(), MeetingDetailedActivity.class);
                            intent2.putExtra("meetid", Sys.isCheckNull(circle.getParentId()));
                            startActivity(intent2);
                        } else if ("预约".equals(circle.getRetype())) {
                            Intent intent3 = new Intent(getActivity(), AppoinmentDetailActivity.class);
                            intent3.putExtra("id", circle.getParentId());
                            intent3.putExtra("from", 2);
                            startActivity(intent3);
                        } else if ("link".equals(circle.getRetype())) {
                            // Link reposts open the stored reurl directly, with a detail object
                            // built from the repost fields to carry the share text.
                            String shareUrl = circle.getReurl();
                            UinCommandStarDetail uinCommandStarDetail = new UinCommandStarDetail();
                            uinCommandStarDetail.setObjectType(circle.getRetype());
                            uinCommandStarDetail.setObjectId(circle.getParentId());
                            uinCommandStarDetail.setTitle(circle.getRetitle());
                            uinCommandStarDetail.setIcon(circle.getRelogo());
                            uinCommandStarDetail.setContent(circle.getRedetail());
                            goToH5WebActivity(uinCommandStarDetail, shareUrl);
                        } else if ("笔记".equals(circle.getRetype())) {
                            Intent intent2 = new Intent(getContext(), H5WebActivity.class);
                            ShareEntity shareEntity = new ShareEntity();
                            shareEntity.setTitle(circle.getRetitle());
                            shareEntity.setIcon(circle.getRelogo());
                            shareEntity.setId(circle.getParentId());
                            shareEntity.setContent(circle.getRedetail());
                            shareEntity.setType(11); //笔记
                            // Notes use a relative share path; isApp=0 is appended unless the URL
                            // already contains an isApp parameter, and type 11 marks the share
                            // entity as a note.
                            String shareUrl = "share/note.shtml?id=" + circle.getParentId();
                            shareEntity.setUrl(shareUrl);
                            if (!shareEntity.getUrl().contains("&isApp=")) {
                                shareEntity.setUrl(shareEntity.getUrl() + "&isApp=0");
                            }
                            intent2.putExtra("url", shareEntity.getUrl());
                            intent2.putExtra("shareEntity", shareEntity);
                            startActivity(intent2);
                        } else {
                            // Uses the full parent detail when the server sent one; otherwise
                            // builds a minimal detail from the repost fields, without content
                            // text.
                            if (circle.getParentDetail() != null) {
                                String shareUrl = "shares/sharePublish.shtml?id=" + Sys.isCheckNull(circle.getParentDetail().getObjectId()) + "&classify=" + Sys.isCheckNull(circle.getRetype());
                                goToH5WebActivity(circle.getParentDetail(), shareUrl);
                            } else {
                                String shareUrl = "shares/sharePublish.shtml?id=" + Sys.isCheckNull(circle.getParentId()) + "&classify=" + Sys.isCheckNull(circle.getRetype());
                                UinCommandStarDetail uinCommandStarDetail = new UinCommandStarDetail();
                                uinCommandStarDetail.setObjectType(circle.getRetype());
                                uinCommandStarDetail.setObjectId(circle.getParentId());
                                uinCommandStarDetail.setTitle(circle.getRetitle());
                                uinCommandStarDetail.setIcon(circle.getRelogo());
                                goToH5WebActivity(uinCommandStarDetail, shareUrl);
                            }
                        }
                        break;
                    case R.id.changeTv:
                        // An isWorkOrFriend of "0" shares straight to the user's own circle in one
                        // request; any other value opens the visibility sheet in myToShare.
                        if ("0".equals(circle.getIsWorkOrFriend())) { //0是同事圈 1是朋友圈
                            PostRequest request = OkGo.post(MyURL.kBaseURL + "friend/shareToMy.do")
                                    .params("id", circle.getId());// 分享到我的朋友圈
                            request.execute(new DialogCallback<LzyResponse<UinCircleMessage>>(getActivity()) {
                                @Override
                                public void onSuccess(Response<LzyResponse<UinCircleMessage>> response) {
                                    MyUtil.showToast(response.body().resultInfo);
                                    // Broadcasts a refresh event, which onEventComming turns into
                                    // a reload of page 1.
                                    EventBus.getDefault().post(new EventCenter<>(EventCenter.SCHEDULE_CIRCLE_REFRESH));
                                }

                            });
                        } else {
                            myToShare(circle.getId());
                        }
                        break;
                    case R.id.deleteBtn:
                        // Delete is passed to the presenter together with this fragment as the
                        // view.
                        presenter.deleteCircle(circle.getId(), CircleGFragment.this);
                        break;
                    case R.id.address:
                        MyUtil.goOverlayMapActivity(circle.getMapLocationModel(), getContext());
                        break;
                }
            }

            // Builds the share entity for the web screen. Music and video get a fixed line
            // prefixed with the current user's nickname; other content is stripped of HTML and cut
            // to 30 characters when longer (45 stripped characters give the first 30), or kept
            // whole with a trailing newline. Role is 1 when the current user wrote the post. The
            // URL is the detail's html when that is non-empty, else shareUrl.
            private void goToH5WebActivity(UinCommandStarDetail circle, String shareUrl) {
                Intent intent2 = new Intent(getContext(), X5WebViewActivity.class);
                intent2.putExtra("url", shareUrl);
                ShareEntity shareEntity = new ShareEntity();
                shareEntity.setTitle(circle.getTitle());
                shareEntity.setIcon(circle.getIcon());
                shareEntity.setId(circle.getId());
                shareEntity.setObjectId(circle.getObjectId());
                StringBuilder stringBuilder = new StringBuilder();
                if ("音乐".equals(circle.getObjectType())) {
                    stringBuilder.append("@" + LoginInformation.getInstance().getUser().getNickName());
                    stringBuilder.append("发现一首好听的歌，你尽管点开，不好听算我的");
                } else if ("视频".equals(circle.getObjectType())) {
                    stringBuilder.append("@" + LoginInformation.getInstance().getUser().getNickName());
                    stringBuilder.append("发现一部视频，你尽管点开，不好听算我的");
                } else if (circle.getContent() != null && HtmlRegexpUtil.filterHtml(circle.getContent()).length() > 30) {
                    stringBuilder.append(HtmlRegexpUtil.filterHtml(circle.getContent().toString()).substring(0, 30));
                } else if (Sys.isNotNull(circle.getContent())) {
                    stringBuilder.append(HtmlRegexpUtil.filterHtml((circle.getContent().toString()) + "\n"));
                }
                shareEntity.setContent(stringBuilder.toString());
                if (LoginInformation.getInstance().getUser().getUserName().equals(circle.getUserName())) {
                    shareEntity.setRole(1);
                } else {
                    shareEntity.setRole(0);
                }
                shareEntity.setType(10);
                if (StringUtils.isEmpty(circle.getHtml())) {
                    shareEntity.setUrl(shareUrl);
                } else {
                    shareEntity.setUrl(circle.getHtml());
                }
                intent2.putExtra("url", shareEntity.getUrl());
                intent2.putExtra("shareEntity", shareEntity);
                startActivity(intent2);
            }

            @Override
            public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Long-pressing the text of a post stores it in copytext, which the context menu
                // registered on the list later copies.
                if (view.getId() == R.id.contentTv) {
                    ExpandTextView ets = (ExpandTextView) view;
                    copytext = ets.getText();
                    view.setTag(copytext);
                }
            }
        });
        //长按复制
        registerForContextMenu(lv);
        // While the comment bar is open, any touch on the list closes it and consumes the event,
        // so that first touch neither scrolls nor taps a row.
        lv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (editTextBodyLl.getVisibility() == View.VISIBLE) {
                    updateEditTextBodyVisible(View.GONE, null);
                    return true;
                }
                return false;
            }
        });
        //下拉刷新
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light,
                android.R.color.holo_orange_light, android.R.color.holo_green_light);
        // The list must exist before initAdapter, which passes it to the adapter.
        orders = new ArrayList<>();
        initAdapter();
        // The keyboard listener needs bodyLayout and editTextBodyLl, which are bound by the time
        // initView runs.
        setViewTreeObserver();

        //用户输入结束，进行请求数据
        query.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every text change reloads from page 1 with the current search text, so each
                // keystroke sends a request.
                PAGE_SIZE = 1;
                getDatas(circleType);
            }
        });
        //记录加载到那一条
        lv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // On every scroll state change, stores the first child's top offset and adapter
            // position, both in memory and in preferences under keys ending in type, so each type
            // keeps its own position across sessions.
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //newState==1，表示正在滚动；newState==0，表示已经停止滚动
                try {
                    if (recyclerView.getLayoutManager() != null) {
                        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        View firstVisibleItemView = layoutManager.getChildAt(0);//该代码获得可视区域的第一条item
                        if (firstVisibleItemView != null) {
                            lastOffset = firstVisibleItemView.getTop();
                            lastPosition = layoutManager.getPosition(firstVisibleItemView);

                            SPUtils.getInstance().put("cicle_lastOffset" + type, lastOffset);
                            SPUtils.getInstance().put("cicle_lastPosition" + type, lastPosition);
                        }
                    }
                } catch (Exception e) {
                }
            }
        });

        // The popup must be created here, before onViewClicked can show it.
        mMenuPopup = new CircleMenuPopup(getActivity());
        mMenuPopup.setOnListPopupItemClickListener(new CircleMenuPopup.OnListPopupItemClickListener() {
            @Override
            public void onItemClick(String itemName) {
                tvChoice.setText(itemName);
                mMenuPopup.dismiss();
                // Each filter sets type back to 0 except the private record filter, which sets it
                // to 1 and so also switches the isWorkOrFriend value, cache key and saved scroll
                // keys. A name that matches no case leaves circleType unchanged but still reloads.
                type = 0;
                switch (itemName) {
                    case "看所有":
                        circleType = 0;
                        break;
                    case "本区域":
                        circleType = 1;
                        break;
                    case "本组织":
                        circleType = 2;
                        break;
                    case "关注大咖":
                        circleType = 3;
                        break;
                    case "朋友圈":
                        circleType = 4;
                        break;
                    case "私密记录":
                        circleType = 5;
                        type = 1;
                        break;
                }
                PAGE_SIZE = 1;
                getDatas(circleType);
            }
        });
    }

    /**
     * Scrolls so that row lastPosition has its top at lastOffset pixels, the layout it had when
     * saved.
     */
    private void scrollToPosition() {
        if (lv.getLayoutManager() != null && lastPosition >= 0) {
            //第二个参数lastOffset是具体某一条item顶部想要显示的位置
            ((LinearLayoutManager) lv.getLayoutManager()).scrollToPositionWithOffset(lastPosition, lastOffset);
        }
    }

    /**
     * 长按复制
     */
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        // Item id 1 copies and id 2 translates; onContextItemSelected branches on these ids.
        super.onCreateContextMenu(menu, v, menuInfo);
        menu.add(0, 1, 0, "复制");
        menu.add(0, 2, 0, "翻译");
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        AdapterView.AdapterContextMenuInfo menuInfo = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        // 判断 copytext 是否为空字符串，然后判断点击的是第几个菜单
        if (!TextUtils.isEmpty(copytext)) {
            switch (item.getItemId()) {
                case 1:
                    ClipboardManager assClip = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    // 将复制的内容添加到剪切板
                    assClip.setPrimaryClip(ClipData.newPlainText("Label", copytext));
                    MyUtil.showToast("复制成功");
                    break;
                case 2:
                    break;
            }
        }
        return super.onContextItemSelected(item);
    }

    private void setViewTreeObserver() {
        // Runs on every global layout pass of bodyLayout to detect the soft keyboard opening or
        // closing.
        bodyLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                bodyLayout.getWindowVisibleDisplayFrame(r);

                // The visible frame's top is forced to the status bar height so the keyboard
                // height below does not depend on how the window reports its top inset.
                int statusBarH = getStatusBarHeight();//状态栏高度
                int screenH = bodyLayout.getRootView().getHeight();
                if (r.top != statusBarH) {
                    //在这儿处理statusBarH的不同情况
                    r.top = statusBarH;
                }
                // Keyboard height is the root height minus the visible height. For example a 1920
                // root with a visible frame from 60 to 1100 gives 1920 - 1040 = 880.
                int keyboardH = screenH - (r.bottom - r.top);

                // The scroll below causes another layout pass; returning when the height is
                // unchanged stops that pass from scrolling again and again.
                if (keyboardH == currentKeyboardH) {//有变化时才处理，否则会陷入死循环
                    return;
                }

                currentKeyboardH = keyboardH;
                screenHeight = screenH;//应用屏幕的高度
                editTextBodyHeight = editTextBodyLl.getHeight();

                // A height under 150 pixels is taken to mean the keyboard is hidden, so the
                // comment bar closes too.
                if (keyboardH < 150) {//说明是隐藏键盘的情况
                    updateEditTextBodyVisible(View.GONE, null);
                    return;
                }
                //偏移listview
                if (layoutManager != null && commentConfig != null) {
                    // Puts the commented item where getListviewOffset says, just above the input
                    // bar.
                    layoutManager.scrollToPositionWithOffset(commentConfig.circlePosition, getListviewOffset(commentConfig));
                }
            }
        });
    }

    /**
     * 测量偏移量
     */
    private int getListviewOffset(CommentConfig commentConfig) {
        // Offset is the top position that makes the item's bottom meet the input bar's top. For
        // example 1920 - 400 item - 880 keyboard - 120 bar = 520. For a reply the comment's
        // distance to the item bottom is added, so the replied comment rather than the item bottom
        // lines up with the bar.
        if (commentConfig == null)
            return 0;
        //这里如果物理键盘存在，那获取的screenHeight是不含物理键盘高度的，
        int listviewOffset = screenHeight - selectCircleItemH - currentKeyboardH - editTextBodyHeight;

        if (commentConfig.commentType == CommentConfig.Type.REPLY)
            //回复评论的情况
            listviewOffset = listviewOffset + selectCommentItemOffset;

        return listviewOffset;
    }

    /**
     * Looks up the platform status_bar_height dimension by name; returns 0 when the resource is
     * not found.
     */
    private int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    private void initAdapter() {
        // The presenter is created here, so it exists before any row click can call deleteCircle
        // or addComment.
        presenter = new CirclePresenterImpl();
        adapter = new CircleListdapter(orders, this, presenter, getActivity());
        adapter.openLoadAnimation();
        lv.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this, lv);
        // A second touch listener on the list whose callbacks do nothing; the working handlers are
        // the ones added in initView.
        lv.addOnItemTouchListener(new SimpleClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }

            @Override
            public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                }
            }

            @Override
            public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }

    @Override
    public boolean isBindEventBusHere() {
        return true;
    }

    @Override
    public void initPresenter() {
        // The first load starts after delayMillis, and the receiver set up below reloads on the
        // REFRESH_CIRCLE_UI broadcast.
        PAGE_SIZE = 1;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getDatas(circleType);
            }
        }, delayMillis);

        registerReceiver(new String[]{BroadCastContact.REFRESH_CIRCLE_UI});
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
        // Same reset and delayed reload as a pull refresh.
        if (intent.getAction().equals(BroadCastContact.REFRESH_CIRCLE_UI)) {
            PAGE_SIZE = 1;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    getDatas(circleType);
                }
            }, delayMillis);
        }
    }

    /**
     * Loads one page of the feed for filter ctype. PAGE_SIZE is the page number to fetch, starting
     * at 1. The result replaces the list when the page asked for is 1 and is appended otherwise.
     */
    private void getDatas(int ctype) {
        try {
            String currentCity = MyApplication.getInstance().getCurrentCity();
            // Captures the page number of this request, so the callback can tell a first page from
            // a later one even if PAGE_SIZE changes while the request is in flight.
            final int page = PAGE_SIZE;
            // The cache key is built from type, the page number and the user name.
            PostRequest request = OkGo.<LzyResponse<UinFriendCircle>>post(MyURL.kBaseURL + "friend/getFriendCircleListNew.do")
                    .params("userName", LoginInformation.getInstance().getUser().getUserName())
                    .params("isWorkOrFriend", type)//0是同事圈 1是朋友圈
                    .params("page", "" + PAGE_SIZE)
                    .params("content", "" + query.getText().toString())
                    .params("mapCoordinate", currentCity)
                    .params("companyId", Setting.getMyAppSpWithCompany())
                    .tag(this).cacheKey("friend/getFriendCircleListNew.do" + type + PAGE_SIZE + LoginInformation.getInstance().getUser().getUserName());
            // With this mode a cached copy, if present, reaches onCacheSuccess first, and the
            // network result then reaches onSuccess.
            request.cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST);
            if (type == 0) {
                request.params("type", ctype);
            }
            request.execute(new JsonCallback<LzyResponse<UinFriendCircle>>() {
                @Override
                public void onSuccess(Response<LzyResponse<UinFriendCircle>> response) {
                    try {
                        List<UinFriendCircle> list = response.body().list;
                        // Page 1 replaces the list, stops the refresh spinner and turns load-more
                        // back on; later pages end the load-more footer and append.
                        if (page == 1) {
                            adapter.setNewData(list);
                            swipeLayout.setRefreshing(false);
                            adapter.setEnableLoadMore(true);
                        } else {
                            adapter.loadMoreComplete();
                            adapter.addData(list);
                        }
                        // The saved scroll position is reloaded and applied after every page,
                        // appended pages included.
                        lastOffset = SPUtils.getInstance().getInt("cicle_lastOffset" + type, 0);
                        lastPosition = SPUtils.getInstance().getInt("cicle_lastPosition" + type, 0);
                        scrollToPosition();
                        mCurrentCounter = list.size();
                        // Only network responses advance the page. For example a refresh with
                        // PAGE_SIZE 1 shows cached page 1 without advancing, then the network page
                        // 1 sets PAGE_SIZE to 2.
                        if (!response.isFromCache()) {
                            PAGE_SIZE = page + 1;
                        }
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onCacheSuccess(Response<LzyResponse<UinFriendCircle>> response) {
                    super.onCacheSuccess(response);
                    // Only the first cache hit of this fragment's life is shown; it goes through
                    // the same onSuccess path.
                    if (!isInitCache) {
                        isInitCache = true;
                        onSuccess(response);
                    }
                }

            });
        } catch (Exception e) {

        }
    }

    @Override
    public void onRefresh() {
        // Restarts at page 1; the request is sent after delayMillis.
        PAGE_SIZE = 1;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getDatas(circleType);
            }
        }, delayMillis);

    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is disabled while the next page is decided. It is turned back on in the
        // same runnable, right after the fetch is scheduled rather than after the fetch ends.
        swipeLayout.setEnabled(false);
        lv.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // A last page under 10 items means no more data. For example a page of 7 rows
                    // ends load-more and hides the footer; 10 or more rows fetch page PAGE_SIZE
                    // after the delay.
                    if (mCurrentCounter < 10) {
                        adapter.loadMoreEnd(true);//true is gone,false is visible
                    } else {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                getDatas(circleType);
                            }
                        }, delayMillis);
                    }
                } catch (Exception e) {
                    adapter.loadMoreFail();
                }
                swipeLayout.setEnabled(true);
            }
        });
    }

    @Override
    public void update2loadData(int loadType, List<UinFriendCircle> datas) {

    }

    @Override
    public void update2DeleteCircle(String circleId) {
        List<UinFriendCircle> datas = adapter.getData();
        for (int i = 0; i < datas.size(); i++) {
            if (circleId.equals(datas.get(i).getId())) {
                datas.remove(i);
                adapter.notifyDataSetChanged();
                return;
            }
        }
    }

    @Override
    public void update2AddFavorite(int circlePosition, UserModel model) {
        // Appends the liker to the post at circlePosition; a null model is ignored.
        if (model != null) {
            UinFriendCircle uinFriendCircle = adapter.getData().get(circlePosition);
            uinFriendCircle.getFavourUserList().add(model);
            adapter.notifyDataSetChanged();
        }
    }
    @Override
    public void update2AddFavorite2(int circlePosition, UinCommandStarDetail model) {

    }
    @Override
    public void update2AddComment2(int circlePosition, UinCommandStarDetail model) {

    }
    @Override
    public void update2AddFavorite2(int position, UinCommandStarDetailNew ucsdn) {

    }

    @Override
    public void update2DeleteFavort(int circlePosition, String userName) {
        UinFriendCircle uinFriendCircle = adapter.getData().get(circlePosition);
        List<UserModel> favourUserList = uinFriendCircle.getFavourUserList();
        for (int i = 0; i < favourUserList.size(); i++) {
            if (userName.equals(favourUserList.get(i).getMobile())) {
                favourUserList.remove(i);
                adapter.notifyDataSetChanged();
                return;
            }
        }
    }

    @Override
    public void update2AddComment(int circlePosition, UinCircleMessage newItem) {
        // The keyboard is hidden and the input cleared whether or not a comment came back; a
        // non-null comment is appended to its post.
        MyUtil.hideSystemKeyBoard(getContext(), circleEt);
        if (newItem != null) {
            UinFriendCircle uinFriendCircle = adapter.getData().get(circlePosition);
            uinFriendCircle.getCircleMessageList().add(newItem);
            adapter.notifyDataSetChanged();
        }
        circleEt.setText("");
    }

    @Override
    public void update2DeleteComment(int circlePosition, String messageId) {
        UinFriendCircle uinFriendCircle = adapter.getData().get(circlePosition);
        List<UinCircleMessage> circleMessageList = uinFriendCircle.getCircleMessageList();
        for (int i = 0; i < circleMessageList.size(); i++) {
            if (messageId.equals(circleMessageList.get(i).getId())) {
                circleMessageList.remove(i);
                adapter.notifyDataSetChanged();
                return;
            }
        }
    }

    @Override
    public void updateEditTextBodyVisible(int visibility, CommentConfig commentConfig) {
        if (visibility == View.VISIBLE) {
            circleEt.requestFocus();
            MyUtil.showSystemKeyBoard(circleEt.getContext(), circleEt);
            fabButtonGroup.setVisibility(View.GONE);
        } else if (View.GONE == visibility) {
            MyUtil.hideSystemKeyBoard(circleEt.getContext(), circleEt);
            fabButtonGroup.setVisibility(View.VISIBLE);
        }

        this.commentConfig = commentConfig;
        editTextBodyLl.setVisibility(visibility);
        measureCircleItemHighAndCommentItemOffset(commentConfig);
    }

    @Override
    public void refreshCircleList(List<UinFriendCircle> orders) {

    }

    @Override
    public void myToShare(String circleId) {
        this.circleId = circleId;
        ActionSheetDialog dialog = new ActionSheetDialog(getActivity());
        dialog.builder();
        dialog.setTitle("请选择");
        dialog.addSheetItem("完全公开", ActionSheetDialog.SheetItemColor.Blue,
                new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        goHttpMyToShare(circleId, "0", "", "", "", "");
                    }
                });
        dialog.addSheetItem("组织公开", ActionSheetDialog.SheetItemColor.Blue,
                new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        Intent intent = new Intent(getContext(), MyCompanyListAcitivity.class);
                        intent.putExtra("isSeleted", true);//true单选
                        startActivityForResult(intent, 10004);
                    }
                });
        dialog.addSheetItem("团队公开", ActionSheetDialog.SheetItemColor.Blue,
                new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        Intent intent = new Intent(getContext(), MyTeamAcitivity.class);
                        intent.putExtra("isSeleted", true);//true单选
                        startActivityForResult(intent, 10005);
                    }
                });
        dialog.show();

    }

    /**
     * The second argument is sent as isPublic and the four id lists as companyIds, groupIds,
     * teamIds and partUserIds; callers pass empty strings for lists that do not apply.
     */
    private void goHttpMyToShare(String circleId, String string, String ids, String ids1,
                                 String teamIds, String sIds) {
        PostRequest request = OkGo.<LzyResponse<UinCircleMessage>>post(MyURL.kBaseURL + "friend/myToShare.do")
                .params("id", circleId).params("isPublic", string)
                .params("companyIds", ids).params("groupIds", ids1)
                .params("teamIds", teamIds).params("partUserIds", sIds);// 分享到朋友圈
        request.execute(new DialogCallback<LzyResponse<UinCircleMessage>>(getActivity()) {
            @Override
            public void onSuccess(Response<LzyResponse<UinCircleMessage>> response) {

                MyUtil.showToast(response.body().resultInfo);
                EventBus.getDefault().post(new EventCenter<>(EventCenter.SCHEDULE_CIRCLE_REFRESH));
            }

        });
    }

    @OnClick(R.id.sendIv)
    public void onClick() {
        // Emoji are filtered out before the empty check; empty text shows a toast and returns,
        // leaving the bar open, otherwise the comment goes to the presenter and the bar closes.
        if (presenter != null) {
            String c = circleEt.getText().toString();
            c = emojiParser.emojiText(c);//过滤emoji
            if (TextUtils.isEmpty(c)) {
                showToast("评论内容不能为空...");
                return;
            }
            presenter.addComment(c, commentConfig, CircleGFragment.this);
        }
        updateEditTextBodyVisible(View.GONE, null);
    }

    private void measureCircleItemHighAndCommentItemOffset(CommentConfig commentConfig) {
        if (commentConfig == null)
            return;

        // The layout manager's children are only the visible rows, so the item is found at
        // circlePosition minus the first visible position; for example item 7 with row 5 first
        // visible is child 2.
        int firstPosition = layoutManager.findFirstVisibleItemPosition();
        //只能返回当前可见区域（列表可滚动）的子项
        View selectCircleItem = layoutManager.getChildAt(commentConfig.circlePosition - firstPosition);

        if (selectCircleItem != null) {
            selectCircleItemH = selectCircleItem.getHeight();
        }

        // For replies, walks up from the comment view to the item view, adding each parent's
        // height minus the child's bottom, which gives the gap from the comment's bottom to the
        // item's bottom.
        if (commentConfig.commentType == CommentConfig.Type.REPLY) {
            //回复评论的情况
            CommentListView commentLv = (CommentListView) selectCircleItem.findViewById(R.id.commentList);
            if (commentLv != null) {
                //找到要回复的评论view,计算出该view距离所属动态底部的距离
                View selectCommentItem = commentLv.getChildAt(commentConfig.commentPosition);
                if (selectCommentItem != null) {
                    //选择的commentItem距选择的CircleItem底部的距离
                    selectCommentItemOffset = 0;
                    View parentView = selectCommentItem;
                    do {
                        int subItemBottom = parentView.getBottom();
                        parentView = (View) parentView.getParent();
                        if (parentView != null) {
                            selectCommentItemOffset += (parentView.getHeight() - subItemBottom);
                        }
                    } while (parentView != null && parentView != selectCircleItem);
                }
            }
        }
    }

    @OnClick(R.id.fab_button_group)
    public void onFabClick() {
        // The current type is passed on as a string so the create screen knows which circle the
        // new post belongs to.
        Intent intent = new Intent(getContext(), CreateCircleActivity.class);
        intent.putExtra("type", "" + type);
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each result code pair maps to one visibility value: 10004 companies as "2" with
        // companyIds, 10005 teams as "8" with teamIds, 1014 groups as "3" with groupIds, and 1015
        // members as "5" with partUserIds. Ids are joined with commas and no trailing comma, so
        // ids 3, 8 and 12 become "3,8,12".
        if (requestCode == 10004 && resultCode == 1001) {//部分可见 组织
            ArrayList<UinCompany> list = (ArrayList<UinCompany>) data.getSerializableExtra("list");
            if (list != null) {
                StringBuilder idsB = new StringBuilder();
                for (int i = 0; i < list.size(); i++) {
                    idsB.append(list.get(i).getCompanyId());
                    if ((i + 1) != list.size()) {
                        idsB.append(",");
                    }
                }
                goHttpMyToShare(circleId, "2", idsB.toString(), "", "", "");
            }
        }
        if (requestCode == 10005 && resultCode == 1001) {//团队
            ArrayList<UinCompanyTeam> list = (ArrayList<UinCompanyTeam>) data.getSerializableExtra("list");
            StringBuilder idsB = new StringBuilder();
            for (int i = 0; i < list.size(); i++) {
                idsB.append(list.get(i).getId());
                if ((i + 1) != list.size()) {
                    idsB.append(",");
                }
            }
            goHttpMyToShare(circleId, "8", "", "", idsB.toString(), "");
        }
        if (requestCode == 1014 && resultCode == 1001) {//选择的圈子的人可见
            try {
                List<QuanziEntity> quanList = (List<QuanziEntity>) data.getSerializableExtra("quanList");
                StringBuilder userids = new StringBuilder();
                StringBuilder idsB = new StringBuilder();
                for (int i = 0; i < quanList.size(); i++) {
                    userids.append(quanList.get(i).getGroupName());
                    idsB.append(quanList.get(i).getId());
                    if ((i + 1) != quanList.size()) {
                        userids.append(",");
                    }
                    if ((i + 1) != quanList.size()) {
                        idsB.append(",");
                    }
                }
                goHttpMyToShare(circleId, "3", "", idsB.toString(), "", "");
            } catch (Exception e) {
            }
        }
        if (requestCode == 1015 && resultCode == 2) {//指定部分人
            ArrayList<UserModel> memberlist = (ArrayList<UserModel>) data.getSerializableExtra("memberlist");
            StringBuilder userids = new StringBuilder();
            for (int i = 0; i < memberlist.size(); i++) {
                userids.append(memberlist.get(i).getId());
                if ((i + 1) != memberlist.size()) {
                    userids.append(",");
                }
            }
            goHttpMyToShare(circleId, "5", "", "", "", userids.toString());
        }
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
        // Reloads page 1 at once, without the delay used by the other refresh paths.
        if (EventCenter.SCHEDULE_CIRCLE_REFRESH == eventCenter.getEventCode()) {
            PAGE_SIZE = 1;
            getDatas(circleType);
        }
    }

    @OnClick(R.id.tv_choice)
    public void onViewClicked() {
        mMenuPopup.showPopupWindow(tvChoice);
    }

    /**
     * Created in initView and used by onViewClicked.
     */
    private CircleMenuPopup mMenuPopup;

}

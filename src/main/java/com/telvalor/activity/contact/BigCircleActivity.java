/*
 * Shows a paged, pull-to-refresh feed of circle posts loaded from "friend/getBigCircleList.do".
 * The feed can be filtered by a category picked in a popup or by search text, and users can
 * comment, like, delete, copy and re-share posts. getDatas is the only loader: refresh, search,
 * popup, broadcast and load-more reset or advance PAGE_SIZE before calling it. Its callback
 * replaces or appends adapter data and restores a scroll position saved in SPUtils. Comment entry
 * ties updateEditTextBodyVisible, the measuring method and a global layout listener together so
 * the tapped post scrolls above the keyboard and input bar.
 */
package com.telvalor.activity.contact;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.ContextMenu;
import android.view.Menu;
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
import com.telvalor.base.BaseAppCompatActivity;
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
 * Implements ICircleView so the presenter can push results back through the update2* methods. It
 * also serves as its own pull-to-refresh and load-more listener.
 */
public class BigCircleActivity extends BaseAppCompatActivity implements ICircleView, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    public static final String ARG_TITLE = "ARG_TITLE";
    public static final String ARG_PAGE = "ARG_PAGE";
    public static final String Arg_TYPE = "Arg_TYPE";
    /**
     * Created in initAdapter and handed to the adapter as well, so presenter actions started from
     * list rows report back to this activity.
     */
    ICirclePresenter presenter;
    @BindView(R.id.editTextBodyLl)
    LinearLayout editTextBodyLl;
    @BindView(R.id.circleEt)
    EmojiEditText circleEt;
    @BindView(R.id.sendIv)
    ImageView sendIv;
    @BindView(R.id.bodyLayout)
    RelativeLayout bodyLayout;
    @BindView(R.id.lv)
    RecyclerView lv;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    private CircleListdapter adapter;
    private ArrayList<UinFriendCircle> orders;
    /**
     * Holds the page number of the next request, not a size. It is reset to 1 before every reload
     * and raised to page + 1 only after a network (non-cache) response.
     */
    private int PAGE_SIZE = 1;
    /**
     * Delay in milliseconds before each deferred getDatas call from initPresenter, handleReceiver,
     * onRefresh and load-more.
     */
    private int delayMillis=500;
    /**
     * lastOffset and lastPosition hold the first visible row's top and adapter position. The
     * scroll listener saves them to SPUtils per type, and each successful load reads them back.
     */
    private int lastOffset = 0;
    private int lastPosition = 0;
    /**
     * Set by updateEditTextBodyVisible. When it is null, getListviewOffset returns 0 and the
     * keyboard listener skips its scroll.
     */
    private CommentConfig commentConfig;
    private View notLoadingView;
    /**
     * Row count of the last loaded page. onLoadMoreRequested treats fewer than 10 as the end of
     * the data.
     */
    private int mCurrentCounter;
    private String mTitle;
    /**
     * Sent as isWorkOrFriend and used in the cache key and the SPUtils scroll keys. A value of 0
     * also adds the category "type" parameter. The popup sets it to 1 only for the private-record
     * entry and to 0 for every other entry.
     */
    private int type;
    /**
     * Makes only the first cached response in this activity's life render. Later cache hits are
     * dropped, and network responses still arrive through onSuccess.
     */
    private boolean isInitCache = false;
    private LinearLayoutManager layoutManager;
    /**
     * The post being shared. It is kept here between myToShare and onActivityResult because the
     * picker screens return only the selected items.
     */
    private String circleId;
    private int screenHeight;//屏幕高度
    private int editTextBodyHeight;//commentEt高度
    private int currentKeyboardH;//软件盘高度
    /**
     * selectCircleItemH and selectCommentItemOffset are filled by
     * measureCircleItemHighAndCommentItemOffset and read by getListviewOffset.
     */
    private int selectCircleItemH;//点击高度
    private int selectCommentItemOffset;//点击偏移
    /**
     * Text of the last long-pressed contentTv, consumed by the "copy" context-menu item. It keeps
     * its value until the next long press.
     */
    private String copytext;

    @BindView(R.id.tv_choice)
    TextView tvChoice;
    @BindView(R.id.main_frame)
    FrameLayout mainFrame;
    @BindView(R.id.fab_button_group)
    BadgeFloatingActionButton fabButtonGroup;

    @BindView(R.id.query)
    EditText query;
    @BindView(R.id.search_clear)
    ImageButton searchClear;
    @BindView(R.id.search_layout)
    LinearLayout searchLayout;
    @BindView(R.id.type_select_layout)
    LinearLayout typeSelectLayout;
    /**
     * Category popup anchored to tvChoice. Its item listener sets circleType and type, then
     * reloads page 1.
     */
    private CircleMenuPopup mMenuPopup;


    private int circleType=0;//1 本区域 2 本组织 3 关注大咖 4 朋友圈 5 私密记录


    Unbinder unbinder;


    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activty_big_circle);
    }

    @Override
    public void initView() {
        setToolbarTitle("大咖分享");
        layoutManager = new LinearLayoutManager(this);
        lv.setLayoutManager(layoutManager);

        // type 0 shows the category selector and hides the search bar. Any other value shows only
        // the search bar.
        if(type==0){
            searchLayout.setVisibility(View.GONE);
        }else{
            typeSelectLayout.setVisibility(View.GONE);
            searchLayout.setVisibility(View.VISIBLE);
        }



        // Dispatches taps on child views inside a row by view id. The row's UinFriendCircle is
        // read from the adapter data at the tapped position.
        lv.addOnItemTouchListener(new SimpleClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                final UinFriendCircle circle = (UinFriendCircle) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.address:
                        MyUtil.goOverlayMapActivity(circle.getMapLocationModel(), getContext());
                        break;
                    case R.id.changeTv:
                        // A post whose isWorkOrFriend is "0" is copied straight to the user's own
                        // feed via shareToMy.do. EventBus then announces SCHEDULE_CIRCLE_REFRESH.
                        // Any other value opens the visibility chooser in myToShare.
                        if ("0".equals(circle.getIsWorkOrFriend())) {
                            OkGo.<LzyResponse<UinCircleMessage>>post(MyURL.kBaseURL + "friend/shareToMy.do")
                                    .params("id", circle.getId())
                                    .execute(new DialogCallback<LzyResponse<UinCircleMessage>>(BigCircleActivity.this) {
                                        @Override
                                        public void onSuccess(Response<LzyResponse<UinCircleMessage>> response) {
                                            MyUtil.showToast(response.body().resultInfo);
                                            EventBus.getDefault().post(new EventCenter(EventCenter.SCHEDULE_CIRCLE_REFRESH));
                                        }
                                    });
                        } else {
                            myToShare(circle.getId());
                        }
                        break;
                    case R.id.headIv:
                        // A circleType of 1 opens BigShotActivity with higherId. Any other value,
                        // including null, opens UserInfoActivity keyed by the author's mobile
                        // number with from = 1. The return and the break both simply leave the
                        // handler.
                        if(circle.getCircleType()!=null){
                            if (1==circle.getCircleType()) {
                                Intent intent = new Intent(getContext(), BigShotActivity.class);
                                intent.putExtra("id", ""+circle.getHigherId());
                                baseStartActivity(intent);
                            }else{
                                Intent intent = new Intent(getContext(), UserInfoActivity.class);
                                intent.putExtra("id", circle.getUser().getMobile());
                                intent.putExtra("from", 1);
                                startActivity(intent);

                            }
                            return;
                        }else{
                            Intent intent = new Intent(getContext(), UserInfoActivity.class);
                            intent.putExtra("id", circle.getUser().getMobile());
                            intent.putExtra("from", 1);
                            startActivity(intent);
                        }

                        break;
                    case R.id.deleteBtn:
                        // The presenter performs the delete and reports back through
                        // update2DeleteCircle, which removes the row.
                        presenter.deleteCircle(circle.getId(), BigCircleActivity.this);
                        break;
                    case R.id.layRe:
                        //跳转到详情里面
                        if ("U会".equals(circle.getRetype())) {
                            Intent intent = new Intent(BigCircleActivity.this, MeetingDetailedActivity.class);
                            intent.putExtra("meetid", Sys.isCheckNull(circle.getParentId()));
                            startActivity(intent);
                        } else if ("预约".equals(circle.getRetype())) {
                            Intent intent = new Intent(BigCircleActivity.this, AppoinmentDetailActivity.class);
                            intent.putExtra("id", circle.getParentId());
                            intent.putExtra("from", 2);
                            startActivity(intent);
                        } else if ("link".equals(circle.getRetype())) {
                            String resurl = circle.getReurl();
                            // Builds a share descriptor from the post's re* fields.
                            // goToH5WebActivity then uses reurl as the page address unless the
                            // descriptor carries its own html.
                            UinCommandStarDetail starDetail = new UinCommandStarDetail();
                            starDetail.setObjectType(circle.getRetype());
                            starDetail.setObjectId(circle.getParentId());
                            starDetail.setTitle(circle.getRetitle());
                            starDetail.setIcon(circle.getRelogo());
                            starDetail.setContent(circle.getRedetail());
                            goToH5WebActivity(starDetail, resurl);
                        } else if ("笔记".equals(circle.getRetype())) {
                            Intent intent = new Intent(getContext(), H5WebActivity.class);
                            // Notes open H5WebActivity with share type 11 and a note page URL
                            // built from parentId. The isApp check adds "&isApp=0" when the URL
                            // has no isApp parameter yet.
                            ShareEntity shareEntity = new ShareEntity();
                            shareEntity.setTitle(circle.getRetitle());
                            shareEntity.setIcon(circle.getRelogo());
                            shareEntity.setId(circle.getParentId());
                            shareEntity.setContent(circle.getRedetail());
                            shareEntity.setType(11);//笔记
                            shareEntity.setUrl("share/note.shtml?id=" + circle.getParentId());
                            if (!shareEntity.getUrl().contains("&isApp=")) {
                                shareEntity.setUrl(shareEntity.getUrl() + "&isApp=0");
                            }
                            intent.putExtra("url", shareEntity.getUrl());
                            intent.putExtra("shareEntity", shareEntity);
                            startActivity(intent);
                            return;
                        } else {
                            // The parent detail sent with the post is preferred when present.
                            // Otherwise a minimal descriptor is assembled from parentId, retype,
                            // retitle and relogo. In both cases classify carries the retype.
                            if (circle.getParentDetail() != null) {
                                String resurl = "shares/sharePublish.shtml?id=" + Sys.isCheckNull(circle.getParentDetail().getObjectId()) + "&classify=" + Sys.isCheckNull(circle.getRetype());
                                goToH5WebActivity(circle.getParentDetail(), resurl);
                            } else {
                                String resurl = "shares/sharePublish.shtml?id=" + Sys.isCheckNull(circle.getParentId()) + "&classify=" + Sys.isCheckNull(circle.getRetype());
                                UinCommandStarDetail uinCommandStarDetail = new UinCommandStarDetail();
                                uinCommandStarDetail.setObjectType(circle.getRetype());
                                uinCommandStarDetail.setObjectId(circle.getParentId());
                                uinCommandStarDetail.setTitle(circle.getRetitle());
                                uinCommandStarDetail.setIcon(circle.getRelogo());
                                goToH5WebActivity(uinCommandStarDetail, resurl);
                            }

                        }
                        break;
                    case R.id.iv_circle_qz:// 圈子里跳转
                        // Opens VisibleGroupActivity for this post's id, with the id passed as a
                        // string.
                        Intent intent = new Intent(getContext(), VisibleGroupActivity.class);
                        intent.putExtra("id", "" + circle.getId());
                        startActivity(intent);
                        break;
                }
            }

            // Opens X5WebViewActivity with a ShareEntity of type 10. For music or video items, the
            // share text is a fixed phrase after "@" and the user's nickname. Otherwise it is the
            // content with HTML stripped, cut to 30 characters. For example, 45 stripped
            // characters keep the first 30, while 20 keep all of them plus the newline added
            // before stripping. Role is 1 when the logged-in user name equals the item's, else 0.
            // The URL is the item's html when non-empty, else resurl.
            private void goToH5WebActivity(UinCommandStarDetail circle, String resurl) {
                Intent intent = new Intent(getContext(), X5WebViewActivity.class);
                intent.putExtra("url", resurl);
                ShareEntity shareEntity = new ShareEntity();
                shareEntity.setTitle(circle.getTitle());
                shareEntity.setIcon(circle.getIcon());
                shareEntity.setId(circle.getId());
                shareEntity.setObjectId(circle.getObjectId());
                StringBuilder content = new StringBuilder();
                if ("音乐".equals(circle.getObjectType())) {
                    content.append("@" + LoginInformation.getInstance().getUser().getNickName());
                    content.append("发现一首好听的歌，你尽管点开，不好听算我的");
                } else if ("视频".equals(circle.getObjectType())) {
                    content.append("@" + LoginInformation.getInstance().getUser().getNickName());
                    content.append("发现一部视频，你尽管点开，不好听算我的");
                } else {
                    if (circle.getContent() != null && HtmlRegexpUtil.filterHtml(circle.getContent()).length() > 30) {
                        content.append(HtmlRegexpUtil.filterHtml(circle.getContent()).substring(0, 30));
                    } else {
                        if (Sys.isNotNull(circle.getContent())) {
                            content.append(HtmlRegexpUtil.filterHtml(circle.getContent() + "\n"));
                        }
                    }
                }
                shareEntity.setContent(content.toString());
                shareEntity.setRole(LoginInformation.getInstance().getUser().getUserName().equals(circle.getUserName()) ? 1 : 0);
                shareEntity.setType(10);
                if (StringUtils.isEmpty(circle.getHtml())) {
                    shareEntity.setUrl(resurl);
                } else {
                    shareEntity.setUrl(circle.getHtml());
                }
                intent.putExtra("url", shareEntity.getUrl());
                intent.putExtra("shareEntity", shareEntity);
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
            }

            @Override
            public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Only long presses on contentTv are captured. The text goes into copytext and the
                // view tag, and the context menu registered on lv then offers to copy it.
                if (view.getId() == R.id.contentTv) {
                    ExpandTextView contentTv = (ExpandTextView) view;
                    copytext = contentTv.getText();
                    view.setTag(copytext);
                }
            }

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        // Long presses on the list open onCreateContextMenu, whose copy action relies on copytext
        // set by the handler above.
        registerForContextMenu(lv);
        // While the comment bar is open, any touch on the list closes it and returns true. That
        // consumes the event, so the touch does not also scroll or reach a row.
        lv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //这里如果软键盘弹出就先让它隐藏
                if (editTextBodyLl.getVisibility() == View.VISIBLE) {
                    updateEditTextBodyVisible(View.GONE, null);
                    return true;
                }

                return false;
            }
        });

        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);

        // The list must exist before initAdapter, because the adapter is built around it.
        orders = new ArrayList<>();
        initAdapter();
        // Installs the keyboard-height listener that positions the list while the comment bar is
        // open.
        setViewTreeObserver();

        query.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each text change restarts from page 1. getDatas sends the current query text as
                // the "content" parameter.
                PAGE_SIZE = 1;
                getDatas(circleType);
            }
        });



        // When the scroll state changes, records the first attached child's top and adapter
        // position. Any exception during this is ignored.
        lv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                try {
                    if (recyclerView.getLayoutManager() != null) {
                        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        View firstItemView = layoutManager.getChildAt(0);
                        if (null != firstItemView) {
                            //获取与该view的顶部的偏移量
                            lastOffset = firstItemView.getTop();
                            //得到该View的数组位置
                            lastPosition = layoutManager.getPosition(firstItemView);
                            // Keys are suffixed with type, so the two modes keep separate
                            // positions. For example, type 1 writes "cicle_lastOffset1" and
                            // "cicle_lastPosition1".
                            SPUtils.getInstance().put("cicle_lastOffset" + type, lastOffset);
                            SPUtils.getInstance().put("cicle_lastPosition" + type, lastPosition);
                        }
                    }
                } catch (Exception e) {

                }
            }
        });

        mMenuPopup = new CircleMenuPopup(this);

        mMenuPopup.setOnListPopupItemClickListener(new CircleMenuPopup.OnListPopupItemClickListener() {
            @Override
            public void onItemClick(String str) {
                tvChoice.setText(str);
                mMenuPopup.dismiss();
                // type is reset to 0 for every choice, and only the private-record entry sets it
                // back to 1 along with circleType 5. A label matching no case leaves circleType
                // unchanged but still reloads page 1 with type 0.
                type = 0;
                switch (str){
                    case "看所有":
                        circleType=0;
                        break;
                    case "本区域":
                        circleType=1;
                        break;
                    case "本组织":
                        circleType=2;
                        break;
                    case "关注大咖":
                        circleType=3;
                        break;
                    case "朋友圈":
                        circleType=4;
                        break;
                    case "私密记录":
                        circleType=5;
                        type=1;
                        break;
                }
                PAGE_SIZE = 1;
                getDatas(circleType);
            }
        });

    }

    /**
     * Restores the saved row and pixel offset. Because the offset is the row's top and is usually
     * zero or negative, the row returns to the same partly scrolled state.
     */
    private void scrollToPosition() {
        if (lv.getLayoutManager() != null && lastPosition >= 0) {
            ((LinearLayoutManager) lv.getLayoutManager()).scrollToPositionWithOffset(lastPosition, lastOffset);
        }
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        // Adds two items with ids FIRST and FIRST + 1. Only FIRST, the copy action, is handled in
        // onContextItemSelected.
        menu.add(Menu.NONE, Menu.FIRST, Menu.NONE, "复制");
        menu.add(Menu.NONE, Menu.FIRST + 1, Menu.NONE, "翻译");

    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        //获得当前点击的子项ID:
        AdapterView.AdapterContextMenuInfo menuInfo = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        // If no contentTv has been long-pressed, copytext is empty and the menu choice does
        // nothing here before being passed to the superclass.
        if (!TextUtils.isEmpty(copytext)) {
            switch (item.getItemId()) {
                case Menu.FIRST:
                    //获取剪贴板管理器：
                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    // 创建普通字符型ClipData
                    ClipData mClipData = ClipData.newPlainText("Label", copytext);
                    // 将ClipData内容放到系统剪贴板里。
                    cm.setPrimaryClip(mClipData);
                    MyUtil.showToast("复制成功");
                    break;
            }
        }

        return super.onContextItemSelected(item);
    }

    private void setViewTreeObserver() {
        // Detects soft-keyboard height changes from the visible window frame on every layout pass
        // of bodyLayout.
        bodyLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {

                Rect r = new Rect();
                //获取当前界面可视部分
                BigCircleActivity.this.bodyLayout.getWindowVisibleDisplayFrame(r);
                int statusBarH = getStatusBarHeight();//状态栏高度
                //获取屏幕的高度
                int screenH = bodyLayout.getRootView().getHeight();
                //如果两次高度不一致
                if (r.top != statusBarH) {
                    //将当前的顶部高度变为r的顶部高度；
                    r.top = statusBarH;
                }
                //计算键盘高度
                int keyboardH = screenH - (r.bottom - r.top);
                if (keyboardH == currentKeyboardH) {//有变化时才处理，否则会陷入死循环
                    return;
                }

                currentKeyboardH = keyboardH;
                screenHeight = screenH;//应用屏幕的高度
                // The input bar's height is captured at each keyboard change so getListviewOffset
                // uses its current size.
                editTextBodyHeight = editTextBodyLl.getHeight();

                if (keyboardH < 150) {//说明是隐藏键盘的情况
                    updateEditTextBodyVisible(View.GONE, null);
                    return;
                }
                //偏移listview
                if (layoutManager != null && commentConfig != null) {
                    // Scrolls the post being commented on so its bottom, or the replied comment's
                    // bottom, sits just above the input bar.
                    layoutManager.scrollToPositionWithOffset(commentConfig.circlePosition, getListviewOffset(commentConfig));
                }
            }
        });
    }

    /**
     * 获取列表偏移量
     */
    private int getListviewOffset(CommentConfig commentConfig) {
        if (commentConfig == null) {
            return 0;
        }
        // For example, screenHeight 1920, item 600, keyboard 880 and bar 120 give 320. The item's
        // top goes 320 px down, so its bottom meets the bar's top at 920. A reply adds the
        // comment's distance from the item's bottom, so with 200 the offset becomes 520.
        int listviewOffset = screenHeight - selectCircleItemH - currentKeyboardH - editTextBodyHeight;
        if (commentConfig.commentType == CommentConfig.Type.REPLY) {
            //回复评论的情况
            listviewOffset = listviewOffset + selectCommentItemOffset;
        }
        return listviewOffset;
    }

    /**
     * 获取状态栏高度
     */
    private int getStatusBarHeight() {
        int result = 0;
        //获取状态栏高度的资源id
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    private void initAdapter() {
        // The presenter is created here, so initView must run before initPresenter, onClick or any
        // row action uses it.
        presenter = new CirclePresenterImpl();
        adapter = new CircleListdapter(orders, this, presenter, this);
        adapter.openLoadAnimation();
        lv.setAdapter(adapter);
        // Makes the adapter call onLoadMoreRequested when lv scrolls to its end.
        adapter.setOnLoadMoreListener(this, lv);
        lv.addOnItemTouchListener(new SimpleClickListener() {

            @Override
            public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
            }

            @Override
            public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
            }

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                }
            }
        });
    }

    @Override
    public void initPresenter() {
        PAGE_SIZE = 1;
        // The first load is deferred by delayMillis and starts from page 1, using whatever
        // circleType is current when it runs.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getDatas(circleType);
            }
        }, delayMillis);

        // The REFRESH_CIRCLE_UI broadcast is handled in handleReceiver, which reloads page 1.
        registerReceiver(new String[]{BroadCastContact.REFRESH_CIRCLE_UI});
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
        // Any REFRESH_CIRCLE_UI broadcast resets to page 1 and reloads after the same delay as the
        // first load.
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
     * Builds and sends one page request. listType is sent as "type" only when type is 0, and the
     * callbacks decide whether to replace or append.
     */
    private void getDatas(final int listType) {
        try {
            String city = MyApplication.getInstance().getCurrentCity();
            // The requested page is captured in a final local. The callback therefore tests the
            // page it asked for, even if PAGE_SIZE has been reset by another reload in the
            // meantime.
            final int page = PAGE_SIZE;
            // With FIRST_CACHE_THEN_REQUEST, OkGo first returns any cached copy through
            // onCacheSuccess and then the network result through onSuccess. The cache key combines
            // type, page, user name and higherId.
            PostRequest post = OkGo.<LzyResponse<UinFriendCircle>>post(MyURL.kBaseURL + "friend/getBigCircleList.do")
                    .params("userName", LoginInformation.getInstance().getUser().getUserName())
                    .params("isWorkOrFriend", type)
                    .params("higherId", getIntent().getStringExtra("higherId"))
                    .params("page", PAGE_SIZE+"")
                    .params("content",query.getText().toString()+"")
                    .params("mapCoordinate", city)
                    .params("companyId", Setting.getMyAppSpWithCompany()).tag(this)
                    .cacheKey("friend/getFriendCircleListNew.do" + type + PAGE_SIZE + LoginInformation.getInstance().getUser().getUserName() + getIntent().getStringExtra("higherId"))
                    .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST);
            if (type == 0)
                post.params("type", listType);
            post.execute(new JsonCallback<LzyResponse<UinFriendCircle>>() {
                @Override
                public void onSuccess(Response<LzyResponse<UinFriendCircle>> response) {
                    try {
                        List<UinFriendCircle> datas = response.body().list;
                        // Page 1 replaces the list, stops the refresh spinner and re-enables
                        // load-more, which an earlier loadMoreEnd may have switched off. Later
                        // pages end the load-more state and append.
                        if (page == 1) {
                            adapter.setNewData(datas);
                            swipeLayout.setRefreshing(false);
                            adapter.setEnableLoadMore(true);
                        } else {
                            adapter.loadMoreComplete();
                            adapter.addData(datas);
                        }
                        // Reads the saved scroll position back after every load. Because the
                        // scroll listener keeps it current, the list stays where the user left it.
                        lastOffset = SPUtils.getInstance().getInt("cicle_lastOffset" + type, 0);
                        lastPosition = SPUtils.getInstance().getInt("cicle_lastPosition" + type, 0);
                        scrollToPosition();
                        mCurrentCounter = datas.size();
                        // Cached data never advances the page. For example, a cached page 1 is
                        // shown with PAGE_SIZE still 1, then the network page 1 replaces it and
                        // PAGE_SIZE becomes 2.
                        if (!response.isFromCache()) {
                            PAGE_SIZE = page + 1;
                        }
                    } catch (Exception e) {

                    }
                }

                @Override
                public void onCacheSuccess(Response<LzyResponse<UinFriendCircle>> response) {
                    super.onCacheSuccess(response);
                    // Only the very first cache hit is forwarded to onSuccess, and it is treated
                    // like a normal result for its page.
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
        // A pull reloads from page 1 after delayMillis. The spinner stops in getDatas' page-1
        // branch.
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
        // Pull-to-refresh is disabled while load-more is decided. It is re-enabled at the end of
        // the posted runnable, which runs before the delayed fetch itself.
        swipeLayout.setEnabled(false);
        lv.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // A last page of fewer than 10 rows is taken as the final one, so 7 rows end
                    // paging. loadMoreEnd(true) stops further requests, and 10 or more rows fetch
                    // the page in PAGE_SIZE.
                    if (mCurrentCounter < 10) {
                        adapter.loadMoreEnd(true);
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
    public void update2loadData(int loadtype, List<UinFriendCircle> datas) {

    }

    @Override
    public void refreshCircleList(List<UinFriendCircle> circleList) {

    }

    @Override
    public void update2DeleteCircle(String circleId) {
        // Removes only the first post whose id equals circleId and refreshes the whole list. If no
        // id matches, nothing changes.
        List<UinFriendCircle> data = adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (circleId.equals(data.get(i).getId())) {
                data.remove(i);
                adapter.notifyDataSetChanged();
                return;
            }
        }
    }

    @Override
    public void update2AddFavorite2(int circlePosition, UinCommandStarDetailNew model) {

    }

    @Override
    public void update2AddFavorite(int circlePosition, UserModel model) {
        if (model != null) {
            // A null model is ignored. Otherwise the liker is appended to the post at
            // circlePosition, which must be a valid adapter index.
            UinFriendCircle item = adapter.getData().get(circlePosition);
            item.getFavourUserList().add(model);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void update2AddFavorite2(int circlePosition, UinCommandStarDetail model) {

    }

    @Override
    public void update2DeleteFavort(int circlePosition, String favortId) {
        // Likers are matched by mobile number against favortId. Only the first match is removed.
        List<UserModel> favortList = adapter.getData().get(circlePosition).getFavourUserList();
        for (int i = 0; i < favortList.size(); i++) {
            if (favortId.equals(favortList.get(i).getMobile())) {
                favortList.remove(i);
                adapter.notifyDataSetChanged();
                return;
            }
        }
    }

    @Override
    public void update2AddComment2(int circlePosition, UinCommandStarDetail model) {

    }

    @Override
    public void update2AddComment(int circlePosition, UinCircleMessage commentItem) {
        // Hides the keyboard and clears the input even when commentItem is null. Only a non-null
        // comment is appended to the post's message list.
        MyUtil.hideSystemKeyBoard(getContext(), circleEt);
        if (commentItem != null) {
            UinFriendCircle item = adapter.getData().get(circlePosition);
            item.getCircleMessageList().add(commentItem);
            adapter.notifyDataSetChanged();
        }
        circleEt.setText("");
    }

    @Override
    public void update2DeleteComment(int circlePosition, String commentId) {
        // Removes the first comment whose id equals commentId from the post at circlePosition and
        // refreshes the list.
        List<UinCircleMessage> commentList = adapter.getData().get(circlePosition).getCircleMessageList();
        for (int i = 0; i < commentList.size(); i++) {
            if (commentId.equals(commentList.get(i).getId())) {
                commentList.remove(i);
                adapter.notifyDataSetChanged();
                return;
            }
        }
    }

    @Override
    public void updateEditTextBodyVisible(int visibility, CommentConfig commentConfig) {
        // VISIBLE focuses the input, shows the keyboard and hides the floating button. GONE
        // reverses this. Any other value only changes the bar's visibility.
        if (View.VISIBLE == visibility) {
            circleEt.requestFocus();
            //弹出键盘
            MyUtil.showSystemKeyBoard(circleEt.getContext(), circleEt);
            fabButtonGroup.setVisibility(View.GONE);
        } else if (View.GONE == visibility) {
            //隐藏键盘
            MyUtil.hideSystemKeyBoard(circleEt.getContext(), circleEt);
            fabButtonGroup.setVisibility(View.VISIBLE);
        }
        // The config is stored even when null, which ends keyboard-driven scrolling until a new
        // target is set.
        this.commentConfig = commentConfig;
        editTextBodyLl.setVisibility(visibility);

        // Measures the target post now, so the keyboard listener has fresh heights when the
        // keyboard height changes.
        measureCircleItemHighAndCommentItemOffset(commentConfig);
    }

    @Override
    public void myToShare(final String circleId) {
        // Stores circleId for onActivityResult. "Fully public" shares at once with isPublic "0".
        // The organisation and team choices open pickers with request codes 10004 and 10005.
        this.circleId = circleId;
        ActionSheetDialog dlg = new ActionSheetDialog(this);
        dlg.builder();
        dlg.setTitle("请选择");
        dlg.addSheetItem("完全公开", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                goHttpMyToShare(circleId, "0", "", "", "", "");
            }
        });
        dlg.addSheetItem("组织公开", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                Intent intent = new Intent(getContext(), MyCompanyListAcitivity.class);
                intent.putExtra("isSeleted", true);
                startActivityForResult(intent, 10004);
            }
        });
        dlg.addSheetItem("团队公开", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                Intent intent = new Intent(getContext(), MyTeamAcitivity.class);
                intent.putExtra("isSeleted", true);
                startActivityForResult(intent, 10005);
            }
        });
        dlg.show();
    }

    /**
     * Posts the visibility settings to myToShare.do. Unused id lists are sent as empty strings,
     * and success broadcasts SCHEDULE_CIRCLE_REFRESH through EventBus.
     */
    private void goHttpMyToShare(String circleId, String isPublic, String companyIds, String groupIds, String teamIds, String partUserIds) {
        String url = MyURL.kBaseURL + "friend/myToShare.do";
        OkGo.<LzyResponse<UinCircleMessage>>post(url)
                .params("id", circleId)
                .params("isPublic", isPublic)
                .params("companyIds", companyIds)
                .params("groupIds", groupIds)
                .params("teamIds", teamIds)
                .params("partUserIds", partUserIds)
                .execute(new DialogCallback<LzyResponse<UinCircleMessage>>(BigCircleActivity.this) {
                    @Override
                    public void onSuccess(Response<LzyResponse<UinCircleMessage>> response) {
                        MyUtil.showToast(response.body().resultInfo);
                        EventBus.getDefault().post(new EventCenter(EventCenter.SCHEDULE_CIRCLE_REFRESH));
                    }
                });
    }

    @OnClick(R.id.sendIv)
    public void onClick() {
        if (presenter != null) {
            // The text is converted by emojiParser before the emptiness check. Empty input shows a
            // toast and returns with the bar still open. If presenter is null, the bar closes
            // without sending.
            String toString = emojiParser.emojiText(circleEt.getText().toString());
            if (TextUtils.isEmpty(toString)) {
                showToast("评论内容不能为空...");
                return;
            }
            presenter.addComment(toString, commentConfig, this);
        }
        //发布评论后，立即隐藏，而不是在网络回调里面hide
        updateEditTextBodyVisible(View.GONE, null);
    }

    /**
     * 测量CircleItem中ItemView高度和其中一个CommentItem的偏移量
     */
    private void measureCircleItemHighAndCommentItemOffset(CommentConfig commentConfig) {
        if (commentConfig == null)
            return;

        // getChildAt indexes attached children, so the adapter position is made relative to the
        // first visible row. For example, post 7 with row 5 first visible is child 2. An
        // off-screen post gives null and keeps the previous heights.
        int firstPosition = layoutManager.findFirstVisibleItemPosition();
        //只能返回当前可见区域（列表可滚动）的子项
        View selectCircleItem = layoutManager.getChildAt(commentConfig.circlePosition - firstPosition);

        if (selectCircleItem != null) {
            selectCircleItemH = selectCircleItem.getHeight();
        }

        if (commentConfig.commentType == CommentConfig.Type.REPLY && selectCircleItem != null) {
            //如果是回复评论型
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
        Intent intent = new Intent(getContext(), CreateCircleActivity.class);
        // The current type is passed to the composer as a string, so "0" or "1".
        intent.putExtra("type", "" + type);
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each picker result becomes a comma-joined id list with no trailing comma, for example
        // "A,B,C". Companies use isPublic "2", teams "8", groups "3" and users "5". Users require
        // resultCode 2, and the other codes require 1001.
        if (requestCode == 10004 && resultCode == 1001) {
            ArrayList<UinCompany> companyList = (ArrayList<UinCompany>) data.getSerializableExtra("list");
            if (companyList != null) {
                StringBuilder companyid2 = new StringBuilder();
                for (int i = 0; i < companyList.size(); i++) {
                    companyid2.append(companyList.get(i).getCompanyId());
                    if ((i + 1) != companyList.size()) {
                        companyid2.append(",");
                    }
                }
                goHttpMyToShare(circleId, "2", companyid2.toString(), "", "", "");
            }
        }
        if (requestCode == 10005 && resultCode == 1001) {
            ArrayList<UinCompanyTeam> companyList = (ArrayList<UinCompanyTeam>) data.getSerializableExtra("list");
            StringBuilder companyid2 = new StringBuilder();
            for (int i = 0; i < companyList.size(); i++) {
                companyid2.append(companyList.get(i).getId());
                if ((i + 1) != companyList.size()) {
                    companyid2.append(",");
                }
            }
            goHttpMyToShare(circleId, "8", "", "", companyid2.toString(), "");
        }
        if (requestCode == 1014 && resultCode == 1001) {
            try {
                // Group names and ids are collected in parallel, and the ids are sent as groupIds.
                // Any exception from a missing list is ignored.
                ArrayList<QuanziEntity> quanList = (ArrayList<QuanziEntity>) data.getSerializableExtra("quanList");
                StringBuilder companyid2 = new StringBuilder();
                StringBuilder quan = new StringBuilder();
                for (int i = 0; i < quanList.size(); i++) {
                    companyid2.append(quanList.get(i).getGroupName());
                    quan.append(quanList.get(i).getId());
                    if ((i + 1) != quanList.size()) {
                        companyid2.append(",");
                    }
                    if ((i + 1) != quanList.size()) {
                        quan.append(",");
                    }
                }
                goHttpMyToShare(circleId, "3", "", quan.toString(), "", "");
            } catch (Exception e) {
            }
        }
        if (requestCode == 1015 && resultCode == 2) {
            ArrayList<UserModel> companyList = (ArrayList<UserModel>) data.getSerializableExtra("memberlist");
            StringBuilder companyid2 = new StringBuilder();
            for (int i = 0; i < companyList.size(); i++) {
                companyid2.append(companyList.get(i).getId());
                if ((i + 1) != companyList.size()) {
                    companyid2.append(",");
                }
            }
            goHttpMyToShare(circleId, "5", "", "", "", companyid2.toString());
        }
    }

    @OnClick(R.id.tv_choice)
    public void onViewClicked() {
        // Opens the category popup anchored below the current choice label.
        mMenuPopup.showPopupWindow(tvChoice);
    }

}

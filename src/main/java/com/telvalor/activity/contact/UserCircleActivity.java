/*
 * Shows a paged, searchable feed of posts for the user named by the "userName" intent extra, with
 * a filter popup, pull-to-refresh, load-more, an inline comment bar that moves the list above the
 * soft keyboard, and reshare flows. getDatas posts the current page number, filter and search text
 * to the server with a cache-then-network policy. Its callback either replaces or appends adapter
 * data, then restores a scroll position saved in SPUtils. Refresh, search, filter and broadcast
 * paths all reset PAGE_SIZE to 1 before calling getDatas, while load-more reuses the counter
 * advanced by the previous network reply. Presenter callbacks (update2*) edit the adapter's list
 * in place and redraw.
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
 * 分享
 */
public class UserCircleActivity extends BaseAppCompatActivity implements ICircleView, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Search box; its text is sent as "content" on every request, and each edit schedules a
     * debounced reload from page 1.
     */
    @BindView(R.id.query)
    EditText query;
    /**
     * Search bar container; initView hides it and shows it only when type is nonzero.
     */
    @BindView(R.id.search_layout)
    LinearLayout searchLayout;
    /**
     * Shows the chosen filter label; tapping it opens mMenuPopup anchored to this view.
     */
    @BindView(R.id.tv_choice)
    TextView tvChoice;
    /**
     * Filter selector container, hidden together with showing the search bar when type is nonzero.
     */
    @BindView(R.id.type_select_layout)
    LinearLayout typeSelectLayout;
    @BindView(R.id.search_clear)
    ImageButton searchClear;
    /**
     * Feed list; its layout manager is the LinearLayoutManager kept in layoutManager, which the
     * scroll-restore and keyboard-offset code cast to.
     */
    @BindView(R.id.lv)
    RecyclerView lv;
    /**
     * Pull-to-refresh wrapper; onLoadMoreRequested disables it briefly so a pull cannot start
     * while a load-more is being decided.
     */
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    /**
     * Create-post button; hidden while the comment bar is open and shown again when it closes.
     */
    @BindView(R.id.fab_button_group)
    BadgeFloatingActionButton fabButtonGroup;
    /**
     * Comment input; its text goes through emojiParser before being sent by onClick, and it is
     * cleared after update2AddComment.
     */
    @BindView(R.id.circleEt)
    EmojiEditText circleEt;
    @BindView(R.id.sendIv)
    ImageView sendIv;
    /**
     * Comment bar; updateEditTextBodyVisible drives its visibility, and its measured height feeds
     * getListviewOffset.
     */
    @BindView(R.id.editTextBodyLl)
    LinearLayout editTextBodyLl;
    /**
     * Root layout whose global-layout events are used to detect the soft keyboard height.
     */
    @BindView(R.id.bodyLayout)
    RelativeLayout bodyLayout;
    @BindView(R.id.main_frame)
    FrameLayout mainFrame;
    /**
     * Id of the post being reshared, stored by myToShare so onActivityResult can still use it when
     * the organization or team picker returns.
     */
    private String circleId;
    /**
     * Holds the next page number to request, not a page size: it is reset to 1 for a fresh load
     * and incremented only after a network (non-cache) reply.
     */
    private int PAGE_SIZE = 1;
    /**
     * Delay in milliseconds used both for the search debounce and for deferring every load.
     */
    private int delayMillis = 500;
    /**
     * Kept as fields so the same Runnable instance can be removed before it is reposted, which is
     * what makes the debounce work.
     */
    private final Handler queryHandler = new Handler();
    private final Runnable queryReload = new Runnable() {
        @Override
        public void run() {
            PAGE_SIZE = 1;
            getDatas(circleType);
        }
    };
    /**
     * Feed adapter; its data list is the one the update2* callbacks mutate by position.
     */
    private CircleListdapter adapter;
    private View notLoadingView;
    /**
     * Item count of the last page received; onLoadMoreRequested treats fewer than 10 as the end of
     * the feed.
     */
    private int mCurrentCounter;
    private ArrayList<UinFriendCircle> orders;
    ICirclePresenter presenter;
    /**
     * Describes the post or comment being answered; set by updateEditTextBodyVisible, and null
     * once the bar is hidden, which stops the keyboard listener from scrolling.
     */
    private CommentConfig commentConfig;
    /**
     * Text captured by the last long press on a post body; the context menu's copy item reads it.
     */
    private String copytext;
    private LinearLayoutManager layoutManager;
    private CircleMenuPopup mMenuPopup;
    /**
     * These five values are measured at different times and combined in getListviewOffset: screen
     * height, bar height and keyboard height come from the layout listener, and item height and
     * reply offset come from measureCircleItemHighAndCommentItemOffset.
     */
    private int screenHeight;
    private int editTextBodyHeight;
    private int currentKeyboardH;
    private int selectCircleItemH;
    private int selectCommentItemOffset;
    Unbinder unbinder;
    /**
     * Feed mode: 0 for normal feeds and 1 after "私密记录" is chosen. It is sent as "isWorkOrFriend",
     * is part of the cache key and of the saved-scroll keys, decides whether circleType is sent,
     * and is passed to CreateCircleActivity.
     */
    private int type = 0;
    private String mTitle;
    /**
     * Becomes true after the first cached reply has been shown and is never reset, so later cache
     * hits in this activity are not delivered to onSuccess.
     */
    private boolean isInitCache = false;

    public static final String Arg_TYPE = "Arg_TYPE";
    public static final String ARG_PAGE = "ARG_PAGE";
    public static final String ARG_TITLE = "ARG_TITLE";

    /**
     * First visible item's top offset and adapter position, saved on scroll and restored after
     * each data delivery.
     */
    private int lastOffset = 0;
    private int lastPosition = 0;


    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activty_big_circle);
    }

    /**
     * Wires list clicks, the context menu, the keyboard listener, search debounce, scroll saving
     * and the filter popup; the adapter is created here through initAdapter, so the presenter
     * exists before any click handler can use it.
     */
    @Override
    public void initView() {
        setToolbarTitle("分享");
        layoutManager = new LinearLayoutManager(this);
        lv.setLayoutManager(layoutManager);

        searchLayout.setVisibility(View.GONE);
        // With the field's starting value of 0 the filter selector stays visible and search stays
        // hidden; any nonzero type swaps them.
        if (type != 0) {
            typeSelectLayout.setVisibility(View.GONE);
            searchLayout.setVisibility(View.VISIBLE);
        }
        /**
         * 设置事件
         */
        lv.addOnItemTouchListener(new SimpleClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter bqa, View view, int i) {

                UinFriendCircle entity = (UinFriendCircle) bqa.getData().get(i);
                switch (view.getId()) {
                    case R.id.headIv:
                        // The null check comes first because getCircleType returns a boxed value
                        // that would throw when unboxed if null. Type 1 posts open BigShotActivity
                        // keyed by higherId, and all others open the author's profile keyed by
                        // mobile.
                        if (entity.getCircleType() != null && 1 == entity.getCircleType()) {
                            Intent userIntent = new Intent(getContext(), BigShotActivity.class);
                            userIntent.putExtra("id", "" + entity.getHigherId());
                            baseStartActivity(userIntent);
                        } else {
                            Intent intent1 = new Intent(getContext(), UserInfoActivity.class);
                            intent1.putExtra("id", entity.getUser().getMobile());
                            intent1.putExtra("from", 1);
                            startActivity(intent1);
                        }
                        break;
                    // Tapping the reshared-content block branches on retype: "U会" opens meeting
                    // details, "预约" opens an appointment, "link" opens reurl, "笔记" opens a note
                    // page, and anything else opens the generic share page.
                    case R.id.layRe:
                        if ("U会".equals(entity.getRetype())) {
                            Intent intent = new Intent(UserCircleActivity.this, MeetingDetailedActivity.class);
                            intent.putExtra("meetid", Sys.isCheckNull(entity.getParentId()));
                            startActivity(intent);
                        } else if ("预约".equals(entity.getRetype())) {
                            Intent intent = new Intent(UserCircleActivity.this, AppoinmentDetailActivity.class);
                            intent.putExtra("id", entity.getParentId());
                            intent.putExtra("from", 2);
                            startActivity(intent);
                        } else if ("link".equals(entity.getRetype())) {
                            String url = entity.getReurl();

                            // A detail object is built from the flat re* fields so
                            // goToH5WebActivity can fill in the share title, icon and description.
                            UinCommandStarDetail entity1 = new UinCommandStarDetail();
                            entity1.setObjectType(entity.getRetype());
                            entity1.setObjectId(entity.getParentId());
                            entity1.setTitle(entity.getRetitle());
                            entity1.setIcon(entity.getRelogo());
                            entity1.setContent(entity.getRedetail());
                            goToH5WebActivity(entity1, url);
                        } else if ("笔记".equals(entity.getRetype())) {
                            Intent intent = new Intent(getContext(), H5WebActivity.class);
                            ShareEntity shareEntity = new ShareEntity();
                            shareEntity.setTitle(entity.getRetitle());
                            shareEntity.setIcon(entity.getRelogo());
                            shareEntity.setId(entity.getParentId());
                            shareEntity.setContent(entity.getRedetail());
                            shareEntity.setType(11);
                            // The URL built here never contains "&isApp=", so the suffix is always
                            // added; for example, parentId 42 gives
                            // "share/note.shtml?id=42&isApp=0".
                            shareEntity.setUrl("share/note.shtml?id=" + entity.getParentId());
                            if (!shareEntity.getUrl().contains("&isApp=")) {
                                shareEntity.setUrl(shareEntity.getUrl() + "&isApp=0");
                            }
                            //传网页URL
                            intent.putExtra("url", shareEntity.getUrl());
                            intent.putExtra("shareEntity", shareEntity);
                            startActivity(intent);
                        } else {
                            // When the post carries a full parentDetail it is used as is.
                            // Otherwise a detail is built without content, so the share text stays
                            // empty unless the type is music or video.
                            if (entity.getParentDetail() != null) {
                                // For example, objectId 7 and retype "视频" give
                                // "shares/sharePublish.shtml?id=7&classify=视频".
                                String url = "shares/sharePublish.shtml?id=" + Sys.isCheckNull(entity.getParentDetail().getObjectId()) + "&classify=" + Sys.isCheckNull(entity.getRetype());
                                goToH5WebActivity(entity.getParentDetail(), url);
                            } else {
                                String url = "shares/sharePublish.shtml?id=" + Sys.isCheckNull(entity.getParentId()) + "&classify=" + Sys.isCheckNull(entity.getRetype());
                                UinCommandStarDetail entity1 = new UinCommandStarDetail();
                                entity1.setObjectType(entity.getRetype());
                                entity1.setObjectId(entity.getParentId());
                                entity1.setTitle(entity.getRetitle());
                                entity1.setIcon(entity.getRelogo());
                                goToH5WebActivity(entity1, url);
                            }
                        }
                        break;
                    case R.id.address:
                        // Opens a map for the post's stored location.
                        MyUtil.goOverlayMapActivity(entity.getMapLocationModel(), getContext());
                        break;
                    case R.id.iv_circle_qz:
                        // Opens the list of groups this post is visible to, keyed by the post id.
                        Intent intentQuanzi = new Intent(getContext(), VisibleGroupActivity.class);
                        intentQuanzi.putExtra("id", "" + entity.getId());
                        startActivity(intentQuanzi);
                        break;
                    case R.id.deleteBtn://删除动态
                        // The presenter performs the delete; on success it calls back
                        // update2DeleteCircle, which removes the row locally.
                        presenter.deleteCircle(entity.getId(), UserCircleActivity.this);
                        break;
                    case R.id.changeTv:
                        // When isWorkOrFriend is "0" the post is reshared at once through
                        // shareToMy. Otherwise the user picks a visibility in myToShare first;
                        // both paths post SCHEDULE_CIRCLE_REFRESH on success.
                        if ("0".equals(entity.getIsWorkOrFriend())) {
                            OkGo.<LzyResponse<UinCircleMessage>>post(MyURL.kBaseURL + "friend/shareToMy.do")
                                    .params("id", entity.getId())
                                    .execute(new DialogCallback<LzyResponse<UinCircleMessage>>(UserCircleActivity.this) {
                                        @Override
                                        public void onSuccess(Response<LzyResponse<UinCircleMessage>> response) {
                                            MyUtil.showToast(response.body().resultInfo);
                                            EventBus.getDefault().post(new EventCenter(EventCenter.SCHEDULE_CIRCLE_REFRESH));
                                        }
                                    });

                        } else {
                            myToShare(entity.getId());
                        }
                        break;
                    default:
                        break;
                }
            }

            /**
             * 跳转到h5页面
             * @param bean
             * @param url
             */
            private void goToH5WebActivity(UinCommandStarDetail bean, String url) {
                Intent intent = new Intent(getContext(), X5WebViewActivity.class);
                //传网页URL
                intent.putExtra("url", url);
                ShareEntity shareEntity = new ShareEntity();
                shareEntity.setTitle(bean.getTitle());
                shareEntity.setIcon(bean.getIcon());
                shareEntity.setId(bean.getId());
                shareEntity.setObjectId(bean.getObjectId());
                StringBuilder sb = new StringBuilder();
                // Music and video get a fixed line prefixed with "@" and the logged-in user's
                // nickname; other types get the HTML-stripped content.
                if ("音乐".equals(bean.getObjectType())) {
                    sb.append("@" + LoginInformation.getInstance().getUser().getNickName());
                    sb.append("发现一首好听的歌，你尽管点开，不好听算我的");
                } else if ("视频".equals(bean.getObjectType())) {
                    sb.append("@" + LoginInformation.getInstance().getUser().getNickName());
                    sb.append("发现一部视频，你尽管点开，不好听算我的");
                } else {
                    // Content longer than 30 characters is stripped and cut to at most 30
                    // characters. The min covers stripping shortening it; for example, 40
                    // characters including 25 of tags leave 15. Shorter content gets a newline
                    // appended before stripping.
                    if (bean.getContent() != null && bean.getContent().length() > 30) {
                        String text = HtmlRegexpUtil.filterHtml(bean.getContent());
                        sb.append(text.substring(0, Math.min(30, text.length())));
                    } else {
                        if (Sys.isNotNull(bean.getContent())) {
                            sb.append(HtmlRegexpUtil.filterHtml(bean.getContent() + "\n"));
                        }
                    }
                }
                shareEntity.setContent(sb.toString());
                // Role is 1 when the logged-in user's userName equals the bean's userName,
                // otherwise 0.
                shareEntity.setRole(LoginInformation.getInstance().getUser().getUserName().equals(bean.getUserName()) ? 1 : 0);
                shareEntity.setType(10);
                if (StringUtils.isEmpty(bean.getHtml())) {
                    //默认内容就是url
                    shareEntity.setUrl(url);
                } else {
                    shareEntity.setUrl(bean.getHtml());
                }
                // Re-putting "url" overwrites the extra set at the top, so the page opened is the
                // html field when present, not the passed URL.
                intent.putExtra("url", shareEntity.getUrl());
                intent.putExtra("shareEntity", shareEntity);
                startActivity(intent);
            }


            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }


            @Override
            public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

            }

            // Long-pressing a post body stores its text in copytext (and the view tag); the
            // context menu registered on the list then offers to copy it.
            @Override
            public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.contentTv) {
                    ExpandTextView view1 = (ExpandTextView) view;
                    copytext = view1.getText();
                    view.setTag(copytext);
                }
            }
        });
        registerForContextMenu(lv);

        // While the comment bar is open, the first touch on the list closes it and is consumed, so
        // that touch neither scrolls nor clicks an item.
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

        //下拉刷新数据
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light, android.R.color.holo_green_light);
        orders = new ArrayList<>();
        // orders must exist before initAdapter, which hands it to the adapter as the initial data.
        initAdapter();
        //初始化键盘工具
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
                // Each text change replaces any pending reload with one 500 ms later, which
                // restarts from page 1 and sends the search text as it is then.
                queryHandler.removeCallbacks(queryReload);
                queryHandler.postDelayed(queryReload, delayMillis);
            }
        });

        // On every scroll-state change, saves the first visible child's top and adapter position
        // under keys suffixed with type, so each feed mode restores its own position. Failures are
        // ignored.
        lv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                try {
                    if (recyclerView.getLayoutManager() != null) {
                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        View firstView = linearLayoutManager.getChildAt(0);
                        if (null != firstView) {
                            //记住当前显示区域的第一个item的Top值
                            lastOffset = firstView.getTop();
                            //记住当前第一个Item的位置
                            lastPosition = linearLayoutManager.getPosition(firstView);
                            SPUtils.getInstance().put("cicle_lastOffset" + type, lastOffset);
                            SPUtils.getInstance().put("cicle_lastPosition" + type, lastPosition);
                        }
                    }
                } catch (Exception e) {
                }
            }
        });

        // Maps the chosen label to circleType 0 to 5. Only "私密记录" sets type to 1, every other
        // label sets it back to 0, and an unknown label keeps the previous circleType. Then the
        // feed reloads from page 1.
        mMenuPopup = new CircleMenuPopup(this);
        mMenuPopup.setOnListPopupItemClickListener(new CircleMenuPopup.OnListPopupItemClickListener() {
            @Override
            public void onItemClick(String text) {
                tvChoice.setText(text);
                mMenuPopup.dismiss();
                type = 0;
                switch (text) {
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
                PAGE_SIZE=1;
                getDatas(circleType);
            }
        });
    }

    /**
     * 滚到上次位置
     */
    private void scrollToPosition() {
        if (lv.getLayoutManager() != null && lastPosition >= 0) {
            //将它滚动到 指定位置
            ((LinearLayoutManager) lv.getLayoutManager()).scrollToPositionWithOffset(lastPosition, lastOffset);
        }
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        menu.add(0, 1, 0, "复制");
        menu.add(0, 2, 0, "翻译");
    }

    @Override
    public boolean onContextItemSelected(MenuItem menuItem) {
        AdapterView.AdapterContextMenuInfo menuinfo = (AdapterView.AdapterContextMenuInfo) menuItem.getMenuInfo();
        // Nothing happens unless a long press has stored copytext; the value is kept afterwards,
        // so a later menu shows the last captured text.
        if (!TextUtils.isEmpty(copytext)) {
            switch (menuItem.getItemId()) {
                case 1:
                    ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    ClipData mClipData = ClipData.newPlainText("Label", copytext);
                    cmb.setPrimaryClip(mClipData);
                    MyUtil.showToast("复制成功");
                    break;
            }
        }

        return super.onContextItemSelected(menuItem);
    }

    /**
     * Estimates the soft keyboard height on each layout pass, closes the comment bar when the
     * keyboard goes away, and otherwise scrolls the selected post above the bar.
     */
    private void setViewTreeObserver() {
        bodyLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                //获取当前界面可视部分
                bodyLayout.getWindowVisibleDisplayFrame(r);
                //状态栏高度
                int statusBarHeight = getStatusBarHeight();
                //获取屏幕的高度
                int screenHeight = bodyLayout.getRootView().getHeight();
                // Forcing r.top to the status bar height keeps the visible height measured below
                // the status bar even when the window reports a top of 0.
                if (r.top != statusBarHeight) {
                    //在这个demo中r.top代表的是状态栏高度，在沉浸式状态栏时r.top＝0，通过getStatusBarHeight获取状态栏高度
                    r.top = statusBarHeight;

                }
                //软键盘高度
                int keyboardHeight = screenHeight - (r.bottom - r.top);

                // The listener fires on every layout, so unchanged heights are skipped to avoid
                // repeated scrolling and keyboard hiding.
                if (keyboardHeight == currentKeyboardH) {//当键盘高度没有变化时，不进行下面的逻辑
                    return;
                }
                currentKeyboardH = keyboardHeight;
                // Writes the field, not the local of the same name; getListviewOffset reads the
                // field.
                UserCircleActivity.this.screenHeight = screenHeight;//应用屏幕的高度
                editTextBodyHeight = editTextBodyLl.getHeight();
                if (keyboardHeight < 150) {//说明是隐藏键盘的情况
                    updateEditTextBodyVisible(View.GONE, null);
                    return;
                }

                //偏移listview
                if (layoutManager != null && commentConfig != null) {
                    // Runs only while a comment target is set, placing that post so its bottom (or
                    // the replied comment) sits just above the comment bar.
                    layoutManager.scrollToPositionWithOffset(commentConfig.circlePosition, getListviewOffset(commentConfig));
                }

            }
        });

    }

    /**
     * For example, screen 1920, item 600, keyboard 880 and bar 120 give 320, so the item spans 320
     * to 920, ending where the bar starts (1920 - 880 - 120 = 920). A reply adds the comment's
     * distance from the item bottom, lining up that comment instead.
     */
    private int getListviewOffset(CommentConfig commentConfig) {
        if (commentConfig == null) return 0;
        //这里如果你的listview上面还有其它占高度的控件，则需要减去该控件高度，listview的headview除外。
        int listviewOffset = screenHeight - selectCircleItemH - currentKeyboardH - editTextBodyHeight;
        if (commentConfig.commentType == CommentConfig.Type.REPLY) {
            //回复评论的情况
            listviewOffset = listviewOffset + selectCommentItemOffset;
        }
        return listviewOffset;
    }

    /**
     * 获取状态栏高度
     *
     * @return
     */
    private int getStatusBarHeight() {
        // Reads the platform's status bar dimension by resource name and returns 0 if it is not
        // found.
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * 初始化adapter
     */
    private void initAdapter() {
        // The presenter is created here and shared with the adapter, so adapter-triggered actions
        // and this activity's calls go through the same instance.
        presenter = new CirclePresenterImpl();
        adapter = new CircleListdapter(orders, UserCircleActivity.this, presenter, UserCircleActivity.this);
        adapter.openLoadAnimation();
        lv.setAdapter(adapter);
        // Hooks end-of-list scrolling to onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, lv);
        lv.addOnItemTouchListener(new SimpleClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                view.getId();
            }

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }

    @Override
    public void initPresenter() {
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
     * 获取数据
     */
    private void getDatas(int circleType) {
        try {
            // The current city is sent as "mapCoordinate".
            String mapCoordinate = MyApplication.getInstance().getCurrentCity();

            // The cache key combines type, page number and both user names, so each page of each
            // feed mode has its own cache entry.
            PostRequest getFriendsCircle = OkGo.<LzyResponse<UinFriendCircle>>post(MyURL.kBaseURL + "friend/getUserFriendCircleListNew.do")
                    .params("userName", LoginInformation.getInstance().getUser().getUserName())
                    .params("isWorkOrFriend", type)
                    .params("userName", getIntent().getStringExtra("userName"))
                    .params("page", "" + PAGE_SIZE)
                    .params("content", "" + query.getText().toString())
                    .params("mapCoordinate", mapCoordinate)
                    .params("companyId", Setting.getMyAppSpWithCompany())
                    .tag(this)
                    .cacheKey("friend/getUserFriendCircleListNew.do" + type + PAGE_SIZE + LoginInformation.getInstance().getUser().getUserName() + getIntent().getStringExtra("userName"))
                    .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST);
            // circleType is sent as "type" only in normal mode (type 0).
            if (type == 0) getFriendsCircle.params("type", circleType);
            getFriendsCircle.execute(new JsonCallback<LzyResponse<UinFriendCircle>>() {
                @Override
                public void onSuccess(Response<LzyResponse<UinFriendCircle>> response) {
                    try {
                        List<UinFriendCircle> model = response.body().list;
                        // Page 1 replaces the list, stops the refresh spinner and re-enables
                        // load-more; later pages finish the load-more state and append.
                        if (PAGE_SIZE == 1) {
                            adapter.setNewData(model);
                            swipeLayout.setRefreshing(false);
                            adapter.setEnableLoadMore(true);
                        } else {
                            adapter.loadMoreComplete();
                            adapter.addData(model);
                        }
                        /**
                         * 跳转到上次位置
                         */

                        lastOffset = SPUtils.getInstance().getInt("cicle_lastOffset" + type, 0);
                        lastPosition = SPUtils.getInstance().getInt("cicle_lastPosition" + type, 0);
                        scrollToPosition();

                        // Any exception here, such as a missing body, is swallowed, leaving
                        // PAGE_SIZE and the list as they were.
                        mCurrentCounter = model.size();
                        // Only network replies advance the counter, so showing a cached page does
                        // not skip the next one; for example, page 1 from cache and then from
                        // network leaves PAGE_SIZE at 2.
                        if (!response.isFromCache()) {
                            PAGE_SIZE++;
                        }
                    } catch (Exception e) {
                    }

                }

                @Override
                public void onCacheSuccess(Response<LzyResponse<UinFriendCircle>> response) {
                    super.onCacheSuccess(response);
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
        swipeLayout.setEnabled(false);
        lv.post(new Runnable() {
            @Override
            public void run() {
                try {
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
    public void refreshCircleList(List<UinFriendCircle> circleModelList) {

    }

    @Override
    public void update2DeleteCircle(String circleId) {
        List<UinFriendCircle> models = adapter.getData();
        for (int i = 0; i < models.size(); i++) {
            if (circleId.equals(models.get(i).getId())) {
                models.remove(i);
                adapter.notifyDataSetChanged();
                return;
            }
        }

    }

    @Override
    public void update2AddFavorite(int circlePosition, UserModel userModel) {
        if (null != userModel) {
            List<UinFriendCircle> list = adapter.getData();
            UinFriendCircle bean = list.get(circlePosition);
            bean.getFavourUserList().add(userModel);
            adapter.notifyDataSetChanged();

        }
    }

    @Override
    public void update2AddFavorite2(int circlePosition, UinCommandStarDetail detail) {

    }

    @Override
    public void update2AddFavorite2(int position, UinCommandStarDetailNew bean) {

    }

    @Override
    public void update2AddComment2(int circlePosition, UinCommandStarDetail model) {

    }

    @Override
    public void update2loadData(int position, List<UinFriendCircle> circleModels) {

    }

    @Override
    public void update2DeleteFavort(int circlePosition, String userID) {

        List<UserModel> favourList = adapter.getData().get(circlePosition).getFavourUserList();
        for (int i = 0; i < favourList.size(); i++) {
            if (userID.equals(favourList.get(i).getMobile())) {
                favourList.remove(i);
                adapter.notifyDataSetChanged();
                return;
            }
        }
    }

    @Override
    public void update2AddComment(int circlePosition, UinCircleMessage bean) {
        MyUtil.hideSystemKeyBoard(getContext(), circleEt);
        if (null != bean) {
            List<UinCircleMessage> commentList = adapter.getData().get(circlePosition).getCircleMessageList();
            commentList.add(bean);
            adapter.notifyDataSetChanged();

        }

        circleEt.setText("");

    }

    @Override
    public void update2DeleteComment(int circlePosition, String commentId) {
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
        this.commentConfig = commentConfig;
        editTextBodyLl.setVisibility(visibility);

        measureCircleItemHighAndCommentItemOffset(commentConfig);

    }

    @Override
    public void myToShare(String id) {
        circleId = id;
        ActionSheetDialog actionSheetDialog = new ActionSheetDialog(this);
        actionSheetDialog.builder();
        actionSheetDialog.setTitle("请选择");
        actionSheetDialog.addSheetItem("完全公开", ActionSheetDialog.SheetItemColor.Blue,
                new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        goHttpMyToShare(circleId, "0", "", "", "", "");
                    }
                });
        actionSheetDialog.addSheetItem("组织公开", ActionSheetDialog.SheetItemColor.Blue,
                new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {

                        Intent intent = new Intent(getContext(), MyCompanyListAcitivity.class);
                        intent.putExtra("isSeleted", true);
                        startActivityForResult(intent, 10004);
                    }
                });
        actionSheetDialog.addSheetItem("团队公开", ActionSheetDialog.SheetItemColor.Blue,
                new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        Intent intent = new Intent(getContext(), MyTeamAcitivity.class);
                        intent.putExtra("isSeleted", true);
                        startActivityForResult(intent, 10005);
                    }
                });
        actionSheetDialog.show();

    }

    /**
     * 请求数据 转发
     */
    private void goHttpMyToShare(String id, String isPublic, String companyIds, String groupIds, String teamIds, String partUserIds) {

        OkGo.<LzyResponse<UinCircleMessage>>post(MyURL.kBaseURL + "friend/myToShare.do")
                .params("id", id)
                .params("isPublic", isPublic)
                .params("companyIds", companyIds)
                .params("groupIds", groupIds)
                .params("teamIds", teamIds)
                .params("partUserIds", partUserIds)
                .execute(new DialogCallback<LzyResponse<UinCircleMessage>>(this) {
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
            String content = circleEt.getText().toString();
            content = emojiParser.emojiText(content);
            if (TextUtils.isEmpty(content)) {
                showToast("评论内容不能为空...");
                return;
            }
            presenter.addComment(content, commentConfig, this);
        }
        updateEditTextBodyVisible(View.GONE, null);
    }

    /**
     * 测量动态条目偏移量
     */
    private void measureCircleItemHighAndCommentItemOffset(CommentConfig commentConfig) {
        if (commentConfig == null) return;

        int firstPosition = layoutManager.findFirstVisibleItemPosition();

        //只能返回当前可见区域（列表可滚动）的子项
        View selectCircleItem = layoutManager.getChildAt(commentConfig.circlePosition - firstPosition);

        if (selectCircleItem != null) {
            selectCircleItemH = selectCircleItem.getHeight();
        }
        if (commentConfig.commentType == CommentConfig.Type.REPLY) {
            //回复评论的情况
            CommentListView commentLv = (CommentListView) selectCircleItem.findViewById(R.id.commentList);
            if (commentLv != null) {
                //找到要回复的评论view,计算出该view距离所属动态底部的距离
                View selectCommentItem = commentLv.getChildAt(commentConfig.commentPosition);
                if (selectCommentItem != null) {
                    //选择的commentItem距选择的CircleItem底部的距离
                    selectCommentItemOffset = 0;
                    View parentView = null;
                    // Climbs from the comment view to the post view, adding each parent's height
                    // minus the child's bottom. For example, a comment ending at 200 in a list 260
                    // tall adds 60, and a list ending at 500 in a post 540 tall adds 40, for a
                    // total of 100.
                    do {
                        int subItemBottom = selectCommentItem.getBottom();
                        parentView = (View) selectCommentItem.getParent();
                        if (parentView != null) {
                            selectCommentItemOffset += (parentView.getHeight() - subItemBottom);
                        }
                        selectCommentItem = parentView;
                    } while (parentView != null && parentView != selectCircleItem);

                }
            }

        }

    }

    @OnClick(R.id.fab_button_group)
    public void onFabClick() {
        Intent intent = new Intent(getContext(), CreateCircleActivity.class);
        intent.putExtra("type", "" + type);
        startActivity(intent);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10004 && resultCode == 1001) {
            ArrayList<UinCompany> list = (ArrayList<UinCompany>) data.getSerializableExtra("list");
            if (null != list) {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < list.size(); i++) {
                    sb.append(list.get(i).getCompanyId());
                    if (i + 1 != list.size()) {
                        sb.append(",");
                    }
                }
                goHttpMyToShare(circleId, "2", sb.toString(), "", "", "");
            }

        }
        if (requestCode == 10005 && resultCode == 1001) {
            ArrayList<UinCompanyTeam> list = (ArrayList<UinCompanyTeam>) data.getSerializableExtra("list");
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < list.size(); i++) {
                sb.append(list.get(i).getId());
                if (i + 1 != list.size()) {
                    sb.append(",");
                }
            }
            goHttpMyToShare(circleId, "8", "", "", sb.toString(), "");
        }

        if (requestCode == 1014 && resultCode == 1001) {
            try {
                ArrayList<QuanziEntity> list = (ArrayList<QuanziEntity>) data.getSerializableExtra("quanList");
                StringBuilder sb = new StringBuilder();
                StringBuilder sbId = new StringBuilder();
                for (int i = 0; i < list.size(); i++) {
                    sb.append(list.get(i).getGroupName());
                    sbId.append(list.get(i).getId());
                    if (i + 1 != list.size()) {
                        sb.append(",");
                    }
                    if (i + 1 != list.size()) {
                        sbId.append(",");
                    }
                }
                goHttpMyToShare(circleId, "3", "", sbId.toString(), "", "");
            } catch (Exception e) {

            }
        }
        if (requestCode == 1015 && resultCode == 2) {
            ArrayList<UserModel> list = (ArrayList<UserModel>) data.getSerializableExtra("memberlist");
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < list.size(); i++) {

                sb.append(list.get(i).getId());
                if (i + 1 != list.size()) {
                    sb.append(",");
                }

            }
            goHttpMyToShare(circleId, "5", "", "", "", sb.toString());
        }
    }


    /**
     * Filter code 0 to 5 chosen in the popup; every load path reads this field, and it is sent
     * only in normal mode.
     */
    private int circleType = 0;

    @OnClick(R.id.tv_choice)
    public void onViewClicked() {
        mMenuPopup.showPopupWindow(tvChoice);
    }
}

/*
 * Shows a server-fed, paged list of notes with a filter popup, a search field, swipe-to-refresh
 * and load-more, plus per-row actions to share, convert, edit, delete, open or copy a note. The
 * field PAGE_SIZE holds the next page number to fetch and is shared by every path. Refresh, a
 * filter pick and a search edit set it back to 1, and load-more uses it as it stands. getDatas
 * reads the filter label, the search text, tabPage and PAGE_SIZE to build one POST request. Its
 * callbacks then replace or extend the adapter's data and advance PAGE_SIZE only after a network
 * response.
 */
package com.telvalor.activity.contact;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.design.widget.TextInputEditText;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.SimpleClickListener;
import com.dalmetix.widgets.ExpandTextView;
import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.interfaces.MyDialogListener;
import com.hss01248.dialog.interfaces.MyItemDialogListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.telvalor.activity.goal.CreateMatterActivity;
import com.telvalor.activity.goal.CreateScheduleExamineActivity;
import com.telvalor.activity.goal.CreateScheduleGoalActivity;
import com.telvalor.activity.goal.NoteDetailActivity;
import com.telvalor.activity.publish.CreateCommandPublishActivity;
import com.telvalor.activity.umeeting.MyCreateMeetingInfoActivity;
import com.telvalor.activity.view.popup.ControlObjectMenuPopup;
import com.telvalor.adapter.NoteUserListAdapter;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.base.Setting;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.ShareEntity;
import com.telvalor.bean.UinCommandStarDetail;
import com.telvalor.bean.UinFriendCircle;
import com.telvalor.presenter.DialogCallback;
import com.telvalor.presenter.JsonCallback;
import com.telvalor.presenter.impl.CirclePresenterImpl;
import com.telvalor.presenter.interfaces.ICirclePresenter;
import com.telvalor.util.HtmlRegexpUtil;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;
import java.util.List;

/**
 * description：笔记列表
 */
public class NoteListActivity extends BaseAppCompatActivity implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    public static final String Arg_TYPE = "Arg_TYPE";
    public static final String ARG_PAGE = "ARG_PAGE";
    public static final String ARG_TITLE = "ARG_TITLE";
    /**
     * Holds the page number the next getDatas call requests, starting at 1. It is raised by one
     * after each network response and set back to 1 by every reload path.
     */
    private int PAGE_SIZE = 1;
    /**
     * Delay in milliseconds applied to the first load, refresh, filter picks and load-more before
     * getDatas runs. Search edits do not use it.
     */
    private int delayMillis = 500;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.bodyLayout)
    RelativeLayout bodyLayout;
    @BindView(R.id.main_frame)
    FrameLayout mainFrame;
    Unbinder unbinder;
    @BindView(R.id.lv)
    RecyclerView lv;


    private NoteUserListAdapter adapter;

    /**
     * Empty list that the adapter is created with in initAdapter. Later pages go in through
     * setNewData and addData.
     */
    private ArrayList<UinFriendCircle> orders;

    /**
     * Number of items in the most recently delivered page, whether cached or from the network.
     * onLoadMoreRequested compares it with 10 to decide whether another page is worth asking for.
     */
    private int mCurrentCounter;

    ICirclePresenter presenter;

    @BindView(R.id.selectTv)
    TextView selectTv;
    @BindView(R.id.query)
    TextInputEditText query;
    @BindView(R.id.search_bar)
    LinearLayout searchBar;
    private ControlObjectMenuPopup mMenuPopup;
    /**
     * Sent as isWorkOrFriend on every list request and never changed here.
     */
    private int type = 2;
    /**
     * Becomes true after the first cached response has been shown. From then on every cached reply
     * in this activity is ignored and only network replies update the list.
     */
    private boolean isCache=false;
    /**
     * Sent as isCanEdit.
     */
    private int tabPage = 0;


    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_note_my_list);
    }

    @Override
    public void initView() {
        setToolbarTitle("笔记");

        selectTv.setText("全部");
        mMenuPopup = new ControlObjectMenuPopup(this);
        // Picking an entry first writes it into selectTv. This must happen before the fetch,
        // because getDatas derives the isPublic filter from that label's text. The fetch then
        // restarts at page 1.
        mMenuPopup.setOnListPopupItemClickListener(new ControlObjectMenuPopup.OnListPopupItemClickListener() {
            @Override
            public void onItemClick(String content) {
                selectTv.setText(content);
                mMenuPopup.dismiss();
                PAGE_SIZE = 1;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getDatas();
                    }
                }, delayMillis);
            }
        });

        layoutManager = new LinearLayoutManager(getContext());
        lv.setLayoutManager(layoutManager);
        // While the list moves, Glide image loads are paused, and they resume once scrolling
        // stops. Any exception from Glide is swallowed so scrolling never crashes the screen.
        lv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                try {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        Glide.with(getContext()).resumeRequests();
                    } else {
                        Glide.with(getContext()).pauseRequests();
                    }
                } catch (Exception e) {
                }
            }
        });


        lv.addOnItemTouchListener(new SimpleClickListener() {

            @Override
            public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

            }

            // A long press on a row's content text keeps that text in copytext and on the view's
            // tag. The context menu's copy action later reads it from copytext.
            @Override
            public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.contentTv:

                        ExpandTextView text = (ExpandTextView) view;
                        copytext = text.getText();
                        view.setTag(copytext);
                        break;
                }
            }


            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped note is read from the adapter's current data by position. Every
                // branch below acts on this entity.
                final UinFriendCircle entity = NoteListActivity.this.adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.shareBtn: {
                        ShareEntity share = new ShareEntity();
                        share.setTitle(entity.getUserNames());
                        share.setIcon(entity.getIcon());
                        share.setId(entity.getId());
                        // Builds the share summary from the note body after HTML is stripped. Text
                        // over 12 characters is cut to its first 12 plus "...", so a 20-character
                        // body gives 12 characters and the ellipsis. Shorter non-empty text is
                        // kept whole with a trailing newline.
                        StringBuilder sb = new StringBuilder();
                        String text = HtmlRegexpUtil.filterHtml(entity.getContent());
                        if (text.length() > 12) {
                            sb.append(text.substring(0, 12) + "...");
                        } else {
                            if (Sys.isNotNull(text)) {
                                sb.append(text + "\n");
                            }
                        }
                        share.setContent(sb.toString());
                        share.setType(11);
                        // The share link carries the note id as a query parameter, so a flag is
                        // appended with "&".
                        share.setUrl("share/note.shtml?id=" + entity.getId());
                        if (!share.getUrl().contains("&isAPP=")) {
                            share.setUrl(share.getUrl() + "&isApp=0");
                        }
                        try {
                            ((BaseAppCompatActivity) getContext()).shareMethod(share);
                        } catch (Exception e) {

                        }
                        break;
                    }
                    case R.id.toGoalBtn: {
                        List<String> list = new ArrayList<>();
                        list.add("转目标");
                        list.add("转事项");
                        list.add("转管控");
                        list.add("转会议纪要");
                        list.add("转发布");
                        // Offers five conversions. The index "which" selects the target screen in
                        // list order: 0 goal, 1 matter, 2 control, 3 meeting minutes, 4 publish.
                        // Each one is passed the note's user names as title and its content.
                        StyledDialog.buildIosSingleChoose(list, new MyItemDialogListener() {
                            @Override
                            public void onItemClick(CharSequence text, int which) {
                                switch (which) {
                                    case 0: {
                                        Intent intent = new Intent(getContext(), CreateScheduleGoalActivity.class);
                                        intent.putExtra("title", entity.getUserNames());
                                        intent.putExtra("content", entity.getContent());
                                        startActivity(intent);
                                        break;
                                    }
                                    case 1: {
                                        Intent intent = new Intent(getContext(), CreateMatterActivity.class);
                                        intent.putExtra("title", entity.getUserNames());
                                        intent.putExtra("content", entity.getContent());
                                        startActivity(intent);
                                        break;
                                    }
                                    case 2: {

                                        Intent intent = new Intent(getContext(), CreateScheduleExamineActivity.class);
                                        intent.putExtra("title", entity.getUserNames());
                                        intent.putExtra("content", entity.getContent());
                                        startActivity(intent);
                                        break;
                                    }
                                    // Only the meeting-minutes target is started for a result,
                                    // with request code 8001. It receives title and content joined
                                    // by a newline. onActivityResult handles what comes back.
                                    case 3: {
                                        Intent intent = new Intent(getContext(), MyCreateMeetingInfoActivity.class);
                                        intent.putExtra("content", entity.getUserNames() + "\n" + entity.getContent());
                                        startActivityForResult(intent, 8001);
                                        break;
                                    }
                                    case 4: {

                                        // Opens the publish screen preset to an article in the
                                        // general class. The note's user names go in as titleStr,
                                        // because "title" here carries the screen's own heading.
                                        Intent intent = new Intent(getContext(), CreateCommandPublishActivity.class);
                                        intent.putExtra("type", "文章");
                                        intent.putExtra("classify", "通用");
                                        intent.putExtra("content", entity.getContent());
                                        intent.putExtra("titleStr", entity.getUserNames());
                                        intent.putExtra("title", "发布文章");
                                        startActivity(intent);
                                        break;
                                    }
                                }

                            }

                        }).setBackground(R.drawable.material_card)
                                .show();

                        break;
                    }
                    case R.id.editBtn: {
                        Intent intent = new Intent(getContext(), CreateNoteActivity.class);
                        intent.putExtra("entity", entity);
                        startActivity(intent);
                        break;
                    }
                    case R.id.deleteBtn: {

                        // onSecond is the confirm button, the second label "确定". The cancel button
                        // maps to onFirst, which does nothing.
                        StyledDialog.buildIosAlert("请注意", "确定删除笔记吗？", new MyDialogListener() {
                            @Override
                            public void onFirst() {

                            }

                            @Override
                            public void onSecond() {
                                // Sends the note id as circleId to the delete endpoint. The list
                                // is changed only in the success callback.
                                PostRequest request = (PostRequest) OkGo.post(MyURL.kBaseURL + "friend/deleteFriendCircle.do")
                                        .params("circleId", entity.getId(), new boolean[0]);

                                request.execute(new DialogCallback<LzyResponse<UinFriendCircle>>(getContext()) {
                                    @Override
                                    public void onSuccess(Response<LzyResponse<UinFriendCircle>> response) {
                                        showToast(response.body().resultInfo);
                                        // The row leaves the list only after the server confirms.
                                        // It is found by the note itself, as a refresh may have
                                        // moved it since the button was tapped.
                                        int index = NoteListActivity.this.adapter.getData().indexOf(entity);
                                        if (index >= 0) {
                                            NoteListActivity.this.adapter.remove(index);
                                        }
                                    }
                                });
                            }
                        }).setBtnText("取消", "确定")
                                .setBtnColor(R.color.contentGray, R.color.holo_blue_light, 0)
                                .setBackground(R.drawable.material_card)
                                .show();

                        break;
                    }
                    case R.id.detailBtn: {
                        Intent intent = new Intent(getContext(), NoteDetailActivity.class);
                        intent.putExtra("id", entity.getId());
                        intent.putExtra("entity", entity);
                        startActivity(intent);
                        break;
                    }
                    case R.id.contentTv:
                    case R.id.titleTv:
                    {
                        // A tap on the title or content opens the editor when the logged-in user
                        // name equals the note's userName. Any other user gets the read-only
                        // detail screen.
                        if (LoginInformation.getInstance().getUser().getUserName().equals(entity.getUserName())) {
                            Intent intent = new Intent(getContext(), CreateNoteActivity.class);
                            intent.putExtra("entity", entity);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(getContext(), NoteDetailActivity.class);
                            intent.putExtra("id", entity.getId());
                            intent.putExtra("entity", entity);
                            startActivity(intent);
                        }
                        break;
                    }
                    case R.id.avatar:
                    case R.id.txtName: {
                        // Opens the author's profile using the note's createName as the id and
                        // from set to 1.
                        Intent intent = new Intent(getContext(), UserInfoActivity.class);
                        intent.putExtra("id", entity.getCreateName());
                        intent.putExtra("from", 1);
                        baseStartActivity(intent);
                        break;
                    }
                }
            }
        });
        // Lets long presses on the list open the menu built in onCreateContextMenu.
        registerForContextMenu(lv);

        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light, android.R.color.holo_green_light);
        orders = new ArrayList<>();
        initAdapter();
        // Each change to the search text restarts at page 1 and fetches at once, with no delay.
        // Typing a word therefore sends one request per edit.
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
    }

    /**
     * Text of the last long-pressed content view. It stays null until such a long press, and the
     * context menu does nothing with an empty value.
     */
    private String copytext;

    /**
     * Item ids are Menu.FIRST and Menu.FIRST + 1, matched in onContextItemSelected for copy and
     * translate.
     */
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        menu.add(Menu.NONE, Menu.FIRST + 0, Menu.NONE, "复制");
        menu.add(Menu.NONE, Menu.FIRST + 1, Menu.NONE, "翻译");
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {

        AdapterView.AdapterContextMenuInfo menuInfo = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        // With nothing captured yet, the menu selection falls straight through to the default
        // handling.
        if (TextUtils.isEmpty(copytext))
            return super.onContextItemSelected(item);
        switch (item.getItemId()) {
            case Menu.FIRST + 0: {
                // Puts copytext on the system clipboard as plain text and confirms with a toast.
                ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText("Label", copytext);
                cm.setPrimaryClip(mClipData);
                MyUtil.showToast("复制成功");
                break;
            }
            case Menu.FIRST + 1: {

                break;
            }
        }

        return super.onContextItemSelected(item);
    }

    private LinearLayoutManager layoutManager;
    /**
     * Creates the presenter used by onActivityResult. It binds the adapter to the RecyclerView
     * over the orders list and registers this activity as its load-more listener. Must run before
     * any getDatas callback, which touches adapter.
     */
    private void initAdapter() {

        presenter = new CirclePresenterImpl();
        adapter = new NoteUserListAdapter(orders);
        adapter.openLoadAnimation();
        lv.setAdapter(adapter);
        // The adapter calls onLoadMoreRequested when the user scrolls to the end of the list.
        adapter.setOnLoadMoreListener(this, lv);

        lv.addOnItemTouchListener(new SimpleClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

    }

    /**
     * Starts the first page load after delayMillis, with PAGE_SIZE set to 1.
     */
    @Override
    public void initPresenter() {
        PAGE_SIZE = 1;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getDatas();
            }
        }, delayMillis);
    }


    @OnClick(R.id.selectTv)
    public void onClick() {
        mMenuPopup.showPopupWindow(searchBar);
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);

    }

    /**
     * Builds and sends the list request for page PAGE_SIZE. Cached data for the same key may
     * arrive first (FIRST_CACHE_THEN_REQUEST), followed by the network reply.
     */
    private void getDatas() {
        String searchType = "";
        // The page is captured now so the callbacks know which page they answer. A refresh may
        // reset PAGE_SIZE before they run.
        final int page = PAGE_SIZE;

        // Maps the visible filter label to isPublic: all "0", no "1", company "2", team "3". A
        // label matching none of the four string resources leaves searchType empty.
        if (getString(R.string.center_public_all).equals(selectTv.getText().toString())) {
            searchType = "0";
        } else if (getString(R.string.center_public_no).equals(selectTv.getText().toString())) {
            searchType = "1";
        } else if (getString(R.string.center_public_company).equals(selectTv.getText().toString())) {
            searchType = "2";
        } else if (getString(R.string.center_public_team).equals(selectTv.getText().toString())) {
            searchType = "3";
        }
        if (selectTv.getVisibility() != View.VISIBLE) {
            searchType = "";
        }

        // The filter picked in selectTv is dropped, and isPublic goes out empty, only while that
        // label is hidden. The cache key joins company, filter, tabPage, page and the logged-in
        // user name, so each page of each filter gets its own entry.
        PostRequest request = (PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) OkGo.post(MyURL.kBaseURL + "friend/getUserFriendCircleList.do")
                .params("userName", getIntent().getStringExtra("userName"), new boolean[0]))
                .params("isWorkOrFriend", type + "", new boolean[0]))
                .params("page", PAGE_SIZE + "", new boolean[0])).params("isPublic", searchType + "", new boolean[0]))
                .params("isCanEdit", tabPage + "", new boolean[0]))
                .params("content", query != null ? query.getText().toString() : "", new boolean[0]))
                .params("companyId", Setting.getMyAppSpWithCompany(), new boolean[0]))
                .tag(this))
                .cacheKey("friend/getFriendCircleList.do" + Setting.getMyAppSpWithCompany() + searchType + tabPage + PAGE_SIZE + LoginInformation.getInstance().getUser().getUserName()))
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST);
        // Each callback is tied to the page captured above, not to the current PAGE_SIZE.
        request.execute(new JsonCallback<LzyResponse<UinFriendCircle>>() {


                            @Override
                            public void onSuccess(Response<LzyResponse<UinFriendCircle>> response) {

                                try {
                                    List<UinFriendCircle> list = response.body().list;
                                    // Page 1 replaces the whole list, stops the refresh spinner
                                    // and turns load-more back on, since loadMoreEnd may have
                                    // turned it off. Later pages close the loading footer and
                                    // append.
                                    if (page == 1) {
                                        adapter.setNewData(list);
                                        swipeLayout.setRefreshing(false);
                                        adapter.setEnableLoadMore(true);
                                    } else {
                                        adapter.loadMoreComplete();
                                        adapter.addData(list);
                                    }
                                    mCurrentCounter = list.size();
                                    // Only network replies advance the page. Example: page 1 comes
                                    // from cache with PAGE_SIZE staying 1, then from the network
                                    // with PAGE_SIZE becoming 2, so the next load-more asks for
                                    // page 2 rather than 3.
                                    if (!response.isFromCache()) {
                                        PAGE_SIZE = page + 1;
                                    }

                                } catch (Exception e) {
                                }
                            }

                            // Cached replies go through the same onSuccess path, where isFromCache
                            // keeps PAGE_SIZE unchanged. The isCache flag lets only the first
                            // cached reply in this activity through.
                            @Override
                            public void onCacheSuccess(Response<LzyResponse<UinFriendCircle>> response) {
                                super.onCacheSuccess(response);
                                if (!isCache) {
                                    onSuccess(response);
                                    isCache = true;
                                }
                            }

                            @Override
                            public void onError(Response<LzyResponse<UinFriendCircle>> response) {
                                super.onError(response);
                                // A failed request stops the refresh spinner and fails a
                                // load-more, and PAGE_SIZE is left unchanged.
                                swipeLayout.setRefreshing(false);
                                // Example: a load-more for page 3 fails while PAGE_SIZE is still
                                // 3, so the footer shows failure. If a refresh has already set
                                // PAGE_SIZE back to 1, no footer failure is shown.
                                if (page > 1 && page == PAGE_SIZE) {
                                    adapter.loadMoreFail();
                                }
                            }
                        }
        );

    }

    /**
     * Swipe-down reload, which restarts at page 1 after delayMillis.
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


    @Override
    public void
    onLoadMoreRequested() {
        // Swipe-to-refresh is disabled while load-more decides, and the posted runnable turns it
        // back on. This keeps a refresh from starting in the same moment.
        swipeLayout.setEnabled(false);
        lv.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // A last page shorter than 10 items is taken as the end. Example: 7 items
                    // makes loadMoreEnd(true) stop further requests, while 10 items fetches page
                    // PAGE_SIZE after delayMillis. If the runnable throws, the footer shows a load
                    // failure.
                    if (mCurrentCounter < 10) {
                        adapter.loadMoreEnd(true);
                    } else {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                getDatas();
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

    /**
     * Handles the reply from the meeting-minutes screen started with code 8001. Only result code
     * 1001 is acted on.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 8001) {
            if (resultCode == 1001) {
                String meetingName = data.getStringExtra("meetingName");
                String meetingId = data.getStringExtra("meetingId");
                String content = data.getStringExtra("content");
                // Turns the returned meeting id and content into a comment record on that meeting,
                // with objectType "U会简讯", type "评论" and isFirstComment "0". It is then saved
                // through the presenter created in initAdapter.
                UinCommandStarDetail detail = new UinCommandStarDetail();
                detail.setObjectId(meetingId);
                detail.setObjectType("U会简讯");
                detail.setContent(content);
                detail.setUserName(LoginInformation.getInstance().getUser().getUserName());
                detail.setType("评论");
                detail.setIsFirstComment("0");
                presenter.saveStarDetail(detail, this);
            }
        }
    }
}

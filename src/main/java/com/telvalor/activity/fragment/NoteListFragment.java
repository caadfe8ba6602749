/*
 * Shows a paged, searchable list of notes loaded from the server, with pull-to-refresh, load-more
 * and per-item actions: delete, edit, share, open, and convert into other records. Every load goes
 * through getDatas, which sends PAGE_SIZE as the page number along with the filter label, search
 * text and tab arguments. It also increments loads, so only the reply to the newest request is
 * applied. Refresh, a filter choice, a search edit and the refresh event each reset PAGE_SIZE to
 * 1, while load-more requests whatever PAGE_SIZE holds, and only a network success advances it.
 * Converting a note to meeting minutes comes back through onActivityResult, which saves a comment
 * through the presenter.
 */
package com.telvalor.activity.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TextInputEditText;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.ContextMenu;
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

import com.dallavex.bean.EventCenter;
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
import com.telvalor.activity.contact.CreateNoteActivity;
import com.telvalor.activity.contact.UserInfoActivity;
import com.telvalor.activity.goal.CreateMatterActivity;
import com.telvalor.activity.goal.CreateScheduleExamineActivity;
import com.telvalor.activity.goal.CreateScheduleGoalActivity;
import com.telvalor.activity.goal.NoteDetailActivity;
import com.telvalor.activity.publish.CreateCommandPublishActivity;
import com.telvalor.activity.umeeting.MyCreateMeetingInfoActivity;
import com.telvalor.activity.view.popup.ControlObjectMenuPopup;
import com.telvalor.adapter.NoteListAdapter;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.base.BaseEventBusFragment;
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
 * 笔记列表Fragment
 * 1、初次请求和下拉刷新，page设为1，上拉加载时，page+1.
 * 2、加载成功，PAGE_SIZE+1
 * 3、使用请求时的page作为判断条件
 */
public class NoteListFragment extends BaseEventBusFragment
        implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Despite its name, this holds the next page number to request, not a size. It is reset to 1
     * before a fresh load and set to page + 1 after each reply from the network. For example,
     * after pages 1 and 2 arrive from the server it is 3, so the next load-more asks for page 3.
     */
    private int PAGE_SIZE = 1;
    /**
     * The number of list requests sent. Only the reply to the latest one is shown.
     */
    private int loads;
    /**
     * Wait in milliseconds before the initial, refresh, filter-change and load-more fetches run.
     */
    private int delayMillis = 500;
    /**
     * Argument keys written by newInstance and read back in initView.
     */
    public static final String ARG_PAGE = "ARG_PAGE";
    public static final String ARG_TITLE = "ARG_TITLE";
    public static final String Arg_TYPE = "Arg_TYPE";

    @BindView(R.id.main_frame)
    FrameLayout mainFrame;
    @BindView(R.id.lv)
    RecyclerView lv;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.bodyLayout)
    RelativeLayout bodyLayout;
    @BindView(R.id.search_bar)
    LinearLayout searchBar;
    @BindView(R.id.query)
    TextInputEditText query;
    /**
     * Empty list the adapter is created with in initAdapter.
     */
    private ArrayList<UinFriendCircle> orders;
    ICirclePresenter presenter;

    private LinearLayoutManager layoutManager;
    private NoteListAdapter adapter;
    /**
     * Item count of the most recently applied page, from either page 1 or a later one.
     * onLoadMoreRequested treats fewer than 10 as the last page.
     */
    private int mCurrentCounter;

    /**
     * Read from Arg_TYPE and sent as isWorkOrFriend. It stays 0 if the arguments cannot be read.
     */
    private int type = 0;

    Unbinder unbinder;
    /**
     * Set after the first cached reply is shown and never cleared, so every later cached reply in
     * this fragment's life is ignored.
     */
    private boolean isCache = false;
    private ControlObjectMenuPopup mMenuPopup;
    @BindView(R.id.selectTv)
    TextView selectTv;
    /**
     * Read from ARG_PAGE. 0 hides the filter and sends an empty isPublic, 1 calls setLayout3Gone
     * on the popup, and the value itself is sent as isCanEdit.
     */
    private int tabPage = 0;


    /**
     * Packs the tab index, title and list type into the arguments that initView reads.
     */
    public static NoteListFragment newInstance(int page, String title, int type) {
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        args.putInt(Arg_TYPE, type);
        args.putString(ARG_TITLE, title);
        NoteListFragment fragment = new NoteListFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Opens the filter popup under the search bar. Its choice is written into selectTv, which
     * getDatas reads.
     */
    @OnClick({R.id.selectTv})
    public void onClick() {
        mMenuPopup.showPopupWindow(searchBar);
    }


    @Override
    public void initView() {
        selectTv.setText("全部");
        mMenuPopup = new ControlObjectMenuPopup(getActivity());
        // A chosen filter becomes selectTv's label, and after delayMillis the list reloads from
        // page 1 with the matching isPublic value.
        mMenuPopup.setOnListPopupItemClickListener(new ControlObjectMenuPopup.OnListPopupItemClickListener() {
            @Override
            public void onItemClick(String content) {
                selectTv.setText(content);
                mMenuPopup.dismiss();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        PAGE_SIZE = 1;
                        getDatas();
                    }
                }, delayMillis);
            }
        });
        // If the arguments cannot be read, the exception is swallowed and type and tabPage keep
        // their default 0.
        try {
            type = getArguments().getInt(Arg_TYPE);
            tabPage = getArguments().getInt(ARG_PAGE);
            if (tabPage == 0) {
                selectTv.setVisibility(View.GONE);
            }
            if (tabPage == 1) {
                mMenuPopup.setLayout3Gone();
            }
        } catch (Exception e) {
        }

        layoutManager = new LinearLayoutManager(getActivity());
        lv.setLayoutManager(layoutManager);
        // Image loading is paused while the list moves and resumed once it stops.
        lv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                try {
                    // 0 is RecyclerView.SCROLL_STATE_IDLE. Any other state, dragging or settling,
                    // pauses Glide.
                    if (newState == 0) {
                        Glide.with(NoteListFragment.this.getContext()).resumeRequests();
                    } else {
                        Glide.with(NoteListFragment.this.getContext()).pauseRequests();
                    }
                } catch (Exception e) {
                }
            }
        });

        lv.addOnItemTouchListener(new SimpleClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // The note is taken from the adapter's current data at the clicked position, so
                // every branch below acts on that row.
                final UinFriendCircle order = NoteListFragment.this.adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.deleteBtn:
                        StyledDialog.buildIosAlert("请注意", "确定删除笔记吗？", new MyDialogListener() {
                            @Override
                            public void onFirst() {
                            }

                            @Override
                            public void onSecond() {
                                // The server delete runs only after the second dialog button
                                // ("确定") is pressed. The first button does nothing.
                                OkGo.<LzyResponse<UinFriendCircle>>post(MyURL.kBaseURL + "friend/deleteFriendCircle.do")
                                        .params("circleId", order.getId())
                                        .execute(new DialogCallback<LzyResponse<UinFriendCircle>>(getContext()) {
                                            @Override
                                            public void onSuccess(Response<LzyResponse<UinFriendCircle>> response) {
                                                showToast(response.body().resultInfo);
                                                // The row index captured at click time is removed
                                                // once the server reports success.
                                                NoteListFragment.this.adapter.remove(position);
                                            }
                                        });
                            }
                        }).setBtnText("取消", "确定").setBtnColor(R.color.contentGray, R.color.holo_blue_light, 0)
                                .setBackground(R.drawable.material_card)
                                .show();
                        break;
                    case R.id.editBtn:
                        Intent intent = new Intent(getContext(), CreateNoteActivity.class);
                        intent.putExtra("entity", order);
                        startActivity(intent);
                        break;
                    case R.id.shareBtn:
                        ShareEntity shareEntity = new ShareEntity();
                        shareEntity.setTitle(order.getUserNames());
                        shareEntity.setIcon(order.getIcon());
                        shareEntity.setId(order.getId());
                        // The share text is the note content with HTML stripped, cut to 12
                        // characters plus "..." when longer. For example, 20 characters become the
                        // first 12 followed by "...". Shorter text that is not null is kept whole
                        // with a newline appended.
                        StringBuilder contentshare = new StringBuilder();
                        String content = HtmlRegexpUtil.filterHtml(order.getContent());
                        if (content.length() > 12) {
                            contentshare.append(content.substring(0, 12) + "...");
                        } else {
                            if (Sys.isNotNull(content)) {
                                contentshare.append(content + "\n");
                            }
                        }
                        shareEntity.setContent(contentshare.toString());
                        shareEntity.setType(11);
                        shareEntity.setUrl("share/note.shtml?id=" + order.getId());
                        // The URL built just above holds no "&isAPP=", so "&isApp=0" is appended
                        // to it.
                        if (!shareEntity.getUrl().contains("&isAPP=")) {
                            shareEntity.setUrl(shareEntity.getUrl() + "&isApp=0");
                        }
                        // Sharing needs the host activity to be a BaseAppCompatActivity. Otherwise
                        // the cast throws and the exception is swallowed, so nothing happens.
                        try {
                            ((BaseAppCompatActivity) getActivity()).shareMethod(shareEntity);
                        } catch (Exception e) {
                        }
                        break;
                    case R.id.detailBtn:
                        Intent intent1 = new Intent(getContext(), NoteDetailActivity.class);
                        intent1.putExtra("id", order.getId());
                        intent1.putExtra("entity", order);
                        startActivity(intent1);
                        break;
                    case R.id.contentTv:
                        // Tapping the content of a note owned by the logged-in user opens it for
                        // editing. Anyone else's note opens read-only in NoteDetailActivity. The
                        // titleTv branch below repeats this rule.
                        if(LoginInformation.getInstance().getUser().getUserName().equals(order.getUserName())){
                            Intent intent2 = new Intent(getContext(), CreateNoteActivity.class);
                            intent2.putExtra("entity", order);
                            startActivity(intent2);
                        }else {
                            Intent intent2 = new Intent(getContext(), NoteDetailActivity.class);
                            intent2.putExtra("id", order.getId());
                            intent2.putExtra("entity", order);
                            startActivity(intent2);
                        }
                        break;
                    case R.id.titleTv:
                        if(LoginInformation.getInstance().getUser().getUserName().equals(order.getUserName())){
                            Intent intent2 = new Intent(getContext(), CreateNoteActivity.class);
                            intent2.putExtra("entity", order);
                            startActivity(intent2);
                        }else {
                            Intent intent2 = new Intent(getContext(), NoteDetailActivity.class);
                            intent2.putExtra("id", order.getId());
                            intent2.putExtra("entity", order);
                            startActivity(intent2);
                        }
                        break;
                    case R.id.avatar:
                       // 点击头像
                        Intent intent3 = new Intent(getContext(), UserInfoActivity.class);
                        // The user page is keyed by the note's createName, not by its userName.
                        intent3.putExtra("id", order.getCreateName());
                        intent3.putExtra("from", 1);
                        baseStartActivity(intent3);
                        break;
                    case R.id.txtName:
                        // 点击名字
                        Intent intent4 = new Intent(getContext(), UserInfoActivity.class);
                        intent4.putExtra("id", order.getCreateName());
                        intent4.putExtra("from", 1);
                        baseStartActivity(intent4);
                        break;
                    case R.id.toGoalBtn:
                        final List<String> strings = new ArrayList<String>();
                        strings.add("转目标");
                        strings.add("转事项");
                        strings.add("转管控");
                        strings.add("转会议纪要");
                        strings.add("转发布");
                        // The index of the chosen entry selects the target screen, so the order of
                        // the strings above must match the cases below. Each screen is seeded with
                        // the note's userNames as the title and its content.
                        StyledDialog.buildIosSingleChoose(strings, new MyItemDialogListener() {
                            @Override
                            public void onItemClick(CharSequence text, int which) {
                                switch (which) {
                                    case 0:
                                        Intent intent = new Intent(getContext(), CreateScheduleGoalActivity.class);
                                        intent.putExtra("title", order.getUserNames());
                                        intent.putExtra("content", order.getContent());
                                        startActivity(intent);
                                        break;
                                    case 1:
                                        Intent intent1 = new Intent(getContext(), CreateMatterActivity.class);
                                        intent1.putExtra("title", order.getUserNames());
                                        intent1.putExtra("content", order.getContent());
                                        startActivity(intent1);
                                        break;
                                    case 2:
                                        Intent intent2 = new Intent(getContext(), CreateScheduleExamineActivity.class);
                                        intent2.putExtra("title", order.getUserNames());
                                        intent2.putExtra("content", order.getContent());
                                        startActivity(intent2);
                                        break;
                                    case 3:
                                        Intent intent3 = new Intent(getActivity(), MyCreateMeetingInfoActivity.class);
                                        intent3.putExtra("content", order.getUserNames() + "\n" + order.getContent());
                                        // This one starts for a result. Request code 8001 is
                                        // matched in onActivityResult to save the minutes as a
                                        // comment.
                                        startActivityForResult(intent3, 8001);
                                        break;
                                    case 4:
                                        Intent intent4 = new Intent(getActivity(), CreateCommandPublishActivity.class);
                                        intent4.putExtra("type", "文章");
                                        intent4.putExtra("classify", "通用");
                                        intent4.putExtra("content", order.getContent());
                                        intent4.putExtra("titleStr", order.getUserNames());
                                        intent4.putExtra("title", "发布文章");
                                        startActivity(intent4);
                                        break;
                                }
                            }
                        }).setBackground(R.drawable.material_card).show();
                        break;
                }
            }

            @Override
            public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.contentTv) {
                    // A long press on the content stores its text for the Copy entry of the
                    // context menu built in onCreateContextMenu.
                    copytext = ((ExpandTextView) view).getText();
                    view.setTag(copytext);
                }
            }

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }

            @Override
            public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        // Long presses on the list show the menu from onCreateContextMenu, and
        // onContextItemSelected handles the chosen item.
        registerForContextMenu(lv);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        orders = new ArrayList<>();
        initAdapter();

        query.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit of the search box reloads from page 1 with no delay. The loads
                // counter in getDatas keeps replies for earlier keystrokes from overwriting newer
                // ones.
                PAGE_SIZE = 1;
                getDatas();

            }
        });
    }


    private String copytext;

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        // Item ids 1 and 2 are what onContextItemSelected switches on.
        menu.add(0, 1, 0, "复制");
        menu.add(0, 2, 0, "翻译");
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        AdapterView.AdapterContextMenuInfo menuInfo = (AdapterView.AdapterContextMenuInfo) item
                .getMenuInfo();
        // The text copied is the one saved by the last long press on a note's content. Only id 1
        // (Copy) has a case here.
        if (!TextUtils.isEmpty(copytext)) {
            switch (item.getItemId()) {
                case 1:
                    ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    // 将文本内容放到系统剪贴板里。
                    cm.setPrimaryClip(ClipData.newPlainText("Label", copytext));
                    MyUtil.showToast("复制成功");
                    break;
            }

        }
        return super.onContextItemSelected(item);

    }

    //设置适配器
    private void initAdapter() {
        presenter = new CirclePresenterImpl();
        adapter = new NoteListAdapter(orders);
        adapter.openLoadAnimation();
        lv.setAdapter(adapter);
        // Binds the load-more callback to lv, so scrolling to the end calls onLoadMoreRequested.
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


    @Override
    public void initPresenter() {
        // The first load starts from page 1 after delayMillis.
        PAGE_SIZE = 1;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getDatas();
            }
        }, delayMillis);
    }


    @Override
    protected void handleReceiver(Context context, Intent intent) {

        super.handleReceiver(context, intent);
    }

    private void getDatas() {
        // A fragment that is no longer attached cannot resolve strings or views, so it does not
        // load.
        if (getActivity() == null) {
            return;
        }
        // The filter label in selectTv is matched against four string resources to get isPublic
        // values "0" to "3". A label that matches none leaves it empty.
        String publicType = "";
        if (getString(R.string.center_public_all).equals(selectTv.getText().toString())) {
            publicType = "0";
        }else if (getString(R.string.center_public_no).equals(selectTv.getText().toString())) {
            publicType = "1";
        }else if (getString(R.string.center_public_company).equals(selectTv.getText().toString())) {
            publicType = "2";
        }else if (getString(R.string.center_public_team).equals(selectTv.getText().toString())) {
            publicType = "3";
        }
        // Tab 0 shows no filter, so isPublic is always sent empty there.
        if (tabPage == 0) {
            publicType = "";
        }

        // The page number and request number are captured before sending. The callbacks compare
        // against them after PAGE_SIZE or loads may have changed.
        final int page = PAGE_SIZE;
        final int load = ++loads;
        // The cache key combines company, filter, tab, page and user name, so each of those
        // combinations is cached separately. FIRST_CACHE_THEN_REQUEST first delivers any cached
        // reply through onCacheSuccess and then the network reply through onSuccess.
        OkGo.<LzyResponse<UinFriendCircle>>post(MyURL.kBaseURL + "friend/getFriendCircleList.do")
                .params("userName", LoginInformation.getInstance().getUser().getUserName())
                .params("isWorkOrFriend", type + "")
                .params("page", page + "")
                .params("isPublic", publicType + "")
                .params("isCanEdit", tabPage+ "")
                .params("content", query != null ? query.getText().toString() : "")
                .params("companyId", Setting.getMyAppSpWithCompany())
                .tag(this)
                .cacheKey("friend/getFriendCircleList.do" + Setting.getMyAppSpWithCompany() + publicType + tabPage + PAGE_SIZE + LoginInformation.getInstance().getUser().getUserName())
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .execute(new JsonCallback<LzyResponse<UinFriendCircle>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<UinFriendCircle>> response) {
                        // A reply to an earlier request (another search or filter) is not shown.
                        if (load != loads) {
                            return;
                        }
                        try {
                            List<UinFriendCircle> datas = response.body().list;
                            // Page 1 replaces the list, stops the refresh spinner and re-enables
                            // load-more. A later page completes the pending load-more and is
                            // appended.
                            if (page == 1) {
                                adapter.setNewData(datas);
                                swipeLayout.setRefreshing(false);
                                adapter.setEnableLoadMore(true);
                            } else {
                                adapter.loadMoreComplete();
                                adapter.addData(datas);
                            }

                            // A short page here makes the next onLoadMoreRequested end paging. A
                            // null list throws and is swallowed before this point.
                            mCurrentCounter = datas.size();
                            // Only a network reply advances the page. If a cached reply advanced
                            // it too, the network reply for the same request would be counted
                            // again and a page would be skipped.
                            if (!response.isFromCache()) {
                                PAGE_SIZE = page + 1;
                            }
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onCacheSuccess(Response<LzyResponse<UinFriendCircle>> response) {
                        super.onCacheSuccess(response);
                        // Only the first cached reply ever is shown. After that, cached data is
                        // skipped and just the network reply updates the list.
                        if (isCache) {
                            return;
                        }
                        onSuccess(response);
                        isCache = true;
                    }

                    @Override
                    public void onError(Response<LzyResponse<UinFriendCircle>> response) {
                        super.onError(response);
                        // A failed request stops the refresh spinner and fails a load-more, and
                        // PAGE_SIZE is left unchanged.
                        swipeLayout.setRefreshing(false);
                        // Load-more is marked failed only for a later page that is still the
                        // current PAGE_SIZE, meaning no newer success has advanced past it. A
                        // failed first page only stops the spinner.
                        if (page > 1 && page == PAGE_SIZE) {
                            adapter.loadMoreFail();
                        }
                    }

                });
    }

    @Override
    public void onRefresh() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                PAGE_SIZE = 1;
                getDatas();
            }
        }, delayMillis);
    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is disabled while deciding whether to page, and re-enabled at the end of
        // the posted runnable. That is before the delayed fetch it schedules actually runs.
        swipeLayout.setEnabled(false);
        lv.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Fewer than 10 items in the last page means there is nothing more, so the
                    // load-more footer ends. For example, 7 items end paging, while 10 trigger a
                    // fetch of page PAGE_SIZE after delayMillis.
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 8001 is the request started from the meeting-minutes choice. A result of 1001 is turned
        // into a comment of type "评论" on the returned meeting id, saved through the presenter.
        if (requestCode == 8001
                && resultCode == 1001) {
            String meetingName = data.getStringExtra("meetingName");
            String meetingId = data.getStringExtra("meetingId");
            String sumy = data.getStringExtra("content");
            UinCommandStarDetail starDetail = new UinCommandStarDetail();
            starDetail.setObjectId(meetingId);
            starDetail.setObjectType("U会简讯");
            starDetail.setContent(sumy);
            starDetail.setUserName(LoginInformation.getInstance().getUser().getUserName());
            starDetail.setType("评论");
            starDetail.setIsFirstComment("0");
            presenter.saveStarDetail(starDetail, this);
        }
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
        // Other screens can post SCHEDULE_NOTE_REFRESH to make this list reload from page 1.
        if (EventCenter.SCHEDULE_NOTE_REFRESH == eventCenter.getEventCode()) {
            onRefresh();
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_matter_g_list;
    }

    @Override
    public boolean isBindEventBusHere() {
        return true;
    }
}

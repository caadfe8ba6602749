/*
 * Shows a paged list of comment and like records for one meeting room, read from the hosting
 * activity's "entity" intent extra, and lets the user post comments and toggle likes. getDatas
 * fetches the page numbered by PAGE_SIZE, and refreshUi either replaces or appends the adapter
 * data, then advances PAGE_SIZE. Pull-to-refresh and every successful post reset PAGE_SIZE to 1
 * and reload. Load-more fetches the next page only when the last page held at least 10 items.
 * Every request is tagged with this fragment and starts by cancelling earlier tagged requests, so
 * at most one request of this fragment runs at a time.
 */
package com.telvalor.activity.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallavex.bean.EventCenter;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.SimpleClickListener;
import com.dalmetix.bean.CommentConfig;
import com.dalmetix.widgets.CommentListView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.telvalor.activity.view.EmojiEditText;
import com.telvalor.activity.view.ICircleView;
import com.telvalor.activity.view.emojiParser;
import com.telvalor.adapter.GroundCommentAdapter;
import com.telvalor.base.BaseEventBusFragment;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.UinCircleMessage;
import com.telvalor.bean.UinCommandStarDetail;
import com.telvalor.bean.UinCommandStarDetailNew;
import com.telvalor.bean.UinFriendCircle;
import com.telvalor.bean.UserModel;
import com.telvalor.presenter.DialogCallback;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.SysUserModel;
import com.yc.everydaymeeting.model.UinMeetingRoom;
import com.yc.everydaymeeting.utils.MyUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives pull-to-refresh and load-more callbacks, and is handed to GroundCommentAdapter as its
 * ICircleView, so row actions come back through myToShare and updateEditTextBodyVisible.
 */
public class GroundCommentFragment extends BaseEventBusFragment implements ICircleView, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.lv)
    RecyclerView lv;
    @BindView(R.id.main_frame)
    FrameLayout mainFrame;
    @BindView(R.id.circleEt)
    EmojiEditText circleEt;
    @BindView(R.id.sendIv)
    ImageView sendIv;
    @BindView(R.id.bodyLayout)
    RelativeLayout bodyLayout;
    @BindView(R.id.editTextBodyLl)
    LinearLayout editTextBodyLl;
    /**
     * list holds only the most recently fetched page; before the first response it is the empty
     * list the adapter was built with.
     */
    private List<UinCommandStarDetail> list, list1;
    private GroundCommentAdapter adapter;
    private LinearLayoutManager layoutManager;
    private UinMeetingRoom entity;
    /**
     * The reply target given to the last updateEditTextBodyVisible call; it becomes null whenever
     * the input bar is hidden through that method.
     */
    private CommentConfig commentConfig;

    /**
     * Delay in milliseconds before refresh and load-more start their fetch.
     */
    private long delayMillis = 200;

    /**
     * Filled by measureCircleItemHighAndCommentItemOffset from the rows currently laid out; each
     * keeps its old value when the target view cannot be found.
     */
    private int selectCircleItemH;
    private int selectCommentItemOffset;

    /**
     * The bundle stays empty because the room is taken from the activity's intent in initAdapter,
     * not from fragment arguments.
     */
    public static GroundCommentFragment newInstance() {
        Bundle bundle = new Bundle();
        GroundCommentFragment fragment = new GroundCommentFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
    }

    @Override
    public boolean isBindEventBusHere() {
        return true;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_ground_comment;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {

        layoutManager = new LinearLayoutManager(getActivity());
        lv.setLayoutManager(layoutManager);
        lv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            // Glide requests are paused while the list moves and resumed once it settles to idle;
            // any exception from these calls is ignored so scrolling is never interrupted.
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                try {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {//从滑动到停止状态时 图片回复正常加载
                        Glide.with(getContext()).resumeRequests();
                    } else {
                        Glide.with(getContext()).pauseRequests();
                    }
                } catch (Exception e) {
                }
            }
        });
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light,
            android.R.color.holo_red_light,
            android.R.color.holo_orange_light,
            android.R.color.holo_green_light);

        lv.addOnItemTouchListener(new SimpleClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                UinFriendCircle circle = (UinFriendCircle) adapter.getData().get(position);

            }

            @Override
            public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                }
            }

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

        registerForContextMenu(lv);
        // While the input bar is open, a touch on the list closes the bar and keyboard and is
        // consumed, so that touch neither scrolls nor selects; otherwise the touch passes through.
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
        // Runs after the layout manager is set, and also triggers the first fetch.
        initAdapter();
    }

    /**
     * Despite its name, this is the page number to request next; it starts at 1 and refreshUi
     * increments it after each page, so it is 2 after the first load.
     */
    private int PAGE_SIZE = 1;

    private void getDatas() {
        SysUserModel user = LoginInformation.getInstance().getUser();
        // Starting a fetch also aborts a pending like or comment post made by this fragment,
        // because they share the same tag.
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
        OkGo.<LzyResponse<UinCommandStarDetail>>post(MyURL.kBaseURL + "commandStar/getStarDetailList.do")
            .params("objectType", "场地", new boolean[0])
            .params("objectId", entity.getRoomId(), new boolean[0])
            .params("userName", user.getUserName(), new boolean[0])
            .params("currentUserName", user.getUserName(), new boolean[0])
            .params("page", PAGE_SIZE, new boolean[0])
            .tag(this)
            .execute(new DialogCallback<LzyResponse<UinCommandStarDetail>>(getActivity()) {
                @Override
                public void onSuccess(Response<LzyResponse<UinCommandStarDetail>> response) {
                    // refreshUi decides from PAGE_SIZE whether this page replaces the shown data
                    // or is appended to it.
                    list = response.body().list;
                    refreshUi();
                }
            });
    }

    private int mCurrentCounter;

    /**
     * Page 1 replaces all rows, stops the refresh spinner and re-enables load-more, which
     * loadMoreEnd may have turned off; later pages close the load-more footer and append. If
     * anything throws, such as list.size() on a null list, PAGE_SIZE is not advanced, so the same
     * page is asked for again.
     */
    private void refreshUi() {
        try {
            if (PAGE_SIZE == 1) {
                adapter.setNewData(list);
                swipeLayout.setRefreshing(false);
                adapter.setEnableLoadMore(true);
            } else {
                adapter.loadMoreComplete();
                adapter.addData(list);
            }
            // The page length decides in onLoadMoreRequested whether more pages exist.
            mCurrentCounter = list.size();
            PAGE_SIZE++;
        } catch (Exception e) {
        }

    }

    private void initAdapter() {
        list = new ArrayList<>();

        // The fragment is passed as the adapter's ICircleView callback target.
        adapter = new GroundCommentAdapter(list, this);
        adapter.openLoadAnimation();
        lv.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this, lv);

        lv.addOnItemTouchListener(new SimpleClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                }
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
        // Must be read before getDatas, which needs entity.getRoomId(); the activity has to put a
        // UinMeetingRoom under "entity".
        entity = (UinMeetingRoom) getActivity().getIntent().getSerializableExtra("entity");
        getDatas();
    }

    @Override
    public void update2loadData(int loadType, List<UinFriendCircle> datas) {

    }

    @Override
    public void update2AddFavorite(int circlePosition, UserModel favortUser) {

    }

    @Override
    public void update2AddFavorite2(int circlePosition, UinCommandStarDetail uinCommandStarDetail) {

    }

    @Override
    public void update2AddFavorite2(int circlePosition, UinCommandStarDetailNew uinCommandStarDetail) {

    }

    @Override
    public void update2DeleteFavort(int circlePosition, String favortId) {

    }

    @Override
    public void update2AddComment(int circlePosition, UinCircleMessage addItem) {

    }

    @Override
    public void update2AddComment2(int circlePosition, UinCommandStarDetail entity) {

    }

    @Override
    public void update2DeleteComment(int circlePosition, String commentId) {

    }

    /**
     * VISIBLE focuses the input and shows the keyboard, GONE hides the keyboard, and any other
     * value only changes the bar's visibility. The stored config supplies parentId to onClick, so
     * the bar must be opened with a non-null config before sending.
     */
    @Override
    public void updateEditTextBodyVisible(int visibility, CommentConfig commentConfig) {
        if (View.VISIBLE == visibility) {
            circleEt.requestFocus();
            MyUtil.showSystemKeyBoard(circleEt.getContext(), circleEt);
        } else if (View.GONE == visibility) {
            MyUtil.hideSystemKeyBoard(circleEt.getContext(), circleEt);
        }
        this.commentConfig = commentConfig;
        editTextBodyLl.setVisibility(visibility);

        measureCircleItemHighAndCommentItemOffset(commentConfig);
    }

    /**
     * With a null config nothing is measured.
     */
    private void measureCircleItemHighAndCommentItemOffset(CommentConfig commentConfig) {
        if (commentConfig == null)
            return;
        // Layout manager children cover only the rows on screen, so the adapter position is turned
        // into a child index; for example, circlePosition 5 with first visible 3 gives child 2.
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
                    View parentView = selectCommentItem;
                    // Walks up from the comment view through its parents to the row, adding at
                    // each level the gap between a parent's height and the child's bottom. For
                    // example, a comment ending at 40 inside a list 100 high adds 60, and that
                    // list ending at 300 inside a 320-high row adds 20, giving an offset of 80.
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

    /**
     * Expects "id|flag"; the pipe is escaped because split takes a regex, and at least two parts
     * are needed for split[1]. Flag "z" saves a "点赞" record for that id, used as both objectId and
     * parentId, with empty content; any other flag cancels it. For example, "42|z" saves one for
     * 42, and "42|x" cancels it.
     */
    @Override
    public void myToShare(String circlePositionHeaic) {
        String[] split = circlePositionHeaic.split("\\|");

        SysUserModel user = LoginInformation.getInstance().getUser();
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
        if ("z".equals(split[1])) {
            OkGo.<LzyResponse>post(MyURL.kBaseURL + "commandStar/saveStarDetail.do")
                .params("type", "点赞", new boolean[0])
                .params("objectType", "场地", new boolean[0])
                .params("objectId", split[0], new boolean[0])
                .params("userName", user.getUserName(), new boolean[0])
                .params("content", "", new boolean[0])
                .params("parentId", split[0], new boolean[0])
                .params("isPublic", "0", new boolean[0])
                .tag(this)
                .execute(new DialogCallback<LzyResponse>(getActivity()) {
                    @Override
                    public void onSuccess(Response<LzyResponse> response) {
                        MyUtil.showToast("点赞成功");
                        PAGE_SIZE = 1;
                        // Reloads from page 1 so the like count shown comes from the server.
                        getDatas();
                    }
                });
        } else {
            OkGo.<LzyResponse>post(MyURL.kBaseURL + "commandStar/cancerFavour.do")
                .params("objectId", split[0], new boolean[0])
                .params("userName", user.getUserName(), new boolean[0])
                .tag(this)
                .execute(new DialogCallback<LzyResponse>(getActivity()) {
                    @Override
                    public void onSuccess(Response<LzyResponse> response) {
                        MyUtil.showToast("取消点赞");
                        PAGE_SIZE = 1;
                        getDatas();
                    }
                });
        }
    }

    @Override
    public void refreshCircleList(List<UinFriendCircle> circleList) {

    }

    @Override
    public void update2DeleteCircle(String circleId) {

    }

    /**
     * Item ids 1 and 2 are the values onContextItemSelected switches on.
     */
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v,
                                    ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        menu.add(0, 1, 0, "复制");
        menu.add(0, 2, 0, "翻译");
    }

    /**
     * long click menu action
     */
    @Override
    public boolean onContextItemSelected(MenuItem item) {
        AdapterView.AdapterContextMenuInfo menuInfo = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        String copyStr = "";
        if (!TextUtils.isEmpty(copyStr)) {
            switch (item.getItemId()) {
                case 1:
                    ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("Label", copyStr);
                    cmb.setPrimaryClip(clip);
                    MyUtil.showToast("复制成功");
                    break;
                default:
                    break;
            }
        }
        return super.onContextItemSelected(item);
    }

    /**
     * Resets to page 1 and fetches after delayMillis; refreshUi stops the spinner when the page
     * arrives.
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
     * Pull-to-refresh is disabled while load-more runs, so both cannot reset or advance PAGE_SIZE
     * at once. A last page of 9 items ends loading, while 10 or more schedules a fetch of page
     * PAGE_SIZE. Refresh is enabled again right after this decision, not when the fetch returns,
     * and an exception marks the load as failed.
     */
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
     * The text is converted by emojiParser.emojiText before the empty check, so the check applies
     * to the converted text.
     */
    @OnClick(R.id.sendIv)
    public void onClick() {
        String content = emojiParser.emojiText(circleEt.getText().toString());
        if (TextUtils.isEmpty(content)) {
            showToast("评论内容不能为空...");
            return;
        }
        SysUserModel user = LoginInformation.getInstance().getUser();
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
        // Posts a "评论" record on the room with commentConfig.parantId as the parent; on success
        // the list reloads from page 1.
        OkGo.<LzyResponse>post(MyURL.kBaseURL + "commandStar/saveStarDetail.do")
            .params("type", "评论", new boolean[0])
            .params("objectType", "场地", new boolean[0])
            .params("objectId", entity.getRoomId(), new boolean[0])
            .params("userName", user.getUserName(), new boolean[0])
            .params("content", content, new boolean[0])
            .params("parentId", commentConfig.parantId, new boolean[0])
            .params("isPublic", "0", new boolean[0])
            .tag(this)
            .execute(new DialogCallback<LzyResponse>(getActivity()) {
                @Override
                public void onSuccess(Response<LzyResponse> response) {
                    MyUtil.showToast("评论成功");
                    PAGE_SIZE = 1;
                    getDatas();
                }
            });
        // Runs after the request has been built, so parentId was read before this call clears
        // commentConfig; the bar closes without waiting for the response.
        updateEditTextBodyVisible(View.GONE, null);
    }
}

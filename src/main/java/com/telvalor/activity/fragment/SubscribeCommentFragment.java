/*
 * Shows a paged list of comment and like records for one meeting room, taken from the hosting
 * activity's intent, and lets the user like, unlike or comment. initView builds the list and calls
 * initAdapter, which reads the room and starts the first getDatas request. Each reply goes through
 * refreshUi, which either replaces the list (page 1) or appends to it, then advances the page
 * counter. Pull-to-refresh, a like toggle and a sent comment all reset the counter to 1 and
 * refetch. Load-more fetches the next page only when the last page held at least 10 records. Every
 * request is tagged with the fragment and first cancels the fragment's earlier tagged requests.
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.SimpleClickListener;
import com.dalmetix.bean.CommentConfig;
import com.dalmetix.widgets.CommentListView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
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

public class SubscribeCommentFragment extends BaseEventBusFragment implements ICircleView, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Height of the list row picked for a reply; the next field holds the distance from the picked
     * comment to that row's bottom. Both are written by measureCircleItemHighAndCommentItemOffset.
     */
    private int selectCircleItemH;
    private int selectCommentItemOffset;
    private GroundCommentAdapter adapter;
    /**
     * Target of the comment being written, set by updateEditTextBodyVisible; onClick reads its
     * parantId, so a send relies on an earlier call that passed a non-null config.
     */
    private CommentConfig commentConfig;
    @BindView(R.id.main_frame)
    FrameLayout mainFrame;
    /**
     * Delay in milliseconds before a refresh or next-page request is sent.
     */
    private long delayMillis = 200;
    @BindView(R.id.bodyLayout)
    RelativeLayout bodyLayout;
    /**
     * Number of the next page to request: it starts at 1, refreshUi increments it after each page
     * it applies, and every reload sets it back to 1.
     */
    private int PAGE_SIZE = 1;
    @BindView(R.id.lv)
    RecyclerView lv;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.circleEt)
    EmojiEditText circleEt;
    @BindView(R.id.sendIv)
    ImageView sendIv;
    @BindView(R.id.editTextBodyLl)
    LinearLayout editTextBodyLl;
    private UinMeetingRoom entity;
    /**
     * Record count of the last page applied; onLoadMoreRequested takes fewer than 10 as the end of
     * the data.
     */
    private int mCurrentCounter;
    private List<UinCommandStarDetail> list1;
    /**
     * Records of the latest page received, which refreshUi hands to the adapter.
     */
    private List<UinCommandStarDetail> list;
    public static SubscribeCommentFragment newInstance() {
        Bundle bundle = new Bundle();
        SubscribeCommentFragment fragment = new SubscribeCommentFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    private LinearLayoutManager layoutManager;
    @Override
    public void initView() {
        // Kept in a field because measureCircleItemHighAndCommentItemOffset maps adapter positions
        // to visible children through it.
        layoutManager = new LinearLayoutManager(getActivity());
        lv.setLayoutManager(layoutManager);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        lv.addOnItemTouchListener(new SimpleClickListener() {
            @Override
            public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.contentTv:
                        break;
                    case R.id.headIv:
                        break;
                    case R.id.name:
                        break;
                }
            }

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                UinCommandStarDetail item = (UinCommandStarDetail) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.contentTv:
                        break;
                    case R.id.headIv:
                        break;
                    case R.id.name:
                        break;
                }
            }

            @Override
            public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        // Lets a long press on the list open the menu built in onCreateContextMenu.
        registerForContextMenu(lv);
        lv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // While the comment box is open, a touch on the list only closes it; returning
                // true consumes the event, so that touch does not also scroll or click the list.
                if (editTextBodyLl.getVisibility() == View.VISIBLE) {
                    updateEditTextBodyVisible(View.GONE, null);
                    return true;
                }
                return false;
            }
        });
        // initAdapter also fires the first data request, so it runs only after the list and swipe
        // layout are set up.
        initAdapter();
    }
    private void getDatas() {
        SysUserModel user = LoginInformation.getInstance().getUser();
        // Drops any request still in flight that is tagged with this fragment, so an older one
        // cannot deliver after this one.
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
        // Asks for page PAGE_SIZE of the room's records, with the same venue object type that the
        // comment request below uses.
        OkGo.<LzyResponse<UinCommandStarDetail>>post(MyURL.kBaseURL + "commandStar/getStarDetailList.do")
                .params("objectType", "场地")
                .params("objectId", entity.getRoomId())
                .params("userName", user.getUserName())
                .params("currentUserName", user.getUserName())
                .params("page", PAGE_SIZE)
                .tag(this)
                .execute(new DialogCallback<LzyResponse<UinCommandStarDetail>>(getActivity()) {
                    @Override
                    public void onSuccess(Response<LzyResponse<UinCommandStarDetail>> response) {
                        list = response.body().list;
                        refreshUi();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Re-enables pull-to-refresh whether the request succeeded or failed,
                        // undoing the disable in onLoadMoreRequested.
                        swipeLayout.setEnabled(true);
                    }
                });
    }
    /**
     * Applies the fetched page: page 1 replaces the adapter data, stops the refresh spinner and
     * turns load-more back on, while later pages close the load-more footer and append. For
     * example, after page 1 returns 10 records, mCurrentCounter is 10 and PAGE_SIZE becomes 2. An
     * exception in any step is swallowed and skips the steps after it, so a page that fails here
     * is not counted and PAGE_SIZE stays the same.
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

            mCurrentCounter = list.size();
            PAGE_SIZE++;
        } catch (Exception e) {
        }
    }
    private void initAdapter() {
        // The adapter starts on an empty list; refreshUi later swaps in or appends server pages.
        list = new ArrayList<>();
        adapter = new GroundCommentAdapter(list, this);
        adapter.openLoadAnimation();
        lv.setAdapter(adapter);
        // Registers this fragment as the load-more listener, so reaching the end of the list calls
        // onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, lv);
        lv.addOnItemTouchListener(new SimpleClickListener() {

            @Override
            public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
            }

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.contentTv:
                        break;
                    case R.id.headIv:
                        break;
                    case R.id.name:
                        break;
                }
            }

            @Override
            public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        // The room whose records are listed comes from the activity's intent extra named entity;
        // getDatas and onClick read its room id, so it is set before the first request below.
        entity = (UinMeetingRoom) getActivity().getIntent().getSerializableExtra("entity");
        getDatas();
    }
    /**
     * Opens or closes the comment box. VISIBLE focuses the field and shows the keyboard, GONE
     * hides the keyboard, and any other value only sets visibility. The config is stored even when
     * null, so closing the box clears the reply target, and the measuring step then returns at
     * once.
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
     * 测量出选中评论的Y值  与 偏移量    在回调里处理软键盘的弹出
     *
     * @param commentConfig
     */
    private void measureCircleItemHighAndCommentItemOffset(CommentConfig commentConfig) {
        if (commentConfig == null) {
            return;
        }
        // Layout manager children count from the first visible row, so the adapter position is
        // shifted by it; e.g. position 7 with row 5 first visible is child 2. A row outside the
        // view gives null and leaves the stored height unchanged.
        int firstPosition = layoutManager.findFirstVisibleItemPosition();
        //只能返回当前可见区域（列表可滚动）的子项
        View selectCircleItem = layoutManager.getChildAt(commentConfig.circlePosition - firstPosition);
        if (selectCircleItem != null) {
            selectCircleItemH = selectCircleItem.getHeight();
        }

        // Only replies measure a comment offset; other comment types stop after the row height.
        if (commentConfig.commentType == CommentConfig.Type.REPLY && selectCircleItem != null) {
            //回复评论的时候
            CommentListView commentLv = (CommentListView) selectCircleItem.findViewById(R.id.commentList);
            if (commentLv != null) {
                //找到要回复的评论view,计算出该view距离所属动态底部的距离
                View selectCommentItem = commentLv.getChildAt(commentConfig.commentPosition);
                if (selectCommentItem != null) {
                    //选择的commentItem距选择的CircleItem底部的距离
                    selectCommentItemOffset = 0;
                    View parentView;
                    // Climbs from the comment view up to the row, adding at each level the gap
                    // between the child's bottom and its parent's height, with the row itself as
                    // the last parent added. E.g. a comment ending at 120 in a list 200 tall adds
                    // 80, and that list ending at 300 in a row 340 tall adds 40, giving 120. The
                    // walk also stops if a parent is null.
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
    /**
     * Takes content as an id and a flag joined by a bar, e.g. "42|z". Flag z sends a like for
     * object 42 with 42 also as the parent id; any other flag cancels the user's like on it.
     * Content needs at least one bar, since s[1] is read. Either success reloads from page 1 so
     * the list shows the new state.
     */
    @Override
    public void myToShare(String content) {
        String s[] = content.split("\\|");
        SysUserModel user = LoginInformation.getInstance().getUser();
        // Cancels the fragment's pending tagged requests, including a page load, before the like
        // request is sent.
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
        if ("z".equals(s[1])) {
            OkGo.<LzyResponse>post(MyURL.kBaseURL + "commandStar/saveStarDetail.do")
                    .params("type", "点赞")
                    .params("objectType", "场地")
                    .params("objectId", s[0])
                    .params("userName", user.getUserName())
                    .params("content", "")
                    .params("parentId", s[0])
                    .params("isPublic", "0")
                    .tag(this)
                    .execute(new DialogCallback<LzyResponse>(getActivity()) {
                        @Override
                        public void onSuccess(Response<LzyResponse> response) {
                            MyUtil.showToast("点赞成功");
                            PAGE_SIZE = 1;
                            getDatas();
                        }
                    });
        } else {
            OkGo.<LzyResponse>post(MyURL.kBaseURL + "commandStar/cancerFavour.do")
                    .params("objectId", s[0])
                    .params("userName", user.getUserName())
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
    public void update2DeleteCircle(String Id) {
    }
    @Override
    public void update2AddComment(int circlePosition, UinCircleMessage newItem) {
    }
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        // Adds two entries with item ids 1 and 2; onContextItemSelected compares against id 1.
        menu.add(0, 1, 0, "复制");
        menu.add(0, 2, 0, "翻译");
    }
    @Override
    public boolean onContextItemSelected(final MenuItem item) {
        AdapterView.AdapterContextMenuInfo menuInfo = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        if (!TextUtils.isEmpty("")) {
            //1.复制
            if (item.getItemId() == 1) {
                ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Label", "");
                cmb.setPrimaryClip(clip);
                MyUtil.showToast("复制成功");
            }
        }
        return super.onContextItemSelected(item);
    }
    @Override
    public void update2AddFavorite(int circlePosition, UserModel addItem) {
    }
    @Override
    public void refreshCircleList(List<UinFriendCircle> circleList) {
    }
    @Override
    public void update2loadData(int loadType, List<UinFriendCircle> circleList) {
    }
    @Override
    protected void onEventComming(EventCenter eventCenter) {
    }
    @Override
    public boolean isBindEventBusHere() {
        return true;
    }
    @Override
    public void initPresenter() {
    }
    @Override
    public int getLayoutRes() {
        return R.layout.fragment_ground_comment;
    }
    @Override
    public void update2AddFavorite2(int circlePosition, UinCommandStarDetail addItem) {
    }
    @Override
    public void update2DeleteFavort(int circlePosition, String favortId) {
    }
    @Override
    public void update2AddComment2(int circlePosition, UinCommandStarDetail newItem) {
    }
    @Override
    public void update2DeleteComment(int circlePosition, String commentId) {
    }
    @Override
    public void update2AddFavorite2(int circlePosition, UinCommandStarDetailNew addItem) {
    }

    /**
     * Sends the text in the comment box as a comment on the room, placed under
     * commentConfig.parantId. The text is run through emojiParser first, and the empty check
     * applies to that result. The box is closed right after the request is queued, not in its
     * callback, so it closes and commentConfig is cleared whether or not the send succeeds;
     * parantId has already been read by then. On success the list reloads from page 1.
     */
    @OnClick(R.id.sendIv)
    public void onClick() {
        //对EmojiEditText的文字进行表情转化,编码
        final String emoji = emojiParser.emojiText(circleEt.getText().toString());
        if (TextUtils.isEmpty(emoji)) {
            showToast("评论内容不能为空...");
            return;
        }
        SysUserModel user = LoginInformation.getInstance().getUser();
        // Any pending request tagged with this fragment is dropped before the comment is sent.
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
        OkGo.<LzyResponse>post(MyURL.kBaseURL + "commandStar/saveStarDetail.do")
                .params("type", "评论")
                .params("objectType", "场地")
                .params("objectId", entity.getRoomId())
                .params("userName", user.getUserName())
                .params("content", emoji)
                .params("parentId", commentConfig.parantId)
                .params("isPublic", "0")
                .tag(this)
                .execute(new DialogCallback<LzyResponse>(getActivity()) {
                    @Override
                    public void onSuccess(Response<LzyResponse> response) {
                        MyUtil.showToast("评论成功");
                        PAGE_SIZE = 1;
                        getDatas();
                    }
                });
        //隐藏评论编辑框
        this.updateEditTextBodyVisible(View.GONE, null);
    }
    /**
     * Pull-to-refresh restarts from page 1 and fetches after delayMillis, 200 ms; refreshUi stops
     * the spinner when page 1 arrives.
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
    public void onLoadMoreRequested() {
        // Pull-to-refresh is off while a page loads, so a refresh cannot reset PAGE_SIZE in the
        // middle of an append. It is turned back on when paging ends or the page request finishes.
        swipeLayout.setEnabled(false);
        // The check runs later on the list's message queue. A last page under 10 records, e.g. 7,
        // is taken as the end of the data, while a page of 10 or more schedules the next request
        // after delayMillis. If the check throws, the footer shows a load failure.
        lv.post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (mCurrentCounter < 10) {
                        adapter.loadMoreEnd(true);
                        swipeLayout.setEnabled(true);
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
                    swipeLayout.setEnabled(true);
                }
            }
        });
    }
}

/*
 * Lists the comment records (type 评论) for the object whose id and type come from the host
 * activity's intent, with paging, pull-to-refresh, deletion, likes and nested replies. PAGE_SIZE
 * is reset to 1 by initPresenter, onRefresh and the save_stardetail broadcast, and advanced in
 * refreshUi, which replaces or appends adapter data and reports the total to CommentActivity. Item
 * child clicks go to the presenter or open other screens. The update2* callbacks edit the
 * adapter's in-memory data by position or id. The reply bar is opened with a CommentConfig through
 * updateEditTextBodyVisible, and the send button builds a reply from that config.
 */
package com.telvalor.activity.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.SimpleClickListener;
import com.dalmetix.bean.CommentConfig;
import com.telvalor.activity.contact.UserInfoActivity;
import com.telvalor.activity.control.CommentActivity;
import com.telvalor.activity.view.EmojiEditText;
import com.telvalor.activity.view.ICircleView;
import com.telvalor.activity.view.IGoalCompleteView;
import com.telvalor.activity.view.IView;
import com.telvalor.activity.view.emojiParser;
import com.telvalor.adapter.GoalSummedUpAdapter;
import com.telvalor.base.BaseUinFragment;
import com.telvalor.bean.GoalSummedEntity;
import com.telvalor.bean.UinCircleMessage;
import com.telvalor.bean.UinCommandStarDetail;
import com.telvalor.bean.UinCommandStarDetailNew;
import com.telvalor.bean.UinFriendCircle;
import com.telvalor.bean.UserModel;
import com.telvalor.presenter.impl.CirclePresenterImpl;
import com.telvalor.presenter.interfaces.ICirclePresenter;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.UinTarget;
import com.yc.everydaymeeting.utils.MyUtil;

import java.util.ArrayList;
import java.util.List;

//评论
public class CommentListFragment extends BaseUinFragment implements ICircleView, IView<UinCommandStarDetail>, IGoalCompleteView,
        BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {


    public static final String ARG_PAGE = "ARG_PAGE";
    public static final String ARG_USERNAME = "ARG_USERNAME";
    public static final String ARG_TITLE = "ARG_TITLE";


    /**
     * Page number for the next request, not a size; 1 makes refreshUi replace the list and higher
     * values append.
     */
    private int PAGE_SIZE = 1;
    private int delayMillis = 1000;//延迟1S执行

    //用来判断加载更多
    private int mCurrentCounter;
    //适配器
    private GoalSummedUpAdapter adapter;


    /**
     * Object id and type from the host activity's intent, sent with every list request and with
     * each new reply.
     */
    private String targetId, type;
    private LinearLayoutManager layoutManager;

    /**
     * Shared by the adapter, item deletion and sending replies; getDatas builds its own instance
     * instead.
     */
    ICirclePresenter presenter;
    @BindView(R.id.lv)
    RecyclerView rvList;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.bodyLayout)
    RelativeLayout bodyLayout;
    @BindView(R.id.circleEt)
    EmojiEditText circleEt;
    @BindView(R.id.sendIv)
    ImageView sendIv;
    @BindView(R.id.editTextBodyLl)
    LinearLayout editTextBodyLl;
    /**
     * Initial backing list for the adapter; refreshUi reassigns it to each response.
     */
    private List<UinCommandStarDetail> beans;
    /**
     * Puts page and title into the arguments; this class never reads them back and always queries
     * type 评论.
     */
    public static CommentListFragment newInstance(int page, String title) {
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        args.putString(ARG_TITLE, title);
        CommentListFragment fragment = new CommentListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    // 记录评论或回复的列表位置
    private int selectCircleItemH;
    private int selectCommentItemOffset;

    /**
     * Reply target set by updateEditTextBodyVisible; onClick reads its parent id, type, reply user
     * and position, so the bar must be opened with a non-null config before sending.
     */
    private CommentConfig commentConfig;


    @Override
    public void initView() {
        swipeLayout.setOnRefreshListener(this);

        targetId = getActivity().getIntent().getStringExtra("id");
        type = getActivity().getIntent().getStringExtra("type");
        //下面的style设置刷新轮的颜色
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);

        layoutManager = new LinearLayoutManager(getActivity());

        rvList.setLayoutManager(layoutManager);

        //设置点击事件
        rvList.addOnItemTouchListener(new SimpleClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked record is taken by adapter position before the switch, so each
                // branch works on that record.
                UinCommandStarDetail bean = (UinCommandStarDetail) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.deleteBtn:// 删除自己评论的的说说
                        // Passes -1 as the position; update2DeleteCircle, which removes a record,
                        // matches by id rather than position.
                        presenter.deleteStarDetail("评论", -1, bean.getId(), CommentListFragment.this);
                        break;
                    case R.id.headIv:
                        Intent intent2 = new Intent(getContext(), UserInfoActivity.class);
                        // The profile screen receives the commenter's mobile number as its id,
                        // with from set to 1.
                        intent2.putExtra("id", bean.getFromUser().getMobile());
                        intent2.putExtra("from", 1);
                        startActivity(intent2);
                        break;
                    case R.id.address:
                        MyUtil.goOverlayMapActivity(bean.getMapLocationModel(), getContext());
                        break;

                }
            }

            @Override
            public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

        // While the reply bar is open, a touch on the list closes it and hides the keyboard, and
        // the touch is consumed so it neither scrolls nor clicks; otherwise touches pass through.
        rvList.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (editTextBodyLl.getVisibility() == View.VISIBLE) {
                    updateEditTextBodyVisible(View.GONE, null);
                    return true;
                }
                return false;
            }
        });

        beans = new ArrayList<>();
        // The presenter must exist before initAdapter, which passes it to the adapter.
        presenter = new CirclePresenterImpl();
        //---添加数据
        initAdapter();
        rvList.setAdapter(adapter);
        // A "com.telvalor.save_stardetail" broadcast reloads from page 1 after delayMillis.
        registerReceiver(new String[]{"com.telvalor.save_stardetail"});
        //刷新目标的更新详情的数量
        getActivity().sendBroadcast(new Intent("com.telvalor.refresh_goal_ui"));

    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
        if (intent.getAction().equals("com.telvalor.save_stardetail")) {
            PAGE_SIZE = 1;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    getDatas();
                }
            }, delayMillis);
        }
    }

    @Override
    public void initPresenter() {
        // Unlike refresh and the broadcast reload, the first load runs at once without delay.
        PAGE_SIZE = 1;
        getDatas();
    }

    private void getDatas() {
        // A new presenter is built for every fetch. The query always asks for type 评论 with the
        // intent's object and the logged-in user's name, and the result arrives in refreshUi.
        ICirclePresenter presenter = new CirclePresenterImpl();
        UinCommandStarDetail star = new UinCommandStarDetail();
        star.setType("评论");
        star.setObjectType(type);
        star.setObjectId(targetId);
        star.setUserName(LoginInformation.getInstance().getUser().getUserName());
        presenter.getCommandList(PAGE_SIZE, star, this);
    }

    @Override
    public void onRefresh() {
        PAGE_SIZE = 1;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {//这里负责网络数据的请求
                getDatas();
            }
        }, delayMillis);
    }

    @Override
    public void onLoadMoreRequested() {
        // Refresh is off only while the posted task decides; it is enabled again at the end of
        // that task in every branch, even while a delayed fetch is still pending.
        swipeLayout.setEnabled(false);
        rvList.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // A last response under 10 items means no more pages: 6 items ends loading,
                    // while 10 items requests page PAGE_SIZE after a 1 s delay.
                    if (mCurrentCounter < 10) {
                        adapter.loadMoreEnd(true);
                    } else {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {//这里负责网络数据的请求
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
    public void initAdapter(List<GoalSummedEntity> headerViewBeanList) {
    }

    /**
     * The empty view is inflated against the RecyclerView's parent without attaching. The
     * load-more listener is attached after the adapter is set, so the adapter watches this
     * RecyclerView.
     */
    private void initAdapter() {
        adapter = new GoalSummedUpAdapter(beans, this, presenter, getActivity(),
                type);
        adapter.openLoadAnimation();
        rvList.setAdapter(adapter);
        View empty = LayoutInflater.from(getActivity()).inflate(R.layout.base_empty_view, (ViewGroup) rvList.getParent(), false);
        adapter.setEmptyView(empty);
        adapter.setOnLoadMoreListener(this, rvList);
    }

    @Override
    public void initDetailView(UinTarget targetBean) {

    }

    @Override
    public void myToShare(String why) {

    }

    @Override
    public void refreshCircleList(List<UinFriendCircle> list) {

    }

    @Override
    public void update2loadData(int loadType, List<UinFriendCircle> circleList) {

    }

    /**
     * Removes the first record whose id equals starId and redraws the whole list; an unknown id
     * leaves the list unchanged, and starId must not be null.
     */
    @Override
    public void update2DeleteCircle(String starId) {
        List<UinCommandStarDetail> bean = adapter.getData();
        for (int i = 0; i < bean.size(); i++) {
            if (starId.equals(bean.get(i).getId())) {
                bean.remove(i);
                adapter.notifyDataSetChanged();
                return;
            }
        }
    }

    @Override
    public void update2AddFavorite(int circlePosition, UserModel userModel) {
    }

    /**
     * Appends the new like to the record at circlePosition; a null result leaves the list as is.
     */
    @Override
    public void update2AddFavorite2(int circlePosition, UinCommandStarDetail addCommends) {
        if (addCommends != null) {
            UinCommandStarDetail bean = adapter.getData().get(circlePosition);
            bean.getFavourUserList().add(addCommends);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void update2AddFavorite2(int circlePosition, UinCommandStarDetailNew addCommends2) {

    }

    /**
     * starDetailId is compared with each liker's mobile number, not with a record id; only the
     * first match is removed.
     */
    @Override
    public void update2DeleteFavort(int circlePosition, String starDetailId) {
        UinCommandStarDetail detail = adapter.getData().get(circlePosition);
        List<UinCommandStarDetail> bean = detail.getFavourUserList();
        for (int i = 0; i < bean.size(); i++) {
            //按点赞人的手机号匹配后移除
            if (starDetailId.equals(bean.get(i).getFromUser().getMobile())) {
                bean.remove(i);
                adapter.notifyDataSetChanged();
                return;
            }
        }
    }

    @Override
    public void update2AddComment(int circlePosition, UinCircleMessage addItem) {

    }

    /**
     * Keyboard is hidden and the input cleared whether or not a reply came back. A non-null reply
     * is appended to the children of the record at circlePosition, and only that row is redrawn.
     */
    @Override
    public void update2AddComment2(int circlePosition, UinCommandStarDetail addCommends2) {
        MyUtil.hideSystemKeyBoard(getContext(), circleEt);
        if (addCommends2 != null) {
            UinCommandStarDetail bean = adapter.getData().get(circlePosition);
            ArrayList<UinCommandStarDetail> commendBeanList = bean.getChilerenList();
            commendBeanList.add(addCommends2);
            bean.setChilerenList(commendBeanList);
            adapter.notifyItemChanged(circlePosition, bean);
        }
        circleEt.setText("");
    }

    /**
     * Finds the reply by id among the children of the record at circlePosition, removes the first
     * match and redraws the whole list.
     */
    @Override
    public void update2DeleteComment(int circlePosition, String commentId) {
        UinCommandStarDetail detail = adapter.getData().get(circlePosition);
        List<UinCommandStarDetail> bean = detail.getChilerenList();
        for (int i = 0; i < bean.size(); i++) {
            //判断评论列表里面如果有id就可以移除
            if (commentId.equals(bean.get(i).getId())) {
                bean.remove(i);
                adapter.notifyDataSetChanged();
                return;
            }
        }
    }

    /**
     * Stores the config even when hiding, so closing with null clears the reply target; focus is
     * requested before the keyboard is shown so it opens for circleEt.
     */
    @Override
    public void updateEditTextBodyVisible(int visibility, CommentConfig commentConfig) {
        if (View.VISIBLE == visibility) {
            circleEt.requestFocus();
            //弹出键盘
            MyUtil.showSystemKeyBoard(circleEt.getContext(), circleEt);

        } else if (View.GONE == visibility) {
            //隐藏键盘
            MyUtil.hideSystemKeyBoard(circleEt.getContext(), circleEt);
        }
        this.commentConfig = commentConfig;
        editTextBodyLl.setVisibility(visibility);
    }

    /**
     * Bound to the send button by the view binding; the text passes through emojiParser before the
     * empty check.
     */
    @OnClick(R.id.sendIv)
    public void onClick() {
        if (presenter != null) {
            String content = emojiParser.emojiText(circleEt.getText().toString());
            if (TextUtils.isEmpty(content)) {
                showToast("评论内容不能为空...");
                return;
            }
            UinCommandStarDetail newCommment = new UinCommandStarDetail();
            newCommment.setParentId(commentConfig.parantId);
            newCommment.setObjectId(targetId);
            newCommment.setObjectType(type);
            newCommment.setContent(content);
            newCommment.setUserName(LoginInformation.getInstance().getUser().getUserName());
            // A PUBLIC config marks the reply as first-level with isFirstComment "0"; any other
            // type sends "1".
            if (commentConfig.commentType.equals(CommentConfig.Type.PUBLIC)) {
                newCommment.setIsFirstComment("0");
            } else {
                newCommment.setIsFirstComment("1");
            }
            newCommment.setType("评论");
            // The reply user's mobile number is sent as recipient, or an empty string when the
            // config has no reply user.
            newCommment.setToUserName(commentConfig.replyUser != null == true ? commentConfig.replyUser.getMobile() : "");
            // The config's list position travels with the request so the saved reply can be
            // attached to the right row.
            presenter.saveStarDetailSon(newCommment, commentConfig.circlePosition, this);
        }
        // The bar closes and the config is cleared in every case, including when presenter is
        // null.
        updateEditTextBodyVisible(View.GONE, null);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_page;
    }


    @Override
    public void refreshUi(List<UinCommandStarDetail> list) {
        // beans now refers to the latest response only.
        beans = list;
        try {
            // Page 1 replaces the data, stops the spinner and re-enables load-more after any
            // earlier loadMoreEnd; later pages are appended.
            if (PAGE_SIZE == 1) {
                adapter.setNewData(list);
                swipeLayout.setRefreshing(false);
                adapter.setEnableLoadMore(true);
            } else {
                adapter.loadMoreComplete();
                adapter.addData(list);
            }
            // onLoadMoreRequested tests this page's size against 10; the counter then moves on,
            // e.g. from 1 to 2.
            mCurrentCounter = list.size();
            PAGE_SIZE++;
            //---改变上面的评论文字
            ((CommentActivity) getActivity()).switchNumForTv("评论", adapter.getData().size());
        } catch (Exception e) {
        }

    }


}

/*
 * Shows a paged comment list for the item that the host activity passed under the "entity" extra.
 * getDatas builds a query from that item and the logged-in user and sends it with PAGE_SIZE as the
 * page number. refreshUi receives each page: page 1 replaces the list, later pages are appended,
 * and then the page number advances. Pull-to-refresh and the "com.telvalor.save_stardetail"
 * broadcast both reset to page 1, while load-more fetches the next page only if the previous page
 * held at least ten items. Tapping an item's message button offers a reply screen or copies the
 * comment text to the clipboard.
 */
package com.telvalor.activity.main.ui.fragment.first;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dalmetix.bean.CommentConfig;
import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.interfaces.MyItemDialogListener;
import com.telvalor.activity.control.CreateCircleActivity;
import com.telvalor.activity.main.base.BaseFragment;
import com.telvalor.activity.view.ICircleView;
import com.telvalor.activity.view.IView;
import com.telvalor.adapter.CommandListdapter;
import com.telvalor.bean.UinCircleMessage;
import com.telvalor.bean.UinCommandStarDetail;
import com.telvalor.bean.UinCommandStarDetailNew;
import com.telvalor.bean.UinFriendCircle;
import com.telvalor.bean.UserModel;
import com.telvalor.presenter.impl.CirclePresenterImpl;
import com.telvalor.presenter.interfaces.ICirclePresenter;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.utils.MyUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WeiboCommentListFragment extends BaseFragment implements
        ICircleView, IView<UinCommandStarDetail>,
        BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.lv)
    RecyclerView lv;
    @BindView(R.id.bodyLayout)
    RelativeLayout bodyLayout;

    /**
     * Holds the page number sent to getCommandList, starting at 1; refreshUi increments it after
     * each page it handles, so after the first page arrives it is 2 and the next load-more
     * requests page 2.
     */
    private int PAGE_SIZE = 1;
    private ICirclePresenter presenter;
    private CommandListdapter adapter;
    private ArrayList<UinCommandStarDetail> orders;
    private LinearLayoutManager layoutManager;
    private List<UinCommandStarDetail> beans;
    /**
     * This is the item count of the last page handled by refreshUi; onLoadMoreRequested treats any
     * count below ten as the final page.
     */
    private int mCurrentCounter;
    /**
     * Delay in milliseconds before refresh and load-more fetches are sent.
     */
    private int delayMillis = 1000;
    /**
     * The item whose comments are listed; getDatas and the reply action read its id and object
     * type, so it must be set by initView before any fetch runs.
     */
    private UinCommandStarDetail entity;


    /**
     * 初始化 fragment
     */
    public static WeiboCommentListFragment newInstance() {
        Bundle args = new Bundle();
        WeiboCommentListFragment fragment = new WeiboCommentListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView() {
        // The item is read from the host activity's intent, not from this fragment's arguments,
        // which newInstance leaves empty.
        entity = (UinCommandStarDetail) getActivity().getIntent().getSerializableExtra("entity");
        swipeLayout.setOnRefreshListener(this);
        layoutManager = new LinearLayoutManager(getActivity());
        lv.setLayoutManager(layoutManager);
        lv.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Glide requests pause while the list moves and resume once it is idle, so images
                // load only when scrolling stops.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //recyclerview停止滚动
                    Glide.with(getContext()).resumeRequests();
                } else {
                    Glide.with(getContext()).pauseRequests();
                }
            }
        });

        lv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The outer adapter field is used because the parameter of the same name shadows
                // it; bean is the comment that was tapped.
                UinCommandStarDetail bean = WeiboCommentListFragment.this.adapter
                        .getItem(position);
                if (view.getId() == R.id.msgBtn) {
                    //弹出操作菜单
                    StyledDialog.buildIosSingleChoose(
                            Arrays.asList(getResources().getStringArray(R.array.commend_type)),
                            new MyItemDialogListener() {
                                @Override
                                public void onItemClick(CharSequence text, int position) {
                                    switch (position) {
                                        case 0://回复评论
                                            Intent msgIntent = new Intent(getContext(), CreateCircleActivity.class);
                                            // A reply keeps the listed item's id as "id", uses the
                                            // tapped comment's id as "parentId", and addresses
                                            // that comment's sender through "toUser".
                                            msgIntent.putExtra("id",entity.getId());
                                            msgIntent.putExtra("parentId",bean.getId());
                                            msgIntent.putExtra("circleType","评论");
                                            msgIntent.putExtra("type","8");
                                            msgIntent.putExtra("toUser",bean.getFromUser());
                                            startActivity(msgIntent);
                                            break;
                                        case 1://复制
                                                     //获取剪贴版
                                             ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                                             //创建ClipData对象
                                            // 第一个参数只是一个标记，随便传入。
                                           //第二个参数是要复制到剪贴版的文字。
                                          ClipData clip = ClipData.newPlainText("msg", bean.getContent());
                                         // 传入clipdata对象.
                                           clipboard.setPrimaryClip(clip);
                                             MyUtil.showToast("已复制打粘贴板");
                                             break;
                                    }
                                }
                            }).setBackground(R.drawable.material_card
                    ).show();

                }
            }
        });
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        orders = new ArrayList<>();
        initAdapter();
        // A "com.telvalor.save_stardetail" broadcast reloads the list from page 1.
        registerReceiver(new String[]{"com.telvalor.save_stardetail"});

    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
        if ("com.telvalor.save_stardetail".equals(intent.getAction())) {
            // Resetting to page 1 before fetching makes refreshUi replace the list instead of
            // appending to it.
            PAGE_SIZE=1;
            getDatas();
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.base_recycle_view;
    }

    @Override
    public void initPresenter() {
        presenter = new CirclePresenterImpl();
        // The first load starts here with page 1, so the initial result replaces the adapter's
        // empty list.
        PAGE_SIZE=1;
        getDatas();
    }

    @Override
    public void onRefresh() {
        // The page resets at once but the fetch waits delayMillis; the spinner keeps turning until
        // refreshUi handles page 1 and calls setRefreshing(false).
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
        // Refresh stays disabled until the requested page reaches refreshUi, or until load-more
        // ends here.
        swipeLayout.setEnabled(false);
        // The check runs from the list's message queue rather than inside the adapter's load-more
        // callback.
        lv.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // For example, a last page of 7 items ends load-more and re-enables refresh,
                    // while a page of 10 waits delayMillis and then requests the next page.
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
                    // On an exception the footer shows the failure state and refresh is enabled
                    // again.
                    adapter.loadMoreFail();
                    swipeLayout.setEnabled(true);
                }
            }
        });
    }

    /**
     * 获取评论列表数据
     */
    private void getDatas() {
        // The query carries the type "评论", the item's object type and id, and the current user's
        // name; the page comes from PAGE_SIZE, and this fragment is passed as the view that
        // receives the result.
        ICirclePresenter presenter = new CirclePresenterImpl();
        UinCommandStarDetail bean=new UinCommandStarDetail();
        bean.setType("评论");
        bean.setObjectType(entity.getObjectType());
        bean.setObjectId(entity.getId());
        bean.setUserName(LoginInformation.getInstance().getUser().getUserName());
        presenter.getCommandList(PAGE_SIZE,bean, this);
    }

    /**
     * 配置列表适配器
     */
    private void initAdapter() {
        // The adapter starts on the empty orders list, and the first page replaces that list
        // through setNewData.
        adapter = new CommandListdapter(orders, this, getActivity(), presenter, "");
        adapter.openLoadAnimation();
        lv.setAdapter(adapter);
        // The list's parent is used only for layout parameters, since attachToRoot is false; the
        // adapter shows this view when it holds no items.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.base_empty_view, (ViewGroup) lv.getParent(), false);
        adapter.setEmptyView(view);
        // Binding to lv lets the adapter call onLoadMoreRequested when the list scrolls to its
        // end.
        adapter.setOnLoadMoreListener(this,
                lv);
    }


    @Override
    public void update2loadData(int position, List<UinFriendCircle> list) {

    }

    @Override
    public void update2DeleteCircle(String circleId) {

    }

    @Override
    public void update2AddFavorite(int position, UserModel useInfo) {

    }

    @Override
    public void update2AddFavorite2(int position, UinCommandStarDetail addItem) {

    }

    @Override
    public void update2AddComment2(int position, UinCommandStarDetail commentItem) {

    }

    @Override
    public void update2AddComment(int position, UinCircleMessage commentItem) {

    }

    @Override
    public void update2DeleteComment(int circlePosition, String commentId) {

    }

    @Override
    public void update2DeleteFavort(int circlePosition, String favortId) {

    }


    @Override
    public void update2AddFavorite2(int position, UinCommandStarDetailNew uinCommandStarDetailNew) {

    }

    @Override
    public void refreshUi(List<UinCommandStarDetail> date) {
        beans = date;
        // This re-enables the refresh gesture that onLoadMoreRequested turned off while a page was
        // pending.
        swipeLayout.setEnabled(true);
        try {
            // Page 1 replaces the list, stops the spinner and re-enables load-more after a
            // possible loadMoreEnd; later pages close the load-more footer and append their items.
            if (PAGE_SIZE == 1) {
                adapter.setNewData(date);
                swipeLayout.setRefreshing(false);
                adapter.setEnableLoadMore(true);
            } else {
                adapter.loadMoreComplete();
                adapter.addData(date);
            }
            // The counter and page advance only after the data is applied; if date is null the
            // size call throws inside the try and neither changes. For example, page 1 with 10
            // items sets the counter to 10 and the page to 2.
            mCurrentCounter = date.size();
            PAGE_SIZE++;
        } catch (Exception e) {
        }


    }

    @Override
    public void refreshCircleList(List<UinFriendCircle> circlesList) {

    }

    @Override
    public void updateEditTextBodyVisible(int visibility, CommentConfig commentConfig) {

    }

    @Override
    public void myToShare(String path) {
    }
}

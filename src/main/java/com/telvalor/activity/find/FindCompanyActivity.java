/*
 * Shows a searchable, paged list of organizations, filtered by the text in the query field, a type
 * picked from a drop-down list and an address taken from the address view's tag. Typing, picking a
 * type (through a broadcast), pull-to-refresh and the first load each set the page counter back to
 * 1 and call getDatas after delayMillis; getDatas asks the presenter for that page. The presenter
 * answers through refreshListUi, which replaces or appends rows and advances the counter. Taps on
 * a row's children either start like or unlike requests, whose callbacks update that row's favour
 * flag and count, or open the comment, forward, detail and join screens.
 */
package com.telvalor.activity.find;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.design.widget.TextInputEditText;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dalmetix.bean.CommentConfig;
import com.telvalor.activity.company.CompanyDetailActivity;
import com.telvalor.activity.company.CompanyJoinStyleActivity;
import com.telvalor.activity.control.CreateCircleActivity;
import com.telvalor.activity.main.ui.activity.WeiboCommentListActivity;
import com.telvalor.activity.view.ICircleView;
import com.telvalor.activity.view.ICompanyListView;
import com.telvalor.activity.view.popup.MutiListUtil;
import com.telvalor.adapter.FindCompanyListAdapter;
import com.telvalor.adapter.ListDropDownAdapter;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.bean.UinCircleMessage;
import com.telvalor.bean.UinCommandStarDetail;
import com.telvalor.bean.UinCommandStarDetailNew;
import com.telvalor.bean.UinFriendCircle;
import com.telvalor.bean.UserModel;
import com.telvalor.presenter.impl.CirclePresenterImpl;
import com.telvalor.presenter.impl.CompanyPresenterImpl;
import com.telvalor.presenter.interfaces.ICompanyPresenter;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.model.UinCompany;
import com.yc.everydaymeeting.utils.Sys;
import com.yyydjk.library.DropDownMenu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

//找组织
public class FindCompanyActivity extends BaseAppCompatActivity implements ICircleView, ICompanyListView, Toolbar.OnMenuItemClickListener
        , BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;
    /**
     * Filled in tab order: the type list first, then the address view, matching the two entries of
     * headers.
     */
    private List<View> popupViews = new ArrayList<>();
    private RecyclerView contentView;
    private ListDropDownAdapter typeAdapter;
    /**
     * Indexed by the clicked position in the type list, so this order must stay in step with the
     * list the adapter shows.
     */
    private String types[] = {"不限", "公司", "学校", "医院", "政府", "协会", "其他"};
    private String headers[] = {"类型", "地址"};
    @BindView(com.necer.ncalendar.R.id.query)
    TextInputEditText query;
    MutiListUtil abview;
    private View addressView;
    /**
     * Shared delay, in milliseconds, for every deferred fetch: typing, type broadcast, refresh,
     * first load and load-more.
     */
    private long delayMillis = 500;
    private final Handler searchHandler = new Handler();
    /**
     * Holds the number of the next page to request, not a size: 1 means reload from the start, and
     * refreshListUi raises it by one after each page it receives.
     */
    private int PAGE_SIZE = 1;

    private ArrayList<UinCompany> mlists;
    SwipeRefreshLayout swipeLayout;
    private FindCompanyListAdapter mAdapter;
    private boolean isJoin;//是否待加入的

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_find_baselayout);
    }

    @Override
    public void initView() {
        // Read from the launching intent, defaulting to false when the extra is absent.
        isJoin = this.getIntent().getBooleanExtra("isJoin", false);
        setToolbarTitle("找组织");
        getToolbar().setOnMenuItemClickListener(this);
        abview = new MutiListUtil(this);
        initSearchView();

    }

    private void initSearchView() {
        //init type menu
        final ListView view = new ListView(this);
        view.setDividerHeight(0);
        // The adapter shows the same labels as types, so a clicked position maps straight back
        // into that array.
        typeAdapter = new ListDropDownAdapter(this, Arrays.asList(types));
        view.setAdapter(typeAdapter);

        view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dropDownMenu.setTabText(types[position]);
                // The label is kept as the filter exactly as shown, so choosing "不限" sends that
                // word, not an empty string; the broadcast below is what actually triggers the
                // reload.
                companyType = types[position];
                dropDownMenu.closeMenu();
                sendBroadcast(new Intent("com.telvalor.search_umeeting"));
            }
        });
        // This view's tag is read by getDatas as the address filter, and handleReceiver fills this
        // view once address data has loaded.
        addressView = LayoutInflater.from(getContext()).inflate(R.layout.search_type_three_layout, null);
        popupViews.add(view);
        popupViews.add(addressView);

        //init content list
        View constellationView = LayoutInflater.from(getContext()).inflate(R.layout.base_recycle_view, null);
        contentView = constellationView.findViewById(R.id.lv);
        swipeLayout = (SwipeRefreshLayout) constellationView.findViewById(R.id.swipeLayout);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light,
                android.R.color.holo_orange_light, android.R.color.holo_green_light);

        contentView.setLayoutManager(new LinearLayoutManager(getContext()));
        contentView.setHasFixedSize(true);
        mlists = new ArrayList<UinCompany>();
        mAdapter = new FindCompanyListAdapter(mlists);
        mAdapter.setOnLoadMoreListener(this, contentView);
        mAdapter.openLoadAnimation();
        // Inflated against the list's parent only to get layout params; false keeps it unattached
        // so the adapter can place it itself.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.base_empty_view, (ViewGroup) contentView.getParent(), false);
        mAdapter.setEmptyView(inflate);
        contentView.setAdapter(mAdapter);
        contentView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adp, View view, int position) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adp, View view, int position) {
                super.onItemChildClick(adp, view, position);
                UinCompany item = mAdapter.getItem(position);
                // One entity describing the tapped organization is built up front and shared by
                // the like, comment and forward branches; detail and join only need the id.
                UinCommandStarDetail entity = new UinCommandStarDetail();
                entity.setObjectId(item.getCompanyId());
                entity.setObjectType("组织");
                entity.setContent(item.getCompanySign());

                UserModel fromUser2 = new UserModel();
                fromUser2.setNickName(item.getCompanyName());
                fromUser2.setIcon(item.getLogoUrl());
                entity.setFromUser(fromUser2);
                switch (view.getId()) {
                    case R.id.dianzanLayout://点赞
                        // A value of "1" means the organization is already liked, so the tap
                        // unlikes it; any other value starts a new like. The row itself changes
                        // only when the presenter calls update2DeleteFavort or
                        // update2AddFavorite2.
                        if (item.getIsFavour().equals("1")) {
                            new CirclePresenterImpl().cancerFavour(position, item.getCompanyId(), FindCompanyActivity.this);
                        } else {
                            entity.setType("点赞");
                            new CirclePresenterImpl().saveStarDetailSon(entity, position, FindCompanyActivity.this);
                        }
                        break;
                    case R.id.pinlunLayout://评论
                        Intent commentIntent2 = new Intent(getContext(), WeiboCommentListActivity.class);
                        commentIntent2.putExtra("entity", entity);
                        startActivity(commentIntent2);
                        break;
                    case R.id.zhuanTv://转发
                        Intent zhuanIntent = new Intent(getContext(), CreateCircleActivity.class);
                        // The forward screen receives the organization id, the shared entity and
                        // fixed type markers.
                        zhuanIntent.putExtra("id", item.getCompanyId());
                        zhuanIntent.putExtra("circleType", "组织");
                        zhuanIntent.putExtra("zhuanEntity", entity);
                        zhuanIntent.putExtra("type", "10");
                        startActivity(zhuanIntent);
                        break;
                    case R.id.rightLayout://详情
                        Intent intent = new Intent(getContext(), CompanyDetailActivity.class);
                        // The detail screen receives the company id under the extra name
                        // "username".
                        intent.putExtra("username", mAdapter.getItem(position).getCompanyId());
                        startActivity(intent);
                        break;
                    case R.id.joinBtn://加入
                        Intent ontent = new Intent(getContext(), CompanyJoinStyleActivity.class);
                        ontent.putExtra("id", mAdapter.getItem(position).getCompanyId());
                        startActivity(ontent);
                        break;
                    default:
                        break;
                }
            }
        });

        // Pairs each header with the popup at the same index and puts the refreshable list below
        // the menu.
        dropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, constellationView);
        query.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit drops the reload still waiting and posts a new one after delayMillis.
                searchHandler.removeCallbacksAndMessages(null);
                searchHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Starting again at page 1 makes refreshListUi replace the list instead of
                        // appending to it.
                        PAGE_SIZE = 1;
                        getDatas();
                    }
                }, delayMillis);
            }
        });
        // Type selection sends "com.telvalor.search_umeeting". "com.telvalor.load_data_success" signals that
        // the address data can be shown.
        registerReceiver(new String[]{"com.telvalor.search_umeeting", "com.telvalor.load_data_success"});
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
        // Unlike the typing path, this uses a new Handler each time, so several quick broadcasts
        // each schedule their own fetch.
        if (intent.getAction().equals("com.telvalor.search_umeeting")) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    PAGE_SIZE = 1;
                    getDatas();
                }
            }, delayMillis);
        } else if (intent.getAction().equals("com.telvalor.load_data_success")) {
            // Builds the address picker inside addressView only after the address data reports
            // ready.
            abview.showAddressLayout(FindCompanyActivity.this, addressView, dropDownMenu);
        }

    }

    @Override
    public void onBackPressedSupport() {
        // Back first closes an open drop-down and only leaves the screen when none is showing.
        if (dropDownMenu.isShowing()) {
            dropDownMenu.closeMenu();
        } else {
            super.onBackPressedSupport();
        }
    }

    private ICompanyPresenter presenter;

    @Override
    public void initPresenter() {
        presenter = new CompanyPresenterImpl();

        // mlists is created in initSearchView, so this method depends on initView having already
        // run; clearing here empties the adapter's backing list before the first fetch.
        PAGE_SIZE = 1;
        mlists.clear();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getDatas();
            }
        }, delayMillis);
    }

    private String companyType = "";

    /**
     * Builds a filter object from the current query text, chosen type and address tag, then
     * requests page PAGE_SIZE; a null tag becomes an empty address.
     */
    private void getDatas() {
        UinCompany company = new UinCompany();
        company.setCompanyName(Sys.checkEditText(query));
        company.setCompanyType(companyType);
        company.setAddress(addressView.getTag() == null ? "" : addressView.getTag().toString());
        presenter.getCompanyList(PAGE_SIZE, company, this);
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

    /**
     * Size of the last page received; a page shorter than 10 is taken as the final one.
     */
    private int mCurrentCounter;

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is turned off while the load-more decision runs, so both cannot reset or
        // advance the page counter at once. It is turned back on as soon as that decision is made,
        // before any delayed fetch returns.
        swipeLayout.setEnabled(false);
        contentView.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Example: page 1 returns 10 rows, so the counter is 10 and PAGE_SIZE becomes
                    // 2; load-more fetches page 2, which returns 4 rows; on the next request 4 <
                    // 10, so loading more ends.
                    if (mCurrentCounter < 10) {
                        mAdapter.loadMoreEnd(true);
                    } else {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // PAGE_SIZE is not reset here, so this requests the page after the
                                // last one received, and refreshListUi appends it.
                                getDatas();
                            }
                        }, delayMillis);

                    }
                } catch (Exception e2) {
                    mAdapter.loadMoreFail();
                }
                swipeLayout.setEnabled(true);
            }
        });


    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {


        // Menu clicks are passed on to the standard options-item handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true without inflating anything leaves the toolbar menu empty.
        return true;
    }

    @Override
    public void refreshCircleList(List<UinFriendCircle> list) {

    }

    @Override
    public void refreshListUi(List<UinCompany> list) {
        try {
            // Page 1 replaces all rows, stops the refresh spinner and turns load-more back on;
            // later pages close the loading footer and append.
            if (PAGE_SIZE == 1) {
                mAdapter.setNewData(list);
                swipeLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
            } else {
                mAdapter.loadMoreComplete();
                mAdapter.addData(list);
            }
            // An exception in the block above skips these two lines, so the page counter and
            // last-page size keep their old values.
            mCurrentCounter = list.size();
            PAGE_SIZE++;
        } catch (Exception ex) {

        }

    }

    @Override
    public void update2AddComment(int position, UinCircleMessage entity) {

    }

    @Override
    public void update2AddComment2(int position, UinCommandStarDetail entity) {

    }

    @Override
    public void update2AddFavorite(int position, UserModel userid) {

    }

    @Override
    public void update2AddFavorite2(int position, UinCommandStarDetailNew star) {

    }

    /**
     * Callback after a like is saved: a non-null result marks the row liked and adds one to its
     * count, then redraws the whole list.
     */
    @Override
    public void update2AddFavorite2(int position, UinCommandStarDetail star) {
        if (star != null) {
            UinCompany item = mAdapter.getData().get(position);
            item.setIsFavour("1");
            item.setFavourCount(item.getFavourCount() + 1);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void update2DeleteCircle(String circleId) {

    }

    @Override
    public void update2DeleteComment(int circlePosition, String commentId) {

    }

    /**
     * Callback after an unlike: marks the row not liked and takes one from its count; unlike the
     * like callback, it does not check its arguments first.
     */
    @Override
    public void update2DeleteFavort(int position, String favortId) {
        UinCompany item = mAdapter.getData().get(position);
        item.setIsFavour("0");
        item.setFavourCount(item.getFavourCount() - 1);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void update2loadData(int loadType, List<UinFriendCircle> datas) {

    }

    @Override
    public void updateEditTextBodyVisible(int visibility, CommentConfig commentConfig) {

    }

    @Override
    public List<UinCompany> getSeletedEntity() {
        return null;
    }

    @Override
    public void myToShare(String title) {

    }
}

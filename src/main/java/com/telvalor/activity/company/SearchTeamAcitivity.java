/*
 * Shows a company's teams as a paged, searchable list that can be drilled into sub-teams and, when
 * opened with isSeleted, used to pick teams. Every load goes through getDatas, which builds a
 * UinCompanyTeam filter from the query text and the current parentId and asks the presenter for
 * the page in PAGE_SIZE. Results arrive in refreshListUi, which replaces the list for page 1 and
 * appends later pages. Typing, pull-to-refresh, a CREATE_CENTER_TEAM broadcast, breadcrumb taps
 * and initial setup all reset the page to 1 before reloading, and most reloads wait delayMillis.
 * In selection mode, row taps toggle entries in mSeletedList, and the save menu item returns that
 * list with result code 1008.
 */
package com.telvalor.activity.company;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.telvalor.activity.view.HScrollListView.HScrollListView;
import com.telvalor.activity.view.HScrollListView.HScrollListViewAdapter;
import com.telvalor.activity.view.ITeamlistListView;
import com.telvalor.adapter.MyTeamListAdapter;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.bean.UinCompanyTeam;
import com.telvalor.presenter.impl.ControlCenterPresenterImpl;
import com.telvalor.presenter.interfaces.IControlCenterPresenter;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.BroadCastContact;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;
import java.util.List;

public class SearchTeamAcitivity extends BaseAppCompatActivity implements ITeamlistListView, Toolbar.OnMenuItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * PAGE_SIZE holds the next page number to request, not a page size. Every fresh load resets it
     * to 1 and refreshListUi sets it to the page after the one requested. Being static, it is
     * shared by every instance of this activity.
     */
    private static int PAGE_SIZE = 1;
    /**
     * Page sent with the most recent request. refreshListUi replaces the list for page 1 and
     * appends any later page.
     */
    private int requestedPage = 1;
    @BindView(R.id.lv)
    RecyclerView lv;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    private MyTeamListAdapter adapter;
    private IControlCenterPresenter presenter;
    private View notLoadingView;
    /**
     * Read from the "isSeleted" extra and handed to the adapter. It decides whether a row tap
     * toggles selection or opens team details, and it disables the delete action.
     */
    private boolean isSeleted;//是否是选择界面
    /**
     * companyId comes from the "id" extra and is only forwarded to CreateTeamActivity. parentId is
     * the parent filter sent with every query: it starts as null, firstTv sets it to "", and
     * drilling down or tapping a breadcrumb sets it to a team id.
     */
    private String companyId, parentId;

    @BindView(R.id.bodyLayout)
    RelativeLayout bodyLayout;
    @BindView(R.id.query)
    EditText query;

    @BindView(R.id.menu)

    HScrollListView menu;

    @BindView(R.id.firstTv)
    TextView firstTv;
    @BindView(R.id.selectTv)
    TextView selectTv;

    /**
     * Backing list given to the adapter when it is built, so it is created before initAdapter
     * runs.
     */
    private List<UinCompanyTeam> controls;
    /**
     * mSeletedList holds the picked teams, seeded from the "list" extra. parentlist, when present,
     * limits selection to teams whose id appears in it.
     */
    private ArrayList<UinCompanyTeam> mSeletedList, parentlist;
    private HScrollListViewAdapter<UinCompanyTeam> hsAdapter;

    /**
     * Breadcrumb path of teams drilled into, shown by the horizontal menu; its last entry matches
     * the current parentId.
     */
    private List<UinCompanyTeam> menus;
    private boolean isAdd;



    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_control_center_matter);
    }

    @Override
    public void initView() {
        getToolbar().setOnMenuItemClickListener(this);
        selectTv.setVisibility(View.GONE);
        companyId = getIntent().getStringExtra("id");
        isSeleted = getIntent().getBooleanExtra("isSeleted", false);
        parentlist = (ArrayList) getIntent().getSerializableExtra("parentlist");
        menus = new ArrayList<>();
        // If the "list" extra is not a list, the cast throws, the exception is swallowed, and the
        // null check below substitutes an empty list.
        try {
            mSeletedList = (ArrayList) getIntent().getSerializableExtra("list");
        } catch (Exception e) {

        }
        if (mSeletedList == null)
            mSeletedList = new ArrayList<>();
        setToolbarTitle("团队列表");
        getToolbar().setOnMenuItemClickListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        lv.setLayoutManager(manager);
        //刷新监听。
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        controls = new ArrayList<>();
        initAdapter();
        // Broadcasts with this action arrive in handleReceiver and cause a reload.
        registerReceiver(new String[]{BroadCastContact.CREATE_CENTER_TEAM});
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
                    public void run() {
                        // Resetting to page 1 makes refreshListUi replace the list instead of
                        // appending to it.
                        PAGE_SIZE = 1;
                        getDatas();

                    }

                }, delayMillis);

            }
        });
        // fabButtonGroup belongs to the base activity; this screen hides it.
        fabButtonGroup.setVisibility(View.GONE);
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
        if (intent.getAction().equals(BroadCastContact.CREATE_CENTER_TEAM)) {
            PAGE_SIZE = 1;
            // Uses a fresh Handler, so unlike the search debounce, an earlier pending reload is
            // not cancelled and both run.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    getDatas();

                }

            }, delayMillis);
        }
    }

    /**
     * Builds the adapter over controls, sets the empty view that opens team creation, and routes
     * child clicks and drag gestures on the RecyclerView.
     */
    private void initAdapter() {
        adapter = new MyTeamListAdapter(controls, isSeleted, this);
        adapter.openLoadAnimation();//默认动画
        lv.setAdapter(adapter);
        // Reaching the end of the list calls onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, lv);
        // Inflated against the list's parent without attaching it; the adapter shows it only while
        // there are no rows.
        View view = LayoutInflater.from(this).inflate(R.layout.base_empty_view, (ViewGroup) lv.getParent(), false);
        TextView titleTv = (TextView) view.findViewById(R.id.titleTv);
        ((ImageView) view.findViewById(R.id.icon)).setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.no_zuzhi));
        titleTv.setText("当前无团队,点击可创建团队");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), CreateTeamActivity.class);
                intent.putExtra("companyId", companyId);
                baseStartActivity(intent);
            }
        });
        adapter.setEmptyView(view);
        OnItemClickListener onItemClickListener = new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(SearchTeamAcitivity.this.adapter, view, position);
                UinCompanyTeam uinCompanyTeam = SearchTeamAcitivity.this.adapter.getItem(position);
                switch (view.getId()) {
                    // Drilling down: push the team onto the breadcrumb, make it the parent filter,
                    // restart at page 1 and drop the current selection before reloading.
                    case R.id.isNextTv:
                        menus.add(uinCompanyTeam);
                        initMenu();
                        parentId = uinCompanyTeam.getId();
                        PAGE_SIZE = 1;
                        mSeletedList.clear();
                        getDatas();
                        break;
                    case R.id.list_itease_layout:
                        if (isSeleted) {
                            //选择团队
                            boolean isTeam = false;
                            // The tapped team is selectable only if its id equals some parentlist
                            // id. With no parentlist, any team qualifies. Example: parentlist ids
                            // {A, B}; tapping team C shows the toast and changes nothing.
                            if (SearchTeamAcitivity.this.parentlist != null) {
                                for (UinCompanyTeam uinCompanyTeam1 : SearchTeamAcitivity.this.parentlist) {
                                    if (SearchTeamAcitivity.this.adapter.getData().get(position).getId().equals(uinCompanyTeam1.getId())) {
                                        isTeam = true;
                                    }
                                }
                            } else {
                                isTeam = true;
                            }
                            if (isTeam) {
                                // The new state is the inverse of the row's current checkbox, then
                                // the adapter is redrawn so the checkbox reflects mSeletedList.
                                CheckBox checkBox = (CheckBox) SearchTeamAcitivity.this.adapter.getViewByPosition(position, R.id.checkBox);
                                initContactGrid(SearchTeamAcitivity.this.adapter.getData().get(position), !checkBox.isChecked());
                                SearchTeamAcitivity.this.adapter.notifyDataSetChanged();
                            } else
                                MyUtil.showToast("上级分类不包含此团队");
                        } else {
                            // Outside selection mode, a tap opens the team's details with its id
                            // as a string and groupType 2.
                            UinCompanyTeam myControl = SearchTeamAcitivity.this.adapter.getItem(position);
                            Intent intent = new Intent(getContext(), TeamDetailActivity.class);
                            intent.putExtra("uinCompanyTeam", myControl);
                            intent.putExtra("groupId", myControl.getId() + "");
                            intent.putExtra("groupType", 2);
                            startActivity(intent);
                        }
                        break;
                    case R.id.tv_item_bgaswipe_delete:
                        // Deleting is ignored in selection mode.
                        if (isSeleted)
                            return;
                        // Name and id are read before the dialog opens, so the confirm action uses
                        // the row that was tapped.
                        String teamName = SearchTeamAcitivity.this.adapter.getData().get(position).getTeamName();
                        String id = SearchTeamAcitivity.this.adapter.getData().get(position).getId();
                        AlertDialog.Builder builder = new AlertDialog.Builder(SearchTeamAcitivity.this.getContext());
                        builder.setTitle("请注意");
                        builder.setMessage("你真的要删除【" + teamName + "】团队吗？");
                        // On confirm, the open swipe row is closed and the presenter is asked to
                        // delete the team by id.
                        builder.setPositiveButton("确定", (dialog, which) -> {
                            dialog.dismiss();
                            SearchTeamAcitivity.this.adapter.closeOpenedSwipeItemLayoutWithAnim();
                            presenter.deleteTeam(id, SearchTeamAcitivity.this);
                        });
                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.show();
                        break;
                }
            }
        };
        lv.addOnItemTouchListener(onItemClickListener);
        lv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Starting a drag closes any row left swiped open.
                if (RecyclerView.SCROLL_STATE_DRAGGING == newState) {
                    SearchTeamAcitivity.this.adapter.closeOpenedSwipeItemLayoutWithAnim();
                }
            }
        });
    }

    private void initMenu() {
        // A new adapter is built over menus each time, so this must be called after every change
        // to menus.
        hsAdapter = new HScrollListViewAdapter<UinCompanyTeam>(menus) {
            @Override
            public void convert(View view, int position, UinCompanyTeam uinCompanyTeam) {
                TextView tv = (TextView) view.findViewById(R.id.titleTv);
                tv.setText(uinCompanyTeam.getTeamName());
            }
        };
        menu.setAdapter(hsAdapter);
        menu.setItemClickListener(new HScrollListView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Jumps back to the tapped breadcrumb level and cuts the path after it. Example:
                // menus [A, B, C], tap B (position 1): parentId becomes B's id, page 1 is
                // reloaded, and menus becomes [A, B].
                UinCompanyTeam uinCompanyTeam = hsAdapter.getDataByIndex(position);
                SearchTeamAcitivity.this.parentId = uinCompanyTeam.getId();
                SearchTeamAcitivity.PAGE_SIZE = 1;
                getDatas();
                SearchTeamAcitivity.this.parentId = hsAdapter.getDataByIndex(position).getId();
                menus = menus.subList(0, position + 1);
                initMenu();
            }
        });

    }

    @OnClick(R.id.firstTv)
    public void onClick() {
        PAGE_SIZE = 1;
        parentId = "";
        getDatas();
        menus.clear();
        initMenu();
    }

    @Override
    public void initPresenter() {
        // The presenter must exist before getDatas runs; the first load waits delayMillis.
        presenter = new ControlCenterPresenterImpl();
        PAGE_SIZE = 1;
        new Handler().postDelayed(new Runnable() {
            public void run() {
                getDatas();
            }

        }, delayMillis);
    }

    private void getDatas() {
        UinCompanyTeam uinCompanyTeam = new UinCompanyTeam();
        uinCompanyTeam.setTeamName(Sys.checkEditText(query));
        uinCompanyTeam.setParentId(parentId);
        // Recorded before the request so refreshListUi knows whether the answer replaces or
        // extends the list.
        requestedPage = PAGE_SIZE;
        presenter.getMyNotJoinTeamList(uinCompanyTeam, PAGE_SIZE, this);
    }

    @Override
    public void onRefresh() {
        // Page 1 makes refreshListUi replace the list and stop the refresh spinner.
        PAGE_SIZE = 1;
        new Handler().postDelayed(new Runnable() {
            public void run() {
                getDatas();

            }

        }, delayMillis);
    }

    /**
     * Size of the last page received; a value below 10 is taken to mean there are no further
     * pages.
     */
    private int mCurrentCounter;

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is off while the load-more check runs. It is turned back on at the end
        // of the posted runnable, which can be before the delayed getDatas fires.
        swipeLayout.setEnabled(false);
        lv.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Example: the last page had 7 rows, so loading ends with the "no more"
                    // footer; with 10 or more rows, the page in PAGE_SIZE is requested after
                    // delayMillis.
                    if (mCurrentCounter < 10) {
                        adapter.loadMoreEnd(true);
                    } else {
                            new Handler().postDelayed(new Runnable() {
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
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.save_menu, menu);
        // The save menu's first item is relabelled to import teams.
        MenuItem item = menu.getItem(0);
        item.setTitle("导入团队");
        return true;
    }

    /**
     * Wait, in milliseconds, before every debounced or posted reload.
     */
    private long delayMillis = 500;//延时加载
    /**
     * Only handler whose pending reloads get cancelled, so rapid typing leads to one query.
     */
    private final Handler searchHandler = new Handler();

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_save:
                // Outside selection mode, nothing happens, but the click still counts as handled.
                // In selection mode, mSeletedList is put on the launch intent as "list" and
                // returned with result code 1008.
                if (isSeleted) {
                    Intent data = getIntent();
                    data.putExtra("list", mSeletedList);
                    this.setResult(1008, data);
                    finish();
                }
                break;
            default:
                return false;
        }
        return true;
    }

    @Override
    public void refreshListUi(List<UinCompanyTeam> list) {
        try {
            // A requested page of 1 means the result answers a fresh query, so it replaces the list
            // and stops the refresh spinner. Any other page is appended.
            if (requestedPage == 1) {
                //第一次加载，或刷新的时候
                adapter.setNewData(list);
                swipeLayout.setRefreshing(false);
                adapter.setEnableLoadMore(true);
            } else {
                adapter.loadMoreComplete();
                adapter.addData(list);
            }
            // Feeds the end-of-data check in onLoadMoreRequested.
            mCurrentCounter = list.size();
            // Set only after the adapter was updated, to the page after the one requested. After
            // page 1 it becomes 2, so the next load-more asks for page 2. Any exception above is
            // swallowed and leaves this and mCurrentCounter unchanged.
            PAGE_SIZE = requestedPage + 1;
        } catch (Exception e) {
        }
    }

    @Override
    public List<UinCompanyTeam> getSeletedEntity() {
        // Created lazily so callers always receive a non-null list, and the same instance this
        // activity updates.
        if (mSeletedList == null)
            mSeletedList = new ArrayList<>();
        return mSeletedList;
    }

    /**
     * 更新被选择的团队
     */
    public void initContactGrid(UinCompanyTeam myControl, boolean isChecked) {
        // Adding checks contains, so UinCompanyTeam equality decides duplicates. Removal compares
        // ids and removes every match.
        if (isChecked) {
            //添加
            if (!mSeletedList.contains(myControl))
                mSeletedList.add(myControl);
        } else {
            //删除
            for (int i = 0; i < mSeletedList.size(); i++) {
                if (mSeletedList.get(i).getId().equals(myControl.getId())) {
                    mSeletedList.remove(i);
                    // Stepping back after a removal rechecks the index that the next entry slid
                    // into. Example: ids [X, X, Y] removing X deletes both X entries.
                    i--;
                }
            }
        }
    }
}

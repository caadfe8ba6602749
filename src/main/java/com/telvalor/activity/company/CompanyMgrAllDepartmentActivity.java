/*
 * Lists a company's teams with a name search, pull-to-refresh and paged loading, and records which
 * rows the user selects. Each load builds a UinCompanyTeam whose team name is the search text and
 * asks the presenter for page PAGE_SIZE; refreshListUi then replaces or appends rows and advances
 * the page. Search edits, refresh, the first load and the CREATE_CENTER_TEAM broadcast all reset
 * to page 1 and load again after 500 ms. Tapping a row toggles that team in mSeletedList, which
 * getSeletedEntity exposes.
 */
package com.telvalor.activity.company;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.telvalor.activity.view.ITeamlistListView;
import com.telvalor.adapter.MyTeamListAdapter;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.bean.UinCompanyTeam;
import com.telvalor.presenter.impl.ControlCenterPresenterImpl;
import com.telvalor.presenter.interfaces.IControlCenterPresenter;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.BroadCastContact;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;
import java.util.List;

public class CompanyMgrAllDepartmentActivity extends BaseAppCompatActivity implements ITeamlistListView,
        Toolbar.OnMenuItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.bodyLayout)
    RelativeLayout bodyLayout;
    @BindView(com.necer.ncalendar.R.id.query)
    EditText query;
    @BindView(R.id.lv)
    RecyclerView lv;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    private List<UinCompanyTeam> controls;
    private MyTeamListAdapter adapter;
    private View notLoadingView;
    /**
     * Size of the last page received; load-more compares it against 10 to decide whether another
     * page may exist.
     */
    private int mCurrentCounter;
    /**
     * The page number of the next request rather than a size. It is reset to 1 before a fresh load
     * and incremented after each response; being static, it is shared by all instances.
     */
    private static int PAGE_SIZE = 1;
    private IControlCenterPresenter presenter;

    private String companyId;
    /**
     * One shared delay for every deferred load: search debounce, refresh, the broadcast and the
     * first load.
     */
    private long delayMillis = 500;
    private ArrayList<UinCompanyTeam> mSeletedList;
    /**
     * Search always restarts from page 1, so refreshListUi replaces the list instead of appending
     * to it.
     */
    private final Runnable searchRunnable = new Runnable() {
        @Override
        public void run() {
            PAGE_SIZE = 1;
            getDatas();
        }
    };

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_control_center_matter);
    }

    @Override
    public void initView() {
        companyId = getIntent().getStringExtra("id");
        setToolbarTitle("团队列表");
        getToolbar().setOnMenuItemClickListener(this);
        LinearLayoutManager mManager = new LinearLayoutManager(getContext());
        lv.setLayoutManager(mManager);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light, android.R.color.holo_green_light);
        controls = new ArrayList<>();
        initAdapter();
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
                // A pending search is cancelled on each edit, so only the last edit triggers a
                // request 500 ms later, starting from page 1.
                query.removeCallbacks(searchRunnable);
                query.postDelayed(searchRunnable, delayMillis);
            }
        });
    }
    @Override
    protected void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
        if (intent.getAction().equals(BroadCastContact.CREATE_CENTER_TEAM)) {
            // The page is reset before the delayed load, so the reloaded list replaces the current
            // one.
            PAGE_SIZE = 1;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    getDatas();
                }
            }, delayMillis);
        }
    }

    private void initAdapter() {
        // The adapter is built over the same list object as controls and gets this activity as its
        // view.
        adapter = new MyTeamListAdapter(controls, true,this);
        adapter.openLoadAnimation();
        lv.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this, lv);
        // The empty view is inflated against the RecyclerView's parent without being attached; the
        // adapter shows it when there are no teams, and tapping it opens team creation for this
        // companyId.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.base_empty_view, (ViewGroup) lv.getParent(), false);
        TextView titleTv = (TextView) emptyView.findViewById(R.id.titleTv);
        ImageView iconIm = (ImageView) emptyView.findViewById(qiu.niorgai.R.id.icon);
        Drawable up = ContextCompat.getDrawable(getContext(), R.drawable.no_zuzhi);
        iconIm.setImageDrawable(up);
        titleTv.setText("当前无团队,点击可创建团队");
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), CreateTeamActivity.class);
                intent.putExtra("companyId", companyId);
                startActivity(intent);
            }
        });
        adapter.setEmptyView(emptyView);
        lv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The checkbox in the tapped row holds the current state, so the inverted value is
                // the requested new state. notifyDataSetChanged then redraws the rows.
                CheckBox checkBox = (CheckBox) view.findViewById(R.id.checkBox);
                initContactGrid(CompanyMgrAllDepartmentActivity.this.adapter.getData().get(position), !checkBox.isChecked());
             CompanyMgrAllDepartmentActivity.this.adapter.notifyDataSetChanged();
            }

            @Override
            public void onItemLongClick(BaseQuickAdapter adapter, View view, final int position) {

            }
        });
    }


    @Override
    public void initPresenter() {
        presenter = new ControlCenterPresenterImpl();
        PAGE_SIZE = 1;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getDatas();
            }
        }, delayMillis);
    }

    private void getDatas() {
        UinCompanyTeam entity = new UinCompanyTeam();
        // The search box text becomes the team-name filter of the request.
        entity.setTeamName(Sys.checkEditText(query));
        presenter.getTeamList(entity,PAGE_SIZE, this);
    }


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
        // Pull-to-refresh is disabled while load-more decides what to do and is re-enabled at the
        // end of the posted block, so the two loads don't start together.
        swipeLayout.setEnabled(false);
        lv.post(new Runnable() {
            @Override
            public void run() {
                try {

                    // A last page with fewer than 10 rows is taken as the end. For example, 7 rows
                    // end loading, while 10 rows fetch the next page after 500 ms.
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
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.save_menu, menu);
        // The first item of the shared save menu is reused with its title changed to confirm.
        MenuItem itemSave = menu.getItem(0);
        itemSave.setTitle("确定");
        return true;
    }
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return item.getItemId() == R.id.action_save;
    }

    @Override
    public void refreshListUi(List<UinCompanyTeam> listInfo) {
        try {
            // Page 1 replaces all rows, stops the refresh spinner and re-enables load-more. Later
            // pages are appended after closing the load-more footer.
            if (PAGE_SIZE == 1) {
                adapter.setNewData(listInfo);
                swipeLayout.setRefreshing(false);
                adapter.setEnableLoadMore(true);
            } else {
                adapter.loadMoreComplete();
                adapter.addData(listInfo);
            }
            mCurrentCounter = listInfo.size();
            // For example, the first load returns 10 rows, so the counter is 10 and the next page
            // is 2. Page 2 returns 4 rows and is appended; the counter becomes 4, so the next
            // load-more ends.
            PAGE_SIZE++;
        } catch (Exception e) {
        }
    }


    @Override
    public List<UinCompanyTeam> getSeletedEntity() {
        // Created on first use, so callers always get the same list instance.
        if (mSeletedList == null) {
            mSeletedList = new ArrayList<>();
        }
        return mSeletedList;
    }

    public void initContactGrid(UinCompanyTeam mData, boolean isChecked) {
        if (isChecked) {
            // Adding is skipped when the list already contains an equal team, so repeated checks
            // don't duplicate it.
            if (!mSeletedList.contains(mData)) {
                mSeletedList.add(mData);
            }
        } else {
            // Removal matches by id and removes every match; i-- keeps the index on the element
            // that moved down. For example, with ids [3,5,5], removing id 5 deletes index 1, then
            // re-checks index 1 and deletes the second 5.
            for (int i = 0; i < mSeletedList.size(); i++) {
                if (mSeletedList.get(i).getId().equals(mData.getId())) {
                    mSeletedList.remove(i);
                    i--;
                }
            }
        }
    }
}

/*
 * Shows a paged, searchable list of company teams that the user can drill into level by level,
 * with a horizontal trail of parent teams for jumping back up. Every load goes through getDatas,
 * which sends the search text, the current parentId and the static page counter PAGE_SIZE to the
 * presenter. The result comes back through refreshListUi, which replaces the list on page 1 or
 * appends to it otherwise, then advances the counter. Intent extras set the mode: with isSeleted,
 * row taps toggle membership in mSeletedList and the save action returns that list; with isAdd,
 * the save action opens a team search and imports the teams picked there; otherwise rows open team
 * details and can be deleted. Typing, pull-to-refresh, a create-team broadcast and navigation all
 * restart from page 1.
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

import com.dallavex.bean.FileInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.telvalor.activity.view.HScrollListView.HScrollListView;
import com.telvalor.activity.view.HScrollListView.HScrollListViewAdapter;
import com.telvalor.activity.view.ITeamlistListView;
import com.telvalor.adapter.MyTeamListAdapter;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.base.Setting;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.UinCompanyTeam;
import com.telvalor.presenter.DialogCallback;
import com.telvalor.presenter.impl.ControlCenterPresenterImpl;
import com.telvalor.presenter.interfaces.IControlCenterPresenter;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.BroadCastContact;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;
import java.util.List;

public class MyTeamAcitivity extends BaseAppCompatActivity implements ITeamlistListView,
        Toolbar.OnMenuItemClickListener, BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.lv)
    RecyclerView lv;

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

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

    private MyTeamListAdapter adapter;
    private List<UinCompanyTeam> controls;//团队集合
    private IControlCenterPresenter presenter;
    /**
     * Selection mode from the "isSeleted" extra: row taps toggle checkboxes instead of opening
     * details, swipe-delete is ignored, and the save action returns mSeletedList with result code
     * 1001.
     */
    private boolean isSeleted;
    private boolean isAdd;
    /**
     * Parent team whose children are listed; null until a level is chosen, and set to "" when
     * firstTv returns to the top level.
     */
    private String parentId;

    /**
     * Shared delay for every deferred load: search typing, refresh, broadcast, first load and
     * load-more.
     */
    private long delayMillis = 500;
    private final Handler queryHandler = new Handler();
    private final Runnable queryReload = new Runnable() {
        @Override
        public void run() {
            PAGE_SIZE = 1;
            getDatas();
        }
    };
    private View notLoadingView;
    private List<UinCompanyTeam> menus;
    private HScrollListViewAdapter<UinCompanyTeam> hsAdapter;
    /**
     * Static, so every instance of this screen shares one page counter. It is reset to 1 before a
     * fresh load and incremented in refreshListUi after each result, so it always names the next
     * page to request.
     */
    private static int PAGE_SIZE = 1;//当前页
    /**
     * Size of the most recent batch only, not the running total; onLoadMoreRequested treats fewer
     * than 10 as the last page.
     */
    private int mCurrentCounter;//当前条数
    private String companyId;
    /**
     * Teams that may be checked in selection mode; when the extra is absent every team may be
     * checked.
     */
    private ArrayList<UinCompanyTeam> parentlist;
    /**
     * Current selection, seeded from the "list" extra so earlier picks stay checked; shared with
     * the adapter through getSeletedEntity.
     */
    private ArrayList<UinCompanyTeam> mSeletedList;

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
        isAdd = getIntent().getBooleanExtra("isAdd", false);
        parentlist = (ArrayList<UinCompanyTeam>) getIntent().getSerializableExtra("parentlist");
        menus = new ArrayList<>();
        // A "list" extra of the wrong type is swallowed here and leaves the field null, which the
        // next check turns into an empty list.
        try {
            mSeletedList = (ArrayList<UinCompanyTeam>) getIntent().getSerializableExtra("list");
        } catch (Exception e) {

        }
        if (mSeletedList == null) {
            mSeletedList = new ArrayList<>();
        }
        // The title depends on whether the stored company setting equals "0".
        if (Setting.getMyAppSpWithCompany().equals("0")) {
            setToolbarTitle("圈子列表");
        } else {
            setToolbarTitle("团队列表");
        }
        getToolbar().setOnMenuItemClickListener(this);

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        lv.setLayoutManager(manager);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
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
                // Each text change replaces any pending reload with one 500 ms later. The run
                // reads the query text as it is when it fires and restarts from page 1.
                queryHandler.removeCallbacks(queryReload);
                queryHandler.postDelayed(queryReload, delayMillis);
            }
        });


        // The floating button creates a team. When the trail is not empty, its last entry (the
        // level being viewed) is passed as the parent, along with its name, id and company fields;
        // at the top level only the company id is sent.
        fabButtonGroup.setVisibility(View.VISIBLE);
        fabButtonGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyTeamAcitivity.this, CreateTeamActivity.class);
                intent.putExtra("id", companyId);
                if (menus.size() > 0) {
                    intent.putExtra("parent", menus.get(menus.size() - 1));
                    intent.putExtra("teamName", menus.get(menus.size() - 1).getTeamName());
                    intent.putExtra("teamId", menus.get(menus.size() - 1).getId());
                    intent.putExtra("companyName", menus.get(menus.size() - 1).getCompanyName());
                    intent.putExtra("companyId", menus.get(menus.size() - 1).getCompanyId());
                }
                startActivity(intent);
            }
        });
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
        // A team was created elsewhere, so the list reloads from page 1 after the shared delay.
        if (intent.getAction().equals(BroadCastContact.CREATE_CENTER_TEAM)) {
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
        // The adapter receives this activity as its view, so it can reach the live selection list
        // through getSeletedEntity.
        adapter = new MyTeamListAdapter(controls, isSeleted, this);
        adapter.openLoadAnimation();
        lv.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this, lv);
        View emptyView = LayoutInflater.from(this).inflate(R.layout.base_empty_view, (ViewGroup) lv.getParent(), false);
        TextView titleTv = emptyView.findViewById(R.id.titleTv);
        ImageView icon = emptyView.findViewById(R.id.icon);
        icon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.no_zuzhi));
        titleTv.setText("当前无团队,点击可创建团队");
        // The empty view offers creation of a top-level team; unlike the floating button it passes
        // only companyId.
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseStartActivity(new Intent(getContext(), CreateTeamActivity.class).putExtra
                        ("companyId", companyId));
            }
        });
        adapter.setEmptyView(emptyView);
        lv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(MyTeamAcitivity.this.adapter, view, position);
                UinCompanyTeam control = MyTeamAcitivity.this.adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.list_itease_layout:
                        // In selection mode a row is checkable only if parentlist is absent or
                        // contains a team with the same id. The new state is the inverse of the
                        // checkbox currently shown, and notifyDataSetChanged redraws the rows from
                        // the updated selection.
                        if (isSeleted) {
                            boolean isCheck = false;
                            if (parentlist != null) {
                                for (UinCompanyTeam uinCompanyTeam : parentlist) {
                                    if (MyTeamAcitivity.this.adapter.getData().get(position).getId().equals
                                            (uinCompanyTeam.getId())) {
                                        isCheck = true;
                                    }
                                }
                            } else {
                                isCheck = true;
                            }
                            if (isCheck) {
                                CheckBox checkBox = (CheckBox) MyTeamAcitivity.this.adapter
                                        .getViewByPosition
                                                (position, R.id.checkBox);
                                initContactGrid(MyTeamAcitivity.this.adapter.getData().get(position), !checkBox
                                        .isChecked());
                                MyTeamAcitivity.this.adapter.notifyDataSetChanged();
                            } else {
                                MyUtil.showToast("上级分类不包含此团队");
                            }
                        } else {
                            // Outside selection mode, a tap opens the team detail screen with the
                            // team object, its id as a string and group type 2.
                            UinCompanyTeam item = MyTeamAcitivity.this.adapter.getItem(position);
                            Intent intent = new Intent(getContext(), TeamDetailActivity.class);
                            intent.putExtra("uinCompanyTeam", item);
                            intent.putExtra("groupId", item.getId() + "");
                            intent.putExtra("groupType", 2);
                            startActivity(intent);
                        }
                        break;
                    case R.id.tv_item_bgaswipe_delete:
                        if (isSeleted) {
                            break;
                        }
                        // The name and id are read before the dialog opens, so the confirm handler
                        // deletes this row's team even if the list changes meanwhile.
                        String name = MyTeamAcitivity.this.adapter.getData().get(position).getTeamName();
                        String teamId = MyTeamAcitivity.this.adapter.getData().get(position).getId();
                        AlertDialog.Builder builder = new AlertDialog.Builder(MyTeamAcitivity.this.getContext());
                        builder.setTitle("请注意");
                        builder.setMessage("你真的要删除【" + name + "】团队吗？");
                        builder.setPositiveButton("确定", (dialog, which) -> {
                            dialog.dismiss();
                            MyTeamAcitivity.this.adapter.closeOpenedSwipeItemLayoutWithAnim();
                            presenter.deleteTeam(teamId, MyTeamAcitivity.this);
                        });
                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {//添加取消
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss(); // 关闭dialog
                            }
                        });
                        builder.show();
                        break;
                    // Drilling down: the tapped team is pushed onto the trail and becomes the
                    // parent. The selection is cleared and page 1 of its children is loaded.
                    case R.id.isNextTv:
                        menus.add(control);
                        initMenu();
                        parentId = control.getId();
                        PAGE_SIZE = 1;
                        mSeletedList.clear();
                        getDatas();
                        break;
                }
            }
        });


        // Starting a drag closes any row whose swipe-delete area is open, so only the row being
        // acted on stays open.
        lv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        MyTeamAcitivity.this.adapter.closeOpenedSwipeItemLayoutWithAnim();
                        break;
                }

            }

        });


    }

    //构建上级团队的层级导航
    private void initMenu() {
        // The adapter is rebuilt from menus each time, so the strip always shows the current trail
        // of team names.
        hsAdapter = new HScrollListViewAdapter<UinCompanyTeam>(menus) {
            @Override
            public void convert(View view, final int position, final UinCompanyTeam model) {
                TextView title = view.findViewById(R.id.titleTv);
                title.setText(model.getTeamName());

            }
        };
        menu.setAdapter(hsAdapter);
        menu.setItemClickListener(new HScrollListView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Jumping back up: the tapped level becomes the parent, and the trail is cut to
                // that level and everything above it. For example, with trail A, B, C, tapping
                // position 1 leaves A, B and loads B's children from page 1.
                UinCompanyTeam dataByIndex = hsAdapter.getDataByIndex(position);
                parentId = dataByIndex.getId();
                PAGE_SIZE = 1;
                getDatas();
                hsAdapter.getDataByIndex(position).getId();
                menus = menus.subList(0, position + 1);
                initMenu();
            }
        });
    }

    /**
     * Returns to the top level: the empty parentId requests teams with no parent filter, and the
     * trail is emptied and its strip redrawn.
     */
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
        // The presenter is assigned before the delayed first load, because getDatas calls it.
        presenter = new ControlCenterPresenterImpl();
        PAGE_SIZE = 1;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getDatas();
            }
        }, delayMillis);
    }

    /**
     * Builds the request filter from the search box text, the current parentId and, when the
     * "isAdmin" extra is set, user type "2", then requests page PAGE_SIZE with this activity
     * receiving the result.
     */
    private void getDatas() {
        UinCompanyTeam uinCompanyTeam = new UinCompanyTeam();
        uinCompanyTeam.setTeamName(Sys.checkEditText(query));
        uinCompanyTeam.setParentId(parentId);
        if (getIntent().getBooleanExtra("isAdmin", false)) {
            uinCompanyTeam.setUserType("2");
        }
        presenter.getTeamList(uinCompanyTeam, PAGE_SIZE, this);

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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returns from the team search started with request code 1007; only result code 1008
        // carries picked teams to import.
        if (requestCode == 1007 && resultCode == 1008) {
            // 引用选中的圈子
            ArrayList<UinCompanyTeam> list = (ArrayList<UinCompanyTeam>) data.getSerializableExtra("list");
            importTeamList(list);
        }
    }

    /**
     * Joins the ids with a trailing comma; for example, ids 5 and 9 give "5,9,", and an empty list
     * sends "". Posts them with the logged-in user's name, and on success reloads with the current
     * parent, search text and page counter.
     */
    private void importTeamList(ArrayList<UinCompanyTeam> mSeletedList) {
        String teamIds = "";
        for (UinCompanyTeam team : mSeletedList) {
            teamIds += team.getId() + ",";
        }
        OkGo.<LzyResponse<FileInfo>>post(MyURL.kBaseURL + "company/importTeamList.do")
                .params("teamIds", teamIds)
                .params("userName", LoginInformation.getInstance().getUser().getUserName())
                .execute(new DialogCallback<LzyResponse<FileInfo>>(getContext()) {
                    @Override
                    public void onSuccess(Response<LzyResponse<FileInfo>> response) {

                        getDatas();
                    }

                    @Override
                    public void onError(Response<LzyResponse<FileInfo>> response) {
                        super.onError(response);
                    }
                });
    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is disabled while load-more is decided, so a refresh cannot reset the
        // page counter mid-step; it is re-enabled once the next load is scheduled, not after data
        // arrives.
        swipeLayout.setEnabled(false);
        lv.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // For example, if page 1 returned 10 teams, page 2 is requested; if page 2
                    // returned 4, the list is marked finished and no further request is made.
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
        // The save action exists only in selection mode, titled as a confirm, or in add mode,
        // titled for importing.
        if (isSeleted) {
            getMenuInflater().inflate(R.menu.save_menu, menu);
            menu.getItem(0).setTitle("确认");

        }
        if (isAdd) {
            getMenuInflater().inflate(R.menu.save_menu, menu);
            menu.getItem(0).setTitle("引用");
        }

        return true;
    }


    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        int id = menuItem.getItemId();
        switch (id) {
            case R.id.action_save:
                // In selection mode the original intent is reused to return mSeletedList. In add
                // mode a team search opens in selection mode with request code 1007, handled in
                // onActivityResult.
                if (isSeleted) {
                    Intent intent = getIntent();
                    intent.putExtra("list", mSeletedList);
                    setResult(1001, intent);
                    finish();
                } else if (isAdd) {
                    // 弹出圈子列表 可以进行引用操作
                    Intent intent = new Intent(this, SearchTeamAcitivity.class);
                    intent.putExtra("isSeleted", true);
                    startActivityForResult(intent, 1007);
                } else {
                    // Otherwise a team is created under the last level of the trail, if any.
                    Intent intent = new Intent(this, CreateTeamActivity.class);
                    intent.putExtra("id", companyId);
                    if (menus.size() > 0) {
                        intent.putExtra("parent", menus.get(menus.size() - 1));
                        intent.putExtra("teamName", menus.get(menus.size() - 1).getTeamName());
                        intent.putExtra("teamId", menus.get(menus.size() - 1).getId());
                    }
                    startActivity(intent);
                }
                return true;
            default:
                break;
        }
        return false;
    }


    @Override
    public void refreshListUi(List<UinCompanyTeam> list) {
        try {
            // Page 1 replaces the data, stops the refresh spinner and re-enables load-more; later
            // pages finish the load-more state and append. The counter advances only after a
            // result is handled.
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


    @Override
    public List<UinCompanyTeam> getSeletedEntity() {
        // Never returns null, so callers can read and edit the live selection list directly.
        if (mSeletedList == null) {
            mSeletedList = new ArrayList<>();
        }
        return mSeletedList;
    }


    /**
     * Adds a team when isSelect is true, clearing the list first if the "isSingle" extra is set so
     * at most one stays selected. Otherwise it removes every entry with the same id; stepping i
     * back re-checks the element shifted into the freed slot, so for ids A, x, x both x entries
     * are removed.
     */
    public void initContactGrid(final UinCompanyTeam uinLearnType, boolean isSelect) {
        if (isSelect) {
            if (getIntent().getBooleanExtra("isSingle", false)) {
                mSeletedList.clear();
            }
            if (!mSeletedList.contains(uinLearnType)) {
                mSeletedList.add(uinLearnType);
            }
        } else {
            for (int i = 0; i < mSeletedList.size(); i++) {
                if (mSeletedList.get(i).getId().equals(uinLearnType.getId())) {
                    mSeletedList.remove(i);
                    i--;
                }
            }
        }
    }

}

/*
 * Lists workflow entries for the company id passed in the intent, either for browsing and managing
 * them or, when the "isSeleted" extra is true, for picking one to hand to GoalFlowDetailActivity.
 * Every load goes through getDatas and getData, which post the search text, the current parent id
 * and the filter label chosen in selectTv, then replace the adapter's rows with the response.
 * Drilling into an entry pushes it onto the horizontal breadcrumb in menus and makes it the
 * parent, while tapping a crumb or the first label moves back up. Most reloads are posted after
 * delayMillis, and the page counter PAGE_SIZE is reset to 1 before each fresh load.
 */
package com.telvalor.activity.control;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.support.design.widget.TextInputEditText;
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.telvalor.activity.contact.SearchLActivity;
import com.telvalor.activity.goal.GoalFlowDetailActivity;
import com.telvalor.activity.view.HScrollListView.HScrollListView;
import com.telvalor.activity.view.HScrollListView.HScrollListViewAdapter;
import com.telvalor.activity.view.ICenterControlFlowView;
import com.telvalor.activity.view.popup.ControlCenterMenuPopup;
import com.telvalor.adapter.CenterControlLAdapter;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.base.Setting;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.UinFlow;
import com.telvalor.presenter.JsonCallback;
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

/**
 * 中控台选择流程
 *
 */
public class ControlCenterLChoiceActivity extends BaseAppCompatActivity implements
        ICenterControlFlowView, Toolbar.OnMenuItemClickListener, BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.lv)
    RecyclerView lv;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.bodyLayout)
    RelativeLayout bodyLayout;
    @BindView(com.necer.ncalendar.R.id.query)
    TextInputEditText query;
    @BindView(R.id.menu)
    HScrollListView menu;
    @BindView(R.id.numTv)
    TextView numTv;
    @BindView(R.id.selectTv)
    TextView selectTv;
    @BindView(qiu.niorgai.R.id.search_bar)
    LinearLayout searchBar;
    /**
     * Row adapter over matters; in selection mode it is built with isSeleted so rows show
     * checkboxes that initContactGrid backs.
     */
    private CenterControlLAdapter adapter;
    private ArrayList<UinFlow> matters;
    private IControlCenterPresenter presenter;
    private HScrollListViewAdapter<UinFlow> hsAdapter;
    /**
     * Breadcrumb of entered entries, root first; its last element is sent as "parent" when
     * creating or opening a flow.
     */
    private List<UinFlow> menus;
    private View notLoadingView;
    /**
     * Id of the entry whose children are listed, sent as "flowIn"; an empty string means the top
     * level.
     */
    private String parentId;
    private ControlCenterMenuPopup mMenuPopup;
    /**
     * Page counter, reset to 1 before a fresh load and incremented by refreshListUi; being static,
     * it is shared by every instance of this activity.
     */
    private static int PAGE_SIZE = 1;
    /**
     * Debounces search input: pending posts are dropped on each edit so only the last one fires.
     */
    private final Handler searchHandler = new Handler();

    /**
     * Picked entries; initContactGrid keeps at most one after an add, though the list passed in
     * through the "list" extra may hold more.
     */
    private ArrayList<UinFlow> mSeletedList;
    private boolean isSeleted = false;
    private String companyId;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_control_center_matter);
    }

    @Override
    public void initView() {


        setToolbarTitle("流程");
        getToolbar().setOnMenuItemClickListener(this);
        // Selection mode decides the row layout, the toolbar menu and what a row tap and the save
        // action do.
        isSeleted = getIntent().getBooleanExtra("isSeleted", false);
        int isSystem = getIntent().getIntExtra("isSystem", -1);
        // Admins get the center_public_u filter fixed and cannot open the filter popup; otherwise
        // the isSystem extra 0 to 4 picks the label, and any other value leaves the generic label,
        // which getData sends without an isSystem parameter.
        if (Setting.getMyAppSpWithCompanyIsAdmin()) {
            selectTv.setText(getString(R.string.center_public_u));
            selectTv.setEnabled(false);
        } else {
            if (isSystem == 0) {
                selectTv.setText(getString(R.string.center_public_all));
            } else if (isSystem == 1) {
                selectTv.setText(getString(R.string.center_public_no));
            } else if (isSystem == 2) {
                selectTv.setText(getString(R.string.center_public_company));
            } else if (isSystem == 3) {
                selectTv.setText(getString(R.string.center_public_team));
            } else if (isSystem == 4) {
                selectTv.setText(getString(R.string.center_public_u));
            } else {
                selectTv.setText(R.string.center_public);
            }
        }


        mSeletedList = new ArrayList<>();
        companyId = getIntent().getStringExtra("id");
        try {
            // Replaces the empty list with the caller's selection; the extra may be absent, so
            // getSeletedEntity rebuilds the list when it is null, and the catch swallows a failed
            // cast.
            mSeletedList = (ArrayList<UinFlow>) getIntent().getSerializableExtra("list");
        } catch (Exception e) {

        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        lv.setLayoutManager(linearLayoutManager);
        // 下拉刷新
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);

        matters = new ArrayList<>();
        initAdapter();

        // Both actions trigger a fresh reload in handleReceiver.
        registerReceiver(new String[]{BroadCastContact.CREATE_CENTER_FLOW, "com.telvalor.save_stardetail"});

        query.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(final Editable s) {
                // Each edit drops the reload still waiting and posts a new one 500 ms later.
                searchHandler.removeCallbacksAndMessages(null);
                searchHandler.postDelayed(new Runnable() {
                    public void run() {
                        PAGE_SIZE = 1;
                        getDatas();
                    }
                }, delayMillis);
            }
        });

        mMenuPopup = new ControlCenterMenuPopup(this);
        mMenuPopup.setOnListPopupItemClickListener(new ControlCenterMenuPopup.OnListPopupItemClickListener() {
            @Override
            public void onItemClick(String string) {
                // The chosen label is what getData reads back to derive isSystem, so it must be
                // set before the delayed reload runs.
                selectTv.setText(string);
                mMenuPopup.dismiss();
                PAGE_SIZE = 1;
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        PAGE_SIZE = 1;
                        // A new filter returns to the top level: parent cleared and breadcrumb
                        // emptied before the list is rebuilt.
                        parentId = "";
                        getDatas();
                        menus.clear();
                        initMenu();
                    }
                }, delayMillis);
            }
        });
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
        if (intent.getAction().equals(BroadCastContact.CREATE_CENTER_FLOW) ||
                intent.getAction().equals("com.telvalor.save_stardetail")) {
            PAGE_SIZE = 1;
            // Rows are dropped now; the list is refilled once the delayed fetch answers.
            matters.clear();
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    getDatas();
                }
            }, delayMillis);
        }
    }

    /**
     * Builds the row adapter with load-more and an empty view, and routes child clicks by view id
     * to delete, drill-down or select/open.
     */
    private void initAdapter() {
        menus = new ArrayList<>();
        adapter = new CenterControlLAdapter(matters, isSeleted, this);
        adapter.openLoadAnimation();
        lv.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this, lv);
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.base_empty_view,
                (ViewGroup) lv.getParent(), false);
        adapter.setEmptyView(emptyView);

        lv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                final UinFlow entity = ControlCenterLChoiceActivity.this.adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.tv_item_bgaswipe_delete:


                        // Deleting is not offered while picking.
                        if (isSeleted) {
                            return;
                        }

                        // Users without the company role who are not in the entry's admin names
                        // may delete only entries they created (creator mobile equal to the login
                        // user name) and not those with isSystem 4; role holders and listed admins
                        // skip both checks.
                        if (!Setting.getMyAppSpWithCompanyRole() && (entity.getAdminUserNames() == null ||
                                !entity.getAdminUserNames().contains
                                        (LoginInformation.getInstance().getUser
                                                ().getUserName()))) {
                            if (!entity.getCreateUser().getMobile().equals
                                    (LoginInformation.getInstance
                                            ().getUser().getUserName())) {
                                MyUtil.showToast("你没有权限删除");
                                return;
                            }
                            if (entity.getIsSystem() == 4) {
                                MyUtil.showToast("系统内置流程，你没有权限删除");
                                return;
                            }
                        }


                        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                        builder.setTitle("请注意");
                        builder.setMessage("是否要删除该流程");
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                ControlCenterLChoiceActivity.this.adapter.closeOpenedSwipeItemLayoutWithAnim();
                                // The presenter performs the delete; this activity is passed in as
                                // the view it reports back to.
                                ControlCenterLChoiceActivity.this.presenter.deleteFlow(entity.getId(), ControlCenterLChoiceActivity.this, false);

                            }
                        });
                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.show();

                        break;

                    case R.id.isNextTv:
                        // Drills down: the entry becomes the last crumb and the new parent, and
                        // page 1 of its children is fetched.
                        menus.add(entity);

                        initMenu();
                        parentId = entity.getId();
                        PAGE_SIZE = 1;
                        matters.clear();
                        getDatas();

                        break;
                    case R.id.list_itease_layout:
                        if (isSeleted) {
                            CheckBox checkbox = (CheckBox) view.findViewById(R.id.checkBox);
                            // The new state is the inverse of the checkbox's current one;
                            // notifyDataSetChanged redraws the checkboxes from the selection.
                            initContactGrid(ControlCenterLChoiceActivity.this.adapter.getData().get(position), !checkbox.isChecked());
                            ControlCenterLChoiceActivity.this.adapter.notifyDataSetChanged();
                        } else {
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                public void run() {
                                    Intent intent = new Intent(getContext(), CreateControlCenterLActivity.class);
                                    intent.putExtra("id", entity.getId());
                                    intent.putExtra("type", true);
                                    // Opens the entry for editing, passing the innermost crumb as
                                    // its parent when one exists.
                                    if (menus.size() > 0) {
                                        intent.putExtra("parent", menus.get(menus.size() - 1));
                                    }
                                    baseStartActivity(intent);
                                }
                            }, 200);
                        }
                        break;
                }
            }
        });

        lv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                switch (newState) {
                    // State 1 is RecyclerView.SCROLL_STATE_DRAGGING.
                    case 1:
                        // 开始拖动时收起已展开的侧滑项
                        ControlCenterLChoiceActivity.this.adapter.closeOpenedSwipeItemLayoutWithAnim();

                        break;
                    default:
                        break;

                }

            }
        });
    }


    /**
     * Rebuilds the breadcrumb bar from menus; it is called again after each change to the list,
     * which the adapter is given at construction.
     */
    private void initMenu() {
        hsAdapter = new HScrollListViewAdapter<UinFlow>(menus) {
            @Override
            public void convert(View convertView, int position, UinFlow flow) {
                TextView textView = (TextView) convertView.findViewById(R.id.titleTv);
                textView.setText(flow.getFlowName());
            }
        };

        menu.setAdapter(hsAdapter);
        menu.setItemClickListener(new HScrollListView.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                // Tapping a crumb lists that entry's children and cuts the breadcrumb after it,
                // e.g. with crumbs A, B, C, tapping B (pos 1) keeps A and B.
                UinFlow flow = ControlCenterLChoiceActivity.this.hsAdapter.getDataByIndex(pos);
                parentId = flow.getId();
                PAGE_SIZE = 1;
                getDatas();

                ControlCenterLChoiceActivity.this.hsAdapter.getDataByIndex(pos).getId();
                menus = menus.subList(0, pos + 1);
                initMenu();
            }
        });
    }

    /**
     * Returns to the top level: parent cleared, breadcrumb emptied and the first page fetched.
     */
    @OnClick(R.id.firstTv)
    public void onFirstClick() {
        PAGE_SIZE = 1;
        parentId = "";
        getDatas();
        menus.clear();
        initMenu();
    }

    @OnClick(R.id.selectTv)
    public void onClick() {
        mMenuPopup.showPopupWindow(selectTv);
    }

    @Override
    public void initPresenter() {
        // The presenter must exist before the first delayed fetch and before any delete;
        // delayMillis is already 500 here because field initializers run at construction.
        presenter = new ControlCenterPresenterImpl();
        PAGE_SIZE = 1;
        matters.clear();
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                getDatas();
            }
        }, delayMillis);
    }

    /**
     * Puts the intent's "id" extra into the JSON fragment, so id 42 gives "id":"42", which getData
     * sends as the "json" field.
     */
    private void getDatas() {
        String str = "\"id\":\"976\"";
        str = str.replace("976", getIntent().getStringExtra("id"));
        getData(str);
    }

    private void getData(String id) {
        // Sent as the form field "json", with the search text, the breadcrumb's parent and the
        // filter. Tagging with this activity lets OkGo cancel the requests by tag.
        PostRequest request = OkGo.<LzyResponse<UinFlow>>post(MyURL.kBaseURL + "flow/searchChoiceFlowList.do")//
                .params("json", id)
                .params("flowName", Sys.checkEditText(query))
                .params("flowIn", parentId)
                .tag(this);
        // The filter label maps to isSystem as in onMenuItemClick; the generic label sends none.
        if (getString(R.string.center_public_all).equals(selectTv.getText().toString())) {
            request.params("isSystem", 0);
        } else if (getString(R.string.center_public_no).equals(selectTv.getText().toString())) {
            request.params("isSystem", 1);
        } else if (getString(R.string.center_public_company).equals(selectTv.getText().toString())) {
            request.params("isSystem", 2);
        } else if (getString(R.string.center_public_team).equals(selectTv.getText().toString())) {
            request.params("isSystem", 3);
        } else if (getString(R.string.center_public_u).equals(selectTv.getText().toString())) {
            request.params("isSystem", 4);
        }

        request.execute(new JsonCallback<LzyResponse<UinFlow>>() {
            @Override
            public void onSuccess(Response<LzyResponse<UinFlow>> response) {
                // The response list replaces all rows, whatever page is current; the spinner and
                // load-more state are then reset.
                LzyResponse<UinFlow> responseMap = response.body();
                List<UinFlow> list = responseMap.list;
                adapter.setNewData(list);
                swipeLayout.setRefreshing(false);
                adapter.loadMoreComplete();
            }
        });
    }

    // 下拉刷新
    @Override
    public void onRefresh() {
        PAGE_SIZE = 1;
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                getDatas();
            }
        }, delayMillis);
    }

    /**
     * Row count of the last page delivered through refreshListUi, read by onLoadMoreRequested.
     */
    private int mCurrentCounter;

    /**
     * Delay in ms applied to the debounced search and to most posted reloads.
     */
    private long delayMillis = 500;

    // 上拉加载
    @Override
    public void onLoadMoreRequested() {

        // Pull-to-refresh is disabled while a load-more is being decided and re-enabled after it.
        swipeLayout.setEnabled(false);
        lv.post(new Runnable() {
            @Override
            public void run() {

                try {
                    // mCurrentCounter is the size of the last list given to refreshListUi; below
                    // 10 the list is marked as ended, otherwise another fetch is posted.
                    if (mCurrentCounter < 10) {
                        adapter.loadMoreEnd(true);
                        adapter.loadMoreComplete();
                    } else {

                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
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
        // Selection mode shows a save menu whose first item reads "确认"; browsing shows the create
        // menu.
        if (!isSeleted) {
            getMenuInflater().inflate(R.menu.menu_center_create, menu);
        } else {
            getMenuInflater().inflate(R.menu.save_menu, menu);
            menu.getItem(0).setTitle("确认");
        }
        return true;
    }


    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.action_join:
                // Opens the search screen for this company's flows.
                Intent intent = new Intent(this, SearchLActivity.class);
                intent.putExtra("id", companyId);
                intent.putExtra("type", "流程");
                startActivity(intent);
                break;
            case R.id.action_save:
                if (isSeleted) {
                    // Saving in selection mode requires a pick; getSeletedEntity also guarantees
                    // the list is non-null before get(0) is read.
                    if (getSeletedEntity().isEmpty()) {
                        MyUtil.showToast("请选择流程");
                        return true;
                    }

                    Intent intent1 = new Intent(getContext(), GoalFlowDetailActivity.class);
                    // The first selection supplies the ids and the creator name.
                    intent1.putExtra("flowList", mSeletedList);
                    intent1.putExtra("flowId", mSeletedList.get(0).getId());
                    intent1.putExtra("type", 1);
                    intent1.putExtra("objectId", mSeletedList.get(0).getId());
                    intent1.putExtra("objectType", "事项");
                    intent1.putExtra("createUserName", mSeletedList.get(0).getUserName());
                    // Request code 1005; the result comes back through onActivityResult.
                    startActivityForResult(intent1, 1005);
                } else {
                    // Outside selection mode the save item creates a new flow under the innermost
                    // crumb, with isSystem taken from the filter label as in getData.
                    Intent intent1 = new Intent(this, CreateControlCenterLActivity.class);

                    if (menus.size() > 0) {
                        intent1.putExtra("parent", menus.get(menus.size() - 1));
                    }

                    if (getString(R.string.center_public_all).equals(selectTv.getText().toString())) {
                        intent1.putExtra("isSystem", 0);
                    } else if (getString(R.string.center_public_no).equals(selectTv.getText().toString())) {
                        intent1.putExtra("isSystem", 1);
                    } else if (getString(R.string.center_public_company).equals(selectTv.getText().toString())) {
                        intent1.putExtra("isSystem", 2);
                    } else if (getString(R.string.center_public_team).equals(selectTv.getText().toString())) {
                        intent1.putExtra("isSystem", 3);
                    } else if (getString(R.string.center_public_u).equals(selectTv.getText().toString())) {
                        intent1.putExtra("isSystem", 4);

                    }
                    startActivity(intent1);
                }
                return true;
        }
        return false;
    }

    /**
     * Presenter callback: page 1 replaces the rows and re-enables load-more, later pages append;
     * each call records the row count and advances the page counter, and any exception is
     * swallowed.
     */
    @Override
    public void refreshListUi(List<UinFlow> uinGoalList) {

        try {
            if (PAGE_SIZE == 1) {
                adapter.setNewData(uinGoalList);
                swipeLayout.setRefreshing(false);
                adapter.setEnableLoadMore(true);
            } else {
                adapter.loadMoreComplete();
                adapter.addData(uinGoalList);
            }
            mCurrentCounter = uinGoalList.size();
            PAGE_SIZE += 1;
        } catch (Exception e) {

        }
    }

    @Override
    public List<UinFlow> getSeletedEntity() {
        if (mSeletedList == null) {
            mSeletedList = new ArrayList<>();
        }
        return mSeletedList;
    }

    /**
     * Single selection: adding replaces the whole list with the entity unless it is already
     * present by equals; removing drops every entry with the same id.
     */
    public void initContactGrid(UinFlow entity, boolean isAdd) {
        if (isAdd) {
            if (!mSeletedList.contains(entity)) {
                mSeletedList.clear();
                mSeletedList.add(entity);
            }
        } else {
            for (int i = 0; i < mSeletedList.size(); i++) {
                if (mSeletedList.get(i).getId().equals(entity.getId())) {
                    mSeletedList.remove(i);
                    // Steps back so the element that shifted into index i is checked too.
                    i--;
                }
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 2, from any request, forwards the returned "list" extra as this screen's own
        // result and closes it.
        if (resultCode == 2) {
            ArrayList<UinFlow> list = (ArrayList<UinFlow>) data.getSerializableExtra
                    ("list");
            Intent intent1 = new Intent();
            intent1.putExtra("list", list);
            setResult(2, intent1);
            finish();
        }
    }
}

/*
 * Shows a paged, searchable list of control entries that can be drilled into by parent, either for
 * browsing and managing them or, when the isSeleted extra is true, for ticking several and
 * returning them to the caller. Every query goes through getDatas, which builds a UinFlowControl
 * filter from the search text, the current parentId and the intent's objectJson, and hands it to
 * the presenter with the page counter PAGE_SIZE. The presenter answers through refreshListUi,
 * which replaces or appends rows and advances the counter. Typing, pull-to-refresh, the scope
 * popup, breadcrumb taps, drilling in and the create broadcast each reset the counter to 1 before
 * requesting. The breadcrumb list menus records the drill-down path and supplies the parent handed
 * to the create screen.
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
import com.telvalor.activity.contact.SearchControlActivity;
import com.telvalor.activity.view.HScrollListView.HScrollListView;
import com.telvalor.activity.view.HScrollListView.HScrollListViewAdapter;
import com.telvalor.activity.view.ICenterControlView;
import com.telvalor.activity.view.popup.ControlCenterMenuPopup;
import com.telvalor.adapter.CenterControlAdapter;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.base.Setting;
import com.telvalor.bean.UinFlowControl;
import com.telvalor.presenter.impl.ControlCenterPresenterImpl;
import com.telvalor.presenter.interfaces.IControlCenterPresenter;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.BroadCastContact;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;
import java.util.List;

public class ControlCenterControlActivity extends BaseAppCompatActivity implements ICenterControlView, Toolbar.OnMenuItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.lv)
    RecyclerView lv;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    /**
     * Popup of scope names; a pick writes the name into selectTv, which goToCreate later maps back
     * to an isSystem code.
     */
    private ControlCenterMenuPopup mMenuPopup;
    private IControlCenterPresenter presenter;
    /**
     * Entries ticked in selection mode; it starts from the caller's "list" extra and is returned
     * under "list" on confirm.
     */
    private ArrayList<UinFlowControl> mSeletedList;
    private boolean isSeleted;
    private List<UinFlowControl> controls;
    private CenterControlAdapter adapter;
    /**
     * Row count of the last response; onLoadMoreRequested treats fewer than 10 as the last page.
     */
    private int mCurrentCounter;
    /**
     * Number of the next page to request, not a size: set to 1 before every fresh query and
     * incremented by refreshListUi after each response. Being static, it is shared by every
     * instance of this screen.
     */
    private static int PAGE_SIZE = 1;
    /**
     * Id of the control whose children are listed; null until a scope pick or firstTv sets it to
     * "", and set to an entry's id when drilling in or tapping a breadcrumb.
     */
    private String parentId;
    private View notLoadingView;
    /**
     * Milliseconds used both as the search debounce and as the wait before each deferred reload.
     */
    private long delayMillis=500;
    private String companyId ;
    /**
     * Held in fields so afterTextChanged can cancel the pending search before posting a new one.
     */
    private final Handler searchHandler = new Handler();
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

    @BindView(R.id.bodyLayout)
    RelativeLayout bodyLayout;
    @BindView(R.id.query)
    TextInputEditText query;
    @BindView(R.id.menu)
    HScrollListView menu;
    @BindView(R.id.selectTv)
    TextView selectTv;
    @BindView(R.id.search_bar)
    LinearLayout searchBar;
    @BindView(R.id.numTv)
    TextView numTv;

    @Override
    public void initView() {
        // A missing or empty title extra falls back to a fixed default title.
        String title = getIntent().getStringExtra("title");
        if (Sys.isNotNull(title))
            setToolbarTitle(title);
        else
            setToolbarTitle("管控类型");
        getToolbar().setOnMenuItemClickListener(this);
        companyId = getIntent().getStringExtra("id");
        isSeleted = getIntent().getBooleanExtra("isSeleted", false);
        int isSystem=getIntent().getIntExtra("isSystem",-1);
        // In selection mode, company admins get a fixed, disabled scope label; others see the
        // label for the caller's isSystem code 0 to 4, or a generic label for any other value,
        // including the -1 default.
        if (isSeleted) {
            if(Setting.getMyAppSpWithCompanyIsAdmin()){
                selectTv.setText(getString(R.string.center_public_u));
                selectTv.setEnabled(false);
            }else {
                if(isSystem==0)
                    selectTv.setText(getString(R.string.center_public_all));
                else if(isSystem==1)
                    selectTv.setText(getString(R.string.center_public_no));
                else if(isSystem==2)
                    selectTv.setText(getString(R.string.center_public_company));
                else if(isSystem==3)
                    selectTv.setText(getString(R.string.center_public_team));
                else if(isSystem==4)
                    selectTv.setText(getString(R.string.center_public_u));
                else
                    selectTv.setText(R.string.center_public);
            }

        }

        // The cast extra replaces the empty list; if the cast throws, the catch keeps the empty
        // list, and if the extra is absent the field becomes null until getSeletedEntity replaces
        // it.
        mSeletedList = new ArrayList<>();
        try {
            mSeletedList = (ArrayList) getIntent().getSerializableExtra("list");
        } catch (Exception e) {
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        lv.setLayoutManager(layoutManager);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(
                android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        // controls is the adapter's backing list, so it must exist before initAdapter; menus must
        // exist before the item listeners or initMenu touch it.
        controls = new ArrayList<>();
        menus = new ArrayList<>();
        initAdapter();

        // Lets handleReceiver hear the create broadcast.
        registerReceiver(BroadCastContact.CREATE_CENTER_CONTROL);
        query.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit restarts the delayMillis wait, so only the last edit in a burst
                // sends a page-1 request.
                searchHandler.removeCallbacks(searchRunnable);
                searchHandler.postDelayed(searchRunnable, delayMillis);
            }
        });

        // A scope pick updates the label at once and, after delayMillis, reloads the top level
        // with an empty breadcrumb.
        mMenuPopup = new ControlCenterMenuPopup(this);
        mMenuPopup.setOnListPopupItemClickListener(new ControlCenterMenuPopup.OnListPopupItemClickListener() {
            @Override
            public void onItemClick(String name) {
                selectTv.setText(name);
                mMenuPopup.dismiss();
                PAGE_SIZE = 1;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        PAGE_SIZE = 1;
                        parentId = "";
                        getDatas();
                        menus.clear();
                        initMenu();
                    }
                }, delayMillis);
            }
        });

        // In selection mode the floating button opens the create screen as well.
        if (isSeleted) {
            fabButtonGroup.setVisibility(View.VISIBLE);
            fabButtonGroup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goToCreate();
                }
            });
        }

    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
        // After a control is created elsewhere, the rows are emptied and page 1 is fetched again
        // after delayMillis.
        if (BroadCastContact.CREATE_CENTER_CONTROL.equals(intent.getAction())) {
            PAGE_SIZE = 1;
            controls.clear();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    getDatas();
                }
            }, delayMillis);
        }
    }

    private void initAdapter() {
        adapter = new CenterControlAdapter(controls, isSeleted, this);
        adapter.openLoadAnimation();
        lv.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this, lv);
        // Shown by the adapter when there are no rows.
        View viewEmpty = LayoutInflater.from(getContext()).inflate(R.layout.base_empty_view, (ViewGroup) lv.getParent(), false);
        //加载空布局
        adapter.setEmptyView(viewEmpty);
        lv.addOnItemTouchListener(new OnItemClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                // Reads the row through the activity's adapter field, since the callback parameter
                // shadows it; a null row is ignored.
                final UinFlowControl entity = ControlCenterControlActivity.this.adapter.getItem(position);
                if(entity==null)
                    return;
                switch (view.getId()) {
                    case R.id.list_itease_layout:
                        if (isSeleted) {
                            // The new tick state is the opposite of the row checkbox's current
                            // state; afterwards every row is redrawn.
                            CheckBox checkBox = (CheckBox) view.findViewById(R.id.checkBox);
                            initContactGrid(entity, !checkBox.isChecked());
                            ControlCenterControlActivity.this.adapter.notifyDataSetChanged();

                        } else {
                            // Outside selection mode the row opens the editor with the entity,
                            // type true, and the deepest breadcrumb entry as parent when one
                            // exists.
                            Intent intent = new Intent(getContext(), CreateControlCenterControlActivity.class);
                            intent.putExtra("entity", entity);
                            intent.putExtra("type", true);
                            if (menus.size() > 0)
                                intent.putExtra("parent", menus.get(menus.size() - 1));
                            ControlCenterControlActivity.this.baseStartActivity(intent);
                        }
                        break;
                    case R.id.isNextTv:
                        // Drilling in pushes the row onto the breadcrumb, makes it the parent,
                        // empties the rows and requests page 1.
                        menus.add(entity);
                        initMenu();
                        parentId = entity.getId();
                        PAGE_SIZE = 1;
                        controls.clear();
                        getDatas();
                        break;
                    case R.id.tv_item_bgaswipe_delete:
                        if (isSeleted) return;
                        // Users with the company role, or whose user name is among the entry's
                        // admin names, go straight to confirmation. Otherwise the creator, matched
                        // by mobile against the login user name, is stopped only for entries with
                        // isSystem 4, and anyone else is stopped with a toast.
                        if(!Setting.getMyAppSpWithCompanyRole()){
                            if(entity.getAdminUserNames()==null || !entity.getAdminUserNames().contains(LoginInformation.getInstance().getUser().getUserName())){
                                if(entity.getCreateUser().getMobile().equals(LoginInformation.getInstance().getUser().getUserName())){
                                    if(entity.getIsSystem()==4){
                                        MyUtil.showToast("系统内置管控，你没有权限删除");
                                        return;
                                    }
                                }else {
                                    MyUtil.showToast("你没有权限删除");
                                    return;
                                }
                            }
                        }
                        // On confirm, the open swipe row is closed and the presenter is asked to
                        // delete the entry by id.
                        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext());
                        alertDialog.setTitle("请注意");
                        alertDialog.setMessage("删除管控后会导致引用无法使用。你确定要删除吗？");
                        alertDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                ControlCenterControlActivity.this.adapter.closeOpenedSwipeItemLayoutWithAnim();
                                presenter.deleteControl(entity.getId(), ControlCenterControlActivity.this, false);
                            }
                        });
                        alertDialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        alertDialog.show();
                        break;

                }
            }

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        lv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Starting a drag closes any row left swiped open.
                if (RecyclerView.SCROLL_STATE_DRAGGING == newState) {
                    //close open item
                    ControlCenterControlActivity.this.adapter.closeOpenedSwipeItemLayoutWithAnim();
                }
            }
        });
    }

    @Override
    public void initPresenter() {
        // The presenter must exist before the first getDatas, which is deferred by delayMillis.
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
        // isSystem is fixed at 99 for every query, and objectJson is copied from the intent
        // unchanged.
        UinFlowControl requestParmater = new UinFlowControl();
        requestParmater.setCurrentUserName(LoginInformation.getInstance().getUser().getUserName());
        requestParmater.setControlName(Sys.checkEditText(query));
        requestParmater.setParentType(parentId);
        requestParmater.setIsSystem(99);
        requestParmater.setObjectJson(getIntent().getStringExtra("objectJson"));
        // The response arrives through refreshListUi.
        presenter.getCenterControlList(requestParmater, PAGE_SIZE, this);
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
        // Pull-to-refresh is off while deciding. Example: the last response had 7 rows, so
        // mCurrentCounter is 7 and load-more ends; with 10 or more, page PAGE_SIZE is fetched
        // after delayMillis.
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
                    // Any exception while deciding marks load-more as failed.
                    adapter.loadMoreFail();
                }

                swipeLayout.setEnabled(true);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Browsing shows the create menu; selection shows the save menu with its first item
        // retitled as a confirm action.
        if (!isSeleted) {
            getMenuInflater().inflate(R.menu.menu_center_create, menu);
        } else {
            getMenuInflater().inflate(R.menu.save_menu, menu);
            menu.getItem(0).setTitle("确认");
        }
        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        Intent intent = null;
        switch (item.getItemId()) {
            case R.id.action_join:
                // Opens the search screen scoped to companyId.
                intent = new Intent(this, SearchControlActivity.class);
                intent.putExtra("id", companyId);
                intent.putExtra("type", "管控");
                startActivity(intent);
                break;
            case R.id.action_save:
                // In selection mode, confirm returns the ticked list and the caller's entity
                // extra, as objectEntity, with result code 1001 and closes; otherwise it opens the
                // create screen.
                if (isSeleted) {
                    intent = new Intent();
                    intent.putExtra("list", mSeletedList);
                    intent.putExtra("objectEntity", getIntent().getSerializableExtra("entity"));
                    setResult(1001, intent);
                    finish();
                } else {
                    goToCreate();
                }
                return true;
        }
        // Other menu items are left unhandled.
        return false;
    }

    private void goToCreate(){
        Intent intent = new Intent(this, CreateControlCenterControlActivity.class);
        intent.putExtra("id", companyId);
        // Maps the scope label back to its isSystem code, the reverse of initView's mapping; a
        // label equal to center_public_team sends 3, and a label matching none sends no isSystem
        // extra.
        if (getString(R.string.center_public_all).equals(selectTv.getText().toString()))
            intent.putExtra("isSystem", 0);
        else if (getString(R.string.center_public_no).equals(selectTv.getText().toString()))
            intent.putExtra("isSystem", 1);
        else if (getString(R.string.center_public_company).equals(selectTv.getText().toString()))
            intent.putExtra("isSystem", 2);
        else if (getString(R.string.center_public_team).equals(selectTv.getText().toString()))
            intent.putExtra("isSystem", 3);
        else if (getString(R.string.center_public_u).equals(selectTv.getText().toString()))
            intent.putExtra("isSystem", 4);
        // The deepest breadcrumb entry becomes the new control's parent.
        if(menus.size()>0)
            intent.putExtra("parent", menus.get(menus.size() - 1));
        startActivity(intent);
    }

    @Override
    public void refreshListUi(List<UinFlowControl> list) {
        try {
            // Example: a first response of 20 rows with PAGE_SIZE 1 replaces the rows, stops the
            // spinner and re-enables load-more, leaving mCurrentCounter 20 and PAGE_SIZE 2, so the
            // next load-more appends page 2. If anything throws, such as a null list, both
            // counters stay unchanged.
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
    public List<UinFlowControl> getSeletedEntity() {
        // Replaces null with an empty list, so callers always get a list.
        if (mSeletedList == null)
            mSeletedList = new ArrayList<>();
        return mSeletedList;
    }

    /**
     * Ticking adds the entity unless an equal one is already present; unticking removes every
     * entry with the same id, and i-- re-checks the index that each removal shifts into.
     */
    public void initContactGrid(UinFlowControl entity, boolean isChecked) {
        if (isChecked) {
            if (!mSeletedList.contains(entity))
                mSeletedList.add(entity);
        } else {
            for (int i = 0; i < mSeletedList.size(); i++) {
                if (mSeletedList.get(i).getId().equals(entity.getId()))
                    mSeletedList.remove(i--);
            }
        }

    }

    private HScrollListViewAdapter<UinFlowControl> hsAdapter;
    /**
     * Drill-down path, root first; its last element is the current parent.
     */
    private List<UinFlowControl> menus;

    private void initMenu() {
        // Rebuilt on each call over the current menus, showing each entry's control name.
        hsAdapter = new HScrollListViewAdapter<UinFlowControl>(menus) {
            @Override
            public void convert(View itemView, int position, UinFlowControl item) {
                TextView titleTv = (TextView) itemView.findViewById(R.id.titleTv);
                titleTv.setText(item.getControlName());

            }
        };
        menu.setAdapter(hsAdapter);
        // Tapping crumb pos lists its children and trims the path to entries 0 to pos, for example
        // A, B, C tapped at B gives parentId B and path A, B. subList returns a view backed by the
        // previous list rather than a copy.
        menu.setItemClickListener(new HScrollListView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                UinFlowControl entity = hsAdapter.getDataByIndex(pos);
                parentId = entity.getId();
                PAGE_SIZE = 1;
                getDatas();
                entity = hsAdapter.getDataByIndex(pos);
                final String id = entity.getId();
                menus = menus.subList(0, pos + 1);
                initMenu();
            }
        });
    }

    @OnClick(R.id.selectTv)
    public void onClick() {
        // Opens the scope popup anchored to the label.
        mMenuPopup.showPopupWindow(selectTv);
    }


    @OnClick(R.id.firstTv)
    public void onFirstClick() {
        // Returns to the top level: empty parentId, page 1 and an empty breadcrumb.
        parentId = "";
        PAGE_SIZE = 1;
        getDatas();
        menus.clear();
        initMenu();
    }
}

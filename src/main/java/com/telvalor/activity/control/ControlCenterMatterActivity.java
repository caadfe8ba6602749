/*
 * Shows a paged, searchable, nested list of matters and runs in one of two modes set by the
 * "isSeleted" extra: browsing and managing, or picking matters to return to the caller. Every load
 * goes through getDatas, which builds a query from the search text, parentId and the intent's
 * objectJson and passes it to the presenter with the current page number; refreshListUi then
 * either replaces or extends the list depending on that page number. PAGE_SIZE, parentId and the
 * menus breadcrumb are shared state, so every path that starts a fresh list sets PAGE_SIZE back to
 * 1 before calling getDatas. In picking mode the checked rows collect in mSeletedList and go back
 * with result code 1001. A long press opens a picking instance with request code 10008, and its
 * answer is posted to the server together with the pressed matter's id.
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
import com.telvalor.activity.contact.SearchMatterActivity;
import com.telvalor.activity.view.HScrollListView.HScrollListView;
import com.telvalor.activity.view.HScrollListView.HScrollListViewAdapter;
import com.telvalor.activity.view.ICenterMatterView;
import com.telvalor.activity.view.popup.ControlCenterMenuPopup;
import com.telvalor.adapter.CenterMatterAdapter;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.base.Setting;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.UinFlowMatter;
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
 * PAGE_SIZE is the page number of the next request, not a size. Each instance of this activity
 * keeps its own, including the selection screen that a long press opens on top of this one.
 */
public class ControlCenterMatterActivity extends BaseAppCompatActivity implements ICenterMatterView,Toolbar.OnMenuItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.lv)
    RecyclerView lv;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    private CenterMatterAdapter adapter;
    private IControlCenterPresenter presenter;
    /**
     * Delay in milliseconds that is used both to debounce search typing and before most reloads.
     */
    private long delayMillis = 500;
    private int PAGE_SIZE = 1;
    private final Runnable searchRunnable = new Runnable() {
        @Override
        public void run() {
            PAGE_SIZE = 1;
            getDatas();
        }
    };
    /**
     * Row count of the most recent page; onLoadMoreRequested compares it with 10 to decide whether
     * another page can exist.
     */
    private int mCurrentCounter;
    /**
     * Sent as parentType in every request; it starts from the intent, becomes a tapped row or
     * breadcrumb id, and becomes an empty string when the list goes back to the top level.
     */
    private String parentId;
    private String companyId;
    /**
     * Breadcrumb of the parents drilled into so far; the last element is the current parent and is
     * passed as "parent" to the create and edit screens.
     */
    private ArrayList<UinFlowMatter> menus;
    private HScrollListViewAdapter<UinFlowMatter> hsAdapter;
    @BindView(R.id.menu)
    HScrollListView menu;
    @BindView(R.id.selectTv)
    TextView selectTv;
    @BindView(R.id.bodyLayout)
    RelativeLayout bodyLayout;
    private ControlCenterMenuPopup mMenuPopup;
    @BindView(R.id.search_bar)
    LinearLayout searchBar;
    @BindView(R.id.numTv)
    TextView numTv;
    /**
     * True when the screen was opened to pick matters: rows then toggle checkboxes, the toolbar
     * shows a confirm item, and deleting is blocked.
     */
    private boolean isSeleted;
    /**
     * Matters checked in picking mode, seeded from the "list" extra and returned on confirm.
     */
    private ArrayList<UinFlowMatter> mSeletedList;
    private View notLoadingView;
    @BindView(R.id.query)
    TextInputEditText query;
    private ArrayList<UinFlowMatter> matters;
    /**
     * Row that was last long-pressed, kept so onActivityResult knows which matter to send once a
     * target has been picked.
     */
    private UinFlowMatter entitys;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_control_center_matter);

    }

    @Override
    public void initView() {
        // With no usable "title" extra the toolbar falls back to a fixed default title.
        String title = getIntent().getStringExtra("title");
        if (Sys.isNotNull(title)) {
            setToolbarTitle(title);
        } else {
            setToolbarTitle("事项类型");
        }
        getToolbar().setOnMenuItemClickListener(this);
        companyId = getIntent().getStringExtra("id");
        isSeleted = getIntent().getBooleanExtra("isSeleted", false);
        // Maps the caller's scope code 0..4 to a label; -1 or any other value leaves the generic
        // label. goToCreate later reads this label back into a code.
        int isSystem = getIntent().getIntExtra("isSystem", -1);
        // Admins get a fixed label that cannot be changed, so goToCreate always sends isSystem 4
        // for them.
        if (Setting.getMyAppSpWithCompanyIsAdmin()){
            selectTv.setText(getString(R.string.center_public_u));
            selectTv.setEnabled(false);
        }else {
            if (isSystem == 0) {
                selectTv.setText(R.string.center_public_all);
            } else if (isSystem == 1) {
                selectTv.setText(R.string.center_public_no);
            } else if (isSystem == 2) {
                selectTv.setText(R.string.center_public_company);
            } else if (isSystem == 3) {
                selectTv.setText(R.string.center_public_team);
            } else if(isSystem==4){
                selectTv.setText(R.string.center_public_u);
            }else{
                selectTv.setText(R.string.center_public);
            }
        }
        mSeletedList = new ArrayList<>();
        try {
            // Replaces the empty list with the caller's list; if the extra is absent this yields
            // null, and getSeletedEntity substitutes an empty list in that case.
            mSeletedList = (ArrayList<UinFlowMatter>) getIntent().getSerializableExtra("list");
        } catch (Exception e) {
        }
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        lv.setLayoutManager(manager);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        matters = new ArrayList<>();
        try {
            // Lets a caller open this screen already inside a nested level by passing the
            // breadcrumb.
            menus = (ArrayList<UinFlowMatter>) getIntent().getSerializableExtra("menus");
        } catch (Exception e) {
        }
        if (menus == null) {
            menus = new ArrayList<>();
        }
        initMenu();
        parentId = getIntent().getStringExtra("parentId");
        initAdapter();
        // Both broadcast actions lead to a reload from page 1 in handleReceiver.
        registerReceiver(new String[]{BroadCastContact.CREATE_CENTER_MATTER,"com.telvalor.save_stardetail"});
        query.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Each edit restarts the delay, so one reload from page 1 runs delayMillis after
                // the last edit, using whatever query text is present when the reload runs.
                query.removeCallbacks(searchRunnable);
                query.postDelayed(searchRunnable, delayMillis);
            }
        });
        // Choosing a scope in the popup changes only the label, then returns to the top level.
        // getDatas always sends isSystem 99, so the label affects what goToCreate sends and not
        // the list request.
        mMenuPopup = new ControlCenterMenuPopup(this);
        mMenuPopup.setOnListPopupItemClickListener(new ControlCenterMenuPopup.OnListPopupItemClickListener() {
            @Override
            public void onItemClick(String title) {
                selectTv.setText(title);
                mMenuPopup.dismiss();
                PAGE_SIZE = 1;
                // The reset runs after the delay, so the popup has finished closing before the
                // breadcrumb is cleared and rebuilt.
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
        // In picking mode the floating button gives a way to create a matter without leaving the
        // picker.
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

        // Any of the registered actions means the data may have changed, so the list is emptied
        // and reloaded from page 1 after the delay.
        if (intent.getAction().equals(BroadCastContact.CREATE_CENTER_MATTER)||intent.getAction().equals("com.telvalor.save_stardetail")) {
            PAGE_SIZE = 1;
            matters.clear();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    getDatas();

                }
            }, delayMillis);
        }
    }

    private void initAdapter() {
        adapter = new CenterMatterAdapter(matters,isSeleted,ControlCenterMatterActivity.this);
        adapter.openLoadAnimation();
        lv.setAdapter(adapter);
        // Reaching the end of the list calls onLoadMoreRequested on this activity.
        adapter.setOnLoadMoreListener(this, lv);
        // Shown by the adapter whenever the list has no rows.
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.base_empty_view, (ViewGroup) lv.getParent(), false);
        adapter.setEmptyView(emptyView);
        lv.addOnItemTouchListener(
                new OnItemClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, final View view, final int position) {

                        super.onItemChildClick(adapter, view, position);
                        final UinFlowMatter entity = ControlCenterMatterActivity.this.adapter.getItem(position);
                        // Child clicks are told apart by view id: drill into a level, open or
                        // toggle a row, or delete.
                        switch (view.getId()) {
                            // Drilling down appends the row to the breadcrumb and makes it the
                            // parent. For example, with breadcrumb [A], tapping B's next arrow
                            // gives [A, B], parentId B, and a reload from page 1.
                            case R.id.isNextTv:
                                menus.add(entity);
                                initMenu();
                                parentId = entity.getId();
                                PAGE_SIZE=1;
                                matters.clear();
                                getDatas();
                                break;
                            case R.id.list_itease_layout:
                                if (isSeleted) {
                                    CheckBox checkBox = (CheckBox) view.findViewById(R.id.checkBox);
                                    // Passes the opposite of the current checkbox state, so a tap
                                    // toggles membership; redrawing then updates the checkboxes
                                    // from the changed selection.
                                    initContactGrid(entity, !checkBox.isChecked());
                                    ControlCenterMatterActivity.this.adapter.notifyDataSetChanged();
                                } else {
                                    // Outside picking mode a tap opens the editor with type true
                                    // for this matter, along with the current parent if one
                                    // exists.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            Intent intent = new Intent(getContext(), CreateControlCenterMatterActivity.class);
                                            intent.putExtra("entity", entity);
                                            intent.putExtra("type", true);
                                            intent.putExtra("id", companyId);
                                            if (menus.size()>0){
                                                intent.putExtra("parent", ControlCenterMatterActivity.this.menus.get(ControlCenterMatterActivity.this.menus.size()-1));
                                            }
                                            baseStartActivity(intent);
                                        }
                                    }, 200);

                                }

                                break;
                            // Deleting is ignored in picking mode.
                            case R.id.tv_item_bgaswipe_delete:
                                if (isSeleted) {
                                    return;
                                }   if((!Setting.getMyAppSpWithCompanyRole()) && (!(entity.getAdminUserNames()!=null&&entity.getAdminUserNames().contains(LoginInformation.getInstance().getUser().getUserName())))){
                                    if (!entity.getCreateUser().getMobile().equals(LoginInformation.getInstance().getUser().getUserName())){
                                        MyUtil.showToast("你没有权限删除");
                                        return;
                                    }else {
                                        if (entity.getIsSystem() == 4){
                                            MyUtil.showToast("系统内置事项，你没有权限删除");
                                            return;
                                        }
                                    }
                                }

                                // Asks for confirmation first, because the message warns that
                                // references to the matter stop working.
                                AlertDialog.Builder dialog = new AlertDialog.Builder(getContext());
                                dialog.setTitle("请注意");
                                dialog.setMessage("删除事项后会导致引用无法使用。你确定要删除吗？");
                                dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int which) {
                                        dialogInterface.dismiss();
                                        ControlCenterMatterActivity.this.adapter.closeOpenedSwipeItemLayoutWithAnim();
                                        // The swipe menu is closed before the delete request so
                                        // that the row does not stay open while the list changes.
                                        presenter.deleteControlMatter(entity.getId(),ControlCenterMatterActivity.this,false);
                                    }
                                });
                                dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                                dialog.show();
                                break;
                        }
                    }

                    @Override
                    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {


                    }

                    // A long press opens a second instance of this screen in picking mode, with an
                    // empty selection, no fixed scope, and the same breadcrumb and parent, so the
                    // user can choose a target. The result arrives in onActivityResult under
                    // 10008.
                    @Override
                    public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                        super.onItemLongClick(adapter, view, position);
                        entitys = (UinFlowMatter) adapter.getItem(position);
                        Intent intent = new Intent(getContext(), ControlCenterMatterActivity.class);
                        intent.putExtra("isSeleted", true);
                        intent.putExtra("list", new ArrayList<UinFlowMatter>());
                        intent.putExtra("isSystem", -1);
                        intent.putExtra("menus",menus);
                        intent.putExtra("parentId",parentId);
                        startActivityForResult(intent,10008);
                    }
                }
        );
        lv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int state) {
                // Starting a drag closes any swiped-open row.
                if (RecyclerView.SCROLL_STATE_DRAGGING == state) {
                    adapter.closeOpenedSwipeItemLayoutWithAnim();
                }
            }
        });
    }

    @Override
    public void initPresenter() {
        presenter = new ControlCenterPresenterImpl();
        PAGE_SIZE = 1;
        // The first load is delayed like the other reloads; PAGE_SIZE is 1, so refreshListUi
        // replaces the data.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getDatas();
            }
        }, delayMillis);
    }

    /**
     * Builds a fresh query each time, so the search text and parent are read at the moment the
     * request is sent, not when it was scheduled.
     */
    private void getDatas() {
        UinFlowMatter entity = new UinFlowMatter();
        entity.setCurrentUserName(LoginInformation.getInstance().getUser().getUserName());
        entity.setMatterName(Sys.checkEditText(query));
        entity.setParentType(parentId);
        // Always 99 whatever the scope label shows.
        entity.setIsSystem(99);
        // Passed through unchanged from the intent on every page.
        entity.setObjectJson(getIntent().getStringExtra("objectJson"));
        presenter.getCenterMatterList(entity, PAGE_SIZE, this);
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
        // Pull-to-refresh is turned off while a page load is being decided, so a refresh cannot
        // run alongside it.
        swipeLayout.setEnabled(false);
        lv.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // A short last page ends paging. For example, a page of 7 rows calls
                    // loadMoreEnd, while a page of 10 schedules a request for the next page
                    // number.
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
        // Browsing shows the create menu; picking shows the save menu with its first item renamed
        // to confirm.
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
        switch (item.getItemId()) {
            case R.id.action_join:
                Intent intent = new Intent(this, SearchMatterActivity.class);
                intent.putExtra("id", companyId);
                intent.putExtra("type", "事项");
                startActivity(intent);

                break;
            // In picking mode confirm returns the selection, plus the caller's "entity" extra as
            // objectEntity, with code 1001, which is the code onActivityResult checks. Otherwise
            // the same item opens the create screen.
            case R.id.action_save:
                if (isSeleted) {
                    Intent resultIntent = new Intent();
                    resultIntent.putExtra("list", mSeletedList);
                    resultIntent.putExtra("objectEntity",getIntent().getSerializableExtra("entity"));
                    setResult(1001, resultIntent);
                    finish();
                } else {
                    goToCreate();
                }
                return true;
        }
        return false;
    }

    /**
     * Opens the create screen under the current breadcrumb parent, with a scope code read back
     * from the label.
     */
    private void goToCreate() {
        Intent intent = new Intent(this, CreateControlCenterMatterActivity.class);
        intent.putExtra("id", companyId);

        if (menus.size()>0){
            intent.putExtra("parent", menus.get(menus.size()-1));
        }
        // Maps the label back to its code. For example, the team label sends isSystem 3. If the
        // label matches none of the five, no isSystem extra is sent.
        if (getString(R.string.center_public_all).equals(selectTv.getText().toString())) {
            intent.putExtra("isSystem", 0);
        } else if (getString(R.string.center_public_no).equals(selectTv.getText().toString())) {
            intent.putExtra("isSystem", 1);
        } else if (getString(R.string.center_public_company).equals(selectTv.getText().toString())) {
            intent.putExtra("isSystem", 2);
        } else if (getString(R.string.center_public_team).equals(selectTv.getText().toString())) {
            intent.putExtra("isSystem", 3);
        } else if (getString(R.string.center_public_u).equals(selectTv.getText().toString())) {
            intent.putExtra("isSystem", 4);
        }

        startActivity(intent);
    }

    @Override
    public void refreshListUi(List<UinFlowMatter> contacts) {
        try {
            // Page 1 replaces the rows, stops the refresh spinner and turns loading more back on;
            // later pages are appended.
            if (PAGE_SIZE == 1) {
                adapter.setNewData(contacts);
                swipeLayout.setRefreshing(false);
                adapter.setEnableLoadMore(true);
            } else {
                adapter.loadMoreComplete();
                adapter.addData(contacts);
            }
            mCurrentCounter = contacts.size();
            // Moves to the next page number, so the next load-more request asks for the following
            // page.
            PAGE_SIZE++;
        } catch (Exception e) {
        }

    }

    /**
     * Never returns null; it creates and keeps an empty list when none exists.
     */
    @Override
    public List<UinFlowMatter> getSeletedEntity() {
        if (mSeletedList == null) {
            mSeletedList = new ArrayList<>();
        }

        return mSeletedList;
    }

    @Override
    public void initContactGrid(UinFlowMatter entity, boolean isChecked) {
        if (isChecked) {
            // Adding skips a matter that the list already contains according to equals.
            if (!mSeletedList.contains(entity)) {
                mSeletedList.add(entity);
            }
        } else {
            // Removal compares by id and removes every entry with that id; the i-- keeps the loop
            // from skipping the element that shifts into the removed slot.
            for (int i = 0; i < mSeletedList.size(); i++) {
                if (mSeletedList.get(i).getId().equals(entity.getId())) {
                    mSeletedList.remove(i);
                    i--;
                }
            }
        }
    }

    /**
     * Rebuilds the breadcrumb adapter from the current menus on every call, so changes to menus
     * appear only after this is called.
     */
    private void initMenu() {
        hsAdapter = new HScrollListViewAdapter<UinFlowMatter>(menus) {
            @Override
            public void convert(View view, int position, UinFlowMatter item) {
                TextView tv = (TextView) view.findViewById(R.id.titleTv);
                tv.setText(item.getMatterName());
            }
        };
        menu.setAdapter(hsAdapter);
        menu.setItemClickListener(new HScrollListView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int index) {
                // Tapping a crumb makes it the parent and cuts the breadcrumb after it. For
                // example, tapping index 1 of [A, B, C] sets parentId to B and leaves [A, B].
                UinFlowMatter entity = hsAdapter.getDataByIndex(index);
                parentId = entity.getId();
                PAGE_SIZE = 1;
                getDatas();
                hsAdapter.getDataByIndex(index).getId();
                menus = new ArrayList<>(menus.subList(0, index + 1));
                initMenu();
            }
        });
    }

    @OnClick(R.id.selectTv)
    public void onClick() {

        // Opens the scope popup anchored to the label.
        mMenuPopup.showPopupWindow(selectTv);

    }


    /**
     * Tapping the search bar returns to the top level and reloads from page 1; the current query
     * text still applies to the request.
     */
    @OnClick(R.id.search_bar)
    public void onFirstClick() {
        PAGE_SIZE = 1;
        parentId = "";
        getDatas();
        menus.clear();
        initMenu();

    }

    /**
     * Moves the long-pressed matter under the parent picked in the selection screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on a confirmed result from the picking screen that the long press started.
        if (requestCode==10008&&resultCode==1001){
            List<UinFlowMatter> list= (ArrayList<UinFlowMatter>) data.getSerializableExtra("list");
            if (list!=null&&!list.isEmpty()){
                // Cancels OkGo requests tagged with this activity before sending this one.
                OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
                ((PostRequest)((PostRequest)((PostRequest) OkGo.post(MyURL.kRestURL + "flowMatter/createIndependentMatter").params("id", entitys.getId(), new boolean[0])).params("parentId", list.get(0).getId(), new boolean[0])).tag(this)).execute(new JsonCallback<LzyResponse<UinFlowMatter>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<UinFlowMatter>> response) {
                        MyUtil.showToast("转移成功");
                    }
                });

            }else {
               MyUtil.showToast("未选择");
            }
        }
    }
}

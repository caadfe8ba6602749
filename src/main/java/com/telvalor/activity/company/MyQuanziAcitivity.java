/*
 * Shows the signed-in user's circles as a searchable list that can be drilled into level by level,
 * and in picking mode lets the user tick circles and hand them back. initView reads the intent
 * extras and wires up the list, search box, receivers and create button. initPresenter, the search
 * watcher, pull-to-refresh, the broadcasts, the breadcrumb menu and the firstTv click each set the
 * page back to 1 and call getDatas. getDatas posts userId, page, parentId and the search text,
 * then replaces the adapter data with the returned list. A row's next button adds that circle to
 * menus and reloads with it as parentId, and a breadcrumb tap trims menus back to that entry;
 * ticked circles build up in mSeletedList, which the confirm item returns.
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
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.telvalor.activity.group.CreateGroupActivity;
import com.telvalor.activity.im.ui.TimGroupDetailActivity;
import com.telvalor.activity.view.HScrollListView.HScrollListView;
import com.telvalor.activity.view.HScrollListView.HScrollListViewAdapter;
import com.telvalor.activity.view.IQuanListView;
import com.telvalor.adapter.MyQuanziListAdapter;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.bean.LzyResponse;
import com.telvalor.presenter.DialogCallback;
import com.telvalor.presenter.JsonCallback;
import com.telvalor.presenter.impl.ControlCenterPresenterImpl;
import com.telvalor.presenter.interfaces.IControlCenterPresenter;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.BroadCastContact;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.QuanziEntity;
import com.yc.everydaymeeting.utils.MyUtil;

import java.util.ArrayList;
import java.util.List;

public class MyQuanziAcitivity extends BaseAppCompatActivity implements IQuanListView,
        Toolbar.OnMenuItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Page number sent as "page" by getDatas. It is static, so every instance of this screen
     * shares it, and every reload path sets it to 1 before fetching.
     */
    private static int PAGE_SIZE = 1;
    @BindView(R.id.lv)
    RecyclerView            lv;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout      swipeLayout;
    @BindView(R.id.bodyLayout)
    RelativeLayout          bodyLayout;
    @BindView(R.id.query)
    EditText                query;
    @BindView(R.id.menu)
    HScrollListView menu;
    @BindView(R.id.firstTv)
    TextView                 firstTv;
    @BindView(R.id.selectTv)
    TextView                 selectTv;
    private int mCurrentCounter;
    /**
     * Read from the "isSeleted" extra. When true, row taps toggle checkboxes, swipe-delete is
     * blocked and the toolbar gets a confirm item.
     */
    private boolean          isSeleted;
    private IControlCenterPresenter    presenter;
    private List<QuanziEntity>         controls;
    private MyQuanziListAdapter adapter;
    private View             notLoadingView;
    /**
     * Circles ticked in picking mode. It starts from the "list" extra so earlier picks stay
     * selected, and it is returned as "list" on confirm.
     */
    private ArrayList<QuanziEntity>           mSeletedList;
    /**
     * Id of the circle whose children are listed. It is null until the next button or a breadcrumb
     * sets it, and firstTv sets it to "" to go back to the top level.
     */
    private String           parentId;
    /**
     * Breadcrumb trail of the circles drilled into, shown by the horizontal menu view.
     */
    private List<QuanziEntity> menus;
    private HScrollListViewAdapter<QuanziEntity> hsAdapter;
    /**
     * Circles from the "parentlist" extra. In picking mode only rows whose id appears here can be
     * ticked; when it is null, every row can be ticked.
     */
    private ArrayList<QuanziEntity> parentlist;

    private String           companyId;
    /**
     * Wait before each deferred fetch. Each keystroke posts its own fetch, and that fetch reads
     * the search text at the moment it runs.
     */
    private long delayMillis = 500L;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_control_center_matter);
    }


    @Override
    public void initView() {
        selectTv.setVisibility(View.GONE);
        // companyId is only used when the empty view opens CreateTeamActivity.
        companyId=getIntent().getStringExtra("id");
        isSeleted = getIntent().getBooleanExtra("isSeleted", false);
        parentlist = (ArrayList<QuanziEntity>) getIntent().getSerializableExtra("parentlist");
        menus = new ArrayList<>();
        // A "list" extra of another type throws here and leaves mSeletedList null; the check below
        // then replaces it with an empty list.
        try {
            mSeletedList = (ArrayList<QuanziEntity>) getIntent().getSerializableExtra("list");
        } catch (Exception e) {
        }
        if (mSeletedList == null) {
            mSeletedList = new ArrayList<>();
        }
        setToolbarTitle("我的圈子");
        getToolbar().setOnMenuItemClickListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.getContext());
        lv.setLayoutManager(linearLayoutManager);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        controls = new ArrayList<>();
        // initAdapter needs controls to exist already, because the adapter is built on that list.
        initAdapter();
        // CreateGroupActivity broadcasts createQuanzi after creating a circle, and a team's save or
        // delete broadcasts CREATE_CENTER_TEAM; handleReceiver then reloads from page 1.
        registerReceiver(new String[]{BroadCastContact.CREATE_CENTER_TEAM, "com.umeetingfragment.createQuanzi"});
        query.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The page is reset so that a changed search starts from the first page of
                // results.
                new Handler().postDelayed(new
                                                  Runnable() {
                                                      public void run() {
                                                          PAGE_SIZE = 1;
                                                          getDatas();
                                                      }
                                                  }, delayMillis
                );
            }
        });
        // fabButtonGroup is inherited from BaseAppCompatActivity; here it opens
        // CreateGroupActivity.
        fabButtonGroup.setVisibility(View.VISIBLE);
        fabButtonGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyQuanziAcitivity.this, CreateGroupActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
        // Both actions registered in initView trigger a reload here.
        if (intent.getAction().equals(BroadCastContact.CREATE_CENTER_TEAM) || intent.getAction().equals("com.umeetingfragment.createQuanzi")) {
            PAGE_SIZE = 1;
            new Handler().postDelayed(new
                                              Runnable() {
                                                  public void run() {
                                                      getDatas();
                                                  }
                                              }, delayMillis
            );

        }
    }

    /**
     * Builds the adapter with the picking flag, then attaches load-more, the empty view, handling
     * for taps on parts of a row, and closing of swipe rows on scroll.
     */
    private void initAdapter() {
        adapter = new MyQuanziListAdapter(controls, isSeleted, this);
        adapter.openLoadAnimation();//默认为alpha
        lv.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this, lv);
        // The view is inflated against lv's parent without being attached, so its layout params
        // fit; tapping it opens CreateTeamActivity with companyId.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.base_empty_view, (ViewGroup) (lv.getParent()), false);
        TextView textView = (TextView) emptyView.findViewById(R.id.titleTv);
        ImageView icon = (ImageView) emptyView.findViewById(R.id.icon);
        icon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.no_zuzhi));
        textView.setText("当前无团队,点击可创建团队");
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), CreateTeamActivity.class);
                intent.putExtra("companyId", companyId);
                baseStartActivity(intent);
            }
        });
        adapter.setEmptyView(emptyView);
        lv.addOnItemTouchListener(new OnItemClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int
                    position) {
                super.onItemChildClick(MyQuanziAcitivity.this.adapter, view, position);
                QuanziEntity userInfo = MyQuanziAcitivity.this.adapter
                        .getItem(position);
                // The part of the row that was tapped decides the action: the swipe delete button,
                // the next button, or the row body.
                switch (view.getId()) {
                    case R.id.tv_item_bgaswipe_delete:
                        // Deleting is disabled while picking circles.
                        if (isSeleted) {
                            return;
                        }
                        // The name and id are read at tap time, so the dialog and the request both
                        // use the row that was tapped.
                        String groupName = MyQuanziAcitivity.this.adapter.getData().get(position).getGroupName();
                        String circleId = MyQuanziAcitivity.this.adapter.getData().get(position).getId();
                        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                        builder.setTitle("请注意");
                        builder.setMessage("你真的要删除【" + groupName + "】圈子吗？");
                        // circleId is captured when the delete button is clicked. On success, the
                        // row with that id is removed without refetching the list.
                        builder.setPositiveButton("确定", (di, which) -> {
                            di.dismiss();
                            // Collapses the open swipe row before the request starts.
                            MyQuanziAcitivity.this.adapter.closeOpenedSwipeItemLayoutWithAnim();
                            OkGo.<LzyResponse<QuanziEntity>>post(MyURL.kBaseURL + "circle/deleteCircle.do")
                                    .params("groupId", circleId)
                                    .execute(new DialogCallback<LzyResponse<QuanziEntity>>(MyQuanziAcitivity.this) {

                                        @Override
                                        public void onSuccess(Response<LzyResponse<QuanziEntity>> response) {
                                            MyUtil.showToast("删除成功");
                                            List<QuanziEntity> data = MyQuanziAcitivity.this.adapter.getData();
                                            // Matches by id rather than by position, because the
                                            // list may have reloaded while the dialog was open. It
                                            // stops at the first match and removes nothing if the
                                            // row is gone.
                                            for (int i = 0; i < data.size(); i++) {
                                                if (circleId.equals(data.get(i).getId())) {
                                                    MyQuanziAcitivity.this.adapter.remove(i);
                                                    break;
                                                }
                                            }
                                        }

                                    });
                        });
                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface di, int i) {
                                di.dismiss();
                            }
                        });
                        builder.show();
                        break;
                    // Drilling down makes the tapped circle the last breadcrumb and the new
                    // parentId, and clears the selection before its children load.
                    case R.id.isNextTv:
                        menus.add(userInfo);
                        initMenu();
                        parentId = userInfo.getId();
                        PAGE_SIZE = 1;
                        mSeletedList.clear();
                        getDatas();
                        break;
                    case R.id.list_itease_layout:
                        // Example: if parentlist holds ids A and B and the user taps row C, the
                        // toast is shown and the selection stays as it was.
                        if (isSeleted) {
                            boolean isInParent = false;
                            if (parentlist != null) {
                                for (QuanziEntity model : parentlist) {
                                    if (MyQuanziAcitivity.this.adapter.getData().get(position).getId().equals(model.getId())) {
                                        isInParent = true;
                                    }
                                }
                            } else {
                                isInParent = true;
                            }
                            if (isInParent) {
                                CheckBox checkBox = (CheckBox) MyQuanziAcitivity.this.adapter.getViewByPosition(position, R.id.checkBox);
                                // The new state is the opposite of what the row's checkbox shows
                                // now.
                                initContactGrid(MyQuanziAcitivity.this.adapter.getData().get(position), !checkBox.isChecked());
                                // Redraws every row after the selection has changed.
                                MyQuanziAcitivity.this.adapter.notifyDataSetChanged();
                            } else {
                                MyUtil.showToast("上级分类不包含此圈子");
                            }
                        } else {
                            // Outside picking mode, tapping the row opens group details with the
                            // entity, its IM group id, its id as a string, and group type 2.
                            QuanziEntity entity = MyQuanziAcitivity.this.adapter.getItem(position);
                            Intent intent = new Intent(MyQuanziAcitivity.this.getContext(), TimGroupDetailActivity.class);
                            intent.putExtra("group", entity);
                            intent.putExtra("timGroupId",
                                    entity.getTximGroupId());
                            intent.putExtra("groupId", "" + entity.getId());
                            intent.putExtra("groupType", 2);
                            startActivity(intent);
                        }
                        break;
                }
            }

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int
                    position) {

            }
        });
        lv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Any drag closes a swipe row that is open.
                if (RecyclerView.SCROLL_STATE_DRAGGING == newState) {
                    MyQuanziAcitivity.this.adapter.closeOpenedSwipeItemLayoutWithAnim();
                }
            }
        });
    }

    /**
     * Rebuilds the breadcrumb adapter from menus; each change to the trail calls this again.
     */
    private void initMenu() {
        hsAdapter = new HScrollListViewAdapter<QuanziEntity>(menus) {
            @Override
            public void convert(View view, int position, QuanziEntity entity) {
                TextView textView = (TextView) view.findViewById(R.id.titleTv);
                textView.setText(entity.getGroupName());
            }
        };
        menu.setAdapter(hsAdapter);
        menu.setItemClickListener(new HScrollListView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Example: with crumbs [A, B, C], tapping B (position 1) loads B's children and
                // leaves the trail as [A, B].
                QuanziEntity model = hsAdapter.getDataByIndex(position);
                parentId = model.getId();
                PAGE_SIZE = 1;
                getDatas();
                model = hsAdapter.getDataByIndex(position);
                String parentId = model.getId();
                menus = menus.subList(0, position + 1);
                initMenu();
            }
        });

    }

    /**
     * Goes back to the top level: parentId becomes empty and the breadcrumbs are cleared.
     */
    @OnClick(R.id.firstTv)
    public void onClick() {
        PAGE_SIZE = 1;
        parentId = "";
        getDatas();
        menus.clear();
        initMenu();
    }

    /**
     * The first load waits delayMillis instead of running at once.
     */
    @Override
    public void initPresenter() {
        presenter = new ControlCenterPresenterImpl();
        PAGE_SIZE = 1;
        new Handler().postDelayed(new
                                          Runnable() {
                                              public void run() {
                                                  getDatas();
                                              }
                                          }, delayMillis
        );

    }

    /**
     * Fetches one page of the user's circles under parentId, filtered by the search text. On
     * success the fetched list replaces the rows and load-more is switched off; on success or
     * error the refresh spinner stops.
     */
    private void getDatas() {
        OkGo.<LzyResponse<QuanziEntity>>post(MyURL.kBaseURL + "circle/myCircleList.shtml")
                .params("userId", LoginInformation.getInstance().getUser().getId())
                .params("page", PAGE_SIZE)
                .params("parentId", parentId)
                .params("groupName", query.getText().toString())
                .execute(new JsonCallback<LzyResponse<QuanziEntity>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<QuanziEntity>> response) {
                        // setNewData replaces the rows rather than appending to them.
                        adapter.setNewData(response.body().list);
                        swipeLayout.setRefreshing(false);
                        adapter.setEnableLoadMore(false);

                    }

                    @Override
                    public void onError(Response<LzyResponse<QuanziEntity>> response) {
                        super.onError(response);
                        swipeLayout.setRefreshing(false);
                    }

                });

    }

    /**
     * Left empty, because getDatas updates the adapter itself.
     */
    @Override
    public void refreshListUi(List<QuanziEntity> list) {

    }

    @Override
    public void onRefresh() {
        PAGE_SIZE = 1;
        new Handler().postDelayed(new
                                          Runnable() {
                                              public void run() {
                                                  getDatas();
                                              }
                                          }, delayMillis
        );

    }

    /**
     * Only disables pull-to-refresh; getDatas switches load-more off after each load.
     */
    @Override
    public void onLoadMoreRequested() {
        swipeLayout.setEnabled(false);
    }

    /**
     * The confirm item exists only in picking mode; otherwise the toolbar menu is empty.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (isSeleted) {
            getMenuInflater().inflate(R.menu.save_menu, menu);
            menu.getItem(0).setTitle("确认");
        }
        return true;
    }

    /**
     * In picking mode, save returns mSeletedList under "list" with result code 1001 and closes the
     * screen; otherwise it opens CreateGroupActivity.
     */
    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.action_save:
                if (isSeleted) {
                    Intent intent = new Intent();
                    intent.putExtra("list", mSeletedList);
                    this.setResult(1001, intent);
                    finish();
                } else {

                    Intent intent = new Intent(MyQuanziAcitivity.this, CreateGroupActivity.class);
                    startActivity(intent);
                }
                return true;
        }
        return false;
    }

    /**
     * Creates the list on first use so callers never receive null.
     */
    @Override
    public List<QuanziEntity> getSeletedEntity() {
        if (mSeletedList == null) {
            mSeletedList = new ArrayList<>();
        }
        return mSeletedList;
    }

    /**
     * Selecting adds the entity unless an equal one is already in the list. Deselecting removes
     * every entry with the same id, and i-- re-checks the element that shifts into the freed slot.
     * Example: for [A, A2, B] where A2 shares A's id, deselecting A leaves [B].
     */
    public void initContactGrid(QuanziEntity entity, boolean isSelected) {
        if (isSelected) {                                        //判断点击是否选择成立
            if (!mSeletedList.contains(entity)) {                                                                  //已选集合
                mSeletedList.add(entity);                                                             //加入选中
            }
        } else {
            for (int i = 0; i < mSeletedList.size(); i++) {
                if (mSeletedList.get(i).getId().equals(entity.getId())) {
                    mSeletedList.remove(i);
                    i--;
                }
            }

        }
    }
}

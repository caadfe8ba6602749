/*
 * Lists interview bind-matter records for the current company page by page, with pull-to-refresh,
 * load-more paging, swipe rows and a selection mode chosen by the isSeleted intent extra. Every
 * list load goes through getData, which cancels this activity's pending requests and posts the
 * page number held in the static PAGE_SIZE. Page 1 replaces the adapter data and later pages are
 * appended. Start-up, refresh, onResume and the two registered broadcasts reset PAGE_SIZE to 1
 * first, while onLoadMoreRequested advances it only when the last page came back full. Tapping a
 * row opens CreateResumeMatterActivity, and the floating button opens CreateBindMatterActivity.
 */
package com.telvalor.activity.businesscardholder;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.telvalor.activity.view.ICenterMatterView;
import com.telvalor.adapter.BindMatterAdapter;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.base.Setting;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.UinBindProcess;
import com.telvalor.bean.UinFlowMatter;
import com.telvalor.presenter.JsonCallback;
import com.telvalor.presenter.impl.ControlCenterPresenterImpl;
import com.telvalor.presenter.impl.MatterPresenterImpl;
import com.telvalor.presenter.interfaces.IControlCenterPresenter;
import com.telvalor.presenter.interfaces.IMatterPresenter;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.BroadCastContact;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.model.UinMatter;
import com.yc.everydaymeeting.utils.MyUtil;

import java.util.ArrayList;
import java.util.List;

public class ResumeBindMatterActivty extends BaseAppCompatActivity implements ICenterMatterView,
        BaseQuickAdapter.RequestLoadMoreListener, Toolbar.OnMenuItemClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Size of a full page; a reply with fewer items is taken as the last page.
     */
    private final static int NUMBER_PER_PAGE = 10;
    /**
     * Item count of the most recent page reply, zero when its list is null; onLoadMoreRequested
     * reads it.
     */
    private int mCurrentCounter;
    @BindView(R.id.lv)
    RecyclerView lv;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.bodyLayout)
    RelativeLayout bodyLayout;
    private IControlCenterPresenter presenter;
    IMatterPresenter presenter1;
    private BindMatterAdapter adapter;
    private ArrayList<UinBindProcess> matters = new ArrayList<UinBindProcess>();
    /**
     * Despite its name, this is the page number sent to the server. It is static, so every
     * instance of this activity shares it and it outlives each of them.
     */
    private static int PAGE_SIZE = 1;
    /**
     * True unless the intent says otherwise. When set, row taps toggle a check box and the toolbar
     * shows a confirm item.
     */
    private boolean isSeleted;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_resume_bind_matter);
    }

    @Override
    public void initView() {
        isSeleted = getIntent().getBooleanExtra("isSeleted", true);

        setToolbarTitle("面试设置");
        getToolbar().setOnMenuItemClickListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        lv.setLayoutManager(layoutManager);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(
                android.R.color.holo_blue_light,
                android.R.color.holo_red_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        initAdapter();
        // Either broadcast triggers a full reload in handleReceiver.
        registerReceiver(new String[]{BroadCastContact.CREATE_CENTER_MATTER, "com.telvalor.save_stardetail"});

        // fabButtonGroup is inherited from the base class; showing it exposes the create button
        // handled by onClick.
        fabButtonGroup.setVisibility(View.VISIBLE);
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
        if (intent.getAction().equals(BroadCastContact.CREATE_CENTER_MATTER) ||
                intent.getAction().equals("com.telvalor.save_stardetail")) {
            // Going back to the first page makes the delayed getData replace the adapter data
            // instead of appending to it.
            PAGE_SIZE = 1;
            matters.clear();
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    //execute the task
                    getData();
                }
            }, delayMillis);

        }

    }

    private void getDatas() {
        UinBindProcess search = new UinBindProcess();
        // Needs presenter, which is only created in initPresenter; sends an empty search object
        // for the current page.
        presenter.getResumeBindMatterList(search, PAGE_SIZE, this);
    }


    private void initAdapter() {

        adapter = new BindMatterAdapter(matters, isSeleted);
        adapter.openLoadAnimation();
        lv.setAdapter(adapter);
        // The adapter calls onLoadMoreRequested when the list scrolls to its end.
        adapter.setOnLoadMoreListener(this, lv);

        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.base_empty_view, (ViewGroup) lv.getParent(), false);
        adapter.setEmptyView(emptyView);
        lv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                // Item for the tapped row, used by the detail branch below.
                UinBindProcess u = ResumeBindMatterActivty.this.adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.tv_item_bgaswipe_delete:
                        // Confirming dismisses the dialog and closes the row's open swipe layout;
                        // cancelling only dismisses it.
                        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                        builder.setTitle("请注意");
                        builder.setMessage("确定要删除吗？");
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                ResumeBindMatterActivty.this.adapter.closeOpenedSwipeItemLayoutWithAnim();
                            }
                        });
                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.show();
                        break;

                    case R.id.list_itease_layout:
                        // In selection mode a row tap flips its check box and stops here.
                        // Otherwise it falls through and opens the detail screen, like any other
                        // child view.
                        if (isSeleted) {
                            CheckBox checkBox = (CheckBox) view.findViewById(R.id.checkBox);
                            checkBox.setChecked(!checkBox.isChecked());
                            ResumeBindMatterActivty.this.adapter.notifyDataSetChanged();
                            return;
                        }
                        // falls through: any other child opens the matter detail
                    default:
                        Intent intent;
                        intent = new Intent(ResumeBindMatterActivty.this, CreateResumeMatterActivity.class);
                        intent.putExtra("name", u.getMatterName());
                        intent.putExtra("id", u.getId());
                        startActivity(intent);
                        break;


                }
            }

            @Override
            public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemLongClick(adapter, view, position);
            }
        });
        lv.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Any open swipe row closes as soon as the user starts dragging the list.
                if (RecyclerView.SCROLL_STATE_DRAGGING == newState) {
                    adapter.closeOpenedSwipeItemLayoutWithAnim();
                }
            }

        });
    }

    @Override
    public void onRefresh() {
        // Back to page 1 so the reply replaces the whole list; getData's callbacks clear the
        // spinner.
        PAGE_SIZE = 1;
        new Handler().postDelayed(new Runnable() {
            public void run() {
                //execute the task
                getData();
            }
        }, delayMillis);
    }

    @Override
    public void initPresenter() {
        // Must run before getDatas, which calls this presenter.
        presenter = new ControlCenterPresenterImpl();
        PAGE_SIZE = 1;
        new Handler().postDelayed(new Runnable() {
            public void run() {
                //execute the task
                getData();
            }
        }, delayMillis);

    }


    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu appears only in selection mode, and its first item is retitled as a confirm
        // action.
        if (isSeleted) {
            getMenuInflater().inflate(R.menu.save_menu, menu);
            MenuItem item = menu.getItem(0);
            item.setTitle("确认");
        }
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 each time the screen returns. getData cancels this activity's in-flight
        // requests, so when reloads overlap only the last one sent delivers a reply.
        PAGE_SIZE = 1;
        getData();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_save:
                // Sends a newly built, empty UinMatter through a fresh MatterPresenterImpl and
                // consumes the click.
                presenter1 = new MatterPresenterImpl();
                UinMatter matter = new UinMatter();
                presenter1.saveMatter(matter, this);
                return true;

        }
        return false;
    }

    @Override
    public void refreshListUi(List<UinFlowMatter> list) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1005 && resultCode == 1001) {
            ArrayList<UinFlowMatter> controlsChoosed = (ArrayList<UinFlowMatter>) data.getSerializableExtra("list");
            int size = controlsChoosed.size();
        }
    }


    @Override
    public void initContactGrid(UinFlowMatter search, boolean isInitGrid) {

    }

    @Override
    public List<UinFlowMatter> getSeletedEntity() {
        return null;
    }

    private void getData() {
        // Cancelling by this activity's tag first stops an older page request from landing after a
        // newer one and mixing pages.
        OkGo.getInstance().cancelTag(OkGo.getInstance().getOkHttpClient(), this);
        OkGo.<LzyResponse<UinBindProcess>>post(MyURL.kBaseURL + "flow/getResumeBindMatterList.do")
                .params("companyId", Setting.getMyAppSpWithCompany())
                .params("page", PAGE_SIZE + "")
                .tag(this)
                .execute(new JsonCallback<LzyResponse<UinBindProcess>>() {

                    @Override
                    public void onSuccess(Response<LzyResponse<UinBindProcess>> response) {
                        List<UinBindProcess> list = response.body().list;
                        // A null list counts as zero items, which ends load-more on the next
                        // request.
                        mCurrentCounter = list == null ? 0 : list.size();
                        // Page 1 replaces the adapter's whole list; later pages are appended.
                        if (PAGE_SIZE == 1) {
                            adapter.setNewData(list);
                        } else {
                            // PAGE_SIZE is read when the reply arrives, not when the request was
                            // sent.
                            adapter.addData(list);
                            adapter.loadMoreComplete();
                        }
                        swipeLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError(Response<LzyResponse<UinBindProcess>> response) {
                        super.onError(response);
                        // Only the spinner is stopped; the adapter data is left unchanged.
                        swipeLayout.setRefreshing(false);
                    }

                });

    }

    private void bindProcess(String processId) {
        // Cancels pending list loads first, then on success reloads page 1 through the presenter
        // path in getDatas.
        OkGo.getInstance().cancelTag(OkGo.getInstance().getOkHttpClient(), this);
        OkGo.<LzyResponse<String>>post(MyURL.kBaseURL + "company/bindProcess.shtml")
                .params("processId", processId)
                .params("companyId", Setting.getMyAppSpWithCompany())
                .tag(this)
                .execute(new JsonCallback<LzyResponse<String>>() {

                    @Override
                    public void onSuccess(Response<LzyResponse<String>> response) {
                        MyUtil.showToast("绑定成功");
                        PAGE_SIZE = 1;
                        getDatas();
                    }
                });

    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is disabled while the load-more decision runs, so a refresh cannot reset
        // PAGE_SIZE partway through. It is enabled again at the end of the posted runnable, before
        // the delayed fetch runs.
        swipeLayout.setEnabled(false);
        lv.post(new Runnable() {
            @Override
            public void run() {
                boolean isNewData = true;
                try {
                    // Example: page 1 returned 10 items, so PAGE_SIZE becomes 2 and page 2 is
                    // fetched after delayMillis. If page 2 returns 4 items, the next call here
                    // runs loadMoreEnd(true) instead.
                    if (mCurrentCounter < NUMBER_PER_PAGE) {
                        isNewData = false;
                        adapter.loadMoreEnd(true);
                    }
                } catch (Exception e) {
                    // Any exception in the check marks load-more as failed and skips the fetch.
                    adapter.loadMoreFail();
                    isNewData = false;
                }
                if (isNewData) {
                    PAGE_SIZE++;
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            //execute the task
                            getData();
                        }
                    }, delayMillis);

                }
                swipeLayout.setEnabled(true);
            }
        });
    }

    /**
     * The generated binder wires this to the floating button through a debounced listener.
     */
    @OnClick(R.id.fab_button_group)
    public void onClick() {
        startActivity(new Intent(ResumeBindMatterActivty.this, CreateBindMatterActivity.class));
    }
}

/*
 * Shows a paged, searchable list of child objects under the parent whose id arrives in the
 * launching intent, and sends taps on each row to detail, edit, status and create screens. Every
 * load goes through getDatas, which posts the current page number, search text and parent id to
 * the server. Page 1 replaces the adapter's data and later pages are appended. The page counter
 * and the size of the last page are shared state: pull-to-refresh, search edits and the
 * goal_action broadcast reset the counter to 1, while load-more reuses the counter that the
 * previous success already advanced.
 */
package com.telvalor.activity.goal;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.design.widget.TextInputEditText;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.interfaces.MyItemDialogListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.telvalor.activity.control.ControlCenterControlActivity;
import com.telvalor.activity.control.ControlCenterMatterActivity;
import com.telvalor.activity.control.ControlGoalTypeActivity;
import com.telvalor.adapter.ObjectDListAdapter;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.base.Setting;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.ObjectStatusEntity;
import com.telvalor.bean.UinFlowObject;
import com.telvalor.bean.UinObjectResult;
import com.telvalor.presenter.DialogCallback;
import com.telvalor.presenter.JsonCallback;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 子主体列表
 */
public class ObjectSonListActivity extends BaseAppCompatActivity implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.selectTv)
    TextView selectTv;
    @BindView(R.id.query)
    TextInputEditText query;
    @BindView(R.id.search_bar)
    LinearLayout searchBar;
    @BindView(R.id.lv)
    RecyclerView rvList;
    @BindView(R.id.bodyLayout)
    RelativeLayout bodyLayout;
    @BindView(R.id.main_frame)
    FrameLayout mainFrame;

    /**
     * Holds the most recent page returned by the server. The adapter is built on this empty list,
     * and each response replaces the reference rather than filling it.
     */
    private List<UinObjectResult> beans;//数据
    private ObjectDListAdapter mAdapter;
    private View notLoadingView;

    /**
     * Number of the next page to request, not a size. It starts at 1, is set back to 1 before
     * every full reload, and goes up by one after each successful response: the first load sends
     * page 1 and leaves 2, then load-more sends page 2 and leaves 3.
     */
    private int PAGE_SIZE = 1;
    /**
     * Delay in milliseconds, 1000, before the refresh and load-more fetches start.
     */
    private int delayMillis = 1000;
    /**
     * Row count of the last page received, which onLoadMoreRequested compares against 10 to decide
     * whether the list has ended.
     */
    private int mCurrentCounter;
    private boolean isErr;

    private String targetId;
    private int type;

    /**
     * Taken from the "objectType" extra and only passed on to the create screen as
     * "uinFlowObject".
     */
    private UinFlowObject objectType;
    @Override
    public void initContentView() {
        baseSetContentView(R.layout.fragment_matter_g_list);
    }

    @Override
    public void initView() {
        setToolbarTitle("子主体列表");
        // The filter view is hidden, but getDatas still reads its content description and sends an
        // empty teamIds when that is null.
        selectTv.setVisibility(View.GONE);
        swipeLayout.setOnRefreshListener(this);
        objectType= (UinFlowObject) getIntent().getSerializableExtra("objectType");
        //更新颜色
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light,
                android.R.color.holo_orange_light, android.R.color.holo_green_light);
        //初始化列表
        rvList.setLayoutManager(new LinearLayoutManager(this));
        //初始化适配器
        beans = new ArrayList<>();
        // Must come after beans is created, because the adapter is built on that list.
        initAdapter();
        query.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit starts again from page 1 with the new title filter. getDatas first
                // cancels requests already in flight under this activity's tag, so quick typing
                // ends with only the latest request still running.
                PAGE_SIZE = 1;
                getDatas();
            }
        });
        // The goal_action broadcast is handled in handleReceiver, which reloads the list from page
        // 1.
        registerReceiver(new String[]{"com.telvalor.goal_action"});
        fabButtonGroup.setVisibility(View.VISIBLE);
        fabButtonGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), CreateObjectActivity.class);
                // targetId is read at click time, so the create screen gets the parent id that
                // initPresenter stored.
                intent.putExtra("parentId", targetId);
                intent.putExtra("uinFlowObject", objectType);
                startActivity(intent);
            }
        });
        sendBroadcast(new Intent("com.telvalor.refresh_goal_ui"));
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
        // Only goal_action triggers a reload; any other action reaches only the base handler.
        if (intent.getAction().equals("com.telvalor.goal_action")) {
            PAGE_SIZE = 1;
            getDatas();
        }
    }

    @Override
    public void initPresenter() {
        // The "id" extra is the parent sent as parentId on every list request. type falls back to
        // -1 when the extra is absent.
        targetId = getIntent().getStringExtra("id");
        type = getIntent().getIntExtra("type", -1);
        PAGE_SIZE = 1;
        getDatas();
    }

    private void getDatas() {
        // Cancels any earlier list request tagged with this activity, so an older response cannot
        // overwrite or append to the list after a newer request is sent.
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
        PostRequest request = OkGo.<LzyResponse<UinObjectResult>>post(MyURL.kBaseURL + "schedule/getObjectListNew.do")
                .params("page", PAGE_SIZE + "")
                .params("userName", LoginInformation.getInstance().getUser().getUserName())
                .params("companyId", Setting.getMyAppSpWithCompany())
                .params("parentId",targetId)
                .params("objectTitle", query.getText().toString())
                .params("teamIds", selectTv.getContentDescription() == null ? "" : selectTv.getContentDescription().toString());
        // The tag is what the cancelTag call at the start of the next getDatas matches.
        request.tag(this);
        request.execute(new JsonCallback<LzyResponse<UinObjectResult>>() {
            @Override
            public void onSuccess(Response<LzyResponse<UinObjectResult>> response) {
                try {

                    beans=response.body().list;
                    // On page 1 the adapter's rows are replaced, the refresh spinner stops, and
                    // load-more is enabled again in case loadMoreEnd had switched it off.
                    if (PAGE_SIZE == 1) {
                        mAdapter.setNewData(beans);
                        swipeLayout.setRefreshing(false);
                        mAdapter.setEnableLoadMore(true);
                    } else {
                        // Later pages close the load-more footer first and then append this page's
                        // rows after the existing ones.
                        mAdapter.loadMoreComplete();
                        mAdapter.addData(beans);
                    }
                    // If the server returns 7 rows, mCurrentCounter becomes 7, and the next
                    // onLoadMoreRequested sees 7 < 10 and ends paging without another request.
                    mCurrentCounter = beans.size();
                    // The page advances only after a successful response. When an exception is
                    // caught, the counter stays where it was, so the next load-more asks for the
                    // same page again.
                    PAGE_SIZE++;
                } catch (Exception ignored) {
                    // Any exception while applying the response, such as a missing body or list,
                    // shows the adapter's load-more failure state.
                    mAdapter.loadMoreFail();
                }
            }
        });
    }

    //下拉刷新
    @Override
    public void onRefresh() {
        // The page is reset when the fetch runs, after delayMillis (1000 ms), which leaves the
        // spinner visible for at least that long.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                PAGE_SIZE = 1;
                getDatas();
            }
        }, delayMillis);
    }

    //加载更多
    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is switched off while deciding on load-more. It is switched back on at
        // the end of this runnable, as soon as the fetch is scheduled, not when the fetch
        // finishes.
        swipeLayout.setEnabled(false);
        rvList.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Fewer than 10 rows on the last page is taken to mean the list has no more
                    // pages. loadMoreEnd(true) stops further load-more calls until
                    // setEnableLoadMore(true) runs on a page-1 reload.
                    if (mCurrentCounter < 10) {
                        //判断请求的数量是否小于本次请求的数量,设成true;不然还会去请求一次数据
                        mAdapter.loadMoreEnd(true);
                    } else {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // PAGE_SIZE is not reset here. The previous success already
                                // advanced it, so this fetch gets the following page.
                                getDatas();
                            }
                        }, delayMillis);
                    }
                } catch (Exception e) {
                    mAdapter.loadMoreFail();
                }
                swipeLayout.setEnabled(true);
            }
        });
    }

    private void initAdapter() {
        mAdapter = new ObjectDListAdapter(beans);
        mAdapter.openLoadAnimation();//开启自带加载动画
        rvList.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this, rvList);//加载更多
        // The empty view is inflated against the RecyclerView's parent so its layout params
        // resolve, but it is not attached there. The adapter shows it when it has no rows.
        View notLoadingView = LayoutInflater.from(getContext()).inflate(R.layout.base_empty_view, (ViewGroup) rvList.getParent(), false);
        mAdapter.setEmptyView(notLoadingView);//是否设置无数据显示空布局
        rvList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                // The row's object is looked up by adapter position, and each child view id below
                // picks its own action.
                final UinObjectResult entity = mAdapter.getItem(position);
                switch (view.getId()) {
                    case R.id.matter_num_tv:
                        Intent intent = new Intent(getContext(), MatterListActivity.class);
                        intent.putExtra("id",  entity.getId() + "");
                        startActivity(intent);
                        break;
                    case R.id.target_num_tv:
                        Intent intent2 = new Intent(getContext(), ObjectTargetListActivity.class);
                        intent2.putExtra("id", entity.getId()+ "");
                        startActivity(intent2);
                        break;
                    case R.id.object_status_tv:
                        ArrayList<String> arr = new ArrayList<>();
                        // The object's flowStatusJson is parsed into status entries, and their
                        // names become the dialog choices. A null or empty result leaves the
                        // dialog with no choices.
                        List<ObjectStatusEntity> its = JSON.parseArray(entity.getUinFlowObject().getFlowStatusJson(), ObjectStatusEntity.class);
                        if (its != null && its.size() > 0) {
                            for (int i = 0; i < its.size(); i++) {
                                arr.add(its.get(i).getName());
                            }
                        }
                        StyledDialog.buildIosSingleChoose(arr, new MyItemDialogListener() {
                            @Override
                            public void onItemClick(CharSequence text, int position) {
                                final CharSequence fText = text;
                                // The chosen status name is sent as isEnd together with the
                                // object's id.
                                OkGo.<LzyResponse<String>>post(MyURL.kBaseURL + "schedule/setObjectStatus.do")
                                        .params("isEnd", text.toString())
                                        .params("id", entity.getId().intValue())
                                        .execute(new DialogCallback<LzyResponse<String>>(ObjectSonListActivity.this) {
                                            @Override
                                            public void onSuccess(Response<LzyResponse<String> > response) {
                                                // The row is updated locally and redrawn at once.
                                                // onRefresh then reloads page 1 from the server
                                                // after the 1000 ms delay.
                                                entity.setIsEnd(fText.toString());
                                                mAdapter.notifyDataSetChanged();
                                                onRefresh();
                                            }
                                        });
                            }
                        }).setBackground(R.drawable.material_card).show();

                        break;
                    case R.id.editBtn:
                        Intent intentUpdate = new Intent(ObjectSonListActivity.this, CreateObjectActivity.class);
                        intentUpdate.putExtra("object", entity);
                        startActivity(intentUpdate);
                        break;
                    case R.id.list_itease_layout:
                        Intent intentDetail = new Intent(getContext(),ObjectDetailActivity.class);
                        intentDetail.putExtra("id",  entity.getId()+"");
                        startActivity(intentDetail);
                        break;
                    case R.id.control_num_tv:
                        Intent intent1 = new Intent(getContext(), ObjectExamineListActivity.class);
                        intent1.putExtra("id", entity.getId() + "");
                        startActivity(intent1);
                        break;
                    case R.id.applyBtn:
                        // The dialog positions map in order to the goal-type, matter and control
                        // screens: 0 is create goal, 1 is create matter, 2 is create control. Each
                        // uses its own request code: 1015, 1016 and 1017.
                        StyledDialog.buildIosSingleChoose(Arrays.asList("创建目标", "创建事项", "创建管控"), new MyItemDialogListener() {
                            @Override
                            public void onItemClick(CharSequence text, int position) {

                                switch (position) {
                                    case 0:
                                        Intent intent = new Intent(getContext(), ControlGoalTypeActivity.class);
                                        intent.putExtra("isSeleted", true);
                                        // objectJson carries the flow object's id as a string. The
                                        // title is the object's title with a goal, matter or
                                        // control suffix.
                                        intent.putExtra("objectJson", entity.getUinFlowObject().getId() + "");
                                        intent.putExtra("title", entity.getObjectTitle() + "目标");
                                        intent.putExtra("entity", entity);
                                        startActivityForResult(intent, 1015);
                                        break;
                                    case 1:
                                        Intent intent2 = new Intent(getContext(), ControlCenterMatterActivity.class);
                                        intent2.putExtra("isSeleted", true);
                                        intent2.putExtra("objectJson", entity.getUinFlowObject().getId() + "");
                                        intent2.putExtra("title", entity.getObjectTitle() + "事项");
                                        intent2.putExtra("entity", entity);
                                        startActivityForResult(intent2, 1016);
                                        break;
                                    case 2:
                                        Intent intent3 = new Intent(getContext(), ControlCenterControlActivity.class);
                                        intent3.putExtra("isSeleted", true);
                                        intent3.putExtra("objectJson", entity.getUinFlowObject().getId() + "");
                                        intent3.putExtra("title", entity.getObjectTitle() + "管控");
                                        intent3.putExtra("entity", entity);
                                        startActivityForResult(intent3, 1017);
                                        break;
                                }
                            }
                        }).setBackground(R.drawable.material_card).show();
                        break;
                }
            }

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }
}

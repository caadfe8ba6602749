/*
 * Shows the flows passed in by the caller as a list, and opens GoalFlowDetailActivity for a tapped
 * flow. initView reads the object id, type, creator name and the serialized flow list from the
 * launching intent, then hands the list to CenterControlLAdapter with an empty view. Tapping an
 * item's list_itease_layout child copies that flow's control items into a reused list and sends
 * them, with the intent values and the flow id, to the detail screen. Refresh and the
 * ICenterControlFlowView callbacks do nothing, so the list shows only what the intent supplied.
 */
package com.telvalor.activity.goal;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.dallavex.bean.EventCenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.telvalor.activity.view.ICenterControlFlowView;
import com.telvalor.adapter.CenterControlLAdapter;
import com.telvalor.base.BaseEventBusActivity;
import com.telvalor.bean.FlowControlItem;
import com.telvalor.bean.UinFlow;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.utils.MyUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 流程列表
 */
public class GoalFlowActivity extends BaseEventBusActivity implements ICenterControlFlowView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.bodyLayout)
    RelativeLayout bodyLayout;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.lv)
    RecyclerView lv;

    private CenterControlLAdapter adapter;
    private ArrayList<UinFlow> flows;
    private String objectId;
    private String objectType;
    private String createUserName;
    /**
     * Reused buffer for the tapped flow's control items. It is cleared on every tap, so items from
     * an earlier tap never reach the next intent.
     */
    private ArrayList<FlowControlItem> flowControlItem;

    @Override
    public void initContentView() {
        this.baseSetContentView(R.layout.activity_goal_flow);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        setToolbarTitle("流程列表");
        objectId = getIntent().getStringExtra("objectId");
        objectType = getIntent().getStringExtra("objectType");
        createUserName = getIntent().getStringExtra("createUserName");
        flowControlItem = new ArrayList<FlowControlItem>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        lv.setLayoutManager(layoutManager);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);

        flows = new ArrayList<>();
        // An extra of the wrong type raises ClassCastException, which is swallowed and leaves the
        // empty list created above.
        try {
            flows = (ArrayList<UinFlow>) getIntent().getSerializableExtra("flowList");
        } catch (Exception e) {
        }

        adapter = new CenterControlLAdapter(flows, false, this);
        adapter.openLoadAnimation();
        lv.setAdapter(adapter);
        // lv's parent is passed only for layout parameters; attachToRoot false leaves attaching to
        // the adapter's empty view.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.base_empty_view, (ViewGroup) lv.getParent(), false);
        adapter.setEmptyView(view);
        lv.addOnItemTouchListener(new OnItemClickListener() {
            // Taps on the row itself do nothing; only the child clicks handled below react.
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int i) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                super.onItemChildClick(adapter, view, i);
                switch (view.getId()) {
                    case R.id.list_itease_layout: {
                        //流程流转详情
                        Intent intent = new Intent(GoalFlowActivity.this, GoalFlowDetailActivity.class);
                        GoalFlowActivity.this.flowControlItem.clear();
                        List<FlowControlItem> flowControlList = GoalFlowActivity.this.adapter.getItem(i).getFlowControlList();
                        // A flow with a null control list shows a toast and does not navigate. An
                        // empty but non-null list still opens the detail screen, with an empty
                        // sortList.
                        if (flowControlList == null) {
                            MyUtil.showToast("该流程没有配置任何事项与管控");
                        } else {
                            // Copying into an ArrayList lets putExtra send it as a Serializable,
                            // whatever List type getFlowControlList returns.
                            for (int ii = 0; ii < flowControlList.size(); ii++) {
                                GoalFlowActivity.this.flowControlItem.add(flowControlList.get(ii));
                            }
                            intent.putExtra("sortList", GoalFlowActivity.this.flowControlItem);
                            intent.putExtra("objectId", objectId);
                            intent.putExtra("objectType", objectType);
                            intent.putExtra("createUserName", createUserName);
                            intent.putExtra("flowId", GoalFlowActivity.this.adapter.getItem(i).getId());
                            startActivity(intent);
                        }
                    }

                    break;
                }
            }
        });
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    public boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void refreshListUi(List<UinFlow> datas) {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public List<UinFlow> getSeletedEntity() {
        return null;
    }
}

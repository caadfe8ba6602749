package com.telvalor.activity.goal;

import android.content.Intent;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.ButtonBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.allen.library.SuperTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.telvalor.activity.contact.UinContactActivity;
import com.telvalor.adapter.MatterAndControlSelectAdapter;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.base.BaseTabActivity;
import com.telvalor.bean.FlowControlItem;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.UinFlow;
import com.telvalor.bean.UserModel;
import com.telvalor.presenter.DialogCallback;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;
import java.util.List;

/**
 * 组织审批流程：为组织（extra "objectId"，类型 extra "objectType"）选择流程、给每一步配置负责人，保存并启动或暂停
 */
public class CompanyFlowDetailActivity extends BaseAppCompatActivity {
    @BindView(R.id.flow_stv)
    SuperTextView flowStv;
    @BindView(R.id.noticeTv)
    TextView noticeTv;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.addMatterBtn)
    AppCompatButton addMatterBtn;
    @BindView(R.id.addControlBtn)
    AppCompatButton addControlBtn;
    @BindView(R.id.bottomLayout)
    ButtonBarLayout bottomLayout;

    private String flowId = "";
    private String objectType;
    private String objectId;
    private MatterAndControlSelectAdapter adapter;
    private int status;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_company_flow_detail);
    }

    @Override
    public void initView() {
        setToolbarTitle("审批流程");
        objectType = getIntent().getStringExtra("objectType");
        objectId = getIntent().getStringExtra("objectId");
        flowStv.setLeftString("审批流程");
        flowStv.setRightString("请选择流程");
        noticeTv.setText("选择流程后为每一步设置负责人，保存后启动流程");
        recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MatterAndControlSelectAdapter(new ArrayList<FlowControlItem>());
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.base_empty_view, (ViewGroup) recycleView.getParent(), false);
        adapter.setEmptyView(emptyView);
        recycleView.setAdapter(adapter);
        recycleView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                if (view.getId() == R.id.list_itease_layout) {
                    FlowControlItem item = CompanyFlowDetailActivity.this.adapter.getData().get(position);
                    Intent intent = new Intent(getContext(), UinContactActivity.class);
                    intent.putExtra("id", item.getMatterOrControlId());
                    intent.putExtra("listPosition", position);
                    intent.putExtra("type", "0".equals(item.getType()) ? 7 : 8);
                    startActivityForResult(intent, 1003);
                }
            }

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        addMatterBtn.setText("保存设置");
        addControlBtn.setText("启动流程");
    }

    @Override
    public void initPresenter() {
        OkGo.<LzyResponse<FlowControlItem>>post(MyURL.kBaseURL + "target/getTargetFlowInfo.do")
                .tag(this)
                .params("flowId", flowId)
                .params("objectType", objectType)
                .params("objectId", objectId)
                .execute(new DialogCallback<LzyResponse<FlowControlItem>>(this) {
                    @Override
                    public void onSuccess(Response<LzyResponse<FlowControlItem>> response) {
                        List<FlowControlItem> list = response.body().list;
                        status = response.body().status;
                        adapter.setNewData(list == null ? new ArrayList<FlowControlItem>() : list);
                        if (Sys.isNull(flowId) && list != null && !list.isEmpty()) {
                            flowStv.setRightString("已配置");
                        }
                        addMatterBtn.setEnabled(status != 1);
                        addControlBtn.setText(status == 1 ? "暂停流程" : "启动流程");
                    }
                });
    }

    @OnClick({R.id.flow_stv, R.id.addMatterBtn, R.id.addControlBtn})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.flow_stv:
                Intent intent = new Intent(getContext(), BaseTabActivity.class);
                intent.putExtra("isSeleted", true);
                intent.putExtra("type", 37);
                startActivityForResult(intent, 1004);
                break;
            case R.id.addMatterBtn:
                if (adapter.getData().isEmpty()) {
                    MyUtil.showToast("请先选择流程");
                    return;
                }
                List<FlowControlItem> list = new ArrayList<>();
                for (FlowControlItem data : adapter.getData()) {
                    FlowControlItem item = new FlowControlItem();
                    item.setFlowId(flowId);
                    StringBuilder userNames = new StringBuilder();
                    if (data.getUserList() != null) {
                        for (UserModel user : data.getUserList()) {
                            userNames.append(userNames.length() > 0 ? "," : "").append(user.getMobile());
                        }
                    }
                    item.setUserNames(userNames.toString());
                    item.setMatterOrControlId(data.getMatterOrControlId());
                    item.setType(data.getType());
                    list.add(item);
                }
                OkGo.<LzyResponse<UinFlow>>post(MyURL.kBaseURL + "target/saveTargetFlow.do")
                        .tag(this)
                        .params("flowId", flowId)
                        .params("objectType", objectType)
                        .params("objectId", objectId)
                        .params("targetFlowJsonString", JSON.toJSONString(list))
                        .execute(new DialogCallback<LzyResponse<UinFlow>>(this) {
                            @Override
                            public void onSuccess(Response<LzyResponse<UinFlow>> response) {
                                MyUtil.showToast(response.body().resultInfo);
                                setResult(RESULT_OK);
                                initPresenter();
                            }
                        });
                break;
            case R.id.addControlBtn:
                OkGo.<LzyResponse<UinFlow>>post(MyURL.kBaseURL + "target/startOrStopTargetFlow.do")
                        .tag(this)
                        .params("objectType", objectType)
                        .params("objectId", objectId)
                        // 运行中则暂停，否则启动
                        .params("status", status == 1 ? 2 : 1)
                        .execute(new DialogCallback<LzyResponse<UinFlow>>(this) {
                            @Override
                            public void onSuccess(Response<LzyResponse<UinFlow>> response) {
                                MyUtil.showToast(response.body().resultInfo);
                                initPresenter();
                            }
                        });
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        if (requestCode == 1004 && resultCode == 2) {
            // 选好的流程
            ArrayList<UinFlow> flows = (ArrayList<UinFlow>) data.getSerializableExtra("list");
            if (flows != null && !flows.isEmpty()) {
                flowId = flows.get(0).getId();
                flowStv.setRightString(flows.get(0).getFlowName());
                initPresenter();
            }
        } else if (requestCode == 1003 && resultCode == 2) {
            // 某一步的负责人
            ArrayList<UserModel> memberlist = (ArrayList<UserModel>) data.getSerializableExtra("memberlist");
            int listPosition = data.getIntExtra("listPosition", 0);
            adapter.getData().get(listPosition).setUserList(memberlist);
            adapter.notifyDataSetChanged();
        }
    }
}

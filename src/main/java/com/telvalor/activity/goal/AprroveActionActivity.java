package com.telvalor.activity.goal;

import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.allen.library.SuperTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvalor.bean.UinDynamicFormItem;
import com.telvalor.widget.MyRecyclerView;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.utils.Sys;

import java.util.List;

/**
 * 处理事项、主体（type "3"，isAgree "1" 同意 / "2" 拒绝）或管控审批（type "4"，isApprove 表示是否已审批），
 * 上方列出表单内容（extra "models"），填写意见、附件或手签后提交
 */
public class AprroveActionActivity extends MatterActionActivity {
    @BindView(R.id.comment_liuchen)
    SuperTextView commentLiuchen;
    @BindView(R.id.matterApproveListView)
    MyRecyclerView matterApproveListView;
    @BindView(R.id.approve_list_card_view)
    CardView approveListCardView;

    private String type;

    @Override
    public void initView() {
        super.initView();
        type = Sys.isCheckNull(getIntent().getStringExtra("type"));
        String isAgree = getIntent().getStringExtra("isAgree");
        if ("3".equals(type)) {
            // 详情页已选好同意或拒绝，这里只留对应的按钮
            tianyijianBtn.setVisibility(View.GONE);
            zhuanBtn.setVisibility(View.GONE);
            applyBtn.setVisibility("2".equals(isAgree) ? View.GONE : View.VISIBLE);
            refuseBtn.setVisibility("2".equals(isAgree) ? View.VISIBLE : View.GONE);
        } else {
            setToolbarTitle("审批");
        }
        List<UinDynamicFormItem> models = null;
        try {
            models = JSON.parseArray(getIntent().getStringExtra("models"), UinDynamicFormItem.class);
        } catch (Exception e) {
        }
        if (models == null || models.isEmpty()) {
            commentLiuchen.setVisibility(View.GONE);
            approveListCardView.setVisibility(View.GONE);
            return;
        }
        commentLiuchen.setLeftString("表单内容");
        matterApproveListView.setLayoutManager(new LinearLayoutManager(this));
        matterApproveListView.setAdapter(new BaseQuickAdapter<UinDynamicFormItem, BaseViewHolder>(R.layout.item_target_goal, models) {
            @Override
            protected void convert(BaseViewHolder helper, UinDynamicFormItem item) {
                helper.setText(R.id.name, Sys.isCheckNull(item.getColumnName()) + ":  "
                        + (item.getColumnValue() == null ? "" : item.getColumnValue()) + Sys.isCheckNull(item.getColumnUnit()));
            }
        });
    }

    @Override
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.applyBtn:
                actionMethod("1", type);
                break;
            case R.id.refuseBtn:
                actionMethod("2", type);
                break;
            default:
                super.onViewClicked(view);
                break;
        }
    }
}

/*
 * Lists candidates for one group's committee, either for nominating (type 0) or for impeaching
 * (any other type). The candidates are fetched from the waiting-list endpoint using the group id
 * and the current user's id. The type is also passed to the adapter, and only nominating mode
 * shows PostPollBtn, which leads to QuanWeihuiTimingActivity. A QUAN_REL_ACTION broadcast fetches
 * the candidates again.
 */
package com.yc.everydaymeeting.quanzi;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.bean.LzyResponse;
import com.telvalor.presenter.JsonCallback;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.adapter.QuanWeihuiTouAdapter;
import com.yc.everydaymeeting.http.BroadCastContact;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.UinGroupRel;
import com.yc.everydaymeeting.utils.EmptyViewHelper;

import java.util.ArrayList;
import java.util.List;

public class QuanWeihuiDetailActivity extends BaseAppCompatActivity {

    private int type;
    private ListView listView;
    private String groupId;
    private QuanWeihuiTouAdapter mAdapter;
    private List<UinGroupRel> mlist;
    private Button PostPollBtn;

    @Override
    public void initPresenter() {

    }

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.quan_weihui_detail_layout);
    }

    @Override
    public void initView() {
        // A missing type extra gives -1, which falls into the impeaching branch below.
        type = getIntent().getIntExtra("type", -1);
        groupId = getIntent().getStringExtra("groupId");
        listView = findViewById(R.id.listView);
        PostPollBtn = findViewById(R.id.PostPollBtn);

        mlist = new ArrayList<>();
        // The adapter starts on the empty mlist. The first response hands it the server's list
        // through refreshList.
        mAdapter = new QuanWeihuiTouAdapter(mlist, this, type);

        //对空数据布局的处理
        new EmptyViewHelper( listView,"暂时没有候选人",(FrameLayout) findViewById(R.id.fragment));

        listView.setAdapter(mAdapter);
        if (type == 0) {
            setToolbarTitle("我要提名");
            PostPollBtn.setVisibility(View.VISIBLE);
            getDatas();
        } else {
            setToolbarTitle("我要弹劾");
            PostPollBtn.setVisibility(View.GONE);
            getDatas();
        }

        registerReceiver(new String[]{BroadCastContact.QUAN_REL_ACTION});
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
        if (intent.getAction().equals(BroadCastContact.QUAN_REL_ACTION)) {
            getDatas();
        }
    }

    private void getDatas() {
        OkGo.<LzyResponse<UinGroupRel>>post(MyURL.kBaseURL + MyURL.kGetWaitCommitteeMemberList)
                .params("groupId", groupId)
                .params("currentId", LoginInformation.getInstance().getUser().getId() + "")
                .execute(new JsonCallback<LzyResponse<UinGroupRel>>() {
            @Override
            public void onSuccess(Response<LzyResponse<UinGroupRel>> response) {
                // Each response replaces the list. No error method is overridden here, so a failed
                // request leaves the earlier rows in place.
                mlist = response.body().list;
                mAdapter.refreshList(mlist);
            }
        });
    }


    /**
     * The incoming intent is reused as it is, so type, groupId and every other extra it carries
     * reach QuanWeihuiTimingActivity.
     */
    public void postPollBtnMethod(View view) {
        Intent intent = getIntent();
        intent.setClass(this, QuanWeihuiTimingActivity.class);
        startActivity(intent);
    }
}

/*
 * Shows a group's committee members in a grid and offers two actions, nominating and impeaching,
 * which both lead to QuanWeihuiDetailActivity. initView posts the group id once through OkGo with
 * a dialog callback. It then replaces the list with the members the server returns and installs an
 * empty-state message over the grid. The two buttons differ only in the type extra they pass: 0
 * for nominating and 1 for impeaching.
 */
package com.yc.everydaymeeting.quanzi;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.bean.LzyResponse;
import com.telvalor.presenter.DialogCallback;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.adapter.GridViewBaseAdapter;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.model.UinGroupRel;
import com.yc.everydaymeeting.utils.EmptyViewHelper;

import java.util.ArrayList;
import java.util.List;

public class QuanWeihuiActivity extends BaseAppCompatActivity {
    private GridView gridView;
    private GridViewBaseAdapter mAdapter;
    private List<UinGroupRel> mlist;
    private String groupId;
    private TextView postBtn;
    private TextView tanheBtn;

    @Override
    public void initPresenter() {
    }

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.quan_weihui_layout);
    }

    @Override
    public void initView() {
        setToolbarTitle("圈委会");

        groupId = getIntent().getStringExtra("groupId");
        gridView = findViewById(R.id.gridView);
        postBtn = findViewById(R.id.postBtn);
        tanheBtn = findViewById(R.id.tanheBtn);

        postBtn.setOnClickListener(this);
        tanheBtn.setOnClickListener(this);

        mlist = new ArrayList<>();
        mAdapter = new GridViewBaseAdapter(mlist, this);
        gridView.setAdapter(mAdapter);

        // This request is made only in initView, so the grid is not reloaded when the user comes
        // back from the detail screen.
        OkGo.<LzyResponse<UinGroupRel>>post(MyURL.kBaseURL + MyURL.kGetCommitteeMemberList)
                .params("groupId", groupId)
                .execute(new DialogCallback<LzyResponse<UinGroupRel>>(getContext()) {
                    @Override
                    public void onSuccess(Response<LzyResponse<UinGroupRel>> response) {
                        // The adapter is given the server's list in place of the empty list it was
                        // created with.
                        mlist = response.body().list;
                        mAdapter.refreshList(mlist);
                        //对空数据布局的处理
                        new EmptyViewHelper(gridView,"当前没有管委会成员",(FrameLayout) findViewById(R.id.fragment));
                    }
                });

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view == postBtn) {
            // getIntent returns this activity's own intent, which is changed in place. It keeps
            // every extra it arrived with, and any later getIntent call in this activity sees the
            // new class and type.
            Intent intent = getIntent();
            intent.setClass(this, QuanWeihuiDetailActivity.class);
            intent.putExtra("type", 0);
            intent.putExtra("groupId", groupId);
            startActivity(intent);
        }
        if (view == tanheBtn) {
            Intent intent = getIntent();
            intent.setClass(this, QuanWeihuiDetailActivity.class);
            intent.putExtra("type", 1);
            intent.putExtra("groupId", groupId);
            startActivity(intent);
        }
    }
}

/*
 * Edits the list of database columns of a UinFlowObject and returns the object to the caller.
 * initView takes the entity and table name from the launching intent and shows the name in formTv.
 * It fills itemlist from the entity's columns, or with one blank row when no entity was passed.
 * The add button, the delete button and the sync request all change itemlist in place and refresh
 * mAdapter, which shares that list. Saving stores the list on the entity and finishes with result
 * code 1002.
 */
package com.telvalor.activity.modelform;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.dallavex.bean.EventCenter;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.telvalor.adapter.CreateDynamicObjectItemAdapter;
import com.telvalor.base.BaseEventBusActivity;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.UinDynamicObjectItem;
import com.telvalor.bean.UinFlowObject;
import com.telvalor.presenter.DialogCallback;
import com.telvalor.util.FullLinearLayout;
import com.yc.everydaymeeting.R;

import java.util.ArrayList;
import java.util.List;

public class CreateDynamicObjectActivity extends BaseEventBusActivity implements Toolbar.OnMenuItemClickListener {
    @BindView(R.id.title_layout)
    LinearLayout titleLayout;
    @BindView(R.id.formTv)
    TextView formTv;
    @BindView(R.id.addBtn)
    SuperButton addBtn;
    @BindView(R.id.delBtn)
    SuperButton delBtn;
    @BindView(R.id.importBtn)
    SuperButton importBtn;
    @BindView(R.id.lv)
    RecyclerView lv;
    /**
     * Shared with mAdapter, so a change here only needs an adapter refresh to show.
     */
    private List<UinDynamicObjectItem> itemlist;
    @BindView(R.id.syncBtn)
    SuperButton syncBtn;
    @BindView(R.id.contentTitle)
    TextView contentTitle;
    @BindView(R.id.contanier)
    RelativeLayout contanier;

    private CreateDynamicObjectItemAdapter mAdapter;

    private UinFlowObject entity;
    /**
     * The table name from the intent; syncing is refused while it is null or empty.
     */
    private String tableName;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_create_dynamic_object);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        entity = (UinFlowObject) getIntent().getSerializableExtra("entity");
        tableName = getIntent().getStringExtra("tableName");
        if (entity == null) {
            entity = new UinFlowObject();
        }
        // null2Length0 turns a missing name into an empty string, so the label shows nothing
        // rather than failing.
        formTv.setText(StringUtils.null2Length0(tableName));
        setToolbarTitle(getIntent().getStringExtra("typeName"));
        getToolbar().setOnMenuItemClickListener(this);
        itemlist = new ArrayList<>();
        mAdapter = new CreateDynamicObjectItemAdapter(itemlist);
        FullLinearLayout layout = new FullLinearLayout(this, LinearLayoutManager.VERTICAL);
        lv.setLayoutManager(layout);
        lv.setVisibility(View.VISIBLE);
        lv.setAdapter(mAdapter);
        addBtn.setVisibility(View.VISIBLE);
        itemlist.clear();
        // The intent extra is checked again because entity was replaced by a blank object above
        // when it was missing. If reading the columns throws, the exception is ignored and the
        // list starts empty.
        if (getIntent().getSerializableExtra("entity") == null) {
            itemlist.add(new UinDynamicObjectItem());
        } else {
            try {
                itemlist.addAll(entity.getDatabaseColumns());
            } catch (Exception e) {
            }
        }

        mAdapter.setNewData(itemlist);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.save_menu, menu);
        menu.getItem(0).setTitle("确认");
        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_save: {
                // The list instance is stored on the entity and sent back in a fresh intent that
                // carries only that extra.
                entity.setDatabaseColumns(itemlist);
                Intent intent = new Intent();
                intent.putExtra("entity", entity);
                setResult(1002, intent);
                finish();
                return true;
            }
        }
        return false;
    }

    @OnClick(R.id.addBtn)
    public void onClick() {
        // Inserting at index size() appends the blank row at the end.
        itemlist.add(itemlist.size(), new UinDynamicObjectItem());
        mAdapter.setNewData(itemlist);
    }

    //同步数据
    @OnClick(R.id.syncBtn)
    public void onSyncBtnClick() {
        // The guard uses the intent's table name, while the request sends formTv's text, which
        // initView set from that same name.
        if (StringUtils.isEmpty(tableName)) {
            ToastUtils.showShort("请输入表名");
            return;
        }
        PostRequest request = (PostRequest) OkGo.post("http://192.168.100.4:8060/api/generator/table/columns")
                .params("databaseTableName", formTv.getText().toString());
        // Only when isOut equals 1 are the connection details held on the entity sent as well,
        // along with the table name again.
        if (entity != null && entity.getIsOut() != null && entity.getIsOut().intValue() == 1) {
            request.params("isOut", 1)
                    .params("databaseName", entity.getDatabaseName())
                    .params("hostUrl", entity.getHostUrl())
                    .params("databaseType", entity.getDatabaseType())
                    .params("databaseAccout", entity.getDatabaseAccout())
                    .params("databasePwd", entity.getDatabasePwd()).params("databaseTableName", formTv.getText().toString());
        }
        request.execute(new DialogCallback<LzyResponse<UinDynamicObjectItem>>(this) {
                            @Override
                            public void onSuccess(Response<LzyResponse<UinDynamicObjectItem>> response) {
                                // The server's list replaces the current rows entirely, including
                                // any unsaved edits.
                                itemlist.clear();
                                itemlist.addAll(response.body().list);
                                mAdapter.notifyDataSetChanged();
                            }
                        }

                );
    }

    //删除勾选的字段
    @OnClick(R.id.delBtn)
    public void onDelClick() {
        // After a removal the next item shifts into index i, so i is decremented to test that item
        // too. Example: with rows A and B checked and C not, A is removed at i=0, B then sits at 0
        // and is removed, and C is kept.
        for (int i = 0; i < itemlist.size(); i++) {
            if (itemlist.get(i).isCheck()) {
                itemlist.remove(i);
                i--;
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
    }
}

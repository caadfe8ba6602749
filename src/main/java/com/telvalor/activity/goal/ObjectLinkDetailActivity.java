/*
 * Shows the linked-object items of a schedule entry passed as the 'entity' extra and lets the user
 * replace each item's object by picking one in ObjectListActivity. On save it posts the edited
 * list back to the server. initPresenter parses the entity's objectJson and needs the adapter that
 * initView creates. If it ran first, the NullPointerException would be caught and only printed. A
 * pick returns under request code 1000 with result code 1001, carrying the chosen object and the
 * row position. Saving serializes the whole list to JSON, broadcasts REFRASH_OBJECT_LIST on
 * EventBus and closes.
 */
package com.telvalor.activity.goal;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.dallavex.bean.EventCenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.telvalor.adapter.CreateScheduleObjectItemAdapter;
import com.telvalor.base.BaseEventBusActivity;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.UinMatterObjectItem;
import com.telvalor.bean.UinObjectResult;
import com.telvalor.presenter.DialogCallback;
import com.telvalor.util.FullLinearLayout;
import com.telvalor.widget.MyRecyclerView;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ObjectLinkDetailActivity extends BaseEventBusActivity implements Toolbar.OnMenuItemClickListener {
    @BindView(R.id.object_rvlayout)
    MyRecyclerView objectRvlayout;
    @BindView(R.id.object_tv)
    TextView objectTv;
    private CreateScheduleObjectItemAdapter obejctItemAdapter;
    private UinObjectResult object;
    /**
     * Shared list that the adapter displays, onActivityResult edits in place, and the save action
     * serializes.
     */
    private List<UinMatterObjectItem> objectModels;
    @BindView(R.id.object_layout)
    LinearLayout objectLayout;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_object_link_detail);
    }

    @Override
    public boolean isBindEventBusHere() {
        // Returning false means this screen does not take part in EventBus delivery, which is why
        // onEventComming is empty; it only posts events.
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    public void initView() {
        setToolbarSubTitle("设置关联主体");
        getToolbar().setOnMenuItemClickListener(this);
        setObjecLayout();
    }

    @Override
    public void initPresenter() {
        try {
            object = (UinObjectResult) getIntent().getSerializableExtra("entity");
            // When the parse yields null, the object section is hidden and an empty list is used
            // instead, so the adapter and the later save never see null.
            objectModels = JSON.parseArray(object.getObjectJson(), UinMatterObjectItem.class);
            if (objectModels == null) {
                objectLayout.setVisibility(View.GONE);
                objectModels = new ArrayList<>();
            } else {
                objectLayout.setVisibility(View.VISIBLE);
            }
            obejctItemAdapter.setNewData(objectModels);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setObjecLayout() {
        // Starts empty so the adapter has a non-null list before initPresenter supplies the parsed
        // one.
        objectModels = new ArrayList<>();
        FullLinearLayout layout = new FullLinearLayout(getContext(), LinearLayoutManager.VERTICAL);
        obejctItemAdapter = new CreateScheduleObjectItemAdapter(objectModels);
        objectRvlayout.setLayoutManager(layout);
        objectRvlayout.setAdapter(obejctItemAdapter);
        objectRvlayout.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.titleEt) {
                    // Reuses this activity's own intent and changes only the target class. The id
                    // is concatenated into a String because ObjectListActivity reads it with
                    // getStringExtra and sends it as the type parameter. position is echoed back
                    // so the result updates the right row.
                    startActivityForResult(getIntent().setClass(getContext(), ObjectListActivity.class)
                            .putExtra("isSeleted", true).putExtra("position", position)
                            .putExtra("id", "" + obejctItemAdapter.getItem(position).getObject().getId())
                            .putExtra("isSystem", 0), 1000);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001 is the code ObjectListActivity sets when a row is chosen; leaving that screen any
        // other way changes nothing here.
        if (requestCode == 1000 && resultCode == 1001) {
            UinObjectResult result = (UinObjectResult) data.getSerializableExtra("entity");
            if (result != null) {
                int position = data.getIntExtra("position", 0);
                // Replaces the object of the row that launched the pick; position falls back to 0
                // if the extra is absent.
                objectModels.get(position).setUinObjectResult(result);
                obejctItemAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.save_menu, menu);
        // Retitles the first inflated item, the save action, to "确认".
        menu.getItem(0).setTitle("确认");
        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.action_save) {
            // Sends the entity's id and the entire current list as JSON, so every row edit made on
            // this screen is saved in one request.
            OkGo.post(MyURL.kBaseURL + "schedule/setObjectContent.do")
                    .params("id", object.getId())
                    .params("objectJson", JSON.toJSONString(objectModels))
                    .execute(new DialogCallback<LzyResponse<String>>(this) {
                        @Override
                        public void onSuccess(Response<LzyResponse<String>> response) {
                            // Tells listening screens to reload their object list before this one
                            // closes; this runs only on success.
                            EventBus.getDefault().post(new EventCenter(EventCenter.REFRASH_OBJECT_LIST));
                            finish();
                        }
                    });
            return true;
        }
        return false;
    }
}

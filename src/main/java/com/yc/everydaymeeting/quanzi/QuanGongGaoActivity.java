/*
 * Shows a circle's notices in a pull-to-refresh RecyclerView and, for users whose role extra is
 * not "0", offers pinning, copying, deleting, editing and creating them. initPresenter sets up the
 * adapter, the refresh and touch listeners, and reads groupId and role from the launching Intent,
 * then calls getDatas. getDatas posts groupId and replaces the list with the server's reply. After
 * each load mlist is the list handed to the adapter, so positions from touch callbacks index mlist
 * directly. A QUAN_NOTICE event, a swipe or a successful pin toggle each reload the whole list,
 * while a delete only removes the row locally.
 */
package com.yc.everydaymeeting.quanzi;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.dallavex.bean.EventCenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.interfaces.MyItemDialogListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.telvalor.adapter.QuanNoticeAdapter;
import com.telvalor.base.BaseEventBusActivity;
import com.telvalor.bean.LzyResponse;
import com.telvalor.presenter.DialogCallback;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.model.QuanGonggaoEntity;
import com.yc.everydaymeeting.utils.MyUtil;

import java.util.ArrayList;
import java.util.List;

public class QuanGongGaoActivity extends BaseEventBusActivity implements Toolbar.OnMenuItemClickListener {
    @BindView(R.id.swipe_container)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.listView)
    RecyclerView listView;
    /**
     * Backs the adapter. getDatas swaps it for the list from each reply and passes that same list
     * to setNewData, so row positions keep indexing into it.
     */
    private List<QuanGonggaoEntity> mlist;
    private QuanNoticeAdapter madapter;
    /**
     * Circle id from the launching Intent. It is sent with the notice query and forwarded to the
     * create/edit screen.
     */
    private String groupId;
    /**
     * Role string from the launching Intent. Any value other than "0" unlocks the long-press menu,
     * tap-to-edit and the new-notice menu item, and that includes a missing extra (null).
     */
    private String role;

    /**
     * Event codes other than QUAN_NOTICE are ignored; that one reloads the list from the server.
     */
    @Override
    protected void onEventComming(EventCenter eventCenter) {
        if (eventCenter.getEventCode() == EventCenter.QUAN_NOTICE) {
            getDatas();
        }
    }

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.quan_gonggao_layout);
    }

    @Override
    public void initView() {
        setToolbarTitle("圈公告");
    }

    @Override
    public void initPresenter() {
        getToolbar().setOnMenuItemClickListener(this);
        mlist = new ArrayList<>();
        madapter = new QuanNoticeAdapter(mlist);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        // Inflated against the list's parent without attaching it, so the adapter can show it
        // whenever its data is empty.
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.base_empty_view, (ViewGroup) listView.getParent(), false);
        madapter.setEmptyView(emptyView);
        listView.setLayoutManager(manager);
        listView.setAdapter(madapter);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light, android.R.color.holo_green_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getDatas();
            }
        });

        // Read after the listeners are set but before the first getDatas at the end of this
        // method, which needs groupId.
        groupId = getIntent().getStringExtra("groupId");
        role = getIntent().getStringExtra("role");
        listView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemLongClick(BaseQuickAdapter adapter, View view, final int position) {
                super.onItemLongClick(adapter, view, position);
                // With role "0" a long press does nothing.
                if (!"0".equals(role)) {
                    final QuanGonggaoEntity entity = mlist.get(position);
                    final ArrayList<String> strings = new ArrayList<>();
                    // The first option toggles pinning: sort 1 shows the unpin label and any other
                    // value shows the pin label, so index 0 always maps to the toggle.
                    if (entity.getSort() == 1) {
                        strings.add("取消置顶");
                    } else {
                        strings.add("置顶");
                    }
                    strings.add("复制");
                    strings.add("删除");
                    StyledDialog.buildIosSingleChoose(strings, new MyItemDialogListener() {
                        @Override
                        public void onItemClick(CharSequence text, int which) {
                            // which is the index into strings: 0 toggles the pin, 1 copies, 2
                            // deletes.
                            switch (which) {
                                case 0:
                                    OkGo.<LzyResponse<QuanGonggaoEntity>>post(MyURL.kBaseURL + "circle/setGroupNoticeSticky.shtml")
                                            .params("id", entity.getId())
                                            .params("sort", entity.getSort() == 1 ? 0 : 1)
                                            .execute(new DialogCallback<LzyResponse<QuanGonggaoEntity>>(getContext()) {
                                                @Override
                                                public void onSuccess(Response<LzyResponse<QuanGonggaoEntity>> response) {
                                                    // Reloads the whole list so the new sort value and
                                                    // order come from the server.
                                                    getDatas();
                                                }
                                            });
                                    break;
                                // Copies the notice body text to the system clipboard as plain
                                // text; no request is made.
                                case 1:
                                    ((ClipboardManager)getSystemService(CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("Label", entity.getGroupBodyText()));
                                    MyUtil.showToast("复制成功");
                                    break;
                                case 2:
                                    OkGo.<LzyResponse<QuanGonggaoEntity>>post(MyURL.kBaseURL + "circle/deleteGroupNotices.shtml")
                                            .params("id", entity.getId())
                                            .execute(new DialogCallback<LzyResponse<QuanGonggaoEntity>>(getContext()) {
                                                @Override
                                                public void onSuccess(Response<LzyResponse<QuanGonggaoEntity>> response) {
                                                    // Removes the row at the position captured when the
                                                    // menu opened, without refetching the list.
                                                    adapter.remove(position);
                                                }
                                            });
                                    break;
                            }
                        }
                    }).setBackground(R.drawable.material_card).setCancelable(true, true).show();
                }
            }

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a notice opens the create screen with the entity attached and passes
                // groupId and the timGroupId extra through. Users with role "0" get no action.
                if (!"0".equals(role)) {
                    QuanGonggaoEntity entity = mlist.get(position);
                    Intent intent = new Intent(QuanGongGaoActivity.this, CreateQuanGongGaoActivity.class);
                    intent.putExtra("groupId", groupId);
                    intent.putExtra("timGroupId", getIntent().getStringExtra("timGroupId"));
                    intent.putExtra("entity", entity);
                    startActivity(intent);
                }
            }
        });
        // Shows the spinner before the first load; onSuccess and onError in getDatas both turn it
        // off.
        swipeRefreshLayout.setRefreshing(true);
        getDatas();
    }

    /**
     * Posts groupId to the notice list endpoint with a DialogCallback bound to this activity. The
     * reply's list replaces both mlist and the adapter data.
     */
    private void getDatas() {
        OkGo.<LzyResponse<QuanGonggaoEntity>>post(MyURL.kBaseURL + "" + "circle/getGroupNotices.do")
                .params("groupId", groupId)
                .execute(new DialogCallback<LzyResponse<QuanGonggaoEntity>>(this) {
                    @Override
                    public void onSuccess(Response<LzyResponse<QuanGonggaoEntity>> response) {
                        swipeRefreshLayout.setRefreshing(false);
                        mlist = response.body().list;
                        madapter.setNewData(mlist);
                    }

                    @Override
                    public void onError(Response<LzyResponse<QuanGonggaoEntity>> response) {
                        super.onError(response);
                        swipeRefreshLayout.setRefreshing(false);
                    }
                });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Reads role straight from the Intent instead of the field, so the check does not depend
        // on initPresenter having run first. With role "0" the menu stays empty.
        role = getIntent().getStringExtra("role");
        if (!"0".equals(role)) {
            getMenuInflater().inflate(R.menu.save_menu, menu);
            // Reuses the save menu's first item with a new title; its id stays action_save, which
            // onMenuItemClick handles.
            menu.getItem(0).setTitle("新建");
        }
        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Only action_save is handled: it opens the create screen without an entity, and other ids
        // return false.
        switch (item.getItemId()) {
            case R.id.action_save:
                Intent intent = new Intent(this, CreateQuanGongGaoActivity.class);
                intent.putExtra("groupId", groupId);
                intent.putExtra("timGroupId", getIntent().getStringExtra("timGroupId"));
                startActivity(intent);
                return true;
        }
        return false;
    }

    @Override
    public boolean isBindEventBusHere() {
        return true;
    }
}

/*
 * Shows an ordered list of job positions that can be reordered by long-press drag and extended
 * through a selection screen. The starting list and a jobType code arrive as intent extras;
 * initView fills the description and calls initAdapter, which wires the RecyclerView, empty view
 * and drag support. Each finished drag, and each accepted result from the selection screen, posts
 * the current list on the default EventBus as a POSITION_TYPE EventCenter so that subscribers
 * receive the new order. The toolbar's single menu item opens ControlCenterJobActivity with the
 * current list, and onActivityResult replaces the list with the one returned.
 */
package com.telvalor.activity.control;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dallavex.bean.EventCenter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.telvalor.adapter.ControlDraggableJobAdapter;
import com.telvalor.base.BaseEventBusActivity;
import com.telvalor.bean.UinFlowPosition;
import com.yc.everydaymeeting.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class ControlDraggableJobActivity extends BaseEventBusActivity implements Toolbar.OnMenuItemClickListener {

    @BindView(R.id.lv)
    RecyclerView lv;
    /**
     * Holds the job list shown by the adapter; initView overwrites it with the "listJob" extra and
     * onActivityResult with the returned "list".
     */
    private ArrayList<UinFlowPosition> matters = new ArrayList<>();
    @BindView(R.id.description_tv)
    TextView descriptionTv;
    @BindView(R.id.bodyLayout)
    RelativeLayout bodyLayout;
    private ControlDraggableJobAdapter adapter;


    @Override
    protected void onEventComming(EventCenter eventCenter) {
        eventCenter.getData();
    }

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_control_draggable_job);
    }

    @Override
    public void initView() {
        setToolbarTitle("岗位设置");
        LinearLayoutManager numphonemanager = new LinearLayoutManager(getContext());
        lv.setLayoutManager(numphonemanager);
        getToolbar().setOnMenuItemClickListener(this);
        matters = (ArrayList<UinFlowPosition>) getIntent().getSerializableExtra("listJob");
        // Defaults to 0 when the extra is absent, so the first description is shown; values other
        // than 0, 1 or 2 leave the layout's own text in place.
        int jobType = getIntent().getIntExtra("jobType", 0);
        if (jobType == 0) {
            descriptionTv.setText("管控方式:多级审批相关岗位(长按岗位可调整顺序)");
        } else if (jobType == 1) {
            descriptionTv.setText("管控方式:集体评议相关岗位(长按岗位可调整顺序)");
        } else if (jobType == 2) {
            descriptionTv.setText("管控方式:统筹调度相关岗位(长按岗位可调整顺序)");
        }
        initAdapter();
    }

    private void initAdapter() {
        adapter = new ControlDraggableJobAdapter(matters);
        lv.setAdapter(adapter);
        // Inflated against the list's parent without attaching, so the adapter can show it
        // whenever the list has no items.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.base_empty_view, (ViewGroup) lv.getParent(), false);
        adapter.setEmptyView(view);
        // The callback forwards ItemTouchHelper move events to the adapter, which swaps the
        // entries in its data list.
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(adapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(lv);
        // The id names the child view used as drag handle; the final true lets a long press start
        // the drag, matching the hint in the description text.
        adapter.enableDragItem(itemTouchHelper, com.necer.ncalendar.R.id.root, true);
        adapter.setOnItemDragListener(new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {

            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {

            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                // Reads the adapter's data rather than the field, so the order posted is the one
                // left by the drag.
                ArrayList<UinFlowPosition> matters = (ArrayList<UinFlowPosition>) adapter.getData();
                EventBus.getDefault().post(new EventCenter(EventCenter.POSITION_TYPE, matters));
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1002 (sent by onMenuItemClick) with result code 1001 is handled; any other
        // combination keeps the current list.
        if (requestCode == 1002) {
            if (resultCode == 1001) {
                try {
                    // Empties the old list before the field is pointed at the returned one; if the
                    // result has no "list" extra, the field becomes null and the adapter is not
                    // given new data.
                    matters.clear();
                    matters = (ArrayList<UinFlowPosition>) data.getSerializableExtra("list");
                    if (matters != null) {
                        adapter.setNewData(matters);
                        EventBus.getDefault().post(new EventCenter(EventCenter.POSITION_TYPE, matters));
                    }

                } catch (Exception e) {
                }
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.save_menu, menu);
        // The shared save menu is reused, with its first item relabelled as an add action.
        menu.getItem(0).setTitle("添加");
        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_save) {
            Intent intent = new Intent(getContext(), ControlCenterJobActivity.class);
            intent.putExtra("isSeleted", true);
            // Passes the current selection so the selection screen can start from it; request code
            // 1002 ties the reply to onActivityResult.
            intent.putExtra("list", matters);
            startActivityForResult(intent, 1002);
            return true;
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through ControlDraggableJobActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public boolean isBindEventBusHere() {
        return true;
    }
}

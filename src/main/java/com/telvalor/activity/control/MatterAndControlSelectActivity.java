/*
 * Keeps an ordered list of flow steps and lets the user reorder, inspect, extend and save it. Each
 * step is a FlowControlItem that wraps either a matter (type "0") or a control (type "1"). The
 * list arrives as the "sortList" extra and is held in mlist, the same ArrayList the adapter
 * displays, so drags, link changes and new steps all edit one list. The two add buttons open
 * picker screens for a result, and the returned picks are appended as new steps. The save menu
 * item hands mlist back under "sortList" with result code 1005 and closes the screen.
 */
package com.telvalor.activity.control;

import android.content.Intent;
import android.graphics.Canvas;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.chad.library.adapter.base.listener.OnItemSwipeListener;
import com.telvalor.adapter.MatterAndControlSelectAdapter;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.bean.FlowControlItem;
import com.telvalor.bean.UinFlowControl;
import com.telvalor.bean.UinFlowMatter;
import com.yc.everydaymeeting.R;

import java.util.ArrayList;

import me.samthompson.bubbleactions.BubbleActions;

/**
 * 事项添加界面
 */
public class MatterAndControlSelectActivity extends BaseAppCompatActivity implements Toolbar.OnMenuItemClickListener {

    @BindView(R.id.noticeTv)
    TextView noticeTv;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.addMatterBtn)
    AppCompatButton addMatterBtn;
    @BindView(R.id.addControlBtn)
    AppCompatButton addControlBtn;

    /**
     * Built over the mlist object itself, so the save step can read the current row order straight
     * from mlist.
     */
    private MatterAndControlSelectAdapter adapter;
    private ArrayList<FlowControlItem> mlist;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_matter_and_control_layout);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        setToolbarTitle("流程步骤");
        getToolbar().setOnMenuItemClickListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recycleView.setHasFixedSize(true);
        recycleView.setLayoutManager(linearLayoutManager);
        mlist = new ArrayList<>();
        // If the extra has the wrong type, the cast throws, the catch ignores it and mlist keeps
        // the empty list made above. If the extra is absent, the null check below applies. Either
        // way the screen starts with a list, and that list is empty when nothing usable was
        // passed.
        try {
            mlist = (ArrayList<FlowControlItem>) getIntent().getSerializableExtra("sortList");
        } catch (Exception e) {
        }
        if (mlist == null) {
            mlist = new ArrayList<>();
        }
        adapter = new MatterAndControlSelectAdapter(mlist);
        adapter.openLoadAnimation();
        View empty_View = LayoutInflater.from(getContext()).inflate(R.layout.base_empty_view, (ViewGroup) recycleView.getParent(), false);
        // The empty view is inflated against the RecyclerView's parent only to get layout params,
        // since attach is false. The adapter shows it while mlist has no entries.
        adapter.setEmptyView(empty_View);
        recycleView.setAdapter(adapter);
        //拖拽排序 1.创建item监听事件
        ItemDragAndSwipeCallback mything = new ItemDragAndSwipeCallback(adapter);
        //2.创建拖拽对象
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(mything);
        //3.绑定RecyclerView
        itemTouchHelper.attachToRecyclerView(recycleView);
        // 4.设置可以滑动的方向 (START | END)
        mything.setSwipeMoveFlags(48);
        // 拖动 开启
        adapter.enableDragItem(itemTouchHelper, R.id.list_itease_layout, true);
        // Dragging starts on a long press of list_itease_layout. The adapter swaps entries inside
        // the list it holds, which is mlist, so the order saved as "sortList" follows the screen.
        // The drag listener rebinds the rows when a drag ends, so only the new last row hides its arrow.
        adapter.setOnItemDragListener(onItemDragListener);
        //滑动 左右滑
        adapter.enableSwipeItem();
        // The swipe flags set above are 48, the sum of ItemTouchHelper.START (16) and END (32).
        // Every callback of this swipe listener is empty, so the activity adds nothing of its own
        // when a row is swiped.
        adapter.setOnItemSwipeListener(onItemSwipeListener);


        // Only child-view clicks and child long clicks do work here. Both look up the step by
        // position in the adapter's data, which follows the order left by any drag.
        recycleView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {


            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(MatterAndControlSelectActivity.this.adapter, view, position);
                FlowControlItem entity = MatterAndControlSelectActivity.this.adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.list_itease_layout:
                        // A type "0" step opens the matter editor, but only when a matter is
                        // attached. A type "1" step opens the control editor with whatever
                        // getControl() returns. Both screens get the boolean "type" extra set to
                        // true.
                        if (entity.getType().equals("0")) {
                            if (entity.getMatter() != null) {
                                Intent intent = new Intent(getContext(), CreateControlCenterMatterActivity.class);
                                intent.putExtra("entity", entity.getMatter());
                                intent.putExtra("type", true);
                                baseStartActivity(intent);
                            }
                        } else if (entity.getType().equals("1")) {
                            Intent intent = new Intent(getContext(), CreateControlCenterControlActivity.class);
                            intent.putExtra("entity", entity.getControl());
                            intent.putExtra("type", true);
                            baseStartActivity(intent);
                        }
                        break;
                }
            }

            @Override
            public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildLongClick(MatterAndControlSelectActivity.this.adapter, view, position);
                final FlowControlItem entity = MatterAndControlSelectActivity.this.adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.nextIcon:
                        // Long-pressing a row's arrow offers two bubble actions that set how this
                        // step links to the next one. "线性" stores isNext "0" and "并行" stores "1";
                        // new steps start at "0".
                        BubbleActions.on(view)
                                .addAction("线性", R.drawable.iconfont_shunxing,
                                        new me.samthompson.bubbleactions.Callback() {
                                            /*Called when the button is pressed*/
                                            @Override
                                            public void doAction() {
                                                entity.setIsNext("0");
                                                // Passing the entity as a payload makes the adapter
                                                // rebind only this row after its isNext value
                                                // changes.
                                                MatterAndControlSelectActivity.this.adapter.notifyItemChanged(position, entity);
                                            }
                                        }).
                                addAction("并行", R.drawable.iconfont_bingxing,
                                        new me.samthompson.bubbleactions.Callback() {

                                            @Override
                                            public void doAction() {
                                                entity.setIsNext("1");
                                                MatterAndControlSelectActivity.this.adapter.notifyItemChanged(position, entity);
                                            }
                                        })
                                .show();
                        break;
                }
            }
        });
    }

    /**
     * Of the drag callbacks, only the end of a drag does any work.
     */
    OnItemDragListener onItemDragListener = new OnItemDragListener() {
        @Override
        public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {

        }

        @Override
        public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {

        }

        @Override
        public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
            adapter.notifyDataSetChanged();
        }
    };

    OnItemSwipeListener onItemSwipeListener = new OnItemSwipeListener() {
        @Override
        public void onItemSwipeStart(RecyclerView.ViewHolder viewHolder, int pos) {

        }

        @Override
        public void clearView(RecyclerView.ViewHolder viewHolder, int pos) {

        }

        @Override
        public void onItemSwiped(RecyclerView.ViewHolder viewHolder, int pos) {
        }

        @Override
        public void onItemSwipeMoving(Canvas canvas, RecyclerView.ViewHolder viewHolder, float dX, float dY, boolean isCurrentlyActive) {

        }
    };

    /**
     * These hold the last selections returned by the matter and control pickers. Each one is sent
     * back to its picker on the next tap and then replaced by whatever that picker returns.
     */
    private ArrayList<UinFlowMatter> mSeletedList = new ArrayList<>();
    private ArrayList<UinFlowControl> mSeletedList1 = new ArrayList<>();

    @Override
    @OnClick({R.id.addMatterBtn, R.id.addControlBtn})
    public void onClick(View view) {
        // Both buttons open a picker with the "isSeleted" and "moreSelect " flags set. Request
        // code 1001 marks the matter picker and 1002 the control picker, and onActivityResult
        // tells the replies apart by these codes.
        switch (view.getId()) {
            case R.id.addMatterBtn:
                Intent intent = new Intent(getContext(), ControlCenterMatterActivity.class);
                intent.putExtra("isSeleted", true);
                intent.putExtra("moreSelect ", true);
                intent.putExtra("list ", mSeletedList);
                startActivityForResult(intent, 1001);
                break;
            case R.id.addControlBtn:
                Intent intent1 = new Intent(getContext(), ControlCenterControlActivity.class);
                intent1.putExtra("isSeleted", true);
                intent1.putExtra("moreSelect ", true);
                intent1.putExtra("list ", mSeletedList1);
                startActivityForResult(intent1, 1002);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both pickers reply with result code 1001, so only the request code chooses the branch.
        // Each returned matter becomes a type "0" step with isNext "0" and its id copied into
        // matterOrControlId, and it is appended after the existing steps. For example, picking 2
        // matters when 3 steps exist adds steps 4 and 5. Existing steps are not checked, so
        // picking an item again adds a second row for it.
        if (requestCode == 1001 && resultCode == 1001) {
            try {
                mSeletedList = (ArrayList<UinFlowMatter>) data.getSerializableExtra("list");
                for (int i = 0; i < mSeletedList.size(); i++) {
                    FlowControlItem entity = new FlowControlItem();
                    entity.setType("0");
                    entity.setIsNext("0");
                    entity.setMatter(mSeletedList.get(i));
                    entity.setMatterOrControlId(mSeletedList.get(i).getId());
                    mlist.add(entity);
                }
                // setNewData receives the same mlist the adapter already holds, so this call only
                // refreshes the rows. A reply without a list throws inside the try, the exception
                // is ignored, and no steps are added.
                adapter.setNewData(mlist);
            } catch (Exception e) {
            }
        }

        if (requestCode == 1002 && resultCode == 1001) {
            try {
                // The same steps run for controls, with type "1" and the control stored in place
                // of a matter.
                mSeletedList1 = (ArrayList<UinFlowControl>) data.getSerializableExtra("list");
                for (int i = 0; i < mSeletedList1.size(); i++) {
                    FlowControlItem entity = new FlowControlItem();
                    entity.setType("1");
                    entity.setIsNext("0");
                    entity.setControl(mSeletedList1.get(i));
                    entity.setMatterOrControlId(mSeletedList1.get(i).getId());
                    mlist.add(entity);
                }
                adapter.setNewData(mlist);
            } catch (Exception e) {
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.save_menu, menu);
        // The shared save menu's first item is relabelled. Its id, action_save, is what
        // onMenuItemClick checks.
        menu.getItem(0).setTitle("保存");
        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.action_save) {
            Intent intent = new Intent();
            // mlist is returned in its current on-screen order, with any link choices and added
            // steps. The caller has to expect result code 1005.
            intent.putExtra("sortList", mlist);
            setResult(1005, intent);
            finish();
        }
        return false;
    }
}

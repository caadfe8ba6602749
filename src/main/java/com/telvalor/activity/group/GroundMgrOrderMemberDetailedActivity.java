/*
 * Shows a list of order detail entries that another screen hands over as a sticky EventBus event.
 * The activity registers in initContentView, which makes EventBus deliver any pending sticky List
 * on the main thread into refreshlist. initPresenter then pushes that list into the RecyclerView
 * adapter through refreshUi. If no list was posted, refreshlist is still null when it is handed
 * on.
 */
package com.telvalor.activity.group;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.telvalor.adapter.GroundMgrOrderMemberDetailedAdapter;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.bean.UkOrderDetailEntity;
import com.yc.everydaymeeting.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * disc: 预订详情
 */

public class GroundMgrOrderMemberDetailedActivity extends BaseAppCompatActivity{

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.lv)
    RecyclerView lv;
    private GroundMgrOrderMemberDetailedAdapter mAdapter;

    /**
     * A page counter starting at 1, not a size. refreshUi treats 1 as the first load and
     * increments the counter after every successful call.
     */
    private int PAGE_SIZE = 1;

    private  List<UkOrderDetailEntity> refreshlist;

    @Override
    public void initContentView() {
        // Registering here lets a pending sticky list arrive as soon as the screen starts setting
        // up.
        EventBus.getDefault().register(this);
        baseSetContentView(R.layout.base_recycle_view);
    }

    @Override
    public void initView() {
        // Pull-to-refresh is turned off; the list only comes from the event.
        swipeLayout.setEnabled(false);
        setToolbarTitle("预订详情");
        LinearLayoutManager manager= new LinearLayoutManager(getContext());
        lv.setLayoutManager(manager);

        mAdapter=new GroundMgrOrderMemberDetailedAdapter(new ArrayList<UkOrderDetailEntity>());
        // Inflated with the list's parent for layout parameters but not attached. The adapter
        // shows it while it has no items.
        View emptyView=LayoutInflater.from(getContext()).inflate(R.layout.base_empty_view,(ViewGroup)lv.getParent(),false);

        mAdapter.setEmptyView(emptyView);
        lv.setAdapter(mAdapter);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void onEvent(List<UkOrderDetailEntity> list){
         // Only stores the list and redraws nothing, so a list arriving after initPresenter is not
         // shown until refreshUi runs again.
         refreshlist=list;
    }

    private void refreshUi(List<UkOrderDetailEntity> list) {
        try {
            // Example: the first call, with PAGE_SIZE 1, replaces the adapter data and enables
            // load-more, leaving PAGE_SIZE at 2. Any later call ends the load-more state and
            // appends the list.
            if (PAGE_SIZE==1){
                mAdapter.setNewData(list);
                mAdapter.setEnableLoadMore(true);
            }else {
                mAdapter.loadMoreComplete();
                mAdapter.addData(list);
            }
            // If anything above throws, this increment is skipped and the swallowed exception
            // leaves PAGE_SIZE unchanged.
            PAGE_SIZE++;
        }catch (Exception e) {}
    }

    @Override
    public void initPresenter() {
        getDatas();
    }

    private void getDatas() {
        refreshUi(refreshlist);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters after the base teardown so this instance stops receiving events.
        EventBus.getDefault().unregister(this);
    }
}

/*
 * Lists the user's receiver addresses in a pull-to-refresh RecyclerView and lets the user pick,
 * edit or delete one. The address list is requested from CirclePresenterImpl in three cases: in
 * initPresenter, on a swipe refresh, and when a SAVE_ADDRESS broadcast arrives. Lists come back
 * through refreshList, which replaces the adapter's data. Tapping an address's text returns that
 * entry to the caller under the "entity" key with result code 1001 and closes the screen. The
 * swipe actions either open CreateAddressMgrActivity with the entry or ask for confirmation before
 * calling deleteAddress. The floating button opens the same editor with no entry.
 */
package com.telvalor.activity.main.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.telvalor.activity.view.ICommentView;
import com.telvalor.adapter.AddressMgrAdapter;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.bean.UserReceiverAddress;
import com.telvalor.presenter.impl.CirclePresenterImpl;
import com.telvalor.presenter.interfaces.ICirclePresenter;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.BroadCastContact;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AddressMgrActivity extends BaseAppCompatActivity implements ICommentView<UserReceiverAddress>, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.lv)
    RecyclerView lv;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    /**
     * Adapter that backs the list; every click and scroll handler reads items and swipe state
     * through this field.
     */
    private AddressMgrAdapter adapter;
    private ICirclePresenter presenter;
    /**
     * Backing list handed to the adapter at creation; refreshList later swaps in new data through
     * setNewData.
     */
    private ArrayList<UserReceiverAddress> orders;
    private AddressMgrAdapter mgrAdapter;
    @BindView(R.id.bodyLayout)
    RelativeLayout bodyLayout;
    private int PAGE_SIZE = 1;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.base_recycle_view);
    }

    @Override
    public void initView() {
        setToolbarTitle("收货地址");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        lv.setLayoutManager(manager);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light, android.R.color.holo_green_light);
        // Must exist before initAdapter, because the adapter is built over this list.
        orders = new ArrayList<>();
        initAdapter();
        // Inflated against the RecyclerView's parent without attaching, so it gets proper layout
        // params; the adapter shows it while the list has no items.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.base_empty_view, (ViewGroup) lv.getParent(), false);
        ((ImageView) view.findViewById(R.id.icon)).setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.z_no));
        adapter.setEmptyView(view);
        // fabButtonGroup comes from the base activity; on this screen it is shown and used to add
        // a new address.
        fabButtonGroup.setVisibility(View.VISIBLE);
        fabButtonGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AddressMgrActivity.this, CreateAddressMgrActivity.class);
                startActivity(intent);
            }
        });
        // Only child-view clicks are handled, dispatched on the clicked view's id; plain row
        // clicks do nothing.
        lv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                super.onItemChildClick(adapter, view, i);
                switch (view.getId()) {
                    case R.id.addressTv:
                        Intent intent = new Intent();
                        // WeiboBuyActivity starts this screen with request code 1001 and reads
                        // this "entity" extra when the result code is also 1001.
                        intent.putExtra("entity", (Serializable) AddressMgrActivity.this.adapter.getItem(i));
                        setResult(1001, intent);
                        finish();
                        break;
                    case R.id.tv_item_bgaswipe_edit:
                        // Closes the open swipe row first, so the row is not left open when the
                        // user comes back from the editor.
                        AddressMgrActivity.this.adapter.closeOpenedSwipeItemLayoutWithAnim();
                        intent = new Intent(AddressMgrActivity.this, CreateAddressMgrActivity.class);
                        // Passing the entry makes CreateAddressMgrActivity prefill its form and
                        // keep the entry's id when saving.
                        intent.putExtra("entity", (Serializable) AddressMgrActivity.this.adapter.getItem(i));
                        startActivity(intent);
                        break;
                    case R.id.tv_item_bgaswipe_delete:
                        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                        builder.setTitle("请注意");
                        builder.setMessage("你确定要删除这收货地址吗？");
                        // The item is looked up by the position captured at click time, and its id
                        // is sent to deleteAddress. Either button also closes the open swipe row.
                        builder.setPositiveButton("确定", (dialog, which) -> {
                            dialog.dismiss();
                            AddressMgrActivity.this.adapter.closeOpenedSwipeItemLayoutWithAnim();
                            presenter.deleteAddress(AddressMgrActivity.this.adapter.getItem(i).getId(), AddressMgrActivity.this);
                        });
                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                dialog.dismiss();
                                AddressMgrActivity.this.adapter.closeOpenedSwipeItemLayoutWithAnim();
                            }
                        });
                        builder.show();
                        break;
                }
            }

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int i) {

            }
        });
        // Registers for SAVE_ADDRESS broadcasts; handleReceiver reloads the list when one arrives.
        registerReceiver(new String[]{BroadCastContact.SAVE_ADDRESS});
        lv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Any open swipe row is closed as soon as the user starts dragging the list.
                if (RecyclerView.SCROLL_STATE_DRAGGING == newState) {
                    AddressMgrActivity.this.adapter.closeOpenedSwipeItemLayoutWithAnim();
                }
            }
        });
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
        if (intent.getAction().equals(BroadCastContact.SAVE_ADDRESS)) {
            // Reloads the same way as initPresenter and onRefresh; the new list arrives through
            // refreshList.
            presenter.getAddressList(this);
        }
    }

    private void initAdapter() {
        adapter = new AddressMgrAdapter(orders);
        adapter.openLoadAnimation();
        lv.setAdapter(adapter);
    }

    @Override
    public void initPresenter() {
        presenter = new CirclePresenterImpl();
        presenter.getAddressList(this);
    }

    @Override
    public void refreshList(List<UserReceiverAddress> list) {
        // Replaces all rows with the given list and stops the refresh spinner; any exception
        // raised here is caught and ignored.
        try {
            adapter.setNewData(list);
            swipeLayout.setRefreshing(false);
            adapter.setEnableLoadMore(true);
        } catch (Exception e) {

        }
    }

    @Override
    public void onRefresh() {
        // A swipe-down gesture triggers the same list request as initial load.
        presenter.getAddressList(this);
    }
}

/*
 * Shows the logged-in user's cart entries as a paged RecyclerView list, with pull-to-refresh,
 * load-more and per-item deletion. The first fetch is scheduled 500 ms after initPresenter, and
 * three broadcast actions or a pull-to-refresh reload from page 1. getDatas posts the page number
 * and user id, and refreshUi replaces or appends the returned page and advances the page number.
 * Deletion removes an entry on the server and, on success, removes the same row from the adapter.
 * Load-more and deletion share one request tag, so starting either one cancels the other.
 */
package com.telvalor.activity.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TextInputEditText;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallavex.bean.EventCenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.telvalor.activity.view.popup.MatterMenuPopup;
import com.telvalor.adapter.GroupAdapter;
import com.telvalor.adapter.ServiceUListAdapter;
import com.telvalor.base.BaseEventBusFragment;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.UkEntity;
import com.telvalor.presenter.DialogCallback;
import com.telvalor.presenter.JsonCallback;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.BroadCastContact;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.SysUserModel;
import com.yc.everydaymeeting.utils.MyUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own refresh and load-more listener, so both gestures end in getDatas with a
 * different PAGE_SIZE.
 */
public class ServiceUListFragment extends BaseEventBusFragment implements  SwipeRefreshLayout.OnRefreshListener,BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.main_frame)
    FrameLayout mainFrame;
    @BindView(R.id.bodyLayout)
    RelativeLayout bodyLayout;

    private TextView tvtitle;
    private View top_title;

    @BindView(R.id.selectTv)
    TextView selectTv;
    @BindView(com.necer.ncalendar.R.id.query)
    TextInputEditText query;
    @BindView(qiu.niorgai.R.id.search_bar)
    LinearLayout searchBar;
    @BindView(R.id.lv)
    RecyclerView lv;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    private View view;
    private PopupWindow popupWindow;
    private MatterMenuPopup mMenuPopup;

    /**
     * The backing list handed to ServiceUListAdapter when it is created; later pages reach the
     * adapter through setNewData and addData.
     */
    private ArrayList<UkEntity> orders;
    private ListView lv_group;
    private List<String> groups;
    private ServiceUListAdapter adapter;

    /**
     * Holds the page number to request next. It starts at 1, is reset to 1 on refresh or on a
     * broadcast, and goes up by one after each page that refreshUi accepts.
     */
    private int PAGE_SIZE = 1;
    /**
     * Delay in milliseconds before the first fetch, each refresh fetch and each load-more fetch.
     */
    private int delayMillis = 500;
    /**
     * Size of the most recently loaded page; onLoadMoreRequested treats fewer than 10 as the end
     * of the data.
     */
    private int mCurrentCounter = 0;

    public static ServiceUListFragment newInstance() {
        Bundle args = new Bundle();
        ServiceUListFragment fragment = new ServiceUListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_matter_g_list;
    }

    @Override
    public void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        lv.setLayoutManager(manager);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light, android.R.color.holo_green_light);

        // The list must exist before initAdapter, because the adapter is constructed around it.
        orders = new ArrayList<>();
        initAdapter();

        selectTv.setText("全部");
    }

    private void initAdapter() {
        adapter = new ServiceUListAdapter(orders);
        adapter.openLoadAnimation();
        lv.setAdapter(adapter);
        // Passing lv attaches the load-more footer to this RecyclerView, so reaching its end calls
        // onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, lv);
        // Inflated against lv's parent with attachToRoot false so it gets fitting layout params;
        // the adapter shows it only while its data is empty.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.base_empty_view, (ViewGroup) lv.getParent(), false);
        adapter.setEmptyView(view);
        lv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemChildClick(final BaseQuickAdapter adapter, View view, final int position) {
                super.onItemChildClick(adapter, view, position);
                // The entry is read at tap time; its id and the tapped position are what delete
                // uses.
                final UkEntity matter = (UkEntity) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.tv_kefu://咨询客服
                        break;
                    case R.id.tv_yu://删除
                        delete(matter.getId(),position);
                        break;
                }
            }

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }
    /**
     * Posts the entry id to the delete endpoint. On success it shows a toast and removes the row
     * at the position captured when the tap happened.
     */
    private void delete(String id, final int position) {
        // Uses the same tag as getDatas, so starting a delete cancels any list request still
        // running, and a later list load cancels a delete that has not answered yet.
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
        OkGo.<LzyResponse<UkEntity>>post(MyURL.kBaseURL+"fw/deleteSaleCart.do")
                .params("id",id)
                .tag(this)
                .execute(new DialogCallback<LzyResponse<UkEntity>>(getContext()) {
                    @Override
                    public void onSuccess(Response<LzyResponse<UkEntity>> response) {
                        MyUtil.showToast("删除成功");
                        // Removes by adapter position, so the row taken out is whichever one sits
                        // at that position when the response arrives.
                        adapter.remove(position);
                    }
                });
    }

    @Override
    public void initPresenter() {
        // Starts again from page 1. The fetch runs 500 ms later through a Handler on the calling
        // thread, after initView has created the adapter.
        PAGE_SIZE=1;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getDatas();
            }
        }, delayMillis);
        // Any of these three actions makes handleReceiver reload the list from page 1.
        registerReceiver(new String[]{BroadCastContact.MATTER_ACTION, "com.telvalor.goal_action", BroadCastContact.EXAMINE_ACTION});
    }

    @Override
    protected void handleReceiver(Context context,Intent intent) {
        super.handleReceiver(context, intent);
        // Repeats the registered action list, so any other action reaching this method is ignored
        // here.
        if (BroadCastContact.MATTER_ACTION.equals(intent.getAction()) || "com.telvalor.goal_action".equals(intent.getAction()) || BroadCastContact.EXAMINE_ACTION.equals(intent.getAction())) {
            PAGE_SIZE=1;
            getDatas();
        }
    }

    private void getDatas() {
        // The user is read before the cancel and the request; getId supplies the userId parameter.
        SysUserModel userInfo = LoginInformation.getInstance().getUser();
        // Cancels every request tagged with this fragment first, so only the newest list request
        // can reach refreshUi.
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
        OkGo.<LzyResponse<UkEntity>>post(MyURL.kBaseURL + "fw/getSaleMyCartList.shtml")
                .params("page",""+ PAGE_SIZE)
                .params("userId", userInfo.getId())
                .tag(this)
                .execute(new JsonCallback<LzyResponse<UkEntity>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<UkEntity>> response) {
                        List<UkEntity> list = response.body().list;
                        refreshUi(list);
                    }
                });
    }

    /**
     * For page 1 it replaces the data, stops the spinner and re-enables load-more; for later pages
     * it closes the load-more state and appends. Example: a first page of 10 entries leaves
     * PAGE_SIZE at 2 and mCurrentCounter at 10, so load-more asks for page 2.
     */
    private void refreshUi(List<UkEntity> list) {
        try {
            if (PAGE_SIZE == 1) {
                adapter.setNewData(list);
                swipeLayout.setRefreshing(false);
                adapter.setEnableLoadMore(true);
            } else {
                adapter.loadMoreComplete();
                adapter.addData(list);
            }
            // If list is null, this call throws at the latest and PAGE_SIZE stays unchanged, so
            // the same page is requested next time.
            mCurrentCounter = list.size();
            PAGE_SIZE++;
        } catch (Exception e) {
        }
    }

    @OnClick({R.id.selectTv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.selectTv:
                showWindow(v);
                break;
            default:
                break;
        }
    }

    /**
     * Builds the popup and its three-entry ListView once, on first use, and reuses them on later
     * clicks. Each call shows the popup below the clicked view.
     */
    private void showWindow(View view) {
        if (popupWindow == null) {
            this.view = View.inflate(getContext(), R.layout.layout_popupwindow, null);
            lv_group = (ListView) this.view.findViewById(R.id.lvGroup);

            groups = new ArrayList<>();
            groups.add("全部");
            groups.add("已分成");
            groups.add("待分成");
            GroupAdapter adapter_aa = new GroupAdapter(getContext(), groups);
            lv_group.setAdapter(adapter_aa);

            // The width of 200 is in pixels; the height wraps the list.
            popupWindow = new PopupWindow(this.view, 200, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        //设置popuwindow显示位置
        popupWindow.setFocusable(true);// 加上这个popupwindow中的ListView才可以接收点击事件
        popupWindow.setOutsideTouchable(true);
        // With a background set, the outside-touch flag above lets a tap outside the popup dismiss
        // it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAsDropDown(view);

        //popupwindow里的ListView的item点击事件
        lv_group.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //弹出提示
                Toast.makeText(getContext(), groups.get(position), Toast.LENGTH_LONG).show();
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // After 500 ms it resets to page 1 and reloads; the spinner keeps running until refreshUi
        // stops it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                PAGE_SIZE=1;
                getDatas();
            }
        }, delayMillis);
    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is turned off while the load-more check runs. It is turned on again at
        // the end of the posted task, which comes before any delayed fetch completes.
        swipeLayout.setEnabled(false);
        lv.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // A last page with fewer than 10 items counts as the end. For example, 4 items
                    // calls loadMoreEnd(true), while 10 items schedules a request for page
                    // PAGE_SIZE after 500 ms.
                    if (mCurrentCounter < 10) {
                        adapter.loadMoreEnd(true);
                    } else {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                getDatas();
                            }
                        }, delayMillis);
                    }
                } catch (Exception e) {
                    // An exception from the check or from scheduling marks load-more as failed, so
                    // the footer does not stay in the loading state.
                    adapter.loadMoreFail();
                }
                swipeLayout.setEnabled(true);
            }
        });
    }

    /**
     * 这两个方法就是基类中的两个方法
     **/
    @Override
    public boolean isBindEventBusHere() {
        // Returns false, so this fragment reports that it does not bind to the event bus.
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }
}

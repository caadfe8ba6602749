/*
 * Shows the logged-in user's invoices of one type for the current company as a paged, searchable
 * list. A tap opens an invoice's details and a confirmed long press deletes it. Every reload goes
 * through getDatas: initView fetches the first page and a search edit fetches after a delayMillis
 * pause. Pull-to-refresh, three broadcast actions, an INVOICE_REFRESH event and a finished delete
 * all reload page 1. getDatas sends PAGE_SIZE as the page number; a successful page 1 replaces the
 * list, later pages append, and PAGE_SIZE then advances by one, while failed replies stop the
 * spinner or mark load-more as failed.
 */
package com.telvalor.activity.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TextInputEditText;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallavex.bean.EventCenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.interfaces.MyDialogListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.telvalor.activity.invoice.InvoiceInfoAcitivty;
import com.telvalor.adapter.InvoiceAdapter;
import com.telvalor.base.BaseEventBusFragment;
import com.telvalor.base.Setting;
import com.telvalor.bean.InvoiceBean;
import com.telvalor.bean.InvoiceHeadBean;
import com.telvalor.bean.LzyResponse;
import com.telvalor.presenter.DialogCallback;
import com.telvalor.presenter.JsonCallback;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.BroadCastContact;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.utils.MyUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class InvoiceListFragment extends BaseEventBusFragment implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    public static final String ARG_USERNAME = "ARG_USERNAME";
    public static final String ARG_TYPE = "ARG_TYPE";
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.selectTv)
    TextView selectTv;
    @BindView(R.id.query)
    TextInputEditText query;
    @BindView(R.id.search_bar)
    LinearLayout searchBar;
    private InvoiceAdapter adapter;
    private List<InvoiceBean> orders;
    @BindView(R.id.lv)
    RecyclerView lv;
    /**
     * Page number the next getDatas call requests, not a row count. It starts at 1 and becomes
     * page plus one after each successful reply.
     */
    private int PAGE_SIZE = 1;
    private int delayMillis = 500;
    /**
     * One shared handler, so a new search edit can remove the reload still queued from the
     * previous one. It runs on the looper of the thread that builds the fragment.
     */
    private final Handler searchHandler = new Handler();
    /**
     * Invoice type read from the arguments and sent as the type parameter of every list request.
     */
    private int type;
    //上次加载到的条目数
    private int mCurrentCounter;
    private View notLoadingView;
    private int isFrom;

    public static InvoiceListFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        InvoiceListFragment fragment = new InvoiceListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView() {
        type = getArguments().getInt(ARG_TYPE);
        //声明布局管理器
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        lv.setLayoutManager(mLayoutManager);

        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        orders = new ArrayList<>();
        initAdapter();
        // The first page is fetched here, once.
        getDatas();
    }

    private void initAdapter() {
        adapter = new InvoiceAdapter(orders);
        adapter.openLoadAnimation();//打开动画效果
        lv.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this, lv);//启用上拉加载更多
        // The empty view is inflated against the list's parent without being attached, and the
        // adapter shows it whenever its data is empty.
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.base_empty_view, (ViewGroup) lv.getParent(), false);
        TextView titleTv = (TextView) emptyView.findViewById(R.id.titleTv);
        titleTv.setText( "没有发票数据");
        adapter.setEmptyView(emptyView);
        lv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the tapped invoice as a Serializable extra named "entity", so the cast
                // needs InvoiceBean to be Serializable.
                startActivity(new Intent(getContext(), InvoiceInfoAcitivty.class).putExtra("entity", (Serializable) InvoiceListFragment.this.adapter.getItem(position)));
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapters, View view, int position) {
                super.onItemChildClick(adapters, view, position);
            }

            @Override
            public void onItemLongClick(BaseQuickAdapter ada, final View itemView, final int position) {
                super.onItemLongClick(adapter,itemView, position);
                // onFirst, the first button, does nothing; onSecond sends the delete.
                StyledDialog.buildIosAlert("请注意", "您是否要删除该发票", new MyDialogListener() {
                    @Override
                    public void onFirst() {

                    }

                    @Override
                    public void onSecond() {
                        OkGo.<LzyResponse<InvoiceHeadBean>>post(MyURL.kBaseURL + "invoice/deleteInvoice.shtml")
                                .params("id", adapter.getItem(position).getId().intValue())
                                .execute(new DialogCallback<LzyResponse<InvoiceHeadBean>>(getContext()) {
                                    @Override
                                    public void onSuccess(Response<LzyResponse<InvoiceHeadBean>> response) {
                                        // The server's resultInfo is shown, then onRefresh reloads
                                        // page 1 after delayMillis so the deleted row is gone from
                                        // the list.
                                        MyUtil.showToast(response.body().resultInfo);
                                        onRefresh();
                                    }
                                });

                    }
                }).setBackground(R.drawable.material_card).setBtnText("取消", "确定").setBtnColor(R.color.contentGray, R.color.holo_blue_light, R.color.contentGray).setCancelable(true, true).show();
            }
        });
        query.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit drops the reload still waiting and posts a new one after delayMillis.
                searchHandler.removeCallbacksAndMessages(null);
                searchHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The reset happens inside the runnable, together with the fetch it
                        // belongs to.
                        PAGE_SIZE = 1;
                        getDatas();
                    }
                }, delayMillis);
            }
        });
    }

    @Override
    public void initPresenter() {
        // No fetch here, since initView already requests the first page. This only sets the page
        // and registers for the three broadcast actions that handleReceiver checks.
        PAGE_SIZE = 1;
        registerReceiver(new String[]{BroadCastContact.MATTER_ACTION, "com.telvalor.goal_action", BroadCastContact.EXAMINE_ACTION});
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
        // Any of the three registered actions reloads page 1 at once, without the delay onRefresh
        // uses.
        if (BroadCastContact.MATTER_ACTION.equals(intent.getAction()) || "com.telvalor.goal_action".equals(intent.getAction()) || BroadCastContact.EXAMINE_ACTION.equals(intent.getAction())) {
            PAGE_SIZE = 1;
            getDatas();
        }
    }

    private void getDatas() {
        // Captures the requested page, since a refresh, search or broadcast may reset PAGE_SIZE
        // before the reply arrives.
        final int page = PAGE_SIZE;
        OkGo.<LzyResponse<InvoiceBean>>post(MyURL.kBaseURL + "invoice/getInvoiceList.shtml")
                .params("name", query.getText().toString())
                .params("page", page)
                .params("type", type)
                .params("companyId",Setting.getMyAppSpWithCompany())
                .params("userId",LoginInformation.getInstance().getUser().getId())
                .execute(new JsonCallback<LzyResponse<InvoiceBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<InvoiceBean>> response) {
                        try {
                            // The field now holds only this reply's rows.
                            orders = response.body().list;
                            if ((page) == 1) { //刷新的是第一页
                                adapter.setNewData(orders);
                                swipeLayout.setRefreshing(false);
                                adapter.setEnableLoadMore(true); //启用加载更多功能
                            } else { //加载更多
                                adapter.loadMoreComplete(); //完成加载更多
                                adapter.addData(orders);
                            }
                            // Example: page 1 returns 10 rows, so mCurrentCounter is 10 and
                            // PAGE_SIZE 2, and a load-more then requests page 2. If that returns 4
                            // rows, the following load-more ends the list.
                            mCurrentCounter = orders.size();
                            PAGE_SIZE = page + 1;
                        } catch (Exception e) {
                            // Reached when the reply cannot be read, for instance a null body.
                            // Page 1 only stops the spinner and later pages mark load-more failed.
                            // PAGE_SIZE is not advanced, so the next try asks for the same page.
                            if (page == 1) {
                                swipeLayout.setRefreshing(false);
                            } else {
                                adapter.loadMoreFail();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<InvoiceBean>> response) {
                        // An error stops the spinner on every page; only pages after the first
                        // also mark load-more failed.
                        super.onError(response);
                        swipeLayout.setRefreshing(false);
                        if (page != 1) {
                            adapter.loadMoreFail();
                        }
                    }
                });
    }

    ;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_matter_g_list;
    }

    @Override
    public boolean isBindEventBusHere() {
        return true;
    }

    @Override
    public void onRefresh() {
        // PAGE_SIZE is reset inside the runnable, right before the fetch it belongs to,
        // delayMillis after the pull.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                PAGE_SIZE = 1;
                getDatas();
            }
        }, delayMillis);
    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is disabled while the decision runs. It is re-enabled at the end of the
        // runnable, which comes before the delayed fetch because postDelayed returns at once.
        swipeLayout.setEnabled(false);
        lv.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // A last reply under 10 rows means no more pages, and loadMoreEnd(true) stops
                    // further requests and hides the end footer. Otherwise the next page is
                    // fetched after delayMillis.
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
                    adapter.loadMoreFail();
                }

                swipeLayout.setEnabled(true);
            }
        });

    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
        // Only INVOICE_REFRESH is handled here; it reloads page 1 through onRefresh, after the
        // usual delay.
        if (EventCenter.INVOICE_REFRESH == eventCenter.getEventCode()) {
            onRefresh();
        }
    }

    @OnClick({R.id.selectTv})
    public void onClick() {
    }
}

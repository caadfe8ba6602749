/*
 * List screen of the user's invoice headers, with search, pull-to-refresh, edit, delete and
 * select. getDatas sends the search text plus the company and user ids, and each successful
 * response replaces the whole adapter list; requestSeq numbers each call so that a late reply to
 * an older search is dropped. Refreshes come from the swipe gesture, a successful delete and the
 * INVOICE_HEAD_REFRESH event from the create/edit screen, and all of them go through onRefresh's
 * delayed getDatas. When the screen is started with isSelect true, tapping an item's address view
 * returns that item through INVOICE_HEAD_SELECT and closes the screen.
 */
package com.telvalor.activity.invoice;

import android.content.Intent;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dallavex.bean.EventCenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.telvalor.activity.view.EmojiEditText;
import com.telvalor.adapter.InvoiceHeadAdapter;
import com.telvalor.base.BaseEventBusActivity;
import com.telvalor.base.Setting;
import com.telvalor.bean.InvoiceHeadBean;
import com.telvalor.bean.LzyResponse;
import com.telvalor.presenter.DialogCallback;
import com.telvalor.presenter.JsonCallback;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.utils.MyUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class InvoiceHeadAcitivty extends BaseEventBusActivity implements Toolbar.OnMenuItemClickListener,
        SwipeRefreshLayout.OnRefreshListener {
    @BindView(com.necer.ncalendar.R.id.query)
    EditText query;
    @BindView(com.necer.ncalendar.R.id.search_clear)
    ImageButton searchClear;
    @BindView(R.id.lv)
    RecyclerView lv;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.circleEt)
    EmojiEditText circleEt;
    @BindView(R.id.sendIv)
    ImageView sendIv;
    @BindView(R.id.editTextBodyLl)
    LinearLayout editTextBodyLl;
    @BindView(R.id.bodyLayout)
    RelativeLayout bodyLayout;
    @BindView(R.id.main_frame)
    FrameLayout mainFrame;

    private InvoiceHeadAdapter adapter;
    /**
     * Starts as an empty list for the adapter and is replaced by the response list on each
     * accepted success.
     */
    private List<InvoiceHeadBean> orders;
    /**
     * Incremented by each getDatas call; only the success callback whose captured number still
     * equals it may update the list.
     */
    private int requestSeq;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.fragment_page);
    }

    @Override
    public void initView() {
        setToolbarTitle("我的发票抬头");
        getToolbar().setOnMenuItemClickListener(this);
    }

    @Override
    public void initPresenter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        lv.setLayoutManager(layoutManager);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        orders = new ArrayList<>();
        initAdapter();
        getDatas();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.save_menu, menu);
        // Reuses the save menu but retitles its first item "新增" (Add), so action_save opens the
        // create screen here.
        menu.getItem(0).setTitle("新增");
        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.action_save) {
            // No "entity" extra is passed, so CreateInvoiceHeadAcitivty opens in create mode.
            startActivity(new Intent(getContext(), CreateInvoiceHeadAcitivty.class));
        }
        return super.onOptionsItemSelected(item);
    }

    private void initAdapter() {
        adapter = new InvoiceHeadAdapter(orders);
        adapter.openLoadAnimation();
        lv.setAdapter(adapter);
        //设置空布局
        View emptyView = LayoutInflater.from(getContext()).
                inflate(R.layout.base_empty_view, (ViewGroup) lv.getParent(), false);
        TextView titleTv = emptyView.findViewById(R.id.titleTv);
        titleTv.setText("没有发票抬头数据");
        adapter.setEmptyView(emptyView);
        // Only child-view clicks do anything; a tap on a row elsewhere is ignored.
        lv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View childView, int position) {
                super.onItemChildClick(InvoiceHeadAcitivty.this.adapter, childView, position);
                switch (childView.getId()) {
                    case R.id.addressTv:
                        // Without the isSelect extra this defaults to false, and the address tap
                        // opens the detail screen instead.
                        if (getIntent().getBooleanExtra("isSelect", false)) {
                            EventBus.getDefault().post(new EventCenter(EventCenter.INVOICE_HEAD_SELECT, InvoiceHeadAcitivty.this.adapter.getItem(position)));
                            InvoiceHeadAcitivty.this.finish();
                        } else {
                            startActivity(new Intent(getContext(), InvoiceHeadInfoAcitivty.class).
                                    putExtra("entity", (Serializable) InvoiceHeadAcitivty.this.adapter.getItem(position)));
                        }
                        break;

                    case R.id.tv_item_bgaswipe_edit:
                        // Passing the item as "entity" opens CreateInvoiceHeadAcitivty in edit
                        // mode, prefilled with this header.
                        startActivity(new Intent(getContext(), CreateInvoiceHeadAcitivty.class).
                                putExtra("entity", (Serializable) InvoiceHeadAcitivty.this.adapter.getItem(position)));
                        break;
                    case R.id.tv_item_bgaswipe_delete:
                        // Deletes by id with no confirmation step; after the server answers, the
                        // list is reloaded rather than the row being removed locally.
                        OkGo.<LzyResponse<InvoiceHeadBean>>post(MyURL.kBaseURL + "invoice/deleteInvoiceHead.shtml")
                                .params("id", InvoiceHeadAcitivty.this.adapter.getItem(position).getId())
                                .execute(new DialogCallback<LzyResponse<InvoiceHeadBean>>(getContext()) {
                                    @Override
                                    public void onSuccess(Response<LzyResponse<InvoiceHeadBean>> response) {
                                        LzyResponse<InvoiceHeadBean> lzyResponse = response.body();
                                        MyUtil.showToast(lzyResponse.resultInfo);
                                        onRefresh();
                                    }
                                });
                        break;
                }
            }
        });
        //输入框监听
        query.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit to the search text starts a new request, and only the latest
                // request's response replaces the whole list.
                getDatas();
            }
        });
    }


    private void getDatas() {
        // Example: typing "ab" triggers two calls, with seq 1 and then seq 2; if the reply to seq
        // 1 arrives after seq 2 was issued, 1 != 2 and that reply is ignored.
        final int seq = ++requestSeq;
        // The current search text is read when the request is built, so an empty query is sent as
        // an empty name.
        OkGo.<LzyResponse<InvoiceHeadBean>>post(MyURL.kBaseURL + "invoice/getInvoiceHeadList.shtml")
                .params("name", query.getText().toString())
                .params("companyId", Setting.getMyAppSpWithCompany())
                .params("userId", LoginInformation.getInstance().getUser().getId())
                .execute(new JsonCallback<LzyResponse<InvoiceHeadBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<InvoiceHeadBean>> response) {
                        // Replies from older requests return here without changing the list or the
                        // spinner.
                        if (seq != requestSeq) {
                            return;
                        }
                        LzyResponse<InvoiceHeadBean> lzyResponse = response.body();
                        orders = lzyResponse.list;
                        adapter.setNewData(orders);
                        // Stops the pull-to-refresh spinner; the call has no visible effect when
                        // no refresh was in progress.
                        swipeLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError(Response<LzyResponse<InvoiceHeadBean>> response) {
                        // The error path does not check seq, so any failed request stops the
                        // spinner.
                        super.onError(response);
                        swipeLayout.setRefreshing(false);
                    }
                });
    }

    @Override
    public void onRefresh() {
        // getDatas runs after delayMillis through a Handler bound to the calling thread's looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getDatas();
            }
        }, delayMillis);
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
        // Any other event code is ignored here.
        if (EventCenter.INVOICE_HEAD_REFRESH == eventCenter.getEventCode()) {
            onRefresh();
        }
    }

    @Override
    public boolean isBindEventBusHere() {
        // Returning true has the base activity register this screen on EventBus, so onEventComming
        // receives the refresh event.
        return true;
    }
}

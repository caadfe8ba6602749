/*
 * Shows a paged, pull-to-refresh list of UinServiceProduct items from hp/productList.do, filtered
 * by an optional category, beneath a header view and with a running item count. PAGE_SIZE is the
 * next page number. refreshUi replaces the data on page 1 and appends otherwise, and a last batch
 * under 10 items ends load-more. Each getDatas call also fetches a MarketingCode, which the
 * floating button shows as an image in a dialog. The category comes back from IndustriesActivity
 * through onActivityResult, and a product's off-shelf control takes it down on the server and then
 * removes it from the list.
 */
package com.telvalor.activity.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.config.ConfigBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.melnykov.fab.FloatingActionButton;
import com.telvalor.activity.control.IndustriesActivity;
import com.telvalor.adapter.MarketingServiceAdapter;
import com.telvalor.base.BaseUinFragment;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.MarketingCode;
import com.telvalor.bean.SsoParame;
import com.telvalor.bean.UinServiceProduct;
import com.telvalor.presenter.JsonCallback;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.utils.MyUtil;

import java.util.ArrayList;
import java.util.List;

public class MarketingServiceFragment extends BaseUinFragment implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.lv)
    RecyclerView lv;
    @BindView(R.id.bodyLayout)
    RelativeLayout bodyLayout;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.type_layout)
    LinearLayout typeLayout;
    @BindView(R.id.fab)
    FloatingActionButton fab;
    @BindView(R.id.l_layout)
    LinearLayout lLayout;
    /**
     * Id of the first selected category, sent with every list request. It is null before any
     * selection and after a pull-to-refresh, and empty after an empty selection.
     */
    private String categoryId;

    private MarketingServiceAdapter mAdpter;
    private List<UinServiceProduct> list;
    /**
     * Last MarketingCode from hp/getCode.do; it stays null until that request succeeds, which the
     * fab handler allows for.
     */
    private MarketingCode code;
    private View view;

    /**
     * 列表的加载更多
     */
    private int PAGE_SIZE = 1;
    /**
     * Delay in milliseconds before the refresh and load-more fetches.
     */
    private long delayMillis = 200;
    /**
     * Size of the most recent page response; fewer than 10 ends load-more.
     */
    private int mCurrentCounter = 0;


    /**
     * 选中栏目
     */
    private ArrayList<SsoParame> mSelectedParames;

    public static MarketingServiceFragment newInstance() {
        Bundle bundle = new Bundle();
        MarketingServiceFragment fragment = new MarketingServiceFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_marketing_service;
    }

    /**
     * mSelectedParames is created first so the category screen always receives a list. initAdapter
     * also starts the first load, and the fab is attached to the RecyclerView so it follows the
     * list's scrolling.
     */
    @Override
    public void initView() {
        mSelectedParames = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        lv.setLayoutManager(manager);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);

        initAdapter();

        fab.attachToRecyclerView(lv);

    }

    /**
     * Left empty because initView already triggers the first load through initAdapter.
     */
    @Override
    public void initPresenter() {
    }

    /**
     * 获取头布局
     */
    private void getHeaderView() {
        // Added as an adapter header, so it sits above the rows and is not counted in getData().
        view = View.inflate(getContext(), R.layout.marketing_service_head, null);
        mAdpter.addHeaderView(view);
    }


    /***
     * 分类选择页面的回调
     */

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request 1066 with result code 1001 is handled. The list restarts at page 1 and
        // reloads with the first selected category's id and name, or with an empty id and the "分类"
        // label when the selection is empty. A null data Intent throws inside the try and is
        // discarded, so nothing reloads.
        switch (requestCode) {
            // 产品分类id的回调
            case 1066:

                if (resultCode == 1001) {
                    try {
                        PAGE_SIZE = 1;
                        mSelectedParames = (ArrayList<SsoParame>) data.getSerializableExtra("mSecletedList");

                        if (mSelectedParames != null && !mSelectedParames.isEmpty()) {
                            categoryId = mSelectedParames.get(0).getId().toString();
                            tvType.setText(mSelectedParames.get(0).getName());
                        } else {
                            tvType.setText("分类");
                            categoryId = "";

                        }
                        getDatas();
                    } catch (Exception e) {
                    }

                }
                break;
            default:
                break;
        }
    }

    /**
     * Keeps list as the adapter's backing list and installs the empty view and child-click
     * routing. It then adds the header and issues the first fetch, so it must run after lv and
     * swipeLayout are bound.
     */
    private void initAdapter() {
        list = new ArrayList<>();
        mAdpter = new MarketingServiceAdapter(list);
        mAdpter.openLoadAnimation();
        lv.setAdapter(mAdpter);
        mAdpter.setOnLoadMoreListener(this, lv);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.base_empty_view, (ViewGroup) lv.getParent(), false);
        mAdpter.setEmptyView(view);
        lv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                UinServiceProduct item = (UinServiceProduct) adapter.getItem(position);
                switch (view.getId()) {
                    // The off-shelf control passes the product id and the clicked position on to
                    // offShelf.
                    case R.id.offShelf_layout:
                        offShelf(item.getId(), position);

                        break;
                }
            }
        });
        getHeaderView();
        getDatas();
    }

    /**
     * Posts productId to hp/productDown.do; on success it shows a toast and removes the row at the
     * given position. cancelTag also cancels any list or code request still in flight, since they
     * share this fragment's tag.
     */
    private void offShelf(String productId, int position) {

        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
        PostRequest<LzyResponse<UinServiceProduct>> request = OkGo.<LzyResponse<UinServiceProduct>>post(MyURL.kBaseURL + "hp/productDown.do")
                .params("productId", productId);
        request.tag(this).execute(new JsonCallback<LzyResponse<UinServiceProduct>>() {
            @Override
            public void onSuccess(Response<LzyResponse<UinServiceProduct>> response) {
                MyUtil.showToast("下架成功");
                mAdpter.remove(position);
            }
        });
    }


    /**
     * Sends two requests under the same tag: the product page for PAGE_SIZE and categoryId, and
     * the code lookup. Cancelling first means only the newest pair can deliver results.
     */
    private void getDatas() {

        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
        PostRequest<LzyResponse<UinServiceProduct>> request = OkGo.<LzyResponse<UinServiceProduct>>post(MyURL.kBaseURL + "hp/productList.do")
                .params("page", PAGE_SIZE + "")
                .params("categoryId", categoryId);
        request.tag(this).execute(new JsonCallback<LzyResponse<UinServiceProduct>>() {
            @Override
            public void onSuccess(Response<LzyResponse<UinServiceProduct>> response) {
                // The list field is replaced by the response list, which refreshUi then hands to
                // the adapter.
                list = response.body().list;
                refreshUi(list);
            }
        });

        PostRequest<LzyResponse<MarketingCode>> request1 = OkGo.<LzyResponse<MarketingCode>>post(MyURL.kBaseURL + "hp/getCode.do");
        request1.tag(this).execute(new JsonCallback<LzyResponse<MarketingCode>>() {
            @Override
            public void onSuccess(Response<LzyResponse<MarketingCode>> response) {
                code = response.body().model;

            }
        });
    }

    private void refreshUi(List<UinServiceProduct> list) {

        try {

            if (PAGE_SIZE == 1) {
                mAdpter.setNewData(list);
                swipeLayout.setRefreshing(false);
                mAdpter.setEnableLoadMore(true);
            } else {
                mAdpter.loadMoreComplete();
                mAdpter.addData(list);
            }
            // Counts only the loaded data rows, not the header; for example, pages of 10 and 3
            // items show "13个".
            tvAmount.setText(mAdpter.getData().size() + "个");

            // mCurrentCounter takes the last batch size (3 in that example, which ends load-more);
            // any exception above skips the page increment.
            mCurrentCounter = list.size();
            PAGE_SIZE++;
        } catch (Exception e) {

        }
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // The category label is cleared at once, but categoryId is cleared only inside the delayed
        // runnable, just before page 1 is fetched; mSelectedParames keeps the previous selection.
        tvType.setText("分类");
        PAGE_SIZE = 1;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                categoryId = null;
                getDatas();
            }
        }, delayMillis);
    }

    @Override
    public void onLoadMoreRequested() {
        // Refresh is off while the next page is decided and is on again once the runnable ends,
        // before the delayed fetch runs.
        swipeLayout.setEnabled(false);
        lv.post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (mCurrentCounter < 10) {
                        mAdpter.loadMoreEnd(true);
                    } else {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                getDatas();
                            }
                        }, delayMillis);
                    }
                } catch (Exception e) {
                    mAdpter.loadMoreFail();
                }
                swipeLayout.setEnabled(true);
            }
        });
    }

    /**
     * The category row opens IndustriesActivity with the current selection, the type "service" and
     * a size of 3, and its result arrives in onActivityResult under request code 1066.
     */
    @OnClick({R.id.type_layout, R.id.fab})
    public void Onclick(View view) {

        switch (view.getId()) {

            case R.id.type_layout:
                Intent intent = new Intent(getContext(), IndustriesActivity.class);
                intent.putExtra("mSecletedList", mSelectedParames);
                intent.putExtra("type", "service");
                intent.putExtra("size", 3);
                startActivityForResult(intent, 1066);
                break;
            case R.id.fab:
                View code_view = View.inflate(getContext(), R.layout.user_code, null);
                ImageView ubarcode = (ImageView) code_view.findViewById(R.id.ubarcode);
                // When no code has loaded yet, an empty string is passed instead of dereferencing
                // null.
                MyUtil.loadImageDymic(code == null ? "" : code.getCode(), ubarcode, 0);
                // The dialog wraps the inflated user_code layout, centred, on a white background.
                ConfigBean configBean = StyledDialog.buildCustom(code_view, Gravity.CENTER);
                configBean.setBackground(R.color.white);
                configBean.setCancelable(false, true);
                configBean.show();
                break;
        }

    }
}

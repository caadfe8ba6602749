/*
 * Shows a sale center screen: a header with a three-column grid of stored sale data tiles and
 * shortcut actions, above a paged, pull-to-refresh list of service configurations fetched from the
 * server. On first run the tiles are seeded from a bundled JSON asset, and their counts are filled
 * in later by a store census request. The list is loaded by getDatas, which numbers each request
 * and drops stale responses. Refresh, load-more and store-change events reset or advance the
 * shared PAGE_SIZE page counter. Row buttons change shelf status, open the editor or delete, and
 * each of these first cancels every request tagged with this activity.
 */
package com.telvalor.activity.marketing.sale;

import android.content.Intent;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.dallavex.bean.EventCenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.telvalor.activity.marketing.CreateServiceMarketModelActivity;
import com.telvalor.activity.marketing.buy.OrderActivity;
import com.telvalor.adapter.SaleDataAdapter;
import com.telvalor.adapter.SaleUpAdapter;
import com.telvalor.base.BaseEventBusActivity;
import com.telvalor.base.Setting;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.SaleData;
import com.telvalor.bean.SaleDataDaoHelper;
import com.telvalor.bean.UinProductServiceConfig;
import com.telvalor.bean.UinServiceProduct;
import com.telvalor.presenter.JsonCallback;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.utils.ABViewUtil;
import com.yc.everydaymeeting.utils.MyUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SaleCenterActivity extends BaseEventBusActivity implements
        BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener, Toolbar.OnMenuItemClickListener {
    @BindView(R.id.lv)
    RecyclerView lv;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    SaleUpAdapter mAdapter;
    private View headerView;

    private RecyclerView dataRecycle;
    private LinearLayout action0, action1, action2, action3;
    private TextView moreTv;
    /**
     * Backs dataAdapter; setSaleData replaces it with a fresh query each time, sometimes with an
     * extra add tile appended.
     */
    private List<SaleData> datas;
    private SaleDataAdapter dataAdapter;

    /**
     * Starts as the list adapter's backing list; after that, each accepted response replaces it
     * with that response's page.
     */
    private List<UinProductServiceConfig> list;
    /**
     * Despite its name, this is the page number sent with the next list request. It starts at 1,
     * is reset to 1 on refresh or store change, and goes up by one after each accepted page.
     * Because it is static, its value is shared by all instances and carries over between them.
     */
    private static int PAGE_SIZE = 1;
    /**
     * Size of the last accepted page; onLoadMoreRequested stops paging when it is below 10.
     */
    private int mCurrentCounter;
    /**
     * Number of the latest list request, and whether a list request is still in flight.
     */
    private int listRequest;
    private boolean listLoading;

    /**
     * Delay before a refresh or load-more fetch is sent.
     */
    private long delayMillis = 500;

    @Override
    protected void onEventComming(EventCenter eventCenter) {
        // An update event only rebuilds the tiles. A store change also reloads the list from page
        // 1, because the list request sends the current store id.
        if (eventCenter.getEventCode() == EventCenter.MARKET_SALE_UPDATA) {
            setSaleData();
        }else if(eventCenter.getEventCode() == EventCenter.MARKET_SALE_STORECHANGE){
            setSaleData();
            // Must be reset before getDatas, which captures PAGE_SIZE as the page to request.
            PAGE_SIZE = 1;
            getDatas();
        }
    }

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_sale_center);
    }

    @Override
    public void initView() {
        setToolbarTitle("服务发布");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        lv.setLayoutManager(linearLayoutManager);

        getToolbar().setOnMenuItemClickListener(this);
        //设置刷新的监听以及初始化刷新颜色
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        initAdapter();
    }

    private void initAdapter() {
        list = new ArrayList<>();
        mAdapter = new SaleUpAdapter(list);
        mAdapter.openLoadAnimation();
        lv.setAdapter(mAdapter);
        // Passing lv lets the adapter call onLoadMoreRequested when the user scrolls to the end.
        mAdapter.setOnLoadMoreListener(this, lv);
        //添加头部按钮
        headerView = LayoutInflater.from(getContext()).inflate(R.layout.header_sale_center, (ViewGroup) lv.getParent(), false);
        mAdapter.setHeaderView(headerView);

        lv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                UinProductServiceConfig config = (UinProductServiceConfig) adapter.getItem(position);
                LoginInformation.getInstance().getUser();
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                UinProductServiceConfig config = (UinProductServiceConfig) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.tv_xj:
                        // Status 1 or 2 sends status 0 and status 0 sends status 1; any other
                        // status sends nothing.
                        if (1 == config.getStatus()) {//下架
                            offShelf(config.getId(), position, 0);
                        } else if (config.getStatus() == 0) {//上架
                            offShelf(config.getId(), position, 1);
                        } else if (2 == config.getStatus()) {//下架
                            offShelf(config.getId(), position, 0);
                        }
                        break;
                    case R.id.tv_bj:
                        Intent it=new Intent(getContext(), CreateServiceMarketModelActivity.class);
                        // putExtra with an object requires the config type to be Serializable or
                        // Parcelable.
                        it.putExtra("entity",config);
                        startActivity(it);
                        break;
                    case R.id.tv_delete:
                        delete(config.getId(), position);
                        break;
                }
            }
        });

        // 初始化头部控件
        dataRecycle = headerView.findViewById(R.id.dataRecycle);
        action0 = headerView.findViewById(R.id.action0);
        action1 = headerView.findViewById(R.id.action1);
        action2 = headerView.findViewById(R.id.action2);
        action3 = headerView.findViewById(R.id.action3);
        moreTv = headerView.findViewById(R.id.moreTv);

        // The three columns are what setSaleData's add-tile rule is built around.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        dataRecycle.setLayoutManager(gridLayoutManager);

        datas = new ArrayList<>();
        dataAdapter = new SaleDataAdapter(datas);
        dataRecycle.setAdapter(dataAdapter);

        action0.setOnClickListener(v -> startActivity(new Intent(getContext(), OrderActivity.class)));
        action1.setOnClickListener(v -> startActivity(new Intent(SaleCenterActivity.this, StoreManageActivity.class)));
        action2.setOnClickListener(v -> startActivity(new Intent(getContext(), CreateServiceMarketModelActivity.class)));
        action3.setOnClickListener(v -> startActivity(new Intent(getContext(), SaleUActivity.class)));
        // Both the more link and the add tile open the data manager with type 1, the same type the
        // tiles are queried with.
        moreTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it=new Intent(getContext(), SaleCenterDataMgrActivity.class);
                it.putExtra("type",1);
                startActivity(it);
            }
        });
        dataRecycle.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                switch (view.getId()) {
                    case R.id.addTv:
                        Intent it=new Intent(getContext(), SaleCenterDataMgrActivity.class);
                        it.putExtra("type",1);
                        startActivity(it);
                        break;
                }
            }

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }

    @Override
    public void initPresenter() {
        // On first run, nothing of type 1 is stored yet, so the bundled asset is parsed and each
        // entry is inserted. A parse exception leaves the list empty, so nothing is inserted.
        if(!SaleDataDaoHelper.isContain(1)){//本地数据为空，解析数据
            List<SaleData> list = parseData(ABViewUtil.getJson(this,"sale_data.json"));
            for(int i = 0;i<list.size();i++){
                SaleDataDaoHelper.insertSaleData(list.get(i));
            }
        }
        // The tiles are built before the first list page is requested.
        setSaleData();
        getDatas();
    }

    /**
     * Returns the parsed entries, or an empty list if parsing throws.
     */
    public List<SaleData> parseData(String data) {
        List<SaleData> list = new ArrayList<>();
        try {
            list = JSON.parseArray(data, SaleData.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    private void setSaleData() {
        datas.clear();
        datas = SaleDataDaoHelper.querySaleData(1);
        // A count that is not a multiple of 3 leaves a gap in the last grid row. In that case an
        // add tile (id 99) fills one cell and the more link is hidden. For example, 5 stored tiles
        // give 5 % 3 = 2, so one add tile is appended, making 6 cells. With 6 tiles, or none, the
        // more link is shown and no add tile is added.
        if (datas.size() % 3 == 0) {
            moreTv.setVisibility(View.VISIBLE);
        } else {
            moreTv.setVisibility(View.GONE);
            SaleData data = new SaleData();
            data.setId(99L);
            data.setType(SaleData.TYPE_ADD);
            datas.add(data);
        }

        // The response map is keyed by tile title, and each value is that tile's count.
        OkGo.<LzyResponse<Map<String,Integer>>>post(MyURL.kBaseURL + "shop/getStoreCensus.do").tag(this).execute(new JsonCallback<LzyResponse<Map<String,Integer>>>() {
            @Override
            public void onSuccess(Response<LzyResponse<Map<String,Integer>>> response) {
                Map<String,Integer> map = response.body().model;
                // This reads the field, so if setSaleData ran again before the response, the
                // counts go onto the newer list. An exception for one tile is swallowed and leaves
                // that tile as it was.
                for (int i = 0; i < datas.size(); i++) {
                    try{
                        if (datas.get(i).getType() != SaleData.TYPE_ADD) {
                            datas.get(i).setNum(map.get(datas.get(i).getTitle()));
                        }
                    }catch (Exception e){

                    }
                }
                dataAdapter.setNewData(datas);
            }
        });
        // The tiles appear at once without counts; the census callback refreshes them when it
        // returns.
        dataAdapter.setNewData(datas);
    }

    @Override
    public void onRefresh() {
        // Page 1 is fetched after delayMillis, and its response replaces the list.
        PAGE_SIZE = 1;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getDatas();
            }
        }, delayMillis);
    }

    /**
     * 上拉加载更多
     */
    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is turned off while the load-more decision is made. It is turned back on
        // at the end of the runnable, before any delayed fetch has run.
        swipeLayout.setEnabled(false);
        lv.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // A last page with fewer than 10 items is taken as the end. loadMoreEnd(true)
                    // stops paging and hides the end footer.
                    if (mCurrentCounter < 10) {
                        mAdapter.loadMoreEnd(true);
                    } else {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                getDatas();
                            }
                        }, delayMillis);
                    }
                } catch (Exception e) {
                    mAdapter.loadMoreFail();
                }
                swipeLayout.setEnabled(true);
            }
        });
    }

    /**
     * 获取列表数据
     */
    private void getDatas() {
        // The page number and a new request number are captured so the callback can tell whether
        // it is still the latest request.
        final int page = PAGE_SIZE;
        final int request = ++listRequest;
        listLoading = true;
        OkGo.<LzyResponse<UinProductServiceConfig>>post(MyURL.kBaseURL + "fw/getFwListNew.do")
                .params("page", "" + page)
                .params("companyId", Setting.getMyAppSpWithCompany())
                .params("storeId", Setting.getMyAppSpWithStoreId())
                .params("userId", LoginInformation.getInstance().getUser().getId())
                .tag(this)
                .execute(new JsonCallback<LzyResponse<UinProductServiceConfig>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<UinProductServiceConfig>> response) {
                        // A response is dropped if another getDatas call started after it, or if
                        // the page counter moved, for example because of a refresh. Say a
                        // load-more sends request 2 for page 2, then a refresh sends request 3 for
                        // page 1. If request 2 answers late, 2 != 3 and it is ignored. listLoading
                        // stays true because the newer request is still pending.
                        if (request != listRequest || page != PAGE_SIZE) {
                            return;
                        }
                        // Only a successful response to the latest request clears this flag.
                        listLoading = false;
                        list = response.body().list;
                        try {
                            // Page 1 replaces the rows, stops the refresh spinner and turns paging
                            // back on. Later pages finish the load-more footer and are appended.
                            if (PAGE_SIZE == 1) {
                                mAdapter.setNewData(list);
                                swipeLayout.setRefreshing(false);
                                mAdapter.setEnableLoadMore(true);
                            } else {
                                mAdapter.loadMoreComplete();
                                mAdapter.addData(list);
                            }

                            // If page 1 returns 10 items, the counter becomes 10 and PAGE_SIZE
                            // becomes 2, so the next scroll to the end fetches page 2.
                            mCurrentCounter = list.size();
                            PAGE_SIZE++;
                        } catch (Exception e) {

                        }

                    }
                });
    }

    /**
     * 上架下架
     *
     * @param id
     */
    private void offShelf(String id, int position, int type) {
        // Cancels every pending request tagged with this activity, including list and census
        // fetches. A list fetch that was in flight is sent again.
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
        // The resend gets a new request number and the current PAGE_SIZE. If the cancelled
        // response still arrives, it is dropped. Census counts are not requested again.
        if (listLoading) {
            getDatas();
        }
        // The status param is the new status: 0 takes the row off the shelf and 1 puts it on.
        OkGo.<LzyResponse<UinServiceProduct>>post(MyURL.kBaseURL + "fw/saleUpdateStatus.do")
                .params("id", id)
                .params("status", type)
                .params("companyId", Setting.getMyAppSpWithCompany())
                .tag(this)
                .execute(new JsonCallback<LzyResponse<UinServiceProduct>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<UinServiceProduct>> response) {
                        MyUtil.showToast("操作成功");
                        // Only the local row is updated, at the adapter position captured when the
                        // button was clicked; the list is not fetched again.
                        mAdapter.getItem(position).setStatus(type);
                        mAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * 删除
     *
     * @param id
     */
    private void delete(String id, int position) {
        // Does the same cancel-and-resend as offShelf, so a pending list page is not lost.
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
        if (listLoading) {
            getDatas();
        }
        OkGo.<LzyResponse<UinServiceProduct>>post(MyURL.kBaseURL + "fw/deleteFwSale.shtml")
                .params("id", id)
                .params("userId", LoginInformation.getInstance().getUser().getId())
                .params("companyId", Setting.getMyAppSpWithCompany())
                .tag(this)
                .execute(new JsonCallback<LzyResponse<UinServiceProduct>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<UinServiceProduct>> response) {
                        MyUtil.showToast("删除成功");
                        // Removes the row at the position captured when the button was clicked,
                        // without refetching.
                        mAdapter.remove(position);
                    }

                    @Override
                    public void onError(Response<LzyResponse<UinServiceProduct>> response) {
                        super.onError(response);
                    }
                });
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Only action_save is handled; it opens the store list. Any other item returns false.
        switch (item.getItemId()) {
            case R.id.action_save:
                startActivity(new Intent(this,SaleStoreListActivity.class));
                return true;
        }
        return false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // 重写得到使用菜单
        getMenuInflater().inflate(R.menu.save_menu, menu);
        // 设置标题
        menu.getItem(0).setTitle("切换");
        return true;
    }

    @Override
    public boolean isBindEventBusHere() {
        return true;
    }
}

/*
 * Shows a three-column grid of publishing statistic tiles (category 2) read from a local store,
 * plus a footer with four shortcut actions and a link to tile management. The store is seeded once
 * from a bundled JSON asset. initView builds the grid and footer and fills the tiles with
 * setSaleData. It then fetches counts from shop/getStoreCensus.do: in company mode after loading
 * the company's service accounts and taking the first, in personal mode by the logged-in user.
 * Counts return as a map keyed by tile title and are written into each tile. Picking another
 * account from the toolbar stores its id in currentAccountTv's tag and posts MARKET_SALE_UPDATA,
 * which onEventComming answers by reloading tiles and counts for that account.
 */
package com.telvalor.activity.publish;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.dallavex.bean.EventCenter;
import com.bigkoo.pickerview.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.easemob.chatuidemo.widget.SquareRelativeLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.telvalor.activity.marketing.sale.SaleCenterDataMgrActivity;
import com.telvalor.adapter.SaleDataAdapter;
import com.telvalor.base.BaseEventBusActivity;
import com.telvalor.base.Setting;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.SaleData;
import com.telvalor.bean.SaleDataDaoHelper;
import com.telvalor.bean.UinHigher;
import com.telvalor.bean.UinServiceAccount;
import com.telvalor.presenter.JsonCallback;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.SysUserModel;
import com.yc.everydaymeeting.utils.ABViewUtil;
import com.yc.everydaymeeting.utils.MyUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 发布中心
 */

public class PublishCenterActivity extends BaseEventBusActivity implements Toolbar.OnMenuItemClickListener{
    @BindView(R.id.dataRecycle)
    RecyclerView dataRecycle;
    @BindView(R.id.currentAccountTv)
    TextView currentAccountTv;
    /**
     * Tiles currently shown; setSaleData replaces this reference with a fresh query result, so
     * each change is handed to the adapter with setNewData rather than relying on the old list
     * instance.
     */
    private List<SaleData> saledatas;
    /**
     * Adapter over saledatas; it also hosts footView as the grid's footer.
     */
    private SaleDataAdapter saleDataAdapter;
    private View footView;
    /**
     * Service accounts of the company in server order; serviceNameList holds their names at the
     * same indices, which the picker relies on to map a chosen row back to an account.
     */
    private List<UinServiceAccount> serviceList;
    private ArrayList<String> serviceNameList;
    private List<UinHigher> list;
    private List<String> higherNameList;
    /**
     * Footer link to tile management, shown only when the tiles fill whole rows of three.
     */
    TextView moreTv;
    /**
     * Account id sent with the census request in onEventComming; set from the first account on
     * load and from currentAccountTv's tag by setSaleData, and empty when no tag is set.
     */
    private String accountId;

    @Override
    protected void onEventComming(EventCenter eventCenter) {
        // Only MARKET_SALE_UPDATA is handled; setSaleData must run first because it copies the
        // newly picked account id from the view tag into accountId before the request reads it.
        int code = eventCenter.getEventCode();
        if (code == EventCenter.MARKET_SALE_UPDATA){
            setSaleData();
            OkGo.<LzyResponse<Map<String, Integer>>>post(MyURL.kBaseURL + "shop/getStoreCensus.do")
                    .params("companyId",Setting.getMyAppSpWithCompany())
                    .params("accountId",accountId)
                    .tag(this)
                    .execute(new JsonCallback<LzyResponse<Map<String,Integer>>>() {
                        @Override
                        public void onSuccess(Response<LzyResponse<Map<String, Integer>>> response) {
                            Map<String, Integer> model = response.body().model;
                            // Writes each returned count into the tile whose title is its key and
                            // skips the add tile; any exception for a tile, such as a null model,
                            // is swallowed and leaves that tile's number unchanged.
                            for (int i = 0; i < saledatas.size(); i++) {
                                try {
                                    if (saledatas.get(i).getType()!= SaleData.TYPE_ADD) {
                                        saledatas.get(i).setNum(model.get(saledatas.get(i).getTitle()));
                                    }
                                } catch (Exception e) {

                                }
                            }
                            // Hands the list back so the grid redraws with the new counts.
                            saleDataAdapter.setNewData(saledatas);
                        }
                    });
        }
    }

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_publish_center);
    }


    @Override
    public void initView() {
        // Toolbar menu taps are routed to onMenuItemClick below.
        getToolbar().setOnMenuItemClickListener(this);
        setToolbarTitle("发布中心");
        // Three columns per row, which is why setSaleData pads the tiles to a multiple of three.
        dataRecycle.setLayoutManager(new GridLayoutManager(this,3));
        saledatas = new ArrayList<>();
        saleDataAdapter = new SaleDataAdapter(saledatas);
        dataRecycle.setAdapter(saleDataAdapter);

        // Inflated against the grid's parent without attaching it, so the adapter can add it as a
        // footer later.
        footView = LayoutInflater.from(getContext()).inflate(R.layout.footer_publish_center, (ViewGroup) dataRecycle.getParent(), false);

        serviceList = new ArrayList<>();
        serviceNameList = new ArrayList<>();


        // The four shortcut tiles and the more link live in the footer, not in the grid data.
        SquareRelativeLayout action4 = (SquareRelativeLayout)footView.findViewById(R.id.action4);
        moreTv = (TextView) footView.findViewById(R.id.moreTv);
        SquareRelativeLayout action1 = (SquareRelativeLayout)footView.findViewById(R.id.action1);
        SquareRelativeLayout action2 = footView.findViewById(R.id.action2);
        SquareRelativeLayout action3 = footView.findViewById(R.id.action3);
        // Seeds the store from the bundled asset only when no category-2 tile exists yet, so
        // existing tiles are kept on later launches; if parsing fails nothing is inserted and
        // seeding is tried again next time.
        if (!SaleDataDaoHelper.isContain(2)){
            List<SaleData> saleDatas = parseData(ABViewUtil.getJson(this, "publish_data.json"));
            for (int i = 0; i < saleDatas.size(); i++) {
                SaleDataDaoHelper.insertSaleData(saleDatas.get(i));
            }
        }

        // Must run after moreTv and the adapter exist, since it touches both.
        setSaleData();

        // A company id of "0" means personal mode: the account label is hidden and counts are
        // requested by user instead of by account.
        if (!"0".equals(Setting.getMyAppSpWithCompany())){
            currentAccountTv.setVisibility(View.VISIBLE);
            // 获取所有的U服
            OkGo.<LzyResponse<UinServiceAccount>>post(MyURL.kBaseURL + "service/getAccountListByCompanyId.do")
                    .params("companyId",Setting.getMyAppSpWithCompany())
                    .cacheKey("service/getAccountListByCompanyId.do"+ Setting.getMyAppSpWithCompany())
                    .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                    .execute(new JsonCallback<LzyResponse<UinServiceAccount>>() {

                        @Override
                        public void onSuccess(Response<LzyResponse<UinServiceAccount>> response) {
                            // Replaces serviceList with the response; with a null or empty list no
                            // account is set and no counts are requested, and the cleared name
                            // list makes the switch menu show its no-account toast.
                            serviceList = response.body().list;
                            serviceNameList.clear();
                            if (serviceList!=null && serviceList.size()>0){
                                // The first account becomes the current one; its id goes both into
                                // the view tag, read by later taps and reloads, and into accountId
                                // for the request below.
                                String serviceAccount = serviceList.get(0).getServiceName();
                                String accountId1 = serviceList.get(0).getId();
                                currentAccountTv.setText("当前U服：" + serviceAccount);
                                currentAccountTv.setTag(accountId1);
                                accountId = accountId1;

                                // Rebuilt in the same order as serviceList so picker row i maps to
                                // serviceList entry i.
                                serviceNameList.clear();
                                for (int i = 0; i < serviceList.size(); i++) {
                                    serviceNameList.add(serviceList.get(i).getServiceName());
                                }
                                // Counts for the chosen account, applied to the tiles the same way
                                // as in onEventComming.
                                OkGo.<LzyResponse<Map<String,Integer>>>post(MyURL.kBaseURL + "shop/getStoreCensus.do")
                                        .params("companyId",Setting.getMyAppSpWithCompany())
                                        .params("accountId",accountId)
                                        .tag(this)
                                        .execute(new JsonCallback<LzyResponse<Map<String,Integer>>>() {
                                            @Override
                                            public void onSuccess(Response<LzyResponse<Map<String,Integer>>> response) {
                                                Map<String, Integer> model = response.body().model;
                                                for (int i = 0; i < saledatas.size(); i++) {
                                                    try {
                                                        if (saledatas.get(i).getType()!= SaleData.TYPE_ADD) {
                                                            saledatas.get(i).setNum(model.get(saledatas.get(i).getTitle()));
                                                        }
                                                    } catch (Exception e) {

                                                    }
                                                }
                                                saleDataAdapter.setNewData(saledatas);
                                            }
                                        });
                            }
                        }
                        @Override
                        public void onCacheSuccess(Response<LzyResponse<UinServiceAccount>> response) {
                            super.onCacheSuccess(response);
                            // With FIRST_CACHE_THEN_REQUEST a cached account list is applied at
                            // once, but only on the first cache hit of this activity instance
                            // because isInitCache stays true afterwards; the network result still
                            // arrives through onSuccess.
                            if (!isInitCache){
                                onSuccess(response);
                                isInitCache = true;
                            }
                        }
                    });
        }else{
            currentAccountTv.setVisibility(View.GONE);

            // Personal mode sends the user's id and name instead of an account id.
            SysUserModel user = LoginInformation.getInstance().getUser();
            OkGo.<LzyResponse<Map<String,Integer>>>post(MyURL.kBaseURL + "shop/getStoreCensus.do")
                    .params("companyId",Setting.getMyAppSpWithCompany())
                    .params("userId",user.getId())
                    .params("userName",user.getUserName())
                    .tag(this)
                    .execute(new JsonCallback<LzyResponse<Map<String,Integer>>>() {
                        @Override
                        public void onSuccess(Response<LzyResponse<Map<String,Integer>>> response) {
                            Map<String, Integer> model = response.body().model;
                            for (int i = 0; i < saledatas.size(); i++) {
                                try {
                                    if (saledatas.get(i).getType()!= SaleData.TYPE_ADD) {
                                        saledatas.get(i).setNum(model.get(saledatas.get(i).getTitle()));
                                    }
                                } catch (Exception e) {

                                }
                            }
                            saleDataAdapter.setNewData(saledatas);
                        }
                    });
        }



        action1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PublishCenterActivity.this, FansNewsActivity.class);

                startActivity(intent);

            }
        });

        action2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PublishCenterActivity.this, PublishCenterPieChartActivity.class);
                // Passes the current account id from the view tag, or an empty string before any
                // account is known, with a fixed monthly label.
                intent.putExtra("accountId", currentAccountTv.getTag()!=null ? currentAccountTv.getTag().toString() :"");
                intent.putExtra("type", "本月新增粉丝");

                startActivity(intent);
            }
        });

        action3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), PublishStoreActivity.class));
            }
        });

        action4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PublishCenterActivity.this, PublishHistoryActivity.class);
                startActivity(intent);
            }
        });

        // The footer is attached after its listeners are wired and renders below the tiles.
        saleDataAdapter.setFooterView(footView);

        // Opens tile management for category 2, the same category number the tiles are queried
        // with.
        moreTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), SaleCenterDataMgrActivity.class);
                intent.putExtra("type", 2);
                startActivity(intent);
            }
        });

        dataRecycle.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps are dispatched by tile title; an item without a title does nothing.
                SaleData item = (SaleData) adapter.getItem(position);
                if (item.getTitle() == null) {
                    return;
                }

                switch (item.getTitle()){
                    case "粉丝总数":
                        Intent intent = new Intent(PublishCenterActivity.this,FansActivity.class);
                        intent.putExtra("accountId", currentAccountTv.getTag()!=null ? currentAccountTv.getTag().toString() :"");

                        startActivity(intent);
                        break;
                    // Read and forward totals share ArticleReadActivity and are told apart by type
                    // 1 or 2 and the title.
                    case "阅读总数":
                        Intent readIntent = new Intent(PublishCenterActivity.this,ArticleReadActivity.class);
                        readIntent.putExtra("uId", currentAccountTv.getTag()!=null ? currentAccountTv.getTag().toString() :"");
                        readIntent.putExtra("title","阅读总数");
                        readIntent.putExtra("type",1);
                        readIntent.putExtra("companyId",Setting.getMyAppSpWithCompany());

                        startActivity(readIntent);
                        break;
                    case "转发总数":
                        Intent reIntent = new Intent(PublishCenterActivity.this,ArticleReadActivity.class);
                        reIntent.putExtra("uId", currentAccountTv.getTag()!=null ? currentAccountTv.getTag().toString() :"");
                        reIntent.putExtra("title","转发总数");
                        reIntent.putExtra("companyId",Setting.getMyAppSpWithCompany());
                        reIntent.putExtra("type",2);

                        startActivity(reIntent);
                        break;
                    // Each period title is forwarded unchanged as the chart type, so one chart
                    // screen serves week, month and quarter views of publishes, new fans, forwards
                    // and reads.
                    case "本周发布量":
                    case "本月发布量":
                    case "本季发布量":
                        Intent intent1 = new Intent(PublishCenterActivity.this, PublishCenterChartActivity.class);
                        intent1.putExtra("type", item.getTitle());
                        intent1.putExtra("accountId", currentAccountTv.getTag()!=null ? currentAccountTv.getTag().toString() :"");

                        startActivity(intent1);
                        break;
                    case "本周新增粉丝":
                    case "本月新增粉丝":
                    case "本季新增粉丝":
                        Intent intent2 = new Intent(PublishCenterActivity.this, PublishCenterChartActivity.class);
                        intent2.putExtra("type", item.getTitle());
                        intent2.putExtra("accountId", currentAccountTv.getTag()!=null ? currentAccountTv.getTag().toString() :"");

                        startActivity(intent2);
                        break;
                    case "本周转发量":
                    case "本月转发量":
                    case "本季转发量":
                        Intent intent3 = new Intent(PublishCenterActivity.this, PublishCenterChartActivity.class);
                        intent3.putExtra("type", item.getTitle());
                        intent3.putExtra("accountId", currentAccountTv.getTag()!=null ? currentAccountTv.getTag().toString() :"");

                        startActivity(intent3);
                        break;
                    case "本周阅读量":
                    case "本月阅读量":
                    case "本季阅读量":
                        Intent intent4 = new Intent(PublishCenterActivity.this, PublishCenterChartActivity.class);
                        intent4.putExtra("type", item.getTitle());
                        intent4.putExtra("accountId", currentAccountTv.getTag()!=null ? currentAccountTv.getTag().toString() :"");

                        startActivity(intent4);
                        break;

                }


            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                // Only the add tile's addTv child opens tile management.
                if (view.getId() == R.id.addTv){
                    Intent intent = new Intent(getContext(), SaleCenterDataMgrActivity.class);
                    intent.putExtra("type", 2);
                    startActivity(intent);
                }
            }
        });




    }

    /**
     * Parses a JSON array of tiles; on malformed input the exception is printed and an empty list
     * is returned.
     */
    public List<SaleData> parseData(String json) {
        List<SaleData> dataList = new ArrayList<>();
        try {
            dataList = JSON.parseArray(json,SaleData.class);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return dataList;
    }

    /**
     * Reloads category-2 tiles and pads a partial last row. With 5 tiles, 5 % 3 = 2, so moreTv is
     * hidden and an add tile with id 99 makes 6; with 6 tiles, or none, the remainder is 0, so no
     * add tile is added and moreTv is shown.
     */
    private void setSaleData() {
        saledatas.clear();
        saledatas = SaleDataDaoHelper.querySaleData(2);

        if (saledatas.size()%3==0){

            moreTv.setVisibility(View.VISIBLE);
        }else{

            moreTv.setVisibility(View.GONE);

            SaleData data = new SaleData();
            data.setId(99L);
            data.setType(SaleData.TYPE_ADD);
            saledatas.add(data);
        }
        // Syncs accountId with the account currently shown so a following census request uses it.
        accountId= currentAccountTv.getTag()!=null ? currentAccountTv.getTag().toString() :"";

        saleDataAdapter.setNewData(saledatas);
    }

    /**
     * Set after the first cached account list has been applied, so later cache callbacks are
     * ignored.
     */
    private boolean isInitCache = false;
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Only the save item, relabelled as the account switch, is handled; other items return
        // false so default menu handling can apply.
        switch (item.getItemId()){

            case R.id.action_save:
                // Switching works only in company mode and only once account names have loaded;
                // otherwise a toast explains why.
                if (!"0".equals(Setting.getMyAppSpWithCompany())){
                    if (serviceNameList!=null){
                        if (serviceNameList.size()>0){
                            // The chosen row indexes serviceList directly; the new id goes into
                            // the view tag and the update event makes onEventComming reload tiles
                            // and counts for it.
                            OptionsPickerView pickerView = new OptionsPickerView.Builder(this, (options1, options2, options3, v) -> {
                                String pickerContent = serviceList.get(options1).getServiceName();
                                String accountId = serviceList.get(options1).getId();
                                currentAccountTv.setText("当前U服：" + pickerContent);
                                currentAccountTv.setTag(accountId);
                                EventBus.getDefault().post(new EventCenter(EventCenter.MARKET_SALE_UPDATA));


                            }).build();
                            pickerView.setPicker(serviceNameList);
                            pickerView.show();
                        }else {
                            MyUtil.showToast("没有U服");
                        }
                    }else{
                        MyUtil.showToast("没有U服");
                    }
                }else{
                    MyUtil.showToast("个人状态 不能切换");
                }


                break;
            default:
                return false;
        }
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.save_menu, menu);
        // Reuses the save menu but relabels its first item as the account switch.
        MenuItem item = menu.getItem(0);
        item.setTitle("切换");
        return true;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public boolean isBindEventBusHere() {

        // Returning true opts this activity into event-bus delivery, which arrives in
        // onEventComming.
        return true;
    }
}

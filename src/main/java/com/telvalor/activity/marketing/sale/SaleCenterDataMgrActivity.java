/*
 * Lists the stored sale data of one type, grouped under header rows, and lets the user toggle
 * whether each entry is shown. The type comes from the "type" extra, which defaults to 1. If
 * nothing of that type is stored yet, a bundled asset is parsed and saved: sale_data.json for type
 * 1 and publish_data.json for any other type. Each toggle is written back and announced with
 * MARKET_SALE_UPDATA, which makes SaleCenterActivity rebuild its tiles.
 */
package com.telvalor.activity.marketing.sale;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.dallavex.bean.EventCenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.telvalor.adapter.SaleCenterDataMgrAdapter;
import com.telvalor.base.BaseEventBusActivity;
import com.telvalor.bean.SaleData;
import com.telvalor.bean.SaleDataDaoHelper;
import com.telvalor.bean.SaleDataMgrSection;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.utils.ABViewUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SaleCenterDataMgrActivity  extends BaseEventBusActivity {
    @BindView(R.id.lv)
    RecyclerView lv;

    SaleCenterDataMgrAdapter mAdapter;
    private List<SaleDataMgrSection> list;


    @Override
    public void initContentView() {
        // Reuses the sale center layout, which provides the lv list.
        baseSetContentView(R.layout.activity_sale_center);
    }

    @Override
    public void initView() {
        setToolbarTitle("数据管理");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        lv.setLayoutManager(linearLayoutManager);
        initAdapter();
    }

    private void initAdapter() {
        list = new ArrayList<>();
        mAdapter = new SaleCenterDataMgrAdapter(list);
        mAdapter.openLoadAnimation();
        lv.setAdapter(mAdapter);
        // The empty view is shown while the adapter has no sections.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.base_empty_view, (ViewGroup) lv.getParent(), false);
        mAdapter.setEmptyView(view);

        lv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                switch (view.getId()){
                    case R.id.actionBtn:
                        // t is the entry wrapped by the section at this position. Its shown flag
                        // is flipped and the entry is written back through insertSaleData.
                        mAdapter.getItem(position).t.setIsShow(!mAdapter.getItem(position).t.isShow());
                        SaleDataDaoHelper.insertSaleData(mAdapter.getItem(position).t);
                        mAdapter.notifyDataSetChanged();
                        //发送事件
                        EventBus.getDefault().post(new EventCenter<Integer>(EventCenter.MARKET_SALE_UPDATA));
                        break;
                }
            }
        });
    }

    @Override
    public void initPresenter() {
        int type = getIntent().getIntExtra("type",1);
        List<SaleData> saleDataList;
        // On first run the parsed list is used directly after it is stored. Later runs read every
        // stored entry of the type through queryAllData, not querySaleData, which
        // SaleCenterActivity uses.
        if(!SaleDataDaoHelper.isContain(type)){//本地数据为空，解析数据
            if(type == 1){
                saleDataList = parseData(ABViewUtil.getJson(this,"sale_data.json"));
            } else {
                saleDataList = parseData(ABViewUtil.getJson(this,"publish_data.json"));
            }
            for(int i = 0;i<saleDataList.size();i++){
                SaleDataDaoHelper.insertSaleData(saleDataList.get(i));
            }
        }else{
            saleDataList = SaleDataDaoHelper.queryAllData(type);
        }

        // TYPE_HEAD entries become header sections titled by their title, and all other entries
        // become item sections. For example, [head A, x, y, head B, z] gives header A, x, y,
        // header B, z in that order.
        for(int j = 0;j<saleDataList.size();j++){
            if(SaleData.TYPE_HEAD == saleDataList.get(j).getType()){
                list.add(new SaleDataMgrSection(true,saleDataList.get(j).getTitle()));
            }else{
                list.add(new SaleDataMgrSection(saleDataList.get(j)));
            }
        }
        mAdapter.setNewData(list);
    }

    /**
     * Returns the parsed entries, or an empty list if parsing throws.
     */
    public List<SaleData> parseData(String data) {
        List<SaleData> list= new ArrayList<>();
        try{
            list = JSON.parseArray(data,SaleData.class);
        }catch(Exception e){
            e.printStackTrace();
        }
        return list;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    public boolean isBindEventBusHere() {
        return true;
    }
}

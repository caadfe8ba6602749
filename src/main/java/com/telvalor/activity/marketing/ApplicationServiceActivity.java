/*
 * Application services screen that reuses the account service adapter type and the same
 * ACCOUNT_SERVICE_OPEN refresh hook as the account service center. initPresenter calls initAdapter
 * and then getDatas, and each matching event calls getDatas again; loadUi is the one place the
 * adapter receives a list.
 */
package com.telvalor.activity.marketing;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.dallavex.bean.EventCenter;
import com.telvalor.adapter.AccountServiceCenterAdapter;
import com.telvalor.base.BaseEventBusActivity;
import com.telvalor.bean.UinServer;
import com.yc.everydaymeeting.R;

import java.util.List;

public class ApplicationServiceActivity extends BaseEventBusActivity {
    private String destType;
    private String destId;
    @BindView(R.id.lv)
    RecyclerView lv;

    private List<UinServer> list;
    private AccountServiceCenterAdapter adapter;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.avtivity_application_service);
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
        // Subscribes only to this event code, which the account service center posts after a
        // successful purchase.
        if (eventCenter.getEventCode() == EventCenter.ACCOUNT_SERVICE_OPEN){
            getDatas();
        }
    }

    @Override
    public boolean isBindEventBusHere() {
        return true;
    }

    @Override
    public void initView() {
        setToolbarTitle("应用服务");
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        lv.setLayoutManager(manager);
    }

    /**
     * The order mirrors the account center: the adapter setup comes before the first data request.
     */
    @Override
    public void initPresenter() {
        initAdapter();
        getDatas();
    }

    private void initAdapter() {
    }

    private void getDatas() {
    }

    private void loadUi(List<UinServer> list) {
        adapter.setNewData(list);
    }

}

/*
 * Gives resume list screens a shared frame: initView builds a pull-to-refresh RecyclerView whose
 * adapter comes from the subclass, initPresenter triggers the first load through the subclass's
 * onRefresh, and the subclass passes the fetched list to showList. act posts an action on one
 * record and, on success, shows the server's message and reloads through onRefresh.
 */
package com.telvalor.activity.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.telvalor.activity.main.base.BaseFragment;
import com.telvalor.bean.LzyResponse;
import com.telvalor.presenter.DialogCallback;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.utils.MyUtil;

import java.util.List;

/**
 * 简历收集、投递列表的共同部分：可下拉刷新的列表，子类给出适配器并取数；对一条记录的操作提交后刷新
 */
public abstract class ResumeApplyBaseFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    protected RecyclerView lv;
    protected SwipeRefreshLayout swipeLayout;
    protected BaseQuickAdapter adapter;

    @Override
    public int getLayoutRes() {
        return R.layout.base_recycle_view;
    }

    @Override
    public void initView() {
        lv = (RecyclerView) mLayoutView.findViewById(R.id.lv);
        swipeLayout = (SwipeRefreshLayout) mLayoutView.findViewById(R.id.swipeLayout);
        lv.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is created inside initView, so createAdapter can use getContext, and it runs
        // before the empty view and RecyclerView hookup below.
        adapter = createAdapter();
        // Inflated against lv's parent only for layout parameters; attachToRoot is false, and the
        // adapter shows this view when the list is empty.
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.base_empty_view, (ViewGroup) lv.getParent(), false);
        adapter.setEmptyView(emptyView);
        lv.setAdapter(adapter);
        swipeLayout.setOnRefreshListener(this);
    }

    @Override
    public void initPresenter() {
        // The first fetch reuses the pull-to-refresh path, so the initial load and manual
        // refreshes send the same subclass request.
        onRefresh();
    }

    protected abstract BaseQuickAdapter createAdapter();

    /**
     * 显示取回的列表
     */
    protected void showList(List list) {
        swipeLayout.setRefreshing(false);
        adapter.setNewData(list);
    }

    protected String userId() {
        return LoginInformation.getInstance().getUser().getId();
    }

    /**
     * 对一条记录的操作（撤回、同意、拒绝）：提交后提示结果并刷新列表
     */
    protected void act(String path, int id, Integer status) {
        // Tagged with the fragment so OkGo can cancel these requests by that tag.
        com.lzy.okgo.request.PostRequest<LzyResponse<String>> request = OkGo.<LzyResponse<String>>post(MyURL.kRestURL + path)
                .tag(this)
                .params("id", id)
                .params("userId", userId());
        // A null status leaves the parameter out entirely; for example
        // act("resume/dealWithDelivery", 7, 1) posts id=7, the user id and status=1.
        if (status != null) {
            request.params("status", status);
        }
        request.execute(new DialogCallback<LzyResponse<String>>(getContext()) {
            @Override
            public void onSuccess(Response<LzyResponse<String>> response) {
                MyUtil.showToast(response.body().resultInfo);
                onRefresh();
            }
        });
    }
}

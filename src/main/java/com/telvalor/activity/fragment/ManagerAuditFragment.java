/*
 * Lists pending audit items for the pid in the arguments and lets a manager approve one by tapping
 * a child view in its row. initPresenter fetches the list, pull-to-refresh fetches it again, and a
 * successful audit call reloads it. The floating button opens a group screen for the same pid,
 * with a request code.
 */
package com.telvalor.activity.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.telvalor.activity.company.BigCafeGroupActivity;
import com.telvalor.activity.view.BadgeFloatingActionButton;
import com.telvalor.adapter.ManagerAuditAdapter;
import com.telvalor.base.BaseUinFragment;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.UinHigherClass;
import com.telvalor.presenter.DialogCallback;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.utils.MyUtil;

import java.util.ArrayList;
import java.util.List;

public class ManagerAuditFragment extends BaseUinFragment implements SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.lv)
    RecyclerView lv;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.bodyLayout)
    RelativeLayout bodyLayout;
    @BindView(R.id.fab_button_group)
    BadgeFloatingActionButton fabButtonGroup;


    /**
     * getData and onClick1 read pid back from the arguments, so they rely on the fragment being
     * created through this factory.
     */
    public static ManagerAuditFragment newInstance(int pid) {
        Bundle args = new Bundle();
        args.putInt("pid", pid);
        ManagerAuditFragment fragment = new ManagerAuditFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView() {
        LinearLayoutManager layout = new LinearLayoutManager(getContext());
        lv.setLayoutManager(layout);
        // The fragment handles pull-to-refresh itself through onRefresh.
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(
                android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        initAdapter();
    }


    private ManagerAuditAdapter adapter;
    /**
     * Initial backing list for the adapter; later loads hand it a new list through setNewData.
     */
    List<UinHigherClass> data = new ArrayList<>();

    private void initAdapter() {
        adapter = new ManagerAuditAdapter(data);
        lv.setAdapter(adapter);

        // Inflated against the RecyclerView's parent for layout params but not attached; the
        // adapter shows it when the list is empty.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.base_empty_view, (ViewGroup) lv.getParent(), false);
        adapter.setEmptyView(inflate);

        // Only child-view clicks trigger an audit, and plain row taps do nothing. The id comes
        // from the adapter's current data at the tapped position.
        lv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                UinHigherClass uhc = (UinHigherClass) adapter.getData().get(position);
                audit(uhc.getId());
            }

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            }

        });
    }

    @Override
    public void initPresenter() {
        // getData's success handler writes into adapter, which initAdapter creates in initView.
        getData();
    }

    /**
     * Sends the audit request for one item id. On success it shows a toast and refetches the list;
     * on failure it shows the exception message.
     */
    private void audit(Integer id) {
        OkGo.<LzyResponse<UinHigherClass>>get(MyURL.kBaseURL + "uinHigherClass/audit.do")
                .params("id", id.intValue())
                .execute(new DialogCallback<LzyResponse<UinHigherClass>>(getContext()) {

                    @Override
                    public void onSuccess(Response<LzyResponse<UinHigherClass>> response) {
                        MyUtil.showToast("审核成功");
                        getData();
                    }

                    @Override
                    public void onError(Response<LzyResponse<UinHigherClass>> response) {
                        super.onError(response);
                        MyUtil.showToast(response.getException().getMessage());
                    }
                });
    }

    /**
     * Fetches the audit list for the argument pid and replaces the adapter data with the response
     * list.
     */
    private void getData() {
        OkGo.<LzyResponse<UinHigherClass>>get(MyURL.kBaseURL + "uinHigherClass/getUinHigherClasseAuditList.do")
                .params("pid", getArguments().getInt("pid"))
                .execute(new DialogCallback<LzyResponse<UinHigherClass>>(getContext()) {

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // onFinish runs after success or failure, so the spinner stops either way.
                        // The null check covers a response arriving after unbind has cleared the
                        // view field.
                        if (swipeLayout != null) swipeLayout.setRefreshing(false);
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<UinHigherClass>> response) {
                        List<UinHigherClass> list = response.body().list;
                        adapter.setNewData(list);
                    }

                    @Override
                    public void onError(Response<LzyResponse<UinHigherClass>> response) {
                        super.onError(response);
                        MyUtil.showToast(response.getException().getMessage());
                    }
                });
    }

    @Override
    public void onRefresh() {
        getData();
    }

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated views to the inflated layout and keeps the Unbinder so onDestroyView
        // can clear them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; calling unbind twice on the same binding throws
        // IllegalStateException.
        unbinder.unbind();
    }

    @OnClick(R.id.fab_button_group)
    public void onClick1() {
        Intent intent = new Intent(getContext(), BigCafeGroupActivity.class);
        intent.putExtra("pid", getArguments().getInt("pid"));
        intent.putExtra("type", 1);
        // Request code 1050 identifies results from this screen; type 1 is sent along with the
        // pid.
        startActivityForResult(intent, 1050);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_manager_audit;
    }
}

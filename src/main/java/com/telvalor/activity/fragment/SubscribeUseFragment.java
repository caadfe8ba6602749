/*
 * Shows the appointment options of one item in a four-column grid. initView must run before
 * refreshUI, because it creates the adapter and its backing list. initPresenter reads the "id"
 * extra from the hosting activity's intent and asks AppoinmentPresenterImpl for that item, passing
 * this fragment as the view. The presenter answers through refreshUI, which swaps the adapter's
 * data for the order's detail list.
 */
package com.telvalor.activity.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;

import butterknife.BindView;

import com.dallavex.bean.EventCenter;
import com.telvalor.activity.view.IAppoinmentView;
import com.telvalor.adapter.AppoinmentTimeAdapter;
import com.telvalor.base.BaseEventBusFragment;
import com.telvalor.presenter.impl.AppoinmentPresenterImpl;
import com.telvalor.presenter.interfaces.IAppoinmentPresenter;
import com.telvalor.widget.MyRecyclerView;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.model.ScheduleAppointmentOption;
import com.yc.everydaymeeting.model.SysUserModel;
import com.yc.everydaymeeting.model.UinOrder;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple Fragment subclass.
 * Use the {@link SubscribeUseFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class SubscribeUseFragment extends BaseEventBusFragment implements IAppoinmentView {

    /**
     * Created in initPresenter and not cleared afterwards.
     */
    IAppoinmentPresenter presenter;

    private List<ScheduleAppointmentOption> options;
    private AppoinmentTimeAdapter adapter;
    private ArrayList<ScheduleAppointmentOption> seletedOptions;
    @BindView(R.id.recyclerView)
    MyRecyclerView recyclerView;

    public SubscribeUseFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment SubscribeUseFragment.
     */
    public static SubscribeUseFragment newInstance() {
        SubscribeUseFragment fragment = new SubscribeUseFragment();
        // The bundle is empty, so newInstance adds nothing beyond a plain constructor call.
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView() {
        // Four columns per row, so with eight options the grid shows two rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        recyclerView.setLayoutManager(gridLayoutManager);
        options = new ArrayList<>();
        seletedOptions = new ArrayList<>();
        // The adapter starts on the empty options list and shows nothing until refreshUI supplies
        // data.
        adapter = new AppoinmentTimeAdapter(options);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initPresenter() {
        // The id comes from the activity's intent, not from this fragment's arguments, so the
        // hosting activity must carry an "id" extra.
        String subscribeId = getActivity().getIntent().getStringExtra("id");
        presenter = new AppoinmentPresenterImpl();
        presenter.getAppoinmentInfo(subscribeId, this);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_subscribe_use;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    public boolean isBindEventBusHere() {
        return true;
    }

    @Override
    public void refreshList(List<SysUserModel> list) {

    }

    @Override
    public void refreshUI(UinOrder uinOrder) {
        // setNewData replaces the list rather than appending to it, so each call shows only the
        // latest order's details.
        adapter.setNewData(uinOrder.getOrderDetailList());
        adapter.notifyDataSetChanged();
    }
}

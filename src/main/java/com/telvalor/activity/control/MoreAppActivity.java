/*
 * Lists additional apps that a company can add to its control center and lets the user add one.
 * initView reads the company id and title from the intent and wires an empty list to the adapter;
 * initPresenter then asks the presenter for the available entries, which come back through
 * refreshUI and replace the adapter data. Tapping an item's add button hands that item's id to the
 * presenter to save.
 */
package com.telvalor.activity.control;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.telvalor.activity.view.IMoreApp;
import com.telvalor.adapter.MoreAppAdapter;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.bean.SysMobileMenu;
import com.telvalor.presenter.impl.ControlCenterPresenterImpl;
import com.telvalor.presenter.interfaces.IControlCenterPresenter;
import com.yc.everydaymeeting.R;

import java.util.ArrayList;
import java.util.List;

public class MoreAppActivity extends BaseAppCompatActivity implements IMoreApp {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * 企业id，标题名称
     */
    private String companyId, titleName;

    List<SysMobileMenu> mlist;

    MoreAppAdapter madapter;

    IControlCenterPresenter presenter;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_more_app_layout);
    }

    @Override
    public void initView() {
        // initPresenter passes these values to the fetch, so they are null there if it runs before
        // this method.
        companyId = getIntent().getStringExtra("id");
        setToolbarTitle("添加新功能");
        titleName = getIntent().getStringExtra("name");
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        mlist = new ArrayList<>();
        madapter = new MoreAppAdapter(mlist);
        // Inflated without attaching to the list's parent; the adapter shows it whenever the data
        // list is empty.
        View view = LayoutInflater.from(getContext()).
                inflate(R.layout.base_empty_view, (ViewGroup) recyclerView.getParent(), false);
        madapter.setEmptyView(view);
        recyclerView.setAdapter(madapter);

        recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.addBtn:
                        // position indexes the adapter's current data, which refreshUI may have
                        // replaced since the list was first shown.
                        presenter.saveMobileMenu(titleName, madapter.getItem(position).getId(), MoreAppActivity.this);
                        break;
                    default:
                        break;
                }
            }
        });

    }

    @Override
    public void initPresenter() {
        presenter = new ControlCenterPresenterImpl();
        presenter.getMoreApp(companyId, titleName, this);
    }


    @Override
    public void refreshUI(List<SysMobileMenu> mlist) {
        // The field is repointed to the new list so it keeps matching what the adapter shows.
        this.mlist = mlist;
        madapter.setNewData(this.mlist);
    }

}

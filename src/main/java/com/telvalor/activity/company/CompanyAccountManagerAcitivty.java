/*
 * Manages a company's administrators. The company comes from the "id" intent extra and the admin
 * kind from "type". It loads the list through ICompanyPresenter, which calls back into refreshList
 * through ICommentView. The toolbar's add item opens CompanyMgrMemberActivity to pick members with
 * request code 1001. The picked members' mobile numbers are joined with commas and sent to
 * addCompanyAccountAdminUser. A long press deletes an admin by mobile number after confirmation.
 * The list reloads after a delay at startup, on pull-to-refresh, and when an
 * ADD_CENTER_COMPANY_MANAGER broadcast arrives.
 */
package com.telvalor.activity.company;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.telvalor.activity.view.ICommentView;
import com.telvalor.adapter.CompanyManagerListAdapter;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.bean.UserModel;
import com.telvalor.presenter.impl.CompanyPresenterImpl;
import com.telvalor.presenter.interfaces.ICompanyPresenter;
import com.telvalor.widget.AlertDialog;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.BroadCastContact;

import java.util.ArrayList;
import java.util.List;

public class CompanyAccountManagerAcitivty extends BaseAppCompatActivity implements
        ICommentView<UserModel>, Toolbar.OnMenuItemClickListener, SwipeRefreshLayout.OnRefreshListener {


    /**
     * Members returned by the picker. It is null until the first result, and it is sent back to
     * the picker as "list" the next time it opens.
     */
    ArrayList<UserModel> mSeletedList;
    @BindView(R.id.lv)
    RecyclerView lv;
    private CompanyManagerListAdapter adapter;
    private ICompanyPresenter presenter;
    /**
     * Rows shown by the adapter; refreshList replaces it with a new list on each load.
     */
    private ArrayList<UserModel> controls;
    @BindView(R.id.numTv)
    TextView numTv;
    @BindView(R.id.bodyLayout)
    RelativeLayout bodyLayout;
    private String companyId;
    private String name;
    /**
     * Admin kind from the "type" extra. getDatas re-reads it (default 0), and add and delete send
     * it as a string.
     */
    private int type;
    /**
     * Delay in milliseconds before each reload.
     */
    private long delayMillis = 500;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_company_mgr_manager);
    }

    @Override
    public void initView() {
        companyId = getIntent().getStringExtra("id");
        setToolbarTitle("设置管理员");
        getToolbar().setOnMenuItemClickListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        lv.setLayoutManager(layoutManager);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        controls = new ArrayList<>();
        initAdapter();

        // Subscribes to the add-manager broadcast, which handleReceiver below turns into a delayed
        // reload.
        registerReceiver(new String[]{BroadCastContact.ADD_CENTER_COMPANY_MANAGER});
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
        if (intent.getAction().equals(BroadCastContact.ADD_CENTER_COMPANY_MANAGER)) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    getDatas();
                }
            }, delayMillis);
        }
    }

    private void initAdapter() {
        adapter = new CompanyManagerListAdapter(controls, false, this);
        adapter.openLoadAnimation();
        lv.setAdapter(adapter);
        // The empty view is inflated with the list's parent for layout parameters but is not
        // attached. The adapter shows it while the data is empty.
        View notLoadingView = LayoutInflater.from(this).inflate(R.layout.base_empty_view,
                (ViewGroup) lv.getParent(), false);
        TextView titleView = (TextView) notLoadingView.findViewById(R.id.titleTv);
        ImageView iconIv = (ImageView) notLoadingView.findViewById(qiu.niorgai.R.id.icon);
        iconIv.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.no_zuzhi));

        titleView.setText("暂无管理员");
        adapter.setEmptyView(notLoadingView);
        lv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemLongClick(adapter, view, position);
                // Admins are identified by mobile number, which is what the presenter receives as
                // the username to delete.
                String username = ((UserModel) adapter.getData().get(position)).getMobile();
                final AlertDialog dialog = new AlertDialog(getContext());
                dialog.builder();
                dialog.setTitle("请注意！");
                dialog.setMsg("你真的要删除该管理员吗？");
                dialog.setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                dialog.setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.deleteAccountCompanyAdmin(companyId, username,
                                type + "", CompanyAccountManagerAcitivty.this);
                    }
                });
                dialog.show();
            }
        });

    }

    @Override
    public void initPresenter() {
        // The presenter must exist before getDatas runs, so it is created before the delayed first
        // load is scheduled.
        presenter = new CompanyPresenterImpl();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getDatas();
            }
        }, delayMillis);
    }

    private void getDatas() {
        type = getIntent().getIntExtra("type", 0);
        presenter.getcompanyAccountAdminUserList(companyId, type, this);
    }

    @Override
    public void onRefresh() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getDatas();
            }
        }, delayMillis);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.save_menu, menu);
        MenuItem item = menu.getItem(0);
        item.setTitle("添加");
        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_save:
                // The picker opens in selection mode with the company id and the previous
                // selection, and the incoming "entity" extra is forwarded unchanged.
                Intent intent = new Intent(getContext(), CompanyMgrMemberActivity.class);
                intent.putExtra("isSeleted", true);
                intent.putExtra("id", companyId);
                intent.putExtra("list", mSeletedList);
                intent.putExtra("entity",
                        getIntent().getSerializableExtra("entity"));
                startActivityForResult(intent, 1001);
                return true;
            default:
                break;
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result for request 1001 whose result code is also 1001 is handled; other results
        // are ignored.
        if (requestCode == 1001
                && resultCode == 1001) {
            // Any exception while reading the result is caught and ignored, so no add request is
            // sent.
            try {
                mSeletedList = (ArrayList<UserModel>) data.getSerializableExtra("list");
                if (mSeletedList != null) {
                    if (mSeletedList.size() > 0) {
                        // Joins the mobile numbers with a comma between each pair and none after
                        // the last: members a, b and c give "a,b,c". An empty selection sends
                        // nothing.
                        StringBuilder mobile = new StringBuilder();
                        for (int i = 0; i < mSeletedList.size(); i++) {
                            mobile.append(mSeletedList.get(i).getMobile());
                            if (i + 1 != mSeletedList.size()) {
                                mobile.append(",");
                            }
                        }
                        presenter.addCompanyAccountAdminUser(companyId, mobile.toString(), type + "",
                                this);
                    }
                }
            } catch (Exception e) {

            }

        }
    }

    @Override
    public void refreshList(List<UserModel> list) {
        try {
            controls = new ArrayList<UserModel>();
            for (UserModel userModel : list) {
                // Users whose userType is "1" or "2" are marked registered with isReg "1"; other
                // users keep their existing value.
                if ("1".equals(userModel.getUserType()) || "2".equals(userModel.getUserType())) {
                    userModel.setIsReg("1");
                }
                controls.add(userModel);
            }
            adapter.setNewData(controls);
            swipeLayout.setRefreshing(false);
            // The header shows the row count, for example "管理员(3)" for three admins.
            numTv.setText("管理员(" + controls.size() + ")");
        } catch (Exception e) {

        }
    }

}

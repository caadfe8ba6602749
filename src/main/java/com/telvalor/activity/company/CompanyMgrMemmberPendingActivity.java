/*
 * Shows the pending applicants handed over in the "menus" extra and lets the user approve or
 * refuse each one. The toolbar title is chosen from the "type" extra, and -1 stands for all types.
 * The approve and refuse buttons call the presenter's doApply with the row index and action code 1
 * or 2. refreshUi then updates that row's userType and redraws it. The menu action opens a
 * flow-settings screen whose objectType combines a label with the type.
 */
package com.telvalor.activity.company;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.telvalor.activity.goal.CompanyFlowDetailActivity;
import com.telvalor.activity.view.ICompanyMemmberPendingView;
import com.telvalor.adapter.CompanyMgrMemberPaddingAdapter;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.base.Setting;
import com.telvalor.bean.UserModel;
import com.telvalor.presenter.impl.CompanyPresenterImpl;
import com.telvalor.presenter.interfaces.ICompanyPresenter;
import com.yc.everydaymeeting.R;

import java.util.ArrayList;

public class CompanyMgrMemmberPendingActivity extends BaseAppCompatActivity implements ICompanyMemmberPendingView, Toolbar.OnMenuItemClickListener {

    @BindView(R.id.lv)
    RecyclerView lv;
    @BindView(R.id.numTv)
    TextView numTv;
    private CompanyMgrMemberPaddingAdapter adapter;
    private ICompanyPresenter presenter;
    private long delayMillis = 500;
    private String companyId;
    private ArrayList<UserModel> menus;
    /**
     * -1 is the value used when no type extra is present, and it selects the "all" title.
     */
    private int type = -1;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_company_mgr_one_department);
    }

    @Override
    public void initView() {
        getToolbar().setOnMenuItemClickListener(this);
        companyId = getIntent().getStringExtra("companyId");
        type = getIntent().getIntExtra("type", -1);
        // The values 2, 3, 4 and 9 match the type codes used by the member list tabs; any other
        // value keeps the default title.
        if (type == -1) {
            setToolbarTitle("全部员工审批");
        } else if (type == 2) {
            setToolbarTitle("在职员工审批");
        } else if (type == 3) {
            setToolbarTitle("新员工审批");
        } else if (type == 4) {
            setToolbarTitle("合作员工审批");
        } else if (type == 9) {
            setToolbarTitle("待离职列表");
        }
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        lv.setLayoutManager(manager);
        initAdapter();
    }


    @Override
    protected void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
    }


    private void initAdapter() {
        // A missing extra becomes an empty list, so the count reads 0 and the empty view is shown.
        menus = (ArrayList<UserModel>) getIntent().getSerializableExtra("menus");
        if (menus == null) {
            menus = new ArrayList<>();
        }
        adapter = new CompanyMgrMemberPaddingAdapter(menus);
        adapter.openLoadAnimation();
        numTv.setText("申请人(" + menus.size() + ")");
        TextView titleTv;
        ImageView icon;
        View view = LayoutInflater.from(this).inflate(R.layout.base_empty_view, (ViewGroup) lv.getParent(), false);
        titleTv = view.findViewById(R.id.titleTv);
        // The icon id comes from a library's R class, so base_empty_view must contain a view with
        // that id.
        icon = view.findViewById(qiu.niorgai.R.id.icon);
        icon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.no_zuzhi));
        titleTv.setText("当前无申请人");
        // The click handler does nothing, so taps on the empty view are consumed.
        view.setOnClickListener(v -> {

        });
        adapter.setEmptyView(view);
        lv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                super.onItemChildClick(baseQuickAdapter, view, i);
                // The row's model is read from the adapter's current data at the tapped position.
                UserModel model = (UserModel) baseQuickAdapter.getData().get(i);
                switch (view.getId()) {
                    case R.id.applyBtn:
                        // Approving opens the department and position selection screen and at once
                        // sends action code 1 for this applicant; it does not wait for that screen
                        // to return.
                        Intent intent = new Intent(CompanyMgrMemmberPendingActivity.this, CompanySelectDpAndPosition.class);
                        intent.putExtra("type", type);
                        startActivity(intent);
                        presenter.doApply(companyId, model.getMobile(), i, 1, CompanyMgrMemmberPendingActivity.this);
                        break;
                    case R.id.refuseBtn:
                        presenter.doApply(companyId, model.getMobile(), i, 2, CompanyMgrMemmberPendingActivity.this);
                        break;
                }
            }
        });
        lv.setAdapter(adapter);
    }


    /**
     * The presenter is only needed by the button handlers, so it can be created here instead of in
     * initView.
     */
    @Override
    public void initPresenter() {
        presenter = new CompanyPresenterImpl();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.save_menu, menu);
        menu.getItem(0).setTitle("设置");
        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {

            case R.id.action_save:
                Intent intent = new Intent(getContext(), CompanyFlowDetailActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("objectId", Setting.getMyAppSpWithCompany());//公司id
                // For example, type 3 gives the objectType "组织审批3", and type -1 gives "组织审批-1".
                intent.putExtra("objectType", "组织审批" + type);
                startActivityForResult(intent, 1005);
                return true;

            default:
                return false;
        }
    }

    @Override
    public void refreshUi(int index, int type) {
        if (type == 1) {
            adapter.getData().get(index).setUserType("0");
            adapter.notifyItemChanged(index);
        } else if (type == 2) {
            adapter.getData().get(index).setUserType("4");
            adapter.notifyItemChanged(index);
        }
    }


}

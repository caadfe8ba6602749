/*
 * Lists the administrators of the company whose id arrives in the intent extra "id", in a
 * RecyclerView inside a pull-to-refresh layout. Every load goes through getDatas to the presenter,
 * which returns the users through refreshList. A load runs 500 ms after the presenter is created,
 * after a pull, and after an ADD_CENTER_COMPANY_MANAGER broadcast. A long press confirms and
 * deletes an administrator by mobile number. The menu item opens CompanyMgrMemberActivity to pick
 * members, whose mobiles are sent as a comma-joined string to addCompanyAdminUser.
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

public class CompanyMgrManagerAcitivty extends BaseAppCompatActivity implements ICommentView<UserModel>, Toolbar.OnMenuItemClickListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.lv)
    RecyclerView lv;
    @BindView(R.id.numTv)
    TextView numTv;
    /**
     * Replaced by a new list on each refreshList and handed to the adapter with setNewData.
     */
    private ArrayList<UserModel> controls;
    private CompanyManagerListAdapter adapter;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    private ICompanyPresenter presenter;
    private String companyId;
    /**
     * Every reload, including the first, waits this long before calling the presenter.
     */
    private long delayMillis = 500;
    @BindView(R.id.bodyLayout)
    RelativeLayout bodyLayout;
    private String name;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_company_mgr_manager);
    }

    @Override
    public void initView() {
        companyId = getIntent().getStringExtra("id");
        setToolbarTitle("设置管理员");
        getToolbar().setOnMenuItemClickListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        lv.setLayoutManager(linearLayoutManager);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        controls = new ArrayList<>();
        initAdapter();

        // Lets another screen's broadcast trigger handleReceiver, which reloads the list.
        registerReceiver(new String[]{BroadCastContact.ADD_CENTER_COMPANY_MANAGER});
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
        if (intent.getAction().equals(BroadCastContact.ADD_CENTER_COMPANY_MANAGER)) {
            // The Handler uses the current thread's looper, so the reload runs later on the same
            // thread.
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
        // The view is inflated against the list's parent only for layout parameters; the adapter
        // shows it when there is no data.
        View inflate = LayoutInflater.from(this).inflate(R.layout.base_empty_view, (ViewGroup) lv.getParent(), false);
        TextView titleTv = (TextView) inflate.findViewById(R.id.titleTv);
        ImageView imageView = (ImageView) inflate.findViewById(qiu.niorgai.R.id.icon);
        imageView.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.no_zuzhi));
        titleTv.setText("暂无管理员");
        adapter.setEmptyView(inflate);

        lv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemLongClick(adapter, view, position);
                // The mobile number is the identifier sent for deletion.
                final String username = ((UserModel) adapter.getData().get(position)).getMobile();
                AlertDialog alertDialog = new AlertDialog(getContext());
                alertDialog.builder();
                alertDialog.setTitle("请注意！");
                alertDialog.setMsg("你真的要删除该管理员吗？");
                // The cancel button runs no action of its own.
                alertDialog.setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                alertDialog.setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.deleteCompanyAdmin(companyId, username, CompanyMgrManagerAcitivty.this);
                    }
                });
                alertDialog.show();
            }

        });
    }


    @Override
    public void initPresenter() {
        presenter = new CompanyPresenterImpl();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getDatas();
            }
        }, delayMillis);
    }

    private void getDatas() {
        presenter.getcompanyAdminUserList(companyId, this);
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
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.save_menu, menu);
        // The shared save menu is reused with its first item renamed, so action_save opens the
        // member picker here instead of saving.
        menu.getItem(0).setTitle("添加");
        return true;
    }

    /**
     * Null until the picker first returns a result; it is passed back to the picker as the extra
     * "list" on later launches.
     */
    ArrayList<UserModel> mSeletedList;

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        int item_id = menuItem.getItemId();
        switch (item_id) {
            case R.id.action_save:
                Intent intent = new Intent(getContext(), CompanyMgrMemberActivity.class);
                intent.putExtra("isSeleted", true);
                intent.putExtra("id", companyId);
                intent.putExtra("list", mSeletedList);
                intent.putExtra("entity",getIntent().getSerializableExtra("entity"));
                startActivityForResult(intent, 1001);
                return true;
            default:
                return false;

        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result whose request and result codes are both 1001 is used; any other result is
        // ignored.
        if (requestCode == 1001 && resultCode == 1001) {
            try {
                // Any exception in this block, such as a missing data intent, is caught and
                // ignored, so nothing is sent.
                mSeletedList = (ArrayList<UserModel>) data.getSerializableExtra("list");
                if (mSeletedList != null && mSeletedList.size() > 0) {
                    StringBuilder builder = new StringBuilder();
                    // Two picked users with mobiles m1 and m2 give "m1,m2".
                    for (int i = 0; i < mSeletedList.size(); i++) {
                        builder.append(mSeletedList.get(i).getMobile());
                        if (i + 1 != mSeletedList.size()) {
                            builder.append(",");
                        }

                    }
                    presenter.addCompanyAdminUser(companyId, builder.toString(), this);
                }
            } catch (Exception e) {

            }
        }
    }

    @Override
    public void refreshList(List<UserModel> list) {
        try {
            controls = new ArrayList<>();
            // A null list is treated as empty, which shows the empty view and a count of 0.
            for (UserModel userModel : list != null ? list : new ArrayList<UserModel>()) {
                // Users whose type is "1" or "2" get isReg "1"; other users keep their value.
                if("1".equals(userModel.getUserType())||"2".equals(userModel.getUserType())){
                    userModel.setIsReg("1");
                }
                controls.add(userModel);
            }


            adapter.setNewData(controls);
            // Stops the spinner whether the load came from a pull or not.
            swipeLayout.setRefreshing(false);
            // For example, three administrators show "管理员(3)".
            numTv.setText("管理员(" + controls.size() + ")");
        } catch (Exception e) {

        }

    }


}

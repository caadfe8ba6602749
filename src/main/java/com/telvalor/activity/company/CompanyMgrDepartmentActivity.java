/*
 * Lists a company's departments one level at a time, or "circles" when the company setting is "0",
 * with a search box, a breadcrumb of parent departments, swipe-to-delete, a create button and an
 * optional selection mode that returns the chosen department to the caller. Every load goes
 * through presenter.getCompanyTeamList(companyId, parentId, this), and the presenter answers
 * through refreshCompanyTeamUi, which replaces SourceDateList and the adapter's data. Tapping an
 * item's next button pushes that department onto menus and sets parentId. Tapping a breadcrumb
 * entry trims menus back to that entry, and firstTv clears it, so menus, parentId and the loaded
 * list stay on the same level. A department-created broadcast reloads the level named by parentId.
 */
package com.telvalor.activity.company;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.telvalor.activity.view.HScrollListView.HScrollListView;
import com.telvalor.activity.view.HScrollListView.HScrollListViewAdapter;
import com.telvalor.activity.view.ICompanyTeamView;
import com.telvalor.adapter.CompanyDepartMentBySortAdapter;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.base.Setting;
import com.telvalor.bean.UserModel;
import com.telvalor.presenter.impl.CompanyPresenterImpl;
import com.telvalor.presenter.interfaces.ICompanyPresenter;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.BroadCastContact;
import com.yc.everydaymeeting.model.UinDepartment;
import com.yc.everydaymeeting.utils.Sys;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：部门管理
 */
public class CompanyMgrDepartmentActivity extends BaseAppCompatActivity implements ICompanyTeamView, Toolbar.OnMenuItemClickListener {

    /**
     * Search box; its id comes from the calendar library's R class, which matches the view
     * binding.
     */
    @BindView(com.necer.ncalendar.R.id.query)
    EditText query;
    @BindView(R.id.numTv)
    TextView numTv;
    @BindView(R.id.shenpiNumTv)
    TextView shenpiNumTv;
    @BindView(R.id.shenpiTv)
    TextView shenpiTv;
    @BindView(R.id.shenpiLayout)
    LinearLayout shenpiLayout;
    @BindView(R.id.country_lvcountry)
    RecyclerView countryLvcountry;
    @BindView(R.id.menu)
    HScrollListView menu;
    @BindView(R.id.firstTv)
    TextView firstTv;
    private ICompanyPresenter presenter;
    /**
     * Taken from the "id" extra and passed to every presenter load and to the create screen.
     */
    private String companyId;

    /**
     * Built in initPresenter with the isSeleted value at that moment and this activity as its
     * view.
     */
    private CompanyDepartMentBySortAdapter adapter;
    /**
     * 源数据
     */
    private List<UinDepartment> SourceDateList;
    /**
     * 当前页面是否为选择部门模式
     */
    private boolean isSeleted;
    /**
     * 选中的部门
     */
    private ArrayList<UinDepartment> mSeletedList;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_company_department);
    }

    @Override
    public void initView() {
        if ("0".equals(Setting.getMyAppSpWithCompany()))
        {
            setToolbarTitle("管理圈子");
            shenpiTv.setText("待审批圈子");
        }else{
            setToolbarTitle("管理部门");
            shenpiTv.setText("待审批部门");
        }

        getToolbar().setOnMenuItemClickListener(this);
        // Selection mode is chosen by the caller through the "isSeleted" extra and defaults to
        // false.
        companyId = getIntent().getStringExtra("id");
        isSeleted = getIntent().getBooleanExtra("isSeleted", false);
        mSeletedList = new ArrayList<UinDepartment>();
        try {
            // Replaces the empty list with the caller's "list" extra; when that extra is absent
            // the field becomes null, and getSeletedEntity substitutes an empty list on read.
            mSeletedList = (ArrayList<UinDepartment>) getIntent().getSerializableExtra("list");
        } catch (Exception e) {
        }
        // 创建一个线性布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // 设置布局管理器
        countryLvcountry.setLayoutManager(layoutManager);
        query.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            /**
             * 当搜素框内容改变时触发该方法
             */
            @Override
            public void onTextChanged(CharSequence s, int start, int befer, int count) {
                // Filters on every keystroke, so clearing the box restores the whole level at
                // once.
                filterData(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        countryLvcountry.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                // The item comes from the adapter's current data, which is the filtered list while
                // a search is active.
                UinDepartment entity = (UinDepartment) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.isNextTv:

                        // Drilling down pushes the department onto the breadcrumb and makes it the
                        // parent. Setting parentId matters because later broadcast reloads and the
                        // create button use this level.
                        menus.add(entity);
                        initMenu();
                        parentId = entity.getId();
                        presenter.getCompanyTeamList(companyId, entity.getId(), CompanyMgrDepartmentActivity.this);
                        break;
                    case R.id.list_itease_layout:
                        // 是否选择部门
                        if (isSeleted) {
                            // The checkbox still shows the old state here, so passing its negation
                            // adds an unchecked row and removes a checked one;
                            // notifyDataSetChanged then redraws the checks.
                            CheckBox checkBox = (CheckBox) view.findViewById(R.id.checkBox);
                            initContactGrid(entity, !checkBox.isChecked());
                            adapter.notifyDataSetChanged();
                        } else {
                            Intent intent = new Intent(getContext(), DepartMentDetailActivity.class);
                            // The detail screen gets the id as a string and group type 1.
                            intent.putExtra("groupId", "" + entity.getId());
                            intent.putExtra("groupType", 1);
                            baseStartActivity(intent);
                        }
                        break;
                    case R.id.tv_item_bgaswipe_delete:
                        AlertDialog.Builder builder0 = new AlertDialog.Builder(getContext());
                        builder0.setTitle("请注意");
                        if ("0".equals(Setting.getMyAppSpWithCompany()))
                        {
                            builder0.setMessage("你真的要删除该圈子吗");
                        }else{
                            builder0.setMessage("你真的要删除该部门吗");
                        }
                        // The delete request is sent only after the user confirms; cancelling just
                        // dismisses the dialog.
                        builder0.setPositiveButton("确定", (dialog12, which) -> {
                            dialog12.dismiss();
                            presenter.deleteCompanyDepartment(entity.getId(), CompanyMgrDepartmentActivity.this);
                        });
                        builder0.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder0.show();
                        break;

                    default:
                        break;
                }
            }

        });
        // 加载recyclerView滑动监听器
        countryLvcountry.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // 在拖动的时候关闭打开的条目
                if (RecyclerView.SCROLL_STATE_DRAGGING == newState)
                    adapter.closeOpenedSwipeItemLayoutWithAnim();

            }

        });
        fabButtonGroup.setVisibility(View.VISIBLE);
        fabButtonGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This copy of the incoming intent carries its extras, such as "isSeleted"
                // and "list", to CreateDepartmentActivity along with the ones set below.
                Intent intent = new Intent(getIntent()).setClass(getContext(), CreateDepartmentActivity.class);
                intent.putExtra("id", companyId);
                // The last breadcrumb entry is the current parent, so a new department is created
                // under it. At the top level, menus is empty and no parent extras are sent.
                if (menus.size() > 0) {
                    intent.putExtra("parent", (Serializable) menus.get(menus.size() - 1));
                    intent.putExtra("teamName", menus.get(menus.size() - 1).getDepName());
                    intent.putExtra("teamId", menus.get(menus.size() - 1).getId());
                }
                baseStartActivity(intent);
            }
        });
        // Subscribes to the department-created action handled in handleReceiver.
        registerReceiver(new String[]{BroadCastContact.CREATE_COMPANY_DEPARTMENT});

        // The breadcrumb list is created here, and drill-down, initMenu and onClick all work on
        // it.
        menus = new ArrayList<>();
    }

    private List<UinDepartment> menus;

    /**
     * Rebuilds the breadcrumb adapter from menus on every call instead of updating it, so it
     * always matches the list's current contents.
     */
    private void initMenu() {
        hsAdapter = new HScrollListViewAdapter<UinDepartment>(menus) {
            @Override
            public void convert(View convertView, int pos, UinDepartment bean) {
                TextView tv = (TextView) convertView.findViewById(R.id.titleTv);
                tv.setText(bean.getDepName());
            }
        };
        menu.setAdapter(hsAdapter);
        menu.setItemClickListener(new HScrollListView.OnItemClickListener() {

            @Override
            public void onItemClick(View itemView, int position) {

                // Tapping an entry reloads the children of that department and cuts the breadcrumb
                // after it. For example, with A > B > C, tapping B (position 1) keeps subList(0,
                // 2), which is A > B.
                UinDepartment entity1 = hsAdapter.getDataByIndex(position);
                parentId = entity1.getId();
                presenter.getCompanyTeamList(companyId, entity1.getId(), CompanyMgrDepartmentActivity.this);
                String id = hsAdapter.getDataByIndex(position).getId();
                menus = menus.subList(0, position + 1);
                initMenu();
            }

        });

    }

    /**
     * 当前的上级部门id
     */
    private String parentId;

    /**
     * 处理部门变化数据
     */
    @Override
    protected void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
        String action = intent.getAction();
        // Only the department-created action triggers a reload, and it reloads the level currently
        // shown.
        if (action.equals(BroadCastContact.CREATE_COMPANY_DEPARTMENT)) {
            presenter.getCompanyTeamList(companyId, parentId, CompanyMgrDepartmentActivity.this);
        }
    }

    @Override
    public void initPresenter() {
        // Starts with an empty source and an empty adapter, so filtering before the first response
        // shows nothing.
        SourceDateList = new ArrayList<>();
        adapter = new CompanyDepartMentBySortAdapter(new ArrayList<>(), isSeleted, this);
        countryLvcountry.setAdapter(adapter);
        presenter = new CompanyPresenterImpl();
        // The first load uses whatever parentId holds when this runs.
        presenter.getCompanyTeamList(companyId, parentId, CompanyMgrDepartmentActivity.this);
    }

    /**
     * 数据过滤
     */
    private void filterData(String filterStr) {
        // An empty filter shows the whole level. Otherwise a row is kept when its department name
        // or company name contains the text, case-sensitively; for example "技术" keeps "技术部". A row
        // that throws is skipped by the inner catch.
        try {
            List<UinDepartment> filterDateList = new ArrayList<>();
            if (TextUtils.isEmpty(filterStr))
                filterDateList = SourceDateList;
            else {
                filterDateList.clear();
                for (UinDepartment sortModel : SourceDateList) {
                    try {
                        String depName = Sys.isCheckNull(sortModel.getDepName());
                        String companyName = Sys.isCheckNull(sortModel.getCompanyName());
                        if (depName.contains(filterStr) || companyName.contains(filterStr)) {
                            filterDateList.add(sortModel);
                        }
                    } catch (Exception e) {
                    }
                }
            }
            adapter.setNewData(filterDateList);
        } catch (Exception e) {
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Finishes this screen when the activity started with request code 1000 returns result
        // code 0, the value of Activity.RESULT_CANCELED.
        if (requestCode == 1000 && resultCode == 0) {
            finish();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The confirm menu appears only in selection mode, and the pending-approval row is hidden
        // there.
        if (isSeleted) {
            getMenuInflater().inflate(R.menu.save_menu, menu);
            MenuItem item = menu.getItem(0);
            item.setTitle("确认");
            shenpiLayout.setVisibility(View.GONE);
        }
        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Returns false for any other item so it is not consumed here.
        if (item.getItemId() != R.id.action_save) {
            return false;
        }
        if (isSeleted) {
            Intent intent = new Intent();
            intent.putExtra("list", mSeletedList);
            // Returns the selection to the caller with result code 1001 under "list". Outside
            // selection mode the click is consumed with no effect.
            setResult(1001, intent);
            finish();
        }
        return true;
    }

    @Override
    public void refreshCompanyTeamUi(List<UinDepartment> localData, List<UserModel> list) {
        SourceDateList = localData;
        adapter.setNewData(SourceDateList);
        // Shows the size of the whole level as "(n)", not the filtered count.
        numTv.setText("(" + localData.size() + ")");
        // The approval badge is shown and filled only when the presenter reports at least one
        // pending user.
        if (list.size() > 0) {
            shenpiNumTv.setVisibility(View.VISIBLE);
            shenpiNumTv.setText("" + list.size());
        }
    }

    /**
     * 选中的部门列表
     */
    @Override
    public List<UinDepartment> getSeletedEntity() {
        if (mSeletedList == null)
            mSeletedList = new ArrayList<UinDepartment>();
        return mSeletedList;
    }

    /**
     * 添加或移除选中的部门
     */
    public void initContactGrid(UinDepartment value, boolean isAdd) {
        // Adding keeps at most one selection: a department not already selected (by equals)
        // replaces the previous one, while re-adding the same one changes nothing.
        if (isAdd) {
            if (!mSeletedList.contains(value)) {
                mSeletedList.clear();
                mSeletedList.add(value);
            }
        } else {
            for (int i = 0; i < mSeletedList.size(); i++) {
                // Removal matches by id, so a different object with the same id is also removed.
                if (mSeletedList.get(i).getId().equals(value.getId())) {
                    mSeletedList.remove(i);
                    // Steps the index back after a removal so that the element shifted into slot i
                    // is checked too.
                    i--;
                }

            }
        }
    }

    /**
     * Replaced on every initMenu call, and the breadcrumb click handler reads entries from it.
     */
    private HScrollListViewAdapter<UinDepartment> hsAdapter;

    @OnClick(R.id.firstTv)
    public void onClick() {
        // Reloads the top level with "" as the parent id and empties the breadcrumb. parentId
        // is set to "" as well.
        parentId = "";
        presenter.getCompanyTeamList(companyId, "", CompanyMgrDepartmentActivity.this);
        menus.clear();
        initMenu();
    }
}

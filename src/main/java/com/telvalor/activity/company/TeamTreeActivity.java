/*
 * Lets the user pick a team within the organization passed in the "entity" extra, moving down
 * levels shown as a breadcrumb. Then it either sends a join request or returns the choice to the
 * caller. initView reads the extras and must call initRecycleView before resetMenu and
 * setMyGridView, because those two use the lists it creates. Tapping a row adds a crumb and asks
 * the presenter for that id's members, which arrive in refreshCompanyMemberUi; tapping an earlier
 * crumb cuts the path back to it. The save action reads the last crumb: when type is -1 it opens a
 * join dialog, otherwise it finishes with result 10004.
 */
package com.telvalor.activity.company;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.telvalor.activity.view.ICompanyMemberView;
import com.telvalor.adapter.UinContactMemberMenuAdapter;
import com.telvalor.adapter.UinContactMenuAdapter;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.bean.UinCompanyTeam;
import com.telvalor.bean.UinContactMenu;
import com.telvalor.bean.UserModel;
import com.telvalor.presenter.impl.CompanyPresenterImpl;
import com.telvalor.widget.AlertDialog;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.UinCompany;
import com.yc.everydaymeeting.utils.ABTextUtil;
import com.yc.everydaymeeting.utils.MyUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述: 选择团队界面
 */

public class TeamTreeActivity extends BaseAppCompatActivity
        implements ICompanyMemberView, Toolbar.OnMenuItemClickListener {

    @BindView(R.id.memberRecycleView)
    RecyclerView memberRecycleView;

    private UinContactMemberMenuAdapter menuAdapter;
    /**
     * Rows for the root level, rebuilt from the organization's team list by resetMenu; the adapter
     * is created on this list.
     */
    private List<UserModel> menubeans;
    @BindView(com.necer.ncalendar.R.id.query)
    EditText query;

    @BindView(R.id.grid)
    GridView grid;

    private UinCompany entity;
    private String currentTeamId = "";

    private UinContactMenuAdapter gadapter;
    /**
     * Breadcrumb path: index 0 is the organization and is never removed, and each later entry is a
     * row the user tapped.
     */
    private List<UinContactMenu> menus;
    private CompanyPresenterImpl presenter;

    /**
     * -1 when the extra is absent; onMenuItemClick uses it to choose between the join request and
     * returning a result.
     */
    private int type;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_company_team_tree);
    }

    @Override
    public void initView() {
        entity = (UinCompany) getIntent().getSerializableExtra("entity");
        type = getIntent().getIntExtra("type", -1);

        // Without an organization the screen shows a toast and finishes before any view setup.
        if (entity == null) {
            MyUtil.showToast("请选择组织");
            finish();
            return;
        }
        setToolbarTitle("选择团队");
        getToolbar().setOnMenuItemClickListener(this);
        initRecycleView();
        resetMenu();
        setMyGridView();
    }

    /**
     * Rebuilds the root level by turning each team into a UserModel carrying the team's id and
     * name, so one adapter can show both teams and members. It then installs the view shown when
     * the list is empty.
     */
    private void resetMenu() {
        menubeans.clear();

        List<UinCompanyTeam> datas = entity.getTeamList();
        for (int i = 0; i < datas.size(); i++) {

            UserModel userModel = new UserModel();
            userModel.setId(datas.get(i).getId());
            userModel.setNickName(datas.get(i).getTeamName());
            menubeans.add(userModel);
        }
        menuAdapter.setNewData(menubeans);
        View emptyView = LayoutInflater.from(this).inflate(R.layout.base_empty_view, (ViewGroup) memberRecycleView.getParent(), false);
        TextView titleTv = (TextView) emptyView.findViewById(R.id.titleTv);
        ImageView titleIv = (ImageView) emptyView.findViewById(qiu.niorgai.R.id.icon);
        titleIv.setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.no_zuzhi));
        titleTv.setText("当前无团队");
        menuAdapter.setEmptyView(emptyView);
    }

    private void initRecycleView() {

        menus = new ArrayList<>();
        // The organization becomes crumb 0, keyed by its company id.
        menus.add(new UinContactMenu(entity.getCompanyName(), entity.getCompanyId()));


        memberRecycleView.setHasFixedSize(true);
        memberRecycleView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        menubeans = new ArrayList<>();
        menuAdapter = new UinContactMemberMenuAdapter(menubeans);
        memberRecycleView.setAdapter(menuAdapter);
        memberRecycleView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // For example, from [org] a tap on team A makes the path [org, A], redraws the
                // crumbs and requests A's members.
                String tittle = menuAdapter.getData().get(position).getNickName();
                String id = menuAdapter.getData().get(position).getId();
                menus.add(new UinContactMenu(tittle, id));
                setMyGridView();
                presenter.getCompanyMemberMgr(id,TeamTreeActivity.this);
            }
        });
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);

    }

    @Override
    public void initPresenter() {
        presenter = new CompanyPresenterImpl();
    }

    private void getDatas() {
        presenter.getCompanyMemberMgr(entity.getCompanyId(), this);
    }


    @Override
    public void refreshCompanyMemberUi(List<UserModel> members, List<UserModel> orgUsers) {
        menuAdapter.setNewData(orgUsers);
    }

    /**
     * 显示GridView
     */
    private void setMyGridView() {
        // Sizes the grid so that all crumbs fit in one row: each column is 80dp wide with 15dp
        // spacing, which gives 95dp per crumb. For example, 3 crumbs at density 2.0 give a grid
        // 570px wide, with columns of 160px and 30px spacing. Each call creates a new adapter and
        // listener over the current menus.
        int size = menus.size();
        // 获取屏幕密度
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        float density = dm.density; // 屏幕密度（像素比例：0.75/1.0/1.5/2.0）
        // 计算gridView的实际宽度
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                (int) ((95) * size  * density), LinearLayout.LayoutParams.MATCH_PARENT);
        grid.setLayoutParams(params);
        grid.setColumnWidth((int) (80 * density));
        grid.setHorizontalSpacing((int) ((95 - 80) * density));
        grid.setStretchMode(GridView.NO_STRETCH);
        // 设置列数量=列表集合数
        grid.setNumColumns(size);

        gadapter = new UinContactMenuAdapter(this);
        grid.setAdapter(gadapter);
        gadapter.setData(menus);
        gadapter.notifyDataSetChanged();
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                // Tapping the last crumb, which is the current level, does nothing.
                if ((position + 1) == gadapter.getCount()) {

                } else {
                    // 截取到被点击的菜单项为止
                    List<UinContactMenu> data = new ArrayList<UinContactMenu>();
                    // For example, with [org, A, B], tapping position 1 keeps [org, A].
                    for (int i = 0; i < (position + 1); i++) {
                        data.add(menus.get(i));
                    }
                    // menus is replaced before setMyGridView runs, so the new adapter receives the
                    // shortened path.
                    menus = data;

                    setMyGridView();

                    // Going back to the root rebuilds the team list locally from entity and makes
                    // no network request.
                    if (position == 0) {
                        //点击根菜单恢复到最高级，不需要再网络请求
                        resetMenu();
                    } else {
                        // gadapter is now the adapter just created from the shortened path, where
                        // position is the last item.
                        presenter.getCompanyMemberMgr(gadapter.getItem(position).getId(),TeamTreeActivity.this);

                    }
                }

            }

        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        //加载menu资源
        this.getMenuInflater().inflate(R.menu.save_menu, menu);
        // Retitles the first item of save_menu; onMenuItemClick handles it as action_save.
        menu.getItem(0).setTitle("确定");
        return true;
    }

    @Override
    public List<UserModel> getSeletedEntity() {
        return null;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        String id, tittle, companyId;
        //设置menu的点击事件
        switch (item.getItemId()) {
            case R.id.action_save:
                tittle = "";
                id = "";
                // If only the root crumb exists, the title and id stay as empty strings.
                if (menus.size() > 1) {
                    tittle = menus.get(menus.size() - 1).getTitle();
                    id = menus.get(menus.size() - 1).getId();
                    companyId = entity.getCompanyId();
                } else {
                    companyId = entity.getCompanyId();
                }
                if (type == -1) {
                    // The join request needs a team below the root. The dialog is prefilled with
                    // the user's nickname, and confirming sends the company id, the chosen id, "0"
                    // and the edited text.
                    if (menus.size() > 1) {
                        /**
                         * String id 为部门id，部门可以有自己的id
                         */
                        final AlertDialog alertDialog = new AlertDialog(this);
                        alertDialog.builder();
                        alertDialog.setTitle("申请理由");
                        alertDialog.setEt("我是" + LoginInformation.getInstance().getUser().getNickName() + "。");
                        alertDialog.setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        });
                        // id is assigned more than once, so the listener needs this final copy.
                        final String finalId = id;
                        alertDialog.setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                presenter.kApplyJoinCompany(entity.getCompanyId(), finalId, "0", alertDialog.getEt(), TeamTreeActivity.this);
                            }
                        });
                        alertDialog.show();
                    } else {
                        MyUtil.showToast("请选择一个团队");
                    }

                } else {

                    // Returns the selection to the caller even when only the root is chosen, in
                    // which case the title and id are empty.
                    Intent intent = new Intent();
                    intent.putExtra("title", tittle);
                    intent.putExtra("id", id);
                    intent.putExtra("companyId", companyId);
                    intent.putExtra("companyName", entity.getCompanyName());
                    setResult(10004, intent);
                    this.finish();
                }
                break;
            default:
                // Returning false leaves other menu items to other handlers.
                return false;
        }

        return true;
    }
}

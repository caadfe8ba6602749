/*
 * Lets the user pick contacts by drilling through levels shown in a UinContactFragment, with a
 * breadcrumb grid of levels at the top and a horizontal grid of chosen members. The starting
 * selection comes from the "memberlist" extra. The fragment and the search results call back into
 * initContactMenu, initContactGrid and actionUpdateGridView to add levels or change the selection.
 * A search adds a "搜索：" crumb and shows the presenter's matches in a separate list. Saving returns
 * the selection with result code 2 and writes each member through UserDao before finishing.
 */
package com.telvalor.activity.contact;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.dallavex.bean.UserDao;
import com.dallavex.bean.UserInfo;
import com.telvalor.activity.fragment.UinContactFragment;
import com.telvalor.activity.view.IContactView;
import com.telvalor.adapter.UinContactAdapter;
import com.telvalor.adapter.UinContactMemberAdapter;
import com.telvalor.adapter.UinContactMenuAdapter;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.bean.UinCompanyTeam;
import com.telvalor.bean.UinContactMenu;
import com.telvalor.bean.UserModel;
import com.telvalor.presenter.impl.ContactPresenterImpl;
import com.telvalor.presenter.interfaces.IContactPresenter;
import com.wyt.searchbox.SearchFragment;
import com.wyt.searchbox.custom.IOnSearchClickListener;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.utils.ABTextUtil;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;
import java.util.List;

public class UinContactActivity extends BaseAppCompatActivity implements Toolbar.OnMenuItemClickListener, IContactView, UinContactAdapter.ActionInterface {
    @BindView(R.id.grid)
    GridView gridView;
    private UinContactMenuAdapter adapter;
    private SearchView.SearchAutoComplete mEdit;
    private ImageView mCloseBtn;
    /**
     * Selection mode from the "isSingle" extra; the value "single" limits the selection to one
     * person.
     */
    private String isSingle;
    /**
     * Current selection; getMemberList hands out this same list object.
     */
    private ArrayList<UserModel> memberList;
    @BindView(R.id.gridmember)
    GridView gridMemberView;
    private UinContactMemberAdapter memberadapter;
    private UinContactFragment uinContactFragment;
    /**
     * Breadcrumb of navigation levels; index 0 is the "已选列表" entry added in initView.
     */
    private ArrayList<UinContactMenu> menus;
    IContactPresenter presenter;
    @BindView(R.id.searchListView)
    RecyclerView searchListView;
    private UinContactAdapter searchAdapter;
    private ArrayList<UserModel> contentlists;
    private SearchFragment searchFragment;
    private int type;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_uin_contact);
    }

    @Override
    public void initView() {
        setToolbarTitle("选择成员");
        getToolbar().setOnMenuItemClickListener(this);
        menus = new ArrayList<>();
        memberList = (ArrayList<UserModel>) getIntent().getSerializableExtra("memberlist");
        if (memberList == null) {
            memberList = new ArrayList<>();
        }
        ArrayList<UinCompanyTeam> mSeletedTeamList = (ArrayList<UinCompanyTeam>) getIntent().getSerializableExtra("mSeletedTeamList");
        menus.add(new UinContactMenu("已选列表"));
        type = getIntent().getIntExtra("type", -1);
        String typeName = getIntent().getStringExtra("typeName");
        uinContactFragment = UinContactFragment.newInstance(mSeletedTeamList);
        // type and typeName from the starting intent are passed to the fragment in its arguments
        // bundle.
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("typeName", typeName);
        uinContactFragment.setArguments(bundle);
        replaceFragment(R.id.container, uinContactFragment, false);
        setGridView();
        setMemberGridView();
        isSingle = Sys.isCheckNull(getIntent().getStringExtra("isSingle"));
        // The count subtitle is shown at start only when single mode is off.
        if (!isSingle.equals("single")) {
            getToolbar().setSubtitle(String.valueOf(memberList.size() + "/1500"));
        }
        searchFragment = SearchFragment.newInstance();
        // Each non-empty keyword starts a presenter search and appends a search crumb; the results
        // arrive through refreshUI.
        searchFragment.setOnSearchClickListener(new IOnSearchClickListener() {
            @Override
            public void OnSearchClick(String keyword) {
                if (Sys.isNotNull(keyword)) {
                    presenter.getContactListWithKey(keyword, UinContactActivity.this);
                    menus.add(new UinContactMenu("搜索：" + keyword));
                    setGridView();
                }
            }
        });
        searchAdapter = new UinContactAdapter(contentlists, this, 0);
        searchListView.setHasFixedSize(true);
        searchListView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        searchListView.setAdapter(searchAdapter);
        View view = LayoutInflater.from(this).inflate(R.layout.base_empty_view, (ViewGroup) searchListView.getParent(), false);
        searchAdapter.setEmptyView(view);
        searchAdapter.setActionInterface(this);
    }

    /**
     * Rebuilds the breadcrumb grid as one row with one column per crumb, so it can be wider than
     * the screen. Each crumb takes 135 dp: 120 dp for the item and 15 dp of spacing. Example: 3
     * crumbs at density 2 give a width of 810 px, 240 px columns and 30 px gaps. A new adapter is
     * made on every call.
     */
    private void setGridView() {
        int size = menus.size();
        int length = 135;
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        float density = dm.density;
        int gridviewWidth = (int) (size * (length) * density);//item宽度+间隔距离的总和
        int itemWidth = (int) (120 * density);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(gridviewWidth, LinearLayout.LayoutParams.MATCH_PARENT);
        gridView.setLayoutParams(params);//设置GridView的布局参数
        gridView.setColumnWidth(itemWidth);//设置列表项宽
        gridView.setHorizontalSpacing((int) ((length - 120) * density));//设置列表项水平间距
        gridView.setStretchMode(GridView.NO_STRETCH);
        gridView.setNumColumns(size);//设置列数量

        adapter = new UinContactMenuAdapter(this);
        gridView.setAdapter(adapter);
        adapter.setData(menus);
        adapter.notifyDataSetChanged();
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View mView, final int position, long id) {
                // Search crumbs cannot be navigated to; tapping one does nothing.
                if (adapter.getItem(position).getTitle().contains("搜索：")) {
                    return;
                }
                // Any other crumb hides the search results. If it is not the last crumb, the
                // crumbs after it are dropped and the fragment switches to that level; for
                // example, tapping index 1 of 4 keeps crumbs 0 and 1.
                searchListView.setVisibility(View.GONE);
                if (position + 1 != adapter.getCount()) {
                    ArrayList<UinContactMenu> newmenus = new ArrayList<>();
                    for (int i = 0; i < position + 1; i++) {
                        newmenus.add(menus.get(i));
                    }
                    menus = newmenus;
                    setGridView();
                    uinContactFragment.changeView(adapter.getItem(position).getTitle());
                }
            }
        });
    }

    /**
     * Lays out the chosen members in the same single row at 120 dp each with no extra spacing, so
     * an empty selection gives a grid of width 0. Tapping a member removes it from the selection
     * and tells the fragment to refresh its adapter.
     */
    private void setMemberGridView() {
        int size = memberList.size();
        int length = 120;
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        float density = dm.density;
        int gridviewWidth = (int) (size * (length) * density);//item宽度+间隔距离的总和
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(gridviewWidth, LinearLayout.LayoutParams.MATCH_PARENT);
        gridMemberView.setLayoutParams(params);//设置GridView的布局参数
        gridMemberView.setStretchMode(GridView.NO_STRETCH);
        gridMemberView.setNumColumns(size);//设置列数量

        memberadapter = new UinContactMemberAdapter(this);
        gridMemberView.setAdapter(memberadapter);
        memberadapter.setData(memberList);
        memberadapter.notifyDataSetChanged();
        gridMemberView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View mView, final int position, long id) {
                initContactGrid(memberList.get(position), false);
                uinContactFragment.notifyAdapter();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.contact_menu, menu);
        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        String msg = "";
        switch (item.getItemId()) {
            // Save puts the selection into the launching intent under "memberlist" with result
            // code 2. It then copies each member into a UserInfo with user type "6", stores it
            // through UserDao.updateFile and closes the screen.
            case R.id.action_save:
                Intent intent = getIntent();
                intent.putExtra("memberlist", memberList);
                setResult(2, intent);
                for (int i = 0; i < memberList.size(); i++) {
                    UserModel user  = memberList.get(i);
                    UserInfo userInfo = new UserInfo();
                    userInfo.setUserName(user.getUserName());
                    userInfo.setId(user.getId());
                    userInfo.setNickName(user.getNickName());
                    userInfo.setIcon(user.getIcon());
                    userInfo.setMobile(user.getMobile());
                    userInfo.setUserType("6");
                    UserDao.updateFile(userInfo);
                }
                finish();
                break;
            case R.id.search:
                searchFragment.show(getSupportFragmentManager(), "SearchFragment");
        }
        if (!msg.equals("")) {
            Toast.makeText(UinContactActivity.this, msg, Toast.LENGTH_SHORT).show();
        }
        return true;
    }

    public ArrayList<UserModel> getMemberList() {
        return memberList;
    }

    @Override
    public void initPresenter() {
        presenter = new ContactPresenterImpl();
    }

    /**
     * Search results from the presenter replace the search list's data and make that list visible
     * over the level view.
     */
    @Override
    public void refreshUI(List<UserModel> users) {
        searchListView.setVisibility(View.VISIBLE);
        searchAdapter.setNewData(users);
    }

    @Override
    public void actionUpdateGridView(UserModel user, boolean add) {
        initContactGrid(user, add);
    }

    /**
     * Goes one level deeper: appends the crumb, redraws the breadcrumb and switches the fragment
     * to that level.
     */
    public void initContactMenu(String menu) {
        menus.add(new UinContactMenu(menu));
        setGridView();
        uinContactFragment.changeView(menu);
    }

    /**
     * Adds or removes one member, then redraws the member grid and updates the "count/1500"
     * subtitle. Adding skips members already in the list by equality and, in single mode, refuses
     * a second person with a toast. Removing matches by id and keeps members whose isReg is "1",
     * showing a toast instead. Example: in single mode with one person chosen, adding another
     * shows "只能选择一个人" and leaves the list unchanged.
     */
    public void initContactGrid(UserModel user, boolean add) {
        if (add) {
            if (!memberList.contains(user)) {
                if (isSingle.equals("single") && memberList.size() > 0) {
                    MyUtil.showToast("只能选择一个人");
                    return;
                } else {
                    if (!memberList.contains(user))
                        memberList.add(user);
                }
            }
        } else {
            for (int i = 0; i < memberList.size(); i++) {
                if (memberList.get(i).getId().equals(user.getId())) {
                    if (memberList.get(i).getIsReg().equals("1")) {
                        MyUtil.showToast("不能取消");
                    } else {
                        memberList.remove(i);
                    }
                }
            }
        }
        setMemberGridView();
        getToolbar().setSubtitle(String.valueOf(memberList.size() + "/1500"));
    }

    /**
     * Empties the selection and resets the member grid and the subtitle to 0/1500.
     */
    public void clearContactGrid() {
        memberList.clear();
        setMemberGridView();
        getToolbar().setSubtitle(String.valueOf(memberList.size() + "/1500"));
    }

    @Override
    public void clearGridView() {

    }

    enum MODEL {
        single, multiple
    }
}

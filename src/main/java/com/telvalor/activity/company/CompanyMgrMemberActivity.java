/*
 * Lists a company's members, filtered by the employment-type tab, and either opens a member's
 * profile or, when started with the "isSeleted" extra, lets the user tick members and return them
 * to the caller. initView reads the intent extras and wires the letter side bar, swipe, click and
 * tab listeners. initPresenter then creates the adapter and loads the first page. The presenter
 * answers through refreshCompanyMemberUi with the member list and the pending-applicant list; the
 * pending list drives the badge and is handed to CompanyMgrMemmberPendingActivity. The type field
 * holds the current tab's filter and is reused on reloads.
 */
package com.telvalor.activity.company;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.badgeview.BGABadgeLinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.telvalor.activity.contact.UserInfoActivity;
import com.telvalor.activity.view.ICompanyMemberView;
import com.telvalor.adapter.CompanyMemberBySortAdapter;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.bean.UserModel;
import com.telvalor.presenter.impl.CompanyPresenterImpl;
import com.telvalor.presenter.interfaces.ICompanyPresenter;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.BroadCastContact;
import com.yc.everydaymeeting.sortlist.SideGLBar;

import java.util.ArrayList;
import java.util.List;

public class CompanyMgrMemberActivity extends BaseAppCompatActivity implements ICompanyMemberView, Toolbar.OnMenuItemClickListener {
    @BindView(R.id.toolbars)
    SegmentTabLayout toolbars;
    @BindView(R.id.new_shenpiTv)
    TextView newShenpiTv;
    @BindView(R.id.new_shenpiBgLayout)
    BGABadgeLinearLayout newShenpiBgLayout;
    @BindView(R.id.numTv)
    TextView numTv;
    /**
     * Created in initPresenter with an empty list; the member data arrives later through
     * setNewData.
     */
    private CompanyMemberBySortAdapter adapter;//适配器
    /**
     * Holds the same list object that was last handed to the adapter.
     */
    private List<UserModel> SourceDateList;
    private ICompanyPresenter presenter;
    @BindView(R.id.country_lvcountry)
    RecyclerView countryLvcountry;
    @BindView(R.id.dialog)
    TextView dialog;
    @BindView(R.id.sidrbar)
    SideGLBar sidrbar;
    /**
     * True when the screen was started to pick members; this changes item clicks, the title and
     * the menu action.
     */
    private boolean isSeleted;
    /**
     * Live list of picked members; getSeletedEntity returns this same list and the save action
     * sends it back.
     */
    private ArrayList<UserModel> mSeletedList;//选择的组织人员
    private String companyId;
    /**
     * Copy of the pending-applicant list from the last refresh, forwarded to the pending screen.
     */
    private ArrayList<UserModel> menuList;
    /**
     * Type filter sent to the presenter; null means the "All" tab, and 2, 3, 4 and 9 map to tab
     * positions 1 to 4.
     */
    Integer type = null;
    /**
     * Records the last selected tab position.
     */
    int index = 0;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_company_allmember);
    }

    @Override
    public void initView() {
        setToolbarTitle("管理组织人员");
        presenter = new CompanyPresenterImpl();
        // Selection mode has to be known before initPresenter, because the adapter is built with
        // it there.
        isSeleted = getIntent().getBooleanExtra("isSeleted", false);
        mSeletedList = new ArrayList<>();
        // A failed cast or an absent extra leaves an empty list, so later code never sees null.
        try {
            mSeletedList = (ArrayList<UserModel>) getIntent().getSerializableExtra("list");
        } catch (Exception e) {
        }
        if (mSeletedList == null) {
            mSeletedList = new ArrayList<>();
        }
        getToolbar().setOnMenuItemClickListener(this);
        // The company id is only passed on to the pending screen.
        companyId = getIntent().getStringExtra("id");
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        countryLvcountry.setLayoutManager(manager);
        sidrbar.setTextView(dialog);
        sidrbar.setOnTouchingLetterChangedListener(new SideGLBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                int position = adapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    countryLvcountry.getLayoutManager().scrollToPosition(position);
                }
            }
        });

        countryLvcountry.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView baseQuickAdapter, int i) {
                // When a new drag starts, any swipe row that is still open is closed, so two rows
                // are never left open at once.
                if (RecyclerView.SCROLL_STATE_DRAGGING == i) {
                    adapter.closeOpenedSwipeItemLayoutWithAnim();
                }
            }

        });

        countryLvcountry.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // In selection mode the checkbox is not toggled here: the new state is the
                // opposite of what is shown, and the full redraw then shows the updated selection.
                if (isSeleted) {
                    CheckBox box = view.findViewById(R.id.checkBox);
                    initContactGrid(adapter.getData().get(i), !box.isChecked());
                    adapter.notifyDataSetChanged();
                } else {
                    // The member's mobile number is the id extra the profile screen receives.
                    String id = adapter.getItem(i).getMobile();
                    Intent intent = new Intent(getContext(), UserInfoActivity.class);
                    intent.putExtra("id", id);
                    baseStartActivity(intent);
                }
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                super.onItemChildClick(adapter, view, i);
                switch (view.getId()) {
                    case R.id.list_itease_layout:
                        if (isSeleted) {
                            CheckBox box = view.findViewById(R.id.checkBox);
                            initContactGrid(adapter.getData().get(i), !box.isChecked());
                            adapter.notifyDataSetChanged();
                        } else {
                            String id = adapter.getItem(i).getMobile();
                            String email = adapter.getItem(i).getEmail();
                            Intent intent = new Intent(getContext(), UserInfoActivity.class);
                            intent.putExtra("id", id);
                            intent.putExtra("email", email);
                            // This path also passes the email and "from" = 3, unlike a plain item
                            // click.
                            intent.putExtra("from", 3);
                            baseStartActivity(intent);
                        }

                        break;
                    case R.id.tv_item_bgaswipe_delete:
                        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                        builder.setTitle("请注意");
                        builder.setMessage("你真的要删除该成员吗");
                        // Deletion happens only after confirmation and identifies the member by
                        // mobile number, using the row position captured when the click happened.
                        builder.setPositiveButton("确定", (di, which) -> {
                            di.dismiss();
                            presenter.deleteCompanyUser(adapter.getData().get(i).getMobile(), CompanyMgrMemberActivity.this);

                        });
                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        });
                        builder.show();
                        break;
                }
            }
        });


        // Set after the default title so that selection mode overrides it.
        if (isSeleted) {
            setToolbarTitle("选择组织人员");
        }
        initTab();
        // Registers for the broadcast that handleReceiver reacts to.
        registerReceiver(new String[]{BroadCastContact.ADD_CENTER_COMPANY_MANAGER});
    }


    /**
     * The tab order must match the position-to-type mapping in onTabSelect.
     */
    private void initTab() {
        ArrayList<String> templist = new ArrayList<>();
        templist.add("全部");
        templist.add("在职员工");
        templist.add("新员工");
        templist.add("合作员工");
        templist.add("待离职");
        toolbars.setTabData(templist.toArray(new String[0]));
        toolbars.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                index = position;
                // "All" clears the type filter, uses the unfiltered request and returns early.
                if (position == 0) {
                    type = null;
                    presenter.getCompanyMember(CompanyMgrMemberActivity.this);
                    return;
                } else if (position == 1) {
                    type = 2;
                } else if (position == 2) {
                    type = 3;
                } else if (position == 3) {
                    type = 4;
                } else if (position == 4) {
                    // Example: choosing the fifth tab (position 4) sends type 9 to
                    // getCompanyMemberWithType.
                    type = 9;
                }
                presenter.getCompanyMemberWithType(CompanyMgrMemberActivity.this, type);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }


    @Override
    protected void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
        if (intent.getAction().equals(BroadCastContact.ADD_CENTER_COMPANY_MANAGER)) {//添加组织人员成功后跟新数据
            // Reloads with the tab's current filter; on the "All" tab this passes a null type.
            presenter.getCompanyMemberWithType(this,type);
        }
    }

    /**
     * This depends on initView having run first: presenter, isSeleted and the RecyclerView are all
     * used here.
     */
    @Override
    public void initPresenter() {
        SourceDateList = new ArrayList<>();
        menuList = new ArrayList<>();
        adapter = new CompanyMemberBySortAdapter(new ArrayList<>(), isSeleted, this);
        countryLvcountry.setAdapter(adapter);
        // The first load runs with type null, which matches the "All" tab that is selected by
        // default.
        presenter.getCompanyMemberWithType(CompanyMgrMemberActivity.this, type);

    }


    @Override
    public void refreshCompanyMemberUi(List<UserModel> dataList, List<UserModel> menu) {
        SourceDateList = dataList;
        adapter.setNewData(SourceDateList);
        menuList.clear();
        // The list is copied, so later changes to the presenter's list do not affect what the
        // pending screen receives.
        menuList = new ArrayList<>(menu);
        numTv.setText("成员列表(" + dataList.size() + ")");
        // The badge is set only when there are entries; an empty list hides any earlier badge.
        if (menu.size() > 0) {
            newShenpiBgLayout.showTextBadge(menu.size() + "");
        } else {
            newShenpiBgLayout.hiddenBadge();
        }
    }

    @Override
    public List<UserModel> getSeletedEntity() {
        // The same list instance is returned, not a copy, so callers see and change the live
        // selection.
        if (mSeletedList == null) {
            mSeletedList = new ArrayList<UserModel>();
        }
        return mSeletedList;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.save_menu, menu);
        // Item 0 of save_menu is relabelled as the confirm action in selection mode and as the
        // invite action otherwise.
        if (isSeleted) {
            menu.getItem(0).setTitle("确认");
        } else {
            menu.getItem(0).setTitle("邀请");
        }
        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {

            case R.id.action_save:
                // Selection mode returns the picked members with result code 1001 and closes the
                // screen; otherwise the invite screen opens with the "entity" extra this screen
                // was started with.
                if (isSeleted) {
                    Intent intent = new Intent();
                    intent.putExtra("list", mSeletedList);
                    setResult(1001, intent);
                    finish();
                } else {
                    Intent intent = new Intent(this, CompanyInviteActivity.class);
                    intent.putExtra("entity", getIntent().getSerializableExtra("entity"));
                    startActivity(intent);
                }

                return true;

            default:
                return false;
        }
    }

    @OnClick({R.id.new_shenpiBgLayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.new_shenpiBgLayout:
                // The pending screen receives the applicant list, the current type (null on the
                // "All" tab) and the company id.
                baseStartActivity(new Intent(getContext(), CompanyMgrMemmberPendingActivity.class).putExtra("menus", menuList).putExtra("type", type).putExtra("companyId", companyId));
                break;
        }
    }

    /**
     * A picked member is added only if the list does not already contain an equal entry. An
     * unpicked one is removed by id, and the i-- step rechecks the slot that the removal shifted
     * into, so every entry with that id goes.
     */
    public void initContactGrid(UserModel userInfo, boolean isSeleted) {
        if (isSeleted) {
            if (!mSeletedList.contains(userInfo)) {
                mSeletedList.add(userInfo);
            }
        } else {
            for (int i = 0; i < mSeletedList.size(); i++) {
                if (mSeletedList.get(i).getId().equals(userInfo.getId())) {
                    mSeletedList.remove(i);
                    i--;
                }
            }
        }

    }
}

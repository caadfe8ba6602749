/*
 * Shows a department's members from a JSON list in the launching intent, sorted by pinyin, with a
 * letter side bar, a search box and swipe-to-delete rows. A worker thread parses and sorts the
 * list into SourceDateList, hands it to the adapter and finds the current user's team role. Row
 * clicks either toggle selection, when the screen was opened with isSeleted, or open the user's
 * profile. Deleting a member checks teamRole and the company role setting first, then posts a
 * request. On success the member is removed from both the source list and the adapter's list. In
 * selection mode the toolbar action returns mSeletedList with result code 1001.
 */
package com.telvalor.activity.company;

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

import com.alibaba.fastjson.JSON;
import com.dallavex.bean.EventCenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.telvalor.activity.contact.UserInfoActivity;
import com.telvalor.activity.view.ICompanyMemberView;
import com.telvalor.adapter.CompanyMemberBySortAdapter;
import com.telvalor.base.BaseEventBusActivity;
import com.telvalor.base.Setting;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.UserModel;
import com.telvalor.presenter.DialogCallback;
import com.telvalor.presenter.impl.CompanyPresenterImpl;
import com.telvalor.presenter.interfaces.ICompanyPresenter;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.sortlist.CharacterParser;
import com.yc.everydaymeeting.sortlist.PinyinComparator;
import com.yc.everydaymeeting.sortlist.SideBar;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DepartmentMgrMemberActivity extends BaseEventBusActivity implements ICompanyMemberView, Toolbar.OnMenuItemClickListener {


    /**
     * The id for query comes from the calendar library's R class, while every other binding here
     * uses the app's R.
     */
    @BindView(com.necer.ncalendar.R.id.query)
    EditText query;
    @BindView(R.id.country_lvcountry)
    RecyclerView countryLvcountry;
    @BindView(R.id.dialog)
    TextView dialog;
    @BindView(R.id.numTv)
    TextView numTv;
    @BindView(R.id.sidrbar)
    SideBar sidrbar;
    @BindView(R.id.shenpiLayout)
    LinearLayout shenpiLayout;
    private CompanyMemberBySortAdapter adapter;
    /**
     * Holds the full, sorted member list that filterData searches. When no filter is active, the
     * adapter displays this same list object.
     */
    private List<UserModel> SourceDateList;
    private CharacterParser characterParser;
    private PinyinComparator pinyinComparator;


    /**
     * Set from the "isSeleted" intent extra. It switches row clicks and the toolbar action between
     * selection mode and browse mode.
     */
    private boolean isSeleted;
    /**
     * Collects the members picked in selection mode. It starts from the "list" intent extra, which
     * may be null; getSeletedEntity covers that case.
     */
    private ArrayList<UserModel> mSeletedList;
    private String teamId;
    private ICompanyPresenter presenter;
    private int currentMemberPosition;//删除TEAM的时候当前的位置
    /**
     * Parsed from the current user's userType. Zero, the default, means deletion is allowed only
     * if the company role setting grants it.
     */
    private int teamRole = 0;//当前人的身份

    @Override
    public void initPresenter() {
        SourceDateList = new ArrayList<>();
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();
        adapter = new CompanyMemberBySortAdapter(new ArrayList<>(), isSeleted, this);
        countryLvcountry.setAdapter(adapter);
        // Parsing and sorting run off the main thread. Any exception ends the rest of this worker
        // without touching the views.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String jsonData = getIntent().getStringExtra("model");
                    SourceDateList = JSON.parseArray(jsonData, UserModel.class);
                    Collections.sort(SourceDateList, pinyinComparator);
                    // The adapter is handed SourceDateList itself, so later removals from that
                    // list show up after notifyDataSetChanged. The list and the count are views:
                    // they change on the main thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            adapter.setNewData(SourceDateList);
                        }
                    });
                    //查询当前人的
                    for (int i = 0; i < SourceDateList.size(); i++) {
                        if (TextUtils.equals(SourceDateList.get(i).getMobile(), LoginInformation.getInstance().getUser().getUserName())) {
                            try {
                                teamRole = SourceDateList.get(i).getUserType() != null ? Integer.parseInt(SourceDateList.get(i).getUserType()) : 0;
                            } catch (NumberFormatException e) {
                                teamRole = 0;
                            }
                        }
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            numTv.setText("(" + adapter.getItemCount() + ")");
                        }
                    });
                } catch (Exception e) {
                }
            }
        }).start();
    }

    @Override
    public void initView() {
        setToolbarTitle("成员");
        shenpiLayout.setVisibility(View.GONE);
        getToolbar().setOnMenuItemClickListener(this);
        teamId = getIntent().getStringExtra("groupId");
        isSeleted = getIntent().getBooleanExtra("isSeleted", false);
        mSeletedList = new ArrayList<>();
        presenter = new CompanyPresenterImpl();
        try {
            mSeletedList = (ArrayList<UserModel>) getIntent().getSerializableExtra("list");
        } catch (Exception e) {
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        countryLvcountry.setLayoutManager(layoutManager);
        sidrbar.setTextView(dialog);
        // getPositionForSection returns -1 when no member's section starts with the touched
        // letter, and then no scroll happens.
        sidrbar.setOnTouchingLetterChangedListener((s) -> {
            //该字母首次出现的位置
            int position = adapter.getPositionForSection(s.charAt(0));
            if (position != -1) {
                countryLvcountry.getLayoutManager().scrollToPosition(position);
            }

        });
        query.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The list is filtered again on every keystroke, with the whole current text.
                filterData(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //滚动时关闭侧滑删除菜单
        countryLvcountry.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Closes an open swipe menu as soon as the user starts dragging, so no row stays
                // half-open while the list scrolls.
                if (RecyclerView.SCROLL_STATE_DRAGGING == newState) {
                    adapter.closeOpenedSwipeItemLayoutWithAnim();
                }
            }
        });
        countryLvcountry.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Any open swipe menu is closed before the clicked child is handled, both for a
                // row click and for a delete click.
                super.onItemChildClick(DepartmentMgrMemberActivity.this.adapter, view, position);
                DepartmentMgrMemberActivity.this.adapter.closeOpenedSwipeItemLayoutWithAnim();
                switch (view.getId()) {
                    case R.id.list_itease_layout:
                        if (isSeleted) {
                            CheckBox selectCheckBox = (CheckBox) view.findViewById(R.id.checkBox);
                            // Passes the opposite of the checkbox's current state. For example, an
                            // unchecked row is added to mSeletedList, and notifyDataSetChanged
                            // then redraws the checkbox.
                            initContactGrid(DepartmentMgrMemberActivity.this.adapter.getData().get(position), !selectCheckBox.isChecked());
                            DepartmentMgrMemberActivity.this.adapter.notifyDataSetChanged();

                        } else {
                            // Outside selection mode, the member's mobile and email are passed to
                            // UserInfoActivity with "from" set to 3.
                            String mobile = DepartmentMgrMemberActivity.this.adapter.getItem(position).getMobile();
                            String email = DepartmentMgrMemberActivity.this.adapter.getItem(position).getEmail();
                            Intent intent = new Intent(getContext(), UserInfoActivity.class);
                            intent.putExtra("id", mobile);
                            intent.putExtra("email", email);
                            intent.putExtra("from", 3);
                            baseStartActivity(intent);
                        }
                        break;
                    case R.id.tv_item_bgaswipe_delete:
                        // Deletion needs a non-zero teamRole or a true company role setting. For
                        // example, teamRole 0 with the setting false shows a toast and does
                        // nothing else.
                        if (teamRole == 0 && !Setting.getMyAppSpWithCompanyRole()) {
                            MyUtil.showToast("权限不足");
                            return;
                        }
                        int groupRole = DepartmentMgrMemberActivity.this.adapter.getItem(position).getGroupRole();
                        // Only members whose groupRole is 0 can be deleted. Any other value gets
                        // the "cannot delete admin" toast instead of the dialog.
                        if (groupRole == 0) {
                            AlertDialog.Builder dialog2 = new AlertDialog.Builder(getContext());
                            dialog2.setTitle("请注意");
                            dialog2.setMessage("你真的要删除该成员吗");
                            dialog2.setPositiveButton("确定", (dialog1, which) -> {
                                dialog1.dismiss();
                                // The position and member are saved so that the success callback
                                // removes the same member from the shown and source lists.
                                currentMemberPosition = position;
                                final UserModel member = DepartmentMgrMemberActivity.this.adapter.getData().get(position);
                                OkGo.<LzyResponse<String>>post(MyURL.kBaseURL + "company/companyTeamDeleteUsersNew.do")
                                        .params("teamId", teamId)
                                        .params("userId", member.getId())
                                        .execute(new DialogCallback<LzyResponse<String>>(DepartmentMgrMemberActivity.this) {
                                            @Override
                                            public void onSuccess(Response<LzyResponse<String>> response) {
                                                // The member is removed by object from both lists.
                                                // With a filter active, the adapter holds a separate
                                                // filtered list. With no filter, both names refer to
                                                // one list, and the second remove finds nothing.
                                                SourceDateList.remove(member);
                                                DepartmentMgrMemberActivity.this.adapter.getData().remove(member);
                                                DepartmentMgrMemberActivity.this.adapter.notifyDataSetChanged();
                                                // The count is taken from the adapter, so under a
                                                // filter it shows the number of visible rows.
                                                numTv.setText("(" + DepartmentMgrMemberActivity.this.adapter.getItemCount() + ")");
                                            }
                                        });
                            });
                            dialog2.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            dialog2.show();
                        } else {
                            MyUtil.showToast("无法删除管理员");
                        }
                        break;

                }
            }

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

    }

    @Override
    public List<UserModel> getSeletedEntity() {
        // Covers a missing "list" extra, which makes initView store null. Callers therefore always
        // get a non-null list.
        if (mSeletedList == null) {
            mSeletedList = new ArrayList<>();
        }
        return mSeletedList;
    }

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_mgr_member);
    }

    @Override
    public boolean isBindEventBusHere() {
        return true;
    }

    /**
     * 根据输入框文件来过滤条目
     *
     * @param filterStr
     */
    private void filterData(String filterStr) {
        List<UserModel> filterDateList = new ArrayList<>();
        // An empty filter shows SourceDateList itself, not a copy, so the sort below reorders the
        // source list in place.
        if (TextUtils.isEmpty(filterStr)) {
            filterDateList = SourceDateList;
        } else {
            filterDateList.clear();
            for (UserModel sortModel : SourceDateList) {
                try {
                    // A member matches if the filter is a substring of its mobileName, mobile or
                    // nickName, each first passed through Sys.isCheckNull. For example, "138"
                    // matches any member whose mobile contains 138.
                    String mobileName = Sys.isCheckNull(sortModel.getMobileName());
                    String mobile = Sys.isCheckNull(sortModel.getMobile());
                    String nickName = Sys.isCheckNull(sortModel.getNickName());
                    if (mobileName.contains(filterStr) || mobile.contains(filterStr) || nickName.contains(filterStr)) {
                        filterDateList.add(sortModel);
                    }
                } catch (Exception e) {
                }
            }
        }

        Collections.sort(filterDateList, new PinyinComparator());
        adapter.setNewData(filterDateList);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.save_menu, menu);
        // The single save_menu item is relabelled to fit the mode: confirm in selection mode,
        // "more" otherwise.
        if (isSeleted) {
            menu.getItem(0).setTitle("确认");
        } else {
            menu.getItem(0).setTitle("更多");
        }
        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {

            case R.id.action_save:
                if (isSeleted) {
                    //Seleted Entity 处理
                    Intent data = new Intent();
                    data.putExtra("list", mSeletedList);
                    // Result code 1001 with the "list" extra returns the picked members to the
                    // caller.
                    setResult(1001, data);
                    finish();
                } else {
                    // In browse mode the action opens the invite screen and forwards the "entity"
                    // extra unchanged.
                    Intent intent = new Intent(this, CompanyInviteActivity.class);
                    intent.putExtra("entity", getIntent().getSerializableExtra("entity"));
                    startActivity(intent);
                }


                break;
            default:
                return false;
        }
        return true;
    }


    public void initContactGrid(UserModel entity, boolean isSelect) {
        if (isSelect) {
            //点击事件
            if (!mSeletedList.contains(entity)) {
                mSeletedList.add(entity);
            }

        } else {
            // Removal compares ids. Decrementing i after a removal re-checks the shifted slot, so
            // consecutive duplicates are all removed. For example, with ids [a, b, b] and b
            // deselected, both b entries are removed and [a] is left.
            for (int i = 0; i < mSeletedList.size(); i++) {
                if (mSeletedList.get(i).getId().equals(entity.getId())) {
                    mSeletedList.remove(i);
                    i--;
                }

            }
        }

    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
        // On a team-manager event, the entry at the saved currentMemberPosition is removed from
        // SourceDateList, and the list and count are refreshed.
        if (eventCenter.getEventCode() == EventCenter.CENTER_TEAM_MANAGER) {
            SourceDateList.remove(currentMemberPosition);
            adapter.notifyDataSetChanged();
            numTv.setText("(" + adapter.getItemCount() + ")");
        }
    }

    @Override
    public void refreshCompanyMemberUi(List<UserModel> memberList1, List<UserModel> memberList2) {

    }
}

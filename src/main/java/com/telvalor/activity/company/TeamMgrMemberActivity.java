/*
 * Shows a team's members sorted by pinyin, with a side letter bar for jumping, a search box that
 * filters by name, mobile or nickname, and swipe-to-delete rows. The members arrive as JSON in the
 * "model" intent extra and are parsed on a background thread; SourceDateList holds the full list
 * while the adapter shows a filtered copy. In selection mode ("isSeleted" extra) row taps toggle
 * membership in mSeletedList, which the confirm menu item returns with result code 1001; otherwise
 * taps open the member's profile and the menu item opens the invite screen. A deletion goes
 * through the presenter and is applied to the list when a team-manager event arrives.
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
import com.telvalor.activity.contact.UserInfoActivity;
import com.telvalor.activity.view.ICompanyMemberView;
import com.telvalor.adapter.CompanyMemberBySortAdapter;
import com.telvalor.base.BaseEventBusActivity;
import com.telvalor.base.Setting;
import com.telvalor.bean.UserModel;
import com.telvalor.presenter.impl.CompanyPresenterImpl;
import com.telvalor.presenter.interfaces.ICompanyPresenter;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.sortlist.CharacterParser;
import com.yc.everydaymeeting.sortlist.PinyinComparator;
import com.yc.everydaymeeting.sortlist.SideBar;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 群管理-群成员界面
 */
public class TeamMgrMemberActivity extends BaseEventBusActivity implements ICompanyMemberView, Toolbar.OnMenuItemClickListener {

    @BindView(R.id.numTv)
    TextView numTv;
    @BindView(R.id.sidrbar)
    SideBar sidrbar;
    @BindView(R.id.dialog)
    TextView dialog;
    @BindView(R.id.country_lvcountry)
    RecyclerView countryLvcountry;
    private CharacterParser characterParser;

    /**
     * Full, unfiltered member list; filterData always starts from it, and the index recorded for a
     * pending deletion points into it.
     */
    private List<UserModel> SourceDateList;
    /**
     * Members chosen in selection mode; it may be replaced by the list passed in the "list" extra.
     */
    private ArrayList<UserModel> mSeletedList;
    private PinyinComparator pinyinComparator;
    private CompanyMemberBySortAdapter adapter;
    /**
     * Index in SourceDateList, not in the adapter, of the member whose deletion is awaiting
     * confirmation.
     */
    private int currentMemberPosition;
    private String teamId;
    private boolean isSeleted;
    /**
     * User type of the logged-in user in this team; 0, the default, together with a false company
     * role blocks deletions.
     */
    private int teamRole = 0;
    @BindView(R.id.shenpiLayout)
    LinearLayout shenpiLayout;

    @BindView(com.necer.ncalendar.R.id.query)
    EditText query;

    private ICompanyPresenter presenter;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_mgr_member);
    }

    @Override
    public void initView() {
        setToolbarTitle("成员");
        shenpiLayout.setVisibility(View.GONE);
        getToolbar().setOnMenuItemClickListener(this);

        // The team id comes from the "groupId" extra and is sent with delete requests.
        teamId = getIntent().getStringExtra("groupId");
        isSeleted = getIntent().getBooleanExtra("isSeleted", false);

        mSeletedList = new ArrayList<>();

        presenter = new CompanyPresenterImpl();

        // Overwrites the empty list created above; a missing "list" extra makes the field null,
        // while a failed cast leaves the empty list in place because the assignment never
        // completes.
        try {
            //获取已经选择的联系人
            mSeletedList = (ArrayList<UserModel>) getIntent().getSerializableExtra("list");
        } catch (Exception e) {
        }

        LinearLayoutManager conversationListLayoutManager = new LinearLayoutManager(getContext());
        countryLvcountry.setLayoutManager(conversationListLayoutManager);


        sidrbar.setTextView(dialog);
        sidrbar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                int position = adapter.getPositionForSection(s.charAt(0));
                // -1 means no member starts with that letter, so the list stays where it is.
                if (position != -1) {
                    countryLvcountry.getLayoutManager().scrollToPosition(position);
                }
            }
        });

        query.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String search = s.toString();
                // Filtering runs on every keystroke, including deleting down to an empty box,
                // which restores the full list.
                filterData(search);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //RecyclerView滑动监听
        countryLvcountry.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Closing swiped-open rows when a drag starts keeps a row's delete button from
                // staying exposed while the list moves.
                if (RecyclerView.SCROLL_STATE_DRAGGING == newState) {//滑动的时候，关闭打开的item
                    adapter.closeOpenedSwipeItemLayoutWithAnim();
                }
            }
        });
        //RecyclerView 点击事件
        countryLvcountry.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                super.onItemChildClick(TeamMgrMemberActivity.this.adapter, view, position);
                TeamMgrMemberActivity.this.adapter.closeOpenedSwipeItemLayoutWithAnim();
                switch (view.getId()) {
                    case R.id.list_itease_layout:
                        if (isSeleted) {//选择成员
                            CheckBox checkBox = (CheckBox) view.findViewById(R.id.checkBox);
                            // The checkbox still shows the old state here, so its negation is the
                            // new one: an unchecked box means add, a checked one means remove.
                            initContactGrid(TeamMgrMemberActivity.this.adapter.getData().get(position), !checkBox.isChecked());
                            // Redraws all rows so the checkboxes reflect the changed selection.
                            TeamMgrMemberActivity.this.adapter.notifyDataSetChanged();
                        } else {//查看成员
                            String mobile = TeamMgrMemberActivity.this.adapter.getItem(position).getMobile();
                            String email = TeamMgrMemberActivity.this.adapter.getItem(position).getEmail();
                            Intent intent = new Intent(getContext(), UserInfoActivity.class);
                            intent.putExtra("id", mobile);
                            intent.putExtra("email", email);
                            intent.putExtra("from", 3);
                            baseStartActivity(intent);
                        }
                        break;
                    case R.id.tv_item_bgaswipe_delete://删除成员
                        // Only a member with a non-zero team role or a company role may delete.
                        if (teamRole == 0 && !Setting.getMyAppSpWithCompanyRole()) {
                            MyUtil.showToast("权限不足");
                            return;
                        }
                        // Only entries with group role 0 can be deleted; any other role gets the
                        // admin message.
                        if (TeamMgrMemberActivity.this.adapter.getItem(position).getGroupRole() == 0) {
                            AlertDialog.Builder ad = new AlertDialog.Builder(getContext());
                            ad.setTitle("请注意");
                            ad.setMessage("你真的要删除该成员吗");
                            ad.setPositiveButton("确定", (di, which) -> {
                                di.dismiss();
                                // The adapter may show a filtered list, so its position is mapped
                                // to the member's index in the full list before the request; e.g.
                                // with a filter showing two rows, row 1 may be index 7 of
                                // SourceDateList. This index is used when the deletion event
                                // arrives.
                                currentMemberPosition = SourceDateList.indexOf(TeamMgrMemberActivity.this.adapter.getData().get(position));
                                presenter.companyTeamDeleteUsers(teamId, TeamMgrMemberActivity.this.adapter.getData().get(position).getMobile(), TeamMgrMemberActivity.this);
                            });
                            ad.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            ad.show();
                        } else {
                            MyUtil.showToast("无法删除管理员");
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void initPresenter() {
        SourceDateList = new ArrayList<>();
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();
        // The adapter starts empty and receives data once parsing finishes; it is built with the
        // current value of isSeleted, which initView reads from the intent.
        adapter = new CompanyMemberBySortAdapter(new ArrayList<>(), isSeleted, this);
        countryLvcountry.setAdapter(adapter);

        // Parsing and sorting run off the main thread; adapter and text updates go back through
        // runOnUiThread.
        new Thread(new Runnable() {
            @Override
            public void run() {

                // Any failure, such as a missing or malformed "model" extra, is swallowed: the
                // list stays empty and the count is not shown.
                try {
                    String str = getIntent().getStringExtra("model");
                    final List<UserModel> list = JSON.parseArray(str, UserModel.class);
                    Collections.sort(list, pinyinComparator);
                    // The list and the count are views: they change on the main thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            //赋值到公用的变量中，用来搜索的时候用
                            SourceDateList = list;
                            adapter.setNewData(SourceDateList);
                        }
                    });
                    for (int i = 0; i < list.size(); i++) {
                        // Compares each member's mobile with the logged-in user's name to find the
                        // user's own entry.
                        if (TextUtils.equals(list.get(i).getMobile(), LoginInformation.getInstance().getUser().getUserName())) {
                            // If several entries match, the last one wins. A null or non-numeric
                            // userType counts as 0.
                            try {
                                teamRole = list.get(i).getUserType() != null ? Integer.parseInt(list.get(i).getUserType()) : 0;
                            } catch (NumberFormatException e) {
                                teamRole = 0;
                            }
                        }
                    }
                    //显示成员数量
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Posted from the same thread after the list update above, so it runs
                            // after it on the main thread and counts the new data.
                            numTv.setText("(" + adapter.getItemCount() + ")");
                        }
                    });
                } catch (Exception e) {
                }
            }
        }).start();

    }

    @Override
    public List<UserModel> getSeletedEntity() {
        // Recreates the list when the "list" extra was absent, so callers never get null.
        if (mSeletedList == null) {
            mSeletedList = new ArrayList<>();
        }
        return mSeletedList;
    }

    /**
     * 根据输入框中的值来过滤数据并更新
     *
     * @param filterStr
     */
    private void filterData(String filterStr) {
        List<UserModel> filterDateList = new ArrayList<>();

        // An empty filter shows SourceDateList itself, so the sort below reorders the full list in
        // place.
        if (TextUtils.isEmpty(filterStr)) {
            filterDateList = SourceDateList;
        } else {
            filterDateList.clear();
            for (UserModel sortModel : SourceDateList) {
                // An entry whose fields throw is skipped and does not stop the search.
                try {
                    String name = Sys.isCheckNull(sortModel.getMobileName());
                    String mobile = Sys.isCheckNull(sortModel.getMobile());
                    String nickName = Sys.isCheckNull(sortModel.getNickName());

                    // Matching is a case-sensitive substring test; e.g. "138" keeps every member
                    // whose name, mobile or nickname contains "138".
                    if (name.contains(filterStr) || mobile.contains(filterStr) || nickName.contains(filterStr)) {
                        filterDateList.add(sortModel);
                    }
                } catch (Exception e) {
                }

            }
        }

        // 根据拼音进行排序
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
        // The single menu item's title follows the mode: confirm while selecting, more otherwise.
        if (isSeleted) {
            menu.getItem(0).setTitle("确认");
        } else {
            menu.getItem(0).setTitle("更多");
        }
        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_save) {
            if (isSeleted) {
                Intent intent = new Intent();
                // Returns the selection to the caller under the same "list" key it came in with,
                // with result code 1001.
                intent.putExtra("list", mSeletedList);
                setResult(1001, intent);
                finish();
            } else {
                Intent intent = new Intent(this, CompanyInviteActivity.class);
                // Passes the "entity" extra through unchanged to the invite screen.
                intent.putExtra("entity", getIntent().getSerializableExtra("entity"));
                startActivity(intent);
            }
            return true;
        }
        return false;
    }


    /**
     * 添加或移除已选联系人
     *
     * @param userInfo
     * @param isAdd
     */
    public void initContactGrid(UserModel userInfo, boolean isAdd) {
        if (isAdd) {
            // Uses equals, so the same member object is not added twice; removal below matches by
            // id instead.
            if (!mSeletedList.contains(userInfo)) {//避免重复添加
                mSeletedList.add(userInfo);
            }
        } else {
            // Removes every entry with the same id; stepping i back rechecks the slot the next
            // entry shifted into, e.g. ids [1,2,1] with id 1 removed leave [2].
            for (int i = 0; i < mSeletedList.size(); i++) {
                if (mSeletedList.get(i).getId().equals(userInfo.getId())) {
                    mSeletedList.remove(i);
                    i--;
                }
            }
        }


    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
        // The event is taken as confirmation of the deletion requested from the dialog: the
        // recorded entry leaves the full list, the current search is reapplied and the count is
        // refreshed.
        if (eventCenter.getEventCode() == EventCenter.CENTER_TEAM_MANAGER) {
            SourceDateList.remove(currentMemberPosition);
            filterData(query.getText().toString());
            numTv.setText("(" + adapter.getItemCount() + ")");
        }
    }

    @Override
    public boolean isBindEventBusHere() {
        // Registers this screen for event-bus events so that onEventComming receives them.
        return true;
    }

    @Override
    public void refreshCompanyMemberUi(List<UserModel> res, List<UserModel> removeList) {

    }
}

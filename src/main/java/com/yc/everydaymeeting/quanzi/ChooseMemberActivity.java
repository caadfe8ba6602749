/*
 * Shows a member list passed in as JSON and hands one tapped member back to the caller. It also
 * lets a user whose groupRole is non-zero remove ordinary members from the circle on the server.
 * initView wires the side index, the search box and the click and long-click handlers, then calls
 * getDatas, which parses and sorts the list off the main thread and swaps it into SourceDateList.
 * filterData rebuilds the shown rows from SourceDateList, and both the search box and a successful
 * removal go through it, so the visible rows follow the current query.
 */
package com.yc.everydaymeeting.quanzi;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.dallavex.bean.EventCenter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.telvalor.activity.company.CompanyInviteActivity;
import com.telvalor.base.BaseEventBusActivity;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.UserModel;
import com.telvalor.presenter.DialogCallback;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.sortlist.CharacterParser;
import com.yc.everydaymeeting.sortlist.ChooseMemberSortAdapter;
import com.yc.everydaymeeting.sortlist.PinyinComparator;
import com.yc.everydaymeeting.sortlist.SideBar;
import com.yc.everydaymeeting.utils.MyUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ChooseMemberActivity extends BaseEventBusActivity implements Toolbar.OnMenuItemClickListener {

    @BindView(R.id.query)
    EditText mClearEditText;
    @BindView(R.id.emptyTv)
    TextView emptyTv;
    @BindView(R.id.loadingTv)
    TextView loadingTv;
    @BindView(R.id.country_lvcountry)
    ListView sortListView;
    @BindView(R.id.dialog)
    TextView dialog;
    @BindView(R.id.sidrbar)
    SideBar sideBar;


    /**
     * Full sorted member list: it starts empty, getDatas replaces it, and removals shrink it,
     * while the adapter may show only a filtered subset of it.
     */
    private List<UserModel> SourceDateList;
    private ChooseMemberSortAdapter adapter;

    private PinyinComparator pinyinComparator;
    private String groupId;
    /**
     * The caller's role from the "groupRole" extra, or 0 when absent; only a non-zero value allows
     * removing members.
     */
    private int groupRole;
    private CharacterParser characterParser;
    private int memIndex;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.phone_book_layout);
    }

    @Override
    public void initView() {
        setToolbarTitle("成员");
        getToolbar().setOnMenuItemClickListener(this);
        groupRole = getIntent().getIntExtra("groupRole", 0);
        groupId = getIntent().getStringExtra("groupId");
        characterParser = CharacterParser.getInstance();

        pinyinComparator = new PinyinComparator();

        sideBar.setTextView(dialog);

        //设置右侧触摸监听
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                int position = adapter.getPositionForSection(s.charAt(0));
                // getPositionForSection returns -1 when no row starts with the touched letter, and
                // the list then stays where it is.
                if (position != -1) {
                    sortListView.setSelection(position);
                }

            }
        });

        sortListView = (ListView) findViewById(R.id.country_lvcountry);
        sortListView.setEmptyView(emptyTv);

        SourceDateList = new ArrayList<>();
        // The adapter gets the caller's role and group id along with the still-empty list;
        // getDatas later hands it the parsed list through updateListView.
        adapter = new ChooseMemberSortAdapter(this, SourceDateList, groupRole, groupId);
        sortListView.setAdapter(adapter);


        sortListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


                memIndex = position;

                // Returns the tapped member to the caller with result code 1001: nickName from the
                // adapter row, an empty userName, and the caller's own "start" extra echoed back
                // (0 if it had none). The screen then closes.
                Intent intent = new Intent();
                intent.putExtra("userName", "");
                intent.putExtra("nickName", adapter.getItem(position).getNickName());
                intent.putExtra("start", getIntent().getIntExtra("start", 0));
                setResult(1001, intent);
                finish();
            }
        });


        //长按
        sortListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                //先判断权限

                if (groupRole != 0) {
                    // Reached only when the viewer's groupRole is non-zero; the pressed member
                    // must have role 0, so a row with any other role gets the refusal toast
                    // instead of the dialog.
                    if (adapter.getItem(position).getGroupRole() == 0) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(ChooseMemberActivity.this);
                        builder.setTitle("请注意");
                        builder.setMessage("你是否要剔除该成员");
                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                // The member is taken now, as a search may change the rows
                                // before the server answers.
                                final UserModel member = adapter.getItem(position);
                                // Asks the server to kick the member out of groupId, naming them
                                // by mobile number as the userName parameter; the dialog is
                                // dismissed right away without waiting for the reply.
                                OkGo.<LzyResponse<UserModel>>post(MyURL.kBaseURL + "circle/kickOutCircle.do")//
                                        .params("groupId", groupId)
                                        .params("userName", member.getMobile())
                                        .execute(new DialogCallback<LzyResponse<UserModel>>(ChooseMemberActivity.this) {

                                            @Override
                                            public void onSuccess(Response<LzyResponse<UserModel>> response) {
                                                MyUtil.showToast("删除成功");
                                                // Removes that same object from the full list, then
                                                // reapplies the current search text so the shown
                                                // rows drop it too; e.g. with query "Li" showing
                                                // Lily and Lin, removing Lin leaves only Lily.
                                                SourceDateList.remove(member);
                                                filterData(mClearEditText.getText().toString());
                                            }
                                        });

                                dialog.dismiss();
                            }
                        });
                        builder.show();
                    } else {
                        MyUtil.showToast("无法删除管理员或者群主");

                    }

                } else {
                    MyUtil.showToast("权限不足！");
                }


                // Returns true in every branch, so the long press is consumed and no item click
                // follows.
                return true;
            }
        });


        mClearEditText = (EditText) findViewById(R.id.query);
        mClearEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //根据输入框输入值的改变来过滤搜索
                filterData(s.toString());
            }

        });


        getDatas();
    }

    /**
     * Parses the member list passed as JSON in the "model" extra and sorts it before handing it to
     * the adapter. The parsing and sorting run on a new thread.
     */
    private void getDatas() {

        loadingTv.setVisibility(View.VISIBLE);
        new Thread(new Runnable() {
            @Override
            public void run() {
                String model = getIntent().getStringExtra("model");
                // The "model" extra is read as a JSON array of UserModel objects, then sorted with
                // the same comparator filterData uses.
                final List<UserModel> list = JSON.parseArray(model, UserModel.class);

                // 根据a-z进行排序源数据
                Collections.sort(list, pinyinComparator);
                // The views and the list that filterData reads change on the main thread only.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadingTv.setVisibility(View.GONE);
                        SourceDateList = list;
                        adapter.updateListView(SourceDateList);
                    }
                });
            }
        }).start();
    }

    /**
     * 根据输入框中的值来过滤数据并更新ListView
     *
     * @param filterStr
     */
    private void filterData(String filterStr) {
        // With an empty query the full list itself is used, so the sort below reorders
        // SourceDateList in place; otherwise a new list collects the matches.
        List<UserModel> filterDateList = new ArrayList<>();

        if (TextUtils.isEmpty(filterStr)) {
            filterDateList = SourceDateList;
        } else {
            filterDateList.clear();
            for (UserModel sortModel : SourceDateList) {
                try {
                    String name = sortModel.getNickName();

                    // A member matches when its nickname contains the query anywhere, or when the
                    // string characterParser.getSelling gives for the nickname starts with it;
                    // e.g. query "ily" matches "Lily" by the first test. A member whose check
                    // throws, such as one with a null nickname, is skipped.
                    if (name.indexOf(filterStr.toString()) != -1 || characterParser.getSelling(name).startsWith(filterStr.toString())) {
                        filterDateList.add(sortModel);
                    }
                } catch (Exception e) {

                }

            }
        }

        // 根据a-z进行排序
        Collections.sort(filterDateList, pinyinComparator);
        // updateListView replaces the adapter's rows; SourceDateList itself changes only through
        // the in-place sort in the empty-query case.
        adapter.updateListView(filterDateList);
    }

    /**
     * Every toolbar item, whatever its id, opens CompanyInviteActivity with this screen's "entity"
     * extra passed on; returning false reports the click as not handled.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        Intent intent = new Intent(this, CompanyInviteActivity.class);
        intent.putExtra("entity", getIntent().getSerializableExtra("entity"));
        startActivity(intent);
        return false;
    }

    /**
     * Reuses save_menu and retitles its first item with the invite label.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.save_menu, menu);
        menu.getItem(0).setTitle("邀请");
        return true;
    }

    @Override
    public void initPresenter() {

    }

    /**
     * Returns true, while onEventComming ignores each event it is given.
     */
    @Override
    public boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }
}

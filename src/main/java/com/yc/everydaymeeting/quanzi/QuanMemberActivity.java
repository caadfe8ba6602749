/*
 * Shows a circle's members as a pinyin-sorted list with a letter side bar and a search box, and
 * lets managers remove ordinary members or invite new ones. The member list is not fetched from
 * the server: getDatas parses the JSON in the Intent's model extra on a worker thread, sorts it
 * and hands it to the adapter on the UI thread. SourceDateList holds the full sorted list, and
 * filterData builds what the adapter shows from it on each text change and after a removal.
 * Removals and invitations are posted through OkGo, and the groupRole extra decides whether a long
 * press may remove anyone.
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
import com.telvalor.activity.contact.UinContactActivity;
import com.telvalor.activity.contact.UserInfoActivity;
import com.telvalor.base.BaseEventBusActivity;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.UserModel;
import com.telvalor.presenter.DialogCallback;
import com.telvalor.presenter.JsonCallback;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.QuanziEntity;
import com.yc.everydaymeeting.sortlist.CharacterParser;
import com.yc.everydaymeeting.sortlist.MemberSortAdapter;
import com.yc.everydaymeeting.sortlist.PinyinComparator;
import com.yc.everydaymeeting.sortlist.SideBar;
import com.yc.everydaymeeting.utils.MyUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class QuanMemberActivity extends BaseEventBusActivity implements Toolbar.OnMenuItemClickListener {
    @BindView(R.id.dialog)
    TextView dialog;
    @BindView(R.id.country_lvcountry)
    ListView sortListView;
    @BindView(R.id.sidrbar)
    SideBar sideBar;
    @BindView(R.id.query)
    EditText mClearEditText;
    @BindView(R.id.loadingTv)
    TextView loadingTv;
    @BindView(R.id.emptyTv)
    TextView emptyTv;
    private MemberSortAdapter adapter;
    /**
     * Full sorted member list that filterData filters. getDatas replaces it with a newly parsed
     * list rather than filling the list first given to the adapter.
     */
    private List<UserModel> SourceDateList;
    private CharacterParser characterParser;
    private PinyinComparator pinyinComparator;
    /**
     * Viewer's role in the circle from the Intent, 0 if absent. A value of 0 blocks removal; any
     * other value allows removing members whose own role is 0.
     */
    private int groupRole;
    private String groupId;

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.phone_book_layout);
    }

    @Override
    public void initView() {
        setToolbarTitle("圈成员");
        getToolbar().setOnMenuItemClickListener(this);
        groupRole = getIntent().getIntExtra("groupRole",0);
        groupId = getIntent().getStringExtra("groupId");
        // 实例化汉字转拼音类
        characterParser = CharacterParser.getInstance();

        pinyinComparator = new PinyinComparator();

        sideBar.setTextView(dialog);

        // 设置右侧触摸监听
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                // 该字母首次出现的位置
                int position = adapter.getPositionForSection(s.charAt(0));
                // getPositionForSection returns -1 when no member's section matches the touched
                // letter, and then the list stays where it is.
                if (position != -1) {
                    sortListView.setSelection(position);
                }
            }
        });

        sortListView = (ListView) findViewById(R.id.country_lvcountry);
        sortListView.setEmptyView(emptyTv);
        SourceDateList = new ArrayList<>();
        adapter = new MemberSortAdapter(this, SourceDateList,groupRole,groupId);
        sortListView.setAdapter(adapter);

        sortListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens the profile screen with the member's mobile number as the id extra.
                Intent intent=new Intent(QuanMemberActivity.this, UserInfoActivity.class);
                UserModel model=adapter.getItem(position);
                intent.putExtra("id",model.getMobile());
                startActivity(intent);
            }
        });
        sortListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                // There are three outcomes: a viewer with role 0 gets a permission toast, a target
                // with role 0 gets a confirmation dialog, and any other target, such as an admin
                // or owner, gets a refusal toast.
                if (groupRole == 0) {
                    MyUtil.showToast("权限不足！");
                } else {
                    if (adapter.getItem(position).getGroupRole() == 0) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(QuanMemberActivity.this);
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
                            public void onClick(final DialogInterface dialog, int which) {
                                // Sends groupId and the member's mobile as userName. position is
                                // the one captured at the long press, so the adapter has to still
                                // show the same rows when the reply arrives.
                                OkGo.<LzyResponse<UserModel>>post(MyURL.kBaseURL + "circle/kickOutCircle.do")
                                        .params("groupId", groupId)
                                        .params("userName", adapter.getItem(position).getMobile())
                                        .execute(new DialogCallback<LzyResponse<UserModel>>(QuanMemberActivity.this){
                                            @Override
                                            public void onSuccess(Response<LzyResponse<UserModel>> response) {
                                                MyUtil.showToast("删除成功");
                                                // Removes the member shown at the long-pressed row and
                                                // redraws with the current search.
                                                SourceDateList.remove(adapter.getItem(position));
                                                filterData(mClearEditText.getText().toString());
                                            }
                                        });
                                // Dismisses the dialog as soon as the request is queued; onSuccess
                                // updates the list later.
                                dialog.dismiss();
                            }
                        });
                        builder.show();
                    } else {
                        MyUtil.showToast("无法删除管理员或者群主");
                    }
                }
                // Returns true in every branch, which consumes the long press so the item click
                // does not also fire.
                return true;
            }
        });

        mClearEditText = (EditText) findViewById(R.id.query);
        // 根据输入框输入值的改变来过滤搜索
        mClearEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable arg0) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            // Each keystroke reruns filterData over the full list, and an empty box restores the
            // whole list.
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // 当输入框里面的值为空，更新为原来的列表，否则为过滤数据列表
                filterData(s.toString());
            }
        });

        // First load; nothing is listed until the worker thread posts its result.
        getDatas();

    }

    private void getDatas() {
        // The loading text is shown here on the calling UI thread, and the worker hides it just
        // before parsing starts.
        loadingTv.setVisibility(View.VISIBLE);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Any exception during parsing or sorting is caught and dropped, and the adapter
                // then keeps its previous rows.
                try {
                   // The member JSON comes from the launching Intent, so each call to getDatas
                   // re-parses this same extra rather than asking the server.
                   String model = getIntent().getStringExtra("model");
                    // views are set on the main thread: from this one they throw once the screen is shown
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            loadingTv.setVisibility(View.GONE);
                        }
                    });
                    // Sorted before it is handed over, so the initial order and the side-bar
                    // positions follow PinyinComparator.
                    SourceDateList = JSON.parseArray(model, UserModel.class);
                    Collections.sort(SourceDateList, pinyinComparator);
                    // A final local captures this parsed list, so the UI-thread Runnable uses it
                    // even if the field changes before the Runnable runs.
                    final List<UserModel> list = SourceDateList;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            adapter.updateListView(list);
                        }
                    });
                }catch (Exception e){}
            }
        }).start();
    }

    /**
     * 根据输入框中的值来过滤数据并更新ListView
     */
    private void filterData(String filterStr) {
        List<UserModel> filterDateList = new ArrayList<>();
        // An empty filter reuses SourceDateList itself, so the sort below reorders the source in
        // place. For example, the filter "zh" keeps a member whose nickname contains "zh" or whose
        // getSelling pinyin starts with "zh".
        if (TextUtils.isEmpty(filterStr)) {
            filterDateList = SourceDateList;
        } else {
            filterDateList.clear();
            for (UserModel sortModel : SourceDateList) {
                try {
                    // If the nickname or its conversion throws, for example on a null nickname,
                    // the catch skips that member instead of ending the filter.
                    String name = sortModel.getNickName();
                    if (name.indexOf(filterStr.toString()) != -1 || characterParser.getSelling(name).startsWith(filterStr.toString())) {
                        filterDateList.add(sortModel);
                    }
                } catch (Exception e) {
                }
            }
        }
        // 根据a-z进行排序
        Collections.sort(filterDateList, pinyinComparator);
        adapter.updateListView(filterDateList);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Opens the contact picker with type 1 and request code 3005, and onActivityResult handles
        // the reply. Any menu item does this.
        Intent intent = new Intent(this, UinContactActivity.class);
        intent.putExtra("type", 1);
        startActivityForResult(intent,3005);
        return false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.save_menu, menu);
        menu.getItem(0).setTitle("邀请");
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a picker reply with result code 2 is handled; other codes get only the super call.
        if (requestCode == 3005 && resultCode == 2) {
            // A null data Intent or a missing memberlist throws inside this try and is dropped, so
            // no request is sent.
            try {
                ArrayList<UserModel> memberlist = (ArrayList<UserModel>) data.getSerializableExtra("memberlist");
                StringBuilder builder = new StringBuilder();
                // Joins the ids with commas after removing their spaces, with no trailing comma.
                // For example, ids "12 3" and "45" give "123,45".
                for (int i = 0; i < memberlist.size(); i++) {
                    if (i == memberlist.size() - 1) {
                        builder.append(memberlist.get(i).getId().replace(" ", ""));
                    } else {
                        builder.append(memberlist.get(i).getId().replace(" ", "") + ",");
                    }
                }
                // Sends the joined ids, groupId and the logged-in user's name. tag(this) marks the
                // request so OkGo can cancel it by this activity's tag.
                OkGo.<LzyResponse<QuanziEntity>>post(MyURL.kBaseURL + "circle/circleAddUser.shtml")
                        .params("userIds", builder.toString())
                        .params("groupId", groupId)
                        .params("userName", LoginInformation.getInstance().getUser().getUserName())
                        .tag(this)
                        .execute(new JsonCallback<LzyResponse<QuanziEntity>>() {
                            @Override
                            public void onSuccess(Response<LzyResponse<QuanziEntity>> response) {
                                MyUtil.showToast("邀请成功");
                                getDatas();
                            }
                        });

            } catch (Exception e) {

            }
        }
    }

    @Override
    public boolean isBindEventBusHere() {
        return true;
    }
}

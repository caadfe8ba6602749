/*
 * Shows a contact list handed in through the launching Intent, sorted by pinyin, with a letter
 * side bar to jump between sections and a search box that narrows the list by name, mobile or
 * nickname. initPresenter creates the adapter and calls getData, which reads the "userList" extra
 * into SourceDateList and shows it. filterData rebuilds the shown list from SourceDateList on each
 * keystroke. Taps on views inside a row place a call (asking for CALL_PHONE first when it is
 * missing), open a chat, open a profile, or post a friend request or registration invite through
 * OkGo depending on the row's isReg flag. A changeUserInfo event reloads the list from the same
 * Intent.
 */
package com.telvalor.activity.find;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.dallavex.bean.EventCenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tencent.imsdk.TIMConversationType;
import com.telvalor.activity.contact.UserInfoActivity;
import com.telvalor.activity.im.ui.ChatActivity;
import com.telvalor.activity.login.LoginActivity;
import com.telvalor.adapter.FriendListAdapter;
import com.telvalor.base.BaseEventBusActivity;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.UserModel;
import com.telvalor.presenter.DialogCallback;
import com.yc.everydaymeeting.DemoHelper;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.SysUserModel;
import com.yc.everydaymeeting.sortlist.PinyinComparator;
import com.yc.everydaymeeting.sortlist.SideBar;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.PermissionsManager;
import com.yc.everydaymeeting.utils.PermissionsResultAction;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 功能描述：联系人
 */
public class FriendListActivity extends BaseEventBusActivity implements Toolbar.OnMenuItemClickListener {

    @BindView(com.necer.ncalendar.R.id.query)
    EditText query;
    @BindView(R.id.country_lvcountry)
    RecyclerView countryLvcountry;
    /**
     * Handed to the side bar in initView so the bar can show the letter being touched.
     */
    @BindView(R.id.dialog)
    TextView dialog;
    /**
     * Letter index bar; each touched letter is mapped to the first row of that section in
     * initView.
     */
    @BindView(R.id.sidrbar)
    SideBar sidrbar;

    /**
     * Created in initPresenter with type 4, then switched to type 2 by getData; row clicks read
     * the type back, and type 3 limits profile opening to registered users.
     */
    private FriendListAdapter adapter;
    /**
     * Full sorted list from the Intent; filterData filters from this in both of its branches, so
     * narrowing a search never loses rows for later searches.
     */
    private List<UserModel> SourceDateList;


    @Override
    public void initContentView() {
        baseSetContentView(R.layout.fragment_phone_book);
    }

    @Override
    public void initView() {

        setToolbarTitle("共同圈友","");
        // onMenuItemClick returns false, so toolbar items are reported as not handled here.
        getToolbar().setOnMenuItemClickListener(this);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        countryLvcountry.setLayoutManager(mLayoutManager);
        sidrbar.setTextView(dialog);
        // 设置右侧触摸监听
        sidrbar.setOnTouchingLetterChangedListener(s -> {
            // The adapter is looked up when the letter is touched, not when the listener is set,
            // so it must exist by then; a result of -1 is taken as no row for that letter and the
            // list does not move.
            int position = adapter.getPositionForSection(s.charAt(0));
            if (position != -1) {
                countryLvcountry.getLayoutManager().scrollToPosition(position);
            }
        });
        // 根据输入框输入值的改变来过滤搜索
        query.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering runs on every change rather than after editing ends; an empty box
                // restores the full source list.
                filterData(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Only clicks on child views inside a row are handled; a plain row click does nothing, so
        // each action depends on the id of the view tapped.
        countryLvcountry.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                // Uses the activity's adapter field, since the callback's parameter shadows the
                // name; position indexes the list last passed to setNewData, so after a search it
                // points into the filtered rows.
                UserModel userModel = FriendListActivity.this.adapter.getItem(position);
                final Intent intent;
                switch (view.getId()) {
                    case R.id.tv_item_bgaswipe_phone://拨打电话
                        String phone = userModel.getMobileBook();
                        // Without a number a toast is shown and nothing is dialled.
                        if (!Sys.isNotNull(phone)) {
                            MyUtil.showToast("联系电话不存在");
                            return;
                        } else if (!PermissionsManager.getInstance()
                                .hasPermission(FriendListActivity.this, Manifest.permission.CALL_PHONE)) {
                            // When CALL_PHONE is missing, the call is not placed here but from
                            // onGranted once the user allows it.
                            grantLoactionPermissons(phone);
                        } else {
                            Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                            // ACTION_CALL dials at once and needs CALL_PHONE at runtime; this
                            // re-check returns quietly if it is not granted at this moment.
                            if (ActivityCompat.checkSelfPermission(FriendListActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                return;
                            }
                            startActivity(callIntent);
                        }
                        break;
                    case R.id.tv_item_bgaswipe_msg://聊天
                        // Chat needs an IM login, otherwise the login screen opens; the peer id
                        // passed for the one-to-one chat is the user's mobile.
                        if (DemoHelper.getInstance().isLoggedIn()) {
                            ChatActivity.navToChat(FriendListActivity.this, userModel.getMobile(), TIMConversationType.C2C);
                        } else {
                            startActivity(new Intent(getContext(), LoginActivity.class));
                        }
                        break;
                    case R.id.list_itease_layout:
                        String friendUserName = FriendListActivity.this.adapter.getItem(position).getMobile();
                        // Any adapter type other than 3 opens the profile; with type 3 only users
                        // whose isReg is "1" open it, and a tap on anyone else does nothing.
                        // getData sets type 2, which takes this branch.
                        if (FriendListActivity.this.adapter.getType() != 3) {
                            intent = new Intent(getContext(), UserInfoActivity.class);
                            // The profile is keyed by mobile under "id", with "from" set to 1.
                            intent.putExtra("id", friendUserName);
                            intent.putExtra("from", 1);
                            baseStartActivity(intent);
                        } else {
                            if (Sys.isNotNull(userModel.getIsReg()) && userModel.getIsReg().equals("1")) {
                                intent = new Intent(getContext(), UserInfoActivity.class);
                                intent.putExtra("id", friendUserName);
                                intent.putExtra("from", 1);
                                baseStartActivity(intent);

                            }
                        }

                        break;
                    case R.id.rightBtn:
                        // "1".equals also copes with a null isReg: registered users get a friend
                        // request sent with the logged-in user's id, and everyone else, including
                        // a null flag, gets a registration invite to their mobile.
                        if ("1".equals(userModel.getIsReg())) {
                            // This cancels this listener's earlier requests (tagged with this)
                            // before sending.
                            OkGo.getInstance().cancelTag(this);
                            OkGo.<LzyResponse<SysUserModel>>post(MyURL.kBaseURL + "circle/addFriend.shtml")
                                    .params("userId",
                                            LoginInformation.getInstance().getUser().getId())
                                    .params("friendUserName",
                                            userModel.getMobile()
                                    ).tag(this)
                                    .execute(new DialogCallback<LzyResponse<SysUserModel>>(FriendListActivity.this) {
                                        @Override
                                        public void onSuccess(Response<LzyResponse<SysUserModel>> response) {
                                            MyUtil.showToast("申请已发送");
                                        }

                                    });
                        } else {
                            OkGo.getInstance().cancelTag(this);
                            // The invite sends the logged-in user's name, not the id used by the
                            // friend request above.
                            OkGo.<LzyResponse<SysUserModel>>post(MyURL.kBaseURL + "circle/inviteReg.do")
                                    .params("userName",
                                            LoginInformation.getInstance().getUser().getUserName()
                                    )
                                    .params("mobile",
                                            userModel.getMobile()
                                    ).tag(this)
                                    .execute(new DialogCallback<LzyResponse<SysUserModel>>(FriendListActivity.this) {
                                        @Override
                                        public void onSuccess(Response<LzyResponse<SysUserModel>> response) {
                                            MyUtil.showToast("邀请已发送");
                                        }

                                    });
                        }
                        break;
                }
            }
        });
        // Any change of scroll state closes an opened swipe row, so a row's buttons do not stay
        // exposed while the list moves.
        countryLvcountry.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //当列表滚动的时候，关闭浮层菜单
                adapter.closeOpenedSwipeItemLayoutWithAnim();
            }
        });
    }

    /**
     * 申请拨打电话权限，授权后拨打该号码
     */
    private void grantLoactionPermissons(final String phone) {
        // Asks for CALL_PHONE and dials phone from onGranted; onDenied is empty, so a refusal
        // leaves the tap with no visible effect.
        PermissionsManager.getInstance()
                .requestPermissionsIfNecessaryForResult(
                        this,
                        new String[]{Manifest.permission.CALL_PHONE},
                        new PermissionsResultAction() {
                            @Override
                            public void onGranted() {
                                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                                // Same runtime check as the direct path before ACTION_CALL is
                                // started.
                                if (ActivityCompat.checkSelfPermission(FriendListActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                    return;
                                }
                                startActivity(intent);
                            }

                            @Override
                            public void onDenied(String permission) {

                            }
                        }
                );
    }

    @Override
    public void initPresenter() {
        // Starts empty so the search box has a list to filter before getData fills it.
        SourceDateList = new ArrayList<>();
        // The adapter begins with its own empty list; rows arrive only through setNewData.
        adapter = new FriendListAdapter(new ArrayList<>(), 4);
        // Inflated against the RecyclerView's parent for layout params but not attached (false);
        // the adapter takes it as its empty view.
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.base_empty_view,
                (ViewGroup) countryLvcountry.getParent(), false);
        adapter.setEmptyView(emptyView);
        countryLvcountry.setAdapter(adapter);
        getData();
    }

    private void getData() {
        adapter.setType(2);
        try {

            // The launching Intent is expected to carry a serializable list of UserModel under
            // "userList"; any exception while reading or sorting is swallowed, and the adapter
            // then keeps the rows it already had.
            SourceDateList = (List<UserModel>) getIntent().getSerializableExtra("userList");

            // 根据a-z进行排序源数据
            Collections.sort(SourceDateList, new PinyinComparator());
            // The same sorted list object is both SourceDateList and the shown data.
            adapter.setNewData(SourceDateList);
        } catch (Exception e) {

        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without adding any items to the menu.
        return true;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
        // Only changeUserInfo is handled; it re-reads the same Intent extra rather than fetching
        // new data.
        switch (eventCenter.getEventCode()) {
            case EventCenter.changeUserInfo:
                getData();
                break;
        }
    }

    @Override
    public boolean isBindEventBusHere() {
        return true;
    }

    /**
     * 根据输入框中的值来过滤数据并更新列表
     */
    private void filterData(String filterStr) {
        List<UserModel> filterDateList = new ArrayList<>();

        // Empty input reuses SourceDateList itself, so the sort below reorders the source list in
        // place.
        if (TextUtils.isEmpty(filterStr)) {
            filterDateList = SourceDateList;
        } else {
            filterDateList.clear();
            for (UserModel sortModel : SourceDateList) {
                try {
                    // Sys.isCheckNull is applied to each field before contains is called; a row
                    // whose checks throw is skipped instead of ending the loop.
                    String name = Sys.isCheckNull(sortModel.getMobileName());
                    String mobile = Sys.isCheckNull(sortModel.getMobile());
                    String nickName = Sys.isCheckNull(sortModel.getNickName());
                    // Matching is a case-sensitive substring test on any of the three fields, e.g.
                    // "an" matches nickname "Dan" but not "DAN".
                    if (name.contains(filterStr)
                            || mobile.contains(filterStr)
                            || nickName.contains(filterStr)) {
                        filterDateList.add(sortModel);
                    }
                } catch (Exception e) {
                    continue;
                }

            }
        }
        // 根据a-z进行排序
        Collections.sort(filterDateList, new PinyinComparator());
        // Results are re-sorted each time, so their order follows the same pinyin order as the
        // side bar sections.
        adapter.setNewData(filterDateList);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // false leaves the menu item unhandled so other handlers may act on it.
        return false;
    }
}

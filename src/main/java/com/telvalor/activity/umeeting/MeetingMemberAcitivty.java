/*
 * Manages the member list of one meeting: it loads all members in one request, shows them with a
 * count, and lets users remove members or add ones picked from a contact screen. getDatas replaces
 * matters and hands that same list to the adapter, so later removals from matters appear after
 * notifyDataSetChanged. A delete, from a long press or a row's swipe delete button, posts
 * cancelJoinMeeting, removes the row locally and posts the new list on EventBus. Adding starts
 * from the toolbar item and returns through onActivityResult, which posts the chosen ids to
 * meetAddUser and reloads on result "000".
 */
package com.telvalor.activity.umeeting;

import android.content.Intent;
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
import android.widget.TextView;

import butterknife.BindView;

import com.dallavex.bean.EventCenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.interfaces.MyDialogListener;
import com.loopj.android.http.RequestParams;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.telvalor.activity.contact.UinContactActivity;
import com.telvalor.activity.contact.UserInfoActivity;
import com.telvalor.adapter.MemberManagerListAdapter;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.UserModel;
import com.telvalor.presenter.DialogCallback;
import com.telvalor.widget.AlertDialog;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyHttpService;
import com.yc.everydaymeeting.http.MyJsonHttpResponseHandler;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.UinMeetingsEntity;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class MeetingMemberAcitivty extends BaseAppCompatActivity implements Toolbar.OnMenuItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.lv)
    RecyclerView lv;
    @BindView(R.id.numTv)
    TextView numTv;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    /**
     * Current members. The adapter displays this same list object, and the add screen and the
     * delete calls read it too.
     */
    private ArrayList<UserModel> matters;
    private MemberManagerListAdapter adapter;
    private UinMeetingsEntity meeting;
    private String meetingid;
    /**
     * Result code the contact picker must return for its selection to be used.
     */
    private static final int SHOW_REPORTMEN_CONTENT = 2;
    /**
     * Request code for the contact picker started from the toolbar.
     */
    private static final int SHOW_ZRR_CONTENT = 3;
    /**
     * Sent as the page parameter; nothing in this class changes it, so every load asks for page 1.
     */
    private int PAGE_SIZE = 1;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_member_manager);
    }

    @Override
    public void initView() {
        matters = new ArrayList<>();
        // meetingid is sent with every load, delete and add request. meeting supplies the owner's
        // id that decides who may edit, and initAdapter reads it, so the "entity" extra must be
        // present before that call.
        meetingid = getIntent().getStringExtra("id");
        meeting = (UinMeetingsEntity) getIntent().getSerializableExtra("entity");
        // Shows 0 until the first load arrives.
        numTv.setText("成员" + matters.size() + "人");
        setToolbarTitle("设置成员");
        getToolbar().setOnMenuItemClickListener(this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        lv.setLayoutManager(mLayoutManager);
        // The swipe layout stays disabled, so pull-to-refresh never starts on this screen.
        swipeLayout.setEnabled(false);
        initAdapter();
    }

    @Override
    public void initPresenter() {
        getDatas();
    }

    private void getDatas() {
        OkGo.<LzyResponse<UserModel>>post(MyURL.kBaseURL + "uinMeetings/searchMeetingJoinUsersInfo.shtml")
                .params("page", PAGE_SIZE)
                .params("id", meetingid)
                .execute(new DialogCallback<LzyResponse<UserModel>>(this) {
                    @Override
                    public void onSuccess(Response<LzyResponse<UserModel>> response) {
                        // Copies the reply's userList into a new list, makes it the adapter's
                        // data, and updates the count label from it.
                        matters = new ArrayList<>(response.body().userList);
                        adapter.setNewData(matters);
                        numTv.setText("成员" + matters.size() + "人");
                    }
                });
    }

    private void initAdapter() {
        // Editing is allowed when the current user name equals the meeting's userId or appears in
        // MyURL.adminUserName; the boolean passed to the adapter carries that choice.
        if (!LoginInformation.getInstance().getUser().getUserName().equals(meeting.getUserId()) && !MyURL.adminUserName.contains(LoginInformation.getInstance().getUser().getUserName())) {
            adapter = new MemberManagerListAdapter(matters, false);
        } else {
            adapter = new MemberManagerListAdapter(matters, true);
        }
        adapter.openLoadAnimation();
        lv.setAdapter(adapter);
        // The empty view is inflated against the list's parent without being attached, then handed
        // to the adapter, which shows it when there are no rows.
        View inflate = LayoutInflater.from(this).inflate(R.layout.base_empty_view, (ViewGroup) lv.getParent(), false);
        TextView tv = (TextView) inflate.findViewById(R.id.titleTv);
        ImageView iv = (ImageView) inflate.findViewById(qiu.niorgai.R.id.icon);
        iv.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.no_zuzhi));
        tv.setText("暂无成员");
        adapter.setEmptyView(inflate);
        lv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemLongClick(BaseQuickAdapter adapter, View itemView, int position) {
                super.onItemLongClick(adapter, itemView, position);
                // Long presses from users who are neither the owner nor in the admin names are
                // ignored.
                if (!LoginInformation.getInstance().getUser().getUserName().equals(meeting.getUserId()) && !MyURL.adminUserName.contains(LoginInformation.getInstance().getUser().getUserName())) {
                    return;
                }
                // Closes any swiped-open row before the confirmation dialog appears.
                MeetingMemberAcitivty.this.adapter.closeOpenedSwipeItemLayoutWithAnim();
                //删除成员
                AlertDialog dialog = new AlertDialog(getContext());
                dialog.builder();
                dialog.setTitle("请注意！");
                dialog.setMsg("你真的要删除该成员吗？");
                dialog.setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                dialog.setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A delete is refused while fewer than 2 members remain, so this path
                        // never empties the list. The position captured at the press picks the
                        // user name sent as userId.
                        if (matters.size() < 2) {
                            MyUtil.showToast("成员不能少于一人");
                        } else {
                            OkGo.<LzyResponse<UinMeetingsEntity>>post(MyURL.kBaseURL + "schedule/cancelJoinMeeting.shtml")
                                    .params("userId", matters.get(position).getUserName())
                                    .params("meetingId", meetingid)
                                    .execute(new DialogCallback<LzyResponse<UinMeetingsEntity>>(MeetingMemberAcitivty.this) {
                                        @Override
                                        public void onSuccess(Response<LzyResponse<UinMeetingsEntity>> response) {
                                            MyUtil.showToast("删除成功");
                                            // matters is the adapter's data, so removing from it
                                            // and notifying updates the rows. For example, with 3
                                            // members, removing index 1 leaves 2 and the label
                                            // reads 2. The remaining list is then posted on the
                                            // default EventBus under FIRST_UMEETING_REFRESH.
                                            matters.remove(position);
                                            MeetingMemberAcitivty.this.adapter.notifyDataSetChanged();
                                            numTv.setText("成员" + matters.size() + "人");
                                            EventBus.getDefault().post(new EventCenter<>(EventCenter.FIRST_UMEETING_REFRESH, matters));
                                        }
                                    });
                        }
                    }
                });
                dialog.show();
            }

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View itemView, int position) {

                super.onItemChildClick(adapter, itemView, position);
                MeetingMemberAcitivty.this.adapter.closeOpenedSwipeItemLayoutWithAnim();
                // Child clicks are routed by view id: the row body opens the user's details by
                // user name, and the delete button asks for confirmation.
                switch (itemView.getId()) {
                    case R.id.list_itease_layout://详细信息
                        // Reads the user from the adapter's data, which is the same list as
                        // matters.
                        UserModel userModel = MeetingMemberAcitivty.this.adapter.getData().get(position);
                        Intent intent = new Intent(getContext(), UserInfoActivity.class);
                        intent.putExtra("id", userModel.getUserName());
                        startActivity(intent);
                        break;
                    case R.id.tv_item_bgaswipe_delete://删除成员
                        // The buttons are labelled cancel, then confirm, so onFirst belongs to
                        // cancel and does nothing. onSecond performs the same size check and
                        // delete request as the long-press path.
                        StyledDialog.buildIosAlert("请注意！", "你真的要删除该成员吗？", new MyDialogListener() {
                            @Override
                            public void onFirst() {
                            }

                            @Override
                            public void onSecond() {
                                if (matters.size() < 2) {
                                    MyUtil.showToast("成员不能少于一人");
                                } else {
                                    OkGo.<LzyResponse<UinMeetingsEntity>>post(MyURL.kBaseURL + "schedule/cancelJoinMeeting.shtml")
                                            .params("userId", matters.get(position).getUserName())
                                            .params("meetingId", meetingid)
                                            .execute(new DialogCallback<LzyResponse<UinMeetingsEntity>>(MeetingMemberAcitivty.this) {
                                                @Override
                                                public void onSuccess(Response<LzyResponse<UinMeetingsEntity>> response) {
                                                    MyUtil.showToast("删除成功");
                                                    matters.remove(position);
                                                    MeetingMemberAcitivty.this.adapter.notifyDataSetChanged();
                                                    numTv.setText("成员" + matters.size() + "人");
                                                    EventBus.getDefault().post(new EventCenter<>(EventCenter.FIRST_UMEETING_REFRESH, matters));
                                                }
                                            });
                                }
                            }
                        }).setBackground(R.drawable.material_card).setBtnText("取消", "确定").setBtnColor(com.necer.ncalendar.R.color.contentGray, com.necer.ncalendar.R.color.holo_blue_light, com.necer.ncalendar.R.color.contentGray).show();

                        break;

                    default:
                        break;
                }
            }
        });
        lv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // A row left swiped open is closed as soon as the user starts dragging the list.
                if (RecyclerView.SCROLL_STATE_DRAGGING == newState)
                    MeetingMemberAcitivty.this.adapter.closeOpenedSwipeItemLayoutWithAnim();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Reads the entity again. Only the meeting owner gets the menu, whose first item is
        // retitled "添加" to act as the add button.
        meeting = (UinMeetingsEntity) getIntent().getSerializableExtra("entity");
        if (meeting != null && LoginInformation.getInstance().getUser().getUserName().equals(meeting.getUserId())) {
            getMenuInflater().inflate(R.menu.save_menu, menu);
            menu.getItem(0).setTitle("添加");
        }
        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.action_save) {
            //添加成员
            Intent intent = new Intent(this, UinContactActivity.class);
            // The current members go to the picker under "memberlist", and its reply comes back to
            // onActivityResult with request code SHOW_ZRR_CONTENT.
            intent.putExtra("memberlist", matters);
            startActivityForResult(intent, SHOW_ZRR_CONTENT);
            return true;
        }
        return false;
    }

    //添加成员回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        // Only a picker reply carrying result code SHOW_REPORTMEN_CONTENT for request
        // SHOW_ZRR_CONTENT is handled; any other result is ignored.
        if (resultCode == SHOW_REPORTMEN_CONTENT && requestCode == SHOW_ZRR_CONTENT) {
            // Any exception in this block, such as a null result Intent or an entry that is not a
            // UserModel, is dropped without a message.
            try {
                ArrayList<?> checkedlist = (ArrayList<?>) result.getSerializableExtra("memberlist");
                if (checkedlist != null && checkedlist.size() > 0) {
                    StringBuilder sb = new StringBuilder();
                    String userId;
                    // Each picked entry contributes its user name, or its mobile number when
                    // Sys.isNotNull rejects the name; entries with neither are skipped. Example:
                    // names a and b plus a third entry with neither build "a,b,", and the trim
                    // below leaves "a,b".
                    for (int i = 0; i < checkedlist.size(); i++) {
                        if (Sys.isNotNull(((UserModel) checkedlist.get(i)).getUserName())) {
                            sb.append(((UserModel) checkedlist.get(i)).getUserName());
                            if (i != checkedlist.size() - 1) {
                                sb.append(",");
                            }
                        } else if (Sys.isNotNull(((UserModel) checkedlist.get(i)).getMobile())) {
                            sb.append(((UserModel) checkedlist.get(i)).getMobile());
                            if (i != checkedlist.size() - 1) {
                                sb.append(",");
                            }
                        }
                    }
                    // A comma follows every entry but the last, so a skipped last entry leaves one
                    // trailing comma, which is removed here.
                    if (sb.length() > 0 && sb.charAt(sb.length() - 1) == ',') {
                        sb.setLength(sb.length() - 1);
                    }
                    userId = sb.toString();
                    // If no entry qualified, userIds is sent as an empty string. The progress
                    // dialog opened here is closed in both onSuccess and onFailure.
                    showProgress("邀请会成员");
                    RequestParams params = new RequestParams();
                    params.put("userIds", userId);
                    params.put("id", meetingid);
                    MyHttpService.stop(getContext(), true);
                    MyHttpService.post("uinMeetings/meetAddUser.shtml", params, new MyJsonHttpResponseHandler(getContext()) {
                        @Override
                        public void onSuccess(int statusCode, JSONObject response) {
                            super.onSuccess(statusCode, response);
                            String result = response.optString("result", "");
                            hideProgress();
                            // Result "000" reloads the member list; the server's resultInfo text
                            // is shown as a toast whatever the result.
                            if (result.equals("000")) {
                                getDatas();
                            }
                            MyUtil.showToast(response.optString("resultInfo", ""));
                        }

                        @Override
                        public void onFailure(int statusCode, Throwable error, JSONObject response) {
                            // Hides the progress dialog before the superclass failure handling
                            // runs.
                            hideProgress();
                            super.onFailure(statusCode, error, response);
                        }
                    });
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onLoadMoreRequested() {
    }

    @Override
    public void onRefresh() {

    }
}

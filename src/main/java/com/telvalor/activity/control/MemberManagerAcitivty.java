/*
 * Shows and edits a member list that is passed in as the "memberlist" extra, with a member count
 * above it. In normal mode, a long press or the swipe-out delete button removes a member after
 * confirmation. Removals never take the list below one member, and each removal posts the whole
 * list on EventBus as MEMBER_CODE. With the "isClick" extra set, the screen instead picks a member
 * to hand over to, and confirming returns that UserModel with result code 1001. The add menu opens
 * the contact picker with the current members; its reply, result code 2, replaces the list and is
 * posted again.
 */
package com.telvalor.activity.control;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dallavex.bean.EventCenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.telvalor.activity.contact.UinContactActivity;
import com.telvalor.adapter.MemberManagerListAdapter;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.bean.UinCompanyTeam;
import com.telvalor.bean.UserModel;
import com.telvalor.widget.AlertDialog;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.utils.MyUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 添加成员
 */
public class MemberManagerAcitivty extends BaseAppCompatActivity implements Toolbar.OnMenuItemClickListener {

    @BindView(R.id.numTv)
    TextView numTv;
    @BindView(R.id.lv)
    RecyclerView lv;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.bodyLayout)
    RelativeLayout bodyLayout;
    private MemberManagerListAdapter adapter;
    private ArrayList<UserModel> matters;
    ArrayList<UserModel> mSeletedList;
    private ArrayList<UinCompanyTeam> mSeletedTeamList;
    /**
     * When true, the screen is in hand-over mode: row taps ask to confirm a transfer and deletion
     * is refused.
     */
    private boolean isClick;
    private String parentId;
    /**
     * The caller's type code, forwarded to the contact picker. The value 11 switches the post
     * after adding to MEMBER_TYPE.
     */
    private int type;
    /**
     * Defaults to true. When false, no add menu is created.
     */
    private boolean isAdd;
    private ArrayList<UserModel> controls;
    private String typeName;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_member_manager);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        type = intent.getIntExtra("type", 0);
        isClick = intent.getBooleanExtra("isClick", false);
        isAdd = intent.getBooleanExtra("isAdd", true);
        parentId = intent.getStringExtra("parentId");
        // The "memberlist" extra is required, because its size is read a few lines below to set
        // the count text.
        matters = (ArrayList<UserModel>) intent.getSerializableExtra("memberlist");
        // The team list and typeName are not used on this screen except to forward them to the
        // contact picker.
        mSeletedTeamList = (ArrayList<UinCompanyTeam>) intent.getSerializableExtra("mSeletedTeamList");
        typeName = getIntent().getStringExtra("typeName");
        numTv.setText("成员" + matters.size() + "人");

        setToolbarTitle("设置成员");
        getToolbar().setOnMenuItemClickListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        lv.setLayoutManager(linearLayoutManager);
        // Pull-to-refresh is switched off, since the list changes only through deletions and
        // picker replies.
        swipeLayout.setEnabled(false);
        controls = new ArrayList<>();
        initAdapter();
    }

    private void initAdapter() {
        // The adapter gets the matters object itself. Deletions below edit matters directly and
        // then ask the adapter to redraw.
        adapter = new MemberManagerListAdapter(matters, true);
        adapter.openLoadAnimation();
        lv.setAdapter(adapter);

        final View empty_View = LayoutInflater.from(this).inflate(R.layout.base_empty_view, (ViewGroup) lv.getParent(), false);
        TextView titleTv = (TextView) empty_View.findViewById(R.id.titleTv);
        ImageView viewById = (ImageView) empty_View.findViewById(qiu.niorgai.R.id.icon);
        viewById.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.no_zuzhi));
        titleTv.setText("暂无成员");
        adapter.setEmptyView(empty_View);

        lv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemLongClick(BaseQuickAdapter adapter, View view, final int position) {
                super.onItemLongClick(adapter, view, position);
                // Any row left swiped open is closed with an animation before the dialog appears.
                MemberManagerAcitivty.this.adapter.closeOpenedSwipeItemLayoutWithAnim();
                if (!isClick) {
                    AlertDialog dialog = new AlertDialog(getContext());
                    dialog.builder();
                    dialog.setTitle("请注意！");
                    dialog.setMsg( "你真的要删除该成员吗？");
                    dialog.setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });
                    dialog.setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The check counts the current list. With 2 members, deletion leaves
                            // 1; with 1 member, the toast is shown and nothing is removed.
                            // position was captured when the dialog was built, so it indexes the
                            // list as it stood at that moment.
                            if (matters.size() < 2) {
                                MyUtil.showToast("成员不能少于一人");
                            } else {
                                matters.remove(position);
                                MemberManagerAcitivty.this.adapter.notifyDataSetChanged();
                                numTv.setText("成员" + matters.size() + "人");
                                // Subscribers receive the whole remaining list, not the member
                                // that was removed.
                                EventBus.getDefault().post(new EventCenter<>(EventCenter.MEMBER_CODE, matters));
                            }


                        }
                    });
                    dialog.show();

                }
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                super.onItemChildClick(adapter, view, position);
                MemberManagerAcitivty.this.adapter.closeOpenedSwipeItemLayoutWithAnim();
                switch (view.getId()) {
                    case R.id.list_itease_layout:
                        // Only hand-over mode reacts to a row tap; in normal mode a tap does
                        // nothing.
                        if (isClick) {
                            final UserModel model = MemberManagerAcitivty.this.adapter.getData().get(position);
                            AlertDialog dialog = new AlertDialog(getContext());
                            dialog.builder();
                            dialog.setTitle("请注意！");
                            dialog.setMsg("确认 转交给" + model .getNickName()+ "吗?");
                            dialog.setNegativeButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            });
                            dialog.setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // A member whose checked flag is set is refused with a toast.
                                    // Otherwise the chosen model goes back to the caller with
                                    // result code 1001 and the screen closes.
                                    if (model.getChecked()) {
                                        MyUtil.showToast("已选择该人员");
                                    } else {
                                        //执行转交负责人
                                        Intent intent = new Intent();
                                        intent.putExtra("userModel", model);
                                        setResult(1001, intent);
                                        finish();
                                    }

                                }
                            });
                            dialog.show();


                        }
                        break;
                    // The swipe delete button runs the same confirmed removal as a long press. In
                    // hand-over mode it shows a no-permission toast instead.
                    case R.id.tv_item_bgaswipe_delete:
                        if (!isClick) {
                            MemberManagerAcitivty.this.adapter.getData().get(position).getMobile();
                            AlertDialog dialog = new AlertDialog(getContext());
                            dialog.builder();
                            dialog.setTitle("请注意！");
                            dialog.setMsg( "你真的要删除该成员吗？");
                            dialog.setNegativeButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            });
                            dialog.setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (matters.size() < 2) {
                                        MyUtil.showToast("成员不能少于一人");
                                    } else {
                                        matters.remove(position);
                                        MemberManagerAcitivty.this.adapter.notifyDataSetChanged();
                                        numTv.setText("成员" + matters.size() + "人");
                                        EventBus.getDefault().post(new EventCenter<>(EventCenter.MEMBER_CODE, matters));
                                    }
                                }
                            });
                            dialog.show();

                        } else {
                            MyUtil.showToast("没有权限");
                        }
                }
            }
        });


        /**
         * 滑动的时候关闭滑开的item
         */
        lv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (RecyclerView.SCROLL_STATE_DRAGGING == newState) {
                    MemberManagerAcitivty.this.adapter.closeOpenedSwipeItemLayoutWithAnim();
                }
            }
        });
    }




    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // When isAdd is false, no menu is inflated, so there is no item that could reach
        // onMenuItemClick.
        if (isAdd) {
            getMenuInflater().inflate(R.menu.save_menu, menu);
            menu.getItem(0).setTitle("添加");
        }
        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_save:
                // The picker gets the current members, the teams, type, parentId and typeName. Its
                // reply is matched in onActivityResult by request code 1001 together with result
                // code 2.
                Intent intent = new Intent(getContext(), UinContactActivity.class);
                intent.putExtra("mSeletedTeamList", mSeletedTeamList);
                intent.putExtra("memberlist", matters);
                intent.putExtra("type", type);
                intent.putExtra("parentId", parentId);
                intent.putExtra("objectType", "岗位");
                intent.putExtra("typeName", typeName);
                startActivityForResult(intent, 1001);
                return true;
        }
        return false;
    }

    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 2 is handled. The old list is cleared before the reply is read, so if
        // reading throws, the cleared list stays and the exception is ignored. After the
        // assignment, matters and the adapter both refer to the returned list, so later deletions
        // edit that list. If the reply has no list, the count text is left unchanged.
        if (requestCode == 1001 && resultCode == 2) {
            try {
                matters.clear();
                matters = (ArrayList<UserModel>) data.getSerializableExtra ( "memberlist");
                adapter.setNewData(matters);
                if (matters != null) {
                    numTv.setText("成员" + matters .size()+ "人");
                }
                // Callers with type 11 get the list posted as MEMBER_TYPE; all others get
                // MEMBER_CODE, the same code used after a deletion.
                if (type == 11) {
                    EventBus.getDefault().post(new EventCenter<>(EventCenter.MEMBER_TYPE, matters));
                } else {
                    EventBus.getDefault().post(new EventCenter<>(EventCenter.MEMBER_CODE, matters));
                }
            } catch (Exception e) {
            }
        }

    }
}

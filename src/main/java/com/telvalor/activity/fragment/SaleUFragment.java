/*
 * Lists the users of the company stored in settings as a paged list with pull-to-refresh and
 * swipeable rows. For each user the seller can open a profile, chat, call after confirming, view
 * order details or set a star level. initView wires the adapter, the child-click actions, the
 * scroll listener and GroundMenuPopup, and initPresenter fetches page one. getDatas and
 * refresh_List share the page counter and the last page's size with refresh, load-more, menu
 * selection and setVip, and each of those resets to page one before refetching except load-more. A
 * call checks CALL_PHONE first, and grantLoactionPermissons requests it and dials once it is
 * granted.
 */
package com.telvalor.activity.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallavex.view.DividerItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.tencent.imsdk.TIMConversationType;
import com.telvalor.activity.contact.UserInfoActivity;
import com.telvalor.activity.group.GroundMgrOrderMemberDetailedActivity;
import com.telvalor.activity.im.ui.ChatActivity;
import com.telvalor.activity.login.LoginActivity;
import com.telvalor.activity.view.popup.GroundMenuPopup;
import com.telvalor.adapter.GroundMgrOrderMemberListAdapter;
import com.telvalor.base.BaseUinFragment;
import com.telvalor.base.Setting;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.UkEntity;
import com.telvalor.bean.UkOrderDetailEntity;
import com.telvalor.presenter.DialogCallback;
import com.telvalor.presenter.JsonCallback;
import com.telvalor.widget.ActionSheetDialog;
import com.telvalor.widget.AlertDialog;
import com.yc.everydaymeeting.DemoHelper;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.SysUserModel;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.PermissionsManager;
import com.yc.everydaymeeting.utils.PermissionsResultAction;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 售后服务-用户管理
 */

public class SaleUFragment extends BaseUinFragment
        implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {


    @BindView(R.id.selectTv)
    TextView selectTv;
    @BindView(R.id.lv)
    RecyclerView lv;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    /**
     * Adapter with swipeable rows over multiItemEntitys; refresh_List replaces or appends its
     * data.
     */
    private GroundMgrOrderMemberListAdapter mAdapter;

    /**
     * Row count of the most recent page; fewer than 10 ends load-more.
     */
    private int mCurrentCounter;
    /**
     * Wait in milliseconds before refresh, menu and load-more fetches.
     */
    private long delayMillis = 500;
    /**
     * Number of the next page to request, not a page size. Refresh, menu selection and setVip
     * reset it to 1, and each handled response increments it.
     */
    private int PAGE_SIZE = 1;
    /**
     * Created in initView and handed to the adapter as its initial data.
     */
    private List<UkEntity> multiItemEntitys;
    private GroundMenuPopup mMenuPopup;

    public static SaleUFragment newInstance() {
        Bundle args = new Bundle();
        SaleUFragment fragment = new SaleUFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * mMenuPopup is created in initView, so this click depends on initView having run first.
     */
    @OnClick({R.id.selectTv})
    public void onClick() {
        mMenuPopup.showPopupWindow(selectTv);
    }

    @Override
    public void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        lv.setLayoutManager(manager);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        multiItemEntitys = new ArrayList<>();
        mAdapter = new GroundMgrOrderMemberListAdapter(multiItemEntitys);
        // Load-more is bound to lv, so scrolling to the footer calls onLoadMoreRequested.
        mAdapter.setOnLoadMoreListener(this, lv);
        mAdapter.openLoadAnimation();
        View view = LayoutInflater.from(getContext()).inflate(R.layout.base_empty_view, (ViewGroup) lv.getParent(), false);
        mAdapter.setEmptyView(view);
        lv.setAdapter(mAdapter);
        // Rows are separated by dividers drawn from the divide_line drawable.
        lv.addItemDecoration(new DividerItemDecoration(getContext(), 1, R.drawable.divide_line));
        //短按
        lv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view1, int position) {
                // Only child-view clicks are handled here; plain row taps go to the empty
                // onSimpleItemClick.
                UkEntity item = (UkEntity) adapter.getItem(position);

                // The mobile number serves as the profile id, the chat peer and the dialled
                // number.
                String mobile = item.getMobileNo();
                switch (view1.getId()) {
                    // Passes the number as the "id" extra to the profile screen.
                    case R.id.iv_icon:
                        Intent intent = new Intent(getContext(), UserInfoActivity.class);
                        intent.putExtra("id", mobile);
                        baseStartActivity(intent);
                        break;
                    case R.id.iv_message:
                        // An empty or null number stops here with a toast; return leaves the
                        // listener just as break would.
                        if (TextUtils.isEmpty(mobile)) {
                            MyUtil.showToast("联系人不存在");
                            return;
                        } else {
                            // Chat opens only when DemoHelper reports a login; otherwise the login
                            // screen starts instead.
                            if (DemoHelper.getInstance().isLoggedIn()) {
                                ChatActivity.navToChat(getContext(), mobile, TIMConversationType.C2C);
                            } else {
                                startActivity(new Intent(getContext(), LoginActivity.class));
                            }
                        }
                        break;
                    // Calling goes through a confirm dialog, and the negative button only closes
                    // it.
                    case R.id.iv_tel_phone:
                        AlertDialog dialog = new AlertDialog(getContext());
                        dialog.builder();
                        dialog.setTitle("请注意！");
                        dialog.setMsg("确认拨打：" + mobile);
                        dialog.setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        });
                        dialog.setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Dialling is attempted only when Sys.isNotNull accepts the
                                // number; otherwise a toast is shown.
                                if (Sys.isNotNull(mobile)) {
                                    // Without the permission, grantLoactionPermissons takes over
                                    // and dials once the permission is granted.
                                    if (!PermissionsManager.getInstance().hasPermission(getContext(),
                                            Manifest.permission.CALL_PHONE)) {
                                        grantLoactionPermissons(mobile);
                                        return;
                                    }
                                    Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mobile));
                                    // ACTION_CALL needs CALL_PHONE granted at run time; this
                                    // re-check returns without dialling when it is not.
                                    if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                        return;
                                    }
                                    startActivity(callIntent);
                                } else {
                                    MyUtil.showToast("联系电话不存在");
                                }
                            }
                        });
                        dialog.show();
                        break;

                    // Tapping the swipe root opens the order detail screen for this user's orders.
                    case R.id.sil_item_bgaswipe_root:
                        // 订单信息传递
                        List<UkOrderDetailEntity> detailList = item.getDetailList();
                        // Posted as a sticky event so the detail activity still receives the list
                        // when it registers after starting; nothing is put in the intent.
                        EventBus.getDefault().postSticky(detailList);
                        Intent intent1 = new Intent(getContext(), GroundMgrOrderMemberDetailedActivity.class);
                        startActivity(intent1);
                        break;
                    // Five sheet entries map to VIP levels 1 to 5 for this row's user, and the
                    // sheet cannot be dismissed by tapping outside it.
                    case R.id.tv_item_vip:
                        new ActionSheetDialog(getContext())
                                .builder()
                                .setTitle("请选择")
                                .setCancelable(false)
                                .setCanceledOnTouchOutside(false)
                                .addSheetItem("星级1", ActionSheetDialog.SheetItemColor.Blue,
                                        new ActionSheetDialog.OnSheetItemClickListener() {
                                            @Override
                                            public void onClick(int which) {
                                                setVip(1, item.getUserId());
                                            }
                                        })
                                .addSheetItem("星级2", ActionSheetDialog.SheetItemColor.Blue,
                                        new ActionSheetDialog.OnSheetItemClickListener() {
                                            @Override
                                            public void onClick(int which) {
                                                setVip(2, item.getUserId());
                                            }
                                        })
                                .addSheetItem("星级3", ActionSheetDialog.SheetItemColor.Blue,
                                        new ActionSheetDialog.OnSheetItemClickListener() {
                                            @Override
                                            public void onClick(int which) {
                                                setVip(3, item.getUserId());
                                            }
                                        })

                                .addSheetItem("星级4", ActionSheetDialog.SheetItemColor.Blue,
                                        new ActionSheetDialog.OnSheetItemClickListener() {
                                            @Override
                                            public void onClick(int which) {
                                                setVip(4, item.getUserId());
                                            }
                                        })

                                .addSheetItem("星级5", ActionSheetDialog.SheetItemColor.Blue,
                                        new ActionSheetDialog.OnSheetItemClickListener() {
                                            @Override
                                            public void onClick(int which) {
                                                setVip(5, item.getUserId());
                                            }
                                        })
                                .show();
                        break;
                }
            }

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        lv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // When a drag starts, any row left swiped open is closed with an animation.
                if (RecyclerView.SCROLL_STATE_DRAGGING == newState) {
                    //滑动隐藏视图
                    mAdapter.closeOpenedSwipeItemLayoutWithAnim();
                }
            }
        });
        mMenuPopup = new GroundMenuPopup(getActivity());
        // Choosing an entry shows its label in selectTv and reloads page one after delayMillis;
        // the request parameters stay the same.
        mMenuPopup.setOnListPopupItemClickListener(new GroundMenuPopup.OnListPopupItemClickListener() {
            @Override
            public void onItemClick(String item) {
                selectTv.setText(item);
                mMenuPopup.dismiss();
                PAGE_SIZE = 1;
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        // Reset again when the fetch runs, because a response arriving during the
                        // wait would have advanced the counter past 1.
                        PAGE_SIZE = 1;
                        getDatas();
                    }
                }, delayMillis);

            }
        });

    }

    /**
     * Sets a user's VIP level on behalf of the logged-in seller, then reloads the list from page
     * one. userId must be non-null, since intValue() is called on it.
     */
    private void setVip(int vipLevel, Integer userId) {
        SysUserModel user = LoginInformation.getInstance().getUser();
        // Uses the same fragment tag as getDatas, so this also cancels a list request still in
        // flight; the reload in onSuccess replaces it.
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
        PostRequest request =
                OkGo.<LzyResponse>post(MyURL.kBaseURL + "meetingSite/setUserVipLevel.do")
                        .params("sellUserId", user.getId())
                        .params("userId", userId.intValue())
                        .params("vipLevel", vipLevel)
                        .tag(this);
        // On success the opened row is closed, the counter is reset to 1 and page one is fetched
        // again.
        request.execute(new DialogCallback<LzyResponse>(getContext()) {

            @Override
            public void onSuccess(Response<LzyResponse> response) {

                MyUtil.showToast("设置成功");
                mAdapter.closeOpenedSwipeItemLayoutWithAnim();
                PAGE_SIZE = 1;
                getDatas();

            }
        });
    }

    /**
     * Only delegates to the base class, so broadcasts do not reload this list.
     */
    @Override
    protected void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
    }

    /**
     * The first load runs at once with PAGE_SIZE at its initial 1, without the delay that refresh
     * uses.
     */
    @Override
    public void initPresenter() {
        getDatas();

    }

    /**
     * Requests CALL_PHONE through PermissionsManager and dials mobile once it is granted; a denial
     * does nothing.
     */
    private void grantLoactionPermissons(final String mobile) {
        PermissionsManager.getInstance()
                .requestPermissionsIfNecessaryForResult(SaleUFragment.this,
                        new String[]{Manifest.permission.CALL_PHONE},
                        new PermissionsResultAction() {
                            @Override
                            public void onGranted() {
                                // Dials the same way as the dialog path, with the same run-time
                                // permission re-check before startActivity.
                                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mobile));
                                if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                    return;
                                }
                                startActivity(intent);
                            }

                            @Override
                            public void onDenied(String permission) {

                            }
                        });
    }


    private void getDatas() {

        // Cancels the previous request under this tag so a stale page's response cannot be applied
        // after a newer one.
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
        // Users are filtered by the company id from Setting, and the page number is sent as an
        // int.
        PostRequest request =
                OkGo.<LzyResponse<UkEntity>>post(MyURL.kBaseURL + "meetingSite/getRoomUserList.do")
                        .params("companyId", Setting.getMyAppSpWithCompany()).params("page", PAGE_SIZE);
        request.tag(this).execute(new JsonCallback<LzyResponse<UkEntity>>() {
            @Override
            public void onSuccess(Response<LzyResponse<UkEntity>> response) {
                // Only the list field of the response body is passed on.
                List<UkEntity> data = response.body().list;
                refresh_List(data);
            }
        });
    }

    /**
     * Replaces the rows when the response arrives with PAGE_SIZE at 1 and appends them otherwise,
     * then records the page's size and advances the counter.
     */
    private void refresh_List(List<UkEntity> data) {
        try {
            if (PAGE_SIZE == 1) {
                // Replacing also stops the swipe spinner and re-arms load-more, which loadMoreEnd
                // may have turned off.
                mAdapter.setNewData(data);
                swipeLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
            } else {
                mAdapter.loadMoreComplete();
                mAdapter.addData(data);
            }

            // For example, page 1 with 10 rows sets mCurrentCounter to 10 and PAGE_SIZE to 2, so
            // the next load-more asks for page 2; a page of 4 rows makes the next load-more end
            // the list. A null list throws at size(), and the catch leaves both values unchanged.
            mCurrentCounter = data.size();
            PAGE_SIZE++;
        } catch (Exception e) {
        }
    }

    @Override
    public void onRefresh() {
        // Reset before the delay so the response replaces the list rather than appending to it.
        PAGE_SIZE = 1;
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                getDatas();
            }
        }, delayMillis);
    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is off only while the check below runs and is re-enabled before any
        // delayed fetch finishes.
        swipeLayout.setEnabled(false);
        lv.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // A last page with fewer than 10 rows ends loading with the footer hidden.
                    if (mCurrentCounter < 10) {
                        mAdapter.loadMoreEnd(true);
                    } else {
                        new Handler().postDelayed(new Runnable() {

                            @Override
                            public void run() {
                                // If a refresh or menu reset left the counter at 1, it is bumped
                                // to 2 so the result is appended as page 2 instead of replacing
                                // the list.
                                if (PAGE_SIZE == 1) {
                                    PAGE_SIZE = 2;
                                }
                                getDatas();
                            }
                        }, delayMillis);
                    }
                } catch (Exception e) {
                    // Reached only if the check above throws; it marks the load as failed.
                    mAdapter.loadMoreFail();
                }
                swipeLayout.setEnabled(true);
            }
        });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_ground_list;
    }
}

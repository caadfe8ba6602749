/*
 * Lists a company's customers page by page, with pull-to-refresh and load-more, and offers actions
 * on each row: open the profile, call, chat, set a star level, or view order details. getDatas
 * posts the company id and the page counter PAGE_SIZE. refresh_List then replaces the adapter's
 * data on page 1 or appends it on later pages, and advances the counter. onRefresh, the popup menu
 * and a successful setVip each reset the counter to 1 before fetching. onLoadMoreRequested uses
 * mCurrentCounter, the size of the last page received, to decide whether another page exists.
 */
package com.telvalor.activity.marketing.sale;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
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

import com.dallavex.bean.EventCenter;
import com.dallavex.view.DividerItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tencent.imsdk.TIMConversationType;
import com.telvalor.activity.contact.UserInfoActivity;
import com.telvalor.activity.group.GroundMgrOrderMemberDetailedActivity;
import com.telvalor.activity.im.ui.ChatActivity;
import com.telvalor.activity.login.LoginActivity;
import com.telvalor.activity.view.popup.GroundMenuPopup;
import com.telvalor.adapter.GroundMgrOrderMemberListAdapter;
import com.telvalor.base.BaseEventBusActivity;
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

public class SaleUActivity extends BaseEventBusActivity  implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.lv)
    RecyclerView lv;
    /**
     * Popup shown under selectTv; picking an entry only changes the label and reloads from page 1.
     */
    private GroundMenuPopup mMenuPopup;

    private GroundMgrOrderMemberListAdapter mAdapter;
    @BindView(R.id.selectTv)
    TextView selectTv;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    private long delayMillis = 500;

    /**
     * Number of the next page to request: 1 for a fresh load, raised by one after each page is
     * applied.
     */
    private int PAGE_SIZE = 1;
    private List<UkEntity> multiItemEntitys;
    /**
     * Row count of the most recent page; fewer than 10 is taken to mean the last page has been
     * reached.
     */
    private int mCurrentCounter = 0;

    @OnClick(R.id.selectTv)
    public void onClick() {
        mMenuPopup.showPopupWindow(selectTv);
    }


    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    public boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.fragment_ground_list);
    }

    @Override
    public void initView() {
        setToolbarTitle("客户管理");

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        lv.setLayoutManager(manager);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);

        multiItemEntitys=new ArrayList<UkEntity>();
        mAdapter = new GroundMgrOrderMemberListAdapter(multiItemEntitys);
        mAdapter.setOnLoadMoreListener(this, lv);
        mAdapter.openLoadAnimation();
        // Inflated against lv's parent so that it gets matching layout params, but not attached to
        // that parent, since the adapter places it.
        View v = LayoutInflater.from(getContext()).inflate(R.layout.base_empty_view, (ViewGroup) lv.getParent(), false);
        mAdapter.setEmptyView(v);
        lv.setAdapter(mAdapter);
        lv.addItemDecoration(new DividerItemDecoration(getContext(), 1, R.drawable.divide_line));
        lv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row's mobile number serves as the profile id, the number to dial and the
                // chat peer.
                final UkEntity item = (UkEntity) adapter.getItem(position);
                final String mobile = item.getMobileNo();
                switch (view.getId()) {
                    case R.id.iv_icon://头像
                        Intent intent = new Intent(getContext(), UserInfoActivity.class);
                        intent.putExtra("id", mobile);
                        baseStartActivity(intent);

                        break;
                    case R.id.iv_tel_phone:
                        // Dialing must be confirmed first; the negative button's handler is empty.
                        AlertDialog dialog = new AlertDialog(getContext());
                        dialog.builder();
                        dialog.setTitle("请注意！");
                        dialog.setMsg("确认拨打："+mobile);
                        dialog.setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        });
                        dialog.setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // With no number, a toast is shown. Without CALL_PHONE, the
                                // permission is requested and the call is placed from onGranted.
                                // Otherwise the call starts at once.
                                if (Sys.isNotNull(mobile)){
                                    if (!PermissionsManager.getInstance().hasPermission(getContext(), Manifest.permission.CALL_PHONE)) {
                                        grantLoactionPermissons(mobile);
                                    }else {
                                        Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+mobile));
                                        // ACTION_CALL needs CALL_PHONE to be granted at runtime,
                                        // so it is checked again right before startActivity.
                                        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                            return;
                                        }
                                        startActivity(callIntent);
                                    }
                                }else {
                                    MyUtil.showToast("联系电话不存在");
                                }

                            }
                        });
                        dialog.show();

                        break;
                    case R.id.iv_message:
                        if (TextUtils.isEmpty(mobile)){
                            MyUtil.showToast("联系人不存在");
                        }else {
                            // Chat opens only when an IM session is logged in; otherwise the login
                            // screen starts.
                            if (DemoHelper.getInstance().isLoggedIn()){
                                ChatActivity.navToChat(getContext(), mobile, TIMConversationType.C2C);
                            }else {
                                startActivity(new Intent(getContext(), LoginActivity.class));
                            }
                        }

                        break;

                    case R.id.tv_item_vip://设置会员等级
                        // Each of the five entries calls setVip with its own level, from 1 to 5,
                        // for this row's user; cancelling and cancelling on an outside touch are
                        // both switched off.
                        new ActionSheetDialog(getContext())
                                .builder()
                                .setTitle("请选择")
                                .setCancelable(false)
                                .setCanceledOnTouchOutside(false)
                                .addSheetItem("星级1", ActionSheetDialog.SheetItemColor.Blue,
                                        new ActionSheetDialog.OnSheetItemClickListener() {
                                            @Override
                                            public void onClick(int which) {
                                                setVip(1,item.getUserId());
                                            }
                                        })
                                .addSheetItem("星级2", ActionSheetDialog.SheetItemColor.Blue,
                                        new ActionSheetDialog.OnSheetItemClickListener() {
                                            @Override
                                            public void onClick(int which) {
                                                setVip(2,item.getUserId());

                                            }
                                        })
                                .addSheetItem("星级3", ActionSheetDialog.SheetItemColor.Blue,
                                        new ActionSheetDialog.OnSheetItemClickListener() {
                                            @Override
                                            public void onClick(int which) {
                                                setVip(3,item.getUserId());

                                            }
                                        })
                                .addSheetItem("星级4", ActionSheetDialog.SheetItemColor.Blue,
                                        new ActionSheetDialog.OnSheetItemClickListener() {
                                            @Override
                                            public void onClick(int which) {
                                                setVip(4,item.getUserId());

                                            }
                                        })
                                .addSheetItem("星级5", ActionSheetDialog.SheetItemColor.Blue,
                                        new ActionSheetDialog.OnSheetItemClickListener() {
                                            @Override
                                            public void onClick(int which) {
                                                setVip(5,item.getUserId());

                                            }
                                        })
                                .show();
                        break;
                    case R.id.sil_item_bgaswipe_root://查看订单明细
                        // The details travel as a sticky EventBus event, posted before the
                        // activity starts, so the detail screen can still read them after it
                        // subscribes; the Intent carries nothing.
                        List<UkOrderDetailEntity> detailList = item.getDetailList();
                        EventBus.getDefault().postSticky(detailList);
                        Intent intent2 = new Intent(getContext(), GroundMgrOrderMemberDetailedActivity.class);
                        startActivity(intent2);
                        break;


                }
            }

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        // Starting a drag closes any row whose swipe menu is open.
        lv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        mAdapter.closeOpenedSwipeItemLayoutWithAnim();
                        break;
                }
            }
        });

        mMenuPopup = new GroundMenuPopup(this);
        mMenuPopup.setOnListPopupItemClickListener(new GroundMenuPopup.OnListPopupItemClickListener() {
            @Override
            public void onItemClick(String text) {
                selectTv.setText(text);
                mMenuPopup.dismiss();
                // The counter is set to 1 here and again inside the delayed run, so a load-more
                // page that lands during the delay cannot make the reload start past page 1.
                PAGE_SIZE = 1;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        PAGE_SIZE = 1 ;
                        getDatas();
                    }
                }, delayMillis);
            }
        });
    }

    /**
     * 设置会员等级
     * @param i
     * @param userId
     */
    private void setVip(final int i, Integer userId) {
        // Needs a logged-in user, because its id is sent as the seller id.
        SysUserModel user= LoginInformation.getInstance().getUser();
        // This also cancels any list fetch in flight, because both requests share this activity's
        // tag.
        OkGo.<LzyResponse>cancelTag(OkGo.getInstance().getOkHttpClient(), this);
        OkGo.<LzyResponse>post(MyURL.kBaseURL + "meetingSite/setUserVipLevel.do")
                .params("sellUserId", user.getId())
                .params("userId", userId.intValue())
                .params("vipLevel", i)
                .tag(this)
                .execute(new DialogCallback<LzyResponse>(getContext()) {
                    @Override
                    public void onSuccess(Response<LzyResponse> response) {
                        MyUtil.showToast("设置成功");
                        mAdapter.closeOpenedSwipeItemLayoutWithAnim();
                        // After the level is saved, the list is fetched again from the first page.
                        PAGE_SIZE = 1 ;
                        getDatas();

                    }


                });
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
    }

    @Override
    public void initPresenter() {
        getDatas();
    }

    /**
     * Asks for CALL_PHONE and, once it is granted, dials the number captured from the tapped row;
     * a denial does nothing.
     */
    private void grantLoactionPermissons(final String mobile) {
        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(SaleUActivity.this, new String[]{
                Manifest.permission.CALL_PHONE}, new PermissionsResultAction() {
            @Override
            public void onGranted() {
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
        // Cancelling by tag first means the newest refresh, filter or load-more request replaces
        // any request still pending, including a setVip call.
        OkGo.<LzyResponse<UkEntity>>cancelTag(OkGo.getInstance().getOkHttpClient(), this);
        OkGo.<LzyResponse<UkEntity>>post(MyURL.kBaseURL + "meetingSite/getRoomUserList.do")
                .params("companyId", Setting.getMyAppSpWithCompany())
                .params("page", PAGE_SIZE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<UkEntity>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<UkEntity>> response) {

                        List<UkEntity> list = response.body().list;
                        refresh_List(list);
                    }

                });
    }

    /**
     * Example: a refresh returns 10 rows. Page 1 replaces the data, mCurrentCounter becomes 10 and
     * PAGE_SIZE becomes 2. The next load-more sees 10, which is not below 10, so it fetches page
     * 2. That page appends 4 rows, so the counter becomes 4 and PAGE_SIZE becomes 3. The following
     * load-more sees 4 < 10 and ends loading.
     */
    private void refresh_List(List<UkEntity> list) {

        try

        {
            if (PAGE_SIZE == 1)

            {
                // 第一次加载数据
                mAdapter.setNewData(list);
                // 隐藏刷新图标
                swipeLayout.setRefreshing(false);
                // 设置加载更多监听使能
                mAdapter.setEnableLoadMore(true);
            }
            else
            {
                mAdapter.loadMoreComplete();
                // 加载更多数据
                mAdapter.addData(list);
            }
            // A null list makes size() throw, and the catch then leaves both mCurrentCounter and
            // PAGE_SIZE unchanged.
            mCurrentCounter = list.size();

            // The counter advances only after the page has been applied, so an update that throws
            // does not skip a page.
            PAGE_SIZE ++;
        } catch(
                Exception e)

        {
        }
    }

    @Override
    public void onRefresh() {
        // Reset when the fetch runs after the 500 ms delay, so a load-more result landing in
        // between cannot move the page on.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                PAGE_SIZE = 1;
                getDatas();
            }
        }, delayMillis);
    }

    /**
     * 上拉加载更多
     */
    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is turned off while the load-more decision runs, and it comes back on as
        // soon as the runnable has scheduled the fetch, not when the fetch finishes.
        swipeLayout.setEnabled(false);
        lv.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // A last page of fewer than 10 rows means there is no more data, so loading is
                    // ended instead of fetching.
                    if (mCurrentCounter < 10) {
                        // do not have enough data to load more
                        mAdapter.loadMoreEnd(true);

                    } else {

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if(PAGE_SIZE == 1)
                                {
                                    // 避免第一次上拉加载更多时将刷新的数据覆盖
                                    PAGE_SIZE = 2;
                                }
                                // The result reaches refresh_List, which appends it because
                                // PAGE_SIZE is now above 1.
                                getDatas();
                            }
                        }, delayMillis);

                    }
                } catch (Exception e) {
                    // Any exception while deciding or scheduling puts the load-more footer into
                    // its failed state.
                    mAdapter.loadMoreFail();
                }
                swipeLayout.setEnabled(true);
            }
        });
    }
}

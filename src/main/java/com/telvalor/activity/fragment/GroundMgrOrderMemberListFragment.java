/*
 * Shows a paged, pull-to-refresh list of members who have room reservations for the current
 * company, with actions on each row: open a profile, open that member's order list, pick a star
 * level, start a chat, or phone them after a confirm dialog. initView must run before anything
 * else, because it builds the adapter, the backing list and the filter popup that the click
 * handlers and callbacks use. Every load goes through getDatas, which sends the page counter
 * PAGE_SIZE and passes the result to refresh_List. refresh_List then replaces or appends rows and
 * advances the counter. Pull-to-refresh and the filter popup reset the counter to 1, while
 * load-more continues from it.
 */
package com.telvalor.activity.fragment;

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
import butterknife.Unbinder;

import com.dallavex.view.DividerItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tencent.imsdk.TIMConversationType;
import com.telvalor.activity.contact.UserInfoActivity;
import com.telvalor.activity.ground.GroundMgrOrderListActivity;
import com.telvalor.activity.im.ui.ChatActivity;
import com.telvalor.activity.login.LoginActivity;
import com.telvalor.activity.view.ICommentView;
import com.telvalor.activity.view.popup.GroundMenuPopup;
import com.telvalor.adapter.GroundMgrOrderMemberAdapter;
import com.telvalor.base.BaseUinFragment;
import com.telvalor.base.Setting;
import com.telvalor.bean.GroundMgrItem;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.ReserveUser;
import com.telvalor.presenter.DialogCallback;
import com.telvalor.presenter.JsonCallback;
import com.telvalor.presenter.impl.ContactPresenterImpl;
import com.telvalor.presenter.interfaces.IContactPresenter;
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

/**
 * 会员列表
 */
public class GroundMgrOrderMemberListFragment extends BaseUinFragment implements ICommentView<GroundMgrItem>, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.lv)
    RecyclerView lv;
    Unbinder unbinder;
    @BindView(R.id.selectTv)
    TextView selectTv;
    /**
     * Backing list given to the adapter when it is built; refreshList clears it, while paging goes
     * through the adapter's setNewData and addData.
     */
    private List<ReserveUser> multiItemEntitys;
    private GroundMgrOrderMemberAdapter mAdapter;
    /**
     * Wait in milliseconds before each refresh, filter or load-more request is sent.
     */
    private long delayMillis = 500;
    /**
     * Despite the name, this is the next page number sent as the page parameter: 1 means the next
     * response replaces the list, and anything higher appends to it.
     */
    private int PAGE_SIZE = 1;
    //上次加载的条数
    private int mCurrentCounter;
    private GroundMenuPopup mMenuPopup;
    /**
     * Opens the status filter anchored to the label; mMenuPopup is created at the end of initView,
     * so this needs initView to have run.
     */
    @OnClick(R.id.selectTv)
    public void onClick() {
        mMenuPopup.showPopupWindow(selectTv);

    }

    private List<GroundMgrItem> refreshlist;//上次刷新数据
    private IContactPresenter presenter;

    @Override
    public void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        lv.setLayoutManager(manager);
        swipeLayout.setOnRefreshListener(this);
        // 设置颜色
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light, android.R.color.holo_green_light);
        multiItemEntitys = new ArrayList<>();
        refreshlist = new ArrayList<>();
        // The adapter wraps multiItemEntitys, so an empty list already exists before any response
        // arrives.
        mAdapter = new GroundMgrOrderMemberAdapter(multiItemEntitys);
        // Tying the load-more listener to the RecyclerView makes onLoadMoreRequested fire when the
        // user reaches the end of the loaded rows.
        mAdapter.setOnLoadMoreListener(this, lv);
        mAdapter.openLoadAnimation();
        // Inflated against the list's parent only to get layout params (attachToRoot is false);
        // the adapter shows this view whenever it has no rows.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.base_empty_view, (ViewGroup) lv.getParent(), false);
        mAdapter.setEmptyView(view);
        lv.setAdapter(mAdapter);
        lv.addItemDecoration(new DividerItemDecoration(getContext(),
                1, R.drawable.divide_line));

        lv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
              // Each row is a ReserveUser; its phone number serves as the id for the profile
              // screen and as the chat peer.
              final ReserveUser item=(ReserveUser) adapter.getItem(position);
              final String mobile=item.getPhoneNum();
                Intent intent;
                switch (view.getId()){
                    case R.id.iv_icon:
                        intent=new Intent(getContext(), UserInfoActivity.class);
                        // The profile screen receives the phone number under the key id.
                        intent.putExtra("id", mobile);
                        baseStartActivity(intent);
                        break;
                    case R.id.sil_item_bgaswipe_root:
                        intent=new Intent(getContext(), GroundMgrOrderListActivity.class);
                        // The extra key is spelled userNmae, so any reader of this extra must use
                        // the same spelling.
                        intent.putExtra("userNmae",item.getUsername());
                        startActivity(intent);
                        break;
                    case R.id.tv_item_vip:
                        // Shows five star-level choices in a sheet that must be answered, because
                        // cancelling and outside taps are both turned off.
                        new ActionSheetDialog(getContext()).builder()
                                .setTitle("请选择").setCancelable(false)
                                .setCanceledOnTouchOutside(false)
                                .addSheetItem("星级1", ActionSheetDialog.SheetItemColor.Blue,
                                        new ActionSheetDialog.OnSheetItemClickListener() {
                                            @Override
                                            public void onClick(int which) {
                                            }
                                        })
                                .addSheetItem("星级2", ActionSheetDialog.SheetItemColor.Blue,
                                        new ActionSheetDialog.OnSheetItemClickListener() {
                                            @Override
                                            public void onClick(int which) {
                                            }
                                        })
                                .addSheetItem("星级3", ActionSheetDialog.SheetItemColor.Blue,
                                        new ActionSheetDialog.OnSheetItemClickListener() {
                                            @Override
                                            public void onClick(int which) {
                                            }
                                        }).addSheetItem("星级4", ActionSheetDialog.SheetItemColor.Blue,
                                        new ActionSheetDialog.OnSheetItemClickListener() {
                                            @Override
                                            public void onClick(int which) {
                                            }
                                        }).addSheetItem("星级5", ActionSheetDialog.SheetItemColor.Blue,
                                        new ActionSheetDialog.OnSheetItemClickListener() {
                                            @Override
                                            public void onClick(int which) {
                                            }
                                        })
                                .show();


                        break;
                    case R.id.iv_message:
                        // An empty or null phone means there is no chat peer, so only a toast is
                        // shown; otherwise the chat opens as a one-to-one C2C conversation when
                        // the IM session is logged in, and the login screen opens when it is not.
                        if (TextUtils.isEmpty(mobile)){
                            MyUtil.showToast("联系人不存在");
                        }else {
                            if(DemoHelper.getInstance().isLoggedIn()){
                                ChatActivity.navToChat(getContext(), mobile,  TIMConversationType.C2C);
                            }else{
                                startActivity(new Intent(getContext(),
                                        LoginActivity.class));
                            }
                        }
                        break;
                    case R.id.iv_tel_phone:
                        // Nothing is dialled until the user taps the positive button of this
                        // confirm dialog.
                        AlertDialog dialog = new AlertDialog(getContext());
                        dialog.builder();
                        dialog.setTitle("请注意！");
                        dialog.setMsg("确认拨打：" +mobile);
                        dialog.setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        });
                        dialog.setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (Sys.isNotNull(mobile)) {
                                    // Without CALL_PHONE the number goes to
                                    // grantLoactionPermissons, which dials once the permission is
                                    // granted; with it, the call starts right here.
                                    if (!PermissionsManager.getInstance().hasPermission(getContext(), android.Manifest.permission.CALL_PHONE)) {
                                        grantLoactionPermissons(mobile);
                                    }else {
                                        Intent intent = new Intent(Intent.ACTION_CALL, Uri
                                                .parse("tel:" + mobile));
                                        // Checks again through ActivityCompat just before
                                        // ACTION_CALL and returns silently if the permission is
                                        // missing, so the call intent is only fired while
                                        // CALL_PHONE is held.
                                        if (ActivityCompat.checkSelfPermission(getContext(), android
                                                .Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                            return;
                                        }
                                        startActivity(intent);}
                                }else {
                                    MyUtil.showToast("联系电话不存在");
                                }
                            }
                        });
                        dialog.show();
                        break;
                        default:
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
                // State 1 is SCROLL_STATE_DRAGGING: as soon as the user starts dragging the list,
                // any row that was swiped open to show its buttons is closed.
                if (1 == newState) {
                    mAdapter.closeOpenedSwipeItemLayoutWithAnim();
                }
            }
        });
   //选择
        mMenuPopup = new GroundMenuPopup(getActivity());
        // Choosing a status shows it on the label, closes the popup and reloads from page 1 after
        // the delay; the second reset inside the delayed task makes sure the reload asks for page
        // 1 even if paging moved the counter during the wait.
        mMenuPopup.setOnListPopupItemClickListener(new GroundMenuPopup.OnListPopupItemClickListener() {
            @Override
            public void onItemClick(String status) {
                selectTv.setText(status);
                mMenuPopup.dismiss();
                PAGE_SIZE = 1;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        PAGE_SIZE = 1;
                        //请求数据
                        getDatas();
                    }
                }, delayMillis);
            }
        });

    }

    /**
     * Sends vipLevel for userId on behalf of the logged-in seller. It first cancels every request
     * tagged with this fragment, which includes a pending list load. On success it closes the open
     * swipe row and reloads page 1 so the new level shows.
     */
    private void setVip(int vipLevel,Integer userId) {
        SysUserModel user = LoginInformation.getInstance().getUser();
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
        OkGo.<LzyResponse>post(MyURL.kBaseURL + "meetingSite/setUserVipLevel.do")
                .params("sellUserId", user.getId())
                .params("userId", userId)
                .params("vipLevel", vipLevel)
                .tag(this)
                .execute(new DialogCallback<LzyResponse>(getContext()) {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<LzyResponse> response) {
                        MyUtil.showToast("设置成功");
                        mAdapter.closeOpenedSwipeItemLayoutWithAnim();
                        PAGE_SIZE =1;
                        getDatas();
                    }
                });
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_ground_list;
    }

    @Override
    public void initPresenter() {

        // The presenter is created before the first load; PAGE_SIZE still holds its initial 1, so
        // this first response replaces the list.
        presenter=new ContactPresenterImpl();
        getDatas();
    }

    /**
     * Requests CALL_PHONE for the given number and dials only from onGranted, again checking the
     * permission before starting ACTION_CALL.
     */
    private void grantLoactionPermissons(final String mobile) {
        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this, new String[]{ android.Manifest.permission.CALL_PHONE}, new PermissionsResultAction() {
            @Override
            public void onGranted() {
                Intent intent = new Intent(Intent.ACTION_CALL, Uri
                        .parse("tel:" + mobile));
                if (ActivityCompat.checkSelfPermission(getContext(), android.Manifest
                        .permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                startActivity(intent);
            }
            @Override
            public void onDenied(String permission) {
            }
        });
    }
    /**
     * 获取预约会员列表
     */
    private void getDatas() {
        // Cancelling every request tagged with this fragment first means only the newest load is
        // delivered, so overlapping refresh and load-more responses cannot both land.
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
        OkGo.<LzyResponse<ReserveUser>>post(MyURL.kRestURL + "roomReservationController/getRoomReservationList")
                .params("companyId", Setting.getMyAppSpWithCompany())
                .params("page",PAGE_SIZE)

                .tag(this)
                .execute(new JsonCallback<LzyResponse<ReserveUser>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<ReserveUser>> response) {
                        final LzyResponse<ReserveUser> result = response.body();
                        // result.list is passed on unchanged; refresh_List decides between
                        // replacing and appending from PAGE_SIZE.
                        final List<ReserveUser> list = result.list;
                        refresh_List(list);

                    }

                    @Override
                    public void onError(Response<LzyResponse<ReserveUser>> response) {
                        super.onError(response);
                        // On failure PAGE_SIZE is not advanced: a first-page failure just stops
                        // the spinner, and a later-page failure marks load-more as failed for the
                        // same page.
                        if (PAGE_SIZE == 1) {
                            swipeLayout.setRefreshing(false);
                        } else {
                            mAdapter.loadMoreFail();
                        }
                    }
                });
    }
    /**
     * 刷新数据
     *
     * @param multiItemEntities
     */
    private void refresh_List(List<ReserveUser> multiItemEntities) {
        // If the list is null, size() throws inside this try and the exception is swallowed, so
        // PAGE_SIZE stays where it was.
        try {
            // Page 1 replaces all rows, stops the spinner and turns load-more back on in case
            // loadMoreEnd stopped it earlier; later pages close the load-more footer and append.
            if (PAGE_SIZE == 1) {
                mAdapter.setNewData(multiItemEntities);
                swipeLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
            } else {
                mAdapter.loadMoreComplete();
                mAdapter.addData(multiItemEntities);
            }
            // The batch size drives onLoadMoreRequested: fewer than 10 rows is taken to mean there
            // is no further page.
            mCurrentCounter = multiItemEntities.size();
            // The counter advances only after a successful update; for example, after page 1
            // returns 10 rows, PAGE_SIZE becomes 2 and the next load-more asks for page 2.
            PAGE_SIZE++;
        } catch (Exception e) {
        }
    }

    /**
     * 刷新
     */
    @Override
    public void onRefresh() {
        // Resets to the first page so the delayed response replaces the list instead of appending
        // to it.
        PAGE_SIZE = 1;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getDatas();
            }
        }, delayMillis);
    }

    @Override
    public void refreshList(List<GroundMgrItem> groundGroupList) {
        // Stores the given items and empties the displayed member list, then stops the spinner;
        // the reservation rows are not rebuilt from groundGroupList.
        refreshlist=groundGroupList;
        multiItemEntitys.clear();
        mAdapter.setNewData(multiItemEntitys);
        swipeLayout.setRefreshing(false);
    }


    /**
     * 加载更多
     */
    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is turned off while the load-more decision is made, so a refresh cannot
        // reset PAGE_SIZE in between; it is turned back on at the end of the posted task, before
        // the delayed request returns.
        swipeLayout.setEnabled(false);
        lv.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Example: if the last batch had 7 rows, 7 < 10 ends paging; if it had 10
                    // rows, the next page is fetched after the delay.
                    if (mCurrentCounter < 10) {
                        // 数据全部加载完毕
                        mAdapter.loadMoreEnd(true);
                    } else {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Stops load-more from ever requesting page 1: if a refresh reset
                                // the counter, this still asks for page 2, so the success path
                                // appends rather than replaces.
                                if (PAGE_SIZE==1){
                                    PAGE_SIZE=2;
                                }

                                getDatas();
                            }
                        }, delayMillis);
                    }

                } catch (Exception e) {
                    mAdapter.loadMoreFail();
                }
                swipeLayout.setEnabled(true);
            }
        });
    }

}

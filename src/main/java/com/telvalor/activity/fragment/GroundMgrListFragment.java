/*
 * Shows a manager's venue list as sections headed by city and lets the user filter it by
 * visibility type, room category and room name, delete a room, or open its detail or usage
 * screens. initView wires the list, swipe-to-refresh and search box. initPresenter fetches the
 * category names for a single-choice dialog and starts the first list load. getDatas posts the
 * current filters and rebuilds the sectioned list from the reply. A request counter drops replies
 * that are no longer the latest, and two flags let a cached reply fill the screen only once per
 * fragment.
 */
package com.telvalor.activity.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.design.widget.TextInputEditText;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallavex.bean.EventCenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.config.ConfigBean;
import com.hss01248.dialog.interfaces.MyItemDialogListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.telvalor.adapter.GroundMgrAdapter;
import com.telvalor.base.BaseEventBusFragment;
import com.telvalor.base.BaseTabActivity;
import com.telvalor.base.Setting;
import com.telvalor.bean.GroundListEntity;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.MyGroundSection;
import com.telvalor.bean.UinApproveType;
import com.telvalor.presenter.JsonCallback;
import com.telvalor.presenter.impl.ContactPresenterImpl;
import com.telvalor.presenter.interfaces.IContactPresenter;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.ground.GroundInfoActivity;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.UinMeetingRoom;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;
import java.util.List;

public class GroundMgrListFragment extends BaseEventBusFragment implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.main_frame)
    FrameLayout mainFrame;
    @BindView(R.id.lv)
    RecyclerView lv;
    @BindView(R.id.bodyLayout)
    RelativeLayout bodyLayout;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.query)
    TextInputEditText query;
    @BindView(R.id.search_bar)
    LinearLayout searchBar;
    @BindView(R.id.selectTv)
    TextView selectTv;
    /**
     * Wait in milliseconds between a pull-to-refresh gesture and the reload it triggers.
     */
    private long delayMillis = 500;
    private IContactPresenter presenter;
    private List<MyGroundSection> multiItemEntitys;
    private GroundMgrAdapter mAdapter;
    /**
     * Set after the first cached category reply is applied, so later cached category replies are
     * ignored and only network replies rebuild the dialog.
     */
    private boolean initTitleCache = false;
    private ConfigBean configBean;
    private List<String> citylist;
    /**
     * Sent as the page parameter and used in the list cache key; nothing in this class changes it,
     * so every request asks for page 1.
     */
    private int page = 1;
    /**
     * Same role as initTitleCache, but for the room list: only the first cached list reply is
     * shown.
     */
    private boolean initCache = false;
    /**
     * Each getDatas call takes the next number. A reply is applied only if its number is still the
     * newest. Example: typing two letters quickly sends requests 1 and 2; if reply 1 arrives after
     * request 2 was sent, 1 != 2 and it is dropped.
     */
    private int listRequestSeq = 0;
    /**
     * Sent as ispublic. It is set in initView from the saved title and replaced whenever a
     * CENTER_GROUND_MGR event arrives.
     */
    private String type = "1";//0代表公用，1代表私有、2代表常用

    @OnClick(R.id.selectTv)
    public void onSelectClick() {
        // configBean stays null until the category request succeeds; the catch swallows the failed
        // show(), so a tap before then does nothing.
        if (!MyUtil.isFastClick()) {
            try {
                configBean.show();
            } catch (Exception e) {
            }
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_matter_g_list;
    }

    @Override
    public void initView() {
        // Becomes "" when the saved title matches none of the three known titles.
        type = checkTitleType(Setting.getGrounTitleSp());
        // "全部" means all categories; getDatas strips it, so the first request is sent with an
        // empty roomType.
        selectTv.setText("全部");
        LinearLayoutManager manage = new LinearLayoutManager(getContext());
        lv.setLayoutManager(manage);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light, android.R.color.holo_green_light);
        multiItemEntitys = new ArrayList<>();
        mAdapter = new GroundMgrAdapter(multiItemEntitys);
        lv.setAdapter(mAdapter);
        lv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                super.onItemChildClick(adapter, view, position);
                // Dispatches on which child view inside the row was tapped.
                switch (view.getId()) {
                    case R.id.useDetailTv:
                        // Unlike the other two cases, this one does not skip header rows before
                        // reading the row's room.
                        MyGroundSection useDetail = mAdapter.getData().get(position);
                        Intent useIntent = new Intent(getContext(), BaseTabActivity.class);
                        useIntent.putExtra("entity", useDetail.t);
                        useIntent.putExtra("type", 21);
                        startActivityForResult(useIntent, 1002);
                        break;
                    case R.id.tv_item_bgaswipe_delete:
                        final MyGroundSection mySection = mAdapter.getData().get(position);
                        // Header rows carry no room to delete, so the tap is ignored.
                        if (mySection.isHeader) return;
                        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                        builder.setTitle("请注意");
                        builder.setMessage("你是否要删除该场地");
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // Closes the open swipe menu before the request so the row does
                                // not stay slid open.
                                mAdapter.closeOpenedSwipeItemLayoutWithAnim();
                                // Here this is the dialog listener, so only earlier delete
                                // requests tagged with this same listener are cancelled, not the
                                // fragment's list requests.
                                OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
                                OkGo.<LzyResponse>post(MyURL.kBaseURL + "meetingSite/deleteMeetingRoom.shtml")
                                        .params("roomId", mySection.t.getRoomId())
                                        .tag(this).execute(new JsonCallback<LzyResponse>() {
                                    @Override
                                    public void onSuccess(Response<LzyResponse> response) {
                                        MyUtil.showToast("删除成功");
                                        // Reloads the list so the deleted room disappears. A new
                                        // sequence number means any list reply still in flight is
                                        // discarded.
                                        getDatas();
                                    }
                                });
                            }
                        });
                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.show();
                        break;
                    case R.id.midlayout:
                        MyGroundSection mySe = mAdapter.getData().get(position);
                        // Section headers open nothing.
                        if (mySe.isHeader) return;
                        UinMeetingRoom meetingRoom = mySe.t;
                        Intent intent = new Intent(getContext(), GroundInfoActivity.class);
                        intent.putExtra("id", meetingRoom.getRoomId());
                        intent.putExtra("isManager", true);
                        // isManager true opens the detail screen in manager mode.
                        startActivityForResult(intent, 9002);
                        break;
                }
            }
        });
        lv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Any swipe menu left open is closed as soon as the user starts dragging the list.
                if (RecyclerView.SCROLL_STATE_DRAGGING == newState) {
                    mAdapter.closeOpenedSwipeItemLayoutWithAnim();//关闭正在展开的侧滑菜单
                }
            }
        });
        query.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit reloads. Fast typing sends several requests, and listRequestSeq keeps
                // only the newest reply.
                getDatas();
            }
        });
    }

    @NonNull
    private String checkTitleType(String titleType) {
        // Maps the saved title string to the ispublic code by comparing it with the three string
        // resources. Example: a title equal to ground_ziyong gives "1".
        String t = "";
        if (titleType.equals(getResources().getString(R.string.ground_shangyong))) {
            t = "0";
        } else if (titleType.equals(getResources().getString(R.string.ground_ziyong))) {
            t = "1";
        } else if (titleType.equals(getResources().getString(R.string.ground_changyong))) {
            t = "2";
        }
        return t;
    }

    @Override
    public boolean isBindEventBusHere() {
        return true;
    }

    @Override
    public void initPresenter() {
        presenter = new ContactPresenterImpl();

        // Created before the request below so its callbacks always have a list to fill.
        citylist = new ArrayList<>();
        getDatas();
        // The cache key holds the title type and user name, so each combination is cached on its
        // own. FIRST_CACHE_THEN_REQUEST may deliver a cached reply before the network one.
        OkGo.<LzyResponse<UinApproveType>>post(MyURL.kBaseURL + "schedule/getApproveTypeList.do")
                .params("whichType", Setting.getGrounTitleSp())
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .cacheKey(Setting.getGrounTitleSp() + "schedule/getApproveTypeList.do" + LoginInformation.getInstance().getUser().getUserName())
                .tag(this)
                .execute(new JsonCallback<LzyResponse<UinApproveType>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<UinApproveType>> response) {
                        // Rebuilt from scratch: "全部" always comes first, followed by each type
                        // name in reply order. An empty or missing list leaves only "全部".
                        citylist.clear();
                        citylist.add("全部");
                        if (response.body().list != null && response.body().list.size() > 0) {
                            List<String> strings = new ArrayList<>();
                            for (UinApproveType s : response.body().list) {
                                strings.add(s.getTypeName());
                            }
                            citylist.addAll(strings);
                        }
                        // A new dialog is built on each success so it lists the latest names.
                        // Picking one shows it in selectTv, and getDatas then reads it as the
                        // category filter.
                        configBean = StyledDialog.buildIosSingleChoose(citylist, new MyItemDialogListener() {
                            @Override
                            public void onItemClick(CharSequence text, int which) {
                                selectTv.setText(text.toString());
                                getDatas();
                            }
                        }).setBackground(R.drawable.material_card).setCancelable(true, true);
                    }

                    @Override
                    public void onCacheSuccess(Response<LzyResponse<UinApproveType>> response) {
                        super.onCacheSuccess(response);
                        // Applies the cache at most once; onSuccess still runs for the network
                        // reply.
                        if (!initTitleCache) {
                            onSuccess(response);
                            initTitleCache = true;
                        }
                    }
                });
    }

    private void getDatas() {
        final int seq = ++listRequestSeq;
        OkGo.<LzyResponse<GroundListEntity>>post(MyURL.kBaseURL + "meetingSite/searchBusinessRooms_20170710.do")
                .params("userName", LoginInformation.getInstance().getUser().getUserName())
                .params("companyId", Setting.getMyAppSpWithCompany())
                .params("page", page + "")
                .params("ispublic", type)
                .params("roomType", selectTv.getText().toString().replace("全部",""))
                .params("roomName", query.getText().toString())
                .tag(this)
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .cacheKey("meetingSite/searchBusinessRooms_20170710.do" + page + type + selectTv.getText().toString() + query.getText().toString() + LoginInformation.getInstance().getUser().getUserName())
                .execute(new JsonCallback<LzyResponse<GroundListEntity>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<GroundListEntity>> response) {
                        // Drops replies superseded by a newer getDatas call.
                        if (seq != listRequestSeq) return;
                        try {
                            List<GroundListEntity> entities = response.body().list;
                            // A missing list is treated as empty, which clears the display.
                            if (entities == null) entities = new ArrayList<>();
                            multiItemEntitys.clear();
                            for (int i = 0; i < entities.size(); i++) {
                                // Adds one header per entry, named after its city or "其他" when the
                                // city is blank, followed by its room count. Example: three rooms
                                // gives "City(3)"; a null room list gives "(0)".
                                multiItemEntitys.add(new MyGroundSection(true, (Sys.isNull(entities.get(i).getCity()) ? "其他" : entities.get(i).getCity()) + "(" + (entities.get(i).getRoomList() == null ? 0 : entities.get(i).getRoomList().size()) + ")", false));
                                // The null check in the loop condition skips entries with no room
                                // list, leaving only their header.
                                for (int j = 0; entities.get(i).getRoomList() != null && j < entities.get(i).getRoomList().size(); j++) {
                                    multiItemEntitys.add(new MyGroundSection(entities.get(i).getRoomList().get(j)));
                                }
                            }
                            // Passes the same list instance the adapter was created with.
                            mAdapter.setNewData(multiItemEntitys);
                        } catch (Exception e) {
                        } finally {
                            // Stops the spinner whether the rebuild succeeded or threw.
                            swipeLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onCacheSuccess(Response<LzyResponse<GroundListEntity>> response) {
                        super.onCacheSuccess(response);
                        // Only the first cached list reply is shown; later ones wait for the
                        // network.
                        if (!initCache) {
                            onSuccess(response);
                            initCache = true;
                        }
                    }
                });
    }

    @Override
    public void onRefresh() {
        // Reloads after delayMillis (500 ms). The spinner keeps turning until the reply arrives.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getDatas();
            }
        }, delayMillis);
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
        if (eventCenter.getEventCode() == EventCenter.CENTER_GROUND_MGR) {
            // The event data must be a String ispublic code, or the cast throws.
            type = (String) eventCenter.getData();
            getDatas();
        }
    }
}

package com.telvalor.activity.ground;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.dallavex.bean.EventCenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gjiazhe.wavesidebar.WaveSideBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.melnykov.fab.FloatingActionButton;
import com.tencent.imsdk.TIMConversationType;
import com.telvalor.activity.im.ui.ChatActivity;
import com.telvalor.activity.login.LoginActivity;
import com.telvalor.adapter.PhoneBookBySortAdapter;
import com.telvalor.base.BaseEventBusActivity;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.UserModel;
import com.telvalor.presenter.JsonCallback;
import com.yc.everydaymeeting.DemoHelper;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.sortlist.PinyinComparator;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.PermissionsManager;
import com.yc.everydaymeeting.utils.PermissionsResultAction;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 手机通讯录
 */
public class PhoneContactsActivity extends BaseEventBusActivity implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Reads the device contacts on a background thread, uploads them as JSON, and lists the
     * server's matches sorted by pinyin. Tapping a row returns its mobile to the caller with
     * result code 1500.
     */
    @BindView(R.id.fab)
    FloatingActionButton fab;
    @BindView(R.id.lv)
    RecyclerView lv;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.side_bar)
    WaveSideBar sideBar;
    @BindView(R.id.bodyLayout)
    RelativeLayout bodyLayout;
    private List<UserModel> SourceDateList;
    private PhoneBookBySortAdapter adapter;
    private boolean isInitCache = false;

    private boolean hasPhoneBookPermission = false;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.cardholder_recycle_view);
    }

    @Override
    public void initView() {
        setToolbarTitle("手机通讯录");

        sideBar = (WaveSideBar) findViewById(R.id.side_bar);
        sideBar.setOnSelectIndexItemListener(new WaveSideBar.OnSelectIndexItemListener() {
            @Override
            public void onSelectIndexItem(String letter) {
                // A linear scan where the first item whose sort letter matches wins. This only
                // lands on the start of a group because onSuccess sorts the list with
                // PinyinComparator.
                for (int i = 0; i < adapter.getData().size(); i++) {
                    UserModel model = adapter.getItem(i);
                    String s = model.getSortLetters();
                    if (s.equals(letter)) {
                        LinearLayoutManager layoutManager = (LinearLayoutManager) lv.getLayoutManager();
                        // An offset of 0 pins the matched item to the top edge instead of merely
                        // scrolling it into view.
                        layoutManager.scrollToPositionWithOffset(i, 0);
                        break;
                    }
                }
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(this);
        lv.setLayoutManager(manager);

        swipeLayout.setOnRefreshListener(this);
        // 设置下拉刷新进度条的颜色
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light, android.R.color.holo_green_light);

        initAdapter();
    }

    private void initAdapter() {

        SourceDateList = new ArrayList<>();

        // The adapter starts empty and stays empty until the server response arrives. Until then
        // the empty view is shown.
        adapter = new PhoneBookBySortAdapter(new ArrayList<UserModel>(), 6);
        // The parent is passed so layout params resolve, but attachToRoot is false, so the view is
        // not added to it.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.base_empty_view, (ViewGroup) lv.getParent(), false);
        adapter.setEmptyView(view);

        lv.setAdapter(adapter);
        lv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int i) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                super.onItemChildClick(adapter, view, i);

                UserModel item = PhoneContactsActivity.this.adapter.getItem(i);
                switch (view.getId()) {
                    // The caller must check for result code 1500 and read the "phone" extra.
                    case R.id.list_itease_layout:
                        String phone = PhoneContactsActivity.this.adapter.getItem(i).getMobile();
                        Intent intent = new Intent();
                        intent.putExtra("phone", phone);
                        setResult(1500, intent);
                        finish();
                        break;
                    case R.id.tv_item_bgaswipe_msg:
                        // Messaging needs an IM login. Without one, the login screen opens
                        // instead.
                        if (DemoHelper.getInstance().isLoggedIn()) {
                            ChatActivity.navToChat(PhoneContactsActivity.this, item.getMobile(), TIMConversationType.C2C);
                        } else {
                            startActivity(new Intent(getContext(), LoginActivity.class));
                        }
                        break;
                    case R.id.tv_item_bgaswipe_phone:
                        String mobileBook = item.getMobileBook();
                        // Calling needs both a non-empty mobileBook and CALL_PHONE. If the
                        // permission is missing, it is requested and the call is placed from the
                        // grant callback.
                        if (Sys.isNotNull(mobileBook)) {
                            if (PermissionsManager.getInstance().hasPermission(PhoneContactsActivity.this, Manifest.permission.CALL_PHONE)) {
                                Intent intent1 = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mobileBook));
                                // ACTION_CALL requires CALL_PHONE at the moment startActivity
                                // runs, so the grant is checked again right before the call.
                                if (ActivityCompat.checkSelfPermission(PhoneContactsActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                } else {
                                    startActivity(intent1);
                                }
                            } else {
                                grantLoactionPermissons(mobileBook);
                            }
                        } else {
                            MyUtil.showToast("联系电话不存在");
                        }
                        break;
                    default:
                        break;
                }
            }

        });

        // 滚动时关闭已展开的侧滑条目
        lv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any scroll state change closes an open swipe row, so a revealed row never
                // scrolls away while still open.
                adapter.closeOpenedSwipeItemLayoutWithAnim();
            }
        });
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void initPresenter() {

        // With the permission missing, contacts load only from the grant callback. If it is
        // denied, nothing loads and the empty view remains.
        if (!hasPhoneBookPermission) {
            grantPermissons();
        } else {
            getPhoneBook();
        }

    }

    /**
     * Requests CALL_PHONE and dials mobile once it is granted. A denial silently does nothing.
     */
    private void grantLoactionPermissons(final String mobile) {
        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(PhoneContactsActivity.this, new String[]{Manifest.permission.CALL_PHONE}, new PermissionsResultAction() {
            @Override
            public void onGranted() {
                Intent intent1 = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mobile));
                if (ActivityCompat.checkSelfPermission(PhoneContactsActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                } else {
                    startActivity(intent1);
                }
            }

            @Override
            public void onDenied(String permission) {
            }
        });
    }

    private void grantPermissons() {
        // getPhoneBook runs only after both contacts permissions are granted.
        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(PhoneContactsActivity.this, new String[]{Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS}, new PermissionsResultAction() {
            @Override
            public void onGranted() {
                getPhoneBook();
            }

            @Override
            public void onDenied(String permission) {
            }
        });
    }

    private void getPhoneBook() {

        // Reading every contact can be slow, so it runs off the main thread. The JSON is handed to
        // mHandler, which was created on the main thread, so the network call and UI updates
        // happen there.
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<UserModel> listMobile = MyUtil.testReadAllContacts(PhoneContactsActivity.this);
                String mobileBookJson = "";
                // A serialization failure is swallowed, and the upload still goes out with the
                // initial value.
                try {
                    mobileBookJson = JSON.toJSONString(listMobile);
                } catch (Exception jsonExc) {
                }
                Message message = mHandler.obtainMessage();
                message.obj = mobileBookJson;
                mHandler.sendMessage(message);
            }
        }).start();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh only hides the indicator. Data reloads only through getPhoneBook.
        swipeLayout.setRefreshing(false);
    }

    @Override
    public boolean isBindEventBusHere() {
        // Registers this activity with the event bus. onEventComming ignores every event.
        return true;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    /**
     * Ensures the cached response is rendered at most once per activity instance.
     */
    private boolean isPhoneInitCache = false;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            String mobileBookJson = (String) msg.obj;
            // This cancels this handler's earlier request (tagged with this).
            OkGo.getInstance().cancelTag(this);

            PostRequest<LzyResponse<UserModel>> postRequest = OkGo.<LzyResponse<UserModel>>post(MyURL.kBaseURL + "user/getMobileBook.shtml").params("mobileBook", mobileBookJson).params("userName", LoginInformation.getInstance().getUser().getUserName());
            // The cache key includes the user id, so accounts never share a cached list.
            // FIRST_CACHE_THEN_REQUEST shows any cached list first, then replaces it with the
            // network result.
            postRequest.cacheKey("user/getMobileBook.shtml" + LoginInformation.getInstance().getUser().getId()).tag(this).cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST).execute(new JsonCallback<LzyResponse<UserModel>>() {
                @Override
                public void onSuccess(com.lzy.okgo.model.Response<LzyResponse<UserModel>> response) {
                    // The whole list is replaced, then sorted so that the side bar's first-match
                    // lookup hits the start of each letter group.
                    SourceDateList = response.body().list;
                    //排序
                    Collections.sort(SourceDateList, new PinyinComparator());
                    adapter.setNewData(SourceDateList);
                }

                @Override
                public void onCacheSuccess(com.lzy.okgo.model.Response<LzyResponse<UserModel>> response) {
                    super.onCacheSuccess(response);
                    // Only the first cache hit is rendered. The network onSuccess still follows
                    // and overwrites it.
                    if (!isPhoneInitCache) {
                        onSuccess(response);
                        isPhoneInitCache = true;
                    }
                }

            });
        }
    };

}

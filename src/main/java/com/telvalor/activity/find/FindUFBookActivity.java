/*
 * Shows a customer contact list for a service account, sorted by pinyin, with a letter side bar
 * for jumping, a search box that filters by name, mobile or nickname, and per-row actions to chat,
 * call or open a profile. initView wires up the views and loads the user's service accounts into a
 * single-choice dialog. initPresenter installs the adapter and makes the first customer fetch.
 * Choosing an account in the dialog, which opens from the toolbar title, retitles the toolbar and
 * refetches; getData reads the title's tag as the account id and its text as part of the cache
 * key. Both loads use cache-then-network, and a flag per load lets each one apply a cached
 * response at most once per activity.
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
import com.tencent.imsdk.TIMConversationType;
import com.telvalor.activity.contact.UserUfuInfoActivity;
import com.telvalor.activity.im.ui.ChatActivity;
import com.telvalor.activity.login.LoginActivity;
import com.telvalor.adapter.PhoneBookBySortAdapter;
import com.telvalor.base.BaseEventBusActivity;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.UinServiceAccount;
import com.telvalor.bean.UserModel;
import com.telvalor.presenter.JsonCallback;
import com.yc.everydaymeeting.DemoHelper;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.sortlist.PinyinComparator;
import com.yc.everydaymeeting.sortlist.SideBar;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.PermissionsManager;
import com.yc.everydaymeeting.utils.PermissionsResultAction;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FindUFBookActivity extends BaseEventBusActivity implements Toolbar.OnMenuItemClickListener {
    @BindView(com.necer.ncalendar.R.id.query)
    EditText query;
    @BindView(R.id.country_lvcountry)
    RecyclerView countryLvcountry;
    @BindView(R.id.dialog)
    TextView dialog;
    @BindView(R.id.sidrbar)
    SideBar sidrbar;
    /**
     * Service accounts from the last successful load; a dialog index points into this list.
     */
    private List<UinServiceAccount> mlist;
    private ConfigBean configBean;
    /**
     * Account names, added in the same order as mlist, so the dialog's index `which` selects the
     * matching mlist entry.
     */
    private ArrayList<String> itemlist;
    /**
     * The full, unfiltered customer list from the last load; filterData searches this list, and an
     * empty query shows it again.
     */
    private List<UserModel> SourceDateList;
    private PhoneBookBySortAdapter adapter;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.fragment_phone_book);
    }

    @Override
    public void initView() {
        setToolbarTitle("全部", "");
        mlist = new ArrayList<>();
        getToolbar().setOnMenuItemClickListener(this);
        setToolbarTitleDrawble(R.drawable.iconfont_down);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        countryLvcountry.setLayoutManager(layoutManager);
        sidrbar.setTextView(dialog);
        //设置右侧触摸监听
        sidrbar.setOnTouchingLetterChangedListener(s -> {
            //该字母首次出现的位置
            int position = adapter.getPositionForSection(s.charAt(0));
            // -1 means no row starts with the touched letter, so the list stays where it is.
            if (position != -1) {
                countryLvcountry.getLayoutManager().scrollToPosition(position);
            }

        });
        //根据输入框输入值的改变来过滤搜索
        query.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //当输入框里面的值为空，更新为原来的列表，否则为过滤数据列表
                filterData(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        countryLvcountry.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                // The callback's own adapter parameter hides the field, so the activity's adapter
                // is named explicitly to read the row's model.
                UserModel userModel = FindUFBookActivity.this.adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.tv_item_bgaswipe_msg:
                        //检测是否登录
                        if (DemoHelper.getInstance().isLoggedIn()) {
                            ChatActivity.navToChat(getContext(), userModel.getMobile(), TIMConversationType.C2C);
                        } else {
                            startActivity(new Intent(getContext(), LoginActivity.class));
                        }
                        break;
                    case R.id.tv_item_bgaswipe_phone:
                        String phoneStr = userModel.getMobileBook();
                        if (Sys.isNotNull(phoneStr)) {
                            // Without CALL_PHONE the call is placed from the grant callback
                            // instead, if the user grants it.
                            if (!PermissionsManager.getInstance().hasPermission(FindUFBookActivity.this, Manifest.permission.CALL_PHONE)) {
                                grantLoactionPermissons(phoneStr);
                            } else {
                                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneStr));
                                // The permission is checked once more just before ACTION_CALL
                                // starts; if it is not granted, nothing happens.
                                if (ActivityCompat.checkSelfPermission(FindUFBookActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                    return;
                                }
                                startActivity(intent);
                            }
                        } else {
                            MyUtil.showToast("联系电话不存在");
                        }
                        break;
                    case R.id.list_itease_layout:
                        // The profile screen receives the row's mobile number under the "id"
                        // extra.
                        String mobile = FindUFBookActivity.this.adapter.getItem(position).getMobile();
                        Intent intent = new Intent(getContext(), UserUfuInfoActivity.class);
                        intent.putExtra("id", mobile);
                        baseStartActivity(intent);
                        break;
                }
            }

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        countryLvcountry.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //当滚动的时候关闭正在展开的item
                adapter.closeOpenedSwipeItemLayoutWithAnim();
            }
        });
        // Account list for the signed-in user. FIRST_CACHE_THEN_REQUEST delivers a cached copy
        // through onCacheSuccess first, then the network reply through onSuccess, and each
        // delivery rebuilds the dialog.
        OkGo.<LzyResponse<UinServiceAccount>>post(MyURL.kBaseURL + "service/getMyServiceAccountList.do")//
                .params("userName", LoginInformation.getInstance().getUser().getUserName())
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .cacheKey("service/getMyServiceAccountList.do" + LoginInformation.getInstance().getUser().getUserName())//
                .tag(this)
                .execute(new JsonCallback<LzyResponse<UinServiceAccount>>() {

                    @Override
                    public void onSuccess(Response<LzyResponse<UinServiceAccount>> response) {
                        // A null or empty list leaves configBean unbuilt, so a click on the title
                        // shows no dialog.
                        mlist = response.body().list;
                        if (mlist != null && mlist.size() > 0) {
                            itemlist = new ArrayList<>();
                            for (int i = 0; i < mlist.size(); i++) {
                                itemlist.add(mlist.get(i).getServiceName());
                            }
                            configBean = StyledDialog.buildIosSingleChoose(itemlist, new MyItemDialogListener() {
                                @Override
                                public void onItemClick(CharSequence text, int which) {
                                    // The chosen account's name becomes the title text and its id
                                    // goes along with it. getData then reloads customers for that
                                    // account.
                                    setToolbarTitle(text.toString(), mlist.get(which).getId());
                                    getData();
                                }
                            }).setBackground(R.drawable.material_card).setCancelable(true, true);
                        }
                    }

                    @Override
                    public void onCacheSuccess(Response<LzyResponse<UinServiceAccount>> response) {
                        super.onCacheSuccess(response);
                        // Only the first cached reply is applied; network replies always go
                        // through onSuccess.
                        if (!initTitleCache) {
                            onSuccess(response);
                            initTitleCache = true;
                        }
                    }
                });
    }

    /**
     * Each flag is set after the first cached reply of its request, so later requests skip the
     * cache and wait for the network.
     */
    private boolean isInitCache = false;
    private boolean initTitleCache = false;

    /**
     * Asks for CALL_PHONE at runtime; if granted, it dials mobileBook, and if denied, nothing
     * happens.
     */
    private void grantLoactionPermissons(final String mobileBook) {
        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this, new String[]{Manifest.permission.CALL_PHONE},
                new PermissionsResultAction() {
                    @Override
                    public void onGranted() {
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mobileBook));
                        if (ActivityCompat.checkSelfPermission(FindUFBookActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            return;
                        }
                        startActivity(intent);
                    }

                    @Override
                    public void onDenied(String permission) {

                    }
                });
    }

    @Override
    public void initPresenter() {
        SourceDateList = new ArrayList<>();
        // The adapter starts with an empty list so the empty view shows until getData delivers
        // rows.
        adapter = new PhoneBookBySortAdapter(new ArrayList<>(), 2);
        // The view is inflated against the RecyclerView's parent only for layout params and is not
        // attached to it (false).
        View view = LayoutInflater.from(getContext()).inflate(R.layout.base_empty_view, (ViewGroup) countryLvcountry.getParent(), false);
        adapter.setEmptyView(view);
        countryLvcountry.setAdapter(adapter);
        getData();
    }

    /**
     * 为列表填充数据
     */
    private void getData() {
        // With no tag, both serviceCode and serviceAccountId are empty, so for user "u1" the cache
        // key is just "circle/serviceCustomerList.do" + "u1"; otherwise the account's title text
        // keeps each account's cache separate.
        String serviceCode = getToolbarTitle().getTag() == null ? "" : getToolbarTitle().getText().toString();
        OkGo.<LzyResponse<UserModel>>post(MyURL.kBaseURL + "circle/serviceCustomerList.do")//
                .params("userName", LoginInformation.getInstance().getUser().getUserName())
                .params("serviceAccountId", getToolbarTitle().getTag() == null ? "" : getToolbarTitle().getTag().toString())
                .tag(this)
                .cacheKey("circle/serviceCustomerList.do" + serviceCode + LoginInformation.getInstance().getUser().getUserName())
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .execute(new JsonCallback<LzyResponse<UserModel>>() {

                    @Override
                    public void onSuccess(Response<LzyResponse<UserModel>> response) {
                        // The list from the reply replaces SourceDateList, is sorted in place, and
                        // is passed to the adapter as that same instance.
                        SourceDateList = response.body().list;
                        //Collections.sort根据拼音顺序排序
                        Collections.sort(SourceDateList, new PinyinComparator());
                        adapter.setNewData(SourceDateList);
                    }

                    @Override
                    public void onCacheSuccess(Response<LzyResponse<UserModel>> response) {
                        // Only the first cached reply is used; after switching accounts, getData
                        // shows nothing from the cache and waits for the network reply.
                        if (!isInitCache) {
                            onSuccess(response);
                            isInitCache = true;
                        }
                    }
                });
    }

    /**
     * 按名称、手机号或昵称过滤列表
     */
    private void filterData(String filterStr) {
        List<UserModel> filterDateList = new ArrayList<>();
        // An empty query reuses SourceDateList itself, so the sort below reorders the source list
        // in place.
        if (TextUtils.isEmpty(filterStr)) {
            filterDateList = SourceDateList;
        } else {
            filterDateList.clear();
            for (UserModel model : SourceDateList) {
                // An exception from any one model skips only that model; the rest are still
                // checked.
                try {
                    String name = Sys.isCheckNull(model.getMobileName());
                    String phone = Sys.isCheckNull(model.getMobile());
                    String locasl = Sys.isCheckNull(model.getNickName());
                    // Plain substring match with no change of case: "138" matches a mobile of
                    // "13812345678", and any part of the name or nickname matches too.
                    if (name.contains(filterStr) || phone.contains(filterStr) || locasl.contains(filterStr)) {
                        filterDateList.add(model);
                    }

                } catch (Exception e) {
                }
            }
        }
        // 根据a-z进行排序
        Collections.sort(filterDateList, new PinyinComparator());
        adapter.setNewData(filterDateList);
    }

    @OnClick(R.id.toolbar_title)
    public void onClick() {
        // Rapid repeat clicks are ignored. Before the account list loads, configBean is null, and
        // the exception from show() is caught, so the click does nothing.
        if (!MyUtil.isFastClick())
            try {
                configBean.show();
            } catch (Exception e) {
            }
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
        // Only the changeUserInfo event reloads the list; other events are ignored.
        if (eventCenter.getEventCode() == EventCenter.changeUserInfo) {
            getData();
        }
    }

    @Override
    public boolean isBindEventBusHere() {
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Returning false reports the menu item as not handled here.
        return false;
    }
}

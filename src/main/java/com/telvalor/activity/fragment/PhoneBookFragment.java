/*
 * Shows the current company's phone book as a list sorted with PinyinComparator. A letter side bar
 * jumps through the list, a search box filters it by name, number or nickname, and each row offers
 * actions to call, chat or open a profile. initPresenter creates the adapter and starts getData,
 * which posts the user name and company id and fills SourceDateList, first from the cache and then
 * from the network. SourceDateList is the unfiltered master list shared by getData and filterData,
 * and the adapter shows either that list or a filtered copy of it. A company-change broadcast or a
 * user-info event reloads the data.
 */
package com.telvalor.activity.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.dallavex.bean.EventCenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.tencent.imsdk.TIMConversationType;
import com.telvalor.activity.contact.UserInfoActivity;
import com.telvalor.activity.im.ui.ChatActivity;
import com.telvalor.activity.login.LoginActivity;
import com.telvalor.adapter.PhoneBookBySortAdapter;
import com.telvalor.base.BaseEventBusFragment;
import com.telvalor.base.Setting;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.UserModel;
import com.telvalor.presenter.JsonCallback;
import com.yc.everydaymeeting.DemoHelper;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.BroadCastContact;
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

/**
 * # 通讯录
 *
 */
public class PhoneBookFragment extends BaseEventBusFragment {
    /**
     * Bundle keys under which newInstance stores the page type and the title.
     */
    public static final String ARG_PAGE = "ARG_PAGE";
    public static final String ARG_USERNAME = "ARG_USERNAME";
    public static final String ARG_TITLE = "ARG_TITLE";
    /**
     * Views injected by the binding class once the layout is inflated. They are null before
     * binding and after unbind.
     */
    @BindView(R.id.country_lvcountry)
    RecyclerView countryLvcountry;
    @BindView(R.id.dialog)
    TextView dialog;
    @BindView(R.id.sidrbar)
    SideBar sidrbar;
    @BindView(com.necer.ncalendar.R.id.query)
    EditText query;

    /**
     * Created in initPresenter. The listeners set up in initView read it only when they fire, so
     * it must exist before the first touch, scroll or keystroke.
     */
    private PhoneBookBySortAdapter adapter;
    /**
     * Master list from the last successful load, sorted in place. filterData searches it, and when
     * the query is empty it hands this same list object to the adapter.
     */
    private List<UserModel> SourceDateList;
    /**
     * Becomes true after the first cached response is applied, so later loads ignore the cache and
     * wait for the network reply.
     */
    private boolean isInitCache;

    /**
     * 获取fragment实例
     *
     * @param pageType 页面类型
     * @param title    标题
     */
    public static PhoneBookFragment newInstance(int pageType, String title) {
        // The arguments go into a Bundle through setArguments so the system can restore them when
        // it recreates the fragment.
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, pageType);
        args.putString(ARG_TITLE, title);
        PhoneBookFragment mStatusFragment = new PhoneBookFragment();
        mStatusFragment.setArguments(args);
        return mStatusFragment;
    }

    @Override
    public void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        countryLvcountry.setLayoutManager(layoutManager);
        // 设置右侧SideBar触摸监听
        sidrbar.setTextView(dialog);
// 设置右侧触摸监听
        sidrbar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                // 该字母首次出现的位置
                int position = adapter.getPositionForSection((s.charAt(0)));
                if (position != -1) {
                    countryLvcountry.getLayoutManager().scrollToPosition(position);
                }

            }
        });

        query.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering runs on every text change rather than after editing ends, so each
                // keystroke rebuilds and re-sorts the visible list.
                filterData(s.toString());

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Plain row taps do nothing; only the child views inside a row trigger actions.
        countryLvcountry.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                // The outer adapter is named explicitly because the callback's own adapter
                // parameter shadows the field.
                UserModel userModel = PhoneBookFragment.this.adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.tv_item_bgaswipe_phone://电话
                        String mobilePhone = userModel.getMobileBook();
                        // When Sys.isNotNull rejects the number, a toast is shown instead of
                        // dialing.
                        if (Sys.isNotNull(mobilePhone)) {
                            // Without CALL_PHONE the request goes through grantLoactionPermissons,
                            // which dials only after the user grants it.
                            if (!PermissionsManager.getInstance().hasPermission(getActivity(),
                                    Manifest.permission.CALL_PHONE)) {
                                grantLoactionPermissons(mobilePhone);
                            } else {
                                Intent intent = new Intent(Intent.ACTION_CALL,
                                        Uri.parse("tel:" + mobilePhone));
                                // The permission is tested again right before startActivity; if
                                // that test fails, the tap does nothing.
                                if (ActivityCompat.checkSelfPermission(getActivity(),
                                        Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                    return;
                                }
                                startActivity(intent);
                            }
                        } else {
                            MyUtil.showToast("联系电话不存在");
                        }
                        break;
                    case R.id.tv_item_bgaswipe_msg://消息
                        // Chat requires a logged-in session; otherwise the login screen is opened
                        // instead.
                        if (DemoHelper.getInstance().isLoggedIn()) {
                            ChatActivity.navToChat(getContext(), userModel.getMobile(), TIMConversationType.C2C);
                        } else {
                            startActivity(new Intent(getContext(), LoginActivity.class));
                        }

                        break;

                    case R.id.list_itease_layout://布局
                        // The contact's mobile value is passed as id, together with a fixed from
                        // value of 3.
                        String userId = PhoneBookFragment.this.adapter.getItem(position).getMobile();
                        Intent intent = new Intent(getContext(), UserInfoActivity.class);
                        intent.putExtra("id", userId);
                        intent.putExtra("from", 3);
                        baseStartActivity(intent);
                        break;
                }
            }
        });

        countryLvcountry.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any change in scroll state closes an open swipe row, so its exposed buttons do
                // not stay open while the list moves.
                adapter.closeOpenedSwipeItemLayoutWithAnim();
            }
        });

        // Subscribes to the company-change broadcast that handleReceiver acts on.
        registerReceiver(new String[]{BroadCastContact.CENTER_CHANGECOMPANY});

    }

    /**
     * Requests CALL_PHONE for a single number. The callback captures mobilePhone so the call
     * starts once the user grants the permission, and a denial is dropped silently.
     */
    private void grantLoactionPermissons(final String mobilePhone) {
        final PermissionsManager permissionsManager = PermissionsManager.getInstance();
        permissionsManager.requestPermissionsIfNecessaryForResult(this,
                new String[]{Manifest.permission.CALL_PHONE}, new PermissionsResultAction() {
                    @Override
                    public void onGranted() {
                        Intent intent = new Intent(Intent.ACTION_CALL,
                                Uri.parse("tel:" + mobilePhone));
                        if (ActivityCompat.checkSelfPermission(getActivity(),
                                Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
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
    protected void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
        // Only the company-change action reloads. The cache key includes the company id, so the
        // new company's response is stored under its own key.
        if (intent.getAction().equals(BroadCastContact.CENTER_CHANGECOMPANY)) {
            getData();
        }

    }

    @Override
    public void initPresenter() {
        SourceDateList = new ArrayList<>();
        adapter = new PhoneBookBySortAdapter(new ArrayList<>(), 0);
        // The empty view is inflated against the RecyclerView's parent to get layout params but is
        // not attached to it. The adapter shows it while its list is empty.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.base_empty_view, (ViewGroup) countryLvcountry.getParent(), false);
        adapter.setEmptyView(inflate);
        countryLvcountry.setAdapter(adapter);
        // Loading starts only after the adapter is attached, since both callbacks push data into
        // it.
        getData();
    }

    private void getData() {
        // Posts the current user name and company id. The tag ties the request to this fragment.
        OkGo.<LzyResponse<UserModel>>post(MyURL.kBaseURL + "user/getCompanyMobileBook.shtml")
                .params("userName", LoginInformation.getInstance().getUser().getUserName())
                .params("companyId", Setting.getMyAppSpWithCompany())
                .tag(this)
                .cacheKey("phonebook" + Setting.getMyAppSpWithCompany())
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .execute(new JsonCallback<LzyResponse<UserModel>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<UserModel>> response) {
                        // The response list replaces the master list and is sorted in place before
                        // display, so a later search filters the newest data.
                        SourceDateList = response.body().list;
                        Collections.sort(SourceDateList, new PinyinComparator());
                        adapter.setNewData(SourceDateList);
                    }

                    @Override
                    public void onCacheSuccess(Response<LzyResponse<UserModel>> response) {
                        // The cache is applied at most once per fragment. For example, on a reload
                        // after a company change isInitCache is already true, so the cached list
                        // is skipped and the screen keeps the previous data until the network
                        // answers.
                        if (isInitCache) {
                            return;
                        }
                        onSuccess(response);
                        isInitCache = true;
                    }
                });
    }

    /**
     * Builds the list to show for filterStr. An empty query shows the whole master list; otherwise
     * a new list is filled with the entries whose mobile name, mobile or nickname contains the
     * query as a case-sensitive substring. For example, the query "138" keeps any entry whose
     * mobile contains 138.
     */
    private void filterData(String filterStr) {

        List<UserModel> filterDateList = new ArrayList<>();
        if (TextUtils.isEmpty(filterStr)) {
            filterDateList = SourceDateList;
        } else {
            filterDateList.clear();
            for (UserModel sortModel : SourceDateList) {
                try {

                    // Sys.isCheckNull is applied to each value before the contains checks. If any
                    // step throws, that entry is left out and the loop continues.
                    String mobileName = Sys.isCheckNull(sortModel.getMobileName());
                    String mobile = Sys.isCheckNull(sortModel.getMobile());
                    String nickName = Sys.isCheckNull(sortModel.getNickName());
                    if (mobileName.contains(filterStr) || mobile.contains(filterStr) || nickName.contains(filterStr)) {
                        filterDateList.add(sortModel);
                    }
                } catch (Exception e) {

                }
            }
        }

        // 根据a-z进行排序
        Collections.sort(filterDateList, new PinyinComparator());
        // The adapter receives the sorted list. With an empty query this is the master list
        // itself, so the sort above reorders it in place.
        adapter.setNewData(filterDateList);
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
        // A user-info change reloads the phone book from the server.
        if (eventCenter.getEventCode() == EventCenter.changeUserInfo) {
            getData();
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_phone_book;
    }

    @Override
    public boolean isBindEventBusHere() {
        return true;
    }
}

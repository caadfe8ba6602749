/*
 * Shows a searchable, alphabetically indexed list of user résumés fetched from the server, and
 * opens a user's work-experience screen when a row is tapped. initPresenter builds an empty
 * adapter and calls getData, which posts the logged-in user's name and caches the reply per user
 * id. A cached reply is shown once, and then the network reply replaces it. UserModelList holds
 * the full sorted list, and filterData rebuilds the adapter's data from it on every keystroke. A
 * changeUserInfo event from the event bus reloads the list.
 */
package com.telvalor.activity.control;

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
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.telvalor.adapter.DataCenterResumeAdapter;
import com.telvalor.base.BaseEventBusActivity;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.UserModel;
import com.telvalor.presenter.JsonCallback;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.mycenter.UserWorkExperienceActivity;
import com.yc.everydaymeeting.sortlist.PinyinComparator;
import com.yc.everydaymeeting.sortlist.SideBar;
import com.yc.everydaymeeting.utils.PermissionsManager;
import com.yc.everydaymeeting.utils.PermissionsResultAction;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DataCenterResumeActivity extends BaseEventBusActivity implements Toolbar.OnMenuItemClickListener {

    /**
     * The id comes from the calendar library's R class, and the binding class looks the view up by
     * the same id.
     */
    @BindView(com.necer.ncalendar.R.id.query)
    EditText query;
    @BindView(R.id.country_lvcountry)
    RecyclerView countryLvcountry;
    @BindView(R.id.dialog)
    TextView dialog;
    @BindView(R.id.sidrbar)
    SideBar sidrbar;

    /**
     * Set once the first cached reply has been applied, so cache callbacks from later reloads are
     * ignored; it is never reset.
     */
    private boolean isInitCache = false;
    /**
     * Full unfiltered list from the last load, which filterData searches; each successful load
     * replaces the reference rather than refilling it.
     */
    private List<UserModel> UserModelList;
    private DataCenterResumeAdapter userSortAdapter;


    @Override
    public void initContentView() {
        baseSetContentView(R.layout.fragment_phone_book);
    }

    @Override
    public void initView() {
        setToolbarTitle("简历库", "");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        countryLvcountry.setLayoutManager(linearLayoutManager);
        sidrbar.setTextView(dialog);
        // Jumps to the first row of the touched letter's section; getPositionForSection returns -1
        // when no row falls under that letter, and then the list does not move.
        sidrbar.setOnTouchingLetterChangedListener(s -> {
            int position = userSortAdapter.getPositionForSection(s.charAt(0));
            if (position != -1) {
                countryLvcountry.getLayoutManager().scrollToPosition(position);
            }
        });

        query.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters on each change, so clearing the box brings back the full list.
                filterData(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        countryLvcountry.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current, possibly filtered data, so getItem
                // returns the row the user actually sees.
                UserModel user = userSortAdapter.getItem(position);
                Intent intent = new Intent(DataCenterResumeActivity.this, UserWorkExperienceActivity.class);
                intent.putExtra("userId", user.getId());
                startActivity(intent);
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                view.getId();
            }
        });

        countryLvcountry.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Closes any swiped-open row whenever the scroll state changes.
                userSortAdapter.closeOpenedSwipeItemLayoutWithAnim();
            }
        });
    }

    private void grantLoactionPermissons(final String mobile) {
        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(DataCenterResumeActivity.this, new String[]{
                        Manifest.permission.CALL_PHONE},
                new PermissionsResultAction() {
                    @Override
                    public void onGranted() {
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mobile));
                        // Returns without placing the call if CALL_PHONE is not held at this
                        // moment, because ACTION_CALL needs that permission.
                        if (ActivityCompat.checkSelfPermission(DataCenterResumeActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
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
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return false;
    }

    @Override
    public void initPresenter() {
        UserModelList = new ArrayList();
        // The adapter starts with an empty list, so the empty view shows until the first reply
        // arrives.
        userSortAdapter = new DataCenterResumeAdapter(new ArrayList<>(), 2);
        // The parent is passed only for layout parameters; false keeps the view from being
        // attached here, because the adapter places it.
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.base_empty_view, (ViewGroup) countryLvcountry.getParent(), false);
        userSortAdapter.setEmptyView(emptyView);
        countryLvcountry.setAdapter(userSortAdapter);
        getData();
    }

    private void getData() {
        // Cancels this screen's in-flight calls (tagged with this activity), so a reload after
        // changeUserInfo never races an older response.
        OkGo.getInstance().cancelTag(this);
        // With FIRST_CACHE_THEN_REQUEST, OkGo delivers any cached reply through onCacheSuccess and
        // then makes the network call, whose reply arrives in onSuccess. Because the cache key
        // includes the user id, cached lists of different logged-in users stay apart.
        PostRequest<LzyResponse<UserModel>> request = OkGo.<LzyResponse<UserModel>>post(MyURL.kBaseURL + "user/getResumeList.do")//请求方式和请求url

                .params("userName", LoginInformation.getInstance().getUser().getUserName())

                .cacheKey("user/getResumeList.do" + LoginInformation.getInstance().getUser().getId())
                .tag(this)
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST);
        request.execute(new JsonCallback<LzyResponse<UserModel>>() {

            @Override
            public void onSuccess(final Response<LzyResponse<UserModel>> response) {
                UserModelList.clear();
                UserModelList = response.body().list;
                // The new master list is sorted with PinyinComparator before it is shown.
                Collections.sort(UserModelList, new PinyinComparator());
                userSortAdapter.setNewData(UserModelList);

            }

            @Override
            public void onCacheSuccess(final Response<LzyResponse<UserModel>> response) {
                super.onCacheSuccess(response);
                // Only the first cached reply in this activity's life reaches the screen. After
                // that, a reload waits for the network reply.
                if (!isInitCache) {
                    onSuccess(response);
                    isInitCache = true;
                }
            }
        });

    }


    private void filterData(String filterStr) {
        List<UserModel> filterDateList = new ArrayList<>();
        if (TextUtils.isEmpty(filterStr)) {
            // An empty query shows the master list itself, not a copy.
            filterDateList = UserModelList;
        } else {
            filterDateList.clear();
            for (UserModel user : UserModelList) {
                // Each field goes through Sys.isCheckNull before contains is called. An exception
                // for one user leaves that user out rather than ending the search. For example,
                // the query "138" keeps a user whose mobile contains "138" even when neither name
                // matches.
                try {
                    String mobileName = Sys.isCheckNull(user.getMobileName());
                    String mobile = Sys.isCheckNull(user.getMobile());
                    String nickName = Sys.isCheckNull(user.getNickName());
                    boolean mobileNameFlag = mobileName.contains(filterStr);
                    boolean mobileFlag = mobile.contains(filterStr);
                    boolean nickNameFlag = nickName.contains(filterStr);
                    if (mobileNameFlag || mobileFlag || nickNameFlag) {
                        filterDateList.add(user);
                    }
                } catch (Exception ex) {

                }

            }
        }
        // Results are sorted again, so they keep the same order as in the unfiltered list.
        Collections.sort(filterDateList, new PinyinComparator());
        userSortAdapter.setNewData(filterDateList);
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
        // All other event codes are ignored.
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
}

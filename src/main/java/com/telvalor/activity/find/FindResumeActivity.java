/*
 * Shows the current user's circle contacts as a letter-indexed, searchable list fetched from the
 * server, and lets the user open a profile, place a call or start a chat from a row. initPresenter
 * builds the adapter and calls getData, which posts the user id, maps each returned SysUserModel
 * into a UserModel, sorts the list with PinyinComparator and hands it to the adapter.
 * SourceDateList holds the full loaded list: getData refills it and filterData reads it to build
 * what the list shows. The listeners set in initView dereference adapter when they fire, so it
 * must already exist from initPresenter by then.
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
import com.telvalor.activity.contact.UserInfoActivity;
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
import com.yc.everydaymeeting.model.SysUserModel;
import com.yc.everydaymeeting.sortlist.PinyinComparator;
import com.yc.everydaymeeting.sortlist.SideBar;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.PermissionsManager;
import com.yc.everydaymeeting.utils.PermissionsResultAction;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Bound to the event bus (isBindEventBusHere returns true), so onEventComming can reload the list
 * when user info changes.
 */
public class FindResumeActivity extends BaseEventBusActivity implements Toolbar.OnMenuItemClickListener {


    @BindView(com.necer.ncalendar.R.id.query)
    EditText query;
    @BindView(R.id.country_lvcountry)
    RecyclerView countryLvcountry;
    @BindView(R.id.dialog)
    TextView dialog;
    @BindView(R.id.sidrbar)
    SideBar sidrbar;

    /**
     * Makes onCacheSuccess render the cached reply at most once per activity instance; later loads
     * show only network replies.
     */
    private boolean isInitCache=false;
    /**
     * Unfiltered list; getData clears and refills it, and filterData matches against it.
     */
    private List<UserModel> SourceDateList;
    private PhoneBookBySortAdapter adapter;
    private ArrayList<String> itemlist;
    private boolean initTitleCache = false;
    private boolean isFansInitCache = false;
    private boolean hasPhoneBookPermission = false;
    private boolean isPhoneInitCache = false;

    /**
     * Single-choice dialog whose pick becomes the toolbar title and then triggers getData, which
     * only loads for the two titles it accepts.
     */
    private ConfigBean  configBean;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.fragment_phone_book);
    }

    @Override
    public void initView() {
        // This title also decides whether getData loads anything.
        setToolbarTitle("简历库查找","");
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        countryLvcountry.setLayoutManager(layoutManager);
        sidrbar.setTextView(dialog);
        sidrbar.setOnTouchingLetterChangedListener(s -> {
            // The adapter gives the first row of the touched letter's section, or -1 when no row
            // starts with it, in which case the list stays put.
            int position = adapter.getPositionForSection(s.charAt(0));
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
                // Filters on every keystroke, including deletions back to an empty box.
                filterData(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        countryLvcountry.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                // Position indexes the adapter's current data, which may be a filtered subset, so
                // the row shown is the row used.
                UserModel hel=FindResumeActivity.this.adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.list_itease_layout:
                        Intent infoIntent = new Intent(getContext(), UserInfoActivity.class);
                        // getMobile holds the server's userName (see getData), which serves as the
                        // profile id here and the chat peer id below.
                        infoIntent.putExtra("id", hel.getMobile());
                        baseStartActivity(infoIntent);
                        break;
                    case R.id.tv_item_bgaswipe_phone:
                        String mobile =hel.getMobileBook();
                        if (Sys.isNotNull(mobile)) {
                            // With the permission already held the call starts at once; otherwise
                            // it is requested and the call is placed from onGranted.
                            if (PermissionsManager.getInstance().hasPermission(FindResumeActivity.this, Manifest.permission.CALL_PHONE)) {
                                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mobile));
                                //开启拨打电话的意图
                                if (ActivityCompat.checkSelfPermission(FindResumeActivity.this, Manifest.permission.CALL_PHONE)
                                        != PackageManager.PERMISSION_GRANTED) {
                                    return;
                                }
                                startActivity(intent);
                            }else {
                                grantLoactionPermissons(mobile);
                            }
                        }else {
                            // Rows without a contact number only get a toast.
                            MyUtil.showToast("联系电话不存在");
                        }
                        break;
                    case R.id.tv_item_bgaswipe_msg:
                        // Chat needs a logged-in session; otherwise the login screen opens
                        // instead.
                        if (DemoHelper.getInstance().isLoggedIn()) {
                            ChatActivity.navToChat(FindResumeActivity.this, hel.getMobile(), TIMConversationType.C2C);
                        }else {
                            startActivity(new Intent(getContext(), LoginActivity.class));
                        }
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
                // Any scroll state change closes an open swipe row, so a revealed row does not
                // stay open while the list moves.
                adapter.closeOpenedSwipeItemLayoutWithAnim();
            }
        });
        configBean= StyledDialog.buildIosSingleChoose(Arrays.asList(getResources().getStringArray(R.array.myphonebook_type)), new MyItemDialogListener() {
            @Override
            public void onItemClick(CharSequence text, int which) {
                setToolbarTitle(text.toString());
                getData();
            }
        }).setBackground(R.drawable.material_card).setCancelable(true, true);
    }

    /**
     * 申请拨打电话权限
     */
    private void grantLoactionPermissons(final String mobile) {
        // onDenied is empty, so a refused permission simply ends with no call and no message.
        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this, new String[]{Manifest.permission.CALL_PHONE}, new PermissionsResultAction() {
            @Override
            public void onGranted() {
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mobile));
                //开启拨打电话的意图
                if (ActivityCompat.checkSelfPermission(FindResumeActivity.this, Manifest.permission.CALL_PHONE)
                        != PackageManager.PERMISSION_GRANTED) {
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
        // The adapter starts empty; the empty view shows until the first data arrives.
        adapter = new PhoneBookBySortAdapter(new ArrayList<>(), 2);
        // Inflated with the RecyclerView's parent for layout params but not attached (false); the
        // adapter takes ownership of it.
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.base_empty_view, (ViewGroup) countryLvcountry.getParent(), false);
        adapter.setEmptyView(emptyView);
        countryLvcountry.setAdapter(adapter);
        // First load; it runs again on dialog picks and on changeUserInfo events.
        getData();
    }
    private void getData() {
        // The screen's own title and 我的圈友 load the list; any other title leaves it unchanged.
        if (getToolbarTitle().getText().toString().equals("我的圈友") || getToolbarTitle().getText().toString().equals("简历库查找")) {
        // Cancels this screen's earlier requests (tagged with this).
        OkGo.getInstance().cancelTag(this);
        //启用缓存
        ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) OkGo.post(MyURL.kBaseURL + "circle/myFiendList.shtml")
                .params("userId", LoginInformation.getInstance().getUser().getId(), new boolean[0]))
                .cacheKey("circle/myFiendList.shtml" + LoginInformation.getInstance().getUser().getId())).tag(this))
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)).execute(new JsonCallback<LzyResponse<SysUserModel>>() {
            // Runs for the network reply and, once, for the cached reply through onCacheSuccess;
            // the cache key includes the user id, so each user reads only their own cached list.
            @Override
            public void onSuccess(Response<LzyResponse<SysUserModel>> response) {

                    List<SysUserModel> mList = response.body().list;
                    // A null or empty list skips the clear, so the earlier entries stay on screen
                    // after such a reply.
                    if (mList != null && mList.size() > 0) {
                        SourceDateList.clear();
                        for (int i = 0; i < mList.size(); i++) {
                            UserModel userModel = new UserModel();
                            userModel.setId(mList.get(i).getId());
                            userModel.setMobile(mList.get(i).getUserName());
                            userModel.setNickName(mList.get(i).getNickName());
                            userModel.setMobileBook(mList.get(i).getMobileNo());//联系电话
                            userModel.setIcon(mList.get(i).getIcon());
                            userModel.setDepName(mList.get(i).getDepName());
                            userModel.setRemark(mList.get(i).getRemark());
                            userModel.setAddress(mList.get(i).getAddress());
                            userModel.setLabel(mList.get(i).getLabel());
                            // Every row from this request is marked as a friend.
                            userModel.setIsFriend(1);
                            userModel.setGender(mList.get(i).getGender());
                            SourceDateList.add(userModel);
                        }
                    }
                    Collections.sort(SourceDateList, new PinyinComparator());
                    // The adapter is given SourceDateList itself, so the list shown and the source
                    // list are one object until a filter replaces it.
                    adapter.setNewData(SourceDateList);

            }
            @Override
            public void onCacheSuccess(Response<LzyResponse<SysUserModel>> response) {
                super.onCacheSuccess(response);
                // FIRST_CACHE_THEN_REQUEST reports the cache first and then the network reply; the
                // flag means later getData calls in this activity skip the cache and wait for the
                // server.
                if (!isInitCache) {
                    onSuccess(response);
                    isInitCache = true;
                }
            }

        });
        }


    }

    private void filterData(String filterStr) {
        List<UserModel> filterDateList = new ArrayList<>();

        // An empty query shows the full list again, e.g. after clearing "138" all rows return.
        if (TextUtils.isEmpty(filterStr)) {
            filterDateList = SourceDateList;
        } else {
            filterDateList.clear();
            for (UserModel userModel : SourceDateList) {
                try {
                    String mobileName = Sys.isCheckNull(userModel.getMobileName());
                    String mobile = Sys.isCheckNull(userModel.getMobile());
                    String nickName = Sys.isCheckNull(userModel.getNickName());

                    // Case-sensitive substring test on any of three fields: "138" matches a user
                    // whose mobile contains 138 even if the names do not.
                    if (mobileName.contains(filterStr) || mobile.contains(filterStr) || nickName.contains(filterStr)) {
                        filterDateList.add(userModel);
                    }
                } catch (Exception e) {
                }
            }
        }

        // Sorting again keeps the sidebar's section lookup consistent with the filtered rows.
        Collections.sort(filterDateList, new PinyinComparator());
        adapter.setNewData(filterDateList);
    }

    @Override
    protected void onEventComming(EventCenter event) {



        // Only changeUserInfo reloads; other event codes are ignored.
        if (event.getEventCode() == EventCenter.changeUserInfo) {
             getData();
        }



    }

    @Override
    public boolean isBindEventBusHere() {
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // No menu is inflated, so the toolbar shows no items, and onMenuItemClick reports every
        // click as unhandled.
        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        return false;
    }
}

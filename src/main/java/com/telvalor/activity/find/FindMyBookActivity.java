/*
 * Shows one of three contact lists in a single RecyclerView, and the toolbar title text decides
 * which one. "我的圈友" and "我的粉丝" are loaded from the server with OkGo. "手机通讯录" reads the device
 * contacts on a background thread, passes them through mHandler and uploads them, and the server
 * replies with each entry's registration state. The single-choice dialog writes the title and
 * getData reads it back, so the title is the shared state that picks the list. Each list load
 * cancels earlier requests tagged with the activity before sending. For the phone book, the
 * picker's type field fills sourceDate_list, which search and the bulk-add menu item both read.
 */
package com.telvalor.activity.find;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.dallavex.bean.EventCenter;
import com.bigkoo.pickerview.OptionsPickerView;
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
import com.telvalor.bean.UinUserBusinessCard;
import com.telvalor.bean.UserModel;
import com.telvalor.presenter.DialogCallback;
import com.telvalor.presenter.JsonCallback;
import com.telvalor.util.DateUtil;
import com.yc.everydaymeeting.DemoHelper;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.QuanziEntity;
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
 * Also acts as the toolbar's menu listener, so onMenuItemClick receives the bulk-add item inflated
 * in onCreateOptionsMenu.
 */
public class FindMyBookActivity extends BaseEventBusActivity implements Toolbar.OnMenuItemClickListener {

    @BindView(R.id.country_lvcountry)
    RecyclerView countryLvcountry;

    @BindView(R.id.sidrbar)
    SideBar sidrbar;
    @BindView(R.id.dialog)
    TextView dialog;
    @BindView(R.id.query)
    EditText query;
    @BindView(R.id.root_search)
    LinearLayout rootSearch;
    @BindView(R.id.tv_choiceType)
    TextView tvChoiceType;
    /**
     * Set after the first cached friend list is shown, so later cache hits in this activity
     * instance are ignored and only the network result replaces the list.
     */
    private boolean isInitCache = false;
    private boolean initTitleCache = false;
    /**
     * Plays the same first-cache-only role for the fans list.
     */
    private boolean isFansInitCache = false;
    private boolean hasPhoneBookPermission = false;
    /**
     * Plays the same first-cache-only role for the uploaded phone book.
     */
    private boolean isPhoneInitCache = false;
    /**
     * Created in initPresenter with type 4, then set to 2 or 3 by getData. Type 3 marks the phone
     * book, where only registered rows open a profile.
     */
    private PhoneBookBySortAdapter adapter;
    /**
     * Holds the friend or fans list that was last loaded. In the phone book path it is replaced by
     * the server's full list.
     */
    private List<UserModel> SourceDateList;
    private Menu menu;
    /**
     * Holds the phone book entries kept by the picker type. It starts empty, so search and the
     * bulk-add item find nothing until a phone book load finishes.
     */
    private List<UserModel> sourceDate_list=new ArrayList<>();

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.fragment_phone_book);
    }

    @Override
    public void initView() {
        // getData compares this text exactly, so it must match one of the three branch titles or
        // no list loads.
        setToolbarTitle("我的圈友", "");
        getToolbar().setOnMenuItemClickListener(this);
        setToolbarTitleDrawble(R.drawable.iconfont_down);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        countryLvcountry.setLayoutManager(manager);
        // Gives the side bar a TextView in which to show the letter being touched.
        sidrbar.setTextView(dialog);
        // 设置右侧触摸监听
        sidrbar.setOnTouchingLetterChangedListener(letter -> {
            // 该字母首次出现的位置
            int position = adapter.getPositionForSection(letter.charAt(0));
            // getPositionForSection returns -1 when no row starts with that letter, and in that
            // case the list stays where it is.
            if (position != -1) {
                countryLvcountry.getLayoutManager().scrollToPosition(position);
            }

        });

        // 根据输入框输入值的改变来过滤搜索
        query.addTextChangedListener(new TextWatcher() {

            // Runs on each keystroke. filterData searches only sourceDate_list, so typing shows
            // results only after a phone book load.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 当输入框里面的值为空，更新为原来的列表，否则为过滤数据列表
                filterData(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // onSimpleItemClick is empty, so only child views inside a row respond to taps.
        countryLvcountry.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                Intent intent;
                // Uses the activity's adapter field, because the listener's adapter parameter
                // shadows it.
                UserModel item = FindMyBookActivity.this.adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.tel:
                    case R.id.tv_item_bgaswipe_phone:
                        String mobile = item.getMobileBook();
                        // Calls use the address-book number, not the account name. Without
                        // CALL_PHONE the call is placed later from the grantLoactionPermissons
                        // callback instead of here.
                        if (Sys.isNotNull(mobile)) {
                            if (!PermissionsManager.getInstance().hasPermission(FindMyBookActivity.this, Manifest.permission.CALL_PHONE)) {
                                grantLoactionPermissons(mobile);
                            } else {
                                intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mobile));
                                // Repeats the permission check that ACTION_CALL needs. If the
                                // permission is still missing, the tap does nothing.
                                if (ActivityCompat.checkSelfPermission(FindMyBookActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                    return;
                                }
                                startActivity(intent);
                            }
                        } else {
                            MyUtil.showToast("联系电话不存在");
                        }
                        break;
                    case R.id.message:
                    case R.id.tv_item_bgaswipe_msg:
                        if (DemoHelper.getInstance().isLoggedIn()) {
                            // The chat peer is getMobile, which holds the account user name in the
                            // friend and fans lists, not the dialed number.
                            ChatActivity.navToChat(FindMyBookActivity.this, item.getMobile(), TIMConversationType.C2C);
                        } else {
                            startActivity(new Intent(getContext(), LoginActivity.class));
                        }
                        break;
                    // An isReg value of "1" sends a friend request by user name. Any other value,
                    // null included, sends a registration invite to the mobile instead.
                    case R.id.rightBtn:
                        //是否注册
                        if ("1".equals(item.getIsReg())) {
                            // Cancels this listener's earlier requests (tagged with this) before
                            // sending.
                            OkGo.getInstance().cancelTag(this);
                            //申请添加好友
                            OkGo.post(MyURL.kBaseURL + "circle/addFriend.shtml")
                                    .params("userId", LoginInformation.getInstance().getUser().getId())
                                    .params("friendUserName", item.getMobile())
                                    .tag(this)
                                    .execute(new DialogCallback<LzyResponse<SysUserModel>>(FindMyBookActivity.this) {
                                        @Override
                                        public void onSuccess(Response<LzyResponse<SysUserModel>> response) {
                                            MyUtil.showToast("申请已发送");
                                        }

                                    });
                        } else {
                            OkGo.getInstance().cancelTag(this);
                            //邀请注册
                            OkGo.post(MyURL.kBaseURL + "circle/inviteReg.do")
                                    .params("userName", LoginInformation.getInstance().getUser().getUserName())
                                    .params("mobile", item.getMobile())
                                    .tag(this)
                                    .execute(new DialogCallback<LzyResponse<SysUserModel>>(FindMyBookActivity.this) {
                                        @Override
                                        public void onSuccess(Response<LzyResponse<SysUserModel>> response) {
                                            MyUtil.showToast("邀请已发送");
                                        }

                                    });
                        }

                        break;
                    case R.id.list_itease_layout:
                        // The profile screen receives the entry's getMobile value as "id" and 1 as
                        // "from".
                        String id = FindMyBookActivity.this.adapter
                                .getItem(position).getMobile();
                        // Outside the phone book every row opens a profile. Inside it, only
                        // entries whose isReg is "1" do, and other rows ignore the tap.
                        if (FindMyBookActivity.this.adapter.getType() != 3) {
                            intent = new Intent(getContext(),
                                    UserInfoActivity.class);
                            intent.putExtra("id", id);
                            intent.putExtra("from", 1);
                            baseStartActivity(intent);
                        } else {
                            if (Sys.isNotNull(item.getIsReg()) && item.getIsReg().equals("1")) {
                                intent = new Intent(getContext(),
                                        UserInfoActivity.class);
                                intent.putExtra("id", id);
                                intent.putExtra("from", 1);
                                baseStartActivity(intent);
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        countryLvcountry.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any scroll closes an open swipe row, so its revealed buttons do not stay open
                // while rows move.
                FindMyBookActivity.this.adapter.closeOpenedSwipeItemLayoutWithAnim();
            }
        });
        // Each choice sets the toolbar title first and then calls getData, which reads that title
        // back. Reversing these two steps would reload the old list.
        configBean = StyledDialog.buildIosSingleChoose(Arrays.asList(getResources().getStringArray(R.array.myphonebook_type)), new MyItemDialogListener() {
            @Override
            public void onItemClick(CharSequence text, int which) {
                setToolbarTitle(text.toString());

                getData();
            }
        }).setBackground(R.drawable.material_card).setCancelable(true, true);
    }

    /**
     * Asks for CALL_PHONE and places the call to the captured number once it is granted. A denial
     * does nothing.
     */
    private void grantLoactionPermissons(final String mobile) {
        PermissionsManager.getInstance()
                .requestPermissionsIfNecessaryForResult(this, new String[]{Manifest.permission.CALL_PHONE},
                        new PermissionsResultAction() {
                            @Override
                            public void onGranted() {
                                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mobile));
                                if (ActivityCompat.checkSelfPermission(FindMyBookActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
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
        // getData relies on the toolbar title set in initView to choose a list.
        SourceDateList = new ArrayList<>();
        adapter = new PhoneBookBySortAdapter(new ArrayList<UserModel>(), 4);

        // The adapter shows this inflated view whenever its data list is empty.
        View noItems_View = LayoutInflater.from(getContext()).inflate(R.layout.base_empty_view, (ViewGroup) countryLvcountry.getParent(), false);

        adapter.setEmptyView(noItems_View);
        countryLvcountry.setAdapter(adapter);
        getData();
    }

    private void getData() {

        // A title that matches none of the three branches changes nothing except resetting the
        // adapter type to 2.
        String title = getToolbarTitle().getText().toString();
        // Resets to 2 on every call, and the phone book branch then raises it to 3.
        adapter.setType(2);
        if (title.equals("我的圈友")) {
            rootSearch.setVisibility(View.GONE);

            // Cancels this screen's pending requests (tagged with the activity), so a quick switch
            // between lists leaves only the latest request running.
            OkGo.getInstance().cancelTag(this);
            // The cache key adds the user id, so different logged-in users do not share a cached
            // list. FIRST_CACHE_THEN_REQUEST delivers any cached body to onCacheSuccess first and
            // the network body to onSuccess afterwards.
            OkGo.post(MyURL.kBaseURL + "circle/myFiendList.shtml")
                    .params("userId", LoginInformation.getInstance().getUser().getId())
                    .cacheKey("circle/myFiendList.shtml" + LoginInformation.getInstance().getUser().getId())
                    .tag(this)
                    .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                    .execute(new JsonCallback<LzyResponse<SysUserModel>>() {
                        @Override
                        public void onSuccess(Response<LzyResponse<SysUserModel>> response) {
                            // SourceDateList is cleared and refilled in place, so the adapter
                            // keeps receiving the same list object.
                            List<SysUserModel> list = response.body().list;
                            // An empty or missing server list leaves SourceDateList empty.
                            SourceDateList.clear();
                            if (list != null && list.size() > 0) {
                                for (int i = 0; i < list.size(); i++) {
                                    UserModel model = new UserModel();
                                    model.setId(list.get(i).getId());
                                    model.setMobile(list.get(i).getUserName());
                                    model.setNickName(list.get(i).getNickName());
                                    model.setMobileBook(list.get(i).getMobileNo());
                                    model.setIcon(list.get(i).getIcon());
                                    model.setDepName(list.get(i).getDepName());
                                    model.setRemark(list.get(i).getRemark());
                                    model.setAddress(list.get(i).getAddress());
                                    model.setLabel(list.get(i).getLabel());
                                    model.setGender(list.get(i).getGender());
                                    model.setStaffNumber(list.get(i).getStaffNumber());
                                    model.setLabel(list.get(i).getLabel());
                                    model.setAge(list.get(i).getAge());
                                    // A non-empty birthday overrides the server's age with one
                                    // computed from that date.
                                    if (!TextUtils.isEmpty(list.get(i).getBirthday())) {
                                        String date = list.get(i).getBirthday();
                                        model.setAge(String.valueOf(DateUtil.getAgeFromBirthTime(date)));
                                    }
                                    // Every entry in this list is marked as already a friend.
                                    model.setIsFriend(1);
                                    // The label joins gender, age and address with two spaces
                                    // between each. For example, a null gender, age "30" and a
                                    // null address give "  30岁  ", and a null age shows as "0岁".
                                    model.setPositionName(((list.get(i).getGender() == null ? "" : list.get(i).getGender()) + "  " + (model.getAge() == null ? "0岁" : model.getAge() + "岁") + "  " + (list.get(i).getAddress() == null ? "" : list.get(i).getAddress())));
                                    SourceDateList.add(model);
                                }
                            }

                            // Pinyin order groups the rows by letter, which getPositionForSection
                            // needs for side bar scrolling.
                            Collections.sort(SourceDateList, new PinyinComparator());
                            adapter.setNewData(SourceDateList);
                        }

                        @Override
                        public void onCacheSuccess(Response<LzyResponse<SysUserModel>> response) {
                            super.onCacheSuccess(response);
                            // Only the first cached body is shown. Later getData calls skip the
                            // cache and wait for the network response.
                            if (!isInitCache) {
                                onSuccess(response);
                                isInitCache = true;
                            }
                        }
                    });


        } else if (title.equals("我的粉丝")) {
            rootSearch.setVisibility(View.GONE);

            OkGo.getInstance().cancelTag(this);
            OkGo.post(MyURL.kBaseURL + "user/myFansList.do")
                    .params("userName", LoginInformation.getInstance().getUser().getUserName())
                    .cacheKey("user/myFansList.do" + LoginInformation.getInstance().getUser().getId())
                    .tag(this)
                    .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                    .execute(new JsonCallback<LzyResponse<QuanziEntity>>() {
                        @Override
                        public void onSuccess(Response<LzyResponse<QuanziEntity>> response) {
                            // Fans supply only a username, which fills both mobile and mobileBook,
                            // so the call button dials the username.
                            List<QuanziEntity> list = response.body().list;
                            SourceDateList.clear();
                            if (list != null && list.size() > 0) {
                                for (int i = 0; i < list.size(); i++) {
                                    UserModel model = new UserModel();
                                    model.setId(list.get(i).getId());
                                    model.setMobile(list.get(i).getUsername());
                                    model.setIcon(list.get(i).getIcon());
                                    model.setMobileBook(list.get(i).getUsername());
                                    model.setNickName(list.get(i).getName());
                                    model.setIsFriend(1);
                                    SourceDateList.add(model);
                                }
                            }
                            Collections.sort(SourceDateList, new PinyinComparator());
                            adapter.setNewData(SourceDateList);
                        }

                        @Override
                        public void onCacheSuccess(Response<LzyResponse<QuanziEntity>> response) {
                            super.onCacheSuccess(response);
                            if (!isFansInitCache) {
                                onSuccess(response);
                                isFansInitCache = true;
                            }
                        }
                    });

        } else if (title.equals("手机通讯录")) {
            // Switches the adapter to phone book mode and shows the search bar.
            adapter.setType(3);

            rootSearch.setVisibility(View.VISIBLE);

            if (!hasPhoneBookPermission) {
                grantPermissons();
            } else {
                getPhoneBook();
            }
        }
    }

    /**
     * Asks for read and write contacts, and reads the phone book once they are granted. A denial
     * leaves whatever list was shown before, now with the phone book title and search bar.
     */
    private void grantPermissons() {
        PermissionsManager.getInstance()
                .requestPermissionsIfNecessaryForResult(this, new String[]{Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS},
                        new PermissionsResultAction() {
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
        // The progress shown here is hidden in the handler's network and cache callbacks.
        showProgress();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Reading contacts runs on a separate thread, and the result returns to the main
                // thread through mHandler.
                List<UserModel> list = MyUtil.testReadAllContacts(FindMyBookActivity.this);

                // If serialization throws, the empty string is sent as it is.
                String bookStr = "";
                try {
                    bookStr = JSON.toJSONString(list);

                } catch (Exception e) {

                }
                // The handler is created when the activity is built, so it runs handleMessage on
                // that thread's looper, where the UI and OkGo calls are made.
                Message msg = mHandler.obtainMessage();
                msg.obj = bookStr;
                mHandler.sendMessage(msg);
            }
        }).start();
    }

    // 更新手机通讯录到服务器，获取注册情况
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String bookStr = (String) msg.obj;
            // Cancels earlier requests tagged with the activity, including a friend or fans load
            // still in progress.
            OkGo.getInstance().cancelTag(FindMyBookActivity.this);
            // Uploads the contacts as JSON. The cached reply is keyed by user id, so a returning
            // user sees the last result before the new one arrives.
            OkGo.post(MyURL.kBaseURL + "user/getMobileBook.shtml")
                    .params("mobileBook", bookStr)
                    .params("userName", LoginInformation.getInstance().getUser().getUserName())
                    .cacheKey("user/getMobileBook.shtml" + LoginInformation.getInstance().getUser().getId())
                    .tag(FindMyBookActivity.this)
                    .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                    .execute(new JsonCallback<LzyResponse<UserModel>>() {
                        @Override
                        public void onSuccess(Response<LzyResponse<UserModel>> response) {

                            // SourceDateList keeps the full server list, while sourceDate_list
                            // holds only the part chosen by type. Search in filterData and bulk
                            // add in onMenuItemClick both read sourceDate_list.
                            SourceDateList = response.body().list == null ? new ArrayList<UserModel>() : response.body().list;
                            sourceDate_list=new ArrayList<>();
                            // Type 0 keeps all entries and hides bulk add. Type 1 keeps isReg "1"
                            // and shows bulk add. Type 2 keeps null or any other isReg and hides
                            // it. For example, isReg values of "1", null and "0" give 3 rows for
                            // type 0, 1 row for type 1 and 2 rows for type 2.
                            if (type==0){
                                sourceDate_list.addAll(SourceDateList);
                                // menu is set in onCreateOptionsMenu, so this callback expects the
                                // options menu to exist already.
                                menu.getItem(0).setVisible(false);
                            }else if (type==1){
                                for (UserModel model:SourceDateList) {
                                    if ("1".equals(model.getIsReg())){
                                        sourceDate_list.add(model);
                                    }
                                }
                                menu.getItem(0).setVisible(true);

                            }else if (type==2){
                                for (UserModel model:SourceDateList) {
                                    if (Sys.isNull(model.getIsReg())|| !model.getIsReg().equals("1")){
                                        sourceDate_list.add(model);
                                    }
                                }
                                menu.getItem(0).setVisible(false);
                            }
                            // Sorting keeps the rows in side bar order.
                            Collections.sort(sourceDate_list, new PinyinComparator());
                            adapter.setNewData(sourceDate_list);
                            hideProgress();
                        }

                        @Override
                        public void onCacheSuccess(Response<LzyResponse<UserModel>> response) {
                            super.onCacheSuccess(response);
                            // Shows the cached reply only on the first load, but always hides the
                            // progress, because the network reply may take longer.
                            if (!isPhoneInitCache) {
                                onSuccess(response);
                                isPhoneInitCache = true;
                            }
                            hideProgress();

                        }
                    });


        }
    };

    /**
     * An empty query shows the whole sourceDate_list again. Otherwise this keeps entries whose
     * mobileName, mobile or nickName contains the query as a case-sensitive substring, and a null
     * field counts as not matching.
     */
    private void filterData(String filterStr) {
        List<UserModel> filterDateList = new ArrayList<>();
        // An empty query passes sourceDate_list itself, so the sort below reorders that list in
        // place.
        if (TextUtils.isEmpty(filterStr)) {
            filterDateList = sourceDate_list;
        } else {
            filterDateList.clear();
            for (UserModel sortModel : sourceDate_list) {
                String mobileBook;
                try {
                    mobileBook = Sys.isCheckNull(sortModel.getMobileName());
                    String mobile = Sys.isCheckNull(sortModel.getMobile());
                    String nickName = Sys.isCheckNull(sortModel.getNickName());
                    if (mobileBook.contains(filterStr) || mobile.contains(filterStr) || nickName.contains(filterStr)) {
                        filterDateList.add(sortModel);
                    }
                } catch (Exception e) {

                }
            }
        }

        // 根据a-z进行排序
        Collections.sort(filterDateList, new PinyinComparator());
        adapter.setNewData(filterDateList);
    }

    /**
     * Built in initView and opened by the menu button.
     */
    private ConfigBean configBean;

    @OnClick(R.id.menu)
    public void onClick() {
        // isFastClick filters rapid repeat taps, so the dialog is not opened twice.
        if (!MyUtil.isFastClick()) {
            try {
                configBean.show();
            } catch (Exception e) {

            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.save_menu, menu);
        // The only item is labeled for bulk add and stays hidden until the phone book's
        // registered-only type shows it.
        menu.getItem(0).setTitle("一键加好友");
        menu.getItem(0).setVisible(false);
        // The stored reference lets the phone book callback toggle the item later.
        this.menu=menu;
        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Collects the mobile of each entry whose isFriend is not 1, joined with commas. For
        // example, mobiles a, b and c with isFriend 0, 1 and 0 give "a,c".
        if (item.getItemId() == R.id.action_save) {
            if (!sourceDate_list.isEmpty()) {
                String names = "";
                for (int i = 0; i < sourceDate_list.size(); i++) {
                    if (sourceDate_list.get(i).getIsFriend() != 1) {
                        names += (names.isEmpty() ? "" : ",") + sourceDate_list.get(i).getMobile();
                    }
                }
                if (!TextUtils.isEmpty(names)) {
                    addFriends(names, this);
                } else {
                    MyUtil.showToast("暂无可添加的好友");
                }
            } else {
                MyUtil.showToast("暂无可添加的好友");
            }
        }
        // Returning false reports the click as unconsumed.
        return false;
    }


    /**
     * 添加好友
     *
     * @param friendNames 好友名称
     */
    private void addFriends(String friendNames, Context c) {
        // Reads the logged-in user for the id sent as userId.
        SysUserModel user = LoginInformation.getInstance().getUser();
        // Like the list loads, this cancels only requests tagged with the activity.
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
        // This request has no tag, so cancelTag calls elsewhere in this activity leave it running.
        OkGo.post(MyURL.kBaseURL + "circle/addFriends.shtml")
                .params("friendUserName", friendNames)
                .params("userId", user.getId())
                .execute(new DialogCallback<LzyResponse<UinUserBusinessCard>>(c) {
                    @Override
                    public void onSuccess(Response<LzyResponse<UinUserBusinessCard>> response) {
                        MyUtil.showToast("添加好友申请已发送");
                        String s = response.body().resultInfo;
                        if (s.contains("已经成为你的圈友")) {
                        }
                    }
                });
    }

    @Override
    public boolean isBindEventBusHere() {
        // Registers with the event bus, so onEventComming receives events.
        return true;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
        // A user-info change reloads whichever list the current title selects.
        if (eventCenter.getEventCode() == EventCenter.changeUserInfo) {
            getData();
        }
    }

    /**
     * Picker index used to filter the phone book: 0 shows all, 1 registered and 2 unregistered.
     * The default shows all.
     */
    private int type = 0;

    @OnClick(R.id.tv_choiceType)
    public void onViewClicked() {
        // The item order must match the type values checked in mHandler.
        final ArrayList<String> itemlist = new ArrayList<>();
        itemlist.add("全部");
        itemlist.add("已注册");
        itemlist.add("未注册");

        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = itemlist.get(options1);
                tvChoiceType.setText(tx);
                // type is set before getPhoneBook, so the handler filters with the new choice.
                // Each choice re-reads the contacts and uploads them again.
                type = options1;
                getPhoneBook();
            }
        })
                .build();

        pvOptions.setPicker(itemlist);//添加数据
        pvOptions.show();
    }
}

package com.telvalor.activity.control;

import android.Manifest;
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.dallavex.bean.EventCenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.config.ConfigBean;
import com.hss01248.dialog.interfaces.MyItemDialogListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.tencent.imsdk.TIMConversationType;
import com.telvalor.activity.contact.UserInfoActivity;
import com.telvalor.activity.im.ui.ChatActivity;
import com.telvalor.activity.login.LoginActivity;
import com.telvalor.adapter.PhoneBookBySortAdapter;
import com.telvalor.base.BaseEventBusActivity;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.UserModel;
import com.telvalor.presenter.DialogCallback;
import com.telvalor.presenter.JsonCallback;
import com.telvalor.util.DateUtil;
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
 * Screen listing users returned by user/getCheckResume.do, sorted by pinyin. It has a letter side
 * bar, a text filter and per-row swipe actions. Tapping the toolbar title opens a single-choice
 * dialog that reloads the list.
 */
public class CheckResumeActivity extends BaseEventBusActivity implements Toolbar.OnMenuItemClickListener {
    /**
     * This id is taken from com.necer.ncalendar.R rather than the app's own R; the binding class
     * resolves it the same way, so both must change together.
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
     * Set after the first cached list is shown, so only the first load in this activity instance
     * shows cached data before the network result.
     */
    private boolean isInitCache = false;
    private boolean initTitleCache = false;
    private boolean isFansInitCache = false;
    /**
     * Full sorted list; filterData always filters from this, and getData refills it.
     */
    private List<UserModel> SourceDateList;

    private PhoneBookBySortAdapter adapter;
    private ArrayList<String> itemlist;
    private ConfigBean configBean;

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return false;
    }

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.fragment_phone_book);

    }


    @Override
    public void initView() {
        setToolbarTitle("谁看过我", "");
        getToolbar().setOnMenuItemClickListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        countryLvcountry.setLayoutManager(layoutManager);
        sidrbar.setTextView(dialog);
        //设置右侧触摸监听
        sidrbar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                int position = adapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    countryLvcountry.getLayoutManager().scrollToPosition(position);
                }
            }
        });
        //搜索框的编辑改变的监听         搜索事件
        query.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                //当编辑框中的文本改变的时候,就会调用
                //回调这个方是随时的  随着文本的改变
                //根据文本来过滤列表中的数据
                filterData(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                //编辑框中的文本改变之前,会被调用
                //不需要实现
            }

            @Override
            public void afterTextChanged(Editable s) {
                //编辑框中的文本改变之后,会被调用
                //不需要实现
            }
        });
        countryLvcountry.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {


            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                // The callback parameter named adapter shadows the field, so the activity's
                // adapter is reached through CheckResumeActivity.this.
                UserModel model = CheckResumeActivity.this.adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.list_itease_layout:
                        String userName = CheckResumeActivity.this.adapter.getItem(position).getMobile();
                        Intent intent = new Intent(getContext(), UserInfoActivity.class);
                        // The "id" extra carries the user's mobile, which is used as the user
                        // name, not the numeric id.
                        intent.putExtra("id", userName);
                        intent.putExtra("from", 1);
                        baseStartActivity(intent);
                        break;
                    case R.id.rightBtn:
                        // Only "1" counts as registered and sends a friend request; any other
                        // value, null included, sends an invitation to the mobile instead.
                        if ("1".equals(model.getIsReg())) {
                            //当前人员已注册
                            OkGo.getInstance().cancelTag(this);
                            OkGo.<LzyResponse<SysUserModel>>post(MyURL.kBaseURL + "circle/addFriend.shtml").
                                    params("userId", LoginInformation.getInstance().getUser().getId())
                                    .params("friendUserName", model.getMobile()).tag(this).execute(new DialogCallback<LzyResponse<SysUserModel>>(CheckResumeActivity.this) {
                                @Override
                                public void onSuccess(Response<LzyResponse<SysUserModel>> response) {
                                    MyUtil.showToast("申请已发送");
                                }
                            });
                        } else {
                            //未注册就是发送邀请
                            OkGo.getInstance().cancelTag(this);
                            OkGo.<LzyResponse<SysUserModel>>post(MyURL.kBaseURL + "circle/inviteReg.do").
                                    params("userName", LoginInformation.getInstance().getUser().getUserName()).params("mobile", model.getMobile()).tag(this).execute(new DialogCallback<LzyResponse<SysUserModel>>(CheckResumeActivity.this) {
                                @Override
                                public void onSuccess(Response<LzyResponse<SysUserModel>> response) {
                                    MyUtil.showToast("邀请已发送");
                                }
                            });
                        }

                        break;
                    case R.id.tv_item_bgaswipe_phone:
                        String mobile = model.getMobileBook();
                        if (Sys.isNotNull(mobile)) {
                            // Without CALL_PHONE, the permission is requested first and
                            // grantLoactionPermissons dials once it is granted; otherwise the
                            // number is dialled directly.
                            if (!PermissionsManager.getInstance().hasPermission(CheckResumeActivity.this, Manifest.permission.CALL_PHONE)) {
                                grantLoactionPermissons(mobile);
                            } else {
                                Intent intentCall = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mobile));
                                // ACTION_CALL throws a SecurityException without CALL_PHONE, so an
                                // explicit check runs before starting the call; if it fails,
                                // nothing happens.
                                if (ActivityCompat.checkSelfPermission(CheckResumeActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                    return;
                                }
                                startActivity(intentCall);
                            }
                        } else {
                            MyUtil.showToast("联系电话不存在");
                        }
                        break;
                    case R.id.tv_item_bgaswipe_msg:
                        // Chat needs the IM login. The conversation peer is the user's mobile, and
                        // a logged-out user is sent to the login screen.
                        if (DemoHelper.getInstance().isLoggedIn()) {
                            ChatActivity.navToChat(CheckResumeActivity.this, model.getMobile(), TIMConversationType.C2C);
                        } else {
                            startActivity(new Intent(getContext(), LoginActivity.class));
                        }
                        break;
                }
            }
        });
        countryLvcountry.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any scroll state change closes an opened swipe row.
                CheckResumeActivity.this.adapter.closeOpenedSwipeItemLayoutWithAnim();
            }
        });

        List<String> type = Arrays.asList(getResources().getStringArray(R.array.myphonebook_type));
        // Built once and shown from onClick. The chosen item only changes the title; getData sends
        // the same parameters whatever is chosen.
        configBean = StyledDialog.buildIosSingleChoose(type, new MyItemDialogListener() {
            @Override
            public void onItemClick(CharSequence text, int which) {
                setToolbarTitle(text.toString());
                getData();
            }
        }).setBackground(R.drawable.material_card).setCancelable(true, true);

    }

    private boolean isPhoneInitCache = false;
    private boolean hasPhoneBookPermission = false;
    /**
     * Created while the activity is constructed on the main thread, so handleMessage runs there.
     * It receives the contacts JSON built on getPhoneBook's worker thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            String s = (String) message.obj;
            OkGo.getInstance().cancelTag(CheckResumeActivity.this);
            OkGo.<LzyResponse<UserModel>>post(MyURL.kBaseURL + "user/getMobileBook.shtml").
                    cacheKey("user/getMobileBook.shtml" + LoginInformation.getInstance().getUser().getId()).
                    params("mobileBook", s).params("userName", LoginInformation.getInstance().getUser().getUserName()).tag(CheckResumeActivity.this).cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST).
                    execute(new JsonCallback<LzyResponse<UserModel>>() {
                        @Override
                        public void onSuccess(Response<LzyResponse<UserModel>> response) {
                            SourceDateList = response.body().list;
                            Collections.sort(SourceDateList, new PinyinComparator());
                            adapter.setNewData(SourceDateList);
                        }

                        @Override
                        public void onCacheSuccess(Response<LzyResponse<UserModel>> response) {
                            super.onCacheSuccess(response);
                            // Cached contacts are shown only on the first load; later loads wait
                            // for the network result.
                            if (!isPhoneInitCache) {
                                onSuccess(response);
                                isPhoneInitCache = true;
                            }

                        }
                    });
        }
    };

    /**
     * Requests CALL_PHONE and dials the given number once it is granted; a denial does nothing.
     */
    private void grantLoactionPermissons(final String mobile) {
        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(CheckResumeActivity.this, new String[]{Manifest.permission.CALL_PHONE}, new PermissionsResultAction() {
            @Override
            public void onGranted() {
                Intent intentCall = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mobile));
                if (ActivityCompat.checkSelfPermission(CheckResumeActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                startActivity(intentCall);
            }

            @Override
            public void onDenied(String permission) {


            }
        });
    }

    @Override
    public void initPresenter() {

        SourceDateList = new ArrayList<>();

        adapter = new PhoneBookBySortAdapter(new ArrayList<UserModel>(), 4);
        // Inflated with the list's parent only for layout params. attachToRoot is false because
        // the adapter attaches the empty view itself.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.base_empty_view, (ViewGroup) countryLvcountry.getParent(), false);
        adapter.setEmptyView(view);
        countryLvcountry.setAdapter(adapter);
        // First load of the list.
        getData();

    }

    /**
     * 查看记录的接口：谁看过我的简历
     */
    protected String checkListUrl() {
        return "user/getCheckResume.do";
    }

    private void getData() {
        // The adapter type is reset to 2 before every load.
        adapter.setType(2);
        OkGo.getInstance().cancelTag(this);
        OkGo.<LzyResponse<SysUserModel>>post(MyURL.kBaseURL + checkListUrl()).
                params("userId", LoginInformation.getInstance().getUser().getId())
                .cacheKey(checkListUrl() + LoginInformation.getInstance().getUser().getId())
                .tag(this).cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .execute(new JsonCallback<LzyResponse<SysUserModel>>() {


                    // A null or empty list keeps the previous rows. They are still re-sorted and
                    // pushed to the adapter.
                    @Override
                    public void onSuccess(Response<LzyResponse<SysUserModel>> response) {
                        List<SysUserModel> list = response.body().list;
                        if (list != null && list.size() > 0) {
                            SourceDateList.clear();
                            for (int i = 0; i < list.size(); i++) {
                                UserModel mUserModel;
                                mUserModel = new UserModel();
                                mUserModel.setId(list.get(i).getId());
                                // The server user name goes into mobile. Profile, friend request,
                                // invite and chat all identify the user by this value.
                                mUserModel.setMobile(list.get(i).getUserName());
                                mUserModel.setNickName(list.get(i).getNickName());  //好友昵称
                                mUserModel.setMobileBook(list.get(i).getMobileNo());
                                mUserModel.setIcon(list.get(i).getIcon());
                                mUserModel.setDepName(list.get(i).getDepName());
                                mUserModel.setRemark(list.get(i).getRemark());
                                mUserModel.setAddress(list.get(i).getAddress());
                                mUserModel.setLabel(list.get(i).getLabel());
                                mUserModel.setGender(list.get(i).getGender());
                                mUserModel.setStaffNumber(list.get(i).getStaffNumber());
                                mUserModel.setLabel(list.get(i).getLabel());
                                mUserModel.setAge(list.get(i).getAge());
                                if (!TextUtils.isEmpty(list.get(i).getBirthday())) {
                                    mUserModel.setAge(String.valueOf(DateUtil.getAgeFromBirthTime(list.get(i).getBirthday())));
                                }
                                // Subtitle line, e.g. gender "F", age 30 and address "Hangzhou"
                                // give "F  30岁  Hangzhou". A null gender becomes "" and a null age
                                // becomes "0岁".
                                mUserModel.setPositionName((list.get(i).getGender() == null ? "" : list.get(i).getGender()) + "  " + (mUserModel.getAge() == null ? "0岁" : mUserModel.getAge() + "岁") + "  " + (list.get(i).getAddress() == null ? "" : list.get(i).getAddress()));
                                SourceDateList.add(mUserModel);
                            }
                        }
                        Collections.sort(SourceDateList, new PinyinComparator());
                        adapter.setNewData(SourceDateList);

                    }

                    // FIRST_CACHE_THEN_REQUEST delivers the cached response here before the
                    // network one reaches onSuccess. The cache is applied only once per activity
                    // instance.
                    @Override
                    public void onCacheSuccess(Response<LzyResponse<SysUserModel>> response) {
                        super.onCacheSuccess(response);
                        if (!isInitCache) {
                            onSuccess(response);
                            isInitCache = true;
                        }
                    }
                });
    }

    /**
     * Asks for both contacts permissions and reads the phone book only if they are granted; a
     * denial does nothing.
     */
    private void grantPermissons() {
        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(CheckResumeActivity.this, new String[]{Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS}, new PermissionsResultAction() {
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

        // Contacts are read off the main thread, and the result is passed back through mHandler.
        // If serialization throws, json stays empty and the request is still sent.
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<UserModel> list = MyUtil.testReadAllContacts(CheckResumeActivity.this);
                String json = "";
                try {
                    json = JSON.toJSONString(list);
                } catch (Exception e) {

                }

                Message message = mHandler.obtainMessage();
                message.obj = json;
                mHandler.sendMessage(message);
            }
        }).start();

    }

    /**
     * Case-sensitive substring match on mobile name, mobile and nickname. A row whose fields throw
     * is skipped rather than ending the filter.
     */
    private void filterData(String filterStr) {
        List<UserModel> filterDateList = new ArrayList<>();
        if (TextUtils.isEmpty(filterStr)) {
            // An empty filter passes SourceDateList itself, so the sort below reorders the source
            // list in place.
            filterDateList = SourceDateList;
        } else {
            filterDateList.clear();
            for (UserModel sortModel : SourceDateList) {
                try {
                    String name = Sys.isCheckNull(sortModel.getMobileName());
                    String number = Sys.isCheckNull(sortModel.getMobile());
                    String NickName = Sys.isCheckNull(sortModel.getNickName());

                    if (name.contains(filterStr) || number.contains(filterStr)
                            || NickName.contains(filterStr)) {
                        filterDateList.add(sortModel);
                    }
                } catch (Exception e) {
                    continue;
                }

            }
        }
        //根据a-z进行排序
        Collections.sort(filterDateList, new PinyinComparator());
        adapter.setNewData(filterDateList);
    }

    @Override
    public boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
        // Reloads the list when user info changes elsewhere.
        if (eventCenter.getEventCode() == EventCenter.changeUserInfo) {
            getData();
        }
    }

    @OnClick(R.id.toolbar_title)
    public void onClick() {
        // Rapid repeated taps are ignored; an exception from showing the dialog is swallowed.
        if (!MyUtil.isFastClick()) {
            try {
                configBean.show();
            } catch (Exception e) {

            }
        }
    }

    /**
     * Returns true without inflating a menu, so the toolbar shows no items and onMenuItemClick is
     * never reached.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }
}

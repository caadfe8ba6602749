/*
 * Shows a user's profile, loaded by the user name passed in the "id" extra, and offers actions
 * that depend on who is viewed. getData fills the views from cache first and then from the
 * network, and runs again whenever an UPDATE_USERINFO broadcast arrives. Which buttons and menu
 * items appear depends on three things: whether the profile is the logged-in user's own, the
 * friend flag, and the "from" extra. Remark and label edits and the business-card exchange go
 * through child screens. Their results come back in onActivityResult under request codes 1001,
 * 1002 and 1003.
 */
package com.telvalor.activity.contact;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.easemob.chatuidemo.widget.AvatarImageView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.tencent.imsdk.TIMConversationType;
import com.telvalor.activity.im.ui.ChatActivity;
import com.telvalor.activity.login.LoginActivity;
import com.telvalor.activity.view.MyScrollView;
import com.telvalor.activity.view.StretchTextView;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.UinUserBusinessCard;
import com.telvalor.presenter.DialogCallback;
import com.telvalor.presenter.JsonCallback;
import com.telvalor.presenter.impl.ContactPresenterImpl;
import com.telvalor.widget.AlertDialog;
import com.yc.everydaymeeting.DemoHelper;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.BroadCastContact;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.SysUserModel;
import com.yc.everydaymeeting.mycenter.UserWorkExperienceActivity;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.PermissionsManager;
import com.yc.everydaymeeting.utils.PermissionsResultAction;
import com.yc.everydaymeeting.utils.Sys;

public class UserUfuInfoActivity extends BaseAppCompatActivity implements Toolbar.OnMenuItemClickListener {
    @BindView(R.id.avatar)
    AvatarImageView avatar;
    @BindView(R.id.userNameTv)
    TextView userNameTv;
    @BindView(R.id.contentTv)
    StretchTextView contentTv;
    @BindView(R.id.addressTv)
    TextView addressTv;
    @BindView(R.id.jobTv)
    TextView jobTv;
    @BindView(R.id.designTv)
    TextView designTv;
    @BindView(R.id.labelTv)
    TextView labelTv;
    @BindView(R.id.phoneTv)
    TextView phoneTv;
    @BindView(R.id.addFrendBtn)
    Button addFrendBtn;
    @BindView(R.id.preBtn)
    TextView preBtn;
    @BindView(R.id.header_bg)
    ImageView headerBg;
    @BindView(R.id.head_layout)
    RelativeLayout headLayout;
    @BindView(R.id.root_layout)
    MyScrollView rootLayout;
    @BindView(R.id.sendMessageBtn)
    Button sendMessageBtn;
    @BindView(R.id.sendUmeetingBtn)
    Button sendUmeetingBtn;
    @BindView(R.id.depTv)
    TextView depTv;
    @BindView(R.id.fansNum)
    TextView fansNum;
    @BindView(R.id.userNameLayout)
    RelativeLayout userNameLayout;
    @BindView(R.id.company_nameTv)
    TextView companyNameTv;

    /**
     * Entry mode from the intent, -1 if absent. Only 2 shows the follow button; every other value
     * hides it.
     */
    private int from;
    /**
     * User name of the profile being shown. It is sent as userName and forms part of the cache
     * key.
     */
    private String id;
    /**
     * Set after the first cached response is drawn, so later cache hits are skipped while network
     * results still redraw.
     */
    private boolean isInitCache;
    /**
     * Loaded profile, null until the first response arrives. The click handlers check it before
     * use.
     */
    private SysUserModel user;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_user_ufu_info);
    }

    @Override
    public void initView() {
        // Registers for profile-change broadcasts so that handleReceiver can reload the data.
        registerReceiver(new String[]{BroadCastContact.UPDATE_USERINFO});
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
        if(BroadCastContact.UPDATE_USERINFO.equals(intent.getAction())){
            getData();
        }
    }

    @Override
    public void initPresenter() {
        // The extras are read before getData, which needs id for both the request and the cache
        // key.
        from = getIntent().getIntExtra("from", -1);
        id = getIntent().getStringExtra("id");
        getData();
        setToolbarTitle("个人资料");
        getToolbar().setOnMenuItemClickListener(this);
    }

    /**
     * Requests the profile with FIRST_CACHE_THEN_REQUEST under the key "userinfo" plus the user
     * name. A stored copy can render at once, and the network reply then overwrites the views.
     */
    private void getData() {
        ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) OkGo.post(MyURL.kBaseURL + MyURL.kSearchUserInfoURL)
                .params("userName", id))
                .params("currentUserId", LoginInformation.getInstance().getUser().getId()))
                .tag(this))
                .cacheKey("userinfo" + id))
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST))
                .execute(new JsonCallback<LzyResponse<SysUserModel>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<SysUserModel>> response) {
                        user = response.body().user;
                        if (user != null) {
                            // Users without an icon get a text avatar built from their nickname.
                            // Errors thrown by the Glide call are swallowed.
                            if (Sys.isNull(user.getIcon())) {
                                avatar.setTextAndColor2(MyUtil.subStringName(user.getNickName()), 2);
                            } else {
                                try {
                                    Glide.with(UserUfuInfoActivity.this).load(user.getIcon()).into(avatar);
                                } catch (Exception e) {

                                }
                            }
                            userNameTv.setText(user.getNickName());
                            contentTv.setText(user.getProfessorDesc());
                            addressTv.setText(user.getAddress());
                            companyNameTv.setText(user.getCompany().getCompanyName());
                            designTv.setText(user.getNickNameRemark());
                            labelTv.setText(user.getLabel());
                            phoneTv.setText(user.getMobileNo());
                            depTv.setText(user.getDepName());
                            // Menu item 0 is hidden by default and shown again below only for
                            // friends. Exceptions here are ignored, for example when the menu
                            // holds fewer items.
                            try {
                                Menu menu = getToolbar().getMenu();
                                menu.getItem(0).setVisible(false);
                            } catch (Exception e) {

                            }

                            // Viewing one's own profile hides the follow button and retitles menu
                            // items 1 and 2. These indexes depend on the item order in
                            // menu_professor.
                            if(user.getUserName().equals(LoginInformation.getInstance().getUser().getUserName())){
                                preBtn.setVisibility(View.GONE);
                                try {
                                    Menu menu = getToolbar().getMenu();
                                    menu.getItem(1).setTitle("索要简历");
                                    menu.getItem(2).setTitle("交换名片");
                                } catch (Exception e) {

                                }
                            }else{
                                // With from equal to 2, the follow button label reflects isWatch:
                                // 1 offers to unfollow, anything else offers to follow.
                                if (from == 2) {
                                    if (user.getIsWatch() == 1) {
                                        preBtn.setText("取消关注");
                                    } else {
                                        preBtn.setText("关注");
                                    }
                                } else if (from == 1 || from == 0) {
                                    preBtn.setVisibility(View.GONE);
                                } else {
                                    preBtn.setVisibility(View.GONE);
                                }
                                // Non-friends get the add-friend button. Friends instead get the
                                // message and meeting buttons plus menu item 0.
                                if (user.getIsFriend() != 1) {
                                    addFrendBtn.setVisibility(View.VISIBLE);
                                } else {
                                    addFrendBtn.setVisibility(View.GONE);
                                    sendMessageBtn.setVisibility(View.VISIBLE);
                                    sendUmeetingBtn.setVisibility(View.VISIBLE);
                                    try {
                                        Menu menu = getToolbar().getMenu();
                                        menu.getItem(0).setVisible(true);
                                    } catch (Exception e) {

                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onCacheSuccess(Response<LzyResponse<SysUserModel>> response) {
                        // Only the first cache hit is drawn. Because the flag is never cleared,
                        // reloads after a broadcast redraw only from the network result.
                        if (!isInitCache) {
                            onSuccess(response);
                            isInitCache = true;
                        }
                    }
                });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // 加载Menu布局
        getMenuInflater().inflate(R.menu.menu_professor, menu);
        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Shadows the id field; here it holds the menu item id.
        int id = item.getItemId();
        switch (id) {
            // Deletion runs only after confirmation in the dialog, and it uses the loaded user's
            // id rather than the user name.
            case R.id.deleteBtn:
                final AlertDialog dialog = new AlertDialog(getContext());
                dialog.builder();
                dialog.setTitle("请注意！");
                dialog.setMsg("你真的要删除该圈友吗？");
                dialog.setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                dialog.setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (user == null) {
                            MyUtil.showToast("无法获取个人信息");
                            return;
                        }
                        new ContactPresenterImpl().deleteContact(user.getId(), UserUfuInfoActivity.this);
                    }
                });
                dialog.show();
                break;
            // Opens the business-card list in selection mode. The chosen card returns under
            // request code and result code 1003.
            case R.id.changeCardBtn:
                Intent intent = new Intent(this, NameCardListActivity.class);
                intent.putExtra("isSelect", true);
                intent.putExtra("isMine", true);
                startActivityForResult(intent,1003);
                break;
            case R.id.yinsiInfoBtn:
                if (user == null) {
                    MyUtil.showToast("无法获取个人信息");
                    break;
                }
                // On one's own profile this entry opens the work-experience screen. For other
                // users, the privacy info is fetched through the presenter.
                if(user.getUserName().equals(LoginInformation.getInstance().getUser().getUserName())){
                    Intent intent1 = new Intent(getContext(), UserWorkExperienceActivity.class);
                    startActivity(intent1);
                }else {
                    new ContactPresenterImpl().getYinsiInfo(user, this);
                }
                break;
        }
        // Every handled case still falls through to the superclass's options handling, and its
        // return value is returned.
        return super.onOptionsItemSelected(item);
    }

    @Override
    @OnClick({R.id.addFrendBtn, R.id.sendMessageBtn, R.id.sendUmeetingBtn, R.id.designLayout, R.id.labelLayout, R.id.phoneTv})
    public void onClick(View v) {
        // Every handled view needs the loaded profile, so taps before the first response only show
        // a toast.
        if (user == null) {
            MyUtil.showToast("无法获取个人信息");
            return;
        }
        switch (v.getId()) {
            case R.id.addFrendBtn:
                new ContactPresenterImpl().addContact(user.getUserName(), this);
                break;
            case R.id.sendMessageBtn:
                // Chat opens only when the IM helper reports a login; otherwise the login screen
                // is shown.
                if (DemoHelper.getInstance().isLoggedIn()) {
                    ChatActivity.navToChat(getContext(), user.getUserName(), TIMConversationType.C2C);
                } else {
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.designLayout:
                Intent intent = new Intent(this, CreateUInfoActivity.class);
                // onActivityResult reads result code 3 and the "content" extra for this request
                // 1001.
                intent.putExtra("type", R.string.editDesign);
                intent.putExtra("content", user.getNickNameRemark());
                intent.putExtra("userName", user.getUserName());
                startActivityForResult(intent, 1001);
                break;
            case R.id.labelLayout:
                // Reuses the intent variable declared in the designLayout case, since all cases
                // share one switch scope. UserInfoLabelActivity answers request 1002 with result
                // code 3 and the updated entity.
                intent = new Intent(this, UserInfoLabelActivity.class);
                intent.putExtra("entity", user);
                startActivityForResult(intent, 1002);
                break;
            case R.id.phoneTv:
                final String mobile = user.getMobileNo();
                if (Sys.isNotNull(mobile)) {
                    // Without CALL_PHONE, the call is deferred to the permission callback, which
                    // places it once the permission is granted. A denial does nothing.
                    if (!PermissionsManager.getInstance().hasPermission(this, Manifest.permission.CALL_PHONE)) {
                        grantLoactionPermissons(mobile);
                        return;
                    }
                    Intent intent1 = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mobile));
                    if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                    startActivity(intent1);
                }else{
                    MyUtil.showToast("联系电话不存在");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Asks for CALL_PHONE and, once it is granted, dials mobile directly with ACTION_CALL.
     */
    private void grantLoactionPermissons(final String mobile) {
        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this, new String[]{android.Manifest.permission.CALL_PHONE},
                new PermissionsResultAction() {
            @Override
            public void onGranted() {
                Intent intent1 = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mobile));
                if (ActivityCompat.checkSelfPermission(UserUfuInfoActivity.this, android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                startActivity(intent1);
            }

            @Override
            public void onDenied(String permission) {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any exception in this block is swallowed, for example when data is null.
        try {
            if (requestCode == 1001 && resultCode == 3) {
                designTv.setText(data.getStringExtra("content"));
            }
            if (requestCode == 1002 && resultCode == 3) {
                // The returned entity replaces the whole loaded user, so later actions see the new
                // labels.
                user = (SysUserModel) data.getSerializableExtra("entity");
                labelTv.setText(user.getLabel());
            }
            if (requestCode == 1003 && resultCode == 1003) {
                if (user == null) {
                    MyUtil.showToast("无法获取个人信息");
                    return;
                }
                String cardId = data.getStringExtra("cardId");
                // Cancels earlier requests tagged with this activity. The exchange request built
                // below carries no tag of its own.
                OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
                PostRequest<LzyResponse<UinUserBusinessCard>> request = OkGo.<LzyResponse<UinUserBusinessCard>>post(MyURL.kBaseURL + "user/exchangeBusinessCard.do")
                        .params("friendUserName", user.getUserName())
                        .params("cardId", cardId);
                request.execute(new DialogCallback<LzyResponse<UinUserBusinessCard>>(this) {
                    @Override
                    public void onSuccess(Response<LzyResponse<UinUserBusinessCard>> response) {
                        MyUtil.showToast("交换名片申请已发送");
                    }
                });
            }
        } catch (Exception e) {
        }
    }
}

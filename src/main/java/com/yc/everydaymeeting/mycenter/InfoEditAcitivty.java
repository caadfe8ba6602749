/*
 * Shows the signed-in user's profile, lets each field be edited in place or in a child screen, and
 * posts the whole form back to the server when Save is tapped. Views are filled from the user held
 * by LoginInformation, and a server fetch then refreshes that user and the views. Child screens
 * return edited text through onActivityResult, and the role and icon values travel in view content
 * descriptions until getDatas reads them. A single response handler serves both the role-list
 * request and the save request. It tells them apart by request URL, and after a save it writes the
 * returned user to SharedPreferences, LoginInformation and UserDao before redrawing.
 */
package com.yc.everydaymeeting.mycenter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.dallavex.bean.UserDao;
import com.dallavex.bean.UserInfo;
import com.bigkoo.pickerview.OptionsPickerView;
import com.easemob.chatuidemo.widget.AvatarImageView;
import com.loopj.android.http.RequestParams;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.telvalor.activity.contact.CreateUInfoActivity;
import com.telvalor.activity.contact.UserBarCodeNewActivity;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.base.Setting;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.ShareEntity;
import com.telvalor.presenter.DialogCallback;
import com.telvalor.presenter.JsonCallback;
import com.telvalor.presenter.impl.BasePresenterImpl;
import com.telvalor.presenter.impl.UserPresenterImpl;
import com.telvalor.presenter.interfaces.IBasePresenter;
import com.telvalor.util.StringUtil;
import com.yc.everydaymeeting.MyApplication;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.BroadCastContact;
import com.yc.everydaymeeting.http.MyHttpService;
import com.yc.everydaymeeting.http.MyJsonHttpResponseHandler;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.ChangeMobileStepOneActivity;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.Role;
import com.yc.everydaymeeting.model.SysUserModel;
import com.yc.everydaymeeting.utils.ABViewUtil;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.devio.takephoto.model.TResult;
import org.json.JSONObject;

/**
 * 修改个人资料
 */
public class InfoEditAcitivty extends BaseAppCompatActivity implements Toolbar.OnMenuItemClickListener {
    @BindView(R.id.fixscrollView)
    ScrollView fixscrollView;
    @BindView(R.id.set_icon)
    RelativeLayout setIcon;
    /**
     * Its content description holds the icon URL from setData, and getDatas sends that text as the
     * "icon" parameter.
     */
    @BindView(R.id.set_icon_img)
    AvatarImageView setIconImg;//头像
    @BindView(R.id.info_edit_nickname)
    TextView infoEditNickname;
    @BindView(R.id.my_nickname)
    RelativeLayout myNickname;
    @BindView(R.id.nickname)
    TextView nickname;
    @BindView(R.id.phone_txt)
    TextView phoneTxt;
    @BindView(R.id.phone)
    RelativeLayout phone;
    @BindView(R.id.gender_txt)
    TextView genderTxt;
    @BindView(R.id.gender)
    RelativeLayout gender;
    @BindView(R.id.sign_txt)
    TextView signTxt;
    @BindView(R.id.sign)
    RelativeLayout sign;
    @BindView(R.id.birthday_txt)
    TextView birthdayTxt;
    @BindView(R.id.birthday)
    RelativeLayout birthday;
    @BindView(R.id.address_txt)
    TextView addressTxt;
    @BindView(R.id.address)//地区
            RelativeLayout address;
    /**
     * The visible text is the role name, but the content description holds the role id, which
     * getDatas sends as roleId.
     */
    @BindView(R.id.shenfen_txt)
    TextView shenfenTxt;
    @BindView(R.id.shenfen)
    RelativeLayout shenfen;
    @BindView(R.id.realname_txt)
    TextView realnameTxt;
    @BindView(R.id.realname)
    RelativeLayout realname;
    @BindView(R.id.idtype_txt)
    TextView idtypeTxt;
    @BindView(R.id.idnumber_txt)
    TextView idnumberTxt;//身份证
    @BindView(R.id.idnumber)
    RelativeLayout idnumber;
    @BindView(R.id.erweima)
    RelativeLayout erweima;
    @BindView(R.id.family)
    RelativeLayout family;
    /**
     * Hidden or shown by the expand row in onClick, and forced visible when the screen is opened
     * with the isMgr extra.
     */
    @BindView(R.id.senior_layout)
    LinearLayout seniorLayout;//进阶属性
    @BindView(R.id.umeeting_showSeniorLayout)
    RelativeLayout umeetingShowSeniorLayout;
    @BindView(R.id.showSeniorTv)
    TextView showSeniorTv;
    @BindView(R.id.companyLayout)
    LinearLayout companyLayout;//所在公司所在部门布局(公司类型布局)
    @BindView(R.id.depNameStv)
    TextView depNameStv;//所在部门
    @BindView(R.id.positionNameStv)
    TextView positionNameStv;//所在职位
    @BindView(R.id.headLayout)
    LinearLayout headLayout;//个人信息头布局
    @BindView(R.id.logoutBtn)
    Button logoutBtn;
    @BindView(R.id.m_changpassword)
    RelativeLayout mChangpassword;//修改密码布局
    @BindView(R.id.phone_t)
    TextView phoneT;
    @BindView(R.id.mail_t)
    TextView mailT;
    @BindView(R.id.mail)
    RelativeLayout mail;
    @BindView(R.id.mail_txt)
    TextView mailTxt;
    @BindView(R.id.m_changpassword_t)
    TextView mChangpasswordT;
    @BindView(R.id.address_t)
    TextView addressT;
    @BindView(R.id.gender_t)
    TextView genderT;
    @BindView(R.id.birthday_t)
    TextView birthdayT;
    @BindView(R.id.shenfen_t)
    TextView shenfenT;
    @BindView(R.id.realname_t)
    TextView realnameT;
    @BindView(R.id.erweima_t)
    TextView erweimaT;
    @BindView(R.id.family_txt_t)
    TextView familyTxtT;
    @BindView(R.id.family_txt)
    TextView familyTxt;
    @BindView(R.id.m_changpassword_tv)
    TextView mChangpasswordTv;
    @BindView(R.id.mail_v_tv)
    TextView mailVTv;
    @BindView(R.id.sign_t)
    TextView signT;
    /**
     * Tapping this row copies the invite code text to the clipboard.
     */
    @BindView(R.id.tv_yaoqingma)
    LinearLayout tvYaoqingma;
    @BindView(R.id.tv_yaoqingma_tv)
    TextView tvYaoqingmaTv;
    @BindView(R.id.tv_yaoqingma_txt)
    TextView tvYaoqingmaTxt;

    /**
     * One handler is shared by the role-list request and the save request, so its onSuccess
     * branches on the request URL.
     */
    private MyJsonHttpResponseHandler responseHandler;
    private ABViewUtil abViewUtil;
    /**
     * Set by takeSuccess to the compressed photo path; while it is null, getDatas attaches no
     * image file.
     */
    private String filenewpath = null;//裁切的最终路径


    @Override
    public void initContentView() {
        baseSetContentView(R.layout.info_edit_layout);
    }

    /**
     * setData runs before initMyInfo so the stored user appears at once and the server copy
     * overwrites it later. initHandler must run before any click can post a request, because those
     * posts pass responseHandler.
     */
    @Override
    public void initView() {
        setToolbarTitle("个人信息");
        getToolbar().setOnMenuItemClickListener(InfoEditAcitivty.this);

        initHandler();
        setData();
        initMyInfo();

        abViewUtil = new ABViewUtil(getContext());

        //动态注册广播接收者
        registerReceiver(new String[]{"com.yc.everydaymeeting.mycenter.initMyInfo", BroadCastContact.CREATE_JOIN_COMPANY});

        // A manager view shows only the advanced section and hides the personal header and the
        // logout button.
        if (getIntent().getBooleanExtra("isMgr", false)) {
            seniorLayout.setVisibility(View.VISIBLE);
            headLayout.setVisibility(View.GONE);
            logoutBtn.setVisibility(View.GONE);
        }

        // A stored company id of "0" means no company, so department and position are hidden.
        if (Setting.getMyAppSpWithCompany().equals("0")) {
            companyLayout.setVisibility(View.GONE);
        } else {
            companyLayout.setVisibility(View.VISIBLE);
        }
    }

    //初始化save按钮
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Only the first menu item is retitled, so the save menu is expected to have at least one
        // item.
        getMenuInflater().inflate(R.menu.save_menu, menu);
        menu.getItem(0).setTitle("保存");//初始化save按钮
        return true;
    }

    /**
     * The save action gathers the whole form and posts it. Other items return false so they stay
     * unhandled here.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_save://加载修改交互
                getDatas();
                return true;
        }
        return false;
    }

    //监听接受广播
    @Override
    protected void handleReceiver(Context context, Intent intent) {
        // Both the profile-refresh action and the company create/join action reload the user from
        // the server.
        super.handleReceiver(context, intent);
        if (intent.getAction().equals("com.yc.everydaymeeting.mycenter.initMyInfo")||intent.getAction().equals(BroadCastContact.CREATE_JOIN_COMPANY)) {//修改所在公司刷新
            initMyInfo();
        }
    }

    /**
     * The request code and the result code must both match the same value. A child screen that
     * finishes with any other result code leaves the view unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 4001 && resultCode == 4001) {//修改签名
            String str = data.getStringExtra("content");
            signTxt.setText(str);
        }
        if (requestCode == 4002 && resultCode == 4002) {//修改昵称
            String str = data.getStringExtra("content");
            infoEditNickname.setText(str);
        }
        // This result carries no text; it triggers a full reload because company data changed.
        if (requestCode == 4003 && resultCode == 4003) {//修改所在公司刷新
            initMyInfo();
        }
        if (requestCode == 4004 && resultCode == 4004) {//修改个人信息地址
            String str = data.getStringExtra("content");
            addressTxt.setText(str);
        }
        if (requestCode == 4005 && resultCode == 4005) {//修改个人信息身份证号
            String str = data.getStringExtra("content");
            idnumberTxt.setText(str);
        }
        if (requestCode == 4006 && resultCode == 4006) {//修改个人信息真实姓名
            String str = data.getStringExtra("content");
            realnameTxt.setText(str);
        }

        if (requestCode == 8001 && resultCode == 8001) {//修改个人信息邮箱
            String str = data.getStringExtra("content");
            mailTxt.setText(str);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 获取我的信息：部门+职务
     */
    private void initMyInfo() {
        // 使用okgo 加入缓存处理数据
        OkGo.<LzyResponse<SysUserModel>>post(MyURL.kBaseURL + "mobile/getCurrentPositionWithDep.do")
                .params("userId", LoginInformation.getInstance().getUser().getId())
                .params("companyId", Setting.getMyAppSpWithCompany())
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .cacheKey(LoginInformation.getInstance().getUser().getId() + Setting.getMyAppSpWithCompany())
                .execute(new JsonCallback<LzyResponse<SysUserModel>>() {
                            // Replaces the stored user with the server's model and redraws. Any
                            // exception in this block is swallowed, so the screen keeps whatever
                            // it showed last.
                            @Override
                        public void onSuccess(Response<LzyResponse<SysUserModel>> response) {
                            try {
                                // The cache key is the user id joined to the company id. For
                                // example, user 12 in company 3 uses key "123", so each company
                                // gets its own cached copy.
                                SysUserModel user = response.body().model;
                                // commit writes the preference synchronously, before the views are
                                // refreshed.
                                SharedPreferences.Editor editor = MyApplication.getInstance().getSP().edit();
                                editor.putString("user", JSON.toJSONString(user));
                                editor.commit();

                                // The views show the refreshed user (department, position, phone).
                                LoginInformation.getInstance().setUser(user);
                                setData();

                                //更新User_DB数据
                                                try {
                                                    // Only four fields reach the local user table. A
                                                    // failure there is logged without undoing the
                                                    // preference or LoginInformation updates.
                                                    UserInfo userInfo = new UserInfo();
                                                    userInfo.setUserName(user.getUserName());
                                                    userInfo.setId(user.getId());
                                                    userInfo.setNickName(user.getNickName());
                                                    userInfo.setIcon(user.getIcon());
                                                    UserDao.updateFile(userInfo);
                                                } catch (Exception e) {
                                                    Log.d("userInfo_dao", e.getMessage());
                                                }
                            } catch (Exception e) {
                            }
                        }
                });
    }

    /**
     * 初始化数据
     */
    private void setData() {
        // Reads the in-memory user and copies each field into its view. Sys.isCheckNull wraps each
        // text field before it is displayed.
        SysUserModel user = LoginInformation.getInstance().getUser();
        //个人资料
        MyUtil.loadImageDymic(Sys.isCheckNull(user.getIcon()), setIconImg, 4);
        // The icon URL is stored as content description so getDatas can send it back unchanged
        // when no new photo is picked.
        setIconImg.setContentDescription(Sys.isCheckNull(user.getIcon()));

        infoEditNickname.setText(Sys.isCheckNull(user.getNickName()));
        phoneTxt.setText(StringUtil.changePhone(Sys.isCheckNull(user.getMobileNo())));
        // Any gender other than "M", including an empty value, shows as 女. For example, "F" and ""
        // both display 女.
        genderTxt.setText(Sys.isCheckNull(user.getGender()).equals("M") ? "男" : "女");
        signTxt.setText(Sys.isCheckNull(user.getSign()));
        birthdayTxt.setText(Sys.isCheckNull(user.getBirthday()));
        addressTxt.setText(Sys.isCheckNull(user.getAddress()));
        shenfenTxt.setText(Sys.isCheckNull(user.getRoleName()));
        // The role id rides in the content description, beside the role name shown as text.
        shenfenTxt.setContentDescription(Sys.isCheckNull(user.getRoleId()));
        realnameTxt.setText(Sys.isCheckNull(user.getRealName()));
        // Only "0" maps to 身份证. Every other value, including empty, shows 护照.
        idtypeTxt.setText(
                Sys.isCheckNull(user.getIdentifyType()).equals("0") ? "身份证" : "护照");
        idnumberTxt.setText(Sys.isCheckNull(user.getIdentifyNum()));
        tvYaoqingmaTxt.setText(Sys.isCheckNull(user.getRecommandCode()));


        //绑定邮箱
        mailTxt.setText(Sys.isCheckNull(user.getEmail()));
        //初始化企业的相关信息
        depNameStv.setText(user.getDepName());//所在部门
        positionNameStv.setText(user.getPositionName());//所在职务
        //验证邮箱
        if (user.getEmailStatus() != null && user.getEmailStatus() == 1) {
            mailVTv.setVisibility(View.VISIBLE);
            mailVTv.setText("已验证");
            mailVTv.setTextColor(ContextCompat.getColor(getContext(), R.color.green));
        } else {
            mailVTv.setText("点我验证");
            mailVTv.setTextColor(ContextCompat.getColor(getContext(), R.color.red));
            mailVTv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 角色滚轮
     */
    private void initShenfenWheel(List<Role> rlist) {
        // Builds a parallel list of role names, so a picker position indexes both lists at the
        // same place.
        final List<Role> rlistTemp = rlist;
        final List<String> rStrList = new ArrayList<>();
        for (int i = 0; i < rlistTemp.size(); i++) {
            rStrList.add(rlistTemp.get(i).getRoleName());
        }
        // The keyboard is closed first so it does not cover the bottom picker.
        MyUtil.hideSystemKeyBoard(InfoEditAcitivty.this, shenfenTxt);
        //条件选择器
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(InfoEditAcitivty.this,
                new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        String tx = rStrList.get(options1);
                        // Writes the chosen name as text and its id as content description.
                        // Position 2, for example, takes rStrList[2] and rlistTemp[2].getId().
                        shenfenTxt.setText(tx);
                        shenfenTxt.setContentDescription(rlistTemp.get(options1).getId());
                    }
                }).build();
        // Only the first picker column is filled. The second and third columns get null.
        pvOptions.setPicker(rStrList, null, null);
        pvOptions.show();
    }

    /**
     * Most text fields open CreateUInfoActivity with a type string and the current value, and use
     * a request code that onActivityResult matches: nickname 4002, sign 4001, real name 4006, ID
     * number 4005, email 8001. The other rows use dialogs, pickers, direct requests or plain
     * navigation.
     */
    @Override
    @OnClick({R.id.set_icon, R.id.my_nickname, R.id.phone, R.id.gender, R.id.address,
            R.id.birthday, R.id.tv_yaoqingma, R.id.shenfen, R.id.realname, R.id.erweima,
            R.id.logoutBtn, R.id.umeeting_showSeniorLayout, R.id.family, R.id.mail_v_tv, R.id.m_changpassword,
            R.id.sign, R.id.idnumber_txt, R.id.idtype_txt, R.id.mail_txt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.set_icon:// 裁剪头像
                MyUtil.takePhoto(this, getTakePhoto());
                break;
            case R.id.my_nickname://昵称
                Intent it13 = new Intent(this, CreateUInfoActivity.class);
                it13.putExtra("type", R.string.nickname);
                it13.putExtra("content", Sys.isCheckNull(infoEditNickname.getText().toString()));
                // The request code 4002 must equal the result code the child screen returns, or
                // onActivityResult ignores the result.
                startActivityForResult(it13, 4002);
                break;
            case R.id.sign://签名
                Intent it0001 = new Intent(this, CreateUInfoActivity.class);
                it0001.putExtra("type", R.string.sign);
                it0001.putExtra("content", Sys.isCheckNull(signTxt.getText().toString()));
                startActivityForResult(it0001, 4001);
                break;
            // Phone changes happen in a separate flow and this screen does not wait for a result.
            // It picks up the new number only through a reload.
            case R.id.phone://手机号
                Intent it = new Intent(this, ChangeMobileStepOneActivity.class);
                it.putExtra("phone", phoneTxt.getText().toString());
                startActivity(it);
                break;
            // Gender and ID type show fixed two-item wheels that write the chosen label straight
            // into the text view. getDatas later maps these labels back to codes.
            case R.id.gender:
                //性别
                List<String> items = new ArrayList<>();
                items.add("男");
                items.add("女");
                ABViewUtil.showWheelDialog(genderTxt, getContext(), items);
                break;
            case R.id.birthday:
                // 出生日期
                ABViewUtil.showDayDialog(birthdayTxt, InfoEditAcitivty.this);
                break;
            case R.id.address:// 地区
                abViewUtil.showQuyuPop(getContext(), addressTxt);
                break;
            // The progress dialog opened here is closed by responseHandler, which also opens the
            // role picker when the list arrives.
            case R.id.shenfen://身份
                showProgress("正在获取部门下身份...");
                RequestParams params = new RequestParams();
                params.put("userId", LoginInformation.getInstance().getUser().getId());
                // Pending requests for this activity are stopped before the new post.
                MyHttpService.stop(this, true);
                MyHttpService.post(MyURL.kGetShenfen, params, responseHandler);
                break;
            case R.id.realname://真实姓名
                Intent it14 = new Intent(this, CreateUInfoActivity.class);
                it14.putExtra("type", R.string.realname);
                it14.putExtra("content", Sys.isCheckNull(realnameTxt.getText().toString()));
                startActivityForResult(it14, 4006);
                break;
            case R.id.idnumber_txt://身份证
                Intent it15 = new Intent(this, CreateUInfoActivity.class);
                it15.putExtra("type", R.string.idnumber);
                it15.putExtra("content", Sys.isCheckNull(idnumberTxt.getText().toString()));
                startActivityForResult(it15, 4005);
                break;
            case R.id.idtype_txt://证件类型
                List<String> lists = new ArrayList<>();
                lists.add("身份证");
                lists.add("护照");
                ABViewUtil.showWheelDialog(idtypeTxt, getContext(), lists);
                break;
            case R.id.erweima://二维码
                ShareEntity share = new ShareEntity();
                SysUserModel userModel = LoginInformation.getInstance().getUser();
                share.setTitle(userModel.getNickName());
                share.setIcon(userModel.getIcon());
                share.setId(userModel.getUserName() + "");
                // The share link carries the user id and user name. For id 12 and name u1 it ends
                // in share/sharePerInfo.shtml?userId=12&userName=u1.
                share.setUrl(MyURL.kBaseURL + String.format("share/sharePerInfo.shtml?userId=%s&userName=%s",
                        LoginInformation.getInstance().getUser().getId(),
                        LoginInformation.getInstance().getUser().getUserName()));
                // The same link goes both into the ShareEntity and into the "url" extra, together
                // with the icon as the logo and the nickname as the title.
                Intent intent = new Intent(this, UserBarCodeNewActivity.class);

                intent.putExtra("barcode", "");
                intent.putExtra("url", MyURL.kBaseURL + String.format("share/sharePerInfo.shtml?userId=%s&userName=%s",
                        LoginInformation.getInstance().getUser().getId(),
                        LoginInformation.getInstance().getUser().getUserName()));
                intent.putExtra("logo", LoginInformation.getInstance().getUser().getIcon());
                intent.putExtra("title", LoginInformation.getInstance().getUser().getNickName());
                intent.putExtra("shareEntity", share);
                startActivity(intent);
                break;
            case R.id.family:
                intent = new Intent(this, MyFamilyActivity.class);
                startActivity(intent);
                break;
            // Toggles the advanced section and swaps the arrow icon to match. A visibility of
            // INVISIBLE matches neither branch, so nothing changes.
            case R.id.umeeting_showSeniorLayout://展开/收起进阶属性
                if (seniorLayout.getVisibility() == View.GONE) {
                    MyUtil.setDrawbleRight(getContext(), R.drawable.iconfont_arrowtop, showSeniorTv);
                    seniorLayout.setVisibility(View.VISIBLE);
                } else if (seniorLayout.getVisibility() == View.VISIBLE) {
                    MyUtil.setDrawbleRight(getContext(), R.drawable.iconfont_arrowdown, showSeniorTv);
                    seniorLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.logoutBtn:
                // 退出
                showDialog(getResources().getString(R.string.logout), getResources().getString(R.string.logout_hint));
                break;
            //修改密码跳转
            case R.id.m_changpassword:
                Intent it2 = new Intent(this, ChangePasswordActivity.class);
                startActivity(it2);
                break;
            //修改或添加邮箱交互(邮件txt)
            case R.id.mail_txt:
                Intent it2024 = new Intent(this, CreateUInfoActivity.class);
                it2024.putExtra("type", R.string.mail);
                it2024.putExtra("content", Sys.isCheckNull(mailTxt.getText().toString()));
                startActivityForResult(it2024, 8001);
                break;
            //验证按钮(发送邮件)(邮件v)
            case R.id.mail_v_tv:
                // Sends a GET to the mail endpoint with no parameters. The dialog callback handles
                // the progress display, and success only shows a toast.
                OkGo.<LzyResponse<SysUserModel>>get(MyURL.kRestURL + "mail/sendMail")
                        .execute(new DialogCallback<LzyResponse<SysUserModel>>(getContext()) {
                            @Override
                            public void onSuccess(Response<LzyResponse<SysUserModel>> response) {
                                MyUtil.showToast("邮件已发送,点击邮件链接完成验证");
                            }
                        });
                break;
            case R.id.tv_yaoqingma://邀请码
                // Copies the invite code as plain text under the label "Label".
                ClipboardManager cmd = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmd.setPrimaryClip(ClipData.newPlainText("Label", tvYaoqingmaTxt.getText().toString()));
                MyUtil.showToast("邀请码已复制到剪切板");
                break;
            default:
                break;
        }
    }

    /**
     * Reads every field back from the views, not from the stored user, so unsaved edits from
     * pickers and child screens are sent.
     */
    private void getDatas() {
        showProgress(getResources().getString(R.string.loading_press));
        RequestParams params = new RequestParams();
        params.put("userName", LoginInformation.getInstance().getUser().getUserName());
        params.put("nickName", infoEditNickname.getText().toString());
        // 性别M男F女
        params.put("gender", genderTxt.getText().toString().equals("男") ? "M" : "F");
        params.put("birthday", birthdayTxt.getText().toString());
        params.put("sign", signTxt.getText().toString());
        params.put("email", mailTxt.getText().toString());
        params.put("address", addressTxt.getText().toString());
        // Sends the role id from the content description. setData or the role picker sets it, so
        // it is set before the save runs.
        params.put("roleId", shenfenTxt.getContentDescription().toString());
        params.put("realName", realnameTxt.getText().toString());
        params.put("recommandCode", tvYaoqingmaTxt.getText().toString());
        // Sends the identity type and number only when Sys.isNotNull accepts both texts. Otherwise
        // neither key is sent.
        if (Sys.isNotNull(idtypeTxt.getText().toString())
                && Sys.isNotNull(idnumberTxt.getText().toString())) {
            // 证件类型：0身份证 1护照
            if (idtypeTxt.getText().equals("身份证")) {
                params.put("identifyType", "0");
            } else {
                params.put("identifyType", "1");
            }
            params.put("identifyNum", idnumberTxt.getText().toString());
        }
        //签名
        params.put("sign", signTxt.getText().toString());

        // Without a content description, an empty icon string is sent.
        params.put("icon", setIconImg.getContentDescription() == null ? "" : setIconImg.getContentDescription().toString());
        MyHttpService.stop(this, true);
        // A photo picked in this session is shrunk by getSmallBitmap, written as a new file under
        // MyURL.SDPATH, and attached as a JPEG "file" part. If the picked file no longer exists,
        // the post goes ahead without it.
        if (filenewpath != null) {
            if (new File(filenewpath).exists()) {
                try {
                    String path = MyURL.SDPATH;
                    File filepath = new File(path);
                    // The folder is created on first use so writeToFile has a place to write.
                    if (!filepath.exists()) {
                        filepath.mkdirs();
                    }
                    String xpath = path + MyUtil.getPhotoFileName();
                    Bitmap bitmap = MyUtil.getSmallBitmap(filenewpath);
                    MyUtil.writeToFile(bitmap, xpath);
                    params.put("file", new File(xpath), "image/jpeg");
                    // The bitmap is recycled after it is written to disk, so the attached part
                    // refers to the file, not the bitmap.
                    bitmap.recycle();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // The post goes to the profile URL with the same shared handler. Its response takes the
        // non-role branch in onSuccess.
        MyHttpService.post(MyURL.kInitMyInfoURL, params, responseHandler);
    }

    /**
     * Builds the shared handler. A result of "000" means success, and any other value shows the
     * server's resultInfo message.
     */
    private void initHandler() {
        responseHandler = new MyJsonHttpResponseHandler(InfoEditAcitivty.this) {

            @Override
            public void onSuccess(int statusCode, final JSONObject response) {
                super.onSuccess(statusCode, response);
                // When the activity is gone, the method returns before touching views, so
                // hideProgress is also skipped.
                if (!isExist()) {
                    return;
                }//Activity已不存在时不再操作UI
                // The role-list request is recognised by its URL. Any other successful request is
                // treated as returning a "user" object.
                String url = getRequestURI().toString();
                String result = response.optString("result", "");
                if (result != null && result.equals("000")) {
                    if (url.contains(MyURL.kGetShenfen)) {//获取部门下身份
                        List<Role> rlist = JSON.parseArray(response.optString("list", ""), Role.class);
                        if (rlist != null) {
                            initShenfenWheel(rlist);
                        }
                    } else {
                                        // The raw "user" JSON string is what goes into
                                        // preferences, while the parsed model updates
                                        // LoginInformation and the user name.
                                        SysUserModel user = JSON.parseObject(response.optString("user", ""), SysUserModel.class);
                                        SharedPreferences.Editor editor = MyApplication.getInstance().getSP().edit();
                                        editor.putString("user", response.optString("user", ""));
                                        editor.commit();
                                        LoginInformation.getInstance().setUser(user);
                                        LoginInformation.getInstance().setmUserName(user.getUserName());

                                //保存个人登录信息
                                try {
                                    UserInfo userInfo = new UserInfo();
                                    userInfo.setUserName(user.getUserName());
                                    userInfo.setId(user.getId());
                                    userInfo.setNickName(user.getNickName());
                                    userInfo.setIcon(user.getIcon());
                                    // Mirrors the four profile fields into the local user table,
                                    // the same way initMyInfo does. A failure is only logged.
                                    UserDao.updateFile(userInfo);
                                } catch (Exception e) {
                                    Log.d("userInfo_dao",e.getMessage());
                                }

                        // Success returned from the search-user URL updates data silently. Every
                        // other URL shows 修改成功.
                        if (!url.contains(MyURL.kSearchUserInfoURL)) {
                            MyUtil.showToast("修改成功");
                        }
                        setData();
                    }
                } else {
                    // Falls back to the login-failed string when the response has no resultInfo.
                    MyUtil.showToast(response.optString("resultInfo", getResources().getString(R.string.Login_failed)));
                }
                // Runs after both the success and error branches, which closes the progress dialog
                // opened by getDatas or the role request.
                hideProgress();
            }

            @Override
            public void onFailure(int statusCode, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, throwable, errorResponse);
                // Network failures also close the progress dialog, so it never stays open after a
                // failed save.
                hideProgress();
            }
        };
    }

    // 注销
    private void showDialog(String title, String msg) {
        // Builds the logout confirmation. Only the positive button logs out, and both buttons
        // dismiss the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage(msg);
        builder.setPositiveButton(getResources().getString(R.string.ok), (dialog, which) ->
        {
            dialog.dismiss();
            // The dialog is dismissed before logout so it is not left attached to the activity.
            new UserPresenterImpl().logout(this);
        });
        builder.setNegativeButton(getResources().getString(R.string.cancel), (dialog, which) ->
                dialog.dismiss());
        builder.show();
    }

    @Override
    public void takeCancel() {
        super.takeCancel();
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
    }

    @Override
    public void takeSuccess(TResult result) {
        // Keeps the compressed path for getDatas and also hands it to the presenter's uploadFile
        // together with the avatar view.
        super.takeSuccess(result);
        IBasePresenter presenter = new BasePresenterImpl();
        filenewpath = result.getImage().getCompressPath();
        presenter.uploadFile(filenewpath, this, setIconImg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds every @BindView field. The views stay null until this call.
        ButterKnife.bind(this);
    }

    /**
     * No presenter is created, so the screen calls its presenters directly where needed.
     */
    @Override
    public void initPresenter() {
    }
}

/*
 * Shows a service account's profile. initPresenter reads the ids from the launching Intent and
 * posts accountId to the account-info endpoint. The response is stored in model and drawn by
 * uiLoad. The follow button posts a follow request and, on success, runs getData again so the
 * follow label shows the server's state. The other taps open related screens or start a meeting,
 * and those that need the account's own id do nothing until model has loaded. Both requests are
 * tagged with the activity and cancel any pending tagged request before they are sent.
 */
package com.telvalor.activity.company;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmetix.bean.CommentConfig;
import com.easemob.chatuidemo.widget.AvatarImageView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.telvalor.activity.contact.UMarketingServiceActivity;
import com.telvalor.activity.contact.USubscribeListActivity;
import com.telvalor.activity.contact.UserInfoActivity;
import com.telvalor.activity.view.ICircleView;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.UinCircleMessage;
import com.telvalor.bean.UinCommandStarDetail;
import com.telvalor.bean.UinCommandStarDetailNew;
import com.telvalor.bean.UinFriendCircle;
import com.telvalor.bean.UinServiceAccount;
import com.telvalor.bean.UserModel;
import com.telvalor.presenter.DialogCallback;
import com.telvalor.presenter.impl.CompanyPresenterImpl;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.List;
import java.util.Random;

public class CompanyInfoActivity extends BaseAppCompatActivity implements ICircleView {
    @BindView(R.id.avatar)
    AvatarImageView avatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_companySign)
    TextView tvCompanySign;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_url)
    TextView tvUrl;
    @BindView(R.id.tv_u)
    TextView tvU;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.follow)
    Button follow;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.showCompany)
    TableRow showCompany;
    @BindView(R.id.uBtn)
    Button uBtn;
    @BindView(R.id.tb_historicalRelease)
    TableRow tbHistoricalRelease;


    /**
     * id is forwarded to UserInfoActivity by the uBtn fallback. An empty uNo selects that
     * fallback, and a non-empty one selects the presenter call instead.
     */
    private String id, uNo;
    /**
     * Forwarded unchanged to CompanyMgrActivity and HistoricalReleaseActivity. It is never sent in
     * this class's own requests.
     */
    private String companyId;
    /**
     * Identifies the account in both the info request and the follow request (as uid), and is
     * handed to the presenter in the uBtn path.
     */
    private String accountId;
    /**
     * Stays null until the first successful info response, which is why the taps needing the
     * account id break out early while it is null. Each later reload replaces it.
     */
    private UinServiceAccount model;


    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_company_info);
    }

    @Override
    public void initView() {
        setToolbarTitle("");
    }

    @Override
    public void initPresenter() {
        // The extras must be read before getData, because the request uses accountId. Any missing
        // extra leaves its field null.
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        companyId = intent.getStringExtra("companyId");
        accountId = intent.getStringExtra("accountId");
        uNo = intent.getStringExtra("uNo");
        getData();
    }


    //网络数据服务加载
    private void getData() {
        // Dropping requests tagged with this activity first means that a repeated call, or the
        // reload started by addFollow, replaces an earlier pending request instead of racing it.
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
        // Posts accountId and the logged-in user's name. Only onSuccess is overridden, so nothing
        // in this class runs when the request fails.
        OkGo.<LzyResponse<UinServiceAccount>>post(MyURL.kBaseURL + "company/getAccountInfo.shtml")
                .params("accountId", accountId)
                .params("userName", LoginInformation.getInstance().getUser().getUserName())
                .tag(this)
                .execute(new DialogCallback<LzyResponse<UinServiceAccount>>(getContext()) {
                    @Override
                    public void onSuccess(Response<LzyResponse<UinServiceAccount>> response) {
                        // The body's model becomes the shared state that onClick reads, and is
                        // then drawn.
                        model = response.body().model;
                        uiLoad(model);
                    }

                });

    }

    //界面数据填充
    private void uiLoad(UinServiceAccount model) {
        // Missing text fields fall back to an empty title and name, or to placeholder text for the
        // description, address and website. Because everything is inside the try, an exception
        // partway through leaves the views after that point with their earlier text.
        try {
            setToolbarTitle(model.getServiceName() != null ? model.getServiceName() : "");
            MyUtil.loadImageDymic(Sys.isCheckNull(model.getIcon()), avatar, 4);
            tvName.setText(model.getServiceName() != null ? model.getServiceName() : "");//设置名称
            tvCompanySign.setText(model.getServiceDesc() != null ? model.getServiceDesc() : "未填写U服介绍");
            // The company row stays visible only when relationType is exactly 1. A null or any
            // other value hides it.
            if (model.getRelationType() == null || 1 != model.getRelationType()) {
                showCompany.setVisibility(View.GONE);
            }
            if (model.getCompany() != null) {
                tvCompanyName.setText(model.getCompany().getCompanyName() != null ? model.getCompany().getCompanyName() : "");
                // Both null and empty strings count as missing and get the placeholder; the same
                // test is applied to the website below.
                if (model.getCompany().getAddress() != null && !TextUtils.isEmpty(model.getCompany().getAddress()))
                    tvAddress.setText(model.getCompany().getAddress());
                else tvAddress.setText("未填写地址");
                if (model.getCompany().getUrl() != null && !TextUtils.isEmpty(model.getCompany().getUrl()))
                    tvUrl.setText(model.getCompany().getUrl());
                else tvUrl.setText("未设置网址");
            } else {
                // With no company object, the company-name text is left as it was, while address
                // and website get placeholders.
                tvAddress.setText("未填写地址");
                tvUrl.setText("未设置网址");
            }
            // The number is two independent draws from 0 to 9998 joined as text, so its length
            // varies and it changes on every load. For example, draws of 42 and 7 show 427.
            tvU.setText("U服号：" + new Random().nextInt(9999) + new Random().nextInt(9999));//随机
            // isWatch is compared with the string "1". Null or any other value shows the
            // unfollowed label.
            if ("1".equals(model.getIsWatch()))
                follow.setText("已关注");
            else follow.setText("关注");
        } catch (Exception e) {

        }
    }

    @Override
    @OnClick({R.id.follow, R.id.tv_company_name, R.id.tv_code, R.id.tb_fuwu, R.id.tb_historicalRelease,
            R.id.tb_yuyue, R.id.uBtn})
    public void onClick(View view) {
        // One handler serves all seven bound views, chosen by view id.
        switch (view.getId()) {
            case R.id.tv_company_name:
                Intent intent = new Intent(this, CompanyMgrActivity.class);
                // CompanyMgrActivity gets an empty name, plus the companyId from the launching
                // Intent, which may be null.
                intent.putExtra("name", "");
                intent.putExtra("id", companyId);
                baseStartActivity(intent);
                break;
            case R.id.tv_code:
                startActivity(new Intent(this, UcodeActivity.class));
                break;
            case R.id.follow:
                addFollow();
                break;
            case R.id.tb_historicalRelease:
                if (model == null) break;
                Intent hIntent = new Intent(getContext(), HistoricalReleaseActivity.class);
                hIntent.putExtra("companyId",companyId);
                hIntent.putExtra("uId",model.getId());
                baseStartActivity(hIntent);
                break;
            case R.id.tb_fuwu:
                if (model == null) break;
                Intent i = new Intent(this, UMarketingServiceActivity.class);
                i.putExtra("serviceAccountId", model.getId());
                i.putExtra("type", "1");
                startActivity(i);
                break;
            case R.id.tb_yuyue:
                if (model == null) break;
                Intent i2 = new Intent(getContext(), USubscribeListActivity.class);
                i2.putExtra("uId", model.getId());
                startActivity(i2);
                break;
            case R.id.uBtn:
                //U顾问会议  跳入U顾问
                if (model != null && model.getUinServiceMobileSeat() != null
                        && model.getUinServiceMobileSeat().getOpenMetting() != null &&
                        model.getUinServiceMobileSeat().getOpenMetting() == 1) {
                    String loginName = LoginInformation.getInstance().getUser().getNickName();
                    // The seat owner is detected by comparing the seat's userId with the current
                    // user's userName. Anyone else joins with the meeting site, the meeting
                    // password and "4". The owner joins with the host URL, the host password and
                    // "1". Both pass the current user's nickname.
                    if (!model.getUinServiceMobileSeat().getUserId().
                            equals(LoginInformation.getInstance().getUser().getUserName())) {
                        //进入会议
                        //客户
                        MyUtil.goCloodRoomApk(
                                model.getUinServiceMobileSeat().getMeetingOnlineSite(),
                                model.getUinServiceMobileSeat().getMeetPwd(), loginName,
                                model.getUinServiceMobileSeat().getMeetId(), "4", this);
                    } else {
                        //主持
                        //进入会议
                        MyUtil.goCloodRoomApk(
                                model.getUinServiceMobileSeat().getHostUrl(),
                                model.getUinServiceMobileSeat().getHostPwd(), loginName,
                                model.getUinServiceMobileSeat().getMeetId(), "1", this);
                    }
                } else {
                    //发起仅限u好友 临时会议
                    if (Sys.isNull(uNo)) {//发起仅限u好友 临时会议
                        // Opens the profile for id, with from set to 1.
                        Intent intent2 = new Intent(getContext(), UserInfoActivity.class);
                        intent2.putExtra("id", id);
                        intent2.putExtra("from", 1);
                        baseStartActivity(intent2);
                    } else {//U服顾问 联系客户
                        // A non-empty uNo hands accountId and this activity to the presenter
                        // instead.
                        new CompanyPresenterImpl().getKefuMessageInfo(accountId, this);
                    }
                }
                break;
        }
    }

    //加关注
    private void addFollow() {
        // The follow request sends accountId under the key uid. On success it shows a toast and
        // reloads via getData, so the follow label is redrawn from the new server state.
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
        OkGo.<LzyResponse<UinServiceAccount>>post(MyURL.kBaseURL + "company/followAccount.shtml")
                .params("uid", accountId)
                .params("userName", LoginInformation.getInstance().getUser().getUserName())
                .tag(this)
                .execute(new DialogCallback<LzyResponse<UinServiceAccount>>(getContext()) {
                    @Override
                    public void onSuccess(Response<LzyResponse<UinServiceAccount>> response) {
                        MyUtil.showToast("关注成功");
                        getData();
                    }
                });
    }


    @Override
    public void update2DeleteCircle(String circleId) {

    }

    @Override
    public void update2AddFavorite(int circlePosition, UserModel addItem) {

    }

    @Override
    public void update2DeleteFavort(int circlePosition, String favortId) {

    }

    @Override
    public void update2AddComment(int clickIndex, UinCircleMessage newItem) {

    }

    @Override
    public void update2DeleteComment(int clickIndex, String commentId) {

    }

    @Override
    public void updateEditTextBodyVisible(int visibility, CommentConfig commentConfig) {

    }

    @Override
    public void refreshCircleList(List<UinFriendCircle> circleList) {

    }

    @Override
    public void update2loadData(int loadType, List<UinFriendCircle> circleList) {

    }

    @Override
    public void myToShare(String s) {

    }

    @Override
    public void update2AddFavorite2(int clickIndex, UinCommandStarDetail commandStarDetail) {

    }

    @Override
    public void update2AddFavorite2(int clickIndex, UinCommandStarDetailNew commandStarDetailNews) {

    }

    @Override
    public void update2AddComment2(int clickIndex, UinCommandStarDetail newItem) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and the onClick handler to the content view after
        // super.onCreate has run.
        ButterKnife.bind(this);
    }


}

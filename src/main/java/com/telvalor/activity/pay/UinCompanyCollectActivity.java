/*
 * Shows a payee read from the launching intent and lets the user pay from the personal account or
 * from one of the organizations fetched in initPresenter. It then asks for a password and posts
 * the payment. The payer lives in type and typeId, which the account sheet updates, and the payee
 * lives in payType and payId, which are fixed at startup; pay sends all four together with the
 * amount. On success it opens ControlCenterActivity with type 9 and finishes.
 */
package com.telvalor.activity.pay;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.telvalor.activity.control.ControlCenterActivity;
import com.telvalor.activity.view.ICompanyListView;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.base.Setting;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.UinCompanyTeam;
import com.telvalor.bean.UinServiceAccount;
import com.telvalor.presenter.DialogCallback;
import com.telvalor.presenter.impl.ControlCenterPresenterImpl;
import com.telvalor.widget.ActionSheetDialog;
import com.xw.repo.XEditText;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.HttpCallBack;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.SysUserModel;
import com.yc.everydaymeeting.model.UinCompany;
import com.yc.everydaymeeting.utils.ABViewUtil;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;
import java.util.List;

/**
 * 扫收款码付款：收款方来自收款码（"type" 0 个人 1 组织 2 团队 3 U服账号，"typeId" 其id），
 * 选付款账户（个人或所在组织），输入金额和支付密码后用U付付款
 */
public class UinCompanyCollectActivity extends BaseAppCompatActivity implements ICompanyListView {
    @BindView(R.id.iv_head_icon)
    ImageView ivHeadIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.et_amuout)
    XEditText etAmuout;
    @BindView(R.id.sb_next)
    SuperButton sbNext;
    @BindView(R.id.tv_payName)
    TextView tvPayName;
    @BindView(R.id.tv_money)
    TextView tvMoney;

    /**
     * 收款方
     */
    private int payType;
    /**
     * Id of the payee, taken as is from the intent's typeId extra and sent as payId.
     */
    private String payId;
    /**
     * 付款账户：0 个人，1 组织
     */
    private int type = 0;
    /**
     * Id of the paying account: the user's id for personal, a company id when type is 1.
     */
    private String typeId;
    /**
     * Filled asynchronously by refreshListUi; until the list arrives, the account sheet offers
     * only the personal account.
     */
    private List<UinCompany> companies = new ArrayList<>();

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_uin_company_collect);
    }

    @Override
    public void initView() {
        setToolbarTitle("付款");
        // payType selects the payee lookup below; any value other than 1, 2 or 3 falls to the
        // personal default.
        payType = Sys.StrToIntZero(getIntent().getStringExtra("type"));
        payId = getIntent().getStringExtra("typeId");
        SysUserModel user = LoginInformation.getInstance().getUser();
        // The payer defaults to the personal account, matching the label set next.
        typeId = user.getId();
        tvPayName.setText("付款账户：个人账户");
        switch (payType) {
            case 1:
                // Each case fetches the payee's name and logo asynchronously; the request is
                // tagged with the activity so it can be cancelled by that tag.
                OkGo.<LzyResponse<UinCompany>>post(MyURL.kBaseURL + "company/getCompanyInfos.shtml").tag(this)
                        .params("companyId", payId)
                        .execute(new DialogCallback<LzyResponse<UinCompany>>(this) {
                            @Override
                            public void onSuccess(Response<LzyResponse<UinCompany>> response) {
                                UinCompany model = response.body().model;
                                showPayee(model.getLogoUrl(), "收款组织：" + model.getCompanyName());
                            }
                        });
                break;
            case 2:
                OkGo.<LzyResponse<UinCompanyTeam>>post(MyURL.kBaseURL + "company/getCompanyTeamInfos.do").tag(this)
                        .params("teamId", payId)
                        .execute(new DialogCallback<LzyResponse<UinCompanyTeam>>(this) {
                            @Override
                            public void onSuccess(Response<LzyResponse<UinCompanyTeam>> response) {
                                UinCompanyTeam model = response.body().model;
                                showPayee(model.getTeamLogo(), "收款团队：" + model.getTeamName());
                            }
                        });
                break;
            case 3:
                OkGo.<LzyResponse<UinServiceAccount>>post(MyURL.kBaseURL + "company/getServiceAccountInfo.do").tag(this)
                        .params("accountId", payId)
                        .execute(new DialogCallback<LzyResponse<UinServiceAccount>>(this) {
                            @Override
                            public void onSuccess(Response<LzyResponse<UinServiceAccount>> response) {
                                UinServiceAccount model = response.body().model;
                                showPayee(model.getIcon(), "收款U服账户：" + model.getServiceName());
                            }
                        });
                break;
            // Type 0 and unknown types show a fixed label and load no logo.
            default:
                tvName.setText("收款个人账户");
                break;
        }
    }

    private void showPayee(String icon, String name) {
        MyUtil.loadImageDymic(icon, ivHeadIcon, 1);
        tvName.setText(name);
    }

    @Override
    public void initPresenter() {
        // Requests the user's organizations, passing this activity as the list view to receive
        // them.
        new ControlCenterPresenterImpl().getMyJoinCompanys(new UinCompany(), -1, "0", this);
    }

    @Override
    public void refreshListUi(List<UinCompany> list) {
        // A null list becomes empty so the loop in onViewClicked can iterate without a check.
        companies = list == null ? new ArrayList<UinCompany>() : list;
    }

    @Override
    public List<UinCompany> getSeletedEntity() {
        return null;
    }

    /**
     * 选择付款账户
     */
    @OnClick(R.id.tv_payName)
    public void onViewClicked() {
        // Rebuilt on every tap, so it always lists the organizations loaded so far.
        ActionSheetDialog dialog = new ActionSheetDialog(this).builder().setTitle("选择付款账户");
        dialog.addSheetItem("个人账户", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                type = 0;
                typeId = LoginInformation.getInstance().getUser().getId();
                tvPayName.setText("付款账户：个人账户");
                // Personal payments show no balance, so any organization balance shown before is
                // cleared.
                tvMoney.setText("");
            }
        });
        // company is final so each sheet item's listener captures its own organization.
        for (final UinCompany company : companies) {
            dialog.addSheetItem(company.getCompanyName(), ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                @Override
                public void onClick(int which) {
                    type = 1;
                    typeId = company.getCompanyId();
                    tvPayName.setText("付款账户：" + company.getCompanyName());
                    // Shows the chosen organization's balance; the personal account never does.
                    tvMoney.setText("￥：" + company.getAccountBalance());
                }
            });
        }
        dialog.show();
    }

    @OnClick(R.id.sb_next)
    public void onClick(View view) {
        final String amount = etAmuout.getText().toString();
        // Only emptiness is checked here; the amount is sent as the raw text.
        if (TextUtils.isEmpty(amount)) {
            MyUtil.showToast("请输入金额");
            return;
        }
        // Payment waits for the password callback; generateOrder is left empty, so only postPrePay
        // continues the flow.
        ABViewUtil.showPreView(getContext(), new HttpCallBack() {
            @Override
            public void postPrePay(String passWord) {
                pay(amount, passWord);
            }

            @Override
            public void generateOrder() {

            }
        });
    }

    private void pay(String amount, String passWord) {
        // Sends the payer (typeId, type) and the payee (payId, payType) together with the amount,
        // the password, the logged-in user's id and the stored company setting.
        OkGo.<LzyResponse<String>>post(MyURL.kBaseURL + MyURL.uinpay).tag(this)
                .params("typeId", typeId)
                .params("type", type)
                .params("payId", payId)
                .params("payType", payType)
                .params("amount", amount)
                .params("password", passWord)
                .params("userId", LoginInformation.getInstance().getUser().getId())
                .params("companyId", Setting.getMyAppSpWithCompany())
                .execute(new DialogCallback<LzyResponse<String>>(this) {
                    @Override
                    public void onSuccess(Response<LzyResponse<String>> response) {
                        MyUtil.showToast("支付成功");
                        // After success the activity opens ControlCenterActivity with type 9 and
                        // finishes, so back does not return to this payment screen.
                        startActivity(new Intent(getContext(), ControlCenterActivity.class).putExtra("type", 9));
                        finish();
                    }
                });
    }
}

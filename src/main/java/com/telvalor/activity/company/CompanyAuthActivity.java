/*
 * Runs a three-step organization verification screen. It loads the company record for the id in
 * the launch intent and marks each step done when that record, or a returning step screen, shows
 * the step's data. It also sets the submit button from the approval status. Each step card opens
 * its own screen for a result, and a result code of 1001 marks that step done. The visibility of
 * the three check icons is the shared completion state that the submit button reads, and a
 * company-creation broadcast reloads the record.
 */
package com.telvalor.activity.company;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvalor.activity.view.ICompanyView;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.bean.UinServiceAccount;
import com.telvalor.presenter.impl.CompanyPresenterImpl;
import com.telvalor.presenter.impl.ControlCenterPresenterImpl;
import com.telvalor.presenter.interfaces.ICompanyPresenter;
import com.telvalor.presenter.interfaces.IControlCenterPresenter;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.BroadCastContact;
import com.yc.everydaymeeting.model.QuanziEntity;
import com.yc.everydaymeeting.model.UinCompany;
import com.yc.everydaymeeting.model.UinMeetingsEntity;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.List;

/**
 * 类描述：组织认证
 */
public class CompanyAuthActivity extends BaseAppCompatActivity implements ICompanyView {

    /**
     * Header text, set as styled HTML in initView.
     */
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.authBtn)
    Button authBtn;
    @BindView(R.id.step1Iv)
    ImageView step1Iv;
    @BindView(R.id.step1ResultTv)
    TextView step1ResultTv;
    /**
     * Tappable entry to step 1; cardView2 and cardView3 open steps 2 and 3.
     */
    @BindView(R.id.cardView)
    CardView cardView;

    @BindView(R.id.step2Iv)
    ImageView step2Iv;
    @BindView(R.id.step2ResultTv)
    TextView step2ResultTv;
    @BindView(R.id.cardView2)
    CardView cardView2;


    @BindView(R.id.step3Iv)
    ImageView step3Iv;
    @BindView(R.id.step3ResultTv)
    TextView step3ResultTv;
    @BindView(R.id.cardView3)
    CardView cardView3;


    /**
     * Created in initPresenter before the first getDatas call, which needs it.
     */
    private ICompanyPresenter presenter;
    /**
     * Read from the "id" extra; it is both the key used to fetch the record and the id set on the
     * submitted record.
     */
    private String companyId;
    private String name;
    /**
     * Starts as the "entity" extra and is replaced by each refreshCompanyUi call, so step screens
     * and submit see the latest fetched record.
     */
    UinCompany company;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_company_auth);

    }

    @Override
    public void initView() {

        setToolbarTitle("组织认证");
        StringBuilder sb = new StringBuilder();
        sb.append("您正在进行<font color='#33b5e5'>组织认证</font>，请完成以下内容后提交");
        // Html.fromHtml turns the font tag into a span, so only the middle phrase shows in the
        // given blue.
        titleTv.setText(Html.fromHtml(sb.toString()));

        // Subscribes to CREATE_CENTER_COMPANY so that handleReceiver can fetch the record again
        // when that broadcast arrives.
        registerReceiver(new String[]{BroadCastContact.CREATE_CENTER_COMPANY});
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        // The base class handles the intent first, then this screen checks for its own action.
        super.handleReceiver(context, intent);
        if (intent.getAction().equals(BroadCastContact.CREATE_CENTER_COMPANY)) {
            getDatas();
        }
    }

    @Override
    public void initPresenter() {
        // The extras are read before getDatas because the fetch needs companyId.
        companyId = getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("name");
        company = (UinCompany) getIntent().getSerializableExtra("entity");
        presenter = new CompanyPresenterImpl();
        getDatas();
    }

    private void getDatas() {
        // Passes this activity as the view that receives the company result.
        presenter.getCompanyInfo(companyId, this);
    }

    @OnClick({R.id.authBtn, R.id.cardView, R.id.cardView2,R.id.cardView3})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.authBtn://认证
                // The check icons act as completion flags, set either by refreshCompanyUi from
                // stored data or by onActivityResult. For example, with only steps 1 and 3 done, a
                // toast asks for the missing info and nothing is saved.
                if (step1Iv.getVisibility() == View.VISIBLE && step2Iv.getVisibility() == View.VISIBLE && step3Iv.getVisibility() == View.VISIBLE) {
                    IControlCenterPresenter presenterImpl = new ControlCenterPresenterImpl();
                    // The new record carries only the id, the name and status "1", which
                    // refreshCompanyUi shows as in progress. The name comes from the field because
                    // this local variable shadows it.
                    UinCompany company = new UinCompany();
                    company.setCompanyId(companyId);
                    company.setCompanyName(CompanyAuthActivity.this.company.getCompanyName());
                    company.setIsApprove("1");
                    presenterImpl.saveCompany(company, this);
                } else {
                    MyUtil.showToast("请完整认证信息");
                }
                break;
            case R.id.cardView://组织认证
                // Reuses the launch intent, keeping its "id" and "name" extras, with the current
                // record attached and the target class switched. Request code 1 matches the first
                // branch of onActivityResult.
                baseStartActivityForResult(getIntent().putExtra("entity", company).setClass(this, CompanyAuthStep1Activity.class), 1);

                break;

            case R.id.cardView2://上传组织营业执照
                baseStartActivityForResult(getIntent().putExtra("entity", company).setClass(this, CompanyAuthStep2Activity.class), 2);
                break;
            case R.id.cardView3://上传注册人证件
                baseStartActivityForResult(getIntent().putExtra("entity", company).setClass(this, CompanyAuthStep3Activity.class), 3);
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1001 marks a step done, so a step screen closed without it leaves the
        // step as it was. The icon and text match what refreshCompanyUi shows for the same step.
        if (requestCode == 1 && resultCode == 1001) {
            step1Iv.setVisibility(View.VISIBLE);
            StringBuilder sb = new StringBuilder();
            sb.append("已完成<font color='#33b5e5'>100%</font>");
            step1ResultTv.setText(Html.fromHtml(sb.toString()));
        }
        if (requestCode == 2 && resultCode == 1001) {
            step2Iv.setVisibility(View.VISIBLE);
            StringBuilder sb = new StringBuilder();
            sb.append("<font color='#33b5e5'>执照已上传</font>");
            step2ResultTv.setText(Html.fromHtml(sb.toString()));
        }
        if (requestCode == 3 && resultCode == 1001) {
            step3Iv.setVisibility(View.VISIBLE);
            StringBuilder sb = new StringBuilder();
            sb.append("<font color='#33b5e5'>证件已上传</font>");
            step3ResultTv.setText(Html.fromHtml(sb.toString()));
        }
    }

    @Override
    public void refreshCompanyUi(UinCompany company, int count) {//组织信息
        this.company = company;
        if (Sys.isNotNull(company.getAuthCompanyName())) {
            step1Iv.setVisibility(View.VISIBLE);
            StringBuilder sb = new StringBuilder();
            sb.append("已完成<font color='#33b5e5'>100%</font>");
            step1ResultTv.setText(Html.fromHtml(sb.toString()));
        }
        if (Sys.isNotNull(company.getBusinessLicense())) {
            step2Iv.setVisibility(View.VISIBLE);
            StringBuilder sb = new StringBuilder();
            sb.append("<font color='#33b5e5'>执照已上传</font>");
            step2ResultTv.setText(Html.fromHtml(sb.toString()));
        }
        if (Sys.isNotNull(company.getDelegateLogo())){
            step3Iv.setVisibility(View.VISIBLE);
            StringBuilder sb = new StringBuilder();
            sb.append("<font color='#33b5e5'>证件已上传</font>");
            step3ResultTv.setText(Html.fromHtml(sb.toString()));
        }
        // Status "0" and any unknown value enable the start text, "1" (in progress) and "2"
        // (approved) disable the button, and "3" (rejected) enables resubmit. For example, a
        // reload after a successful submit with "1" leaves the button disabled.
        if (company.getIsApprove().equals("0")) {//未认证
            authBtn.setText("开始认证");
            authBtn.setEnabled(true);
        } else if (company.getIsApprove().equals("1")) {//认证中
            authBtn.setText("认证中");
            authBtn.setEnabled(false);
        } else if (company.getIsApprove().equals("2")) {//已认证
            authBtn.setText("已认证");
            authBtn.setEnabled(false);
        } else if (company.getIsApprove().equals("3")) {//拒绝认证
            authBtn.setText("重新提交");
            authBtn.setEnabled(true);
        } else {//未认证
            authBtn.setText("开始认证");
            authBtn.setEnabled(true);
        }
    }


    /**
     * This callback and the remaining view callbacks do nothing on this screen.
     */
    @Override
    public void refreshKefuUi(List<UinServiceAccount> kefuList) {//客服信息

    }

    @Override
    public void refreshCompanyMeetingUI(List<UinMeetingsEntity> meetingsList) {//组织会议

    }

    @Override
    public void refreshQuanziUI(List<QuanziEntity> quanziList) {

    }

    @Override
    public void refreshCancelButton(int type) {
    }
}

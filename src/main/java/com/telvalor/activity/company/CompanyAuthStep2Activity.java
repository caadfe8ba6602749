/*
 * Second step of company authentication, where the user enters a registration number and
 * registered capital and attaches a license image to the company passed in the "entity" extra.
 * Tapping the upload button opens the photo picker. A successful pick sends the compressed image
 * path, together with the logo view, to a base presenter's uploadFile. The save menu item then
 * validates the two fields and that view's tag, copies the values into the same company object and
 * hands it to the control-center presenter's saveCompany.
 */
package com.telvalor.activity.company;

import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.presenter.impl.BasePresenterImpl;
import com.telvalor.presenter.impl.ControlCenterPresenterImpl;
import com.telvalor.presenter.interfaces.IBasePresenter;
import com.telvalor.presenter.interfaces.IControlCenterPresenter;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.model.UinCompany;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import org.devio.takephoto.model.TResult;

public class CompanyAuthStep2Activity extends BaseAppCompatActivity implements Toolbar.OnMenuItemClickListener{
    @BindView(R.id.create_auth_accountEt)
    EditText createAuthAccountEt;
    @BindView(R.id.create_auth_moneyEt)
    EditText createAuthMoneyEt;
    @BindView(R.id.logo)
    ImageView logo;
    @BindView(R.id.uploadBtn)
    Button uploadBtn;
    private String filenewpath;
    private UinCompany company;
    private IControlCenterPresenter presenter;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_company_auth_step2);
    }

    @Override
    public void initView() {
        setToolbarTitle("上传营业执照");
        getToolbar().setOnMenuItemClickListener(this);
        // The save handler writes into this object without a null check, so saving needs this
        // extra to have been passed.
        company = (UinCompany) getIntent().getSerializableExtra("entity");
        if (company != null) {
            createAuthAccountEt.setText(company.getCompanyCode());
            createAuthMoneyEt.setText(company.getRegMoney());
            String logoUrl = company.getLogoUrl();
            if (Sys.isNotNull(logoUrl)) {
                MyUtil.loadImageDymic(logoUrl, logo, 0);
            }
            // getIsApprove must be non-null because equals is called on its result. Values "1" and
            // "2" disable both fields and the upload button; any other value leaves the form
            // editable.
            if (company.getIsApprove().equals("1") || company.getIsApprove().equals("2")) {
                createAuthAccountEt.setEnabled(false);
                createAuthMoneyEt.setEnabled(false);
                uploadBtn.setEnabled(false);
            }
        }
    }

    @Override
    public void initPresenter() {
        presenter = new ControlCenterPresenterImpl();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.save_menu, menu);
        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // Checks run in a fixed order: registration number, registered capital, then the license
        // image. The first failure shows a toast and returns before anything is written to
        // company, so a partial edit never reaches the presenter.
        if (menuItem.getItemId() == R.id.action_save) {
            //保存
           if (Sys.isNull(Sys.checkEditText(createAuthAccountEt))) {
                MyUtil.showToast("请输入注册号");
                return super.onOptionsItemSelected(menuItem);
            }
            if (Sys.isNull(Sys.checkEditText(createAuthMoneyEt))) {
                MyUtil.showToast("请输入注册资本");
                return super.onOptionsItemSelected(menuItem);
            }
            // The license counts as uploaded only when the logo view has a tag whose string form
            // is non-empty.
            if (logo.getTag() == null || Sys.isNull(logo.getTag().toString())) {
                MyUtil.showToast("请上传营业执照");
                return super.onOptionsItemSelected(menuItem);
            }
            company.setCompanyCode(Sys.checkEditText(createAuthAccountEt));
            company.setRegMoney(Sys.checkEditText(createAuthMoneyEt));
            // The stored license value comes from the view's content description, not from the tag
            // checked above; a null description would make toString throw here.
            company.setBusinessLicense(logo.getContentDescription().toString());
            presenter.saveCompany(company, this);
        }
        // Every path, including each validation failure, returns the framework's
        // onOptionsItemSelected result for this item.
        return super.onOptionsItemSelected(menuItem);
    }

    @OnClick({R.id.uploadBtn})
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.uploadBtn) {
            // The picker's outcome arrives later through takeCancel, takeFail or takeSuccess.
            MyUtil.takePhoto(getContext(), getTakePhoto());
        }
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
        super.takeSuccess(result);
        IBasePresenter basePresenter = new BasePresenterImpl();
        // Only the compressed copy's path is kept and uploaded.
        filenewpath = result.getImage().getCompressPath();
        // The logo view goes along with the path, and the save check later reads this same view's
        // tag.
        basePresenter.uploadFile(filenewpath, this, logo);
    }
}

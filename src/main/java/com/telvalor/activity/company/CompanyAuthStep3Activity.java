/*
 * Third step of company authentication: it collects a delegation letter image for the company
 * passed in the "entity" extra. An existing logoUrl is both loaded into the image view and stored
 * as its tag, so a save can succeed without a new upload. A new photo goes through the picker,
 * then to a base presenter's uploadFile along with that view. On save, the tag string becomes the
 * delegate logo and the company is sent to saveCompany.
 */
package com.telvalor.activity.company;

import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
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

public class CompanyAuthStep3Activity extends BaseAppCompatActivity implements Toolbar.OnMenuItemClickListener{
    @BindView(R.id.logo)
    ImageView logo;
    @BindView(R.id.uploadBtn)
    Button uploadBtn;

    private String filenewpath;
    private UinCompany company;
    private IControlCenterPresenter presenter;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_company_auth_step3);
    }

    @Override
    public void initView() {
        setToolbarTitle("上传企业委托书");
        getToolbar().setOnMenuItemClickListener(this);
        company = (UinCompany) getIntent().getSerializableExtra("entity");
        if (company != null) {
            String logoUrl = company.getLogoUrl();
            if (Sys.isNotNull(logoUrl)) {
                MyUtil.loadImageDymic(logoUrl, logo, 0);
                // The save handler checks and stores the tag, not the displayed image, so setting
                // it here lets a stored URL pass validation.
                logo.setTag(logoUrl);
            }
            // Approval states "1" and "2" disable only the upload button; the save menu item stays
            // active. getIsApprove must be non-null.
            if (company.getIsApprove().equals("1") || company.getIsApprove().equals("2") ) {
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
        // A missing tag or an empty string form blocks the save with a toast before company is
        // touched.
        if (menuItem.getItemId() == R.id.action_save) {
            //保存
            if (logo.getTag() == null || Sys.isNull(logo.getTag().toString())) {
                MyUtil.showToast("请上传委托书");
                return super.onOptionsItemSelected(menuItem);
            }
            // company is non-null here only when the entity extra was passed.
            company.setDelegateLogo(logo.getTag().toString());
            presenter.saveCompany(company, this);
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @OnClick({R.id.uploadBtn})
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.uploadBtn) {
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
        filenewpath = result.getImage().getCompressPath();
        // After uploadFile, the save handler reads the tag of this same logo view.
        basePresenter.uploadFile(filenewpath, this, logo);
    }
}

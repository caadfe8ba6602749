/*
 * Lets the user send a leave request. A toolbar menu item titled "申请" posts the current user's
 * name, the stored company id, the reason text and applyType 9, and the screen closes once the
 * server reports success.
 */
package com.telvalor.activity.company;

import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import butterknife.BindView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.base.Setting;
import com.telvalor.bean.LzyResponse;
import com.telvalor.presenter.DialogCallback;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;

/**
 * 离职申请表单。
 */
public class CompanyExitActivity extends BaseAppCompatActivity implements Toolbar.OnMenuItemClickListener {

    /**
     * The reason text; its content is read only when the menu item is tapped.
     */
    @BindView(R.id.create_company_detailEt)
    EditText createCompanyDetailEt;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_company_exit);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        setToolbarTitle("离职申请");
        getToolbar().setOnMenuItemClickListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.save_menu, menu);
        // Reuses the save menu and retitles its first item. onMenuItemClick still recognises that
        // item by R.id.action_save.
        menu.getItem(0).setTitle("申请");
        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.action_save) {
            // Posts to the applyJoinCompany endpoint with applyType 9. DialogCallback is given
            // this activity, and the screen finishes only in onSuccess, so on failure the form
            // stays open.
            OkGo.<LzyResponse<String>>post(MyURL.kBaseURL + "company/applyJoinCompany.shtml")
                    .params("username", LoginInformation.getInstance().getUser().getUserName())
                    .params("companyId", Setting.getMyAppSpWithCompany())
                    .params("applyReason", createCompanyDetailEt.getText().toString())
                    .params("applyType",9)
                    .execute(new DialogCallback<LzyResponse<String>>(this) {
                        @Override
                        public void onSuccess(Response<LzyResponse<String>> response) {
                            CompanyExitActivity.this.finish();
                        }

                    });
        }
        // Returns the superclass's onOptionsItemSelected result for every item, including the save
        // item after its request has started.
        return super.onOptionsItemSelected(menuItem);
    }
}

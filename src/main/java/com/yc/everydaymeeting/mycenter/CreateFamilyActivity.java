/*
 * Form screen for creating or editing a family member of the logged-in user. initView fills the
 * fields from a FamilyMember passed in the "entity" intent extra and sets the toolbar title by
 * whether that member has an id. Tapping the relation field opens an action sheet built from the
 * family string array. The save menu item checks the relation and name, then posts the form to the
 * update URL when the member has an id and to the save URL otherwise. On a result of "000" it
 * broadcasts ADD_FAMILY and closes.
 */
package com.yc.everydaymeeting.mycenter;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.widget.ActionSheetDialog;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.BroadCastContact;
import com.yc.everydaymeeting.http.MyHttpService;
import com.yc.everydaymeeting.http.MyJsonHttpResponseHandler;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.FamilyMember;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.Arrays;

import org.json.JSONObject;

public class CreateFamilyActivity extends BaseAppCompatActivity implements Toolbar.OnMenuItemClickListener {

    private TextView guanxiEt;
    private EditText nameEt,companyEt,addressEt,uIdEt;
    /**
     * Null when the screen was opened without an "entity" extra; its id decides create versus edit
     * in both initView and onMenuItemClick.
     */
    private FamilyMember member;

    @Override
    public void initContentView() {
        this.baseSetContentView(R.layout.activity_create_family);
    }

    @Override
    public void initView() {
        getToolbar().setOnMenuItemClickListener(this);
        guanxiEt=(TextView)findViewById(R.id.guanxiEt);
        nameEt=(EditText)findViewById(R.id.nameEt);
        companyEt=(EditText)findViewById(R.id.companyEt);
        addressEt=(EditText)findViewById(R.id.addressEt);
        uIdEt=(EditText)findViewById(R.id.uIdEt);
        // getSerializableExtra returns null when the extra is absent, which leads to the else
        // branch and the create title.
        member=(FamilyMember)getIntent().getSerializableExtra("entity");
        if(member!=null){
            // A member passed in without an id still pre-fills the form but is treated as a new
            // entry.
            if(Sys.isNull(member.getId())){
                setToolbarTitle("创建家庭成员");
            }else{
                setToolbarTitle("修改家庭成员信息");
            }
            guanxiEt.setText(member.getRelation());
            nameEt.setText(member.getRealName());
            companyEt.setText(member.getWorkCompany());
            addressEt.setText(member.getAddress());
            uIdEt.setText(member.getuUsername());
        }else{
            setToolbarTitle("创建家庭成员");
        }

        // Clicks go to this activity's onClick override, which first lets the base class handle
        // them.
        guanxiEt.setOnClickListener(this);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if(v==guanxiEt){
            // The options come from the family string array, and guanxiEt is passed along with
            // them; the relation field is what the save check reads.
            new ActionSheetDialog(this).addActionItem(Arrays.asList(getResources().getStringArray(R.array.family)), guanxiEt);
        }
    }
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Only relation and name are required; company, address and user name may be left empty
        // and are still sent.
        if(TextUtils.isEmpty(guanxiEt.getText())){
            MyUtil.showToast("请选择类型");
            return false;
        } else if(TextUtils.isEmpty(nameEt.getText())){
            MyUtil.showToast("请输入名称");
            return false;
        }
        showProgress("添加家庭成员中");
        MyHttpService.stop(this,true);
        String urlStr;
        RequestParams params=new RequestParams();
        params.put("userId", LoginInformation.getInstance().getUser().getId());
        params.put("relation",guanxiEt.getText().toString());
        params.put("realName", Sys.checkEditText(nameEt));
        params.put("workCompany",Sys.checkEditText(companyEt));
        params.put("address",Sys.checkEditText(addressEt));
        params.put("uUsername",Sys.checkEditText(uIdEt));
        // The id parameter is sent only on update, where it goes to kUpdateFamilyMember; new
        // members go to kSaveFamilyMember without an id.
        if(member!=null&&Sys.isNotNull(member.getId())){
            params.put("id",member.getId());
            urlStr=MyURL.kUpdateFamilyMember;
        }else {
            urlStr=MyURL.kSaveFamilyMember;
        }
        MyHttpService.post(urlStr, params, new MyJsonHttpResponseHandler(this) {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                super.onSuccess(statusCode, response);
                // Both callbacks hide the progress dialog, so it is dismissed whether the request
                // succeeds or fails.
                hideProgress();
                MyUtil.showToast(response.optString("resultInfo",""));
                // Any other result code shows only the resultInfo toast and keeps the form open so
                // the user can retry.
                if(response.optString("result","").equals("000")){
                    sendBroadcast(new Intent(BroadCastContact.ADD_FAMILY));
                    finish();
                }
            }

            @Override
            public void onFailure(int statusCode, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, throwable, errorResponse);
                hideProgress();
            }
        });
        // Returns false on every path, both after a failed check and after sending the request.
        return false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The toolbar forwards clicks on this menu's items to onMenuItemClick through the listener
        // set in initView.
        getMenuInflater().inflate(R.menu.save_menu, menu);
        return true;
    }
}

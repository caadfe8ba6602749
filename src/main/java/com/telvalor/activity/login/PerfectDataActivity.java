/*
 * Collects the remaining sign-up details for a phone number and captcha code passed in the
 * launching intent, then posts them to the registration endpoint. Fields are prefilled from intent
 * extras, and a company list is fetched on start to feed the organisation field's suggestions;
 * picking one records the matching company. The next button only submits while name and password
 * are both non-empty. After a successful registration with a picked company, a join request goes
 * out through a second HTTP client whose handler is built in initPresenter, and the user is sent
 * to a recommendation screen.
 */
package com.telvalor.activity.login;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.loopj.android.http.RequestParams;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.telvalor.activity.RegRecomActivity;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.bean.LzyResponse;
import com.telvalor.presenter.DialogCallback;
import com.telvalor.util.StatusBarUtil;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyHttpService;
import com.yc.everydaymeeting.http.MyJsonHttpResponseHandler;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.model.SysUserModel;
import com.yc.everydaymeeting.model.UinCompany;
import com.yc.everydaymeeting.utils.MyUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 功能描述：完善用户信息，并注册
 */
public class PerfectDataActivity extends BaseAppCompatActivity {

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_organization)
    AutoCompleteTextView etOrganization;
    @BindView(R.id.et_job)
    EditText etJob;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_recommand)
    EditText etRecommand;
    @BindView(R.id.sb_next)
    SuperButton sbNext;
    @BindView(R.id.iv_goBack)
    ImageView ivGoBack;
    /**
     * phone through code are copied from intent extras in initView; phone, code, email, address
     * and webUrl go into the registration request as they are, while name, ora and job only
     * prefill fields.
     */
    private String phone;
    private String job;
    private String name;
    private String email;
    private String address;
    private String ora;
    private String webUrl;
    private String code;
    private String password;
    /**
     * userName and password mirror the name and password fields, so either watcher can test both
     * values.
     */
    private String userName;
    /**
     * list and data stay null until the company fetch succeeds.
     */
    private List<UinCompany> list;
    private List<String> data;
    /**
     * True only while both name and password are non-empty; onClick ignores the next button
     * otherwise.
     */
    private boolean isComplete;
    /**
     * The company last chosen from the suggestions; it stays null if the user types a name without
     * picking one, and then neither the join request nor the follow-up screen happens.
     */
    private UinCompany uinCompany;
    private MyJsonHttpResponseHandler joinResponse;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_perfect_data);
    }

    @Override
    public void initView() {
        StatusBarUtil.immersive(this);
        StatusBarUtil.darkMode(this);
        StatusBarUtil.setPaddingSmart(this, toolbar);
        getToolbar().setVisibility(View.GONE);
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Both watchers evaluate the same condition, so the flag is right whichever field
                // changed last; the password watcher also adds a pressed colour to the button.
                userName = editable.toString();
                if (!TextUtils.isEmpty(password) && !TextUtils.isEmpty(userName)) {
                    sbNext.setShapeGradientOrientation(6).setUseShape();
                    isComplete = true;
                } else {
                    sbNext.setShapeGradientOrientation(-1).setUseShape();
                    isComplete = false;
                }
            }
        });
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                password = editable.toString();
                if (!TextUtils.isEmpty(password) && !TextUtils.isEmpty(userName)) {
                    sbNext.setShapeGradientOrientation(6).setShapeUseSelector(true).setShapeSelectorPressedColor(getResources().getColor(R.color.sGradientEndColor)).setUseShape();
                    isComplete = true;
                } else {
                    sbNext.setShapeGradientOrientation(-1).setUseShape();
                    isComplete = false;
                }
            }
        });
        Intent intent = getIntent();
        phone = intent.getStringExtra("phone");
        job = intent.getStringExtra("job");
        name = intent.getStringExtra("name");
        email = intent.getStringExtra("email");
        address = intent.getStringExtra("address");
        ora = intent.getStringExtra("ora");
        webUrl = intent.getStringExtra("webUrl");
        code = intent.getStringExtra("code");
        // setText fires the name watcher, so a prefilled name also sets userName, while the empty
        // password keeps the button inactive.
        etName.setText(name);
        etOrganization.setText(ora);
        etJob.setText(job);
        //获取公司列表
        getDatas();
        etOrganization.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                TextView txt = (TextView) view;
                // The clicked row's text is looked up in data, and that position selects the
                // UinCompany from list.
                uinCompany = list.get(data.indexOf(txt.getText().toString()));
                etOrganization.setText(txt.getText());
            }
        });

    }

    //根据公司名称获取公司列表
    private void getDatas() {
        // Cancels any request still tagged with this activity before issuing the fetch.
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
        PostRequest<LzyResponse<UinCompany>> request = OkGo.<LzyResponse<UinCompany>>post(MyURL.kBaseURL + "company/getCompanysByName.shtml")
                .params("companyName", "")
                .params("city", "全国")
                .tag(this);
        request.execute(new DialogCallback<LzyResponse<UinCompany>>(this) {
            @Override
            public void onSuccess(Response<LzyResponse<UinCompany>> response) {
                // Replaces the whole list; loadData builds names in the same order, so data
                // index i pairs with list.get(i).
                list = response.body().list;
                loadData(list);
            }

            @Override
            public void onError(Response<LzyResponse<UinCompany>> response) {
                super.onError(response);
                // A failed fetch shows the exception message and leaves the suggestions empty.
                MyUtil.showToast(response.getException().getMessage());
            }
        });
    }

    //加适配器
    private void loadData(List<UinCompany> list) {
        // A fresh name list is built on each call, so a new fetch replaces the old suggestions.
        data = new ArrayList<String>();
        for (int i = 0; i < list.size(); i++) {
            data.add(list.get(i).getCompanyName());
        }
        ArrayAdapter<Object> adapter = new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, data.toArray());
        etOrganization.setAdapter(adapter);
    }

    @Override
    public void initPresenter() {
        // Handler for the join request; it only hides the progress indicator on either outcome,
        // and registration does not wait for it.
        joinResponse = new MyJsonHttpResponseHandler(this) {

            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                super.onSuccess(statusCode, response);
                PerfectDataActivity.this.hideProgress();
                response.optString("result").equals("000");
            }

            @Override
            public void onFailure(int statusCode, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, throwable, errorResponse);
                PerfectDataActivity.this.hideProgress();
            }
        };
    }

    @Override
    @OnClick({R.id.sb_next, R.id.iv_goBack})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_goBack:
                finish();
                break;
            case R.id.sb_next:
                // The next button does nothing until isComplete is set by the watchers.
                if (isComplete) {
                    registerUser();
                }
        }
    }

    /**
     * Password, name and recommendation code come from the fields at click time; phone, code,
     * email and address come from the intent, and ext is sent as a JSON string.
     */
    private void registerUser() {
        // ext carries the organisation and job as entered (prefilled from the card, if any).
        PostRequest<LzyResponse<SysUserModel>> request = OkGo.<LzyResponse<SysUserModel>>post(MyURL.kBaseURL + "mobile/reg.shtml")
                .params("userName", "")
                .params("mobileNo", phone)
                .params("pwd", etPassword.getText().toString())
                .params("captchaCode", code)
                .params("nickName", etName.getText().toString())
                .params("email", email)
                .params("address", address)
                .params("recommandCode", etRecommand.getText().toString())
                .params("ext", new com.alibaba.fastjson.JSONObject().fluentPut("companyName", etOrganization.getText().toString()).fluentPut("positionName", etJob.getText().toString()).fluentPut("url", webUrl).toJSONString())
                .tag(this);
        request.execute(new DialogCallback<LzyResponse<SysUserModel>>(this) {
            @Override
            public void onSuccess(Response<LzyResponse<SysUserModel>> response) {
                // The join request is fired without waiting for its result, and only when the
                // picked company has an id.
                if (uinCompany != null && uinCompany.getCompanyId() != null) {
                    applyJoinCompany();
                }
                SysUserModel model = response.body().model;
                MyUtil.showToast("注册成功~感谢您注册U会！");
                // The recommendation screen needs a picked company; on every success path this
                // activity finishes.
                if (uinCompany != null) {
                    Intent intent = new Intent(PerfectDataActivity.this, RegRecomActivity.class);
                    intent.putExtra("companyId", uinCompany.getCompanyId());
                    intent.putExtra("userId", model.getId());
                    intent.putExtra("userName", model.getUserName());
                    startActivity(intent);
                }
                finish();
            }

            @Override
            public void onError(Response<LzyResponse<SysUserModel>> response) {
                super.onError(response);
                MyUtil.showToast(response.getException().getMessage());
            }
        });
    }

    /**
     * 申请加入一个企业
     */
    private void applyJoinCompany() {
        // The join request uses the phone number as username, an empty department id and a fixed
        // reason text.
        MyHttpService.stop(this, true);
        RequestParams params = new RequestParams();
        params.put("username", phone);
        params.put("companyId", uinCompany.getCompanyId());
        params.put("depId", "");
        params.put("applyReason", "注册申请");
        MyHttpService.post("company/applyJoinCompany.shtml", params, joinResponse);
    }
}

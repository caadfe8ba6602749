/*
 * Shows a form that adds or edits one study-experience entry. initView fills the fields when a
 * UinStudyExperience arrives as the "content" extra. The same entity decides in onMenuItemClick
 * whether saving posts to the save or the update endpoint under MyURL.kBaseURL. The start and end
 * months come from month pickers, the area from CityActivity through onActivityResult, and the
 * education level from a wheel dialog. After a successful post it broadcasts a refresh intent and
 * closes.
 */
package com.yc.everydaymeeting.mycenter;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.UserModel;
import com.telvalor.presenter.DialogCallback;
import com.yc.everydaymeeting.MyApplication;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.huangye.CityActivity;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.UinStudyExperience;
import com.yc.everydaymeeting.utils.ABViewUtil;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Locale;

public class AddUserStudyExperienceActivity extends BaseAppCompatActivity implements Toolbar.OnMenuItemClickListener {

    @BindView(R.id.school_name)
    EditText schoolName;
    @BindView(R.id.school_area)
    TextView schoolArea;
    @BindView(R.id.zhiweiTv)
    EditText zhiweiEt;
    @BindView(R.id.ruxueTv)
    TextView ruxueTv;
    @BindView(R.id.ruzhiTv)
    TextView ruzhiTv;
    /**
     * Null when adding; when editing it supplies the initial values and the id sent with the
     * update.
     */
    private UinStudyExperience entity;
    @BindView(R.id.xueliTv)
    TextView xueliTv;
    @BindView(R.id.workSignEt)
    EditText workSignEt;
    @BindView(R.id.textlimitTv)
    TextView textlimitTv;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.add_studyexperience);
    }

    @Override
    public void initView() {
        setToolbarTitle("添加学习经历");
        getToolbar().setOnMenuItemClickListener(this);
        entity = (UinStudyExperience) getIntent().getSerializableExtra("content");
        if (entity != null) {
            // ruzhiTv holds the end-of-study month and ruxueTv the start month, matching the
            // parameters sent on save.
            ruzhiTv.setText(Sys.isCheckNull(entity.getEndStudyTime()));
            schoolName.setText(Sys.isCheckNull(entity.getSchoolName()));
            xueliTv.setText(Sys.isCheckNull(entity.getEducation()));
            zhiweiEt.setText(Sys.isCheckNull(entity.getDomainName()));
            ruxueTv.setText(Sys.isCheckNull(entity.getStartStudyTime()));
            schoolArea.setText(Sys.isCheckNull(entity.getStudyAddress()));
            workSignEt.setText(Sys.isCheckNull(entity.getRemark()));
        }
        workSignEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length against 800, e.g. 12 characters shows "12/800"; it only
                // reports the length and does not cut the text.
                textlimitTv.setText(s.length() + "/800");
            }
        });

    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a city result for request 1001 is used; its "city_name" fills the area field.
        if (requestCode == 1001 && resultCode == CityActivity.RESULT_CITY) {
            String city = data.getStringExtra("city_name");
            schoolArea.setText(Sys.isCheckNull(city));
        }
    }

    @Override
    @OnClick({R.id.ruzhiTv, R.id.ruxueTv, R.id.school_area, R.id.xueliTv, R.id.textlimitTv})
    public void onClick(View v) {
        // Hides the keyboard before any picker or dialog opens over the form.
        KeyboardUtils.hideSoftInput(this);
        switch (v.getId()) {
            case R.id.ruzhiTv:
                // The type array turns on only year and month, and the chosen date is written as
                // yyyy-MM with a two-digit month.
                TimePickerView pvCustomTime = new TimePickerView.Builder(this, (date1, v1) -> ruzhiTv.setText(TimeUtils.date2String(date1, new SimpleDateFormat("yyyy-MM", Locale.getDefault())))).setType(new boolean[]{true, true, false, false, false, false}).build();
                pvCustomTime.show();
                break;
            case R.id.ruxueTv:
                TimePickerView pvCustomTime1 = new TimePickerView.Builder(this, (date1, v1) -> ruxueTv.setText(TimeUtils.date2String(date1, new SimpleDateFormat("yyyy-MM", Locale.getDefault())))).setType(new boolean[]{true, true, false, false, false, false}).build();
                pvCustomTime1.show();
                break;
            case R.id.school_area:
                Intent intent = new Intent(this, CityActivity.class);
                // The chosen city comes back in onActivityResult under request code 1001.
                startActivityForResult(intent, 1001);
                break;
            case R.id.xueliTv:
                ABViewUtil.showWheelDialog(xueliTv, this, Arrays.asList(getResources().getStringArray(R.array.study_type)));
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.save_menu, menu);
        // The first item of save_menu is retitled to the save label.
        menu.getItem(0).setTitle("保存");
        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.action_save) {
            // School name is the only required field; the other fields may be sent empty.
            if (StringUtils.isEmpty(schoolName.getText().toString())) {
                MyUtil.showToast("请填写学校名称");
            } else {
                // The endpoint follows entity: save when it is null, update otherwise. Each form
                // field is sent as a named parameter.
                OkGo.<LzyResponse<UserModel>>post(MyURL.kBaseURL + (entity == null ? "user/saveUinStudyExperience.do" : "user/updateUinStudyExperience.do")).params("userId", LoginInformation.getInstance().getUser().getId())
                        .params("endStudyTime", ruzhiTv.getText().toString())
                        .params("schoolName", Sys.checkEditText(schoolName))
                        .params("education", xueliTv.getText().toString())
                        .params("domainName", Sys.checkEditText(zhiweiEt))
                        .params("studyAddress", schoolArea.getText().toString())
                        .params("startStudyTime", ruxueTv.getText().toString())
                        .params("remark", Sys.checkEditText(workSignEt))
                        .params("id", entity == null ? "" : entity.getId() + "")
                        .execute(new DialogCallback<LzyResponse<UserModel>>(this) {

                            @Override
                            public void onSuccess(Response<LzyResponse<UserModel>> response) {
                                // Shows the server's resultInfo, broadcasts the refresh intent so
                                // listening screens can reload, then closes the form.
                                MyUtil.showToast(response.body().resultInfo);
                                MyApplication.getInstance().sendBroadcast(new Intent("com.everydaymeeting.workexperience"));
                                finish();
                            }
                        });
            }
        }
        // Returns false whether or not save was handled.
        return false;
    }
}

/*
 * Provides a form for adding a new work-experience record or editing an existing one, then submits
 * it to the server. When the intent carries a serialized record under "content", the form is
 * prefilled from it, and saving calls the update endpoint with that record's id; otherwise the
 * save endpoint is called with an empty id. Start and end dates come from a year-and-month picker.
 * The description field has a live character counter. On success the screen shows the server's
 * message, broadcasts a change notice and closes.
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
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.UinWorkExperience;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AddUserWorkExperienceActivity extends BaseAppCompatActivity implements Toolbar.OnMenuItemClickListener{

    @BindView(R.id.company_name)
    EditText companyName;
    @BindView(R.id.zhiweiTv)
    EditText zhiweiTv;
    @BindView(R.id.ruzhiTv)
    TextView ruzhiTv;
    @BindView(R.id.lizhiTv)
    TextView lizhiTv;
    @BindView(R.id.workSignEt)
    EditText workSignEt;
    @BindView(R.id.textlimitTv)
    TextView textlimitTv;
    @BindView(R.id.gongzi)
    EditText gongzi;
    @BindView(R.id.fuli)
    EditText fuli;
    @BindView(R.id.jl)
    EditText jl;
    @BindView(R.id.gqfh)
    EditText gqfh;
    @BindView(R.id.jtbz)
    EditText jtbz;
    @BindView(R.id.ryjl)
    EditText ryjl;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.add_workexperience);
    }

    /**
     * Null means a new record is being created, and non-null means an existing one is being
     * edited; saving reads it to pick the endpoint and the id.
     */
    private UinWorkExperience entity;

    @Override
    public void initView() {
        setToolbarTitle("添加工作经历");
        getToolbar().setOnMenuItemClickListener(this);
        workSignEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The watcher only rewrites the label with the current length over 800 (for
                // example, 12 typed characters give "12/800"); nothing in it trims or blocks the
                // text.
                textlimitTv.setText(editable.length()+"/800");
            }
        });
    }

    @Override
    public void initPresenter() {
        // If the extra is missing, entity stays null, every field keeps its layout default and a
        // later save creates a new record.
        entity= (UinWorkExperience) getIntent().getSerializableExtra("content");
        if(entity!=null){
            // Each value passes through Sys.isCheckNull before it reaches a view, so a missing
            // property on the record is not handed to setText directly.
            ruzhiTv.setText(Sys.isCheckNull(entity.getStartWorkTime()));
            lizhiTv.setText(Sys.isCheckNull(entity.getEndWorkTime()));
            companyName.setText(Sys.isCheckNull(entity.getCompanyName()));
            workSignEt.setText(Sys.isCheckNull(entity.getWorkDesc()));
            zhiweiTv.setText(Sys.isCheckNull(entity.getPositionName()));

            gongzi.setText(Sys.isCheckNull(entity.getGongzi()));
            fuli.setText(Sys.isCheckNull(entity.getFuli()));
            jl.setText(Sys.isCheckNull(entity.getJl()));
            gqfh.setText(Sys.isCheckNull(entity.getGqfh()));
            jtbz.setText(Sys.isCheckNull(entity.getJtbz()));
            ryjl.setText(Sys.isCheckNull(entity.getRyjl()));
        }
    }

    @Override
    @OnClick({R.id.ruzhiTv, R.id.lizhiTv})
    public void onClick(View view){
        // The two date labels open a picker dialog rather than taking typed input, so the soft
        // keyboard is hidden first.
        KeyboardUtils.hideSoftInput(this);
        switch (view.getId()){
            case R.id.ruzhiTv:
                TimePickerView pvTime = new TimePickerView.Builder(this,
                        new TimePickerView.OnTimeSelectListener() {
                            @Override
                            public void onTimeSelect(Date date, View v) {
                                // The chosen date is stored as text in the "yyyy-MM" pattern
                                // (four-digit year, dash, two-digit month); onMenuItemClick later
                                // sends this label text unchanged as startWorkTime.
                                ruzhiTv.setText(TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM", Locale.getDefault())));
                            }
                        })
                        .setType(new boolean[]{true,true,false,false,false,false}).build();
                pvTime.show();
                break;
            case R.id.lizhiTv:
                TimePickerView pvTime1 = new TimePickerView.Builder(this,
                        new TimePickerView.OnTimeSelectListener() {
                            @Override
                            public void onTimeSelect(Date date, View v) {
                                lizhiTv.setText(TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM", Locale.getDefault())));
                            }
                        })
                        .setType(new boolean[]{true,true,false,false,false,false}).build();
                pvTime1.show();
                break;

        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu){
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.save_menu, menu);
        // The menu file's first item is re-titled in code.
        menu.getItem(0).setTitle("保存");
        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Only the save item triggers work; every path through this method returns false.
        if (item.getItemId() == R.id.action_save) {
            // Company name is the only required field; every other field may be blank and is still
            // sent.
            if(StringUtils.isEmpty(companyName.getText().toString())){
                MyUtil.showToast("请填写公司名称");
                return false;
            }
            // A null entity selects the save endpoint and an empty "id" parameter; a loaded entity
            // selects the update endpoint and sends its id as a string.
            OkGo.<LzyResponse<UserModel>>post(MyURL.kBaseURL+(entity==null?"user/saveUinWorkExperience.do":"user/updateUinWorkExperience.do"))
                    .params("userId", LoginInformation.getInstance().getUser().getId())
                    .params("startWorkTime",ruzhiTv.getText().toString())
                    .params("endWorkTime",lizhiTv.getText().toString())
                    .params("workDesc",Sys.checkEditText(workSignEt))
                    .params("positionName", Sys.checkEditText(zhiweiTv))
                    .params("companyName", Sys.checkEditText(companyName))
                    .params("id", entity==null?"":entity.getId()+"")
                    .params("gongzi", Sys.checkEditText(gongzi))
                    .params("fuli", Sys.checkEditText(fuli))
                    .params("jl", Sys.checkEditText(jl))
                    .params("gqfh", Sys.checkEditText(gqfh))
                    .params("jtbz", Sys.checkEditText(jtbz))
                    .params("ryjl", Sys.checkEditText(ryjl))
                    .execute(new DialogCallback<LzyResponse<UserModel>>(this) {
                        @Override
                        public void onSuccess(Response<LzyResponse<UserModel>> response) {
                            // Whatever resultInfo the server returns is shown as is; the rest of
                            // the response body is not read.
                            MyUtil.showToast(response.body().resultInfo);
                            // Screens that listen for this action string can reload their lists
                            // once a record has been saved.
                            MyApplication.getInstance().sendBroadcast(new Intent("com.everydaymeeting.workexperience"));
                            finish();
                        }
                    });
        }
        return false;
    }
}

/*
 * Second step of changing the bound phone number. It takes the new number, keeps submit disabled
 * while the field is empty, and passes the typed number to UserPresenterImpl.checkMobile on
 * submit.
 */
package com.yc.everydaymeeting.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.presenter.impl.UserPresenterImpl;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.utils.Sys;

public class ChangeMobileStepTwoActivity extends BaseAppCompatActivity {


    @BindView(R.id.phoneTv)
    EditText phoneTv;
    @BindView(R.id.commitBtn)
    Button commitBtn;


    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_change_mobile_setp_two);
    }

    @Override
    public void initView() {
        setToolbarTitle("更换绑定手机");
        // Disabled at start because the watcher only reacts to later edits.
        commitBtn.setEnabled(false);

    }

    @Override
    public void initPresenter() {
        phoneTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Re-evaluated after every edit, so clearing the field disables submit again.
                if(Sys.isNull(s.toString())){
                    commitBtn.setEnabled(false);
                }else{
                    commitBtn.setEnabled(true);
                }
            }
        });
    }

    @OnClick(R.id.commitBtn)
    public void onClick() {
        // The text is passed as typed; no length or format check happens here.
        new UserPresenterImpl().checkMobile(phoneTv.getText().toString(),this);
    }


}

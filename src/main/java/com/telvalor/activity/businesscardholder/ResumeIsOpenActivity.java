/*
 * Shows a switch for whether the current user's resume is public. It starts from a per-user cached
 * flag that defaults to on. Each toggle posts the new value to the server. On success the cache is
 * updated and the server's message is shown. On error the switch is put back without sending a
 * second request.
 */
package com.telvalor.activity.businesscardholder;

import android.support.v7.widget.SwitchCompat;
import android.widget.CompoundButton;

import butterknife.BindView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.bean.LzyResponse;
import com.telvalor.presenter.DialogCallback;
import com.yc.everydaymeeting.MyApplication;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.utils.MyUtil;

/**
 * 我的简历设置：简历是否公开（公开后他人可在简历库中看到）
 */
public class ResumeIsOpenActivity extends BaseAppCompatActivity {
    /**
     * Filled by the view binding before initView runs, which uses it straight away.
     */
    @BindView(R.id.openSw)
    SwitchCompat openSw;

    /**
     * The current user name is appended to the key, so each account on the device keeps its own
     * cached flag.
     */
    private String spKey;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_resume_is_open);
    }

    @Override
    public void initView() {
        setToolbarTitle("简历设置");
        spKey = "resume_is_open" + LoginInformation.getInstance().getUser().getUserName();
        // With no cached value the switch starts checked, meaning public.
        openSw.setChecked(MyApplication.getInstance().getSP().getBoolean(spKey, true));
        openSw.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, final boolean isChecked) {
                // Kept so onError can re-attach this same listener after silently reverting the
                // switch.
                final CompoundButton.OnCheckedChangeListener listener = this;
                // The request sends the user id and isOpen as "1" for checked or "0" for
                // unchecked.
                OkGo.<LzyResponse<String>>post(MyURL.kRestURL + "resume/setResumeIsOpen")
                        .tag(this)
                        .params("userId", LoginInformation.getInstance().getUser().getId())
                        .params("isOpen", isChecked ? "1" : "0")
                        .execute(new DialogCallback<LzyResponse<String>>(ResumeIsOpenActivity.this) {
                            @Override
                            public void onSuccess(Response<LzyResponse<String>> response) {
                                // The cache is written only after the server accepts, so the next
                                // visit shows the last value the server accepted.
                                MyApplication.getInstance().getSP().edit().putBoolean(spKey, isChecked).apply();
                                MyUtil.showToast(response.body().resultInfo);
                            }

                            @Override
                            public void onError(Response<LzyResponse<String>> response) {
                                super.onError(response);
                                // The listener is detached before reverting, so the revert does
                                // not post again. For example, a failed switch-off calls
                                // setChecked(true) and no new request is sent.
                                openSw.setOnCheckedChangeListener(null);
                                openSw.setChecked(!isChecked);
                                openSw.setOnCheckedChangeListener(listener);
                            }
                        });
            }
        });
    }

    /**
     * Nothing to set up; the network call is made directly from the switch listener.
     */
    @Override
    public void initPresenter() {

    }
}

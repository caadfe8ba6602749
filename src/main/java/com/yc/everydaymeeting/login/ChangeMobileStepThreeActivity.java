/*
 * Last step of changing the bound phone number. It sends an SMS code to the new number from the
 * "mobile" extra, runs a 60-second resend countdown, and submits the typed code with
 * presenter.resetMobileNo. A Timer thread decrements the shared counter i each second and posts it
 * to timerhandler, which updates resetClockTv on the main thread. At zero the handler stops the
 * timer, re-enables the resend link and resets i to 60 for the next request. onDestroy stops the
 * timer and drops any queued ticks.
 */
package com.yc.everydaymeeting.login;

import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.presenter.impl.UserPresenterImpl;
import com.telvalor.presenter.interfaces.IUserPresenter;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.utils.Sys;

import java.util.Timer;
import java.util.TimerTask;

public class ChangeMobileStepThreeActivity extends BaseAppCompatActivity {

    @BindView(R.id.phoneTv)
    EditText phoneTv;
    @BindView(R.id.commitBtn)
    Button commitBtn;
    @BindView(R.id.contentTv)
    TextView contentTv;
    @BindView(R.id.resetClockTv)
    TextView resetClockTv;

    /**
     * New number from the intent; it is used both for the code request and for resetMobileNo.
     */
    private String mobile;
    private IUserPresenter presenter;
    private TimerTask task;
    /**
     * Seconds left in the countdown; the timer thread writes it and the handler resets it.
     */
    private int i = 60;
    private Timer timer;
    private final Handler timerhandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            // 100 marks the end of the countdown. Counting values only run from 59 down to 1, so
            // they never collide with it.
            if (msg.what == 100) {
                cleanSendTimerTask();
                resetClockTv.setEnabled(true);
                resetClockTv.setTextColor(ContextCompat.getColor(getContext(), R.color.holo_blue_light));
                resetClockTv.setText("重发校验码");
                i = 60;
            } else {
                resetClockTv.setText(msg.what + "后重发");
            }
        }
    };

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_change_mobile_setp_three);
    }

    @Override
    public void initView() {
        setToolbarTitle("更换绑定手机");
        // Submit starts disabled until the text watcher sees a code typed.
        commitBtn.setEnabled(false);

    }

    @Override
    public void initPresenter() {
        mobile = getIntent().getStringExtra("mobile");
        contentTv.setText("请输入" + mobile + "收到的短信校验码");
        presenter = new UserPresenterImpl();
        // A code is requested as soon as the screen opens, which also starts the first countdown.
        getCaptcha();
        phoneTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Submit is enabled exactly when Sys.isNull does not flag the entered text.
                if(Sys.isNull(s.toString())){
                    commitBtn.setEnabled(false);
                }else{
                    commitBtn.setEnabled(true);
                }
            }
        });
    }

    private void cleanSendTimerTask() {
        if (task != null) {
            task.cancel();
            task = null;
        }
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
    }

    @Override
    protected void onDestroy() {
        cleanSendTimerTask();
        // Removing queued messages stops a tick that was already posted from updating views after
        // destroy.
        timerhandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @OnClick({R.id.resetClockTv, R.id.commitBtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.resetClockTv:
                getCaptcha();
                break;
            case R.id.commitBtn:
                presenter.resetMobileNo(mobile, phoneTv.getText().toString(), this);
                break;
        }
    }

    public void onClick() {
        new UserPresenterImpl().checkMobile(LoginInformation.getInstance().getUser().getMobileNo(),this);
    }
    private void getCaptcha() {
        // The resend link stays disabled for the whole countdown, so only one timer runs at a
        // time.
        resetClockTv.setEnabled(false);
        presenter.getCaptcha(mobile, this);
        resetClockTv.setTextColor(ContextCompat.getColor(getContext(), R.color.contentGray));
        task = new TimerTask() {
            public void run() {
                i--;
                Log.i("timer", i + "");
                Message message = new Message();
                message.what = i;
                if (i == 0)
                    message.what = 100;
                timerhandler.sendMessage(message);
            }
        };
        timer = new Timer();
        // With a delay of 0 the first tick runs at once: i goes from 60 to 59 and the link shows
        // "59后重发". After 59 more seconds i reaches 0, and message 100 ends the countdown.
        timer.schedule(task, 0, 1000);
    }
}

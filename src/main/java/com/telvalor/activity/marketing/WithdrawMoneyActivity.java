/*
 * Lets the user withdraw part of an account balance passed in as the nowMoney extra, and links to
 * a withdrawal history screen from the toolbar menu. The balance string, or "0" when it is absent
 * or empty, is shown in the header and used twice as a ceiling. The input watcher rewrites any
 * larger amount down to the balance, and the button handler refuses amounts above it. A valid
 * amount is posted to the fetchMoney endpoint while the button is disabled; on success the
 * activity returns result code 101 to its caller and closes.
 */
package com.telvalor.activity.marketing;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.blankj.utilcode.util.StringUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.bean.LzyResponse;
import com.telvalor.presenter.JsonCallback;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.utils.MyUtil;

/**
 * 提现
 */

public class WithdrawMoneyActivity extends BaseAppCompatActivity implements Toolbar.OnMenuItemClickListener {

    @BindView(R.id.sv_month_profit)
    SuperTextView svMonthProfit;
    @BindView(R.id.withdrawEt)
    EditText withdrawEt;
    @BindView(R.id.withdrawBtn)
    Button withdrawBtn;
    /**
     * Balance text taken from the intent; set in initView and read by both the watcher and the
     * click handler.
     */
    private String nowMoney;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_withdraw_money);
    }

    @Override
    public void initView() {
        setToolbarTitle("提现");
        getToolbar().setOnMenuItemClickListener(this);

        nowMoney = StringUtils.isEmpty(getIntent().getStringExtra("nowMoney")) ? "0" : getIntent().getStringExtra("nowMoney");
        svMonthProfit.setCenterString("账户金额 ¥ " + nowMoney);

        withdrawEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String money = s.toString();
                // Empty input is left alone, so clearing the field is allowed.
                if (StringUtils.isEmpty(money))
                    return;
                // 输入超过账户金额时回填为账户金额
                Double money1;
                try {
                    money1 = Double.parseDouble(money);
                } catch (NumberFormatException e) {
                    return;
                }
                Double money2 = Double.parseDouble(nowMoney);
                if (money1 > money2) {
                    // Example: with balance 50, typing 80 replaces the text with 50. That setText
                    // fires this watcher again, but 50 is not greater than 50, so it stops there.
                    withdrawEt.setText(nowMoney);
                    // Moves the cursor to the end of the replaced text so typing continues after
                    // it.
                    withdrawEt.setSelection(withdrawEt.getText().length());
                }
            }
        });
    }

    @Override
    @OnClick({R.id.withdrawBtn})
    public void onClick(View view) {
        String money = withdrawEt.getText().toString();
        if (StringUtils.isEmpty(money)) {
            MyUtil.showToast("请输入提现金额");
            return;
        }
        // The parse and balance checks run again here because the watcher leaves unparsable text
        // such as "." in the field.
        Double money1;
        try {
            money1 = Double.parseDouble(money);
        } catch (NumberFormatException e) {
            MyUtil.showToast("请输入提现金额");
            return;
        }
        Double money2 = Double.parseDouble(nowMoney);
        if (money1 > money2) {
            MyUtil.showToast("余额不足");
            return;
        }
        // Cancels any earlier withdrawal request still in flight under this activity's tag before
        // sending a new one.
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
        // Stays disabled until onFinish, blocking duplicate submissions while the request runs.
        withdrawBtn.setEnabled(false);
        ((PostRequest) ((PostRequest) OkGo.post(MyURL.kBaseURL + "hp/fetchMoney.do")
                .params("money", money, new boolean[0]))
                .tag(this)
        ).execute(new JsonCallback<LzyResponse<String>>() {

            @Override
            public void onSuccess(Response<LzyResponse<String>> response) {
                // Result code 101 tells the starting screen that a withdrawal went through.
                setResult(101);
                finish();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Re-enabled once the request ends, whether it succeeded or not; on success the
                // activity is already finishing.
                withdrawBtn.setEnabled(true);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.save_menu, menu);
        // Reuses the shared save menu and retitles its first item as the withdrawal-records entry.
        menu.getItem(0).setTitle("提现记录");

        return true;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // The save action opens the records screen; any other item is reported as not consumed.
        if (item.getItemId() == R.id.action_save) {
            Intent intent = new Intent(this, CashRecordsActivity.class);
            startActivity(intent);
            return true;
        }
        return false;
    }
}

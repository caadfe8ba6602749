/*
 * Recharges the current user's balance through Alipay or WeChat Pay, chosen with two radio
 * buttons. Tapping pay with Alipay selected hands the amount to the presenter. The Alipay order
 * string comes back through retrunOrderInfo, which runs the Alipay PayTask on a worker thread and
 * posts the result to mHandler. On status 9000, mHandler asks the presenter to verify the payment.
 * Tapping pay with WeChat selected posts the amount to pay/wxpay.do, builds a PayReq from the
 * returned model and sends it through IWXAPI. An UPDATE_USERINFO broadcast closes the screen.
 */
package com.yc.everydaymeeting.wxapi;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.loopj.android.http.RequestParams;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.telvalor.activity.pay.alipay.AuthResult;
import com.telvalor.activity.pay.alipay.PayResult;
import com.telvalor.activity.view.IPayView;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.base.Setting;
import com.telvalor.presenter.impl.PayPresenterImpl;
import com.telvalor.presenter.interfaces.IPayPresenter;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.BroadCastContact;
import com.yc.everydaymeeting.http.MyHttpService;
import com.yc.everydaymeeting.http.MyJsonHttpResponseHandler;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.WxEntity;
import com.yc.everydaymeeting.utils.EditInputFilter;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.Map;

import org.json.JSONObject;

/**
 * Implements IPayView so the pay presenter can hand the Alipay order string back through
 * retrunOrderInfo.
 */
public class PayActivity extends BaseAppCompatActivity implements IPayView {
    @BindView(R.id.accountTv)
    TextView accountTv;
    @BindView(R.id.detailTv)
    TextView detailTv;
    @BindView(R.id.payStyleTv)
    TextView payStyleTv;
    @BindView(R.id.chargeTv)
    TextView chargeTv;
    @BindView(R.id.totalFeeEt)
    EditText totalFeeEt;
    @BindView(R.id.payBtn)
    Button payBtn;
    @BindView(R.id.checkbox1)
    RadioButton checkbox1;
    @BindView(R.id.checkbox2)
    RadioButton checkbox2;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.resultTv)
    TextView resultTv;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.line2)
    View line2;
    private IWXAPI api;

    /**
     * Message codes read by mHandler: SDK_PAY_FLAG carries a payV2 result map, and SDK_AUTH_FLAG
     * is handled as an auth result map.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.pay_layout);
    }

    @Override
    public void initView() {
        setToolbarTitle("会员充值");

        InputFilter[] filters = {new EditInputFilter()};
        totalFeeEt.setFilters(filters);

        // The current balance arrives as the "account" intent extra. When Sys.isNull reports it
        // absent, 0.00 is shown instead.
        String money = Sys.isNull(getIntent().getStringExtra("account")) ? "0.00" : getIntent().getStringExtra("account");
        chargeTv.setText("余额：" + money + "元");
        accountTv.setText("充值账号：" + LoginInformation.getInstance().getUser().getNickName());
        // The listener only swaps which underline is visible and updates the payment-method label.
        // The pay button reads the checked state of the radio buttons directly.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.checkbox1:
                        line1.setVisibility(View.VISIBLE);
                        line2.setVisibility(View.INVISIBLE);
                        payStyleTv.setText("支付方式：支付宝");
                        break;
                    case R.id.checkbox2:
                        line1.setVisibility(View.INVISIBLE);
                        line2.setVisibility(View.VISIBLE);
                        payStyleTv.setText("支付方式：微信");
                        break;
                }
            }
        });
        registerReceiver(new String[]{BroadCastContact.UPDATE_USERINFO});
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);

        // Any UPDATE_USERINFO broadcast closes this screen, including the one PaySecretSetActivity
        // sends after a successful save.
        if (BroadCastContact.UPDATE_USERINFO.equals(intent.getAction())) {
            close();
        }
    }

    @Override
    public void initPresenter() {
        // The API object is created and registered here, and payForWx later sends its PayReq
        // through it.
        api = WXAPIFactory.createWXAPI(this, null);
        api.registerApp("YOUR_WX_APP_ID");
        presenter = new PayPresenterImpl();
    }

    @OnClick(R.id.payBtn)
    public void onClick() {
        // If neither radio button is checked, the tap does nothing.
        if (checkbox1.isChecked())
            payForZfb();
        else if (checkbox2.isChecked())
            payForWx();
    }

    IPayPresenter presenter;

    private void payForZfb() {
        // Passes a fixed subject and body, the entered amount text, and this activity as the
        // IPayView that receives the result.
        presenter.payForZfb("U会会员充值", "U会会员充值", Sys.checkEditText(totalFeeEt), this);
    }

    private void payForWx() {
        // An empty amount stops here with a toast, before any progress dialog or network request.
        if (Sys.isNull(Sys.checkEditText(totalFeeEt))) {
            MyUtil.showToast("请输入充值金额");
            return;
        }
        showProgress("获取订单详情");
        // The order request carries the device IP, the amount, the user name and the company id.
        RequestParams params = new RequestParams();
        params.put("spBillCreateIp", MyUtil.GetHostIp(this));
        params.put("totalFee", Sys.checkEditText(totalFeeEt) + "");
        params.put("userName", LoginInformation.getInstance().getUser().getUserName());
        params.put("companyId", Setting.getMyAppSpWithCompany());

        MyHttpService.post("pay/wxpay.do", params, new MyJsonHttpResponseHandler(this) {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                super.onSuccess(statusCode, response);
                hideProgress();
                // Result code 000 marks success. Any other code shows the server's resultInfo text
                // as a toast.
                if (response.optString("result", "").equals("000")) {
                    WxEntity wxEntity = JSON.parseObject(response.optString("model", ""), WxEntity.class);
                    try {
                        // The request goes out only when the model parsed and its return_code is
                        // present and not FAIL. Otherwise return_msg is shown. Exceptions thrown
                        // while building or sending the request are caught and ignored.
                        if (wxEntity != null && Sys.isNotNull(wxEntity.getReturn_code()) && !wxEntity.getReturn_code().equals("FAIL")) {
                            PayReq req = new PayReq();
                            Sys.getCtime5();
                            // Every PayReq field except openId and extData is copied unchanged
                            // from the server's model.
                            req.appId = wxEntity.getAppid();
                            req.partnerId = wxEntity.getMch_id();
                            req.prepayId = wxEntity.getPrepay_id();
                            req.nonceStr = wxEntity.getNonce_str();
                            req.timeStamp = wxEntity.getTimetramp();
                            req.packageValue = wxEntity.getPackageValue();
                            req.sign = wxEntity.getSign();
                            req.openId = LoginInformation.getInstance().getUser().getId();
                            req.extData = "app data"; // optional
                            // sendReq only hands the request to the WeChat client. The payment
                            // outcome is not reported back into this callback.
                            api.sendReq(req);
                        } else {
                            MyUtil.showToast("返回错误" + wxEntity.getReturn_msg());
                        }
                    } catch (Exception ex) {
                    }

                } else {
                    MyUtil.showToast(response.optString("resultInfo", ""));
                }
            }


            @Override
            public void onFailure(int statusCode, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, throwable, errorResponse);
                // On failure the base handler runs first, then the progress dialog is dismissed.
                hideProgress();
            }
        });

    }

    /**
     * 回调
     *
     * @param orderInfo
     */
    @Override
    public void retrunOrderInfo(final String orderInfo) {

        // payV2 blocks while the payment flow runs, so it runs on a new thread. Its result map is
        // posted to mHandler so that the UI work happens on the main thread.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(PayActivity.this);
                // The second argument asks the SDK to show its loading indicator during the call.
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @SuppressLint("HandlerLeak")
    @SuppressWarnings("unused")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        // 异步获取查询是否交费成功
                        try {
                            // The synchronous resultInfo is passed to the presenter. Any exception
                            // it throws is caught and ignored.
                            presenter.authPay(resultInfo, PayActivity.this);
                        } catch (Exception ex) {

                        }
                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        Toast.makeText(PayActivity.this, "支付失败", Toast.LENGTH_SHORT).show();

                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    // Success needs both status 9000 and result code 200. The toast shows the auth
                    // code in either case.
                    String resultStatus1 = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus1, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Toast.makeText(PayActivity.this,
                                "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT)
                                .show();

                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(PayActivity.this,
                                "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

}

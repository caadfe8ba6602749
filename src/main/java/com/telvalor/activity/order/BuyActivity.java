/*
 * Shows the first item of an order passed in the intent under "entity" (picture, name and price)
 * and pays for it when the buy button is tapped. The tap opens a prepay dialog with the price and
 * name. A zero price sends that dialog's password straight to prePay; any other price opens a
 * second dialog whose password is sent instead. prePay posts the payment and closes the screen on
 * success. The extra must be set and its detail list non-empty before initView runs, because the
 * fields read here are filled from it.
 */
package com.telvalor.activity.order;

import android.content.Intent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.base.Setting;
import com.telvalor.bean.GoodsInfo;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.UinServiceOrder;
import com.telvalor.bean.UinServiceOrderDetail;
import com.telvalor.presenter.DialogCallback;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.HttpCallBack;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.utils.ABViewUtil;
import com.yc.everydaymeeting.utils.MyUtil;

import ren.qinc.numberbutton.NumberButton;

/**
 * 购买商品
 */
public class BuyActivity extends BaseAppCompatActivity {

    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.nameTv)
    TextView nameTv;
    @BindView(R.id.costTv)
    TextView costTv;
    @BindView(R.id.numTv)
    TextView numTv;
    @BindView(R.id.number_button)
    NumberButton numberButton;
    @BindView(R.id.buyBtn)
    Button buyBtn;

    private GoodsInfo goodsInfo;
    private UinServiceOrder uinServiceOrder;
    private UinServiceOrderDetail uinServiceOrderDetail;


    private boolean isInitCache = false;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_buy);
    }

    @Override
    public void initView() {
        setToolbarTitle("商品详情");
        uinServiceOrder = (UinServiceOrder) getIntent().getSerializableExtra("entity");
        // Only the first detail is shown and paid for; an order with an empty detail list throws
        // here.
        uinServiceOrderDetail = uinServiceOrder.getDetailList().get(0);

        MyUtil.loadImageDymic(uinServiceOrderDetail.getPicture(),icon,0);
        nameTv.setText(uinServiceOrderDetail.getName());

        // The price string is shown as received after the yuan sign, with no number formatting.
        costTv.setText("￥" + uinServiceOrderDetail.getPrice());

        // Both warning callbacks are empty, so reaching a stock or purchase limit triggers nothing
        // here beyond NumberButton's own handling.
        numberButton.setCurrentNumber(0);
        numberButton.setOnWarnListener(new NumberButton.OnWarnListener() {
            @Override
            public void onWarningForInventory(int inventory) {


            }

            @Override
            public void onWarningForBuyMax(int inventory) {

            }
        });
    }

    @Override
    public void initPresenter() {
    }

    @OnClick(R.id.buyBtn)
    public void onBuyClick(){
        // The price string is parsed on every tap, so a non-numeric price throws
        // NumberFormatException here.
        ABViewUtil.showPrePayGoodsView(getContext(), Double.valueOf(Double.parseDouble(uinServiceOrderDetail.getPrice())),
                uinServiceOrderDetail.getName(), "", new HttpCallBack() {
                    @Override
                    public void postPrePay(String payPwd) {
                        // Any string that parses to exactly zero counts as free: "0" and "0.00"
                        // both give 0.0 and skip the second dialog.
                        if(0.0 == Double.parseDouble(uinServiceOrderDetail.getPrice())){
                            prePay(payPwd);
                        } else{
                            ABViewUtil.showPreView(BuyActivity.this.getContext(), new HttpCallBack() {
                                @Override
                                public void postPrePay(String payPwd) {
                                    // This payPwd is the second dialog's own parameter, which
                                    // shadows the outer one, so the password from the first dialog
                                    // is not used on this path.
                                    prePay(payPwd);
                                }

                                @Override
                                public void generateOrder() {

                                }
                            });
                        }
                    }

                    @Override
                    public void generateOrder() {

                    }
                });
    }
    /**
     * Sends the order's objectId, not the detail's, as productId, together with the password and
     * the stored company. The GoodsInfo body is not read, and failures are left to DialogCallback.
     * On success it shows a toast and finishes, returning to the screen that started it.
     */
    private void prePay(String payPwd){
        OkGo.<LzyResponse<GoodsInfo>>post(MyURL.kBaseURL + "fw/payOrder.do")
                .params("productId", uinServiceOrder.getObjectId().intValue())
                .params("payPwd", payPwd)
                .params("companyId", Setting.getMyAppSpWithCompany())
                .execute(new DialogCallback<LzyResponse<GoodsInfo>>(this) {
                    @Override
                    public void onSuccess(Response<LzyResponse<GoodsInfo>> response) {
                        MyUtil.showToast("付款成功");
                        finish();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


}

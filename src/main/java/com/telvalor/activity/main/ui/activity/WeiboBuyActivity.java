/*
 * Shows one service product and lets the user buy it. initPresenter posts the passed row's object
 * id and type to serve/serveDetail.do with cache-then-network loading. It fills the image, name,
 * price and stock views from the GoodsInfo it gets back, and keeps that object for buying. The buy
 * button creates an order for the product and the logged-in user, then shows a pre-pay dialog. The
 * dialog's result reaches prePay, either directly when the total fee is zero or after a second
 * dialog. The address row starts AddressMgrActivity with request code 1001 and shows the address
 * it returns.
 */
package com.telvalor.activity.main.ui.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.bean.GoodsInfo;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.UinCommandStarDetail;
import com.telvalor.bean.UinCommandStarDetailNew;
import com.telvalor.bean.UinServiceOrder;
import com.telvalor.bean.UserReceiverAddress;
import com.telvalor.presenter.DialogCallback;
import com.telvalor.presenter.JsonCallback;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.HttpCallBack;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.utils.ABViewUtil;
import com.yc.everydaymeeting.utils.MyUtil;

import ren.qinc.numberbutton.NumberButton;

/**
 * 购买一个服务商品详情
 */
public class WeiboBuyActivity extends BaseAppCompatActivity {
    @BindView(R.id.addressTv)
    TextView addressTv;
    @BindView(R.id.typeLv)
    RecyclerView typeLv;
    @BindView(R.id.buyBtn)
    Button buyBtn;
    @BindView(R.id.addressLayout)
    LinearLayout addressLayout;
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
    /**
     * Set by the detail response and stays null until one arrives; onBuyClick does nothing while
     * it is null.
     */
    private GoodsInfo goodsInfo;
    /**
     * Makes sure at most one cached detail response is applied, so a stale cache callback cannot
     * overwrite data after the first.
     */
    private boolean isInitCache = false;
    @BindView(R.id.right_icon)
    ImageView rightIcon;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_weibo_buy);
    }

    @Override
    public void initView() {
        setToolbarTitle("商品详情");
    }

    @Override
    public void initPresenter() {
        // Without the "entity" extra nothing is loaded and goodsInfo stays null.
        // The feeds hand over the row they show, a UinCommandStarDetail or a UinCommandStarDetailNew; both name the object.
        java.io.Serializable entity = getIntent().getSerializableExtra("entity");
        // For a UinCommandStarDetailNew row, an empty UinCommandStarDetail is created and given
        // only the object id and type. Any other extra is cast directly, so a missing extra gives
        // null.
        UinCommandStarDetail intent = entity instanceof UinCommandStarDetailNew ? new UinCommandStarDetail() : (UinCommandStarDetail) entity;
        if (entity instanceof UinCommandStarDetailNew) {
            intent.setObjectId(((UinCommandStarDetailNew) entity).getObjectId());
            intent.setObjectType(((UinCommandStarDetailNew) entity).getObjectType());
        }
        if (intent != null) {
            // Resets the quantity control to zero before the product loads.
            numberButton.setCurrentNumber(0);
            // FIRST_CACHE_THEN_REQUEST delivers a stored response through onCacheSuccess and then
            // the network one through onSuccess. The cache key includes the object id, so each
            // product is cached separately. The tag ties the request to this activity for
            // cancellation by tag.
            OkGo.<LzyResponse<GoodsInfo>>post(MyURL.kBaseURL + "serve/serveDetail.do")
                    .params("id", intent.getObjectId())
                    .params("type", intent.getObjectType())
                    .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                    .cacheKey("goodsinfo" + intent.getObjectId())
                    .tag(this)
                    .execute(new JsonCallback<LzyResponse<GoodsInfo>>() {
                        @Override
                        public void onSuccess(Response<LzyResponse<GoodsInfo>> response) {
                            goodsInfo = response.body().product;
                            if (goodsInfo != null) {
                                // The picture field is a comma-separated list and only the first
                                // entry is shown; for example, "a.jpg,b.jpg" loads a.jpg.
                                String[] pictures = goodsInfo.getPicture().split(",");
                                if (pictures.length > 0) {
                                    MyUtil.loadImageDymic(pictures[0], icon, 0);
                                }

                                nameTv.setText(goodsInfo.getName());
                                costTv.setText("￥" + goodsInfo.getPrice());
                                // A null stock count hides the stock line instead of showing
                                // "null".
                                if (goodsInfo.getNum() == null) {
                                    numTv.setVisibility(View.GONE);
                                } else {
                                    numTv.setVisibility(View.VISIBLE);
                                    numTv.setText("库存" + goodsInfo.getNum() + "件");
                                }
                            }
                        }

                        @Override
                        public void onError(Response<LzyResponse<GoodsInfo>> response) {
                            super.onError(response);
                            // A failed detail request closes the screen, since there is nothing to
                            // show or buy.
                            finish();
                        }

                        @Override
                        public void onCacheSuccess(Response<LzyResponse<GoodsInfo>> response) {
                            super.onCacheSuccess(response);
                            // The first cached response is replayed through onSuccess to fill the
                            // views early. Any later cache callbacks are ignored, while the
                            // network response still goes through onSuccess.
                            if (!isInitCache) {
                                onSuccess(response);
                                isInitCache = true;
                            }
                        }
                    });
        }
    }

    @OnClick(R.id.addressLayout)
    public void onClick() {
        Intent intent = new Intent(this, AddressMgrActivity.class);
        // Request code 1001 is the value onActivityResult checks, and AddressMgrActivity answers
        // with result code 1001.
        startActivityForResult(intent, 1001);
    }

    @OnClick(R.id.buyBtn)
    public void onBuyClick() {
        if (goodsInfo == null) {
            // Blocks buying until the product detail has loaded.
            return;
        }
        OkGo.<LzyResponse<UinServiceOrder>>post(MyURL.kBaseURL + "serveOrder/createPublishOrder.do")
                .params("objectId", goodsInfo.getId())
                .params("userId", LoginInformation.getInstance().getUser().getId())
                .execute(new DialogCallback<LzyResponse<UinServiceOrder>>(WeiboBuyActivity.this) {

                    @Override
                    public void onSuccess(Response<LzyResponse<UinServiceOrder>> response) {
                        UinServiceOrder order = response.body().model;
                        if (order != null) {
                            // The order's total fee and product name go to the pre-pay dialog; the
                            // string that dialog passes to postPrePay is later sent as the pay
                            // password.
                            ABViewUtil.showPrePayGoodsView(WeiboBuyActivity.this.getContext(), order.getTotalFee(),
                                    order.getOrderDetail().getName(), "", new HttpCallBack() {

                                        @Override
                                        public void generateOrder() {

                                        }

                                        @Override
                                        public void postPrePay(String result) {
                                            // A zero-fee order is paid at once with the first
                                            // dialog's result. Any other amount shows showPreView,
                                            // and that dialog's result is used instead.
                                            if (0 == order.getTotalFee()) {
                                                prePay(result, order.getId());
                                            } else {
                                                ABViewUtil.showPreView(WeiboBuyActivity.this.getContext(), new HttpCallBack() {
                                                    @Override
                                                    public void generateOrder() {

                                                    }

                                                    @Override
                                                    public void postPrePay(String result) {
                                                        prePay(result, order.getId());
                                                    }
                                                });
                                            }
                                        }
                                    });
                        } else {
                            // Shown when the order response carries no model.
                            MyUtil.showToast("无法生成订单");
                        }
                    }
                });
    }

    /**
     * Pays the order, using its id as orderNo. Success broadcasts com.telvalor.save_stardetail.
     */
    private void prePay(String payPWD, String orderNo) {
        OkGo.<LzyResponse<GoodsInfo>>post(MyURL.kBaseURL + "serveOrder/publishOrderPay.do")
                .params("orderNo", orderNo)
                .params("payPwd", payPWD)
                .execute(new DialogCallback<LzyResponse<GoodsInfo>>(WeiboBuyActivity.this) {
                    @Override
                    public void onSuccess(Response<LzyResponse<GoodsInfo>> response) {
                        sendBroadcast(new Intent("com.telvalor.save_stardetail"));
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a pick from AddressMgrActivity returns both 1001 codes; any other result, such as
        // backing out, leaves the address text unchanged.
        if (requestCode == 1001 && resultCode == 1001) {
            if (data != null) {
                UserReceiverAddress address = (UserReceiverAddress) data.getSerializableExtra("entity");
                // Two-line summary: receiver name and mobile on the first line, then province,
                // city, district and street joined by spaces.
                addressTv.setText("收货人：" + address.getNickName() + " " + address.getMobile() + "\n" + address.getProvince() + " " + address.getCity() + " " + address.getDistrict() + " " + address.getAddress());
            }
        }
    }
}

/*
 * Screen for buying SMS quota packages: the user picks a package and a quantity, then confirms and
 * pays. initPresenter() shows a placeholder total, loads the package list from the server and
 * builds a bottom-sheet picker, with the first package selected by default. The total is always
 * quantity × sellprice and is recomputed whenever the quantity or package changes. Tapping preBtn
 * opens two confirmation views in sequence; only the second one sends the order. The order uses
 * the package id stored as typeTv's tag and the mark, destType and destId extras of the launching
 * Intent.
 */
package com.telvalor.activity.marketing;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallavex.bean.EventCenter;
import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.config.ConfigBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.telvalor.activity.pay.PayOkActivity;
import com.telvalor.activity.view.MoneyView;
import com.telvalor.activity.view.productinfo.SkuAttribute;
import com.telvalor.activity.view.productinfo.SkuItemView;
import com.telvalor.activity.view.productinfo.utils.NumberUtils;
import com.telvalor.activity.view.productinfo.utils.ScreenUtils;
import com.telvalor.activity.view.productinfo.utils.ViewUtils;
import com.telvalor.activity.view.productinfo.widget.FlowLayout;
import com.telvalor.base.BaseEventBusActivity;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.UinAccountServiceBean;
import com.telvalor.presenter.DialogCallback;
import com.yc.everydaymeeting.http.HttpCallBack;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.UinMeetingsEntity;
import com.yc.everydaymeeting.utils.ABViewUtil;
import com.yc.everydaymeeting.utils.MyUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import qiu.niorgai.R;

/**
 * 购买短信套餐
 */
public class BuySmsServiceActivity extends BaseEventBusActivity {
    /**
     * Price of one unit of quantity. It starts at 3500 in initPresenter() and is replaced by
     * unitPrice × markSize of the chosen package, e.g. markSize 10000 at unitPrice 0.05 gives 500,
     * and quantity 3 then costs 1500.
     */
    private double sellprice = 0;
    @BindView(com.yc.everydaymeeting.R.id.typeTv)
    TextView typeTv;
    @BindView(com.yc.everydaymeeting.R.id.longTv)
    TextView longTv;
    @BindView(com.yc.everydaymeeting.R.id.number_button)
    NumberNewButton numberButton;
    @BindView(com.yc.everydaymeeting.R.id.costTv)
    MoneyView costTv;
    @BindView(com.yc.everydaymeeting.R.id.detailTv)
    TextView detailTv;
    @BindView(com.yc.everydaymeeting.R.id.preBtn)
    ImageView preBtn;
    /**
     * These three are created only in the package-list success callback, and only when the list is
     * non-empty; until then they are null.
     */
    private View bottomView;
    private FlowLayout attributeValueLayout;
    private ConfigBean dialogConfigBean;
    @BindView(com.yc.everydaymeeting.R.id.bottomLayout)
    LinearLayout bottomLayout;
    /**
     * Unqualified R here resolves to the imported qiu.niorgai.R, unlike the fully qualified app
     * ids above.
     */
    @BindView(R.id.bottom)
    LinearLayout bottom;

    @Override
    public void initContentView() {
        baseSetContentView(com.yc.everydaymeeting.R.layout.activity_buy_sms_service);
    }

    @Override
    public void initView() {
        setToolbarTitle("购买套餐");
    }

    @Override
    public void initPresenter() {
        // Quantity starts at 1 and the total is shown at once with the placeholder price, 1 × 3500
        // = 3500, before the server answers.
        numberButton.setCurrentNumber(1);
        sellprice = 3500;
        costTv.setMoneyText(NumberUtils.formatNumber(numberButton.getNumber() * sellprice));


        // Quantities above 1000 trigger onWarningForBuyMax, which only shows a toast.
        numberButton.setBuyMax(1000);
        numberButton.setOnWarnListener(new NumberNewButton.OnWarnListener() {
            @Override
            public void onWarningForBuyMax(int i) {
                showToast("不能超过1000");
            }

            @Override
            public void onWarningForInventory(int i) {

            }

            @Override
            public void onChangeListener(Editable editable) {
                // Runs on every edit of the quantity text, so the total follows typing as well as
                // the +/- buttons.
                costTv.setMoneyText(NumberUtils.formatNumber(numberButton.getNumber() * sellprice));
            }
        });


        // Requests the SMS package list; DialogCallback is tied to this activity, and onSuccess
        // reads the entries from body().list.
        OkGo.<LzyResponse<UinAccountServiceBean>>get(MyURL.kBaseURL + "uinServer/getServerQuotaList.do")
                .params("mark", "SMS")
                .execute(new DialogCallback<LzyResponse<UinAccountServiceBean>>(this) {
                    @Override
                    public void onSuccess(Response<LzyResponse<UinAccountServiceBean>> response) {
                        List<UinAccountServiceBean> beans = response.body().list;
                        // With an empty list nothing is built: the picker stays null, typeTv keeps
                        // no tag (so the order later sends an empty quotaId), and sellprice stays
                        // 3500.
                        if (beans.size() > 0) {
                            List<String> list = new ArrayList<>();
                            for (int i = 0; i < beans.size(); i++) {
                                list.add(beans.get(i).getMarkSize() + "");
                            }
                            bottomView = LayoutInflater.from(getContext()).inflate(com.yc.everydaymeeting.R.layout.sms_bottom_layout, null);
                            attributeValueLayout = (FlowLayout) bottomView.findViewById(com.yc.everydaymeeting.R.id.flow_layout);
                            ImageButton closeBtn = (ImageButton) bottomView.findViewById(com.yc.everydaymeeting.R.id.close_btn);
                            closeBtn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // dialogConfigBean is assigned further down in this same
                                    // callback, before the sheet can be shown, so it is set by the
                                    // time this button can be tapped.
                                    dialogConfigBean.dialog.dismiss();
                                }
                            });

                            attributeValueLayout.setMinimumHeight(ScreenUtils.dp2PxInt(getContext(), 25));
                            attributeValueLayout.setChildSpacing(ScreenUtils.dp2PxInt(getContext(), 10));
                            attributeValueLayout.setRowSpacing(ScreenUtils.dp2PxInt(getContext(), 10));


                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            params.leftMargin = ScreenUtils.dp2PxInt(getContext(), 10);
                            params.rightMargin = ScreenUtils.dp2PxInt(getContext(), 10);
                            params.bottomMargin = ScreenUtils.dp2PxInt(getContext(), 15);
                            attributeValueLayout.setLayoutParams(params);


                            for (int i = 0; i < beans.size(); i++) {
                                SkuItemView itemView = new SkuItemView(getContext());
                                itemView.setId(ViewUtils.generateViewId());
                                // The label is markSize divided by 10000 followed by 万 (ten
                                // thousand), then the unit price and unit in parentheses; the same
                                // text is used later to find this item again.
                                itemView.setAttributeValue(beans.get(i).getMarkSize() / 10000 + "万(" + beans.get(i).getUnitPrice() + beans.get(i).getUnit() + ")");

                                // A copy of the loop index is captured so each listener refers to
                                // its own package.
                                int finalI = i;
                                itemView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        typeTv.setText(beans.get(finalI).getMarkSize() / 10000 + "万(" + beans.get(finalI).getUnitPrice() + beans.get(finalI).getUnit() + ")");
                                        // The package id is stored as the view's tag; it is read
                                        // back as quotaId when the order is posted.
                                        typeTv.setTag(beans.get(finalI).getId());
                                        sellprice = beans.get(finalI).getUnitPrice() * beans.get(finalI).getMarkSize();
                                        costTv.setMoneyText(NumberUtils.formatNumber(numberButton.getNumber() * sellprice));

                                        // Selection is restored by comparing label text, so two
                                        // packages with identical labels would both appear
                                        // selected.
                                        clearItemViewStatus();
                                        SkuAttribute skuAttribute = new SkuAttribute();
                                        skuAttribute.setKey("套餐");
                                        skuAttribute.setValue(itemView.getAttributeValue());
                                        optionItemViewSelectStatus(skuAttribute);
                                        dialogConfigBean.dialog.dismiss();


                                    }
                                });
                                // Every item gets the same fixed 25dp height with a width that
                                // fits its text.
                                itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                        ScreenUtils.dp2PxInt(getContext(), 25)));

                                attributeValueLayout.addView(itemView);
                            }

                            // Defaults to the first package, with the same label, tag and price
                            // steps as an item click; nothing is dismissed here because the sheet
                            // is built afterwards.
                            typeTv.setText(beans.get(0).getMarkSize() / 10000 + "万(" + beans.get(0).getUnitPrice() + beans.get(0).getUnit() + ")");
                            typeTv.setTag(beans.get(0).getId());
                            sellprice = beans.get(0).getUnitPrice() * beans.get(0).getMarkSize();
                            costTv.setMoneyText(NumberUtils.formatNumber(numberButton.getNumber() * sellprice));


                            clearItemViewStatus();
                            SkuAttribute skuAttribute = new SkuAttribute();
                            skuAttribute.setKey("套餐");
                            skuAttribute.setValue(beans.get(0).getMarkSize() / 10000 + "万(" + beans.get(0).getUnitPrice() + beans.get(0).getUnit() + ")");
                            optionItemViewSelectStatus(skuAttribute);


                            // The sheet is built only after all items have been added; from here
                            // on a tap on typeTv can open it.
                            dialogConfigBean = StyledDialog.buildCustomBottomSheet(bottomView);
                            dialogConfigBean.setCancelable(true, true);
                        }
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Both views share this handler and are told apart by id.
     */
    @OnClick({com.yc.everydaymeeting.R.id.typeTv, com.yc.everydaymeeting.R.id.preBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.yc.everydaymeeting.R.id.preBtn:
                // The first confirmation view shows the current total; only its postPrePay
                // callback opens the second view, and only that view's postPrePay posts the order.
                ABViewUtil.showPrePayGoodsView(getContext(), NumberUtils.formatNumber(numberButton.getNumber() * sellprice), "短信通知开通", "", new HttpCallBack() {
                    @Override
                    public void postPrePay(String paypwd) {
                        ABViewUtil.showPreView(getContext(), new HttpCallBack() {
                            @Override
                            public void postPrePay(String password) {
                                // quotaSize is the quantity, and quotaId is the tag set by the
                                // package selection or an empty string if none was set; the last
                                // three values come from the launching Intent's extras.
                                OkGo.<LzyResponse<UinMeetingsEntity>>post(MyURL.kBaseURL + "uinServer/payServerOrder.do")
                                        .params("userName", LoginInformation.getInstance().getUser().getUserName())
                                        .params("quotaSize", numberButton.getNumber())
                                        .params("quotaId", typeTv.getTag() != null ? typeTv.getTag().toString() : "")
                                        .params("mark", getIntent().getStringExtra("mark"))
                                        .params("destType", getIntent().getStringExtra("destType"))
                                        .params("destId", getIntent().getStringExtra("destId"))
                                        .execute(new DialogCallback<LzyResponse<UinMeetingsEntity>>(BuySmsServiceActivity.this) {
                                            @Override
                                            public void onSuccess(Response<LzyResponse<UinMeetingsEntity>> response) {
                                                MyUtil.showToast("购买成功");
                                                // Notifies other EventBus subscribers that the
                                                // service was opened; this activity itself is not
                                                // registered (see isBindEventBusHere).
                                                EventBus.getDefault().post(new EventCenter<>(EventCenter.ACCOUNT_SERVICE_OPEN));

                                                Intent intent = new Intent(BuySmsServiceActivity.this, PayOkActivity.class);
                                                // The charge passed on is recomputed from the
                                                // quantity and price current at the time of success.
                                                intent.putExtra("charge", NumberUtils.formatNumber(numberButton.getNumber() * sellprice));
                                                startActivity(intent);
                                                // Closes the purchase form so going back from the
                                                // result screen does not return to it.
                                                finish();
                                            }
                                        });
                            }

                            @Override
                            public void generateOrder() {

                            }
                        });

                    }

                    @Override
                    public void generateOrder() {

                    }
                });

                break;
            case com.yc.everydaymeeting.R.id.typeTv:
                // the dialog only exists once the package list has been loaded
                if (dialogConfigBean != null) {
                    dialogConfigBean.show();
                }
                break;
        }
    }


    @Override
    public boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    /**
     * Clears the selection on every item. It casts each child to SkuItemView and needs
     * attributeValueLayout to exist, so it is only usable after the package list has loaded.
     */
    public void clearItemViewStatus() {
        for (int i = 0; i < attributeValueLayout.getChildCount(); i++) {
            SkuItemView itemView = (SkuItemView) attributeValueLayout.getChildAt(i);
            itemView.setSelected(false);
        }
    }

    /**
     * Enables each item whose label equals attributeValue; it never disables any item.
     */
    public void optionItemViewEnableStatus(String attributeValue) {
        for (int i = 0; i < attributeValueLayout.getChildCount(); i++) {
            SkuItemView itemView = (SkuItemView) attributeValueLayout.getChildAt(i);
            if (attributeValue.equals(itemView.getAttributeValue())) {

                itemView.setEnabled(true);
            }
        }
    }

    /**
     * Enables and selects each item whose label matches the attribute's value; callers clear the
     * previous selection first.
     */
    public void optionItemViewSelectStatus(SkuAttribute attribute) {
        for (int i = 0; i < attributeValueLayout.getChildCount(); i++) {
            SkuItemView itemView = (SkuItemView) attributeValueLayout.getChildAt(i);
            if (attribute.getValue().equals(itemView.getAttributeValue())) {

                itemView.setEnabled(true);
                itemView.setSelected(true);
            }
        }
    }

    /**
     * Returns true as soon as any item is selected, and false when none is selected or the layout
     * has no children.
     */
    public boolean isSelected() {
        for (int i = 0; i < attributeValueLayout.getChildCount(); i++) {
            SkuItemView itemView = (SkuItemView) attributeValueLayout.getChildAt(i);
            if (itemView.isSelected()) return true;
        }
        return false;
    }
}

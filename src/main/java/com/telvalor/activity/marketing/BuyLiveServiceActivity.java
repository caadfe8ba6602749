/*
 * Lets the user pick a service package, a quantity and a duration, shows the resulting price and
 * places a paid order. initPresenter first seeds both counters and a default unit price, then
 * fetches the package list for the caller's "mark" extra. On success it fills a bottom-sheet
 * chooser with one SkuItemView per package and preselects the first. Each change to either counter
 * or to the chosen package recomputes quantity × unit price × duration into costTv. Tapping preBtn
 * goes through two confirmation views, then posts the order, opens PayOkActivity and finishes.
 */
package com.telvalor.activity.marketing;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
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

import cn.refactor.lib.colordialog.ColorDialog;

import com.dallavex.bean.EventCenter;
import com.bigkoo.pickerview.OptionsPickerView;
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
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.HttpCallBack;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.UinMeetingsEntity;
import com.yc.everydaymeeting.utils.ABViewUtil;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.PermissionsManager;
import com.yc.everydaymeeting.utils.PermissionsResultAction;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BuyLiveServiceActivity extends BaseEventBusActivity {


    /**
     * Quantity counter. Its value is a factor of the displayed price and is also sent with the
     * order as quotaSize.
     */
    @BindView(R.id.number_button)
    NumberNewButton numberButton;
    /**
     * Duration counter. It multiplies the displayed price and the charge passed to PayOkActivity,
     * but it is not among the order parameters.
     */
    @BindView(R.id.long_button)
    NumberNewButton longButton;
    @BindView(R.id.typeTv)
    TextView typeTv;//套餐
    @BindView(R.id.costTv)
    MoneyView costTv;
    @BindView(R.id.detailTv)
    TextView detailTv;
    @BindView(R.id.preBtn)
    ImageView preBtn;

    /**
     * Unit price of the selected package. It keeps the default from initPresenter until the
     * package list arrives, and each package click overwrites it.
     */
    private double sellprice = 0;
    @BindView(R.id.bottomLayout)
    LinearLayout bottomLayout;
    @BindView(qiu.niorgai.R.id.bottom)
    LinearLayout bottom;

    /**
     * Content of the bottom sheet. This view and attributeValueLayout below stay null when the
     * package list is empty. The selection helpers further down read attributeValueLayout.
     */
    private View bottomView;
    private FlowLayout attributeValueLayout;
    /**
     * Dialog wrapper for the package chooser. It is assigned only after a non-empty list loads,
     * which is why the typeTv handler checks it for null.
     */
    private ConfigBean dialogConfigBean;
    @BindView(R.id.markUnitTv)
    TextView markUnitTv;
    @BindView(R.id.tv_buyMethod)
    TextView tvBuyMethod;
    @BindView(R.id.longTv)
    TextView longTv;

    @Override
    public boolean isBindEventBusHere() {
        // Returning false keeps this activity off the EventBus, so onEventComming receives
        // nothing. The post made after a purchase does not need registration.
        return false;
    }

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_buy_live_service);
    }

    @Override
    public void initView() {
        setToolbarTitle("购买套餐");

    }

    @Override
    public void initPresenter() {

        numberButton.setCurrentNumber(1);
        // With both counters at 1, the cost shown before the server responds is 1 × 3500 × 1 =
        // 3500.
        sellprice = 3500;
        costTv.setMoneyText(NumberUtils.formatNumber(numberButton.getNumber() * sellprice * longButton.getNumber()));
        // The cap of 1000 matches the number given in the warning toast.
        numberButton.setBuyMax(1000);
        numberButton.setOnWarnListener(new NumberNewButton.OnWarnListener() {
            @Override
            public void onWarningForBuyMax(int inventory) {
                showToast("不能超过1000");
            }

            @Override
            public void onWarningForInventory(int buyMax) {

            }

            // Runs on each edit of the counter's text. The price is rebuilt from both counters'
            // current values, so both listeners apply the same formula.
            @Override
            public void onChangeListener(Editable s) {
                costTv.setMoneyText(NumberUtils.formatNumber(numberButton.getNumber() * sellprice * longButton.getNumber()));
            }
        });

        longButton.setCurrentNumber(1);
        longButton.setBuyMax(1000);
        longButton.setOnWarnListener(new NumberNewButton.OnWarnListener() {
            @Override
            public void onWarningForBuyMax(int inventory) {
                showToast("不能超过1000");
            }

            @Override
            public void onWarningForInventory(int buyMax) {

            }

            @Override
            public void onChangeListener(Editable s) {
                costTv.setMoneyText(NumberUtils.formatNumber(numberButton.getNumber() * sellprice * longButton.getNumber()));
            }
        });
        // The package list is requested for the caller's "mark" extra, and the callback is built
        // with this activity.
        OkGo.<LzyResponse<UinAccountServiceBean>>get(MyURL.kBaseURL + "uinServer/getServerQuotaList.do")
                .params("mark", getIntent().getStringExtra("mark"))
                .execute(new DialogCallback<LzyResponse<UinAccountServiceBean>>(this) {
                    @Override
                    public void onSuccess(Response<LzyResponse<UinAccountServiceBean>> response) {
                        final List<UinAccountServiceBean> beans = response.body().list;
                        // An empty list skips all of the setup below, leaving the default price
                        // and no chooser to open.
                        if (beans.size() > 0) {
                            final List<String> myValue = new ArrayList<>();
                            for (int i = 0; i < beans.size(); i++) {
                                myValue.add(beans.get(i).getMarkSize() + "");
                            }
                            // Inflated with no parent because it becomes the content of the bottom
                            // sheet built at the end of this callback.
                            bottomView = LayoutInflater.from(getContext()).inflate(R.layout.sms_bottom_layout, null);
                            attributeValueLayout = (FlowLayout) bottomView.findViewById(R.id.flow_layout);
                            ImageButton closeBtn = (ImageButton) bottomView.findViewById(R.id.close_btn);
                            closeBtn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // dialogConfigBean is read when the button is tapped, not when
                                    // the listener is created. Assigning it at the end of this
                                    // callback is therefore soon enough.
                                    dialogConfigBean.dialog.dismiss();
                                }
                            });
                            int padding25 = ScreenUtils.dp2PxInt(getContext(), 25);
                            attributeValueLayout.setMinimumHeight(padding25);
                            //子控件间距
                            attributeValueLayout.setChildSpacing(ScreenUtils.dp2PxInt(getContext(), 10));
                            //每行间距
                            attributeValueLayout.setRowSpacing(ScreenUtils.dp2PxInt(getContext(), 10));
                            LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            layoutParams1.leftMargin = ScreenUtils.dp2PxInt(getContext(), 10);
                            layoutParams1.rightMargin = ScreenUtils.dp2PxInt(getContext(), 10);
                            layoutParams1.bottomMargin = ScreenUtils.dp2PxInt(getContext(), 15);
                            attributeValueLayout.setLayoutParams(layoutParams1);

                            // One entry per package, in list order. Each is labelled with the size
                            // and its unit, then the unit price and unit in brackets.
                            for (int i = 0; i < beans.size(); i++) {
                                final SkuItemView itemView = new SkuItemView(getContext());
                                itemView.setId(ViewUtils.generateViewId());
                                itemView.setAttributeValue(beans.get(i).getMarkSize() + beans.get(i).getMarkUnit() + "(" + beans.get(i).getUnitPrice() + beans.get(i).getUnit() + ")");
                                // Copied into a final variable so the click listener can look up
                                // this package by index.
                                final int finalI = i;
                                itemView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        typeTv.setText(beans.get(finalI).getUnitPrice() + beans.get(finalI).getUnit());
                                        typeTv.setTag(beans.get(finalI).getId());
                                        markUnitTv.setText("方");
                                        // Choosing a package resets the quantity to that package's
                                        // minimum. The cost is recomputed only after both the new
                                        // price and the new quantity are in place.
                                        numberButton.setCurrentNumber(beans.get(finalI).getMinimum());
                                        longTv.setText(beans.get(finalI).getMarkUnit());
                                        sellprice = beans.get(finalI).getUnitPrice();
                                        costTv.setMoneyText(NumberUtils.formatNumber(numberButton.getNumber() * sellprice * longButton.getNumber()));
                                        // Every entry is deselected first, and then entries are
                                        // reselected by label. Only the tapped entry ends up
                                        // selected, unless two packages produce the same label, in
                                        // which case both are marked.
                                        clearItemViewStatus();
                                        SkuAttribute selectSku = new SkuAttribute();
                                        selectSku.setKey("套餐");
                                        selectSku.setValue(itemView.getAttributeValue());
                                        optionItemViewSelectStatus(selectSku);
                                        // Picking a package also closes the sheet.
                                        dialogConfigBean.dialog.dismiss();
                                    }
                                });
                                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ScreenUtils.dp2PxInt(getContext(), 25));
                                itemView.setLayoutParams(layoutParams);
                                attributeValueLayout.addView(itemView);
                            }
                            // Preselects the first package with the same steps a click performs.
                            // This makes the price and the package id tag valid before the user
                            // ever opens the chooser.
                            typeTv.setText(beans.get(0).getUnitPrice() + beans.get(0).getUnit());
                            longTv.setText(beans.get(0).getMarkUnit());
                            markUnitTv.setText("方");
                            numberButton.setCurrentNumber(beans.get(0).getMinimum());
                            typeTv.setTag(beans.get(0).getId());
                            sellprice = beans.get(0).getUnitPrice();
                            costTv.setMoneyText(NumberUtils.formatNumber(numberButton.getNumber() * sellprice * longButton.getNumber()));
                            clearItemViewStatus();
                            SkuAttribute selectSku = new SkuAttribute();
                            selectSku.setKey("套餐");
                            // Child 0 is the entry built from beans.get(0), because entries were
                            // added in list order.
                            selectSku.setValue(((SkuItemView) attributeValueLayout.getChildAt(0)).getAttributeValue());
                            optionItemViewSelectStatus(selectSku);

                            // Built last, once the content view holds every entry.
                            dialogConfigBean = StyledDialog.buildCustomBottomSheet(bottomView);
                            dialogConfigBean.setCancelable(true, true);
                        }
                    }
                });
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Only preBtn and typeTv are handled here.
     */
    @OnClick({R.id.preBtn, R.id.typeTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.preBtn:
                // The first view shows the computed total. Its postPrePay opens a second view, and
                // only that view's postPrePay sends the order. The paywayId values are not used.
                ABViewUtil.showPrePayGoodsView(getContext(), NumberUtils.formatNumber(numberButton.getNumber() * sellprice * longButton.getNumber()), "服务开通", "", new HttpCallBack() {
                    @Override
                    public void postPrePay(String paywayId) {
                        ABViewUtil.showPreView(getContext(), new HttpCallBack() {
                            @Override
                            public void postPrePay(String paywayId) {
                                // The order carries the user name, the quantity, and the package
                                // id from typeTv's tag (empty when no list loaded). It also
                                // carries the mark, destType and destId extras supplied by the
                                // caller.
                                OkGo.<LzyResponse<UinMeetingsEntity>>post(MyURL.kBaseURL + "uinServer/payServerOrder.do")
                                        .params("userName", LoginInformation.getInstance().getUser().getUserName())
                                        .params("quotaSize", numberButton.getNumber())
                                        .params("quotaId", typeTv.getTag() != null ? typeTv.getTag().toString() : "")
                                        .params("mark", getIntent().getStringExtra("mark"))
                                        .params("destType", getIntent().getStringExtra("destType"))
                                        .params("destId", getIntent().getStringExtra("destId"))
                                        .execute(new DialogCallback<LzyResponse<UinMeetingsEntity>>(BuyLiveServiceActivity.this) {
                                            @Override
                                            public void onSuccess(Response<LzyResponse<UinMeetingsEntity>> response) {
                                                MyUtil.showToast("购买成功");
                                                // Tells EventBus subscribers that a service was
                                                // opened before this screen closes.
                                                EventBus.getDefault().post(new EventCenter<>(EventCenter.ACCOUNT_SERVICE_OPEN));
                                                Intent intent = new Intent(BuyLiveServiceActivity.this, PayOkActivity.class);
                                                // charge is quantity × price × duration. For
                                                // example, 2 × 3500 × 1 gives 7000.
                                                intent.putExtra("charge", NumberUtils.formatNumber(numberButton.getNumber() * sellprice * longButton.getNumber()));
                                                startActivity(intent);
                                                // Finishing removes this screen, so going back from
                                                // the result screen does not return here.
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
            case R.id.typeTv:
                // The chooser exists only after a non-empty list has arrived; before that, tapping
                // typeTv does nothing.
                if (dialogConfigBean != null) {
                    dialogConfigBean.show();
                }
                break;
        }
    }

    /**
     * Deselects every entry and leaves each one's enabled state unchanged.
     */
    public void clearItemViewStatus() {
        for (int i = 0; i < attributeValueLayout.getChildCount(); i++) {
            SkuItemView itemView = (SkuItemView) attributeValueLayout.getChildAt(i);
            itemView.setSelected(false);
        }
    }

    /**
     * 设置可用的属性值
     */
    public void optionItemViewEnableStatus(String enableAttributeValue) {
        // Enables each entry whose label equals the given value. Entries that do not match are
        // left as they are, not disabled.
        for (int i = 0; i < attributeValueLayout.getChildCount(); i++) {
            SkuItemView itemView = (SkuItemView) attributeValueLayout.getChildAt(i);
            if (enableAttributeValue.equals(itemView.getAttributeValue())) {
                itemView.setEnabled(true);
            }
        }
    }

    /**
     * 设置已经选中的属性值
     */
    public void optionItemViewSelectStatus(SkuAttribute selectSku) {
        // Matches entries by their displayed label text, not by package id.
        for (int i = 0; i < attributeValueLayout.getChildCount(); i++) {
            SkuItemView itemView = (SkuItemView) attributeValueLayout.getChildAt(i);
            if (selectSku.getValue().equals(itemView.getAttributeValue())) {
                itemView.setEnabled(true);
                itemView.setSelected(true);
            }
        }
    }

    /**
     * 判断子view当中是否有已经选中的了
     */
    public boolean isSelected() {
        // Returns true at the first selected entry. It returns false when none is selected or the
        // layout has no children.
        for (int i = 0; i < attributeValueLayout.getChildCount(); i++) {
            SkuItemView itemView = (SkuItemView) attributeValueLayout.getChildAt(i);
            if (itemView.isSelected()) {
                return true;
            }
        }
        return false;
    }

    @OnClick(R.id.tv_buyMethod)
    public void onClick() {
        // The picker's first index points into this list, so option 0 and option 1 map to these
        // two labels in order.
        final List<String> strList = new ArrayList<>();
        strList.add("优因云租用");
        strList.add("买断自部署");
        // Hides the keyboard so it does not cover the picker.
        MyUtil.hideSystemKeyBoard(this, tvBuyMethod);
        OptionsPickerView pvOptions =
                new OptionsPickerView.Builder(this,
                        new OptionsPickerView.OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int option2, int option3, View view) {
                                // 返回的分别是三个级别的选中位置
                                String tx = strList.get(options1);
                                tvBuyMethod.setText(tx);
                                // Option 0 keeps the choice. Option 1 only opens a contact dialog,
                                // and either of its buttons sets the label back to option 0.
                                switch (options1) {
                                    case 0:
                                        break;
                                    case 1:
                                        ColorDialog dialog = new ColorDialog(BuyLiveServiceActivity.this);
                                        dialog.setTitle("提示");
                                        dialog.setColor("#3BA6FB");
                                        dialog.setContentText("请联系优因客服，客服电话 4000000000 ");
                                        dialog.setPositiveListener("立即联系", new ColorDialog.OnPositiveListener() {
                                            @Override
                                            public void onClick(ColorDialog dialog) {
                                                // Without CALL_PHONE, the permission is requested
                                                // and the call is placed later from onGranted. With
                                                // it, the call starts right away.
                                                if (!PermissionsManager.getInstance().
                                                        hasPermission(BuyLiveServiceActivity.this, Manifest.permission.CALL_PHONE)) {
                                                    grantLoactionPermissons("4000000000");
                                                } else {
                                                    String mobile = "4000000000";
                                                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mobile));
                                                    // ACTION_CALL dials directly and needs CALL_PHONE at
                                                    // runtime, so startActivity runs only when the check
                                                    // passes.
                                                    if (ActivityCompat.checkSelfPermission(BuyLiveServiceActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                                        return;
                                                    }
                                                    startActivity(intent);
                                                }
                                                tvBuyMethod.setText(strList.get(0));
                                                dialog.dismiss();
                                            }
                                        }).setNegativeListener("取消", new ColorDialog.OnNegativeListener() {
                                            @Override
                                            public void onClick(ColorDialog dialog) {
                                                // Cancelling also reverts the label to the first
                                                // option.
                                                tvBuyMethod.setText(strList.get(0));
                                                dialog.dismiss();
                                            }
                                        }).show();
                                        break;
                                }


                            }
                        })
                        .build();
        pvOptions.setPicker(strList);
        pvOptions.show();
    }

    private void grantLoactionPermissons(final String mobile) {
        // Requests CALL_PHONE only if it is not already held. The result arrives later through the
        // callbacks below.
        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(
                this, new String[]{Manifest.permission.CALL_PHONE}, new PermissionsResultAction() {
                    @Override
                    public void onGranted() {
                        // The number is captured from the argument, so the call goes to the number
                        // passed in by the caller.
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mobile));
                        if (ActivityCompat.checkSelfPermission(BuyLiveServiceActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            return;
                        }
                        startActivity(intent);
                    }

                    @Override
                    public void onDenied(String permission) {

                    }
                }
        );
    }
}

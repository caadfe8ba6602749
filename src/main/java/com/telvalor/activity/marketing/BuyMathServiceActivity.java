/*
 * Sells a quota package. It loads the options for the "mark" extra from the server, shows them as
 * selectable chips in a bottom sheet opened from typeTv, and keeps costTv equal to the chosen unit
 * price times the quantity in longButton. The chosen option's id lives in typeTv's tag and its
 * unit price in sellprice; both are read when the order is placed. Tapping preBtn runs a
 * payment-password prompt and then a second prompt whose callback posts the order, and on success
 * it broadcasts ACCOUNT_SERVICE_OPEN, opens PayOkActivity with the charge and finishes.
 * tv_buyMethod switches between a rental mode and a buy-out mode, and the buy-out mode only offers
 * a phone call.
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

public class BuyMathServiceActivity extends BaseEventBusActivity {
    @BindView(R.id.typeTv)
    TextView typeTv;
    @BindView(R.id.longTv)
    TextView longTv;
    @BindView(R.id.costTv)
    MoneyView costTv;
    @BindView(R.id.detailTv)
    TextView detailTv;
    @BindView(R.id.preBtn)
    ImageView preBtn;
    @BindView(R.id.bottomLayout)
    LinearLayout bottomLayout;
    @BindView(qiu.niorgai.R.id.bottom)
    LinearLayout bottom;
    @BindView(R.id.tv_buyMethod)
    TextView tvBuyMethod;
    @BindView(R.id.long_button)
    NumberNewButton longButton;
    /**
     * Bottom sheet that holds the option chips; it stays null until the option list arrives with
     * at least one entry.
     */
    private ConfigBean dialogConfigBean;
    private View bottomView;
    /**
     * Unit price of the selected option and the multiplier for every cost shown or charged.
     */
    private double sellprice = 0;
    /**
     * Chip container inside the bottom sheet; the selection helpers below iterate its children, so
     * they need it to have been built first.
     */
    private FlowLayout attributeValueLayout;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_buy_company_service);
    }

    @Override
    public void initView() {
        setToolbarTitle("购买套餐");
    }


    @Override
    public void initPresenter() {
        // Default unit price shown until the server list replaces it with the first option's
        // price.
        sellprice = 3500;
        // With sellprice 3500 and a quantity of 2, costTv would show
        // NumberUtils.formatNumber(7000.0).
        costTv.setMoneyText(NumberUtils.formatNumber(sellprice * longButton.getNumber()));
        longButton.setCurrentNumber(1);
        // The quantity is capped at 1000, and exceeding it triggers onWarningForBuyMax below.
        longButton.setBuyMax(1000);
        longButton.setOnWarnListener(new NumberNewButton.OnWarnListener() {
            @Override
            public void onWarningForBuyMax(int i) {
                showToast("不能超过1000");
            }

            @Override
            public void onWarningForInventory(int i) {

            }

            @Override
            public void onChangeListener(Editable editable) {
                // Recomputes the total on every edit of the quantity, so the cost follows typed
                // input as well as button presses.
                costTv.setMoneyText(NumberUtils.formatNumber(sellprice * longButton.getNumber()));
            }
        });
        //获取数据
        OkGo.<LzyResponse<UinAccountServiceBean>>get(MyURL.kBaseURL + "uinServer/getServerQuotaList.do")
                .params("mark", getIntent().getStringExtra("mark"))
                .execute(new DialogCallback<LzyResponse<UinAccountServiceBean>>(BuyMathServiceActivity.this) {

                    @Override
                    public void onSuccess(Response<LzyResponse<UinAccountServiceBean>> response) {
                        // Each bean is one purchasable option; its markSize, markUnit, unitPrice,
                        // unit and id drive the chips and the order.
                        List<UinAccountServiceBean> beans = response.body().list;
                        // An empty list builds nothing, so dialogConfigBean stays null and typeTv
                        // taps do nothing.
                        if (beans.size() > 0) {
                            // This list of sizes is filled but not read later in this method.
                            final List<String> strList = new ArrayList<String>();
                            for (int i = 0; i < beans.size(); i++) {
                                strList.add(beans.get(i).getMarkSize() + "");
                            }
                            bottomView = LayoutInflater.from(getContext()).inflate(
                                    R.layout.sms_bottom_layout, null);
                            attributeValueLayout = (FlowLayout) bottomView.findViewById(R.id.flow_layout);
                            ((ImageButton) bottomView.findViewById(R.id.close_btn)).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Closes the sheet without changing the current selection.
                                    dialogConfigBean.dialog.dismiss();
                                }
                            });
                            attributeValueLayout.setMinimumHeight(ScreenUtils.dp2PxInt(getContext(), 25));
                            attributeValueLayout.setChildSpacing(ScreenUtils.dp2PxInt(getContext(), 10));
                            attributeValueLayout.setRowSpacing(ScreenUtils.dp2PxInt(getContext(), 10));
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            params.leftMargin = ScreenUtils.dp2PxInt(getContext(), 10);
                            params.rightMargin = ScreenUtils.dp2PxInt(getContext(), 10);
                            params.bottomMargin = ScreenUtils.dp2PxInt(getContext(), 15);
                            attributeValueLayout.setLayoutParams(params);
                            //添加子控件
                            for (int i = 0; i < beans.size(); i++) {
                                final SkuItemView itemView = new SkuItemView(getContext());
                                itemView.setId(ViewUtils.generateViewId());
                                // Chip label is size and unit followed by price and price unit in
                                // parentheses; with markSize 500 and unitPrice 2.0 it reads
                                // "500<markUnit>(2.0<unit>)". The selection helpers match chips by
                                // comparing this exact string.
                                itemView.setAttributeValue(beans.get(i).getMarkSize() + beans.get(i).getMarkUnit() +
                                        "(" + beans.get(i).getUnitPrice() + beans.get(i).getUnit() + ")");
                                // Copies the loop index into a final local so that each chip's
                                // listener reads its own bean.
                                final int finalI = i;
                                itemView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Tapping a chip does the same updates as the default
                                        // selection below: it shows the price, stores the id in
                                        // the tag, replaces sellprice and recomputes the total.
                                        typeTv.setText(beans.get(finalI).getUnitPrice() + beans.get(finalI).getUnit());
                                        typeTv.setTag(beans.get(finalI).getId());
                                        longTv.setText(beans.get(finalI).getMarkUnit());
                                        sellprice = beans.get(finalI).getUnitPrice();
                                        costTv.setMoneyText(NumberUtils.formatNumber(sellprice * longButton.getNumber()));
                                        // Clears all highlights first so only the chip with this
                                        // label ends up selected; two chips with identical labels
                                        // would both be highlighted.
                                        clearItemViewStatus();
                                        SkuAttribute attribute = new SkuAttribute();
                                        attribute.setKey("套餐");
                                        attribute.setValue(itemView.getAttributeValue());
                                        optionItemViewSelectStatus(attribute);
                                        // dialogConfigBean is already assigned by the time a chip
                                        // can be tapped, because the sheet is built right after
                                        // this loop and is shown only from typeTv.
                                        dialogConfigBean.dialog.dismiss();
                                    }
                                });
                                itemView.setLayoutParams(new ViewGroup.LayoutParams(
                                        ViewGroup.LayoutParams.WRAP_CONTENT, ScreenUtils.dp2PxInt(getContext(), 25)));
                                attributeValueLayout.addView(itemView);
                            }

                            // Preselects the first option so that a price, unit and quota id are
                            // in place before the user opens the sheet.
                            typeTv.setText(beans.get(0).getUnitPrice() + beans.get(0).getUnit());
                            longTv.setText(beans.get(0).getMarkUnit());
                            typeTv.setTag(beans.get(0).getId());
                            sellprice = beans.get(0).getUnitPrice();
                            costTv.setMoneyText(NumberUtils.formatNumber(sellprice * longButton.getNumber()));
                            clearItemViewStatus();
                            SkuAttribute attribute = new SkuAttribute();
                            attribute.setKey("套餐");
                            // Matches by the first chip's own label, the same way a tap would.
                            attribute.setValue(((SkuItemView) attributeValueLayout.getChildAt(0)).getAttributeValue());
                            optionItemViewSelectStatus(attribute);
                            // The sheet is built once around the filled layout and reused every
                            // time typeTv is tapped.
                            dialogConfigBean = StyledDialog.buildCustomBottomSheet(bottomView);
                            dialogConfigBean.setCancelable(true, true);
                        }


                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife looks the @BindView fields up in the activity's window, so the layout must
        // already be set when bind runs.
        ButterKnife.bind(this);
    }

    @Override
    public boolean isBindEventBusHere() {
        // Returns false; this screen only posts events after a purchase, and onEventComming is
        // empty.
        return false;
    }

    @OnClick({R.id.typeTv, R.id.preBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.typeTv:
                // the dialog only exists once the quota list has loaded
                if (dialogConfigBean != null) {
                    dialogConfigBean.show();
                }
                break;
            case R.id.preBtn:
                // First prompt shows the formatted total with a fixed description; its callback
                // opens the second prompt, and only that second callback sends the order.
                ABViewUtil.showPrePayGoodsView(getContext(), NumberUtils.formatNumber(sellprice * longButton.getNumber()), "服务开通", "", new HttpCallBack() {
                    @Override
                    public void postPrePay(String payPassword) {
                        ABViewUtil.showPreView(getContext(), new HttpCallBack() {
                            @Override
                            public void postPrePay(String smsCode) {
                                // Order fields: quotaSize is the current quantity, quotaId is the
                                // selected option's id from typeTv's tag (an empty string if none
                                // is set), and mark, destType and destId are passed through from
                                // the intent extras.
                                OkGo.<LzyResponse<UinMeetingsEntity>>post(MyURL.kBaseURL + "uinServer/payServerOrder.do")
                                        .params("userName", LoginInformation.getInstance().getUser().getUserName())
                                        .params("quotaSize", longButton.getNumber())
                                        .params("quotaId", typeTv.getTag() != null ? typeTv.getTag().toString() : "")
                                        .params("mark", getIntent().getStringExtra("mark"))
                                        .params("destType", getIntent().getStringExtra("destType"))
                                        .params("destId", getIntent().getStringExtra("destId"))
                                        .execute(new DialogCallback<LzyResponse<UinMeetingsEntity>>(BuyMathServiceActivity.this) {
                                            @Override
                                            public void onSuccess(Response<LzyResponse<UinMeetingsEntity>> response) {
                                                MyUtil.showToast("购买成功");
                                                // Tells other screens on the default EventBus that
                                                // the account service was opened.
                                                EventBus.getDefault().post(new EventCenter(EventCenter.ACCOUNT_SERVICE_OPEN));
                                                Intent intent = new Intent(BuyMathServiceActivity.this, PayOkActivity.class);
                                                // The charge is recomputed at success time from the
                                                // current price and quantity, not taken from the
                                                // amount shown in the first prompt.
                                                intent.putExtra("charge", NumberUtils.formatNumber(sellprice * longButton.getNumber()));
                                                startActivity(intent);
                                                // Finishing removes this screen so Back from
                                                // PayOkActivity does not return to a completed
                                                // order.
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
        }
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    /**
     * 清除所有销售属性选中的样式
     */
    public void clearItemViewStatus() {
        // Only the selected flag changes here; the enabled state of each chip is left as it is.
        for (int i = 0; i < attributeValueLayout.getChildCount(); i++) {
            SkuItemView itemView = (SkuItemView) attributeValueLayout.getChildAt(i);
            itemView.setSelected(false);
        }
    }

    /**
     * 根据选中的销售属性获取所有的可选状态
     *
     * @param selectedValue 已选属性值
     */
    public void optionItemViewEnableStatus(String selectedValue) {
        // Enables chips whose label equals selectedValue and leaves the others untouched;
        // selectedValue must be non-null because equals is called on it.
        for (int i = 0; i < attributeValueLayout.getChildCount(); i++) {
            SkuItemView itemView = (SkuItemView) attributeValueLayout.getChildAt(i);
            if (selectedValue.equals(itemView.getAttributeValue())) {
                itemView.setEnabled(true);
            }
        }
    }

    /**
     * 选中一个销售属性值的ItemView
     */
    public void optionItemViewSelectStatus(SkuAttribute selectedAttribute) {
        for (int i = 0; i < attributeValueLayout.getChildCount(); i++) {
            SkuItemView itemView = (SkuItemView) attributeValueLayout.getChildAt(i);
            // Compares by label string, so the attribute key ("套餐") plays no part in the match.
            if (selectedAttribute.getValue().equals(itemView.getAttributeValue())) {
                itemView.setEnabled(true);
                itemView.setSelected(true);
            }
        }
    }

    /**
     * 判断是否选择了规格
     */
    public boolean isSelected() {
        // Returns true as soon as one chip is highlighted; an empty layout gives false.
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
        // 条件选择器
        final ArrayList<String> strList = new ArrayList<>();
        // Index 0 is the rental mode and index 1 the buy-out mode; the switch below depends on
        // this order.
        strList.add("示例云租用");
        strList.add("买断自部署");
        // Hides the soft keyboard so it does not cover the picker.
        MyUtil.hideSystemKeyBoard(this, tvBuyMethod);
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String name = strList.get(options1);
                tvBuyMethod.setText(name);
                switch (options1) {
                    case 0:
                        // Choosing the rental mode only updates the label.
                        break;
                    case 1:
                        // Buy-out is not sold in the app: a dialog offers to call customer service
                        // instead.
                        ColorDialog dialog = new ColorDialog(BuyMathServiceActivity.this);
                        dialog.setTitle("提示");
                        dialog.setColor("#3BA6FB");
                        dialog.setContentText("请联系示例客服，客服电话 4000000000 ");
                        dialog.setPositiveListener("立即联系", new ColorDialog.OnPositiveListener() {
                            @Override
                            public void onClick(ColorDialog dialog) {
                                if (!PermissionsManager.getInstance().hasPermission(BuyMathServiceActivity.this, Manifest.permission.CALL_PHONE)) {
                                    // Without CALL_PHONE permission the call is left to the
                                    // permission callback, which dials once the permission is
                                    // granted.
                                    grantLoactionPermissons("4000000000");
                                } else {
                                    //用intent启动拨打电话
                                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + "4000000000"));
                                    // Android requires this permission check right before an
                                    // ACTION_CALL intent, and returning here skips the call.
                                    if (ActivityCompat.checkSelfPermission(BuyMathServiceActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                        return;
                                    }
                                    startActivity(intent);
                                }
                                // Both buttons reset the label to the rental mode, so the buy-out
                                // choice never stays shown.
                                tvBuyMethod.setText(strList.get(0));
                                dialog.dismiss();
                            }
                        }).setNegativeListener("取消", new ColorDialog.OnNegativeListener() {
                            public void onClick(ColorDialog dialog) {
                                tvBuyMethod.setText(strList.get(0));
                                dialog.dismiss();
                            }
                        }).show();
                        break;
                }
            }
        }).build();
        pvOptions.setPicker(strList);
        pvOptions.show();
    }


    private void grantLoactionPermissons(final String mobile) {
        // Asks for CALL_PHONE only if it is not already held; a denial does nothing, so no call is
        // placed.
        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this, new String[]{Manifest.permission.CALL_PHONE},
                new PermissionsResultAction() {
                    @Override
                    public void onGranted() {
                        //用intent启动拨打电话
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mobile));
                        if (ActivityCompat.checkSelfPermission(BuyMathServiceActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            return;
                        }
                        startActivity(intent);
                    }

                    @Override
                    public void onDenied(String permission) {

                    }
                });
    }

}

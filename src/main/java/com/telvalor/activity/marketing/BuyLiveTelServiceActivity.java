/*
 * Sells a service quota package: the total shown is always the quantity times the unit price times
 * the duration, and every change recomputes it. When the activity starts it sets defaults, then
 * loads the quota options for the "mark" extra and builds a bottom sheet of selectable options
 * from them. The first option is preselected, and tapping any option copies its price, unit and
 * minimum quantity into the form. The pre-pay button runs two confirmation views in turn, then
 * posts the order with the chosen quota id and quantity. A separate picker sets the purchase
 * method, and its second choice offers a phone call that is gated by the CALL_PHONE permission.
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

public class BuyLiveTelServiceActivity extends BaseEventBusActivity {

    @BindView(qiu.niorgai.R.id.bottom)
    LinearLayout bottom;
    @BindView(R.id.bottomLayout)
    LinearLayout bottomLayout;
    @BindView(R.id.tv_buyMethod)
    TextView tvBuyMethod;
    /**
     * Root of the inflated bottom-sheet layout. It stays null until the option request succeeds
     * with at least one entry.
     */
    private View bottomView;
    /**
     * FlowLayout that holds one SkuItemView per quota option. The selection helpers below iterate
     * over it, so they must not run before the option list has loaded.
     */
    private FlowLayout attributeValueLayout;
    @BindView(R.id.typeTv)
    TextView typeTv;
    /**
     * Unit price used in every total. The initial 3500 is replaced by the selected option's
     * getUnitPrice().
     */
    private double sellprice = 0;
    @BindView(R.id.costTv)
    MoneyView costTv;
    /**
     * Bottom-sheet dialog holding the option list. It is assigned only after the list has been
     * built, so code that is reachable before then must check it for null.
     */
    private ConfigBean dialogConfigBean;

    @BindView(R.id.detailTv)
    TextView detailTv;
    @BindView(R.id.number_button)
    NumberNewButton numberButton;
    @BindView(R.id.long_button)
    NumberNewButton longButton;
    @BindView(R.id.longTv)
    TextView longTv;
    @BindView(R.id.markUnitTv)
    TextView markUnitTv;
    @BindView(R.id.preBtn)
    ImageView preBtn;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_buy_live_tel_service);
    }

    @Override
    public void initView() {
        setToolbarTitle("购买套餐");
    }

    /**
     * Sets defaults and wires both counters to recompute the total, then requests the quota list
     * asynchronously. Until the response arrives, the form shows the default price and has no
     * option dialog.
     */
    @Override
    public void initPresenter() {
        numberButton.setCurrentNumber(1);
        sellprice = 3500;
        // Example: quantity 1 × price 3500 × duration 1 gives 3500, which is passed to
        // formatNumber.
        costTv.setMoneyText(NumberUtils.formatNumber(numberButton.getNumber() * sellprice * longButton.getNumber()));
        // The quantity counter is capped at 99, while the duration counter below is capped at
        // 1000.
        numberButton.setBuyMax(99);
        numberButton.setOnWarnListener(new NumberNewButton.OnWarnListener() {
            @Override
            public void onWarningForBuyMax(int max) {
                showToast("不能超过1000");
            }

            @Override
            public void onWarningForInventory(int inventory) {

            }

            @Override
            public void onChangeListener(Editable text) {
                // Reads both counters on each edit, so a change to either button yields the same
                // product as the other listeners.
                costTv.setMoneyText(NumberUtils.formatNumber(numberButton.getNumber() * sellprice * longButton.getNumber()));
            }
        });
        longButton.setCurrentNumber(1);
        longButton.setBuyMax(1000);
        longButton.setOnWarnListener(new NumberNewButton.OnWarnListener() {
            @Override
            public void onWarningForBuyMax(int max) {
                showToast("不能超过1000");
            }

            @Override
            public void onWarningForInventory(int inventory) {

            }

            @Override
            public void onChangeListener(Editable text) {
                costTv.setMoneyText(NumberUtils.formatNumber(numberButton.getNumber() * sellprice * longButton.getNumber()));
            }
        });
        // The "mark" intent extra selects which quota list the server returns. The same extra is
        // sent again with the order.
        OkGo.<LzyResponse<UinAccountServiceBean>>get(MyURL.kBaseURL + "uinServer/getServerQuotaList.do")
                .params("mark", getIntent().getStringExtra("mark"))
                .execute(new DialogCallback<LzyResponse<UinAccountServiceBean>>(this) {
                    @Override
                    public void onSuccess(Response<LzyResponse<UinAccountServiceBean>> response) {
                        List<UinAccountServiceBean> beans = response.body().list;
                        // On an empty list nothing is built, dialogConfigBean stays null, and the
                        // price remains 3500.
                        if (0 < beans.size()) {
                            final List<String> mQiConambition = new ArrayList<>();
                            for (int i = 0; i < beans.size(); i++) {
                                mQiConambition.add(beans.get(i).getMarkSize() + "");
                            }
                            bottomView = LayoutInflater.from(getContext()).inflate(R.layout.sms_bottom_layout, null);
                            attributeValueLayout = bottomView.findViewById(R.id.flow_layout);
                            ImageButton close_btn = bottomView.findViewById(R.id.close_btn);
                            close_btn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // The dialog is assigned further down in this same callback,
                                    // before the sheet can be shown, so it is set by the time this
                                    // button can be tapped.
                                    dialogConfigBean.dialog.dismiss();
                                }
                            });

                            attributeValueLayout.setMinimumHeight(ScreenUtils.dp2PxInt(getContext(), 25));
                            attributeValueLayout.setChildSpacing(ScreenUtils.dp2PxInt(getContext(), 10));
                            attributeValueLayout.setRowSpacing(ScreenUtils.dp2PxInt(getContext(), 10));
                            LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            lp1.leftMargin = ScreenUtils.dp2PxInt(getContext(), 10);
                            lp1.rightMargin = ScreenUtils.dp2PxInt(getContext(), 10);
                            lp1.bottomMargin = ScreenUtils.dp2PxInt(getContext(), 15);
                            attributeValueLayout.setLayoutParams(lp1);
                            // Builds one selectable chip per option, labelled size + unit + "(" +
                            // price + price unit + ")". Selection later matches on this exact
                            // label.
                            for (int i = 0; i < beans.size(); i++) {
                                final SkuItemView itemView = new SkuItemView(getContext());
                                itemView.setId(ViewUtils.generateViewId());
                                itemView.setAttributeValue(beans.get(i).getMarkSize() + beans.get(i).getMarkUnit() + "(" + beans.get(i).getUnitPrice() + beans.get(i).getUnit() + ")");
                                // Copies the loop index into a final local so that the click
                                // listener reads the bean for this chip.
                                final int finalI = i;
                                itemView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // The quota id is stored as the view's tag. The order
                                        // request later reads it back as "quotaId".
                                        typeTv.setText(beans.get(finalI).getUnitPrice() + beans.get(finalI).getUnit());
                                        typeTv.setTag(beans.get(finalI).getId());
                                        markUnitTv.setText("方");
                                        // Resets the quantity to the option's minimum before the
                                        // total is recomputed. Example: minimum 5 × price 200 ×
                                        // duration 2 gives 2000.
                                        numberButton.setCurrentNumber(beans.get(finalI).getMinimum());
                                        longTv.setText(beans.get(finalI).getMarkUnit());
                                        sellprice = beans.get(finalI).getUnitPrice();
                                        costTv.setMoneyText(NumberUtils.formatNumber(numberButton.getNumber() * sellprice * longButton.getNumber()));
                                        // Clears every chip, then selects those whose label equals
                                        // this chip's label. Two options with identical labels
                                        // would therefore both be highlighted.
                                        clearItemViewStatus();
                                        SkuAttribute attribute1 = new SkuAttribute();
                                        attribute1.setKey("套餐");
                                        attribute1.setValue(itemView.getAttributeValue());
                                        optionItemViewSelectStatus(attribute1);
                                        dialogConfigBean.dialog.dismiss();
                                    }
                                });
                                itemView.setLayoutParams(new ViewGroup.LayoutParams(
                                        ViewGroup.LayoutParams.WRAP_CONTENT,
                                        ScreenUtils.dp2PxInt(getContext(), 25)));
                                attributeValueLayout.addView(itemView);
                            }
                            // Applies the first option exactly as a tap on chip 0 would, except
                            // that no dialog is dismissed, because none exists yet.
                            typeTv.setText(beans.get(0).getUnitPrice() + beans.get(0).getUnit());
                            longTv.setText(beans.get(0).getMarkUnit());
                            markUnitTv.setText("方");
                            numberButton.setCurrentNumber(beans.get(0).getMinimum());
                            typeTv.setTag(beans.get(0).getId());
                            sellprice = beans.get(0).getUnitPrice();
                            costTv.setMoneyText(NumberUtils.formatNumber(numberButton.getNumber() * sellprice * longButton.getNumber()));
                            clearItemViewStatus();
                            SkuAttribute attribute1 = new SkuAttribute();
                            attribute1.setKey("套餐");
                            attribute1.setValue(beans.get(0).getMarkSize() + beans.get(0).getMarkUnit() + "(" + beans.get(0).getUnitPrice() + beans.get(0).getUnit() + ")");
                            optionItemViewSelectStatus(attribute1);
                            // The sheet is created only after all the chips have been added to
                            // bottomView. The two flags let the user dismiss it with back or with
                            // an outside tap.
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

    @Override
    public boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @OnClick({R.id.typeTv, R.id.preBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.typeTv:
                // 套餐列表尚未加载或为空时没有可显示的弹窗
                if (dialogConfigBean != null) {
                    dialogConfigBean.show();
                }
                break;
            case R.id.preBtn:
                // First confirmation shows the current total. Its postPrePay opens a second view,
                // and only that view's postPrePay places the order.
                ABViewUtil.showPrePayGoodsView(getContext(), NumberUtils.formatNumber(numberButton.getNumber() * sellprice * longButton.getNumber()), "服务开通", "", new HttpCallBack() {
                    @Override
                    public void postPrePay(String s) {
                        ABViewUtil.showPreView(getContext(), new HttpCallBack() {
                            @Override
                            public void postPrePay(String s) {
                                // Sends the user name, the quantity and the quota id from typeTv's
                                // tag, plus the mark, destType and destId extras. If no option was
                                // ever loaded, quotaId is an empty string.
                                OkGo.<LzyResponse<UinMeetingsEntity>>post(MyURL.kBaseURL + "uinServer/payServerOrder.do")
                                        .params("userName", LoginInformation.getInstance().getUser().getUserName())
                                        .params("quotaSize", numberButton.getNumber())
                                        .params("quotaId", typeTv.getTag() != null ? typeTv.getTag().toString() : "")
                                        .params("mark", getIntent().getStringExtra("mark"))
                                        .params("destType", getIntent().getStringExtra("destType"))
                                        .params("destId", getIntent().getStringExtra("destId"))
                                        .execute(new DialogCallback<LzyResponse<UinMeetingsEntity>>(BuyLiveTelServiceActivity.this) {
                                            @Override
                                            public void onSuccess(Response<LzyResponse<UinMeetingsEntity>> response) {
                                                MyUtil.showToast("购买成功");
                                                // Broadcasts ACCOUNT_SERVICE_OPEN so that
                                                // subscribers elsewhere can react to the new
                                                // service.
                                                EventBus.getDefault().post(new EventCenter<String>(EventCenter.ACCOUNT_SERVICE_OPEN));
                                                Intent intent = new Intent(BuyLiveTelServiceActivity.this, PayOkActivity.class);
                                                // The charge passed on is recomputed from the
                                                // current counters and price, using the same formula
                                                // as the displayed total.
                                                intent.putExtra("charge", NumberUtils.formatNumber(numberButton.getNumber() * sellprice * longButton.getNumber()));
                                                startActivity(intent);
                                                // Finishing removes this form from the back stack,
                                                // so returning from PayOkActivity does not reopen
                                                // it.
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

    /**
     * 清除所有item的选中状态
     */
    public void clearItemViewStatus() {
        // Deselects every chip. It assumes that every child of the flow layout is a SkuItemView,
        // which holds because only those are added.
        for (int i = 0; i < attributeValueLayout.getChildCount(); i++) {
            SkuItemView itemView = (SkuItemView) attributeValueLayout.getChildAt(i);
            itemView.setSelected(false);
        }
    }

    /**
     * Enables the chips whose label equals the argument. Chips that do not match are left in
     * whatever state they already have.
     */
    public void optionItemViewEnableStatus(String pattribute) {
        for (int i = 0; i < attributeValueLayout.getChildCount(); i++) {
            SkuItemView itemView = (SkuItemView) attributeValueLayout.getChildAt(i);
            if (pattribute.equals(itemView.getAttributeValue())) {
                itemView.setEnabled(true);
            }
        }
    }

    /**
     * 设置匹配item的选中状态
     */
    public void optionItemViewSelectStatus(SkuAttribute skuAttribute) {
        // Compares against the attribute's value string, so selection works by label text and not
        // by id or index.
        for (int i = 0; i < attributeValueLayout.getChildCount(); i++) {
            SkuItemView itemView = (SkuItemView) attributeValueLayout.getChildAt(i);
            if (skuAttribute.getValue().equals(itemView.getAttributeValue())) {
                itemView.setEnabled(true);
                itemView.setSelected(true);
            }
        }
    }

    /**
     * 判断FlowLayout下是否有选中的View
     */
    public boolean isSelected() {
        // Returns true as soon as the first selected chip is found. It returns false when the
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
        // Index 0 and index 1 of this list are the picker's two choices. The dialogs below reset
        // the text to index 0.
        final ArrayList<String> strList = new ArrayList<>();
        strList.add("示例云租用");
        strList.add("买断自部署");

        // Hides the soft keyboard before the picker is shown.
        MyUtil.hideSystemKeyBoard(this,tvBuyMethod);
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String str = strList.get(options1);
                tvBuyMethod.setText(str);
                // Choosing index 0 only updates the text. Choosing index 1 opens a contact dialog
                // and then reverts the choice to index 0.
                switch (options1) {
                    case 0:

                        break;
                    case 1:
                        final ColorDialog dialog = new ColorDialog(BuyLiveTelServiceActivity.this);
                        dialog.setTitle("提示");
                        dialog.setColor("#3BA6FB");
                        dialog.setContentText("请联系示例客服，客服电话 4000000000 ");
                        //点击联系按钮
                        dialog.setPositiveListener("立即联系", new ColorDialog.OnPositiveListener() {
                            @Override
                            public void onClick(ColorDialog dialog) {
                                //界面上点击确定按钮，  电话拨号界面

                                String shopTel = "4000000000";
                                // When the permission is missing, the call is deferred to the
                                // permission request. When it is present, the call is placed
                                // directly.
                                if (!PermissionsManager.getInstance().hasPermission(BuyLiveTelServiceActivity.this, Manifest.permission.CALL_PHONE)) {

                                    grantLoactionPermissons(shopTel);
                                } else {
                                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + shopTel));
                                    // This runtime check guards startActivity for ACTION_CALL.
                                    // Returning here skips the text reset and the dismiss below,
                                    // which leaves the dialog open.
                                    if (ActivityCompat.checkSelfPermission(BuyLiveTelServiceActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                        //未获得权限
                                        return;
                                    }
                                    startActivity(intent);
                                }
                                // Both buttons of this dialog put the text back to the first
                                // option, so the second option never stays selected.
                                tvBuyMethod.setText(strList.get(0));
                                dialog.dismiss();
                            }
                        }).setNegativeListener("取消", new ColorDialog.OnNegativeListener() {
                            @Override
                            public void onClick(ColorDialog dialog) {
                                // Cancelling restores the first option and closes the dialog
                                // without placing a call.
                                tvBuyMethod.setText(strList.get(0));
                                dialog.dismiss();
                            }
                        }).show();


                        break;
                }
            }
        }).build();
        // The picker shows the same list that the selection callback indexes into, so options1
        // always maps to a valid entry.
        pvOptions.setPicker(strList);
        pvOptions.show();
    }

    /**
     * 获取拨打电话权限
     */
    private void grantLoactionPermissons(final String mobile) {
        // Requests only CALL_PHONE. The shop number is captured in the callback, which dials it
        // once access is granted.
        String[] permissions = new String[]{
                Manifest.permission.CALL_PHONE};
        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this, permissions, new PermissionsResultAction() {
            @Override
            public void onGranted() {
                // The call intent is built before the permission check, but it is started only
                // when the check passes.
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mobile));
                // The permission is checked again before ACTION_CALL, so that startActivity is
                // never reached without CALL_PHONE.
                if (ActivityCompat.checkSelfPermission(BuyLiveTelServiceActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    //未获得权限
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

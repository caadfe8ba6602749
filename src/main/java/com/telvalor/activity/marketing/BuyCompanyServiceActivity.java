/*
 * Lets the user choose a service quota package, a quantity and a purchase method, shows the
 * running total, and places the order. initPresenter sets a default unit price and quantity
 * limits. It then requests the quota list for the intent's "mark" value and, if any entries come
 * back, builds a bottom sheet of selectable items with the first one preselected. Three pieces of
 * shared state carry the choice: sellprice, the quota id stored as typeTv's tag, and longButton's
 * count. The displayed cost is always sellprice times the count, and the same three values are
 * sent when preBtn leads through two prepay views to the order request. A successful order
 * broadcasts an EventBus event, opens PayOkActivity and finishes this activity.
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
import com.hss01248.dialog.interfaces.MyItemDialogListener;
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
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * name:付费界面
 */
public class BuyCompanyServiceActivity extends BaseEventBusActivity {
    /**
     * These view fields are filled in by ButterKnife.bind in onCreate, using the R ids given in
     * each annotation.
     */
    @BindView(R.id.tv_buyMethod)
    TextView tvBuyMethod;
    @BindView(R.id.typeTv)
    TextView typeTv;
    @BindView(R.id.long_button)
    NumberNewButton longButton;
    @BindView(R.id.company_num_button)
    TextView companyNumButton;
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

    /**
     * The inflated bottom-sheet content. It is created only when the quota list returns at least
     * one entry.
     */
    private View bottomView;
    /**
     * Stays null until a non-empty quota list has loaded. The typeTv click checks for null, but
     * the close button and item clicks dereference it directly; those controls only exist once it
     * has been assigned.
     */
    private ConfigBean dialogConfigBean;

    /**
     * Unit price of the selected quota. Every total shown or sent is sellprice × longButton's
     * count; for example, the default 20 with a count of 3 displays 60.
     */
    private double sellprice = 0;
    /**
     * Holds one SkuItemView per quota entry. The selection helpers below cast every child to
     * SkuItemView, and they need this field to have been assigned by a successful load.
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
        // Default price shown before the server list arrives. With the initial count of 1, the
        // cost view starts at 20.
        sellprice = 20;
        costTv.setMoneyText(NumberUtils.formatNumber(sellprice));
        longButton.setCurrentNumber(1);
        longButton.setBuyMax(1000);
        // The counter is capped at 1000 and shows a toast at that limit. Every edit to the count
        // recomputes the total from the current sellprice.
        longButton.setOnWarnListener(new NumberNewButton.OnWarnListener() {

            @Override
            public void onWarningForInventory(int inventory) {

            }

            @Override
            public void onWarningForBuyMax(int max) {
                showToast("不能超过1000");
            }

            @Override
            public void onChangeListener(Editable number) {
                costTv.setMoneyText(NumberUtils.formatNumber(sellprice * longButton.getNumber()));
            }
        });


        // Requests the quota list filtered by the "mark" extra this activity was started with.
        // DialogCallback is built with this activity as its context.
        OkGo.<LzyResponse<UinAccountServiceBean>>get(MyURL.kBaseURL + "uinServer/getServerQuotaList.do")
                .params("mark",getIntent().getStringExtra("mark"))
                .execute(new DialogCallback<LzyResponse<UinAccountServiceBean>>(this) {
                    @Override
                    public void onSuccess(Response<LzyResponse<UinAccountServiceBean>> response) {
                        List<UinAccountServiceBean> beans = response.body().list;
                        // When the list is empty, nothing is built and dialogConfigBean stays
                        // null, so tapping typeTv only shows the "no package" toast.
                        if (beans.size() > 0){
                            List<String> attrVlues = new ArrayList<>();
                            for (int i = 0; i < beans.size(); i++){
                                attrVlues.add(beans.get(i).getMarkSize() + "");
                            }

                            bottomView = LayoutInflater.from(getContext()).inflate(R.layout.sms_bottom_layout, null);
                            attributeValueLayout = (FlowLayout) bottomView.findViewById(R.id.flow_layout);
                            ImageButton closeBtn = (ImageButton) bottomView.findViewById(R.id.close_btn);
                            closeBtn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // dialogConfigBean is assigned at the end of this same
                                    // callback, before the sheet can be shown, so it is set by the
                                    // time this close button can be pressed.
                                    dialogConfigBean.dialog.dismiss();
                                }
                            });
                            // Spacing and height are given in dp and converted to pixels for the
                            // current screen.
                            attributeValueLayout.setMinimumHeight(ScreenUtils.dp2PxInt(getContext(), 25));
                            attributeValueLayout.setChildSpacing(ScreenUtils.dp2PxInt(getContext(), 10));
                            attributeValueLayout.setRowSpacing(ScreenUtils.dp2PxInt(getContext(), 10));

                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            params.leftMargin = ScreenUtils.dp2PxInt(getContext(), 10);
                            params.rightMargin = ScreenUtils.dp2PxInt(getContext(), 10);
                            params.bottomMargin = ScreenUtils.dp2PxInt(getContext(), 15);
                            attributeValueLayout.setLayoutParams(params);

                            for (int i = 0; i < beans.size(); i++){
                                SkuItemView itemView = new SkuItemView(getContext());
                                itemView.setId(ViewUtils.generateViewId());
                                // Item label is size, size unit, then unit price and price unit in
                                // parentheses; for example, values 100, 条, 0.5 and 元 read
                                // "100条(0.5元)".
                                itemView.setAttributeValue(beans.get(i).getMarkSize() + beans.get(i).getMarkUnit() + "(" + beans.get(i).getUnitPrice() + beans.get(i).getUnit() +")");
                                // Copies the loop index into a variable the click listener can
                                // capture, so each item refers to its own quota entry.
                                int finalI = i;

                                itemView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Tapping an item updates the label and the tag holding
                                        // the quota id that the order request reads. It then sets
                                        // the new unit price and recomputes the total with the
                                        // current count.
                                        typeTv.setText(beans.get(finalI).getUnitPrice() + beans.get(finalI).getUnit());
                                        typeTv.setTag(beans.get(finalI).getId());
                                        sellprice = beans.get(finalI).getUnitPrice();
                                        costTv.setMoneyText(NumberUtils.formatNumber(sellprice * longButton.getNumber()));

                                        // Clears every selection before selecting the match.
                                        // Selection is matched by label text, so two entries with
                                        // identical labels would both appear selected.
                                        clearItemViewStatus();
                                        SkuAttribute skuAttribute = new SkuAttribute();
                                        skuAttribute.setKey("套餐");
                                        skuAttribute.setValue(itemView.getAttributeValue());
                                        optionItemViewSelectStatus(skuAttribute);
                                        dialogConfigBean.dialog.dismiss();
                                    }
                                });

                                itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ScreenUtils.dp2PxInt(getContext(), 25)));
                                attributeValueLayout.addView(itemView);
                            }

                            // Preselects the first entry, so typeTv's tag already holds a quota id
                            // even if the user never opens the sheet.
                            typeTv.setText(beans.get(0).getUnitPrice() + beans.get(0).getUnit());
                            typeTv.setTag(beans.get(0).getId());
                            sellprice = beans.get(0).getUnitPrice();
                            costTv.setMoneyText(NumberUtils.formatNumber(sellprice * longButton.getNumber()));

                            clearItemViewStatus();
                            SkuAttribute skuAttribute = new SkuAttribute();
                            skuAttribute.setKey("套餐");
                            // Child 0 is the first SkuItemView added in the loop above, so its
                            // label matches beans.get(0).
                            skuAttribute.setValue(((SkuItemView) attributeValueLayout.getChildAt(0)).getAttributeValue());
                            optionItemViewSelectStatus(skuAttribute);

                            // The sheet is built only after all items are added. It can be
                            // dismissed by back press and by touching outside.
                            dialogConfigBean = StyledDialog.buildCustomBottomSheet(bottomView);
                            dialogConfigBean.setCancelable(true,true);
                        }
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.typeTv, R.id.preBtn,R.id.company_num_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.typeTv:
                // A null config here means the quota list has not loaded or was empty.
                if (dialogConfigBean != null){
                    dialogConfigBean.show();
                }else
                    MyUtil.showToast("暂无套餐");

                break;
            case R.id.company_num_button:
                // Shows the entries of the renshu1 string array in an iOS-style single-choice
                // dialog with a card background.
                StyledDialog.buildIosSingleChoose(Arrays.asList(getResources().getStringArray(R.array.renshu1)),
                        new MyItemDialogListener() {
                            @Override
                            public void onItemClick(CharSequence text, int position) {
                            }
                        }).setBackground(com.yc.everydaymeeting.R.drawable.material_card).show();


                break;
            case R.id.preBtn:
                // The formatted total (sellprice × count) is what the first prepay view displays.
                // Only after its postPrePay callback does the second view appear.
                ABViewUtil.showPrePayGoodsView(getContext(), NumberUtils.formatNumber(sellprice * longButton.getNumber()),
                        "服务开通", "", new HttpCallBack() {
                            @Override
                            public void generateOrder() {
                            }

                            @Override
                            public void postPrePay(String prePayStyle) {
                                ABViewUtil.showPreView(getContext(), new HttpCallBack() {
                                    @Override
                                    public void generateOrder() {

                                    }

                                    @Override
                                    public void postPrePay(String memo) {
                                        // quotaSize is the counter value, and quotaId is typeTv's
                                        // tag as text, or an empty string if no quota was ever
                                        // loaded. mark, destType and destId are passed through
                                        // from the launching intent.
                                        OkGo.<LzyResponse<UinMeetingsEntity>>post(MyURL.kBaseURL + "uinServer/payServerOrder.do")
                                                .params("userName", LoginInformation.getInstance().getUser().getUserName())
                                                .params("quotaSize", longButton.getNumber())
                                                .params("quotaId", typeTv.getTag() == null ? "" : typeTv.getTag().toString())
                                                .params("mark", getIntent().getStringExtra("mark"))
                                                .params("destType",getIntent().getStringExtra("destType"))
                                                .params("destId", getIntent().getStringExtra("destId"))
                                                .execute(new DialogCallback<LzyResponse<UinMeetingsEntity>>(BuyCompanyServiceActivity.this) {
                                                    @Override
                                                    public void onSuccess(Response<LzyResponse<UinMeetingsEntity>> response) {
                                                        MyUtil.showToast("购买成功");
                                                        // Posts ACCOUNT_SERVICE_OPEN on the default EventBus
                                                        // so subscribers elsewhere can react to the
                                                        // purchase.
                                                        EventBus.getDefault().post(new EventCenter(EventCenter.ACCOUNT_SERVICE_OPEN));

                                                        Intent intent = new Intent(BuyCompanyServiceActivity.this, PayOkActivity.class);
                                                        // "charge" carries the selected unit price times
                                                        // the duration.
                                                        intent.putExtra("charge", NumberUtils.formatNumber(sellprice * longButton.getNumber()));
                                                        startActivity(intent);
                                                        // Finishing removes this screen, so leaving
                                                        // PayOkActivity does not return to the purchase
                                                        // form.
                                                        finish();
                                                    }
                                                });
                                    }
                                });
                            }
                        });
                break;
        }
    }

    /**
     * Deselects every item. The select paths call this first so that only the newly chosen label
     * stays selected.
     */
    public void clearItemViewStatus() {
        for (int i = 0; i < attributeValueLayout.getChildCount(); i++) {
            SkuItemView itemView = (SkuItemView) attributeValueLayout.getChildAt(i);
            itemView.setSelected(false);
        }
    }

    /**
     * Enables the items whose label equals skuValue. Items that don't match are left exactly as
     * they were, not disabled.
     */
    public void optionItemViewEnableStatus(String skuValue) {
        for (int i = 0; i < attributeValueLayout.getChildCount(); i++) {
            SkuItemView itemView = (SkuItemView) attributeValueLayout.getChildAt(i);
            if (skuValue.equals(itemView.getAttributeValue())) {
                itemView.setEnabled(true);
            }
        }
    }

    /**
     * Enables and selects every item whose label equals the attribute's value; a value that
     * matches no label changes nothing.
     */
    public void optionItemViewSelectStatus(SkuAttribute skuAttribute) {
        for (int i = 0; i < attributeValueLayout.getChildCount(); i++) {
            SkuItemView itemView = (SkuItemView) attributeValueLayout.getChildAt(i);
            if (skuAttribute.getValue().equals(itemView.getAttributeValue())) {
                itemView.setEnabled(true);
                itemView.setSelected(true);
            }
        }

    }

    /**
     * Returns true as soon as any item is selected, and false when none are or the layout has no
     * children.
     */
    public boolean isSelected() {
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
        final List<String> strList = new ArrayList<>();
        strList.add("示例云租用");
        strList.add("买断自部署");

        MyUtil.hideSystemKeyBoard(this, tvBuyMethod);
        OptionsPickerView pvNoLinkOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = strList.get(options1);
                tvBuyMethod.setText(tx);
                switch (options1) {
                    case 1:
                        final ColorDialog dialog1 = new ColorDialog(BuyCompanyServiceActivity.this);
                        dialog1.setTitle("提示");
                        dialog1.setColor ("#3BA6FB");
                        dialog1.setContentText("请联系示例客服，客服电话 4000000000 ");
                        dialog1.setPositiveListener("立即联系", new ColorDialog.OnPositiveListener() {
                            @Override
                            public void onClick(ColorDialog dialog) {
                                // Without CALL_PHONE, the permission request path places the call
                                // once it is granted. Otherwise the number is dialed straight
                                // away.
                                if (!PermissionsManager.getInstance().hasPermission(BuyCompanyServiceActivity.this, Manifest.permission.CALL_PHONE)) {
                                    grantLoactionPermissons("4000000000");
                                } else {
                                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + "4000000000"));
                                    // If this recheck fails, the early return also skips resetting
                                    // the text and dismissing the dialog, so the dialog stays
                                    // open.
                                    if (ActivityCompat.checkSelfPermission(BuyCompanyServiceActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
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
                                tvBuyMethod.setText(strList.get(0));
                                dialog.dismiss();
                            }
                        }).show();
                        break;
                    case 0:
                        break;
                }


            }
        }).build();
        pvNoLinkOptions.setPicker(strList);
        pvNoLinkOptions.show();
    }

    /**
     * Requests CALL_PHONE and, once granted, dials the given number after the same recheck. A
     * denial leaves everything unchanged.
     */
    private void grantLoactionPermissons(final String mobile) {
        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this,
                new String[]{
                        Manifest.permission.CALL_PHONE,
                }, new PermissionsResultAction() {
                    @Override
                    public void onGranted() {
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mobile));
                        if (ActivityCompat.checkSelfPermission(BuyCompanyServiceActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            return;
                        }
                        startActivity(intent);
                    }

                    @Override
                    public void onDenied(String permission) {

                    }
                });
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    public boolean isBindEventBusHere() {
        // Returns false from isBindEventBusHere, and onEventComming above has an empty body, so
        // this activity takes no action on incoming events.
        return false;
    }
}

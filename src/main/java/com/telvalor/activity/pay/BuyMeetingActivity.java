/*
 * Shows the meeting passed in the launching intent and lets the user choose a paying account,
 * either one of their companies or a personal account with id "0", then buys it. The chosen
 * account id lives in the tag of buyUserCompanyNameTv. refreshListUi builds the account popup from
 * the company list requested in initPresenter, and the popup's clicks update that tag. The buy
 * button opens a goods dialog and then a password dialog via ABViewUtil. With an orderId it pays
 * that order through order/payMyOrder; without one it joins the meeting through
 * schedule/joinMeeting or only creates an order through schedule/generateOrder. A successful
 * payment broadcasts FOUND_CITYCHANGE, opens PayOkActivity with the charge and finishes this
 * activity.
 */
package com.telvalor.activity.pay;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.telvalor.activity.view.ICompanyListView;
import com.telvalor.activity.view.popup.ListPopup;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.base.Setting;
import com.telvalor.bean.LzyResponse;
import com.telvalor.presenter.DialogCallback;
import com.telvalor.presenter.impl.ControlCenterPresenterImpl;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.BroadCastContact;
import com.yc.everydaymeeting.http.HttpCallBack;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.UinCompany;
import com.yc.everydaymeeting.model.UinMeetingsEntity;
import com.yc.everydaymeeting.utils.ABViewUtil;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.List;

public class BuyMeetingActivity extends BaseAppCompatActivity implements ICompanyListView {
    @BindView(R.id.buyUserNameTv)
    TextView buyUserNameTv;
    @BindView(R.id.buyUserCompanyNameTv)
    TextView buyUserCompanyNameTv;
    @BindView(R.id.umeeting_logoTv)
    ImageView umeetingLogoTv;
    @BindView(R.id.umeeting_nameTv)
    TextView umeetingNameTv;
    @BindView(R.id.umeeting_chargeTv)
    TextView umeetingChargeTv;
    @BindView(R.id.buyBtn)
    Button buyBtn;
    @BindView(R.id.titleLayout)
    LinearLayout titleLayout;
    /**
     * Meeting to buy, read from the "entity" extra. When null, initPresenter leaves the detail
     * views unfilled and onClick returns at once.
     */
    private UinMeetingsEntity entity;
    /**
     * Existing order id from the intent. Whether it is empty decides which endpoint onClick pays
     * through.
     */
    private String orderId;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.buy_meeting_activity);
    }

    @Override
    public void initView() {
        setToolbarTitle("购买详情");
        entity = (UinMeetingsEntity) getIntent().getSerializableExtra("entity");
        orderId = getIntent().getStringExtra("orderId");
    }

    @Override
    public void initPresenter() {
        if (entity != null) {
            buyUserNameTv.setText("购买人：" + LoginInformation.getInstance().getUser().getNickName() + "     " + LoginInformation.getInstance().getUser().getMobileNo());
            buyUserCompanyNameTv.setText("支付账户：" + Setting.getMyAppUserWithCompanyName());
            // The tag carries the paying account id that onClick sends, falling back to "0" if the
            // tag is null.
            buyUserCompanyNameTv.setTag(Setting.getMyAppUserWithCompany());
            MyUtil.loadImageDymic(entity.getIcon(), umeetingLogoTv, 1);
            umeetingNameTv.setText(entity.getMeetingName());
            umeetingChargeTv.setText("￥" + entity.getMeetingCharge());
        }
        UinCompany c = new UinCompany();
        // Requests the user's joined companies, passing this activity as the ICompanyListView so
        // the list can come back through refreshListUi.
        new ControlCenterPresenterImpl().getMyJoinCompanys(c, -1, "", this);
    }

    @OnClick(R.id.buyBtn)
    public void onClick() {
        if (entity == null) {
            return;
        }
        // A non-empty orderId means the order already exists and is paid directly.
        if (!TextUtils.isEmpty(orderId)) {
            // The charge string is parsed to a double for the dialog. Its postPrePay then opens
            // the password dialog, whose postPrePay supplies the entered password for the request.
            ABViewUtil.showPrePayGoodsView(getContext(), Double.valueOf(Sys.StrToDouble(entity.getMeetingCharge())), "购买会：" + entity.getMeetingName(), buyUserCompanyNameTv.getTag() == null ? "0" : buyUserCompanyNameTv.getTag().toString(), new HttpCallBack() {
                @Override
                public void postPrePay(String prePayResult) {
                    ABViewUtil.showPreView(getContext(), new HttpCallBack() {
                        @Override
                        public void postPrePay(String pwd) {
                            // Sends the user's id, the order id, the meeting id and the password.
                            OkGo.<LzyResponse<UinMeetingsEntity>>post(MyURL.kBaseURL + "order/payMyOrder.shtml")
                                    .params("userId", LoginInformation.getInstance().getUser().getId()).
                                    params("id", orderId)
                                    .params("objectId", entity.getId())
                                    .params("payPwd", pwd)
                                    .execute(new DialogCallback<LzyResponse<UinMeetingsEntity>>(BuyMeetingActivity.this) {
                                @Override
                                public void onSuccess(Response<LzyResponse<UinMeetingsEntity>> response) {
                                    MyUtil.showToast("购买成功");
                                    sendBroadcast(new Intent(BroadCastContact.FOUND_CITYCHANGE));
                                    Intent intent = new Intent(BuyMeetingActivity.this, PayOkActivity.class);
                                    // The parsed charge is passed on so PayOkActivity can show the
                                    // amount paid.
                                    intent.putExtra("charge", Sys.StrToDouble(entity.getMeetingCharge()));
                                    startActivity(intent);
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
        } else {
            // No order exists yet, so the dialogs offer either paying to join or only creating an
            // order.
            ABViewUtil.showPrePayGoodsView(getContext(), Double.valueOf(Sys.StrToDouble(entity.getMeetingCharge())), "购买会：" + entity.getMeetingName(), buyUserCompanyNameTv.getTag() == null ? "0" : buyUserCompanyNameTv.getTag().toString(), new HttpCallBack() {
                @Override
                public void postPrePay(String prePayResult) {
                    ABViewUtil.showPreView(getContext(), new HttpCallBack() {
                        @Override
                        public void postPrePay(String pwd) {
                            // This endpoint receives the user name as userId, whereas the order
                            // branch sends the user id.
                            OkGo.<LzyResponse<UinMeetingsEntity>>post(MyURL.kBaseURL + "schedule/joinMeeting.shtml")
                                    .params("userId", LoginInformation.getInstance().getUser().getUserName())
                                    .params("meetingId", entity.getId())
                                    .params("payPwd", pwd)
                                    .execute(new DialogCallback<LzyResponse<UinMeetingsEntity>>(BuyMeetingActivity.this) {
                                @Override
                                public void onSuccess(Response<LzyResponse<UinMeetingsEntity>> response) {
                                    MyUtil.showToast("购买成功");
                                    sendBroadcast(new Intent(BroadCastContact.FOUND_CITYCHANGE));
                                    Intent intent = new Intent(BuyMeetingActivity.this, PayOkActivity.class);
                                    intent.putExtra("charge", Sys.StrToDouble(entity.getMeetingCharge()));
                                    startActivity(intent);
                                    finish();
                                }
                            });

                        }

                        // Creates an order for the meeting without paying; only a toast follows
                        // and the activity stays open.
                        @Override
                        public void generateOrder() {
                            OkGo.<LzyResponse<UinMeetingsEntity>>post(MyURL.kBaseURL + "schedule/generateOrder.shtml")
                                    .params("userId", LoginInformation.getInstance().getUser().getUserName())
                                    .params("meetingId", entity.getId())
                                    .execute(new DialogCallback<LzyResponse<UinMeetingsEntity>>(BuyMeetingActivity.this) {
                                @Override
                                public void onSuccess(Response<LzyResponse<UinMeetingsEntity>> response) {
                                    MyUtil.showToast("订单创建成功，可在订单中心查看");
                                }
                            });
                        }
                    });
                }

                // Same order creation, offered from the goods dialog before any password is
                // entered.
                @Override
                public void generateOrder() {
                    OkGo.<LzyResponse<UinMeetingsEntity>>post(MyURL.kBaseURL + "schedule/generateOrder.shtml")
                            .params("userId", LoginInformation.getInstance().getUser().getUserName())
                            .params("meetingId", entity.getId())
                            .execute(new DialogCallback<LzyResponse<UinMeetingsEntity>>(BuyMeetingActivity.this) {
                        @Override
                        public void onSuccess(Response<LzyResponse<UinMeetingsEntity>> response) {
                            MyUtil.showToast("订单创建成功，可在订单中心查看");
                        }
                    });
                }

            });
        }
    }

    /**
     * The popup exists only after refreshListUi has run; until then a tap does nothing.
     */
    @OnClick(R.id.titleLayout)
    public void onTitleLayoutClick() {
        if (mListPopup != null) {
            mListPopup.showPopupWindow();
        }
    }

    private ListPopup mListPopup;

    /**
     * Builds the account popup with one entry per company, then adds a personal entry named "私人"
     * with id "0".
     */
    @Override
    public void refreshListUi(List<UinCompany> lists) {
        ListPopup.Builder builder = new ListPopup.Builder(BuyMeetingActivity.this);
        for (int i = 0; i < lists.size(); i++) {
            builder.addItem(lists.get(i));
            lists.get(i).getUndoneCount();
        }
        UinCompany c = new UinCompany();
        c.setCompanyName("私人");
        c.setCompanyId("0");
        builder.addItem(c);
        mListPopup = builder.build();

        // 弹窗选择事件
        mListPopup.setOnListPopupItemClickListener(new ListPopup.OnListPopupItemClickListener() {
            @Override
            public void onItemClick(int position) {
                final UinCompany c1 = (UinCompany) builder.getItemEventList().get(position);
                // Choosing the personal entry hides the toolbar menu item at index 1; the
                // exception is ignored if the menu has no such item.
                if (c1.getCompanyName().equals("私人")) {//点击了私人
                    try {
                        getToolbar().getMenu().getItem(1).setVisible(false);
                    } catch (Exception e) {
                    }
                }
                final String showName = c1.getCompanyName();
                final String showId = c1.getCompanyId();
                // Updates both label and tag, so the next purchase is charged to the chosen
                // account.
                buyUserCompanyNameTv.setText("支付账户：" + showName);
                buyUserCompanyNameTv.setTag(showId);

                mListPopup.dismiss();
            }
        });

    }


    /**
     * Always returns null; this activity has no selection of its own to report.
     */
    @Override
    public List<UinCompany> getSeletedEntity() {
        return null;
    }
}

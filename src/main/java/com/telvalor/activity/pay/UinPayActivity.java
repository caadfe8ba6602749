/*
 * Screen for paying an amount to a user. It loads the payee's profile into the header and keeps
 * the amount field to at most two decimals. It also fetches the current user's companies and
 * builds a popup of paying accounts, with a "私人" entry added last. Pressing the next button opens
 * that popup once it exists. Picking an account records it as payCompanyId and, if an amount is
 * typed, opens a password preview whose result sends the pay request.
 */
package com.telvalor.activity.pay;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.telvalor.activity.control.ControlCenterActivity;
import com.telvalor.activity.view.ICompanyListView;
import com.telvalor.activity.view.popup.ListPopup;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.base.Setting;
import com.telvalor.bean.LzyResponse;
import com.telvalor.presenter.DialogCallback;
import com.telvalor.presenter.impl.ControlCenterPresenterImpl;
import com.telvalor.presenter.interfaces.IControlCenterPresenter;
import com.xw.repo.XEditText;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.HttpCallBack;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.SysUserModel;
import com.yc.everydaymeeting.model.UinCompany;
import com.yc.everydaymeeting.utils.ABViewUtil;
import com.yc.everydaymeeting.utils.MyUtil;

import java.util.List;

/**
 * 付费类
 */
public class UinPayActivity extends BaseAppCompatActivity implements ICompanyListView {

    @BindView(R.id.iv_head_icon)
    ImageView ivHeadIcon;
    @BindView(com.necer.ncalendar.R.id.tv_name)
    TextView tvName;
    @BindView(R.id.et_amuout)
    XEditText etAmuout;
    @BindView(R.id.sb_next)
    SuperButton sbNext;
    /**
     * Read from the launching intent in initView; sent as userName/companyId with the profile
     * request and as payUserId/companyId with the pay request.
     */
    private String userName, companyId;
    private IControlCenterPresenter presenter;
    /**
     * Built in refreshListUi, so it stays null until the company list has been delivered.
     */
    private ListPopup mListPopup;
    private String spRole;
    private String spisDefault;
    private String spId;
    /**
     * Never reassigned here, so it starts at zero; refreshListUi derives the private entry's
     * undone count from it.
     */
    private int unreadNum = 0;
    /**
     * Written by the popup's item click and read by payOk, so it holds the last account picked.
     */
    private String payCompanyId;
    /**
     * Static, so every instance of this activity shares it; the watcher overwrites it after each
     * edit.
     */
    private static String amount;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_uin_pay);
    }

    @Override
    public void initView() {
        setToolbarTitle("付款");
        userName = getIntent().getStringExtra("userName");
        companyId = getIntent().getStringExtra("companyId");

        // The callback runs from afterTextChanged after amount has been updated. A non-empty
        // amount gives the button gradient orientation 6, an empty one -1.
        EditTextUtils.editWatcher(etAmuout, new EditTextUtils.EditTextChanged() {
            @Override
            public void beforeTextChanged() {
                int length = amount == null ? 0 : amount.toString().length();
                if (length != 0) {
                    sbNext.setShapeGradientOrientation(6).setUseShape();
                } else {
                    sbNext.setShapeGradientOrientation(-1).setUseShape();
                }
            }
        });


    }

    @Override
    public void initPresenter() {
        getData();

        presenter = new ControlCenterPresenterImpl();
        UinCompany uinCompany = new UinCompany();
        // The joined companies come back through this view into refreshListUi, which creates the
        // account popup.
        presenter.getMyJoinCompanys(uinCompany, -1, "0", this);

    }

    private void getData() {

        // Drops any pending request tagged with this activity, a pay request included, before
        // starting the profile request.
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);//根据tag取消请求
        OkGo.<LzyResponse<SysUserModel>>post(MyURL.kBaseURL + MyURL.getUserInfo)
                .params("userName", userName)
                .params("companyId", companyId)
                .tag(this)
                .execute(new DialogCallback<LzyResponse<SysUserModel>>(this) {
                    @Override
                    public void onSuccess(Response<LzyResponse<SysUserModel>> response) {
                        SysUserModel sysUserModel = response.body().model;
                        setUI(sysUserModel);
                    }
                });
    }

    private void setUI(SysUserModel model) {
        MyUtil.loadImageDymic(model.getIcon(), ivHeadIcon, 1);// icon
        if (model.getCompany().getCompanyName() != null) {
            // Example: with a four-character company name the red span covers characters 3 to 7.
            // That is the name right after the three-character "付款给", so "下的" and the nickname
            // keep the default colour.
            int l = model.getCompany().getCompanyName().length();
            SpannableString spannableString = new SpannableString("付款给" + model.getCompany().getCompanyName() + "下的" + model.getNickName());
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#c81522")), 3, 3 + l, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            tvName.setText(spannableString);
        } else {
            // Without a company name the text has no span.
            tvName.setText("付款给" + model.getNickName());
        }


    }



    @OnClick({R.id.sb_next})
    @Override
    public void onClick(View v) {
        // Clicks that arrive before the company list has loaded do nothing.
        if (mListPopup != null) {
            mListPopup.showPopupWindow();// 选择身份
        }
    }

    private void payOk(String amount, String psw) {
        // The logged-in user's id is sent as userId, while the payee's userName from the intent
        // goes out as payUserId.
        SysUserModel myUser = LoginInformation.getInstance().getUser();

        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);//根据tag取消请求
        OkGo.<LzyResponse<String>>post(MyURL.kBaseURL + MyURL.pay)
                .params("payUserId", userName)
                .params("payCompanyId", payCompanyId)
                .params("companyId", companyId)
                .params("userId", myUser.getId())
                .params("amount", amount)
                .params("password", psw)
                .tag(this)
                .execute(new DialogCallback<LzyResponse<String>>(this) {


                    @Override
                    public void onSuccess(Response<LzyResponse<String>> response) {
                        MyUtil.showToast("支付成功");
                        // Opens the control centre with type 9, then finishes so that back does
                        // not return to this payment screen.
                        startActivity(new Intent(getContext(), ControlCenterActivity.class).putExtra("type", 9));
                        finish();
                    }

                    @Override
                    public void onError(Response<LzyResponse<String>> response) {
                        super.onError(response);
                        // The default error handling runs first, then the exception message is
                        // shown as a toast.
                        MyUtil.showToast(response.getException().getMessage());
                    }
                });
    }


    @Override
    public void refreshListUi(List<UinCompany> uinCompanies) {
        ListPopup.Builder builder = new ListPopup.Builder(this);
        // Sums the undone counts of all listed companies.
        int count = 0;
        for (int i = 0; i < uinCompanies.size(); i++) {
            builder.addItem(uinCompanies.get(i));
            count += uinCompanies.get(i).getUndoneCount();
        }
        UinCompany uinCompany = new UinCompany();
        uinCompany.setCompanyName("私人");
        uinCompany.setCompanyId("0");
        // The private entry gets what is left of unreadNum after the companies' share, never below
        // zero. Example: unreadNum 5 and count 3 give 2, and count 7 gives 0.
        if (unreadNum == 0) {
            uinCompany.setUndoneCount(0);
        } else if (unreadNum - count < 0) {
            uinCompany.setUndoneCount(0);
        } else {
            uinCompany.setUndoneCount(unreadNum - count);
        }

        builder.addItem(uinCompany);
        mListPopup = builder.build(0, "选择支付账户");
        mListPopup.setOnListPopupItemClickListener(new ListPopup.OnListPopupItemClickListener() {
            private String companyId;

            @Override
            public void onItemClick(int position) {
                // Positions follow the order of addItem, so the last position is the private entry
                // with id "0".
                UinCompany uinCompanies = (UinCompany) builder.getItemEventList().get(position);
                String companyName = uinCompanies.getCompanyName();
                companyId = uinCompanies.getCompanyId();
                payCompanyId = companyId;

                // Reads the field itself rather than the shared static amount; this local value is
                // what gets paid.
                String amount = etAmuout.getText().toString();
                // With an empty amount no dialog opens, but payCompanyId is still updated and the
                // popup still closes.
                if (!TextUtils.isEmpty(amount)) {
                    ABViewUtil.showPreView(getContext(), new HttpCallBack() {
                        @Override
                        public void generateOrder() {
                            //生成订单
                        }
                        // The password from the preview dialog is sent together with the amount
                        // captured at item click.
                        @Override
                        public void postPrePay(String psw) {
                            payOk(amount, psw);
                        }
                    });
                }

                // Closes the account popup whether or not the preview dialog was opened.
                mListPopup.dismiss();
            }
        });
    }
    public static class EditTextUtils {
        public interface EditTextChanged {
            void beforeTextChanged();
        }

        public static void editWatcher(final EditText editText, final EditTextChanged onEditChenged) {
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // 最多保留两位小数
                    if (s.toString().contains(".")) {
                        // Example: "12.345" has length 6 and its dot at index 2, so 3 digits
                        // follow. The text is cut to index 5, giving "12.34".
                        if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                            s = s.toString().subSequence(0,
                                    s.toString().indexOf(".") + 3);
                            // setText fires this watcher again; the second pass finds two decimals
                            // and stops. The cursor is then moved to the end.
                            editText.setText(s);
                            editText.setSelection(s.length());
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                    amount = s.toString();
                    onEditChenged.beforeTextChanged();
                }
            });
        }
    }

    @Override
    public List<UinCompany> getSeletedEntity() {
        // Always returns null; nothing here tracks a selection.
        return null;
    }
}

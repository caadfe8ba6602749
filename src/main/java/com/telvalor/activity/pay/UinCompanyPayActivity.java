/*
 * Shows a payment screen: the paying account, picked by the intent's "type" extra (personal,
 * organization, team or U服 account), pays a typed amount to a payee picked on one of four picker
 * screens. initView fills the payer header, either straight from the logged-in user or from a POST
 * lookup whose callback fills the views later. onActivityResult stores the chosen payee as payId
 * and payType. The next button runs uinPay, which checks both, asks for a password and hands it to
 * payOk to post the payment. The amount field is cut to two decimals and, through the static
 * amount, switches the button's shape.
 */
package com.telvalor.activity.pay;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.telvalor.activity.contact.UinContactActivity;
import com.telvalor.activity.control.ControlCenterActivity;
import com.telvalor.activity.view.ICompanyListView;
import com.telvalor.activity.view.popup.ListPopup;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.base.Setting;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.UinCompanyTeam;
import com.telvalor.bean.UinServiceAccount;
import com.telvalor.bean.UserModel;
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

import java.util.ArrayList;
import java.util.List;

public class UinCompanyPayActivity extends BaseAppCompatActivity implements ICompanyListView {
    @BindView(R.id.iv_head_icon)
    ImageView ivHeadIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.et_amuout)
    XEditText etAmuout;
    @BindView(R.id.sb_next)
    SuperButton sbNext;
    /**
     * Static, so it is shared by every instance of the activity. It is written by the watcher's
     * afterTextChanged and read by the callback set up in initView.
     */
    private static String amount;

    private ListPopup mListPopup;
    /**
     * Read only by refreshListUi to set the undone count of the private entry; while it is 0, that
     * entry gets 0.
     */
    private int unreadNum = 0;

    private IControlCenterPresenter presenter;
    /**
     * Payer kind read from the "type" extra: 0 personal, 1 organization, 2 team, 3 U服 account. It
     * is sent again as "type" in payOk.
     */
    private int type;
    private String typeId;


    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_uin_pay);
    }

    @Override
    public void initView() {
        setToolbarTitle("付款");
        // When the extra is missing, getIntExtra returns 0, so the personal branch runs.
        type = getIntent().getIntExtra("type", 0);
        typeId = getIntent().getStringExtra("typeId");
        // The personal case fills the header at once from the logged-in user. The other cases fill
        // it later from a network reply. Any other value leaves the header as laid out.
        switch (type) {
            case 0://个人
                SysUserModel user = LoginInformation.getInstance().getUser();
                MyUtil.loadImageDymic(user.getIcon(), ivHeadIcon, 1);
                tvName.setText("付款个人账户：" + user.getNickName());
                break;
            case 1://组织
                getCompanyInfo(typeId);
                break;
            case 2://团队
                getTeamInfo(typeId);
                break;
            case 3://U服账号
                getAccountInfo(typeId);
                break;

        }
        // After each edit, amount holds the field text. A non-empty text sets gradient orientation
        // 6 and an empty text sets -1; setUseShape then reapplies the shape.
        EditTextUtils.editWatcher(etAmuout, new EditTextUtils.EditTextChanged() {
            @Override
            public void beforeTextChanged() {
                int length;
                if (amount == null) {
                    length = 0;
                } else {
                    // amount is already a String, so this is just its length.
                    length = amount.toString().length();
                }
                if (length != 0) {
                    sbNext.setShapeGradientOrientation(6).setUseShape();
                } else {
                    sbNext.setShapeGradientOrientation(-1).setUseShape();
                }
            }
        });

    }

    /**
     * Cancels every pending request tagged with this activity, posts accountId, and passes the
     * reply's model to setUIAccount.
     */
    private void getAccountInfo(String accountId) {
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
        PostRequest<LzyResponse<UinServiceAccount>> request = OkGo.<LzyResponse<UinServiceAccount>> post(MyURL.kBaseURL + "company/getServiceAccountInfo.do").
                params("accountId", accountId).
                tag(this);
        request.execute(new DialogCallback<LzyResponse<UinServiceAccount>>(this) {
            @Override
            public void onSuccess(Response<LzyResponse<UinServiceAccount>> response) {
                UinServiceAccount model = response.body().model;
                setUIAccount(model);
            }
        });
    }

    private void setUIAccount(UinServiceAccount account) {
        MyUtil.loadImageDymic(account.getServiceName(), ivHeadIcon, 1);
        // Name and balance are set only when the service name is non-null; otherwise the labels
        // keep their layout text.
        if (account.getServiceName() != null) {
            tvName.setText("付款U服账户：" + account.getServiceName());
            tvMoney.setText("￥：" + account.getAccountBalance());
        }
    }


    /**
     * Same pattern as getAccountInfo: it posts teamId and hands the reply's model to
     * setUICompanyTeam.
     */
    private void getTeamInfo(String teamId) {
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
        PostRequest<LzyResponse<UinCompanyTeam>> request = OkGo.<LzyResponse<UinCompanyTeam>> post(MyURL.kBaseURL + "company/getCompanyTeamInfos.do").
                params("teamId", teamId).
                tag(this);
        request.execute(new DialogCallback<LzyResponse<UinCompanyTeam>>(this) {
            @Override
            public void onSuccess(Response<LzyResponse<UinCompanyTeam>> response) {
                UinCompanyTeam model = response.body().model;
                setUICompanyTeam(model);
            }
        });
    }

    private void setUICompanyTeam(UinCompanyTeam uinCompanyTeam) {
        MyUtil.loadImageDymic(uinCompanyTeam.getTeamLogo(), ivHeadIcon, 1);
        if (uinCompanyTeam.getTeamName() != null) {
            tvName.setText("付款团队账户：" + uinCompanyTeam.getTeamName());
            tvMoney.setText("￥：" + uinCompanyTeam.getAccountBalance());
        }

    }

    /**
     * Same pattern again: it posts the id as companyId to the .shtml endpoint and hands the model
     * to setUICompany.
     */
    private void getCompanyInfo(String typeId) {
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
        PostRequest<LzyResponse<UinCompany>> request = OkGo.<LzyResponse<UinCompany>> post(MyURL.kBaseURL + "company/getCompanyInfos.shtml").
                params("companyId", typeId).
                tag(this);
        request.execute(new DialogCallback<LzyResponse<UinCompany>>(this) {
            @Override
            public void onSuccess(Response<LzyResponse<UinCompany>> response) {
                UinCompany model = response.body().model;
                setUICompany(model);
            }
        });
    }

    /**
     * Passes this activity as the ICompanyListView; refreshListUi is that interface's method,
     * which builds the account popup from a list of companies.
     */
    @Override
    public void initPresenter() {
        this.presenter = new ControlCenterPresenterImpl();
        UinCompany uinCompany = new UinCompany();
        presenter.getMyJoinCompanys(uinCompany, -1, "0", this);
    }

    private void setUICompany(UinCompany model) {
        MyUtil.loadImageDymic(model.getLogoUrl(), ivHeadIcon, 1);
        if (model.getCompanyName() != null) {
            tvName.setText("付款组织账户：" + model.getCompanyName());
            tvMoney.setText("￥：" + model.getAccountBalance());
        }
    }

    private String spId;

    private String spRole;

    private String spisDefault;

    /**
     * 收款方类型 0 个人 1 组织 2 团队 3 U服账号
     */
    private int payType;
    private String companyId;

    /**
     * Bound to sb_next by the generated binding class, through a debouncing listener.
     */
    @OnClick(R.id.sb_next)
    public void onClick(View view) {
        uinPay();
    }

    /**
     * u付支付
     */
    private void uinPay() {
        // An empty payId means no payee has been picked yet, so the user gets a toast and nothing
        // is sent.
        if (TextUtils.isEmpty(payId)) {
            MyUtil.showToast("请选择收款账户");
            return;
        }
        String amuout = etAmuout.getText().toString();
        // An empty amount returns without any message.
        if (TextUtils.isEmpty(amuout)) {
            return;
        }
        // The prompt's postPrePay supplies the entered password. Only that path goes on to payOk;
        // generateOrder does nothing here.
        ABViewUtil.showPreView(getContext(), new HttpCallBack() {
            @Override
            public void postPrePay(String passWord) {
                payOk(amuout, passWord);
            }

            @Override
            public void generateOrder() {

            }
        });

    }

    /**
     * Cancels pending tagged requests, then posts the payer (typeId, type), the payee (payId,
     * payType), the amount as typed, the password, the user id and the stored company.
     */
    private void payOk(String amout, String passWord) {
        SysUserModel userModel = LoginInformation.getInstance().getUser();
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
        PostRequest<LzyResponse<String>> request = OkGo.<LzyResponse<String>> post(MyURL.kBaseURL
                + MyURL.uinpay)
                .params("typeId", typeId)
                .params("type", type)
                .params("payId", payId)
                .params("payType", payType)
                .params("amount", amout)
                .params("password", passWord)
                .params("userId", userModel.getId())
                .params("companyId", Setting.getMyAppSpWithCompany())
                .tag(this);
        request.execute(new DialogCallback<LzyResponse<String>>(this) {

            // On success it opens ControlCenterActivity with type 9 and finishes, so this screen
            // leaves the back stack.
            @Override
            public void onSuccess(Response<LzyResponse<String>> response) {
                MyUtil.showToast("支付成功");
                startActivity(new Intent(getContext(),
                        ControlCenterActivity.class).putExtra("type", 9));
                finish();
            }

            @Override
            public void onError(Response<LzyResponse<String>> response) {
                // The superclass handling runs first, then the exception message is shown as a
                // toast.
                super.onError(response);
                MyUtil.showToast(response.getException().getMessage());
            }

        });
    }


    /**
     * Adds each company to the popup and sums their undone counts into k. It then appends a
     * private entry with id "0", whose count is unreadNum minus k, floored at 0. Example:
     * unreadNum 10, k 4 gives 6; unreadNum 3, k 5 gives 0.
     */
    @Override
    public void refreshListUi(List<UinCompany> entity) {
        ListPopup.Builder builder = new ListPopup.Builder(this);
        int k = 0;
        for (int i = 0; i < entity.size(); i++) {
            builder.addItem(entity.get(i));
            UinCompany uinCompany = entity.get(i);
            k = k + uinCompany.getUndoneCount();
        }

        UinCompany uinCompany = new UinCompany();
        uinCompany.setCompanyName("私人");
        uinCompany.setCompanyId("0");
        if (unreadNum == 0) {
            uinCompany.setUndoneCount(0);
        } else {
            if (unreadNum - k < 0) {
                uinCompany.setUndoneCount(0);
            } else {
                uinCompany.setUndoneCount(unreadNum - k);
            }
        }
        builder.addItem(uinCompany);

        // Title text: "select payment account".
        mListPopup = builder.build(0, "选择支付账户");
        mListPopup.setOnListPopupItemClickListener(new ListPopup.OnListPopupItemClickListener() {

            private String companyId;


            // Takes the tapped entry from the builder's item list and keeps its company id in this
            // listener's own field. If an amount is present, it opens the same password prompt as
            // uinPay. The popup is dismissed either way.
            @Override
            public void onItemClick(int i) {
                UinCompany brforeUinPay = (UinCompany) builder.getItemEventList().get(i);
                brforeUinPay.getCompanyName();
                this.companyId = brforeUinPay.getCompanyId();

                String ioAmuout = etAmuout.getText().toString();
                if (!TextUtils.isEmpty(ioAmuout)) {
                    ABViewUtil.showPreView(getContext(), new HttpCallBack() {
                        @Override
                        public void postPrePay(String passWord) {
                            payOk(ioAmuout, passWord);
                        }

                        @Override
                        public void generateOrder() {

                        }
                    });
                }
                mListPopup.dismiss();
            }

        });

    }

    /**
     * Wraps a TextWatcher. The callback named beforeTextChanged is actually invoked from
     * afterTextChanged, once the static amount has been updated.
     */
    public static class EditTextUtils {
        public interface EditTextChanged {
            void beforeTextChanged();
        }

        /*EditText的监听事件*/
        public static void editWatcher(final EditText editText, final EditTextChanged mEditTextChanged) {
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    //删除"."后面超过2位后的数据
                    if (charSequence.toString().contains(".")) {
                        // The number of digits after the point is length minus 1 minus the dot
                        // index. For "12.345": 6-1-2=3, which is more than 2, so the text is cut
                        // at the dot index plus 3, giving "12.34".
                        if (charSequence.length() - 1 - charSequence.toString().indexOf(".") > 2) {
                            charSequence = charSequence.toString().subSequence(0,
                                    charSequence.toString().indexOf(".") + 3);
                            // setText fires this watcher again. The second pass finds only two
                            // decimals and stops. setSelection then moves the cursor to the end of
                            // the shortened text.
                            editText.setText(charSequence);
                            editText.setSelection(charSequence.length());
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    amount = editable.toString();
                    mEditTextChanged.beforeTextChanged();
                }
            });
        }

    }

    /**
     * Opens one picker per row with its own request code: 4 contact (single choice), 6
     * organization (single choice), 5 team, 7 U服 account. onActivityResult tells the replies apart
     * by these codes.
     */
    @OnClick({R.id.root1, R.id.root2, R.id.root3, R.id.root4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            default:
                break;
            case R.id.root1:
                Intent intent = new Intent(getContext(), UinContactActivity.class);
                intent.putExtra("isSingle", "single");
                startActivityForResult(intent, 4);
                break;
            case R.id.root2:
                Intent intent1 = new Intent(getContext(), PayCompanyActivity.class);
                intent1.putExtra("isSingle", "single");
                startActivityForResult(intent1, 6);
                break;
            case R.id.root3:
                //指定收款团队
                Intent intent2 = new Intent(getContext(), PayTeamActivity.class);
                startActivityForResult(intent2, 5);
                break;
            case R.id.root4:
                //指定收款U服账号
                Intent intent3 = new Intent(getContext(), PayUfuActivity.class);
                startActivityForResult(intent3, 7);
                break;
        }
    }

    @BindView(R.id.root1)
    LinearLayout root1;
    @BindView(R.id.root2)
    LinearLayout root2;
    @BindView(R.id.root3)
    LinearLayout root3;
    @BindView(R.id.root4)
    LinearLayout root4;
    @BindView(R.id.tv_payName)
    TextView tvPayName;
    @BindView(R.id.tv_money)
    TextView tvMoney;

    /**
     * An empty string means no payee yet; uinPay checks this before paying.
     */
    private String payId = "";

    /**
     * A reply is used only with resultCode 2 and a matching request code. Each branch sets the
     * payee label, a payType matching the receiver-type Javadoc, and payId. Any exception, for
     * example from a null data intent, is caught and ignored, so the earlier payee stays selected.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (requestCode == 4 && resultCode == 2) {
                // Only the first member of the returned list is used; an empty list throws and is
                // caught below.
                ArrayList<UserModel> userList = (ArrayList<UserModel>)data.getSerializableExtra("memberlist");
                if (userList != null) {
                    tvPayName.setText("收款方:" + userList.get(0).getNickName());
                    payType = 0;
                    payId = userList.get(0).getId();

                }
            } else if (requestCode == 5 && resultCode == 2) {
                UinCompanyTeam entity = (UinCompanyTeam)data.getSerializableExtra("entity");
                if (entity != null) {
                    tvPayName.setText("收款方:" + entity.getTeamName());
                    payType = 2;
                    payId = entity.getId();
                }
            } else if (requestCode == 6 && resultCode == 2) {
                UinCompany entity = (UinCompany)data.getSerializableExtra("entity");
                if (entity != null) {
                    tvPayName.setText("收款方:" + entity.getCompanyName());
                    payType = 1;
                    payId = entity.getCompanyId();
                }
            } else if (requestCode == 7 && resultCode == 2) {
                UinServiceAccount entity = (UinServiceAccount)data.getSerializableExtra("entity");
                if (entity != null) {
                    tvPayName.setText("收款方:" + entity.getServiceName());
                    payType = 3;
                    payId = entity.getId();
                }
            }
        } catch (Exception e) {
        }
    }


    /**
     * This screen keeps no selected-company list.
     */
    @Override
    public List<UinCompany> getSeletedEntity() {
        return null;
    }
}

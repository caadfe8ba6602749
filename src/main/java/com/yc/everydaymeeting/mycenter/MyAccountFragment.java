/*
 * Shows the signed-in user's account balance and lets them switch among personal, organisation,
 * team and U服 accounts, then open the top-up, transfer, history and management screens for
 * whichever account is selected. The selection lives in the fields type and typeId. initAccountTv
 * resets them to the personal account. The chooser callbacks change them only after a server
 * authority check reports isAdmin. Each accepted change also broadcasts a PayCode through
 * EventBus. Balances come from OkGo POST requests whose callbacks write into the ButterKnife-bound
 * views, and registered broadcasts trigger a reload when the company or user info changes.
 */
package com.yc.everydaymeeting.mycenter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dallavex.bean.EventCenter;
import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.config.ConfigBean;
import com.hss01248.dialog.interfaces.MyItemDialogListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.telvalor.activity.company.CompanyAccountManagerAcitivty;
import com.telvalor.activity.marketing.AccountServiceCenterActivity;
import com.telvalor.activity.marketing.ApplicationServiceActivity;
import com.telvalor.activity.marketing.BigShotServiceActivity;
import com.telvalor.activity.pay.UinCompanyPayActivity;
import com.telvalor.activity.pay.UinPayActivity;
import com.telvalor.activity.pay.alipay.PayHistoryActivity;
import com.telvalor.activity.publish.X5CompanyServerWebViewActivity;
import com.telvalor.activity.view.MoneyView;
import com.telvalor.base.BaseUinFragment;
import com.telvalor.base.Setting;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.PayCode;
import com.telvalor.bean.UinCompanyTeam;
import com.telvalor.bean.UinServiceAccount;
import com.telvalor.bean.UserModel;
import com.telvalor.presenter.DialogCallback;
import com.telvalor.presenter.JsonCallback;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.BroadCastContact;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.UinCompany;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;
import com.yc.everydaymeeting.wxapi.PayActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Views are bound in onCreateView against the view returned by the base class, and the layout
 * resource comes from getLayoutRes.
 */
public class MyAccountFragment extends BaseUinFragment {
    @BindView(R.id.accountTv)
    MoneyView accountTv;
    @BindView(R.id.chongzhiTv)
    TextView chongzhiTv;
    LinearLayout zhuanzhangBtn;
    @BindView(R.id.zhuanzhangTv)
    TextView zhuanzhangTv;
    @BindView(R.id.companyAccountTv)
    TextView companyAccountTv;
    @BindView(R.id.l_layout)
    LinearLayout lLayout;
    @BindView(R.id.settingMgrTv)
    TextView settingMgrTv;
    @BindView(R.id.changeTv)
    TextView changeTv;
    @BindView(R.id.layout_txcz)
    LinearLayout layoutTxcz;
    @BindView(R.id.payHistory)
    TextView payHistory;
    @BindView(R.id.company_server_btn)
    LinearLayout companyServerBtn;
    @BindView(R.id.daka)
    LinearLayout daka;
    @BindView(R.id.yyfw)
    LinearLayout yyfw;
    @BindView(R.id.mgrLayout)
    LinearLayout mgrLayout;
    @BindView(R.id.root)
    RelativeLayout root;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_ye)
    TextView tvYe;

    /**
     * Holds the ButterKnife binding created in onCreateView, which onDestroyView releases.
     */
    Unbinder unbinder1;

    Unbinder unbinder;
    /**
     * Becomes true after the first cached balance response has been rendered, so later cache hits
     * do not overwrite the screen and only network results update it.
     */
    private boolean isInitCache = false;
    /**
     * Personal balance text; it starts at "0.00" and goes back to "0.00" whenever parsing the
     * balance response throws.
     */
    private String account = "0.00";
    /**
     * Organisation balance text, with the same "0.00" default and reset as account.
     */
    private String companyAccount = "0.00";
    /**
     * Holds the most recently built bottom item dialog from the team, U服 or company pickers.
     */
    private ConfigBean configBean;
    private List<UinCompany> listCompany;
    private List<UinCompanyTeam> listCompanyTeam;
    private List<UinServiceAccount> companyAccountlist;
    /**
     * Id of the selected account: the user id for personal, the company id for organisation, or a
     * team or service id. Together with type it is passed to the transfer, history and management
     * screens.
     */
    private String typeId;
    //0:个人，1:组织，2:团队，3:U服
    private static int type;
    private boolean isAdmin;
    /**
     * Decides which balance onSuccess writes into accountTv: 1 shows the personal balance, and any
     * other value shows the company balance labelled with the toolbar title.
     */
    private int currentFlag = 1;

    /**
     * Reacts to the three actions registered in initView. A company change or user-info update
     * reloads the balance and resets the selection to personal, while EXAMINE_ACCOUNT only toggles
     * which service entry is visible.
     */
    @Override
    protected void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
        if (intent.getAction().equals(BroadCastContact.CENTER_CHANGECOMPANY) || intent.getAction().equals(BroadCastContact.UPDATE_USERINFO)) {
            initAccountTv();
        } else if (intent.getAction().equals(BroadCastContact.EXAMINE_ACCOUNT)) {
            // When the stored company id is "0", the daka entry is shown and the company service
            // entry hidden; any other id reverses this, matching what initView does on startup.
            if (Setting.getMyAppSpWithCompany().equals("0")) {
                daka.setVisibility(View.VISIBLE);
                companyServerBtn.setVisibility(View.GONE);
            } else {
                daka.setVisibility(View.GONE);
                companyServerBtn.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.quan_bank_zhanghu_layout;
    }

    @Override
    public void initView() {
        // With company id "0" the switch-account and management links are hidden; for any other id
        // they are shown.
        if ("0".equals(Setting.getMyAppSpWithCompany())) {
            changeTv.setVisibility(View.GONE);
            settingMgrTv.setVisibility(View.GONE);
        } else {
            changeTv.setVisibility(View.VISIBLE);
            settingMgrTv.setVisibility(View.VISIBLE);
        }
        if (Setting.getMyAppSpWithCompany().equals("0")) {
            daka.setVisibility(View.VISIBLE);
            companyServerBtn.setVisibility(View.GONE);
        } else {
            daka.setVisibility(View.GONE);
            companyServerBtn.setVisibility(View.VISIBLE);
        }
        scrollView.smoothScrollTo(0,20);
        // Registers exactly the actions that handleReceiver checks, so the balance refresh and
        // entry toggling only happen for these broadcasts.
        registerReceiver(new String[]{BroadCastContact.CENTER_CHANGECOMPANY, BroadCastContact.UPDATE_USERINFO,BroadCastContact.EXAMINE_ACCOUNT});
        // Sets the paint flags of the history link to the underline flag so it is drawn as
        // underlined text.
        payHistory.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    @Override
    public void initPresenter() {
        // Loads the balance once when the fragment starts; later reloads come from broadcasts or
        // from choosing the personal account in the chooser.
        initAccountTv();


    }

    /**
     * 设置账户余额
     *
     */
    private void initAccountTv() {
        // Selection is reset to the personal account before the request is sent, so it changes
        // even if the request fails.
        typeId = LoginInformation.getInstance().getUser().getId();
        type = 0;
        // The cache key joins the endpoint, company id and user name, so each company and user
        // pair has its own cached response. For example, company "12" and user "u1" give
        // kgetCompanyAccount + "12u1".
        OkGo.<LzyResponse<UserModel>>post(MyURL.kBaseURL + MyURL.kgetCompanyAccount).params("userName", LoginInformation.getInstance().getUser().getUserName()).params("companyId", Setting.getMyAppSpWithCompany()).tag(this).cacheKey(MyURL.kgetCompanyAccount + Setting.getMyAppSpWithCompany() + LoginInformation.getInstance().getUser().getUserName()).execute(new JsonCallback<LzyResponse<UserModel>>() {
            @Override
            public void onSuccess(Response<LzyResponse<UserModel>> response) {
                // Any exception while reading the body or updating views resets both balance
                // strings to "0.00". Views already updated before the failure keep their new text.
                try {
                    account = response.body().account;
                    companyAccount = response.body().companyAccount;
                    isAdmin = response.body().isAdmin;
                    if (currentFlag == 1) {
                        // A null or empty balance, as judged by Sys.isNull, is shown as "0.00".
                        accountTv.setMoneyText(Sys.isNull(account) ? "0.00" : account);
                        tvMoney.setText("个人账户余额（元）");
                    } else {
                        accountTv.setMoneyText(Sys.isNull(companyAccount) ? "0.00" : companyAccount);
                        tvMoney.setText(getBaseActivity().getToolbarTitle().getText().toString() + "账户余额（元）");
                    }

                    // The company balance view always receives companyAccount, whichever balance
                    // currentFlag puts in accountTv.
                    companyAccountTv.setText(Sys.isNull(companyAccount) ? "0.00" : companyAccount);
                    if (Setting.getMyAppSpWithCompanyRole()) {
                        changeTv.setVisibility(View.GONE);
                        settingMgrTv.setVisibility(View.GONE);
                    } else {
                        changeTv.setVisibility(View.VISIBLE);
                        settingMgrTv.setVisibility(View.VISIBLE);
                    }
                    // This check runs after the role check, so its outcome is the visibility that
                    // remains: company "0" hides both links, and any other id shows them.
                    if ("0".equals(Setting.getMyAppSpWithCompany())) {
                        changeTv.setVisibility(View.GONE);
                        settingMgrTv.setVisibility(View.GONE);
                    } else {
                        changeTv.setVisibility(View.VISIBLE);
                        settingMgrTv.setVisibility(View.VISIBLE);
                    }

                } catch (Exception e) {
                    account = "0.00";
                    companyAccount = "0.00";
                }
            }

            @Override
            public void onCacheSuccess(Response<LzyResponse<UserModel>> response) {
                super.onCacheSuccess(response);
                if (!isInitCache) {
                    onSuccess(response);
                    isInitCache = true;
                }
            }

        });
    }


    /**
     * A single handler dispatches the bound clicks by view id. The account-dependent screens read
     * the current type, typeId or account fields at click time.
     */
    @OnClick({R.id.chongzhiTv, R.id.zhuanzhangTv, R.id.payHistory,R.id.accountTv, R.id.settingMgrTv, R.id.changeTv, R.id.layout_txcz, R.id.company_server_btn, R.id.daka, R.id.yyfw})
    public void onClick(View view) {
        switch (view.getId()) {
            // Tapping the balance and tapping top-up both open PayActivity with the personal
            // balance string, even when another account is selected.
            case R.id.accountTv:
                Intent intent0 = new Intent(getActivity(), PayActivity.class);
                intent0.putExtra("account", account);
                startActivity(intent0);
                break;
            case R.id.chongzhiTv:
                Intent intent = new Intent(getActivity(), PayActivity.class);
                intent.putExtra("account", account);
                startActivity(intent);
                break;
            // Passes the current selection, for example type 2 with a team id after a team was
            // chosen, to the management screen.
            case R.id.settingMgrTv:
                Intent intent1 = new Intent(getContext(), CompanyAccountManagerAcitivty.class);
                intent1.putExtra("id", typeId);
                intent1.putExtra("type", type);
                startActivity(intent1);
                break;
            case R.id.layout_txcz:
                Intent intent2 = new Intent(getContext(), ApplicationServiceActivity.class);
                startActivity(intent2);

                break;

            case R.id.changeTv:
                // The chooser position matches the type codes: 0 personal, 1 organisation total, 2
                // team, 3 U服. payCode is final so the nested callbacks can fill it.
                StyledDialog.buildIosSingleChoose(Arrays.asList("组织内个人账户", "组织总账户", "我管理的团队账户", "我管理的U服账户"), new MyItemDialogListener() {
                    @Override
                    public void onItemClick(CharSequence s, int position) {
                        final PayCode payCode = new PayCode();
                        switch (position) {
                            case 0:
                                // The reload already sets type 0 and typeId to the user id; the
                                // PayCode then carries that id and "0" to CENTER_PAY subscribers.
                                initAccountTv();
                                String id = LoginInformation.getInstance().getUser().getId();
                                type = 0;
                                typeId = id;
                                payCode.targetId = id;
                                payCode.type = type + "";
                                EventBus.getDefault().post(new EventCenter<>(EventCenter.CENTER_PAY, payCode));
                                break;
                            case 1:
                                // Checks authority for the organisation, with type 1 and typeId
                                // set to the company id. If isAdmin is false, a toast is shown and
                                // the selection stays as it was.
                                OkGo.<LzyResponse<UserModel>>post(MyURL.kBaseURL + MyURL.getAccountAuthority).params("userName", LoginInformation.getInstance().getUser().getUserName()).params("type", 1).params("typeId", Setting.getMyAppSpWithCompany()).tag(this).execute(new JsonCallback<LzyResponse<UserModel>>() {

                                    @Override
                                    public void onSuccess(Response<LzyResponse<UserModel>> response) {
                                        isAdmin = response.body().isAdmin;
                                        if (!isAdmin) {
                                            MyUtil.showToast("沒有管理员权限");
                                            return;
                                        }
                                        String companyId = Setting.getMyAppSpWithCompany();
                                        // Position is 1 here, so getDataAccount fetches balance
                                        // type 1 and labels it with the company name.
                                        getDataAccount(position, companyId, Setting.getMyAppUserWithCompanyName() + "账户余额（元）");
                                        // type and typeId change right after the balance request
                                        // is sent, before its response arrives.
                                        type = 1;
                                        typeId = companyId;
                                        payCode.targetId = typeId;
                                        payCode.type = type + "";
                                        EventBus.getDefault().post(new EventCenter<>(EventCenter.CENTER_PAY, payCode));

                                    }
                                });

                                break;
                            case 2:
                                String companyId1 = Setting.getMyAppSpWithCompany();
                                // accountType 0 makes the team picker run an authority check and
                                // switch accounts instead of opening a transfer screen.
                                getTeamList(companyId1, 0);

                                break;
                            case 3:
                                companyId1 = Setting.getMyAppSpWithCompany();
                                // Same flow as the team case, but for U服 accounts with authority
                                // type 3.
                                getUfuList(companyId1, 0);
                                break;
                        }
                    }
                }).show();
                break;

            case R.id.zhuanzhangTv:
                // Transfers start from the currently selected account, using its type code and id.
                Intent intent4 = new Intent(getContext(), UinCompanyPayActivity.class);
                intent4.putExtra("type", type);
                intent4.putExtra("typeId", typeId);
                startActivity(intent4);
                break;
            case R.id.payHistory:
                Intent intent3 = new Intent(getContext(), PayHistoryActivity.class);
                // History is filtered by the account id only; the type code is not passed.
                intent3.putExtra("typeId", typeId);
                startActivity(intent3);

                break;
            case R.id.daka:
                Intent bigShotIntent = new Intent(getContext(), BigShotServiceActivity.class);
                startActivity(bigShotIntent);
                break;
            case R.id.company_server_btn:
                Intent intent5 = new Intent(getActivity(), X5CompanyServerWebViewActivity.class);
                // The service page is a local asset loaded in the web view screen.
                intent5.putExtra("url", "file:///android_asset/price/pricing.html");
                intent5.putExtra("title", "组织服务");
                startActivity(intent5);
                break;

            case R.id.yyfw:
                Intent accountIntent = new Intent(getContext(), AccountServiceCenterActivity.class);
                startActivity(accountIntent);
                break;
        }

    }

    /**
     * Fetches the U服 accounts the user manages in a company and shows them in a bottom picker.
     * accountType 0 switches the displayed account after an authority check, and 1 opens a
     * transfer screen for the chosen account.
     */
    private void getUfuList(String companyId, final int accountType) {
        OkGo.<LzyResponse<UinServiceAccount>>post(MyURL.kBaseURL + MyURL.getUfuList).params("companyId", companyId).params("userName", LoginInformation.getInstance().getUser().getId()).tag(this).execute(new DialogCallback<LzyResponse<UinServiceAccount>>(getContext()) {
            @Override
            public void onSuccess(Response<LzyResponse<UinServiceAccount>> response) {
                // The picker position indexes into this list, which stays in step with listName
                // because both are filled in the same loop order.
                companyAccountlist = response.body().list;
                List<String> listName = new ArrayList<>();

                for (UinServiceAccount model : companyAccountlist) {
                    listName.add(model.getServiceName());
                    View view = View.inflate(getContext(), R.layout.item_account, null);
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            StyledDialog.dismissLoading(MyAccountFragment.this.getActivity());
                        }
                    });
                }

                // An empty list shows a toast instead of a dialog.
                if (!listName.isEmpty()) {
                    configBean = StyledDialog.buildBottomItemDialog(listName, "取消", new MyItemDialogListener() {
                        @Override
                        public void onItemClick(CharSequence text, int position) {

                            final UinServiceAccount model = companyAccountlist.get(position);
                            switch (accountType) {

                                case 0:

                                    // Authority is checked with type 3 and the service id. Only an
                                    // admin result changes the balance, the selection and the
                                    // posted PayCode.
                                    OkGo.<LzyResponse<UserModel>>post(MyURL.kBaseURL + MyURL.getAccountAuthority).params("userName", LoginInformation.getInstance().getUser().getUserName()).params("type", 3).params("typeId", model.getId()).tag(this).execute(new JsonCallback<LzyResponse<UserModel>>() {

                                        @Override
                                        public void onSuccess(Response<LzyResponse<UserModel>> response) {
                                            isAdmin = response.body().isAdmin;
                                            if (!isAdmin) {
                                                MyUtil.showToast("沒有管理员权限");
                                                return;
                                            }
                                            getDataAccount(3, model.getId(), model.getServiceName() + "账户余额（元）");
                                            typeId = model.getId();
                                            type = 3;
                                            PayCode payCode1 = new PayCode();
                                            payCode1.targetId = typeId;
                                            payCode1.type = "3";
                                            EventBus.getDefault().post(new EventCenter<>(EventCenter.CENTER_PAY, payCode1));
                                        }
                                    });
                                    break;

                                case 1:
                                    // Opens the transfer screen for the chosen service directly,
                                    // with no authority check.
                                    Intent intent = new Intent(getContext(), UinCompanyPayActivity.class);
                                    intent.putExtra("accountId", model.getId());
                                    intent.putExtra("type", 3);
                                    intent.putExtra("typeId", model.getId());
                                    startActivity(intent);
                                    break;
                            }
                        }
                    }).setBackground(R.drawable.material_card).setCancelable(true, true).setTitle("请选择账户");

                    configBean.show();
                } else {
                    MyUtil.showToast("暂时没有管理的U服");
                }
            }
        });


    }

    /**
     * 获取company接口
     */
    private void getCompanyList() {
        // Fetches the companies the user has joined, sending an empty company name filter.
        // Choosing one opens the transfer screen with that company id and type 1.
        OkGo.<LzyResponse<UinCompany>>post(MyURL.kBaseURL + "user/myJoinCompanys.do").params("userId", LoginInformation.getInstance().getUser().getId()).params("companyName", "").tag(this).execute(new DialogCallback<LzyResponse<UinCompany>>(getContext()) {
            @Override
            public void onSuccess(Response<LzyResponse<UinCompany>> response) {
                listCompany = response.body().list;
                List<String> listName = new ArrayList<>();
                LinearLayout layout = (LinearLayout) View.inflate(getContext(), R.layout.layout_account, null);

                for (UinCompany model : listCompany) {
                    listName.add(model.getCompanyName());
                    View view = View.inflate(getContext(), R.layout.item_account, null);
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            StyledDialog.dismissLoading(MyAccountFragment.this.getActivity());
                        }
                    });
                    TextView tvName = (TextView) view.findViewById(R.id.tv_name);
                    TextView tvMoney = (TextView) view.findViewById(R.id.money);
                    tvName.setText(model.getCompanyName());
                    tvMoney.setText(model.getAccountBalance() + "");
                    layout.addView(view);
                }

                if (!listName.isEmpty()) {
                    configBean = StyledDialog.buildBottomItemDialog(listName, "取消", new MyItemDialogListener() {
                        @Override
                        public void onItemClick(CharSequence text, int position) {

                            // position comes from listName, which was filled in the same order as
                            // listCompany.
                            final UinCompany model = listCompany.get(position);

                            Intent intent = new Intent(getContext(), UinCompanyPayActivity.class);
                            intent.putExtra("companyId", model.getCompanyId());
                            intent.putExtra("type", 1);
                            startActivity(intent);
                        }
                    }).setTitle("请选择账户");
                    configBean.setBackground(R.drawable.material_card).setCancelable(true, true).show();
                } else {
                    // An empty company list shows a toast instead of a dialog.
                    MyUtil.showToast("暂时没有管理的团队");
                }

            }
        });
    }

    /**
     * 获取所在团队
     */
    private void getTeamList(String companyId, final int accountType) {
        // Fetches the teams the user manages in the company and shows their names in a bottom
        // picker. accountType 0 checks team authority and switches the displayed account, and any
        // other value opens a transfer screen for the team.
        OkGo.<LzyResponse<UinCompanyTeam>>post(MyURL.kBaseURL + MyURL.getTeamList).params("companyId", companyId).params("userName", LoginInformation.getInstance().getUser().getUserName()).tag(this).execute(new DialogCallback<LzyResponse<UinCompanyTeam>>(getContext()) {

            @Override
            public void onSuccess(Response<LzyResponse<UinCompanyTeam>> response) {
                listCompanyTeam = response.body().list;
                List<String> listName = new ArrayList<>();
                LinearLayout layout = (LinearLayout) View.inflate(getContext(), R.layout.layout_account, null);
                for (UinCompanyTeam model : listCompanyTeam) {
                    listName.add(model.getTeamName());
                    View view = View.inflate(getContext(), R.layout.item_account, null);
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            StyledDialog.dismissLoading(MyAccountFragment.this.getActivity());
                        }
                    });
                    TextView tvName = (TextView) view.findViewById(R.id.tv_name);
                    TextView tvMoney = (TextView) view.findViewById(R.id.money);
                    tvName.setText(model.getTeamName());
                    tvMoney.setText(model.getAccountBalance() + "");
                    layout.addView(view);
                }
                // No teams means a toast and no dialog, so the selection is left unchanged.
                if (!listName.isEmpty()) {
                    configBean = StyledDialog.buildBottomItemDialog(listName, "取消", new MyItemDialogListener() {
                        @Override
                        public void onItemClick(CharSequence text, int position) {
                            final UinCompanyTeam model = listCompanyTeam.get(position);
                            if (accountType == 0) {

                                // Authority is checked with type 2 and the team id; a non-admin
                                // result only shows a toast.
                                OkGo.<LzyResponse<UserModel>>post(MyURL.kBaseURL + MyURL.getAccountAuthority).params("userName", LoginInformation.getInstance().getUser().getUserName()).params("type", 2).params("typeId", model.getId()).tag(this).execute(new JsonCallback<LzyResponse<UserModel>>() {

                                    @Override
                                    public void onSuccess(Response<LzyResponse<UserModel>> response) {
                                        isAdmin = response.body().isAdmin;

                                        if (!isAdmin) {
                                            MyUtil.showToast("沒有管理员权限");
                                            return;
                                        }
                                        // On success the balance is fetched for type 2 and
                                        // labelled with the team name, then the selection becomes
                                        // that team and the PayCode is posted with type "2".
                                        getDataAccount(2, model.getId(), model.getTeamName() + "账户余额（元）");
                                        typeId = model.getId();
                                        type = 2;
                                        PayCode payCode1 = new PayCode();
                                        payCode1.targetId = typeId;
                                        payCode1.type = "2";
                                        EventBus.getDefault().post(new EventCenter<>(EventCenter.CENTER_PAY, payCode1));
                                    }
                                });
                            } else {
                                // The transfer branch passes the team id both as teamId and as
                                // typeId, with type 2.
                                Intent intent1 = new Intent(getContext(), UinCompanyPayActivity.class);
                                intent1.putExtra("teamId", model.getId());
                                intent1.putExtra("type", 2);
                                intent1.putExtra("typeId", model.getId());
                                startActivity(intent1);
                            }

                        }
                    }).setTitle("请选择账户");
                    configBean.setBackground(R.drawable.material_card).setCancelable(true, true).show();
                } else {
                    MyUtil.showToast("暂时没有管理的团队");
                }
            }
        });
    }

    /**
     * Fetches a single balance as a Double for the given type code and id, and shows it in
     * accountTv. The typeId parameter shadows the field, so this method never changes the
     * selection.
     */
    private void getDataAccount(final int accountType, String typeId, final String title) {

        OkGo.<LzyResponse<Double>>post(MyURL.kBaseURL + MyURL.getAccount).params("typeId", typeId).params("type", accountType).tag(this).execute(new DialogCallback<LzyResponse<Double>>(getContext()) {

            @Override
            public void onSuccess(Response<LzyResponse<Double>> response) {
                Double model = response.body().model;
                // The number is shown as String.valueOf gives it, so 12.5 appears as "12.5" and
                // 100.0 as "100.0".
                accountTv.setMoneyText(String.valueOf(model));
                // Cases 0 to 3 all set the same title; any other accountType updates the amount
                // but leaves the label as it was.
                switch (accountType) {
                    case 0:
                        tvMoney.setText(title);
                        break;
                    case 1:
                        tvMoney.setText(title);
                        break;
                    case 2:
                        tvMoney.setText(title);
                        break;
                    case 3:
                        tvMoney.setText(title);
                        break;
                }
            }
        });


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only request code 4 with result code 2. It pays the first member in the returned
        // list, with companyId "0".
        if (requestCode == 4 && resultCode == 2) {
            // Any failure here is swallowed without a message, such as missing data, a failed cast
            // or an empty list from get(0).
            try {
                ArrayList<UserModel> memberList = (ArrayList<UserModel>) data.getSerializableExtra("memberlist");
                if (memberList != null) {
                    Intent intent = new Intent(getContext(), UinPayActivity.class);
                    intent.putExtra("userName", memberList.get(0).getUserName());
                    intent.putExtra("companyId", "0");
                    startActivity(intent);
                }
            } catch (Exception e) {

            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the view. Binding to that view fills every @BindView field, and
        // the binding is kept so onDestroyView can release it.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder1 = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds after the view is destroyed, so the fields stop referring to the old views.
        unbinder1.unbind();
    }
}

/*
 * Lets the user pick a stored item, a visibility scope, a target account and a channel, then posts
 * them together to publish/publishMarketRadio.do. initView loads the account choices: when
 * Setting's company value is not "0" it fetches service accounts for that company, cache first and
 * then network; otherwise it fetches UinHigher entries for the logged-in user. onViewClicked opens
 * pickers, an action sheet or child screens for a result, and onActivityResult stores what comes
 * back in fields, view tags and content descriptions. The confirm handler reads all of these when
 * it builds the request, and it needs radio to have been chosen first.
 */
package com.telvalor.activity.publish;

import android.content.Intent;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.dallavex.bean.EventCenter;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.interfaces.MyDialogListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.telvalor.activity.company.MyCompanyListAcitivity;
import com.telvalor.activity.company.MyTeamAcitivity;
import com.telvalor.base.BaseEventBusActivity;
import com.telvalor.base.Setting;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.UinCompanyTeam;
import com.telvalor.bean.UinHigher;
import com.telvalor.bean.UinRadio;
import com.telvalor.bean.UinServiceAccount;
import com.telvalor.presenter.DialogCallback;
import com.telvalor.presenter.JsonCallback;
import com.telvalor.widget.ActionSheetDialog;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.SysUserModel;
import com.yc.everydaymeeting.model.UinCompany;
import com.yc.everydaymeeting.utils.MyUtil;

import java.util.ArrayList;
import java.util.List;

public class PublishSendAcitity extends BaseEventBusActivity {
    @BindView(R.id.contentTv)
    SuperTextView contentTv;
    @BindView(R.id.isPublicTv)
    TextView isPublicTv;
    @BindView(R.id.chargeSwith)
    SwitchCompat chargeSwith;
    @BindView(R.id.chargeTv)
    EditText chargeTv;
    @BindView(R.id.chargeLayout)
    LinearLayout chargeLayout;
    @BindView(R.id.extendSwith)
    SwitchCompat extendSwith;
    @BindView(R.id.isPublicOn)
    LinearLayout isPublicOn;
    @BindView(R.id.confirm_btn)
    Button confirmBtn;
    @BindView(R.id.objectTv)
    TextView objectTv;
    @BindView(R.id.typeTv)
    TextView typeTv;

    /**
     * Makes only the first cached response run through onSuccess for this activity instance; later
     * cache callbacks are skipped, and the network response still replaces the lists.
     */
    private boolean isInitCache = false;

    /**
     * Set from the result of request 1001; the confirm button refuses to post while it is null.
     */
    private UinRadio radio;

    /**
     * list and higherNameList, and likewise serviceList and serviceNameList, are built in the same
     * order, so picker position i maps back to entry i of the source list.
     */
    private List<UinHigher> list;
    private List<UinServiceAccount> serviceList;
    private List<String> higherNameList;
    private List<String> serviceNameList;

    /**
     * Previous selections are passed to the child screens as "list" so they can show what was
     * already chosen, and each is replaced by that screen's result.
     */
    private ArrayList<UinCompany> mSelectList;
    private ArrayList<UinCompanyTeam> mSelectTeamList;
    /**
     * Comma-joined ids from the last scope screen; each result branch clears the other field, so
     * after a selection only one of them holds ids.
     */
    private String companyIds, teamIds;

    @Override
    public void initPresenter() {

    }

    @Override
    public boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_publish_send);
    }

    @Override
    public void initView() {
        setToolbarTitle("素材发布");

        mSelectList = new ArrayList<>();
        mSelectTeamList = new ArrayList<>();
        // Shows the fee layout only while the switch is checked.
        chargeSwith.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                chargeLayout.setVisibility(View.VISIBLE);
            } else {
                chargeLayout.setVisibility(View.GONE);
            }
        });

        // The company value decides which account source fills the target picker; the objectTv
        // click uses the same test to pick a list.
        if (!"0".equals(Setting.getMyAppSpWithCompany())) {
            PostRequest<LzyResponse<UinServiceAccount>> request = OkGo.<LzyResponse<UinServiceAccount>>post(MyURL.kBaseURL + "service/getAccountListByCompanyId.do")
                    .params("companyId", Setting.getMyAppSpWithCompany());
            // The key includes the company id, so each company's account list is cached on its
            // own.
            request.cacheKey("service/getAccountListByCompanyId.do" + Setting.getMyAppSpWithCompany());
            // With FIRST_CACHE_THEN_REQUEST a cached copy arrives through onCacheSuccess and then
            // the network copy through onSuccess, so the picker can fill before the request ends.
            request.cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                    .execute(new JsonCallback<LzyResponse<UinServiceAccount>>() {
                        @Override
                        public void onSuccess(Response<LzyResponse<UinServiceAccount>> response) {
                            serviceList = response.body().list;
                            if (serviceList != null) {
                                // The name list is rebuilt on each response so it stays aligned
                                // with serviceList.
                                serviceNameList = new ArrayList<>();
                                for (int i = 0; i < serviceList.size(); i++) {
                                    serviceNameList.add(serviceList.get(i).getServiceName());
                                }
                            }
                        }

                        @Override
                        public void onCacheSuccess(Response<LzyResponse<UinServiceAccount>> response) {
                            super.onCacheSuccess(response);
                            // The first cache hit is routed through onSuccess to fill the lists;
                            // the flag makes later cache callbacks in this instance do nothing.
                            if (!isInitCache) {
                                onSuccess(response);
                                isInitCache = true;
                            }
                        }
                    });
        } else {
            SysUserModel user = LoginInformation.getInstance().getUser();
            GetRequest<LzyResponse<UinHigher>> request = OkGo.<LzyResponse<UinHigher>>get(MyURL.kBaseURL + "uinHigher/getUinHighers.do")
                    .params("userId", user.getId());
            // No cache mode is set here, so the list is fetched from the network each time the
            // screen opens.
            request.execute(new DialogCallback<LzyResponse<UinHigher>>(getContext()) {
                @Override
                public void onSuccess(Response<LzyResponse<UinHigher>> response) {
                    list = response.body().list;
                    if (list != null) {
                        higherNameList = new ArrayList<>();
                        for (int i = 0; i < list.size(); i++) {
                            higherNameList.add(list.get(i).getName());
                        }
                    }
                }

                @Override
                public void onError(Response<LzyResponse<UinHigher>> response) {
                    super.onError(response);
                    MyUtil.showToast(response.getException().getMessage());
                }
            });
        }

    }

    /**
     * One handler for five views, chosen by view id; the generated binding class wires each of
     * them to this method.
     */
    @OnClick({R.id.contentTv, R.id.isPublicTv, R.id.confirm_btn, R.id.objectTv, R.id.typeTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.contentTv:
                // Both request code and expected result code are 1001; onActivityResult reads the
                // chosen entity from the "entity" extra.
                Intent intent4 = new Intent(getContext(), PublishStoreActivity.class);
                intent4.putExtra("isSelected", true);
                startActivityForResult(intent4, 1001);
                break;
            case R.id.isPublicTv:
                // Every sheet option leads to a value in isPublicTv's content description, which
                // the confirm handler sends as isPublic. The first two options set "1" or "0"
                // directly and toggle isPublicOn; the scope options open a child screen, and the
                // value "8" is set only when that screen returns.
                ActionSheetDialog sheetDialog = new ActionSheetDialog(this);
                sheetDialog.builder();
                sheetDialog.setTitle("请选择");
                sheetDialog.addSheetItem("不公开", ActionSheetDialog.SheetItemColor.Blue, which -> {
                    isPublicTv.setContentDescription("1");
                    isPublicTv.setText("不公开");
                    isPublicOn.setVisibility(View.GONE);
                });
                sheetDialog.addSheetItem("完全公开", ActionSheetDialog.SheetItemColor.Blue, which -> {
                    isPublicTv.setText("完全公开");
                    isPublicTv.setContentDescription("0");
                    isPublicOn.setVisibility(View.VISIBLE);
                });
                // The organisation option is offered only when the company value is "0", and the
                // same test switches the label of the last option.
                if (Setting.getMyAppSpWithCompany().equals("0"))
                    sheetDialog.addSheetItem("组织公开", ActionSheetDialog.SheetItemColor.Blue, which -> {
                        Intent intent1 = new Intent(getContext(), MyCompanyListAcitivity.class);
                        intent1.putExtra("list", mSelectList);
                        intent1.putExtra("isSeleted", true);
                        startActivityForResult(intent1, 10004);
                    });
                sheetDialog.addSheetItem(Setting.getMyAppSpWithCompany().equals("0") ? "圈子公开" : "团队公开", ActionSheetDialog.SheetItemColor.Blue, which -> {
                    Intent intent = new Intent(getContext(), MyTeamAcitivity.class);
                    intent.putExtra("list", mSelectTeamList);
                    intent.putExtra("isSeleted", true);
                    startActivityForResult(intent, 10006);
                });
                sheetDialog.show();
                break;
            case R.id.confirm_btn:
                if (radio == null) {
                    MyUtil.showToast("请选择素材");
                    return;
                }
                StyledDialog.buildIosAlert("确认", "确定发布吗？", new MyDialogListener() {
                    @Override
                    public void onFirst() {

                    }

                    @Override
                    public void onSecond() {
                        // service_account_id comes from objectTv's tag and is an empty string when
                        // no account was picked; type is read from the Intent that launched this
                        // screen; channel is typeTv's shown text, which is the classify name, not
                        // the type code kept in its content description.
                        PostRequest<LzyResponse> request = OkGo.<LzyResponse>post(MyURL.kBaseURL + "publish/publishMarketRadio.do")
                                .params("id", radio.getId())
                                .params("service_account_id", objectTv.getTag() != null ? objectTv.getTag().toString() : "")
                                .params("type", getIntent().getStringExtra("type"))
                                .params("isPublic", isPublicTv.getContentDescription().toString())
                                .params("companyIds", companyIds)
                                .params("teamIds", teamIds)
                                .params("userId", LoginInformation.getInstance().getUser().getId())
                                .params("companyId", Setting.getMyAppSpWithCompany())
                                .params("channel", typeTv.getText().toString());
                        request.execute(new DialogCallback<LzyResponse>(getContext()) {
                            @Override
                            public void onSuccess(Response<LzyResponse> response) {
                                MyUtil.showToast("发布成功");
                                // The screen closes only after the server reports success; on
                                // failure it stays open with every selection intact.
                                finish();
                            }
                        });
                    }
                }).setBackground(R.drawable.material_card)
                        .setBtnText("取消", "确定")
                        .setBtnColor(com.necer.ncalendar.R.color.contentGray,
                                com.necer.ncalendar.R.color.holo_blue_light,
                                com.necer.ncalendar.R.color.contentGray).show();
                break;
            case R.id.objectTv:
                if ("0".equals(Setting.getMyAppSpWithCompany())) {
                    // Both lists are filled asynchronously in initView, so a tap before the
                    // response arrives lands in the empty-list toast.
                    if (list != null && list.size() > 0) {
                        MyUtil.hideSystemKeyBoard(this, objectTv);
                        // options1 indexes list directly because higherNameList was built from
                        // list in the same order.
                        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, (options1, option2, options3, v) -> {
                            String name = list.get(options1).getName();
                            String id = list.get(options1).getId() + "";
                            objectTv.setText(name);
                            objectTv.setTag(id);
                        })
                                .build();
                        // Only one column is set, so option2 and options3 are ignored.
                        pvOptions.setPicker(higherNameList);
                        pvOptions.show();
                    } else {
                        MyUtil.showToast("没有大咖号");
                    }
                } else {
                    if (serviceList != null && serviceList.size() > 0) {
                        MyUtil.hideSystemKeyBoard(getContext(), objectTv);
                        OptionsPickerView pvOptions = new OptionsPickerView.Builder(getContext(), (options1, option2, options3, v) -> {
                            String serviceName = serviceList.get(options1).getServiceName();
                            // The service account id is kept as the view's tag and sent as
                            // service_account_id when publishing.
                            String id = serviceList.get(options1).getId();
                            objectTv.setText(serviceName);
                            objectTv.setTag(id);
                        })
                                .build();
                        pvOptions.setPicker(serviceNameList);
                        pvOptions.show();
                    } else {
                        MyUtil.showToast("没有U服");
                    }
                }
                break;
            case R.id.typeTv:
                initTypeData();
                break;
        }
    }

    /**
     * Opens the type picker with isType false under request 1002; the chosen classify and type
     * come back through onActivityResult.
     */
    private void initTypeData() {
        Intent intent = new Intent(this, PublishTypeActivity.class);
        intent.putExtra("isType", false);
        startActivityForResult(intent, 1002);
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    /**
     * Hold the last classify name and type code returned by the type picker.
     */
    private String classify1, type1;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every branch also requires result code 1001, so a cancelled child screen changes
        // nothing.
        if (requestCode == 1002 && resultCode == 1001) {
            // The name is shown to the user and the code is kept in the content description.
            type1 = data.getStringExtra("type");
            classify1 = data.getStringExtra("classify");
            typeTv.setText(classify1);
            typeTv.setContentDescription(type1);
        }
        if (requestCode == 1001 && resultCode == 1001) {
            // Any exception while reading the entity or loading its icon is caught and ignored.
            try {
                radio = (UinRadio) data.getSerializableExtra("entity");
                // The icon field holds comma-separated addresses and only the first is shown; for
                // "a.jpg,b.jpg" only a.jpg is loaded, and a null icon gives an empty array and no
                // load.
                String[] icons = radio.getIcon() != null ? radio.getIcon().split(",") : new String[0];
                if (icons.length > 0) {
                    Glide.with(getContext()).load(icons[0]).into(contentTv.getLeftIconIV());
                }
                contentTv.setLeftString(radio.getTitle());
            } catch (Exception e) {
            }
        }
        if (requestCode == 10006 && resultCode == 1001) {
            mSelectTeamList = (ArrayList<UinCompanyTeam>) data.getSerializableExtra("list");
            if (mSelectTeamList != null) {
                StringBuilder sb = new StringBuilder();
                StringBuilder ids = new StringBuilder();
                // Names and ids are joined in step with commas only between entries; teams A with
                // id 3 and B with id 7 give the text "A,B" and teamIds "3,7".
                for (int i = 0; i < mSelectTeamList.size(); i++) {
                    sb.append(mSelectTeamList.get(i).getTeamName());
                    ids.append(mSelectTeamList.get(i).getId());
                    if (i != mSelectTeamList.size() - 1) {
                        sb.append(",");
                        ids.append(",");
                    }
                }
                teamIds = ids.toString();
                // Clearing the organisation ids means only the team scope is sent on publish.
                companyIds = null;
                isPublicTv.setText(sb.toString());
                // Team and organisation scopes both post "8" as isPublic. The chosen ids travel
                // in teamIds or companyIds.
                isPublicTv.setContentDescription("8");
            }
            // The extra options row is hidden even when the returned list is null.
            isPublicOn.setVisibility(View.GONE);
        }
        if (requestCode == 10004 && resultCode == 1001) {
            mSelectList = (ArrayList<UinCompany>) data.getSerializableExtra("list");
            if (mSelectList != null) {
                StringBuilder sb = new StringBuilder();
                StringBuilder ids = new StringBuilder();
                // Same joining as the team branch, but it reads getCompanyId and getCompanyName
                // from each UinCompany.
                for (int i = 0; i < mSelectList.size(); i++) {
                    sb.append(mSelectList.get(i).getCompanyName());
                    ids.append(mSelectList.get(i).getCompanyId());
                    if (i != mSelectList.size() - 1) {
                        sb.append(",");
                        ids.append(",");
                    }
                }
                companyIds = ids.toString();
                // Clearing the team ids means only the organisation scope is sent on publish.
                teamIds = null;
                isPublicTv.setText(sb.toString());
                isPublicTv.setContentDescription("8");
            }
            isPublicOn.setVisibility(View.GONE);
        }
    }
}

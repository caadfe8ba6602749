/*
 * Lists the communication services open to the current user or company and lets the user buy them.
 * initPresenter builds the adapter and then calls getDatas, which fetches the list and also sets
 * destType and destId, both reused later by item clicks and the purchase request. Tapping an
 * item's stv view does one of three things: it refuses a service that is already open, starts a
 * two-dialog prepay flow that ends in a payServerOrder request, or opens the SMS screen. A
 * successful purchase posts ACCOUNT_SERVICE_OPEN, which onEventComming answers by fetching the
 * list again, then opens PayOkActivity and finishes.
 */
package com.telvalor.activity.marketing;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.dallavex.bean.EventCenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.telvalor.activity.pay.PayOkActivity;
import com.telvalor.adapter.AccountServiceCenterAdapter;
import com.telvalor.base.BaseEventBusActivity;
import com.telvalor.base.Setting;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.UinServer;
import com.telvalor.presenter.DialogCallback;
import com.telvalor.presenter.JsonCallback;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.HttpCallBack;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.UinMeetingsEntity;
import com.yc.everydaymeeting.utils.ABViewUtil;
import com.yc.everydaymeeting.utils.MyUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 类描述：增值服务中心  就是   通信服务
 */
public class AccountServiceCenterActivity extends BaseEventBusActivity {
    @BindView(R.id.lv)
    RecyclerView lv;

    /**
     * This starts as the empty list handed to the adapter; loadUi gives the adapter each fetched
     * list instead of adding to this one.
     */
    private List<UinServer> list;
    private AccountServiceCenterAdapter adapter;
    /**
     * Set by getDatas before every fetch and read later by click extras and order params, so both
     * always describe the scope of the latest fetch.
     */
    private String destType;
    private String destId;

    @Override
    protected void onEventComming(EventCenter eventCenter) {
        // Any event with this code, including the one this screen posts after a purchase,
        // refetches the list so the open flags shown stay current.
        if (eventCenter.getEventCode() == EventCenter.ACCOUNT_SERVICE_OPEN) {
            getDatas();
        }
    }

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_account_service_center);
    }

    @Override
    public boolean isBindEventBusHere() {
        return true;
    }

    @Override
    public void initView() {
        setToolbarTitle("通信服务");
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        lv.setLayoutManager(manager);
    }

    @Override
    public void initPresenter() {
        // The adapter must exist before getDatas, because the response callback calls loadUi,
        // which uses adapter.
        initAdapter();
        getDatas();
    }

    private void initAdapter() {
        list = new ArrayList<>();
        adapter = new AccountServiceCenterAdapter(list, getContext());
        lv.setAdapter(adapter);


        // The listener sits on the RecyclerView itself, reacts only to the child view with id stv,
        // and takes the item from the clicked adapter's data at position.
        lv.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.stv) {
                    UinServer itemServer = (UinServer) adapter.getItem(position);

                    try {
                        // Any nonzero isOpen counts as already bought and stops the click; if
                        // reading it throws, the click carries on as if the service were not open.
                        if (itemServer.getIsOpen() != 0) {
                            MyUtil.showToast("服务已购买");
                            return;
                        }
                    } catch (Exception e) {
                    }

                    // Only the SMS branch uses this intent; surplusAmount is sent as a string by
                    // appending "".
                    Intent intent = new Intent();
                    intent.putExtra("mark", itemServer.getMark());
                    intent.putExtra("destType", destType);
                    intent.putExtra("destId", destId);
                    intent.putExtra("isOpen", itemServer.getIsOpen());
                    intent.putExtra("surplusCount", itemServer.getUinServerDredge().getSurplusCount());
                    intent.putExtra("surplusAmount", itemServer.getUinServerDredge().getSurplusAmount() + "");

                    // The three meeting and live services go to purchase, the SMS entry opens
                    // SmsServiceActivity, IM only shows a toast, and any other name does nothing.
                    switch (itemServer.getName()) {
                        case "电话会议":
                            BuyServer(itemServer);
                            break;
                        case "直播":
                            BuyServer(itemServer);
                            break;
                        case "云会议":
                            BuyServer(itemServer);
                            break;
                        case "短消息":
                            intent.setClass(getContext(), SmsServiceActivity.class);
                            startActivity(intent);
                            break;
                        case "IM":
                            MyUtil.showToast("免费");
                            break;
                        default:
                            break;
                    }

                }
            }
        });
    }

    private void BuyServer(final UinServer uinServer) {
        // Purchase runs through two nested dialogs: the postPrePay of this goods view opens the
        // preview dialog, and only that dialog's postPrePay sends the order; generateOrder does
        // nothing in either.
        ABViewUtil.showPrePayGoodsView(getContext(), 100.0, "服务开通", "", new HttpCallBack() {
            @Override
            public void postPrePay(String info) {
                ABViewUtil.showPreView(getContext(), new HttpCallBack() {
                    @Override
                    public void generateOrder() {

                    }

                    @Override
                    public void postPrePay(String info) {
                        // destType and destId are read when the request is built, so they hold the
                        // scope set by the most recent getDatas, and quotaSize is always 1.
                        OkGo.<LzyResponse<UinMeetingsEntity>>post(MyURL.kBaseURL + "uinServer/payServerOrder.do")
                                .params("userName", LoginInformation.getInstance().getUser().getUserName())
                                .params("quotaSize", 1)
                                .params("mark", uinServer.getMark())
                                .params("destType", destType)
                                .params("destId", destId)
                                .execute(new DialogCallback<LzyResponse<UinMeetingsEntity>>(AccountServiceCenterActivity.this) {
                                    @Override
                                    public void onSuccess(Response<LzyResponse<UinMeetingsEntity>> response) {
                                        MyUtil.showToast("购买成功");
                                        // The event reaches this activity's own subscriber and any
                                        // other subscribed screen, which refresh before this one
                                        // finishes and shows PayOkActivity.
                                        EventBus.getDefault().post(new EventCenter(EventCenter.ACCOUNT_SERVICE_OPEN));
                                        Intent intent = new Intent(AccountServiceCenterActivity.this,PayOkActivity.class);
                                        intent.putExtra("charge",100);
                                        startActivity(intent);
                                        finish();
                                    }
                                });
                    }
                });
            }

            @Override
            public void generateOrder() {

            }
        });
    }

    private void getDatas() {
        // A value of "0" selects the user scope with the logged-in user's id; any other value is
        // used as the company id, e.g. "123" gives COMPANY with destId "123".
        String myAppSpWithCompany = Setting.getMyAppSpWithCompany();
        if ("0".equals(myAppSpWithCompany)) {
            destType = "USER";
            destId = LoginInformation.getInstance().getUser().getId();
        } else {
            destType = "COMPANY";
            destId = myAppSpWithCompany;
        }
        // Dropping earlier requests tagged with this activity means a refresh triggered by an
        // event replaces a fetch still in flight, so only the newest response reaches loadUi.
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
        OkGo.<LzyResponse<UinServer>>get(MyURL.kBaseURL + "uinServer/getServerList.do")
                .params("destType", destType)
                .params("destId", destId)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<UinServer>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<UinServer>> response) {
                        // This local list shadows the field and is the server list from the
                        // response body.
                        List<UinServer> list = response.body().list;
                        loadUi(list);
                    }
                });
    }


    private void loadUi(List<UinServer> list) {
        // The adapter shows exactly the fetched list, replacing whatever it showed before.
        adapter.setNewData(list);
    }
}

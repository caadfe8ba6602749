/*
 * Shows a checkout list of PayBean items handed in through the "mSelectedList" intent extra,
 * totals their charges and, on the pay button, walks the user through one or two pre-pay dialogs
 * before posting the whole list to the server. initView builds the RecyclerView and an adapter
 * over an empty list, and initPresenter then reads the intent, fills chargeNum and contentTv, and
 * swaps the real items into the adapter. Because initPresenter writes to chargeTv and mAdapter, it
 * depends on view binding and initView having run first. onClick reads the same two fields, and
 * prePay sends mlists, then finishes the activity on success.
 */
package com.telvalor.activity.pay;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.RequestParams;
import com.telvalor.adapter.ShopCarAdapter;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.bean.PayBean;
import com.telvalor.bean.UinCommandType;
import com.telvalor.bean.UinFlow;
import com.telvalor.bean.UinFlowControl;
import com.telvalor.bean.UinFlowMatter;
import com.telvalor.bean.UinFlowPosition;
import com.telvalor.bean.UinRegime;
import com.yc.everydaymeeting.MyApplication;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.HttpCallBack;
import com.yc.everydaymeeting.http.MyHttpService;
import com.yc.everydaymeeting.http.MyJsonHttpResponseHandler;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.utils.ABViewUtil;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 支付购物车
 */

public class ShopCarActivity extends BaseAppCompatActivity {


    /**
     * Items being paid for; filled from the intent in initPresenter and serialized whole as the
     * request body in prePay.
     */
    private ArrayList<PayBean> mlists;
    private ShopCarAdapter mAdapter;

    @BindView(R.id.chargeTv)
    TextView chargeTv;
    @BindView(R.id.bottomLayout)
    LinearLayout bottomLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.preBtn)
    ImageView preBtn;


    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_shopping_car);
    }

    @Override
    public void initView() {
        setToolbarTitle("确认订单");
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setHasFixedSize(true);
        mlists = new ArrayList<>();
        // The adapter starts on an empty list, so the inflated empty view shows until
        // initPresenter calls setNewData with the real items.
        mAdapter = new ShopCarAdapter(mlists);
        mAdapter.openLoadAnimation();
        // Inflated against the RecyclerView's parent with attachToRoot false, so layout params
        // come from that parent while the adapter, not the parent, holds the view.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.base_empty_view,
                (ViewGroup) recyclerView.getParent(), false);
        mAdapter.setEmptyView(view);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initPresenter() {


        // The extra is null when the caller sent none; an empty list keeps the total at 0.0 and
        // lets the adapter show its empty view.
        mlists= (ArrayList<PayBean>) getIntent().getSerializableExtra("mSelectedList");
        if(mlists==null){
            mlists=new ArrayList<>();
        }

        chargeNum=0.0;
        if (mlists.size()>0){
            // Each item adds its charge parsed by Sys.StrToDouble, and its obj must be the class
            // matching its type label or the cast throws. Items with any other label add nothing,
            // and contentTv ends up as the label of the last matched item. Example: a position
            // item charging "10" and a regime item charging "5.5" give chargeNum 15.5 and the
            // regime label.
            for(int i=0;i<mlists.size();i++){
                if(mlists.get(i).getObjectType().equals("岗位")){
                    contentTv="批量导入岗位";
                    chargeNum+= Sys.StrToDouble(((UinFlowPosition)mlists.get(i).getObj()).getIsCharge());
                }
                if(mlists.get(i).getObjectType().equals("管控")){
                    contentTv="批量导入管控";
                    chargeNum+= Sys.StrToDouble(((UinFlowControl)mlists.get(i).getObj()).getIsCharge());
                }
                if(mlists.get(i).getObjectType().equals("目标")){
                    contentTv="批量导入目标";
                    chargeNum+= Sys.StrToDouble(((UinCommandType)mlists.get(i).getObj()).getIsCharge());
                }
                if(mlists.get(i).getObjectType().equals("事项")){
                    contentTv="批量导入事项";
                    chargeNum+= Sys.StrToDouble(((UinFlowMatter)mlists.get(i).getObj()).getIsCharge());
                }
                if(mlists.get(i).getObjectType().equals("流程")){
                    contentTv="批量导入流程";
                    chargeNum+= Sys.StrToDouble(((UinFlow)mlists.get(i).getObj()).getIsCharge());
                }
                if(mlists.get(i).getObjectType().equals("制度")){
                    contentTv="批量导入制度";
                    chargeNum+= Sys.StrToDouble(((UinRegime)mlists.get(i).getObj()).getIsCharge());
                }
            }
        }

        // Concatenating a Double prints at least one decimal, so a total of 15 shows as ￥15.0 and
        // an empty cart as ￥0.0.
        chargeTv.setText("￥" + chargeNum);
        mAdapter.setNewData(mlists);
    }

    /**
     * Shared state: initPresenter sets both fields and onClick passes them to the pre-pay dialog.
     */
    Double chargeNum=0.0;
    String contentTv="";
    @OnClick(R.id.preBtn)
    public void onClick() {
        // The first dialog gets the total and label, and its postPrePay callback decides whether a
        // second confirmation step is needed.
        ABViewUtil.showPrePayGoodsView(getContext(),chargeNum, contentTv, "", new HttpCallBack() {
            @Override
            public void postPrePay(String reditConfigId) {
                // A free order goes straight to payment with the value from the first dialog; any
                // non-zero total opens showPreView, and only the value from that second callback
                // is sent.
                if (chargeNum== 0.0) {
                    prePay(reditConfigId);

                } else {
                    ABViewUtil.showPreView(getContext(), new HttpCallBack() {
                        @Override
                        public void postPrePay(String reditConfigId) {
                            prePay(reditConfigId);
                        }

                        @Override
                        public void generateOrder() {
                        }
                    });
                }
            }

            @Override
            public void generateOrder() {
            }
        });
    }



    private void prePay(String reditConfigId) {
        MyHttpService.stop(getContext(), true);
        showProgress("支付中");
        RequestParams params = new RequestParams();
        // The whole list, including each item's obj, goes to the server as one JSON string.
        params.put("payShoppingJson", JSON.toJSONString(mlists));
        params.put("userName", LoginInformation.getInstance().getUser().getUserName());
        // The string handed back by the dialog callbacks is sent in the payment password field.
        params.put("payPwd", reditConfigId);
        // The company id comes from shared preferences under a per-user key; for a user named u
        // the key is u_current_company_id, and "0" is sent when nothing is stored.
        String keyName = LoginInformation.getInstance().getUser().getUserName() + "_current_company_id";
        params.put("companyId", MyApplication.getInstance().getSP().getString(keyName, "0"));
        MyHttpService.post("commandStar/payForShopping.do", params, new MyJsonHttpResponseHandler(getContext()) {

            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                super.onSuccess(statusCode, response);
                hideProgress();
                MyUtil.showToast("导入成功");
                // Sends the save_stardetail action before closing, so any receivers registered for
                // it are notified.
                sendBroadcast(new Intent("com.telvalor.save_stardetail"));
                finish();
            }

            @Override
            public void onFailure(int statusCode, Throwable arg1, JSONObject object) {
                super.onFailure(statusCode, arg1, object);
                // Only the progress indicator is hidden, so the activity stays open with its list
                // and total and the button can be pressed again.
                hideProgress();
            }
        });
    }


}

/*
 * Shows a QR code image for the logged-in user on a "show this code when receiving payment"
 * screen. initPresenter requests the code with the user's id and type "0", and an
 * EventCenter.CENTER_PAY event repeats the request with the PayCode carried by that event. Glide
 * loads the returned icon into ivCode.
 */
package com.yc.everydaymeeting.quanzi;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dallavex.bean.EventCenter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.telvalor.base.BaseEventBusFragment;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.PayCode;
import com.telvalor.presenter.DialogCallback;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;

public class QuanBankFukuanFragment extends BaseEventBusFragment {
    @BindView(R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.tv_showMsg)
    TextView tvShowMsg;

    public QuanBankFukuanFragment() {
        // Required empty public constructor
    }

    @Override
    public void initView() {
        tvShowMsg.setText("收款时请出示二维码");
    }

    @Override
    public void initPresenter() {
        PayCode payCode = new PayCode();
        payCode.targetId = LoginInformation.getInstance().getUser().getId();
        payCode.type = "0";
        getData(payCode);
    }

    /**
     * Posts targetId and type to the pay-code endpoint through OkGo, first cancelling requests
     * tagged with this fragment so only the latest request can update the image.
     */
    private void getData(PayCode data) {
        LoginInformation.getInstance().getUser();
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
        OkGo.<LzyResponse>post(MyURL.kBaseURL + "order/getUinShouCode.shtml")
                .params("targetId", data.targetId)
                .params("type", data.type)
                .tag(this)
                .execute(new DialogCallback<LzyResponse>(getActivity()) {
                    @Override
                    public void onSuccess(Response<LzyResponse> response) {
                        String icon = response.body().icon;
                        // If loading the icon fails, Glide shows empty_drawable in place of the
                        // code.
                        Glide.with(QuanBankFukuanFragment.this.getContext()).load(icon).apply(new RequestOptions().error(R.drawable.empty_drawable)).into(ivCode);
                    }

                    @Override
                    public void onError(Response<LzyResponse> response) {
                        super.onError(response);
                    }
                });
    }

    @Override
    protected void onEventComming(EventCenter event) {
        if (event.getEventCode() == EventCenter.CENTER_PAY) {
            // The event data is cast to PayCode, so CENTER_PAY events must carry one.
            PayCode data = (PayCode) event.getData();
            getData(data);
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.quan_bank_fukuan_layout;
    }

    @Override
    public boolean isBindEventBusHere() {
        return true;
    }

}

/*
 * Shows a QR code image for the logged-in user on a "show this code when paying" screen.
 * initPresenter requests the code with the user's id and type "0", and an EventCenter.CENTER_PAY
 * event triggers the same request with the PayCode carried by that event. The response's icon is
 * loaded into ivCode.
 */
package com.yc.everydaymeeting.quanzi;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dallavex.bean.EventCenter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.telvalor.base.BaseEventBusFragment;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.PayCode;
import com.telvalor.presenter.DialogCallback;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.utils.MyUtil;

public class QuanBanPayFragment extends BaseEventBusFragment {
    @BindView(R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.tv_showMsg)
    TextView tvShowMsg;

    public QuanBanPayFragment() {
        // Required empty public constructor
    }

    @Override
    public void initView() {
        tvShowMsg.setText("付款时请出示二维码");
    }

    @Override
    public void initPresenter() {
        PayCode payCode = new PayCode();
        payCode.targetId = LoginInformation.getInstance().getUser().getId();
        payCode.type = "0";
        getData(payCode);
    }

    /**
     * Posts targetId and type to the pay-code endpoint through OkGo, tagged with this fragment.
     */
    private void getData(PayCode data) {
        LoginInformation.getInstance().getUser();
        // Cancels any earlier request tagged with this fragment, so an older response can't
        // overwrite the newest code.
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
        OkGo.<LzyResponse>post(MyURL.kBaseURL + "order/getUinShouCode.shtml")
                .params("targetId", data.targetId)
                .params("type", data.type)
                .tag(this)
                .execute(new DialogCallback<LzyResponse>(getActivity()) {
                    @Override
                    public void onSuccess(Response<LzyResponse> response) {
                        // The returned icon is loaded into ivCode through MyUtil.loadImageDymic
                        // with 0 as its last argument.
                        MyUtil.loadImageDymic(response.body().icon, ivCode, 0);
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

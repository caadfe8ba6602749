/*
 * Shows each UinServer as a SuperTextView row with name, icon, a price line chosen by service
 * name, and a switch for whether the service is open. Only services that are not open get an
 * enabled row with a click listener, so the host can act on them.
 */
package com.telvalor.adapter;

import android.content.Context;

import com.allen.library.SuperTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvalor.bean.UinServer;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.utils.MyUtil;

import java.util.List;

public class AccountServiceCenterAdapter extends BaseQuickAdapter<UinServer, BaseViewHolder> {

    Context context;
    public AccountServiceCenterAdapter(List<UinServer> data,Context activity) {
        super(R.layout.adapter_account_service_center, data);

        this.context = activity;

    }

    @Override
    protected void convert(final BaseViewHolder helper, final UinServer item) {

        SuperTextView mSuperTextView = helper.getView(R.id.stv);

        mSuperTextView.setLeftString(item.getName()!=null? item.getName():"");
        int isOpen = item.getIsOpen();

        MyUtil.loadImageDymic(item.getIcon(),mSuperTextView.getLeftIconIV(),1);

        // A null name is mapped to "" because a switch on a null String throws. Names not listed
        // keep their left-bottom text unchanged.
        switch (item.getName()!=null? item.getName():""){

            // The checked and disabled state set here is overridden by the isOpen block below. For
            // example, "短消息" with isOpen 0 ends up unchecked and enabled.
            case "短消息":
                mSuperTextView.setLeftBottomString("0.05元/条");
                mSuperTextView.setEnabled(false);
                mSuperTextView.setSwitchIsChecked(true);
                break;
            case "云盘":
                mSuperTextView.setLeftBottomString("10G免费，超出部分按0.1元/G/月");
                break;
            case "云直播":
                mSuperTextView.setLeftBottomString("0.01元/人*分钟");
                break;
            case "IM":
                mSuperTextView.setLeftBottomString("永久免费");
                break;
            case "云会议":
                mSuperTextView.setLeftBottomString("1元/人*次，每次时长不超过当天");
                break;
                default:
                    break;

        }

        // Only isOpen 0 leaves the switch off, enables the row and reports taps on stv to the
        // host. Any other value shows the switch on and disables the row without registering a
        // listener.
        if(isOpen == 0){
            mSuperTextView.setSwitchIsChecked(false);
            mSuperTextView.setEnabled(true);
            helper.addOnClickListener(R.id.stv);
        }else {
            mSuperTextView.setSwitchIsChecked(true);
            mSuperTextView.setEnabled(false);
        }
    }

}

/*
 * Inflates service-collection rows for a list of service configs. convert binds nothing from the
 * item, so each row shows its layout as defined.
 */
package com.telvalor.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvalor.bean.UinProductServiceConfig;
import com.yc.everydaymeeting.R;

import java.util.List;

public class ServiceCollectionAdapter extends BaseQuickAdapter<UinProductServiceConfig, BaseViewHolder> {
    public ServiceCollectionAdapter( List<UinProductServiceConfig> data) {
        super(R.layout.adapter_service_collection, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UinProductServiceConfig item) {

    }

}

/*
 * Fills each case row with the config item's logo image and its name.
 */
package com.telvalor.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvalor.bean.UinProductServiceConfig;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.utils.MyUtil;

import java.util.List;

public class StroreCaseAdapter extends BaseQuickAdapter<UinProductServiceConfig, BaseViewHolder> {
    public StroreCaseAdapter(List<UinProductServiceConfig> data) {
        super(R.layout.adapter_strore_case, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UinProductServiceConfig item) {
        ImageView imageView=helper.getView(R.id.iv_product);
       // The logo string goes to MyUtil.loadImageDymic with mode 0, the same mode used for the
       // rank medals.
       MyUtil.loadImageDymic(item.getLogo(),imageView,0);
      helper.setText(R.id.tv_title,item.getName());

    }
}

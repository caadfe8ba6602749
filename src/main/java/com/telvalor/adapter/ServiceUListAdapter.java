/*
 * Binds service-provider rows from UkEntity items, showing details from the first package in each
 * item's package list. That package's config supplies the logo, name and creator nickname, and the
 * package itself supplies the price. The item supplies the last order time. A missing config
 * yields blank text and leaves the logo unloaded.
 */
package com.telvalor.adapter;

import android.widget.ImageView;

import com.allen.library.SuperTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvalor.bean.UinProductServiceConfig;
import com.telvalor.bean.UinProductServicePackage;
import com.telvalor.bean.UkEntity;
import com.telvalor.bean.UserModel;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.utils.MyUtil;

import java.util.List;

public class ServiceUListAdapter extends BaseQuickAdapter<UkEntity, BaseViewHolder> {

    public ServiceUListAdapter(List<UkEntity> list) {
        super(R.layout.adapter_dervice_u_list, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, UkEntity item) {
        ImageView logo = helper.getView(R.id.logo);
        SuperTextView stv = helper.getView(R.id.titleStv);
        List<UinProductServicePackage> packageList = item.getPackageList() ;
        // The package list must be non-null. When it is empty, the logo, name, price and creator
        // are cleared before the row returns.
        if (packageList.isEmpty()) {
            logo.setImageDrawable(null);
            helper.setText(R.id.nameTv, "");
            helper.setText(R.id.chargeTv, "");
            stv.setLeftString("");
            return;
        }
        // Only the first package is shown, whatever the list's size.
        UinProductServicePackage uinProductServicePackage = packageList.get(0);
        //TODO 获取服务商图
        UinProductServiceConfig uinProductServiceConfig = uinProductServicePackage.getConfig();
        // With a null config, the logo view is not updated.
        if (uinProductServiceConfig != null) {
            MyUtil.loadImageDymic(uinProductServiceConfig.getLogo(), logo, 0);
        }
        stv.setRightString(item.getLastOrderTime());
        helper.setText(R.id.nameTv, uinProductServiceConfig != null ? uinProductServiceConfig.getName() : "");
        // The price is concatenated as it is, so a null price shows as "￥null".
        helper.setText(R.id.chargeTv, "￥" + uinProductServicePackage.getPrice());
        UserModel userModel = uinProductServiceConfig != null ? uinProductServiceConfig.getCreateUser() : null;
        stv.setLeftString(userModel != null ? userModel.getNickName() : "");
        // These two buttons get click listeners only on rows with at least one package, because
        // the empty case returns earlier.
        helper.addOnClickListener(R.id.tv_yu);
        helper.addOnClickListener(R.id.tv_kefu);
    }

}

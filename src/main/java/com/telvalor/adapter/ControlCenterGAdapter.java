/*
 * Binds a sectioned grid of SysMobileMenu entries wrapped in MySection. Header rows show the
 * header text, and content rows show a logo and a title. Six exact names load a local resource id
 * as their logo, and all other names load the icon. When Setting.getMyAppSpWithCompany() returns
 * "0", three names show other labels; otherwise the name is shown as is.
 */
package com.telvalor.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvalor.base.Setting;
import com.telvalor.bean.MySection;
import com.telvalor.bean.SysMobileMenu;
import com.yc.everydaymeeting.utils.MyUtil;

import java.util.List;

import qiu.niorgai.R;

public class ControlCenterGAdapter extends BaseSectionQuickAdapter<MySection, BaseViewHolder> {

    public ControlCenterGAdapter(int layoutResId, int sectionHeadResId, List data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, MySection item) {
        // Here R resolves to qiu.niorgai.R through the imports, while convert qualifies
        // com.yc.everydaymeeting.R for every id.
        helper.setText(R.id.title, item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, MySection item) {
        // Content rows carry their menu entry in item.t. Header rows are handled by convertHead
        // instead.
        SysMobileMenu entity = item.t;
        ImageView imageView = helper.getView(com.yc.everydaymeeting.R.id.logo);//logo
        // The match is exact, so a name that differs even by a space takes the icon path.
        if (entity.getName().equals("添加代理") || entity.getName().equals("发布新服务") || entity.getName().equals("开通服务") ||
                entity.getName().equals("添加新服务") || entity.getName().equals("添加新数据") || entity.getName().equals("添加新功能")) {//添加新服务和代理按钮
            MyUtil.loadImageDymic(entity.getResId(), imageView, 1);//本地图片logo
        } else {
            MyUtil.loadImageDymic(entity.getIcon(), imageView, 1);//网络图片logo
        }

        // Click and long click are both registered on the same row layout. The host tells them
        // apart through the adapter's child click and child long-click listeners.
        helper.addOnClickListener(com.yc.everydaymeeting.R.id.list_itease_layout);
        helper.addOnLongClickListener(com.yc.everydaymeeting.R.id.list_itease_layout);
        // "0".equals sends a null setting to the else branch. For example, with "0" the name 团队
        // shows 圈子, and with "1" it shows 团队.
        if ("0".equals(Setting.getMyAppSpWithCompany())) {
            switch (entity.getName()) {
                case "组织":
                    helper.setText(com.yc.everydaymeeting.R.id.titleTv, "个人");
                    break;
                case "团队":
                    helper.setText(com.yc.everydaymeeting.R.id.titleTv, "圈子");
                    break;
                case "U服":
                    helper.setText(com.yc.everydaymeeting.R.id.titleTv, "大咖号");
                    break;
                default:
                    helper.setText(com.yc.everydaymeeting.R.id.titleTv, entity.getName());
                    break;
            }
        } else {
            helper.setText(com.yc.everydaymeeting.R.id.titleTv, entity.getName());
        }
    }
}

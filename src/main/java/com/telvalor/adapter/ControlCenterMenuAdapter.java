/*
 * Binds draggable SysMobileMenu tiles with a logo, a delete button shown only in edit mode, a VIP
 * marker, click and long click on the tile, and a title that may be relabelled. isEdit is read
 * only while a row binds. setEdit does not notify the adapter, so visible tiles change only when
 * rebound, for example after notifyDataSetChanged.
 */
package com.telvalor.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvalor.base.Setting;
import com.telvalor.bean.SysMobileMenu;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.utils.MyUtil;

import java.util.List;

public class ControlCenterMenuAdapter extends BaseItemDraggableAdapter<SysMobileMenu, BaseViewHolder> {

    private boolean isEdit = false;

    public ControlCenterMenuAdapter(int layoutResId, List<SysMobileMenu> data) {
        super(layoutResId, data);
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    @Override
    protected void convert(BaseViewHolder helper, SysMobileMenu item) {
        ImageView imageView = helper.getView(R.id.logo);//logo
        // The six names are matched exactly. Those tiles use a local resource id, and every other
        // tile loads its icon.
        if (item.getName().equals("添加代理") || item.getName().equals("发布新服务") || item.getName().equals("开通服务") ||
                item.getName().equals("添加新服务") || item.getName().equals("添加新数据") || item.getName().equals("添加新功能")) {//添加新服务和代理按钮
            MyUtil.loadImageDymic(item.getResId(), imageView, 1);//本地图片logo
        } else {
            MyUtil.loadImageDymic(item.getIcon(), imageView, 1);//网络图片logo
        }

        // setVisible hides with INVISIBLE, so the tile keeps its size whether or not the delete
        // button shows.
        if (isEdit) {
            helper.setVisible(R.id.deletBtn, true);
        } else {
            helper.setVisible(R.id.deletBtn, false);
        }

        // The null check comes first, so the boxed value is never unboxed as null. Only a value of
        // exactly 1 shows the marker.
        if (item.getIsVip() != null && item.getIsVip() == 1) {
            helper.setGone(R.id.vip, true);
        } else {
            helper.setGone(R.id.vip, false);
        }

        // Both listeners are registered on the same tile layout and reach the host through the
        // adapter's child click and long-click callbacks.
        helper.addOnClickListener(R.id.list_itease_layout);
        helper.addOnLongClickListener(R.id.list_itease_layout);
        // With the setting "0", 组织, 团队 and U服 show as 个人, 圈子 and 大咖号. Any other setting, including
        // null, shows the raw name.
        if ("0".equals(Setting.getMyAppSpWithCompany())) {
            switch (item.getName()) {
                case "组织":
                    helper.setText(R.id.titleTv, "个人");
                    break;
                case "团队":
                    helper.setText(R.id.titleTv, "圈子");
                    break;
                case "U服":
                    helper.setText(R.id.titleTv, "大咖号");
                    break;
                default:
                    helper.setText(R.id.titleTv, item.getName());
                    break;
            }
        } else {
            helper.setText(R.id.titleTv, item.getName());
        }
    }
}

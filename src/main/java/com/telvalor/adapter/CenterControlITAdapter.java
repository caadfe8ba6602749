/*
 * Binds menu entries to list rows showing name, remark and an icon. In selection mode it also
 * shows a checkbox, ticked when the entry's id matches an entity in the host view's selected list.
 */
package com.telvalor.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvalor.activity.view.ICenterITView;
import com.telvalor.bean.SysMobileMenu;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.utils.MyUtil;

import java.util.ArrayList;

public class CenterControlITAdapter extends BaseQuickAdapter<SysMobileMenu, BaseViewHolder> {
    /**
     * Fixed at construction. When true, every bound row shows its checkbox and mirrors the host's
     * selection at bind time.
     */
    private boolean isSeleted;
    private ICenterITView IBaseView;

    public CenterControlITAdapter(ArrayList<SysMobileMenu> modelList, boolean isSeleted, ICenterITView iBaseView) {
        super(R.layout.adapter_center_it, modelList);
        this.isSeleted = isSeleted;
        this.IBaseView = iBaseView;
    }

    @Override
    protected void convert(BaseViewHolder helper, SysMobileMenu model) {
        helper.setText(R.id.nameTv, model.getName());
        helper.setText(R.id.contentTv, model.getRemark());
        String icon = model.getIcon();
        ImageView cardIcon = (ImageView) helper.getView(R.id.icon);
        // The icon string is handed to MyUtil.loadImageDymic for this row's ImageView, with 0 as
        // its third argument.
        MyUtil.loadImageDymic(icon, cardIcon, 0);
        CheckBox cb = (CheckBox) helper.getView(R.id.checkBox);
        boolean isEx = false;
        // Outside selection mode the checkbox keeps whatever state the layout gives it.
        if (isSeleted) {
            helper.setGone(R.id.checkBox, true);
            // Linear scan comparing ids with equals. The tick is computed only here, so a changed
            // selection shows only after the row is rebound.
            for (int i = 0; i < IBaseView.getSeletedEntity().size(); i++) {
                if (IBaseView.getSeletedEntity().get(i).getId().equals(model.getId())) {
                    isEx = true;
                    break;
                }
            }
            cb.setChecked(isEx);
        }
        // Taps on the row body reach the adapter's item-child click listener, not its item click
        // listener.
        helper.addOnClickListener(R.id.list_itease_layout);
    }

}

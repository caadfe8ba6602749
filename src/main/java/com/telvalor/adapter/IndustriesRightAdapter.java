/*
 * Renders each SsoParame with its name and a flow of clickable chips, one per child. A chip's
 * activated state mirrors the child's check flag. A click asks the registered
 * IndustriesRightInterface whether to toggle; only a true answer flips both the chip and the
 * child's flag, so choices survive rebinds.
 */
package com.telvalor.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.easemob.chatuidemo.widget.FlowLayout;
import com.telvalor.bean.SsoParame;
import com.yc.everydaymeeting.R;

import java.util.List;

public class IndustriesRightAdapter extends BaseQuickAdapter<SsoParame, BaseViewHolder> {
    public IndustriesRightInterface getIndustriesRightInterface() {
        return industriesRightInterface;
    }

    public void setIndustriesRightInterface(IndustriesRightInterface industriesRightInterface) {
        this.industriesRightInterface = industriesRightInterface;
    }

    /**
     * May be null, in which case the chips ignore clicks.
     */
    public IndustriesRightInterface industriesRightInterface ;
    public IndustriesRightAdapter(List<SsoParame> data) {
        super(R.layout.adapter_industries_right_item, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, SsoParame item) {
        helper.setText(R.id.titleTv, item.getName());
        final FlowLayout viewTrcdeLayout = helper.getView(R.id.addLayout);
        // The holder may still carry chips from another item, so they are cleared before the
        // children are added; a null child list leaves the area empty.
        viewTrcdeLayout.removeAllViews();

        if (item.getChildren() != null) {
            for (int i = 0; i < item.getChildren().size(); i++) {

                LinearLayout viewTrcdeLayout1 = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.adapter_industries_right_second_item, viewTrcdeLayout, false);
                final TextView trcdeTV = (TextView) viewTrcdeLayout1.findViewById(R.id.second_title);
                trcdeTV.setText(item.getChildren().get(i).getName());
                // A copy of the loop index is kept because the listener runs later, and it selects
                // the child that this chip belongs to.
                final int finalI = i;
                trcdeTV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(industriesRightInterface != null) {
                            boolean flag =
                                    industriesRightInterface.onSelectedItem(item.getChildren().get(finalI));
                            // A false answer from the callback leaves both the chip and the
                            // child's check flag unchanged.
                            if (flag) {
                                if (trcdeTV.isActivated()) {
                                    trcdeTV.setActivated(false);
                                    item.getChildren().get(finalI).setCheck(false);
                                } else {
                                    trcdeTV.setActivated(true);
                                    item.getChildren().get(finalI).setCheck(true);
                                }
                            }
                        }
                    }
                });
                item.getChildren().get(i).isCheck();
                // Restores the highlight from the stored flag so that a rebound row shows choices
                // made earlier.
                trcdeTV.setActivated(item.getChildren().get(i).isCheck());
                viewTrcdeLayout.addView(viewTrcdeLayout1);
            }
        }

    }

    /**
     * Implemented by the caller; the returned value decides whether the clicked child toggles.
     */
    public interface IndustriesRightInterface{
        boolean onSelectedItem(SsoParame item);
    }

}

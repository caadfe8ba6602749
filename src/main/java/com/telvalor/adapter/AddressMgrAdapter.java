/*
 * Renders receiver addresses as swipe rows with edit and delete actions, showing name and mobile,
 * a default tag and the full address. Opened swipe layouts are tracked in mOpenedSil so that
 * opening one row closes the others. Taps on the address body, edit and delete are reported to the
 * host as child clicks.
 */
package com.telvalor.adapter;

import cn.bingoogolapple.swipeitemlayout.BGASwipeItemLayout;

import com.allen.library.SuperTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvalor.bean.UserReceiverAddress;
import com.yc.everydaymeeting.R;

import java.util.ArrayList;
import java.util.List;

public class AddressMgrAdapter extends BaseQuickAdapter<UserReceiverAddress, BaseViewHolder> {

    private List<BGASwipeItemLayout> mOpenedSil = new ArrayList<>();

    public AddressMgrAdapter(List<UserReceiverAddress> data) {
        super(R.layout.adapter_address_mgr, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserReceiverAddress item) {

        helper.addOnClickListener(R.id.addressTv);
        helper.addOnClickListener(R.id.tv_item_bgaswipe_delete);
        helper.addOnClickListener(R.id.tv_item_bgaswipe_edit);

        BGASwipeItemLayout swipeItem = (BGASwipeItemLayout) helper.getView(R.id.sil_item_bgaswipe_root);
        // Re-set on each bind for recycled views. Starting to open a row closes and forgets the
        // others, and a fully opened row is then recorded.
        swipeItem.setDelegate(new BGASwipeItemLayout.BGASwipeItemLayoutDelegate() {
            @Override
            public void onBGASwipeItemLayoutOpened(BGASwipeItemLayout swipeItemLayout) {
                closeOpenedSwipeItemLayoutWithAnim();
                mOpenedSil.add(swipeItemLayout);
            }

            @Override
            public void onBGASwipeItemLayoutClosed(BGASwipeItemLayout swipeItemLayout) {
                mOpenedSil.remove(swipeItemLayout);
            }

            @Override
            public void onBGASwipeItemLayoutStartOpen(BGASwipeItemLayout swipeItemLayout) {
                closeOpenedSwipeItemLayoutWithAnim();
            }
        });

        SuperTextView addressTv = helper.getView(R.id.addressTv);
        addressTv.setLeftTopString(item.getNickName()+" "+item.getMobile());

        // Only "1" marks the default address; any other value clears the tag. equals is called on
        // getIsDefault, so that value must not be null here.
        if(item.getIsDefault().equals("1")){
            addressTv.setLeftBottomString("[默认]");
        }else {
            addressTv.setLeftBottomString("");
        }

        // Address parts are joined with single spaces, and a null part appears as "null".
        addressTv.setCenterBottomString(item.getProvince()+" "+item.getCity()+" "+item.getDistrict()+" "+item.getAddress());

    }

    /**
     * Animates each tracked layout closed and then clears the list.
     */
    public void closeOpenedSwipeItemLayoutWithAnim() {
        for (BGASwipeItemLayout sil : mOpenedSil) {
            sil.closeWithAnim();
        }
        mOpenedSil.clear();
    }
}

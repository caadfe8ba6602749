/*
 * Binds nearby-people rows, showing the nickname from each item's user model and its juli value as
 * text, and loading the user icon into the head image through MyUtil.loadImageDymic.
 */
package com.telvalor.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvalor.bean.UinCardNearbyPeople;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.utils.MyUtil;

import java.util.List;

public class NearbyPeopleAdapter extends BaseQuickAdapter<UinCardNearbyPeople, BaseViewHolder> {
	public NearbyPeopleAdapter(@Nullable List<UinCardNearbyPeople> data) {
		super(R.layout.adapter_nearby_people, data);
	}

	@Override
	protected void convert(BaseViewHolder helper, UinCardNearbyPeople item) {
			helper.setText(R.id.tv_name,item.getUserModel().getNickName());
			helper.setText(R.id.tv_jl,item.getJuli().toString());
		MyUtil.loadImageDymic(item.getUserModel().getIcon(),(ImageView) helper.getView(R.id.iv_head_icon),0);
	}
}

/*
 * Binds UinFlowProduce items into rows of R.layout.adapter_center_produce, in one of two modes
 * fixed at construction: a swipe-to-delete list, or a selection list with a checkbox. convert
 * fills the name and content text, rebuilds a row of visibility, price and parameter tags in a
 * FlowLayout, and in selection mode ticks the box when the item's id appears in the list that
 * getSeletedEntity returns. Swipe rows share mOpenedSil so that opening one closes any other, and
 * closeOpenedSwipeItemLayoutWithAnim is the only method that empties it. Taps on the delete view,
 * the row body and the child-count label reach the base adapter's child-click listener.
 */
package com.telvalor.adapter;

import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.swipeitemlayout.BGASwipeItemLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.easemob.chatuidemo.widget.FlowLayout;
import com.telvalor.activity.view.ICenterProduceView;
import com.telvalor.bean.UinFlowProduce;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;
import java.util.List;

public class CenterControlProduceAdapter extends BaseQuickAdapter<UinFlowProduce, BaseViewHolder> {
	/**
	 * Mode flag: false wires up swipe rows, true shows and sets the checkbox and attaches no swipe
	 * delegate.
	 */
	private boolean isSeleted;
	private ICenterProduceView IBaseView;
	/**
	 * Swipe layouts currently open, shared by every row; the delegate keeps it to at most one
	 * entry, since each open first closes and clears the rest.
	 */
	private List<BGASwipeItemLayout> mOpenedSil = new ArrayList<>();
	public CenterControlProduceAdapter(ArrayList<UinFlowProduce> data, boolean isSeleted, ICenterProduceView T) {
		super(R.layout.adapter_center_produce, data);
		this.isSeleted=isSeleted;
		this.IBaseView=T;
	}

	@Override
	protected void convert(BaseViewHolder helper, UinFlowProduce item) {
		if(!isSeleted) {
			// The delegate is set again on each bind because holders are recycled, so it replaces
			// the one left from the row's previous item.
			BGASwipeItemLayout bgaSwipeItemLayout = helper.getView(R.id.sil_item_bgaswipe_root);
			bgaSwipeItemLayout.setDelegate(new BGASwipeItemLayout.BGASwipeItemLayoutDelegate() {
				@Override
				public void onBGASwipeItemLayoutOpened(BGASwipeItemLayout swipeItemLayout) {
					// Closing before adding leaves only the newly opened layout in the list.
					closeOpenedSwipeItemLayoutWithAnim();
					mOpenedSil.add(swipeItemLayout);
				}

				@Override
				public void onBGASwipeItemLayoutClosed(BGASwipeItemLayout swipeItemLayout) {
					mOpenedSil.remove(swipeItemLayout);
				}

				@Override
				public void onBGASwipeItemLayoutStartOpen(BGASwipeItemLayout swipeItemLayout) {
					// Other rows are closed as soon as a drag starts, not only once it finishes
					// opening.
					closeOpenedSwipeItemLayoutWithAnim();
				}
			});
		}
		// Registered child clicks are passed to the adapter's OnItemChildClickListener with the
		// row position.
		helper.addOnClickListener(R.id.tv_item_bgaswipe_delete);
		helper.setText(R.id.teamTv, Sys.isCheckNull(item.getContent()));
		FlowLayout TradeLayout = helper.getView(R.id.tradeLayout);
		helper.setText(R.id.name, Sys.isCheckNull(item.getName()));
		// Cleared first because a recycled holder still holds the previous item's tags.
		TradeLayout.removeAllViews();
		LayoutInflater inflater = LayoutInflater.from(mContext);
		// Inflated with attachToRoot false, so it appears only when a branch below adds it; an
		// isSystem value outside 0 to 4 adds nothing and the tag row stays empty.
		LinearLayout liner = (LinearLayout) inflater.inflate(R.layout.adapter_industries_list_item, TradeLayout, false);
		TextView tv =  liner.findViewById(R.id.second_title);
		if(item.getIsSystem() ==0){ //0完全公开
			tv.setBackgroundResource(R.drawable.bg_text_red);
			tv.setText("完全公开");
			tv.setTextColor(ContextCompat.getColor(mContext,R.color.contentRed));
			TradeLayout.addView(liner);

			// When Sys.isNotNull accepts the charge and it is not "0", a red price tag shows it
			// with 元 appended, so "15" becomes "15元"; otherwise a green free-share tag is added.
			if(Sys.isNotNull(item.getIsCharge()) && !item.getIsCharge().equals("0")){
				LinearLayout liner1 = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.adapter_industries_list_item, TradeLayout, false);
				TextView tv2=  liner1.findViewById(R.id.second_title);
				tv2.setBackgroundResource(R.drawable.bg_text_red);
				tv2.setText(item.getIsCharge() +"元");
				tv2.setTextColor(ContextCompat.getColor(mContext,R.color.contentRed));
				TradeLayout.addView(liner1);
			}else{
				LinearLayout liner1 = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.adapter_industries_list_item, TradeLayout, false);
				TextView tv2 =  liner1.findViewById(R.id.second_title);
				tv2.setBackgroundResource(R.drawable.bg_text_green);
				tv2.setText("免费分享");
				tv2.setTextColor(ContextCompat.getColor(mContext,R.color.contentGreen));
				TradeLayout.addView(liner1);
			}

			// Only the fully public case adds one plain tag per SsoParame name, in list order,
			// after the visibility and price tags.
			for(int i=0;i<item.getSsoParameList().size();i++){
				LinearLayout liner1 = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.adapter_industries_list_item, TradeLayout, false);
				TextView tv1 =  liner1.findViewById(R.id.second_title);
				tv1.setText(item.getSsoParameList().get(i).getName());
				TradeLayout.addView(liner1);
			}


		}else if(item.getIsSystem() ==1){ //1不公开
			tv.setBackgroundResource(R.drawable.bg_text_blue);
			tv.setText("不公开");
			tv.setTextColor(ContextCompat.getColor(mContext,R.color.holo_blue_light));
			TradeLayout.addView(liner);
		}else if(item.getIsSystem() ==2){ //2组织公开
			tv.setBackgroundResource(R.drawable.bg_text_blue);
			tv.setText("组织公开");
			tv.setTextColor(ContextCompat.getColor(mContext,R.color.holo_blue_light));
			TradeLayout.addView(liner);
		}else if(item.getIsSystem() ==3){ //3团队公开
			tv.setBackgroundResource(R.drawable.bg_text_blue);
			tv.setText("团队公开");
			tv.setTextColor(ContextCompat.getColor(mContext,R.color.holo_blue_light));
			TradeLayout.addView(liner);
		}else if(item.getIsSystem() ==4){ //4U会缺省
			tv.setBackgroundResource(R.drawable.bg_text_blue);
			tv.setText("U会缺省");
			tv.setTextColor(ContextCompat.getColor(mContext,R.color.holo_blue_light));
			TradeLayout.addView(liner);
		}
		CheckBox tradeTv = helper.getView(R.id.checkBox);

		// 判断是否选中
		if (isSeleted) {
			// With true, setGone makes the checkbox visible.
			helper.setGone(R.id.checkBox,true);
			boolean seleted = false;
			// Linear scan by id equality: selected ids [7, 9] and item id 9 stop at the second
			// entry. The box is set on every bind, ticked or not, so a recycled row keeps no stale
			// tick.
			for(int i = 0; i< IBaseView.getSeletedEntity().size(); i++){
				if(IBaseView.getSeletedEntity().get(i).getId().equals(item.getId())){
					seleted = true;
					break;
				}
			}
			tradeTv.setChecked(seleted);
		}
		// Child count label, e.g. a count of 3 gives 子产品(3).
		helper.setText(R.id.isNextTv,"子产品("+item.getChildNum() + ")");
		helper.addOnClickListener(R.id.list_itease_layout);
		helper.addOnClickListener(R.id.isNextTv);
	}

	/**
	 * Closes each recorded layout with animation, then empties the list; public, so it can also be
	 * called from outside the adapter.
	 */
	public void closeOpenedSwipeItemLayoutWithAnim() {
		for (BGASwipeItemLayout sil : mOpenedSil) {
			sil.closeWithAnim();
		}
		mOpenedSil.clear();
	}
}

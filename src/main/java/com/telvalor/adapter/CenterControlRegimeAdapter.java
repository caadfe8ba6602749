/*
 * Binds UinRegime items into rows of R.layout.adapter_center_regime, either as swipe-to-delete
 * rows or, when isSeleted is true, as checkbox rows for picking regimes. convert fills the title
 * and description, builds a signer line from the user list, ticks the checkbox when the item's id
 * is among getSeletedEntity's entries, hides the charge view, and rebuilds the FlowLayout of
 * visibility, price and parameter tags. It also shows the creator, creation time, validity and
 * child count. The swipe delegate and closeOpenedSwipeItemLayoutWithAnim share mOpenedSil so that
 * only one row stays open at a time.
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
import com.telvalor.activity.view.ICenterRegimeView;
import com.telvalor.bean.UinRegime;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;
import java.util.List;

public class CenterControlRegimeAdapter extends BaseQuickAdapter<UinRegime, BaseViewHolder> {
	/**
	 * False wires the swipe delegate; true shows the checkbox and sets its state from the
	 * selection list.
	 */
	private boolean isSeleted;
	private ICenterRegimeView IBaseView;
	/**
	 * Swipe layouts now open in any row; the delegate's close-then-add keeps it at one entry or
	 * none.
	 */
	private List<BGASwipeItemLayout> mOpenedSil = new ArrayList<>();
	public CenterControlRegimeAdapter(ArrayList<UinRegime> data, boolean isSeleted, ICenterRegimeView T) {
		super(R.layout.adapter_center_regime, data);
		this.isSeleted=isSeleted;
		this.IBaseView=T;
	}


	@Override
	protected void convert(BaseViewHolder helper, UinRegime item) {
		if(!isSeleted) {
			// Bound anew each time because the row view may come from another item.
			BGASwipeItemLayout bgaSwipeItemLayout = helper.getView(R.id.sil_item_bgaswipe_root);
			bgaSwipeItemLayout.setDelegate(new BGASwipeItemLayout.BGASwipeItemLayoutDelegate() {
				@Override
				public void onBGASwipeItemLayoutOpened(BGASwipeItemLayout swipeItemLayout) {
					// Closes and clears the others first, so after this only the new layout is
					// listed.
					closeOpenedSwipeItemLayoutWithAnim();
					mOpenedSil.add(swipeItemLayout);
				}

				@Override
				public void onBGASwipeItemLayoutClosed(BGASwipeItemLayout swipeItemLayout) {
					// Forget a row closed by the user so it is not closed again later.
					mOpenedSil.remove(swipeItemLayout);
				}

				@Override
				public void onBGASwipeItemLayoutStartOpen(BGASwipeItemLayout swipeItemLayout) {
					closeOpenedSwipeItemLayoutWithAnim();
				}
			});
		}

		// Tap on the swipe-menu delete view, passed to the child-click listener.
		helper.addOnClickListener(R.id.tv_item_bgaswipe_delete);
		FlowLayout TradeLayout = helper.getView(R.id.tradeLayout);
		helper.setText(R.id.titleTv, Sys.isCheckNull(item.getRegimeTitle()));
		helper.setText(R.id.contentTv, Sys.isCheckNull(item.getRegimeDesc()));
		StringBuilder userBuilder = new StringBuilder();
		// Joins signer nicknames with commas and stops after the third with 等签发人 appended: two
		// users give "A,B", five give "A,B,C等签发人", and exactly three also give "A,B,C等签发人" because
		// i==2 is tested before the end-of-list check.
		if(item.getUserList().size()>0) {
			for (int i=0;i<item.getUserList().size();i++){
				userBuilder.append(item.getUserList().get(i).getNickName());
				if(i==2){
					userBuilder.append("等签发人");
					break;
				}else if(i+1!=item.getUserList().size()){
					userBuilder.append(",");
				}
			}
		}else{
			// An empty user list shows 暂无签发人 instead of a name.
			userBuilder.append("暂无签发人");
		}
		helper.setText(R.id.memberTv, userBuilder.toString());
		CheckBox tradeTv = helper.getView(R.id.checkBox);
		// 判断是否选中
		if (isSeleted) {
			helper.setGone(R.id.checkBox,true);
			boolean seleted = false;
			for(int i = 0; i< IBaseView.getSeletedEntity().size(); i++){
				// Id equality over the selected list, stopping at the first hit; the box is then
				// set either way so a recycled row never keeps a stale tick.
				if(IBaseView.getSeletedEntity().get(i).getId().equals(item.getId())){
					seleted = true;
					break;
				}
			}
			tradeTv.setChecked(seleted);
		}
		// The charge view is always hidden here; any price appears only as a tag below.
		helper.setGone(R.id.chargeTv,false);
		// Clears tags left from the item this recycled row last showed.
		TradeLayout.removeAllViews();
		LayoutInflater inflater = LayoutInflater.from(mContext);
		// Added only by the isSystem branches below; a value outside 0 to 4 leaves the tag row
		// empty.
		LinearLayout liner = (LinearLayout) inflater.inflate(R.layout.adapter_industries_list_item, TradeLayout, false);
		TextView tv =  liner.findViewById(R.id.second_title);
		if(item.getIsSystem() ==0){ //0完全公开
			tv.setBackgroundResource(R.drawable.bg_text_red);
			tv.setText("完全公开");
			tv.setTextColor(ContextCompat.getColor(mContext,R.color.contentRed));
			TradeLayout.addView(liner);

			// A charge that Sys.isNotNull accepts and that is not "0" shows as a red tag, "8"
			// giving "8元"; otherwise a green free-share tag is added.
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

			// Fully public regimes also get one plain tag per SsoParame name, in list order.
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
		// Child count label, e.g. 2 gives 子制度(2).
		helper.setText(R.id.isNextTv,"子制度("+item.getChildNum() + ")");
		// Creator nickname and creation time joined by one space.
		helper.setText(R.id.usernameTv,item.getCreateUser().getNickName() + " " +item.getCreateTime());
		helper.setText(R.id.timeTv,"有效期:"+item.getValidTime());
		helper.addOnClickListener(R.id.list_itease_layout);
		helper.addOnClickListener(R.id.isNextTv);
	}
	/**
	 * Closes every listed layout with animation and then clears the list; public, so code outside
	 * the adapter can call it.
	 */
	public void closeOpenedSwipeItemLayoutWithAnim() {
		for (BGASwipeItemLayout sil : mOpenedSil) {
			sil.closeWithAnim();
		}
		mOpenedSil.clear();
	}
}

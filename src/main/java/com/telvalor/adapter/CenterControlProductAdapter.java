/*
 * Binds UinFlowProduct items into rows of R.layout.adapter_center_product, either as
 * swipe-to-delete rows or, when isSeleted is true at construction, as rows with a checkbox.
 * convert sets the name and content, rebuilds the FlowLayout of tags from isSystem, the charge and
 * the SsoParame list, and in selection mode ticks the box when the item's id is in the list
 * getSeletedEntity returns. The swipe delegate and closeOpenedSwipeItemLayoutWithAnim share
 * mOpenedSil so that at most one row stays open. Clicks on the delete view, the row body and the
 * child-business label go to the base adapter's child-click listener.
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
import com.telvalor.activity.view.ICenterProductView;
import com.telvalor.bean.UinFlowProduct;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;
import java.util.List;

public class CenterControlProductAdapter extends BaseQuickAdapter<UinFlowProduct, BaseViewHolder> {
	/**
	 * Fixed for the adapter's life: false means swipe rows, true means checkbox rows without a
	 * swipe delegate.
	 */
	private boolean isSeleted;
	private ICenterProductView IBaseView;
	/**
	 * Open swipe layouts across all rows; each open clears it first, so it holds at most one
	 * entry.
	 */
	private List<BGASwipeItemLayout> mOpenedSil = new ArrayList<>();
	public CenterControlProductAdapter(ArrayList<UinFlowProduct> data, boolean isSeleted, ICenterProductView T) {
		super(R.layout.adapter_center_product, data);
		this.isSeleted=isSeleted;
		this.IBaseView=T;
	}


	@Override
	protected void convert(BaseViewHolder helper, UinFlowProduct item) {
		if(!isSeleted) {
			// Re-set on every bind since the holder may have been bound to another item before.
			BGASwipeItemLayout bgaSwipeItemLayout = helper.getView(R.id.sil_item_bgaswipe_root);
			bgaSwipeItemLayout.setDelegate(new BGASwipeItemLayout.BGASwipeItemLayoutDelegate() {
				@Override
				public void onBGASwipeItemLayoutOpened(BGASwipeItemLayout swipeItemLayout) {
					// Other open rows are closed and forgotten before this one is recorded.
					closeOpenedSwipeItemLayoutWithAnim();
					mOpenedSil.add(swipeItemLayout);
				}

				@Override
				public void onBGASwipeItemLayoutClosed(BGASwipeItemLayout swipeItemLayout) {
					// Drops a layout the user closed by hand so a later close-all does not animate
					// it again.
					mOpenedSil.remove(swipeItemLayout);
				}

				@Override
				public void onBGASwipeItemLayoutStartOpen(BGASwipeItemLayout swipeItemLayout) {
					// Closing at drag start means two rows are never seen half open together.
					closeOpenedSwipeItemLayoutWithAnim();
				}
			});
		}

		// The delete view lives in the swipe menu; its tap is handed to the child-click listener.
		helper.addOnClickListener(R.id.tv_item_bgaswipe_delete);
        helper.setText(R.id.teamTv, Sys.isCheckNull(item.getContent()));
	    FlowLayout TradeLayout = helper.getView(R.id.tradeLayout);
        helper.setText(R.id.name, Sys.isCheckNull(item.getName()));
        // Removes tags left by whichever item this recycled row showed before.
        TradeLayout.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Not attached on inflation; only the isSystem branches below add it, so values other than
        // 0 to 4 leave the tag row empty.
        LinearLayout liner = (LinearLayout) inflater.inflate(R.layout.adapter_industries_list_item, TradeLayout, false);
        TextView tv =  liner.findViewById(R.id.second_title);
        if(item.getIsSystem() ==0){ //0完全公开
            tv.setBackgroundResource(R.drawable.bg_text_red);
            tv.setText("完全公开");
            tv.setTextColor(ContextCompat.getColor(mContext,R.color.contentRed));

            TradeLayout.addView(liner);

            // A charge that Sys.isNotNull accepts and that is not "0" becomes a red tag such as
            // "20元" from "20"; any other charge gives the green free-share tag.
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

            // Parameter tags are added only for fully public items, one per SsoParame name, after
            // the price tag.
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
			// The checkbox is made visible only in selection mode; otherwise its layout default is
			// left as is.
			helper.setGone(R.id.checkBox,true);
			boolean seleted = false;
			// Matches by id, not by object identity, so a selected copy of the item still ticks
			// the box; the loop stops at the first match and the result is applied on every bind.
			for(int i = 0; i< IBaseView.getSeletedEntity().size(); i++){
				if(IBaseView.getSeletedEntity().get(i).getId().equals(item.getId())){
					seleted = true;
					break;
				}
			}
			tradeTv.setChecked(seleted);
		}
		// Label with the child count, e.g. 5 becomes 子业务(5).
		helper.setText(R.id.isNextTv,"子业务("+item.getChildNum() + ")");
		helper.addOnClickListener(R.id.list_itease_layout);
		helper.addOnClickListener(R.id.isNextTv);
	}
	/**
	 * Animates every recorded layout closed and then clears the list, so the list is empty
	 * afterwards whatever it held.
	 */
	public void closeOpenedSwipeItemLayoutWithAnim() {
		for (BGASwipeItemLayout sil : mOpenedSil) {
			sil.closeWithAnim();
		}
		mOpenedSil.clear();
	}
}

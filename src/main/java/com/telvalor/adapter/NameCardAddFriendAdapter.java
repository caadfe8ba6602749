/*
 * Binds business-card rows for an add-friend list. Each row shows its sort key as an index header
 * only where the key changes from the row above. It shows an action button whose label and
 * background depend on whether the card's user is registered, then the card's text fields and a
 * head icon. Clicks on the row layout, the icon and the button are registered with the holder, so
 * the screen that owns the adapter handles them through its child-click listener.
 */
package com.telvalor.adapter;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvalor.bean.UinUserBusinessCard;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.List;

public class NameCardAddFriendAdapter extends BaseQuickAdapter<UinUserBusinessCard, BaseViewHolder> {

        public NameCardAddFriendAdapter(List<UinUserBusinessCard> data) {
            super(R.layout.adapter_card_addfriend_list, data);
        }

        @Override
        protected void convert(final BaseViewHolder holder, final UinUserBusinessCard entity) {
            // The layout position is used directly as the data index when looking up the previous
            // row's sort key.
            int position = holder.getLayoutPosition();
            UinUserBusinessCard uco=entity;
            // A null entity is replaced by an empty card so the getters below never run on null;
            // its null sort key then equals a null key in the row above.
            if (uco==null){
            	uco= new UinUserBusinessCard();
            }
            // The header is shown for the first row or when the sort key differs from the previous
            // item's. For example, sort keys A, A, B show headers above rows 0 and 2 only. setGone
            // with false hides the header.
            if(position!=0&& getItem(position-1)!=null&& TextUtils.equals(getItem(position-1).getSort(), uco.getSort())){
                holder.setGone(R.id.tv_index, false);
            }else{
                holder.setGone(R.id.tv_index, true);
                holder.setText(R.id.tv_index, uco.getSort());
            }

            final TextView rightTv=(TextView) holder.getView(R.id.rightBtn);
            // A null isReg counts as unregistered, so the button falls into the invite state.
            if(uco.getIsReg() != null && uco.getIsReg() == 1){//注册用户可以添加好友
                rightTv.setActivated(true);
                rightTv.setText("添    加");
                rightTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.selected_text_bg));
            }else{
                rightTv.setActivated(true);
                rightTv.setText("邀    请");
                rightTv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.btn_gray_selected));
            }

            holder.setText(R.id.compaly_tv, uco.getCompanyName());
            holder.setText(R.id.tv_name, uco.getRealName());
            holder.setText(R.id.positioNameTv, uco.getPositionName());
            // Call name and relationship share one view, joined by two spaces.
            holder.setText(R.id.tv_callname, Sys.isCheckNull(uco.getCallName())+"  "+Sys.isCheckNull(uco.getRelationship()));

            // These ids must be registered here for their clicks to reach the adapter's item-child
            // click listener.
            holder.addOnClickListener(R.id.list_itease_layout);
            holder.addOnClickListener(R.id.iv_icon);
            holder.addOnClickListener(R.id.rightBtn);
            ImageView headIcon = holder.getView(R.id.iv_icon);
            // A null or empty icon URL falls back to the bundled default head drawable.
            if (TextUtils.isEmpty(uco.getIcon())) {
                MyUtil.loadImageDymic(R.drawable.mrhead,headIcon,0);
            }else {

                MyUtil.loadImageDymic(uco.getIcon(),headIcon,0);
            }

        }

}

/*
 * Binds flow control rows. Each row is a swipe-to-delete item with a name, a mode and type line, a
 * description, responsible users, visibility and price tags, and a child count. In selection mode
 * swiping is disabled and a checkbox reflects whether the row is in the view's selected list.
 * Opened swipe rows are tracked in mOpenedSil, so opening or starting to open one row first closes
 * the others.
 */
package com.telvalor.adapter;

import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.swipeitemlayout.BGASwipeItemLayout;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.easemob.chatuidemo.widget.FlowLayout;
import com.telvalor.activity.view.ICenterControlView;
import com.telvalor.base.Setting;
import com.telvalor.bean.UinFlowControl;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;
import java.util.List;

public class CenterControlAdapter extends BaseQuickAdapter<UinFlowControl, BaseViewHolder> {
    /**
     * Swipe rows currently open; the delegate and closeOpenedSwipeItemLayoutWithAnim keep it in
     * step with the layouts.
     */
    private List<BGASwipeItemLayout> mOpenedSil = new ArrayList<>();
    /**
     * True puts the list in selection mode, fixed for the adapter's lifetime.
     */
    private boolean isSeleted;
    /**
     * Supplies the currently selected entities that are compared against each row.
     */
    private ICenterControlView IBaseView;
    public CenterControlAdapter(List<UinFlowControl> data,boolean isSeleted,ICenterControlView view) {
        super(R.layout.adapter_center_matter,data);
         this.isSeleted=isSeleted;
         this.IBaseView=view;
    }

    @Override
    protected void convert(BaseViewHolder holder, final UinFlowControl item) {
        BGASwipeItemLayout swipeLayout = holder.getView(R.id.sil_item_bgaswipe_root);
        // Set on every bind, because the holder may be recycled for another item.
        swipeLayout.setDelegate(new BGASwipeItemLayout.BGASwipeItemLayoutDelegate() {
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
        // Swipe-to-delete is enabled only outside selection mode and only when Setting.getHasRole
        // allows it for the item's isSystem and username.
        if (!isSeleted) {
            if (Setting.getHasRole(item.getIsSystem(), item.getUsername())) {
                swipeLayout.setSwipeAble(true);
            } else {
                swipeLayout.setSwipeAble(false);
            }
        }else {
            swipeLayout.setSwipeAble(false);
        }
        holder.addOnClickListener(R.id.tv_item_bgaswipe_delete);
        FlowLayout tradeLayout=holder.getView(R.id.tradeLayout);
        holder.setText(R.id.matter_nameTv, Sys.isCheckNull(item.getControlName()));
        String mode = "";
        // Modes 0 to 3 get a label; any other value leaves mode empty, so only the type part is
        // shown.
        if (item.getControlMode()==0){
            mode = "管控方式："+"通用"+"  ";
        }else if (item.getControlMode()==1){
            mode = "管控方式："+"逐级审批"+"  ";
        }else if (item.getControlMode()==2){
            mode = "管控方式："+"集体评议"+"  ";
        }else if (item.getControlMode()==3){
            mode = "管控方式："+"统筹调度"+"  ";
        }
        holder.setText(R.id.matter_typeTv,mode+"类型："+ Sys.isCheckNull(item.getControlType()));
        // setGone(id, true) means visible here, so the description is hidden when empty.
        if (StringUtils.isEmpty(item.getControlDesc())){
            holder.setGone(R.id.contentTv,false);
        }else {
            holder.setGone(R.id.contentTv,true);
        }
        if (StringUtils.isEmpty(item.getControlType())){
            holder.setGone(R.id.matter_typeTv,false);
        }else {
            holder.setGone(R.id.matter_typeTv,true);
        }

        holder.setText(R.id.contentTv, Sys.isCheckNull(item.getControlDesc()));
        StringBuilder name = new StringBuilder();


        //这是判断负责人的显示数量
        if (item.getControlUserList().size() > 0) {
            // Shows at most three names. For [A, B, C, D] the loop appends A, ",", B, ",", C, then
            // the suffix at index 2 and stops; [A, B] gives "A,B"; three users also get the
            // suffix.
            for (int i = 0; i < item.getControlUserList().size(); ) {
                name.append((item.getControlUserList().get(i).getNickName()));
                if (i == 2){
                    name.append("等负责人");
                    break;
                }
                i=i+1;//下标+1而表示数量
                if(i != item.getControlUserList().size() ){
                    name.append(",");
                }

            }
        } else {
            // With no responsible users, the current user name is shown instead.
            name.append(item.getCurrentUserName());
        }
        holder.setText(R.id.memberTv, name.toString());

        CheckBox checkBox = holder.getView(R.id.checkBox);
        if (isSeleted){
            holder.setGone(R.id.checkBox,true);
            boolean updateFlag = false;
            // Matches by id with equals, so the selected entities must have non-null ids.
            for (int  i= 0; i < IBaseView.getSeletedEntity().size(); i++) {
                if (IBaseView.getSeletedEntity().get(i).getId().equals(item.getId())) {
                    updateFlag = true;
                    break;
                }
            }
            checkBox.setChecked(updateFlag);
        }
        // Runs for every row and keeps the visibility chosen from getControlType() above.
        holder.setGone(R.id.matter_typeTv,!StringUtils.isEmpty(item.getControlType()));
        // Recycled rows still hold the previous item's tags, so they are removed before new ones
        // are added.
        tradeLayout.removeAllViews();
        LinearLayout typeLayout=(LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.adapter_industries_list_item,tradeLayout,false);
        TextView typeName=typeLayout.findViewById(R.id.second_title);

        // isSystem 0 adds the public tag, then a price tag or a free tag, then one plain tag per
        // entry in getSsoParameList.
        if (item.getIsSystem()==0){
            //为0 完全公开
            typeName.setBackgroundResource(R.drawable.bg_text_red);
            typeName.setText("完全公开");
            typeName.setTextColor(ContextCompat.getColor(mContext,R.color.contentRed));
            tradeLayout.addView(typeLayout);

            // A non-null charge other than "0" is shown as a price, for example "5" gives "5元";
            // null or "0" shows the green free tag.
            if (Sys.isNotNull( item.getIsCharge())&&!item.getIsCharge().equals("0")){
                LinearLayout typeLayout1=(LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.adapter_industries_list_item,tradeLayout,false);
                TextView typeName1=typeLayout1.findViewById(R.id.second_title);
                typeName1.setBackgroundResource(R.drawable.bg_text_red);
                typeName1.setText(item.getIsCharge()+"元");
                typeName1.setTextColor(ContextCompat.getColor(mContext,R.color.contentRed));
                tradeLayout.addView(typeLayout1);
            }else {
                LinearLayout typeLayout1=(LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.adapter_industries_list_item,tradeLayout,false);
                TextView typeName1=typeLayout1.findViewById(R.id.second_title);
                typeName1.setBackgroundResource(R.drawable.bg_text_green);
                typeName1.setText("免费分享");
                typeName1.setTextColor(ContextCompat.getColor(mContext,R.color.contentGreen));
                tradeLayout.addView(typeLayout1);
            }

            for (int i=0;i<item.getSsoParameList().size();i++){
                LinearLayout typeLayout1=(LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.adapter_industries_list_item,tradeLayout,false);
                TextView typeName1=typeLayout1.findViewById(R.id.second_title);
                typeName1.setText(item.getSsoParameList().get(i).getName());
                tradeLayout.addView(typeLayout1);
            }
        }else if (item.getIsSystem()==1){
            typeName.setBackgroundResource(R.drawable.bg_text_blue);
            typeName.setText("不公开");
            typeName.setTextColor(ContextCompat.getColor(mContext,R.color.holo_blue_light));
            tradeLayout.addView(typeLayout);
        }else if (item.getIsSystem()==2){
            typeName.setBackgroundResource(R.drawable.bg_text_blue);
            typeName.setText("组织公开");
            typeName.setTextColor(ContextCompat.getColor(mContext,R.color.holo_blue_light));
            tradeLayout.addView(typeLayout);
        }else if (item.getIsSystem()==3){
            typeName.setBackgroundResource(R.drawable.bg_text_blue);
            typeName.setText("团队公开");
            typeName.setTextColor(ContextCompat.getColor(mContext,R.color.holo_blue_light));
            tradeLayout.addView(typeLayout);
        }else if (item.getIsSystem()==4){
            typeName.setBackgroundResource(R.drawable.bg_text_blue);
            typeName.setText("U会缺省");
            typeName.setTextColor(ContextCompat.getColor(mContext,R.color.holo_blue_light));
            tradeLayout.addView(typeLayout);
        }

        // Child count in brackets, for example 3 gives "子管控(3)".
        holder.setText(R.id.isNextTv,"子管控"+"("+item.getChildNum()+")");

        // Row body and child count taps both go to the item-child-click listener.
        holder.addOnClickListener(R.id.list_itease_layout);
        holder.addOnClickListener(R.id.isNextTv);
    }
    /**
     * 用于关闭所有打开的SwipeItemLayout
     */
    public void closeOpenedSwipeItemLayoutWithAnim() {
        // Closes each tracked row with animation, then empties the list so later calls do not
        // close them again.
        for (BGASwipeItemLayout sil : mOpenedSil) {
            sil.closeWithAnim();
        }
        mOpenedSil.clear();
    }
}

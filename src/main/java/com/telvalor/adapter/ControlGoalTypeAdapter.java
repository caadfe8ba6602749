/*
 * Binds goal-type rows in one of two modes fixed at construction: a swipe-to-delete mode, or a
 * selection mode that shows a checkbox reflecting the caller's selected list. Each bind fills the
 * name, one row per non-empty key result, a flow of tag chips for reward, review and visibility,
 * and a child-goal count. In swipe mode every row's delegate feeds the shared mOpenedSil list,
 * which closeOpenedSwipeItemLayoutWithAnim empties so that opening one row closes the others.
 * Clicks on delete, the row body and the child-count label are reported through the library's
 * item-child click listener.
 */
package com.telvalor.adapter;

import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.swipeitemlayout.BGASwipeItemLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.easemob.chatuidemo.widget.FlowLayout;
import com.telvalor.activity.view.ICenterGoalView;
import com.telvalor.bean.UinCommandType;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;
import java.util.List;

public class ControlGoalTypeAdapter extends BaseQuickAdapter<UinCommandType,BaseViewHolder> {

    /**
     * Swipe rows currently reported open. All rows' delegates share this list, and it is cleared
     * each time a row starts or finishes opening.
     */
    private List<BGASwipeItemLayout> mOpenedSil = new ArrayList<>();

    /**
     * True selects checkbox mode; false installs swipe delegates instead. Only the constructor
     * assigns it.
     */
    private boolean isSeleted;
    /**
     * Source of the selected entities, compared by id in selection mode.
     */
    private ICenterGoalView IBaseView;
    public ControlGoalTypeAdapter(List<UinCommandType> data,boolean isSeleted, ICenterGoalView IBaseView) {
        super(R.layout.adapter_goal_type_list, data);
        this.isSeleted = isSeleted;
        this.IBaseView = IBaseView;
    }

    @Override
    protected void convert(BaseViewHolder holder, final UinCommandType item) {
        // The delegate is set again on each bind, replacing the one from the holder's previous
        // item.
        if(!isSeleted){
            BGASwipeItemLayout swipeItemLayout = holder.getView(R.id.sil_item_bgaswipe_root);
            swipeItemLayout.setDelegate(new BGASwipeItemLayout.BGASwipeItemLayoutDelegate() {
                @Override
                public void onBGASwipeItemLayoutOpened(BGASwipeItemLayout swipeItemLayout) {
                    // Closing the others before recording this row leaves only this row in the
                    // list after it opens.
                    closeOpenedSwipeItemLayoutWithAnim();
                    mOpenedSil.add(swipeItemLayout);
                }

                @Override
                public void onBGASwipeItemLayoutClosed(BGASwipeItemLayout swipeItemLayout) {
                    mOpenedSil.remove(swipeItemLayout);

                }

                @Override
                public void onBGASwipeItemLayoutStartOpen(BGASwipeItemLayout swipeItemLayout) {
                    // Starting to open already closes the others, so any other open row begins
                    // closing as soon as this one is dragged.
                    closeOpenedSwipeItemLayoutWithAnim();
                }
            });
        }
        // Registered in both modes. The delete click goes to the item-child click listener, and
        // nothing here removes the item.
        holder.addOnClickListener(R.id.tv_item_bgaswipe_delete);



        //标签列表
        FlowLayout tradeLayout=holder.getView(R.id.tradeLayout);
        holder.setText(R.id.name,item.getTypeName());
        //关键结果
        LinearLayout kpiLayout=holder.getView(R.id.kpiLayout);
        kpiLayout.removeAllViews();
        // Key results whose text fails Sys.isNotNull get no row, so a list of three with one empty
        // shows two rows.
        for (int i=0;i<item.getKeyResultList().size();i++){
            if(Sys.isNotNull(item.getKeyResultList().get(i).getKeyResult())) {
                // Inflated with no parent, so the row root's XML layout params are not applied
                // when it is added.
                View itemView = LayoutInflater.from(mContext).inflate(R.layout.adapter_landmark_listitem, null);
                TextView titleTv = itemView.findViewById(R.id.titleTv);
                titleTv.setText(Sys.isCheckNull(item.getKeyResultList().get(i).getKeyResult()));
                kpiLayout.addView(itemView);
            }
        }
        // 添加标签
        tradeLayout.removeAllViews();
        LinearLayout tradeLayout1 = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.adapter_industries_list_item, tradeLayout, false);
        TextView second_title = (TextView) tradeLayout1.findViewById(R.id.second_title);
        // Reward and review chips appear only when their flag equals 1; other values add nothing.
        if(item.getIsReward()==1){
            second_title.setBackgroundResource(R.drawable.bg_text_red);
            second_title.setText("悬赏");
            second_title.setTextColor(ContextCompat.getColor(mContext, R.color.contentRed));
            tradeLayout.addView(tradeLayout1);
        }

        LinearLayout tradeLayout2 = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.adapter_industries_list_item, tradeLayout, false);
        TextView second_title2 = (TextView) tradeLayout2.findViewById(R.id.second_title);
         if(item.getIsExamine()==1){
           second_title2.setBackgroundResource(R.drawable.bg_text_red);
            second_title2.setText("需要审核");
            second_title2.setTextColor(ContextCompat.getColor(mContext, R.color.contentRed));
            tradeLayout.addView(tradeLayout2);
        }
        LinearLayout tradeLayout3 = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.adapter_industries_list_item, tradeLayout, false);
        TextView second_title3 = (TextView) tradeLayout3.findViewById(R.id.second_title);
        // isSystem picks one visibility chip: 0 is full public (red); 1 not public, 2 organisation
        // public, 3 team public and 4 default are blue. Other values add no visibility chip, and
        // only 0 also adds the price or free-share chip and the parameter chips.
        if(item.getIsSystem()==0){//完全公开
            second_title3.setBackgroundResource(R.drawable.bg_text_red);
            second_title3.setText("完全公开");
            second_title3.setTextColor(ContextCompat.getColor(mContext, R.color.contentRed));
            tradeLayout.addView(tradeLayout3);
            // A charge such as "20" shows as "20元"; null or "0" shows the green free-share chip.
            if(Sys.isNotNull(item.getIsCharge())&&!item.getIsCharge().equals("0")){//收费
                LinearLayout tradeLayout4 = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.adapter_industries_list_item, tradeLayout, false);
                TextView second_title4 = (TextView) tradeLayout4.findViewById(R.id.second_title);
                second_title4.setBackgroundResource(R.drawable.bg_text_red);
                second_title4.setText(item.getIsCharge()+"元");
                second_title4.setTextColor(ContextCompat.getColor(mContext, R.color.contentRed));
                tradeLayout.addView(tradeLayout4);
            }else{//免费分享
                LinearLayout tradeLayout4 = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.adapter_industries_list_item, tradeLayout, false);
                TextView second_title4 = (TextView) tradeLayout4.findViewById(R.id.second_title);
                second_title4.setBackgroundResource(R.drawable.bg_text_green);
                second_title4.setText("免费分享");
                second_title4.setTextColor(ContextCompat.getColor(mContext, R.color.contentGreen));
                tradeLayout.addView(tradeLayout4);
            }
            {//标签展示
                for (int i=0;i< item.getSsoParameList().size();i++){
                    LinearLayout tradeLayout4 = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.adapter_industries_list_item, tradeLayout, false);
                    TextView second_title4 = (TextView) tradeLayout4.findViewById(R.id.second_title);
                    second_title4.setText(item.getSsoParameList().get(i).getName());
                    tradeLayout.addView(tradeLayout4);
                }
            }
        }else if(item.getIsSystem()==1){
            second_title3.setBackgroundResource(R.drawable.bg_text_blue);
            second_title3.setText("不公开");
            second_title3.setTextColor(ContextCompat.getColor(mContext, R.color.holo_blue_light));
            tradeLayout.addView(tradeLayout3);
        }else if(item.getIsSystem()==2){
            second_title3.setBackgroundResource(R.drawable.bg_text_blue);
            second_title3.setText("组织公开");
            second_title3.setTextColor(ContextCompat.getColor(mContext, R.color.holo_blue_light));
            tradeLayout.addView(tradeLayout3);
        }else if(item.getIsSystem()==3){
            second_title3.setBackgroundResource(R.drawable.bg_text_blue);
            second_title3.setText("团队公开");
            second_title3.setTextColor(ContextCompat.getColor(mContext, R.color.holo_blue_light));
            tradeLayout.addView(tradeLayout3);
        }else if(item.getIsSystem()==4){
            second_title3.setBackgroundResource(R.drawable.bg_text_blue);
            second_title3.setText("U会缺省");
            second_title3.setTextColor(ContextCompat.getColor(mContext, R.color.holo_blue_light));
            tradeLayout.addView(tradeLayout3);
        }
        //是否选中
        CheckBox checkBox=holder.getView(R.id.checkBox);
        // setGone with true makes the checkbox visible. In swipe mode its visibility is left as
        // the layout declares.
        if(isSeleted) {
            holder.setGone(R.id.checkBox, true);
            boolean isSelect=false;
            // Linear scan by id on each bind. A match checks the box; otherwise it is cleared, so
            // a recycled row never keeps the previous item's state.
            for (int i=0;i<IBaseView.getSeletedEntity().size();i++){
                if(IBaseView.getSeletedEntity().get(i).getId().equals(item.getId())){
                    isSelect=true;
                    break;
                }
            }
            checkBox.setChecked(isSelect);
        }

        // 是否展开子集目标
        holder.setText(R.id.isNextTv,"子目标("+item.getChildNum()+")");
        holder.addOnClickListener(R.id.list_itease_layout);
        holder.addOnClickListener(R.id.isNextTv);
    }


    /**
     * Closes every recorded row with animation and forgets them all at once, rather than waiting
     * for each close callback.
     */
    public void closeOpenedSwipeItemLayoutWithAnim() {
        for (BGASwipeItemLayout sil : mOpenedSil) {
            sil.closeWithAnim();
        }
        mOpenedSil.clear();
    }
}

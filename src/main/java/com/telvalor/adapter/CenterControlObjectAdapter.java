/*
 * Binds each UinFlowObject to a list row: its name, content, visibility and price tags, child
 * count and, in selection mode, a checkbox. A single flag fixed at construction picks one of two
 * modes. In swipe mode, each row gets a delegate that keeps at most one swipe row open at a time,
 * using the shared mOpenedSil list. In selection mode, the checkbox is checked when the item's id
 * matches an entity returned by the view. Clicks on the delete button, the row layout and the
 * child label go to the BaseQuickAdapter child click listener.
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
import com.telvalor.activity.view.ICenterObjectView;
import com.telvalor.bean.UinFlowObject;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;
import java.util.List;

public class CenterControlObjectAdapter extends BaseQuickAdapter<UinFlowObject, BaseViewHolder> {

    /**
     * Fixed at construction; true means selection mode (checkbox shown, no swipe delegate), false
     * means swipe mode.
     */
    private boolean isSeleted;
    /**
     * Queried on every bind in selection mode for the entities currently selected, which are
     * matched to rows by id.
     */
    private ICenterObjectView  IBaseView;
    /**
     * Swipe rows reported open by the delegates; this adapter closes and clears them before
     * another row opens.
     */
    private List<BGASwipeItemLayout> mOpenedSil = new ArrayList<>();



    public CenterControlObjectAdapter(ArrayList<UinFlowObject> data, boolean isSeleted, ICenterObjectView iBaseView) {
        super(R.layout.adapter_center_product, data);
        this.isSeleted=isSeleted;
        this.IBaseView=iBaseView;
    }

    @Override
    protected void convert(BaseViewHolder helper, UinFlowObject item) {
        // The delegate is set again on every bind because row views are recycled across items.
        if(!isSeleted){
        BGASwipeItemLayout  swipeRootLayoutUi=helper.getView(R.id.sil_item_bgaswipe_root);
            //设置代理
            swipeRootLayoutUi.setDelegate(new BGASwipeItemLayout.BGASwipeItemLayoutDelegate(){
                //swipeItemLayout是被打开的条目
                @Override
                public void onBGASwipeItemLayoutOpened(BGASwipeItemLayout swipeItemLayout) {
                    // Closing the other rows first means that, after this add, the list holds just
                    // the row that has opened.
                    closeOpenedSwipeItemLayoutWithAnim();
                    mOpenedSil.add(swipeItemLayout);
                }
            //swipeItemLayout是被关闭的条目
                @Override
                public void onBGASwipeItemLayoutClosed(BGASwipeItemLayout swipeItemLayout) {
                    mOpenedSil.remove(swipeItemLayout);
                }
            //swipeItemLayout是正在被打开的条目
                @Override
                public void onBGASwipeItemLayoutStartOpen(BGASwipeItemLayout swipeItemLayout) {
                    // Closing on start, not just on full open, stops two rows from sliding at the
                    // same time.
                    closeOpenedSwipeItemLayoutWithAnim();
                }
            });

        }
        // Registered in both modes, so the delete view reports clicks even when no swipe delegate
        // is set.
        helper.addOnClickListener(R.id.tv_item_bgaswipe_delete);

        //内容显示
        helper.setText(R.id.teamTv, Sys.isCheckNull(item.getContent()));
        //标签显示
        FlowLayout flowLayout = (FlowLayout) helper.getView(R.id.tradeLayout);
           helper.setText(R.id.name, Sys.isCheckNull(item.getName()));
         // A recycled row still holds the previous item's tags, so the flow layout is emptied
         // before any tags are added.
         flowLayout.removeAllViews();
        LinearLayout industries_listItem = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.adapter_industries_list_item, flowLayout, false);
        TextView second_title= (TextView) industries_listItem.findViewById(R.id.second_title);
         // Only value 0 adds extra tags: the red visibility tag, then a price or free tag, then
         // one tag per parameter. For example, isCharge "5" with two parameters gives four tags,
         // the second reading "5元".
         if(item.getIsSystem()==0){
                second_title.setBackgroundResource(R.drawable.bg_text_red);
                second_title.setText("完全公开");
                second_title.setTextColor(ContextCompat.getColor(mContext, R.color.contentRed));
                flowLayout.addView(industries_listItem);
                // When the value fails this check or equals "0", the green free-share tag is added
                // instead of a price tag.
                if(Sys.isNotNull(item.getIsCharge())&&!item.getIsCharge().equals("0")){
                    LinearLayout  industries_listItem1 = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.adapter_industries_list_item, flowLayout, false);
                    TextView  textutitle= (TextView) industries_listItem1.findViewById(R.id.second_title);
                    textutitle.setBackgroundResource(R.drawable.bg_text_red);
                    textutitle.setText(item.getIsCharge()+"元");
                    textutitle.setTextColor(ContextCompat.getColor(mContext, R.color.contentRed));
                    flowLayout.addView(industries_listItem1);
                }else{
                LinearLayout  industries_listItem11 = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.adapter_industries_list_item, flowLayout, false);
                    TextView  textutitle= (TextView) industries_listItem11.findViewById(R.id.second_title);
                    textutitle.setBackgroundResource(R.drawable.bg_text_green);
                    textutitle.setText("免费分享");
                    textutitle.setTextColor(ContextCompat.getColor(mContext, R.color.contentGreen));
                    flowLayout.addView(industries_listItem11);
                }
                // Parameter tags keep the layout's default background and colour, because only
                // their text is set.
                for (int i = 0; i < item.getSsoParameList().size(); i++) {
                    LinearLayout  industries_listItem111 = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.adapter_industries_list_item, flowLayout, false);
                    TextView  textutitle= (TextView) industries_listItem111.findViewById(R.id.second_title);
                    textutitle.setText(item.getSsoParameList().get(i).getName());
                    flowLayout.addView(industries_listItem111);
                }
            } else if(item.getIsSystem()==1){
                second_title.setBackgroundResource(R.drawable.bg_text_blue);
                second_title.setText("不公开");
                second_title.setTextColor(ContextCompat.getColor(mContext, R.color.holo_blue_light));
                flowLayout.addView(industries_listItem);
            } else if(item.getIsSystem()==2){
                second_title.setBackgroundResource(R.drawable.bg_text_blue);
                second_title.setText("组织公开");
                second_title.setTextColor(ContextCompat.getColor(mContext, R.color.holo_blue_light));
                flowLayout.addView(industries_listItem);
            } else if(item.getIsSystem()==3){
                second_title.setBackgroundResource(R.drawable.bg_text_blue);
                second_title.setText("团队公开");
                second_title.setTextColor(ContextCompat.getColor(mContext, R.color.holo_blue_light));
                flowLayout.addView(industries_listItem);
            }else if(item.getIsSystem()==4){
                second_title.setBackgroundResource(R.drawable.bg_text_blue);
                second_title.setText("U会缺省");
                second_title.setTextColor(ContextCompat.getColor(mContext, R.color.holo_blue_light));
                flowLayout.addView(industries_listItem);
            }
    // checkBox内容
        CheckBox seletedCheckBox = helper.getView(R.id.checkBox);
        // Only in selection mode is the checkbox made visible and its checked state set; setGone
        // with true makes it shown.
        if (isSeleted) {
            helper.setGone(R.id.checkBox, true);
            boolean listSeleteds = false;
            // This linear scan compares ids with equals on the item's id, so it stops at the first
            // match; no match leaves the box unchecked.
            for (int i = 0; i < IBaseView.getSeletedEntity().size(); i++) {
                if (IBaseView.getSeletedEntity().get(i).getId().equals(item.getId())) {
                    listSeleteds = true;
                    break;
                }
            }
            seletedCheckBox.setChecked(listSeleteds);
        }
    //子对象点击
        helper.setText(R.id.isNextTv,"子主体("+item.getChildNum()+")");
        helper.addOnClickListener(R.id.list_itease_layout);
        helper.addOnClickListener(R.id.isNextTv);
}

    /**
     * Closes every tracked row with animation and then clears the list, so each open row is closed
     * once.
     */
    public void closeOpenedSwipeItemLayoutWithAnim() {
        for (BGASwipeItemLayout sil : mOpenedSil) {
            sil.closeWithAnim();
        }
        mOpenedSil.clear();
    }
}

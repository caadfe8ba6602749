/*
 * Shows the user's rooms as a sectioned list. Headers carry a title, and rows are swipe-to-reveal
 * layouts with delete, detail and usage buttons. mOpenedSil is the shared state: opening a row, or
 * starting to open one, first closes every row recorded there and clears the list. Only the newest
 * opened row then stays recorded.
 */
package com.telvalor.adapter;

import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

import cn.bingoogolapple.swipeitemlayout.BGASwipeItemLayout;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvalor.activity.view.ICenterControlView;
import com.telvalor.bean.MyGroundSection;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;
import java.util.List;

public class GroundMgrAdapter extends BaseSectionQuickAdapter<MyGroundSection, BaseViewHolder> {
    private ICenterControlView IBaseView;

    //存储打开状态的 item
    private List<BGASwipeItemLayout> mOpenedSil = new ArrayList<>();

    public GroundMgrAdapter(List data) {
        super(R.layout.ground_mgr_item_layout, R.layout.release_item_head, data);
    }

    @Override
    protected void convertHead(BaseViewHolder holder, MyGroundSection item) {
        holder.setText(R.id.title,item.header);
        
    }

    @Override
    protected void convert(BaseViewHolder helper, MyGroundSection item) {
        // The delegate is set again on every bind because the holder may be reused for another
        // item.
        BGASwipeItemLayout swipeItemLayout = helper.getView(R.id.sil_item_bgaswipe_root);
        // 设置代理
        swipeItemLayout.setDelegate(new BGASwipeItemLayout.BGASwipeItemLayoutDelegate() {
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
        helper.addOnClickListener(R.id.tv_item_bgaswipe_delete);
        helper.addOnClickListener(R.id.midlayout);
        helper.addOnClickListener(R.id.useDetailTv);


        // An empty picture field splits to [""], so the image loader receives an empty string.
        String[] logos=item.t.getRoomPic().split(",");
        if(logos.length>=0){
            MyUtil.loadImageDymic(logos[0],(ImageView) helper.getView(R.id.ground_icon), 5);

        }
        else
        {
            MyUtil.loadImageDymic("",(ImageView) helper.getView(R.id.ground_icon), 5);

        }
        helper.setText(R.id.ground_nameTv,item.t.getRoomName());
        // The literal "免费" is shown as-is in green. Any other cost gets a "￥" prefix in red, so
        // "200" becomes "￥200".
        if("免费".equals(item.t.getRoomCost())) {
            helper.setText(R.id.ground_costTv, item.t.getRoomCost());
            helper.setTextColor(R.id.ground_costTv,  ContextCompat.getColor(mContext, R.color.green));
        }
        else {
            helper.setText(R.id.ground_costTv, "￥"+item.t.getRoomCost());
            helper.setTextColor(R.id.ground_costTv,  ContextCompat.getColor(mContext, R.color.red));
        }
        // The usage text is always cleared, so recycled rows never keep an earlier value.
        helper.setText(R.id.ground_useTv,"");
        helper.setText(R.id.ground_addressTv,item.t.getDetailAddress());
        helper.setText(R.id.ground_leixingTv, Sys.isCheckNull(item.t.getRoomType()));


    }

    /**
     * Closes each recorded row with animation and forgets it. It is public, so code outside the
     * adapter can collapse open rows too.
     */
    public void closeOpenedSwipeItemLayoutWithAnim() {
        for (BGASwipeItemLayout layout : mOpenedSil) {
            layout.closeWithAnim();
        }
        mOpenedSil.clear();
    }

  
}

/*
 * Binds attendance sign-in records to a ranked list: avatar, name, sign time, location, a
 * sign-state label, favour count and like icon, plus a rank. getSignState turns the numeric state
 * into its label. The position switch in convert shows the rank either as a badge image, via
 * loadImageView, or as a number.
 */
package com.telvalor.adapter;

import android.widget.ImageView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.easemob.chatuidemo.widget.AvatarImageView;
import com.telvalor.bean.UinCheckWorkSign;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.List;
import java.util.Random;

public class DiligenceListAdapter extends BaseQuickAdapter<UinCheckWorkSign, BaseViewHolder> {

    public DiligenceListAdapter(List<UinCheckWorkSign> list) {
        super(R.layout.schedule_diligence_list, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, UinCheckWorkSign item) {
        AvatarImageView mImage = helper.getView(R.id.avatar);
        ImageView mIvIcon = helper.getView(R.id.iv_icon);
        // With no icon, the avatar draws a short form of the nickname on one of the first five
        // COLORS entries. The colour is picked at random on each bind, so it can change when a row
        // is rebound.
        if (Sys.isNull(item.getIcon())) {
            mImage.setTextAndColor(MyUtil.subStringName(item.getNickName())
                    , AvatarImageView.COLORS[new Random().nextInt(5)]);
        } else {
            MyUtil.loadImageDymic(item.getIcon(), mImage, 4);
        }
        helper.setText(R.id.tv_name, item.getNickName());
        helper.addOnClickListener(R.id.picBtn);
        helper.setText(R.id.tv_time, item.getSignTime());
        helper.setText(R.id.tv_address, item.getMapLocation());
        // Only an out value of exactly "1" appends "/外勤" to the state label, e.g. state 1 gives
        // "迟到/外勤".
        if (!StringUtils.isEmpty(item.getIsOut()) && "1".equals(item.getIsOut())) {
            helper.setText(R.id.shangban_stateTv, getSignState(item.getSignState()) + "/外勤");
        } else {
            helper.setText(R.id.shangban_stateTv, getSignState(item.getSignState()));
        }
        helper.setText(R.id.tv_favourCount, String.valueOf(item.getFavourCount()));
        String isFavour = item.getIsFavour();
        // A null favour flag or "0" shows the unliked icon; any other value shows the liked icon.
        if (isFavour != null && !isFavour.equals("0")) {
            MyUtil.loadImageDymic(R.drawable.toolbar_icon_like, (ImageView) helper
                    .getView(R.id.iv_like), 0);
        } else {
            MyUtil.loadImageDymic(R.drawable.toolbar_icon_unlike, (ImageView) helper
                    .getView(R.id.iv_like), 0);
        }
        // Layout positions 1 to 3 get badge images; every other position, 0 included, shows its
        // number as text and hides the image.
        int layoutPosition = helper.getLayoutPosition();
        switch (layoutPosition) {
            case 1:
                loadImageView(helper, R.drawable.top1);
                break;
            case 2:
                loadImageView(helper, R.drawable.top2);
                break;
            case 3:
                loadImageView(helper, R.drawable.top3);
                break;
            default:
                helper.setGone(R.id.tv_index, true);
                helper.setText(R.id.tv_index, String.valueOf(layoutPosition));
                helper.setGone(R.id.iv_icon, false);
                break;
        }
        helper.addOnClickListener(R.id.list_contaner);
        helper.addOnClickListener(R.id.iv_like);
    }

    /**
     * Hides the numeric index and shows the badge image, the reverse of the default branch, so a
     * recycled row never shows both.
     */
    public void loadImageView(BaseViewHolder helper, int resId) {
        helper.setGone(R.id.tv_index, false);
        helper.setGone(R.id.iv_icon, true);
        MyUtil.loadImageDymic(resId, (ImageView) helper.getView(R.id.iv_icon), 0);
    }

    /**
     * Maps state codes 0 to 7 to labels, with 5 and 7 giving the same label; any other code yields
     * an empty string.
     */
    private String getSignState(int state) {
        String signType = "";
        switch (state) {
            case 0:
                signType = "正常打卡";
                break;
            case 1:
                signType = "迟到";
                break;
            case 2:
                signType = "早退";
                break;
            case 3:
                signType = "旷工";
                break;
            case 4:
                signType = "休息";
                break;
            case 5:
                signType = "外勤打卡";
                break;
            case 6:
                signType = "缺卡";
                break;
            case 7:
                signType = "外勤打卡";
                break;
            default:
                break;
        }
        return signType;
    }
}

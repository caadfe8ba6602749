/*
 * Fills a sign list row with avatar, name, sign time, map location and a state label. The label is
 * the code's text, plus a field suffix when isOut is "1".
 */
package com.telvalor.adapter;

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

public class SignListAdapter extends BaseQuickAdapter<UinCheckWorkSign, BaseViewHolder> {

  public SignListAdapter(List<UinCheckWorkSign> data) {
    super(R.layout.schedule_sign_list, data);
  }

  @Override protected void convert(BaseViewHolder helper, UinCheckWorkSign item) {
    AvatarImageView avatar = helper.getView(R.id.avatar);
    // 头像id
    if (Sys.isNull(item.getIcon())) {
      avatar.setTextAndColor(MyUtil.subStringName(item.getNickName()),
          AvatarImageView.COLORS[new Random().nextInt(5)]);
    } else {
      MyUtil.loadImageDymic(item.getIcon(), avatar, 4);
    }
    helper.setText(R.id.tv_name, item.getNickName());
    helper.addOnClickListener(R.id.picBtn);
    helper.setText(R.id.tv_time, item.getSignTime());
    helper.setText(R.id.tv_address, item.getMapLocation());
    // For example, code 1 with isOut "1" shows "迟到/外勤".
    if (!StringUtils.isEmpty(item.getIsOut()) && "1".equals(item.getIsOut())) {
      helper.setText(R.id.shangban_stateTv, getSignState(item.getSignState()) + "/外勤");
    } else {
      helper.setText(R.id.shangban_stateTv, getSignState(item.getSignState()));
    }
  }

  /**
   * Maps a sign state code to its display label.
   */
  private String getSignState(int signState) {
    // Unlisted codes return the empty string. Codes 5 and 7 share the same label.
    String state = "";
    switch (signState) {
      case 0:
        state = "正常打卡";
        break;
      case 1:
        state = "迟到";
        break;
      case 2:
        state = "早退";
        break;
      case 3:
        state = "旷工";
        break;
      case 4:
        state = "休息";
        break;
      case 5:
        state = "外勤打卡";
        break;
      case 6:
        state = "缺卡";
        break;
      case 7:
        state = "外勤打卡";
        break;
    }
    return state;
  }

}

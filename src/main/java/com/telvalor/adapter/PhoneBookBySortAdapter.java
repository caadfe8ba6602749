/*
 * Binds contact rows that arrive sorted by sort letters. convert shows a letter header only on the
 * first row of each letter run, then picks the subtitle, label chips and right button from the
 * type mode. It also wires swipe-to-reveal rows, which share the mOpenedSil list so that opening
 * one closes the rest. The SectionIndexer methods map a first letter's character code to the first
 * row starting with it, for a letter index bar. A mode set through setType applies only to rows
 * bound afterwards.
 */
package com.telvalor.adapter;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import cn.bingoogolapple.swipeitemlayout.BGASwipeItemLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.easemob.chatuidemo.widget.AvatarImageView;
import com.easemob.chatuidemo.widget.FlowLayout;
import com.telvalor.bean.UserModel;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;
import java.util.List;

public class PhoneBookBySortAdapter extends BaseQuickAdapter<UserModel, com.chad.library.adapter.base.BaseViewHolder> implements SectionIndexer {
    /**
     * Mode read throughout convert: 1, 2, 3, 4, 5 and 6 have their own branches and any other
     * value falls to the department/position branch; mode 3 also gets no swipe delegate.
     */
    private int type = 0;
    /**
     * Swipe rows currently open; each open closes and clears the earlier ones before adding
     * itself, which normally leaves at most one entry.
     */
    private List<BGASwipeItemLayout> mOpenedSil = new ArrayList<>();

    public PhoneBookBySortAdapter(List<UserModel> models_list, int type) {
        super(R.layout.adapter_phonebook_bysort, models_list);
        this.type = type;
    }


    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserModel item) {
        // The layout position is compared with the previous item to decide whether this row starts
        // a new letter group.
        int position = helper.getLayoutPosition();
        TextView tel = helper.getView(R.id.tel);
        TextView right = helper.getView(R.id.message);
        // tel and message start hidden on every bind; only the friend case further down shows them
        // again.
        tel.setVisibility(View.GONE);
        right.setVisibility(View.GONE);
        helper.addOnClickListener(R.id.tel).addOnClickListener(R.id.message);
        //分组依据 以及是否显示sectionHeader
        if (position != 0 && getItem(position - 1).getSortLetters().equals(item.getSortLetters())) {
            helper.setGone(R.id.tv_index, false);
        } else {
            helper.setGone(R.id.tv_index, true);
            helper.setText(R.id.tv_index, item.getSortLetters());
        }

        if (type == 1) {
            helper.setGone(R.id.rightBtn, true);
            // Mode 1 clears the subtitle here; the friend check below may replace it with a
            // registration-dependent text.
            helper.setText(R.id.teamNameTv, "");
        } else if (type == 2) {
            helper.setGone(R.id.rightBtn, true);
        } else if (type == 4) {
            helper.setGone(R.id.rightBtn, false);
            if (!TextUtils.isEmpty(item.getPositionName())) {
                helper.setText(R.id.teamNameTv, item.getPositionName());
            } else {
                helper.setText(R.id.teamNameTv, "");
            }
            // Mode 4 passes the staff number through Sys.isCheckNull, while the fallback branch
            // sets it unchanged.
            helper.setText(R.id.staffNumber, Sys.isCheckNull(item.getStaffNumber()));
            FlowLayout tradeLayout = helper.getView(R.id.tradeLayout);
            // The FlowLayout is emptied first because a recycled row still holds the previous
            // contact's chips.
            tradeLayout.removeAllViews();
            if (!TextUtils.isEmpty(item.getLabel())) {
                // One chip per comma-separated label, e.g. "a,b" gives two chips; split drops
                // trailing empty parts, so "a," gives one.
                String[] mCommenEventDetail = item.getLabel().split(",");
                if (mCommenEventDetail.length > 0) {
                    for (int i = 0; i < mCommenEventDetail.length; i++) {
                        LinearLayout ll = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.adapter_industries_list_item, tradeLayout, false);
                        TextView second_title = (TextView) ll.findViewById(R.id.second_title);
                        second_title.setText(mCommenEventDetail[i]);
                        tradeLayout.addView(ll);
                    }
                }
            }
        } else if (type == 3) {
            helper.setGone(R.id.rightBtn, true);
            helper.setText(R.id.teamNameTv, "U会号：" + Sys.isCheckNull(item.getUserName()));
        } else if (type == 5) {
            helper.setGone(R.id.rightBtn, true);
            helper.setText(R.id.teamNameTv, "电话：" + item.getMobile());
        } else if (type == 6) {
            helper.setGone(R.id.rightBtn, false);
            helper.setText(R.id.teamNameTv, "电话：" + item.getMobile());
        } else {
            helper.setGone(R.id.rightBtn, false);
            if (TextUtils.isEmpty(item.getPositionName())) {
                helper.setText(R.id.teamNameTv, Sys.isCheckNull(item.getDepName()));
            } else {
                helper.setText(R.id.teamNameTv, item.getPositionName());
            }
            helper.setText(R.id.staffNumber, item.getStaffNumber());
            FlowLayout tradeLayout = helper.getView(R.id.tradeLayout);
            tradeLayout.removeAllViews();
            if (!TextUtils.isEmpty(item.getLabel())) {
                String[] mCommenEventDetail = item.getLabel().split(",");
                if (mCommenEventDetail.length > 0) {
                    for (int i = 0; i < mCommenEventDetail.length; i++) {
                        LinearLayout ll = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.adapter_industries_list_item, tradeLayout, false);
                        TextView second_title = (TextView) ll.findViewById(R.id.second_title);
                        second_title.setText(mCommenEventDetail[i]);
                        tradeLayout.addView(ll);
                    }
                }
            }
        }
        // Mode 3 rows get no swipe delegate, so their opening and closing is not tracked in
        // mOpenedSil.
        if (type != 3) {
            BGASwipeItemLayout sil_item_bgaswipe_root = helper.getView(R.id.sil_item_bgaswipe_root);
            sil_item_bgaswipe_root.setDelegate(new BGASwipeItemLayout.BGASwipeItemLayoutDelegate() {
                @Override
                public void onBGASwipeItemLayoutOpened(BGASwipeItemLayout bgaSwipeItemLayout) {
                    // Earlier rows are closed before this one is recorded, so it is not closed by
                    // its own callback.
                    closeOpenedSwipeItemLayoutWithAnim();
                    mOpenedSil.add(bgaSwipeItemLayout);
                }

                @Override
                public void onBGASwipeItemLayoutClosed(BGASwipeItemLayout bgaSwipeItemLayout) {
                    mOpenedSil.remove(bgaSwipeItemLayout);
                }

                @Override
                public void onBGASwipeItemLayoutStartOpen(BGASwipeItemLayout bgaSwipeItemLayout) {
                    // Closing the others as soon as a swipe starts lets them animate shut while
                    // the new row opens.
                    closeOpenedSwipeItemLayoutWithAnim();
                }
            });
        }
        helper.addOnClickListener(R.id.tv_item_bgaswipe_msg);
        helper.addOnClickListener(R.id.tv_item_bgaswipe_phone);
        helper.addOnClickListener(R.id.rightBtn);
        helper.addOnClickListener(R.id.list_itease_layout);
        AvatarImageView avatar = helper.getView(R.id.avatar);
        if (Sys.isNull(item.getIcon())) {
            // With no icon the avatar draws characters from the nickname, and the row position is
            // passed to setTextAndColor2 along with them.
            avatar.setTextAndColor2(MyUtil.subStringName(item.getNickName()), helper.getLayoutPosition());
        } else {
            MyUtil.loadImageDymic(item.getIcon(), avatar, 2);
        }
        helper.setText(R.id.name, item.getNickName());
        TextView btn_right = helper.getView(R.id.rightBtn);
        // A friend gets the tel and message shortcuts and a hidden, disabled button; anyone else
        // gets the button enabled again, with wording set by the mode.
        if (item.getIsFriend() == 1) {//判断是否为好友，判断朋友
            btn_right.setActivated(false);
            btn_right.setText("已添加");
            btn_right.setVisibility(View.GONE);
            btn_right.setEnabled(false);
            tel.setVisibility(View.VISIBLE);
            right.setVisibility(View.VISIBLE);
        } else {
            btn_right.setEnabled(true);
            // In modes 1 and 3, isReg equal to "1" selects add wording and the selected
            // background, and anything else selects invite wording with the gray one; both
            // overwrite the subtitle set above.
            if (type == 1 || type == 3) {
                if (Sys.isNotNull(item.getIsReg()) && item.getIsReg().equals("1")) {//判断是否注册
                    helper.setText(R.id.teamNameTv, "U会号：" + Sys.isCheckNull(item.getMobile()));
                    btn_right.setActivated(true);
                    btn_right.setText("添    加");
                    btn_right.setBackground(ContextCompat.getDrawable(mContext, R.drawable.selected_text_bg));
                } else {
                    helper.setText(R.id.teamNameTv, "手机号：" + item.getMobile() + "（未注册）");
                    btn_right.setActivated(true);
                    btn_right.setText("邀    请");
                    btn_right.setBackground(ContextCompat.getDrawable(mContext, R.drawable.btn_gray_selected));
                }
            } else if (type == 5) {
                btn_right.setText("导    入");
            } else if (type == 2) {
                btn_right.setActivated(true);
                btn_right.setText("添    加");
            }
        }
    }

    /**
     * 关闭所有打开的行
     */
    public void closeOpenedSwipeItemLayoutWithAnim() {
        // Each tracked row closes with animation, and the list is then cleared in one step.
        for (BGASwipeItemLayout sil : mOpenedSil) {
            sil.closeWithAnim();
        }
        mOpenedSil.clear();
    }

    @Override
    public Object[] getSections() {
        return new Object[0];
    }

    @Override
    public int getSectionForPosition(int position) {
        // The section number is the character code of the first sort letter, e.g. "B" gives 66;
        // getPositionForSection compares the same kind of code.
        return getData().get(position).getSortLetters().charAt(0);
    }

    @Override
    public int getPositionForSection(int section) {
        //遍历item
        if(getData().size()>0) {
            for (int i = 0; i < getItemCount(); i++) {
                //通过获取首字母的assic码值来比较
                if (Sys.isCheckNull(getData().get(i).getSortLetters()).toUpperCase().charAt(0) == section) {
                    return i;
                }
            }
        }
        return -1;
    }
}

/*
 * Binds UserModel rows into a list that is sorted and grouped by sort letter, showing the letter
 * header only on the first row of each group. The type field picks which subtitle and which tag
 * chips a row shows. Swipe-to-reveal rows report opening and closing to a shared list, mOpenedSil,
 * so that opening one row closes the others. The SectionIndexer methods map rows to letter
 * character codes and back, so a caller can jump from a letter to the first row that carries it.
 */
package com.telvalor.adapter;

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

public class FriendListAdapter extends BaseQuickAdapter<UserModel, BaseViewHolder> implements SectionIndexer {
    /**
     * Selects the row variant in convert: types 1 to 6 each have a branch, and any other value,
     * including the default 0, uses the final else branch.
     */
    private int type = 0;

    /**
     * Swipe layouts that are open right now. The delegate adds to it on open and removes from it
     * on close, and closeOpenedSwipeItemLayoutWithAnim empties it.
     */
    private List<BGASwipeItemLayout> mOpenedSil = new ArrayList<>();

    public FriendListAdapter(List<UserModel> data, int type) {
        super(R.layout.adapter_phonebook_bysort, data);
        this.type = type;

    }

    public int getType() {
        return type;
    }

    /**
     * Only rows bound after this call use the new type; rows already on screen keep their look
     * until they are bound again.
     */
    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserModel item) {

        // The index letter is shown only on the first item of each letter group
        int position = helper.getLayoutPosition();
        // Compares the row with the one before it. For sort letters A, A, B, the header shows at
        // positions 0 and 2 and is hidden at 1.
        if (position != 0 && getItem(position - 1).getSortLetters().equals(item.getSortLetters())) {
            helper.setGone(R.id.tv_index, false);
        } else {
            helper.setGone(R.id.tv_index, true);
            helper.setText(R.id.tv_index, item.getSortLetters());
        }

        // setGone with true makes the view visible, so types 1, 2, 3 and 5 show rightBtn here,
        // while 4, 6 and the default branch hide it.
        if (type == 1) {
            helper.setGone(R.id.rightBtn, true);
        } else if (type == 2) {
            helper.setGone(R.id.rightBtn, true);
        } else if (type == 4) {
            helper.setGone(R.id.rightBtn, false);
            if (!TextUtils.isEmpty(item.getPositionName())) {
                helper.setText(R.id.teamNameTv, item.getPositionName());
            } else {
                helper.setText(R.id.teamNameTv, "");
            }
            helper.setText(R.id.staffNumber, Sys.isCheckNull(item.getStaffNumber()));
            FlowLayout tradeLayout = helper.getView(R.id.tradeLayout);
            // The FlowLayout belongs to a recycled row, so its old chips must be removed first or
            // they would pile up across binds.
            tradeLayout.removeAllViews();
            if (!TextUtils.isEmpty(item.getLabel())) {
                // Each comma-separated piece becomes one chip; for example "A,B" gives two chips.
                String[] strings = item.getLabel().split(",");
                if (strings.length > 0) {
                    for (int i = 0; i < strings.length; i++) {
                        LinearLayout view = (LinearLayout) LayoutInflater.from(mContext)
                                .inflate(R.layout.adapter_industries_list_item, tradeLayout, false);
                        TextView secondTitle = view.findViewById(R.id.second_title);
                        secondTitle.setText(strings[i]);
                        tradeLayout.addView(view);
                    }
                }
            }
        } else if (type == 3) {
            helper.setGone(R.id.rightBtn, true);
            helper.setText(R.id.teamNameTv, "U会号：" + item.getUserName());
        } else if (type == 5) {
            helper.setGone(R.id.rightBtn, true);
            helper.setText(R.id.teamNameTv, "电话：" + item.getMobile());
        }else if(type==6){
            helper.setGone(R.id.rightBtn, false);
            helper.setText(R.id.teamNameTv, "电话：" + item.getMobile());
        } else {
            helper.setGone(R.id.rightBtn, false);
            // When the position name is empty, the department name is shown instead.
            if (TextUtils.isEmpty(item.getPositionName())) {
                helper.setText(R.id.teamNameTv, Sys.isCheckNull(item.getDepName()));
            } else {
                helper.setText(R.id.teamNameTv, item.getPositionName());
            }
            helper.setText(R.id.staffNumber, item.getStaffNumber());
            FlowLayout tradeLayout = helper.getView(R.id.tradeLayout);
            tradeLayout.removeAllViews();
            if (!TextUtils.isEmpty(item.getLabel())) {
                String[] strings = item.getLabel().split(",");
                if (strings.length > 0) {
                    for (int i = 0; i < strings.length; i++) {
                        LinearLayout view = (LinearLayout) LayoutInflater.from(mContext)
                                .inflate(R.layout.adapter_industries_list_item, tradeLayout, false);
                        TextView secondTitle = view.findViewById(R.id.second_title);
                        secondTitle.setText(strings[i]);
                        tradeLayout.addView(view);
                    }
                }
            }
        }

        // Type 3 rows get no swipe delegate. Every other row registers a new delegate on each
        // bind, which replaces the one from its previous item.
        if (type != 3) {

            BGASwipeItemLayout sil_item_bgaswipe_root = helper.getView(R.id.sil_item_bgaswipe_root);
            sil_item_bgaswipe_root.setDelegate(new BGASwipeItemLayout.BGASwipeItemLayoutDelegate() {
                @Override
                public void onBGASwipeItemLayoutOpened(BGASwipeItemLayout swipeItemLayout) {

                    // Closes the rows that were already open before recording this one, so the
                    // list holds at most one open row.
                    closeOpenedSwipeItemLayoutWithAnim();
                    mOpenedSil.add(swipeItemLayout);

                }

                @Override
                public void onBGASwipeItemLayoutClosed(BGASwipeItemLayout swipeItemLayout) {

                    mOpenedSil.remove(swipeItemLayout);

                }

                @Override
                public void onBGASwipeItemLayoutStartOpen(BGASwipeItemLayout swipeItemLayout) {

                    // Closes other rows as soon as a drag starts, so two rows never appear open
                    // during the gesture.
                    closeOpenedSwipeItemLayoutWithAnim();

                }

            });

        }

        // These child ids are passed to the adapter's child-click listener, which tells them apart
        // by view id.
        helper.addOnClickListener(R.id.tv_item_bgaswipe_msg);
        helper.addOnClickListener(R.id.tv_item_bgaswipe_phone);
        helper.addOnClickListener(R.id.rightBtn);
        helper.addOnClickListener(R.id.list_itease_layout);

        AvatarImageView imageView = helper.getView(R.id.avatar);
        // With no icon, the avatar shows text taken from the nickname, colored by row position;
        // otherwise the image is loaded from the icon.
        if (Sys.isNull(item.getIcon())) {
            imageView.setTextAndColor2(MyUtil.subStringName(item.getNickName()), helper.getLayoutPosition());
        } else {
            MyUtil.loadImageDymic(item.getIcon(), imageView, 2);
        }
        helper.setText(com.necer.ncalendar.R.id.name, item.getNickName());
        // Runs after the type branches, so this line sets the final visibility of rightBtn for
        // every row.
        TextView textView = helper.getView(R.id.rightBtn);
        textView.setVisibility(View.GONE);
    }

    /**
     * 用户手动打开item时，可能有多个处于打开状态。这里应该是保证只有一个处于打开状态，所以这里把处于打开状态的item关闭
     */
    public void closeOpenedSwipeItemLayoutWithAnim() {
        // Clearing after the loop leaves the list empty, even if a closed row's own callback does
        // not remove it.
        for (BGASwipeItemLayout sil : mOpenedSil) {
            sil.closeWithAnim();
        }
        mOpenedSil.clear();
    }

    @Override
    public Object[] getSections() {
        // No section objects are offered; the section numbers used below are character codes.
        return new Object[0];
    }

    @Override
    public int getSectionForPosition(int i) {
        // Returns the code of the first sort letter, for example 66 for "B".
        return getData().get(i).getSortLetters().charAt(0);
    }

    @Override
    public int getPositionForSection(int i) {
        // Scans rows in order and returns the first whose upper-cased first letter has code i. For
        // example, i = 66 finds the first "B" or "b" row. It returns -1 when the list is empty or
        // no row matches.
        if (getData().size() > 0) {
            for (int j = 0; j < getItemCount(); j++) {
                if (Sys.isCheckNull(getData().get(j).getSortLetters()).toUpperCase().charAt(0) == i) {
                    return j;
                }
            }
        }
        return -1;
    }

}

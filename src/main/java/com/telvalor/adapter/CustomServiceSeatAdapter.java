/*
 * Binds service-seat records to list rows: name, comma-joined team names, optional schedule, class
 * and duty-user lines, and the creation date. The boolean passed to the constructor picks one of
 * two modes for every row. In selection mode each row shows a checkbox, ticked when the hosting
 * CustomServiceSeatActivity already holds a seat with the same id. In the other mode each row's
 * swipe layout is wired so that at most one row stays swiped open. mOpenedSil is the shared record
 * of open rows; the swipe delegate and closeOpenedSwipeItemLayoutWithAnim both update it.
 */
package com.telvalor.adapter;

import android.app.Activity;
import android.widget.CheckBox;

import cn.bingoogolapple.swipeitemlayout.BGASwipeItemLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvalor.activity.customservice.CustomServiceSeatActivity;
import com.telvalor.bean.UinServiceSeat;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;
import java.util.List;

public class CustomServiceSeatAdapter extends BaseQuickAdapter<UinServiceSeat, BaseViewHolder> {

    /**
     * True selects checkbox mode in convert; false selects swipe-to-delete mode.
     */
    private boolean isSeleted;

    /**
     * Read only in selection mode, where it is cast to CustomServiceSeatActivity to get the
     * current selection.
     */
    private Activity activity;

    /**
     * Swipe rows that are currently open; the delegate's opened callback fills it, and the closed
     * callback or closeOpenedSwipeItemLayoutWithAnim empties it.
     */
    private List<BGASwipeItemLayout> mOpenedSil = new ArrayList<>();

    public CustomServiceSeatAdapter(List<UinServiceSeat> list, boolean isSeleted,
                                    Activity activity) {
        super(R.layout.adapter_customservice_seat_item, list);
        this.isSeleted = isSeleted;
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder holder, UinServiceSeat entity) {
        holder.setText(R.id.title, entity.getSeatName());
        // Team names are joined by commas with no trailing comma, e.g. teams A, B, C give "A,B,C";
        // an empty list leaves the text empty.
        StringBuilder time = new StringBuilder();
        if (entity.getTeamList().size() > 0) {
            for (int i = 0; i < entity.getTeamList().size(); i++) {
                time.append(entity.getTeamList().get(i).getTeamName());
                if ((i + 1) != entity.getTeamList().size()) {
                    time.append(",");
                }
            }
        }
        holder.setText(R.id.time1, time.toString());
        // Each optional line is shown only when it has a value, and its text is cleared otherwise
        // so a recycled row does not keep the previous seat's text.
        if (Sys.isNotNull(entity.getSchedule())) {
            holder.setGone(R.id.time2, true);
            holder.setText(R.id.time2, entity.getSchedule());
        } else {
            holder.setGone(R.id.time2, false);
            holder.setText(R.id.time2, "");
        }
        if (Sys.isNotNull(entity.getSeatClasses())) {
            holder.setGone(R.id.time4, true);
            holder.setText(R.id.time4, entity.getSeatClasses());
        } else {
            holder.setGone(R.id.time4, false);
            holder.setText(R.id.time4, "");
        }
        if (Sys.isNotNull(entity.getDutyUserName())) {
            holder.setGone(R.id.time3, true);
            holder.setText(R.id.time3, entity.getDutyUserName());
        } else {
            holder.setGone(R.id.time3, false);
            holder.setText(R.id.time3, "");
        }
        holder.setText(R.id.tv_time, entity.getCreatedDate());
        holder.addOnClickListener(R.id.list_itease_layout);
        CheckBox cb = holder.getView(R.id.checkBox);
        if (isSeleted) {
            holder.setGone(R.id.checkBox, true);
            // Any exception here, such as the activity not being a CustomServiceSeatActivity, is
            // swallowed and the checkbox keeps its earlier checked state.
            try {
                List<UinServiceSeat> seletedEntity = ((CustomServiceSeatActivity) activity).getSeletedEntity();
                boolean flag = false;
                // Matching is by id, so an equal seat held as a different object still counts as
                // selected.
                for (int i = 0; i < seletedEntity.size(); i++) {
                    if (seletedEntity.get(i).getId().equals(entity.getId())) {
                        flag = true;
                        break;
                    }
                }
                cb.setChecked(flag);
            } catch (Exception ex) {
            }
        } else {
            BGASwipeItemLayout swipeItemLayout = holder.getView(R.id.sil_item_bgaswipe_root);
            // Closing every other open row when one starts opening and again when it finishes
            // keeps at most one row open at a time.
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
            holder.addOnClickListener(R.id.tv_item_bgaswipe_delete);
        }
    }

    /**
     * Animates every tracked row shut, then forgets them all.
     */
    public void closeOpenedSwipeItemLayoutWithAnim() {
        for (BGASwipeItemLayout sil : mOpenedSil) {
            sil.closeWithAnim();
        }
        mOpenedSil.clear();
    }
}

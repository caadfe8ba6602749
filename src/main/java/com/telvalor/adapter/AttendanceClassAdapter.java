/*
 * Lists attendance shift classes in one of two modes chosen at construction. In selection mode, a
 * checkbox is ticked when the class's id appears in the hosting activity's selected list. In the
 * other mode, each row can be swiped open to reveal a delete button. The swipe delegate and
 * closeOpenedSwipeItemLayoutWithAnim share mOpenedSil, so opening one row closes the others. Fixed
 * shifts parse their JSON work time into free days and per-day hours, while scheduled shifts show
 * the raw work time.
 */
package com.telvalor.adapter;

import android.app.Activity;
import android.widget.CheckBox;

import cn.bingoogolapple.swipeitemlayout.BGASwipeItemLayout;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvalor.activity.attendance.AttendanceClassActivity;
import com.telvalor.bean.AttendanceTimeEntity;
import com.telvalor.bean.UinCheckWorkClass;
import com.yc.everydaymeeting.R;

import java.util.ArrayList;
import java.util.List;

/**
 * description：考勤班次列表adapter
 */

public class AttendanceClassAdapter extends BaseQuickAdapter<UinCheckWorkClass, BaseViewHolder> {
    /**
     * Swipe layouts that are currently open. Entries are added on open and removed on close, or
     * all cleared by closeOpenedSwipeItemLayoutWithAnim.
     */
    private List<BGASwipeItemLayout> mOpenedSil = new ArrayList<>();
    /**
     * True selects checkbox mode; false selects swipe-to-delete mode.
     */
    private boolean isSeleted;
    /**
     * In selection mode this is cast to AttendanceClassActivity to read the selected classes.
     */
    private Activity activity;

    public AttendanceClassAdapter(List<UinCheckWorkClass> data, boolean isSeleted, Activity activity) {
        super(R.layout.adapter_attendance_item, data);
        this.isSeleted = isSeleted;
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, UinCheckWorkClass item) {
        helper.setText(R.id.title, item.getClassName());
        helper.setText(R.id.subTitleTv, item.getClassType());
        helper.setText(R.id.time2, item.getFlexibletime());

        if (item.getClassType().equals("固定班次")) {
            helper.setGone(R.id.freeLayout, true);
            helper.setText(R.id.time3, item.getWeek());
            // These fallbacks stay if parsing below throws, because the parsed values are only
            // written at the end of the try.
            helper.setText(R.id.time1, item.getStartTime() + "-" + item.getEndTime());

            try {
                StringBuilder weekStrBuilder = new StringBuilder();
                StringBuilder timesStrBuilder = new StringBuilder();

                List<AttendanceTimeEntity> entities = JSON.parseArray(item.getWorkTime(), AttendanceTimeEntity.class);
                for (int i = 0; i < entities.size(); i++) {
                    if (entities.get(i).isFree()) {
                        weekStrBuilder.append(entities.get(i).getWeek());
                        weekStrBuilder.append(",");
                    } else {
                        timesStrBuilder.append(entities.get(i).getWeek() + " " + entities.get(i).getAm() + " " + entities.get(i).getPm());
                        timesStrBuilder.append("\n");
                    }
                }

                // Trims the trailing comma. Free days Sat and Sun build "Sat,Sun,", which becomes
                // "Sat,Sun". A working Mon with am 09:00 and pm 18:00 adds the line "Mon 09:00
                // 18:00".
                String weekStr = weekStrBuilder.toString();
                if (weekStrBuilder.length() > 0) {
                    weekStr = weekStr.substring(0, weekStrBuilder.length() - 1);
                }
                helper.setText(R.id.time3, weekStr);
                helper.setText(R.id.time1, timesStrBuilder.toString());

            } catch (Exception e) {
            }

        } else if (item.getClassType().equals("排班制")) {
            helper.setGone(R.id.freeLayout, false);
            helper.setText(R.id.time1, item.getWorkTime());
        }

        CheckBox checkBox = helper.getView(R.id.checkBox);
        if (isSeleted) {
            helper.setGone(R.id.checkBox, true);
            try {
                // The box is ticked when any selected class shares this item's id. A failed cast
                // or lookup is swallowed and leaves the checkbox as it was.
                List<UinCheckWorkClass> seletedUclass=((AttendanceClassActivity)activity).getSeletedEntity();
                boolean isContain = false;
                for (int i = 0; i < seletedUclass.size(); i++) {
                    if (seletedUclass.get(i).getId().equals(item.getId()) ) {
                        isContain = true;
                        break;
                    }
                }
                checkBox.setChecked(isContain);
            }catch (Exception e){}
        } else {
            //侧滑删除
            BGASwipeItemLayout swipeItemLayout = helper.getView(R.id.sil_item_bgaswipe_root);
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
        }

        helper.addOnClickListener(R.id.list_itease_layout);
    }

    /**
     * 关闭所有的侧滑
     */
    public void closeOpenedSwipeItemLayoutWithAnim() {
        // Animates each tracked row closed, then clears the list because none of them are open any
        // more.
        for (BGASwipeItemLayout sil : mOpenedSil) {
            sil.closeWithAnim();
        }
        mOpenedSil.clear();
    }
}

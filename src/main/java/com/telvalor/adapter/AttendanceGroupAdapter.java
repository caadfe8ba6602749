/*
 * Lists attendance groups for management. Each row shows the group name, its shift class name and
 * times, and the iv_tj icon, and can be swiped open to reveal a delete button. The time views are
 * reset before filling, and fixed-shift JSON is split into free days and per-day hours. mOpenedSil
 * tracks open swipe rows so opening one closes the rest. Clicks on delete, the row and iv_tj go to
 * the adapter's child-click listener.
 */
package com.telvalor.adapter;

import cn.bingoogolapple.swipeitemlayout.BGASwipeItemLayout;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvalor.bean.AttendanceTimeEntity;
import com.telvalor.bean.UinCheckWorkClass;
import com.telvalor.bean.UinCheckWorkGroup;
import com.yc.everydaymeeting.R;

import java.util.ArrayList;
import java.util.List;

/**
 * description：人员考勤列表adapter
 */

public class AttendanceGroupAdapter extends BaseQuickAdapter<UinCheckWorkGroup, BaseViewHolder> {
    /**
     * Swipe rows currently open. The delegate adds and removes entries, and
     * closeOpenedSwipeItemLayoutWithAnim empties the list.
     */
    private List<BGASwipeItemLayout> mOpenedSil = new ArrayList<>();

    public AttendanceGroupAdapter(List<UinCheckWorkGroup> data) {
        super(R.layout.adapter_attendance_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UinCheckWorkGroup item) {

        helper.setText(R.id.title, item.getWorkGroupName());
        // The iv_tj icon is made visible on every row and registered for clicks at the end of
        // convert.
        helper.setVisible(R.id.iv_tj, true);
        UinCheckWorkClass uinCheckWorkClass = item.getWorkClass();
        // Cleared up front so that a recycled row, a group without a class, or a failed parse
        // shows blank times instead of another group's values. This is why the catch below can
        // stay empty.
        helper.setText(R.id.time1, "");
        helper.setText(R.id.time2, "");
        helper.setText(R.id.time3, "");
        helper.setGone(R.id.freeLayout, false);
        if (uinCheckWorkClass != null) {
            helper.setText(R.id.time2, uinCheckWorkClass.getFlexibletime());

            if (uinCheckWorkClass.getClassType().equals("固定班次")) {
                helper.setGone(R.id.freeLayout, true);
                try {
                    StringBuilder weekStrBuilder = new StringBuilder();
                    StringBuilder timesStrBuilder = new StringBuilder();

                    // Example: free Sat and Sun with a working Mon at 09:00/18:00 gives time3
                    // "Sat,Sun" and time1 "Mon 09:00 18:00" followed by a newline.
                    List<AttendanceTimeEntity> entities = JSON.parseArray(uinCheckWorkClass.getWorkTime(), AttendanceTimeEntity.class);
                    for (int i = 0; i < entities.size(); i++) {
                        if (entities.get(i).isFree()) {
                            weekStrBuilder.append(entities.get(i).getWeek());
                            weekStrBuilder.append(",");
                        } else {
                            timesStrBuilder.append(entities.get(i).getWeek() + " " + entities.get(i).getAm() + " " + entities.get(i).getPm());
                            timesStrBuilder.append("\n");
                        }
                    }

                    String weekStr = weekStrBuilder.toString();
                    if (weekStrBuilder.length() > 0) {
                        weekStr = weekStr.substring(0, weekStrBuilder.length() - 1);
                    }
                    helper.setText(R.id.time3, weekStr);
                    helper.setText(R.id.time1, timesStrBuilder.toString());

                } catch (Exception e) {
                }

            } else if (uinCheckWorkClass.getClassType().equals("排班制")) {
                helper.setGone(R.id.freeLayout, false);
                helper.setText(R.id.time1, uinCheckWorkClass.getWorkTime());
            }
        }

        helper.setText(R.id.subTitleTv, uinCheckWorkClass == null ? "" : uinCheckWorkClass.getClassName());

        //侧滑删除
        BGASwipeItemLayout swipeItemLayout = helper.getView(R.id.sil_item_bgaswipe_root);
        swipeItemLayout.setDelegate(new BGASwipeItemLayout.BGASwipeItemLayoutDelegate() {
            @Override
            public void onBGASwipeItemLayoutOpened(BGASwipeItemLayout swipeItemLayout) {
                // Opening a row, or starting to open one, first closes and forgets every tracked
                // row, so only the swiped row stays recorded as open.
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
        helper.addOnClickListener(R.id.list_itease_layout);
        helper.addOnClickListener(R.id.iv_tj);
    }

    /**
     * 关闭所有的侧滑
     */
    public void closeOpenedSwipeItemLayoutWithAnim() {
        // Animates each tracked row closed, then clears the list so later opens start from an
        // empty set.
        for (BGASwipeItemLayout sil : mOpenedSil) {
            sil.closeWithAnim();
        }
        mOpenedSil.clear();
    }


}

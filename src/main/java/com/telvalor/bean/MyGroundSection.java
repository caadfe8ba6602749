/*
 * Entry in a sectioned list of UinMeetingRoom items: either a header with text and a more flag, or
 * a row that wraps one room.
 */
package com.telvalor.bean;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.yc.everydaymeeting.model.UinMeetingRoom;

public class MyGroundSection extends SectionEntity<UinMeetingRoom> {
    /** Whether the header offers a "more" link. */
    private boolean isMore;


    public MyGroundSection(boolean isHeader, String header, boolean isMore) {
        super(isHeader, header);
        this.isMore = isMore;
    }

    /**
     * Item rows leave isMore at its default of false.
     */
    public MyGroundSection(UinMeetingRoom t) {
        super(t);
    }
}

/*
 * Entry in a sectioned list of QuanziEntity items: either a header with text and a more flag, or a
 * row that wraps one entity.
 */
package com.telvalor.bean;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.yc.everydaymeeting.model.QuanziEntity;

public class MyGroupSection extends SectionEntity<QuanziEntity> {
    /** Whether the header offers a "more" link. */
    private boolean isMore;


    public MyGroupSection(boolean isHeader, String header, boolean isMore) {
        super(isHeader, header);
        this.isMore = isMore;
    }

    /**
     * Item rows leave isMore at its default of false.
     */
    public MyGroupSection(QuanziEntity t) {
        super(t);
    }
}

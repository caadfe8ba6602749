/*
 * Entry in a sectioned list of SysMobileMenu items: either a header with text and a more flag, or
 * a row that wraps one menu.
 */
package com.telvalor.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

public class MySection extends SectionEntity<SysMobileMenu> {
    /** Whether the header offers a "more" link. */
    private boolean isMore;


    public MySection(boolean isHeader, String header, boolean isMore) {
        super(isHeader, header);
        this.isMore = isMore;
    }

    /**
     * Item rows leave isMore false.
     */
    public MySection(SysMobileMenu t) {
        super(t);
    }
}

/*
 * Section entry for a sectioned list adapter: either a header with a title or one
 * UinServiceProductType item, plus an isMore flag that defaults to false.
 */
package com.telvalor.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

public class TypeSection extends SectionEntity<UinServiceProductType> {
    private boolean isMore;
    public TypeSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public TypeSection(UinServiceProductType more) {
        super(more);
    }

    public boolean isMore() {
        return isMore;
    }

    public void setMore(boolean more) {
        isMore = more;
    }
}

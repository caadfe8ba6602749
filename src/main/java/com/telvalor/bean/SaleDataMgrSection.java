/*
 * Section entry for a sectioned list adapter: either a header row with a title, or one SaleData
 * item.
 */
package com.telvalor.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

public class SaleDataMgrSection extends SectionEntity<SaleData> {
    public SaleDataMgrSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public SaleDataMgrSection(SaleData more) {
        super(more);
    }
}

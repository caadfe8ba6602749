package com.telvalor.adapter;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvalor.bean.TypeSection;

import java.util.List;

import qiu.niorgai.R;

/**
 * Section list: header rows show TypeSection.header, body rows show the type name of the wrapped
 * item.
 */
public class MarketingServiceTypeAdapter extends BaseSectionQuickAdapter<TypeSection, BaseViewHolder> {

    public MarketingServiceTypeAdapter(int layoutResId, int sectionHeadResId, List data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, TypeSection item) {
        // This id comes from the imported qiu.niorgai.R; the body row uses the app's own R.
        helper.setText(R.id.title, item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, TypeSection item) {
        helper.setText(com.yc.everydaymeeting.R.id.tv_mainTitle,item.t.getTypeName());
    }
}

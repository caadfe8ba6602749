package com.telvalor.activity.view.productinfo;

/**
 * Callbacks for selecting and clearing SKU attributes and for the resolved SKU.
 */
public interface OnSkuListener {

    /**
     * 选择属性时触发
     *
     * @param attribute 被选中的属性
     */
    void onSelect(SkuAttribute attribute);

    /**
     * 取消属性时触发
     *
     * @param attribute 被取消的属性
     */
    void onUnselected(SkuAttribute attribute);

    /**
     * sku查询完成
     *
     * @param sku 选中后返回的sku对象
     */
    void onSkuSelected(Sku sku);
}

package com.telvalor.bean;

/**
 * A production step of a flow: the same fields as UinFlowProduct, under the name some screens use.
 */
public class UinFlowProduce extends UinFlowProduct {
}

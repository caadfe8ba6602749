/*
 * View contract extending IBaseView with one callback, retrunOrderInfo, passing back a type
 * string.
 */
package com.telvalor.activity.view;

import com.telvalor.base.IBaseView;

public interface IPayView extends IBaseView {
    void retrunOrderInfo(String type);
}

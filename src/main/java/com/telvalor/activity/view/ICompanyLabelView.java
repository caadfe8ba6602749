/*
 * Declares nothing beyond IBaseView; it gives that view contract its own type.
 */
package com.telvalor.activity.view;

import com.telvalor.base.IBaseView;

public interface ICompanyLabelView extends IBaseView {


}

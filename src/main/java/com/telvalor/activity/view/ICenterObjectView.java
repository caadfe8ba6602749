/*
 * Adds to IBaseView only a way to read the selected UinFlowObject entries.
 */
package com.telvalor.activity.view;

import com.telvalor.base.IBaseView;
import com.telvalor.bean.UinFlowObject;

import java.util.List;

public interface ICenterObjectView extends IBaseView {

   List<UinFlowObject> getSeletedEntity();

}

/*
 * Single callback that redraws the view with a list of DiligenceList entries.
 */
package com.telvalor.activity.view;

import com.telvalor.base.IBaseView;
import com.yc.everydaymeeting.model.DiligenceList;

import java.util.List;

public interface IDiligenceView extends IBaseView {
    void refreshDiligenceUi(List<DiligenceList> list);
}

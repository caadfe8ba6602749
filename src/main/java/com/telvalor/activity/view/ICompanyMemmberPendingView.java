/*
 * Single callback that updates a view with a pending count and a member count.
 */
package com.telvalor.activity.view;

import com.telvalor.base.IBaseView;

public interface ICompanyMemmberPendingView extends IBaseView {
    void refreshUi(int pendingSize, int memberSize);
}

/*
 * Declares payment list, payment history and pay-start calls. Lists report IndexModel entries
 * through ICommentView, and payment actions report through IPayView.
 */
package com.telvalor.presenter.interfaces;

import com.telvalor.activity.view.ICommentView;
import com.telvalor.activity.view.IPayView;
import com.telvalor.bean.IndexModel;

public interface IPayPresenter extends IBasePresenter {

    void getPayList(int type, ICommentView<IndexModel> commentView);

    void payForZfb(String id, String s, String text, IPayView payView);

    void getPayHistory(int type, String userId, ICommentView<IndexModel> commentView);

    void authPay(String id, IPayView payView);
}

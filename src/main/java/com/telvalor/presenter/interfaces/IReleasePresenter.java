/*
 * Declares fetching the menu list by name and deleting an entry by id, each reporting to the
 * passed view.
 */
package com.telvalor.presenter.interfaces;

import com.telvalor.activity.view.IReleaseView;
import com.telvalor.base.IBaseView;

public interface IReleasePresenter extends IBasePresenter {

    void getRelaseMenuList(String name, IReleaseView releaseView);

    void deleteRealease(String id ,IBaseView callBack);
}

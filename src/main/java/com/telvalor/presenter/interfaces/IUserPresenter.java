/*
 * Declares mobile-number checks, captcha requests, logout and mobile reset, each reporting to an
 * IBaseView callback.
 */
package com.telvalor.presenter.interfaces;

import com.telvalor.base.IBaseView;

public interface IUserPresenter extends IBasePresenter {

    void checkMobile(String mobile, IBaseView callBack);
    void getCaptcha(String mobile, IBaseView callBack);
    void logout(IBaseView callBack);
    void resetMobileNo(String mobile, String captcha, IBaseView callBack);
}

package com.tencent.qcloud.presentation.business;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;

/**
 * Signs the user in to the IM.
 */
public class LoginBusiness {

    private LoginBusiness() {
    }

    /**
     * @param identify the user's IM account (the app's user name)
     * @param userSig  the signature the app's server gave for it
     */
    public static void loginIm(String identify, String userSig, TIMCallBack callBack) {
        TIMManager.getInstance().login(identify, userSig, callBack);
    }
}

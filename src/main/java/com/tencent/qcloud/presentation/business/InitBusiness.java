package com.tencent.qcloud.presentation.business;

import android.content.Context;

import com.tencent.imsdk.TIMLogLevel;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMSdkConfig;

/**
 * Starts the IM once, at app start.
 */
public class InitBusiness {
    /** the app's account of the IM service */
    private static final int SDK_APP_ID = 0;

    private InitBusiness() {
    }

    /**
     * @param logLevel a TIMLogLevel ordinal
     */
    public static void start(Context context, int logLevel) {
        TIMSdkConfig config = new TIMSdkConfig(SDK_APP_ID)
                .setLogLevel(TIMLogLevel.values()[logLevel]);
        TIMManager.getInstance().init(context, config);
    }
}

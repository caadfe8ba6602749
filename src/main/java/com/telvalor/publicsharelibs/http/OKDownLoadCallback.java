/*
 * Callback contract for a file download that reports progress, the finished file or an error type.
 */
package com.telvalor.publicsharelibs.http;

import java.io.File;

public interface OKDownLoadCallback {
    public final static int ERROR_SDCARD = 1;
    /**
     * Error codes are consecutive ints, so ERROR_SDCARD is 1 and ERROR_NET is 2.
     */
    public final static int ERROR_NET = ERROR_SDCARD + 1;

    void onProgress(int progress);

    void onComplete(File file);

    void onError(int type);
}

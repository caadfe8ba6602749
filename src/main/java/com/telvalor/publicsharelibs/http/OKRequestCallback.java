/*
 * Callback contract for a request that returns a response string or an int error code.
 */
package com.telvalor.publicsharelibs.http;

public interface OKRequestCallback {
    void onSuccess(String str);

    void onFailure(int errorCode);
}

/*
 * Wraps AuthHelper.updateUsage in a Runnable so the blocking authorization request can run on a
 * background thread. The returned status code is discarded, leaving only the helper's side
 * effects: the stored reply and the secret.
 */
package com.pelrofen.sdk;

import android.content.Context;

/**
 * 同步执行授权信息的请求，请放后台线程执行。
 *
 */
final class AuthInfoTask implements Runnable {
	
    private AuthHelper engine;
    private final Context context;
    private final String appId;
    private final String appKey;
    private final String signature;

    AuthInfoTask(AuthHelper engine, Context context, String appId, String appKey, String signatureMD5) {
        this.engine = engine;
        this.context = context;
        this.appId = appId;
        this.appKey = appKey;
        this.signature = signatureMD5;
    }

	@Override
	public final void run() {
        engine.updateUsage(context, appId, appKey, signature);
	}
}

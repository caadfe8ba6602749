// Stand-in for the old WeChat SDK package (the served open SDK has renamed it): hands each call on to the open SDK's API.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public class WXAPIFactory {
	public static IWXAPI createWXAPI(Context context, String appId) {
		final com.tencent.mm.opensdk.openapi.IWXAPI api = com.tencent.mm.opensdk.openapi.WXAPIFactory.createWXAPI(context, appId);
		return new IWXAPI() {
			@Override
			public boolean registerApp(String id) {
				return api.registerApp(id);
			}

			@Override
			public boolean sendReq(BaseReq req) {
				return api.sendReq(req);
			}
		};
	}
}

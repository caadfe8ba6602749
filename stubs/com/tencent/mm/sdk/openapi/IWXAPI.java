// Stand-in for the old WeChat SDK package (the served open SDK has renamed it): the calls the app makes.
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {
	boolean registerApp(String appId);

	boolean sendReq(BaseReq req);
}

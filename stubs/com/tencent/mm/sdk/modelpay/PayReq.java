// Stand-in for the old WeChat SDK package (the served open SDK has renamed it): its pay request is the open SDK's.
package com.tencent.mm.sdk.modelpay;

public class PayReq extends com.tencent.mm.opensdk.modelpay.PayReq {
}

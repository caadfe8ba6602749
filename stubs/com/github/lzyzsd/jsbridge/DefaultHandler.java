// Stand-in for JsBridge (not served): the handler for messages sent without a handler name: answers with a fixed receipt text.
package com.github.lzyzsd.jsbridge;

public class DefaultHandler implements BridgeHandler {
	@Override
	public void handler(String data, CallBackFunction function) {
		if (function != null) function.onCallBack("DefaultHandler response data");
	}
}

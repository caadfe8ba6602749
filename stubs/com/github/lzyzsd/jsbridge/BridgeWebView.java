// Stand-in for JsBridge (not served): a WebView whose pages get window.WebViewJavascriptBridge (registerHandler/callHandler/send); messages cross through a JavaScript interface.
package com.github.lzyzsd.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BridgeWebView extends WebView {
	/** Page side: queues calls to Java, dispatches Java's messages, fires WebViewJavascriptBridgeReady. */
	private static final String BRIDGE_JS = "(function(){if(window.WebViewJavascriptBridge)return;"
			+ "var handlers={},callbacks={},uid=1,defaultHandler=null;"
			+ "function post(m){__jsbridge.postMessage(JSON.stringify(m));}"
			+ "function send(data,cb){callHandler(null,data,cb);}"
			+ "function callHandler(name,data,cb){var m={data:data};if(name)m.handlerName=name;"
			+ "if(cb){var id='cb_'+(uid++)+'_'+new Date().getTime();callbacks[id]=cb;m.callbackId=id;}post(m);}"
			+ "function handle(json){var m=JSON.parse(json);"
			+ "if(m.responseId){var cb=callbacks[m.responseId];if(cb){cb(m.responseData);delete callbacks[m.responseId];}return;}"
			+ "var respond=m.callbackId?function(d){post({responseId:m.callbackId,responseData:d});}:function(){};"
			+ "var h=m.handlerName?handlers[m.handlerName]:defaultHandler;if(h)h(m.data,respond);}"
			+ "window.WebViewJavascriptBridge={init:function(h){defaultHandler=h;},"
			+ "registerHandler:function(n,h){handlers[n]=h;},callHandler:callHandler,send:send,_handleMessageFromNative:handle};"
			+ "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');document.dispatchEvent(e);})();";

	private final Map<String, BridgeHandler> handlers = new HashMap<>();
	private final Map<String, CallBackFunction> callbacks = new HashMap<>();
	private final Handler main = new Handler(Looper.getMainLooper());
	private List<JSONObject> startupMessages = new ArrayList<>();
	private BridgeHandler defaultHandler = new DefaultHandler();
	private long uniqueId;

	public BridgeWebView(Context context) {
		super(context);
		init();
	}

	public BridgeWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	@SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
	private void init() {
		getSettings().setJavaScriptEnabled(true);
		addJavascriptInterface(new Object() {
			@JavascriptInterface
			public void postMessage(final String json) {
				main.post(() -> fromPage(json));
			}
		}, "__jsbridge");
		super.setWebViewClient(new BridgeWebViewClient());
	}

	/** The page is ready when its client sees it finish: then the bridge is injected and queued messages go out. */
	public class BridgeWebViewClient extends WebViewClient {
		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			evaluateJavascript(BRIDGE_JS, null);
			List<JSONObject> queued = startupMessages;
			startupMessages = null;
			if (queued != null) for (JSONObject message : queued) dispatch(message);
		}
	}

	public void setDefaultHandler(BridgeHandler handler) {
		defaultHandler = handler;
	}

	public void registerHandler(String handlerName, BridgeHandler handler) {
		if (handler != null) handlers.put(handlerName, handler);
	}

	public void callHandler(String handlerName, String data, CallBackFunction callBack) {
		sendMessage(handlerName, data, callBack);
	}

	public void send(String data) {
		sendMessage(null, data, null);
	}

	public void send(String data, CallBackFunction callBack) {
		sendMessage(null, data, callBack);
	}

	private void sendMessage(String handlerName, String data, CallBackFunction callBack) {
		JSONObject message = new JSONObject();
		try {
			if (handlerName != null) message.put("handlerName", handlerName);
			message.put("data", data);
			if (callBack != null) {
				String id = "JAVA_CB_" + (++uniqueId) + "_" + System.currentTimeMillis();
				callbacks.put(id, callBack);
				message.put("callbackId", id);
			}
		} catch (JSONException e) {
			return;
		}
		if (startupMessages != null) startupMessages.add(message);
		else dispatch(message);
	}

	private void dispatch(JSONObject message) {
		evaluateJavascript("WebViewJavascriptBridge._handleMessageFromNative(" + JSONObject.quote(message.toString()) + ");", null);
	}

	private void fromPage(String json) {
		JSONObject message;
		try {
			message = new JSONObject(json);
		} catch (JSONException e) {
			return;
		}
		String responseId = message.optString("responseId", null);
		if (responseId != null) {
			CallBackFunction callBack = callbacks.remove(responseId);
			if (callBack != null) callBack.onCallBack(message.optString("responseData", null));
			return;
		}
		final String callbackId = message.optString("callbackId", null);
		CallBackFunction respond = data -> {
			if (callbackId == null) return;
			JSONObject response = new JSONObject();
			try {
				response.put("responseId", callbackId);
				response.put("responseData", data);
			} catch (JSONException e) {
				return;
			}
			dispatch(response);
		};
		String handlerName = message.optString("handlerName", null);
		BridgeHandler handler = handlerName == null ? defaultHandler : handlers.get(handlerName);
		if (handler != null) handler.handler(message.optString("data", null), respond);
	}
}

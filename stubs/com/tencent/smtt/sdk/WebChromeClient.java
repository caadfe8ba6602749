// Stand-in for Tencent X5 web view (no X5 kernel): hands on to android.webkit.WebView; browser-chrome events (file chooser), called with the X5 WebView.
package com.tencent.smtt.sdk;

import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;

public class WebChromeClient {
	/** What the page's file input asks for (the platform's parameters). */
	public static class FileChooserParams {
		private final android.webkit.WebChromeClient.FileChooserParams params;

		FileChooserParams(android.webkit.WebChromeClient.FileChooserParams params) {
			this.params = params;
		}

		public int getMode() {
			return params.getMode();
		}

		public String[] getAcceptTypes() {
			return params.getAcceptTypes();
		}

		public boolean isCaptureEnabled() {
			return params.isCaptureEnabled();
		}

		public Intent createIntent() {
			return params.createIntent();
		}
	}

	public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
		return false;
	}
}

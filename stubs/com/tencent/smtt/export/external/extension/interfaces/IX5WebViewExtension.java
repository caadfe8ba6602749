// Stand-in for Tencent X5 web view (no X5 kernel): hands on to android.webkit.WebView; the X5-only extension, which is never there.
package com.tencent.smtt.export.external.extension.interfaces;

import android.os.Bundle;

public interface IX5WebViewExtension {
	Object invokeMiscMethod(String method, Bundle data);
}

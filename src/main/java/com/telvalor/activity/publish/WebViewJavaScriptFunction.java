/*
 * Declares a single callback that receives a string tag when invoked.
 */
package com.telvalor.activity.publish;

public interface WebViewJavaScriptFunction {
    void onJsFunctionCalled(String tag);
}

package com.telvalor.activity.view.mricheditor;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import org.json.JSONObject;

import java.util.Iterator;

/**
 * The object the editor page (assets/richEditor.html) calls back as "MRichEditor": it hands over
 * the page's HTML and reports the style at the cursor after each change. Calls arrive on a
 * background thread and are passed on on the main thread.
 */
public class RichEditorCallback {

    public interface OnGetHtmlListener {
        void getHtml(String html);
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnGetHtmlListener onGetHtmlListener;

    void setOnGetHtmlListener(OnGetHtmlListener listener) {
        this.onGetHtmlListener = listener;
    }

    @JavascriptInterface
    public void returnHtml(final String html) {
        final OnGetHtmlListener listener = onGetHtmlListener;
        if (listener == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.getHtml(html);
            }
        });
    }

    /**
     * @param json the style at the cursor, e.g. {"BOLD":"true","SIZE":"16","FORE_COLOR":"#333333"}
     */
    @JavascriptInterface
    public void updateCurrentStyle(String json) {
        try {
            final JSONObject object = new JSONObject(json);
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    Iterator<String> keys = object.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        ActionType type;
                        try {
                            type = ActionType.valueOf(key);
                        } catch (IllegalArgumentException e) {
                            continue;
                        }
                        notifyFontStyleChange(type, object.optString(key));
                    }
                }
            });
        } catch (Exception ignored) {
        }
    }

    /**
     * Called for each reported style: boolean ones get "true" or "false", the others their value.
     */
    public void notifyFontStyleChange(ActionType type, String value) {
    }
}

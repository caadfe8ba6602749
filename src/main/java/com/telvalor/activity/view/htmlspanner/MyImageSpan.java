package com.telvalor.activity.view.htmlspanner;

import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * An image in spanned HTML that remembers the address it was loaded from, so a tap on it can open
 * that image.
 */
public class MyImageSpan extends ImageSpan {

    private final String url;

    public MyImageSpan(Drawable drawable, String url) {
        super(drawable, url);
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}

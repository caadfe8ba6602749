package com.telvalor.activity.view.htmlspanner;

import android.graphics.Typeface;

/**
 * A named font with its typeface, as a {@link FontResolver} hands it out.
 */
public class FontFamily {

    private final String name;
    private final Typeface defaultTypeface;

    public FontFamily(String name, Typeface defaultTypeface) {
        this.name = name;
        this.defaultTypeface = defaultTypeface;
    }

    public String getName() {
        return name;
    }

    public Typeface getDefaultTypeface() {
        return defaultTypeface;
    }
}

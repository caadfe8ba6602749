/*
 * Turns plain text into a SpannableStringBuilder whose web addresses carry URLSpan links, ready to
 * be set on a TextView.
 */
package com.dalmetix.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.util.Patterns;

import java.util.regex.Matcher;

/**
 * Marks the web addresses in a post's text as links.
 */
public class UrlUtils {

    public static SpannableStringBuilder formatUrlString(String contentStr) {
        // A null input gives an empty builder with no spans.
        SpannableStringBuilder sp = new SpannableStringBuilder(contentStr == null ? "" : contentStr);
        Matcher m = Patterns.WEB_URL.matcher(sp);
        while (m.find()) {
            String url = m.group();
            String href = url.matches("(?i)^(https?|ftp)://.*") ? url : "http://" + url;
            sp.setSpan(new URLSpan(href), m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return sp;
    }
}

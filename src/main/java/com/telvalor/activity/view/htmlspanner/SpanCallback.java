/*
 * Callback given the HtmlSpanner and a SpannableStringBuilder to apply a span to.
 */
package com.telvalor.activity.view.htmlspanner;

import android.text.SpannableStringBuilder;

public interface SpanCallback {

	public void applySpan(HtmlSpanner htmlSpanner,
			SpannableStringBuilder span);
}

// Stand-in for blankj utilcode (support-library versions not served): builds styled text (images inline).
package com.blankj.utilcode.util;

import android.graphics.Bitmap;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;

public final class SpanUtils {
	private final SpannableStringBuilder builder = new SpannableStringBuilder();

	public SpanUtils appendImage(Bitmap bitmap) {
		int start = builder.length();
		builder.append("<img>");
		if (bitmap != null) builder.setSpan(new ImageSpan(Utils.getApp(), bitmap), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return this;
	}

	public SpannableStringBuilder create() {
		return builder;
	}
}

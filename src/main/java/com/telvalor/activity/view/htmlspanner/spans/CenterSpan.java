/*
 * Alignment span that always reports ALIGN_CENTER, centring each line of the text it covers.
 */
package com.telvalor.activity.view.htmlspanner.spans;

import android.text.Layout;
import android.text.style.AlignmentSpan;

public class CenterSpan implements AlignmentSpan {

	public CenterSpan() {}

	public Layout.Alignment getAlignment() {
		return Layout.Alignment.ALIGN_CENTER;
	}
}

/*
 * Alignment span that always reports ALIGN_OPPOSITE, so the text it covers sits against the
 * layout's end side.
 */
package com.telvalor.activity.view.htmlspanner.spans;

import android.text.Layout;
import android.text.style.AlignmentSpan;

public class AlignOppositeSpan implements AlignmentSpan {

	public AlignOppositeSpan() {}

	public Layout.Alignment getAlignment()	{
		return Layout.Alignment.ALIGN_OPPOSITE;
	}
}

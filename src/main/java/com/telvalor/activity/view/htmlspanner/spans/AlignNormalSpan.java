/*
 * Alignment span that always reports ALIGN_NORMAL, so the text it covers sits at the layout's
 * start side.
 */
package com.telvalor.activity.view.htmlspanner.spans;

import android.text.Layout;
import android.text.style.AlignmentSpan;

public class AlignNormalSpan implements AlignmentSpan {

	public AlignNormalSpan() {}

	public Layout.Alignment getAlignment()	{
		return Layout.Alignment.ALIGN_NORMAL;
	}
}

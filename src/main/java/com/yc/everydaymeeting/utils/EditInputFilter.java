/*
 * Amount filter: builds the text as it would read after the edit and rejects the edit when it is
 * not digits with one optional dot and at most two decimals. It also rejects text that starts with
 * a dot or exceeds MAX_VALUE.
 */
package com.yc.everydaymeeting.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 金额输入：只能输入数字和一个小数点，最多两位小数，不超过 MAX_VALUE
 */
public class EditInputFilter implements InputFilter {

	private static final double MAX_VALUE = 99999999.99;

	@Override
	public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
		String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString() + dest.subSequence(dend, dest.length());
		if (result.isEmpty()) {
			return null;
		}
		if (!result.matches("^\\d*(\\.\\d{0,2})?$") || result.startsWith(".")) {
			// Returning the replaced span keeps the field unchanged; returning null accepts the
			// edit.
			return dest.subSequence(dstart, dend);
		}
		try {
			if (Double.parseDouble(result) > MAX_VALUE) {
				return dest.subSequence(dstart, dend);
			}
		} catch (NumberFormatException e) {
			return dest.subSequence(dstart, dend);
		}
		return null;
	}
}

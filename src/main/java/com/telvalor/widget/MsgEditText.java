/*
 * An EditText for mentions. addAtSpan inserts the text at the cursor and covers it with a coloured
 * span that carries a user id. getUserIdString reads the spans still present, sorts them by
 * position, and returns their distinct ids joined by commas.
 */
package com.telvalor.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

/**
 * 可以 @ 人的输入框：addAtSpan 插入"@昵称 "并记住对方的用户标识，getUserIdString 返回文字中仍保留的被 @ 用户
 */
public class MsgEditText extends AppCompatEditText {

	/**
	 * 一个 @ 的文字片段，记着被 @ 用户的标识
	 */
	private static class AtSpan extends ForegroundColorSpan {
		final String userId;

		AtSpan(String userId) {
			super(Color.parseColor("#037BFF"));
			this.userId = userId;
		}
	}

	public MsgEditText(Context context) {
		super(context);
	}

	public MsgEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MsgEditText(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	/**
	 * 在光标处插入 mask + showText + 空格，如"@张三 "，并记住 userId
	 */
	public void addAtSpan(String mask, String showText, String userId) {
		Editable editable = getText();
		if (editable == null) {
			return;
		}
		String text = (mask == null ? "" : mask) + (showText == null ? "" : showText);
		// getSelectionStart is -1 when there is no cursor, and then the text goes at the start.
		int start = Math.max(getSelectionStart(), 0);
		editable.insert(start, text + " ");
		// The span covers "@name" but not the trailing space. With exclusive bounds, text typed
		// right before or after it does not join the mention.
		editable.setSpan(new AtSpan(userId), start, start + text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		// This places the cursor after the inserted space.
		setSelection(start + text.length() + 1);
	}

	/**
	 * 文字中仍保留的被 @ 用户的标识，逗号分隔（按出现顺序，不重复）
	 */
	public String getUserIdString() {
		Editable editable = getText();
		if (editable == null) {
			return "";
		}
		// Spans whose text has been entirely deleted no longer appear here.
		AtSpan[] spans = editable.getSpans(0, editable.length(), AtSpan.class);
		// getSpans does not promise text order, so the spans are sorted by start offset.
		java.util.Arrays.sort(spans, (a, b) -> editable.getSpanStart(a) - editable.getSpanStart(b));
		StringBuilder sb = new StringBuilder();
		java.util.Set<String> added = new java.util.HashSet<>();
		for (AtSpan span : spans) {
			// The first occurrence wins, so mentioning the same user twice yields one id. Spans
			// with a null id are skipped.
			if (span.userId != null && added.add(span.userId)) {
				if (sb.length() > 0) {
					sb.append(",");
				}
				sb.append(span.userId);
			}
		}
		return sb.toString();
	}
}

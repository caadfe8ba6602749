/*
 * Strips HTML down to plain text, or shows HTML as formatted text in an EditText.
 */
package com.telvalor.util;

import android.text.Html;
import android.widget.EditText;

/**
 * 去掉 HTML 标签，或把 HTML 内容显示到输入框
 */
public class HtmlRegexpUtil {

	/**
	 * 去掉所有标签（含 script/style 的内容），还原常见的实体字符；null 返回""
	 */
	public static String filterHtml(String html) {
		if (html == null) {
			return "";
		}
		// Order matters. Script and style blocks go first so their contents do not survive tag
		// stripping. br becomes a newline before the other tags are removed. &amp; is decoded
		// last, so "&amp;lt;" ends as "&lt;" instead of "<".
		return html.replaceAll("(?is)<(script|style)[^>]*>.*?</\\1>", "")
				.replaceAll("(?i)<br\\s*/?>", "\n")
				.replaceAll("<[^>]*>", "")
				.replace("&nbsp;", " ")
				.replace("&lt;", "<")
				.replace("&gt;", ">")
				.replace("&quot;", "\"")
				.replace("&amp;", "&");
	}

	/**
	 * 把 HTML 内容转成带格式的文字放进输入框
	 */
	public static void fromHtml(String html, EditText editText) {
		// Null becomes empty text instead of failing inside Html.fromHtml.
		editText.setText(html == null ? "" : Html.fromHtml(html));
	}
}

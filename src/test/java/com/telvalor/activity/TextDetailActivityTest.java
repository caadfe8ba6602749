/*
 * Checks how the opinion screen renders its "content" extra: plain words are shown as they are and
 * a tap on them finishes the screen, an empty string becomes "未发表意见", and a Base64 PNG is shown as
 * one ImageSpan.
 */
package com.telvalor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.Base64;
import android.widget.TextView;

import com.yc.everydaymeeting.ListTestBase;
import com.yc.everydaymeeting.R;

import org.junit.Test;

import java.io.ByteArrayOutputStream;

/** The full text of an approval opinion (from an approval row): words as text, a handwritten picture as an image. */
public class TextDetailActivityTest extends ListTestBase {

	private TextDetailActivity show(String content) {
		return open(TextDetailActivity.class, intent(TextDetailActivity.class).putExtra("content", content));
	}

	@Test
	public void anOpinionIsShownAndATapCloses() {
		TextDetailActivity a = show("同意，按计划执行。");
		assertEquals("同意，按计划执行。", ((TextView) a.findViewById(R.id.contentTv)).getText().toString());
		click(a, R.id.contentTv);
		assertTrue(a.isFinishing());
		// A second screen opened with empty content shows the placeholder text instead of nothing.
		assertEquals("未发表意见", ((TextView) show("").findViewById(R.id.contentTv)).getText().toString());
	}

	@Test
	public void aSignedPictureIsShownAsAnImage() {
		// An 8 x 8 bitmap compressed to PNG and encoded without line breaks, so the extra is a
		// single Base64 line that the screen must turn into exactly one image span rather than
		// show as characters.
		Bitmap sign = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		sign.compress(Bitmap.CompressFormat.PNG, 100, png);
		TextDetailActivity a = show(Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP));
		CharSequence shown = ((TextView) a.findViewById(R.id.contentTv)).getText();
		assertTrue(shown instanceof Spanned);
		assertEquals(1, ((Spanned) shown).getSpans(0, shown.length(), ImageSpan.class).length);
	}
}

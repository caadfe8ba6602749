// Stand-in for blankj utilcode (support-library versions not served): bitmap decode/encode, scale, save, text watermark and blur.
package com.blankj.utilcode.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class ImageUtils {
	private ImageUtils() {
	}

	public static byte[] bitmap2Bytes(Bitmap bitmap, Bitmap.CompressFormat format) {
		if (bitmap == null) return null;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		bitmap.compress(format, 100, out);
		return out.toByteArray();
	}

	public static Bitmap bytes2Bitmap(byte[] bytes) {
		return bytes == null || bytes.length == 0 ? null : BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
	}

	public static Bitmap getBitmap(File file) {
		return file == null ? null : BitmapFactory.decodeFile(file.getAbsolutePath());
	}

	public static Bitmap scale(Bitmap src, int newWidth, int newHeight) {
		return src == null ? null : Bitmap.createScaledBitmap(src, newWidth, newHeight, true);
	}

	public static boolean save(Bitmap src, String filePath, Bitmap.CompressFormat format) {
		return save(src, filePath, format, false);
	}

	public static boolean save(Bitmap src, String filePath, Bitmap.CompressFormat format, boolean recycle) {
		if (src == null || filePath == null) return false;
		File file = new File(filePath);
		if (file.getParentFile() != null) file.getParentFile().mkdirs();
		boolean ok;
		try (OutputStream os = new FileOutputStream(file)) {
			ok = src.compress(format, 100, os);
		} catch (IOException e) {
			ok = false;
		}
		if (recycle && !src.isRecycled()) src.recycle();
		return ok;
	}

	/** A copy of src with content drawn at (x, y) (the text's top left). */
	public static Bitmap addTextWatermark(Bitmap src, String content, int textSize, int color, float x, float y) {
		if (src == null || content == null) return src;
		Bitmap ret = src.copy(src.getConfig() == null ? Bitmap.Config.ARGB_8888 : src.getConfig(), true);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(color);
		paint.setTextSize(textSize);
		new Canvas(ret).drawText(content, x, y + textSize, paint);
		return ret;
	}

	/** Scales down by scale, box-blurs with radius (horizontal then vertical pass), scales back up. */
	public static Bitmap fastBlur(Bitmap src, float scale, float radius, boolean recycle) {
		if (src == null) return null;
		int width = src.getWidth();
		int height = src.getHeight();
		Bitmap small = Bitmap.createScaledBitmap(src, Math.max(1, (int) (width * scale)), Math.max(1, (int) (height * scale)), true);
		int w = small.getWidth();
		int h = small.getHeight();
		int r = Math.max(1, (int) radius);
		int[] pixels = new int[w * h];
		small.getPixels(pixels, 0, w, 0, 0, w, h);
		// This stub blurs with two box-blur passes, with the radius truncated and raised to at
		// least 1; the library blurs the scaled-down copy with RenderScript or a stack blur, so
		// the output differs.
		pixels = boxBlur(pixels, w, h, r, true);
		pixels = boxBlur(pixels, w, h, r, false);
		Bitmap blurred = Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
		Bitmap ret = Bitmap.createScaledBitmap(blurred, width, height, true);
		if (recycle && !src.isRecycled()) src.recycle();
		return ret;
	}

	private static int[] boxBlur(int[] in, int w, int h, int r, boolean horizontal) {
		int[] out = new int[in.length];
		int lines = horizontal ? h : w;
		int length = horizontal ? w : h;
		for (int line = 0; line < lines; line++) {
			for (int i = 0; i < length; i++) {
				long a = 0, red = 0, g = 0, b = 0;
				int n = 0;
				for (int k = Math.max(0, i - r); k <= Math.min(length - 1, i + r); k++) {
					int p = in[horizontal ? line * w + k : k * w + line];
					a += p >>> 24;
					red += (p >> 16) & 0xff;
					g += (p >> 8) & 0xff;
					b += p & 0xff;
					n++;
				}
				out[horizontal ? line * w + i : i * w + line] = (int) (a / n) << 24 | (int) (red / n) << 16 | (int) (g / n) << 8 | (int) (b / n);
			}
		}
		return out;
	}
}

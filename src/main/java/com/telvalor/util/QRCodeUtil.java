/*
 * Builds a QR code bitmap with ZXing. The content is encoded into a bit matrix of the requested
 * size, using only the hints that were supplied. Each dark module becomes colorBlack, or the
 * matching pixel of a scaled pattern image, and each light module becomes colorWhite. An optional
 * logo can then be drawn centered on top.
 */
package com.telvalor.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

/**
 * 生成二维码图片
 */
public class QRCodeUtil {

	/**
	 * @param content          二维码内容
	 * @param size             图片宽高（像素）
	 * @param characterSet     字符集，如"UTF-8"
	 * @param errorCorrection  容错级别 L/M/Q/H，null 为默认
	 * @param margin           空白边距（模块数），null 为默认
	 * @param colorBlack       深色块的颜色
	 * @param colorWhite       浅色块的颜色
	 * @param logoBitmap       中间的 logo，null 不加
	 * @param blackBitmap      深色块用这张图的对应像素代替，null 用 colorBlack
	 * @param logoPercent      logo 占图片宽度的比例（0~1）
	 * @return 内容为空或生成失败时为 null
	 */
	public static Bitmap createQRCodeBitmap(String content, int size, String characterSet, String errorCorrection, String margin,
											int colorBlack, int colorWhite, Bitmap logoBitmap, Bitmap blackBitmap, float logoPercent) {
		// Empty content or a size of zero or less returns null before any encoding.
		if (TextUtils.isEmpty(content) || size <= 0) {
			return null;
		}
		try {
			Map<EncodeHintType, Object> hints = new HashMap<>();
			// A hint is added only for a non-empty string; otherwise ZXing uses its own defaults.
			if (!TextUtils.isEmpty(characterSet)) {
				hints.put(EncodeHintType.CHARACTER_SET, characterSet);
			}
			if (!TextUtils.isEmpty(errorCorrection)) {
				hints.put(EncodeHintType.ERROR_CORRECTION, errorCorrection);
			}
			if (!TextUtils.isEmpty(margin)) {
				hints.put(EncodeHintType.MARGIN, margin);
			}
			// Passing size as both width and height scales the matrix to the full bitmap, so every
			// pixel has a matching matrix cell.
			BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
			// The pattern is scaled to the same size without filtering, so its pixel (x, y) lines
			// up with the matrix cell.
			Bitmap scaledBlack = blackBitmap == null ? null : Bitmap.createScaledBitmap(blackBitmap, size, size, false);
			// Row-major: at size 300, pixel (10, 2) is index 2*300+10 = 610.
			int[] pixels = new int[size * size];
			for (int y = 0; y < size; y++) {
				for (int x = 0; x < size; x++) {
					if (matrix.get(x, y)) {
						pixels[y * size + x] = scaledBlack == null ? colorBlack : scaledBlack.getPixel(x, y);
					} else {
						pixels[y * size + x] = colorWhite;
					}
				}
			}
			Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
			bitmap.setPixels(pixels, 0, size, 0, 0, size, size);
			// Both 0 and 1 are excluded, so the logo never fills the whole code.
			if (logoBitmap != null && logoPercent > 0 && logoPercent < 1) {
				// At size 400 and 0.2, logoSize is 80 and left is 160, so the logo fills 160 to
				// 240 on both axes.
				int logoSize = (int) (size * logoPercent);
				int left = (size - logoSize) / 2;
				new Canvas(bitmap).drawBitmap(logoBitmap, null, new Rect(left, left, left + logoSize, left + logoSize), null);
			}
			return bitmap;
		} catch (WriterException | IllegalArgumentException e) {
			e.printStackTrace();
			return null;
		}
	}
}

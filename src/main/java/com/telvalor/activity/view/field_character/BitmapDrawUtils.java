package com.telvalor.activity.view.field_character;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * Bitmap helpers for the hand-writing pad.
 */
public class BitmapDrawUtils {

    /**
     * Scales the bitmap to exactly newWidth x newHeight pixels.
     */
    public static Bitmap resizeImage(Bitmap bitmap, int newWidth, int newHeight) {
        if (bitmap == null || newWidth <= 0 || newHeight <= 0) {
            return bitmap;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        matrix.postScale((float) newWidth / width, (float) newHeight / height);
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }
}

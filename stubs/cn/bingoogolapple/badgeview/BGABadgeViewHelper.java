// Stand-in for BGABadgeView's BGABadgeViewHelper (library not served): draws a red dot, a count/text or a picture at the top-right corner of its view.
package cn.bingoogolapple.badgeview;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

class BGABadgeViewHelper {

    private final View view;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private boolean showing;
    private String text;
    private Bitmap bitmap;

    BGABadgeViewHelper(View view) {
        this.view = view;
        this.density = view.getResources().getDisplayMetrics().density;
        view.setWillNotDraw(false);
    }

    void showCirclePointBadge() {
        show(null, null);
    }

    void showTextBadge(String badgeText) {
        show(badgeText, null);
    }

    void showDrawableBadge(Bitmap badgeBitmap) {
        show(null, badgeBitmap);
    }

    void hiddenBadge() {
        showing = false;
        view.invalidate();
    }

    private void show(String badgeText, Bitmap badgeBitmap) {
        showing = true;
        text = badgeText;
        bitmap = badgeBitmap;
        view.invalidate();
    }

    /**
     * Size, colours and the 2dp corner inset are fixed here, and the badge can't be dragged off.
     * The library's helper takes these from attributes and supports drag-to-dismiss.
     */
    void drawBadge(Canvas canvas) {
        if (!showing) {
            return;
        }
        float right = view.getWidth() - 2 * density;
        float top = 2 * density;
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, right - bitmap.getWidth(), top, null);
            return;
        }
        paint.setColor(Color.RED);
        if (text == null || text.isEmpty()) {
            float radius = 4 * density;
            canvas.drawCircle(right - radius, top + radius, radius, paint);
            return;
        }
        paint.setTextSize(10 * density);
        float height = 16 * density;
        float width = Math.max(height, paint.measureText(text) + 8 * density);
        canvas.drawRoundRect(new RectF(right - width, top, right, top + height), height / 2, height / 2, paint);
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(text, right - width / 2, top + height / 2 - (paint.descent() + paint.ascent()) / 2, paint);
    }
}

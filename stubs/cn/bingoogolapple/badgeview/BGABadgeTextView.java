// Stand-in for BGABadgeView's BGABadgeTextView (library not served): a TextView with a badge at its top-right corner.
package cn.bingoogolapple.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

public class BGABadgeTextView extends TextView {

    private final BGABadgeViewHelper badge;

    /**
     * Only this constructor exists here; the library also offers a Context-only one.
     */
    public BGABadgeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        badge = new BGABadgeViewHelper(this);
    }

    public void showCirclePointBadge() {
        badge.showCirclePointBadge();
    }

    public void showTextBadge(String badgeText) {
        badge.showTextBadge(badgeText);
    }

    public void hiddenBadge() {
        badge.hiddenBadge();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        badge.drawBadge(canvas);
    }
}

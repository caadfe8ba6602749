// Stand-in for BGABadgeView's BGABadgeLinearLayout (library not served): a LinearLayout with a badge at its top-right corner.
package cn.bingoogolapple.badgeview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class BGABadgeLinearLayout extends LinearLayout {

    private final BGABadgeViewHelper badge;

    /**
     * Only the XML-inflation constructor exists here; the library's view also has a Context-only
     * constructor.
     */
    public BGABadgeLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        badge = new BGABadgeViewHelper(this);
    }

    public void showTextBadge(String badgeText) {
        badge.showTextBadge(badgeText);
    }

    public void showDrawableBadge(Bitmap bitmap) {
        badge.showDrawableBadge(bitmap);
    }

    public void hiddenBadge() {
        badge.hiddenBadge();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        badge.drawBadge(canvas);
    }
}

package com.telvalor.activity.view.productinfo.utils;

import android.content.Context;
import android.util.TypedValue;

/**
 * Size conversions for the product option views.
 */
public class ScreenUtils {

    /**
     * dp to whole pixels, rounded.
     */
    public static int dp2PxInt(Context context, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }
}

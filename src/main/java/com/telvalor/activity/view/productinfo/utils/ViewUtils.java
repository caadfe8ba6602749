package com.telvalor.activity.view.productinfo.utils;

import android.view.View;

/**
 * View helpers for the product option views.
 */
public class ViewUtils {

    /**
     * A view id not used by any resource id.
     */
    public static int generateViewId() {
        return View.generateViewId();
    }
}

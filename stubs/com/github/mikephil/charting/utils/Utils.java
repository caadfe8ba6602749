// Stand-in for MPAndroidChart's Utils (library not served): the Android version the chart runs on.
package com.github.mikephil.charting.utils;

import android.os.Build;

public class Utils {
    public static int getSDKInt() {
        return Build.VERSION.SDK_INT;
    }
}

/*
 * Holds a process-wide one-second guard against repeated clicks and the preference keys for the
 * picked location.
 */
package com.yc.everydaymeeting.huangye;

public class Tools {
    public static long lastClickTime;

    public synchronized static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        // Rejected calls don't move lastClickTime: after an accepted click at t, t+600 ms is
        // rejected and t+1200 ms accepted.
        if (time - lastClickTime < 1000) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    public final static String KEY_CITY = "CITY";

    public final static String KEY_PROVINCE = "PROVINCE";
}

/*
 * Tracks whether any of the app's activities is started by counting start and stop callbacks,
 * which init registers once on the Application. isForeground is true while the count is above
 * zero, and get fails until init has run.
 */
package com.telvalor.timutil;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Whether one of the app's screens is on view: counts the started activities (registered once by
 * the Application); the push notification is left out while one is.
 */
public class Foreground implements Application.ActivityLifecycleCallbacks {

    /**
     * Set only by init; every later init call and every get use this one object.
     */
    private static Foreground instance;
    private int started;

    public static void init(Application application) {
        if (instance == null) {
            instance = new Foreground();
            // Registering only on the first call means each activity start and stop is counted
            // once, not once per init call.
            application.registerActivityLifecycleCallbacks(instance);
        }
    }

    public static Foreground get() {
        if (instance == null) {
            throw new IllegalStateException("Foreground is not initialised, call init(Application) first");
        }
        return instance;
    }

    public boolean isForeground() {
        // The count covers overlap between screens: A started (1), B started (2), A stopped (1)
        // still reads as foreground.
        return started > 0;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        started++;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The guard keeps the count from going below zero if a stop arrives without a counted
        // start, such as for an activity started before registration.
        if (started > 0) {
            started--;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}

/*
 * Runs the shared setup of the screens built on it, plus a storage permission check. onCreate sets
 * the layout, binds views with ButterKnife, registers with EventBus only when isBindEventBusHere
 * says so, and then calls initViewAndEvent, so subclass code finds its views already bound.
 * onDestroy undoes the registration and the binding. Events arrive on the main thread and are
 * passed to onEventComming. A permission handler is kept from the request until Android reports
 * the result.
 */
package com.dallavex.base;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;

import com.dallavex.bean.EventCenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the file picker screens: sets the layout, binds its views, optionally receives the
 * app's events, and asks for storage access.
 */
public abstract class baseActivity extends AppCompatActivity {

    /**
     * Request code that lets onRequestPermissionsResult ignore the results of other requests.
     */
    private static final int REQUEST_SD = 0x5D;

    /**
     * Told when storage access is granted.
     */
    public interface PermissionHandler {
        void onGranted();
    }

    private Unbinder unbinder;
    /**
     * The last handler passed in; it is kept even when access was already granted.
     */
    private PermissionHandler permissionHandler;

    public abstract int getLayoutId();

    public abstract void initViewAndEvent();

    /**
     * Whether this screen receives events through {@link #onEventComming(EventCenter)}.
     */
    public abstract boolean isBindEventBusHere();

    public abstract void onEventComming(EventCenter eventCenter);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        if (isBindEventBusHere()) {
            EventBus.getDefault().register(this);
        }
        initViewAndEvent();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventCenter eventCenter) {
        // Null events are dropped before they reach the subclass.
        if (eventCenter != null) {
            onEventComming(eventCenter);
        }
    }

    /**
     * Asks for reading and writing storage; the handler is told at once when already granted.
     */
    public void requestReadAndWriteSDPermission(PermissionHandler handler) {
        this.permissionHandler = handler;
        String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        boolean granted = true;
        for (String p : permissions) {
            // Access counts as granted only when both permissions are granted.
            granted &= ContextCompat.checkSelfPermission(this, p) == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            handler.onGranted();
        } else {
            ActivityCompat.requestPermissions(this, permissions, REQUEST_SD);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_SD || permissionHandler == null) {
            return;
        }
        // Any denied permission ends the method silently, and the handler is not told.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        // An empty result, which Android gives when the request is interrupted, also leaves the
        // handler untold.
        if (grantResults.length > 0) {
            permissionHandler.onGranted();
        }
    }

    @Override
    protected void onDestroy() {
        // isBindEventBusHere is asked again here, so it must give the same answer as in onCreate
        // for the register and unregister calls to pair up.
        if (isBindEventBusHere()) {
            EventBus.getDefault().unregister(this);
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }
}

/*
 * A lazily created singleton holds a duplicate-free listener list. notifyHeadsetPlugged fans each
 * event out to every registered listener on the caller's thread. All methods lock the instance, so
 * listeners run while that lock is held.
 */
package com.telvalor.activity.agora.propeller.headset;

import java.util.ArrayList;
import java.util.List;

/**
 * 耳机插拔（含蓝牙耳机连接）通知的分发：接收方注册后收到 notifyHeadsetPlugged 的每次调用
 */
public class HeadsetPlugManager {

    private static HeadsetPlugManager instance;

    private final List<IHeadsetPlugListener> listeners = new ArrayList<>();

    private HeadsetPlugManager() {
    }

    public static synchronized HeadsetPlugManager getInstance() {
        if (instance == null) {
            instance = new HeadsetPlugManager();
        }
        return instance;
    }

    public synchronized void registerHeadsetPlugListener(IHeadsetPlugListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void unregisterHeadsetPlugListener(IHeadsetPlugListener listener) {
        listeners.remove(listener);
    }

    public synchronized void notifyHeadsetPlugged(boolean plugged, Object... extras) {
        // Iterating over a copy lets a listener unregister itself inside the callback without a
        // ConcurrentModificationException.
        for (IHeadsetPlugListener listener : new ArrayList<>(listeners)) {
            listener.notifyHeadsetPlugged(plugged, extras);
        }
    }
}

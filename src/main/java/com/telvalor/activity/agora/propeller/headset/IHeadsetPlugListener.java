/*
 * Callback for headset plugged or unplugged events, with optional extra values.
 */
package com.telvalor.activity.agora.propeller.headset;

public interface IHeadsetPlugListener {
    void notifyHeadsetPlugged(boolean plugged, Object... extras);
}

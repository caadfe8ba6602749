/*
 * Turns Bluetooth headset broadcasts into calls on the shared HeadsetPlugManager singleton. A
 * connection-state change to connected or disconnected is forwarded as plugged or unplugged, with
 * the integer 2 as the first extra. The connected case also passes the device. Audio-state and SCO
 * audio updates are only logged. Intermediate connection states and other actions produce no
 * notification.
 */
package com.telvalor.activity.agora.propeller.headset.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import com.telvalor.activity.agora.propeller.headset.HeadsetPlugManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BluetoothHeadsetBroadcastReceiver extends BroadcastReceiver {

    private static final Logger log = LoggerFactory.getLogger(BluetoothHeadsetBroadcastReceiver.class);

    @Override
    public void onReceive(Context context, Intent intent) {
        final String action = intent.getAction();

        final int previousState = intent.getIntExtra(BluetoothHeadset.EXTRA_PREVIOUS_STATE, 0);
        if (BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED.equals(action)) {
            // A missing extra yields 0, which is BluetoothHeadset.STATE_DISCONNECTED, so it is
            // reported as an unplug.
            final int state = intent.getIntExtra(BluetoothHeadset.EXTRA_STATE, 0);
            if (state == BluetoothHeadset.STATE_CONNECTED) {
                // Only the connect path reads the device, so the disconnect notification carries
                // no device.
                final BluetoothDevice bluetoothDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);

                log.debug("AudioManager ACTION_CONNECTION_STATE_CHANGED " + bluetoothDevice+" "+state);
                // Extras arrive at the listener as the varargs array {2, bluetoothDevice}.
                HeadsetPlugManager.getInstance().notifyHeadsetPlugged(true, 2, bluetoothDevice);

            } else if (state == BluetoothHeadset.STATE_DISCONNECTED) {
                log.debug("AudioManager ACTION_CONNECTION_STATE_CHANGED  " + state);
                // The unplug call sends only {2} as extras.
                HeadsetPlugManager.getInstance().notifyHeadsetPlugged(false, 2);
            }
        } else if (BluetoothHeadset.ACTION_AUDIO_STATE_CHANGED.equals(action)) {
            // Audio connect and disconnect are logged but never forwarded to the plug manager.
            final int state = intent.getIntExtra(BluetoothHeadset.EXTRA_STATE, BluetoothHeadset.STATE_AUDIO_DISCONNECTED);
            log.debug("AudioManager ACTION_AUDIO_STATE_CHANGED  " + state);
        }

          else if (AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED.equals(action)) {
            // SCO updates are also logged only; the default applies when the extra is absent.
            final int state = intent.getIntExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, AudioManager.SCO_AUDIO_STATE_DISCONNECTED);
            log.debug("AudioManager ACTION_SCO_AUDIO_STATE_UPDATED  " + state);
        }
    }
}

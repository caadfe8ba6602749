/*
 * Holds a channel name; construction calls reset, whose body is empty.
 */
package com.telvalor.activity.agora.openacall.model;

public class CurrentUserSettings {
    public String mChannelName;

    public CurrentUserSettings() {
        reset();
    }

    public void reset() {
    }
}

/*
 * Holds a channel and uid; reset clears only the channel, leaving mUid unchanged.
 */
package com.telvalor.activity.agora.openacall.model;

public class EngineConfig {
    public String mChannel;
    public int mUid;

    public void reset() {
        mChannel = null;
    }

    EngineConfig() {
    }
}

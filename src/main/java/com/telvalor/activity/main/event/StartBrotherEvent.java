/*
 * Event object that carries one SupportFragment instance from the Fragmentation library to
 * whichever code receives the event.
 */
package com.telvalor.activity.main.event;

import me.yokeyword.fragmentation.SupportFragment;

public class StartBrotherEvent {
    public SupportFragment targetFragment;

    public StartBrotherEvent(SupportFragment targetFragment) {
        this.targetFragment = targetFragment;
    }
}

/*
 * Event object that carries a single int position as a public, mutable field.
 */
package com.telvalor.activity.main.event;

public class TabSelectedEvent {
    public int position;

    public TabSelectedEvent(int position) {
        this.position = position;
    }
}

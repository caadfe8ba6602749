/*
 * Event object with two public, mutable int fields: a count and a type code.
 */
package com.telvalor.activity.main.event;

public class BrageNumEvent {
    public int num;
    public int type;

    public BrageNumEvent(int num, int type) {
        this.num = num;
        this.type = type;
    }
}

// Stand-in for BubbleActions' Callback (library not served): the action of one bubble.
package me.samthompson.bubbleactions;

public interface Callback {
    void doAction();
}

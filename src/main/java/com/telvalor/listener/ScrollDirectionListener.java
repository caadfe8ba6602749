/*
 * Callback pair that a scrolling source calls, with onScrollDown or onScrollUp according to the
 * direction.
 */
package com.telvalor.listener;

public interface ScrollDirectionListener {
    void onScrollDown();
    void onScrollUp();
}

/*
 * Callback told a keyboard height together with an orientation value.
 */
package com.telvalor.activity.view.mricheditor.keyboard;

public interface KeyboardHeightObserver {
    void onKeyboardHeightChanged(int height, int orientation);
}

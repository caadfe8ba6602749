// Stand-in for Emojiconize (library not served): the library swaps an activity's text views for emoji-drawing ones; the platform's fonts already draw emoji, so the views stay as they are.
package io.github.rockerhieu.emojiconize;

import android.app.Activity;

public class Emojiconize {

    private Emojiconize() {
    }

    public static Emojiconize activity(Activity activity) {
        return new Emojiconize();
    }

    public void go() {
    }
}

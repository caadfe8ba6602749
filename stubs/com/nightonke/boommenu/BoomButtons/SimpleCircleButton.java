// Stand-in for BoomMenu's SimpleCircleButton (library not served): a round button with an image.
package com.nightonke.boommenu.BoomButtons;

import android.content.Context;

public class SimpleCircleButton extends BoomButton {

    public static class Builder extends BoomButtonBuilder<Builder> {
        @Override
        public BoomButton build(Context context) {
            return new SimpleCircleButton(context, normalImageRes);
        }
    }

    private SimpleCircleButton(Context context, int imageRes) {
        super(context, imageRes, null);
    }
}

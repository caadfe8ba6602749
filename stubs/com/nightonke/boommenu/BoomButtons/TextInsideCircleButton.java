// Stand-in for BoomMenu's TextInsideCircleButton (library not served): a round button with an image and a text inside.
package com.nightonke.boommenu.BoomButtons;

import android.content.Context;

public class TextInsideCircleButton extends BoomButton {

    public static class Builder extends BoomButtonBuilder<Builder> {
        private String normalText;

        public Builder normalText(String normalText) {
            this.normalText = normalText;
            return this;
        }

        /** Whether the text turns with the button while it flies out; these buttons don't fly, so it stays level. */
        public Builder rotateText(boolean rotateText) {
            return this;
        }

        @Override
        public BoomButton build(Context context) {
            return new TextInsideCircleButton(context, normalImageRes, normalText);
        }
    }

    private TextInsideCircleButton(Context context, int imageRes, String text) {
        super(context, imageRes, text);
    }
}

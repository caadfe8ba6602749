// Stand-in for MPAndroidChart's Easing (library not served): how a chart's build-up animation speeds up and slows down.
package com.github.mikephil.charting.animation;

public class Easing {
    public enum EasingOption {
        EaseInOutQuad
    }
}

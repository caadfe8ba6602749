/*
 * Builds a centered column with an 80 dp microphone above a white hint line. showRecording makes
 * the icon fade between full and 30% opacity, and release stops the fading.
 */
package com.tencent.qcloud.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Shown over the chat while a voice clip is recorded: a pulsing microphone.
 */
public class VoiceSendingView extends LinearLayout {
    private final ImageView microphone;

    public VoiceSendingView(Context context) {
        this(context, null);
    }

    public VoiceSendingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80, getResources().getDisplayMetrics());
        microphone = new ImageView(context);
        microphone.setImageResource(android.R.drawable.ic_btn_speak_now);
        addView(microphone, new LayoutParams(size, size));
        TextView hint = new TextView(context);
        hint.setTextColor(Color.WHITE);
        hint.setText("松开手指，发送语音");
        addView(hint);
    }

    public void showRecording() {
        // Each pass lasts 600 ms and reverse mode plays it back, so one fade out and in takes 1.2
        // s and repeats until release clears it.
        AlphaAnimation pulse = new AlphaAnimation(1f, 0.3f);
        pulse.setDuration(600);
        pulse.setRepeatMode(Animation.REVERSE);
        pulse.setRepeatCount(Animation.INFINITE);
        microphone.startAnimation(pulse);
    }

    public void release() {
        // Must be called when recording stops; otherwise the infinite animation keeps running.
        microphone.clearAnimation();
    }
}

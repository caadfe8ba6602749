// Stand-in for Alerter (library not served): a banner with a title and a text that drops over the top of the activity for a few seconds.
package com.tapadoo.alerter;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Alerter {

    private static final long DURATION = 3000;

    private final Activity activity;
    private CharSequence title;
    private CharSequence text;

    private Alerter(Activity activity) {
        this.activity = activity;
    }

    public static Alerter create(Activity activity) {
        return new Alerter(activity);
    }

    public Alerter setTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    public Alerter setText(CharSequence text) {
        this.text = text;
        return this;
    }

    public void show() {
        final ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
        final LinearLayout banner = new LinearLayout(activity);
        banner.setOrientation(LinearLayout.VERTICAL);
        banner.setBackgroundColor(Color.rgb(0xFF, 0x98, 0x00));
        banner.setPadding(pad, pad * 2, pad, pad);
        TextView titleView = new TextView(activity);
        titleView.setText(title);
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(16);
        banner.addView(titleView);
        TextView textView = new TextView(activity);
        textView.setText(text);
        textView.setTextColor(Color.WHITE);
        banner.addView(textView);
        final Runnable hide = new Runnable() {
            @Override
            public void run() {
                decor.removeView(banner);
            }
        };
        banner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                banner.removeCallbacks(hide);
                hide.run();
            }
        });
        // Unlike Alerter, which clears any alert already shown when a new one is created and
        // slides it in and out, this stub adds each banner on top of earlier ones with no
        // animation.
        decor.addView(banner, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        banner.postDelayed(hide, DURATION);
    }
}

// Stand-in for BoomMenu's BoomMenuButton (library not served): a round button that opens its buttons over a dimmed screen and reports the one tapped.
package com.nightonke.boommenu;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.GridLayout;

import com.nightonke.boommenu.BoomButtons.BoomButton;
import com.nightonke.boommenu.BoomButtons.BoomButtonBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * Nothing is animated in this stub: the buttons appear at once in a three-column grid inside a
 * full-screen dialog, whereas BoomMenu makes them fly out from this button.
 */
public class BoomMenuButton extends FrameLayout {

    private final List<BoomButtonBuilder> builders = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnBoomListener listener;
    private Dialog dialog;

    public BoomMenuButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                boom();
            }
        });
    }

    public void addBuilder(BoomButtonBuilder builder) {
        builders.add(builder);
    }

    public void clearBuilders() {
        builders.clear();
    }

    public void setOnBoomListener(OnBoomListener listener) {
        this.listener = listener;
    }

    /** Opens the buttons. */
    private void boom() {
        if (listener != null) {
            listener.onBoomWillShow();
        }
        dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        FrameLayout background = new FrameLayout(getContext());
        background.setBackgroundColor(0x88000000);
        background.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onBackgroundClick();
                }
                reboom();
            }
        });
        GridLayout grid = new GridLayout(getContext());
        grid.setColumnCount(3);
        int margin = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < builders.size(); i++) {
            final int index = i;
            final BoomButton button = builders.get(i).build(getContext());
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClicked(index, button);
                    }
                    reboom();
                }
            });
            GridLayout.LayoutParams lp = new GridLayout.LayoutParams();
            lp.setMargins(margin, margin, margin, margin);
            grid.addView(button, lp);
        }
        background.addView(grid, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        dialog.setContentView(background);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        dialog.show();
        // Called straight after show, whereas BoomMenu reports onBoomDidShow only once the opening
        // animation has ended; onBoomDidHide likewise follows dismiss at once here.
        if (listener != null) {
            listener.onBoomDidShow();
        }
    }

    /** Closes the buttons. */
    private void reboom() {
        if (dialog == null) {
            return;
        }
        if (listener != null) {
            listener.onBoomWillHide();
        }
        dialog.dismiss();
        dialog = null;
        if (listener != null) {
            listener.onBoomDidHide();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float r = Math.min(getWidth(), getHeight()) / 2f;
        paint.setColor(Color.rgb(0x1B, 0x96, 0xD4));
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, r, paint);
        paint.setColor(Color.WHITE);
        for (int i = -1; i <= 1; i++) {
            canvas.drawCircle(getWidth() / 2f + i * r / 3, getHeight() / 2f, r / 10, paint);
        }
    }
}

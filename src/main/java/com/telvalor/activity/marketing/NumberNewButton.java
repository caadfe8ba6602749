/*
 * Lays out a bordered row of a minus label, a numeric EditText and a plus label. Clicks and typed
 * text both go through setCurrentNumber, which clamps the count to MIN..min(buyMax, inventory) and
 * rewrites the field. That rewrite fires the TextWatcher again, and only a pass that finds the
 * value in range calls onChangeListener. Both limits start at Integer.MAX_VALUE, so until one is
 * lowered only the lower bound applies. With no listener set, warnings and change reports are
 * skipped.
 */
package com.telvalor.activity.marketing;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A quantity picker "－ n ＋" for buying services: n stays between 1 and both the buy limit and
 * the stock; going past either tells the warn listener, and every change of n is reported.
 */
public class NumberNewButton extends LinearLayout {

    public interface OnWarnListener {
        void onWarningForInventory(int inventory);

        void onWarningForBuyMax(int max);

        void onChangeListener(Editable editable);
    }

    private static final int MIN = 1;

    private int inventory = Integer.MAX_VALUE;
    private int buyMax = Integer.MAX_VALUE;
    private final EditText countEt;
    private OnWarnListener onWarnListener;

    public NumberNewButton(Context context) {
        this(context, null);
    }

    public NumberNewButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberNewButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        GradientDrawable border = new GradientDrawable();
        border.setStroke(1, Color.LTGRAY);
        border.setColor(Color.WHITE);
        setBackground(border);
        // 32dp converted to pixels for the current screen, e.g. 64px at density 2.0; it sizes both
        // labels and the field's minimum width.
        int w = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, getResources().getDisplayMetrics());
        TextView sub = button("－");
        addView(sub, new LayoutParams(w, LayoutParams.MATCH_PARENT));
        countEt = new EditText(context);
        countEt.setInputType(InputType.TYPE_CLASS_NUMBER);
        countEt.setGravity(Gravity.CENTER);
        countEt.setBackgroundColor(Color.TRANSPARENT);
        countEt.setMinWidth(w);
        countEt.setText(String.valueOf(MIN));
        addView(countEt, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        TextView add = button("＋");
        addView(add, new LayoutParams(w, LayoutParams.MATCH_PARENT));
        sub.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int n = getNumber();
                if (n > MIN) {
                    setCurrentNumber(n - 1);
                }
            }
        });
        add.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int n = getNumber();
                // With buyMax 5 and inventory 3 the cap is 3: clicks go 1, 2, 3, and a fourth
                // click calls warn instead of increasing.
                if (n < Math.min(buyMax, inventory)) {
                    setCurrentNumber(n + 1);
                } else {
                    warn();
                }
            }
        });
        countEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text is left alone so the user can clear the field and type a new number;
                // getNumber reads it as MIN meanwhile.
                if (TextUtils.isEmpty(s)) {
                    return;
                }
                // Text that is not an int, such as a number past Integer.MAX_VALUE, parses as MIN
                // and is then reported as in range.
                int n = parse(s.toString());
                int max = Math.min(buyMax, inventory);
                // The n > MIN condition stops a cap below MIN from looping: with buyMax 0, a value
                // of 1 is not treated as over the limit.
                if (n > max && n > MIN) {
                    warn();
                    // Rewriting the text re-enters this method with the clamped value, and that
                    // nested pass makes the change report; returning here keeps the over-limit
                    // text from being reported. Typing 7 with a cap of 3 warns once and reports 3.
                    setCurrentNumber(max);
                    return;
                }
                if (n < MIN) {
                    setCurrentNumber(MIN);
                    return;
                }
                if (onWarnListener != null) {
                    onWarnListener.onChangeListener(s);
                }
            }
        });
    }

    private TextView button(String text) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(Color.DKGRAY);
        return tv;
    }

    private static int parse(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return MIN;
        }
    }

    private void warn() {
        if (onWarnListener == null) {
            return;
        }
        // Reports the limit that binds: inventory only when strictly smaller, so equal limits are
        // reported as the buy maximum.
        if (inventory < buyMax) {
            onWarnListener.onWarningForInventory(inventory);
        } else {
            onWarnListener.onWarningForBuyMax(buyMax);
        }
    }

    public int getNumber() {
        String s = countEt.getText().toString();
        return TextUtils.isEmpty(s) ? MIN : parse(s);
    }

    public NumberNewButton setCurrentNumber(int number) {
        // The lower bound is applied last, so MIN wins even if the cap is below it: with cap 4, 10
        // becomes 4 and -2 becomes 1.
        int n = Math.max(MIN, Math.min(number, Math.min(buyMax, inventory)));
        countEt.setText(String.valueOf(n));
        countEt.setSelection(countEt.length());
        return this;
    }

    /**
     * The current count is not re-clamped here; the new cap takes effect on the next click, edit
     * or setCurrentNumber.
     */
    public NumberNewButton setBuyMax(int buyMax) {
        this.buyMax = buyMax;
        return this;
    }

    public NumberNewButton setOnWarnListener(OnWarnListener onWarnListener) {
        this.onWarnListener = onWarnListener;
        return this;
    }
}

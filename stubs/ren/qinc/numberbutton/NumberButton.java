// Stand-in for NumberButton (library not served): a - count + stepper that warns when the count would pass the stock or the buying limit.
package ren.qinc.numberbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class NumberButton extends LinearLayout {

    public interface OnWarnListener {
        void onWarningForInventory(int inventory);

        void onWarningForBuyMax(int max);
    }

    private final TextView count;
    private int number = 1;
    // no caller sets a stock or a buying limit
    private final int inventory = Integer.MAX_VALUE;
    private final int buyMax = Integer.MAX_VALUE;
    private OnWarnListener listener;

    public NumberButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        Button minus = new Button(context);
        minus.setText("-");
        minus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (number > 1) {
                    setCurrentNumber(number - 1);
                }
            }
        });
        count = new TextView(context);
        count.setGravity(Gravity.CENTER);
        Button plus = new Button(context);
        plus.setText("+");
        plus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both limits stay at Integer.MAX_VALUE with no setters, unlike NumberButton,
                // which offers setInventory and setBuyMax. So these warnings never fire here,
                // since number + 1 cannot exceed Integer.MAX_VALUE.
                if (number + 1 > inventory) {
                    if (listener != null) {
                        listener.onWarningForInventory(inventory);
                    }
                } else if (number + 1 > buyMax) {
                    if (listener != null) {
                        listener.onWarningForBuyMax(buyMax);
                    }
                } else {
                    setCurrentNumber(number + 1);
                }
            }
        });
        addView(minus, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(count, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(plus, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setCurrentNumber(1);
    }

    public NumberButton setCurrentNumber(int currentNumber) {
        number = currentNumber;
        count.setText(String.valueOf(currentNumber));
        return this;
    }

    public int getNumber() {
        return number;
    }

    public NumberButton setOnWarnListener(OnWarnListener listener) {
        this.listener = listener;
        return this;
    }
}

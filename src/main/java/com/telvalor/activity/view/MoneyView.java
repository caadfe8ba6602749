/*
 * Shows the stored amount with a "¥" in front. A null amount is stored as empty text, so the view
 * shows just the sign and getMoneyText returns "". Before the first setMoneyText call,
 * getMoneyText returns null.
 */
package com.telvalor.activity.view;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * Shows an amount of money with the yuan sign in front, e.g. setMoneyText("35.00") shows "¥35.00".
 */
public class MoneyView extends AppCompatTextView {

    private String money;

    public MoneyView(Context context) {
        super(context);
    }

    public MoneyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MoneyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMoneyText(String money) {
        this.money = money == null ? "" : money;
        setText("¥" + this.money);
    }

    public String getMoneyText() {
        return money;
    }
}

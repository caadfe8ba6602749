/*
 * Six-cell password field built from a transparent EditText, which takes the keystrokes, and a row
 * of six TextViews drawn over it, which show them. A tap on the row focuses the EditText and asks
 * for the soft keyboard. Every text change, whether typed or set through setPassword or
 * clearPassword, runs refreshCells and then the listener's onTextChanged, and also onInputFinish
 * once the text reaches six characters. The passwordVisible flag, shared by refreshCells and the
 * visibility methods, picks between the real character and the dot.
 */
package com.telvalor.gridpasswordview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A six-cell password input (the payment password): each typed character fills a cell, shown as
 * a dot unless the password is made visible. Listeners get each change and the full password once
 * all cells are filled.
 */
public class GridPasswordView extends FrameLayout implements PasswordView {

    /**
     * Both callbacks get the whole current text. onTextChanged runs after every change, including
     * a deletion or a clear to "". onInputFinish runs only when that text is exactly six
     * characters long.
     */
    public interface OnPasswordChangedListener {
        void onTextChanged(String psw);

        void onInputFinish(String psw);
    }

    private static final int PASSWORD_LENGTH = 6;
    /**
     * Shown in each filled cell while passwordVisible is false, whatever character was typed.
     */
    private static final String TRANSFORMATION = "●";

    /**
     * Holds the real text and owns the keyboard; every read of the password goes to it, and the
     * cells only mirror it.
     */
    private final EditText inputView;
    private final TextView[] cells = new TextView[PASSWORD_LENGTH];
    private OnPasswordChangedListener listener;
    private boolean passwordVisible;

    public GridPasswordView(Context context) {
        this(context, null);
    }

    public GridPasswordView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GridPasswordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 44 dp turned into pixels for this screen; at density 2.0 that is 88 px.
        int minHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44, getResources().getDisplayMetrics());
        setMinimumHeight(minHeight);
        inputView = new EditText(context);
        inputView.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // Caps the text at six characters. TextView applies input filters to setText as well as to
        // typing, so setPassword("1234567") stores "123456".
        inputView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(PASSWORD_LENGTH)});
        // Cursor, text and background are made invisible, so the EditText shows nothing of its own
        // and the cells display the text instead.
        inputView.setCursorVisible(false);
        inputView.setTextColor(Color.TRANSPARENT);
        inputView.setBackgroundColor(Color.TRANSPARENT);
        addView(inputView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        GradientDrawable border = new GradientDrawable();
        border.setColor(Color.WHITE);
        border.setStroke(2, Color.LTGRAY);
        row.setBackground(border);
        for (int i = 0; i < PASSWORD_LENGTH; i++) {
            TextView cell = new TextView(context);
            cell.setGravity(Gravity.CENTER);
            cell.setTextColor(Color.BLACK);
            cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            // Every cell except the first gets a 1 px outline, which draws the lines between cells
            // inside the row's 2 px border.
            if (i > 0) {
                GradientDrawable divider = new GradientDrawable();
                divider.setColor(Color.TRANSPARENT);
                divider.setStroke(1, Color.LTGRAY);
                cell.setBackground(divider);
            }
            cells[i] = cell;
            // Width 0 with weight 1 splits the row's width equally among the six cells.
            row.addView(cell, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        // Added after the EditText, so the row is drawn on top and gets the taps; its click
        // listener therefore moves focus to the EditText.
        addView(row, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        row.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                forceInputViewGetFocus();
            }
        });

        inputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Cells are refreshed before the listener runs, so a listener that reads the view sees
            // cells matching the text.
            @Override
            public void afterTextChanged(Editable s) {
                refreshCells();
                String psw = s.toString();
                if (listener != null) {
                    listener.onTextChanged(psw);
                    if (psw.length() == PASSWORD_LENGTH) {
                        listener.onInputFinish(psw);
                    }
                }
            }
        });
    }

    /**
     * The focusable flags are set again before requestFocus, so a tap works even if they were
     * turned off. The keyboard request is skipped when the input method service is missing.
     */
    private void forceInputViewGetFocus() {
        inputView.setFocusable(true);
        inputView.setFocusableInTouchMode(true);
        inputView.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(inputView, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Rebuilds every cell from the EditText. For text "12", cells 0 and 1 show dots (or "1" and
     * "2" when visible), and cells 2 to 5 are emptied, so characters left over from a deletion
     * disappear.
     */
    private void refreshCells() {
        String psw = inputView.getText().toString();
        for (int i = 0; i < PASSWORD_LENGTH; i++) {
            if (i < psw.length()) {
                cells[i].setText(passwordVisible ? String.valueOf(psw.charAt(i)) : TRANSFORMATION);
            } else {
                cells[i].setText("");
            }
        }
    }

    @Override
    public void clearPassword() {
        inputView.setText("");
    }

    @Override
    public void setPassword(String text) {
        // null is stored as an empty password instead of being passed to setText.
        inputView.setText(text == null ? "" : text);
    }

    @Override
    public void setOnPasswordChangedListener(OnPasswordChangedListener textChangedListener) {
        this.listener = textChangedListener;
    }

    @Override
    public String getPassWord() {
        return inputView.getText().toString();
    }

    @Override
    public void setPasswordVisibility(boolean visible) {
        // Only the cells change; the EditText's input type is untouched, so the keyboard stays as
        // it was.
        passwordVisible = visible;
        refreshCells();
    }

    @Override
    public void togglePasswordVisibility() {
        setPasswordVisibility(!passwordVisible);
    }

    @Override
    public void setPasswordType(PasswordType passwordType) {
        // Changes only the keyboard and input type; the six-character filter and the dot display
        // stay as they are. Every value other than TEXT, TEXTVISIBLE and TEXTWEB falls to the
        // numeric password type the constructor sets. A null type makes the switch throw
        // NullPointerException.
        switch (passwordType) {
            case TEXT:
                inputView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                break;
            case TEXTVISIBLE:
                inputView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                break;
            case TEXTWEB:
                inputView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD);
                break;
            default:
                inputView.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
                break;
        }
    }
}

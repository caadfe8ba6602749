/*
 * Puts a single action icon at the end of the field and chooses it again after every text, focus
 * and enabled change. Password input types get a show or hide password toggle; other fields get a
 * clear button while the field is enabled, focused and non-empty. A touch released over that icon
 * either toggles the password transformation or empties the text. The icons come from XML
 * attributes with built-in defaults, and an optional input filter strips characters in an emoji
 * range.
 */
package com.xw.repo;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * An edit text with a clear button at its end while it has text and focus, and for password
 * inputs a button that shows or hides the password. Emoji input can be refused.
 */
public class XEditText extends AppCompatEditText {

    private Drawable clearDrawable;
    private Drawable showPwdDrawable;
    private Drawable hidePwdDrawable;
    private boolean disableClear;
    private boolean disableEmoji;
    private boolean passwordInput;
    private boolean passwordVisible;

    public XEditText(Context context) {
        this(context, null);
    }

    public XEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public XEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.XEditText, defStyleAttr, 0);
        clearDrawable = a.getDrawable(R.styleable.XEditText_x_clearDrawable);
        showPwdDrawable = a.getDrawable(R.styleable.XEditText_x_showPwdDrawable);
        hidePwdDrawable = a.getDrawable(R.styleable.XEditText_x_hidePwdDrawable);
        disableClear = a.getBoolean(R.styleable.XEditText_x_disableClear, false);
        disableEmoji = a.getBoolean(R.styleable.XEditText_x_disableEmoji, false);
        a.recycle();
        if (clearDrawable == null) {
            // Defaults fill in only the icons left unset in XML.
            clearDrawable = load(R.drawable.x_et_svg_ic_clear_24dp);
        }
        if (showPwdDrawable == null) {
            showPwdDrawable = load(R.drawable.x_et_svg_ic_show_password_24dp);
        }
        if (hidePwdDrawable == null) {
            hidePwdDrawable = load(R.drawable.x_et_svg_ic_hide_password_24dp);
        }
        // The input type is read once here, so changing it later does not change whether the
        // password toggle is used.
        int variation = getInputType() & InputType.TYPE_MASK_VARIATION;
        // The number password variation counts only together with the number class, because
        // variation values are shared between input classes.
        passwordInput = variation == InputType.TYPE_TEXT_VARIATION_PASSWORD
                || (variation == InputType.TYPE_NUMBER_VARIATION_PASSWORD
                        && (getInputType() & InputType.TYPE_MASK_CLASS) == InputType.TYPE_CLASS_NUMBER)
                || variation == InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD;
        if (disableEmoji) {
            // Replaces the field's filter list with this one filter.
            setFilters(new InputFilter[]{new InputFilter() {
                @Override
                public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                    StringBuilder sb = new StringBuilder();
                    for (int i = start; i < end; ) {
                        int cp = Character.codePointAt(source, i);
                        // Keeps only characters from the basic multilingual plane that lie outside
                        // 0x2600 to 0x27BF, so every surrogate pair is dropped. For example, a
                        // letter followed by a two-char emoji gives a source of length 3 and a
                        // result holding only the letter.
                        if (cp <= 0xFFFF && !(cp >= 0x2600 && cp <= 0x27BF)) {
                            sb.appendCodePoint(cp);
                        }
                        i += Character.charCount(cp);
                    }
                    // Null tells the framework to accept the source unchanged, which happens only
                    // when nothing was removed.
                    return sb.length() == end - start ? null : sb;
                }
            }});
        }
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateEndDrawable();
            }
        });
        updateEndDrawable();
    }

    private Drawable load(int resId) {
        try {
            // Bounds are set to the intrinsic size because setCompoundDrawables draws nothing
            // without bounds. Any exception while loading yields null, and so no icon.
            Drawable d = ContextCompat.getDrawable(getContext(), resId);
            if (d != null) {
                d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            }
            return d;
        } catch (Exception e) {
            return null;
        }
    }

    private Drawable endDrawable() {
        // Password fields show the toggle whatever their focus, text or enabled state;
        // passwordVisible starts false, so the show icon comes first.
        if (passwordInput) {
            return passwordVisible ? hidePwdDrawable : showPwdDrawable;
        }
        if (!disableClear && isEnabled() && hasFocus() && length() > 0) {
            return clearDrawable;
        }
        return null;
    }

    private void updateEndDrawable() {
        Drawable[] d = getCompoundDrawables();
        Drawable end = endDrawable();
        if (end != null && end.getBounds().isEmpty()) {
            end.setBounds(0, 0, end.getIntrinsicWidth(), end.getIntrinsicHeight());
        }
        // Keeps the start, top and bottom drawables and replaces only the end one.
        setCompoundDrawables(d[0], d[1], end, d[3]);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, android.graphics.Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateEndDrawable();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        updateEndDrawable();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable end = getCompoundDrawables()[2];
        // The hit area runs from the icon's left edge, measured inward from the right padding, to
        // the view's right edge. For example, a width of 600, padding of 20 and a 48 px icon make
        // the area start at x = 532.
        if (end != null && event.getAction() == MotionEvent.ACTION_UP
                && event.getX() >= getWidth() - getPaddingRight() - end.getBounds().width()) {
            if (passwordInput) {
                passwordVisible = !passwordVisible;
                setTransformationMethod(passwordVisible ? HideReturnsTransformationMethod.getInstance()
                        : PasswordTransformationMethod.getInstance());
                // Puts the cursor at the end after the transformation changes.
                setSelection(length());
            } else {
                // Clearing also fires the text watcher; the explicit update below covers the
                // password case, where the text does not change.
                setText("");
            }
            updateEndDrawable();
            // The release is consumed, so the base class never sees it.
            return true;
        }
        return super.onTouchEvent(event);
    }
}

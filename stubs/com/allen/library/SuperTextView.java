// Stand-in for SuperTextView (library not served): a settings-style row with a left icon, left/center/right texts, a right icon and an optional switch.
package com.allen.library;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

/**
 * Texts and icons come from the code, or from these layout attributes (read by name):
 * sLeftTextString, sLeftTopTextString, sLeftBottomTextString, sCenterTextString, sCenterTopTextString,
 * sCenterBottomTextString, sRightTextString, sLeftIconRes, sRightIconRes. The switch is added at the
 * right by sRightViewType (switchBtn), or the first time the code uses it.
 */
public class SuperTextView extends LinearLayout {

    public interface OnSuperTextViewClickListener {
        void onClickListener(SuperTextView superTextView);
    }

    public interface OnRightTvClickListener {
        void onClickListener();
    }

    public interface OnRightImageViewClickListener {
        void onClickListener(ImageView imageView);
    }

    public interface OnSwitchCheckedChangeListener {
        void onCheckedChanged(CompoundButton buttonView, boolean isChecked);
    }

    private final ImageView leftIcon;
    private final TextView leftTop, left, leftBottom;
    private final TextView centerTop, center, centerBottom;
    private final TextView right;
    private final ImageView rightIcon;
    private Switch switchView;

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = dp(12);
        setPadding(pad, dp(8), pad, dp(8));
        setMinimumHeight(dp(48));

        leftIcon = new ImageView(context);
        leftIcon.setVisibility(GONE);
        addView(leftIcon, new LayoutParams(dp(36), dp(36)));

        LinearLayout leftColumn = column(Gravity.START);
        leftTop = line(leftColumn, 13, Color.GRAY);
        left = line(leftColumn, 15, Color.BLACK);
        leftBottom = line(leftColumn, 13, Color.GRAY);
        LayoutParams leftLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        leftLp.leftMargin = dp(8);
        addView(leftColumn, leftLp);

        LinearLayout centerColumn = column(Gravity.CENTER);
        centerTop = line(centerColumn, 13, Color.GRAY);
        center = line(centerColumn, 15, Color.BLACK);
        centerBottom = line(centerColumn, 13, Color.GRAY);
        addView(centerColumn, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        right = new TextView(context);
        right.setTextColor(Color.GRAY);
        right.setVisibility(GONE);
        addView(right, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        rightIcon = new ImageView(context);
        rightIcon.setVisibility(GONE);
        LayoutParams iconLp = new LayoutParams(dp(24), dp(24));
        iconLp.leftMargin = dp(6);
        addView(rightIcon, iconLp);

        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                applyAttribute(attrs, i);
            }
        }
    }

    private void applyAttribute(AttributeSet attrs, int index) {
        String name = attrs.getAttributeName(index);
        int res = attrs.getAttributeResourceValue(index, 0);
        if ("sRightViewType".equals(name)) {
            switchView();
            return;
        }
        if ("sLeftIconRes".equals(name) || "sRightIconRes".equals(name)) {
            if (res != 0) {
                ImageView icon = "sLeftIconRes".equals(name) ? leftIcon : rightIcon;
                icon.setImageResource(res);
                icon.setVisibility(VISIBLE);
            }
            return;
        }
        TextView target = null;
        if ("sLeftTextString".equals(name)) target = left;
        else if ("sLeftTopTextString".equals(name)) target = leftTop;
        else if ("sLeftBottomTextString".equals(name)) target = leftBottom;
        else if ("sCenterTextString".equals(name)) target = center;
        else if ("sCenterTopTextString".equals(name)) target = centerTop;
        else if ("sCenterBottomTextString".equals(name)) target = centerBottom;
        else if ("sRightTextString".equals(name)) target = right;
        if (target != null) {
            show(target, res != 0 ? getResources().getText(res) : attrs.getAttributeValue(index));
        }
    }

    public SuperTextView setLeftString(CharSequence text) {
        show(left, text);
        return this;
    }

    public SuperTextView setLeftTopString(CharSequence text) {
        show(leftTop, text);
        return this;
    }

    public SuperTextView setLeftBottomString(CharSequence text) {
        show(leftBottom, text);
        return this;
    }

    public SuperTextView setCenterString(CharSequence text) {
        show(center, text);
        return this;
    }

    public SuperTextView setCenterTopString(CharSequence text) {
        show(centerTop, text);
        return this;
    }

    public SuperTextView setCenterBottomString(CharSequence text) {
        show(centerBottom, text);
        return this;
    }

    public SuperTextView setRightString(CharSequence text) {
        show(right, text);
        return this;
    }

    public String getRightString() {
        return right.getText().toString();
    }

    public SuperTextView setRightTextColor(int color) {
        right.setTextColor(color);
        return this;
    }

    public SuperTextView setLeftBottomTextColor(int color) {
        leftBottom.setTextColor(color);
        return this;
    }

    public SuperTextView setLeftIcon(Drawable drawable) {
        leftIcon.setImageDrawable(drawable);
        leftIcon.setVisibility(drawable == null ? GONE : VISIBLE);
        return this;
    }

    public ImageView getLeftIconIV() {
        leftIcon.setVisibility(VISIBLE);
        return leftIcon;
    }

    public ImageView getRightIconIV() {
        rightIcon.setVisibility(VISIBLE);
        return rightIcon;
    }

    public TextView getRightTextView() {
        right.setVisibility(VISIBLE);
        return right;
    }

    public SuperTextView setSwitchIsChecked(boolean checked) {
        switchView().setChecked(checked);
        return this;
    }

    public boolean getSwitchIsChecked() {
        return switchView().isChecked();
    }

    public SuperTextView setSwitchCheckedChangeListener(final OnSwitchCheckedChangeListener listener) {
        switchView().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                listener.onCheckedChanged(buttonView, isChecked);
            }
        });
        return this;
    }

    public SuperTextView setOnSuperTextViewClickListener(final OnSuperTextViewClickListener listener) {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClickListener(SuperTextView.this);
            }
        });
        return this;
    }

    public SuperTextView setRightTvClickListener(final OnRightTvClickListener listener) {
        right.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClickListener();
            }
        });
        return this;
    }

    public SuperTextView setRightImageViewClickListener(final OnRightImageViewClickListener listener) {
        rightIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClickListener(rightIcon);
            }
        });
        return this;
    }

    private Switch switchView() {
        if (switchView == null) {
            switchView = new Switch(getContext());
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.leftMargin = dp(6);
            addView(switchView, lp);
        }
        return switchView;
    }

    private LinearLayout column(int gravity) {
        LinearLayout column = new LinearLayout(getContext());
        column.setOrientation(VERTICAL);
        column.setGravity(gravity);
        return column;
    }

    private TextView line(LinearLayout column, int sp, int color) {
        TextView view = new TextView(getContext());
        view.setTextSize(sp);
        view.setTextColor(color);
        view.setVisibility(GONE);
        column.addView(view);
        return view;
    }

    private static void show(TextView view, CharSequence text) {
        view.setText(text);
        view.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}

// Stand-in for ColorDialog (library not served): a coloured title band, a text, and positive/negative buttons that report themselves.
package cn.refactor.lib.colordialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ColorDialog extends Dialog {

    public interface OnPositiveListener {
        void onClick(ColorDialog dialog);
    }

    public interface OnNegativeListener {
        void onClick(ColorDialog dialog);
    }

    private CharSequence title;
    private CharSequence content;
    private int color = Color.rgb(0x3B, 0xA6, 0xFB);
    private CharSequence positiveText, negativeText;
    private OnPositiveListener positiveListener;
    private OnNegativeListener negativeListener;

    public ColorDialog(Context context) {
        super(context);
    }

    @Override
    public void setTitle(CharSequence title) {
        this.title = title;
    }

    /** The title band's colour, e.g. "#3BA6FB". */
    public ColorDialog setColor(String color) {
        this.color = Color.parseColor(color);
        return this;
    }

    public ColorDialog setContentText(CharSequence content) {
        this.content = content;
        return this;
    }

    public ColorDialog setPositiveListener(CharSequence text, OnPositiveListener listener) {
        positiveText = text;
        positiveListener = listener;
        return this;
    }

    public ColorDialog setNegativeListener(CharSequence text, OnNegativeListener listener) {
        negativeText = text;
        negativeListener = listener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context context = getContext();
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(18);
        titleView.setBackgroundColor(color);
        titleView.setPadding(pad, pad, pad, pad);
        root.addView(titleView);
        TextView contentView = new TextView(context);
        contentView.setText(content);
        contentView.setTextColor(Color.DKGRAY);
        contentView.setPadding(pad, pad, pad, pad);
        root.addView(contentView);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        if (!TextUtils.isEmpty(negativeText)) {
            buttons.addView(button(negativeText, Color.GRAY, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (negativeListener != null) {
                        negativeListener.onClick(ColorDialog.this);
                    }
                }
            }));
        }
        if (!TextUtils.isEmpty(positiveText)) {
            buttons.addView(button(positiveText, color, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (positiveListener != null) {
                        positiveListener.onClick(ColorDialog.this);
                    }
                }
            }));
        }
        root.addView(buttons);
        setContentView(root);
    }

    private TextView button(CharSequence text, int textColor, View.OnClickListener listener) {
        TextView button = new TextView(getContext());
        int pad = (int) (12 * getContext().getResources().getDisplayMetrics().density);
        button.setPadding(pad, pad, pad, pad);
        button.setText(text);
        button.setTextColor(textColor);
        button.setOnClickListener(listener);
        return button;
    }
}

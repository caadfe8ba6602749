// Stand-in for ColorDialog's PromptDialog (library not served): a message whose colour and sign follow its type (info, help, wrong, success, warning), with one button.
package cn.refactor.lib.colordialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PromptDialog extends Dialog {

    // types: 0 info, 1 help, 2 wrong, 3 success, 4 warning
    private static final int DIALOG_TYPE_INFO = 0;

    private static final int[] COLORS = {Color.rgb(0x1B, 0x96, 0xD4), Color.rgb(0x8E, 0x44, 0xAD), Color.rgb(0xE5, 0x39, 0x35), Color.rgb(0x43, 0xA0, 0x47), Color.rgb(0xFB, 0x8C, 0x00)};
    private static final String[] SIGNS = {"i", "?", "✕", "✓", "!"};

    public interface OnPositiveListener {
        void onClick(PromptDialog dialog);
    }

    private int type = DIALOG_TYPE_INFO;
    private boolean animationEnable;
    private CharSequence title, content, positiveText;
    private OnPositiveListener positiveListener;

    public PromptDialog(Context context) {
        super(context);
    }

    public PromptDialog setDialogType(int type) {
        this.type = type >= 0 && type < COLORS.length ? type : DIALOG_TYPE_INFO;
        return this;
    }

    /** The dialog pops in instead of just appearing. */
    public PromptDialog setAnimationEnable(boolean enable) {
        animationEnable = enable;
        return this;
    }

    public PromptDialog setTitleText(CharSequence title) {
        this.title = title;
        return this;
    }

    public PromptDialog setContentText(CharSequence content) {
        this.content = content;
        return this;
    }

    public PromptDialog setPositiveListener(CharSequence text, OnPositiveListener listener) {
        positiveText = text;
        positiveListener = listener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (animationEnable && getWindow() != null) {
            getWindow().setWindowAnimations(android.R.style.Animation_Dialog);
        }
        Context context = getContext();
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        int color = COLORS[type];
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setBackgroundColor(Color.WHITE);
        TextView sign = new TextView(context);
        sign.setText(SIGNS[type]);
        sign.setTextSize(32);
        sign.setTextColor(Color.WHITE);
        sign.setGravity(Gravity.CENTER);
        sign.setBackgroundColor(color);
        root.addView(sign, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, pad * 5));
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextSize(18);
        titleView.setTextColor(Color.BLACK);
        titleView.setPadding(pad, pad, pad, 0);
        root.addView(titleView);
        TextView contentView = new TextView(context);
        contentView.setText(content);
        contentView.setTextColor(Color.DKGRAY);
        contentView.setPadding(pad, pad / 2, pad, pad);
        root.addView(contentView);
        TextView button = new TextView(context);
        button.setText(positiveText);
        button.setTextColor(Color.WHITE);
        button.setGravity(Gravity.CENTER);
        button.setBackgroundColor(color);
        button.setPadding(pad, pad / 2, pad, pad / 2);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (positiveListener != null) {
                    positiveListener.onClick(PromptDialog.this);
                }
            }
        });
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.setMargins(pad, 0, pad, pad);
        root.addView(button, lp);
        setContentView(root);
    }
}

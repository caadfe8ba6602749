// Stand-in for DialogUtil's ConfigBean (library not served): holds a StyledDialog's settings and builds and shows it.
package com.hss01248.dialog.config;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.text.InputType;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import com.hss01248.dialog.interfaces.MyDialogListener;
import com.hss01248.dialog.interfaces.MyItemDialogListener;

import java.util.ArrayList;
import java.util.List;

public class ConfigBean {

    public static final int TYPE_ALERT = 1, TYPE_INPUT = 2, TYPE_ITEMS = 3, TYPE_SINGLE = 4, TYPE_MULTI = 5, TYPE_CUSTOM = 6;

    public final Context context;
    public final int type;
    public CharSequence title;
    public CharSequence msg;
    public CharSequence hint1;
    public CharSequence hint2;
    public List<CharSequence> words;
    public boolean[] checkedItems;
    public View customView;
    public int gravity = Gravity.CENTER;
    public MyDialogListener listener;
    public MyItemDialogListener itemListener;
    public CharSequence text1 = "确定";
    public CharSequence text2 = "取消";
    public CharSequence text3 = "";
    public int btn1Color, btn2Color, btn3Color;
    public int bgRes;
    public boolean cancelable = true;
    public boolean outsideTouchable = true;
    public boolean hasShadow = true;
    public boolean input2HideAsPassword;
    public float maxHeightPercent;

    public Dialog dialog;

    public ConfigBean(Context context, int type) {
        this.context = context;
        this.type = type;
    }

    public ConfigBean setTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    /** Texts of the first, second (and third) button; an empty text hides that button. */
    public ConfigBean setBtnText(CharSequence... texts) {
        text1 = texts.length > 0 ? texts[0] : "";
        text2 = texts.length > 1 ? texts[1] : "";
        text3 = texts.length > 2 ? texts[2] : "";
        return this;
    }

    /** Colour resources of the buttons' texts; 0 keeps the default. */
    public ConfigBean setBtnColor(int... colorRes) {
        btn1Color = colorRes.length > 0 ? colorRes[0] : 0;
        btn2Color = colorRes.length > 1 ? colorRes[1] : 0;
        btn3Color = colorRes.length > 2 ? colorRes[2] : 0;
        return this;
    }

    public ConfigBean setBackground(int bgRes) {
        this.bgRes = bgRes;
        return this;
    }

    public ConfigBean setCancelable(boolean cancelable, boolean outsideTouchable) {
        this.cancelable = cancelable;
        this.outsideTouchable = outsideTouchable;
        return this;
    }

    /** Input dialogs: the second field takes a password (shown as dots). */
    public ConfigBean setInput2HideAsPassword(boolean hide) {
        this.input2HideAsPassword = hide;
        return this;
    }

    /** The dialog is no taller than this share of the screen; its list scrolls. */
    public ConfigBean setMaxHeightPercent(float percent) {
        this.maxHeightPercent = percent;
        return this;
    }

    public ConfigBean setHasShadow(boolean hasShadow) {
        this.hasShadow = hasShadow;
        return this;
    }

    /**
     * Unlike the library's styled layouts, this stub builds plain views in code: the title,
     * message, fields, list or custom view and up to three buttons are stacked in one vertical
     * layout.
     */
    public Dialog show() {
        final Dialog d = new Dialog(context);
        dialog = d;
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setCancelable(cancelable);
        d.setCanceledOnTouchOutside(outsideTouchable);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        if (bgRes != 0) {
            root.setBackgroundResource(bgRes);
        } else {
            root.setBackgroundColor(Color.WHITE);
        }
        int pad = dp(16);
        if (!TextUtils.isEmpty(title)) {
            TextView titleView = text(title, 17, Color.BLACK);
            titleView.setPadding(pad, pad, pad, pad / 2);
            root.addView(titleView);
        }
        if (!TextUtils.isEmpty(msg)) {
            TextView msgView = text(msg, 15, Color.DKGRAY);
            msgView.setPadding(pad, pad / 2, pad, pad);
            root.addView(msgView);
        }

        final EditText[] inputs = new EditText[2];
        if (type == TYPE_INPUT) {
            inputs[0] = input(hint1);
            root.addView(inputs[0]);
            inputs[1] = input(hint2);
            if (input2HideAsPassword) {
                inputs[1].setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
            if (!TextUtils.isEmpty(hint2)) {
                root.addView(inputs[1]);
            }
        } else if (type == TYPE_CUSTOM && customView != null) {
            if (customView.getParent() instanceof ViewGroup) {
                ((ViewGroup) customView.getParent()).removeView(customView);
            }
            root.addView(customView);
        } else if (words != null) {
            LinearLayout list = new LinearLayout(context);
            list.setOrientation(LinearLayout.VERTICAL);
            for (int i = 0; i < words.size(); i++) {
                list.addView(itemView(i, d));
            }
            ScrollView scroll = new ScrollView(context);
            scroll.addView(list);
            root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        }

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        addButton(buttons, text1, btn1Color, 1, d, inputs);
        addButton(buttons, text2, btn2Color, 2, d, inputs);
        addButton(buttons, text3, btn3Color, 3, d, inputs);
        if (buttons.getChildCount() > 0) {
            root.addView(buttons);
        }

        d.setContentView(root);
        Window window = d.getWindow();
        if (window != null) {
            window.setGravity(gravity);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            boolean fullWidth = gravity == Gravity.BOTTOM;
            int width = fullWidth ? context.getResources().getDisplayMetrics().widthPixels : (int) (context.getResources().getDisplayMetrics().widthPixels * 0.85f);
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            if (maxHeightPercent > 0) {
                int max = (int) (context.getResources().getDisplayMetrics().heightPixels * maxHeightPercent);
                root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                if (root.getMeasuredHeight() > max) {
                    height = max;
                }
            }
            window.setLayout(fullWidth ? ViewGroup.LayoutParams.MATCH_PARENT : width, height);
            if (!hasShadow) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
        }
        d.show();
        return d;
    }

    private View itemView(final int index, final Dialog d) {
        final CharSequence word = words.get(index);
        if (type == TYPE_MULTI) {
            CheckBox box = new CheckBox(context);
            box.setText(word);
            box.setChecked(checkedItems[index]);
            box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    checkedItems[index] = isChecked;
                }
            });
            return box;
        }
        TextView view;
        if (type == TYPE_SINGLE) {
            RadioButton radio = new RadioButton(context);
            radio.setChecked(checkedItems[index]);
            view = radio;
            view.setText(word);
        } else {
            view = text(word, 16, Color.BLACK);
            view.setGravity(Gravity.CENTER);
        }
        view.setPadding(dp(16), dp(12), dp(16), dp(12));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                d.dismiss();
                if (itemListener != null) {
                    itemListener.onItemClick(word, index);
                }
            }
        });
        return view;
    }

    private void addButton(LinearLayout buttons, CharSequence label, int colorRes, final int which, final Dialog d, final EditText[] inputs) {
        if (TextUtils.isEmpty(label)) {
            return;
        }
        TextView button = text(label, 16, colorRes != 0 ? ContextCompat.getColor(context, colorRes) : Color.rgb(0x1B, 0x96, 0xD4));
        button.setGravity(Gravity.CENTER);
        button.setPadding(0, dp(12), 0, dp(12));
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onButton(which, d, inputs);
            }
        });
        buttons.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
    }

    private void onButton(int which, Dialog d, EditText[] inputs) {
        if (itemListener != null && listener == null) {
            // the bottom button of an item list
            d.dismiss();
            itemListener.onBottomBtnClick();
            return;
        }
        if (which == 1 && type == TYPE_INPUT && listener != null) {
            CharSequence in1 = inputs[0].getText();
            CharSequence in2 = inputs[1].getText();
            if (!listener.onInputValid(in1, in2, inputs[0], inputs[1])) {
                return;
            }
            listener.onGetInput(in1, in2);
        }
        if (which == 1 && type == TYPE_MULTI && listener != null) {
            List<Integer> indexes = new ArrayList<>();
            List<CharSequence> texts = new ArrayList<>();
            for (int i = 0; i < checkedItems.length; i++) {
                if (checkedItems[i]) {
                    indexes.add(i);
                    texts.add(words.get(i));
                }
            }
            listener.onGetChoose(checkedItems);
            listener.onChoosen(indexes, texts, checkedItems);
        }
        d.dismiss();
        if (listener != null) {
            if (which == 1) {
                listener.onFirst();
            } else if (which == 2) {
                listener.onSecond();
            } else {
                listener.onThird();
            }
        }
    }

    private TextView text(CharSequence value, int sp, int color) {
        TextView view = new TextView(context);
        view.setText(value);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(color);
        return view;
    }

    private EditText input(CharSequence hint) {
        EditText editText = new EditText(context);
        editText.setHint(hint);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(dp(16), dp(4), dp(16), dp(4));
        editText.setLayoutParams(lp);
        return editText;
    }

    private int dp(int value) {
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}

/*
 * Renders a list of items as one text: prefix(), then each item's name joined by "、". Every name
 * is its own clickable span that reports its index in the list. Subclasses supply nameOf and may
 * override prefix. setDatas rebuilds the whole text on each call.
 */
package com.dalmetix.widgets;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.View;

import com.dalmetix.spannable.CircleMovementMethod;
import com.dalmetix.spannable.SpannableClickable;

import java.util.ArrayList;
import java.util.List;

/**
 * A line of people's names separated by "、" (who liked a post, who is responsible, who gets a
 * copy). Each name is tappable and reports its position in the list.
 */
public abstract class BasePraiseTextView<T> extends AppCompatTextView {

    public interface OnItemClickListener {
        void onClick(int position);
    }

    private static final int NAME_COLOR = Color.rgb(0x5A, 0x6C, 0x95);
    private static final int PRESSED_COLOR = Color.rgb(0xCC, 0xCC, 0xCC);

    private List<T> mDatas = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public BasePraiseTextView(Context context) {
        super(context);
    }

    public BasePraiseTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BasePraiseTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    protected abstract String nameOf(T item);

    /**
     * Text put before the names, e.g. a heart for likes.
     */
    protected String prefix() {
        return "";
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public List<T> getDatas() {
        return mDatas;
    }

    public void setDatas(List<T> datas) {
        // A null list is treated as empty, so the text shows only the prefix.
        mDatas = datas == null ? new ArrayList<T>() : datas;
        SpannableStringBuilder builder = new SpannableStringBuilder(prefix());
        for (int i = 0; i < mDatas.size(); i++) {
            // Copied into a final local so each span's handler keeps its own index.
            final int position = i;
            String name = nameOf(mDatas.get(i));
            if (name == null) {
                name = "";
            }
            // Span bounds are read around the append. With the prefix "♥ " and the names "A" and
            // "B", "A" spans 2..3, "、" sits at 3 and "B" spans 4..5.
            int start = builder.length();
            builder.append(name);
            builder.setSpan(new SpannableClickable(NAME_COLOR) {
                @Override
                public void onClick(View widget) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onClick(position);
                    }
                }
            }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The separator goes only between names, never after the last one.
            if (i < mDatas.size() - 1) {
                builder.append("、");
            }
        }
        setText(builder);
        setMovementMethod(new CircleMovementMethod(PRESSED_COLOR));
    }
}

/*
 * Builds a vertical list of comment lines from a list of items. Subclasses only say how to read
 * the name, user id and content from their item type. setDatas rebuilds every child view from
 * scratch. Each line is a TextView: its name span calls onUserInfoClick, a tap elsewhere on the
 * line calls onItemClick with the line's index, and a long press calls onItemLongClick. Listeners
 * are read when the event fires, so they may be set before or after setDatas.
 */
package com.dalmetix.widgets;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmetix.spannable.CircleMovementMethod;
import com.dalmetix.spannable.SpannableClickable;

import java.util.ArrayList;
import java.util.List;

/**
 * The comments under a post, one line each: "name: content", the name tappable (opens the
 * commenter's page). Tapping a line reports its position (reply or delete), a long press too
 * (copy or delete). The comment lists differ only in the comment type they show.
 */
public abstract class BaseCommentListView<T> extends LinearLayout {

    public interface OnItemClickListener {
        void onItemClick(int position);

        void onUserInfoClick(String userId);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(int position);
    }

    private static final int NAME_COLOR = Color.rgb(0x5A, 0x6C, 0x95);
    private static final int PRESSED_COLOR = Color.rgb(0xCC, 0xCC, 0xCC);

    /**
     * Holds the caller's list itself, and getDatas returns that same list. Later changes to it
     * show only after setDatas runs again.
     */
    private List<T> mDatas = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;

    public BaseCommentListView(Context context) {
        this(context, null);
    }

    public BaseCommentListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public BaseCommentListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    /**
     * The commenter's display name.
     */
    protected abstract String nameOf(T item);

    /**
     * The id a tap on the commenter's name hands to onUserInfoClick.
     */
    protected abstract String userIdOf(T item);

    protected abstract String contentOf(T item);

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.onItemLongClickListener = listener;
    }

    public List<T> getDatas() {
        return mDatas;
    }

    public void setDatas(List<T> datas) {
        // A null list is treated as empty, which clears every line.
        mDatas = datas == null ? new ArrayList<T>() : datas;
        // Old lines are removed first, so repeated calls replace the lines rather than append to
        // them.
        removeAllViews();
        for (int i = 0; i < mDatas.size(); i++) {
            addView(line(i, mDatas.get(i)));
        }
    }

    /**
     * position is captured by the tap and long-press handlers, so it must equal the item's index
     * in mDatas at build time.
     */
    private View line(final int position, T item) {
        TextView tv = new TextView(getContext());
        // 2dp above and below each line, converted to pixels for the current screen density.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
        tv.setPadding(0, pad, 0, pad);
        tv.setTextColor(Color.rgb(0x33, 0x33, 0x33));
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // A null name becomes empty, which leaves a zero-length clickable span before ": ".
        String name = nameOf(item) == null ? "" : nameOf(item);
        // Taken once at build time, so a name tap reports the id the item had when setDatas ran.
        // It is null if userIdOf returns null.
        final String userId = userIdOf(item);
        builder.append(name);
        // The span covers only the name. For example, the name "Amy" spans 0..3, then ": "
        // occupies 3..5 and the content follows.
        builder.setSpan(new SpannableClickable(NAME_COLOR) {
            @Override
            public void onClick(View widget) {
                if (onItemClickListener != null) {
                    onItemClickListener.onUserInfoClick(userId);
                }
            }
        }, 0, name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(": ");
        builder.append(contentOf(item) == null ? "" : contentOf(item));
        tv.setText(builder);
        tv.setMovementMethod(new CircleMovementMethod(PRESSED_COLOR));
        tv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        tv.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onItemLongClickListener != null) {
                    onItemLongClickListener.onItemLongClick(position);
                    return true;
                }
                return false;
            }
        });
        return tv;
    }
}

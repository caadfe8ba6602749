package com.telvalor.activity.view.scrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * A scroll view split into sections that start at the given offsets (e.g. 0, the height of the
 * first part, ...). While scrolling it reports which section is on top, so tabs can follow, and
 * how far the first section has been scrolled away (0..1), so a title bar can fade in.
 */
public class IdeaScrollView extends ScrollView {

    public interface OnScrollChangedColorListener {
        void onChanged(float percentage);

        void onChangedFirstColor(float percentage);

        void onChangedSecondColor(float percentage);
    }

    public interface OnSelectedIndicateChangedListener {
        void onSelectedChanged(int current);
    }

    private List<Integer> arrayDistance = new ArrayList<>();
    private OnScrollChangedColorListener onScrollChangedColorListener;
    private OnSelectedIndicateChangedListener onSelectedIndicateChangedListener;
    private int currentPosition = -1;

    public IdeaScrollView(Context context) {
        super(context);
    }

    public IdeaScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IdeaScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setArrayDistance(List<Integer> arrayDistance) {
        this.arrayDistance = arrayDistance == null ? new ArrayList<Integer>() : arrayDistance;
        currentPosition = -1;
    }

    public void setOnScrollChangedColorListener(OnScrollChangedColorListener listener) {
        this.onScrollChangedColorListener = listener;
    }

    public void setOnSelectedIndicateChangedListener(OnSelectedIndicateChangedListener listener) {
        this.onSelectedIndicateChangedListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (arrayDistance.isEmpty()) {
            return;
        }
        if (onScrollChangedColorListener != null) {
            int first = arrayDistance.size() > 1 ? arrayDistance.get(1) : getHeight();
            float percentage = first <= 0 ? 1f : Math.min(1f, Math.max(0f, t / (float) first));
            onScrollChangedColorListener.onChanged(percentage);
            if (percentage < 1f) {
                onScrollChangedColorListener.onChangedFirstColor(percentage);
            } else {
                onScrollChangedColorListener.onChangedSecondColor(percentage);
            }
        }
        int position = 0;
        for (int i = 0; i < arrayDistance.size(); i++) {
            if (t >= arrayDistance.get(i)) {
                position = i;
            }
        }
        // At the very bottom the last section counts as shown, even when it is shorter than the
        // screen.
        if (getChildCount() > 0 && t + getHeight() >= getChildAt(0).getHeight()) {
            position = Math.max(position, Math.max(0, arrayDistance.size() - 1));
        }
        if (position != currentPosition) {
            currentPosition = position;
            if (onSelectedIndicateChangedListener != null) {
                onSelectedIndicateChangedListener.onSelectedChanged(position);
            }
        }
    }
}

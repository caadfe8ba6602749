/*
 * Draws a row of page-indicator dots, at most six at a time, for the group of six pages that holds
 * the current page. Callers set the page total with setCount first, then call generatePageControl
 * on each page change. Each call removes all child views and rebuilds them, so only count and
 * context carry over between calls.
 */
package com.easemob.chatuidemo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.yc.everydaymeeting.R;

/**
 * Description  ：指示点ViewPageControlView
 */
public class PageControlView extends LinearLayout {

    private Context context;
    /**
     * Total number of pages; while it is 0 or 1, generatePageControl adds no dots.
     */
    private int count;

    public PageControlView(Context paramContext) {
        super(paramContext);
        init(paramContext);
    }

    public PageControlView(Context paramContext, AttributeSet paramAttributeSet) {
        super(paramContext, paramAttributeSet);
        init(paramContext);
    }

    // 页面个数
    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    private void init(Context paramContext) {
        this.context = paramContext;
    }

    public void generatePageControl(int paramInt)
    {
        // The one-argument form always uses style 1, the white drawables.
        generatePageControl(paramInt, 1);
    }



    /**
     * paramInt1 is the zero-based current page and paramInt2 picks the drawable set, 0 for black
     * and 1 for white; any other value still adds the dots but sets no image on them.
     */
    public void generatePageControl(int paramInt1, int paramInt2) {
        removeAllViews();
        int group = 6;
        if (count > 1) {
            // 已经换页，页码已经跳到下一个组，所以组的下标要向下移 1
            int indexGroupIndex = ((paramInt1 + 1) % group == 0) ? ((paramInt1 + 1) / group - 1)
                    : ((paramInt1 + 1) / group);
            // For a page index of zero or more, the group index equals paramInt1 / 6. For example,
            // with count 8 and page 7, 8 % 6 is 2, so the group is 1 and startOffset is 6: this
            // gives two dots, and the second is selected because 6 + 1 + 1 equals 7 + 1.
            int startOffset = indexGroupIndex * group;
            // A page index of -1 yields group -1 and offset -6, so clamping falls back to the
            // first group.
            if (startOffset < 0) {
                startOffset = 0;
            }
            for (int j = 0; j < group; j++) {
                // 比如要页码的目标是 5，那在当前6页中，就排在第5张，目标页是 6，就在固定的第6张
                if (startOffset + j + 1 <= count) {
                    if (count < 2) {
                        return;
                    }
                    ImageView imageview = new ImageView(context);
                    imageview.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    if (startOffset + j + 1 == paramInt1 + 1) {
                        // 选中状态
                        if (paramInt2 == 0) {
                            imageview
                                    .setImageResource(R.drawable.page_indicator_focused_black);
                        } else if (paramInt2 == 1) {
                            imageview
                                    .setImageResource(R.drawable.page_indicator_focused_white);
                        }
                    } else {
                        if (paramInt2 == 0) {
                            imageview.setImageResource(R.drawable.page_indicator_black);
                        } else if (paramInt2 == 1) {
                            imageview.setImageResource(R.drawable.page_indicator_white);
                        }
                    }
                    addView(imageview);
                } else {
                    // Stops at the first position past count, so the last group can have fewer
                    // than six dots.
                    break;
                }
            }
        }
    }

}

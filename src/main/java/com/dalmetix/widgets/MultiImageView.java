/*
 * Lays out a list of image locations. A single image shows as a square two thirds of the width.
 * Several images show as square cells, three to a row, with spacing between them. Each ImageView
 * loads its image through Glide and reports taps with its index. Building needs the view's width,
 * so setList builds at once when the view is laid out, and otherwise posts the build.
 */
package com.dalmetix.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * The pictures of a post: one picture shown large, several in rows of three squares. Tapping a
 * picture reports it and its position.
 */
public class MultiImageView extends LinearLayout {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private static final int COLUMNS = 3;

    private List<String> imagesList = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;
    /**
     * A 4dp gap in pixels, used between cells in a row and between rows.
     */
    private int spacing;

    public MultiImageView(Context context) {
        this(context, null);
    }

    public MultiImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void setList(List<String> lists) {
        // A null list is treated as empty, which removes every image.
        imagesList = lists == null ? new ArrayList<String>() : lists;
        if (getWidth() > 0) {
            build(getWidth());
        } else {
            // Before the first layout getWidth() is 0. The posted build tries again and falls back
            // to the screen width if the width is still 0.
            post(new Runnable() {
                @Override
                public void run() {
                    build(getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels);
                }
            });
        }
    }

    private void build(int width) {
        // Each build replaces all children, so calling setList again never duplicates rows.
        removeAllViews();
        if (imagesList.isEmpty()) {
            return;
        }
        if (imagesList.size() == 1) {
            ImageView iv = image(0);
            // For example, a width of 900 gives a 600×600 image.
            int size = width * 2 / 3;
            addView(iv, new LayoutParams(size, size));
            return;
        }
        // With a width of 900 and spacing of 12, each cell is (900 - 24) / 3 = 292 pixels. Integer
        // division can leave a few spare pixels on the right.
        int cell = (width - spacing * (COLUMNS - 1)) / COLUMNS;
        LinearLayout row = null;
        for (int i = 0; i < imagesList.size(); i++) {
            // A new row starts at indices 0, 3, 6 and so on. Index 0 always creates one, so row is
            // set before its first use.
            if (i % COLUMNS == 0) {
                row = new LinearLayout(getContext());
                row.setOrientation(HORIZONTAL);
                LayoutParams rowLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                // Only rows after the first get a top gap.
                if (i > 0) {
                    rowLp.topMargin = spacing;
                }
                addView(row, rowLp);
            }
            LayoutParams lp = new LayoutParams(cell, cell);
            // Only the second and third cells of a row get a left gap.
            if (i % COLUMNS != 0) {
                lp.leftMargin = spacing;
            }
            row.addView(image(i), lp);
        }
    }

    private ImageView image(final int position) {
        ImageView iv = new ImageView(getContext());
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        iv.setBackgroundColor(Color.rgb(0xEE, 0xEE, 0xEE));
        iv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, position);
                }
            }
        });
        // The load uses imagesList as it stands at build time, by this position.
        Glide.with(getContext()).load(imagesList.get(position)).into(iv);
        return iv;
    }
}

/*
 * Renders a list of strings as padded TextViews and tracks one selected index, which switches the
 * text color and background drawable. Each row carries its own click handler. The handler updates
 * the selection with a redraw, then calls the optional listener with the view and position.
 */
package com.yc.everydaymeeting.expandlistview;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * The rows of a filter picker: one text each; the selected row gets the selected background, the
 * others the normal one. Tapping a row selects it and reports it.
 */
public class TextAdapter extends ArrayAdapter<String> {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private final Context mContext;
    private final List<String> mListData;
    private final int selectedDrawable;
    private final int normalDrawable;
    /**
     * -1 leaves every row unselected.
     */
    private int selectedPos = -1;
    /**
     * In sp and read in getView, so a change shows after the next redraw.
     */
    private float textSize = 15f;
    private OnItemClickListener mOnItemClickListener;

    public TextAdapter(Context context, List<String> listData, int selectedDrawable, int normalDrawable) {
        super(context, android.R.layout.simple_list_item_1, listData);
        this.mContext = context;
        this.mListData = listData;
        this.selectedDrawable = selectedDrawable;
        this.normalDrawable = normalDrawable;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public void setSelectedPosition(int position) {
        selectedPos = position;
        notifyDataSetChanged();
    }

    /**
     * Same as setSelectedPosition but without notifyDataSetChanged; rows keep their old colors
     * until the list is notified.
     */
    public void setSelectedPositionNoNotify(int position) {
        selectedPos = position;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(mContext);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, mContext.getResources().getDisplayMetrics());
        view.setPadding(pad, pad, pad, pad);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        // Reads the constructor's list directly, so positions must lie within it.
        view.setText(mListData.get(position));
        boolean selected = position == selectedPos;
        view.setTextColor(selected ? Color.rgb(66, 145, 241) : Color.DKGRAY);
        view.setBackgroundResource(selected ? selectedDrawable : normalDrawable);
        // A click listener on the row view takes the tap, so the ListView's own item-click
        // listener does not receive it; use this adapter's listener instead.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection changes before the listener runs, so the listener already sees the
                // new row selected.
                setSelectedPosition(position);
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, position);
                }
            }
        });
        return view;
    }
}

/*
 * Builds a placeholder view from empty_view_layout and registers it as the empty view of a
 * ListView or GridView, so the adapter view shows the placeholder whenever it has no items. Each
 * constructor stores the view, its context, the optional text and the optional host FrameLayout.
 * It then calls one of the two init methods. Each init method inflates the layout, adds it to a
 * container and sets the text when one is given.
 */
package com.yc.everydaymeeting.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.yc.everydaymeeting.R;

public class EmptyViewHelper {
    private Context mContext;
    private ListView mListView;
    private GridView mGridView;
    private View emptyView;
    private String mEmptyText;
    private FrameLayout parent;
    private TextView mTextView;

    public EmptyViewHelper(ListView listView, String emptyText) {
        this.mListView = listView;
        mContext = listView.getContext();
        mEmptyText = emptyText;
        initEmptyView();
    }

    /**
     * The grid constructor needs a non-null FrameLayout, since initEmptyGridView adds the
     * placeholder to it without checking.
     */
    public EmptyViewHelper(GridView GridView, String emptyText,FrameLayout f) {
        this.mGridView = GridView;
        mContext = GridView.getContext();
        mEmptyText = emptyText;
        parent = f;
        initEmptyGridView();
    }


    public EmptyViewHelper(ListView listView, String emptyText, FrameLayout f) {
        this.mListView = listView;
        mContext = listView.getContext();
        mEmptyText = emptyText;
        parent = f;
        initEmptyView();
    }

    private void initEmptyView() {
        emptyView = View.inflate(mContext, R.layout.empty_view_layout, null);
        // The 1.0 weight only takes effect in a LinearLayout. A FrameLayout converts these params
        // and drops the weight.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
        // A supplied FrameLayout wins over the list's own parent. When neither exists, the view is
        // only registered as the empty view and is never added to a layout, so it is never drawn.
        ViewGroup container = parent != null ? parent : (ViewGroup) mListView.getParent();
        if (container != null) {
            container.addView(emptyView, layoutParams);
        }
        mListView.setEmptyView(emptyView);

        // A null or empty text keeps whatever text the layout itself defines.
        if (!TextUtils.isEmpty(mEmptyText)) {
            mTextView = (TextView) emptyView.findViewById(R.id.emptyTv);
            mTextView.setText(mEmptyText);
        }
    }


    private void initEmptyGridView() {
        emptyView = View.inflate(mContext, R.layout.empty_view_layout, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
        parent.addView(emptyView, layoutParams);
        mGridView.setEmptyView(emptyView);

        if (!TextUtils.isEmpty(mEmptyText)) {
            mTextView = (TextView) emptyView.findViewById(R.id.emptyTv);
            mTextView.setText(mEmptyText);
        }
    }
}

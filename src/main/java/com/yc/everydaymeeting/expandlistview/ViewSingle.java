/*
 * Shows a single selectable list of strings inside the view_region layout, hiding that layout's
 * second list. groups is a copy of the passed data and is what TextAdapter displays. A click
 * stores the chosen text in showString and reports it to the listener together with the entry at
 * the same index of datas. updateShowText selects the entry equal to a given string and scrolls to
 * it.
 */
package com.yc.everydaymeeting.expandlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.yc.everydaymeeting.R;

import java.util.ArrayList;
import java.util.List;

public class ViewSingle extends LinearLayout implements ViewBaseAction {
    private ListView regionListView;

    private OnSelectListener mOnSelectListener;

    private TextAdapter earaListViewAdapter;

    /**
     * Index i here always matches index i of datas, because it is filled from datas in order.
     */
    private ArrayList<String> groups = new ArrayList<String>();

    /**
     * Default text. init strips "不限" from it, so getShowText returns "" until something is chosen.
     */
    private String showString = "不限";// 显示字符串

    private List<String> datas;

    private int groupPosition = 0;

    /**
     * The position setDefaultSelect scrolls to. Only updateShowText changes it, while clicks
     * change groupPosition alone.
     */
    private int tEaraPosition = 0;

    public ViewSingle(Context context, AttributeSet attrs, List<String> datas) {
        super(context, attrs);
        init(context, datas);
    }

    public ViewSingle(Context context, List<String> datas) {
        super(context);
        init(context, datas);
    }

    public void updateShowText(String siftingRegion, String serviceCode) {
        // Does nothing if either argument is null. Otherwise serviceCode is not used.
        if (siftingRegion == null || serviceCode == null) {
            return;
        }
        // The first exact match wins. With no match the selection stays as it was, but the list
        // still scrolls to tEaraPosition.
        for (int i = 0; i < groups.size(); i++) {
            if (groups.get(i).equals(siftingRegion)) {
                earaListViewAdapter.setSelectedPosition(i);
                tEaraPosition = i;
                groupPosition = i;
                showString = groups.get(i);
                break;
            }
        }
        setDefaultSelect();
    }

    // 显示的数据
    private void init(Context context, List<String> datas) {

        this.datas = new ArrayList<>();
        // Keeps the caller's own list. Clicks read codes from it by position, so it must stay the
        // same length and order as groups.
        this.datas = datas;

        LayoutInflater mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.view_region, this, true);

        regionListView = (ListView) findViewById(R.id.listView);
        // The shared region layout has two lists, and only the first is used for single selection.
        findViewById(R.id.listView2).setVisibility(View.GONE);

        if (datas != null && datas.size() > 0) {

            for (int i = 0; i < datas.size(); i++) {
                groups.add(datas.get(i));
            }
        }
        earaListViewAdapter = new TextAdapter(context, groups, R.drawable
                .choose_item_right, R.drawable.choose_eara_item_selector);
        earaListViewAdapter.setTextSize(17.0F);
        earaListViewAdapter.setSelectedPositionNoNotify(tEaraPosition);
        regionListView.setAdapter(earaListViewAdapter);

        earaListViewAdapter
                .setOnItemClickListener(new TextAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        groupPosition = position;
                        showString = groups.get(groupPosition);

                        // The code is read from datas at the clicked index. Since groups copies
                        // datas, it equals showString; for example, clicking "B" in ["A","B"]
                        // reports ("B","B").
                        String serviceCode = ViewSingle.this.datas.get(groupPosition); // 编码

                        if (mOnSelectListener != null) {
                            mOnSelectListener.getValue(showString, serviceCode);
                        }
                    }
                });

        // Clears the "不限" placeholder so a caller reading getShowText before any click gets an
        // empty string.
        if (showString.contains("不限")) {
            showString = showString.replace("不限", "");
        }
        setDefaultSelect();

    }

    /**
     * 初始化开始定位位置
     */
    public void setDefaultSelect() {
        // Scrolls the list so the remembered position is visible. This is 0 until updateShowText
        // finds a match.
        regionListView.setSelection(tEaraPosition);
    }

    public interface OnSelectListener {
        void getValue(String showText, String serviceCode);
    }

    @Override
    public void show() {

    }

    @Override
    public void hide() {

    }

    public String getShowText() {
        return showString;
    }

    /**
     * Returns the same string as getShowText, not a separate code.
     */
    public String getCurrentServiceCode() {
        return showString;
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        mOnSelectListener = onSelectListener;
    }

}

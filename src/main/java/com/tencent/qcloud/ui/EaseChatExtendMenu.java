/*
 * Shows the registered items in a four-column grid, one cell per item in registration order. A tap
 * is routed to that item's listener along with the item's own id. The items list is the single
 * source for both the adapter and the click handler, so a grid position always indexes the same
 * entry in both.
 */
package com.tencent.qcloud.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The "more" panel of the chat input: a grid of the items the chat registers (picture, place,
 * file, ...), each telling its listener its id when tapped.
 */
public class EaseChatExtendMenu extends GridView {
    private final List<MenuItem> items = new ArrayList<>();
    private final MenuAdapter adapter = new MenuAdapter();

    public EaseChatExtendMenu(Context context) {
        this(context, null);
    }

    public EaseChatExtendMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNumColumns(4);
        setAdapter(adapter);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position maps straight into items, since the adapter builds its cells from
                // the same list.
                MenuItem item = items.get(position);
                // An item registered with a null listener is shown, but tapping it does nothing.
                if (item.listener != null) {
                    item.listener.onClick(item.id, view);
                }
            }
        });
    }

    public void registerMenuItem(String name, int drawableRes, int itemId, EaseChatExtendMenuItemClickListener listener) {
        MenuItem item = new MenuItem();
        item.name = name;
        item.image = drawableRes;
        item.id = itemId;
        item.listener = listener;
        // Duplicate ids are not checked, so each call adds a new cell; notifyDataSetChanged then
        // redraws the grid with it.
        items.add(item);
        adapter.notifyDataSetChanged();
    }

    public void registerMenuItem(int nameRes, int drawableRes, int itemId, EaseChatExtendMenuItemClickListener listener) {
        // The string resource is resolved once, at registration, and the item then behaves as if
        // added through the text overload.
        registerMenuItem(getContext().getString(nameRes), drawableRes, itemId, listener);
    }

    public interface EaseChatExtendMenuItemClickListener {
        void onClick(int itemId, View view);
    }

    private static class MenuItem {
        String name;
        int image;
        int id;
        EaseChatExtendMenuItemClickListener listener;
    }

    private class MenuAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The registered id, not the position, is reported as the item id.
            return items.get(position).id;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled cell keeps its image at child 0 and its label at child 1, the order in
            // which it is built below, so the casts hold.
            LinearLayout cell = (LinearLayout) convertView;
            if (cell == null) {
                // The icon is a 56 dp square; at density 3 that is 168 px.
                int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56, getResources().getDisplayMetrics());
                cell = new LinearLayout(getContext());
                cell.setOrientation(LinearLayout.VERTICAL);
                cell.setGravity(Gravity.CENTER_HORIZONTAL);
                cell.addView(new ImageView(getContext()), new LinearLayout.LayoutParams(size, size));
                TextView text = new TextView(getContext());
                text.setGravity(Gravity.CENTER);
                cell.addView(text);
            }
            MenuItem item = items.get(position);
            ((ImageView) cell.getChildAt(0)).setImageResource(item.image);
            ((TextView) cell.getChildAt(1)).setText(item.name);
            return cell;
        }
    }
}

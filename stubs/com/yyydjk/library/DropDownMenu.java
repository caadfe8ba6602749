// Stand-in for DropDownMenu (library not served): a row of tabs over the content; tapping a tab drops its menu view over the content.
package com.yyydjk.library;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public class DropDownMenu extends LinearLayout {

    private static final int SELECTED = Color.rgb(0x1B, 0x96, 0xD4);

    private final LinearLayout tabs;
    private final FrameLayout container;
    private final View mask;
    private final FrameLayout popups;
    private int currentTab = -1;

    /**
     * Only the orientation and the built views are set here; the library's XML attributes for
     * colours, text size, icons and menu height are not read, so the tab row is a fixed 44 dp and
     * the colours are fixed.
     */
    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tabs = new LinearLayout(context);
        tabs.setOrientation(HORIZONTAL);
        tabs.setBackgroundColor(Color.WHITE);
        addView(tabs, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (44 * getResources().getDisplayMetrics().density)));
        container = new FrameLayout(context);
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mask = new View(context);
        mask.setBackgroundColor(0x88888888);
        mask.setVisibility(GONE);
        mask.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu();
            }
        });
        popups = new FrameLayout(context);
        popups.setVisibility(GONE);
    }

    /** One tab per text, each opening the menu view at the same index; contentView fills the rest. */
    public void setDropDownMenu(List<String> tabTexts, List<View> popupViews, View contentView) {
        tabs.removeAllViews();
        container.removeAllViews();
        popups.removeAllViews();
        for (int i = 0; i < tabTexts.size(); i++) {
            final int index = i;
            TextView tab = new TextView(getContext());
            tab.setText(tabTexts.get(i));
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine(true);
            tab.setTextColor(Color.DKGRAY);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (currentTab == index) {
                        closeMenu();
                    } else {
                        openMenu(index);
                    }
                }
            });
            tabs.addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
            // The library throws an IllegalArgumentException when the two lists differ in size;
            // here a tab without a menu view simply gets none.
            if (i < popupViews.size()) {
                View popup = popupViews.get(i);
                detach(popup);
                popup.setVisibility(GONE);
                popups.addView(popup, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            }
        }
        container.addView(detach(contentView), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        container.addView(mask, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        container.addView(popups, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
    }

    private void openMenu(int index) {
        currentTab = index;
        for (int i = 0; i < popups.getChildCount(); i++) {
            popups.getChildAt(i).setVisibility(i == index ? VISIBLE : GONE);
        }
        for (int i = 0; i < tabs.getChildCount(); i++) {
            ((TextView) tabs.getChildAt(i)).setTextColor(i == index ? SELECTED : Color.DKGRAY);
        }
        popups.setVisibility(VISIBLE);
        mask.setVisibility(VISIBLE);
    }

    /** Shows this text on the open tab and closes its menu. */
    public void setTabText(String text) {
        if (currentTab >= 0 && currentTab < tabs.getChildCount()) {
            ((TextView) tabs.getChildAt(currentTab)).setText(text);
        }
    }

    public void closeMenu() {
        if (currentTab >= 0 && currentTab < tabs.getChildCount()) {
            ((TextView) tabs.getChildAt(currentTab)).setTextColor(Color.DKGRAY);
        }
        currentTab = -1;
        popups.setVisibility(GONE);
        mask.setVisibility(GONE);
    }

    public boolean isShowing() {
        return currentTab != -1;
    }

    private static View detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return view;
    }
}

/*
 * Builds the whole menu in code: a scroll column with tappable size and line-height rows, a family
 * entry that opens FontSettingFragment in an overlay container, two ColorPaletteView palettes and
 * a four-column grid of format buttons. Each tap goes through perform to the listener set by
 * setActionClickListener, either as a bare action or as an action plus a string value.
 * updateActionStates is where the current style is highlighted. It also caches each value in
 * values, so the value is kept while no view exists and openFamilySetting can read the current
 * family. onCreateView passes the cached entries back through updateActionStates.
 */
package com.telvalor.activity.view.mricheditor.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.telvalor.activity.view.mricheditor.ActionType;
import com.telvalor.activity.view.mricheditor.interfaces.OnActionPerformListener;
import com.telvalor.activity.view.mricheditor.widget.ColorPaletteView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * The editor's full menu (shown in place of the keyboard): font size, line height and family,
 * text and highlight colours, block formats, alignment, lists and the insert actions. Every
 * choice goes to the action listener; values are passed as strings (size "16", colour
 * "#FF0000"). updateActionStates shows the style at the cursor.
 */
public class EditorMenuFragment extends Fragment {

    /**
     * Options of the two value rows. Each string is the chip's text and its tag, and it is the
     * value sent for SIZE or LINE_HEIGHT.
     */
    private static final List<String> SIZES = Arrays.asList("12", "14", "16", "18", "20", "24", "28", "32");
    private static final List<String> LINE_HEIGHTS = Arrays.asList("1.0", "1.2", "1.5", "1.8", "2.0", "3.0");
    /**
     * Choices handed to FontSettingFragment; the picked string is sent unchanged as the FAMILY
     * value.
     */
    private static final List<String> FAMILIES = Arrays.asList("sans-serif", "serif", "monospace", "SimSun", "KaiTi", "Microsoft YaHei");

    /**
     * Action types of the format grid, in display order. FORMAT_NAMES holds their labels at the
     * same index, so both arrays must keep the same length and order (28 entries each).
     */
    private static final ActionType[] FORMATS = {
            ActionType.BOLD, ActionType.ITALIC, ActionType.UNDERLINE, ActionType.STRIKETHROUGH,
            ActionType.SUBSCRIPT, ActionType.SUPERSCRIPT, ActionType.NORMAL, ActionType.H1, ActionType.H2,
            ActionType.H3, ActionType.H4, ActionType.H5, ActionType.H6, ActionType.JUSTIFY_LEFT,
            ActionType.JUSTIFY_CENTER, ActionType.JUSTIFY_RIGHT, ActionType.JUSTIFY_FULL, ActionType.ORDERED,
            ActionType.UNORDERED, ActionType.INDENT, ActionType.OUTDENT, ActionType.LINE, ActionType.BLOCK_QUOTE,
            ActionType.BLOCK_CODE, ActionType.CODE_VIEW, ActionType.IMAGE, ActionType.LINK, ActionType.TABLE};
    private static final String[] FORMAT_NAMES = {
            "粗体", "斜体", "下划线", "删除线", "下标", "上标", "正文", "H1", "H2", "H3", "H4", "H5", "H6", "左对齐",
            "居中", "右对齐", "两端对齐", "有序列表", "无序列表", "缩进", "减少缩进", "分割线", "引用", "代码块",
            "源码", "图片", "链接", "表格"};

    /**
     * Receiver of every menu choice; while it is null, perform drops the choice.
     */
    private OnActionPerformListener mActionClickListener;
    /**
     * Format grid buttons by type, so updateActionStates can recolour the button of an on/off
     * format.
     */
    private final Map<ActionType, TextView> buttons = new EnumMap<>(ActionType.class);
    /**
     * Last value per type given to updateActionStates, kept even while the view does not exist;
     * openFamilySetting reads the current family from it.
     */
    private final Map<ActionType, String> values = new EnumMap<>(ActionType.class);
    private LinearLayout sizeRow;
    private LinearLayout lineHeightRow;
    private TextView familyTv;
    private ColorPaletteView foreColorView;
    private ColorPaletteView backColorView;
    /**
     * Generated at runtime because the views are built in code; openFamilySetting puts
     * FontSettingFragment into the container with this id.
     */
    private int settingContainerId;

    public void setActionClickListener(OnActionPerformListener listener) {
        this.mActionClickListener = listener;
    }

    /**
     * A null value selects the one-argument overload, which the format grid uses; every value
     * choice passes its string.
     */
    private void perform(ActionType type, String value) {
        if (mActionClickListener != null) {
            if (value == null) {
                mActionClickListener.onActionPerform(type);
            } else {
                mActionClickListener.onActionPerform(type, value);
            }
        }
    }

    /**
     * Converts dp to pixels, truncated; at density 2.0, dp(12) gives 24.
     */
    private int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    private TextView label(String text) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setTextColor(Color.GRAY);
        tv.setPadding(dp(12), dp(8), dp(12), dp(4));
        return tv;
    }

    private TextView chip(String text) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(dp(10), dp(6), dp(10), dp(6));
        tv.setTextColor(Color.DKGRAY);
        return tv;
    }

    /**
     * Builds one row of equal-width chips (width 0, weight 1). A tap first highlights the chip
     * through updateActionStates and then sends type and option, e.g. SIZE with "18".
     */
    private LinearLayout valueRow(List<String> options, final ActionType type) {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (final String option : options) {
            TextView tv = chip(option);
            tv.setTag(option);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    updateActionStates(type, option);
                    perform(type, option);
                }
            });
            row.addView(tv, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        return row;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root is a FrameLayout so that the setting container, added last, can lie over the
        // scroll column.
        FrameLayout root = new FrameLayout(inflater.getContext());
        root.setBackgroundColor(Color.WHITE);
        ScrollView scrollView = new ScrollView(inflater.getContext());
        LinearLayout content = new LinearLayout(inflater.getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(content);
        root.addView(scrollView);

        content.addView(label("字号"));
        sizeRow = valueRow(SIZES, ActionType.SIZE);
        content.addView(sizeRow);
        content.addView(label("行距"));
        lineHeightRow = valueRow(LINE_HEIGHTS, ActionType.LINE_HEIGHT);
        content.addView(lineHeightRow);

        content.addView(label("字体"));
        familyTv = chip("默认 ›");
        familyTv.setGravity(Gravity.START);
        familyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFamilySetting();
            }
        });
        content.addView(familyTv);

        content.addView(label("文字颜色"));
        foreColorView = new ColorPaletteView(inflater.getContext());
        foreColorView.setOnColorChangeListener(new ColorPaletteView.OnColorChangeListener() {
            @Override
            public void onColorChange(String color) {
                perform(ActionType.FORE_COLOR, color);
            }
        });
        content.addView(foreColorView);
        content.addView(label("背景颜色"));
        backColorView = new ColorPaletteView(inflater.getContext());
        backColorView.setOnColorChangeListener(new ColorPaletteView.OnColorChangeListener() {
            @Override
            public void onColorChange(String color) {
                perform(ActionType.BACK_COLOR, color);
            }
        });
        content.addView(backColorView);

        content.addView(label("格式"));
        GridLayout grid = new GridLayout(inflater.getContext());
        grid.setColumnCount(4);
        // Splits the screen width over the four columns set above. On a 1080 px wide screen each
        // cell is 270 px, and the 28 formats fill 7 rows.
        int cell = getResources().getDisplayMetrics().widthPixels / 4;
        for (int i = 0; i < FORMATS.length; i++) {
            final ActionType type = FORMATS[i];
            TextView tv = chip(FORMAT_NAMES[i]);
            GridLayout.LayoutParams lp = new GridLayout.LayoutParams();
            lp.width = cell;
            tv.setLayoutParams(lp);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the bare action; the button's highlight changes only when
                    // updateActionStates reports the new state.
                    perform(type, null);
                }
            });
            buttons.put(type, tv);
            grid.addView(tv);
        }
        content.addView(grid);

        // Added after the scroll view, so a fragment placed here draws on top of the menu; it
        // wraps its content in height.
        FrameLayout settingContainer = new FrameLayout(inflater.getContext());
        settingContainerId = View.generateViewId();
        settingContainer.setId(settingContainerId);
        root.addView(settingContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Passes each cached state back through updateActionStates; a copy is iterated because
        // that method puts into values.
        for (Map.Entry<ActionType, String> e : new EnumMap<>(values).entrySet()) {
            updateActionStates(e.getKey(), e.getValue());
        }
        return root;
    }

    /**
     * Opens the family list with the cached family as the checked entry, null if none has been
     * reported. commitAllowingStateLoss lets the transaction go through even after state is saved,
     * at the risk of losing it on restore.
     */
    private void openFamilySetting() {
        FontSettingFragment fragment = FontSettingFragment.newInstance(ActionType.FAMILY.name(),
                new ArrayList<>(FAMILIES), values.get(ActionType.FAMILY));
        fragment.setOnResultListener(new FontSettingFragment.OnResultListener() {
            @Override
            public void onResult(String result) {
                // The pick is shown right away and then sent, the same order as a chip tap.
                updateActionStates(ActionType.FAMILY, result);
                perform(ActionType.FAMILY, result);
            }
        });
        getChildFragmentManager().beginTransaction().replace(settingContainerId, fragment).commitAllowingStateLoss();
    }

    /**
     * Colours the chip whose tag matches value by sameNumber in the highlight blue and every other
     * chip dark grey. A null row, before onCreateView, is skipped. Each child must be a TextView
     * with a String tag, as valueRow builds them.
     */
    private void markRow(LinearLayout row, String value) {
        if (row == null) {
            return;
        }
        for (int i = 0; i < row.getChildCount(); i++) {
            TextView tv = (TextView) row.getChildAt(i);
            boolean on = sameNumber((String) tv.getTag(), value);
            tv.setTextColor(on ? Color.rgb(66, 145, 241) : Color.DKGRAY);
        }
    }

    /**
     * Compares as numbers when both strings parse, so "2" matches "2.0" and "16" matches "16.0".
     * If either fails to parse, e.g. "16px", it falls back to exact string equality. Null on
     * either side never matches.
     */
    private static boolean sameNumber(String a, String b) {
        if (a == null || b == null) {
            return false;
        }
        try {
            return Double.parseDouble(a) == Double.parseDouble(b);
        } catch (NumberFormatException e) {
            return a.equals(b);
        }
    }

    /**
     * Shows the style at the cursor: "true"/"false" for the on/off formats, the value for size,
     * line height, family and colours.
     */
    public void updateActionStates(ActionType type, String value) {
        // Cached before the view check, so a value set while no view exists is not lost.
        values.put(type, value);
        if (getView() == null) {
            return;
        }
        switch (type) {
            case SIZE:
                markRow(sizeRow, value);
                break;
            case LINE_HEIGHT:
                markRow(lineHeightRow, value);
                break;
            case FAMILY:
                // A null or empty family shows the default label; the arrow marks the entry as one
                // that opens a list.
                familyTv.setText((value == null || value.isEmpty() ? "默认" : value) + " ›");
                break;
            case FORE_COLOR:
                foreColorView.setSelectedColor(value);
                break;
            case BACK_COLOR:
                backColorView.setSelectedColor(value);
                break;
            default:
                // Every other type is an on/off format: its grid button turns blue only for
                // "true", case ignored. Types with no grid button, i.e. anything outside FORMATS,
                // are ignored.
                TextView tv = buttons.get(type);
                if (tv != null) {
                    tv.setTextColor("true".equalsIgnoreCase(value) ? Color.rgb(66, 145, 241) : Color.DKGRAY);
                }
                break;
        }
    }
}

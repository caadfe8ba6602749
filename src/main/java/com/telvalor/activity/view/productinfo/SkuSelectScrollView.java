/*
 * setSkuList() gathers, per option key, each distinct value across all variants, and builds a
 * title and a FlowLayout of SkuItemView chips for each key in first-seen order. A chip click goes
 * to onItemClicked(), which keeps at most one chosen value per key in the selected map, tells the
 * listener, and then asks findSku() for a variant whose attributes match the chosen values
 * exactly. Calling setSkuList() again clears both the chips and the choices.
 */
package com.telvalor.activity.view.productinfo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.telvalor.activity.view.productinfo.utils.ScreenUtils;
import com.telvalor.activity.view.productinfo.utils.ViewUtils;
import com.telvalor.activity.view.productinfo.widget.FlowLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

/**
 * Lets the user pick a product variant: one row of value chips per option key. Picking a value
 * reports it (tapping it again clears it); once every key has a value, the matching variant is
 * reported.
 */
public class SkuSelectScrollView extends ScrollView {

    private final LinearLayout content;
    private List<Sku> skuList = new ArrayList<>();
    /**
     * Key to chosen value, at most one entry per key, mirroring the single selected chip in that
     * key's row.
     */
    private final Map<String, String> selected = new LinkedHashMap<>();
    private OnSkuListener listener;

    public SkuSelectScrollView(Context context) {
        this(context, null);
    }

    public SkuSelectScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SkuSelectScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        addView(content);
    }

    public void setListener(OnSkuListener listener) {
        this.listener = listener;
    }

    public void setSkuList(List<Sku> skuList) {
        // A null list is treated as empty, giving no rows.
        this.skuList = skuList == null ? new ArrayList<Sku>() : skuList;
        selected.clear();
        content.removeAllViews();
        // Keys and values keep the order first met. Example: variants {color=red, size=S} and
        // {color=blue, size=S} give a color row with red and blue and a size row with S only.
        Map<String, LinkedHashSet<String>> options = new LinkedHashMap<>();
        for (Sku sku : this.skuList) {
            // Variants without attributes add no chips and can never be matched.
            if (sku.getAttributes() == null) {
                continue;
            }
            for (SkuAttribute a : sku.getAttributes()) {
                if (!options.containsKey(a.getKey())) {
                    options.put(a.getKey(), new LinkedHashSet<String>());
                }
                options.get(a.getKey()).add(a.getValue());
            }
        }
        for (Map.Entry<String, LinkedHashSet<String>> e : options.entrySet()) {
            final String key = e.getKey();
            TextView title = new TextView(getContext());
            title.setText(key);
            content.addView(title);
            final FlowLayout row = new FlowLayout(getContext());
            row.setChildSpacing(ScreenUtils.dp2PxInt(getContext(), 10));
            row.setRowSpacing(ScreenUtils.dp2PxInt(getContext(), 10));
            for (final String value : e.getValue()) {
                final SkuItemView item = new SkuItemView(getContext());
                item.setId(ViewUtils.generateViewId());
                item.setAttributeValue(value);
                // Chips are 25dp high and as wide as their text.
                item.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ScreenUtils.dp2PxInt(getContext(), 25)));
                item.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClicked(row, key, item);
                    }
                });
                row.addView(item);
            }
            content.addView(row);
        }
    }

    private void onItemClicked(FlowLayout row, String key, SkuItemView item) {
        // Tapping the already selected chip gives false, which clears that key.
        boolean select = !item.isSelected();
        // Clears every chip in the row first, so a key never shows two selected chips.
        for (int i = 0; i < row.getChildCount(); i++) {
            row.getChildAt(i).setSelected(false);
        }
        item.setSelected(select);
        SkuAttribute attribute = new SkuAttribute(key, item.getAttributeValue());
        if (select) {
            selected.put(key, item.getAttributeValue());
            if (listener != null) {
                listener.onSelect(attribute);
            }
        } else {
            selected.remove(key);
            if (listener != null) {
                listener.onUnselected(attribute);
            }
        }
        // Checked after clearing as well, so dropping a value can still report a variant that has
        // fewer attributes.
        Sku match = findSku();
        if (match != null && listener != null) {
            listener.onSkuSelected(match);
        }
    }

    /**
     * A variant matches when it has as many attributes as there are chosen keys and each
     * attribute's value equals the one chosen for its key; the first match in list order wins.
     * Example: with color=red and size=S chosen, {color=red, size=S} matches, while {color=red}
     * fails the size count.
     */
    private Sku findSku() {
        for (Sku sku : skuList) {
            List<SkuAttribute> attrs = sku.getAttributes();
            if (attrs == null || attrs.size() != selected.size()) {
                continue;
            }
            boolean all = true;
            for (SkuAttribute a : attrs) {
                if (!a.getValue().equals(selected.get(a.getKey()))) {
                    all = false;
                    break;
                }
            }
            if (all) {
                return sku;
            }
        }
        return null;
    }
}

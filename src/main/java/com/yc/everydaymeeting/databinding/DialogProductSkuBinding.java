/*
 * Gives typed access to the views of the dialog_product_sku layout; the layout has no data
 * variables. The constructor calls mapBindings, which walks the inflated tree once and fills a
 * 14-slot array. Slot 0 holds the root and slots 1–13 are located through the viewsWithIds table,
 * then each slot is cast into a final field. Every static inflate and bind factory ends in
 * bind(view, component), which checks the root's layout tag before constructing. The dirty-flag
 * methods follow the data-binding contract, but executeBindings has no expressions, so it only
 * clears the flags and never writes to a view.
 */
package com.yc.everydaymeeting.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvalor.activity.view.productinfo.SkuSelectScrollView;
import com.yc.everydaymeeting.R;

public class DialogProductSkuBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // Maps each view id to its slot in the array that mapBindings returns. Slot 0 is reserved
        // for the root, so numbering starts at 1 and ends at 13.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.ib_sku_close, 1);
        viewsWithIds.put(R.id.tv_sku_info, 2);
        viewsWithIds.put(R.id.ll_sku_price, 3);
        viewsWithIds.put(R.id.tv_sku_selling_price, 4);
        viewsWithIds.put(R.id.tv_sku_selling_price_unit, 5);
        viewsWithIds.put(R.id.scroll_sku_list, 6);
        viewsWithIds.put(R.id.tv_sku_quantity_label, 7);
        viewsWithIds.put(R.id.tv_sku_quantity, 8);
        viewsWithIds.put(R.id.btn_sku_quantity_minus, 9);
        viewsWithIds.put(R.id.et_sku_quantity_input, 10);
        viewsWithIds.put(R.id.btn_sku_quantity_plus, 11);
        viewsWithIds.put(R.id.btn_submit, 12);
        viewsWithIds.put(R.id.iv_sku_logo, 13);
    }

    // views
    @NonNull
    public final TextView btnSkuQuantityMinus;
    @NonNull
    public final TextView btnSkuQuantityPlus;
    @NonNull
    public final Button btnSubmit;
    @NonNull
    public final EditText etSkuQuantityInput;
    @NonNull
    public final ImageButton ibSkuClose;
    @NonNull
    public final ImageView ivSkuLogo;
    @NonNull
    public final LinearLayout llSkuPrice;

    // giving a name 'rootLayout' to the only required single root view of this layout.
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final SkuSelectScrollView scrollSkuList;
    @NonNull
    public final TextView tvSkuInfo;
    @NonNull
    public final TextView tvSkuQuantity;
    @NonNull
    public final TextView tvSkuQuantityLabel;
    @NonNull
    public final TextView tvSkuSellingPrice;
    @NonNull
    public final TextView tvSkuSellingPriceUnit;
    /**
     * Starts at -1, with all bits set, so hasPendingBindings reports true even before
     * invalidateAll first runs.
     */
    private long mDirtyFlags = -1L;

    public DialogProductSkuBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 14 is the root plus the 13 id-mapped views. includes is null because no
        // included layouts are mapped.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, includes, viewsWithIds);
        this.btnSkuQuantityMinus = (TextView) bindings[9];
        this.btnSkuQuantityPlus = (TextView) bindings[11];
        this.btnSubmit = (Button) bindings[12];
        this.etSkuQuantityInput = (EditText) bindings[10];
        this.ibSkuClose = (ImageButton) bindings[1];
        this.ivSkuLogo = (ImageView) bindings[13];
        this.llSkuPrice = (LinearLayout) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the layout marker from the root after mapping, so the bind() tag check fails if
        // the same view is passed in again.
        this.rootLayout.setTag(null);
        this.scrollSkuList = (SkuSelectScrollView) bindings[6];
        this.tvSkuInfo = (TextView) bindings[2];
        this.tvSkuQuantity = (TextView) bindings[8];
        this.tvSkuQuantityLabel = (TextView) bindings[7];
        this.tvSkuSellingPrice = (TextView) bindings[4];
        this.tvSkuSellingPriceUnit = (TextView) bindings[5];
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so a fresh binding reports pending work
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0 is used, since the layout has nothing else that can become dirty.
            // requestRebind is called outside the lock.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit means executeBindings has not run since the last invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and returns true for every id, because the layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never reports a change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reads and resets the flags together under the lock. There are no expressions, so
            // nothing runs after the reset.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static DialogProductSkuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogProductSkuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates by layout id and produces this binding class for that layout.
        return (DialogProductSkuBinding)DataBindingUtil.<DialogProductSkuBinding>inflate(inflater, R.layout.dialog_product_sku, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogProductSkuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogProductSkuBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout_* attributes only take effect once the
        // caller adds it to a parent.
        return bind(inflater.inflate(R.layout.dialog_product_sku, null, false), bindingComponent);
    }

    @NonNull
    public static DialogProductSkuBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogProductSkuBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root tagged "layout/dialog_product_sku_0". A view that is already bound
        // has a null tag after construction, so it throws with "null" in the message.
        if (!"layout/dialog_product_sku_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogProductSkuBinding(bindingComponent, view);
    }

}

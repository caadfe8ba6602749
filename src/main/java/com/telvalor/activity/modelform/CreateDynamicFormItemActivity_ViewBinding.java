/*
 * Binds the CreateDynamicFormItemActivity layout to that activity's fields and two click handlers,
 * and undoes the binding in unbind. The constructor finds each required view under the given root
 * and stores it in the target. form_typeTv and addBtn also get debouncing click listeners that
 * call onTypeClick and onClick, and are kept in the two view fields. unbind can run once per
 * binding: it nulls the target fields, detaches both listeners and then lets the superclass
 * release its part.
 */
package com.telvalor.activity.modelform;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class CreateDynamicFormItemActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
    /**
     * Set by the constructor and cleared by unbind, which treats a null here as a repeated call
     * and throws.
     */
    private CreateDynamicFormItemActivity target;

    private View view2131297650;
    private View view2131296486;

    @UiThread
    public CreateDynamicFormItemActivity_ViewBinding(CreateDynamicFormItemActivity target) {
        // Uses the window's decor view as the root, so ids anywhere in the activity's layout are
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CreateDynamicFormItemActivity_ViewBinding(final CreateDynamicFormItemActivity target, View source) {
        super(target, source);

        this.target = target;

        // A missing view, or a view of the wrong class, makes this throw an exception naming the
        // quoted field.
        target.switchTv = Utils.findRequiredViewAsType(source, R.id.switchTv, "field 'switchTv'", SwitchCompat.class);
        View view;
        view = Utils.findRequiredView(source, R.id.form_typeTv, "field 'formTypeTv' and method 'onTypeClick'");
        target.formTypeTv = Utils.castView(view, R.id.form_typeTv, "field 'formTypeTv'", TextView.class);
        view2131297650 = view;
        // The debouncing listener filters rapid repeat clicks before onTypeClick opens the type
        // popup.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTypeClick();
            }
        });
        target.contanier = Utils.findRequiredViewAsType(source, R.id.contanier, "field 'contanier'", RelativeLayout.class);
        target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RecyclerView.class);
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
        view = Utils.findRequiredView(source, R.id.addBtn, "field 'addBtn' and method 'onClick'");
        target.addBtn = Utils.castView(view, R.id.addBtn, "field 'addBtn'", Button.class);
        view2131296486 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.time1 = Utils.findRequiredViewAsType(source, R.id.time1, "field 'time1'", RadioButton.class);
        target.time2 = Utils.findRequiredViewAsType(source, R.id.time2, "field 'time2'", RadioButton.class);
        target.time3 = Utils.findRequiredViewAsType(source, R.id.time3, "field 'time3'", RadioButton.class);
    }

    @Override
    public void unbind() {
        CreateDynamicFormItemActivity target = this.target;
        // A second unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.switchTv = null;
        target.formTypeTv = null;
        target.contanier = null;
        target.lv = null;
        target.radioGroup = null;
        target.addBtn = null;
        target.time1 = null;
        target.time2 = null;
        target.time3 = null;

        // Removing the listeners drops the anonymous classes that hold the activity, so the views
        // no longer keep it reachable.
        view2131297650.setOnClickListener(null);
        view2131297650 = null;
        view2131296486.setOnClickListener(null);
        view2131296486 = null;

        super.unbind();
    }
}

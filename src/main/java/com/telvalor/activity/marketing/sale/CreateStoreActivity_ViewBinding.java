/*
 * Binds CreateStoreActivity's six view fields to views found by id under a root view, and wires
 * the logo and contentTv views to the activity's onClick and onViewClicked through debounced click
 * listeners. The one-argument constructor uses the activity window's decor view as that root.
 * unbind undoes all of it: it clears the fields, removes both listeners, drops its own references
 * and then lets the base class unbind, and a second call throws IllegalStateException.
 */
package com.telvalor.activity.marketing.sale;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class CreateStoreActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private CreateStoreActivity target;

    /**
     * Clickable views are kept so unbind can remove their listeners.
     */
    private View view2131298499;
    private View view2131297103;

    @UiThread
    public CreateStoreActivity_ViewBinding(CreateStoreActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CreateStoreActivity_ViewBinding(final CreateStoreActivity target, View source) {
        // The base class binds its own views before this class binds the subclass fields.
        super(target, source);

        this.target = target;

        View view;
        // Throws if the id is absent or the view has another type; the quoted text names the field
        // in that error.
        target.storeNameEt = Utils.findRequiredViewAsType(source, R.id.storeNameEt, "field 'storeNameEt'", EditText.class);
        target.addressEt = Utils.findRequiredViewAsType(source, R.id.addressEt, "field 'addressEt'", EditText.class);
        target.lableEt = Utils.findRequiredViewAsType(source, R.id.lableEt, "field 'lableEt'", EditText.class);
        target.telEt = Utils.findRequiredViewAsType(source, R.id.telEt, "field 'telEt'", EditText.class);
        // The logo view is looked up once and reused for the field, the click listener and the
        // kept reference.
        view = Utils.findRequiredView(source, R.id.logo, "field 'logo' and method 'onClick'");
        target.logo = Utils.castView(view, R.id.logo, "field 'logo'", ImageView.class);
        view2131298499 = view;
        // Debouncing keeps rapid repeated taps from calling onClick more than once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.contentTv, "field 'contentTv' and method 'onViewClicked'");
        target.contentTv = Utils.castView(view, R.id.contentTv, "field 'contentTv'", TextView.class);
        view2131297103 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        CreateStoreActivity target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.storeNameEt = null;
        target.addressEt = null;
        target.lableEt = null;
        target.telEt = null;
        target.logo = null;
        target.contentTv = null;

        // Listeners hold the target, so removing them stops the views from keeping the activity
        // reachable.
        view2131298499.setOnClickListener(null);
        view2131298499 = null;
        view2131297103.setOnClickListener(null);
        view2131297103 = null;

        // The base class is unbound last, after this class has cleared its own fields.
        super.unbind();
    }
}

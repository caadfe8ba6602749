/*
 * Binds SaleUpActivity's views from a root view and wires seven of them to target.onClick through
 * debounced listeners, then undoes that in unbind. The constructor binds the base activity's views
 * first, then finds each required view by id and type; any missing or mismatched id throws with
 * the quoted field description. For clickable views it finds the untyped view, casts it into the
 * target field and keeps the raw view in a field of its own. unbind nulls every target field,
 * detaches each kept listener, then clears the base binding, and it may run only once.
 */
package com.telvalor.activity.control;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class SaleUpActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {

    /**
     * Non-null between construction and unbind; its null value marks the binding as cleared.
     */
    private SaleUpActivity target;

    /**
     * This and the six fields below keep each clickable view apart from the target's fields, which
     * unbind nulls before it detaches the listeners.
     */
    private View logoClickView;

    private View createScheduleTypeClickView;

    private View createFlowClickView;

    private View isPublicClickView;

    private View serviveEnterClickView;

    private View uServiceClickView;

    private View typeClickView;

    @UiThread
    public SaleUpActivity_ViewBinding(SaleUpActivity target) {
        // Searches the window's decor view, so the activity's layout must already be set when this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SaleUpActivity_ViewBinding(final SaleUpActivity target, View source) {
        // Base views are bound before this screen's own, so base fields are ready when any
        // listener fires.
        super(target,source);
        this.target = target;

        View view;
        // The untyped view is found first so it can take the listener, then cast to ImageView for
        // the field.
        view = Utils.findRequiredView(source, R.id.logo, "field 'logo' and method 'onClick'");
        target.logo = Utils.castView(view, R.id.logo, "field 'logo'", ImageView.class);
        logoClickView = view;
        // A click that arrives before the previous click's reset has run is dropped, so a fast
        // double tap does not open two pickers or start two activities.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // These three plain fields get no listener, so they are found and cast in one step.
        target.titleEt = Utils.findRequiredViewAsType(source, R.id.titleEt, "field 'titleEt'", EditText.class);
        target.detailEt = Utils.findRequiredViewAsType(source, R.id.detailEt, "field 'detailEt'", EditText.class);
        target.numEt = Utils.findRequiredViewAsType(source, R.id.numEt, "field 'numEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.create_schedule_typeTv, "field 'createScheduleTypeTv' and method 'onClick'");
        target.createScheduleTypeTv = Utils.castView(view, R.id.create_schedule_typeTv, "field 'createScheduleTypeTv'", TextView.class);
        createScheduleTypeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.addressEt = Utils.findRequiredViewAsType(source, R.id.addressEt, "field 'addressEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.create_flowTv, "field 'createFlowTv' and method 'onClick'");
        target.createFlowTv = Utils.castView(view, R.id.create_flowTv, "field 'createFlowTv'", TextView.class);
        createFlowClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.isPublicTv, "field 'isPublicTv' and method 'onClick'");
        target.isPublicTv = Utils.castView(view, R.id.isPublicTv, "field 'isPublicTv'", TextView.class);
        isPublicClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.serviveEnterTv, "field 'serviveEnterTv' and method 'onClick'");
        target.serviveEnterTv = Utils.castView(view, R.id.serviveEnterTv, "field 'serviveEnterTv'", TextView.class);
        serviveEnterClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.uServiceTv, "field 'uServiceTv' and method 'onClick'");
        target.uServiceTv = Utils.castView(view, R.id.uServiceTv, "field 'uServiceTv'", TextView.class);
        uServiceClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.typeTv, "field 'typeTv' and method 'onClick'");
        target.typeTv = Utils.castView(view, R.id.typeTv, "field 'typeTv'", TextView.class);
        typeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The remaining fields, including the three sections whose visibility onClick toggles,
        // have no listeners.
        target.urlEt = Utils.findRequiredViewAsType(source, R.id.urlEt, "field 'urlEt'", EditText.class);
        target.teamEt = Utils.findRequiredViewAsType(source, R.id.teamEt, "field 'teamEt'", EditText.class);
        target.changdiEt = Utils.findRequiredViewAsType(source, R.id.changdiEt, "field 'changdiEt'", EditText.class);
        target.shebiEt = Utils.findRequiredViewAsType(source, R.id.shebiEt, "field 'shebiEt'", EditText.class);
        target.uServiceR = Utils.findRequiredViewAsType(source, R.id.uService_r, "field 'uServiceR'", RelativeLayout.class);
        target.typeTvR = Utils.findRequiredViewAsType(source, R.id.typeTv_r, "field 'typeTvR'", RelativeLayout.class);
        target.urlEtL = Utils.findRequiredViewAsType(source, R.id.urlEt_l, "field 'urlEtL'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SaleUpActivity target = this.target;
        // A second unbind call fails here instead of clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the target's view fields keeps the activity from holding views after the binding
        // is released.
        target.logo = null;
        target.titleEt = null;
        target.detailEt = null;
        target.numEt = null;
        target.createScheduleTypeTv = null;
        target.addressEt = null;
        target.createFlowTv = null;
        target.isPublicTv = null;
        target.serviveEnterTv = null;
        target.uServiceTv = null;
        target.typeTv = null;
        target.urlEt = null;
        target.teamEt = null;
        target.changdiEt = null;
        target.shebiEt = null;
        target.uServiceR = null;
        target.typeTvR = null;
        target.urlEtL = null;

        // Detaching each listener drops its reference to the target before the kept view fields
        // themselves are cleared.
        logoClickView.setOnClickListener(null);
        logoClickView = null;
        createScheduleTypeClickView.setOnClickListener(null);
        createScheduleTypeClickView = null;
        createFlowClickView.setOnClickListener(null);
        createFlowClickView = null;
        isPublicClickView.setOnClickListener(null);
        isPublicClickView = null;
        serviveEnterClickView.setOnClickListener(null);
        serviveEnterClickView = null;
        uServiceClickView.setOnClickListener(null);
        uServiceClickView = null;
        typeClickView.setOnClickListener(null);
        typeClickView = null;

        // The base binding is cleared last, after this screen's own fields and listeners.
        super.unbind();
    }
}

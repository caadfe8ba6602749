/*
 * Connects the views of the CreateDynamicActivity screen to that activity's fields and click
 * handlers, and later releases them. The two-argument constructor looks up every required view
 * under the given root and stores it into the target. It also wires click listeners for the four
 * clickable views. The one-argument form uses the activity's window decor view as that root. The
 * four view fields keep the clickable views so unbind can detach their listeners, and unbind must
 * run once, after construction: it clears each target field, removes the listeners, then hands off
 * to the superclass.
 */
package com.telvalor.activity.modelform;

import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class CreateDynamicActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
    /**
     * Held only between construction and unbind; unbind sets it to null and uses that null to
     * reject a second call.
     */
    private CreateDynamicActivity target;

    /**
     * Kept only so unbind can remove the click listeners set on these views; each is assigned
     * right where its listener is attached.
     */
    private View view2131297650;
    private View view2131296486;
    private View view2131298775;
    private View view2131298623;

    @UiThread
    public CreateDynamicActivity_ViewBinding(CreateDynamicActivity target) {
        // The decor view is the window's top-level view, so every id below is searched across the
        // whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CreateDynamicActivity_ViewBinding(final CreateDynamicActivity target, View source) {
        // The superclass binds its own views first, so base-class fields are ready before this
        // class fills the subclass's ones.
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws an exception naming the quoted field when the id is absent
        // or the view has another type, so a layout change shows up at bind time rather than
        // later.
        target.switchTv = Utils.findRequiredViewAsType(source, R.id.switchTv, "field 'switchTv'", SwitchCompat.class);
        View view;
        // For views that also have a click handler, the view is looked up once, cast into the
        // field, stored for unbind, and given a debouncing listener that filters rapid repeat
        // clicks before it calls the handler.
        view = Utils.findRequiredView(source, R.id.form_typeTv, "field 'formTypeTv' and method 'onTypeClick'");
        target.formTypeTv = Utils.castView(view, R.id.form_typeTv, "field 'formTypeTv'", TextView.class);
        view2131297650 = view;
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
        target.formNameTv = Utils.findRequiredViewAsType(source, R.id.form_nameTv, "field 'formNameTv'", TextInputEditText.class);
        target.contentTitle = Utils.findRequiredViewAsType(source, R.id.contentTitle, "field 'contentTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.numTypeTv, "field 'numTypeTv' and method 'onNumTypeClick'");
        target.numTypeTv = Utils.castView(view, R.id.numTypeTv, "field 'numTypeTv'", TextView.class);
        view2131298775 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both numTypeTv and memberTv route to onNumTypeClick with the clicked view, so
                // that one handler receives whichever of the two was tapped.
                target.onNumTypeClick(p0);
            }
        });
        target.numLayout = Utils.findRequiredViewAsType(source, R.id.numLayout, "field 'numLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.memberTv, "field 'memberTv' and method 'onNumTypeClick'");
        target.memberTv = Utils.castView(view, R.id.memberTv, "field 'memberTv'", TextView.class);
        view2131298623 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNumTypeClick(p0);
            }
        });
        target.memberLayout = Utils.findRequiredViewAsType(source, R.id.memberLayout, "field 'memberLayout'", LinearLayout.class);
        target.customNameTv = Utils.findRequiredViewAsType(source, R.id.custom_nameTv, "field 'customNameTv'", TextInputEditText.class);
        target.customNumLayout = Utils.findRequiredViewAsType(source, R.id.customNumLayout, "field 'customNumLayout'", LinearLayout.class);
        target.formDefaultTv = Utils.findRequiredViewAsType(source, R.id.form_defaultTv, "field 'formDefaultTv'", TextInputEditText.class);
        target.formDefaultLayout = Utils.findRequiredViewAsType(source, R.id.form_defaultLayout, "field 'formDefaultLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CreateDynamicActivity target = this.target;
        // Calling unbind a second time throws here, since target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields lets the views be collected with the layout instead of staying
        // reachable through the activity.
        target.switchTv = null;
        target.formTypeTv = null;
        target.contanier = null;
        target.lv = null;
        target.radioGroup = null;
        target.addBtn = null;
        target.time1 = null;
        target.time2 = null;
        target.time3 = null;
        target.formNameTv = null;
        target.contentTitle = null;
        target.numTypeTv = null;
        target.numLayout = null;
        target.memberTv = null;
        target.memberLayout = null;
        target.customNameTv = null;
        target.customNumLayout = null;
        target.formDefaultTv = null;
        target.formDefaultLayout = null;

        // The anonymous listeners capture the target, so removing them drops the views' references
        // back to the activity.
        view2131297650.setOnClickListener(null);
        view2131297650 = null;
        view2131296486.setOnClickListener(null);
        view2131296486 = null;
        view2131298775.setOnClickListener(null);
        view2131298775 = null;
        view2131298623.setOnClickListener(null);
        view2131298623 = null;

        // The superclass releases its own bindings last, after this class's.
        super.unbind();
    }
}

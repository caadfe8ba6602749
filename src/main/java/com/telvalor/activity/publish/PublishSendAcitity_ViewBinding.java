/*
 * Looks up PublishSendAcitity's views by id, stores them in its fields and routes clicks on five
 * of them to onViewClicked. unbind undoes this: it nulls the activity's view fields, removes the
 * click listeners, then lets the base binding clear its own fields. Instances move one way, from
 * bound to cleared, and a second unbind throws.
 */
package com.telvalor.activity.publish;

import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class PublishSendAcitity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
    /**
     * Non-null while bound; unbind sets it to null, which marks the bindings as cleared.
     */
    private PublishSendAcitity target;

    /**
     * The clickable views are kept so unbind can remove their listeners after the activity's
     * fields are cleared.
     */
    private View contentTvView;
    private View isPublicTvView;
    private View confirmBtnView;
    private View objectTvView;
    private View typeTvView;

    @UiThread
    public PublishSendAcitity_ViewBinding(PublishSendAcitity target) {
        // Uses the window's decor view as the root for every id lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PublishSendAcitity_ViewBinding(final PublishSendAcitity target, View source) {
        // The base binding wires the fields it declares before this class wires its own.
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws when the id is missing from the layout, and the text names the
        // field and method in the error message.
        view = Utils.findRequiredView(source, R.id.contentTv, "field 'contentTv' and method 'onViewClicked'");
        target.contentTv = Utils.castView(view, R.id.contentTv, "field 'contentTv'", SuperTextView.class);
        contentTvView = view;
        // The debouncing listener filters rapid repeat clicks before passing the click on to
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.isPublicTv, "field 'isPublicTv' and method 'onViewClicked'");
        target.isPublicTv = Utils.castView(view, R.id.isPublicTv, "field 'isPublicTv'", TextView.class);
        isPublicTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Views with no click handler are found and cast in one call and are not kept for unbind.
        target.chargeSwith = Utils.findRequiredViewAsType(source, R.id.chargeSwith, "field 'chargeSwith'", SwitchCompat.class);
        target.chargeTv = Utils.findRequiredViewAsType(source, R.id.chargeTv, "field 'chargeTv'", EditText.class);
        target.chargeLayout = Utils.findRequiredViewAsType(source, R.id.chargeLayout, "field 'chargeLayout'", LinearLayout.class);
        target.extendSwith = Utils.findRequiredViewAsType(source, R.id.extendSwith, "field 'extendSwith'", SwitchCompat.class);
        target.isPublicOn = Utils.findRequiredViewAsType(source, R.id.isPublicOn, "field 'isPublicOn'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'confirmBtn' and method 'onViewClicked'");
        target.confirmBtn = Utils.castView(view, R.id.confirm_btn, "field 'confirmBtn'", Button.class);
        confirmBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.objectTv, "field 'objectTv' and method 'onViewClicked'");
        target.objectTv = Utils.castView(view, R.id.objectTv, "field 'objectTv'", TextView.class);
        objectTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.typeTv, "field 'typeTv' and method 'onViewClicked'");
        target.typeTv = Utils.castView(view, R.id.typeTv, "field 'typeTv'", TextView.class);
        typeTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        PublishSendAcitity target = this.target;
        // A second unbind fails here instead of touching fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before its fields, so the instance counts as unbound from this
        // point on.
        this.target = null;

        target.contentTv = null;
        target.isPublicTv = null;
        target.chargeSwith = null;
        target.chargeTv = null;
        target.chargeLayout = null;
        target.extendSwith = null;
        target.isPublicOn = null;
        target.confirmBtn = null;
        target.objectTv = null;
        target.typeTv = null;

        // Each listener is removed before its reference is dropped, so the kept views no longer
        // call back into the activity.
        contentTvView.setOnClickListener(null);
        contentTvView = null;
        isPublicTvView.setOnClickListener(null);
        isPublicTvView = null;
        confirmBtnView.setOnClickListener(null);
        confirmBtnView = null;
        objectTvView.setOnClickListener(null);
        objectTvView = null;
        typeTvView.setOnClickListener(null);
        typeTvView = null;

        // The base binding is cleared last, after this class's own fields.
        super.unbind();
    }
}

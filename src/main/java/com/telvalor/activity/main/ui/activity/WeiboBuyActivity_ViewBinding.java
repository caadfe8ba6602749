/*
 * Looks up each view that WeiboBuyActivity needs in its layout, stores it in the activity's
 * fields, and attaches debounced click handlers to the buy button and the address row. The
 * constructor does all binding, and unbind undoes it. Between the two, the target and the two
 * clickable views are kept in fields so their listeners can later be detached. A second unbind
 * call fails instead of running twice.
 */
package com.telvalor.activity.main.ui.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;

import qiu.niorgai.R;

import ren.qinc.numberbutton.NumberButton;

public class WeiboBuyActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
    private WeiboBuyActivity target;

    private View view2131296883;
    private View view2131296530;

    @UiThread
    public WeiboBuyActivity_ViewBinding(WeiboBuyActivity target) {
        // The window's decor view is the search root, so lookups cover the whole activity window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WeiboBuyActivity_ViewBinding(final WeiboBuyActivity target, View source) {
        // The base binding runs first, so any views it binds are set before this class adds its
        // own.
        super(target, source);

        this.target = target;

        // A required lookup throws if the id is missing or the view has the wrong type, and the
        // quoted field name goes into that error message.
        target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, com.yc.everydaymeeting.R.id.nameTv, "field 'nameTv'", TextView.class);
        target.costTv = Utils.findRequiredViewAsType(source, com.yc.everydaymeeting.R.id.costTv, "field 'costTv'", TextView.class);
        target.numTv = Utils.findRequiredViewAsType(source, com.yc.everydaymeeting.R.id.numTv, "field 'numTv'", TextView.class);
        target.addressTv = Utils.findRequiredViewAsType(source, com.yc.everydaymeeting.R.id.addressTv, "field 'addressTv'", TextView.class);
        target.rightIcon = Utils.findRequiredViewAsType(source, R.id.right_icon, "field 'rightIcon'", ImageView.class);
        target.typeLv = Utils.findRequiredViewAsType(source, com.yc.everydaymeeting.R.id.typeLv, "field 'typeLv'", RecyclerView.class);
        target.numberButton = Utils.findRequiredViewAsType(source, com.yc.everydaymeeting.R.id.number_button, "field 'numberButton'", NumberButton.class);

        View view;
        // One lookup serves both the field and the click listener, which is why the description
        // names the field and the method.
        view = Utils.findRequiredView(source, com.yc.everydaymeeting.R.id.buyBtn, "field 'buyBtn' and method 'onBuyClick'");
        target.buyBtn = Utils.castView(view, com.yc.everydaymeeting.R.id.buyBtn, "field 'buyBtn'", Button.class);
        // The view is kept so unbind can remove the listener without looking it up again.
        view2131296883 = view;
        // The debouncing listener drops rapid repeat clicks, so onBuyClick is not started twice by
        // a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBuyClick();
            }
        });

        view = Utils.findRequiredView(source, com.yc.everydaymeeting.R.id.addressLayout, "field 'addressLayout' and method 'onClick'");
        target.addressLayout = Utils.castView(view, com.yc.everydaymeeting.R.id.addressLayout, "field 'addressLayout'", LinearLayout.class);
        view2131296530 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        WeiboBuyActivity target = this.target;
        // Clearing target right away turns any later unbind call into this exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.icon = null;
        target.nameTv = null;
        target.costTv = null;
        target.numTv = null;
        target.addressTv = null;
        target.rightIcon = null;
        target.typeLv = null;
        target.numberButton = null;
        target.buyBtn = null;
        target.addressLayout = null;

        // Removing the listeners drops the anonymous classes' references to the activity, so the
        // views no longer keep it alive.
        view2131296883.setOnClickListener(null);
        view2131296883 = null;
        view2131296530.setOnClickListener(null);
        view2131296530 = null;

        // Base bindings are released last, after this class has cleared its own fields.
        super.unbind();
    }
}

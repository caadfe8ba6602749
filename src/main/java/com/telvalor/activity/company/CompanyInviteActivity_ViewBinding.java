/*
 * Connects CompanyInviteActivity to its layout: two TextView buttons are looked up, stored in the
 * activity's fields, and both send clicks to the activity's single onClick(View). The base class
 * binds its own views first. unbind() then undoes the work in reverse: it clears this class's
 * fields and listeners before handing off to the base class. The constructor must run before
 * unbind(), and unbind() works only once.
 */
package com.telvalor.activity.company;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class CompanyInviteActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
    private CompanyInviteActivity target;

    /**
     * These plain View references let unbind() detach each listener without going back through the
     * activity's fields.
     */
    private View invateFromUserBtnClickView;
    private View invateFromShareBtnClickView;

    @UiThread
    public CompanyInviteActivity_ViewBinding(CompanyInviteActivity target) {
        // The window's decor view is the root, so the ids are searched for across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CompanyInviteActivity_ViewBinding(final CompanyInviteActivity target, View source) {
        // The base bindings go first, so the inherited fields are set before this class adds its
        // own.
        super(target, source);

        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.invateFromUserBtn, "field 'invateFromUserBtn' and method 'onClick'");
        target.invateFromUserBtn = Utils.castView(view, R.id.invateFromUserBtn, "field 'invateFromUserBtn'", TextView.class);
        invateFromUserBtnClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Both buttons call the same handler, so onClick has to tell them apart by the id
                // of clickedView.
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.invateFromShareBtn, "field 'invateFromShareBtn' and method 'onClick'");
        target.invateFromShareBtn = Utils.castView(view, R.id.invateFromShareBtn, "field 'invateFromShareBtn'", TextView.class);
        invateFromShareBtnClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        CompanyInviteActivity target = this.target;
        // target is nulled before any other step, so a second call fails here rather than clearing
        // things twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.invateFromUserBtn = null;
        target.invateFromShareBtn = null;

        invateFromUserBtnClickView.setOnClickListener(null);
        invateFromUserBtnClickView = null;

        invateFromShareBtnClickView.setOnClickListener(null);
        invateFromShareBtnClickView = null;


        // Called last, so the base class releases its views only after this class has released its
        // own.
        super.unbind();
    }
}

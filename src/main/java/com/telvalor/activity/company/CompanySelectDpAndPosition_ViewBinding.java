/*
 * Connects CompanySelectDpAndPosition to its layout: a department row and a position row, both
 * SuperTextViews, are looked up, stored in the target's fields, and both send taps to
 * onViewClicked(View). Base bindings come first in the constructor and last in unbind(). unbind()
 * works only once and throws on a second call.
 */
package com.telvalor.activity.company;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class CompanySelectDpAndPosition_ViewBinding extends BaseAppCompatActivity_ViewBinding {
    private CompanySelectDpAndPosition target;

    /**
     * These saved views let unbind() detach each listener on its own.
     */
    private View departmentStvClickView;
    private View positionStvClickView;

    @UiThread
    public CompanySelectDpAndPosition_ViewBinding(CompanySelectDpAndPosition target) {
        // Uses the decor view as the root, so both ids are searched across the full window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CompanySelectDpAndPosition_ViewBinding(final CompanySelectDpAndPosition target, View source) {
        // The base class binds its views before this class adds the two rows.
        super(target, source);

        this.target = target;

        View view;
        // department_stv must exist and be a SuperTextView, or binding throws with this field
        // description.
        view = Utils.findRequiredView(source, R.id.department_stv, "field 'departmentStv' and method 'onViewClicked'");
        target.departmentStv = Utils.castView(view, R.id.department_stv, "field 'departmentStv'", SuperTextView.class);
        departmentStvClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // A single handler serves both rows, so onViewClicked must branch on the id of
                // clickedView.
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.positionStv, "field 'positionStv' and method 'onViewClicked'");
        target.positionStv = Utils.castView(view, R.id.positionStv, "field 'positionStv'", SuperTextView.class);
        positionStvClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        CompanySelectDpAndPosition target = this.target;
        // target is nulled right after this check, so any later call stops here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.departmentStv = null;
        target.positionStv = null;

        departmentStvClickView.setOnClickListener(null);
        departmentStvClickView = null;

        positionStvClickView.setOnClickListener(null);
        positionStvClickView = null;


        // The inherited bindings are released only after this class has cleared its own.
        super.unbind();
    }
}

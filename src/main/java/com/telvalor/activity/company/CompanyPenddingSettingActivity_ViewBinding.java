/*
 * Connects CompanyPenddingSettingActivity to its layout: two SuperTextView rows are looked up,
 * stored in the activity's fields, and both send clicks to onViewClicked(View). The base class
 * binds its views first. unbind() clears this class's fields and listeners, then calls the base
 * unbind(). It may run only once.
 */
package com.telvalor.activity.company;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class CompanyPenddingSettingActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
    private CompanyPenddingSettingActivity target;

    /**
     * These are kept so unbind() can remove each listener directly from the view.
     */
    private View shareStvClickView;
    private View exitStvClickView;

    @UiThread
    public CompanyPenddingSettingActivity_ViewBinding(CompanyPenddingSettingActivity target) {
        // Defaults the search root to the window's decor view, which covers the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CompanyPenddingSettingActivity_ViewBinding(final CompanyPenddingSettingActivity target, View source) {
        // Base bindings are set up before the subclass adds its own.
        super(target, source);

        this.target = target;

        View view;
        // Throws if share_stv is missing from the layout; the string names the field and the
        // handler in that error.
        view = Utils.findRequiredView(source, R.id.share_stv, "field 'shareStv' and method 'onViewClicked'");
        target.shareStv = Utils.castView(view, R.id.share_stv, "field 'shareStv'", SuperTextView.class);
        shareStvClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Both rows share onViewClicked, which must tell them apart by clickedView's id.
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.exit_stv, "field 'exitStv' and method 'onViewClicked'");
        target.exitStv = Utils.castView(view, R.id.exit_stv, "field 'exitStv'", SuperTextView.class);
        exitStvClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        CompanyPenddingSettingActivity target = this.target;
        // The first call nulls target, so a repeated unbind() throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.shareStv = null;
        target.exitStv = null;

        shareStvClickView.setOnClickListener(null);
        shareStvClickView = null;

        exitStvClickView.setOnClickListener(null);
        exitStvClickView = null;


        // The base class releases its own bindings only after this class has finished.
        super.unbind();
    }
}

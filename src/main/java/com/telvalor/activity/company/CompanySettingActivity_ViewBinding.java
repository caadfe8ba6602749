/*
 * Connects CompanySettingActivity to its layout: a share row and an exit row, both SuperTextViews,
 * are stored in the activity's fields and send clicks to onViewClicked(View). It follows the same
 * order as the other bindings: base bindings are set up first, then this class's rows, and
 * unbind() runs the reverse. unbind() is allowed once.
 */
package com.telvalor.activity.company;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class CompanySettingActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
    private CompanySettingActivity target;

    /**
     * These views are saved so their listeners can be detached in unbind().
     */
    private View shareStvClickView;
    private View exitStvClickView;

    @UiThread
    public CompanySettingActivity_ViewBinding(CompanySettingActivity target) {
        // The decor view serves as the lookup root for the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CompanySettingActivity_ViewBinding(final CompanySettingActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // A missing share_stv, or a view of the wrong type, throws at construction with this
        // description.
        view = Utils.findRequiredView(source, R.id.share_stv, "field 'shareStv' and method 'onViewClicked'");
        target.shareStv = Utils.castView(view, R.id.share_stv, "field 'shareStv'", SuperTextView.class);
        shareStvClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Both rows call the same method, so onViewClicked must use clickedView's id to
                // choose the action.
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
        CompanySettingActivity target = this.target;
        // A second unbind() throws here, because the first call has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.shareStv = null;
        target.exitStv = null;

        shareStvClickView.setOnClickListener(null);
        shareStvClickView = null;

        exitStvClickView.setOnClickListener(null);
        exitStvClickView = null;


        // The base class is released last, after this class's fields and listeners.
        super.unbind();
    }
}

/*
 * Connects FindUFBookActivity's view fields to views found under a root view and sends clicks on
 * the toolbar title to the activity's onClick. unbind clears these references and the listener
 * again, so the activity must not use its bound views afterwards.
 */
package com.telvalor.activity.find;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.necer.ncalendar.R;
import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.sortlist.SideBar;

public class FindUFBookActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {

    private FindUFBookActivity target;
    private View toolbarTitleView;

    @UiThread
    public FindUFBookActivity_ViewBinding(FindUFBookActivity target) {
        // With no root given, the window's decor view is searched, so views anywhere in the
        // activity's layout are found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FindUFBookActivity_ViewBinding(final FindUFBookActivity target, View source) {
        super(target, source);

        this.target = target;

        // A missing view or one of another type makes this call fail at once; the string names the
        // field in that error.
        target.query = Utils.findRequiredViewAsType(source, R.id.query, "field 'query'", EditText.class);
        target.countryLvcountry = Utils.findRequiredViewAsType(source, com.yc.everydaymeeting.R.id.country_lvcountry, "field 'countryLvcountry'", RecyclerView.class);
        target.dialog = Utils.findRequiredViewAsType(source, com.yc.everydaymeeting.R.id.dialog, "field 'dialog'", TextView.class);
        target.sidrbar = Utils.findRequiredViewAsType(source, com.yc.everydaymeeting.R.id.sidrbar, "field 'sidrbar'", SideBar.class);
        this.toolbarTitleView = Utils.findRequiredView(source, com.yc.everydaymeeting.R.id.toolbar_title, "method 'onClick'");
        // The debouncing listener ignores further clicks until the current one has been handled,
        // which adds to the activity's own fast-click check.
        this.toolbarTitleView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        FindUFBookActivity target = this.target;
        // A second unbind throws, because target was set to null by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.query = null;
        target.countryLvcountry = null;
        target.dialog = null;
        target.sidrbar = null;

        // The listener is detached so the title view no longer holds a reference back to the
        // activity.
        this.toolbarTitleView.setOnClickListener(null);
        this.toolbarTitleView = null;

        super.unbind();
    }
}

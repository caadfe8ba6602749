/*
 * Binds AddUserStudyExperienceActivity's fields to views found in a source view and routes clicks
 * on five of them to target.onClick through debouncing listeners. unbind reverses this by clearing
 * the fields and detaching each listener. The one-argument constructor uses the activity's window
 * decor view as the source.
 */
package com.yc.everydaymeeting.mycenter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class AddUserStudyExperienceActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
    private AddUserStudyExperienceActivity target;
    /**
     * These five fields keep the clickable views so unbind can remove their listeners after the
     * target's fields are cleared.
     */
    private View view2131299465;
    private View view2131299400;
    private View view2131299401;
    private View view2131300661;
    private View view2131299875;

    @UiThread
    public AddUserStudyExperienceActivity_ViewBinding(AddUserStudyExperienceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddUserStudyExperienceActivity_ViewBinding(final AddUserStudyExperienceActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredViewAsType fails with the quoted field description when the id is missing or
        // the view has another type.
        target.schoolName = Utils.findRequiredViewAsType(source, R.id.school_name, "field 'schoolName'", EditText.class);
        // Found once and then cast, because the same view fills a field and gets a click listener.
        view = Utils.findRequiredView(source, R.id.school_area, "field 'schoolArea' and method 'onClick'");
        target.schoolArea = Utils.castView(view, R.id.school_area, "field 'schoolArea'", TextView.class);
        view2131299465 = view;
        // DebouncingOnClickListener sends clicks to the activity's onClick, which switches on the
        // view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.zhiweiEt = Utils.findRequiredViewAsType(source, R.id.zhiweiTv, "field 'zhiweiEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.ruxueTv, "field 'ruxueTv' and method 'onClick'");
        target.ruxueTv = Utils.castView(view, R.id.ruxueTv, "field 'ruxueTv'", TextView.class);
        view2131299400 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ruzhiTv, "field 'ruzhiTv' and method 'onClick'");
        target.ruzhiTv = Utils.castView(view, R.id.ruzhiTv, "field 'ruzhiTv'", TextView.class);
        view2131299401 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.xueliTv, "field 'xueliTv' and method 'onClick'");
        target.xueliTv = Utils.castView(view, R.id.xueliTv, "field 'xueliTv'", TextView.class);
        view2131300661 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // workSignEt only fills a field and gets no listener.
        target.workSignEt = Utils.findRequiredViewAsType(source, R.id.workSignEt, "field 'workSignEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.textlimitTv, "field 'textlimitTv' and method 'onClick'");
        target.textlimitTv = Utils.castView(view, R.id.textlimitTv, "field 'textlimitTv'", TextView.class);
        view2131299875 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        AddUserStudyExperienceActivity target = this.target;
        // target is cleared on the first call, so a second unbind throws here instead of clearing
        // the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.schoolName = null;
        target.schoolArea = null;
        target.zhiweiEt = null;
        target.ruxueTv = null;
        target.ruzhiTv = null;
        target.xueliTv = null;
        target.workSignEt = null;
        target.textlimitTv = null;

        // Removing the listeners drops their references to the activity held through the views.
        view2131299465.setOnClickListener(null);
        view2131299465 = null;
        view2131299400.setOnClickListener(null);
        view2131299400 = null;
        view2131299401.setOnClickListener(null);
        view2131299401 = null;
        view2131300661.setOnClickListener(null);
        view2131300661 = null;
        view2131299875.setOnClickListener(null);
        view2131299875 = null;

        // The base binding clears its own fields last.
        super.unbind();
    }
}

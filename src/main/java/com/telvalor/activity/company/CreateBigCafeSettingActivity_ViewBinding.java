/*
 * Connects CreateBigCafeSettingActivity's form to its layout. Three views (logo, typeTv, hangyeTv)
 * send clicks to onClick(View), and saveBtn calls onViewClicked() with no argument. Five EditText
 * inputs, a FlowLayout and a msg label are stored as fields only. unbind() nulls all eleven
 * fields, detaches the four listeners, then calls the base unbind(). The constructor must run
 * before unbind(), and unbind() works once.
 */
package com.telvalor.activity.company;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.easemob.chatuidemo.widget.FlowLayout;
import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class CreateBigCafeSettingActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
    private CreateBigCafeSettingActivity target;

    /**
     * There is one saved view per clickable control, used by unbind() to remove its listener.
     */
    private View logoClickView;
    private View typeTvClickView;
    private View hangyeTvClickView;
    private View saveBtnClickView;

    @UiThread
    public CreateBigCafeSettingActivity_ViewBinding(CreateBigCafeSettingActivity target) {
        // The window's decor view is the root for every lookup below.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CreateBigCafeSettingActivity_ViewBinding(final CreateBigCafeSettingActivity target, View source) {
        // The base class binds first, so its fields are ready before the form fields are set.
        super(target, source);

        this.target = target;

        View view;
        // logo must be an ImageView; a missing id or a different widget type throws with this
        // description.
        view = Utils.findRequiredView(source, R.id.logo, "field 'logo' and method 'onClick'");
        target.logo = Utils.castView(view, R.id.logo, "field 'logo'", ImageView.class);
        logoClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // logo, typeTv and hangyeTv all call onClick, so it must branch on clickedView's
                // id.
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.typeTv, "field 'typeTv' and method 'onClick'");
        target.typeTv = Utils.castView(view, R.id.typeTv, "field 'typeTv'", TextView.class);
        typeTvClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        // The text inputs are plain fields with no listener; the activity reads their contents on
        // its own.
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", EditText.class);
        target.designTv = Utils.findRequiredViewAsType(source, R.id.designTv, "field 'designTv'", EditText.class);
        target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
        // addLayout is bound as the custom FlowLayout type, so the layout must use that exact
        // class or the type check throws.
        target.addLayout = Utils.findRequiredViewAsType(source, R.id.addLayout, "field 'addLayout'", FlowLayout.class);
        // The lookups interleave clickable and plain views, so the order here does not match any
        // grouping in unbind().
        view = Utils.findRequiredView(source, R.id.hangyeTv, "field 'hangyeTv' and method 'onClick'");
        target.hangyeTv = Utils.castView(view, R.id.hangyeTv, "field 'hangyeTv'", TextView.class);
        hangyeTvClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        target.sexTv = Utils.findRequiredViewAsType(source, R.id.sexTv, "field 'sexTv'", EditText.class);
        target.addressTv = Utils.findRequiredViewAsType(source, R.id.addressTv, "field 'addressTv'", EditText.class);
        target.msg = Utils.findRequiredViewAsType(source, R.id.msg, "field 'msg'", TextView.class);
        view = Utils.findRequiredView(source, R.id.saveBtn, "field 'saveBtn' and method 'onViewClicked'");
        target.saveBtn = Utils.castView(view, R.id.saveBtn, "field 'saveBtn'", Button.class);
        saveBtnClickView = view;
        // DebouncingOnClickListener ignores a second tap while the first is still being handled,
        // so one save runs per burst of taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Unlike the other handlers, this one receives no view, so onViewClicked cannot
                // tell which control fired and serves the save button alone.
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        CreateBigCafeSettingActivity target = this.target;
        // The first call clears target, so a second unbind() fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these fields are nulled, any delayed callback in the activity that reads them will
        // see null.
        target.logo = null;
        target.typeTv = null;
        target.nameTv = null;
        target.designTv = null;
        target.editText = null;
        target.addLayout = null;
        target.hangyeTv = null;
        target.sexTv = null;
        target.addressTv = null;
        target.msg = null;
        target.saveBtn = null;

        // The saved views are used here because the activity's fields were already cleared above.
        logoClickView.setOnClickListener(null);
        logoClickView = null;

        typeTvClickView.setOnClickListener(null);
        typeTvClickView = null;

        hangyeTvClickView.setOnClickListener(null);
        hangyeTvClickView = null;

        saveBtnClickView.setOnClickListener(null);
        saveBtnClickView = null;


        // The base bindings are released last, after this class's own fields and listeners.
        super.unbind();
    }
}

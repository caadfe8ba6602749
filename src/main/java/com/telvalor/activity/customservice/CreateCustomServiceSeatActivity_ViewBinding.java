/*
 * Connects CreateCustomServiceSeatActivity's view fields to its layout by resolving each id under
 * a root view and checking its type. It also attaches debounced click listeners on three text
 * views that forward to the activity's onClick. unbind undoes this by clearing the fields and
 * listeners, and a second call fails.
 */
package com.telvalor.activity.customservice;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class CreateCustomServiceSeatActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private CreateCustomServiceSeatActivity target;

  /**
   * Holds the classTypeTv view so unbind can detach its click listener.
   */
  private View view2131296998;

  /**
   * Holds the fzrTv view for listener removal in unbind.
   */
  private View view2131297681;

  /**
   * Holds the custombackSelectTv view for listener removal in unbind.
   */
  private View view2131297293;

  @UiThread
  public CreateCustomServiceSeatActivity_ViewBinding(CreateCustomServiceSeatActivity target) {
    // Searches the whole window by using its decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateCustomServiceSeatActivity_ViewBinding(final CreateCustomServiceSeatActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // Fails with the given field description when the id is absent or the view has another type.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", EditText.class);
    target.teamGridView = Utils.findRequiredViewAsType(source, R.id.teamGridView, "field 'teamGridView'", RecyclerView.class);
    target.isMobile = Utils.findRequiredViewAsType(source, R.id.isMobile, "field 'isMobile'", SwitchCompat.class);
    target.mobileNum = Utils.findRequiredViewAsType(source, R.id.mobileNum, "field 'mobileNum'", EditText.class);
    target.mobileNumLayout = Utils.findRequiredViewAsType(source, R.id.mobileNumLayout, "field 'mobileNumLayout'", LinearLayout.class);
    target.isSmsNoticSwitch = Utils.findRequiredViewAsType(source, R.id.isSmsNoticSwitch, "field 'isSmsNoticSwitch'", SwitchCompat.class);
    // The view is found and cast in two steps because the raw view is also kept and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.custombackSelectTv, "field 'custombackSelectTv' and method 'onClick'");
    target.custombackSelectTv = Utils.castView(view, R.id.custombackSelectTv, "field 'custombackSelectTv'", TextView.class);
    view2131297293 = view;
    // A debouncing listener drops repeat clicks that arrive in quick succession before forwarding.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.classTypeTv, "field 'classTypeTv' and method 'onClick'");
    target.classTypeTv = Utils.castView(view, R.id.classTypeTv, "field 'classTypeTv'", TextView.class);
    view2131296998 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fzrTv, "field 'fzrTv' and method 'onClick'");
    target.fzrTv = Utils.castView(view, R.id.fzrTv, "field 'fzrTv'", TextView.class);
    view2131297681 = view;
    // All three text views share the activity's onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.fzrGridView = Utils.findRequiredViewAsType(source, R.id.fzrGridView, "field 'fzrGridView'", RecyclerView.class);
    target.openMetting = Utils.findRequiredViewAsType(source, R.id.openMetting, "field 'openMetting'", SwitchCompat.class);
  }

  @Override
  public void unbind() {
    CreateCustomServiceSeatActivity target = this.target;
    // target is nulled right after, so calling unbind again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.teamGridView = null;
    target.isMobile = null;
    target.mobileNum = null;
    target.mobileNumLayout = null;
    target.isSmsNoticSwitch = null;
    target.custombackSelectTv = null;
    target.classTypeTv = null;
    target.fzrTv = null;
    target.fzrGridView = null;
    target.openMetting = null;

    // Removing the listeners stops these views from keeping references to the activity.
    view2131297293.setOnClickListener(null);
    view2131297293 = null;
    view2131296998.setOnClickListener(null);
    view2131296998 = null;
    view2131297681.setOnClickListener(null);
    view2131297681 = null;

    // The base class's bindings are cleared last.
    super.unbind();
  }
}

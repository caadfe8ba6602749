/*
 * Connects CreateQuanToupiaoActivity's widgets to fields on the activity and routes six of them to
 * its single onClick method. The constructor looks up each view under the given root and keeps
 * each clicked view so unbind can detach its listener. Any missing id or wrong type makes the
 * constructor throw at once. unbind runs at most once: it drops the target first, then nulls the
 * fields, removes the listeners and finally runs the base-class unbind.
 */
package com.yc.everydaymeeting.quanzi;

import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

/**
 * Binds the views of CreateQuanToupiaoActivity by resource id and wires its click handlers;
 * unbind() clears them again.
 */
public class CreateQuanToupiaoActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  /**
   * Non-null from construction until unbind, and null afterwards, which marks the binding as
   * cleared.
   */
  private CreateQuanToupiaoActivity target;

  private View view7f090b4c;

  private View view7f090a06;

  private View view7f090b4d;

  private View view7f090b46;

  private View view7f090b48;

  private View view7f090b4b;

  /**
   * Uses the window's decor view as the root, so every id can be found anywhere in the activity's
   * full view tree.
   */
  @UiThread
  public CreateQuanToupiaoActivity_ViewBinding(CreateQuanToupiaoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateQuanToupiaoActivity_ViewBinding(final CreateQuanToupiaoActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view is not
    // of the given class. The quoted text names the field in that message.
    target.quan_toupiao_titleEt = Utils.findRequiredViewAsType(source, R.id.quan_toupiao_titleEt, "field 'quan_toupiao_titleEt'", EditText.class);
    target.quan_toupiao_type = Utils.findRequiredViewAsType(source, R.id.quan_toupiao_type, "field 'quan_toupiao_type'", TextView.class);
    target.quan_toupiao_endtime = Utils.findRequiredViewAsType(source, R.id.quan_toupiao_endtime, "field 'quan_toupiao_endtime'", TextView.class);
    target.quan_toupiao_nimingTb = Utils.findRequiredViewAsType(source, R.id.quan_toupiao_nimingTb, "field 'quan_toupiao_nimingTb'", SwitchCompat.class);
    target.optionListView = Utils.findRequiredViewAsType(source, R.id.quan_toupiao_optionListView, "field 'optionListView'", ListView.class);
    target.quan_toupiao_pic = Utils.findRequiredViewAsType(source, R.id.quan_toupiao_pic, "field 'quan_toupiao_pic'", ImageView.class);
    // addOptionBtn is bound to option3_Et, the same view that later gets a click listener, so taps
    // on this field also reach onClick.
    target.addOptionBtn = Utils.findRequiredViewAsType(source, R.id.option3_Et, "field 'addOptionBtn'", TextView.class);
    // The title EditText is stored as a field and also given a click listener. It still takes text
    // input, and taps on it also go to onClick.
    view = Utils.findRequiredView(source, R.id.quan_toupiao_titleEt, "method 'onClick'");
    view7f090b4c = view;
    // The debouncing listener lets a tap through, then ignores further clicks on any debounced
    // view until the main thread has run once more. A fast double tap therefore calls onClick only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same onClick with the clicked view, so the activity must tell
        // the sources apart by the view's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.option3_Et, "method 'onClick'");
    view7f090a06 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.quan_toupiao_type, "method 'onClick'");
    view7f090b4d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.quan_toupiao_endtime, "method 'onClick'");
    view7f090b46 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The SwitchCompat's listener fires on taps only. Checked-state changes made from code do not
    // pass through here.
    view = Utils.findRequiredView(source, R.id.quan_toupiao_nimingTb, "method 'onClick'");
    view7f090b48 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.quan_toupiao_pic, "method 'onClick'");
    view7f090b4b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CreateQuanToupiaoActivity target = this.target;
    // Guards against a second unbind, which would otherwise reach view fields that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so any later call sees null and fails fast.
    this.target = null;

    target.quan_toupiao_titleEt = null;
    target.quan_toupiao_type = null;
    target.quan_toupiao_endtime = null;
    target.quan_toupiao_nimingTb = null;
    target.optionListView = null;
    target.quan_toupiao_pic = null;
    target.addOptionBtn = null;

    // Each listener is removed before its reference is dropped; otherwise the views would keep
    // calling the activity after unbind.
    view7f090b4c.setOnClickListener(null);
    view7f090b4c = null;
    view7f090a06.setOnClickListener(null);
    view7f090a06 = null;
    view7f090b4d.setOnClickListener(null);
    view7f090b4d = null;
    view7f090b46.setOnClickListener(null);
    view7f090b46 = null;
    view7f090b48.setOnClickListener(null);
    view7f090b48 = null;
    view7f090b4b.setOnClickListener(null);
    view7f090b4b = null;

    // The base cleanup runs last, after this class has released its own fields and listeners.
    super.unbind();
  }
}

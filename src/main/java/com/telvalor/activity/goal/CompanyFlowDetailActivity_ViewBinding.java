/*
 * Connects a CompanyFlowDetailActivity to its layout: each view is looked up by resource ID under
 * a root view, cast to its field type and stored on the activity. Three of the views also get
 * debouncing click listeners that forward to the activity's single onClick method. unbind reverses
 * this by clearing the fields and detaching those listeners, and may run only once per binding.
 */
package com.telvalor.activity.goal;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.ButtonBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class CompanyFlowDetailActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  /**
   * Held until unbind; null afterwards marks the bindings as already cleared.
   */
  private CompanyFlowDetailActivity target;

  /**
   * Kept separately so unbind can detach the click listener after the target's fields are nulled.
   */
  private View flowStvViewRef;
  private View addMatterBtnViewRef;
  private View addControlBtnViewRef;

  @UiThread
  public CompanyFlowDetailActivity_ViewBinding(CompanyFlowDetailActivity target) {
    // Uses the window's decor view as the root, so every ID is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyFlowDetailActivity_ViewBinding(final CompanyFlowDetailActivity target,
      View source) {
    // The base binding runs first, so inherited fields are bound before this class's own.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails if the ID is absent, and the description string goes into that error
    // message.
    view = Utils.findRequiredView(source, R.id.flow_stv, "field 'flowStv' and method 'onClick'");
    target.flowStv = Utils.castView(view, R.id.flow_stv, "field 'flowStv'", SuperTextView.class);
    flowStvViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All three buttons share one onClick, so the activity must tell them apart by the clicked
        // view.
        target.onClick(clicked);
      }
    });
    target.noticeTv = Utils.findRequiredViewAsType(source, R.id.noticeTv, "field 'noticeTv'", TextView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.addMatterBtn, "field 'addMatterBtn' and method 'onClick'");
    target.addMatterBtn = Utils.castView(view, R.id.addMatterBtn, "field 'addMatterBtn'", AppCompatButton.class);
    addMatterBtnViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.addControlBtn, "field 'addControlBtn' and method 'onClick'");
    target.addControlBtn = Utils.castView(view, R.id.addControlBtn, "field 'addControlBtn'", AppCompatButton.class);
    addControlBtnViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottomLayout, "field 'bottomLayout'", ButtonBarLayout.class);
  }

  @Override
  public void unbind() {
    CompanyFlowDetailActivity target = this.target;
    // A second call to unbind lands here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flowStv = null;
    target.noticeTv = null;
    target.recycleView = null;
    target.addMatterBtn = null;
    target.addControlBtn = null;
    target.bottomLayout = null;

    // Detaching each listener drops the anonymous class's captured reference to the activity.
    flowStvViewRef.setOnClickListener(null);
    flowStvViewRef = null;
    addMatterBtnViewRef.setOnClickListener(null);
    addMatterBtnViewRef = null;
    addControlBtnViewRef.setOnClickListener(null);
    addControlBtnViewRef = null;

    super.unbind();
  }
}

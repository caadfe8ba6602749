/*
 * Binds the resume group screen's views into the activity: five text views that also get click
 * handlers, and the layout myGroupLayout, which does not. Every click goes to the activity's
 * onViewClicked(View). The clickable views are also kept here so that unbind() can remove their
 * listeners. The binding must be built after the content view is set, and unbind() may be called
 * only once. It nulls the six activity fields, detaches the five listeners and then calls the base
 * unbind.
 */
package com.telvalor.activity.businesscardholder;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

/**
 * Binds the views of ResumeGroupActivity by resource id and wires its click handlers;
 * unbind() clears them again.
 */
public class ResumeGroupActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  /**
   * A null value marks bindings as cleared; unbind() throws if it finds it null.
   */
  private ResumeGroupActivity target;

  /**
   * These five fields keep the clicked views so their listeners can be detached later.
   */
  private View citySortTvView;

  private View unGroupedSortTvView;

  private View addGroupBtnView;

  private View newAddSortTvView;

  private View historyLookSortTvView;

  @UiThread
  public ResumeGroupActivity_ViewBinding(ResumeGroupActivity target) {
    // The decor view is the lookup root, so the layout must already be inflated into the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResumeGroupActivity_ViewBinding(final ResumeGroupActivity target, View source) {
    // The base binding is set up first, from the same root.
    super(target, source);

    this.target = target;

    View view;
    // If the id is missing, findRequiredView throws with the quoted description, so a layout
    // change that drops a view fails here at once.
    view = Utils.findRequiredView(source, R.id.citySortTv, "field 'citySortTv' and method 'onViewClicked'");
    target.citySortTv = Utils.castView(view, R.id.citySortTv, "field 'citySortTv'", TextView.class);
    citySortTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All handlers share onViewClicked, which must branch on the passed view, for example on
        // citySortTv versus addGroupBtn.
        target.onViewClicked(p0);
      }
    });
    // myGroupLayout is stored in its field but has no listener, so it has no view field here.
    target.myGroupLayout = Utils.findRequiredViewAsType(source, R.id.myGroupLayout, "field 'myGroupLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.unGroupedSortTv, "field 'unGroupedSortTv' and method 'onViewClicked'");
    target.unGroupedSortTv = Utils.castView(view, R.id.unGroupedSortTv, "field 'unGroupedSortTv'", TextView.class);
    unGroupedSortTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addGroupBtn, "field 'addGroupBtn' and method 'onViewClicked'");
    target.addGroupBtn = Utils.castView(view, R.id.addGroupBtn, "field 'addGroupBtn'", TextView.class);
    addGroupBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.newAddSortTv, "field 'newAddSortTv' and method 'onViewClicked'");
    target.newAddSortTv = Utils.castView(view, R.id.newAddSortTv, "field 'newAddSortTv'", TextView.class);
    newAddSortTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // historyLookSortTv uses the same id name as in the contact screen's binding; each lookup
    // happens in its own activity's view tree.
    view = Utils.findRequiredView(source, R.id.historyLookSortTv, "field 'historyLookSortTv' and method 'onViewClicked'");
    target.historyLookSortTv = Utils.castView(view, R.id.historyLookSortTv, "field 'historyLookSortTv'", TextView.class);
    historyLookSortTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ResumeGroupActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes a repeated call fail at the check above.
    this.target = null;

    target.citySortTv = null;
    target.myGroupLayout = null;
    target.unGroupedSortTv = null;
    target.addGroupBtn = null;
    target.newAddSortTv = null;
    target.historyLookSortTv = null;

    // Listeners are removed after the fields are nulled; each listener holds the activity until it
    // is detached.
    citySortTvView.setOnClickListener(null);
    citySortTvView = null;
    unGroupedSortTvView.setOnClickListener(null);
    unGroupedSortTvView = null;
    addGroupBtnView.setOnClickListener(null);
    addGroupBtnView = null;
    newAddSortTvView.setOnClickListener(null);
    newAddSortTvView = null;
    historyLookSortTvView.setOnClickListener(null);
    historyLookSortTvView = null;

    // The base class is cleared last.
    super.unbind();
  }
}

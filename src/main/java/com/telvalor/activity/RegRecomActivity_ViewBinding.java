/*
 * Two constructors feed one binding path: the single-argument form uses the activity window's
 * decor view as the search root. The base binding binds its own views first, then tv_skip gets a
 * listener that calls the activity's no-argument onViewClicked(). unbind() may run only once,
 * because a second call finds target already null and throws.
 */
package com.telvalor.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

/**
 * Binds the views of RegRecomActivity by resource id and wires its click handlers;
 * unbind() clears them again.
 */
public class RegRecomActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private RegRecomActivity target;

  private View tvSkipView;

  @UiThread
  public RegRecomActivity_ViewBinding(RegRecomActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegRecomActivity_ViewBinding(final RegRecomActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails at bind time when tv_skip is missing from the layout, so a renamed id
    // shows up as soon as the activity binds.
    view = Utils.findRequiredView(source, R.id.tv_skip, "method 'onViewClicked'");
    tvSkipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RegRecomActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The view is kept only so its listener can be detached here, which drops the anonymous
    // listener's reference to the activity.
    tvSkipView.setOnClickListener(null);
    tvSkipView = null;

    super.unbind();
  }
}

/*
 * Looks up four required TextViews in the source view by resource id, stores each in the matching
 * VoiceActivity field, and gives all four a click listener that passes the clicked view to
 * target.onViewClicked. The views are also kept here so unbind() can clear the activity's fields,
 * remove the listeners and drop its own references before releasing the base binding.
 */
package com.telvalor.activity.voice;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

/**
 * Binds the views of VoiceActivity by resource id and wires its click handlers;
 * unbind() clears them again.
 */
public class VoiceActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  /**
   * Null after unbind(), which is how a second unbind() call is caught.
   */
  private VoiceActivity target;

  /**
   * Kept only so unbind() can remove this view's click listener; the three fields below serve the
   * same purpose.
   */
  private View tvFabuView;

  private View tvJlView;

  private View tvMpjView;

  private View tvWpView;

  @UiThread
  public VoiceActivity_ViewBinding(VoiceActivity target) {
    // Searches the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VoiceActivity_ViewBinding(final VoiceActivity target, View source) {
    // The base binding is bound first and released last in unbind().
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails when the id is absent; the description names the field and method in
    // that failure's message.
    view = Utils.findRequiredView(source, R.id.tv_fabu, "field 'tvFabu' and method 'onViewClicked'");
    target.tvFabu = Utils.castView(view, R.id.tv_fabu, "field 'tvFabu'", TextView.class);
    tvFabuView = view;
    // Butter Knife's DebouncingOnClickListener ignores further clicks until the current one has
    // been handled, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jl, "field 'tvJl' and method 'onViewClicked'");
    target.tvJl = Utils.castView(view, R.id.tv_jl, "field 'tvJl'", TextView.class);
    tvJlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mpj, "field 'tvMpj' and method 'onViewClicked'");
    target.tvMpj = Utils.castView(view, R.id.tv_mpj, "field 'tvMpj'", TextView.class);
    tvMpjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wp, "field 'tvWp' and method 'onViewClicked'");
    target.tvWp = Utils.castView(view, R.id.tv_wp, "field 'tvWp'", TextView.class);
    tvWpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VoiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFabu = null;
    target.tvJl = null;
    target.tvMpj = null;
    target.tvWp = null;

    // Removing the listeners drops the handlers that hold the activity.
    tvFabuView.setOnClickListener(null);
    tvFabuView = null;
    tvJlView.setOnClickListener(null);
    tvJlView = null;
    tvMpjView.setOnClickListener(null);
    tvMpjView = null;
    tvWpView.setOnClickListener(null);
    tvWpView = null;

    super.unbind();
  }
}

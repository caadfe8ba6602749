/*
 * Finds BuyServiceActivity's list, title layout, back text and body layout in a root view and
 * assigns them to its fields. The back text gets a debounced listener that calls the activity's
 * no-argument onClick. The superclass binding runs first; unbind clears this class's fields and
 * listener, then calls the superclass. unbind works once, and a second call throws.
 */
package com.telvalor.activity.marketing.buy;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

/**
 * Binds the views of BuyServiceActivity by resource id and wires its click handlers;
 * unbind() clears them again.
 */
public class BuyServiceActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private BuyServiceActivity target;

  /**
   * Held separately so unbind can detach the listener after the activity's field has been nulled.
   */
  private View tvBackView;

  @UiThread
  public BuyServiceActivity_ViewBinding(BuyServiceActivity target) {
    // Uses the window's decor view as root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyServiceActivity_ViewBinding(final BuyServiceActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RecyclerView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.bodyLayout = Utils.findRequiredViewAsType(source, R.id.bodyLayout, "field 'bodyLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    BuyServiceActivity target = this.target;
    // Clearing target first makes a second unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
    target.titleLayout = null;
    target.tvBack = null;
    target.bodyLayout = null;

    tvBackView.setOnClickListener(null);
    tvBackView = null;

    super.unbind();
  }
}

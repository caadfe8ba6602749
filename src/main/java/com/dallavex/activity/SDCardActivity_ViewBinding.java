/*
 * Looks up SDCardActivity's views from a root view, stores them in the activity's fields, and
 * sends clicks on tv_send and iv_title_back to the activity methods of the same names. The
 * one-argument constructor uses the window's decor view as that root. unbind clears the fields and
 * click listeners, and a second call throws IllegalStateException.
 */
package com.dallavex.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yc.everydaymeeting.R;

public class SDCardActivity_ViewBinding implements Unbinder {
  private SDCardActivity target;

  /**
   * Keeps the send view so unbind can remove its listener.
   */
  private View view2131300233;

  /**
   * Keeps the back view, which has no field in the activity, only so unbind can remove its
   * listener.
   */
  private View view2131298187;

  @UiThread
  public SDCardActivity_ViewBinding(SDCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SDCardActivity_ViewBinding(final SDCardActivity target, View source) {
    this.target = target;

    View view;
    // The lookup fails when the id is absent or the view has the wrong type, and the quoted text
    // names the field in that error.
    target.rlv_sd_card = Utils.findRequiredViewAsType(source, R.id.rlv_sd_card, "field 'rlv_sd_card'", RecyclerView.class);
    target.tv_path = Utils.findRequiredViewAsType(source, R.id.tv_path, "field 'tv_path'", TextView.class);
    target.tv_all_size = Utils.findRequiredViewAsType(source, R.id.tv_all_size, "field 'tv_all_size'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tv_send' and method 'tv_send'");
    target.tv_send = Utils.castView(view, R.id.tv_send, "field 'tv_send'", TextView.class);
    view2131300233 = view;
    // The debouncing listener suppresses rapid repeated taps before calling the activity method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_send();
      }
    });
    target.tv_title_middle = Utils.findRequiredViewAsType(source, R.id.tv_title_middle, "field 'tv_title_middle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'iv_title_back'");
    view2131298187 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_title_back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SDCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing makes any later unbind call hit the check above.
    this.target = null;

    target.rlv_sd_card = null;
    target.tv_path = null;
    target.tv_all_size = null;
    target.tv_send = null;
    target.tv_title_middle = null;

    view2131300233.setOnClickListener(null);
    view2131300233 = null;
    view2131298187.setOnClickListener(null);
    view2131298187 = null;
  }
}

/*
 * The five views of CardholderCenterActivity (swipeLayout, lv, fab, bodyLayout and sideBar) are
 * each found and cast to the type of their field. No listeners are attached, so unbind() has only
 * the activity fields to null before the base binding cleans up. The one-argument constructor
 * searches from the window's decor view.
 */
package com.telvalor.activity.businesscardholder;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.gjiazhe.wavesidebar.WaveSideBar;
import com.melnykov.fab.FloatingActionButton;
import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

/**
 * Binds the views of CardholderCenterActivity by resource id;
 * unbind() clears them again.
 */
public class CardholderCenterActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private CardholderCenterActivity target;

  @UiThread
  public CardholderCenterActivity_ViewBinding(CardholderCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardholderCenterActivity_ViewBinding(CardholderCenterActivity target, View source) {
    super(target, source);

    this.target = target;

    // A missing id or a mismatched view class fails here, while binding, not at first use.
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RecyclerView.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
    target.bodyLayout = Utils.findRequiredViewAsType(source, R.id.bodyLayout, "field 'bodyLayout'", RelativeLayout.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.side_bar, "field 'sideBar'", WaveSideBar.class);
  }

  @Override
  public void unbind() {
    CardholderCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind() finds target null and throws.
    this.target = null;

    target.swipeLayout = null;
    target.lv = null;
    target.fab = null;
    target.bodyLayout = null;
    target.sideBar = null;

    // The base binding releases its own views after this class's fields.
    super.unbind();
  }
}

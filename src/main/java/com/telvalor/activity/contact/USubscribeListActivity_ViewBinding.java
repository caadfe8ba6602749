/*
 * Butter Knife view binding for USubscribeListActivity: the constructor finds each required view
 * by id, casts it into the activity's fields and wires the header tap to onClick, and unbind
 * clears them again.
 */
package com.telvalor.activity.contact;

import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class USubscribeListActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private USubscribeListActivity target;

  private View headerLayoutView;

  @UiThread
  public USubscribeListActivity_ViewBinding(USubscribeListActivity target) {
    // Binding from the activity alone searches its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public USubscribeListActivity_ViewBinding(final USubscribeListActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.jumperView = Utils.findRequiredViewAsType(source, R.id.jumperView, "field 'jumperView'", ImageView.class);
    // The header view is looked up once for both the field and the click handler. It is kept in
    // headerLayoutView so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.headerLayout, "field 'headerLayout' and method 'onClick'");
    target.headerLayout = Utils.castView(view, R.id.headerLayout, "field 'headerLayout'", LinearLayout.class);
    headerLayoutView = view;
    // DebouncingOnClickListener forwards taps to onClick while dropping rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    target.bodyLayout = Utils.findRequiredViewAsType(source, R.id.bodyLayout, "field 'bodyLayout'", RelativeLayout.class);
    target.query = Utils.findRequiredViewAsType(source, R.id.query, "field 'query'", TextInputEditText.class);
  }

  @Override
  public void unbind() {
    USubscribeListActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
    target.swipeLayout = null;
    target.titleTv = null;
    target.jumperView = null;
    target.headerLayout = null;
    target.container = null;
    target.bodyLayout = null;
    target.query = null;

    // The listener is removed before the reference is dropped, so the view no longer refers back
    // to the activity.
    headerLayoutView.setOnClickListener(null);
    headerLayoutView = null;

    super.unbind();
  }
}

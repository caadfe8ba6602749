/*
 * Connects ControlCenterITActivity's four annotated view fields to views looked up by id under the
 * given root, which by default is the window's decor view. The lookup throws if a view is missing
 * or has the wrong type. unbind nulls those fields and drops the target, so the instance can be
 * unbound only once.
 */
package com.telvalor.activity.control;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class ControlCenterITActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private ControlCenterITActivity target;

  @UiThread
  public ControlCenterITActivity_ViewBinding(ControlCenterITActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ControlCenterITActivity_ViewBinding(ControlCenterITActivity target, View source) {
    super(target, source);

    this.target = target;

    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.bodyLayout = Utils.findRequiredViewAsType(source, R.id.bodyLayout, "field 'bodyLayout'", RelativeLayout.class);
    // The id for query comes from another library's R class rather than the app's own.
    target.query = Utils.findRequiredViewAsType(source, com.necer.ncalendar.R.id.query, "field 'query'", EditText.class);
  }

  @Override
  public void unbind() {
    ControlCenterITActivity target = this.target;
    // A second unbind call fails here because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
    target.swipeLayout = null;
    target.bodyLayout = null;
    target.query = null;

    super.unbind();
  }
}

/*
 * Binds the member manager screen's list, count label, pull-to-refresh layout and body layout from
 * an inflated view hierarchy onto fields of the activity, then clears them again on unbind; the
 * base binding handles the views declared by the shared base activity.
 */
package com.telvalor.activity.control;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class MemberManagerAcitivty_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private MemberManagerAcitivty target;

  @UiThread
  public MemberManagerAcitivty_ViewBinding(MemberManagerAcitivty target) {
    // Without an explicit root, the whole window's decor view is searched, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberManagerAcitivty_ViewBinding(MemberManagerAcitivty target, View source) {
    super(target, source);

    this.target = target;

    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RecyclerView.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.numTv, "field 'numTv'", TextView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.bodyLayout = Utils.findRequiredViewAsType(source, R.id.bodyLayout, "field 'bodyLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MemberManagerAcitivty target = this.target;
    // A second unbind call fails here instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
    target.numTv = null;
    target.swipeLayout = null;
    target.bodyLayout = null;

    super.unbind();
  }
}

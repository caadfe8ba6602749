/*
 * Generated ButterKnife binder that fills the activity's three @BindView fields and sends clicks
 * on the floating button to onClick, then undoes both in unbind.
 */
package com.telvalor.activity.businesscardholder;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class ResumeBindMatterActivty_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private ResumeBindMatterActivty target;

  /**
   * Holds the floating button so unbind can detach its click listener.
   */
  private View view2131297563;

  @UiThread
  public ResumeBindMatterActivty_ViewBinding(ResumeBindMatterActivty target) {
    // Binds against the window's decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResumeBindMatterActivty_ViewBinding(ResumeBindMatterActivty target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong class.
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.bodyLayout = Utils.findRequiredViewAsType(source, R.id.bodyLayout, "field 'bodyLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.fab_button_group, "method 'onClick'");
    view2131297563 = view;
    // DebouncingOnClickListener ignores further clicks until its posted re-enable has run on the
    // main thread, so a quick double tap opens the create screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ResumeBindMatterActivty target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
    target.swipeLayout = null;
    target.bodyLayout = null;

    // Removing the listener drops the reference it holds to target through the anonymous class.
    view2131297563.setOnClickListener(null);
    view2131297563 = null;

    super.unbind();
  }
}

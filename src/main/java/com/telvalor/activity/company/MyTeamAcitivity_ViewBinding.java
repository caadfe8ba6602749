/*
 * Connects MyTeamAcitivity to its layout: the constructor looks up each view by id and stores it
 * in the activity's fields, and routes taps on firstTv through a debouncing listener to the
 * activity's onClick. unbind reverses this by clearing the fields and the listener, and it may run
 * only once.
 */
package com.telvalor.activity.company;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalor.activity.view.HScrollListView.HScrollListView;
import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class MyTeamAcitivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private MyTeamAcitivity target;

  private View firstTvView;

  /**
   * With no explicit root, the lookups search the activity's whole window through its decor view.
   */
  @UiThread
  public MyTeamAcitivity_ViewBinding(MyTeamAcitivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyTeamAcitivity_ViewBinding(final MyTeamAcitivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.bodyLayout = Utils.findRequiredViewAsType(source, R.id.bodyLayout, "field 'bodyLayout'", RelativeLayout.class);
    target.query = Utils.findRequiredViewAsType(source, R.id.query, "field 'query'", EditText.class);
    target.menu = Utils.findRequiredViewAsType(source, R.id.menu, "field 'menu'", HScrollListView.class);
    // firstTv is found as a plain view before being cast, and the view is kept in firstTvView so
    // unbind can later detach its listener.
    view = Utils.findRequiredView(source, R.id.firstTv, "field 'firstTv' and method 'onClick'");
    target.firstTv = Utils.castView(view, R.id.firstTv, "field 'firstTv'", TextView.class);
    firstTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.selectTv = Utils.findRequiredViewAsType(source, R.id.selectTv, "field 'selectTv'", TextView.class);
  }

  @Override
  public void unbind() {
    MyTeamAcitivity target = this.target;
    // Clearing target first makes a second unbind call fail with IllegalStateException instead of
    // nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
    target.swipeLayout = null;
    target.bodyLayout = null;
    target.query = null;
    target.menu = null;
    target.firstTv = null;
    target.selectTv = null;

    firstTvView.setOnClickListener(null);
    firstTvView = null;

    super.unbind();
  }
}

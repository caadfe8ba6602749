/*
 * Finds CommandPublishActivity's bound views in the given source view, assigns them to its fields
 * and wires selectTv's click to onViewClicked through a debouncing listener. The one-argument
 * constructor uses the window's decor view as the source, and the base binding handles the
 * inherited fields first. unbind clears each field and the click listener and can run only once.
 */
package com.telvalor.activity.publish;

import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class CommandPublishActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private CommandPublishActivity target;

  /**
   * Keeps selectTv so unbind can detach its click listener.
   */
  private View view2131299525;

  @UiThread
  public CommandPublishActivity_ViewBinding(CommandPublishActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommandPublishActivity_ViewBinding(final CommandPublishActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is missing, so the layout must
    // contain every bound view.
    view = Utils.findRequiredView(source, R.id.selectTv, "field 'selectTv' and method 'onViewClicked'");
    target.selectTv = Utils.castView(view, R.id.selectTv, "field 'selectTv'", TextView.class);
    view2131299525 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.query = Utils.findRequiredViewAsType(source, com.necer.ncalendar.R.id.query, "field 'query'", TextInputEditText.class);
    target.searchBar = Utils.findRequiredViewAsType(source, qiu.niorgai.R.id.search_bar, "field 'searchBar'", LinearLayout.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.bodyLayout = Utils.findRequiredViewAsType(source, R.id.bodyLayout, "field 'bodyLayout'", RelativeLayout.class);
    target.mainFrame = Utils.findRequiredViewAsType(source, R.id.main_frame, "field 'mainFrame'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    CommandPublishActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectTv = null;
    target.query = null;
    target.searchBar = null;
    target.lv = null;
    target.swipeLayout = null;
    target.bodyLayout = null;
    target.mainFrame = null;

    view2131299525.setOnClickListener(null);
    view2131299525 = null;

    // Base-class bindings are cleared last.
    super.unbind();
  }
}

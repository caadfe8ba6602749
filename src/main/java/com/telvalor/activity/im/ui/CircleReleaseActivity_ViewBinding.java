/*
 * Binds CircleReleaseActivity's views and click handlers. The constructor looks up each view under
 * a root view, stores it in the activity's fields and attaches debouncing click listeners that
 * call back into the activity; unbind() undoes all of this. Every lookup is required, so the
 * constructor throws when the layout lacks one of the ids. unbind() may run only once.
 */
package com.telvalor.activity.im.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.necer.ncalendar.R;
import com.telvalor.activity.view.NoScrollViewPager2;
import com.telvalor.base.BaseAppCompatActivity_ViewBinding;

public class CircleReleaseActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  /**
   * Set in the constructor and cleared by unbind(); null means the bindings have already been
   * released.
   */
  private CircleReleaseActivity target;

  /**
   * Kept only so unbind() can detach the click listener from this view.
   */
  private View iconCategoryView;

  private View fabView;

  @UiThread
  public CircleReleaseActivity_ViewBinding(CircleReleaseActivity target) {
    // Uses the window's decor view as the lookup root, so any view in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CircleReleaseActivity_ViewBinding(final CircleReleaseActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Ids are read from two different R classes, the imported one and the fully qualified one, and
    // each id must resolve in the inflated layout.
    target.query = Utils.findRequiredViewAsType(source, R.id.query, "field 'query'", EditText.class);
    target.searchClear = Utils.findRequiredViewAsType(source, R.id.search_clear, "field 'searchClear'", ImageButton.class);
    target.stLayout = Utils.findRequiredViewAsType(source, com.yc.everydaymeeting.R.id.st_Layout, "field 'stLayout'", SlidingTabLayout.class);
    // icon_category has both a field and a click binding, so the view is found once, cast for the
    // field and then reused for the listener.
    view = Utils.findRequiredView(source, com.yc.everydaymeeting.R.id.icon_category, "field 'iconCategory' and method 'onViewClicked'");
    target.iconCategory = Utils.castView(view, com.yc.everydaymeeting.R.id.icon_category, "field 'iconCategory'", ImageView.class);
    iconCategoryView = view;
    // The debouncing listener drops rapid repeat taps, so a burst of clicks reaches the activity
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.vp = Utils.findRequiredViewAsType(source, com.yc.everydaymeeting.R.id.vp, "field 'vp'", NoScrollViewPager2.class);
    view = Utils.findRequiredView(source, com.yc.everydaymeeting.R.id.fab, "method 'onViewClicked'");
    fabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // fab calls the one-argument onViewClicked(v), while icon_category calls the no-argument
        // overload.
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CircleReleaseActivity target = this.target;
    // A second call throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.query = null;
    target.searchClear = null;
    target.stLayout = null;
    target.iconCategory = null;
    target.vp = null;

    iconCategoryView.setOnClickListener(null);
    iconCategoryView = null;
    fabView.setOnClickListener(null);
    fabView = null;

    // The base class releases its own bindings last, after this subclass has cleared its fields
    // and listeners.
    super.unbind();
  }
}

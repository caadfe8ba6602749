/*
 * Binds HistoricalReleaseActivity's pager, tab strip and one clickable icon on top of the base
 * activity binding. The icon's debounced taps go to the activity's no-argument onViewClicked().
 * unbind() clears the fields and listener before unbinding the base, and throws if called again.
 */
package com.telvalor.activity.company;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

/**
 * Binds the views of HistoricalReleaseActivity by resource id and wires its click handlers;
 * unbind() clears them again.
 */
public class HistoricalReleaseActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private HistoricalReleaseActivity target;

  /**
   * Kept so unbind() can still detach the icon's listener after the activity's field is nulled.
   */
  private View iconCategoryView;

  @UiThread
  public HistoricalReleaseActivity_ViewBinding(HistoricalReleaseActivity target) {
    // Requires the content view to be set, since the lookups search from the window's decor view
    // and throw on a missing id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoricalReleaseActivity_ViewBinding(final HistoricalReleaseActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.stLayout = Utils.findRequiredViewAsType(source, R.id.st_Layout, "field 'stLayout'", SlidingTabLayout.class);
    view = Utils.findRequiredView(source, R.id.icon_category, "field 'iconCategory' and method 'onViewClicked'");
    target.iconCategory = Utils.castView(view, R.id.icon_category, "field 'iconCategory'", ImageView.class);
    iconCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no arguments, so the tapped view is not passed; this works because it
        // is the only clickable view bound here.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Nulling the field first makes a repeated unbind() throw before any view is touched.
    HistoricalReleaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp = null;
    target.stLayout = null;
    target.iconCategory = null;

    iconCategoryView.setOnClickListener(null);
    iconCategoryView = null;

    super.unbind();
  }
}

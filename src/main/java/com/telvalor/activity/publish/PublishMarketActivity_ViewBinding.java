/*
 * Connects PublishMarketActivity's view fields to the views in its layout, and routes clicks on
 * the category icon to onViewClicked. Construction finds each required view by id and stores it in
 * the activity, and unbind clears those fields and the click listener.
 */
package com.telvalor.activity.publish;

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

public class PublishMarketActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private PublishMarketActivity target;

  private View iconCategoryView;

  @UiThread
  public PublishMarketActivity_ViewBinding(PublishMarketActivity target) {
    // Uses the window's decor view as the root searched for views, so the activity's content must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishMarketActivity_ViewBinding(final PublishMarketActivity target, View source) {
    super(target, source);

    this.target = target;

    target.query = Utils.findRequiredViewAsType(source, R.id.query, "field 'query'", EditText.class);
    target.searchClear = Utils.findRequiredViewAsType(source, R.id.search_clear, "field 'searchClear'", ImageButton.class);
    target.stLayout = Utils.findRequiredViewAsType(source, com.yc.everydaymeeting.R.id.st_Layout, "field 'stLayout'", SlidingTabLayout.class);
    // The icon is found as a plain View first so the same view can get both the typed field and
    // the click listener.
    View view = Utils.findRequiredView(source, com.yc.everydaymeeting.R.id.icon_category, "field 'iconCategory' and method 'onViewClicked'");
    target.iconCategory = Utils.castView(view, com.yc.everydaymeeting.R.id.icon_category, "field 'iconCategory'", ImageView.class);
    iconCategoryView = view;
    // The debouncing listener drops a click that comes right after another, so quick double taps
    // open the editor once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.vp = Utils.findRequiredViewAsType(source, com.yc.everydaymeeting.R.id.vp, "field 'vp'", NoScrollViewPager2.class);
  }

  @Override
  public void unbind() {
    PublishMarketActivity target = this.target;
    // A second unbind call fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.query = null;
    target.searchClear = null;
    target.stLayout = null;
    target.iconCategory = null;
    target.vp = null;

    // Removing the listener drops its reference to the activity.
    iconCategoryView.setOnClickListener(null);
    iconCategoryView = null;

    super.unbind();
  }
}

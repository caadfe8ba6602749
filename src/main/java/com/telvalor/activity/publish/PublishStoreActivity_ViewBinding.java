/*
 * Fills PublishStoreActivity's four view fields from a root view and routes debounced clicks on
 * newPublishBtn to onViewClicked. Lookups fail if a required view is absent or of the wrong type.
 * unbind clears the fields and the click listener.
 */
package com.telvalor.activity.publish;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class PublishStoreActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private PublishStoreActivity target;

  /**
   * Keeps the button so unbind can remove its click listener.
   */
  private View view2131298735;

  @UiThread
  public PublishStoreActivity_ViewBinding(PublishStoreActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishStoreActivity_ViewBinding(final PublishStoreActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.bodyLayout = Utils.findRequiredViewAsType(source, R.id.bodyLayout, "field 'bodyLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.newPublishBtn, "field 'newPublishBtn' and method 'onViewClicked'");
    target.newPublishBtn = Utils.castView(view, R.id.newPublishBtn, "field 'newPublishBtn'", Button.class);
    view2131298735 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PublishStoreActivity target = this.target;
    // target is cleared first, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
    target.swipeLayout = null;
    target.bodyLayout = null;
    target.newPublishBtn = null;

    // Detaches the click listener so the button no longer calls into the activity.
    view2131298735.setOnClickListener(null);
    view2131298735 = null;

    super.unbind();
  }
}

/*
 * Binds SelectCardToCompanyActivity's views by id into its fields and sends add button clicks to
 * onViewClicked; unbind clears those fields and the click listener, then the base bindings.
 */
package com.telvalor.activity.businesscardholder;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gjiazhe.wavesidebar.WaveSideBar;
import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class SelectCardToCompanyActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  /**
   * Non-null from construction until unbind, which uses it to detect a second call.
   */
  private SelectCardToCompanyActivity target;

  /**
   * Kept so unbind can detach the add button's click listener.
   */
  private View view2131296486;

  @UiThread
  public SelectCardToCompanyActivity_ViewBinding(SelectCardToCompanyActivity target) {
    // Uses the activity window's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCardToCompanyActivity_ViewBinding(final SelectCardToCompanyActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, naming the field in
    // the message.
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.bodyLayout = Utils.findRequiredViewAsType(source, R.id.bodyLayout, "field 'bodyLayout'", RelativeLayout.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.side_bar, "field 'sideBar'", WaveSideBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.addBtn, "field 'addBtn' and method 'onViewClicked'");
    target.addBtn = Utils.castView(view, R.id.addBtn, "field 'addBtn'", Button.class);
    view2131296486 = view;
    // The debouncing listener ignores rapid repeat taps, so one burst of taps shows the dialog
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SelectCardToCompanyActivity target = this.target;
    // A second unbind throws instead of failing on already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
    target.swipeLayout = null;
    target.bodyLayout = null;
    target.sideBar = null;
    target.addBtn = null;

    // The listener is removed before the base class clears its own bindings.
    view2131296486.setOnClickListener(null);
    view2131296486 = null;

    super.unbind();
  }
}

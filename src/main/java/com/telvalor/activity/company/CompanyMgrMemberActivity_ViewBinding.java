/*
 * Performs the view lookups and click wiring declared on CompanyMgrMemberActivity by its Butter
 * Knife annotations, and undoes them in unbind. The constructor resolves each required view by id
 * and type and stores it in the activity's field. It routes clicks on the badge layout through a
 * debouncing listener to onViewClicked. unbind clears those fields and the listener, and may run
 * only once.
 */
package com.telvalor.activity.company;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.badgeview.BGABadgeLinearLayout;

import com.flyco.tablayout.SegmentTabLayout;
import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.sortlist.SideGLBar;

public class CompanyMgrMemberActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private CompanyMgrMemberActivity target;

  /**
   * Kept so that unbind can detach the click listener from the same view it was attached to.
   */
  private View newShenpiBgLayoutView;

  @UiThread
  public CompanyMgrMemberActivity_ViewBinding(CompanyMgrMemberActivity target) {
    // Binds against the activity's decor view, so all the ids must exist in the window's
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyMgrMemberActivity_ViewBinding(final CompanyMgrMemberActivity target, View source) {
    super(target, source);

    this.target = target;

    target.toolbars = Utils.findRequiredViewAsType(source, R.id.toolbars, "field 'toolbars'", SegmentTabLayout.class);
    target.newShenpiTv = Utils.findRequiredViewAsType(source, R.id.new_shenpiTv, "field 'newShenpiTv'", TextView.class);
    View view;
    // Each findRequired call fails if the view is missing; the description text names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.new_shenpiBgLayout, "field 'newShenpiBgLayout' and method 'onViewClicked'");
    target.newShenpiBgLayout = Utils.castView(view, R.id.new_shenpiBgLayout, "field 'newShenpiBgLayout'", BGABadgeLinearLayout.class);
    newShenpiBgLayoutView = view;
    // Debouncing drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.numTv = Utils.findRequiredViewAsType(source, R.id.numTv, "field 'numTv'", TextView.class);
    target.countryLvcountry = Utils.findRequiredViewAsType(source, R.id.country_lvcountry, "field 'countryLvcountry'", RecyclerView.class);
    target.dialog = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'dialog'", TextView.class);
    target.sidrbar = Utils.findRequiredViewAsType(source, R.id.sidrbar, "field 'sidrbar'", SideGLBar.class);
  }

  @Override
  public void unbind() {
    CompanyMgrMemberActivity target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbars = null;
    target.newShenpiTv = null;
    target.newShenpiBgLayout = null;
    target.numTv = null;
    target.countryLvcountry = null;
    target.dialog = null;
    target.sidrbar = null;

    newShenpiBgLayoutView.setOnClickListener(null);
    newShenpiBgLayoutView = null;

    // The superclass unbind runs last, after this class's own fields are cleared.
    super.unbind();
  }
}

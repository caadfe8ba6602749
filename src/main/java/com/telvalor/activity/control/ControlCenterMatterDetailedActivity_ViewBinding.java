/*
 * Fills twenty-seven fields of ControlCenterMatterDetailedActivity with views found under a root
 * view and sends clicks on the isPublicTv view to onViewClicked. The constructor lets the base
 * class bind first, then binds this class's views. unbind reverses the work in this order: it
 * nulls every field, removes the one listener, then calls the base unbind. A binding can be
 * unbound only once.
 */
package com.telvalor.activity.control;

import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.telvalor.widget.MyRecyclerView;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.huangye.MyGridView;

public class ControlCenterMatterDetailedActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  /**
   * Null after unbind; the check in unbind uses this to reject a second call.
   */
  private ControlCenterMatterDetailedActivity target;

  /**
   * Held only so unbind can remove the listener attached to the isPublicTv view.
   */
  private View viewIsPublicTv;

  @UiThread
  public ControlCenterMatterDetailedActivity_ViewBinding(ControlCenterMatterDetailedActivity target) {
    // Searches the whole window from its decor view, so the layout must already be inflated into
    // the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ControlCenterMatterDetailedActivity_ViewBinding(final ControlCenterMatterDetailedActivity target,
      View source) {
    // The base class binds its own views from the same root before any field below is filled.
    super(target, source);

    this.target = target;

    View view;
    target.createScheduleTitleEt = Utils.findRequiredViewAsType(source, R.id.create_schedule_titleEt, "field 'createScheduleTitleEt'", EditText.class);
    target.createScheduleDetailEt = Utils.findRequiredViewAsType(source, R.id.create_schedule_detailEt, "field 'createScheduleDetailEt'", EditText.class);
    // The view is cast to the declared class, not to what the field name suggests. matterChargeTv
    // must be an EditText and docEt a TextView in the layout, or binding throws.
    target.matterChargeTv = Utils.findRequiredViewAsType(source, R.id.matter_chargeTv, "field 'matterChargeTv'", EditText.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.typeTv, "field 'typeTv'", TextView.class);
    target.shareOffLayout = Utils.findRequiredViewAsType(source, R.id.shareOffLayout, "field 'shareOffLayout'", LinearLayout.class);
    target.shareOnLayout = Utils.findRequiredViewAsType(source, R.id.shareOnLayout, "field 'shareOnLayout'", LinearLayout.class);
    target.jobTv = Utils.findRequiredViewAsType(source, R.id.jobTv, "field 'jobTv'", TextView.class);
    target.docEt = Utils.findRequiredViewAsType(source, R.id.docEt, "field 'docEt'", TextView.class);
    target.gridres = Utils.findRequiredViewAsType(source, R.id.gridres, "field 'gridres'", GridView.class);
    target.matterITTv = Utils.findRequiredViewAsType(source, R.id.matter_ITTv, "field 'matterITTv'", TextView.class);
    target.hangyeTv = Utils.findRequiredViewAsType(source, R.id.hangyeTv, "field 'hangyeTv'", TextView.class);
    // This view is fetched untyped first because it both fills a field and gets a listener.
    // castView then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.isPublicTv, "field 'isPublicTv' and method 'onViewClicked'");
    target.isPublicTv = Utils.castView(view, R.id.isPublicTv, "field 'isPublicTv'", TextView.class);
    viewIsPublicTv = view;
    // Debounced, so a rapid second tap arriving before the first click is released does not call
    // onViewClicked again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.createScheduleIsAllowTb = Utils.findRequiredViewAsType(source, R.id.create_schedule_isAllowTb, "field 'createScheduleIsAllowTb'", SwitchCompat.class);
    target.followLayout = Utils.findRequiredViewAsType(source, R.id.followLayout, "field 'followLayout'", LinearLayout.class);
    // MyGridView here and MyRecyclerView below are matched by exact class; the layout must declare
    // these types at these ids.
    target.fuzhirenGridView = Utils.findRequiredViewAsType(source, R.id.fuzhirenGridView, "field 'fuzhirenGridView'", MyGridView.class);
    target.addfuzhirenBtn = Utils.findRequiredViewAsType(source, R.id.addfuzhirenBtn, "field 'addfuzhirenBtn'", ImageView.class);
    target.adminTv = Utils.findRequiredViewAsType(source, R.id.adminTv, "field 'adminTv'", TextView.class);
    target.fuzhirenGridLayout = Utils.findRequiredViewAsType(source, R.id.fuzhirenGridLayout, "field 'fuzhirenGridLayout'", LinearLayout.class);
    target.keyGoalTv = Utils.findRequiredViewAsType(source, R.id.keyGoalTv, "field 'keyGoalTv'", TextView.class);
    target.addBtn = Utils.findRequiredViewAsType(source, R.id.addBtn, "field 'addBtn'", LinearLayout.class);
    target.preControlTv = Utils.findRequiredViewAsType(source, R.id.preControlTv, "field 'preControlTv'", TextView.class);
    target.afterControlTv = Utils.findRequiredViewAsType(source, R.id.afterControlTv, "field 'afterControlTv'", TextView.class);
    target.restLayout = Utils.findRequiredViewAsType(source, R.id.rest_layout, "field 'restLayout'", LinearLayout.class);
    target.layoutAppend = Utils.findRequiredViewAsType(source, R.id.layout_append, "field 'layoutAppend'", LinearLayout.class);
    target.addLayoutRv = Utils.findRequiredViewAsType(source, R.id.addLayoutRv, "field 'addLayoutRv'", MyRecyclerView.class);
    target.deleteBtn = Utils.findRequiredViewAsType(source, R.id.deleteBtn, "field 'deleteBtn'", Button.class);
    target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", TextView.class);
  }

  @Override
  public void unbind() {
    ControlCenterMatterDetailedActivity target = this.target;
    // Throws on a second unbind instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity's view fields read null, so activity code must not use
    // them after unbind.
    target.createScheduleTitleEt = null;
    target.createScheduleDetailEt = null;
    target.matterChargeTv = null;
    target.typeTv = null;
    target.shareOffLayout = null;
    target.shareOnLayout = null;
    target.jobTv = null;
    target.docEt = null;
    target.gridres = null;
    target.matterITTv = null;
    target.hangyeTv = null;
    target.isPublicTv = null;
    target.createScheduleIsAllowTb = null;
    target.followLayout = null;
    target.fuzhirenGridView = null;
    target.addfuzhirenBtn = null;
    target.adminTv = null;
    target.fuzhirenGridLayout = null;
    target.keyGoalTv = null;
    target.addBtn = null;
    target.preControlTv = null;
    target.afterControlTv = null;
    target.restLayout = null;
    target.layoutAppend = null;
    target.addLayoutRv = null;
    target.deleteBtn = null;
    target.tips = null;

    // Detaching the listener drops the anonymous listener's reference to the activity held by this
    // view.
    viewIsPublicTv.setOnClickListener(null);
    viewIsPublicTv = null;

    // The base class is unbound last, after this class's own fields and listener are cleared.
    super.unbind();
  }
}

/*
 * Binds views from the ScheduleMatterDetailActivity layout to the activity's fields, and sends
 * clicks on nine of those views to the activity's single onViewClick method through ButterKnife's
 * Utils lookups and DebouncingOnClickListener. The constructor finds each view under the source
 * root. It keeps every clickable view in a private field so that its listener can be removed
 * later. unbind undoes this work in three steps: it clears the activity's view fields, removes the
 * nine listeners, and then lets the base binding clear its own state. Each binding instance
 * supports one unbind, and a second call throws.
 */
package com.telvalor.activity.goal;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.badgeview.BGABadgeLinearLayout;

import com.melnykov.fab.ObservableScrollView;
import com.telvalor.activity.view.BadgeFloatingActionButton;
import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

/**
 * The target field is both the link to the activity and the "still bound" flag that unbind checks.
 * The numbered View fields exist only so unbind can reach the clickable views again.
 */
public class ScheduleMatterDetailActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private ScheduleMatterDetailActivity target;

  private View view2131755910;

  private View view2131758990;

  private View view2131758988;

  private View view2131756415;

  private View view2131756416;

  private View view2131756576;

  private View view2131756577;

  private View view2131757959;

  private View view2131756578;

  @UiThread
  public ScheduleMatterDetailActivity_ViewBinding(ScheduleMatterDetailActivity target) {
    // The lookup root is the window's decor view, so every id below is searched for across the
    // activity's whole window hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScheduleMatterDetailActivity_ViewBinding(final ScheduleMatterDetailActivity target, View source) {
    // The base binding runs before this class does any lookups. unbind mirrors this order by
    // calling super.unbind last.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class. The
    // quoted text only names the field in that error message.
    target.schedule_matter_titleTv = Utils.findRequiredViewAsType(source, R.id.schedule_matter_titleTv, "field 'schedule_matter_titleTv'", TextView.class);
    target.schedule_matter_typeTv = Utils.findRequiredViewAsType(source, R.id.schedule_matter_typeTv, "field 'schedule_matter_typeTv'", TextView.class);
    target.schedule_matter_timeTv = Utils.findRequiredViewAsType(source, R.id.schedule_matter_timeTv, "field 'schedule_matter_timeTv'", TextView.class);
    target.schedule_matter_smTv = Utils.findRequiredViewAsType(source, R.id.schedule_matter_smTv, "field 'schedule_matter_smTv'", TextView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridpic, "field 'gridView'", GridView.class);
    target.gridresView = Utils.findRequiredViewAsType(source, R.id.gridres, "field 'gridresView'", GridView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", RecyclerView.class);
    target.imageview = Utils.findRequiredViewAsType(source, R.id.imageview, "field 'imageview'", ImageView.class);
    // A view that fills a field and also takes a click is looked up once without a type, cast for
    // the field, and then kept in a private reference so its listener can be removed in unbind.
    view = Utils.findRequiredView(source, R.id.bottomLayout, "field 'bottomLayout' and method 'onViewClick'");
    target.bottomLayout = Utils.castView(view, R.id.bottomLayout, "field 'bottomLayout'", LinearLayout.class);
    view2131755910 = view;
    // After a click, DebouncingOnClickListener ignores further clicks until the main thread
    // enables it again, so a rapid double tap reaches onViewClick once. Because all nine views
    // share one handler, onViewClick gets the clicked view to tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.cancelLayout = Utils.findRequiredViewAsType(source, R.id.cancelLayout, "field 'cancelLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.sonControlView, "field 'sonControlView' and method 'onViewClick'");
    target.sonControlView = Utils.castView(view, R.id.sonControlView, "field 'sonControlView'", TextView.class);
    view2131758990 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.scheduleMatterAddressTv = Utils.findRequiredViewAsType(source, R.id.schedule_matter_addressTv, "field 'scheduleMatterAddressTv'", TextView.class);
    target.bottomIsNotAprroveLayout = Utils.findRequiredViewAsType(source, R.id.bottom_isNotAprroveLayout, "field 'bottomIsNotAprroveLayout'", LinearLayout.class);
    target.sonControlViewLayout = Utils.findRequiredViewAsType(source, R.id.sonControlViewLayout, "field 'sonControlViewLayout'", BGABadgeLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.control_flowTv, "field 'controlFlowTv' and method 'onViewClick'");
    target.controlFlowTv = Utils.castView(view, R.id.control_flowTv, "field 'controlFlowTv'", TextView.class);
    view2131758988 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.controlFlowTvLayout = Utils.findRequiredViewAsType(source, R.id.control_flowTvLayout, "field 'controlFlowTvLayout'", BGABadgeLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_complete_jieshou, "field 'btnCompleteJieshou' and method 'onViewClick'");
    target.btnCompleteJieshou = Utils.castView(view, R.id.btn_complete_jieshou, "field 'btnCompleteJieshou'", LinearLayout.class);
    view2131756415 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_complete_refuse, "field 'btnCompleteRefuse' and method 'onViewClick'");
    target.btnCompleteRefuse = Utils.castView(view, R.id.btn_complete_refuse, "field 'btnCompleteRefuse'", LinearLayout.class);
    view2131756416 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.addLayout = Utils.findRequiredViewAsType(source, R.id.addLayout, "field 'addLayout'", LinearLayout.class);
    // This id comes from the com.necer.ncalendar library's R class rather than the app's R, so the
    // layout must use that library's scroll_view id for the scroll view.
    target.scrollView = Utils.findRequiredViewAsType(source, com.necer.ncalendar.R.id.scroll_view, "field 'scrollView'", ObservableScrollView.class);
    target.fbMessage = Utils.findRequiredViewAsType(source, R.id.fb_message, "field 'fbMessage'", BadgeFloatingActionButton.class);
    // The applyTv, refuseTv, cancelTv and zhuanTv views only take clicks. No activity field points
    // to them, so the private reference is the only handle unbind has to detach their listeners.
    view = Utils.findRequiredView(source, R.id.applyTv, "method 'onViewClick'");
    view2131756576 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.refuseTv, "method 'onViewClick'");
    view2131756577 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancelTv, "method 'onViewClick'");
    view2131757959 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhuanTv, "method 'onViewClick'");
    view2131756578 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is read into a local and then set to null, so a second unbind hits the exception
    // instead of clearing everything twice.
    ScheduleMatterDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity no longer refers to any bound view.
    target.schedule_matter_titleTv = null;
    target.schedule_matter_typeTv = null;
    target.schedule_matter_timeTv = null;
    target.schedule_matter_smTv = null;
    target.gridView = null;
    target.gridresView = null;
    target.listView = null;
    target.imageview = null;
    target.bottomLayout = null;
    target.cancelLayout = null;
    target.sonControlView = null;
    target.scheduleMatterAddressTv = null;
    target.bottomIsNotAprroveLayout = null;
    target.sonControlViewLayout = null;
    target.controlFlowTv = null;
    target.controlFlowTvLayout = null;
    target.btnCompleteJieshou = null;
    target.btnCompleteRefuse = null;
    target.addLayout = null;
    target.scrollView = null;
    target.fbMessage = null;

    // Each anonymous listener captures the final target. Removing the listeners stops the views
    // from keeping the activity reachable once it is unbound.
    view2131755910.setOnClickListener(null);
    view2131755910 = null;
    view2131758990.setOnClickListener(null);
    view2131758990 = null;
    view2131758988.setOnClickListener(null);
    view2131758988 = null;
    view2131756415.setOnClickListener(null);
    view2131756415 = null;
    view2131756416.setOnClickListener(null);
    view2131756416 = null;
    view2131756576.setOnClickListener(null);
    view2131756576 = null;
    view2131756577.setOnClickListener(null);
    view2131756577 = null;
    view2131757959.setOnClickListener(null);
    view2131757959 = null;
    view2131756578.setOnClickListener(null);
    view2131756578 = null;

    // The base binding is cleared last, which reverses the order used in the constructor.
    super.unbind();
  }
}

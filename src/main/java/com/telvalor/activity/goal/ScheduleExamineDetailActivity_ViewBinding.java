/*
 * Binds the views of the schedule-examine detail layout to fields of ScheduleExamineDetailActivity
 * and routes taps on seven of them to the activity's single onViewClick method. The constructor
 * looks up each view by id under a root view, casts it to the field's type and, for clickable
 * ones, also keeps the raw view and attaches a listener. unbind undoes all of this: it nulls the
 * activity's fields, detaches and drops the seven listeners, then lets the base binding clear its
 * own part. The constructor must run before unbind, and unbind may run only once.
 */
package com.telvalor.activity.goal;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.badgeview.BGABadgeLinearLayout;

import com.dalmetix.widgets.ExpandTextView;
import com.melnykov.fab.ObservableScrollView;
import com.telvalor.activity.view.BadgeFloatingActionButton;
import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

/**
 * Extends the base activity binding so that shared views are bound by the superclass and only this
 * screen's views are handled here.
 */
public class ScheduleExamineDetailActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  /**
   * Bound activity; set to null by unbind, and that null is what makes a second unbind fail.
   */
  private ScheduleExamineDetailActivity target;

  /**
   * This field and the six below hold the clickable views so unbind can detach their listeners
   * after the activity's own fields have been nulled.
   */
  private View applyTvView;

  private View refuseTvView;

  private View zhuanTvView;

  private View sonControlViewView;

  private View bottomLayoutView;

  private View controlFlowTvView;

  private View cancelTvView;

  @UiThread
  public ScheduleExamineDetailActivity_ViewBinding(ScheduleExamineDetailActivity target) {
    // Uses the window's decor view as the root, so every lookup searches the activity's whole view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScheduleExamineDetailActivity_ViewBinding(final ScheduleExamineDetailActivity target,
      View source) {
    // The superclass binds its views first, so the fields it owns are set before this subclass
    // binds its own.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that exception's message.
    target.schedule_examine_titleTv = Utils.findRequiredViewAsType(source, R.id.schedule_examine_titleTv, "field 'schedule_examine_titleTv'", TextView.class);
    target.schedule_examine_typeTv = Utils.findRequiredViewAsType(source, R.id.schedule_examine_typeTv, "field 'schedule_examine_typeTv'", TextView.class);
    target.scheduleExamineFqrTv = Utils.findRequiredViewAsType(source, R.id.schedule_examine_fqrTv, "field 'scheduleExamineFqrTv'", TextView.class);
    target.mxdxTv = Utils.findRequiredViewAsType(source, R.id.mxdxTv, "field 'mxdxTv'", TextView.class);
    target.schedule_examine_mxdxTv = Utils.findRequiredViewAsType(source, R.id.schedule_examine_mxdxTv, "field 'schedule_examine_mxdxTv'", ExpandTextView.class);
    target.mxdxLayout = Utils.findRequiredViewAsType(source, R.id.mxdxLayout, "field 'mxdxLayout'", LinearLayout.class);
    target.schedule_examine_spsmTv = Utils.findRequiredViewAsType(source, R.id.schedule_examine_spsmTv, "field 'schedule_examine_spsmTv'", TextView.class);
    target.addLayout = Utils.findRequiredViewAsType(source, R.id.addLayout, "field 'addLayout'", LinearLayout.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridpic, "field 'gridView'", GridView.class);
    target.gridresView = Utils.findRequiredViewAsType(source, R.id.gridres, "field 'gridresView'", GridView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", RecyclerView.class);
    target.imageview = Utils.findRequiredViewAsType(source, R.id.imageview, "field 'imageview'", ImageView.class);
    // A single local is reused for every clickable view, so each listener below must be attached
    // before the next lookup overwrites it.
    View view;
    // Unlike findRequiredViewAsType, the lookup and the cast are done separately here, because the
    // uncast View is needed both for the stored field and for attaching the listener.
    view = Utils.findRequiredView(source, R.id.applyTv, "field 'applyTv' and method 'onViewClick'");
    target.applyTv = Utils.castView(view, R.id.applyTv, "field 'applyTv'", TextView.class);
    applyTvView = view;
    // Butter Knife's debouncing listener drops a second tap that arrives before its posted
    // re-enable runs; the gate is shared by all its instances, so a quick tap on another bound
    // view is dropped too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same handler with the tapped view, so onViewClick has to
        // tell them apart by that view.
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.refuseTv, "field 'refuseTv' and method 'onViewClick'");
    target.refuseTv = Utils.castView(view, R.id.refuseTv, "field 'refuseTv'", TextView.class);
    refuseTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhuanTv, "field 'zhuanTv' and method 'onViewClick'");
    target.zhuanTv = Utils.castView(view, R.id.zhuanTv, "field 'zhuanTv'", TextView.class);
    zhuanTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sonControlView, "field 'sonControlView' and method 'onViewClick'");
    target.sonControlView = Utils.castView(view, R.id.sonControlView, "field 'sonControlView'", TextView.class);
    sonControlViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // A LinearLayout container, not only a TextView, can receive clicks and go to the same
    // handler.
    view = Utils.findRequiredView(source, R.id.bottomLayout, "field 'bottomLayout' and method 'onViewClick'");
    target.bottomLayout = Utils.castView(view, R.id.bottomLayout, "field 'bottomLayout'", LinearLayout.class);
    bottomLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.cancelLayout = Utils.findRequiredViewAsType(source, R.id.cancelLayout, "field 'cancelLayout'", LinearLayout.class);
    target.sonControlViewLayout = Utils.findRequiredViewAsType(source, R.id.sonControlViewLayout, "field 'sonControlViewLayout'", BGABadgeLinearLayout.class);
    target.piclayout = Utils.findRequiredViewAsType(source, R.id.piclayout, "field 'piclayout'", LinearLayout.class);
    target.resLayout = Utils.findRequiredViewAsType(source, R.id.resLayout, "field 'resLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.control_flowTv, "field 'controlFlowTv' and method 'onViewClick'");
    target.controlFlowTv = Utils.castView(view, R.id.control_flowTv, "field 'controlFlowTv'", TextView.class);
    controlFlowTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.controlFlowTvLayout = Utils.findRequiredViewAsType(source, R.id.control_flowTvLayout, "field 'controlFlowTvLayout'", BGABadgeLinearLayout.class);
    // The id comes from another package's R class; the lookup still searches the same source tree
    // using that integer id.
    target.bottom = Utils.findRequiredViewAsType(source, qiu.niorgai.R.id.bottom, "field 'bottom'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.cancelTv, "field 'cancelTv' and method 'onViewClick'");
    target.cancelTv = Utils.castView(view, R.id.cancelTv, "field 'cancelTv'", TextView.class);
    cancelTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.fbMessage = Utils.findRequiredViewAsType(source, R.id.fb_message, "field 'fbMessage'", BadgeFloatingActionButton.class);
    // Like the previous lookup, this one uses an id from another package's R class, and it
    // requires the view to be an ObservableScrollView.
    target.scrollView = Utils.findRequiredViewAsType(source, com.necer.ncalendar.R.id.scroll_view, "field 'scrollView'", ObservableScrollView.class);
  }

  @Override
  public void unbind() {
    ScheduleExamineDetailActivity target = this.target;
    // Guards against a repeated unbind: once target has been nulled, any later call throws instead
    // of running the cleanup again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field before the cleanup runs is what makes the guard above reject any later
    // call.
    this.target = null;

    // After this point the activity's view fields read null, so activity code that runs after
    // unbind must check them before use.
    target.schedule_examine_titleTv = null;
    target.schedule_examine_typeTv = null;
    target.scheduleExamineFqrTv = null;
    target.mxdxTv = null;
    target.schedule_examine_mxdxTv = null;
    target.mxdxLayout = null;
    target.schedule_examine_spsmTv = null;
    target.addLayout = null;
    target.gridView = null;
    target.gridresView = null;
    target.listView = null;
    target.imageview = null;
    target.applyTv = null;
    target.refuseTv = null;
    target.zhuanTv = null;
    target.sonControlView = null;
    target.bottomLayout = null;
    target.cancelLayout = null;
    target.sonControlViewLayout = null;
    target.piclayout = null;
    target.resLayout = null;
    target.controlFlowTv = null;
    target.controlFlowTvLayout = null;
    target.bottom = null;
    target.cancelTv = null;
    target.fbMessage = null;
    target.scrollView = null;

    // Each anonymous listener captures target; removing the listeners keeps the views from holding
    // the activity, and nulling the fields releases the views.
    applyTvView.setOnClickListener(null);
    applyTvView = null;
    refuseTvView.setOnClickListener(null);
    refuseTvView = null;
    zhuanTvView.setOnClickListener(null);
    zhuanTvView = null;
    sonControlViewView.setOnClickListener(null);
    sonControlViewView = null;
    bottomLayoutView.setOnClickListener(null);
    bottomLayoutView = null;
    controlFlowTvView.setOnClickListener(null);
    controlFlowTvView = null;
    cancelTvView.setOnClickListener(null);
    cancelTvView = null;

    // The superclass cleanup runs last, after this subclass has released everything it bound.
    super.unbind();
  }
}

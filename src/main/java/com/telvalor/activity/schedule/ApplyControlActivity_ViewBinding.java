/*
 * Binds the views of an ApplyControlActivity to its fields, on top of the binding of its base
 * activity, and sends six clickable views to its onClick handler. The one-argument constructor
 * searches the window's decor view, so it must run after the content view is set; the two-argument
 * form searches any given root. The base class binds its views first in super(target, source).
 * unbind reverses that order by clearing this class's bindings and then calling super.unbind. A
 * second unbind throws.
 */
package com.telvalor.activity.schedule;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class ApplyControlActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  /**
   * Null once unbind has run, and the check on it is what rejects a repeated unbind.
   */
  private ApplyControlActivity target;

  /**
   * These six View fields hold the clickable views so unbind can detach their listeners.
   */
  private View view2131297237;

  private View view2131297222;

  private View view2131297244;

  private View view2131300254;

  private View view2131300092;

  private View view2131297111;

  @UiThread
  public ApplyControlActivity_ViewBinding(ApplyControlActivity target) {
    // The decor view is the top of the window's view hierarchy, so it contains every view placed
    // there by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyControlActivity_ViewBinding(final ApplyControlActivity target, View source) {
    // The base binding runs first. If it throws on a missing view, none of this class's fields get
    // set.
    super(target, source);

    this.target = target;

    View view;
    // The title is bound as a TextView, so the layout can supply any TextView subclass for this
    // id, including an EditText.
    target.createScheduleTitleEt = Utils.findRequiredViewAsType(source, R.id.create_schedule_titleEt, "field 'createScheduleTitleEt'", TextView.class);
    target.createScheduleDetailEt = Utils.findRequiredViewAsType(source, R.id.create_schedule_detailEt, "field 'createScheduleDetailEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.create_schedule_picEt, "field 'createSchedulePicEt' and method 'onClick'");
    target.createSchedulePicEt = Utils.castView(view, R.id.create_schedule_picEt, "field 'createSchedulePicEt'", TextView.class);
    view2131297237 = view;
    // All six clickable views call the same onClick and pass themselves as p0, so the activity
    // tells them apart by that view. The debouncing base class ignores a repeat click that arrives
    // before clicks are re-enabled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.create_schedule_fujianEt, "field 'createScheduleFujianEt' and method 'onClick'");
    target.createScheduleFujianEt = Utils.castView(view, R.id.create_schedule_fujianEt, "field 'createScheduleFujianEt'", TextView.class);
    view2131297222 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.grid = Utils.findRequiredViewAsType(source, R.id.grid, "field 'grid'", GridView.class);
    target.gridres = Utils.findRequiredViewAsType(source, R.id.gridres, "field 'gridres'", GridView.class);
    target.exmineGridView = Utils.findRequiredViewAsType(source, R.id.exmineGridView, "field 'exmineGridView'", RecyclerView.class);
    target.csrGridView = Utils.findRequiredViewAsType(source, R.id.csrGridView, "field 'csrGridView'", RecyclerView.class);
    // This id comes from the com.wyt.searchbox library's R class rather than the app's, but the
    // lookup still searches the same source tree.
    target.container = Utils.findRequiredViewAsType(source, com.wyt.searchbox.R.id.container, "field 'container'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.create_schedule_typeTv, "field 'createScheduleTypeTv' and method 'onClick'");
    target.createScheduleTypeTv = Utils.castView(view, R.id.create_schedule_typeTv, "field 'createScheduleTypeTv'", TextView.class);
    view2131297244 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_startTime, "field 'tvStartTime' and method 'onClick'");
    target.tvStartTime = Utils.castView(view, R.id.tv_startTime, "field 'tvStartTime'", TextView.class);
    view2131300254 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // start_layout and end_layout get fields only; of the time views, only tvStartTime and
    // tvEndTime take clicks.
    target.startLayout = Utils.findRequiredViewAsType(source, R.id.start_layout, "field 'startLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_endTime, "field 'tvEndTime' and method 'onClick'");
    target.tvEndTime = Utils.castView(view, R.id.tv_endTime, "field 'tvEndTime'", TextView.class);
    view2131300092 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.endLayout = Utils.findRequiredViewAsType(source, R.id.end_layout, "field 'endLayout'", LinearLayout.class);
    // These label, list and layout views get fields only, so unbind nulls them but has no listener
    // to detach.
    target.tvStartLable = Utils.findRequiredViewAsType(source, R.id.tv_startLable, "field 'tvStartLable'", TextView.class);
    target.tvNameDd = Utils.findRequiredViewAsType(source, R.id.tv_nameDd, "field 'tvNameDd'", TextView.class);
    target.tvModeDdName = Utils.findRequiredViewAsType(source, R.id.tv_modeDdName, "field 'tvModeDdName'", TextView.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RecyclerView.class);
    target.layoutDd = Utils.findRequiredViewAsType(source, R.id.layout_dd, "field 'layoutDd'", LinearLayout.class);
    target.tvNameCl = Utils.findRequiredViewAsType(source, R.id.tv_nameCl, "field 'tvNameCl'", TextView.class);
    target.tvModeClName = Utils.findRequiredViewAsType(source, R.id.tv_modeClName, "field 'tvModeClName'", TextView.class);
    target.lv1 = Utils.findRequiredViewAsType(source, R.id.lv1, "field 'lv1'", RecyclerView.class);
    target.layoutCl = Utils.findRequiredViewAsType(source, R.id.layout_cl, "field 'layoutCl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.contorl_typeTv, "field 'contorlTypeTv' and method 'onClick'");
    target.contorlTypeTv = Utils.castView(view, R.id.contorl_typeTv, "field 'contorlTypeTv'", TextView.class);
    view2131297111 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears this class's bindings before calling super.unbind, the reverse of the constructor's
   * order. The null check makes a repeated call throw before anything is touched.
   */
  @Override
  public void unbind() {
    ApplyControlActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block the activity holds no references into the released views, and code that
    // reads these fields afterwards gets null.
    target.createScheduleTitleEt = null;
    target.createScheduleDetailEt = null;
    target.createSchedulePicEt = null;
    target.createScheduleFujianEt = null;
    target.grid = null;
    target.gridres = null;
    target.exmineGridView = null;
    target.csrGridView = null;
    target.container = null;
    target.createScheduleTypeTv = null;
    target.tvStartTime = null;
    target.startLayout = null;
    target.tvEndTime = null;
    target.endLayout = null;
    target.tvStartLable = null;
    target.tvNameDd = null;
    target.tvModeDdName = null;
    target.lv = null;
    target.layoutDd = null;
    target.tvNameCl = null;
    target.tvModeClName = null;
    target.lv1 = null;
    target.layoutCl = null;
    target.contorlTypeTv = null;

    // Each listener holds the activity, so it is removed before the view reference is dropped, and
    // a view that outlives the activity cannot keep it reachable.
    view2131297237.setOnClickListener(null);
    view2131297237 = null;
    view2131297222.setOnClickListener(null);
    view2131297222 = null;
    view2131297244.setOnClickListener(null);
    view2131297244 = null;
    view2131300254.setOnClickListener(null);
    view2131300254 = null;
    view2131300092.setOnClickListener(null);
    view2131300092 = null;
    view2131297111.setOnClickListener(null);
    view2131297111 = null;

    // The base binding is released last, after every field and listener of this class has been
    // cleared.
    super.unbind();
  }
}

/*
 * Wires the views of the create-target-matter screen to fields of a CreateTargetMatterActivity and
 * later tears that wiring down. The constructor looks up each view by resource id inside a root
 * view, casts it to the declared type and stores it straight into the activity's field. Eight of
 * those views also get a click listener that forwards to the activity's single onViewClick(View).
 * unbind reverses this: it nulls every field, detaches each listener through a privately kept
 * reference, then hands off to the base binding, which the constructor also called first.
 */
package com.telvalor.activity.goal;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.telvalor.widget.MyRecyclerView;
import com.yc.everydaymeeting.R;

public class CreateTargetMatterActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  /**
   * The bound activity; it becomes null after unbind, which is how a second unbind call is
   * detected.
   */
  private CreateTargetMatterActivity target;

  /**
   * Views that carry a click listener are kept here as plain View references, so unbind can still
   * detach the listeners after the activity's typed fields have been nulled.
   */
  private View createScheduleTypeTvView;
  private View createSchedulePicEtView;
  private View createScheduleFujianEtView;
  private View createScheduleJiezhitimeTvView;
  private View createScheduleAddressTvView;
  private View createScheduleGenzongTvView;
  private View showSeniorLayoutView;
  private View createScheduleFlowTvView;

  @UiThread
  public CreateTargetMatterActivity_ViewBinding(CreateTargetMatterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateTargetMatterActivity_ViewBinding(final CreateTargetMatterActivity target, View source) {
    // The base binding is set up first with the same target and root, and unbind undoes it last,
    // so the two run in mirrored order.
    super(target, source);

    this.target = target;

    // Reused for each view that needs both a field and a listener: it holds the raw found view
    // before the cast.
    View view;
    // findRequiredViewAsType throws an IllegalStateException that quotes this description if the
    // id is absent from source, so each of these ids must exist in the layout; the fields are
    // assigned directly, so they cannot be private in the activity.
    target.createScheduleTitleEt = Utils.findRequiredViewAsType(source, R.id.create_schedule_titleEt, "field 'createScheduleTitleEt'", EditText.class);
    // Found as a plain View first, so the same object can be cast into the typed field and also
    // registered for clicks; the description names both field and method for the error message.
    view = Utils.findRequiredView(source, R.id.create_schedule_typeTv, "field 'createScheduleTypeTv' and method 'onViewClick'");
    target.createScheduleTypeTv = Utils.castView(view, R.id.create_schedule_typeTv, "field 'createScheduleTypeTv'", TextView.class);
    createScheduleTypeTvView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // released on the main thread, so fast repeated taps, even across different bound views, reach
    // onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight clickable views call the same handler with the clicked view, so the activity
        // has to tell them apart, for example by the view's id.
        target.onViewClick(p0);
      }
    });
    target.createScheduleDetailEt = Utils.findRequiredViewAsType(source, R.id.create_schedule_detailEt, "field 'createScheduleDetailEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.create_schedule_picEt, "field 'createSchedulePicEt' and method 'onViewClick'");
    target.createSchedulePicEt = Utils.castView(view, R.id.create_schedule_picEt, "field 'createSchedulePicEt'", TextView.class);
    createSchedulePicEtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.create_schedule_fujianEt, "field 'createScheduleFujianEt' and method 'onViewClick'");
    target.createScheduleFujianEt = Utils.castView(view, R.id.create_schedule_fujianEt, "field 'createScheduleFujianEt'", TextView.class);
    createScheduleFujianEtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The grids and recycler lists are only bound here; any adapters or listeners they need are
    // left to the activity.
    target.grid = Utils.findRequiredViewAsType(source, R.id.grid, "field 'grid'", GridView.class);
    target.gridres = Utils.findRequiredViewAsType(source, R.id.gridres, "field 'gridres'", GridView.class);
    target.exmineGridView = Utils.findRequiredViewAsType(source, R.id.exmineGridView, "field 'exmineGridView'", RecyclerView.class);
    target.exmineGridView1 = Utils.findRequiredViewAsType(source, R.id.exmineGridView1, "field 'exmineGridView1'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.create_schedule_jiezhitimeTv, "field 'createScheduleJiezhitimeTv' and method 'onViewClick'");
    target.createScheduleJiezhitimeTv = Utils.castView(view, R.id.create_schedule_jiezhitimeTv, "field 'createScheduleJiezhitimeTv'", TextView.class);
    createScheduleJiezhitimeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.create_schedule_addressTv, "field 'createScheduleAddressTv' and method 'onViewClick'");
    target.createScheduleAddressTv = Utils.castView(view, R.id.create_schedule_addressTv, "field 'createScheduleAddressTv'", TextView.class);
    createScheduleAddressTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // This switch is bound as a field only, with no listener from this class.
    target.createScheduleIsFollowTb = Utils.findRequiredViewAsType(source, R.id.create_schedule_isFollowTb, "field 'createScheduleIsFollowTb'", SwitchCompat.class);
    view = Utils.findRequiredView(source, R.id.create_schedule_genzongTv, "field 'createScheduleGenzongTv' and method 'onViewClick'");
    target.createScheduleGenzongTv = Utils.castView(view, R.id.create_schedule_genzongTv, "field 'createScheduleGenzongTv'", TextView.class);
    createScheduleGenzongTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.followLayout = Utils.findRequiredViewAsType(source, R.id.followLayout, "field 'followLayout'", LinearLayout.class);
    target.showSeniorTv = Utils.findRequiredViewAsType(source, R.id.showSeniorTv, "field 'showSeniorTv'", TextView.class);
    // The senior toggle row is bound as a RelativeLayout; castView throws if the view at that id
    // is of another type, so changing the layout element means changing the field type with it.
    view = Utils.findRequiredView(source, R.id.showSeniorLayout, "field 'showSeniorLayout' and method 'onViewClick'");
    target.showSeniorLayout = Utils.castView(view, R.id.showSeniorLayout, "field 'showSeniorLayout'", RelativeLayout.class);
    showSeniorLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.leftTitle = Utils.findRequiredViewAsType(source, R.id.leftTitle, "field 'leftTitle'", RelativeLayout.class);
    target.seniorLayout = Utils.findRequiredViewAsType(source, R.id.senior_layout, "field 'seniorLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.create_schedule_flowTv, "field 'createScheduleFlowTv' and method 'onViewClick'");
    target.createScheduleFlowTv = Utils.castView(view, R.id.create_schedule_flowTv, "field 'createScheduleFlowTv'", TextView.class);
    createScheduleFlowTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.dynamicLayout = Utils.findRequiredViewAsType(source, R.id.dynamic_layout, "field 'dynamicLayout'", LinearLayout.class);
    target.cankaoLayout = Utils.findRequiredViewAsType(source, R.id.cankao_layout, "field 'cankaoLayout'", LinearLayout.class);
    target.objectLayout = Utils.findRequiredViewAsType(source, R.id.object_layout, "field 'objectLayout'", LinearLayout.class);
    target.intenfaceLayout = Utils.findRequiredViewAsType(source, R.id.intenface_layout, "field 'intenfaceLayout'", LinearLayout.class);
    // The cast requires a MyRecyclerView, or a subclass of it, at object_rvlayout.
    target.objectRvLayout = Utils.findRequiredViewAsType(source, R.id.object_rvlayout, "field 'objectRvLayout'", MyRecyclerView.class);
    target.dynamicShowLayout = Utils.findRequiredViewAsType(source, R.id.dynamic_show_layout, "field 'dynamicShowLayout'", LinearLayout.class);
    target.objectTv = Utils.findRequiredViewAsType(source, R.id.object_tv, "field 'objectTv'", TextView.class);
    target.cankaoShowLayout = Utils.findRequiredViewAsType(source, R.id.cankao_show_layout, "field 'cankaoShowLayout'", LinearLayout.class);
    target.interfaceShowLayout = Utils.findRequiredViewAsType(source, R.id.interface_show_layout, "field 'interfaceShowLayout'", LinearLayout.class);
    target.liuButton = Utils.findRequiredViewAsType(source, R.id.liu_Button, "field 'liuButton'", SwitchCompat.class);
    target.outLiu = Utils.findRequiredViewAsType(source, R.id.out_liu, "field 'outLiu'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copying the activity to a local before clearing this.target lets the method keep using it
    // while any later unbind sees null and throws.
    CreateTargetMatterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields lets the view tree be collected even if the activity object outlives
    // its views.
    target.createScheduleTitleEt = null;
    target.createScheduleTypeTv = null;
    target.createScheduleDetailEt = null;
    target.createSchedulePicEt = null;
    target.createScheduleFujianEt = null;
    target.grid = null;
    target.gridres = null;
    target.exmineGridView = null;
    target.exmineGridView1 = null;
    target.createScheduleJiezhitimeTv = null;
    target.createScheduleAddressTv = null;
    target.createScheduleIsFollowTb = null;
    target.createScheduleGenzongTv = null;
    target.followLayout = null;
    target.showSeniorTv = null;
    target.showSeniorLayout = null;
    target.leftTitle = null;
    target.seniorLayout = null;
    target.createScheduleFlowTv = null;
    target.dynamicLayout = null;
    target.cankaoLayout = null;
    target.objectLayout = null;
    target.intenfaceLayout = null;
    target.objectRvLayout = null;
    target.dynamicShowLayout = null;
    target.objectTv = null;
    target.cankaoShowLayout = null;
    target.interfaceShowLayout = null;
    target.liuButton = null;
    target.outLiu = null;

    // Listeners are removed through the saved views because each anonymous listener holds the
    // activity; leaving them set would keep the activity reachable from any view that survives.
    createScheduleTypeTvView.setOnClickListener(null);
    createScheduleTypeTvView = null;
    createSchedulePicEtView.setOnClickListener(null);
    createSchedulePicEtView = null;
    createScheduleFujianEtView.setOnClickListener(null);
    createScheduleFujianEtView = null;
    createScheduleJiezhitimeTvView.setOnClickListener(null);
    createScheduleJiezhitimeTvView = null;
    createScheduleAddressTvView.setOnClickListener(null);
    createScheduleAddressTvView = null;
    createScheduleGenzongTvView.setOnClickListener(null);
    createScheduleGenzongTvView = null;
    showSeniorLayoutView.setOnClickListener(null);
    showSeniorLayoutView = null;
    createScheduleFlowTvView.setOnClickListener(null);
    createScheduleFlowTvView = null;

    // Base cleanup runs last, mirroring the constructor, which set up the base binding first.
    super.unbind();
  }
}

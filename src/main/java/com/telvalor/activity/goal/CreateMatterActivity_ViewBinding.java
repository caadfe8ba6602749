/*
 * Binds CreateMatterActivity's form views. Thirty-two fields are looked up by id in a root view
 * and cast to their declared widget types. Eight of those views also get a debouncing click
 * listener that passes the clicked view to the activity's onViewClick, so that one handler must
 * tell the eight apart from its argument. unbind undoes the work in order: it marks the binding
 * cleared, nulls each activity field, detaches the eight listeners and finally calls the base
 * unbind.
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

public class CreateMatterActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  /**
   * Holds the activity only while bound; null means unbind has already run.
   */
  private CreateMatterActivity target;

  /**
   * This and the other View fields keep each clicked view, so unbind can remove its listener even
   * though the matching activity fields are nulled first.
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
  public CreateMatterActivity_ViewBinding(CreateMatterActivity target) {
    // Searches the whole window; setContentView must have run before this, since every lookup here
    // is required and a missing id throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateMatterActivity_ViewBinding(final CreateMatterActivity target, View source) {
    // Base-class fields are bound before this class's own, both from source.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws with the quoted description if the id is absent or the view is
    // not an EditText, so layout and field types must agree.
    target.createScheduleTitleEt = Utils.findRequiredViewAsType(source, R.id.create_schedule_titleEt, "field 'createScheduleTitleEt'", EditText.class);
    // The description names both the field and the method, so a missing view is reported against
    // both.
    View view = Utils.findRequiredView(source, R.id.create_schedule_typeTv, "field 'createScheduleTypeTv' and method 'onViewClick'");
    target.createScheduleTypeTv = Utils.castView(view, R.id.create_schedule_typeTv, "field 'createScheduleTypeTv'", TextView.class);
    createScheduleTypeTvView = view;
    // A click is dropped until a runnable posted after the previous click re-enables clicks. The
    // flag is shared by all such listeners, so in that window a tap on any other bound view is
    // ignored too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so the shared handler can branch on it.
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
    // grid and gridres are bound as plain fields with no listener set here, so any item handling
    // is left to the activity.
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
    // Neither SwitchCompat, this one or liuButton, gets a listener here; any change handling must
    // be attached by the activity.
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
    // Bound as a RelativeLayout that also forwards clicks, so a click anywhere on the layout
    // reaches onViewClick.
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
    // castView checks for MyRecyclerView itself, so the layout must declare that class rather than
    // a plain RecyclerView.
    target.objectRvLayout = Utils.findRequiredViewAsType(source, R.id.object_rvlayout, "field 'objectRvLayout'", MyRecyclerView.class);
    target.dynamicShowLayout = Utils.findRequiredViewAsType(source, R.id.dynamic_show_layout, "field 'dynamicShowLayout'", LinearLayout.class);
    target.objectTv = Utils.findRequiredViewAsType(source, R.id.object_tv, "field 'objectTv'", TextView.class);
    target.cankaoShowLayout = Utils.findRequiredViewAsType(source, R.id.cankao_show_layout, "field 'cankaoShowLayout'", LinearLayout.class);
    target.interfaceShowLayout = Utils.findRequiredViewAsType(source, R.id.interface_show_layout, "field 'interfaceShowLayout'", LinearLayout.class);
    target.liuButton = Utils.findRequiredViewAsType(source, R.id.liu_Button, "field 'liuButton'", SwitchCompat.class);
    target.outLiu = Utils.findRequiredViewAsType(source, R.id.out_liu, "field 'outLiu'", LinearLayout.class);
    target.headTv = Utils.findRequiredViewAsType(source, R.id.head_tv, "field 'headTv'", TextView.class);
    // The last lookup; any failure before this point throws out of the constructor with only some
    // fields assigned.
    target.liuLayout = Utils.findRequiredViewAsType(source, R.id.liu_layout, "field 'liuLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CreateMatterActivity target = this.target;
    // Guards against a double unbind, which would otherwise dereference the already-nulled click
    // views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so the binding counts as released even if a later step
    // throws.
    this.target = null;

    // Nulling the fields stops the activity from holding the view tree after unbind; the activity
    // must not use them afterwards.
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
    target.headTv = null;
    target.liuLayout = null;

    // Detaching each listener releases the view's hold on the anonymous listener and, through it,
    // on the activity.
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

    // Called last, so the base binding releases its own fields and listeners after this subclass
    // has finished.
    super.unbind();
  }
}

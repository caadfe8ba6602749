/*
 * Binds the views of a CreateControlCenterMatterActivity layout to the activity's fields and wires
 * their click handlers, then undoes that binding in unbind. The constructor looks up each view by
 * resource id under a root view, casts it to the field's type and assigns it to the target. For
 * every clickable view except isPublicTv, the listener forwards to target.onViewClick(View);
 * isPublicTv calls target.onViewClicked() with no argument. unbind may run only once after
 * construction: it clears the target's fields, detaches the listeners and then lets the base
 * binding clean up its own state.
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

/**
 * The base binding is given the same target and root first, so it binds whatever the base activity
 * declares before this class binds the fields specific to this screen.
 */
public class CreateControlCenterMatterActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  /**
   * Non-null exactly while the binding is live; unbind treats null as the marker that cleanup has
   * already happened.
   */
  private CreateControlCenterMatterActivity target;

  // Views with click listeners, kept so unbind() can detach them.
  private View viewTypeTv;
  private View viewDocEt;
  private View viewJobTv;
  private View viewMatterITTv;
  private View viewObjectLayoutBtn;
  private View viewObjectCankaoBtn;
  private View viewRestLayout;
  private View viewAddBtn;
  private View viewPreControlTv;
  private View viewAfterControlTv;
  private View viewIsPublicTv;
  private View viewHangyeTv;
  private View viewAddfuzhirenBtn;
  private View viewDeleteBtn;
  private View viewObjectShowTv;
  private View viewCankaoShowTv;
  /**
   * Kept separate from viewTypeTv because tyepTv and typeTv are two distinct resource ids, and
   * each gets its own listener that must be detached.
   */
  private View viewTyepTv;
  private View viewFlowLayout;

  @UiThread
  public CreateControlCenterMatterActivity_ViewBinding(CreateControlCenterMatterActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be in
    // its window when this runs; otherwise every required lookup below fails and throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateControlCenterMatterActivity_ViewBinding(final CreateControlCenterMatterActivity target, View source) {
    // Calling super first is required by Java, and it also means the base class's views are bound
    // before any listener here can fire.
    super(target, source);

    this.target = target;

    // Reused for each clickable view: it is found once as a plain View, then cast into the target
    // field, remembered in a view* field for unbind, and given a listener.
    View view;
    // findRequiredViewAsType does the lookup and the cast in one call; the quoted text is used
    // only to build the exception message when the id is missing or the view has another type.
    target.createScheduleTitleEt = Utils.findRequiredViewAsType(source, R.id.create_schedule_titleEt, "field 'createScheduleTitleEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.typeTv, "field 'typeTv' and method 'onViewClick'");
    target.typeTv = Utils.castView(view, R.id.typeTv, "field 'typeTv'", TextView.class);
    viewTypeTv = view;
    // Butter Knife's DebouncingOnClickListener shares one enabled flag across all instances and
    // re-enables it through a post to the main thread, so a rapid double tap on any of these views
    // reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every debounced view passes itself here, so onViewClick has to tell the cases apart, for
        // example by the clicked view's id; adding a clickable view means handling its id there
        // too.
        target.onViewClick(clickedView);
      }
    });
    target.createScheduleDetailEt = Utils.findRequiredViewAsType(source, R.id.create_schedule_detailEt, "field 'createScheduleDetailEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.docEt, "field 'docEt' and method 'onViewClick'");
    target.docEt = Utils.castView(view, R.id.docEt, "field 'docEt'", TextView.class);
    viewDocEt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    // Plain fields like this get no listener; the activity reads or configures them itself.
    target.gridres = Utils.findRequiredViewAsType(source, R.id.gridres, "field 'gridres'", GridView.class);
    view = Utils.findRequiredView(source, R.id.jobTv, "field 'jobTv' and method 'onViewClick'");
    target.jobTv = Utils.castView(view, R.id.jobTv, "field 'jobTv'", TextView.class);
    viewJobTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.matter_ITTv, "field 'matterITTv' and method 'onViewClick'");
    target.matterITTv = Utils.castView(view, R.id.matter_ITTv, "field 'matterITTv'", TextView.class);
    viewMatterITTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    target.objectLayout = Utils.findRequiredViewAsType(source, R.id.object_layout, "field 'objectLayout'", MyRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.object_layout_btn, "field 'objectLayoutBtn' and method 'onViewClick'");
    target.objectLayoutBtn = Utils.castView(view, R.id.object_layout_btn, "field 'objectLayoutBtn'", LinearLayout.class);
    viewObjectLayoutBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    target.objectCankaoRv = Utils.findRequiredViewAsType(source, R.id.object_cankao_rv, "field 'objectCankaoRv'", MyRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.object_cankao_btn, "field 'objectCankaoBtn' and method 'onViewClick'");
    target.objectCankaoBtn = Utils.castView(view, R.id.object_cankao_btn, "field 'objectCankaoBtn'", LinearLayout.class);
    viewObjectCankaoBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rest_layout, "field 'restLayout' and method 'onViewClick'");
    target.restLayout = Utils.castView(view, R.id.rest_layout, "field 'restLayout'", LinearLayout.class);
    viewRestLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    target.layoutAppend = Utils.findRequiredViewAsType(source, R.id.layout_append, "field 'layoutAppend'", LinearLayout.class);
    target.keyGoalTv = Utils.findRequiredViewAsType(source, R.id.keyGoalTv, "field 'keyGoalTv'", TextView.class);
    target.addLayoutRv = Utils.findRequiredViewAsType(source, R.id.addLayoutRv, "field 'addLayoutRv'", MyRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.addBtn, "field 'addBtn' and method 'onViewClick'");
    target.addBtn = Utils.castView(view, R.id.addBtn, "field 'addBtn'", LinearLayout.class);
    viewAddBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    // No listener is attached to the switch in this binding, so toggling it triggers nothing here.
    target.createScheduleIsAllowTb = Utils.findRequiredViewAsType(source, R.id.create_schedule_isAllowTb, "field 'createScheduleIsAllowTb'", SwitchCompat.class);
    view = Utils.findRequiredView(source, R.id.preControlTv, "field 'preControlTv' and method 'onViewClick'");
    target.preControlTv = Utils.castView(view, R.id.preControlTv, "field 'preControlTv'", TextView.class);
    viewPreControlTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.afterControlTv, "field 'afterControlTv' and method 'onViewClick'");
    target.afterControlTv = Utils.castView(view, R.id.afterControlTv, "field 'afterControlTv'", TextView.class);
    viewAfterControlTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", TextView.class);
    // The quoted method name differs from the other views because this view is wired to
    // onViewClicked rather than onViewClick.
    view = Utils.findRequiredView(source, R.id.isPublicTv, "field 'isPublicTv' and method 'onViewClicked'");
    target.isPublicTv = Utils.castView(view, R.id.isPublicTv, "field 'isPublicTv'", TextView.class);
    viewIsPublicTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is discarded, so onViewClicked cannot tell which view triggered it; it
        // fires only for isPublicTv.
        target.onViewClicked();
      }
    });
    // Typed as EditText even though the name ends in Tv; castView checks against the class given
    // here, so the layout element must really be an EditText.
    target.matterChargeTv = Utils.findRequiredViewAsType(source, R.id.matter_chargeTv, "field 'matterChargeTv'", EditText.class);
    target.followLayout = Utils.findRequiredViewAsType(source, R.id.followLayout, "field 'followLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.hangyeTv, "field 'hangyeTv' and method 'onViewClick'");
    target.hangyeTv = Utils.castView(view, R.id.hangyeTv, "field 'hangyeTv'", TextView.class);
    viewHangyeTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    target.shareOnLayout = Utils.findRequiredViewAsType(source, R.id.shareOnLayout, "field 'shareOnLayout'", LinearLayout.class);
    target.fuzhirenGridView = Utils.findRequiredViewAsType(source, R.id.fuzhirenGridView, "field 'fuzhirenGridView'", MyGridView.class);
    view = Utils.findRequiredView(source, R.id.addfuzhirenBtn, "field 'addfuzhirenBtn' and method 'onViewClick'");
    target.addfuzhirenBtn = Utils.castView(view, R.id.addfuzhirenBtn, "field 'addfuzhirenBtn'", ImageView.class);
    viewAddfuzhirenBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    target.adminTv = Utils.findRequiredViewAsType(source, R.id.adminTv, "field 'adminTv'", TextView.class);
    target.fuzhirenGridLayout = Utils.findRequiredViewAsType(source, R.id.fuzhirenGridLayout, "field 'fuzhirenGridLayout'", LinearLayout.class);
    target.shareOffLayout = Utils.findRequiredViewAsType(source, R.id.shareOffLayout, "field 'shareOffLayout'", LinearLayout.class);
    target.cankaoShowLayout = Utils.findRequiredViewAsType(source, R.id.cankao_show_layout, "field 'cankaoShowLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.deleteBtn, "field 'deleteBtn' and method 'onViewClick'");
    target.deleteBtn = Utils.castView(view, R.id.deleteBtn, "field 'deleteBtn'", Button.class);
    viewDeleteBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.object_show_tv, "field 'objectShowTv' and method 'onViewClick'");
    target.objectShowTv = Utils.castView(view, R.id.object_show_tv, "field 'objectShowTv'", TextView.class);
    viewObjectShowTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    target.objectShowLayout = Utils.findRequiredViewAsType(source, R.id.object_show_layout, "field 'objectShowLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cankao_show_tv, "field 'cankaoShowTv' and method 'onViewClick'");
    target.cankaoShowTv = Utils.castView(view, R.id.cankao_show_tv, "field 'cankaoShowTv'", TextView.class);
    viewCankaoShowTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    target.cankaoLayout = Utils.findRequiredViewAsType(source, R.id.cankao_layout, "field 'cankaoLayout'", LinearLayout.class);
    // Bound in addition to typeTv with its own id and field; both route to the same onViewClick.
    view = Utils.findRequiredView(source, R.id.tyepTv, "field 'tyepTv' and method 'onViewClick'");
    target.tyepTv = Utils.castView(view, R.id.tyepTv, "field 'tyepTv'", TextView.class);
    viewTyepTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.flow_layout, "field 'flowLayout' and method 'onViewClick'");
    target.flowLayout = Utils.castView(view, R.id.flow_layout, "field 'flowLayout'", LinearLayout.class);
    viewFlowLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    // The last two lookups are plain bindings with no listener, so they need no view* field and
    // are only nulled in unbind.
    target.postionLayout = Utils.findRequiredViewAsType(source, R.id.postion_layout, "field 'postionLayout'", LinearLayout.class);
    target.flowTv = Utils.findRequiredViewAsType(source, R.id.flowTv, "field 'flowTv'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copied into a local so the field can be cleared first and the rest of the method still has
    // the activity to null out.
    CreateControlCenterMatterActivity target = this.target;
    // A second unbind call, or a call on a binding that was already cleared, fails here instead of
    // dereferencing nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other cleanup, so even if a later step throws, a repeat call is rejected
    // by the check above rather than half-repeating the work.
    this.target = null;

    // Nulling every bound field drops the activity's references to its views; code in the activity
    // that touches these fields after unbind will see null.
    target.createScheduleTitleEt = null;
    target.typeTv = null;
    target.createScheduleDetailEt = null;
    target.docEt = null;
    target.gridres = null;
    target.jobTv = null;
    target.matterITTv = null;
    target.objectLayout = null;
    target.objectLayoutBtn = null;
    target.objectCankaoRv = null;
    target.objectCankaoBtn = null;
    target.restLayout = null;
    target.layoutAppend = null;
    target.keyGoalTv = null;
    target.addLayoutRv = null;
    target.addBtn = null;
    target.createScheduleIsAllowTb = null;
    target.preControlTv = null;
    target.afterControlTv = null;
    target.tips = null;
    target.isPublicTv = null;
    target.matterChargeTv = null;
    target.followLayout = null;
    target.hangyeTv = null;
    target.shareOnLayout = null;
    target.fuzhirenGridView = null;
    target.addfuzhirenBtn = null;
    target.adminTv = null;
    target.fuzhirenGridLayout = null;
    target.shareOffLayout = null;
    target.cankaoShowLayout = null;
    target.deleteBtn = null;
    target.objectShowTv = null;
    target.objectShowLayout = null;
    target.cankaoShowTv = null;
    target.cankaoLayout = null;
    target.tyepTv = null;
    target.flowLayout = null;
    target.postionLayout = null;
    target.flowTv = null;

    // Each anonymous listener captures target, so clearing it breaks the chain from view to
    // listener to activity. Setting the view* field to null then releases the view itself. Every
    // view* field set in the constructor is non-null here, so these calls are only safe after a
    // completed constructor.
    viewTypeTv.setOnClickListener(null);
    viewTypeTv = null;
    viewDocEt.setOnClickListener(null);
    viewDocEt = null;
    viewJobTv.setOnClickListener(null);
    viewJobTv = null;
    viewMatterITTv.setOnClickListener(null);
    viewMatterITTv = null;
    viewObjectLayoutBtn.setOnClickListener(null);
    viewObjectLayoutBtn = null;
    viewObjectCankaoBtn.setOnClickListener(null);
    viewObjectCankaoBtn = null;
    viewRestLayout.setOnClickListener(null);
    viewRestLayout = null;
    viewAddBtn.setOnClickListener(null);
    viewAddBtn = null;
    viewPreControlTv.setOnClickListener(null);
    viewPreControlTv = null;
    viewAfterControlTv.setOnClickListener(null);
    viewAfterControlTv = null;
    viewIsPublicTv.setOnClickListener(null);
    viewIsPublicTv = null;
    viewHangyeTv.setOnClickListener(null);
    viewHangyeTv = null;
    viewAddfuzhirenBtn.setOnClickListener(null);
    viewAddfuzhirenBtn = null;
    viewDeleteBtn.setOnClickListener(null);
    viewDeleteBtn = null;
    viewObjectShowTv.setOnClickListener(null);
    viewObjectShowTv = null;
    viewCankaoShowTv.setOnClickListener(null);
    viewCankaoShowTv = null;
    viewTyepTv.setOnClickListener(null);
    viewTyepTv = null;
    viewFlowLayout.setOnClickListener(null);
    viewFlowLayout = null;

    // Base cleanup runs last, the reverse of the constructor, where the base bound first.
    super.unbind();
  }
}

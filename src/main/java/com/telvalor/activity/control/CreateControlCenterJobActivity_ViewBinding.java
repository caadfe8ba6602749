/*
 * Finds the views of a CreateControlCenterJobActivity layout by resource id, stores them in the
 * activity's fields and sends their clicks to the activity's handlers. Then unbind() takes all of
 * this back down. The constructor runs first. It looks up each view under one root view. For each
 * clickable view it keeps the view in a private field of this class and attaches a debouncing
 * listener. That listener calls onClick(View), onClick() or onViewClicked() on the activity.
 * unbind() may run only once: it nulls the activity's view fields, removes the stored listeners,
 * and finally lets the base class clear its own bindings.
 */
package com.telvalor.activity.control;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.telvalor.widget.MyRecyclerView;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.huangye.MyGridView;

public class CreateControlCenterJobActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  /**
   * Activity whose fields are filled. It is set in the constructor and nulled by unbind(), which
   * treats an already-null value as a second unbind call.
   */
  private CreateControlCenterJobActivity target;

  /**
   * Each clickable view is kept only so unbind() can remove its listener. The anonymous listeners
   * capture the target, so a listener left attached would keep the activity reachable from its
   * view.
   */
  private View createScheduleTypeClickView;

  private View docClickView;

  private View itClickView;

  private View hangyeClickView;

  private View isPublicClickView;

  private View deleteClickView;

  private View addClickView;

  private View addMemberClickView;

  private View addFuzhirenClickView;

  private View numberCompanyClickView;

  private View numTeamClickView;

  /**
   * Uses the window's decor view as the root, so any id in the activity's whole view tree can be
   * found.
   */
  @UiThread
  public CreateControlCenterJobActivity_ViewBinding(CreateControlCenterJobActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A required lookup throws if no view has the id or the view is not of the requested type. The
   * message names the field from the description string. So a layout that lacks one of these ids
   * fails here, at bind time, and not later through a null field.
   */
  @UiThread
  public CreateControlCenterJobActivity_ViewBinding(final CreateControlCenterJobActivity target,
      View source) {
    // The base class binds its own fields first, against the same root.
    super(target, source);

    this.target = target;

    target.titleEt = Utils.findRequiredViewAsType(source, R.id.titleEt, "field 'titleEt'", EditText.class);
    // Scratch variable reused for every clickable view. Each view is found as a plain View, cast
    // for its field, stored for unbind(), and then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.create_schedule_typeTv, "field 'createScheduleTypeTv' and method 'onClick'");
    target.createScheduleTypeTv = Utils.castView(view, R.id.create_schedule_typeTv, "field 'createScheduleTypeTv'", TextView.class);
    createScheduleTypeClickView = view;
    // The debouncing listener drops a click that arrives too soon after another, so a quick double
    // tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the tapped view along. The activity's onClick(View) handles the views that call
        // it, so it must tell them apart, for example by id.
        target.onClick(v);
      }
    });
    target.detailEt = Utils.findRequiredViewAsType(source, R.id.detailEt, "field 'detailEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.docEt, "field 'docEt' and method 'onClick'");
    target.docEt = Utils.castView(view, R.id.docEt, "field 'docEt'", TextView.class);
    docClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ITTv, "field 'ITTv' and method 'onClick'");
    target.ITTv = Utils.castView(view, R.id.ITTv, "field 'ITTv'", TextView.class);
    itClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Although named like a label, chargeTv is bound as an EditText. A layout with a non-EditText
    // under this id makes the lookup throw.
    target.chargeTv = Utils.findRequiredViewAsType(source, R.id.chargeTv, "field 'chargeTv'", EditText.class);
    view = Utils.findRequiredView(source, R.id.hangyeTv, "field 'hangyeTv' and method 'onClick'");
    target.hangyeTv = Utils.castView(view, R.id.hangyeTv, "field 'hangyeTv'", TextView.class);
    hangyeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.shareOnLayout = Utils.findRequiredViewAsType(source, R.id.shareOnLayout, "field 'shareOnLayout'", LinearLayout.class);
    target.memberTv = Utils.findRequiredViewAsType(source, R.id.memberTv, "field 'memberTv'", TextView.class);
    // The isPublicTv description names onViewClicked, and its listener calls the no-argument
    // onViewClicked(), unlike the onClick(View) views.
    view = Utils.findRequiredView(source, R.id.isPublicTv, "field 'isPublicTv' and method 'onViewClicked'");
    target.isPublicTv = Utils.castView(view, R.id.isPublicTv, "field 'isPublicTv'", TextView.class);
    isPublicClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // No view argument reaches the handler from this listener.
        target.onViewClicked();
      }
    });
    target.shareOffLayout = Utils.findRequiredViewAsType(source, R.id.shareOffLayout, "field 'shareOffLayout'", LinearLayout.class);
    target.gridresView = Utils.findRequiredViewAsType(source, R.id.gridres, "field 'gridresView'", GridView.class);
    view = Utils.findRequiredView(source, R.id.deleteBtn, "field 'deleteBtn' and method 'onClick'");
    // deleteBtn is cast to Button, while most other clickable views here are TextView or
    // ImageView.
    target.deleteBtn = Utils.castView(view, R.id.deleteBtn, "field 'deleteBtn'", Button.class);
    deleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.addBtn, "field 'addBtn' and method 'onClick'");
    target.addBtn = Utils.castView(view, R.id.addBtn, "field 'addBtn'", TextView.class);
    addClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // addBtn calls the no-argument onClick() overload instead of onClick(View). The activity
        // therefore handles this tap separately from the views routed through onClick(View).
        target.onClick();
      }
    });
    target.followLayout = Utils.findRequiredViewAsType(source, R.id.followLayout, "field 'followLayout'", LinearLayout.class);
    target.memberGridView = Utils.findRequiredViewAsType(source, R.id.memberGridView, "field 'memberGridView'", MyGridView.class);
    view = Utils.findRequiredView(source, R.id.addMemberBtn, "field 'addMemberBtn' and method 'onClick'");
    target.addMemberBtn = Utils.castView(view, R.id.addMemberBtn, "field 'addMemberBtn'", ImageView.class);
    addMemberClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.memberGridLayout = Utils.findRequiredViewAsType(source, R.id.memberGridLayout, "field 'memberGridLayout'", LinearLayout.class);
    target.lefttitle = Utils.findRequiredViewAsType(source, R.id.lefttitle, "field 'lefttitle'", TextView.class);
    target.fuzhirenGridView = Utils.findRequiredViewAsType(source, R.id.fuzhirenGridView, "field 'fuzhirenGridView'", MyGridView.class);
    view = Utils.findRequiredView(source, R.id.addfuzhirenBtn, "field 'addfuzhirenBtn' and method 'onClick'");
    target.addfuzhirenBtn = Utils.castView(view, R.id.addfuzhirenBtn, "field 'addfuzhirenBtn'", ImageView.class);
    addFuzhirenClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.fuzerenTv = Utils.findRequiredViewAsType(source, R.id.fuzerenTv, "field 'fuzerenTv'", TextView.class);
    target.fuzhirenGridLayout = Utils.findRequiredViewAsType(source, R.id.fuzhirenGridLayout, "field 'fuzhirenGridLayout'", LinearLayout.class);
    // SuperTextView comes from an external widget library. These rows get a field but no click
    // listener here.
    target.otherCompanyStv = Utils.findRequiredViewAsType(source, R.id.other_company_stv, "field 'otherCompanyStv'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.number_company_tv, "field 'numberCompanyTv' and method 'onClick'");
    target.numberCompanyTv = Utils.castView(view, R.id.number_company_tv, "field 'numberCompanyTv'", TextView.class);
    numberCompanyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.otherCompanyLayout = Utils.findRequiredViewAsType(source, R.id.other_company_Layout, "field 'otherCompanyLayout'", LinearLayout.class);
    target.otherTeamStv = Utils.findRequiredViewAsType(source, R.id.other_team_stv, "field 'otherTeamStv'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.num_team_tv, "field 'numTeamTv' and method 'onClick'");
    target.numTeamTv = Utils.castView(view, R.id.num_team_tv, "field 'numTeamTv'", TextView.class);
    numTeamClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.otherTeamLayout = Utils.findRequiredViewAsType(source, R.id.other_team_Layout, "field 'otherTeamLayout'", LinearLayout.class);
    target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", TextView.class);
    // The last lookup fills addLayoutRv. After this the activity holds all 31 view fields listed
    // in unbind().
    target.addLayoutRv = Utils.findRequiredViewAsType(source, R.id.addLayoutRv, "field 'addLayoutRv'", MyRecyclerView.class);
  }

  /**
   * Throws IllegalStateException on a second call. The null check and the nulling of this.target
   * come before any other work, so a repeated call fails before touching anything.
   */
  @Override
  public void unbind() {
    CreateControlCenterJobActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields means any later use of them fails with a null value
    // instead of reaching a view from the released layout.
    target.titleEt = null;
    target.createScheduleTypeTv = null;
    target.detailEt = null;
    target.docEt = null;
    target.ITTv = null;
    target.chargeTv = null;
    target.hangyeTv = null;
    target.shareOnLayout = null;
    target.memberTv = null;
    target.isPublicTv = null;
    target.shareOffLayout = null;
    target.gridresView = null;
    target.deleteBtn = null;
    target.addBtn = null;
    target.followLayout = null;
    target.memberGridView = null;
    target.addMemberBtn = null;
    target.memberGridLayout = null;
    target.lefttitle = null;
    target.fuzhirenGridView = null;
    target.addfuzhirenBtn = null;
    target.fuzerenTv = null;
    target.fuzhirenGridLayout = null;
    target.otherCompanyStv = null;
    target.numberCompanyTv = null;
    target.otherCompanyLayout = null;
    target.otherTeamStv = null;
    target.numTeamTv = null;
    target.otherTeamLayout = null;
    target.tips = null;
    target.addLayoutRv = null;

    // Each listener is removed before its stored view is dropped. Once removed, the view no longer
    // holds the activity through these handlers. Each stored view is non-null here because the
    // constructor assigned all eleven.
    createScheduleTypeClickView.setOnClickListener(null);
    createScheduleTypeClickView = null;
    docClickView.setOnClickListener(null);
    docClickView = null;
    itClickView.setOnClickListener(null);
    itClickView = null;
    hangyeClickView.setOnClickListener(null);
    hangyeClickView = null;
    isPublicClickView.setOnClickListener(null);
    isPublicClickView = null;
    deleteClickView.setOnClickListener(null);
    deleteClickView = null;
    addClickView.setOnClickListener(null);
    addClickView = null;
    addMemberClickView.setOnClickListener(null);
    addMemberClickView = null;
    addFuzhirenClickView.setOnClickListener(null);
    addFuzhirenClickView = null;
    numberCompanyClickView.setOnClickListener(null);
    numberCompanyClickView = null;
    numTeamClickView.setOnClickListener(null);
    numTeamClickView = null;

    // Base-class bindings are cleared last, the reverse of the constructor, which made them first.
    super.unbind();
  }
}

/*
 * Looks up the activity's layout views by id, stores them in the activity's fields and routes
 * their clicks to the activity; unbind later reverses all of it. The constructor first lets the
 * base binding handle inherited fields, then binds each view. Plain views get a single
 * lookup-and-cast into the target field. Clickable views are found, cast, kept in a private field
 * and given a debouncing listener that forwards to onViewClick(View), or to onViewClicked() for
 * isPublicTv. unbind may succeed only once per binding: it clears the target's fields, detaches
 * every stored listener, then calls the base unbind.
 */
package com.telvalor.activity.control;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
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

public class CreateControlCenterGoalActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  /**
   * Activity whose fields this binding fills; unbind sets it to null, and that null is what marks
   * the binding as already cleared.
   */
  private CreateControlCenterGoalActivity target;

  /**
   * Each view* field keeps the untyped view that received a click listener, so unbind can detach
   * exactly those listeners without going through the target's typed fields.
   */
  private View viewTypeTv;

  private View viewAddliuchengBtn;

  private View viewAddfuzhirenBtn;

  private View viewAddBtn;

  private View viewObjectLayoutBtn;

  private View viewZhouqisTv;

  private View viewObjectCankaoBtn;

  private View viewMemberTv;

  private View viewJobTv;

  private View viewJoinMemberTv;

  private View viewTedingMemberBtn;

  private View viewDocEt;

  private View viewHangyeTv;

  private View viewIsPublicTv;

  private View viewDeleteBtn;

  /**
   * Convenience form that searches the whole window, so the activity's content must already be
   * inflated; otherwise each required lookup fails.
   */
  @UiThread
  public CreateControlCenterGoalActivity_ViewBinding(CreateControlCenterGoalActivity target) {
    // Delegates with the decor view as the search root, which covers every view the activity has
    // set as its content.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an explicit root view; every id below must exist under source with a matching
   * type, or construction stops with an exception from the binding utilities.
   */
  @UiThread
  public CreateControlCenterGoalActivity_ViewBinding(final CreateControlCenterGoalActivity target,
      View source) {
    // Runs the base class binding first, so inherited fields are set before any of this activity's
    // own fields.
    super(target, source);

    this.target = target;

    // Scratch reference reused for each clickable view between its lookup, its cast and the
    // attachment of its listener.
    View view;
    // Views without a click handler use findRequiredViewAsType, which does the lookup and the cast
    // to the declared class in one call.
    target.titleEt = Utils.findRequiredViewAsType(source, R.id.titleEt, "field 'titleEt'", EditText.class);
    // Clickable views split lookup and cast so the raw view can be stored and given a listener;
    // the description string names both the field and the method and is used in the failure
    // message.
    view = Utils.findRequiredView(source, R.id.typeTv, "field 'typeTv' and method 'onViewClick'");
    target.typeTv = Utils.castView(view, R.id.typeTv, "field 'typeTv'", TextView.class);
    viewTypeTv = view;
    // The listener suppresses rapid repeat clicks, then passes the clicked view on, so onViewClick
    // can tell the many sources sharing it apart by their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    target.contentEt = Utils.findRequiredViewAsType(source, R.id.contentEt, "field 'contentEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.addliuchengBtn, "field 'addliuchengBtn' and method 'onViewClick'");
    target.addliuchengBtn = Utils.castView(view, R.id.addliuchengBtn, "field 'addliuchengBtn'", LinearLayout.class);
    viewAddliuchengBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    target.liuchengLayout = Utils.findRequiredViewAsType(source, R.id.liuchengLayout, "field 'liuchengLayout'", LinearLayout.class);
    target.shareOnLayout = Utils.findRequiredViewAsType(source, R.id.shareOnLayout, "field 'shareOnLayout'", LinearLayout.class);
    target.flowTv = Utils.findRequiredViewAsType(source, R.id.flow_tv, "field 'flowTv'", TextView.class);
    target.followLayout = Utils.findRequiredViewAsType(source, R.id.followLayout, "field 'followLayout'", LinearLayout.class);
    // Cast to the project's own MyGridView, so the layout element with this id must be that class
    // or a subclass of it, not a plain GridView.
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
    view = Utils.findRequiredView(source, R.id.addBtn, "field 'addBtn' and method 'onViewClick'");
    target.addBtn = Utils.castView(view, R.id.addBtn, "field 'addBtn'", LinearLayout.class);
    viewAddBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.object_layout_btn, "field 'objectLayoutBtn' and method 'onViewClick'");
    target.objectLayoutBtn = Utils.castView(view, R.id.object_layout_btn, "field 'objectLayoutBtn'", LinearLayout.class);
    viewObjectLayoutBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhouqisTv, "field 'zhouqisTv' and method 'onViewClick'");
    target.zhouqisTv = Utils.castView(view, R.id.zhouqisTv, "field 'zhouqisTv'", TextView.class);
    viewZhouqisTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    // This list, objectLayout and addLayoutRv are all cast to the project's MyRecyclerView, so
    // each layout element must be declared with that class.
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
    target.objectLayout = Utils.findRequiredViewAsType(source, R.id.object_layout, "field 'objectLayout'", MyRecyclerView.class);
    target.cankaoShowLayout = Utils.findRequiredViewAsType(source, R.id.cankao_show_layout, "field 'cankaoShowLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.memberTv, "field 'memberTv' and method 'onViewClick'");
    target.memberTv = Utils.castView(view, R.id.memberTv, "field 'memberTv'", TextView.class);
    viewMemberTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.jobTv, "field 'jobTv' and method 'onViewClick'");
    target.jobTv = Utils.castView(view, R.id.jobTv, "field 'jobTv'", TextView.class);
    viewJobTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    target.jobLayout = Utils.findRequiredViewAsType(source, R.id.job_layout, "field 'jobLayout'", LinearLayout.class);
    target.teamTv = Utils.findRequiredViewAsType(source, R.id.teamTv, "field 'teamTv'", TextView.class);
    target.teamLayout = Utils.findRequiredViewAsType(source, R.id.team_layout, "field 'teamLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.joinMemberTv, "field 'joinMemberTv' and method 'onViewClick'");
    target.joinMemberTv = Utils.castView(view, R.id.joinMemberTv, "field 'joinMemberTv'", TextView.class);
    viewJoinMemberTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    target.joinMemberLayout = Utils.findRequiredViewAsType(source, R.id.join_member_layout, "field 'joinMemberLayout'", LinearLayout.class);
    target.tedingMemberGridView = Utils.findRequiredViewAsType(source, R.id.tedingMemberGridView, "field 'tedingMemberGridView'", MyGridView.class);
    view = Utils.findRequiredView(source, R.id.tedingMemberBtn, "field 'tedingMemberBtn' and method 'onViewClick'");
    target.tedingMemberBtn = Utils.castView(view, R.id.tedingMemberBtn, "field 'tedingMemberBtn'", ImageView.class);
    viewTedingMemberBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    target.shareOffLayout = Utils.findRequiredViewAsType(source, R.id.shareOffLayout, "field 'shareOffLayout'", LinearLayout.class);
    // Bound and cast as a TextView, so the layout may use any TextView subclass here, including an
    // EditText; it also feeds the shared click handler.
    view = Utils.findRequiredView(source, R.id.docEt, "field 'docEt' and method 'onViewClick'");
    target.docEt = Utils.castView(view, R.id.docEt, "field 'docEt'", TextView.class);
    viewDocEt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    target.gridres = Utils.findRequiredViewAsType(source, R.id.gridres, "field 'gridres'", GridView.class);
    // Unlike most *Tv fields this one is cast to EditText, so the layout element must be an
    // EditText or a subclass of it.
    target.chargeTv = Utils.findRequiredViewAsType(source, R.id.chargeTv, "field 'chargeTv'", EditText.class);
    view = Utils.findRequiredView(source, R.id.hangyeTv, "field 'hangyeTv' and method 'onViewClick'");
    target.hangyeTv = Utils.castView(view, R.id.hangyeTv, "field 'hangyeTv'", TextView.class);
    viewHangyeTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    // The only view routed to onViewClicked rather than onViewClick; its description string names
    // that method.
    view = Utils.findRequiredView(source, R.id.isPublicTv, "field 'isPublicTv' and method 'onViewClicked'");
    target.isPublicTv = Utils.castView(view, R.id.isPublicTv, "field 'isPublicTv'", TextView.class);
    viewIsPublicTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // onViewClicked takes no argument, so the clicked view is dropped and the handler cannot
        // tell which view fired it.
        target.onViewClicked();
      }
    });
    target.keyGoalTv = Utils.findRequiredViewAsType(source, R.id.keyGoalTv, "field 'keyGoalTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.deleteBtn, "field 'deleteBtn' and method 'onViewClick'");
    // Cast to AppCompatButton, so the layout must declare that class or a subclass of it for this
    // id.
    target.deleteBtn = Utils.castView(view, R.id.deleteBtn, "field 'deleteBtn'", AppCompatButton.class);
    viewDeleteBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    // The two switches and addLayoutRv only get field assignments; no listener is attached to them
    // here.
    target.isRewardSW = Utils.findRequiredViewAsType(source, R.id.isRewardSW, "field 'isRewardSW'", SwitchCompat.class);
    target.isExamineSW = Utils.findRequiredViewAsType(source, R.id.isExamineSW, "field 'isExamineSW'", SwitchCompat.class);
    target.addLayoutRv = Utils.findRequiredViewAsType(source, R.id.addLayoutRv, "field 'addLayoutRv'", MyRecyclerView.class);
  }

  /**
   * Breaks the links made by the constructor. Calling it a second time throws, because the first
   * call leaves target null.
   */
  @Override
  public void unbind() {
    // Copied into a local so the field can be cleared at once while the rest of the method still
    // reaches the activity's fields.
    CreateControlCenterGoalActivity target = this.target;
    // Checked before anything is cleared, so a repeated call throws without touching views or
    // listeners.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor assigned, so the activity holds no view references after
    // unbinding.
    target.titleEt = null;
    target.typeTv = null;
    target.contentEt = null;
    target.addliuchengBtn = null;
    target.liuchengLayout = null;
    target.shareOnLayout = null;
    target.flowTv = null;
    target.followLayout = null;
    target.fuzhirenGridView = null;
    target.addfuzhirenBtn = null;
    target.adminTv = null;
    target.fuzhirenGridLayout = null;
    target.addBtn = null;
    target.objectLayoutBtn = null;
    target.zhouqisTv = null;
    target.objectCankaoRv = null;
    target.objectCankaoBtn = null;
    target.objectLayout = null;
    target.cankaoShowLayout = null;
    target.memberTv = null;
    target.jobTv = null;
    target.jobLayout = null;
    target.teamTv = null;
    target.teamLayout = null;
    target.joinMemberTv = null;
    target.joinMemberLayout = null;
    target.tedingMemberGridView = null;
    target.tedingMemberBtn = null;
    target.shareOffLayout = null;
    target.docEt = null;
    target.gridres = null;
    target.chargeTv = null;
    target.hangyeTv = null;
    target.isPublicTv = null;
    target.keyGoalTv = null;
    target.deleteBtn = null;
    target.isRewardSW = null;
    target.isExamineSW = null;
    target.addLayoutRv = null;

    // Each listener is an anonymous class that captures target, so detaching it stops the view
    // from reaching the activity; the stored reference is then dropped as well.
    viewTypeTv.setOnClickListener(null);
    viewTypeTv = null;
    viewAddliuchengBtn.setOnClickListener(null);
    viewAddliuchengBtn = null;
    viewAddfuzhirenBtn.setOnClickListener(null);
    viewAddfuzhirenBtn = null;
    viewAddBtn.setOnClickListener(null);
    viewAddBtn = null;
    viewObjectLayoutBtn.setOnClickListener(null);
    viewObjectLayoutBtn = null;
    viewZhouqisTv.setOnClickListener(null);
    viewZhouqisTv = null;
    viewObjectCankaoBtn.setOnClickListener(null);
    viewObjectCankaoBtn = null;
    viewMemberTv.setOnClickListener(null);
    viewMemberTv = null;
    viewJobTv.setOnClickListener(null);
    viewJobTv = null;
    viewJoinMemberTv.setOnClickListener(null);
    viewJoinMemberTv = null;
    viewTedingMemberBtn.setOnClickListener(null);
    viewTedingMemberBtn = null;
    viewDocEt.setOnClickListener(null);
    viewDocEt = null;
    viewHangyeTv.setOnClickListener(null);
    viewHangyeTv = null;
    viewIsPublicTv.setOnClickListener(null);
    viewIsPublicTv = null;
    viewDeleteBtn.setOnClickListener(null);
    viewDeleteBtn = null;

    // The base binding is cleared last, after this class has released its own fields and
    // listeners.
    super.unbind();
  }
}

/*
 * Binds the views of the product-creation layout to fields of CreateControlCenterProductActivity
 * and wires their clicks, in the pattern generated by ButterKnife. The constructor looks up each
 * view by resource id under a root view and casts it to the field's declared type. For clickable
 * views it also installs a debouncing listener that forwards to onClick(View), onClick() or
 * onViewClicked() on the activity. Each clickable view is kept in a private field so unbind can
 * remove its listener. unbind may run only once: it nulls every bound field on the activity,
 * detaches the listeners and then defers to the base binding.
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

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.huangye.MyGridView;

public class CreateControlCenterProductActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  /**
   * Activity whose fields are filled in. unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private CreateControlCenterProductActivity target;

  /**
   * Clickable views are held in these fields only so unbind can clear their listeners; views bound
   * without a click handler need no such field.
   */
  private View viewCreateScheduleTypeTv;

  private View viewDocEt;

  private View viewHangyeTv;

  private View viewIsPublicTv;

  private View viewAddBtn;

  private View viewDeleteBtn;

  private View viewAddliuchengBtn;

  private View viewAddfuzhirenBtn;

  /**
   * Uses the window's decor view as the search root, so each id is looked up across the whole
   * window; the activity's content view must already be set, or the required lookups fail.
   */
  @UiThread
  public CreateControlCenterProductActivity_ViewBinding(CreateControlCenterProductActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateControlCenterProductActivity_ViewBinding(final CreateControlCenterProductActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the quoted field, if the id is
    // absent or the view has the wrong type; no binding here is optional, so a layout lacking any
    // id fails the whole constructor.
    target.titleEt = Utils.findRequiredViewAsType(source, R.id.titleEt, "field 'titleEt'", EditText.class);
    // The view is found once and kept as a plain View, so the same object can be cast for the
    // field, stored for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.create_schedule_typeTv, "field 'createScheduleTypeTv' and method 'onClick'");
    target.createScheduleTypeTv = Utils.castView(view, R.id.create_schedule_typeTv, "field 'createScheduleTypeTv'", TextView.class);
    viewCreateScheduleTypeTv = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a fast
    // double tap reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Passes the tapped view, so the shared onClick can tell this view from the others routed
        // to it.
        target.onClick(clickedView);
      }
    });
    target.detailEt = Utils.findRequiredViewAsType(source, R.id.detailEt, "field 'detailEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.docEt, "field 'docEt' and method 'onClick'");
    target.docEt = Utils.castView(view, R.id.docEt, "field 'docEt'", TextView.class);
    viewDocEt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.gridresView = Utils.findRequiredViewAsType(source, R.id.gridres, "field 'gridresView'", GridView.class);
    target.chargeTv = Utils.findRequiredViewAsType(source, R.id.chargeTv, "field 'chargeTv'", EditText.class);
    view = Utils.findRequiredView(source, R.id.hangyeTv, "field 'hangyeTv' and method 'onClick'");
    target.hangyeTv = Utils.castView(view, R.id.hangyeTv, "field 'hangyeTv'", TextView.class);
    viewHangyeTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.shareOnLayout = Utils.findRequiredViewAsType(source, R.id.shareOnLayout, "field 'shareOnLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.isPublicTv, "field 'isPublicTv' and method 'onViewClicked'");
    target.isPublicTv = Utils.castView(view, R.id.isPublicTv, "field 'isPublicTv'", TextView.class);
    viewIsPublicTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // This handler calls onViewClicked with no argument, so the activity receives no view
        // here.
        target.onViewClicked();
      }
    });
    target.shareOffLayout = Utils.findRequiredViewAsType(source, R.id.shareOffLayout, "field 'shareOffLayout'", LinearLayout.class);
    target.addLayout = Utils.findRequiredViewAsType(source, R.id.addLayout, "field 'addLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.addBtn, "field 'addBtn' and method 'onClick'");
    target.addBtn = Utils.castView(view, R.id.addBtn, "field 'addBtn'", LinearLayout.class);
    viewAddBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Calls the no-argument onClick overload rather than onClick(View), so the tapped button
        // is not passed on.
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.deleteBtn, "field 'deleteBtn' and method 'onClick'");
    target.deleteBtn = Utils.castView(view, R.id.deleteBtn, "field 'deleteBtn'", Button.class);
    viewDeleteBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.followLayout = Utils.findRequiredViewAsType(source, R.id.followLayout, "field 'followLayout'", LinearLayout.class);
    target.liuchengLayout = Utils.findRequiredViewAsType(source, R.id.liuchengLayout, "field 'liuchengLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.addliuchengBtn, "field 'addliuchengBtn' and method 'onClick'");
    target.addliuchengBtn = Utils.castView(view, R.id.addliuchengBtn, "field 'addliuchengBtn'", LinearLayout.class);
    viewAddliuchengBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.fuzhirenGridView = Utils.findRequiredViewAsType(source, R.id.fuzhirenGridView, "field 'fuzhirenGridView'", MyGridView.class);
    view = Utils.findRequiredView(source, R.id.addfuzhirenBtn, "field 'addfuzhirenBtn' and method 'onClick'");
    target.addfuzhirenBtn = Utils.castView(view, R.id.addfuzhirenBtn, "field 'addfuzhirenBtn'", ImageView.class);
    viewAddfuzhirenBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.adminTv = Utils.findRequiredViewAsType(source, R.id.adminTv, "field 'adminTv'", TextView.class);
    target.fuzhirenGridLayout = Utils.findRequiredViewAsType(source, R.id.fuzhirenGridLayout, "field 'fuzhirenGridLayout'", LinearLayout.class);
    target.keyGoalTv = Utils.findRequiredViewAsType(source, R.id.keyGoalTv, "field 'keyGoalTv'", TextView.class);
  }

  @Override
  public void unbind() {
    CreateControlCenterProductActivity target = this.target;
    // The target reference doubles as the bound flag: a second unbind finds it null and throws
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the view tree even if the activity
    // object outlives that tree.
    target.titleEt = null;
    target.createScheduleTypeTv = null;
    target.detailEt = null;
    target.docEt = null;
    target.gridresView = null;
    target.chargeTv = null;
    target.hangyeTv = null;
    target.shareOnLayout = null;
    target.isPublicTv = null;
    target.shareOffLayout = null;
    target.addLayout = null;
    target.addBtn = null;
    target.deleteBtn = null;
    target.followLayout = null;
    target.liuchengLayout = null;
    target.addliuchengBtn = null;
    target.fuzhirenGridView = null;
    target.addfuzhirenBtn = null;
    target.adminTv = null;
    target.fuzhirenGridLayout = null;
    target.keyGoalTv = null;

    // Each listener is an anonymous class holding the final target, so removing it drops that
    // reference from the view.
    viewCreateScheduleTypeTv.setOnClickListener(null);
    viewCreateScheduleTypeTv = null;
    viewDocEt.setOnClickListener(null);
    viewDocEt = null;
    viewHangyeTv.setOnClickListener(null);
    viewHangyeTv = null;
    viewIsPublicTv.setOnClickListener(null);
    viewIsPublicTv = null;
    viewAddBtn.setOnClickListener(null);
    viewAddBtn = null;
    viewDeleteBtn.setOnClickListener(null);
    viewDeleteBtn = null;
    viewAddliuchengBtn.setOnClickListener(null);
    viewAddliuchengBtn = null;
    viewAddfuzhirenBtn.setOnClickListener(null);
    viewAddfuzhirenBtn = null;

    // Runs after this class's own cleanup, handing the rest of the unbinding to the base binding.
    super.unbind();
  }
}

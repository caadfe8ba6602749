/*
 * Binds the views of a CreateControlCenterServiceActivity layout to that activity's fields, sends
 * their clicks back to the activity, and undoes all of it on unbind. The constructor looks up each
 * required view under the source root and assigns it to a field of the target. For the seven
 * clickable views it also keeps the view in a private reference and installs a debouncing listener
 * that forwards to onClick(View), onClick() or onViewClicked(). unbind may run only once: it nulls
 * the target's fields, detaches the seven listeners, and then hands over to the base binding.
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

public class CreateControlCenterServiceActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  /**
   * Non-null only between construction and unbind, and unbind uses a null value here to detect a
   * second call.
   */
  private CreateControlCenterServiceActivity target;

  /**
   * Each of these holds a clickable view so that unbind can remove its listener. The anonymous
   * listeners capture the activity, so a listener left attached would keep the activity reachable
   * from its view.
   */
  private View createScheduleTypeViewRef;
  private View docViewRef;
  private View isPublicViewRef;
  private View hangyeViewRef;
  private View addfuzhirenViewRef;
  private View addViewRef;
  private View deleteViewRef;

  /**
   * Lookups start from the window's decor view, so this works only after the activity's content
   * view has been set. Before that, the required lookups fail.
   */
  @UiThread
  public CreateControlCenterServiceActivity_ViewBinding(CreateControlCenterServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateControlCenterServiceActivity_ViewBinding(final CreateControlCenterServiceActivity target,
      View source) {
    // The same target and root go to the base binding before any field here is set.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException that names the quoted field when the
    // id is missing from the layout. castView fails the same way when the view has the wrong
    // class. A layout edit that removes or retypes one of these views therefore fails at bind
    // time, not later in the activity.
    target.titleEt = Utils.findRequiredViewAsType(source, R.id.titleEt, "field 'titleEt'", EditText.class);
    // Reused for each clickable view: it is found untyped, cast into the target field, and then
    // stored in its own reference field for unbind.
    View view;
    view = Utils.findRequiredView(source, R.id.create_schedule_typeTv, "field 'createScheduleTypeTv' and method 'onClick'");
    target.createScheduleTypeTv = Utils.castView(view, R.id.create_schedule_typeTv, "field 'createScheduleTypeTv'", TextView.class);
    createScheduleTypeViewRef = view;
    // DebouncingOnClickListener ignores further clicks until the re-enable it posts has run, so a
    // rapid double tap reaches the activity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.detailEt = Utils.findRequiredViewAsType(source, R.id.detailEt, "field 'detailEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.docEt, "field 'docEt' and method 'onClick'");
    target.docEt = Utils.castView(view, R.id.docEt, "field 'docEt'", TextView.class);
    docViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.gridres = Utils.findRequiredViewAsType(source, R.id.gridres, "field 'gridres'", GridView.class);
    // This view goes to the no-argument onViewClicked instead of to onClick.
    view = Utils.findRequiredView(source, R.id.isPublicTv, "field 'isPublicTv' and method 'onViewClicked'");
    target.isPublicTv = Utils.castView(view, R.id.isPublicTv, "field 'isPublicTv'", TextView.class);
    isPublicViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.chargeTv = Utils.findRequiredViewAsType(source, R.id.chargeTv, "field 'chargeTv'", EditText.class);
    target.followLayout = Utils.findRequiredViewAsType(source, R.id.followLayout, "field 'followLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.hangyeTv, "field 'hangyeTv' and method 'onClick'");
    target.hangyeTv = Utils.castView(view, R.id.hangyeTv, "field 'hangyeTv'", TextView.class);
    hangyeViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.shareOnLayout = Utils.findRequiredViewAsType(source, R.id.shareOnLayout, "field 'shareOnLayout'", LinearLayout.class);
    target.fuzhirenGridView = Utils.findRequiredViewAsType(source, R.id.fuzhirenGridView, "field 'fuzhirenGridView'", MyGridView.class);
    view = Utils.findRequiredView(source, R.id.addfuzhirenBtn, "field 'addfuzhirenBtn' and method 'onClick'");
    target.addfuzhirenBtn = Utils.castView(view, R.id.addfuzhirenBtn, "field 'addfuzhirenBtn'", ImageView.class);
    addfuzhirenViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.adminTv = Utils.findRequiredViewAsType(source, R.id.adminTv, "field 'adminTv'", TextView.class);
    target.fuzhirenGridLayout = Utils.findRequiredViewAsType(source, R.id.fuzhirenGridLayout, "field 'fuzhirenGridLayout'", LinearLayout.class);
    target.shareOffLayout = Utils.findRequiredViewAsType(source, R.id.shareOffLayout, "field 'shareOffLayout'", LinearLayout.class);
    target.keyGoalTv = Utils.findRequiredViewAsType(source, R.id.keyGoalTv, "field 'keyGoalTv'", TextView.class);
    target.addLayout = Utils.findRequiredViewAsType(source, R.id.addLayout, "field 'addLayout'", LinearLayout.class);
    // addBtn's listener calls the no-argument onClick overload, so the clicked view is not passed
    // on as it is for the other buttons.
    view = Utils.findRequiredView(source, R.id.addBtn, "field 'addBtn' and method 'onClick'");
    target.addBtn = Utils.castView(view, R.id.addBtn, "field 'addBtn'", LinearLayout.class);
    addViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.deleteBtn, "field 'deleteBtn' and method 'onClick'");
    target.deleteBtn = Utils.castView(view, R.id.deleteBtn, "field 'deleteBtn'", Button.class);
    deleteViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied to a local before it is cleared so that the rest of the method can still
    // reach the activity.
    CreateControlCenterServiceActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleEt = null;
    target.createScheduleTypeTv = null;
    target.detailEt = null;
    target.docEt = null;
    target.gridres = null;
    target.isPublicTv = null;
    target.chargeTv = null;
    target.followLayout = null;
    target.hangyeTv = null;
    target.shareOnLayout = null;
    target.fuzhirenGridView = null;
    target.addfuzhirenBtn = null;
    target.adminTv = null;
    target.fuzhirenGridLayout = null;
    target.shareOffLayout = null;
    target.keyGoalTv = null;
    target.addLayout = null;
    target.addBtn = null;
    target.deleteBtn = null;

    // Listeners are removed through the kept references because the target's fields were already
    // nulled above.
    createScheduleTypeViewRef.setOnClickListener(null);
    createScheduleTypeViewRef = null;
    docViewRef.setOnClickListener(null);
    docViewRef = null;
    isPublicViewRef.setOnClickListener(null);
    isPublicViewRef = null;
    hangyeViewRef.setOnClickListener(null);
    hangyeViewRef = null;
    addfuzhirenViewRef.setOnClickListener(null);
    addfuzhirenViewRef = null;
    addViewRef.setOnClickListener(null);
    addViewRef = null;
    deleteViewRef.setOnClickListener(null);
    deleteViewRef = null;

    // Base cleanup runs last, after every field this class owns has been released.
    super.unbind();
  }
}

/*
 * Binds the views of a CreateControlDataManageActivity layout to that activity's fields and routes
 * seven clickable views to its handlers through debouncing listeners. Lookups run once in the
 * constructor against a single root view. Each clickable view is also stored privately so its
 * listener can be removed later. unbind reverses the binding exactly once: first the activity's
 * fields, then the listeners, then the base binding's own cleanup.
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

public class CreateControlDataManageActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  /**
   * Cleared by unbind and checked there, so a repeated unbind is reported instead of ignored.
   */
  private CreateControlDataManageActivity target;

  /**
   * References kept only for detaching listeners. The listeners hold the final target, so each
   * must be cleared to release the activity.
   */
  private View createScheduleTypeViewRef;
  private View docViewRef;
  private View hangyeViewRef;
  private View isPublicViewRef;
  private View addViewRef;
  private View deleteViewRef;
  private View addfuzhirenViewRef;

  /**
   * The decor view serves as the root, so the layout must already be inflated into the window when
   * this runs.
   */
  @UiThread
  public CreateControlDataManageActivity_ViewBinding(CreateControlDataManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateControlDataManageActivity_ViewBinding(final CreateControlDataManageActivity target,
      View source) {
    // The base binding receives the same activity and root first.
    super(target, source);

    this.target = target;

    // A missing id or a view of the wrong class throws at this point, and the quoted field name
    // appears in the error message.
    target.titleEt = Utils.findRequiredViewAsType(source, R.id.titleEt, "field 'titleEt'", EditText.class);
    // Shared temporary that carries each clickable view from lookup to field assignment, reference
    // storage and listener setup.
    View view;
    view = Utils.findRequiredView(source, R.id.create_schedule_typeTv, "field 'createScheduleTypeTv' and method 'onClick'");
    target.createScheduleTypeTv = Utils.castView(view, R.id.create_schedule_typeTv, "field 'createScheduleTypeTv'", TextView.class);
    createScheduleTypeViewRef = view;
    // Extra clicks are dropped until the debouncer re-enables itself, so onClick does not run
    // twice for one double tap.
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
    // The id gridres is bound to a field named gridresView. Renaming either the id or the field
    // means changing this line.
    target.gridresView = Utils.findRequiredViewAsType(source, R.id.gridres, "field 'gridresView'", GridView.class);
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
    // Clicks on isPublicTv go to onViewClicked, which receives no view.
    view = Utils.findRequiredView(source, R.id.isPublicTv, "field 'isPublicTv' and method 'onViewClicked'");
    target.isPublicTv = Utils.castView(view, R.id.isPublicTv, "field 'isPublicTv'", TextView.class);
    isPublicViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.shareOffLayout = Utils.findRequiredViewAsType(source, R.id.shareOffLayout, "field 'shareOffLayout'", LinearLayout.class);
    target.addLayout = Utils.findRequiredViewAsType(source, R.id.addLayout, "field 'addLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.addBtn, "field 'addBtn' and method 'onClick'");
    target.addBtn = Utils.castView(view, R.id.addBtn, "field 'addBtn'", LinearLayout.class);
    addViewRef = view;
    // This listener calls onClick with no argument, so the handler cannot tell which view fired.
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
    // Bound after the delete button. Binding order does not matter, because each lookup is
    // independent.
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
    target.keyGoalTv = Utils.findRequiredViewAsType(source, R.id.keyGoalTv, "field 'keyGoalTv'", TextView.class);
    // liuchengLayout and etFrom are bound without listeners, so they have no reference field and
    // unbind only nulls them.
    target.liuchengLayout = Utils.findRequiredViewAsType(source, R.id.liuchengLayout, "field 'liuchengLayout'", LinearLayout.class);
    target.etFrom = Utils.findRequiredViewAsType(source, R.id.et_from, "field 'etFrom'", EditText.class);
  }

  @Override
  public void unbind() {
    CreateControlDataManageActivity target = this.target;
    // Guards against a second unbind: the target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so that a repeated call fails fast at the check above.
    this.target = null;

    target.titleEt = null;
    target.createScheduleTypeTv = null;
    target.detailEt = null;
    target.docEt = null;
    target.gridresView = null;
    target.hangyeTv = null;
    target.shareOnLayout = null;
    target.isPublicTv = null;
    target.shareOffLayout = null;
    target.addLayout = null;
    target.addBtn = null;
    target.deleteBtn = null;
    target.fuzhirenGridView = null;
    target.addfuzhirenBtn = null;
    target.adminTv = null;
    target.fuzhirenGridLayout = null;
    target.keyGoalTv = null;
    target.liuchengLayout = null;
    target.etFrom = null;

    // Each listener is removed before its reference is dropped. After this the views no longer
    // point back at the activity.
    createScheduleTypeViewRef.setOnClickListener(null);
    createScheduleTypeViewRef = null;
    docViewRef.setOnClickListener(null);
    docViewRef = null;
    hangyeViewRef.setOnClickListener(null);
    hangyeViewRef = null;
    isPublicViewRef.setOnClickListener(null);
    isPublicViewRef = null;
    addViewRef.setOnClickListener(null);
    addViewRef = null;
    deleteViewRef.setOnClickListener(null);
    deleteViewRef = null;
    addfuzhirenViewRef.setOnClickListener(null);
    addfuzhirenViewRef = null;

    // Runs after this class has released everything it owns.
    super.unbind();
  }
}

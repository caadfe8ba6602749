/*
 * Binds the views of CreateControlCenterProduceActivity's layout to that activity's fields and
 * routes their taps to its onClick and onViewClicked handlers. The constructor runs the base
 * binding, then finds each view by id under the given root and checks its type through
 * ButterKnife's Utils. Each view that gets a listener is kept in a field here as well. unbind
 * clears the activity's fields, detaches those listeners and then releases the base binding, and
 * it throws if called a second time.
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

/**
 * Assigns the activity's view fields and calls its onClick overloads directly, so those members
 * must stay visible to this package.
 */
public class CreateControlCenterProduceActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  /**
   * The bound activity; null after unbind, which is how a repeated unbind is detected.
   */
  private CreateControlCenterProduceActivity target;

  /**
   * These View fields keep the clickable views so unbind can clear their listeners.
   */
  private View createScheduleTypeTvView;

  private View docTvView;

  private View hangyeTvView;

  private View isPublicTvView;

  private View addBtnView;

  private View deleteBtnView;

  private View addliuchengBtnView;

  private View addfuzhirenBtnView;

  /**
   * Uses the activity's decor view as the lookup root, so the activity's content must already be
   * set when this runs.
   */
  @UiThread
  public CreateControlCenterProduceActivity_ViewBinding(
      CreateControlCenterProduceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Must run on the UI thread because it walks the view tree and sets listeners.
   */
  @UiThread
  public CreateControlCenterProduceActivity_ViewBinding(
      final CreateControlCenterProduceActivity target, View source) {
    // Base-class views are bound before this class's own lookups, matching the reverse order in
    // unbind.
    super(target, source);

    this.target = target;

    View view;
    // A missing id or a wrong view type makes findRequiredViewAsType throw with the quoted
    // description.
    target.titleEt = Utils.findRequiredViewAsType(source, R.id.titleEt, "field 'titleEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.create_schedule_typeTv, "field 'createScheduleTypeTv' and method 'onClick'");
    target.createScheduleTypeTv = Utils.castView(view, R.id.create_schedule_typeTv, "field 'createScheduleTypeTv'", TextView.class);
    createScheduleTypeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // onClick(v) is shared by several views and must branch on the view it receives.
        target.onClick(v);
      }
    });
    target.detailEt = Utils.findRequiredViewAsType(source, R.id.detailEt, "field 'detailEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.docEt, "field 'docEt' and method 'onClick'");
    target.docEt = Utils.castView(view, R.id.docEt, "field 'docEt'", TextView.class);
    // The view with id docEt is stored in the field docTvView.
    docTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The view with id gridres is stored in the activity field gridresView; the field name and the
    // id differ.
    target.gridresView = Utils.findRequiredViewAsType(source, R.id.gridres, "field 'gridresView'", GridView.class);
    target.chargeTv = Utils.findRequiredViewAsType(source, R.id.chargeTv, "field 'chargeTv'", EditText.class);
    view = Utils.findRequiredView(source, R.id.hangyeTv, "field 'hangyeTv' and method 'onClick'");
    target.hangyeTv = Utils.castView(view, R.id.hangyeTv, "field 'hangyeTv'", TextView.class);
    hangyeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.shareOnLayout = Utils.findRequiredViewAsType(source, R.id.shareOnLayout, "field 'shareOnLayout'", LinearLayout.class);
    // isPublicTv calls the no-argument onViewClicked instead of onClick.
    view = Utils.findRequiredView(source, R.id.isPublicTv, "field 'isPublicTv' and method 'onViewClicked'");
    target.isPublicTv = Utils.castView(view, R.id.isPublicTv, "field 'isPublicTv'", TextView.class);
    isPublicTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.shareOffLayout = Utils.findRequiredViewAsType(source, R.id.shareOffLayout, "field 'shareOffLayout'", LinearLayout.class);
    target.addLayout = Utils.findRequiredViewAsType(source, R.id.addLayout, "field 'addLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.addBtn, "field 'addBtn' and method 'onClick'");
    target.addBtn = Utils.castView(view, R.id.addBtn, "field 'addBtn'", LinearLayout.class);
    addBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // addBtn calls the no-argument onClick overload, while the other views call onClick(v), so
        // the two overloads handle separate cases.
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.deleteBtn, "field 'deleteBtn' and method 'onClick'");
    target.deleteBtn = Utils.castView(view, R.id.deleteBtn, "field 'deleteBtn'", Button.class);
    deleteBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.followLayout = Utils.findRequiredViewAsType(source, R.id.followLayout, "field 'followLayout'", LinearLayout.class);
    target.liuchengLayout = Utils.findRequiredViewAsType(source, R.id.liuchengLayout, "field 'liuchengLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.addliuchengBtn, "field 'addliuchengBtn' and method 'onClick'");
    target.addliuchengBtn = Utils.castView(view, R.id.addliuchengBtn, "field 'addliuchengBtn'", LinearLayout.class);
    addliuchengBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.fuzhirenGridView = Utils.findRequiredViewAsType(source, R.id.fuzhirenGridView, "field 'fuzhirenGridView'", MyGridView.class);
    view = Utils.findRequiredView(source, R.id.addfuzhirenBtn, "field 'addfuzhirenBtn' and method 'onClick'");
    target.addfuzhirenBtn = Utils.castView(view, R.id.addfuzhirenBtn, "field 'addfuzhirenBtn'", ImageView.class);
    addfuzhirenBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // adminTv is bound here only as a field, with no click listener.
    target.adminTv = Utils.findRequiredViewAsType(source, R.id.adminTv, "field 'adminTv'", TextView.class);
    target.fuzhirenGridLayout = Utils.findRequiredViewAsType(source, R.id.fuzhirenGridLayout, "field 'fuzhirenGridLayout'", LinearLayout.class);
    target.keyGoalTv = Utils.findRequiredViewAsType(source, R.id.keyGoalTv, "field 'keyGoalTv'", TextView.class);
  }

  /**
   * Clears what the constructor set, in this order: activity fields first, then listeners, then
   * the base binding.
   */
  @Override
  public void unbind() {
    CreateControlCenterProduceActivity target = this.target;
    // Throws on a second call, because target was nulled by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // The listeners are cleared through the stored views, since the activity fields are already
    // null at this point.
    createScheduleTypeTvView.setOnClickListener(null);
    createScheduleTypeTvView = null;
    docTvView.setOnClickListener(null);
    docTvView = null;
    hangyeTvView.setOnClickListener(null);
    hangyeTvView = null;
    isPublicTvView.setOnClickListener(null);
    isPublicTvView = null;
    addBtnView.setOnClickListener(null);
    addBtnView = null;
    deleteBtnView.setOnClickListener(null);
    deleteBtnView = null;
    addliuchengBtnView.setOnClickListener(null);
    addliuchengBtnView = null;
    addfuzhirenBtnView.setOnClickListener(null);
    addfuzhirenBtnView = null;

    // Runs last so the base binding is released after this class's own views.
    super.unbind();
  }
}

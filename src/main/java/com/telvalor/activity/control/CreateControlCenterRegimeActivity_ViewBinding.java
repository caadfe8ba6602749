/*
 * Binds the views of the regime-creation layout to fields of CreateControlCenterRegimeActivity and
 * wires their clicks, in the pattern generated by ButterKnife. The constructor resolves 31 fields
 * by resource id under a root view, and each lookup throws if the id is missing or the view has
 * another type. Eleven views get a debouncing click listener: ten forward the tapped view to
 * onViewClick(View), and isPublicTv calls onViewClicked() with no argument. Those eleven views are
 * also kept in private fields so unbind can detach their listeners after nulling every bound field
 * on the activity, and a second unbind throws.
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

public class CreateControlCenterRegimeActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  /**
   * Activity whose fields are filled in. unbind sets this to null, and a null here marks the
   * binding as already cleared.
   */
  private CreateControlCenterRegimeActivity target;

  /**
   * These fields exist only so unbind can reach the views that carry listeners; each is set once
   * in the constructor and nulled in unbind.
   */
  private View viewCreateScheduleTypeTv;

  private View viewDocEt;

  private View viewCreateScheduleParentTv;

  private View viewCreateFlowTv;

  private View viewAddqianfarenBtn;

  private View viewStartTimeTv;

  private View viewJimiTv;

  private View viewIsPublicTv;

  private View viewHangyeTv;

  private View viewAddfuzhirenBtn;

  private View viewDeleteBtn;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole window; call it
   * after the content view is set, or the required lookups throw.
   */
  @UiThread
  public CreateControlCenterRegimeActivity_ViewBinding(CreateControlCenterRegimeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateControlCenterRegimeActivity_ViewBinding(final CreateControlCenterRegimeActivity target,
      View source) {
    // The base binding binds its own views from the same root before this class fills its fields.
    super(target, source);

    this.target = target;

    // Scratch variable reused for each clickable view: the view is found once, then cast for the
    // field, stored for unbind and given a listener.
    View view;
    // Throws IllegalStateException, with the quoted field name in the message, if titleEt is
    // absent from source or is not an EditText; every lookup in this constructor is required.
    target.titleEt = Utils.findRequiredViewAsType(source, R.id.titleEt, "field 'titleEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.create_schedule_typeTv, "field 'createScheduleTypeTv' and method 'onViewClick'");
    target.createScheduleTypeTv = Utils.castView(view, R.id.create_schedule_typeTv, "field 'createScheduleTypeTv'", TextView.class);
    viewCreateScheduleTypeTv = view;
    // DebouncingOnClickListener ignores clicks that follow one another too quickly, so a double
    // tap reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The tapped view is passed on because ten different views share onViewClick, which can
        // only tell them apart by the view it receives.
        target.onViewClick(clickedView);
      }
    });
    target.detailEt = Utils.findRequiredViewAsType(source, R.id.detailEt, "field 'detailEt'", EditText.class);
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
    view = Utils.findRequiredView(source, R.id.create_schedule_parentTv, "field 'createScheduleParentTv' and method 'onViewClick'");
    target.createScheduleParentTv = Utils.castView(view, R.id.create_schedule_parentTv, "field 'createScheduleParentTv'", TextView.class);
    viewCreateScheduleParentTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.create_flowTv, "field 'createFlowTv' and method 'onViewClick'");
    target.createFlowTv = Utils.castView(view, R.id.create_flowTv, "field 'createFlowTv'", TextView.class);
    viewCreateFlowTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    // castView and findRequiredViewAsType check the view against the given class, so the inflated
    // view must be a MyGridView or a subclass of it.
    target.qianfarenGridView = Utils.findRequiredViewAsType(source, R.id.qianfarenGridView, "field 'qianfarenGridView'", MyGridView.class);
    view = Utils.findRequiredView(source, R.id.addqianfarenBtn, "field 'addqianfarenBtn' and method 'onViewClick'");
    target.addqianfarenBtn = Utils.castView(view, R.id.addqianfarenBtn, "field 'addqianfarenBtn'", ImageView.class);
    viewAddqianfarenBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    target.qianfarenTv = Utils.findRequiredViewAsType(source, R.id.qianfarenTv, "field 'qianfarenTv'", TextView.class);
    target.qianfarenGridLayout = Utils.findRequiredViewAsType(source, R.id.qianfarenGridLayout, "field 'qianfarenGridLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.startTimeTv, "field 'startTimeTv' and method 'onViewClick'");
    target.startTimeTv = Utils.castView(view, R.id.startTimeTv, "field 'startTimeTv'", TextView.class);
    viewStartTimeTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    // decodeTv is bound as a field only and gets no listener, so it has no matching entry among
    // the views cleared in unbind.
    target.decodeTv = Utils.findRequiredViewAsType(source, R.id.decodeTv, "field 'decodeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.jimiTv, "field 'jimiTv' and method 'onViewClick'");
    target.jimiTv = Utils.castView(view, R.id.jimiTv, "field 'jimiTv'", TextView.class);
    viewJimiTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    // The switch is bound for its field only; no listener is attached here, so nothing in this
    // binding reacts to toggling it.
    target.createQianziTb = Utils.findRequiredViewAsType(source, R.id.create_qianziTb, "field 'createQianziTb'", SwitchCompat.class);
    target.confirmContentTv = Utils.findRequiredViewAsType(source, R.id.confirmContentTv, "field 'confirmContentTv'", EditText.class);
    target.confirmContentLayout = Utils.findRequiredViewAsType(source, R.id.confirmContentLayout, "field 'confirmContentLayout'", LinearLayout.class);
    // The handler calls onViewClicked with no argument, so the activity is not told which view was
    // tapped.
    view = Utils.findRequiredView(source, R.id.isPublicTv, "field 'isPublicTv' and method 'onViewClicked'");
    target.isPublicTv = Utils.castView(view, R.id.isPublicTv, "field 'isPublicTv'", TextView.class);
    viewIsPublicTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.chargeTv = Utils.findRequiredViewAsType(source, R.id.chargeTv, "field 'chargeTv'", EditText.class);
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
    target.keyGoalTv = Utils.findRequiredViewAsType(source, R.id.keyGoalTv, "field 'keyGoalTv'", TextView.class);
    // addBtn is bound here only as a LinearLayout field, with no click listener, so unbind has no
    // listener to clear for it.
    target.addBtn = Utils.findRequiredViewAsType(source, R.id.addBtn, "field 'addBtn'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.deleteBtn, "field 'deleteBtn' and method 'onViewClick'");
    target.deleteBtn = Utils.castView(view, R.id.deleteBtn, "field 'deleteBtn'", Button.class);
    viewDeleteBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    // The last lookup; the constructor either binds all 31 fields or throws partway through on the
    // first missing or mistyped view.
    target.addLayoutRv = Utils.findRequiredViewAsType(source, R.id.addLayoutRv, "field 'addLayoutRv'", MyRecyclerView.class);
  }

  @Override
  public void unbind() {
    CreateControlCenterRegimeActivity target = this.target;
    // A second unbind finds target null and throws IllegalStateException instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to the view tree, so the views can
    // be released even while the activity object lives on.
    target.titleEt = null;
    target.createScheduleTypeTv = null;
    target.detailEt = null;
    target.docEt = null;
    target.gridres = null;
    target.createScheduleParentTv = null;
    target.createFlowTv = null;
    target.qianfarenGridView = null;
    target.addqianfarenBtn = null;
    target.qianfarenTv = null;
    target.qianfarenGridLayout = null;
    target.startTimeTv = null;
    target.decodeTv = null;
    target.jimiTv = null;
    target.createQianziTb = null;
    target.confirmContentTv = null;
    target.confirmContentLayout = null;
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
    target.addBtn = null;
    target.deleteBtn = null;
    target.addLayoutRv = null;

    // Each listener is an anonymous class capturing the final target, so clearing it removes that
    // reference from the view; the stored view field is nulled right after.
    viewCreateScheduleTypeTv.setOnClickListener(null);
    viewCreateScheduleTypeTv = null;
    viewDocEt.setOnClickListener(null);
    viewDocEt = null;
    viewCreateScheduleParentTv.setOnClickListener(null);
    viewCreateScheduleParentTv = null;
    viewCreateFlowTv.setOnClickListener(null);
    viewCreateFlowTv = null;
    viewAddqianfarenBtn.setOnClickListener(null);
    viewAddqianfarenBtn = null;
    viewStartTimeTv.setOnClickListener(null);
    viewStartTimeTv = null;
    viewJimiTv.setOnClickListener(null);
    viewJimiTv = null;
    viewIsPublicTv.setOnClickListener(null);
    viewIsPublicTv = null;
    viewHangyeTv.setOnClickListener(null);
    viewHangyeTv = null;
    viewAddfuzhirenBtn.setOnClickListener(null);
    viewAddfuzhirenBtn = null;
    viewDeleteBtn.setOnClickListener(null);
    viewDeleteBtn = null;

    // Runs after this class's own fields and listeners are cleared, handing the rest of the
    // unbinding to the base binding.
    super.unbind();
  }
}

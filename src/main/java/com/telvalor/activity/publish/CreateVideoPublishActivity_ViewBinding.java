/*
 * Connects the layout's views to the fields of a CreateVideoPublishActivity and routes taps on six
 * of those views to its single onViewClicked method. The constructor finds each view by id, casts
 * it to the field's type and stores it on the activity. It also keeps its own reference to every
 * clickable view, because unbind needs those to detach the listeners. Call unbind once, after
 * construction: it clears the activity's fields and the listeners, then lets the base binding
 * release its own views.
 */
package com.telvalor.activity.publish;

import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class CreateVideoPublishActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  /**
   * Cleared at the start of unbind; a null value marks the bindings as already released, so a
   * second unbind throws.
   */
  private CreateVideoPublishActivity target;

  /**
   * This field and the five below it keep only the views that got a click listener, so that unbind
   * can remove each listener; views bound without a listener are not kept here.
   */
  private View viewIsPublicTv;

  private View viewContentTv;

  private View viewResUpTv;

  private View viewIconUpTv;

  private View viewObjectTv;

  private View viewConfirmBtn;

  /**
   * Uses the window's decor view as the search root, so ids are looked up across the whole
   * activity window.
   */
  @UiThread
  public CreateVideoPublishActivity_ViewBinding(CreateVideoPublishActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The base binding runs first. Each lookup below throws if the id is missing or the view has the
   * wrong type, and the description string names the field in that error.
   */
  @UiThread
  public CreateVideoPublishActivity_ViewBinding(final CreateVideoPublishActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", EditText.class);
    target.authorEt = Utils.findRequiredViewAsType(source, R.id.authorEt, "field 'authorEt'", EditText.class);
    // Clickable views take four steps: find once, cast to the field type, save for unbind, then
    // attach the listener. The description names both the field and the method so a failure points
    // at both.
    view = Utils.findRequiredView(source, R.id.isPublicTv, "field 'isPublicTv' and method 'onViewClicked'");
    target.isPublicTv = Utils.castView(view, R.id.isPublicTv, "field 'isPublicTv'", TextView.class);
    viewIsPublicTv = view;
    // Butterknife's DebouncingOnClickListener drops a click that arrives too soon after another
    // one, so rapid taps reach onViewClicked once. All six listeners call the same method, which
    // tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.contentTv, "field 'contentTv' and method 'onViewClicked'");
    target.contentTv = Utils.castView(view, R.id.contentTv, "field 'contentTv'", TextView.class);
    viewContentTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.resUpTv, "field 'resUpTv' and method 'onViewClicked'");
    target.resUpTv = Utils.castView(view, R.id.resUpTv, "field 'resUpTv'", TextView.class);
    viewResUpTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound without a listener, so unbind only nulls the field.
    target.gridres = Utils.findRequiredViewAsType(source, R.id.gridres, "field 'gridres'", GridView.class);
    view = Utils.findRequiredView(source, R.id.iconUpTv, "field 'iconUpTv' and method 'onViewClicked'");
    target.iconUpTv = Utils.castView(view, R.id.iconUpTv, "field 'iconUpTv'", TextView.class);
    viewIconUpTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.objectTv, "field 'objectTv' and method 'onViewClicked'");
    target.objectTv = Utils.castView(view, R.id.objectTv, "field 'objectTv'", TextView.class);
    viewObjectTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.grid = Utils.findRequiredViewAsType(source, R.id.grid, "field 'grid'", GridView.class);
    target.chargeSwith = Utils.findRequiredViewAsType(source, R.id.chargeSwith, "field 'chargeSwith'", SwitchCompat.class);
    target.chargeTv = Utils.findRequiredViewAsType(source, R.id.chargeTv, "field 'chargeTv'", EditText.class);
    target.chargeLayout = Utils.findRequiredViewAsType(source, R.id.chargeLayout, "field 'chargeLayout'", LinearLayout.class);
    target.extendSwith = Utils.findRequiredViewAsType(source, R.id.extendSwith, "field 'extendSwith'", SwitchCompat.class);
    // The layout id confirm_btn differs from the field name confirmBtn; the description uses the
    // field name.
    view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'confirmBtn' and method 'onViewClicked'");
    target.confirmBtn = Utils.castView(view, R.id.confirm_btn, "field 'confirmBtn'", Button.class);
    viewConfirmBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.urlSwitch = Utils.findRequiredViewAsType(source, R.id.urlSwitch, "field 'urlSwitch'", SwitchCompat.class);
    target.noUrlLayout = Utils.findRequiredViewAsType(source, R.id.noUrlLayout, "field 'noUrlLayout'", LinearLayout.class);
    target.isPublicOn = Utils.findRequiredViewAsType(source, R.id.isPublicOn, "field 'isPublicOn'", LinearLayout.class);
  }

  /**
   * Releases in a fixed order: check and clear target, null the activity's fields, detach the
   * listeners, then release the base. Calling it twice throws IllegalStateException.
   */
  @Override
  public void unbind() {
    CreateVideoPublishActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.authorEt = null;
    target.isPublicTv = null;
    target.contentTv = null;
    target.resUpTv = null;
    target.gridres = null;
    target.iconUpTv = null;
    target.objectTv = null;
    target.grid = null;
    target.chargeSwith = null;
    target.chargeTv = null;
    target.chargeLayout = null;
    target.extendSwith = null;
    target.confirmBtn = null;
    target.urlSwitch = null;
    target.noUrlLayout = null;
    target.isPublicOn = null;

    // The anonymous listeners capture target. Removing them stops these views from keeping the
    // activity reachable after unbind.
    viewIsPublicTv.setOnClickListener(null);
    viewIsPublicTv = null;
    viewContentTv.setOnClickListener(null);
    viewContentTv = null;
    viewResUpTv.setOnClickListener(null);
    viewResUpTv = null;
    viewIconUpTv.setOnClickListener(null);
    viewIconUpTv = null;
    viewObjectTv.setOnClickListener(null);
    viewObjectTv = null;
    viewConfirmBtn.setOnClickListener(null);
    viewConfirmBtn = null;
    
    // Called last, so this class's views are released before those of the base class.
    super.unbind();
  }
}

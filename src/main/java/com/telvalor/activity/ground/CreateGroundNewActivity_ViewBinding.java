/*
 * Binds the create-ground activity's layout views into its fields and sends clicks on sixteen of
 * them to the activity's single onClick method. The two-argument constructor first lets the base
 * binding wire its own views. It then looks up each view by id and casts it to the field's type.
 * For each clickable view it also keeps the raw View in a private field and attaches a debouncing
 * listener. unbind reverses this: it nulls every bound field on the activity, clears each stored
 * listener, then hands off to the base unbind, and it may run only once per binding.
 */
package com.telvalor.activity.ground;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class CreateGroundNewActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  /**
   * The bound activity, set in the constructor and cleared at the start of unbind; a null value
   * marks the binding as already released.
   */
  private CreateGroundNewActivity target;

  /**
   * Each View field below holds one clickable view exactly as found, so unbind can still remove
   * its listener after the activity's own typed field has been nulled.
   */
  private View createGroundLeixingTvView;
  private View createGroundMaplocationTvView;
  private View umeetingShowSeniorLayoutView;
  private View createGroundPicTvView;
  private View createGroundLxrTvView;
  private View createGroundChicunTvView;
  private View createGroundZhuangxiuTvView;
  private View createGroundShebeiTvView;
  private View deleteBtnView;
  private View reserveTimeTvView;
  private View confirmStyleTvView;
  private View chargeStandardTvView;
  private View paymentMethodTvView;
  private View volidGroundTvView;
  private View gCostUnitTvView;
  private View tvEnterView;

  /**
   * Convenience entry for an activity: binds against the whole window rather than a caller-chosen
   * root.
   */
  @UiThread
  public CreateGroundNewActivity_ViewBinding(CreateGroundNewActivity target) {
    // The decor view is the search root, so every id below must already be in the activity's
    // window; the content view has to be set before this runs, or the required-view lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an explicit root, which must contain every id used below; a missing id fails the
   * whole binding rather than leaving one field null.
   */
  @UiThread
  public CreateGroundNewActivity_ViewBinding(final CreateGroundNewActivity target, View source) {
    // The base binding runs first, so views declared by the parent activity class are bound before
    // this class's fields are filled.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the field if the id is absent
    // or the view is not an EditText, so a layout change shows up at bind time instead of as a
    // later NullPointerException.
    target.createGroundNameTv = Utils.findRequiredViewAsType(source, R.id.create_ground_nameTv, "field 'createGroundNameTv'", EditText.class);
    // Reused for each clickable view: it is found untyped first so the same reference can be cast
    // into the activity field and also kept for unbind.
    View view;
    // Every clickable binding follows the same four steps: find by id, cast into the activity
    // field, store the raw view, attach a forwarding listener; the description names both the
    // field and onClick so an error points at the binding that needs the id.
    view = Utils.findRequiredView(source, R.id.create_ground_leixingTv, "field 'createGroundLeixingTv' and method 'onClick'");
    target.createGroundLeixingTv = Utils.castView(view, R.id.create_ground_leixingTv, "field 'createGroundLeixingTv'", TextView.class);
    createGroundLeixingTvView = view;
    // DebouncingOnClickListener drops further clicks that arrive before the main thread has
    // finished handling the first, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed through unchanged, so onClick must tell the sixteen sources
        // apart by view id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.create_ground_maplocationTv, "field 'createGroundMaplocationTv' and method 'onClick'");
    target.createGroundMaplocationTv = Utils.castView(view, R.id.create_ground_maplocationTv, "field 'createGroundMaplocationTv'", TextView.class);
    createGroundMaplocationTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.createGroundAddressTv = Utils.findRequiredViewAsType(source, R.id.create_ground_addressTv, "field 'createGroundAddressTv'", EditText.class);
    target.showSeniorTv = Utils.findRequiredViewAsType(source, R.id.showSeniorTv, "field 'showSeniorTv'", TextView.class);
    // Here the clickable view is a layout, not a text view; castView fails if the view with this
    // id is not a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.umeeting_showSeniorLayout, "field 'umeetingShowSeniorLayout' and method 'onClick'");
    target.umeetingShowSeniorLayout = Utils.castView(view, R.id.umeeting_showSeniorLayout, "field 'umeetingShowSeniorLayout'", RelativeLayout.class);
    umeetingShowSeniorLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.create_ground_picTv, "field 'createGroundPicTv' and method 'onClick'");
    target.createGroundPicTv = Utils.castView(view, R.id.create_ground_picTv, "field 'createGroundPicTv'", TextView.class);
    createGroundPicTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound without a listener: the activity only reads or changes these views, and unbind just
    // nulls their fields.
    target.createGroundPic = Utils.findRequiredViewAsType(source, R.id.create_ground_pic, "field 'createGroundPic'", LinearLayout.class);
    target.grid = Utils.findRequiredViewAsType(source, R.id.grid, "field 'grid'", GridView.class);
    target.seniorLayout = Utils.findRequiredViewAsType(source, R.id.senior_layout, "field 'seniorLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.create_ground_lxrTv, "field 'createGroundLxrTv' and method 'onClick'");
    target.createGroundLxrTv = Utils.castView(view, R.id.create_ground_lxrTv, "field 'createGroundLxrTv'", TextView.class);
    createGroundLxrTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.createGroundLxfsTv = Utils.findRequiredViewAsType(source, R.id.create_ground_lxfsTv, "field 'createGroundLxfsTv'", EditText.class);
    target.createGroundDesignTv = Utils.findRequiredViewAsType(source, R.id.create_ground_designTv, "field 'createGroundDesignTv'", EditText.class);
    target.createGroundRenshuTv = Utils.findRequiredViewAsType(source, R.id.create_ground_renshuTv, "field 'createGroundRenshuTv'", EditText.class);
    target.gCostTv = Utils.findRequiredViewAsType(source, R.id.gCostTv, "field 'gCostTv'", EditText.class);
    view = Utils.findRequiredView(source, R.id.create_ground_chicunTv, "field 'createGroundChicunTv' and method 'onClick'");
    target.createGroundChicunTv = Utils.castView(view, R.id.create_ground_chicunTv, "field 'createGroundChicunTv'", TextView.class);
    createGroundChicunTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.create_ground_zhuangxiuTv, "field 'createGroundZhuangxiuTv' and method 'onClick'");
    target.createGroundZhuangxiuTv = Utils.castView(view, R.id.create_ground_zhuangxiuTv, "field 'createGroundZhuangxiuTv'", TextView.class);
    createGroundZhuangxiuTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.create_ground_shebeiTv, "field 'createGroundShebeiTv' and method 'onClick'");
    target.createGroundShebeiTv = Utils.castView(view, R.id.create_ground_shebeiTv, "field 'createGroundShebeiTv'", TextView.class);
    createGroundShebeiTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.createGroundPreCostTv = Utils.findRequiredViewAsType(source, R.id.create_ground_preCostTv, "field 'createGroundPreCostTv'", EditText.class);
    target.createGroundTcgsTv = Utils.findRequiredViewAsType(source, R.id.create_ground_tcgsTv, "field 'createGroundTcgsTv'", EditText.class);
    target.createGroundTcdzTv = Utils.findRequiredViewAsType(source, R.id.create_ground_tcdzTv, "field 'createGroundTcdzTv'", EditText.class);
    target.createGroundZsqkTv = Utils.findRequiredViewAsType(source, R.id.create_ground_zsqkTv, "field 'createGroundZsqkTv'", EditText.class);
    target.ULayout = Utils.findRequiredViewAsType(source, R.id.ULayout, "field 'ULayout'", LinearLayout.class);
    target.gCostLayout = Utils.findRequiredViewAsType(source, R.id.gCostLayout, "field 'gCostLayout'", LinearLayout.class);
    target.createGroundGklayout = Utils.findRequiredViewAsType(source, R.id.create_ground_gklayout, "field 'createGroundGklayout'", LinearLayout.class);
    // commitBtn is bound here but given no listener, unlike deleteBtn just below, so any click
    // handling for it is outside this binding.
    target.commitBtn = Utils.findRequiredViewAsType(source, R.id.commitBtn, "field 'commitBtn'", Button.class);
    view = Utils.findRequiredView(source, R.id.deleteBtn, "field 'deleteBtn' and method 'onClick'");
    target.deleteBtn = Utils.castView(view, R.id.deleteBtn, "field 'deleteBtn'", Button.class);
    deleteBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reserveTimeTv, "field 'reserveTimeTv' and method 'onClick'");
    target.reserveTimeTv = Utils.castView(view, R.id.reserveTimeTv, "field 'reserveTimeTv'", TextView.class);
    reserveTimeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_styleTv, "field 'confirmStyleTv' and method 'onClick'");
    target.confirmStyleTv = Utils.castView(view, R.id.confirm_styleTv, "field 'confirmStyleTv'", TextView.class);
    confirmStyleTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.charge_standardTv, "field 'chargeStandardTv' and method 'onClick'");
    target.chargeStandardTv = Utils.castView(view, R.id.charge_standardTv, "field 'chargeStandardTv'", TextView.class);
    chargeStandardTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.payment_methodTv, "field 'paymentMethodTv' and method 'onClick'");
    target.paymentMethodTv = Utils.castView(view, R.id.payment_methodTv, "field 'paymentMethodTv'", TextView.class);
    paymentMethodTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.volidGroundTv, "field 'volidGroundTv' and method 'onClick'");
    target.volidGroundTv = Utils.castView(view, R.id.volidGroundTv, "field 'volidGroundTv'", TextView.class);
    volidGroundTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gCostUnitTv, "field 'gCostUnitTv' and method 'onClick'");
    target.gCostUnitTv = Utils.castView(view, R.id.gCostUnitTv, "field 'gCostUnitTv'", TextView.class);
    gCostUnitTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Last of the sixteen clickable bindings; unbind clears the stored views in this same order.
    view = Utils.findRequiredView(source, R.id.tv_enter, "field 'tvEnter' and method 'onClick'");
    target.tvEnter = Utils.castView(view, R.id.tv_enter, "field 'tvEnter'", TextView.class);
    tvEnterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so this.target can be cleared at once while the activity's fields stay
    // reachable for nulling.
    CreateGroundNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer holds views; code that touches them after
    // unbinding gets a NullPointerException.
    target.createGroundNameTv = null;
    target.createGroundLeixingTv = null;
    target.createGroundMaplocationTv = null;
    target.createGroundAddressTv = null;
    target.showSeniorTv = null;
    target.umeetingShowSeniorLayout = null;
    target.createGroundPicTv = null;
    target.createGroundPic = null;
    target.grid = null;
    target.seniorLayout = null;
    target.createGroundLxrTv = null;
    target.createGroundLxfsTv = null;
    target.createGroundDesignTv = null;
    target.createGroundRenshuTv = null;
    target.gCostTv = null;
    target.createGroundChicunTv = null;
    target.createGroundZhuangxiuTv = null;
    target.createGroundShebeiTv = null;
    target.createGroundPreCostTv = null;
    target.createGroundTcgsTv = null;
    target.createGroundTcdzTv = null;
    target.createGroundZsqkTv = null;
    target.ULayout = null;
    target.gCostLayout = null;
    target.createGroundGklayout = null;
    target.commitBtn = null;
    target.deleteBtn = null;
    target.reserveTimeTv = null;
    target.confirmStyleTv = null;
    target.chargeStandardTv = null;
    target.paymentMethodTv = null;
    target.volidGroundTv = null;
    target.gCostUnitTv = null;
    target.tvEnter = null;

    // Removes the listener from each stored view; without this the views would keep listeners that
    // call onClick on the released activity.
    createGroundLeixingTvView.setOnClickListener(null);
    createGroundLeixingTvView = null;
    createGroundMaplocationTvView.setOnClickListener(null);
    createGroundMaplocationTvView = null;
    umeetingShowSeniorLayoutView.setOnClickListener(null);
    umeetingShowSeniorLayoutView = null;
    createGroundPicTvView.setOnClickListener(null);
    createGroundPicTvView = null;
    createGroundLxrTvView.setOnClickListener(null);
    createGroundLxrTvView = null;
    createGroundChicunTvView.setOnClickListener(null);
    createGroundChicunTvView = null;
    createGroundZhuangxiuTvView.setOnClickListener(null);
    createGroundZhuangxiuTvView = null;
    createGroundShebeiTvView.setOnClickListener(null);
    createGroundShebeiTvView = null;
    deleteBtnView.setOnClickListener(null);
    deleteBtnView = null;
    reserveTimeTvView.setOnClickListener(null);
    reserveTimeTvView = null;
    confirmStyleTvView.setOnClickListener(null);
    confirmStyleTvView = null;
    chargeStandardTvView.setOnClickListener(null);
    chargeStandardTvView = null;
    paymentMethodTvView.setOnClickListener(null);
    paymentMethodTvView = null;
    volidGroundTvView.setOnClickListener(null);
    volidGroundTvView = null;
    gCostUnitTvView.setOnClickListener(null);
    gCostUnitTvView = null;
    tvEnterView.setOnClickListener(null);
    tvEnterView = null;

    // The base unbind runs last, the reverse of the constructor, where it ran first.
    super.unbind();
  }
}

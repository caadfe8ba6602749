/*
 * Connects CreateDocPublishActivity's annotated fields to views in the given layout root, failing
 * at once if a view is missing or has the wrong type. Five of those views get a debounced click
 * listener that forwards to onViewClicked. unbind reverses all of it and may run only once.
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

public class CreateDocPublishActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  /**
   * Set to null by unbind, which also marks the binding as cleared.
   */
  private CreateDocPublishActivity target;

  /**
   * References to the clickable views, kept so unbind can detach their listeners.
   */
  private View isPublicTvView;
  private View resUpTvView;
  private View iconUpTvView;
  private View objectTvView;
  private View confirmBtnView;

  @UiThread
  public CreateDocPublishActivity_ViewBinding(CreateDocPublishActivity target) {
    // Uses the window's decor view as the root, so the ids are looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateDocPublishActivity_ViewBinding(final CreateDocPublishActivity target, View source) {
    // The base class binds its own fields before this class binds the ones declared in the
    // activity.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type, and uses
    // the given description in the message.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", EditText.class);
    target.authorEt = Utils.findRequiredViewAsType(source, R.id.authorEt, "field 'authorEt'", EditText.class);
    View view;
    // Clickable views are looked up once, stored in the field after a checked cast, and also given
    // a listener.
    view = Utils.findRequiredView(source, R.id.isPublicTv, "field 'isPublicTv' and method 'onViewClicked'");
    target.isPublicTv = Utils.castView(view, R.id.isPublicTv, "field 'isPublicTv'", TextView.class);
    isPublicTvView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before forwarding them to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.contentTv, "field 'contentTv'", EditText.class);
    view = Utils.findRequiredView(source, R.id.resUpTv, "field 'resUpTv' and method 'onViewClicked'");
    target.resUpTv = Utils.castView(view, R.id.resUpTv, "field 'resUpTv'", TextView.class);
    resUpTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.gridres = Utils.findRequiredViewAsType(source, R.id.gridres, "field 'gridres'", GridView.class);
    view = Utils.findRequiredView(source, R.id.iconUpTv, "field 'iconUpTv' and method 'onViewClicked'");
    target.iconUpTv = Utils.castView(view, R.id.iconUpTv, "field 'iconUpTv'", TextView.class);
    iconUpTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.objectTv, "field 'objectTv' and method 'onViewClicked'");
    target.objectTv = Utils.castView(view, R.id.objectTv, "field 'objectTv'", TextView.class);
    objectTvView = view;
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
    view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'confirmBtn' and method 'onViewClicked'");
    target.confirmBtn = Utils.castView(view, R.id.confirm_btn, "field 'confirmBtn'", Button.class);
    confirmBtnView = view;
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

  @Override
  public void unbind() {
    CreateDocPublishActivity target = this.target;
    // A second call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field so the activity no longer holds references to its views.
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

    // Detaches the click listeners so the views stop calling back into the activity.
    isPublicTvView.setOnClickListener(null);
    isPublicTvView = null;
    resUpTvView.setOnClickListener(null);
    resUpTvView = null;
    iconUpTvView.setOnClickListener(null);
    iconUpTvView = null;
    objectTvView.setOnClickListener(null);
    objectTvView = null;
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;

    // The base class is unbound last, after this class has cleared its own state.
    super.unbind();
  }
}

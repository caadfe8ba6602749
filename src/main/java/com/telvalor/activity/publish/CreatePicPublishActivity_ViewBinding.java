/*
 * Looks up the views of the picture publishing screen and assigns them to the activity's fields.
 * Taps on six of these views go to the activity's single onViewClicked(View) handler, which
 * receives the tapped view so it can branch on it. The constructor fills the fields and attaches
 * the listeners, and unbind later clears both, so the activity must not use these views after
 * unbinding.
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

public class CreatePicPublishActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  /**
   * Cleared by unbind; a null here marks the binding as already released, which makes a second
   * unbind call throw IllegalStateException.
   */
  private CreatePicPublishActivity target;

  /**
   * This field and the five View fields below hold the same objects as the activity's clickable
   * fields. They are kept here only so unbind can still remove the click listeners after it has
   * nulled the activity's fields.
   */
  private View isPublicTvView;

  private View contentTvView;

  private View resUpTvView;

  private View iconUpTvView;

  private View objectTvView;

  private View confirmBtnView;

  @UiThread
  public CreatePicPublishActivity_ViewBinding(CreatePicPublishActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set;
    // otherwise every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreatePicPublishActivity_ViewBinding(final CreatePicPublishActivity target, View source) {
    super(target, source);

    this.target = target;

    // A required lookup throws an IllegalStateException naming the quoted field when the id is
    // absent from source, rather than leaving the field null.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", EditText.class);
    target.authorEt = Utils.findRequiredViewAsType(source, R.id.authorEt, "field 'authorEt'", EditText.class);
    View view;
    // Clickable views are first found as a plain View and cast separately, because the raw
    // reference is needed both for the listener and for the field kept for unbind.
    view = Utils.findRequiredView(source, R.id.isPublicTv, "field 'isPublicTv' and method 'onViewClicked'");
    target.isPublicTv = Utils.castView(view, R.id.isPublicTv, "field 'isPublicTv'", TextView.class);
    isPublicTvView = view;
    // The debouncing listener drops a repeated tap that arrives before the main thread has
    // re-enabled clicks, so a quick double tap yields one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.contentTv, "field 'contentTv' and method 'onViewClicked'");
    target.contentTv = Utils.castView(view, R.id.contentTv, "field 'contentTv'", TextView.class);
    contentTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    // The layout id confirm_btn differs from the field name confirmBtn; the message string names
    // the field, so a lookup error points at the Java side.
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
    CreatePicPublishActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After the fields are nulled the activity no longer holds these views, so any later use of
    // them in the activity would throw a NullPointerException.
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

    // Each listener is an anonymous object that captures target, so removing it stops the views
    // from keeping the activity reachable.
    isPublicTvView.setOnClickListener(null);
    isPublicTvView = null;
    contentTvView.setOnClickListener(null);
    contentTvView = null;
    resUpTvView.setOnClickListener(null);
    resUpTvView = null;
    iconUpTvView.setOnClickListener(null);
    iconUpTvView = null;
    objectTvView.setOnClickListener(null);
    objectTvView = null;
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;

    super.unbind();
  }
}

/*
 * Binds the question-publishing screen's views to fields of CreateQuestionPublishActivity and
 * routes clicks on seven views to its single onViewClicked method. The constructor looks up each
 * view by id under source, assigns it to the activity, and for each clickable view keeps a
 * reference in a private field so unbind can remove the listener later. unbind reverses this: it
 * clears the activity's fields, detaches every listener, then lets the base class release its own
 * bindings. Calling unbind a second time throws.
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

import com.allen.library.SuperTextView;
import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class CreateQuestionPublishActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  /**
   * Non-null from construction until the first unbind; unbind uses null here to detect a repeated
   * call.
   */
  private CreateQuestionPublishActivity target;

  /**
   * Each *ClickView field keeps the view that received a listener, so unbind can remove it even
   * though questionSettingTv has no matching activity field.
   */
  private View isPublicTvClickView;

  private View resUpTvClickView;

  private View iconUpTvClickView;

  private View objectTvClickView;

  private View confirmBtnClickView;

  private View layReClickView;

  private View questionSettingTvClickView;

  @UiThread
  public CreateQuestionPublishActivity_ViewBinding(CreateQuestionPublishActivity target) {
    // Without an explicit root, lookups search the whole window, starting from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateQuestionPublishActivity_ViewBinding(final CreateQuestionPublishActivity target,
      View source) {
    // The base class binds its own views against the same root before this subclass binds its
    // views.
    super(target, source);

    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", EditText.class);
    // A required lookup throws if the id is absent from source, and the description string names
    // the field and method in that error. The view is fetched once and reused for both the typed
    // field and the click listener.
    View view = Utils.findRequiredView(source, R.id.isPublicTv, "field 'isPublicTv' and method 'onViewClicked'");
    // castView fails if the view is not a TextView, so a layout change to another widget type is
    // caught at bind time rather than at first use.
    target.isPublicTv = Utils.castView(view, R.id.isPublicTv, "field 'isPublicTv'", TextView.class);
    isPublicTvClickView = view;
    // The debouncing listener drops a click that arrives before the previous one has been reset on
    // the main thread, so a fast double tap calls onViewClicked only once. The debounce state is
    // shared across all such listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every clickable view passes itself, so onViewClicked must tell the source apart, for
        // example by its id.
        target.onViewClicked(clicked);
      }
    });
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.contentTv, "field 'contentTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.resUpTv, "field 'resUpTv' and method 'onViewClicked'");
    target.resUpTv = Utils.castView(view, R.id.resUpTv, "field 'resUpTv'", TextView.class);
    resUpTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.gridres = Utils.findRequiredViewAsType(source, R.id.gridres, "field 'gridres'", GridView.class);
    view = Utils.findRequiredView(source, R.id.iconUpTv, "field 'iconUpTv' and method 'onViewClicked'");
    target.iconUpTv = Utils.castView(view, R.id.iconUpTv, "field 'iconUpTv'", TextView.class);
    iconUpTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.objectTv, "field 'objectTv' and method 'onViewClicked'");
    target.objectTv = Utils.castView(view, R.id.objectTv, "field 'objectTv'", TextView.class);
    objectTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views that need no click handling are fetched and cast in a single step, with no stored
    // reference kept for unbind.
    target.grid = Utils.findRequiredViewAsType(source, R.id.grid, "field 'grid'", GridView.class);
    target.chargeSwith = Utils.findRequiredViewAsType(source, R.id.chargeSwith, "field 'chargeSwith'", SwitchCompat.class);
    target.chargeTv = Utils.findRequiredViewAsType(source, R.id.chargeTv, "field 'chargeTv'", EditText.class);
    target.chargeLayout = Utils.findRequiredViewAsType(source, R.id.chargeLayout, "field 'chargeLayout'", LinearLayout.class);
    target.extendSwith = Utils.findRequiredViewAsType(source, R.id.extendSwith, "field 'extendSwith'", SwitchCompat.class);
    view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'confirmBtn' and method 'onViewClicked'");
    target.confirmBtn = Utils.castView(view, R.id.confirm_btn, "field 'confirmBtn'", Button.class);
    confirmBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.urlSwitch = Utils.findRequiredViewAsType(source, R.id.urlSwitch, "field 'urlSwitch'", SwitchCompat.class);
    target.urlEt = Utils.findRequiredViewAsType(source, R.id.urlEt, "field 'urlEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.layRe, "field 'layRe' and method 'onViewClicked'");
    target.layRe = Utils.castView(view, R.id.layRe, "field 'layRe'", SuperTextView.class);
    layReClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.urlLayout = Utils.findRequiredViewAsType(source, R.id.urlLayout, "field 'urlLayout'", LinearLayout.class);
    target.noUrlLayout = Utils.findRequiredViewAsType(source, R.id.noUrlLayout, "field 'noUrlLayout'", LinearLayout.class);
    target.isPublicOn = Utils.findRequiredViewAsType(source, R.id.isPublicOn, "field 'isPublicOn'", LinearLayout.class);
    // Only a click handler is wired for questionSettingTv; the activity receives no field for it,
    // which is why the description mentions only the method.
    view = Utils.findRequiredView(source, R.id.questionSettingTv, "method 'onViewClicked'");
    questionSettingTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CreateQuestionPublishActivity target = this.target;
    // Guards against a double unbind, which would otherwise hit the already-nulled click views
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a failure further down still leaves the binding marked as
    // cleared.
    this.target = null;

    // Nulling the activity's view fields lets the view hierarchy be collected, even if the
    // activity object outlives it.
    target.titleTv = null;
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
    target.urlEt = null;
    target.layRe = null;
    target.urlLayout = null;
    target.noUrlLayout = null;
    target.isPublicOn = null;

    // Removing each listener drops the anonymous listener's reference to target, which it holds
    // through the captured constructor parameter.
    isPublicTvClickView.setOnClickListener(null);
    isPublicTvClickView = null;
    resUpTvClickView.setOnClickListener(null);
    resUpTvClickView = null;
    iconUpTvClickView.setOnClickListener(null);
    iconUpTvClickView = null;
    objectTvClickView.setOnClickListener(null);
    objectTvClickView = null;
    confirmBtnClickView.setOnClickListener(null);
    confirmBtnClickView = null;
    layReClickView.setOnClickListener(null);
    layReClickView = null;
    questionSettingTvClickView.setOnClickListener(null);
    questionSettingTvClickView = null;

    // The base class is released last, reversing the constructor's order.
    super.unbind();
  }
}

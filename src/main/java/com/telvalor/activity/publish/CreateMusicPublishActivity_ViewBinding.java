/*
 * Binds a CreateMusicPublishActivity to its layout. The constructor looks up each required view by
 * id under the source view and stores it in the matching activity field. Six of those views also
 * get a debounced click listener that forwards to the activity's onViewClicked. References to
 * those six views are kept here so unbind can later detach their listeners. unbind may run only
 * once after construction: it clears every activity field, removes the listeners, then lets the
 * base binding clean up.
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

public class CreateMusicPublishActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  /**
   * Activity being bound; unbind sets it to null, which also marks the bindings as already
   * cleared.
   */
  private CreateMusicPublishActivity target;

  /**
   * Views that received a click listener, held only so unbind can detach it; the other bound views
   * need no such reference.
   */
  private View isPublicTvClick;
  private View contentTvClick;
  private View resUpTvClick;
  private View iconUpTvClick;
  private View objectTvClick;
  private View confirmBtnClick;

  @UiThread
  public CreateMusicPublishActivity_ViewBinding(CreateMusicPublishActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateMusicPublishActivity_ViewBinding(final CreateMusicPublishActivity target,
      View source) {
    // The base binding binds its own fields first, against the same target and root view.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails with the quoted description if the id is missing from the
    // layout or the view is not of the given type.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", EditText.class);
    target.authorEt = Utils.findRequiredViewAsType(source, R.id.authorEt, "field 'authorEt'", EditText.class);
    View view;
    // For a clickable view, the view is found once, cast into the field, remembered for unbind and
    // given a listener; the description names both the field and the method, so a failed lookup
    // reports both.
    view = Utils.findRequiredView(source, R.id.isPublicTv, "field 'isPublicTv' and method 'onViewClicked'");
    target.isPublicTv = Utils.castView(view, R.id.isPublicTv, "field 'isPublicTv'", TextView.class);
    isPublicTvClick = view;
    // DebouncingOnClickListener ignores clicks that arrive while an earlier click is still being
    // handled, so a rapid double tap calls onViewClicked once; all six listeners call that same
    // method, which must branch on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.contentTv, "field 'contentTv' and method 'onViewClicked'");
    target.contentTv = Utils.castView(view, R.id.contentTv, "field 'contentTv'", TextView.class);
    contentTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.resUpTv, "field 'resUpTv' and method 'onViewClicked'");
    target.resUpTv = Utils.castView(view, R.id.resUpTv, "field 'resUpTv'", TextView.class);
    resUpTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.gridres = Utils.findRequiredViewAsType(source, R.id.gridres, "field 'gridres'", GridView.class);
    view = Utils.findRequiredView(source, R.id.iconUpTv, "field 'iconUpTv' and method 'onViewClicked'");
    target.iconUpTv = Utils.castView(view, R.id.iconUpTv, "field 'iconUpTv'", TextView.class);
    iconUpTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.objectTv, "field 'objectTv' and method 'onViewClicked'");
    target.objectTv = Utils.castView(view, R.id.objectTv, "field 'objectTv'", TextView.class);
    objectTvClick = view;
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
    confirmBtnClick = view;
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
    CreateMusicPublishActivity target = this.target;
    // A second unbind call throws rather than silently working on a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released and makes any later use of them fail at once
    // with a null reference.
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

    // Removing the listeners drops each view's reference to the anonymous listener, which holds
    // the activity.
    isPublicTvClick.setOnClickListener(null);
    isPublicTvClick = null;
    contentTvClick.setOnClickListener(null);
    contentTvClick = null;
    resUpTvClick.setOnClickListener(null);
    resUpTvClick = null;
    iconUpTvClick.setOnClickListener(null);
    iconUpTvClick = null;
    objectTvClick.setOnClickListener(null);
    objectTvClick = null;
    confirmBtnClick.setOnClickListener(null);
    confirmBtnClick = null;

    // Base cleanup runs last, after this class's own fields are cleared.
    super.unbind();
  }
}

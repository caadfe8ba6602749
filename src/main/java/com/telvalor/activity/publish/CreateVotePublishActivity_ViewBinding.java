/*
 * Binds views from the activity's layout onto fields of a CreateVotePublishActivity and sends taps
 * on eight of them to its single onViewClicked handler. The two-argument constructor first lets
 * the base binding bind its own views. It then looks up each id under the source view, casts it to
 * the field's type and stores it on the target. Each clickable view is also kept in a private
 * field so unbind can detach its listener later. unbind may run only once: it clears the fifteen
 * target fields, removes the eight listeners, then hands over to the superclass.
 */
package com.telvalor.activity.publish;

import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class CreateVotePublishActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  /**
   * Set in the constructor and nulled by unbind; a null here is how a second unbind call is
   * detected.
   */
  private CreateVotePublishActivity target;

  /**
   * This and the other view fields below hold only the views that got a click listener, so unbind
   * can remove exactly those listeners.
   */
  private View view2131298782;

  private View view2131298822;

  private View view2131299149;

  private View view2131299142;

  private View view2131299147;

  private View view2131298012;

  private View view2131298011;

  private View view2131297083;

  @UiThread
  public CreateVotePublishActivity_ViewBinding(CreateVotePublishActivity target) {
    // Uses the window's decor view as the lookup root, so every id is searched across the whole
    // window, including the content the activity has already set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateVotePublishActivity_ViewBinding(final CreateVotePublishActivity target,
      View source) {
    // The base binding runs first, so fields declared on the base activity are bound before this
    // screen's own.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted text names the field in that error.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", EditText.class);
    // Clickable views are fetched as a plain View and cast afterwards, because the same View
    // object is also saved below and given the click listener.
    view = Utils.findRequiredView(source, R.id.objectTv, "field 'objectTv' and method 'onViewClicked'");
    target.objectTv = Utils.castView(view, R.id.objectTv, "field 'objectTv'", TextView.class);
    view2131298782 = view;
    // DebouncingOnClickListener drops further clicks until the main thread has moved on, so a fast
    // double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view shares this one handler, so the activity has to tell the sources
        // apart by the id of v.
        target.onViewClicked(v);
      }
    });
    // Bound without a listener; item handling for this list is left to the activity.
    target.optionListView = Utils.findRequiredViewAsType(source, R.id.quan_toupiao_optionListView, "field 'optionListView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.option3_Et, "field 'option3Et' and method 'onViewClicked'");
    target.option3Et = Utils.castView(view, R.id.option3_Et, "field 'option3Et'", TextView.class);
    view2131298822 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.quan_toupiao_type, "field 'quanToupiaoType' and method 'onViewClicked'");
    target.quanToupiaoType = Utils.castView(view, R.id.quan_toupiao_type, "field 'quanToupiaoType'", TextView.class);
    view2131299149 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.quan_toupiao_endtime, "field 'quanToupiaoEndtime' and method 'onViewClicked'");
    target.quanToupiaoEndtime = Utils.castView(view, R.id.quan_toupiao_endtime, "field 'quanToupiaoEndtime'", TextView.class);
    view2131299142 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.quanToupiaoNimingTb = Utils.findRequiredViewAsType(source, R.id.quan_toupiao_nimingTb, "field 'quanToupiaoNimingTb'", SwitchCompat.class);
    view = Utils.findRequiredView(source, R.id.quan_toupiao_pic, "field 'quanToupiaoPic' and method 'onViewClicked'");
    target.quanToupiaoPic = Utils.castView(view, R.id.quan_toupiao_pic, "field 'quanToupiaoPic'", ImageView.class);
    view2131299147 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.isPublicTv, "field 'isPublicTv' and method 'onViewClicked'");
    target.isPublicTv = Utils.castView(view, R.id.isPublicTv, "field 'isPublicTv'", TextView.class);
    view2131298012 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.chargeSwith = Utils.findRequiredViewAsType(source, R.id.chargeSwith, "field 'chargeSwith'", SwitchCompat.class);
    target.chargeTv = Utils.findRequiredViewAsType(source, R.id.chargeTv, "field 'chargeTv'", EditText.class);
    target.chargeLayout = Utils.findRequiredViewAsType(source, R.id.chargeLayout, "field 'chargeLayout'", LinearLayout.class);
    target.extendSwith = Utils.findRequiredViewAsType(source, R.id.extendSwith, "field 'extendSwith'", SwitchCompat.class);
    // This container is clickable as well as isPublicTv, and both reach the same handler.
    view = Utils.findRequiredView(source, R.id.isPublicOn, "field 'isPublicOn' and method 'onViewClicked'");
    target.isPublicOn = Utils.castView(view, R.id.isPublicOn, "field 'isPublicOn'", LinearLayout.class);
    view2131298011 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'confirmBtn' and method 'onViewClicked'");
    target.confirmBtn = Utils.castView(view, R.id.confirm_btn, "field 'confirmBtn'", Button.class);
    view2131297083 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CreateVotePublishActivity target = this.target;
    // A second unbind call fails here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before any other work, so even if a later step throws, a retry is
    // still rejected.
    this.target = null;

    target.titleTv = null;
    target.objectTv = null;
    target.optionListView = null;
    target.option3Et = null;
    target.quanToupiaoType = null;
    target.quanToupiaoEndtime = null;
    target.quanToupiaoNimingTb = null;
    target.quanToupiaoPic = null;
    target.isPublicTv = null;
    target.chargeSwith = null;
    target.chargeTv = null;
    target.chargeLayout = null;
    target.extendSwith = null;
    target.isPublicOn = null;
    target.confirmBtn = null;

    // Removing each listener drops the anonymous class's hold on target, so the views no longer
    // keep the activity alive.
    view2131298782.setOnClickListener(null);
    view2131298782 = null;
    view2131298822.setOnClickListener(null);
    view2131298822 = null;
    view2131299149.setOnClickListener(null);
    view2131299149 = null;
    view2131299142.setOnClickListener(null);
    view2131299142 = null;
    view2131299147.setOnClickListener(null);
    view2131299147 = null;
    view2131298012.setOnClickListener(null);
    view2131298012 = null;
    view2131298011.setOnClickListener(null);
    view2131298011 = null;
    view2131297083.setOnClickListener(null);
    view2131297083 = null;

    // The superclass is released last, mirroring the constructor, which bound it first.
    super.unbind();
  }
}

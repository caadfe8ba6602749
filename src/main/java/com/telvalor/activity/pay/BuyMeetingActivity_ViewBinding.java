/*
 * Butter Knife binding that finds the seven bound views by id and assigns them to the activity. It
 * sends buyBtn clicks to onClick and titleLayout clicks to onTitleLayoutClick through debouncing
 * listeners. On unbind it clears the fields and listeners.
 */
package com.telvalor.activity.pay;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class BuyMeetingActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private BuyMeetingActivity target;

  /**
   * Kept so unbind can remove the click listener from the button.
   */
  private View buyBtnView;

  /**
   * Kept so unbind can remove the click listener from the title layout.
   */
  private View titleLayoutView;

  @UiThread
  public BuyMeetingActivity_ViewBinding(BuyMeetingActivity target) {
    // Searches under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyMeetingActivity_ViewBinding(final BuyMeetingActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.buyUserNameTv = Utils.findRequiredViewAsType(source, R.id.buyUserNameTv, "field 'buyUserNameTv'", TextView.class);
    target.buyUserCompanyNameTv = Utils.findRequiredViewAsType(source, R.id.buyUserCompanyNameTv, "field 'buyUserCompanyNameTv'", TextView.class);
    target.umeetingLogoTv = Utils.findRequiredViewAsType(source, R.id.umeeting_logoTv, "field 'umeetingLogoTv'", ImageView.class);
    target.umeetingNameTv = Utils.findRequiredViewAsType(source, R.id.umeeting_nameTv, "field 'umeetingNameTv'", TextView.class);
    target.umeetingChargeTv = Utils.findRequiredViewAsType(source, R.id.umeeting_chargeTv, "field 'umeetingChargeTv'", TextView.class);
    // Throws if the view is missing; the message names both the field and the click method bound
    // to it.
    view = Utils.findRequiredView(source, R.id.buyBtn, "field 'buyBtn' and method 'onClick'");
    target.buyBtn = Utils.castView(view, R.id.buyBtn, "field 'buyBtn'", Button.class);
    buyBtnView = view;
    // Butter Knife's debouncing listener ignores clicks that arrive in quick succession, so one
    // tap starts at most one purchase flow.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.titleLayout, "field 'titleLayout' and method 'onTitleLayoutClick'");
    target.titleLayout = Utils.castView(view, R.id.titleLayout, "field 'titleLayout'", LinearLayout.class);
    titleLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTitleLayoutClick();
      }
    });
  }

  @Override
  public void unbind() {
    BuyMeetingActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buyUserNameTv = null;
    target.buyUserCompanyNameTv = null;
    target.umeetingLogoTv = null;
    target.umeetingNameTv = null;
    target.umeetingChargeTv = null;
    target.buyBtn = null;
    target.titleLayout = null;

    // Removing the listeners stops the views from calling into the activity after unbinding.
    buyBtnView.setOnClickListener(null);
    buyBtnView = null;
    titleLayoutView.setOnClickListener(null);
    titleLayoutView = null;

    super.unbind();
  }
}

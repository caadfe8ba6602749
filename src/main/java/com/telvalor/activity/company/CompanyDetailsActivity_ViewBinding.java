/*
 * Fills the eleven view fields of a CompanyDetailsActivity from its layout and sends clicks on
 * four of them (uCode, visitor, sendResume and company_addressEt) to its onClick. Each lookup
 * fails with the quoted field description if the id is missing or the view has the wrong type.
 * unbind may run once: it nulls the activity's fields and then removes the four listeners through
 * views kept in this binding.
 */
package com.telvalor.activity.company;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.easemob.chatuidemo.widget.AvatarImageView;
import com.flyco.tablayout.SlidingTabLayout;
import com.telvalor.activity.view.NoScrollViewPager2;
import com.yc.everydaymeeting.R;

public class CompanyDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a later unbind then throws.
   */
  private CompanyDetailsActivity target;

  /**
   * Saved clickable views. After unbind has nulled the activity's fields, these are the only
   * references left for detaching the listeners.
   */
  private View uCodeListenerView;
  private View visitorListenerView;
  private View sendResumeListenerView;
  private View companyAddressEtListenerView;

  @UiThread
  public CompanyDetailsActivity_ViewBinding(CompanyDetailsActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyDetailsActivity_ViewBinding(final CompanyDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.stLayout = Utils.findRequiredViewAsType(source, R.id.st_Layout, "field 'stLayout'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", NoScrollViewPager2.class);
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
    // The untyped view is kept so that the listener can be attached and the view remembered, while
    // the typed cast goes into the activity's field.
    view = Utils.findRequiredView(source, R.id.uCode, "field 'uCode' and method 'onClick'");
    target.uCode = Utils.castView(view, R.id.uCode, "field 'uCode'", TextView.class);
    uCodeListenerView = view;
    // Debounced, so rapid repeat taps are dropped. All four clickable views call the same onClick,
    // which branches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.relationship = Utils.findRequiredViewAsType(source, R.id.relationship, "field 'relationship'", LinearLayout.class);
    target.panel = Utils.findRequiredViewAsType(source, R.id.panel, "field 'panel'", RelativeLayout.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", AvatarImageView.class);
    view = Utils.findRequiredView(source, R.id.visitor, "field 'visitor' and method 'onClick'");
    target.visitor = Utils.castView(view, R.id.visitor, "field 'visitor'", TextView.class);
    visitorListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.panelLyt = Utils.findRequiredViewAsType(source, R.id.panel_lyt, "field 'panelLyt'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.sendResume, "field 'sendResume' and method 'onClick'");
    target.sendResume = Utils.castView(view, R.id.sendResume, "field 'sendResume'", Button.class);
    sendResumeListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.company_addressEt, "field 'companyAddressEt' and method 'onClick'");
    target.companyAddressEt = Utils.castView(view, R.id.company_addressEt, "field 'companyAddressEt'", TextView.class);
    companyAddressEtListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyDetailsActivity target = this.target;
    // Guards against a second unbind; the target is cleared before the fields so the check holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stLayout = null;
    target.vp = null;
    target.nickname = null;
    target.uCode = null;
    target.relationship = null;
    target.panel = null;
    target.avatar = null;
    target.visitor = null;
    target.panelLyt = null;
    target.sendResume = null;
    target.companyAddressEt = null;

    // Detaching the listeners stops clicks from reaching an unbound activity. The saved views are
    // used because the activity's fields are null by now.
    uCodeListenerView.setOnClickListener(null);
    uCodeListenerView = null;
    visitorListenerView.setOnClickListener(null);
    visitorListenerView = null;
    sendResumeListenerView.setOnClickListener(null);
    sendResumeListenerView = null;
    companyAddressEtListenerView.setOnClickListener(null);
    companyAddressEtListenerView = null;
  }
}

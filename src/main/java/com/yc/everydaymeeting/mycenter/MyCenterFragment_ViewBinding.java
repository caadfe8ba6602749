/*
 * Binds five display views of a MyCenterFragment and makes nine more views clickable, each
 * forwarding to the fragment's onClick(View). Display views are stored in the fragment's fields,
 * while the clickable ones are held only here so unbind can remove their listeners. unbind nulls
 * the five fields and detaches all nine listeners, and it rejects a second call.
 */
package com.yc.everydaymeeting.mycenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.badgeview.BGABadgeLinearLayout;

import com.easemob.chatuidemo.widget.AvatarImageView;
import com.yc.everydaymeeting.R;

/**
 * Cleanup is self-contained, since there is no superclass binding to release.
 */
public class MyCenterFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which makes a repeated unbind throw.
   */
  private MyCenterFragment target;

  /**
   * The fragment has no fields for the nine clickable views, so these binding fields are the only
   * references kept for unbinding.
   */
  private View view2131296512;

  private View view2131296782;

  private View view2131296855;

  private View view2131296451;

  private View view2131296511;

  private View view2131296764;

  private View view2131296385;

  private View view2131296269;

  private View view2131296258;

  @UiThread
  public MyCenterFragment_ViewBinding(final MyCenterFragment target, View source) {
    this.target = target;

    View view;
    // title, headicon, mycenterUsername, mycenterUsernameWzd and aboutBadgeLayout are only stored;
    // a missing id or wrong type throws here and names the field.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.headicon = Utils.findRequiredViewAsType(source, R.id.headicon, "field 'headicon'", AvatarImageView.class);
    target.mycenterUsername = Utils.findRequiredViewAsType(source, R.id.mycenter_username, "field 'mycenterUsername'", TextView.class);
    target.mycenterUsernameWzd = Utils.findRequiredViewAsType(source, R.id.mycenter_username_wzd, "field 'mycenterUsernameWzd'", TextView.class);
    target.aboutBadgeLayout = Utils.findRequiredViewAsType(source, R.id.aboutBadgeLayout, "field 'aboutBadgeLayout'", BGABadgeLinearLayout.class);
    // Listener-only lookups use a description naming just the method, since no field is filled.
    view = Utils.findRequiredView(source, R.id.headerLayout, "method 'onClick'");
    view2131296512 = view;
    // All nine listeners call the same onClick with the tapped view, and rapid repeat taps are
    // dropped by the debouncing base.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.myinfo, "method 'onClick'");
    view2131296782 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.releaseCenterTv, "method 'onClick'");
    view2131296855 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dataCenterTv, "method 'onClick'");
    view2131296451 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.controlCenterTv, "method 'onClick'");
    view2131296511 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.orderCenterTv, "method 'onClick'");
    view2131296764 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.historyUmeetingTv, "method 'onClick'");
    view2131296385 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkupdate_tv, "method 'onClick'");
    view2131296269 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_us_tv, "method 'onClick'");
    view2131296258 = view;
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
    MyCenterFragment target = this.target;
    // The target is cleared before anything else, so a second unbind fails this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the five stored fields need clearing; the clickable views were never assigned to the
    // fragment.
    target.title = null;
    target.headicon = null;
    target.mycenterUsername = null;
    target.mycenterUsernameWzd = null;
    target.aboutBadgeLayout = null;

    // Detaching each listener releases the fragment that the anonymous listener captured.
    view2131296512.setOnClickListener(null);
    view2131296512 = null;
    view2131296782.setOnClickListener(null);
    view2131296782 = null;
    view2131296855.setOnClickListener(null);
    view2131296855 = null;
    view2131296451.setOnClickListener(null);
    view2131296451 = null;
    view2131296511.setOnClickListener(null);
    view2131296511 = null;
    view2131296764.setOnClickListener(null);
    view2131296764 = null;
    view2131296385.setOnClickListener(null);
    view2131296385 = null;
    view2131296269.setOnClickListener(null);
    view2131296269 = null;
    view2131296258.setOnClickListener(null);
    view2131296258 = null;
  }
}

/*
 * Wires the About screen's views into an AboutActivity and routes their taps to it, then undoes
 * that wiring. The constructor looks up each view id in the source tree, stores most of them in
 * the activity's fields, and gives clickable ones a debouncing listener. Ten of those listeners
 * call onBtnClick with the tapped view, and one calls onClick with no argument. unbind clears the
 * activity's fields, detaches every listener and then hands over to the superclass binding, so the
 * activity no longer reaches these views afterwards.
 */
package com.yc.everydaymeeting.mycenter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.badgeview.BGABadgeLinearLayout;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class AboutActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  /**
   * Activity being filled in; it is set to null by unbind, which also marks this binding as
   * already released.
   */
  private AboutActivity target;

  /**
   * Each of these fields keeps a view that received a click listener, so unbind can detach it
   * later; this one holds mainWebTv, which the activity has no field for.
   */
  private View view2131296334;

  private View view2131296870;

  private View view2131296455;

  private View view2131296469;

  private View view2131296286;

  private View view2131297082;

  private View view2131296257;

  private View view2131296898;

  private View view2131296913;

  private View view2131296859;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be on
    // the window or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    // The superclass binding is set up first with the same target and source, before this class
    // binds its own views.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType looks the id up under source and casts the result; a missing id or a
    // wrong type throws, and the quoted description names the field in that error.
    target.aboutUfuVersion = Utils.findRequiredViewAsType(source, R.id.about_ufu_version, "field 'aboutUfuVersion'", TextView.class);
    // Views with both a field and a handler are found once, cast into the activity field, kept in
    // a binding field and then given a listener; the description names both, so a lookup error
    // reports the field and the method.
    view = Utils.findRequiredView(source, R.id.helpLayout, "field 'helpLayout' and method 'onBtnClick'");
    target.helpLayout = Utils.castView(view, R.id.helpLayout, "field 'helpLayout'", RelativeLayout.class);
    view2131296870 = view;
    // DebouncingOnClickListener drops rapid repeat clicks; the tapped view is passed on so
    // onBtnClick can tell the ten callers apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.serviceLayout, "field 'serviceLayout' and method 'onBtnClick'");
    target.serviceLayout = Utils.castView(view, R.id.serviceLayout, "field 'serviceLayout'", RelativeLayout.class);
    view2131296455 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkVersionLayout, "field 'checkVersionLayout' and method 'onBtnClick'");
    target.checkVersionLayout = Utils.castView(view, R.id.checkVersionLayout, "field 'checkVersionLayout'", TextView.class);
    view2131296469 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_yikefuphone, "field 'layoutYikefuphone' and method 'onBtnClick'");
    target.layoutYikefuphone = Utils.castView(view, R.id.layout_yikefuphone, "field 'layoutYikefuphone'", RelativeLayout.class);
    view2131296286 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_foot_layout, "field 'aboutFootLayout' and method 'onBtnClick'");
    target.aboutFootLayout = Utils.castView(view, R.id.about_foot_layout, "field 'aboutFootLayout'", TextView.class);
    view2131296257 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
    // debugLayout, debugIpSettingEdit and aboutBadgeLayout are only stored, with no listener
    // attached.
    target.debugLayout = Utils.findRequiredViewAsType(source, R.id.debugLayout, "field 'debugLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.fuwutkTv, "field 'fuwutkTv' and method 'onBtnClick'");
    target.fuwutkTv = Utils.castView(view, R.id.fuwutkTv, "field 'fuwutkTv'", TextView.class);
    view2131296898 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.aboutUinTv, "field 'aboutUinTv' and method 'onBtnClick'");
    target.aboutUinTv = Utils.castView(view, R.id.aboutUinTv, "field 'aboutUinTv'", TextView.class);
    view2131296913 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
    target.debugIpSettingEdit = Utils.findRequiredViewAsType(source, R.id.debugIpSettingEdit, "field 'debugIpSettingEdit'", EditText.class);
    target.aboutBadgeLayout = Utils.findRequiredViewAsType(source, R.id.aboutBadgeLayout, "field 'aboutBadgeLayout'", BGABadgeLinearLayout.class);
    // login_logo and mainWebTv get listeners but no activity field, so the binding field is the
    // only reference kept for unbinding.
    view = Utils.findRequiredView(source, R.id.login_logo, "method 'onBtnClick'");
    view2131296859 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mainWebTv, "method 'onBtnClick'");
    view2131296334 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
    // layout_ys goes to onClick with no argument, unlike every other handler here, which gets the
    // view.
    view = Utils.findRequiredView(source, R.id.layout_ys, "method 'onClick'");
    view2131297082 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    // A second unbind throws, because target is nulled on the next line before anything else is
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the activity's view references lets the views be released even while the activity
    // object lives on.
    target.aboutUfuVersion = null;
    target.helpLayout = null;
    target.serviceLayout = null;
    target.checkVersionLayout = null;
    target.layoutYikefuphone = null;
    target.aboutFootLayout = null;
    target.debugLayout = null;
    target.fuwutkTv = null;
    target.aboutUinTv = null;
    target.debugIpSettingEdit = null;
    target.aboutBadgeLayout = null;

    // Removing each listener matters because every anonymous listener captures target; a view that
    // stays alive would otherwise keep the activity reachable.
    view2131296870.setOnClickListener(null);
    view2131296870 = null;
    view2131296455.setOnClickListener(null);
    view2131296455 = null;
    view2131296469.setOnClickListener(null);
    view2131296469 = null;
    view2131296286.setOnClickListener(null);
    view2131296286 = null;
    view2131296257.setOnClickListener(null);
    view2131296257 = null;
    view2131296898.setOnClickListener(null);
    view2131296898 = null;
    view2131296913.setOnClickListener(null);
    view2131296913 = null;
    view2131296859.setOnClickListener(null);
    view2131296859 = null;
    view2131296334.setOnClickListener(null);
    view2131296334 = null;
    view2131297082.setOnClickListener(null);
    view2131297082 = null;

    // The superclass releases its own bindings last, after this class has cleared its fields and
    // listeners.
    super.unbind();
  }
}

/*
 * Connects a MyAccountFragment to the views in a supplied layout tree and routes taps on ten of
 * them to its onClick(View). The constructor finds each required id under source, casts it into
 * the fragment's matching field and, for the clickable ones, also keeps the view in a binding
 * field and attaches a debouncing listener. unbind reverses all of this in one pass: it nulls the
 * fragment's seventeen view fields and removes the ten listeners. A second unbind call fails, and
 * any lookup that misses an id or finds the wrong type throws during construction.
 */
package com.yc.everydaymeeting.mycenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalor.activity.view.MoneyView;
import com.yc.everydaymeeting.R;

/**
 * Implements Unbinder directly with no superclass binding, so unbind alone must release everything
 * bound here.
 */
public class MyAccountFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being filled in; null after unbind, which is how a repeated unbind is detected.
   */
  private MyAccountFragment target;

  /**
   * Binding-side copies of the ten clickable views, kept only so unbind can detach their
   * listeners.
   */
  private View view2131296276;

  private View view2131296697;

  private View view2131297133;

  private View view2131296732;

  private View view2131296758;

  private View view2131296500;

  private View view2131297136;

  private View view2131297150;

  private View view2131296540;

  private View view2131296507;

  @UiThread
  public MyAccountFragment_ViewBinding(final MyAccountFragment target, View source) {
    this.target = target;

    View view;
    // scrollView, tvMoney, lLayout, companyAccountTv, mgrLayout, tvYe and root are only stored and
    // get no listener.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.lLayout = Utils.findRequiredViewAsType(source, R.id.l_layout, "field 'lLayout'", LinearLayout.class);
    target.companyAccountTv = Utils.findRequiredViewAsType(source, R.id.companyAccountTv, "field 'companyAccountTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.accountTv, "field 'accountTv' and method 'onClick'");
    // The view is cast to MoneyView; if the layout holds a different type at accountTv, castView
    // throws and names the field.
    target.accountTv = Utils.castView(view, R.id.accountTv, "field 'accountTv'", MoneyView.class);
    view2131296276 = view;
    // Each of the ten listeners forwards the tapped view to the same onClick, which receives the
    // view and can tell which one fired; the debouncing base drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mgrLayout = Utils.findRequiredViewAsType(source, R.id.mgrLayout, "field 'mgrLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.changeTv, "field 'changeTv' and method 'onClick'");
    target.changeTv = Utils.castView(view, R.id.changeTv, "field 'changeTv'", TextView.class);
    view2131296697 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.settingMgrTv, "field 'settingMgrTv' and method 'onClick'");
    target.settingMgrTv = Utils.castView(view, R.id.settingMgrTv, "field 'settingMgrTv'", TextView.class);
    view2131297133 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_txcz, "field 'layoutTxcz' and method 'onClick'");
    target.layoutTxcz = Utils.castView(view, R.id.layout_txcz, "field 'layoutTxcz'", LinearLayout.class);
    view2131296732 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.payHistory, "field 'payHistory' and method 'onClick'");
    target.payHistory = Utils.castView(view, R.id.payHistory, "field 'payHistory'", TextView.class);
    view2131296758 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvYe = Utils.findRequiredViewAsType(source, R.id.tv_ye, "field 'tvYe'", TextView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    // chongzhiTv, zhuanzhangTv, yyfw, companyServerBtn and daka follow the same pattern: find
    // once, store in the fragment, keep a copy here and attach the shared handler.
    view = Utils.findRequiredView(source, R.id.chongzhiTv, "field 'chongzhiTv' and method 'onClick'");
    target.chongzhiTv = Utils.castView(view, R.id.chongzhiTv, "field 'chongzhiTv'", TextView.class);
    view2131296500 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhuanzhangTv, "field 'zhuanzhangTv' and method 'onClick'");
    target.zhuanzhangTv = Utils.castView(view, R.id.zhuanzhangTv, "field 'zhuanzhangTv'", TextView.class);
    view2131297136 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.yyfw, "field 'yyfw' and method 'onClick'");
    target.yyfw = Utils.castView(view, R.id.yyfw, "field 'yyfw'", LinearLayout.class);
    view2131297150 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.company_server_btn, "field 'companyServerBtn' and method 'onClick'");
    target.companyServerBtn = Utils.castView(view, R.id.company_server_btn, "field 'companyServerBtn'", LinearLayout.class);
    view2131296540 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.daka, "field 'daka' and method 'onClick'");
    target.daka = Utils.castView(view, R.id.daka, "field 'daka'", LinearLayout.class);
    view2131296507 = view;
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
    MyAccountFragment target = this.target;
    // Nulling target right after this check means a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only fields set in the constructor are cleared; the fragment keeps no view reference from
    // this binding afterwards.
    target.scrollView = null;
    target.tvMoney = null;
    target.lLayout = null;
    target.companyAccountTv = null;
    target.accountTv = null;
    target.mgrLayout = null;
    target.changeTv = null;
    target.settingMgrTv = null;
    target.layoutTxcz = null;
    target.payHistory = null;
    target.tvYe = null;
    target.root = null;
    target.chongzhiTv = null;
    target.zhuanzhangTv = null;
    target.yyfw = null;
    target.companyServerBtn = null;
    target.daka = null;

    // Removing each listener breaks the link from view to fragment, since every anonymous listener
    // captures target.
    view2131296276.setOnClickListener(null);
    view2131296276 = null;
    view2131296697.setOnClickListener(null);
    view2131296697 = null;
    view2131297133.setOnClickListener(null);
    view2131297133 = null;
    view2131296732.setOnClickListener(null);
    view2131296732 = null;
    view2131296758.setOnClickListener(null);
    view2131296758 = null;
    view2131296500.setOnClickListener(null);
    view2131296500 = null;
    view2131297136.setOnClickListener(null);
    view2131297136 = null;
    view2131297150.setOnClickListener(null);
    view2131297150 = null;
    view2131296540.setOnClickListener(null);
    view2131296540 = null;
    view2131296507.setOnClickListener(null);
    view2131296507 = null;
  }
}

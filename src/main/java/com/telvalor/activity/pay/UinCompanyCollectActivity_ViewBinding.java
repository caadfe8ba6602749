/*
 * Looks up the six views of UinCompanyCollectActivity under a source view and stores them in its
 * fields. Two of them are click targets wired through debouncing listeners: sb_next goes to
 * onClick with the clicked view, and tv_payName goes to onViewClicked with no argument. unbind
 * nulls every field and removes both listeners, and calling it a second time throws.
 */
package com.telvalor.activity.pay;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.xw.repo.XEditText;
import com.yc.everydaymeeting.R;

public class UinCompanyCollectActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private UinCompanyCollectActivity target;

  /**
   * One stored view per click target, so unbind can remove each listener from the exact view it
   * was set on.
   */
  private View view2131299442;

  private View view2131300200;

  @UiThread
  public UinCompanyCollectActivity_ViewBinding(UinCompanyCollectActivity target) {
    // When no source view is given, the lookup runs under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UinCompanyCollectActivity_ViewBinding(final UinCompanyCollectActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.ivHeadIcon = Utils.findRequiredViewAsType(source, R.id.iv_head_icon, "field 'ivHeadIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.etAmuout = Utils.findRequiredViewAsType(source, R.id.et_amuout, "field 'etAmuout'", XEditText.class);
    // Found once as a plain View, so the same instance becomes sbNext and also receives the
    // listener.
    view = Utils.findRequiredView(source, R.id.sb_next, "field 'sbNext' and method 'onClick'");
    target.sbNext = Utils.castView(view, R.id.sb_next, "field 'sbNext'", SuperButton.class);
    view2131299442 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, so a single onClick(View) method can tell which view
        // called it.
        target.onClick(p0);
      }
    });
    // Same pattern as sb_next, but this handler takes no argument.
    view = Utils.findRequiredView(source, R.id.tv_payName, "field 'tvPayName' and method 'onViewClicked'");
    target.tvPayName = Utils.castView(view, R.id.tv_payName, "field 'tvPayName'", TextView.class);
    view2131300200 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // tvMoney is only looked up and given no listener, so unbind has no listener of its own to
    // remove.
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    UinCompanyCollectActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeadIcon = null;
    target.tvName = null;
    target.etAmuout = null;
    target.sbNext = null;
    target.tvPayName = null;
    target.tvMoney = null;

    // Listeners are removed before the stored references are dropped, because afterwards the views
    // can no longer be reached.
    view2131299442.setOnClickListener(null);
    view2131299442 = null;
    view2131300200.setOnClickListener(null);
    view2131300200 = null;

    super.unbind();
  }
}

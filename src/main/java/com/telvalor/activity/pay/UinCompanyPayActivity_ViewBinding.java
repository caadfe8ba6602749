/*
 * Binds the payment activity's views and clicks. The constructor looks up each view in the source
 * by id, stores it in the activity's field, and sets debouncing listeners that send sb_next to
 * onClick and root1 to root4 to onViewClicked. unbind undoes all of this, using the saved click
 * views to detach the listeners.
 */
package com.telvalor.activity.pay;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.xw.repo.XEditText;
import com.yc.everydaymeeting.R;

public class UinCompanyPayActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  /**
   * Set to null by unbind, which lets a second unbind be detected.
   */
  private UinCompanyPayActivity target;

  /**
   * The click views are kept separately so unbind can remove their listeners after the activity's
   * fields are cleared.
   */
  private View sbNextClickView;

  private View root1ClickView;

  private View root2ClickView;

  private View root3ClickView;

  private View root4ClickView;

  @UiThread
  public UinCompanyPayActivity_ViewBinding(UinCompanyPayActivity target) {
    // Uses the window's decor view as the source, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UinCompanyPayActivity_ViewBinding(final UinCompanyPayActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // ButterKnife's findRequiredViewAsType throws if the id is missing or the view has a different
    // type.
    target.ivHeadIcon = Utils.findRequiredViewAsType(source, R.id.iv_head_icon, "field 'ivHeadIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.etAmuout = Utils.findRequiredViewAsType(source, R.id.et_amuout, "field 'etAmuout'", XEditText.class);
    // A single lookup serves both the field and the click listener.
    view = Utils.findRequiredView(source, R.id.sb_next, "field 'sbNext' and method 'onClick'");
    target.sbNext = Utils.castView(view, R.id.sb_next, "field 'sbNext'", SuperButton.class);
    sbNextClickView = view;
    // ButterKnife's debouncing listener ignores extra clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.root1, "field 'root1' and method 'onViewClicked'");
    target.root1 = Utils.castView(view, R.id.root1, "field 'root1'", LinearLayout.class);
    root1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.root2, "field 'root2' and method 'onViewClicked'");
    target.root2 = Utils.castView(view, R.id.root2, "field 'root2'", LinearLayout.class);
    root2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.root3, "field 'root3' and method 'onViewClicked'");
    target.root3 = Utils.castView(view, R.id.root3, "field 'root3'", LinearLayout.class);
    root3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.root4, "field 'root4' and method 'onViewClicked'");
    target.root4 = Utils.castView(view, R.id.root4, "field 'root4'", LinearLayout.class);
    root4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPayName = Utils.findRequiredViewAsType(source, R.id.tv_payName, "field 'tvPayName'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    UinCompanyPayActivity target = this.target;
    // A second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeadIcon = null;
    target.tvName = null;
    target.etAmuout = null;
    target.sbNext = null;
    target.root1 = null;
    target.root2 = null;
    target.root3 = null;
    target.root4 = null;
    target.tvPayName = null;
    target.tvMoney = null;

    // Listeners are removed so the views no longer call back into the unbound activity.
    sbNextClickView.setOnClickListener(null);
    sbNextClickView = null;
    root1ClickView.setOnClickListener(null);
    root1ClickView = null;
    root2ClickView.setOnClickListener(null);
    root2ClickView = null;
    root3ClickView.setOnClickListener(null);
    root3ClickView = null;
    root4ClickView.setOnClickListener(null);
    root4ClickView = null;

    // The superclass unbinds its own bindings last.
    super.unbind();
  }
}

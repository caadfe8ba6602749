/*
 * Finds StoreManageActivity's views by id in a root view and assigns fifteen of them to its
 * fields. Four views get debounced click listeners, and each listener calls onViewClicked with the
 * clicked view. Two of the clickable views, buyBtn and focusBtn, are also fields; onlineChatBtn
 * and telBtn are bound only for their clicks and are held only in this class. The superclass
 * binding runs before any lookup and is undone in unbind after this class clears its fields and
 * listeners; unbind may run only once.
 */
package com.telvalor.activity.marketing.sale;

import android.support.annotation.UiThread;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.easemob.chatuidemo.widget.FlowLayout;
import com.telvalor.activity.view.FlingScrollDetailsLayout;
import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

/**
 * Binds the views of StoreManageActivity by resource id and wires its click handlers;
 * unbind() clears them again.
 */
public class StoreManageActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private StoreManageActivity target;

  /**
   * Views that carry a listener are kept here so unbind can remove it, even for views the activity
   * has no field for.
   */
  private View buyBtnView;

  private View focusBtnView;

  private View onlineChatBtnView;

  private View telBtnView;

  @UiThread
  public StoreManageActivity_ViewBinding(StoreManageActivity target) {
    // The root defaults to the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreManageActivity_ViewBinding(final StoreManageActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    target.tvHaopin = Utils.findRequiredViewAsType(source, R.id.tv_haopin, "field 'tvHaopin'", TextView.class);
    target.tvZPrice = Utils.findRequiredViewAsType(source, R.id.tv_z_price, "field 'tvZPrice'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tradeLayout = Utils.findRequiredViewAsType(source, R.id.tradeLayout, "field 'tradeLayout'", FlowLayout.class);
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", LinearLayout.class);
    // One lookup serves both the field and the listener, and the description names both so a
    // missing id reports which binding failed.
    view = Utils.findRequiredView(source, R.id.buyBtn, "field 'buyBtn' and method 'onViewClicked'");
    target.buyBtn = Utils.castView(view, R.id.buyBtn, "field 'buyBtn'", LinearLayout.class);
    buyBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view, so onViewClicked receives which of the four buttons fired.
        target.onViewClicked(p0);
      }
    });
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", FrameLayout.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", FragmentTabHost.class);
    target.flingScrollDetailsLayout = Utils.findRequiredViewAsType(source, R.id.flingScrollDetailsLayout, "field 'flingScrollDetailsLayout'", FlingScrollDetailsLayout.class);
    target.layoutStore = Utils.findRequiredViewAsType(source, R.id.layout_store, "field 'layoutStore'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.focusBtn, "field 'focusBtn' and method 'onViewClicked'");
    target.focusBtn = Utils.castView(view, R.id.focusBtn, "field 'focusBtn'", LinearLayout.class);
    focusBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvShowStore = Utils.findRequiredViewAsType(source, R.id.tv_showStore, "field 'tvShowStore'", TextView.class);
    // Bound only for its click; the activity holds no field for this view.
    view = Utils.findRequiredView(source, R.id.onlineChatBtn, "method 'onViewClicked'");
    onlineChatBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.telBtn, "method 'onViewClicked'");
    telBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StoreManageActivity target = this.target;
    // Clearing target first makes any repeat unbind throw instead of touching nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logo = null;
    target.tvHaopin = null;
    target.tvZPrice = null;
    target.tvCount = null;
    target.tradeLayout = null;
    target.layoutBottom = null;
    target.buyBtn = null;
    target.content = null;
    target.tablayout = null;
    target.flingScrollDetailsLayout = null;
    target.layoutStore = null;
    target.tvName = null;
    target.tvAddress = null;
    target.focusBtn = null;
    target.tvShowStore = null;

    // Listeners are removed before the references are dropped, so later clicks on views that
    // outlive the binding no longer reach the activity.
    buyBtnView.setOnClickListener(null);
    buyBtnView = null;
    focusBtnView.setOnClickListener(null);
    focusBtnView = null;
    onlineChatBtnView.setOnClickListener(null);
    onlineChatBtnView = null;
    telBtnView.setOnClickListener(null);
    telBtnView = null;

    // Superclass cleanup comes last, mirroring the constructor where it ran first.
    super.unbind();
  }
}

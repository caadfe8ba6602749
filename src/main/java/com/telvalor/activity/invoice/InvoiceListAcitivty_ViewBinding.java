/*
 * Binds an InvoiceListAcitivty: ivBack and ivMore are found, cast to ImageView and routed to the
 * activity's onViewClicked, while the SegmentTabLayout and ViewPager are bound as plain fields.
 * unbind() may run once; it clears the four fields, detaches both listeners and then defers to the
 * base binding.
 */
package com.telvalor.activity.invoice;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.necer.ncalendar.R;
import com.telvalor.base.BaseAppCompatActivity_ViewBinding;

/**
 * Binds the views of InvoiceListAcitivty by resource id and wires its click handlers;
 * unbind() clears them again.
 */
public class InvoiceListAcitivty_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private InvoiceListAcitivty target;

  private View ivBackView;

  private View ivMoreView;

  @UiThread
  public InvoiceListAcitivty_ViewBinding(InvoiceListAcitivty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvoiceListAcitivty_ViewBinding(final InvoiceListAcitivty target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // iv_back is resolved through the imported com.necer.ncalendar.R, whereas every other id here
    // uses com.yc.everydaymeeting.R by full name.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Both icons share onViewClicked, which receives the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.yc.everydaymeeting.R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
    target.ivMore = Utils.castView(view, com.yc.everydaymeeting.R.id.iv_more, "field 'ivMore'", ImageView.class);
    ivMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The tab layout and pager are only looked up; no listener is attached to them by this
    // binding.
    target.tl3 = Utils.findRequiredViewAsType(source, com.yc.everydaymeeting.R.id.tl_3, "field 'tl3'", SegmentTabLayout.class);
    target.vp2 = Utils.findRequiredViewAsType(source, com.yc.everydaymeeting.R.id.vp_2, "field 'vp2'", ViewPager.class);
  }

  @Override
  public void unbind() {
    InvoiceListAcitivty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivMore = null;
    target.tl3 = null;
    target.vp2 = null;

    // The listeners hold the activity, so they are removed before the view references are dropped.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;

    super.unbind();
  }
}

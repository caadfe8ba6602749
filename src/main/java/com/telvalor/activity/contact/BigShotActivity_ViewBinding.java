/*
 * Binds BigShotActivity's view fields and sends clicks on four views, tv_fabu,
 * tb_historicalRelease, tv_yuyue and tv_circle, to its onViewClicked(View). The clicked view is
 * passed so the activity can switch on its id. tv_fabu and tb_historicalRelease are also stored in
 * fields, while tv_yuyue and tv_circle only get listeners. unbind nulls the fields, detaches all
 * four listeners and then calls the base unbind. A second call to unbind throws.
 */
package com.telvalor.activity.contact;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.easemob.chatuidemo.widget.AvatarImageView;
import com.easemob.chatuidemo.widget.FlowLayout;
import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class BigShotActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private BigShotActivity target;

  /**
   * These clicked views are kept only so unbind can detach their listeners.
   */
  private View tvFabuView;
  private View tbHistoricalReleaseView;
  private View tvYuyueView;
  private View tvCircleView;

  @UiThread
  public BigShotActivity_ViewBinding(BigShotActivity target) {
    // Searches from the window's decor view, so the whole activity layout is covered.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BigShotActivity_ViewBinding(final BigShotActivity target, View source) {
    // The base class binds its own fields first.
    super(target, source);

    this.target = target;

    View view;
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", AvatarImageView.class);
    // The tv_name id comes from the com.necer.ncalendar resource class, not the app's R.
    target.tvName = Utils.findRequiredViewAsType(source, com.necer.ncalendar.R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvU = Utils.findRequiredViewAsType(source, R.id.tv_u, "field 'tvU'", TextView.class);
    target.tvCompanySign = Utils.findRequiredViewAsType(source, R.id.tv_companySign, "field 'tvCompanySign'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_fabu, "field 'tvFabu' and method 'onViewClicked'");
    target.tvFabu = Utils.castView(view, R.id.tv_fabu, "field 'tvFabu'", TextView.class);
    tvFabuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the clicked view lets one handler serve all four ids.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tb_historicalRelease, "field 'tbHistoricalRelease' and method 'onViewClicked'");
    target.tbHistoricalRelease = Utils.castView(view, R.id.tb_historicalRelease, "field 'tbHistoricalRelease'", TableRow.class);
    tbHistoricalReleaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.addLayout = Utils.findRequiredViewAsType(source, R.id.addLayout, "field 'addLayout'", FlowLayout.class);
    // Looked up only to attach the listener; no field holds this view.
    view = Utils.findRequiredView(source, R.id.tv_yuyue, "method 'onViewClicked'");
    tvYuyueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_circle, "method 'onViewClicked'");
    tvCircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BigShotActivity target = this.target;
    // The target is cleared first, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.tvName = null;
    target.tvU = null;
    target.tvCompanySign = null;
    target.tvFabu = null;
    target.tbHistoricalRelease = null;
    target.addLayout = null;

    // Listeners are removed before the references are dropped, so the views stop pointing at the
    // activity.
    tvFabuView.setOnClickListener(null);
    tvFabuView = null;
    tbHistoricalReleaseView.setOnClickListener(null);
    tbHistoricalReleaseView = null;
    tvYuyueView.setOnClickListener(null);
    tvYuyueView = null;
    tvCircleView.setOnClickListener(null);
    tvCircleView = null;

    // The base bindings are released after this class's own.
    super.unbind();
  }
}

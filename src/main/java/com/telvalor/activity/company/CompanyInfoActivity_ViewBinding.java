/*
 * Connects CompanyInfoActivity's layout to its view fields and click handler using Butter Knife's
 * internal helpers, on top of the base activity binding. The constructor looks up each id under a
 * root view and writes the result into the activity's field. For clickable views it also installs
 * a debouncing listener that forwards to the activity's onClick(View), and keeps the view here.
 * unbind() reverses this once: it clears the activity's fields, detaches every listener, then
 * unbinds the base.
 */
package com.telvalor.activity.company;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.easemob.chatuidemo.widget.AvatarImageView;
import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

/**
 * Binds the views of CompanyInfoActivity by resource id and wires its click handlers;
 * unbind() clears them again.
 */
public class CompanyInfoActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  /**
   * Set by the constructor and nulled first thing in unbind(); null here means the bindings are
   * already cleared.
   */
  private CompanyInfoActivity target;

  /**
   * Clickable views are held here, apart from the activity's fields, so unbind() can still reach
   * them to remove listeners after those fields are nulled.
   */
  private View tvCodeView;

  private View followView;

  private View tvCompanyNameView;

  private View uBtnView;

  private View tbHistoricalReleaseView;

  private View tbFuwuView;

  private View tbYuyueView;

  @UiThread
  public CompanyInfoActivity_ViewBinding(CompanyInfoActivity target) {
    // The window's decor view is the search root, so this only works after the activity's content
    // view is set; called earlier, the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyInfoActivity_ViewBinding(final CompanyInfoActivity target, View source) {
    // The base binding runs first, so the inherited views are bound before this screen's own.
    super(target, source);

    this.target = target;

    View view;
    // Throws if the id is missing under source or the view is not an AvatarImageView; the quoted
    // text names the field in that error.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", AvatarImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCompanySign = Utils.findRequiredViewAsType(source, R.id.tv_companySign, "field 'tvCompanySign'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvUrl = Utils.findRequiredViewAsType(source, R.id.tv_url, "field 'tvUrl'", TextView.class);
    target.tvU = Utils.findRequiredViewAsType(source, R.id.tv_u, "field 'tvU'", TextView.class);
    // A view that is both a field and a click target is looked up once, then cast for the field
    // and kept for the listener and for unbind().
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onClick'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    tvCodeView = view;
    // The listener captures target, so this view references the activity until unbind() removes
    // the listener; the debouncing base class suppresses rapid repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven clickable views share this onClick(View), which receives the tapped view and
        // must tell them apart itself.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.follow, "field 'follow' and method 'onClick'");
    target.follow = Utils.castView(view, R.id.follow, "field 'follow'", Button.class);
    followView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_company_name, "field 'tvCompanyName' and method 'onClick'");
    target.tvCompanyName = Utils.castView(view, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    tvCompanyNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.showCompany = Utils.findRequiredViewAsType(source, R.id.showCompany, "field 'showCompany'", TableRow.class);
    view = Utils.findRequiredView(source, R.id.uBtn, "field 'uBtn' and method 'onClick'");
    target.uBtn = Utils.castView(view, R.id.uBtn, "field 'uBtn'", Button.class);
    uBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tb_historicalRelease, "field 'tbHistoricalRelease' and method 'onClick'");
    target.tbHistoricalRelease = Utils.castView(view, R.id.tb_historicalRelease, "field 'tbHistoricalRelease'", TableRow.class);
    tbHistoricalReleaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This id and tb_yuyue have no activity field, only a handler, so the private field is the
    // only reference kept and unbind() has nothing to null on the activity for them.
    view = Utils.findRequiredView(source, R.id.tb_fuwu, "method 'onClick'");
    tbFuwuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tb_yuyue, "method 'onClick'");
    tbYuyueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Nulling the field before anything else makes a second call throw at once instead of acting
    // on released views.
    CompanyInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.tvName = null;
    target.tvCompanySign = null;
    target.tvAddress = null;
    target.tvUrl = null;
    target.tvU = null;
    target.tvCode = null;
    target.follow = null;
    target.tvCompanyName = null;
    target.showCompany = null;
    target.uBtn = null;
    target.tbHistoricalRelease = null;

    // Detaching the listener also drops the view's path back to the activity through the captured
    // target.
    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
    followView.setOnClickListener(null);
    followView = null;
    tvCompanyNameView.setOnClickListener(null);
    tvCompanyNameView = null;
    uBtnView.setOnClickListener(null);
    uBtnView = null;
    tbHistoricalReleaseView.setOnClickListener(null);
    tbHistoricalReleaseView = null;
    tbFuwuView.setOnClickListener(null);
    tbFuwuView = null;
    tbYuyueView.setOnClickListener(null);
    tbYuyueView = null;

    // The base is unbound last, the reverse of the constructor's order.
    super.unbind();
  }
}

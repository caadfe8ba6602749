/*
 * Connects UinPayActivity's annotated fields to the views found under a source view and routes
 * taps on the next button to its onClick through a debouncing listener. unbind reverses this by
 * nulling the fields and removing the listener, then lets the base binding clean up.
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

public class UinPayActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private UinPayActivity target;

  private View sbNextView;

  @UiThread
  public UinPayActivity_ViewBinding(UinPayActivity target) {
    // With no source given, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UinPayActivity_ViewBinding(final UinPayActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.ivHeadIcon = Utils.findRequiredViewAsType(source, R.id.iv_head_icon, "field 'ivHeadIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, com.necer.ncalendar.R.id.tv_name, "field 'tvName'", TextView.class);
    target.etAmuout = Utils.findRequiredViewAsType(source, R.id.et_amuout, "field 'etAmuout'", XEditText.class);
    // The single lookup serves both the button field and its click binding, so a missing view is
    // reported for both.
    view = Utils.findRequiredView(source, R.id.sb_next, "field 'sbNext' and method 'onClick'");
    target.sbNext = Utils.castView(view, R.id.sb_next, "field 'sbNext'", SuperButton.class);
    // Kept so unbind can detach the listener after the activity's field is cleared.
    sbNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UinPayActivity target = this.target;
    // A second unbind fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeadIcon = null;
    target.tvName = null;
    target.etAmuout = null;
    target.sbNext = null;

    sbNextView.setOnClickListener(null);
    sbNextView = null;

    super.unbind();
  }
}

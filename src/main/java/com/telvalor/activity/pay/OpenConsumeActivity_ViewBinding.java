/*
 * Looks up the lv, swipeLayout and bodyLayout views of an OpenConsumeActivity by id and assigns
 * them to its fields, in addition to what the base binding does; unbind clears them again.
 */
package com.telvalor.activity.pay;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class OpenConsumeActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private OpenConsumeActivity target;

  @UiThread
  public OpenConsumeActivity_ViewBinding(OpenConsumeActivity target) {
    // With no explicit source view, the lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenConsumeActivity_ViewBinding(OpenConsumeActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.bodyLayout = Utils.findRequiredViewAsType(source, R.id.bodyLayout, "field 'bodyLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    OpenConsumeActivity target = this.target;
    // Because target is cleared on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
    target.swipeLayout = null;
    target.bodyLayout = null;

    super.unbind();
  }
}

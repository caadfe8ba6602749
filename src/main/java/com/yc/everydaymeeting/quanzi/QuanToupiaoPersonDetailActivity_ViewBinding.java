/*
 * Generated binding that assigns the RecyclerView with id lv to QuanToupiaoPersonDetailActivity
 * and clears it on unbind. The base class's views are left to BaseAppCompatActivity_ViewBinding.
 */
package com.yc.everydaymeeting.quanzi;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class QuanToupiaoPersonDetailActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private QuanToupiaoPersonDetailActivity target;

  @UiThread
  public QuanToupiaoPersonDetailActivity_ViewBinding(QuanToupiaoPersonDetailActivity target) {
    // Uses the decor view, so the content view must be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuanToupiaoPersonDetailActivity_ViewBinding(QuanToupiaoPersonDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    QuanToupiaoPersonDetailActivity target = this.target;
    // A second unbind throws, because the first one sets target to null before clearing the field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;

    super.unbind();
  }
}

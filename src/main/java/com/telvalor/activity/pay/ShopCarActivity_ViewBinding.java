/*
 * Looks up the four views of ShopCarActivity under a source view, stores them in its fields and
 * sends preBtn clicks to onClick through a debouncing listener. unbind reverses this by nulling
 * the fields and removing the listener.
 */
package com.telvalor.activity.pay;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class ShopCarActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private ShopCarActivity target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on.
   */
  private View view2131299055;

  @UiThread
  public ShopCarActivity_ViewBinding(ShopCarActivity target) {
    // When no source view is given, the lookup runs under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopCarActivity_ViewBinding(final ShopCarActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.chargeTv = Utils.findRequiredViewAsType(source, R.id.chargeTv, "field 'chargeTv'", TextView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottomLayout, "field 'bottomLayout'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Found once as a plain View, so the same instance is cast into preBtn and also receives the
    // listener.
    view = Utils.findRequiredView(source, R.id.preBtn, "field 'preBtn' and method 'onClick'");
    target.preBtn = Utils.castView(view, R.id.preBtn, "field 'preBtn'", ImageView.class);
    view2131299055 = view;
    // The debouncing listener forwards to onClick and ignores repeat clicks that arrive in quick
    // succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ShopCarActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chargeTv = null;
    target.bottomLayout = null;
    target.recyclerView = null;
    target.preBtn = null;

    view2131299055.setOnClickListener(null);
    view2131299055 = null;

    // The superclass releases its own bindings last, after this class's fields are cleared.
    super.unbind();
  }
}

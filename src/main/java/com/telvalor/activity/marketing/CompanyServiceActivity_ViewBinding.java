/*
 * Links CompanyServiceActivity's views to its fields and sends clicks on changeBtn and buyBtn to
 * onViewClicked. The constructor finds each view by id in the source view. unbind reverses this by
 * nulling the fields, removing both listeners and then calling the parent's unbind.
 */
package com.telvalor.activity.marketing;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class CompanyServiceActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private CompanyServiceActivity target;

  /**
   * Held only so unbind can detach the click listeners set on these buttons.
   */
  private View changeBtnView;
  private View buyBtnView;

  @UiThread
  public CompanyServiceActivity_ViewBinding(CompanyServiceActivity target) {
    // The window's decor view is the root searched for each id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyServiceActivity_ViewBinding(final CompanyServiceActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has the wrong type; the quoted
    // text names the field in that message.
    target.numTv = Utils.findRequiredViewAsType(source, R.id.numTv, "field 'numTv'", TextView.class);
    target.num1Tv = Utils.findRequiredViewAsType(source, R.id.num1Tv, "field 'num1Tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.changeBtn, "field 'changeBtn' and method 'onViewClicked'");
    target.changeBtn = Utils.castView(view, R.id.changeBtn, "field 'changeBtn'", Button.class);
    changeBtnView = view;
    // The debouncing listener ignores a click that comes before the main thread has run again
    // after the previous one, so a double tap opens only one purchase screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dataLayout = Utils.findRequiredViewAsType(source, R.id.dataLayout, "field 'dataLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.buyBtn, "field 'buyBtn' and method 'onViewClicked'");
    target.buyBtn = Utils.castView(view, R.id.buyBtn, "field 'buyBtn'", Button.class);
    buyBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CompanyServiceActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.numTv = null;
    target.num1Tv = null;
    target.changeBtn = null;
    target.dataLayout = null;
    target.buyBtn = null;

    // Removing the listeners means the buttons no longer hold the activity through them after
    // unbind.
    changeBtnView.setOnClickListener(null);
    changeBtnView = null;
    buyBtnView.setOnClickListener(null);
    buyBtnView = null;

    super.unbind();
  }
}

/*
 * Connects LiveServiceActivity's annotated fields to views found under a root view and wires both
 * buttons to onViewClicked; unbind reverses this. The super calls handle the parent class's own
 * bindings.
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

public class LiveServiceActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private LiveServiceActivity target;

  private View buyBtnView;
  private View changeBtnView;

  @UiThread
  public LiveServiceActivity_ViewBinding(LiveServiceActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveServiceActivity_ViewBinding(final LiveServiceActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Fails with this description if the id is missing from the layout, naming the field and the
    // method that need it.
    view = Utils.findRequiredView(source, R.id.buyBtn, "field 'buyBtn' and method 'onViewClicked'");
    target.buyBtn = Utils.castView(view, R.id.buyBtn, "field 'buyBtn'", Button.class);
    // The view is kept so that unbind can remove its listener.
    buyBtnView = view;
    // The debouncing listener drops clicks that arrive before its re-enable runs, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.todayNumTv = Utils.findRequiredViewAsType(source, R.id.todayNumTv, "field 'todayNumTv'", TextView.class);
    target.monthNumTv = Utils.findRequiredViewAsType(source, R.id.monthNumTv, "field 'monthNumTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.changeBtn, "field 'changeBtn' and method 'onViewClicked'");
    target.changeBtn = Utils.castView(view, R.id.changeBtn, "field 'changeBtn'", Button.class);
    changeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dataLayout = Utils.findRequiredViewAsType(source, R.id.dataLayout, "field 'dataLayout'", LinearLayout.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.numTv, "field 'numTv'", TextView.class);
    target.num1Tv = Utils.findRequiredViewAsType(source, R.id.num1Tv, "field 'num1Tv'", TextView.class);
  }

  @Override
  public void unbind() {
    LiveServiceActivity target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buyBtn = null;
    target.todayNumTv = null;
    target.monthNumTv = null;
    target.changeBtn = null;
    target.dataLayout = null;
    target.numTv = null;
    target.num1Tv = null;

    // Listeners are removed so the buttons no longer hold a reference to the activity.
    buyBtnView.setOnClickListener(null);
    buyBtnView = null;
    changeBtnView.setOnClickListener(null);
    changeBtnView = null;

    // The parent's bindings are released last.
    super.unbind();
  }
}

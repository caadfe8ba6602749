/*
 * Wires TelServiceActivity's annotated fields to views found by id and forwards clicks on the buy
 * and change buttons to onViewClicked. The constructor looks up every view in the source tree,
 * failing on a missing id or a wrong view type. It keeps the two clickable views so that unbind
 * can detach their listeners. unbind must run at most once: it clears the activity's fields and
 * listeners, then lets the base binding release its own.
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

public class TelServiceActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private TelServiceActivity target;

  private View buyBtnClick;
  private View changeBtnClick;

  @UiThread
  public TelServiceActivity_ViewBinding(TelServiceActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TelServiceActivity_ViewBinding(final TelServiceActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.buyBtn, "field 'buyBtn' and method 'onViewClicked'");
    target.buyBtn = Utils.castView(view, R.id.buyBtn, "field 'buyBtn'", Button.class);
    buyBtnClick = view;
    // Clicks go through ButterKnife's debouncing listener, which drops a second click that arrives
    // before the first has been processed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.todayNumTv = Utils.findRequiredViewAsType(source, R.id.todayNumTv, "field 'todayNumTv'", TextView.class);
    target.monthNumTv = Utils.findRequiredViewAsType(source, R.id.monthNumTv, "field 'monthNumTv'", TextView.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.numTv, "field 'numTv'", TextView.class);
    target.num1Tv = Utils.findRequiredViewAsType(source, R.id.num1Tv, "field 'num1Tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.changeBtn, "field 'changeBtn' and method 'onViewClicked'");
    target.changeBtn = Utils.castView(view, R.id.changeBtn, "field 'changeBtn'", Button.class);
    changeBtnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.dataLayout = Utils.findRequiredViewAsType(source, R.id.dataLayout, "field 'dataLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TelServiceActivity target = this.target;
    // Calling unbind a second time throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buyBtn = null;
    target.todayNumTv = null;
    target.monthNumTv = null;
    target.numTv = null;
    target.num1Tv = null;
    target.changeBtn = null;
    target.dataLayout = null;

    // Removing the listeners drops the click handlers' hold on the captured activity.
    buyBtnClick.setOnClickListener(null);
    buyBtnClick = null;
    changeBtnClick.setOnClickListener(null);
    changeBtnClick = null;

    super.unbind();
  }
}

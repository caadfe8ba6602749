/*
 * Binds SelectMyQuanListActivity's annotated view fields to views found by id and routes commitBtn
 * clicks to its onClick method, on top of the base class's bindings. The constructor fails if any
 * required view is missing. unbind clears the same fields and the click listener and may run only
 * once.
 */
package com.yc.everydaymeeting.quanzi;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class SelectMyQuanListActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private SelectMyQuanListActivity target;

  private View commitBtnView;

  @UiThread
  public SelectMyQuanListActivity_ViewBinding(SelectMyQuanListActivity target) {
    // Without an explicit root view, the activity's window decor view is searched for the bound
    // ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectMyQuanListActivity_ViewBinding(final SelectMyQuanListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.subtitle = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitle'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
    target.emptyTv = Utils.findRequiredViewAsType(source, R.id.emptyTv, "field 'emptyTv'", TextView.class);
    target.loadingTv = Utils.findRequiredViewAsType(source, R.id.loadingTv, "field 'loadingTv'", TextView.class);
    target.checkedNum = Utils.findRequiredViewAsType(source, R.id.checkedNum, "field 'checkedNum'", TextView.class);
    View view;
    // The button view is kept in commitBtnView so unbind can detach its listener later.
    view = Utils.findRequiredView(source, R.id.commitBtn, "field 'commitBtn' and method 'onClick'");
    target.commitBtn = Utils.castView(view, R.id.commitBtn, "field 'commitBtn'", Button.class);
    commitBtnView = view;
    // The debouncing listener drops rapid repeat clicks, so a quick burst of taps triggers one
    // commit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottomLayout, "field 'bottomLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SelectMyQuanListActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subtitle = null;
    target.listView = null;
    target.emptyTv = null;
    target.loadingTv = null;
    target.checkedNum = null;
    target.commitBtn = null;
    target.bottomLayout = null;

    commitBtnView.setOnClickListener(null);
    commitBtnView = null;

    super.unbind();
  }
}

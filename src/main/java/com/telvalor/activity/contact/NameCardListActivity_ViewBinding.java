/*
 * Finds the list, count label, search box and search bar by id and stores them in
 * NameCardListActivity's fields. unbind clears those fields and then the base bindings.
 */
package com.telvalor.activity.contact;

import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class NameCardListActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private NameCardListActivity target;

  @UiThread
  public NameCardListActivity_ViewBinding(NameCardListActivity target) {
    // Binding without a source view looks the views up in the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NameCardListActivity_ViewBinding(NameCardListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RecyclerView.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.numTv, "field 'numTv'", TextView.class);
    target.query = Utils.findRequiredViewAsType(source, R.id.query, "field 'query'", TextInputEditText.class);
    target.searchBar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'searchBar'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NameCardListActivity target = this.target;
    // A second unbind throws, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail fast.
    this.target = null;

    target.lv = null;
    target.numTv = null;
    target.query = null;
    target.searchBar = null;

    super.unbind();
  }
}

/*
 * Butter Knife binding that first lets the base binding bind its own views. It then looks up the
 * list, count text, search box and search bar by id in the given root view and stores them in the
 * activity's fields. The one-argument constructor uses the window's decor view as that root. A
 * missing view, or one of the wrong type, makes findRequiredViewAsType throw.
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

public class OtherNameCardListActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private OtherNameCardListActivity target;

  @UiThread
  public OtherNameCardListActivity_ViewBinding(OtherNameCardListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OtherNameCardListActivity_ViewBinding(OtherNameCardListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RecyclerView.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.numTv, "field 'numTv'", TextView.class);
    target.query = Utils.findRequiredViewAsType(source, R.id.query, "field 'query'", TextInputEditText.class);
    target.searchBar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'searchBar'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OtherNameCardListActivity target = this.target;
    // A second unbind throws, since the first call clears target before nulling the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
    target.numTv = null;
    target.query = null;
    target.searchBar = null;

    super.unbind();
  }
}

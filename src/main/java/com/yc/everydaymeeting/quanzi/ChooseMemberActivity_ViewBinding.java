/*
 * Binds the six views that ChooseMemberActivity marks with @BindView by looking each one up by id
 * under a root view, failing when one is missing or of the wrong type, and later clears them
 * again.
 */
package com.yc.everydaymeeting.quanzi;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.sortlist.SideBar;

public class ChooseMemberActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private ChooseMemberActivity target;

  @UiThread
  public ChooseMemberActivity_ViewBinding(ChooseMemberActivity target) {
    // Uses the window's decor view as the root that the ids are searched under.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseMemberActivity_ViewBinding(ChooseMemberActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mClearEditText = Utils.findRequiredViewAsType(source, R.id.query, "field 'mClearEditText'", EditText.class);
    target.emptyTv = Utils.findRequiredViewAsType(source, R.id.emptyTv, "field 'emptyTv'", TextView.class);
    target.loadingTv = Utils.findRequiredViewAsType(source, R.id.loadingTv, "field 'loadingTv'", TextView.class);
    target.sortListView = Utils.findRequiredViewAsType(source, R.id.country_lvcountry, "field 'sortListView'", ListView.class);
    target.dialog = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'dialog'", TextView.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.sidrbar, "field 'sideBar'", SideBar.class);
  }

  @Override
  public void unbind() {
    ChooseMemberActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call; the activity's fields
    // are cleared before the base class unbinds its own.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mClearEditText = null;
    target.emptyTv = null;
    target.loadingTv = null;
    target.sortListView = null;
    target.dialog = null;
    target.sideBar = null;

    super.unbind();
  }
}

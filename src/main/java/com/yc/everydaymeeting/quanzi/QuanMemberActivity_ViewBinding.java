/*
 * Generated view binding for QuanMemberActivity. The constructor looks up the search box, the
 * empty and loading labels, the sorted list, the letter dialog and the side bar in a view tree,
 * and assigns each one to the activity's fields. unbind clears the same fields again. The parent
 * binding handles the views the base class declares, so super is called first when binding and
 * last when unbinding.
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

public class QuanMemberActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private QuanMemberActivity target;

  @UiThread
  public QuanMemberActivity_ViewBinding(QuanMemberActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set
    // when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuanMemberActivity_ViewBinding(QuanMemberActivity target, View source) {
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
    QuanMemberActivity target = this.target;
    // Guards against a second unbind, because the first call sets target to null before the fields
    // are cleared.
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

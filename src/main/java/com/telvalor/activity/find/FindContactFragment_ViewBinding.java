/*
 * Binds the fragment's four annotated views. The constructor looks each one up by id in the source
 * view and assigns it to the fragment's package-private field, and unbind sets those fields back
 * to null.
 */
package com.telvalor.activity.find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yc.everydaymeeting.R;

public class FindContactFragment_ViewBinding implements Unbinder {
  private FindContactFragment target;

  @UiThread
  public FindContactFragment_ViewBinding(FindContactFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or of another type, and the quoted
    // field name appears in that error.
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_note, "field 'editText'", EditText.class);
    target.myPhoneTv = Utils.findRequiredViewAsType(source, R.id.myPhoneTv, "field 'myPhoneTv'", TextView.class);
    target.myContactsListView = Utils.findRequiredViewAsType(source, R.id.myContactsListView, "field 'myContactsListView'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindContactFragment target = this.target;
    // Unbinding twice throws. The target is cleared first, so this binder drops the fragment
    // before its fields are set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText = null;
    target.myPhoneTv = null;
    target.myContactsListView = null;
    target.swipeLayout = null;
  }
}

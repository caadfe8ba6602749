/*
 * Binds the four views that the phone book fragment needs. The constructor looks each one up in
 * source by id and assigns it to the fragment's field; it fails if an id is missing or the view
 * has the wrong type. unbind clears those fields and may run only once, since a second call finds
 * target null and throws IllegalStateException. No listeners are installed here; the fragment
 * attaches its own.
 */
package com.telvalor.activity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.necer.ncalendar.R;
import com.yc.everydaymeeting.sortlist.SideBar;

public class PhoneBookFragment_ViewBinding implements Unbinder {
  private PhoneBookFragment target;

  @UiThread
  public PhoneBookFragment_ViewBinding(PhoneBookFragment target, View source) {
    this.target = target;

    target.query = Utils.findRequiredViewAsType(source, R.id.query, "field 'query'", EditText.class);
    target.countryLvcountry = Utils.findRequiredViewAsType(source, com.yc.everydaymeeting.R.id.country_lvcountry, "field 'countryLvcountry'", RecyclerView.class);
    target.dialog = Utils.findRequiredViewAsType(source, com.yc.everydaymeeting.R.id.dialog, "field 'dialog'", TextView.class);
    target.sidrbar = Utils.findRequiredViewAsType(source, com.yc.everydaymeeting.R.id.sidrbar, "field 'sidrbar'", SideBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneBookFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.query = null;
    target.countryLvcountry = null;
    target.dialog = null;
    target.sidrbar = null;
  }
}

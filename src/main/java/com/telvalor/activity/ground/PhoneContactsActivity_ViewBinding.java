package com.telvalor.activity.ground;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.gjiazhe.wavesidebar.WaveSideBar;
import com.melnykov.fab.FloatingActionButton;
import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

/**
 * Binds the views of PhoneContactsActivity by resource id;
 * unbind() clears them again.
 */
public class PhoneContactsActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private PhoneContactsActivity target;

  @UiThread
  public PhoneContactsActivity_ViewBinding(PhoneContactsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneContactsActivity_ViewBinding(PhoneContactsActivity target, View source) {
    super(target, source);

    this.target = target;

    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.side_bar, "field 'sideBar'", WaveSideBar.class);
    target.bodyLayout = Utils.findRequiredViewAsType(source, R.id.bodyLayout, "field 'bodyLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PhoneContactsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fab = null;
    target.lv = null;
    target.swipeLayout = null;
    target.sideBar = null;
    target.bodyLayout = null;

    super.unbind();
  }
}

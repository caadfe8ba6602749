/*
 * Looks up five required views of the resume center screen in a root view and stores them in the
 * activity's fields, and unbind() clears them again. The one-argument constructor uses the
 * window's decor view as the root. The base binding runs first in both binding and clearing, and
 * bindings can be cleared only once.
 */
package com.telvalor.activity.businesscardholder;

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
 * Binds the views of ResumeCenterActivity by resource id;
 * unbind() clears them again.
 */
public class ResumeCenterActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  /**
   * Held only so unbind() can reach the activity; null means the bindings were already cleared.
   */
  private ResumeCenterActivity target;

  @UiThread
  public ResumeCenterActivity_ViewBinding(ResumeCenterActivity target) {
    // Searches the whole window, so the activity's content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResumeCenterActivity_ViewBinding(ResumeCenterActivity target, View source) {
    // The base class binds its own views from the same root before this class binds the screen's
    // views.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.side_bar, "field 'sideBar'", WaveSideBar.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RecyclerView.class);
    target.bodyLayout = Utils.findRequiredViewAsType(source, R.id.bodyLayout, "field 'bodyLayout'", RelativeLayout.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    ResumeCenterActivity target = this.target;
    // A second unbind() fails here rather than clearing an activity that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeLayout = null;
    target.sideBar = null;
    target.lv = null;
    target.bodyLayout = null;
    target.fab = null;

    // The base class's views are cleared last, after this class's own fields.
    super.unbind();
  }
}

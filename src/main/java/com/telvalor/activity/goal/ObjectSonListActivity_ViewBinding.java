/*
 * Connects each annotated view field of the list activity to the view with the matching id under a
 * source view, and clears those fields again in unbind. The base binding runs first in the
 * constructor and last in unbind.
 */
package com.telvalor.activity.goal;

import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class ObjectSonListActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private ObjectSonListActivity target;

  @UiThread
  public ObjectSonListActivity_ViewBinding(ObjectSonListActivity target) {
    // With no source view given, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ObjectSonListActivity_ViewBinding(ObjectSonListActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and the
    // message names the field. The id lv fills rvList.
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.selectTv = Utils.findRequiredViewAsType(source, R.id.selectTv, "field 'selectTv'", TextView.class);
    target.query = Utils.findRequiredViewAsType(source, R.id.query, "field 'query'", TextInputEditText.class);
    target.searchBar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'searchBar'", LinearLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.lv, "field 'rvList'", RecyclerView.class);
    target.bodyLayout = Utils.findRequiredViewAsType(source, R.id.bodyLayout, "field 'bodyLayout'", RelativeLayout.class);
    target.mainFrame = Utils.findRequiredViewAsType(source, R.id.main_frame, "field 'mainFrame'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ObjectSonListActivity target = this.target;
    // A second unbind on the same binding throws, because the target reference was already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeLayout = null;
    target.selectTv = null;
    target.query = null;
    target.searchBar = null;
    target.rvList = null;
    target.bodyLayout = null;
    target.mainFrame = null;

    super.unbind();
  }
}

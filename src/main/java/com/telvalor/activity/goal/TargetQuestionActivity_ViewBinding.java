/*
 * Looks up the activity's five view fields in its view tree and assigns them, then clears them
 * again on unbind, after the base binding handles its own fields. The query and searchClear ids
 * come from com.necer.ncalendar.R and the rest from com.yc.everydaymeeting.R, matching the ids in
 * the activity's annotations.
 */
package com.telvalor.activity.goal;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.necer.ncalendar.R;
import com.telvalor.base.BaseAppCompatActivity_ViewBinding;

public class TargetQuestionActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private TargetQuestionActivity target;

  @UiThread
  public TargetQuestionActivity_ViewBinding(TargetQuestionActivity target) {
    // The one-argument form searches the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TargetQuestionActivity_ViewBinding(TargetQuestionActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is not found or the view has another type, and the
    // quoted field name appears in that message.
    target.query = Utils.findRequiredViewAsType(source, R.id.query, "field 'query'", EditText.class);
    target.searchClear = Utils.findRequiredViewAsType(source, R.id.search_clear, "field 'searchClear'", ImageButton.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, com.yc.everydaymeeting.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, com.yc.everydaymeeting.R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.bodyLayout = Utils.findRequiredViewAsType(source, com.yc.everydaymeeting.R.id.bodyLayout, "field 'bodyLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TargetQuestionActivity target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.query = null;
    target.searchClear = null;
    target.recyclerView = null;
    target.swipeLayout = null;
    target.bodyLayout = null;

    super.unbind();
  }
}

/*
 * Binds the query field, grid and member list of TeamTreeActivity by id from a root view, and
 * clears them on unbind. The one-argument constructor uses the window decor view as the root. Each
 * lookup fails if its id is missing or has the wrong type.
 */
package com.telvalor.activity.company;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import butterknife.internal.Utils;

import com.necer.ncalendar.R;
import com.telvalor.base.BaseAppCompatActivity_ViewBinding;

public class TeamTreeActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  /**
   * Held until unbind; null means the bindings were already cleared.
   */
  private TeamTreeActivity target;

  @UiThread
  public TeamTreeActivity_ViewBinding(TeamTreeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamTreeActivity_ViewBinding(TeamTreeActivity target, View source) {
    super(target, source);

    this.target = target;

    target.query = Utils.findRequiredViewAsType(source, R.id.query, "field 'query'", EditText.class);
    target.grid = Utils.findRequiredViewAsType(source, com.yc.everydaymeeting.R.id.grid, "field 'grid'", GridView.class);
    target.memberRecycleView = Utils.findRequiredViewAsType(source, com.yc.everydaymeeting.R.id.memberRecycleView, "field 'memberRecycleView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TeamTreeActivity target = this.target;
    // A repeated unbind throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.query = null;
    target.grid = null;
    target.memberRecycleView = null;

    super.unbind();
  }
}

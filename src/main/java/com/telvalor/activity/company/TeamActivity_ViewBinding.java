/*
 * Looks up each required view of the team screen by id, stores it in the matching activity field,
 * and routes taps on the commit button to the activity's no-argument onClick through a debouncing
 * listener. The constructor must run after the layout is set, because each lookup throws if its
 * view is missing. unbind reverses every assignment and may be called only once.
 */
package com.telvalor.activity.company;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class TeamActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private TeamActivity target;

  /**
   * Kept so unbind can detach the click listener after the activity's own typed field has been
   * cleared.
   */
  private View commitBtnViewHolder;

  @UiThread
  public TeamActivity_ViewBinding(TeamActivity target) {
    // Uses the window's decor view as the search root, so views anywhere in the activity's layout
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamActivity_ViewBinding(final TeamActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The search box and its clear button take their ids from the calendar library's resource
    // class, so the layout must use those ids.
    target.query = Utils.findRequiredViewAsType(source, com.necer.ncalendar.R.id.query, "field 'query'", EditText.class);
    target.searchClear = Utils.findRequiredViewAsType(source, com.necer.ncalendar.R.id.search_clear, "field 'searchClear'", ImageButton.class);
    target.checkedNum = Utils.findRequiredViewAsType(source, R.id.checkedNum, "field 'checkedNum'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.commitBtn, "field 'commitBtn' and method 'onClick'");
    target.commitBtn = Utils.castView(view, R.id.commitBtn, "field 'commitBtn'", Button.class);
    commitBtnViewHolder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottomLayout, "field 'bottomLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TeamActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.query = null;
    target.searchClear = null;
    target.checkedNum = null;
    target.commitBtn = null;
    target.bottomLayout = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    commitBtnViewHolder.setOnClickListener(null);
    commitBtnViewHolder = null;

    // The parent binding is released last, after this class's own fields.
    super.unbind();
  }
}

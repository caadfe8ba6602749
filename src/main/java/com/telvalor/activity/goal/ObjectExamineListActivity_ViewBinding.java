/*
 * Wires the views of an ObjectExamineListActivity layout into the activity's fields and attaches a
 * debounced click handler to selectTv that calls the activity's onClick. The constructor looks up
 * each required view by id and casts it to the field's type. It keeps the clicked view so that
 * unbind can later detach the listener. unbind may run only once, because a second call finds
 * target null and throws.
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

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class ObjectExamineListActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private ObjectExamineListActivity target;

  /**
   * Held separately because unbind nulls target.selectTv before it removes the click listener, so
   * this reference is the only way left to reach the view.
   */
  private View selectTvView;

  @UiThread
  public ObjectExamineListActivity_ViewBinding(ObjectExamineListActivity target) {
    // Binds against the window's decor view, so every id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ObjectExamineListActivity_ViewBinding(final ObjectExamineListActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    // Looked up once as a plain View so that the same instance serves both the typed field and the
    // listener.
    View view = Utils.findRequiredView(source, R.id.selectTv, "field 'selectTv' and method 'onClick'");
    target.selectTv = Utils.castView(view, R.id.selectTv, "field 'selectTv'", TextView.class);
    selectTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // The query and search-bar ids come from library R classes, so the inflated layout must
    // contain views with those ids or this required lookup fails.
    target.query = Utils.findRequiredViewAsType(source, com.necer.ncalendar.R.id.query, "field 'query'", TextInputEditText.class);
    target.searchBar = Utils.findRequiredViewAsType(source, qiu.niorgai.R.id.search_bar, "field 'searchBar'", LinearLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.lv, "field 'rvList'", RecyclerView.class);
    target.bodyLayout = Utils.findRequiredViewAsType(source, R.id.bodyLayout, "field 'bodyLayout'", RelativeLayout.class);
    target.mainFrame = Utils.findRequiredViewAsType(source, R.id.main_frame, "field 'mainFrame'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ObjectExamineListActivity target = this.target;
    // Guards against a double unbind, which would otherwise null fields of an activity that is no
    // longer bound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeLayout = null;
    target.selectTv = null;
    target.query = null;
    target.searchBar = null;
    target.rvList = null;
    target.bodyLayout = null;
    target.mainFrame = null;

    selectTvView.setOnClickListener(null);
    selectTvView = null;

    // The base binding is cleared last, after this class has released its own fields and listener.
    super.unbind();
  }
}

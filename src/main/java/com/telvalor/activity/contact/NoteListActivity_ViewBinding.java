/*
 * Binds NoteListActivity's refresh layout, body and frame containers, list, search field and
 * search bar, plus a select text view, after the base binding has run. A debounced click on the
 * select text calls the activity's onClick() with no arguments. The select view is kept here so
 * unbind() can detach its listener once the fields are nulled, then hand off to the base class.
 */
package com.telvalor.activity.contact;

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

/**
 * Binds the views of NoteListActivity by resource id and wires its click handlers;
 * unbind() clears them again.
 */
public class NoteListActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private NoteListActivity target;

  /**
   * The only stored view. unbind() clears target.selectTv before it removes the listener, so it
   * reaches the view through this field.
   */
  private View selectTvView;

  @UiThread
  public NoteListActivity_ViewBinding(NoteListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The base views are bound first through super(target, source); target is final for the
   * listener's capture.
   */
  @UiThread
  public NoteListActivity_ViewBinding(final NoteListActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Every lookup is required; a missing id or wrong view class throws IllegalStateException
    // naming the field.
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.bodyLayout = Utils.findRequiredViewAsType(source, R.id.bodyLayout, "field 'bodyLayout'", RelativeLayout.class);
    target.mainFrame = Utils.findRequiredViewAsType(source, R.id.main_frame, "field 'mainFrame'", FrameLayout.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RecyclerView.class);
    // Fetched as a plain View so one instance is cast into the field and also keeps the click
    // listener.
    view = Utils.findRequiredView(source, R.id.selectTv, "field 'selectTv' and method 'onClick'");
    target.selectTv = Utils.castView(view, R.id.selectTv, "field 'selectTv'", TextView.class);
    selectTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on; onClick() takes no arguments.
        target.onClick();
      }
    });
    target.query = Utils.findRequiredViewAsType(source, R.id.query, "field 'query'", TextInputEditText.class);
    target.searchBar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'searchBar'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NoteListActivity target = this.target;
    // Throws on a repeated unbind(), because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeLayout = null;
    target.bodyLayout = null;
    target.mainFrame = null;
    target.lv = null;
    target.selectTv = null;
    target.query = null;
    target.searchBar = null;

    // Detaching the listener drops the activity reference captured by the anonymous class.
    selectTvView.setOnClickListener(null);
    selectTvView = null;

    // Runs after this class's own fields are cleared, so the base binding is released last.
    super.unbind();
  }
}

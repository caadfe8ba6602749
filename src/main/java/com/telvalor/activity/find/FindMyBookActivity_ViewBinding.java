/*
 * Binds FindMyBookActivity's fields to views from its layout and gives two of those views
 * debounced click handlers. The constructor looks up each view under the source root and casts it
 * to the field's type. It also keeps the two clickable views so their listeners can be removed
 * later. unbind reverses the work once: it clears the target's fields, detaches both listeners,
 * then hands off to the base binding.
 */
package com.telvalor.activity.find;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.necer.ncalendar.R;
import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.sortlist.SideBar;

public class FindMyBookActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  /**
   * Kept so unbind can reach the activity's fields; setting it to null is what marks the bindings
   * as cleared.
   */
  private FindMyBookActivity target;

  /**
   * Held only so unbind can remove this view's click listener.
   */
  private View rootSearchView;
  private View toolbarTitleView;

  @UiThread
  public FindMyBookActivity_ViewBinding(FindMyBookActivity target) {
    // The window's decor view is the lookup root, so the activity's content view must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindMyBookActivity_ViewBinding(final FindMyBookActivity target, View source) {
    // The base binding runs first and handles the views declared in the parent activity class.
    super(target, source);

    this.target = target;

    View view;
    // This id comes from a different R class than the rest; the string names the field in the
    // error thrown when the view is missing.
    target.query = Utils.findRequiredViewAsType(source, R.id.query, "field 'query'", EditText.class);
    target.countryLvcountry = Utils.findRequiredViewAsType(source, com.yc.everydaymeeting.R.id.country_lvcountry, "field 'countryLvcountry'", RecyclerView.class);
    target.dialog = Utils.findRequiredViewAsType(source, com.yc.everydaymeeting.R.id.dialog, "field 'dialog'", TextView.class);
    target.sidrbar = Utils.findRequiredViewAsType(source, com.yc.everydaymeeting.R.id.sidrbar, "field 'sidrbar'", SideBar.class);
    // Found as a plain View so one reference serves both the typed field and the click listener.
    view = Utils.findRequiredView(source, com.yc.everydaymeeting.R.id.root_search, "field 'rootSearch' and method 'onViewClicked'");
    target.rootSearch = Utils.castView(view, com.yc.everydaymeeting.R.id.root_search, "field 'rootSearch'", LinearLayout.class);
    rootSearchView = view;
    // Rapid repeat taps reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvChoiceType = Utils.findRequiredViewAsType(source, com.yc.everydaymeeting.R.id.tv_choiceType, "field 'tvChoiceType'", TextView.class);
    // The toolbar title gets no field on the activity; only its click is bound.
    view = Utils.findRequiredView(source, com.yc.everydaymeeting.R.id.toolbar_title, "method 'onClick'");
    toolbarTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    FindMyBookActivity target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.query = null;
    target.countryLvcountry = null;
    target.dialog = null;
    target.sidrbar = null;
    target.rootSearch = null;
    target.tvChoiceType = null;

    // Removing the listeners drops the anonymous objects that still refer to the activity.
    rootSearchView.setOnClickListener(null);
    rootSearchView = null;
    toolbarTitleView.setOnClickListener(null);
    toolbarTitleView = null;

    super.unbind();
  }
}

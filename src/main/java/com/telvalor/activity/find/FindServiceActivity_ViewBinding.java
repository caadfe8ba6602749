/*
 * Looks up the activity's drop-down menu, two frame containers, query field and search bar in a
 * view tree and stores them in its fields. It also makes a click on the choice-label row call the
 * activity's onClick(). The base binding runs first when binding and last when unbinding.
 */
package com.telvalor.activity.find;

import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;
import com.yyydjk.library.DropDownMenu;

/**
 * Binds the views of FindServiceActivity by resource id and wires its click handlers;
 * unbind() clears them again.
 */
public class FindServiceActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private FindServiceActivity target;

  /**
   * Kept only so unbind() can remove the listener; the activity has no field for this row.
   */
  private View llCtChoiceLableView;

  @UiThread
  public FindServiceActivity_ViewBinding(FindServiceActivity target) {
    // Starts the lookups at the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindServiceActivity_ViewBinding(final FindServiceActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'dropDownMenu'", DropDownMenu.class);
    target.neiFragmentContainer = Utils.findRequiredViewAsType(source, R.id.nei_fragment_container, "field 'neiFragmentContainer'", FrameLayout.class);
    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
    // These two ids come from other packages' R classes; a missing or mistyped view throws
    // IllegalStateException naming the field.
    target.query = Utils.findRequiredViewAsType(source, com.necer.ncalendar.R.id.query, "field 'query'", TextInputEditText.class);
    target.searchBar = Utils.findRequiredViewAsType(source, qiu.niorgai.R.id.search_bar, "field 'searchBar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_ct_choice_lable, "method 'onClick'");
    llCtChoiceLableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    FindServiceActivity target = this.target;
    // Clearing target before the fields makes a second unbind() throw here rather than run again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dropDownMenu = null;
    target.neiFragmentContainer = null;
    target.fragmentContainer = null;
    target.query = null;
    target.searchBar = null;

    llCtChoiceLableView.setOnClickListener(null);
    llCtChoiceLableView = null;

    super.unbind();
  }
}

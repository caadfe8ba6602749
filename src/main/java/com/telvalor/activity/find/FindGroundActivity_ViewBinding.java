/*
 * Binds FindGroundActivity's drop-down menu and query field, and sends taps on the toolbar title
 * area to the activity's no-argument onClick(). The query id comes from com.necer.ncalendar.R, not
 * the app's R. The title area is bound for its click only, so unbind() clears the two fields,
 * detaches that one listener and then calls the superclass.
 */
package com.telvalor.activity.find;

import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;
import com.yyydjk.library.DropDownMenu;

/**
 * Binds the views of FindGroundActivity by resource id and wires its click handlers;
 * unbind() clears them again.
 */
public class FindGroundActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  /**
   * Cleared by unbind(); a null value makes any later unbind() throw.
   */
  private FindGroundActivity target;

  /**
   * The only reference to the title area, kept so its listener can be removed.
   */
  private View llToolbarTitleclickView;

  @UiThread
  public FindGroundActivity_ViewBinding(FindGroundActivity target) {
    // The decor view is the search root, which needs the content view in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindGroundActivity_ViewBinding(final FindGroundActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'dropDownMenu'", DropDownMenu.class);
    target.query = Utils.findRequiredViewAsType(source, com.necer.ncalendar.R.id.query, "field 'query'", TextInputEditText.class);
    // A required lookup even without a field: a missing id aborts construction.
    view = Utils.findRequiredView(source, R.id.ll_toolbar_titleclick, "method 'onClick'");
    llToolbarTitleclickView = view;
    // The listener captures the activity through the final parameter, which is why unbind()
    // removes it and does not rely on nulling target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    FindGroundActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dropDownMenu = null;
    target.query = null;

    // Detaching here stops any later tap from reaching the activity once the binding is released.
    llToolbarTitleclickView.setOnClickListener(null);
    llToolbarTitleclickView = null;

    super.unbind();
  }
}

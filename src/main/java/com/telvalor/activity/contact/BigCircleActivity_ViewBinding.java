/*
 * Binds BigCircleActivity's view fields to views in its layout and routes clicks on three of those
 * views to the activity's handlers. The one-argument constructor searches the window's decor view.
 * The two-argument constructor looks up each view by id and throws if a required view is missing
 * or has the wrong type. unbind clears every field and listener set here, then lets the base class
 * release its own bindings. A second call to unbind throws.
 */
package com.telvalor.activity.contact;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalor.activity.view.BadgeFloatingActionButton;
import com.telvalor.activity.view.EmojiEditText;
import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class BigCircleActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  /**
   * The activity being bound. unbind sets this to null, which is how a repeated unbind is
   * detected.
   */
  private BigCircleActivity target;

  /**
   * These clicked views are kept only so unbind can remove their listeners.
   */
  private View sendIvView;
  private View fabButtonGroupView;
  private View tvChoiceView;

  @UiThread
  public BigCircleActivity_ViewBinding(BigCircleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BigCircleActivity_ViewBinding(final BigCircleActivity target, View source) {
    // The base class binds its own fields before this class binds its own.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view is not of the given class.
    // The quoted text is used in that error message.
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.circleEt = Utils.findRequiredViewAsType(source, R.id.circleEt, "field 'circleEt'", EmojiEditText.class);
    view = Utils.findRequiredView(source, R.id.sendIv, "field 'sendIv' and method 'onClick'");
    target.sendIv = Utils.castView(view, R.id.sendIv, "field 'sendIv'", ImageView.class);
    sendIvView = view;
    // The debouncing listener drops a click that arrives too soon after another, then calls the
    // activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.editTextBodyLl = Utils.findRequiredViewAsType(source, R.id.editTextBodyLl, "field 'editTextBodyLl'", LinearLayout.class);
    target.bodyLayout = Utils.findRequiredViewAsType(source, R.id.bodyLayout, "field 'bodyLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.fab_button_group, "field 'fabButtonGroup' and method 'onFabClick'");
    target.fabButtonGroup = Utils.castView(view, R.id.fab_button_group, "field 'fabButtonGroup'", BadgeFloatingActionButton.class);
    fabButtonGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFabClick();
      }
    });
    // The query, search_clear and search_layout ids come from the com.necer.ncalendar resource
    // class, not the app's own R.
    target.query = Utils.findRequiredViewAsType(source, com.necer.ncalendar.R.id.query, "field 'query'", EditText.class);
    target.searchClear = Utils.findRequiredViewAsType(source, com.necer.ncalendar.R.id.search_clear, "field 'searchClear'", ImageButton.class);
    target.mainFrame = Utils.findRequiredViewAsType(source, R.id.main_frame, "field 'mainFrame'", FrameLayout.class);
    target.searchLayout = Utils.findRequiredViewAsType(source, com.necer.ncalendar.R.id.search_layout, "field 'searchLayout'", LinearLayout.class);
    target.typeSelectLayout = Utils.findRequiredViewAsType(source, R.id.type_select_layout, "field 'typeSelectLayout'", LinearLayout.class);
    // A click on tvChoice is routed to onViewClicked, which takes no arguments.
    view = Utils.findRequiredView(source, R.id.tv_choice, "field 'tvChoice' and method 'onViewClicked'");
    target.tvChoice = Utils.castView(view, R.id.tv_choice, "field 'tvChoice'", TextView.class);
    tvChoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  /**
   * The target is cleared before anything else, so a second call reaches the
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    BigCircleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
    target.swipeLayout = null;
    target.circleEt = null;
    target.sendIv = null;
    target.editTextBodyLl = null;
    target.bodyLayout = null;
    target.fabButtonGroup = null;
    target.query = null;
    target.searchClear = null;
    target.mainFrame = null;
    target.searchLayout = null;
    target.typeSelectLayout = null;
    target.tvChoice = null;

    // Listeners are detached before the views are dropped, so the views stop holding listeners
    // that refer to the activity.
    sendIvView.setOnClickListener(null);
    sendIvView = null;
    fabButtonGroupView.setOnClickListener(null);
    fabButtonGroupView = null;
    tvChoiceView.setOnClickListener(null);
    tvChoiceView = null;

    // The base bindings are released last, after this class's own.
    super.unbind();
  }
}

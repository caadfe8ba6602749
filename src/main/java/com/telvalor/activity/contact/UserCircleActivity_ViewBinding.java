/*
 * Binds UserCircleActivity's layout views to its fields and wires three of them to click handlers,
 * after the base binding has bound its own views. The constructor looks up each id in the given
 * root view, which fails if a view is missing or has the wrong type. It also keeps the clickable
 * views in private fields. unbind undoes this in reverse order and may run only once per binding.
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

public class UserCircleActivity_ViewBinding  extends BaseAppCompatActivity_ViewBinding {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private UserCircleActivity target;

  /**
   * Clickable views are kept here as well as in the activity, because unbind nulls the activity
   * fields before it removes the listeners.
   */
  private View sendIvView;

  private View fabButtonGroupView;

  private View tvChoiceView;

  @UiThread
  public UserCircleActivity_ViewBinding(UserCircleActivity target) {
    // Searches from the window's decor view, so the content view must already be set; otherwise
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserCircleActivity_ViewBinding(final UserCircleActivity target, View source) {
    // The base binding runs first, so its fields exist before this class's lookups start.
    super(target, source);

    this.target = target;

    View view;
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.circleEt = Utils.findRequiredViewAsType(source, R.id.circleEt, "field 'circleEt'", EmojiEditText.class);
    // Lookup and cast are split so the uncast View can be kept; the description text shows in the
    // exception if the id is absent.
    view = Utils.findRequiredView(source, R.id.sendIv, "field 'sendIv' and method 'onClick'");
    target.sendIv = Utils.castView(view, R.id.sendIv, "field 'sendIv'", ImageView.class);
    sendIvView = view;
    // The debouncing listener ignores a repeat click that arrives before it re-arms, so a fast
    // double tap calls onClick once.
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
    // The id comes from a library's R class; only its numeric value matters, and it must match a
    // view in this layout.
    target.query = Utils.findRequiredViewAsType(source, com.necer.ncalendar.R.id.query, "field 'query'", EditText.class);
    target.searchClear = Utils.findRequiredViewAsType(source, com.necer.ncalendar.R.id.search_clear, "field 'searchClear'", ImageButton.class);
    target.mainFrame = Utils.findRequiredViewAsType(source, R.id.main_frame, "field 'mainFrame'", FrameLayout.class);
    target.searchLayout = Utils.findRequiredViewAsType(source, com.necer.ncalendar.R.id.search_layout, "field 'searchLayout'", LinearLayout.class);
    target.typeSelectLayout = Utils.findRequiredViewAsType(source, R.id.type_select_layout, "field 'typeSelectLayout'", LinearLayout.class);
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

  @Override
  public void unbind() {
    UserCircleActivity target = this.target;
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

    // Listeners are removed through the kept views, since the activity fields are already null
    // here.
    sendIvView.setOnClickListener(null);
    sendIvView = null;
    fabButtonGroupView.setOnClickListener(null);
    fabButtonGroupView = null;
    tvChoiceView.setOnClickListener(null);
    tvChoiceView = null;

    // Base views are released last, the reverse of the constructor's order.
    super.unbind();
  }
}

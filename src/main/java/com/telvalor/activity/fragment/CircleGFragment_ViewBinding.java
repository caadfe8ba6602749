/*
 * Attaches CircleGFragment's view fields to views looked up by id under a source view, and routes
 * clicks on three of them to the fragment's onClick, onFabClick and onViewClicked methods. The
 * constructor does all lookups and listener wiring at once. unbind later nulls each field and
 * detaches the three listeners, and it may run only once per binding.
 */
package com.telvalor.activity.fragment;

import android.support.annotation.CallSuper;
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

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalor.activity.view.BadgeFloatingActionButton;
import com.telvalor.activity.view.EmojiEditText;
import com.yc.everydaymeeting.R;

public class CircleGFragment_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the fragment's fields; unbind sets it to null, which also marks the
   * binding as spent.
   */
  private CircleGFragment target;

  /**
   * The three clickable views are kept separately so unbind can still detach their listeners after
   * the fragment's own fields are nulled.
   */
  private View sendIvView;

  private View fabButtonGroupView;

  private View tvChoiceView;

  @UiThread
  public CircleGFragment_ViewBinding(final CircleGFragment target, View source) {
    this.target = target;

    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.circleEt = Utils.findRequiredViewAsType(source, R.id.circleEt, "field 'circleEt'", EmojiEditText.class);
    View view = Utils.findRequiredView(source, R.id.sendIv, "field 'sendIv' and method 'onClick'");
    target.sendIv = Utils.castView(view, R.id.sendIv, "field 'sendIv'", ImageView.class);
    sendIvView = view;
    // DebouncingOnClickListener ignores further clicks until the one just handled has been
    // processed, so rapid taps call target.onClick once.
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
    // These three ids come from com.necer.ncalendar.R rather than the app's R, so the inflated
    // layout must contain views with those ids.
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
  @CallSuper
  public void unbind() {
    CircleGFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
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

    // Listeners are removed through the saved views, because the fragment's fields are already
    // null at this point.
    sendIvView.setOnClickListener(null);
    sendIvView = null;
    fabButtonGroupView.setOnClickListener(null);
    fabButtonGroupView = null;
    tvChoiceView.setOnClickListener(null);
    tvChoiceView = null;
  }
}

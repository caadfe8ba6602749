/*
 * Binds a USecondTabFragment to its inflated layout. The constructor looks up each required child
 * of the source view by resource id, casts it to the declared widget type and stores it in the
 * matching fragment field. It also attaches a debouncing click listener to fourteen clickable
 * views, and every one of them forwards to the fragment's single onClick(View). The binder keeps
 * its own references to those clickable views so that unbind can later detach their listeners.
 * unbind releases everything once; a second call throws.
 */
package com.telvalor.activity.main.ui.fragment.second;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.nightonke.boommenu.BoomMenuButton;
import com.yc.everydaymeeting.R;

/**
 * Implements Butterknife's Unbinder, so the fragment can hold this one object as the handle that
 * releases every view reference and listener set up below.
 */
public class USecondTabFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind treats a null value here as proof
   * that the bindings were already cleared.
   */
  private USecondTabFragment target;

  /**
   * Each ...ClickView field keeps the view that received a listener, so unbind can still reach it
   * after nulling the fragment's own field. layout6ClickView is the only one with no matching
   * fragment field.
   */
  private View layout1ClickView;
  private View layout4ClickView;
  private View layout3ClickView;
  private View layout5ClickView;
  private View sheduleIconClickView;
  private View yearClickView;
  private View dayLayoutClickView;
  private View rightIconClickView;
  private View picBtnClickView;
  private View fileBtnClickView;
  private View addBtnClickView;
  private View closeIvClickView;
  private View vocieBtnClickView;
  private View layout6ClickView;

  @UiThread
  public USecondTabFragment_ViewBinding(final USecondTabFragment target, View source) {
    this.target = target;

    // Reused for each clickable widget: it is fetched untyped so the same instance can be cast
    // into the fragment field and also given a listener.
    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.nsv = Utils.findRequiredViewAsType(source, R.id.nsv, "field 'nsv'", NestedScrollView.class);
    target.headLayout = Utils.findRequiredViewAsType(source, R.id.head_layout, "field 'headLayout'", RelativeLayout.class);
    // This id comes from com.necer.ncalendar.R rather than the app's R, so the layout must use
    // that class's toolbar id.
    target.toolbar = Utils.findRequiredViewAsType(source, com.necer.ncalendar.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar_layout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.weatherIcon = Utils.findRequiredViewAsType(source, R.id.weatherIcon, "field 'weatherIcon'", ImageView.class);
    target.icon1 = Utils.findRequiredViewAsType(source, R.id.icon1, "field 'icon1'", ImageView.class);
    target.unread1 = Utils.findRequiredViewAsType(source, R.id.unread1, "field 'unread1'", TextView.class);
    target.title1 = Utils.findRequiredViewAsType(source, R.id.title1, "field 'title1'", TextView.class);
    // The description mentions both the field and the method, so an error for this id covers both
    // uses.
    view = Utils.findRequiredView(source, R.id.layout1, "field 'layout1' and method 'onClick'");
    target.layout1 = Utils.castView(view, R.id.layout1, "field 'layout1'", LinearLayout.class);
    layout1ClickView = view;
    // The Butterknife debouncing listener suppresses rapid repeat clicks, so a fast double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All listeners call the same onClick with the clicked view, so the fragment must tell
        // them apart by the view's id. The anonymous class captures target, which ties the view to
        // the fragment until unbind removes the listener.
        target.onClick(p0);
      }
    });
    target.icon4 = Utils.findRequiredViewAsType(source, R.id.icon4, "field 'icon4'", ImageView.class);
    target.unread4 = Utils.findRequiredViewAsType(source, R.id.unread4, "field 'unread4'", TextView.class);
    target.title4 = Utils.findRequiredViewAsType(source, R.id.title4, "field 'title4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout4, "field 'layout4' and method 'onClick'");
    target.layout4 = Utils.castView(view, R.id.layout4, "field 'layout4'", LinearLayout.class);
    layout4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.icon3 = Utils.findRequiredViewAsType(source, R.id.icon3, "field 'icon3'", ImageView.class);
    target.unread3 = Utils.findRequiredViewAsType(source, R.id.unread3, "field 'unread3'", TextView.class);
    target.title3 = Utils.findRequiredViewAsType(source, R.id.title3, "field 'title3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout3, "field 'layout3' and method 'onClick'");
    target.layout3 = Utils.castView(view, R.id.layout3, "field 'layout3'", LinearLayout.class);
    layout3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.icon5 = Utils.findRequiredViewAsType(source, R.id.icon5, "field 'icon5'", ImageView.class);
    target.title5 = Utils.findRequiredViewAsType(source, R.id.title5, "field 'title5'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout5, "field 'layout5' and method 'onClick'");
    target.layout5 = Utils.castView(view, R.id.layout5, "field 'layout5'", LinearLayout.class);
    layout5ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain lookups like these only store the view; they register nothing, so unbind just nulls
    // their fields.
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", CoordinatorLayout.class);
    target.wenduTv = Utils.findRequiredViewAsType(source, R.id.wenduTv, "field 'wenduTv'", TextView.class);
    target.wenduTv2 = Utils.findRequiredViewAsType(source, R.id.wenduTv2, "field 'wenduTv2'", TextView.class);
    target.wenduTv3 = Utils.findRequiredViewAsType(source, R.id.wenduTv3, "field 'wenduTv3'", TextView.class);
    target.day = Utils.findRequiredViewAsType(source, R.id.day, "field 'day'", TextView.class);
    // The id and field keep the spelling shcedule_icon, while this binder's reference is
    // sheduleIconClickView. The layout, the fragment field and this line must stay in step.
    view = Utils.findRequiredView(source, R.id.shcedule_icon, "field 'shcedule_icon' and method 'onClick'");
    target.shcedule_icon = Utils.castView(view, R.id.shcedule_icon, "field 'shcedule_icon'", ImageView.class);
    sheduleIconClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.week = Utils.findRequiredViewAsType(source, R.id.week, "field 'week'", TextView.class);
    // year is a TextView but is still clickable here, so taps on it reach onClick like the layout
    // rows.
    view = Utils.findRequiredView(source, R.id.year, "field 'year' and method 'onClick'");
    target.year = Utils.castView(view, R.id.year, "field 'year'", TextView.class);
    yearClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dayLayout, "field 'dayLayout' and method 'onClick'");
    target.dayLayout = Utils.castView(view, R.id.dayLayout, "field 'dayLayout'", LinearLayout.class);
    dayLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.loginLayout = Utils.findRequiredViewAsType(source, R.id.loginLayout, "field 'loginLayout'", LinearLayout.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.bodyLayout = Utils.findRequiredViewAsType(source, R.id.bodyLayout, "field 'bodyLayout'", RelativeLayout.class);
    // rightIcon is bound as a TextView. The class passed to castView must match the widget in the
    // layout, or the cast throws.
    view = Utils.findRequiredView(source, R.id.rightIcon, "field 'rightIcon' and method 'onClick'");
    target.rightIcon = Utils.castView(view, R.id.rightIcon, "field 'rightIcon'", TextView.class);
    rightIconClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.scheduleTimeLayout = Utils.findRequiredViewAsType(source, R.id.scheduleTimeLayout, "field 'scheduleTimeLayout'", LinearLayout.class);
    // Bound as EditText. The type here must match the widget declared in the layout.
    target.editIv = Utils.findRequiredViewAsType(source, R.id.edit_iv, "field 'editIv'", EditText.class);
    view = Utils.findRequiredView(source, R.id.pic_btn, "field 'picBtn' and method 'onClick'");
    target.picBtn = Utils.castView(view, R.id.pic_btn, "field 'picBtn'", ImageView.class);
    picBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.file_btn, "field 'fileBtn' and method 'onClick'");
    target.fileBtn = Utils.castView(view, R.id.file_btn, "field 'fileBtn'", ImageView.class);
    fileBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_btn, "field 'addBtn' and method 'onClick'");
    target.addBtn = Utils.castView(view, R.id.add_btn, "field 'addBtn'", ImageButton.class);
    addBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", RelativeLayout.class);
    target.sendLayout = Utils.findRequiredViewAsType(source, R.id.send_layout, "field 'sendLayout'", RelativeLayout.class);
    // The field name differs from the id add_photos. Renaming either one means updating this
    // lookup and the matching line in unbind.
    target.mPhotosSnpl = Utils.findRequiredViewAsType(source, R.id.add_photos, "field 'mPhotosSnpl'", BGASortableNinePhotoLayout.class);
    target.toolLayout = Utils.findRequiredViewAsType(source, R.id.tool_layout, "field 'toolLayout'", RelativeLayout.class);
    target.bmb3 = Utils.findRequiredViewAsType(source, R.id.bmb3, "field 'bmb3'", BoomMenuButton.class);
    // closeIv and vocieBtn, like toolbar, resolve their ids through com.necer.ncalendar.R, not the
    // app's R.
    view = Utils.findRequiredView(source, com.necer.ncalendar.R.id.close_iv, "field 'closeIv' and method 'onClick'");
    target.closeIv = Utils.castView(view, com.necer.ncalendar.R.id.close_iv, "field 'closeIv'", ImageView.class);
    closeIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.necer.ncalendar.R.id.btn_audio, "field 'vocieBtn' and method 'onClick'");
    target.vocieBtn = Utils.castView(view, com.necer.ncalendar.R.id.btn_audio, "field 'vocieBtn'", ImageButton.class);
    vocieBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.isNotMineLayout = Utils.findRequiredViewAsType(source, R.id.isNotMineLayout, "field 'isNotMineLayout'", RelativeLayout.class);
    // layout6 only receives a listener. The fragment has no field for it, so it gets no castView
    // and appears in unbind only when its listener is cleared.
    view = Utils.findRequiredView(source, R.id.layout6, "method 'onClick'");
    layout6ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The order is copy to a local, check, then null this.target. A second call then finds null
    // and throws instead of touching views whose references are already gone.
    USecondTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's references lets the old view hierarchy be collected if the fragment
    // object outlives it. Any fragment code that reads these fields after unbind gets null.
    target.recyclerView = null;
    target.nsv = null;
    target.headLayout = null;
    target.toolbar = null;
    target.collapsingToolbarLayout = null;
    target.weatherIcon = null;
    target.icon1 = null;
    target.unread1 = null;
    target.title1 = null;
    target.layout1 = null;
    target.icon4 = null;
    target.unread4 = null;
    target.title4 = null;
    target.layout4 = null;
    target.icon3 = null;
    target.unread3 = null;
    target.title3 = null;
    target.layout3 = null;
    target.icon5 = null;
    target.title5 = null;
    target.layout5 = null;
    target.appBarLayout = null;
    target.rootLayout = null;
    target.wenduTv = null;
    target.wenduTv2 = null;
    target.wenduTv3 = null;
    target.day = null;
    target.shcedule_icon = null;
    target.week = null;
    target.year = null;
    target.dayLayout = null;
    target.loginLayout = null;
    target.swipeLayout = null;
    target.bodyLayout = null;
    target.rightIcon = null;
    target.scheduleTimeLayout = null;
    target.editIv = null;
    target.picBtn = null;
    target.fileBtn = null;
    target.addBtn = null;
    target.bottomLayout = null;
    target.sendLayout = null;
    target.mPhotosSnpl = null;
    target.toolLayout = null;
    target.bmb3 = null;
    target.closeIv = null;
    target.vocieBtn = null;
    target.isNotMineLayout = null;

    // Removing each listener drops the anonymous class that captured the fragment, so the views no
    // longer reach it. Nulling the field afterwards leaves this binder holding no views either.
    // These calls assume the constructor completed, since each ...ClickView is dereferenced
    // without a null check.
    layout1ClickView.setOnClickListener(null);
    layout1ClickView = null;
    layout4ClickView.setOnClickListener(null);
    layout4ClickView = null;
    layout3ClickView.setOnClickListener(null);
    layout3ClickView = null;
    layout5ClickView.setOnClickListener(null);
    layout5ClickView = null;
    sheduleIconClickView.setOnClickListener(null);
    sheduleIconClickView = null;
    yearClickView.setOnClickListener(null);
    yearClickView = null;
    dayLayoutClickView.setOnClickListener(null);
    dayLayoutClickView = null;
    rightIconClickView.setOnClickListener(null);
    rightIconClickView = null;
    picBtnClickView.setOnClickListener(null);
    picBtnClickView = null;
    fileBtnClickView.setOnClickListener(null);
    fileBtnClickView = null;
    addBtnClickView.setOnClickListener(null);
    addBtnClickView = null;
    closeIvClickView.setOnClickListener(null);
    closeIvClickView = null;
    vocieBtnClickView.setOnClickListener(null);
    vocieBtnClickView = null;
    // layout6's listener is cleared like the others, though no fragment field was nulled for it
    // above.
    layout6ClickView.setOnClickListener(null);
    layout6ClickView = null;
  }
}

/*
 * Connects a CreateMeetingDetailActivity to its layout. The constructor looks up the web view, the
 * action frame and the action-bar container and stores them in the activity's fields. It then
 * attaches click listeners to nine toolbar icons that forward to the activity's handlers: main
 * action, undo, redo, text colour, highlight, line height, image, link and table. Each clicked
 * view is also kept in a field here so that unbind can detach its listener later. unbind reverses
 * all of this once, then hands off to the base binding; a second call throws.
 */
package com.telvalor.activity.umeeting;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class CreateMeetingDetailActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  /**
   * Non-null from construction until unbind, and it also serves as the flag that detects a
   * repeated unbind.
   */
  private CreateMeetingDetailActivity target;

  /**
   * Each view field below holds one clicked view only so that unbind can clear its listener; the
   * constructor sets which view goes in which field, not the declaration order.
   */
  private View view2131298067;

  private View view2131298083;

  private View view2131298094;

  private View view2131298085;

  private View view2131298091;

  private View view2131298090;

  private View view2131298089;

  private View view2131298074;

  private View view2131298075;

  @UiThread
  public CreateMeetingDetailActivity_ViewBinding(CreateMeetingDetailActivity target) {
    // Looks up views in the window's decor view, so each required id must exist somewhere in the
    // activity's window; call only after the content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateMeetingDetailActivity_ViewBinding(final CreateMeetingDetailActivity target,
      View source) {
    // The base binding runs first, so the fields it fills are ready before this class fills its
    // own.
    super(target, source);

    this.target = target;

    View view;
    // A missing view, or one of a different type, throws IllegalStateException naming the field
    // from the given text, so the layout and these fields must stay in step.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.wv_container, "field 'mWebView'", WebView.class);
    target.flAction = Utils.findRequiredViewAsType(source, R.id.fl_action, "field 'flAction'", FrameLayout.class);
    target.llActionBarContainer = Utils.findRequiredViewAsType(source, R.id.ll_action_bar_container, "field 'llActionBarContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_action, "method 'onClickAction'");
    view2131298067 = view;
    // The debouncing listener drops clicks that arrive before the previous click has been
    // re-enabled on the next frame, so a quick double tap does not run a handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAction();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_action_undo, "method 'onClickUndo'");
    view2131298094 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickUndo();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_action_redo, "method 'onClickRedo'");
    view2131298085 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRedo();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_action_txt_color, "method 'onClickTextColor'");
    view2131298091 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTextColor();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_action_txt_bg_color, "method 'onClickHighlight'");
    view2131298090 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickHighlight();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_action_line_height, "method 'onClickLineHeight'");
    view2131298083 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickLineHeight();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_action_insert_image, "method 'onClickInsertImage'");
    view2131298074 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickInsertImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_action_insert_link, "method 'onClickInsertLink'");
    view2131298075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickInsertLink();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_action_table, "method 'onClickInsertTable'");
    view2131298089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickInsertTable();
      }
    });
  }

  @Override
  public void unbind() {
    CreateMeetingDetailActivity target = this.target;
    // The target is cleared before anything else, so a second unbind fails here instead of
    // touching views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.flAction = null;
    target.llActionBarContainer = null;

    // Removing each listener drops the view's reference to the anonymous listener, which in turn
    // holds the activity.
    view2131298067.setOnClickListener(null);
    view2131298067 = null;
    view2131298094.setOnClickListener(null);
    view2131298094 = null;
    view2131298085.setOnClickListener(null);
    view2131298085 = null;
    view2131298091.setOnClickListener(null);
    view2131298091 = null;
    view2131298090.setOnClickListener(null);
    view2131298090 = null;
    view2131298083.setOnClickListener(null);
    view2131298083 = null;
    view2131298074.setOnClickListener(null);
    view2131298074 = null;
    view2131298075.setOnClickListener(null);
    view2131298075 = null;
    view2131298089.setOnClickListener(null);
    view2131298089 = null;

    // Base cleanup comes last, the reverse of the constructor, where the base binding ran first.
    super.unbind();
  }
}

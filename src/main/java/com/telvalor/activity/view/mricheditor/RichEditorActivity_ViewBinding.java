/*
 * Binds a RichEditorActivity to its layout with ButterKnife helpers. The constructor finds the web
 * view and two containers by id and stores them in the activity, then gives each of ten toolbar
 * views a debounced click listener that calls the matching handler on the activity. Each clicked
 * view is kept in a field so that unbind can later detach its listener. unbind may run only once,
 * after binding, and clears both the activity fields and the listeners.
 */
package com.telvalor.activity.view.mricheditor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yc.everydaymeeting.R;

public class RichEditorActivity_ViewBinding implements Unbinder {
  private RichEditorActivity target;

  private View view2131298067;
  private View view2131298126;
  private View view2131298094;
  private View view2131298085;
  private View view2131298091;
  private View view2131298090;
  private View view2131298083;
  private View view2131298074;
  private View view2131298075;
  private View view2131298089;

  @UiThread
  public RichEditorActivity_ViewBinding(RichEditorActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set, or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RichEditorActivity_ViewBinding(final RichEditorActivity target, View source) {
    this.target = target;

    // Scratch reference: each lookup below overwrites it before its listener is attached.
    View view;
    // Throws if the id is missing or the view has another type; the string names the field in that
    // error.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.wv_container, "field 'mWebView'", WebView.class);
    target.flAction = Utils.findRequiredViewAsType(source, R.id.fl_action, "field 'flAction'", FrameLayout.class);
    target.llActionBarContainer = Utils.findRequiredViewAsType(source, R.id.ll_action_bar_container, "field 'llActionBarContainer'", LinearLayout.class);
    // Looked up as a plain View because only a listener is set; the string names the handler in
    // the error if the id is missing.
    view = Utils.findRequiredView(source, R.id.iv_action, "method 'onClickAction'");
    // Kept so unbind can remove this listener; every toolbar view below follows the same pattern.
    view2131298067 = view;
    // Ignores clicks that come before its posted reset runs on the main thread, so rapid taps
    // across these buttons reach only one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAction();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_get_html, "method 'onClickGetHtml'");
    view2131298126 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGetHtml();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_action_undo, "method 'onClickUndo'");
    view2131298094 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUndo();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_action_redo, "method 'onClickRedo'");
    view2131298085 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRedo();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_action_txt_color, "method 'onClickTextColor'");
    view2131298091 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTextColor();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_action_txt_bg_color, "method 'onClickHighlight'");
    view2131298090 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHighlight();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_action_line_height, "method 'onClickLineHeight'");
    view2131298083 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLineHeight();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_action_insert_image, "method 'onClickInsertImage'");
    view2131298074 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickInsertImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_action_insert_link, "method 'onClickInsertLink'");
    view2131298075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickInsertLink();
      }
    });
    // Last binding; a new toolbar button needs a field, a block like this and a matching pair of
    // lines in unbind.
    view = Utils.findRequiredView(source, R.id.iv_action_table, "method 'onClickInsertTable'");
    view2131298089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickInsertTable();
      }
    });
  }

  /**
   * CallSuper makes any override call this, so the fields and listeners are still released.
   */
  @Override
  @CallSuper
  public void unbind() {
    RichEditorActivity target = this.target;
    // A second call throws here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the resets below, so the binding counts as released even if a later line
    // fails.
    this.target = null;

    target.mWebView = null;
    target.flAction = null;
    target.llActionBarContainer = null;

    // Removing the listener drops the anonymous class's hold on the activity; nulling the field
    // then drops the binding's hold on the view.
    view2131298067.setOnClickListener(null);
    view2131298067 = null;
    view2131298126.setOnClickListener(null);
    view2131298126 = null;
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
  }
}

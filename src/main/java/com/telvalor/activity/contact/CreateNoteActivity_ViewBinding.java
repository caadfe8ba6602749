/*
 * Binds the views of a CreateNoteActivity into its fields and connects its toolbar and action
 * icons to the activity's click handlers, on top of the bindings its base class sets up. The
 * constructor looks up each view by id in the source view, casts it to the field's type, and for
 * clickable views also keeps the View in a click* field. unbind reverses this: it clears every
 * target field, removes each stored click listener, then lets the base class clear its own
 * bindings; it may run only once per binding.
 */
package com.telvalor.activity.contact;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.github.gcacace.signaturepad.views.SignaturePad;
import com.telvalor.activity.view.EmojiEditText;
import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class CreateNoteActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private CreateNoteActivity target;

  /**
   * One entry per view that got a click listener, kept so unbind can detach it after the target's
   * fields are nulled.
   */
  private View clickShareLayout;
  private View clickIvAction;
  private View clickIvActionUndo;
  private View clickIvActionRedo;
  private View clickIvActionTxtWriteColor;
  private View clickIvActionTxtColor;
  private View clickIvActionTxtBgColor;
  private View clickIvActionInsertImage;
  private View clickIvActionInsertLink;
  private View clickIvActionTable;
  private View clickIvActionLineHeight;
  private View clickIvActionIndent;
  private View clickHistoryBtn;

  @UiThread
  public CreateNoteActivity_ViewBinding(CreateNoteActivity target) {
    // Uses the window's decor view as the root, so each id is searched in the activity's whole
    // view hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateNoteActivity_ViewBinding(final CreateNoteActivity target, View source) {
    // The base class binds its own fields first, from the same source view.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent
    // or the view has another type, so a layout change fails here at creation rather than later as
    // a null field.
    target.titleEt = Utils.findRequiredViewAsType(source, R.id.titleEt, "field 'titleEt'", EmojiEditText.class);
    target.shareTv = Utils.findRequiredViewAsType(source, R.id.shareTv, "field 'shareTv'", TextView.class);
    target.lefttitle = Utils.findRequiredViewAsType(source, R.id.lefttitle, "field 'lefttitle'", TextView.class);
    // Views with a click handler are fetched untyped first, so the same View can be cast into the
    // field and also kept for its listener.
    view = Utils.findRequiredView(source, R.id.share_layout, "field 'shareLayout' and method 'onViewClicked'");
    target.shareLayout = Utils.castView(view, R.id.share_layout, "field 'shareLayout'", RelativeLayout.class);
    clickShareLayout = view;
    // DebouncingOnClickListener ignores clicks on any debounced view until the main thread's next
    // pass, so a quick double tap runs a handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The share row and the history button both go to onViewClicked with the clicked view, so
        // that handler must tell them apart, for example by id; every other icon has its own
        // no-argument handler.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_action, "field 'ivAction' and method 'onClickAction'");
    target.ivAction = Utils.castView(view, R.id.iv_action, "field 'ivAction'", ImageView.class);
    clickIvAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the final constructor parameter, not this.target, so the listener keeps working
        // after unbind nulls the field; that is why unbind removes each listener explicitly.
        target.onClickAction();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_action_undo, "field 'ivActionUndo' and method 'onClickUndo'");
    target.ivActionUndo = Utils.castView(view, R.id.iv_action_undo, "field 'ivActionUndo'", ImageView.class);
    clickIvActionUndo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUndo();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_action_redo, "field 'ivActionRedo' and method 'onClickRedo'");
    target.ivActionRedo = Utils.castView(view, R.id.iv_action_redo, "field 'ivActionRedo'", ImageView.class);
    clickIvActionRedo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRedo();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_action_txt_write_color, "field 'ivActionTxtWriteColor' and method 'onClickInsertWrite'");
    target.ivActionTxtWriteColor = Utils.castView(view, R.id.iv_action_txt_write_color, "field 'ivActionTxtWriteColor'", ImageView.class);
    clickIvActionTxtWriteColor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickInsertWrite();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_action_txt_color, "field 'ivActionTxtColor' and method 'onClickTextColor'");
    target.ivActionTxtColor = Utils.castView(view, R.id.iv_action_txt_color, "field 'ivActionTxtColor'", ImageView.class);
    clickIvActionTxtColor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTextColor();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_action_txt_bg_color, "field 'ivActionTxtBgColor' and method 'onClickHighlight'");
    target.ivActionTxtBgColor = Utils.castView(view, R.id.iv_action_txt_bg_color, "field 'ivActionTxtBgColor'", ImageView.class);
    clickIvActionTxtBgColor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHighlight();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_action_insert_image, "field 'ivActionInsertImage' and method 'onClickInsertImage'");
    target.ivActionInsertImage = Utils.castView(view, R.id.iv_action_insert_image, "field 'ivActionInsertImage'", ImageView.class);
    clickIvActionInsertImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickInsertImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_action_insert_link, "field 'ivActionInsertLink' and method 'onClickInsertLink'");
    target.ivActionInsertLink = Utils.castView(view, R.id.iv_action_insert_link, "field 'ivActionInsertLink'", ImageView.class);
    clickIvActionInsertLink = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickInsertLink();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_action_table, "field 'ivActionTable' and method 'onClickInsertTable'");
    target.ivActionTable = Utils.castView(view, R.id.iv_action_table, "field 'ivActionTable'", ImageView.class);
    clickIvActionTable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickInsertTable();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_action_line_height, "field 'ivActionLineHeight' and method 'onClickLineHeight'");
    target.ivActionLineHeight = Utils.castView(view, R.id.iv_action_line_height, "field 'ivActionLineHeight'", ImageView.class);
    clickIvActionLineHeight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLineHeight();
      }
    });
    // Views without a click handler are bound directly and get no click* entry.
    target.hsvActionBar = Utils.findRequiredViewAsType(source, R.id.hsv_action_bar, "field 'hsvActionBar'", HorizontalScrollView.class);
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
    target.signaturePad = Utils.findRequiredViewAsType(source, R.id.signature_pad, "field 'signaturePad'", SignaturePad.class);
    // The indent icon is wired to onClickHuan; each handler named here must exist on the activity
    // with a matching signature, or this class no longer compiles.
    view = Utils.findRequiredView(source, R.id.iv_action_indent, "field 'ivActionIndent' and method 'onClickHuan'");
    target.ivActionIndent = Utils.castView(view, R.id.iv_action_indent, "field 'ivActionIndent'", ImageView.class);
    clickIvActionIndent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHuan();
      }
    });
    // historyBtn shares onViewClicked with the share row.
    view = Utils.findRequiredView(source, R.id.historyBtn, "field 'historyBtn' and method 'onViewClicked'");
    target.historyBtn = Utils.castView(view, R.id.historyBtn, "field 'historyBtn'", ImageView.class);
    clickHistoryBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Remaining views are bound without listeners; mWebView comes from wv_container and
    // signaturePad from the signature pad library.
    target.isCheckStv = Utils.findRequiredViewAsType(source, R.id.is_check_stv, "field 'isCheckStv'", SuperTextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.wv_container, "field 'mWebView'", WebView.class);
    target.flAction = Utils.findRequiredViewAsType(source, R.id.fl_action, "field 'flAction'", FrameLayout.class);
    target.llActionBarContainer = Utils.findRequiredViewAsType(source, R.id.ll_action_bar_container, "field 'llActionBarContainer'", LinearLayout.class);
    target.playFrameLayout = Utils.findRequiredViewAsType(source, R.id.playFrameLayout, "field 'playFrameLayout'", FrameLayout.class);
  }

  /**
   * Call once when the activity's views go away; afterwards neither this binding nor the
   * activity's bound fields can be used.
   */
  @Override
  public void unbind() {
    CreateNoteActivity target = this.target;
    // A second call finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so the guard above trips on a repeat call even if a later
    // step here throws.
    this.target = null;

    // Nulling the fields lets the activity drop its references to the view hierarchy; code reading
    // them after unbind gets null.
    target.titleEt = null;
    target.shareTv = null;
    target.lefttitle = null;
    target.shareLayout = null;
    target.ivAction = null;
    target.ivActionUndo = null;
    target.ivActionRedo = null;
    target.ivActionTxtWriteColor = null;
    target.ivActionTxtColor = null;
    target.ivActionTxtBgColor = null;
    target.ivActionInsertImage = null;
    target.ivActionInsertLink = null;
    target.ivActionTable = null;
    target.ivActionLineHeight = null;
    target.hsvActionBar = null;
    target.flContainer = null;
    target.signaturePad = null;
    target.ivActionIndent = null;
    target.historyBtn = null;
    target.isCheckStv = null;
    target.mWebView = null;
    target.flAction = null;
    target.llActionBarContainer = null;
    target.playFrameLayout = null;

    // Listeners are removed through the stored views, since the target's fields were just nulled,
    // and each click* field is cleared after.
    clickShareLayout.setOnClickListener(null);
    clickShareLayout = null;
    clickIvAction.setOnClickListener(null);
    clickIvAction = null;
    clickIvActionUndo.setOnClickListener(null);
    clickIvActionUndo = null;
    clickIvActionRedo.setOnClickListener(null);
    clickIvActionRedo = null;
    clickIvActionTxtWriteColor.setOnClickListener(null);
    clickIvActionTxtWriteColor = null;
    clickIvActionTxtColor.setOnClickListener(null);
    clickIvActionTxtColor = null;
    clickIvActionTxtBgColor.setOnClickListener(null);
    clickIvActionTxtBgColor = null;
    clickIvActionInsertImage.setOnClickListener(null);
    clickIvActionInsertImage = null;
    clickIvActionInsertLink.setOnClickListener(null);
    clickIvActionInsertLink = null;
    clickIvActionTable.setOnClickListener(null);
    clickIvActionTable = null;
    clickIvActionLineHeight.setOnClickListener(null);
    clickIvActionLineHeight = null;
    clickIvActionIndent.setOnClickListener(null);
    clickIvActionIndent = null;
    clickHistoryBtn.setOnClickListener(null);
    clickHistoryBtn = null;

    // The base class unbinds last, the reverse of the constructor where it bound first.
    super.unbind();
  }
}

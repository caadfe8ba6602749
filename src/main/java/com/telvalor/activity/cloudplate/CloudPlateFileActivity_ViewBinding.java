/*
 * Binds the cloud drive file screen into its activity and routes clicks to three activity methods.
 * The four top icons (upload, sort, record, new folder) call onClick(View). The share, download,
 * more and delete texts and the powerBtn and deleteBtn views call onBottomClick(View). passwordTv
 * calls onViewClicked() with no argument. Thirteen views are also stored in activity fields. Every
 * clickable view is kept here so unbind() can detach its listener. unbind() may run only once.
 */
package com.telvalor.activity.cloudplate;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalor.activity.view.HScrollListView.HScrollListView;
import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

/**
 * Binds the views of CloudPlateFileActivity by resource id and wires its click handlers;
 * unbind() clears them again.
 */
public class CloudPlateFileActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  /**
   * Null after unbind(); the check in unbind() relies on it.
   */
  private CloudPlateFileActivity target;

  /**
   * Eleven view fields follow, one per clickable view. Each is used only to remove its listener in
   * unbind().
   */
  private View uploadBtnView;

  private View sortBtnView;

  private View recordBtnView;

  private View createfolderBtnView;

  private View shareTvView;

  private View downloadTvView;

  private View moreTvView;

  private View deleteTvView;

  private View powerBtnView;

  private View deleteBtnView;

  private View passwordTvView;

  @UiThread
  public CloudPlateFileActivity_ViewBinding(CloudPlateFileActivity target) {
    // The root is the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CloudPlateFileActivity_ViewBinding(final CloudPlateFileActivity target, View source) {
    // Base views are bound before this screen's views.
    super(target, source);

    this.target = target;

    // Reused for each clickable view in turn: each one is looked up, cast into its field, saved in
    // its view field and given a listener.
    View view;
    // Five views only go into fields and get no listener: the first text, the note editor, the
    // list, the horizontal menu and the bottom bar.
    target.firstTv = Utils.findRequiredViewAsType(source, R.id.firstTv, "field 'firstTv'", TextView.class);
    target.editNote = Utils.findRequiredViewAsType(source, R.id.edit_note, "field 'editNote'", EditText.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RecyclerView.class);
    // The required type is HScrollListView, so the layout must use that exact class or the lookup
    // throws.
    target.menu = Utils.findRequiredViewAsType(source, R.id.menu, "field 'menu'", HScrollListView.class);
    target.bottombar_layout = Utils.findRequiredViewAsType(source, R.id.bottombar_layout, "field 'bottombar_layout'", FrameLayout.class);
    // The lookup fails at once if uploadBtn is absent, naming both the field and the method in the
    // error.
    view = Utils.findRequiredView(source, R.id.uploadBtn, "field 'uploadBtn' and method 'onClick'");
    target.uploadBtn = Utils.castView(view, R.id.uploadBtn, "field 'uploadBtn'", ImageView.class);
    uploadBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The four icons share onClick, which has to branch on the passed view's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sortBtn, "field 'sortBtn' and method 'onClick'");
    target.sortBtn = Utils.castView(view, R.id.sortBtn, "field 'sortBtn'", ImageView.class);
    sortBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recordBtn, "field 'recordBtn' and method 'onClick'");
    target.recordBtn = Utils.castView(view, R.id.recordBtn, "field 'recordBtn'", ImageView.class);
    recordBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.createfolderBtn, "field 'createfolderBtn' and method 'onClick'");
    target.createfolderBtn = Utils.castView(view, R.id.createfolderBtn, "field 'createfolderBtn'", ImageView.class);
    createfolderBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The bottom-bar texts call onBottomClick, a separate handler from the top icons.
    view = Utils.findRequiredView(source, R.id.shareTv, "field 'shareTv' and method 'onBottomClick'");
    target.shareTv = Utils.castView(view, R.id.shareTv, "field 'shareTv'", TextView.class);
    shareTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBottomClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.downloadTv, "field 'downloadTv' and method 'onBottomClick'");
    target.downloadTv = Utils.castView(view, R.id.downloadTv, "field 'downloadTv'", TextView.class);
    downloadTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBottomClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.moreTv, "field 'moreTv' and method 'onBottomClick'");
    target.moreTv = Utils.castView(view, R.id.moreTv, "field 'moreTv'", TextView.class);
    moreTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBottomClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.deleteTv, "field 'deleteTv' and method 'onBottomClick'");
    target.deleteTv = Utils.castView(view, R.id.deleteTv, "field 'deleteTv'", TextView.class);
    deleteTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBottomClick(p0);
      }
    });
    // powerBtn and deleteBtn also call onBottomClick but have no activity field, so only their
    // listeners are tracked.
    view = Utils.findRequiredView(source, R.id.powerBtn, "method 'onBottomClick'");
    powerBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBottomClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.deleteBtn, "method 'onBottomClick'");
    deleteBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBottomClick(p0);
      }
    });
    // passwordTv has no field either, and its handler takes no view, since only one view calls it.
    view = Utils.findRequiredView(source, R.id.passwordTv, "method 'onViewClicked'");
    passwordTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped here because onViewClicked takes no argument.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CloudPlateFileActivity target = this.target;
    // A second unbind() throws rather than touching the cleared activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All thirteen view fields of the activity are nulled, so the activity no longer points at
    // this layout's views.
    target.firstTv = null;
    target.editNote = null;
    target.lv = null;
    target.menu = null;
    target.bottombar_layout = null;
    target.uploadBtn = null;
    target.sortBtn = null;
    target.recordBtn = null;
    target.createfolderBtn = null;
    target.shareTv = null;
    target.downloadTv = null;
    target.moreTv = null;
    target.deleteTv = null;

    // All eleven listeners are detached, including those on powerBtn, deleteBtn and passwordTv,
    // which have no activity field.
    uploadBtnView.setOnClickListener(null);
    uploadBtnView = null;
    sortBtnView.setOnClickListener(null);
    sortBtnView = null;
    recordBtnView.setOnClickListener(null);
    recordBtnView = null;
    createfolderBtnView.setOnClickListener(null);
    createfolderBtnView = null;
    shareTvView.setOnClickListener(null);
    shareTvView = null;
    downloadTvView.setOnClickListener(null);
    downloadTvView = null;
    moreTvView.setOnClickListener(null);
    moreTvView = null;
    deleteTvView.setOnClickListener(null);
    deleteTvView = null;
    powerBtnView.setOnClickListener(null);
    powerBtnView = null;
    deleteBtnView.setOnClickListener(null);
    deleteBtnView = null;
    passwordTvView.setOnClickListener(null);
    passwordTvView = null;

    // The base class is cleared after everything above.
    super.unbind();
  }
}

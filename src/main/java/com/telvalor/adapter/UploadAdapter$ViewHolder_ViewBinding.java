/*
 * Connects an UploadAdapter.ViewHolder to its row views for ButterKnife. The constructor looks up
 * each required view by id, casts it into the holder's fields, and wires the upload, remove and
 * restart views to the holder's methods through debouncing click listeners. unbind() reverses this
 * by clearing the holder's fields and the three listeners, and it may run only once per binding.
 */
package com.telvalor.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalor.activity.view.NumberProgressBar;

import qiu.niorgai.R;

public class UploadAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UploadAdapter.ViewHolder target;

  private View uploadClickView;

  private View removeClickView;

  private View restartClickView;

  @UiThread
  public UploadAdapter$ViewHolder_ViewBinding(final UploadAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the row layout or the view has
    // another type; the string names the field in that error.
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, com.necer.ncalendar.R.id.name, "field 'name'", TextView.class);
    target.priority = Utils.findRequiredViewAsType(source, com.yc.everydaymeeting.R.id.priority, "field 'priority'", TextView.class);
    target.downloadSize = Utils.findRequiredViewAsType(source, com.yc.everydaymeeting.R.id.downloadSize, "field 'downloadSize'", TextView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, com.yc.everydaymeeting.R.id.tvProgress, "field 'tvProgress'", TextView.class);
    target.netSpeed = Utils.findRequiredViewAsType(source, com.yc.everydaymeeting.R.id.netSpeed, "field 'netSpeed'", TextView.class);
    target.pbProgress = Utils.findRequiredViewAsType(source, com.yc.everydaymeeting.R.id.pbProgress, "field 'pbProgress'", NumberProgressBar.class);
    // The upload view is kept both as the holder's Button field and in uploadClickView, so unbind
    // can detach its listener later.
    view = Utils.findRequiredView(source, com.yc.everydaymeeting.R.id.upload, "field 'upload' and method 'upload'");
    target.upload = Utils.castView(view, com.yc.everydaymeeting.R.id.upload, "field 'upload'", Button.class);
    uploadClickView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap starts or pauses a task once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.upload();
      }
    });
    // remove and restart have no holder field; only their views are kept so their listeners can be
    // cleared.
    view = Utils.findRequiredView(source, com.yc.everydaymeeting.R.id.remove, "method 'remove'");
    removeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.remove();
      }
    });
    view = Utils.findRequiredView(source, com.yc.everydaymeeting.R.id.restart, "method 'restart'");
    restartClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.restart();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, which keeps each binding from being
    // cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.name = null;
    target.priority = null;
    target.downloadSize = null;
    target.tvProgress = null;
    target.netSpeed = null;
    target.pbProgress = null;
    target.upload = null;

    // The three listeners are detached so the row views no longer call into the holder.
    uploadClickView.setOnClickListener(null);
    uploadClickView = null;
    removeClickView.setOnClickListener(null);
    removeClickView = null;
    restartClickView.setOnClickListener(null);
    restartClickView = null;
  }
}

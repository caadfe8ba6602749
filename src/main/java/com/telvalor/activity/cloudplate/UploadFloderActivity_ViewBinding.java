/*
 * Connects UploadFloderActivity's view fields to their layout views by id, and routes clicks on
 * tv_send to onClick and clicks on firstTv to backMenu. The constructor fills every field from the
 * source view after the base binding has run. unbind reverses this: it nulls the fields and
 * detaches both click listeners before calling the base unbind. A binding can be unbound once; a
 * second call throws IllegalStateException.
 */
package com.telvalor.activity.cloudplate;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalor.activity.view.HScrollListView.HScrollListView;
import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class UploadFloderActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private UploadFloderActivity target;

  private View tvSendView;

  private View firstTvView;

  @UiThread
  public UploadFloderActivity_ViewBinding(UploadFloderActivity target) {
    // Without an explicit source, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadFloderActivity_ViewBinding(final UploadFloderActivity target, View source) {
    super(target, source);

    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tv_preview = Utils.findRequiredViewAsType(source, R.id.tv_preview, "field 'tv_preview'", TextView.class);
    target.tv_all_size = Utils.findRequiredViewAsType(source, R.id.tv_all_size, "field 'tv_all_size'", TextView.class);
    // One lookup serves both the field and the click handler; the view is kept in tvSendView so
    // unbind can detach its listener.
    View view = Utils.findRequiredView(source, R.id.tv_send, "field 'tv_send' and method 'onClick'");
    target.tv_send = Utils.castView(view, R.id.tv_send, "field 'tv_send'", TextView.class);
    tvSendView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession before passing one on
    // to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.firstTv, "field 'firstTv' and method 'backMenu'");
    target.firstTv = Utils.castView(view, R.id.firstTv, "field 'firstTv'", TextView.class);
    firstTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backMenu();
      }
    });
    target.numTv = Utils.findRequiredViewAsType(source, R.id.numTv, "field 'numTv'", TextView.class);
    target.menu = Utils.findRequiredViewAsType(source, R.id.menu, "field 'menu'", HScrollListView.class);
  }

  @Override
  public void unbind() {
    UploadFloderActivity target = this.target;
    // target is nulled on the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.tv_preview = null;
    target.tv_all_size = null;
    target.tv_send = null;
    target.firstTv = null;
    target.numTv = null;
    target.menu = null;

    // Listeners are removed so the views no longer reference the activity through the anonymous
    // listener classes.
    tvSendView.setOnClickListener(null);
    tvSendView = null;
    firstTvView.setOnClickListener(null);
    firstTvView = null;

    super.unbind();
  }
}

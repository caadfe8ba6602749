/*
 * Three sort labels of CardContactActivity are bound to TextView fields, and each is also kept as
 * a plain View. Each label gets a debounced listener that calls the single onViewClicked(View), so
 * the activity has to switch on the view's id. Without an explicit root, the window's decor view
 * is searched. unbind() nulls the fields, detaches the listeners and then calls the base unbind; a
 * second call throws.
 */
package com.telvalor.activity.businesscardholder;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

/**
 * Binds the views of CardContactActivity by resource id and wires its click handlers;
 * unbind() clears them again.
 */
public class CardContactActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private CardContactActivity target;

  private View newAddSortTvView;

  private View unGroupedSortTvView;

  private View historyLookSortTvView;

  @UiThread
  public CardContactActivity_ViewBinding(CardContactActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardContactActivity_ViewBinding(final CardContactActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The description names both the field and the method, so a failed lookup says which binding
    // broke.
    view = Utils.findRequiredView(source, R.id.newAddSortTv, "field 'newAddSortTv' and method 'onViewClicked'");
    target.newAddSortTv = Utils.castView(view, R.id.newAddSortTv, "field 'newAddSortTv'", TextView.class);
    // The separate View reference lets unbind() detach the listener even after the activity's
    // typed field has been nulled.
    newAddSortTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.unGroupedSortTv, "field 'unGroupedSortTv' and method 'onViewClicked'");
    target.unGroupedSortTv = Utils.castView(view, R.id.unGroupedSortTv, "field 'unGroupedSortTv'", TextView.class);
    unGroupedSortTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.historyLookSortTv, "field 'historyLookSortTv' and method 'onViewClicked'");
    target.historyLookSortTv = Utils.castView(view, R.id.historyLookSortTv, "field 'historyLookSortTv'", TextView.class);
    historyLookSortTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CardContactActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind() throw.
    this.target = null;

    target.newAddSortTv = null;
    target.unGroupedSortTv = null;
    target.historyLookSortTv = null;

    // Detaching each listener drops the anonymous class's hold on the activity. Without this, a
    // view outliving the activity would keep it in memory.
    newAddSortTvView.setOnClickListener(null);
    newAddSortTvView = null;
    unGroupedSortTvView.setOnClickListener(null);
    unGroupedSortTvView = null;
    historyLookSortTvView.setOnClickListener(null);
    historyLookSortTvView = null;

    super.unbind();
  }
}

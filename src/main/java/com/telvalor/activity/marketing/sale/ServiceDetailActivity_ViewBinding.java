/*
 * Connects `ServiceDetailActivity`'s fields to views found by id and routes clicks on five views
 * to its `onClick`, then undoes all of this in `unbind`. The constructor looks up each required
 * view in the source tree, casts it to the field's type and stores it on the activity. For
 * clickable views it keeps its own reference so the listener can be detached later. `unbind` may
 * run only once: it clears the target first, nulls every bound field and removes each click
 * listener before handing off to the base binding.
 */
package com.telvalor.activity.marketing.sale;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.easemob.chatuidemo.widget.FlowLayout;
import com.telvalor.activity.view.scrollview.IdeaScrollView;
import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.telvalor.widget.MyRecyclerView;
import com.yc.everydaymeeting.R;

/**
 * Extends the base binding so the base class's own fields are bound by `super` and released by
 * `super.unbind()`.
 */
public class ServiceDetailActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  /**
   * Non-null between construction and `unbind`; its null state marks the bindings as already
   * cleared.
   */
  private ServiceDetailActivity target;

  /**
   * The clickable views are held here separately from the target's fields, because `unbind` nulls
   * those fields before detaching listeners.
   */
  private View layoutServiceView;

  private View layoutPjView;

  private View layoutXqView;

  private View layoutDzView;

  private View ivBackView;

  @UiThread
  public ServiceDetailActivity_ViewBinding(ServiceDetailActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceDetailActivity_ViewBinding(final ServiceDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // Reused for each clickable view: found untyped first, then cast and wired to a listener.
    View view;
    // Throws if the id is missing from `source` or the view is not of the given class; the quoted
    // text names the field in that error.
    target.one = Utils.findRequiredViewAsType(source, R.id.one, "field 'one'", LinearLayout.class);
    target.two = Utils.findRequiredViewAsType(source, R.id.two, "field 'two'", LinearLayout.class);
    // Id `three` is bound to the web view field `mWebView`.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.three, "field 'mWebView'", WebView.class);
    target.four = Utils.findRequiredViewAsType(source, R.id.four, "field 'four'", LinearLayout.class);
    target.ideaScrollView = Utils.findRequiredViewAsType(source, R.id.ideaScrollView, "field 'ideaScrollView'", IdeaScrollView.class);
    target.lLayout = Utils.findRequiredViewAsType(source, R.id.l_layout, "field 'lLayout'", LinearLayout.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", BGABanner.class);
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", LinearLayout.class);
    target.pLayout = Utils.findRequiredViewAsType(source, R.id.p_layout, "field 'pLayout'", LinearLayout.class);
    target.addLayout = Utils.findRequiredViewAsType(source, R.id.addLayout, "field 'addLayout'", FlowLayout.class);
    target.appendEvaluate = Utils.findRequiredViewAsType(source, R.id.append_evaluate, "field 'appendEvaluate'", LinearLayout.class);
    // Its message names both the field and `onClick`, so a missing view is reported against both
    // uses.
    view = Utils.findRequiredView(source, R.id.layout_service, "field 'layoutService' and method 'onClick'");
    target.layoutService = Utils.castView(view, R.id.layout_service, "field 'layoutService'", LinearLayout.class);
    layoutServiceView = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding the view to the
    // activity's `onClick`, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_pj, "field 'layoutPj' and method 'onClick'");
    target.layoutPj = Utils.castView(view, R.id.layout_pj, "field 'layoutPj'", LinearLayout.class);
    layoutPjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_xq, "field 'layoutXq' and method 'onClick'");
    target.layoutXq = Utils.castView(view, R.id.layout_xq, "field 'layoutXq'", LinearLayout.class);
    layoutXqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_dz, "field 'layoutDz' and method 'onClick'");
    target.layoutDz = Utils.castView(view, R.id.layout_dz, "field 'layoutDz'", LinearLayout.class);
    layoutDzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // `lv` is looked up but gets no click listener here; its item clicks are wired in the
    // activity.
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", MyRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ServiceDetailActivity target = this.target;
    // A second call fails here, because the first call set `target` to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any field is touched, so a failure partway through still marks the bindings
    // as released.
    this.target = null;

    target.one = null;
    target.two = null;
    target.mWebView = null;
    target.four = null;
    target.ideaScrollView = null;
    target.lLayout = null;
    target.mBanner = null;
    target.layoutBottom = null;
    target.pLayout = null;
    target.addLayout = null;
    target.appendEvaluate = null;
    target.layoutService = null;
    target.layoutPj = null;
    target.layoutXq = null;
    target.layoutDz = null;
    target.lv = null;
    target.ivBack = null;

    // Detaching listeners drops the anonymous listeners' reference to the activity held through
    // `target`.
    layoutServiceView.setOnClickListener(null);
    layoutServiceView = null;
    layoutPjView.setOnClickListener(null);
    layoutPjView = null;
    layoutXqView.setOnClickListener(null);
    layoutXqView = null;
    layoutDzView.setOnClickListener(null);
    layoutDzView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    // Runs last, so the base class releases its own bindings only after this class's fields are
    // cleared.
    super.unbind();
  }
}

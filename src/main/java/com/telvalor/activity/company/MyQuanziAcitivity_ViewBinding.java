/*
 * Binds MyQuanziAcitivity's view fields by id through ButterKnife and routes firstTv clicks to its
 * onClick. unbind clears those fields and the listener, and both constructors and unbind run on
 * the UI thread.
 */
package com.telvalor.activity.company;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalor.activity.view.HScrollListView.HScrollListView;
import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class MyQuanziAcitivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private MyQuanziAcitivity target;

  /**
   * Keeps the firstTv view so that unbind can detach its click listener.
   */
  private View view2131297602;

  @UiThread
  public MyQuanziAcitivity_ViewBinding(MyQuanziAcitivity target) {
    // With no source view given, the activity's decor view is the root that ids are looked up
    // under.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyQuanziAcitivity_ViewBinding(final MyQuanziAcitivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field name when the id is missing or the view
    // has another type.
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.bodyLayout = Utils.findRequiredViewAsType(source, R.id.bodyLayout, "field 'bodyLayout'", RelativeLayout.class);
    target.query = Utils.findRequiredViewAsType(source, R.id.query, "field 'query'", EditText.class);
    target.menu = Utils.findRequiredViewAsType(source, R.id.menu, "field 'menu'", HScrollListView.class);
    view = Utils.findRequiredView(source, R.id.firstTv, "field 'firstTv' and method 'onClick'");
    target.firstTv = Utils.castView(view, R.id.firstTv, "field 'firstTv'", TextView.class);
    view2131297602 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick();
      }
    });
    target.selectTv = Utils.findRequiredViewAsType(source, R.id.selectTv, "field 'selectTv'", TextView.class);
  }

  @Override
  public void unbind() {
    MyQuanziAcitivity target = this.target;
    // target was set to null by the first unbind, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
    target.swipeLayout = null;
    target.bodyLayout = null;
    target.query = null;
    target.menu = null;
    target.firstTv = null;
    target.selectTv = null;

    view2131297602.setOnClickListener(null);
    view2131297602 = null;

    // The base bindings are cleared after this class's own fields.
    super.unbind();
  }
}

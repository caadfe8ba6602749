/*
 * Binds SignInActivity's views under a root view into the activity's fields, wires the ll_kq and
 * ll_tj containers to the activity's onClick, and undoes all of this in unbind. The activity's
 * layout must already be set, because each lookup fails on a missing id. After unbind, the
 * activity's view fields are null.
 */
package com.telvalor.activity.schedule;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class SignInActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  /**
   * Set to null by unbind, which is how a second unbind call is detected and rejected with an
   * exception.
   */
  private SignInActivity target;

  /**
   * Kept only so unbind can detach the click listener it was given. view2131298445 serves the same
   * role for ll_tj.
   */
  private View view2131298430;

  private View view2131298445;

  @UiThread
  public SignInActivity_ViewBinding(SignInActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignInActivity_ViewBinding(final SignInActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws if the id is absent under source or the view is not of the given
    // class. The quoted text names the field in that error.
    target.kq = Utils.findRequiredViewAsType(source, R.id.kq, "field 'kq'", ImageView.class);
    target.kqS = Utils.findRequiredViewAsType(source, R.id.kq_s, "field 'kqS'", ImageView.class);
    target.tabKq = Utils.findRequiredViewAsType(source, R.id.tab_kq, "field 'tabKq'", TextView.class);
    target.tabKqS = Utils.findRequiredViewAsType(source, R.id.tab_kq_s, "field 'tabKqS'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_kq, "field 'llKq' and method 'onClick'");
    target.llKq = Utils.castView(view, R.id.ll_kq, "field 'llKq'", LinearLayout.class);
    view2131298430 = view;
    // The debouncing listener drops repeat clicks that arrive before the previous one has been
    // handled, so a quick double tap reaches onClick once. Both containers call the same onClick
    // with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tj = Utils.findRequiredViewAsType(source, R.id.tj, "field 'tj'", ImageView.class);
    target.tjS = Utils.findRequiredViewAsType(source, R.id.tj_s, "field 'tjS'", ImageView.class);
    target.tabTj = Utils.findRequiredViewAsType(source, R.id.tab_tj, "field 'tabTj'", TextView.class);
    target.tabTjS = Utils.findRequiredViewAsType(source, R.id.tab_tj_s, "field 'tabTjS'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_tj, "field 'llTj' and method 'onClick'");
    target.llTj = Utils.castView(view, R.id.ll_tj, "field 'llTj'", LinearLayout.class);
    view2131298445 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.viewPage, "field 'viewPage'", ViewPager.class);
  }

  @Override
  public void unbind() {
    SignInActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.kq = null;
    target.kqS = null;
    target.tabKq = null;
    target.tabKqS = null;
    target.llKq = null;
    target.tj = null;
    target.tjS = null;
    target.tabTj = null;
    target.tabTjS = null;
    target.llTj = null;
    target.viewPage = null;

    // The anonymous listeners hold the final target, so removing them stops the views from
    // referencing the activity.
    view2131298430.setOnClickListener(null);
    view2131298430 = null;
    view2131298445.setOnClickListener(null);
    view2131298445 = null;

    super.unbind();
  }
}

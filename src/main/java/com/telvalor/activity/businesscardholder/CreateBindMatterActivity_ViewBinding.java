/*
 * Binds CreateBindMatterActivity's fields to views found under a source view with ButterKnife's
 * helpers, and routes clicks on five of them to onViewClicked. Each clickable view is also kept in
 * a field of this class so that unbind can detach its listener. unbind nulls the activity's
 * fields, clears those listeners and then unbinds the superclass. Calling it a second time throws.
 */
package com.telvalor.activity.businesscardholder;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.huangye.MyGridView;

public class CreateBindMatterActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  /**
   * Set to null by unbind. A null value is what marks the bindings as already cleared.
   */
  private CreateBindMatterActivity target;

  /**
   * This and the next four fields each hold one clickable view, kept only so unbind can remove its
   * listener.
   */
  private View view2131300339;

  private View view2131298587;

  private View view2131297069;

  private View view2131296525;

  private View view2131297676;

  @UiThread
  public CreateBindMatterActivity_ViewBinding(CreateBindMatterActivity target) {
    // Uses the window's decor view as the source, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateBindMatterActivity_ViewBinding(final CreateBindMatterActivity target, View source) {
    // The superclass binds its own fields first.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws with this description if the layout lacks the id. castView then
    // checks the view's type.
    view = Utils.findRequiredView(source, R.id.typeTv, "field 'typeTv' and method 'onViewClicked'");
    target.typeTv = Utils.castView(view, R.id.typeTv, "field 'typeTv'", TextView.class);
    view2131300339 = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so a double tap starts one
    // picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.matter_tv, "field 'matterTv' and method 'onViewClicked'");
    target.matterTv = Utils.castView(view, R.id.matter_tv, "field 'matterTv'", TextView.class);
    view2131298587 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.company_tv, "field 'companyTv' and method 'onViewClicked'");
    target.companyTv = Utils.castView(view, R.id.company_tv, "field 'companyTv'", TextView.class);
    view2131297069 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one call and are not kept for unbind.
    target.otherCompanyLayout = Utils.findRequiredViewAsType(source, R.id.other_company_Layout, "field 'otherCompanyLayout'", LinearLayout.class);
    target.shareOffLayout = Utils.findRequiredViewAsType(source, R.id.shareOffLayout, "field 'shareOffLayout'", LinearLayout.class);
    target.lefttitle = Utils.findRequiredViewAsType(source, R.id.lefttitle, "field 'lefttitle'", TextView.class);
    target.fuzhirenGridView = Utils.findRequiredViewAsType(source, R.id.fuzhirenGridView, "field 'fuzhirenGridView'", MyGridView.class);
    view = Utils.findRequiredView(source, R.id.addfuzhirenBtn, "field 'addfuzhirenBtn' and method 'onViewClicked'");
    target.addfuzhirenBtn = Utils.castView(view, R.id.addfuzhirenBtn, "field 'addfuzhirenBtn'", ImageView.class);
    view2131296525 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // fuzerenTv's clicks also go to onViewClicked.
    view = Utils.findRequiredView(source, R.id.fuzerenTv, "field 'fuzerenTv' and method 'onViewClicked'");
    target.fuzerenTv = Utils.castView(view, R.id.fuzerenTv, "field 'fuzerenTv'", TextView.class);
    view2131297676 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fuzhirenGridLayout = Utils.findRequiredViewAsType(source, R.id.fuzhirenGridLayout, "field 'fuzhirenGridLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CreateBindMatterActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.typeTv = null;
    target.matterTv = null;
    target.companyTv = null;
    target.otherCompanyLayout = null;
    target.shareOffLayout = null;
    target.lefttitle = null;
    target.fuzhirenGridView = null;
    target.addfuzhirenBtn = null;
    target.fuzerenTv = null;
    target.fuzhirenGridLayout = null;

    // Removing the listeners stops the views from holding a reference to the activity through
    // them.
    view2131300339.setOnClickListener(null);
    view2131300339 = null;
    view2131298587.setOnClickListener(null);
    view2131298587 = null;
    view2131297069.setOnClickListener(null);
    view2131297069 = null;
    view2131296525.setOnClickListener(null);
    view2131296525 = null;
    view2131297676.setOnClickListener(null);
    view2131297676 = null;

    // The superclass is unbound last, after this class's own fields.
    super.unbind();
  }
}

/*
 * Connects CompanyAuthActivity's annotated fields to the views in its layout, and routes clicks on
 * the submit button and the three step cards to the activity's onClick. The constructor looks up
 * each required view by id, casts it to the field's type, and keeps the four clickable views so
 * that unbind can detach their listeners. unbind clears every field and listener once, and a
 * second call throws.
 */
package com.telvalor.activity.company;

import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class CompanyAuthActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private CompanyAuthActivity target;

  private View authBtnView;
  private View cardViewView;
  private View cardView2View;
  private View cardView3View;

  @UiThread
  public CompanyAuthActivity_ViewBinding(CompanyAuthActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set
    // when binding happens.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyAuthActivity_ViewBinding(final CompanyAuthActivity target, View source) {
    super(target, source);

    this.target = target;

    // Fails with the given description if the id is absent or the view has another type, instead
    // of leaving the field null.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    View view;
    // Fetched as a plain View first, so the same reference can be cast for the field and also kept
    // in authBtnView for unbind.
    view = Utils.findRequiredView(source, R.id.authBtn, "field 'authBtn' and method 'onClick'");
    target.authBtn = Utils.castView(view, R.id.authBtn, "field 'authBtn'", Button.class);
    authBtnView = view;
    // The debouncing listener ignores a click that arrives right after another, so a quick double
    // tap on submit reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.step1Iv = Utils.findRequiredViewAsType(source, R.id.step1Iv, "field 'step1Iv'", ImageView.class);
    target.step1ResultTv = Utils.findRequiredViewAsType(source, R.id.step1ResultTv, "field 'step1ResultTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cardView, "field 'cardView' and method 'onClick'");
    target.cardView = Utils.castView(view, R.id.cardView, "field 'cardView'", CardView.class);
    cardViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.step2Iv = Utils.findRequiredViewAsType(source, R.id.step2Iv, "field 'step2Iv'", ImageView.class);
    target.step2ResultTv = Utils.findRequiredViewAsType(source, R.id.step2ResultTv, "field 'step2ResultTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cardView2, "field 'cardView2' and method 'onClick'");
    target.cardView2 = Utils.castView(view, R.id.cardView2, "field 'cardView2'", CardView.class);
    cardView2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.step3Iv = Utils.findRequiredViewAsType(source, R.id.step3Iv, "field 'step3Iv'", ImageView.class);
    target.step3ResultTv = Utils.findRequiredViewAsType(source, R.id.step3ResultTv, "field 'step3ResultTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cardView3, "field 'cardView3' and method 'onClick'");
    target.cardView3 = Utils.castView(view, R.id.cardView3, "field 'cardView3'", CardView.class);
    cardView3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CompanyAuthActivity target = this.target;
    // Nulling target makes this a one-time operation, so a repeated unbind is reported by this
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.authBtn = null;
    target.step1Iv = null;
    target.step1ResultTv = null;
    target.cardView = null;
    target.step2Iv = null;
    target.step2ResultTv = null;
    target.cardView2 = null;
    target.step3Iv = null;
    target.step3ResultTv = null;
    target.cardView3 = null;

    // Removing the listeners drops the views' references to the activity held through the
    // anonymous classes.
    authBtnView.setOnClickListener(null);
    authBtnView = null;
    cardViewView.setOnClickListener(null);
    cardViewView = null;
    cardView2View.setOnClickListener(null);
    cardView2View = null;
    cardView3View.setOnClickListener(null);
    cardView3View = null;

    // The superclass clears its own bindings after this class's fields.
    super.unbind();
  }
}

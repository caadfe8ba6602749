/*
 * Binds the views of BigShotServiceActivity's layout to that activity's fields and wires click
 * handling, in the ButterKnife view-binding style. The constructor finds each required view under
 * the source view and casts it into a target field. For five of those views it also installs a
 * DebouncingOnClickListener that forwards to the activity's onClick or onViewClicked, and it keeps
 * a reference to each of those five views. unbind uses the kept views to detach the listeners,
 * after nulling the target reference and all bound fields, and then hands off to the superclass.
 */
package com.telvalor.activity.marketing;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.telvalor.activity.view.MoneyView;
import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class BigShotServiceActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  /**
   * The activity whose fields are filled in; set to null by unbind, which is how a second unbind
   * call is detected.
   */
  private BigShotServiceActivity target;

  /**
   * Each *Bound field holds the exact view that received a click listener, so unbind can remove
   * that listener without looking the view up again.
   */
  private View tvBuyMethodBound;

  private View typeTvBound;

  private View companyNumButtonBound;

  private View preBtnBound;

  private View rootHangyeBound;

  @UiThread
  public BigShotServiceActivity_ViewBinding(BigShotServiceActivity target) {
    // Binds against the window's decor view, so every id is searched for in the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BigShotServiceActivity_ViewBinding(final BigShotServiceActivity target, View source) {
    // The superclass binds its own views from the same source before any of this class's lookups.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails, rather than returning null, when the id is missing. The description
    // text names both the field and the method for that failure message.
    view = Utils.findRequiredView(source, R.id.tv_buyMethod, "field 'tvBuyMethod' and method 'onClick'");
    target.tvBuyMethod = Utils.castView(view, R.id.tv_buyMethod, "field 'tvBuyMethod'", TextView.class);
    tvBuyMethodBound = view;
    // The debouncing listener drops rapid repeat clicks. The tv_buyMethod click calls the
    // no-argument onClick, while the other four clickable views pass the clicked view to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.typeTv, "field 'typeTv' and method 'onViewClicked'");
    target.typeTv = Utils.castView(view, R.id.typeTv, "field 'typeTv'", TextView.class);
    typeTvBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in one step, and no reference to them is kept
    // for unbind.
    target.longButton = Utils.findRequiredViewAsType(source, R.id.long_button, "field 'longButton'", NumberNewButton.class);
    view = Utils.findRequiredView(source, R.id.company_num_button, "field 'companyNumButton' and method 'onViewClicked'");
    target.companyNumButton = Utils.castView(view, R.id.company_num_button, "field 'companyNumButton'", TextView.class);
    companyNumButtonBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.costTv = Utils.findRequiredViewAsType(source, R.id.costTv, "field 'costTv'", MoneyView.class);
    target.detailTv = Utils.findRequiredViewAsType(source, R.id.detailTv, "field 'detailTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.preBtn, "field 'preBtn' and method 'onViewClicked'");
    target.preBtn = Utils.castView(view, R.id.preBtn, "field 'preBtn'", ImageView.class);
    preBtnBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottomLayout, "field 'bottomLayout'", LinearLayout.class);
    // The bottom and root ids come from other libraries' R classes rather than the app's own R, so
    // those layouts must provide them.
    target.bottom = Utils.findRequiredViewAsType(source, qiu.niorgai.R.id.bottom, "field 'bottom'", LinearLayout.class);
    target.hangyeTv = Utils.findRequiredViewAsType(source, R.id.hangyeTv, "field 'hangyeTv'", TextView.class);
    target.root = Utils.findRequiredViewAsType(source, com.necer.ncalendar.R.id.root, "field 'root'", LinearLayout.class);
    target.stv = Utils.findRequiredViewAsType(source, R.id.stv, "field 'stv'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.root_hangye, "field 'rootHangye' and method 'onViewClicked'");
    target.rootHangye = Utils.castView(view, R.id.root_hangye, "field 'rootHangye'", LinearLayout.class);
    rootHangyeBound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BigShotServiceActivity target = this.target;
    // A second unbind throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBuyMethod = null;
    target.typeTv = null;
    target.longButton = null;
    target.companyNumButton = null;
    target.costTv = null;
    target.detailTv = null;
    target.preBtn = null;
    target.bottomLayout = null;
    target.bottom = null;
    target.hangyeTv = null;
    target.root = null;
    target.stv = null;
    target.rootHangye = null;

    // Listeners are removed only after every field has been nulled. Each kept view is then dropped
    // so the binding no longer references the layout.
    tvBuyMethodBound.setOnClickListener(null);
    tvBuyMethodBound = null;
    typeTvBound.setOnClickListener(null);
    typeTvBound = null;
    companyNumButtonBound.setOnClickListener(null);
    companyNumButtonBound = null;
    preBtnBound.setOnClickListener(null);
    preBtnBound = null;
    rootHangyeBound.setOnClickListener(null);
    rootHangyeBound = null;

    // The superclass clears its own bindings last.
    super.unbind();
  }
}

/*
 * Connects CardBarCodeTwoActivity's annotated fields to the views in its layout and forwards
 * clicks on the share, picture and link layouts to onViewClicked. The constructor finds every view
 * from a source view and throws if one is missing or has the wrong type. unbind undoes the binding
 * by nulling the fields and detaching the three listeners it kept references to. Bind once before
 * use, and call unbind at most once afterwards.
 */
package com.telvalor.activity.businesscardholder;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class CardBarCodeTwoActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  /**
   * Held only so that unbind can clear the activity's fields; unbind sets it to null, which marks
   * the binding as used up.
   */
  private CardBarCodeTwoActivity target;

  /**
   * The clickable views are kept apart from the activity fields so that unbind can still remove
   * their listeners after those fields are nulled.
   */
  private View shareLayoutView;
  private View picLayoutView;
  private View linkLayoutView;

  @UiThread
  public CardBarCodeTwoActivity_ViewBinding(CardBarCodeTwoActivity target) {
    // With no explicit source, the window's decor view is searched, so the content view must
    // already be set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardBarCodeTwoActivity_ViewBinding(final CardBarCodeTwoActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws with the quoted field description when the id is missing or the
    // view has another type, so a layout change shows up at bind time.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.subTitleTv = Utils.findRequiredViewAsType(source, R.id.subTitleTv, "field 'subTitleTv'", TextView.class);
    target.barcodeIv = Utils.findRequiredViewAsType(source, R.id.barcodeIv, "field 'barcodeIv'", ImageView.class);
    target.rightTitleTv = Utils.findRequiredViewAsType(source, R.id.rightTitleTv, "field 'rightTitleTv'", TextView.class);
    target.rightSubTitleTv = Utils.findRequiredViewAsType(source, R.id.rightSubTitleTv, "field 'rightSubTitleTv'", TextView.class);
    target.mobileTv = Utils.findRequiredViewAsType(source, R.id.mobileTv, "field 'mobileTv'", TextView.class);
    target.mobileLayout = Utils.findRequiredViewAsType(source, R.id.mobileLayout, "field 'mobileLayout'", LinearLayout.class);
    target.mailTv = Utils.findRequiredViewAsType(source, R.id.mailTv, "field 'mailTv'", TextView.class);
    target.mailLayout = Utils.findRequiredViewAsType(source, R.id.mailLayout, "field 'mailLayout'", LinearLayout.class);
    target.companyNameTv = Utils.findRequiredViewAsType(source, R.id.companyNameTv, "field 'companyNameTv'", TextView.class);
    target.enCompanyNameTv = Utils.findRequiredViewAsType(source, R.id.en_companyNameTv, "field 'enCompanyNameTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.addressTv, "field 'addressTv'", TextView.class);
    target.addressLayout = Utils.findRequiredViewAsType(source, R.id.addressLayout, "field 'addressLayout'", LinearLayout.class);
    target.telTv = Utils.findRequiredViewAsType(source, R.id.telTv, "field 'telTv'", TextView.class);
    target.telLayout = Utils.findRequiredViewAsType(source, R.id.telLayout, "field 'telLayout'", LinearLayout.class);
    target.urlTv = Utils.findRequiredViewAsType(source, R.id.urlTv, "field 'urlTv'", TextView.class);
    target.urlLayout = Utils.findRequiredViewAsType(source, R.id.urlLayout, "field 'urlLayout'", LinearLayout.class);
    target.myCard = Utils.findRequiredViewAsType(source, R.id.myCard, "field 'myCard'", RelativeLayout.class);
    // Each clickable view is found once, cast into its field and given a
    // DebouncingOnClickListener, which drops rapid repeat clicks before passing the clicked view
    // to onViewClicked; the view's id picks the branch.
    view = Utils.findRequiredView(source, R.id.shareLayout, "field 'shareLayout' and method 'onViewClicked'");
    target.shareLayout = Utils.castView(view, R.id.shareLayout, "field 'shareLayout'", LinearLayout.class);
    shareLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.picLayout, "field 'picLayout' and method 'onViewClicked'");
    target.picLayout = Utils.castView(view, R.id.picLayout, "field 'picLayout'", LinearLayout.class);
    picLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linkLayout, "field 'linkLayout' and method 'onViewClicked'");
    target.linkLayout = Utils.castView(view, R.id.linkLayout, "field 'linkLayout'", LinearLayout.class);
    linkLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // picBtn is bound as a field only and gets no click listener here.
    target.picBtn = Utils.findRequiredViewAsType(source, R.id.picBtn, "field 'picBtn'", AppCompatButton.class);
  }

  @Override
  public void unbind() {
    CardBarCodeTwoActivity target = this.target;
    // Reading and nulling target first makes a second unbind throw instead of clearing an activity
    // that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.subTitleTv = null;
    target.barcodeIv = null;
    target.rightTitleTv = null;
    target.rightSubTitleTv = null;
    target.mobileTv = null;
    target.mobileLayout = null;
    target.mailTv = null;
    target.mailLayout = null;
    target.companyNameTv = null;
    target.enCompanyNameTv = null;
    target.addressTv = null;
    target.addressLayout = null;
    target.telTv = null;
    target.telLayout = null;
    target.urlTv = null;
    target.urlLayout = null;
    target.myCard = null;
    target.shareLayout = null;
    target.picLayout = null;
    target.linkLayout = null;
    target.picBtn = null;

    // Removing the listeners stops the views from holding a reference to the activity. The base
    // unbind runs last, after this class's own bindings are cleared.
    shareLayoutView.setOnClickListener(null);
    shareLayoutView = null;
    picLayoutView.setOnClickListener(null);
    picLayoutView = null;
    linkLayoutView.setOnClickListener(null);
    linkLayoutView = null;

    super.unbind();
  }
}

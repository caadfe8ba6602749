/*
 * Connects CardBarCodeActivity's annotated fields to views found by id under a root view, and
 * sends taps on the share, picture and link layouts to onViewClicked. The constructor requires
 * each view, failing on a missing id or a wrong type. unbind nulls every field and click listener
 * and may run only once.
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

public class CardBarCodeActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  /**
   * Held until unbind; null means the bindings were already cleared.
   */
  private CardBarCodeActivity target;

  /**
   * The three clickable views are kept so unbind can remove their listeners after the target's
   * fields are nulled.
   */
  private View shareLayoutView;
  private View picLayoutView;
  private View linkLayoutView;

  @UiThread
  public CardBarCodeActivity_ViewBinding(CardBarCodeActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardBarCodeActivity_ViewBinding(CardBarCodeActivity target, View source) {
    // The base binding runs first and binds the base activity's own fields.
    super(target, source);

    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.subTitleTv = Utils.findRequiredViewAsType(source, R.id.subTitleTv, "field 'subTitleTv'", TextView.class);
    target.rightTitleTv = Utils.findRequiredViewAsType(source, R.id.rightTitleTv, "field 'rightTitleTv'", TextView.class);
    target.rightSubTitleTv = Utils.findRequiredViewAsType(source, R.id.rightSubTitleTv, "field 'rightSubTitleTv'", TextView.class);
    target.infoLayout = Utils.findRequiredViewAsType(source, R.id.infoLayout, "field 'infoLayout'", LinearLayout.class);
    target.myCard = Utils.findRequiredViewAsType(source, R.id.myCard, "field 'myCard'", RelativeLayout.class);
    // The view is looked up once and used both for the field, through castView, and for the click
    // listener; the description string appears in the error if the id is missing.
    View view = Utils.findRequiredView(source, R.id.shareLayout, "field 'shareLayout' and method 'onViewClicked'");
    target.shareLayout = Utils.castView(view, R.id.shareLayout, "field 'shareLayout'", LinearLayout.class);
    shareLayoutView = view;
    // The debouncing listener ignores further taps until a posted reset runs on the main thread,
    // so a quick double tap calls onViewClicked once.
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
    target.picBtn = Utils.findRequiredViewAsType(source, R.id.picBtn, "field 'picBtn'", AppCompatButton.class);
    target.telTv = Utils.findRequiredViewAsType(source, R.id.telTv, "field 'telTv'", TextView.class);
    target.mobileTv = Utils.findRequiredViewAsType(source, R.id.mobileTv, "field 'mobileTv'", TextView.class);
    target.emailTv = Utils.findRequiredViewAsType(source, R.id.emailTv, "field 'emailTv'", TextView.class);
    target.linkTv = Utils.findRequiredViewAsType(source, R.id.linkTv, "field 'linkTv'", TextView.class);
    target.barcodeIv = Utils.findRequiredViewAsType(source, R.id.barcodeIv, "field 'barcodeIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    CardBarCodeActivity target = this.target;
    // A second call throws, because target is cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.subTitleTv = null;
    target.rightTitleTv = null;
    target.rightSubTitleTv = null;
    target.infoLayout = null;
    target.myCard = null;
    target.shareLayout = null;
    target.picLayout = null;
    target.linkLayout = null;
    target.picBtn = null;
    target.telTv = null;
    target.mobileTv = null;
    target.emailTv = null;
    target.linkTv = null;
    target.barcodeIv = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous classes that capture target.
    shareLayoutView.setOnClickListener(null);
    shareLayoutView = null;
    picLayoutView.setOnClickListener(null);
    picLayoutView = null;
    linkLayoutView.setOnClickListener(null);
    linkLayoutView = null;

    // The base fields are cleared last, after this class's own.
    super.unbind();
  }
}

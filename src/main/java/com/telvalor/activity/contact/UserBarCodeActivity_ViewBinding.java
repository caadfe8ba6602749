/*
 * Binds UserBarCodeActivity's image, button, SuperTextView, card and three LinearLayouts from a
 * view tree. It attaches a debouncing click listener to each layout that forwards to
 * target.onViewClicked. The layout views are also kept in this class's own fields, so unbind can
 * detach their listeners after nulling the target's fields. The base class binds and unbinds its
 * own part around these.
 */
package com.telvalor.activity.contact;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class UserBarCodeActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private UserBarCodeActivity target;

  /**
   * These references are needed because unbind nulls the target's fields first and still has to
   * remove the listeners from these views.
   */
  private View shareLayoutView;
  private View picLayoutView;
  private View linkLayoutView;

  @UiThread
  public UserBarCodeActivity_ViewBinding(UserBarCodeActivity target) {
    // With the decor view as the source, the lookups cover the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserBarCodeActivity_ViewBinding(final UserBarCodeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.contenImage = Utils.findRequiredViewAsType(source, R.id.contenImage, "field 'contenImage'", ImageView.class);
    target.picBtn = Utils.findRequiredViewAsType(source, R.id.picBtn, "field 'picBtn'", AppCompatButton.class);
    target.contentStv = Utils.findRequiredViewAsType(source, R.id.contentStv, "field 'contentStv'", SuperTextView.class);
    target.myCard = Utils.findRequiredViewAsType(source, R.id.myCard, "field 'myCard'", CardView.class);
    // findRequiredView throws if the id is missing. The message names both the field and the click
    // method, because this one view serves both.
    view = Utils.findRequiredView(source, R.id.shareLayout, "field 'shareLayout' and method 'onViewClicked'");
    target.shareLayout = Utils.castView(view, R.id.shareLayout, "field 'shareLayout'", LinearLayout.class);
    shareLayoutView = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding the clicked view to
    // onViewClicked. onViewClicked then tells the layouts apart by id.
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
  }

  @Override
  public void unbind() {
    UserBarCodeActivity target = this.target;
    // A second unbind throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contenImage = null;
    target.picBtn = null;
    target.contentStv = null;
    target.myCard = null;
    target.shareLayout = null;
    target.picLayout = null;
    target.linkLayout = null;

    // Removing the listeners stops these views from calling into the activity after it has been
    // unbound.
    shareLayoutView.setOnClickListener(null);
    shareLayoutView = null;
    picLayoutView.setOnClickListener(null);
    picLayoutView = null;
    linkLayoutView.setOnClickListener(null);
    linkLayoutView = null;

    super.unbind();
  }
}

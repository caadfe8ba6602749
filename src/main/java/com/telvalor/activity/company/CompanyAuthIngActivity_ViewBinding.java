/*
 * Binds the company authentication status screen into its activity: a logo, a title text, a
 * content text and an edit button. Clicks on the title text and the edit button both go to
 * onClick(View). unbind() nulls the four fields, detaches the two listeners and then clears the
 * base binding. The binding is built after the layout is set and cleared exactly once.
 */
package com.telvalor.activity.company;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

/**
 * Binds the views of CompanyAuthIngActivity by resource id and wires its click handlers;
 * unbind() clears them again.
 */
public class CompanyAuthIngActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  /**
   * Null once bindings are cleared; unbind() throws if it finds it null.
   */
  private CompanyAuthIngActivity target;

  /**
   * These two fields keep the clickable views so their listeners can be removed in unbind().
   */
  private View titleTvView;

  private View editTvView;

  @UiThread
  public CompanyAuthIngActivity_ViewBinding(CompanyAuthIngActivity target) {
    // Uses the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyAuthIngActivity_ViewBinding(final CompanyAuthIngActivity target, View source) {
    // The base class binds its views first.
    super(target, source);

    this.target = target;

    View view;
    // The logo is only stored; it gets no click handler.
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    // The title text is clickable too; it shares onClick with the edit button.
    view = Utils.findRequiredView(source, R.id.titleTv, "field 'titleTv' and method 'onClick'");
    target.titleTv = Utils.castView(view, R.id.titleTv, "field 'titleTv'", TextView.class);
    titleTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClick must branch on the view's id to tell titleTv from editTv.
        target.onClick(p0);
      }
    });
    // contentTv is only stored and has no listener.
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.contentTv, "field 'contentTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.editTv, "field 'editTv' and method 'onClick'");
    // editTv must be an AppCompatButton in the layout, or the cast throws with the quoted field
    // name.
    target.editTv = Utils.castView(view, R.id.editTv, "field 'editTv'", AppCompatButton.class);
    editTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CompanyAuthIngActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting the target to null first makes a second unbind() fail at the check above.
    this.target = null;

    target.logo = null;
    target.titleTv = null;
    target.contentTv = null;
    target.editTv = null;

    // Both listeners hold the activity and are detached so they stop referring to it.
    titleTvView.setOnClickListener(null);
    titleTvView = null;
    editTvView.setOnClickListener(null);
    editTvView = null;

    // The base class is cleared last.
    super.unbind();
  }
}

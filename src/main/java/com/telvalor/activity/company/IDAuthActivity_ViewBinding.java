/*
 * Connects the fields of IDAuthActivity to views in its layout and sends clicks on four of them to
 * the activity's onClick, then undoes all of it in unbind. The constructor looks up each view by
 * id, casts it and assigns it to the matching target field. The four clickable views are also kept
 * in this class's own fields so unbind can still reach them. The base class binds first through
 * super and is released last, so this class only handles the views declared here.
 */
package com.telvalor.activity.company;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class IDAuthActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private IDAuthActivity target;

  /**
   * These references are kept apart from the target's fields because unbind nulls the target's
   * fields before it detaches the listeners, and would otherwise have nothing to call
   * setOnClickListener(null) on.
   */
  private View idView1Clickable;
  private View uploadBtnClickable;
  private View idView2Clickable;
  private View uploadBtn2Clickable;

  @UiThread
  public IDAuthActivity_ViewBinding(IDAuthActivity target) {
    // Uses the window's decor view as the root, so each id is searched for across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IDAuthActivity_ViewBinding(IDAuthActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The view is read once and used twice: cast into the field, then given a click listener. If
    // the id is missing, the lookup fails here instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.idView1, "field 'idView1' and method 'onClick'");
    target.idView1 = Utils.castView(view, R.id.idView1, "field 'idView1'", ImageView.class);
    idView1Clickable = view;
    // ButterKnife's debouncing listener ignores further clicks that arrive before the first one
    // has been handled. All four listeners call the same target.onClick, which has to tell them
    // apart by the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.uploadBtn, "field 'uploadBtn' and method 'onClick'");
    target.uploadBtn = Utils.castView(view, R.id.uploadBtn, "field 'uploadBtn'", Button.class);
    uploadBtnClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.idView2, "field 'idView2' and method 'onClick'");
    target.idView2 = Utils.castView(view, R.id.idView2, "field 'idView2'", ImageView.class);
    idView2Clickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.uploadBtn2, "field 'uploadBtn2' and method 'onClick'");
    target.uploadBtn2 = Utils.castView(view, R.id.uploadBtn2, "field 'uploadBtn2'", Button.class);
    uploadBtn2Clickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The remaining views are only assigned and get no listener. findRequiredViewAsType does the
    // lookup and the cast in one call.
    target.logos = Utils.findRequiredViewAsType(source, R.id.logos, "field 'logos'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
    target.realName = Utils.findRequiredViewAsType(source, R.id.realName, "field 'realName'", TextView.class);
    target.idTypeTv = Utils.findRequiredViewAsType(source, R.id.idTypeTv, "field 'idTypeTv'", TextView.class);
    target.idNumberTv = Utils.findRequiredViewAsType(source, R.id.idNumberTv, "field 'idNumberTv'", TextView.class);
    target.idAddressTv = Utils.findRequiredViewAsType(source, R.id.idAddressTv, "field 'idAddressTv'", TextView.class);
    target.idGenderTv = Utils.findRequiredViewAsType(source, R.id.idGenderTv, "field 'idGenderTv'", TextView.class);
    target.idMTv = Utils.findRequiredViewAsType(source, R.id.idMTv, "field 'idMTv'", TextView.class);
    target.idTTv = Utils.findRequiredViewAsType(source, R.id.idTTv, "field 'idTTv'", TextView.class);
    target.idComTv = Utils.findRequiredViewAsType(source, R.id.idComTv, "field 'idComTv'", TextView.class);
  }

  @Override
  public void unbind() {
    IDAuthActivity target = this.target;
    // unbind works once per binding. A second call finds target already null and throws instead of
    // acting on cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the reference before the field cleanup, so an exception partway through still leaves
    // the binding marked as cleared.
    this.target = null;

    target.idView1 = null;
    target.uploadBtn = null;
    target.idView2 = null;
    target.uploadBtn2 = null;
    target.logos = null;
    target.titleTv = null;
    target.llLayout = null;
    target.realName = null;
    target.idTypeTv = null;
    target.idNumberTv = null;
    target.idAddressTv = null;
    target.idGenderTv = null;
    target.idMTv = null;
    target.idTTv = null;
    target.idComTv = null;

    // Removing each listener lets the view stop holding the anonymous listener, which holds the
    // activity.
    idView1Clickable.setOnClickListener(null);
    idView1Clickable = null;
    uploadBtnClickable.setOnClickListener(null);
    uploadBtnClickable = null;
    idView2Clickable.setOnClickListener(null);
    idView2Clickable = null;
    uploadBtn2Clickable.setOnClickListener(null);
    uploadBtn2Clickable = null;

    // Base class bindings are released last, mirroring the constructor, where they were made
    // first.
    super.unbind();
  }
}

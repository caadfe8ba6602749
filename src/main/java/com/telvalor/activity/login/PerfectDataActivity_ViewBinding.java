/*
 * Connects PerfectDataActivity to its layout: the constructor finds five text fields and two
 * clickable views under a root view, stores them in the activity's fields, and sends both clicks
 * to the activity's onClick. The base activity binding runs first in the constructor and last in
 * unbind. unbind may run only once; it nulls the fields and detaches the listeners.
 */
package com.telvalor.activity.login;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

/**
 * Binds the views of PerfectDataActivity by resource id and wires its click handlers;
 * unbind() clears them again.
 */
public class PerfectDataActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private PerfectDataActivity target;

  /**
   * Kept apart from target.sbNext so that unbind can still detach the listener after the activity
   * field is nulled.
   */
  private View sbNextView;

  private View ivGoBackView;

  @UiThread
  public PerfectDataActivity_ViewBinding(PerfectDataActivity target) {
    // Uses the window's decor view as the lookup root, so every id below must exist somewhere in
    // the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PerfectDataActivity_ViewBinding(final PerfectDataActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming this field when the id is
    // missing, so a layout without it fails at bind time.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etOrganization = Utils.findRequiredViewAsType(source, R.id.et_organization, "field 'etOrganization'", AutoCompleteTextView.class);
    target.etJob = Utils.findRequiredViewAsType(source, R.id.et_job, "field 'etJob'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etRecommand = Utils.findRequiredViewAsType(source, R.id.et_recommand, "field 'etRecommand'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sb_next, "field 'sbNext' and method 'onClick'");
    target.sbNext = Utils.castView(view, R.id.sb_next, "field 'sbNext'", SuperButton.class);
    sbNextView = view;
    // The debounced listener drops taps that arrive before it re-enables itself, so onClick runs
    // once per burst. The tapped view is passed through so the handler can tell the two sources
    // apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_goBack, "field 'ivGoBack' and method 'onClick'");
    target.ivGoBack = Utils.castView(view, R.id.iv_goBack, "field 'ivGoBack'", ImageView.class);
    ivGoBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PerfectDataActivity target = this.target;
    // A second unbind throws because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etOrganization = null;
    target.etJob = null;
    target.etPassword = null;
    target.etRecommand = null;
    target.sbNext = null;
    target.ivGoBack = null;

    sbNextView.setOnClickListener(null);
    sbNextView = null;
    ivGoBackView.setOnClickListener(null);
    ivGoBackView = null;

    // The parent is cleared last, which reverses the constructor, where it bound first.
    super.unbind();
  }
}

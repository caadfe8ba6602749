/*
 * Generated ButterKnife binder for the resume education screen. It assigns eight views to activity
 * fields and wires seven debounced click listeners, each of which calls onClick(View) with the
 * clicked view. Two edit boxes are both fields and click sources, found by a second lookup of the
 * same id. unbind() clears the fields, detaches all seven listeners and then the base bindings,
 * and it can run only once.
 */
package com.telvalor.activity.resume;

import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.xw.repo.XEditText;
import com.yc.everydaymeeting.R;

/**
 * Binds the views of CreateResumeEducationActivity by resource id and wires its click handlers;
 * unbind() clears them again.
 */
public class CreateResumeEducationActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private CreateResumeEducationActivity target;

  /**
   * Each of these seven references keeps one clicked view, so unbind() can remove its listener
   * after the activity's fields are null.
   */
  private View tvIdentifierView;

  private View tvStartTimeView;

  private View tvEndTimeView;

  private View saveBtnView;

  private View saveBtn1View;

  /**
   * Same role as the fields above, for et_shcoolName and xet_userRemark.
   */
  private View view7f0904e5;

  private View view7f09111b;

  @UiThread
  public CreateResumeEducationActivity_ViewBinding(CreateResumeEducationActivity target) {
    // Uses the decor view as the root, so the activity must have set its content view before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateResumeEducationActivity_ViewBinding(final CreateResumeEducationActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The toolbar, SmartRefreshLayout and NestedScrollView are bound for the activity's own use;
    // none of them gets a listener here.
    target.toolbars = Utils.findRequiredViewAsType(source, R.id.toolbars, "field 'toolbars'", Toolbar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    // findRequiredView names both the field and the method in the exception thrown when the id is
    // missing; castView then requires a TextView.
    view = Utils.findRequiredView(source, R.id.tv_identifier, "field 'tvIdentifier' and method 'onClick'");
    target.tvIdentifier = Utils.castView(view, R.id.tv_identifier, "field 'tvIdentifier'", TextView.class);
    tvIdentifierView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etShcoolName = Utils.findRequiredViewAsType(source, R.id.et_shcoolName, "field 'etShcoolName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_startTime, "field 'tvStartTime' and method 'onClick'");
    target.tvStartTime = Utils.castView(view, R.id.tv_startTime, "field 'tvStartTime'", TextView.class);
    tvStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_endTime, "field 'tvEndTime' and method 'onClick'");
    target.tvEndTime = Utils.castView(view, R.id.tv_endTime, "field 'tvEndTime'", TextView.class);
    tvEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // XEditText comes from a third-party library, so the layout must use that class for this cast
    // to pass.
    target.xetUserRemark = Utils.findRequiredViewAsType(source, R.id.xet_userRemark, "field 'xetUserRemark'", XEditText.class);
    // saveBtn and saveBtn1 have no activity fields, so onClick must recognise them by view id.
    view = Utils.findRequiredView(source, R.id.saveBtn, "method 'onClick'");
    saveBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.saveBtn1, "method 'onClick'");
    saveBtn1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // et_shcoolName is looked up again, so the same EditText assigned above also sends its taps to
    // onClick.
    view = Utils.findRequiredView(source, R.id.et_shcoolName, "method 'onClick'");
    view7f0904e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xet_userRemark, "method 'onClick'");
    view7f09111b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CreateResumeEducationActivity target = this.target;
    // A second unbind() throws here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbars = null;
    target.refreshLayout = null;
    target.scrollView = null;
    target.tvIdentifier = null;
    target.etShcoolName = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.xetUserRemark = null;

    // The listeners are removed through the stored views, since the activity fields were set to
    // null just above.
    tvIdentifierView.setOnClickListener(null);
    tvIdentifierView = null;
    tvStartTimeView.setOnClickListener(null);
    tvStartTimeView = null;
    tvEndTimeView.setOnClickListener(null);
    tvEndTimeView = null;
    saveBtnView.setOnClickListener(null);
    saveBtnView = null;
    saveBtn1View.setOnClickListener(null);
    saveBtn1View = null;
    view7f0904e5.setOnClickListener(null);
    view7f0904e5 = null;
    view7f09111b.setOnClickListener(null);
    view7f09111b = null;

    // The base binder is released last, which reverses the order the constructor used.
    super.unbind();
  }
}

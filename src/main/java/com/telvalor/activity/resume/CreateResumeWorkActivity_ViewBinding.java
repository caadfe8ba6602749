/*
 * Looks up the activity's views in the given root by resource id and stores them in the activity's
 * fields. Clicks on the start time, end time and both save views go to the activity's
 * onClick(View), which receives the clicked view. The four views that get listeners are also kept
 * here, so unbind() can detach those listeners after it nulls the activity's fields. The base
 * binding is set up first and released last.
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
 * Binds the views of CreateResumeWorkActivity by resource id and wires its click handlers;
 * unbind() clears them again.
 */
public class CreateResumeWorkActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  /**
   * Activity whose fields this binding fills; unbind() sets this to null so that a second unbind()
   * is detected.
   */
  private CreateResumeWorkActivity target;

  /**
   * Kept only so unbind() can remove its click listener; the same holds for the three view fields
   * below.
   */
  private View startTimeView;

  private View endTimeView;

  private View saveBtnView;

  private View saveView;

  @UiThread
  public CreateResumeWorkActivity_ViewBinding(CreateResumeWorkActivity target) {
    // Uses the window's decor view as the root, so the lookups cover the whole activity layout;
    // the content must already be set on the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateResumeWorkActivity_ViewBinding(final CreateResumeWorkActivity target, View source) {
    // The base binding fills its inherited fields from the same root before this class fills its
    // own.
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has a different type, and the
    // message names the field.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", EditText.class);
    target.etPostionName = Utils.findRequiredViewAsType(source, R.id.et_postionName, "field 'etPostionName'", EditText.class);
    // Start time is both a field and a click target, so it is found once as a plain view and then
    // cast for the field. The same instance is kept for unbinding.
    view = Utils.findRequiredView(source, R.id.startTime, "field 'startTime' and method 'onClick'");
    target.startTime = Utils.castView(view, R.id.startTime, "field 'startTime'", TextView.class);
    startTimeView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has moved past the
    // current one, so a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.endTime, "field 'endTime' and method 'onClick'");
    target.endTime = Utils.castView(view, R.id.endTime, "field 'endTime'", TextView.class);
    endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.xetRemark = Utils.findRequiredViewAsType(source, R.id.xet_Remark, "field 'xetRemark'", XEditText.class);
    target.toolbars = Utils.findRequiredViewAsType(source, R.id.toolbars, "field 'toolbars'", Toolbar.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    // saveBtn and save are bound only for clicks and have no activity field, so only the raw views
    // are kept.
    view = Utils.findRequiredView(source, R.id.saveBtn, "method 'onClick'");
    saveBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save, "method 'onClick'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CreateResumeWorkActivity target = this.target;
    // A second unbind() fails fast instead of nulling fields of an activity that has already been
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.tvCompany = null;
    target.etPostionName = null;
    target.startTime = null;
    target.endTime = null;
    target.xetRemark = null;
    target.toolbars = null;
    target.scrollView = null;

    // The anonymous listeners hold the activity, so each kept view has its listener removed before
    // this binding drops its reference to the view.
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    saveBtnView.setOnClickListener(null);
    saveBtnView = null;
    saveView.setOnClickListener(null);
    saveView = null;

    // Base bindings are cleared last, which is the reverse of the constructor's order.
    super.unbind();
  }
}

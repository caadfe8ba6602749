package com.telvalor.activity.control;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.necer.ncalendar.R;
import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.sortlist.SideBar;

/**
 * Butter Knife binding for CheckResumeActivity. It fills the four view fields, wires the title
 * click, and clears both in unbind.
 */
public class CheckResumeActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private CheckResumeActivity target;

  private View toolbarTitleView;

  @UiThread
  public CheckResumeActivity_ViewBinding(CheckResumeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckResumeActivity_ViewBinding(final CheckResumeActivity target, View source) {
    super(target, source);

    this.target = target;

    // Resolved against the imported com.necer.ncalendar.R, matching the field's annotation; the
    // other views use the app's R.
    target.query = Utils.findRequiredViewAsType(source, R.id.query, "field 'query'", EditText.class);
    target.countryLvcountry = Utils.findRequiredViewAsType(source, com.yc.everydaymeeting.R.id.country_lvcountry, "field 'countryLvcountry'", RecyclerView.class);
    target.dialog = Utils.findRequiredViewAsType(source, com.yc.everydaymeeting.R.id.dialog, "field 'dialog'", TextView.class);
    target.sidrbar = Utils.findRequiredViewAsType(source, com.yc.everydaymeeting.R.id.sidrbar, "field 'sidrbar'", SideBar.class);
    View view;
    view = Utils.findRequiredView(source, com.yc.everydaymeeting.R.id.toolbar_title, "method 'onClick'");
    toolbarTitleView = view;
    // The debouncing listener drops clicks that arrive close together, before onClick applies its
    // own isFastClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    CheckResumeActivity target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.query = null;
    target.countryLvcountry = null;
    target.dialog = null;
    target.sidrbar = null;

    toolbarTitleView.setOnClickListener(null);
    toolbarTitleView = null;

    super.unbind();
  }
}

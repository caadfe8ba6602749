/*
 * Connects MeetingTimeViewActivity to its layout. The constructor looks up each view by id, casts
 * it and assigns it to the matching field, and sends clicks on tv_submit to the activity's
 * onClick. unbind reverses this by nulling the fields and the click listener; a second call throws
 * because target is already cleared.
 */
package com.telvalor.activity.meeting;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class MeetingTimeViewActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private MeetingTimeViewActivity target;

  private View tvSubmitView;

  @UiThread
  public MeetingTimeViewActivity_ViewBinding(MeetingTimeViewActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeetingTimeViewActivity_ViewBinding(final MeetingTimeViewActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted text names the field in that error.
    target.lv1 = Utils.findRequiredViewAsType(source, R.id.lv1, "field 'lv1'", RecyclerView.class);
    target.lv2 = Utils.findRequiredViewAsType(source, R.id.lv2, "field 'lv2'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a quick double tap on submit calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.llLayout1 = Utils.findRequiredViewAsType(source, R.id.ll_layout_1, "field 'llLayout1'", LinearLayout.class);
    target.llLayout2 = Utils.findRequiredViewAsType(source, R.id.ll_layout_2, "field 'llLayout2'", LinearLayout.class);
    target.tvStartLable = Utils.findRequiredViewAsType(source, R.id.tv_startLable, "field 'tvStartLable'", TextView.class);
    target.tvEndLable = Utils.findRequiredViewAsType(source, R.id.tv_endLable, "field 'tvEndLable'", TextView.class);
  }

  @Override
  public void unbind() {
    MeetingTimeViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv1 = null;
    target.lv2 = null;
    target.tvSubmit = null;
    target.llLayout1 = null;
    target.llLayout2 = null;
    target.tvStartLable = null;
    target.tvEndLable = null;

    // tvSubmitView is kept only so that its listener can be detached here.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;

    super.unbind();
  }
}

/*
 * Connects ChangeMobileStepThreeActivity to its layout. It looks up the code input, the submit
 * button, the prompt text and the resend link in the root view and stores them in the activity's
 * fields. Clicks on both the submit button and the resend link go to onClick(View), which tells
 * them apart by view id. unbind() clears the fields and both listeners, and throws if it is called
 * again.
 */
package com.yc.everydaymeeting.login;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class ChangeMobileStepThreeActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private ChangeMobileStepThreeActivity target;

  private View view2131297042;

  private View view2131299290;

  @UiThread
  public ChangeMobileStepThreeActivity_ViewBinding(ChangeMobileStepThreeActivity target) {
    // Defaults the root to the window's decor view, so the lookups need the content view to be set
    // already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeMobileStepThreeActivity_ViewBinding(final ChangeMobileStepThreeActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phoneTv, "field 'phoneTv'", EditText.class);
    view = Utils.findRequiredView(source, R.id.commitBtn, "field 'commitBtn' and method 'onClick'");
    target.commitBtn = Utils.castView(view, R.id.commitBtn, "field 'commitBtn'", Button.class);
    // Each clickable view is kept in its own field so that unbind can remove each listener.
    view2131297042 = view;
    // DebouncingOnClickListener ignores a click that arrives right after another one, so a fast
    // double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.contentTv, "field 'contentTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.resetClockTv, "field 'resetClockTv' and method 'onClick'");
    target.resetClockTv = Utils.castView(view, R.id.resetClockTv, "field 'resetClockTv'", TextView.class);
    view2131299290 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangeMobileStepThreeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneTv = null;
    target.commitBtn = null;
    target.contentTv = null;
    target.resetClockTv = null;

    view2131297042.setOnClickListener(null);
    view2131297042 = null;
    view2131299290.setOnClickListener(null);
    view2131299290 = null;

    super.unbind();
  }
}

/*
 * Binds the question list screen's RecyclerView and its add row to the activity, and sends
 * debounced taps on the add row to the activity's no-argument onViewClicked. The add row is also
 * kept in addLayoutView so unbind can remove its listener after nulling the activity's fields.
 */
package com.telvalor.activity.publish;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class CreateQuestionListActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private CreateQuestionListActivity target;

  private View addLayoutView;

  @UiThread
  public CreateQuestionListActivity_ViewBinding(CreateQuestionListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateQuestionListActivity_ViewBinding(final CreateQuestionListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.questionRv = Utils.findRequiredViewAsType(source, R.id.questionRv, "field 'questionRv'", RecyclerView.class);
    View view;
    // The add row is fetched as a plain View and then cast to LinearLayout, so a wrong view type
    // in the layout throws here rather than later.
    view = Utils.findRequiredView(source, R.id.add_layout, "field 'addLayout' and method 'onViewClicked'");
    target.addLayout = Utils.castView(view, R.id.add_layout, "field 'addLayout'", LinearLayout.class);
    addLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CreateQuestionListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.questionRv = null;
    target.addLayout = null;

    // Removing the listener drops its captured reference to target from the view.
    addLayoutView.setOnClickListener(null);
    addLayoutView = null;

    super.unbind();
  }
}

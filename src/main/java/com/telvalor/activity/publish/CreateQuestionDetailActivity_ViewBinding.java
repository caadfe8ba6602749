/*
 * Assigns the four views of the question settings layout to the activity's fields, and unbind sets
 * them back to null; none of these views gets a click listener here.
 */
package com.telvalor.activity.publish;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class CreateQuestionDetailActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private CreateQuestionDetailActivity target;

  @UiThread
  public CreateQuestionDetailActivity_ViewBinding(CreateQuestionDetailActivity target) {
    // Searches the whole window from its decor view, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateQuestionDetailActivity_ViewBinding(CreateQuestionDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if its id is missing from source, so every one of these ids must exist in
    // the bound layout.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", EditText.class);
    target.objectTv = Utils.findRequiredViewAsType(source, R.id.objectTv, "field 'objectTv'", TextView.class);
    target.optionListView = Utils.findRequiredViewAsType(source, R.id.optionListView, "field 'optionListView'", ListView.class);
    target.option3Et = Utils.findRequiredViewAsType(source, R.id.option3_Et, "field 'option3Et'", TextView.class);
  }

  @Override
  public void unbind() {
    CreateQuestionDetailActivity target = this.target;
    // A second unbind call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.objectTv = null;
    target.optionListView = null;
    target.option3Et = null;

    super.unbind();
  }
}

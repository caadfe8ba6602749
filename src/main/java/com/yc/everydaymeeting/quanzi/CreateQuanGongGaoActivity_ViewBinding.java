/*
 * Binds the title, body, picture and picture-label views of CreateQuanGongGaoActivity by id and
 * routes clicks on the picture and the label to its onViewClicked. Both click listeners are
 * DebouncingOnClickListener instances. The two clicked views are kept in fields so unbind can
 * remove those listeners before it clears the activity's fields, and unbinding twice throws
 * IllegalStateException.
 */
package com.yc.everydaymeeting.quanzi;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class CreateQuanGongGaoActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private CreateQuanGongGaoActivity target;

  private View view2131296517;

  private View view2131296518;

  @UiThread
  public CreateQuanGongGaoActivity_ViewBinding(CreateQuanGongGaoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateQuanGongGaoActivity_ViewBinding(final CreateQuanGongGaoActivity target,
                                               View source) {
    super(target, source);

    this.target = target;

    View view;
    target.quanGonggaoTitleEt = Utils.findRequiredViewAsType(source, R.id.quan_gonggao_titleEt, "field 'quanGonggaoTitleEt'", EditText.class);
    target.quanGonggaoContentEt = Utils.findRequiredViewAsType(source, R.id.quan_gonggao_contentEt, "field 'quanGonggaoContentEt'", EditText.class);
    // The picture view is fetched once as a plain View, cast to ImageView for the field, and
    // reused for the listener, so the field and the listener share one view.
    view = Utils.findRequiredView(source, R.id.add_picIv, "field 'addPicIv' and method 'onViewClicked'");
    target.addPicIv = Utils.castView(view, R.id.add_picIv, "field 'addPicIv'", ImageView.class);
    view2131296517 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_picTv, "field 'addPicTv' and method 'onViewClicked'");
    target.addPicTv = Utils.castView(view, R.id.add_picTv, "field 'addPicTv'", TextView.class);
    view2131296518 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CreateQuanGongGaoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.quanGonggaoTitleEt = null;
    target.quanGonggaoContentEt = null;
    target.addPicIv = null;
    target.addPicTv = null;

    // Listeners are detached from the kept views, so the activity is no longer reached through
    // them after unbind.
    view2131296517.setOnClickListener(null);
    view2131296517 = null;
    view2131296518.setOnClickListener(null);
    view2131296518 = null;

    super.unbind();
  }
}

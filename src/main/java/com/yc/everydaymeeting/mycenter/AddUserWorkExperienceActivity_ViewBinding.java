/*
 * Binds AddUserWorkExperienceActivity's annotated fields to views and wires its click handler, in
 * the style of ButterKnife. The constructor finds each required view by id under a root view,
 * casts it, and assigns it to the activity's field. The two date labels also get debounced click
 * listeners that forward to target.onClick. unbind clears every field and listener, and it may run
 * only once.
 */
package com.yc.everydaymeeting.mycenter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class AddUserWorkExperienceActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding
{
  /**
   * Holds the activity until unbind; setting it to null is what marks the bindings as already
   * cleared.
   */
  private AddUserWorkExperienceActivity target;
  /**
   * Keeps the click views so unbind can detach their listeners after the activity's fields are
   * nulled.
   */
  private View ruzhiClickView;
  private View lizhiClickView;

  @UiThread
  public AddUserWorkExperienceActivity_ViewBinding(AddUserWorkExperienceActivity target)
  {
    // Uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddUserWorkExperienceActivity_ViewBinding(final AddUserWorkExperienceActivity target, View source)
  {
    // The base binding runs before this class binds its own fields.
    super(target, source);
    this.target = target;
    target.companyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'companyName'", EditText.class);
    target.zhiweiTv = Utils.findRequiredViewAsType(source, R.id.zhiweiTv, "field 'zhiweiTv'", EditText.class);
    // A single lookup serves both the field assignment and the click listener for this view.
    View view = Utils.findRequiredView(source, R.id.ruzhiTv, "field 'ruzhiTv' and method 'onClick'");
    target.ruzhiTv = Utils.castView(view, R.id.ruzhiTv, "field 'ruzhiTv'", TextView.class);
    this.ruzhiClickView = view;
    // DebouncingOnClickListener drops a second click that arrives in quick succession, so a double
    // tap does not open two pickers.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lizhiTv, "field 'lizhiTv' and method 'onClick'");
    target.lizhiTv = Utils.castView(view, R.id.lizhiTv, "field 'lizhiTv'", TextView.class);
    this.lizhiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onClick(clicked);
      }
    });
    target.workSignEt = Utils.findRequiredViewAsType(source, R.id.workSignEt, "field 'workSignEt'", EditText.class);
    target.textlimitTv = Utils.findRequiredViewAsType(source, R.id.textlimitTv, "field 'textlimitTv'", TextView.class);
    target.gongzi = Utils.findRequiredViewAsType(source, R.id.gongzi, "field 'gongzi'", EditText.class);
    target.fuli = Utils.findRequiredViewAsType(source, R.id.fuli, "field 'fuli'", EditText.class);
    target.jl = Utils.findRequiredViewAsType(source, R.id.jl, "field 'jl'", EditText.class);
    target.gqfh = Utils.findRequiredViewAsType(source, R.id.gqfh, "field 'gqfh'", EditText.class);
    target.jtbz = Utils.findRequiredViewAsType(source, R.id.jtbz, "field 'jtbz'", EditText.class);
    target.ryjl = Utils.findRequiredViewAsType(source, R.id.ryjl, "field 'ryjl'", EditText.class);
  }

  @Override
  public void unbind()
  {
    AddUserWorkExperienceActivity target = this.target;
    // A second call to unbind fails here instead of silently running again.
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.companyName = null;
    target.zhiweiTv = null;
    target.ruzhiTv = null;
    target.lizhiTv = null;
    target.workSignEt = null;
    target.textlimitTv = null;
    target.gongzi = null;
    target.fuli = null;
    target.jl = null;
    target.gqfh = null;
    target.jtbz = null;
    target.ryjl = null;
    // Detaching the listeners releases the anonymous classes that capture the activity.
    this.ruzhiClickView.setOnClickListener(null);
    this.ruzhiClickView = null;
    this.lizhiClickView.setOnClickListener(null);
    this.lizhiClickView = null;
    super.unbind();
  }
}

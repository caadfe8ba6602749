package com.telvalor.activity.group;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

/**
 * Binds the views of GroupMgrActivity by resource id and wires its click handlers;
 * unbind() clears them again.
 */
public class GroupMgrActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private GroupMgrActivity target;

  private View stv3View;

  private View stv1View;

  @UiThread
  public GroupMgrActivity_ViewBinding(GroupMgrActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupMgrActivity_ViewBinding(final GroupMgrActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.stv3, "field 'stv3' and method 'onViewClicked'");
    target.stv3 = Utils.castView(view, R.id.stv3, "field 'stv3'", SuperTextView.class);
    stv3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv1, "field 'stv1' and method 'onViewClicked'");
    target.stv1 = Utils.castView(view, R.id.stv1, "field 'stv1'", SuperTextView.class);
    stv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GroupMgrActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stv3 = null;
    target.stv1 = null;

    stv3View.setOnClickListener(null);
    stv3View = null;
    stv1View.setOnClickListener(null);
    stv1View = null;

    super.unbind();
  }
}

/*
 * Connects MatterAndControlSelectActivity to its layout. The constructor looks up the text view,
 * the list and both add buttons by id, stores them in the activity's fields and routes clicks on
 * both buttons to the activity's onClick. unbind undoes all of this: it nulls the fields and
 * detaches the click listeners, and it may run only once.
 */
package com.telvalor.activity.control;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class MatterAndControlSelectActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private MatterAndControlSelectActivity target;

  private View addMatterBtnView;
  private View addControlBtnView;

  @UiThread
  public MatterAndControlSelectActivity_ViewBinding(MatterAndControlSelectActivity target) {
    // When only the activity is given, views are searched from the window's decor view, so the
    // content view has to be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MatterAndControlSelectActivity_ViewBinding(final MatterAndControlSelectActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.noticeTv = Utils.findRequiredViewAsType(source, R.id.noticeTv, "field 'noticeTv'", TextView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    View view;
    // A required lookup fails with an error naming the field and the method when the id is not
    // found in the layout.
    view = Utils.findRequiredView(source, R.id.addMatterBtn, "field 'addMatterBtn' and method 'onClick'");
    target.addMatterBtn = Utils.castView(view, R.id.addMatterBtn, "field 'addMatterBtn'", AppCompatButton.class);
    addMatterBtnView = view;
    // The debouncing listener drops clicks that come in quick succession, so a double tap opens
    // the picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.addControlBtn, "field 'addControlBtn' and method 'onClick'");
    target.addControlBtn = Utils.castView(view, R.id.addControlBtn, "field 'addControlBtn'", AppCompatButton.class);
    addControlBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MatterAndControlSelectActivity target = this.target;
    // A second call throws, because the first call nulls target below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noticeTv = null;
    target.recycleView = null;
    target.addMatterBtn = null;
    target.addControlBtn = null;

    addMatterBtnView.setOnClickListener(null);
    addMatterBtnView = null;
    addControlBtnView.setOnClickListener(null);
    addControlBtnView = null;

    super.unbind();
  }
}

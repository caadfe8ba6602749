/*
 * Binds the views of the CreateDynamicObjectActivity layout to that activity's fields and wires
 * its add, delete and sync buttons to its click handlers. The constructor looks up each view by id
 * in the source view. The superclass binding runs first, in its constructor, and last, in unbind.
 * unbind clears every field and listener, and a second call fails.
 */
package com.telvalor.activity.modelform;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class CreateDynamicObjectActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  /**
   * Holds the activity until unbind. A null value marks the bindings as already cleared, so a
   * second unbind throws.
   */
  private CreateDynamicObjectActivity target;

  /**
   * Kept only so unbind can detach the listener, because unbind nulls the activity's addBtn field
   * before it removes the listeners.
   */
  private View addBtnView;

  private View delBtnView;

  private View syncBtnView;

  @UiThread
  public CreateDynamicObjectActivity_ViewBinding(CreateDynamicObjectActivity target) {
    // Binds against the window's decor view, so the search covers the whole view hierarchy of the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateDynamicObjectActivity_ViewBinding(final CreateDynamicObjectActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.formTv = Utils.findRequiredViewAsType(source, R.id.formTv, "field 'formTv'", TextView.class);
    target.contentTitle = Utils.findRequiredViewAsType(source, R.id.contentTitle, "field 'contentTitle'", TextView.class);
    target.importBtn = Utils.findRequiredViewAsType(source, R.id.importBtn, "field 'importBtn'", SuperButton.class);
    View view;
    // If the view is missing, the description string goes into the error message, naming both the
    // field and the click method that need it.
    view = Utils.findRequiredView(source, R.id.addBtn, "field 'addBtn' and method 'onClick'");
    target.addBtn = Utils.castView(view, R.id.addBtn, "field 'addBtn'", SuperButton.class);
    addBtnView = view;
    // A debouncing listener ignores a click that arrives while the previous one is still being
    // handled, so a rapid double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.delBtn, "field 'delBtn' and method 'onDelClick'");
    target.delBtn = Utils.castView(view, R.id.delBtn, "field 'delBtn'", SuperButton.class);
    delBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.syncBtn, "field 'syncBtn' and method 'onSyncBtnClick'");
    target.syncBtn = Utils.castView(view, R.id.syncBtn, "field 'syncBtn'", SuperButton.class);
    syncBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSyncBtnClick();
      }
    });
    target.contanier = Utils.findRequiredViewAsType(source, R.id.contanier, "field 'contanier'", RelativeLayout.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", LinearLayout.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CreateDynamicObjectActivity target = this.target;
    // The target is cleared before anything else, so a repeated unbind fails at once instead of
    // working on nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.formTv = null;
    target.contentTitle = null;
    target.importBtn = null;
    target.addBtn = null;
    target.delBtn = null;
    target.syncBtn = null;
    target.contanier = null;
    target.titleLayout = null;
    target.lv = null;

    // The saved view references are used here because the matching target fields were already set
    // to null above.
    addBtnView.setOnClickListener(null);
    addBtnView = null;
    delBtnView.setOnClickListener(null);
    delBtnView = null;
    syncBtnView.setOnClickListener(null);
    syncBtnView = null;

    // The superclass unbinds last, after this class has released everything it owns.
    super.unbind();
  }
}

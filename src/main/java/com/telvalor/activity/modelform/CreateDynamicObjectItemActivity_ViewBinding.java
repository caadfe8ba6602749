/*
 * Binds the views of CreateDynamicObjectItemActivity into its fields with ButterKnife, wires four
 * of them to its click handlers, and undoes both in unbind. The constructor looks up each required
 * view by id in the source view and casts it to the field's type. The four clickable views are
 * also kept in this object's own fields so that unbind can detach their listeners. The binding
 * must be built on the UI thread after the layout is set. unbind may run only once, because a
 * second call finds target already cleared.
 */
package com.telvalor.activity.modelform;

import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class CreateDynamicObjectItemActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  /**
   * Held so unbind can null the activity's fields. It is set to null there, which marks the
   * binding as spent.
   */
  private CreateDynamicObjectItemActivity target;

  /**
   * Kept only so unbind can remove this view's click listener. The three view fields below serve
   * the same purpose.
   */
  private View formTypeClickView;

  private View addBtnClickView;

  private View numTypeClickView;

  private View memberClickView;

  @UiThread
  public CreateDynamicObjectItemActivity_ViewBinding(CreateDynamicObjectItemActivity target) {
    // Uses the window's decor view as the root, so every id below must exist somewhere in the
    // activity's whole window hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateDynamicObjectItemActivity_ViewBinding(final CreateDynamicObjectItemActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails at bind time if the id is absent or the view is not a
    // SwitchCompat, rather than leaving a null field. The message string names the field in that
    // error.
    target.switchTv = Utils.findRequiredViewAsType(source, R.id.switchTv, "field 'switchTv'", SwitchCompat.class);
    View view;
    // Each clickable view is fetched once, cast into its field, and given a debouncing listener.
    // That listener ignores further clicks until the main thread has handled the current one.
    view = Utils.findRequiredView(source, R.id.form_typeTv, "field 'formTypeTv' and method 'onTypeClick'");
    target.formTypeTv = Utils.castView(view, R.id.form_typeTv, "field 'formTypeTv'", TextView.class);
    formTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTypeClick();
      }
    });
    target.contanier = Utils.findRequiredViewAsType(source, R.id.contanier, "field 'contanier'", RelativeLayout.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RecyclerView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.addBtn, "field 'addBtn' and method 'onClick'");
    target.addBtn = Utils.castView(view, R.id.addBtn, "field 'addBtn'", Button.class);
    addBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.time1 = Utils.findRequiredViewAsType(source, R.id.time1, "field 'time1'", RadioButton.class);
    target.time2 = Utils.findRequiredViewAsType(source, R.id.time2, "field 'time2'", RadioButton.class);
    target.time3 = Utils.findRequiredViewAsType(source, R.id.time3, "field 'time3'", RadioButton.class);
    target.formNameTv = Utils.findRequiredViewAsType(source, R.id.form_nameTv, "field 'formNameTv'", TextInputEditText.class);
    target.contentTitle = Utils.findRequiredViewAsType(source, R.id.contentTitle, "field 'contentTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.numTypeTv, "field 'numTypeTv' and method 'onNumTypeClick'");
    target.numTypeTv = Utils.castView(view, R.id.numTypeTv, "field 'numTypeTv'", TextView.class);
    numTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNumTypeClick(p0);
      }
    });
    target.numLayout = Utils.findRequiredViewAsType(source, R.id.numLayout, "field 'numLayout'", LinearLayout.class);
    // memberTv uses the same onNumTypeClick handler as numTypeTv and passes the clicked view, so
    // the handler can tell which of the two was tapped.
    view = Utils.findRequiredView(source, R.id.memberTv, "field 'memberTv' and method 'onNumTypeClick'");
    target.memberTv = Utils.castView(view, R.id.memberTv, "field 'memberTv'", TextView.class);
    memberClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNumTypeClick(p0);
      }
    });
    target.memberLayout = Utils.findRequiredViewAsType(source, R.id.memberLayout, "field 'memberLayout'", LinearLayout.class);
    target.customNameTv = Utils.findRequiredViewAsType(source, R.id.custom_nameTv, "field 'customNameTv'", TextInputEditText.class);
    target.customNumLayout = Utils.findRequiredViewAsType(source, R.id.customNumLayout, "field 'customNumLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CreateDynamicObjectItemActivity target = this.target;
    // A second unbind throws here instead of going on to the listener views, which were already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the state check above catches any later call.
    this.target = null;

    target.switchTv = null;
    target.formTypeTv = null;
    target.contanier = null;
    target.lv = null;
    target.radioGroup = null;
    target.addBtn = null;
    target.time1 = null;
    target.time2 = null;
    target.time3 = null;
    target.formNameTv = null;
    target.contentTitle = null;
    target.numTypeTv = null;
    target.numLayout = null;
    target.memberTv = null;
    target.memberLayout = null;
    target.customNameTv = null;
    target.customNumLayout = null;

    // Each anonymous listener captures the final target activity. Removing the listeners drops
    // that reference even if a view outlives the activity.
    formTypeClickView.setOnClickListener(null);
    formTypeClickView = null;
    addBtnClickView.setOnClickListener(null);
    addBtnClickView = null;
    numTypeClickView.setOnClickListener(null);
    numTypeClickView = null;
    memberClickView.setOnClickListener(null);
    memberClickView = null;

    // The base binding is released last, after this class's own fields.
    super.unbind();
  }
}

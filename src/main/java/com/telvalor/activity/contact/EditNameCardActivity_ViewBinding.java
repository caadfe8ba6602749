/*
 * Binds EditNameCardActivity's contact-card form after the base binding has bound its own views.
 * Twenty-one views are looked up by id into the activity's fields. Nine of them also get debounced
 * click listeners, and every one of those calls the same onViewClicked(View) with the clicked
 * view. Each clickable view is also kept here, so unbind() can null the twenty-one fields and then
 * detach the nine listeners through these handles before releasing the base bindings.
 */
package com.telvalor.activity.contact;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

/**
 * Binds the views of EditNameCardActivity by resource id and wires its click handlers;
 * unbind() clears them again.
 */
public class EditNameCardActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private EditNameCardActivity target;

  /**
   * This and the eight fields below are the clickable views. unbind() needs them because it nulls
   * the matching activity fields before removing the listeners.
   */
  private View ivUserView;

  private View phoneEtView;

  private View tvGuanxiView;

  private View tvHangyeView;

  private View saveContactBtnView;

  private View saveBtnView;

  private View sendBtnView;

  private View deleteBtnView;

  private View tvOraAddressView;

  @UiThread
  public EditNameCardActivity_ViewBinding(EditNameCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Calls super first so the base views are bound before this class's; the final target is
   * captured by all nine listeners.
   */
  @UiThread
  public EditNameCardActivity_ViewBinding(final EditNameCardActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Required lookup: a missing id or a non-ImageView throws IllegalStateException naming the
    // field, before later fields are bound.
    view = Utils.findRequiredView(source, R.id.iv_user, "field 'ivUser' and method 'onViewClicked'");
    target.ivUser = Utils.castView(view, R.id.iv_user, "field 'ivUser'", ImageView.class);
    ivUserView = view;
    // Every listener forwards the clicked view p0. That view is the only thing onViewClicked
    // receives to tell which of the nine views was pressed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", EditText.class);
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", EditText.class);
    target.tvDept = Utils.findRequiredViewAsType(source, R.id.tv_dept, "field 'tvDept'", EditText.class);
    target.tvOra = Utils.findRequiredViewAsType(source, R.id.tv_ora, "field 'tvOra'", EditText.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", EditText.class);
    target.fromUsrnameTv = Utils.findRequiredViewAsType(source, R.id.from_usrname_tv, "field 'fromUsrnameTv'", TextView.class);
    // phone_Et is bound as a TextView and takes clicks, sharing the common handler.
    view = Utils.findRequiredView(source, R.id.phone_Et, "field 'phoneEt' and method 'onViewClicked'");
    target.phoneEt = Utils.castView(view, R.id.phone_Et, "field 'phoneEt'", TextView.class);
    phoneEtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", EditText.class);
    target.tvWebUrl = Utils.findRequiredViewAsType(source, R.id.tv_webUrl, "field 'tvWebUrl'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_guanxi, "field 'tvGuanxi' and method 'onViewClicked'");
    target.tvGuanxi = Utils.castView(view, R.id.tv_guanxi, "field 'tvGuanxi'", TextView.class);
    tvGuanxiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hangye, "field 'tvHangye' and method 'onViewClicked'");
    target.tvHangye = Utils.castView(view, R.id.tv_hangye, "field 'tvHangye'", TextView.class);
    tvHangyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvDetails and tvCallname are plain EditText fields with no click handling.
    target.tvDetails = Utils.findRequiredViewAsType(source, R.id.tv_details, "field 'tvDetails'", EditText.class);
    target.tvCallname = Utils.findRequiredViewAsType(source, R.id.tv_callname, "field 'tvCallname'", EditText.class);
    view = Utils.findRequiredView(source, R.id.saveContactBtn, "field 'saveContactBtn' and method 'onViewClicked'");
    target.saveContactBtn = Utils.castView(view, R.id.saveContactBtn, "field 'saveContactBtn'", TextView.class);
    saveContactBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.saveBtn, "field 'saveBtn' and method 'onViewClicked'");
    target.saveBtn = Utils.castView(view, R.id.saveBtn, "field 'saveBtn'", TextView.class);
    saveBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sendBtn, "field 'sendBtn' and method 'onViewClicked'");
    target.sendBtn = Utils.castView(view, R.id.sendBtn, "field 'sendBtn'", TextView.class);
    sendBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.deleteBtn, "field 'deleteBtn' and method 'onViewClicked'");
    target.deleteBtn = Utils.castView(view, R.id.deleteBtn, "field 'deleteBtn'", TextView.class);
    deleteBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // bottomlayout is a field only, with no listener, so unbind() clears it but has nothing to
    // detach.
    target.bottomlayout = Utils.findRequiredViewAsType(source, R.id.bottomlayout, "field 'bottomlayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_oraAddress, "field 'tvOraAddress' and method 'onViewClicked'");
    target.tvOraAddress = Utils.castView(view, R.id.tv_oraAddress, "field 'tvOraAddress'", TextView.class);
    tvOraAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list view is bound last; its position in the sequence has no effect because each lookup
    // is independent.
    target.phoneListView = Utils.findRequiredViewAsType(source, R.id.phoneListView, "field 'phoneListView'", ListView.class);
  }

  @Override
  public void unbind() {
    EditNameCardActivity target = this.target;
    // Refuses a second unbind(), since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twenty-one activity fields are cleared, so after unbind() the activity holds no view
    // references from this binding.
    target.ivUser = null;
    target.tvName = null;
    target.tvJob = null;
    target.tvDept = null;
    target.tvOra = null;
    target.tvAddress = null;
    target.fromUsrnameTv = null;
    target.phoneEt = null;
    target.tvEmail = null;
    target.tvWebUrl = null;
    target.tvGuanxi = null;
    target.tvHangye = null;
    target.tvDetails = null;
    target.tvCallname = null;
    target.saveContactBtn = null;
    target.saveBtn = null;
    target.sendBtn = null;
    target.deleteBtn = null;
    target.bottomlayout = null;
    target.tvOraAddress = null;
    target.phoneListView = null;

    // Nine listeners are removed through the stored handles, one per clickable view, dropping each
    // anonymous class's reference to the activity.
    ivUserView.setOnClickListener(null);
    ivUserView = null;
    phoneEtView.setOnClickListener(null);
    phoneEtView = null;
    tvGuanxiView.setOnClickListener(null);
    tvGuanxiView = null;
    tvHangyeView.setOnClickListener(null);
    tvHangyeView = null;
    saveContactBtnView.setOnClickListener(null);
    saveContactBtnView = null;
    saveBtnView.setOnClickListener(null);
    saveBtnView = null;
    sendBtnView.setOnClickListener(null);
    sendBtnView = null;
    deleteBtnView.setOnClickListener(null);
    deleteBtnView = null;
    tvOraAddressView.setOnClickListener(null);
    tvOraAddressView = null;

    // The base binding is released last, after this class has finished with its own views.
    super.unbind();
  }
}

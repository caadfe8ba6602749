/*
 * Binds the detail screen's views to the fields of a DepartMentDetailActivity and sends clicks on
 * five of them to its onClick method. The constructor looks up each view in the source tree by
 * resource id and assigns it to the matching activity field. It also keeps the five clickable
 * views in private fields. unbind later clears those activity fields, removes the listeners from
 * the saved views and then lets the base binding clean up. Binding must happen on the UI thread,
 * and unbind may run only once per binding.
 */
package com.telvalor.activity.company;

import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.huangye.MyGridView;

public class DepartMentDetailActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private DepartMentDetailActivity target;

  /**
   * The five clickable views are kept here only so that unbind can detach their listeners. The
   * activity's own fields have already been nulled by that point.
   */
  private View addMemberBtnView;

  private View quanziMemberTvView;

  private View addAdminBtnView;

  private View quanziAdminTvView;

  private View joinBtnView;

  /**
   * Binds against the window's decor view, so every id below must exist somewhere in the
   * activity's whole view tree.
   */
  @UiThread
  public DepartMentDetailActivity_ViewBinding(DepartMentDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DepartMentDetailActivity_ViewBinding(final DepartMentDetailActivity target,
      View source) {
    // The base binding runs first, so any fields it binds are set before this class's fields.
    super(target, source);

    // A null target later marks the binding as already cleared, and unbind checks it.
    this.target = target;

    View view;
    // Each lookup throws an IllegalStateException that names the field if the id is missing from
    // the source or the view is not of the given type. A layout change therefore fails here, at
    // bind time, not later as a null field.
    target.quanzilogoIv = Utils.findRequiredViewAsType(source, R.id.quanzilogoIv, "field 'quanzilogoIv'", ImageView.class);
    target.quanzinameTv = Utils.findRequiredViewAsType(source, R.id.quanzinameTv, "field 'quanzinameTv'", TextView.class);
    target.quanzitypeTv = Utils.findRequiredViewAsType(source, R.id.quanzitypeTv, "field 'quanzitypeTv'", TextView.class);
    target.quanzilabelTv = Utils.findRequiredViewAsType(source, R.id.quanzilabelTv, "field 'quanzilabelTv'", TextView.class);
    target.isPublicTv = Utils.findRequiredViewAsType(source, R.id.isPublicTv, "field 'isPublicTv'", TextView.class);
    target.typeLayout = Utils.findRequiredViewAsType(source, R.id.type_layout, "field 'typeLayout'", LinearLayout.class);
    target.quanziAddressTv = Utils.findRequiredViewAsType(source, R.id.quanzi_addressTv, "field 'quanziAddressTv'", TextView.class);
    target.quanziSignTv = Utils.findRequiredViewAsType(source, R.id.quanzi_signTv, "field 'quanziSignTv'", TextView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", LinearLayout.class);
    target.quanziActionGridView = Utils.findRequiredViewAsType(source, R.id.quanziActionGridView, "field 'quanziActionGridView'", MyGridView.class);
    target.lefttitle = Utils.findRequiredViewAsType(source, R.id.lefttitle, "field 'lefttitle'", TextView.class);
    target.quanziMemberGridView = Utils.findRequiredViewAsType(source, R.id.quanzi_memberGridView, "field 'quanziMemberGridView'", MyGridView.class);
    target.memberTv = Utils.findRequiredViewAsType(source, R.id.memberTv, "field 'memberTv'", TextView.class);
    // A clickable view is fetched untyped first so that the same instance can be cast into the
    // field, saved for unbind, and given a listener.
    view = Utils.findRequiredView(source, R.id.addMemberBtn, "field 'addMemberBtn' and method 'onClick'");
    target.addMemberBtn = Utils.castView(view, R.id.addMemberBtn, "field 'addMemberBtn'", ImageView.class);
    addMemberBtnView = view;
    // The debouncing listener drops further clicks until the main thread posts its reset, so a
    // double tap calls onClick once. All five listeners call the same target.onClick, which has to
    // tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same pattern as addMemberBtn, and it also ends up in target.onClick.
    view = Utils.findRequiredView(source, R.id.quanzi_memberTv, "field 'quanziMemberTv' and method 'onClick'");
    target.quanziMemberTv = Utils.castView(view, R.id.quanzi_memberTv, "field 'quanziMemberTv'", TextView.class);
    quanziMemberTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.memberGridLayout = Utils.findRequiredViewAsType(source, R.id.memberGridLayout, "field 'memberGridLayout'", RelativeLayout.class);
    target.adminlefttitle = Utils.findRequiredViewAsType(source, R.id.adminlefttitle, "field 'adminlefttitle'", TextView.class);
    target.quanziAdminGridView = Utils.findRequiredViewAsType(source, R.id.quanzi_adminGridView, "field 'quanziAdminGridView'", MyGridView.class);
    target.adminTv = Utils.findRequiredViewAsType(source, R.id.adminTv, "field 'adminTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.addAdminBtn, "field 'addAdminBtn' and method 'onClick'");
    target.addAdminBtn = Utils.castView(view, R.id.addAdminBtn, "field 'addAdminBtn'", ImageView.class);
    addAdminBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.quanzi_adminTv, "field 'quanziAdminTv' and method 'onClick'");
    target.quanziAdminTv = Utils.castView(view, R.id.quanzi_adminTv, "field 'quanziAdminTv'", TextView.class);
    quanziAdminTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.adminGridLayout = Utils.findRequiredViewAsType(source, R.id.adminGridLayout, "field 'adminGridLayout'", RelativeLayout.class);
    target.quanziMgrRl = Utils.findRequiredViewAsType(source, R.id.quanziMgrRl, "field 'quanziMgrRl'", RelativeLayout.class);
    target.quanziMessageNotify = Utils.findRequiredViewAsType(source, R.id.quanzi_messageNotify, "field 'quanziMessageNotify'", SwitchCompat.class);
    target.quanziQuanfei = Utils.findRequiredViewAsType(source, R.id.quanzi_quanfei, "field 'quanziQuanfei'", RelativeLayout.class);
    target.quanziMessage = Utils.findRequiredViewAsType(source, R.id.quanzi_message, "field 'quanziMessage'", RelativeLayout.class);
    // joinBtn is bound last and, like the others, routes its click to target.onClick.
    view = Utils.findRequiredView(source, R.id.joinBtn, "field 'joinBtn' and method 'onClick'");
    target.joinBtn = Utils.castView(view, R.id.joinBtn, "field 'joinBtn'", Button.class);
    joinBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Calling unbind a second time throws, because the first call sets target to null.
   */
  @Override
  public void unbind() {
    DepartMentDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to views that are about to go away.
    target.quanzilogoIv = null;
    target.quanzinameTv = null;
    target.quanzitypeTv = null;
    target.quanzilabelTv = null;
    target.isPublicTv = null;
    target.typeLayout = null;
    target.quanziAddressTv = null;
    target.quanziSignTv = null;
    target.header = null;
    target.quanziActionGridView = null;
    target.lefttitle = null;
    target.quanziMemberGridView = null;
    target.memberTv = null;
    target.addMemberBtn = null;
    target.quanziMemberTv = null;
    target.memberGridLayout = null;
    target.adminlefttitle = null;
    target.quanziAdminGridView = null;
    target.adminTv = null;
    target.addAdminBtn = null;
    target.quanziAdminTv = null;
    target.adminGridLayout = null;
    target.quanziMgrRl = null;
    target.quanziMessageNotify = null;
    target.quanziQuanfei = null;
    target.quanziMessage = null;
    target.joinBtn = null;

    // Removing each listener breaks the link from a view back to this binding and, through it, to
    // the activity.
    addMemberBtnView.setOnClickListener(null);
    addMemberBtnView = null;
    quanziMemberTvView.setOnClickListener(null);
    quanziMemberTvView = null;
    addAdminBtnView.setOnClickListener(null);
    addAdminBtnView = null;
    quanziAdminTvView.setOnClickListener(null);
    quanziAdminTvView = null;
    joinBtnView.setOnClickListener(null);
    joinBtnView = null;

    // The base binding is cleared last, after this class's own fields.
    super.unbind();
  }
}

/*
 * Binds the views of a TimGroupDetailActivity: plain fields are found by id and cast to their
 * widget type, while five of them (quanziMemberTv, quanziMessage, addMemberBtn, joinBtn,
 * quanziMgrRl) also get a click listener that forwards the clicked view to the activity's onClick.
 * Those five views are also kept in this object's own fields so unbind() can detach them.
 * Construction needs the layout already in place, and unbind() may be called once; it nulls every
 * activity field, removes the five listeners and then lets the base binding clean up.
 */
package com.telvalor.activity.im.ui;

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

/**
 * Binds the views of TimGroupDetailActivity by resource id and wires its click handlers;
 * unbind() clears them again.
 */
public class TimGroupDetailActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  /**
   * Non-null from construction until unbind(); the null value marks the binding as already
   * cleared.
   */
  private TimGroupDetailActivity target;

  /**
   * Views that got a click listener are remembered here, since unbind() must call
   * setOnClickListener(null) on them after the activity's fields are already null.
   */
  private View quanziMemberTvView;

  private View quanziMessageView;

  private View addMemberBtnView;

  private View joinBtnView;

  private View quanziMgrRlView;

  @UiThread
  public TimGroupDetailActivity_ViewBinding(TimGroupDetailActivity target) {
    // Searches from the decor view, so any view in the window's hierarchy can be bound.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TimGroupDetailActivity_ViewBinding(final TimGroupDetailActivity target, View source) {
    // The base binding runs first, so the fields it owns on the activity are set before these.
    super(target, source);

    this.target = target;

    // Reused temporary for each view that needs both a field and a listener.
    View view;
    target.quanzilogoIv = Utils.findRequiredViewAsType(source, R.id.quanzilogoIv, "field 'quanzilogoIv'", ImageView.class);
    target.isPublicTv = Utils.findRequiredViewAsType(source, R.id.isPublicTv, "field 'isPublicTv'", TextView.class);
    target.quanzinameTv = Utils.findRequiredViewAsType(source, R.id.quanzinameTv, "field 'quanzinameTv'", TextView.class);
    target.quanziSignTv = Utils.findRequiredViewAsType(source, R.id.quanzi_signTv, "field 'quanziSignTv'", TextView.class);
    // MyGridView is a project class; the lookup still fails at bind time if the id resolves to a
    // view of another type.
    target.quanziMemberGridView = Utils.findRequiredViewAsType(source, R.id.quanzi_memberGridView, "field 'quanziMemberGridView'", MyGridView.class);
    target.quanziCostTv = Utils.findRequiredViewAsType(source, R.id.quanzi_CostTv, "field 'quanziCostTv'", TextView.class);
    target.quanziQuanfei = Utils.findRequiredViewAsType(source, R.id.quanzi_quanfei, "field 'quanziQuanfei'", RelativeLayout.class);
    target.quanziAddressTv = Utils.findRequiredViewAsType(source, R.id.quanzi_addressTv, "field 'quanziAddressTv'", TextView.class);
    // For clickable views the view is found once, then castView checks its type; the description
    // names both the field and the method, so a missing id or wrong type produces a clear
    // exception message.
    view = Utils.findRequiredView(source, R.id.quanzi_memberTv, "field 'quanziMemberTv' and method 'onClick'");
    target.quanziMemberTv = Utils.castView(view, R.id.quanzi_memberTv, "field 'quanziMemberTv'", TextView.class);
    quanziMemberTvView = view;
    // Butterknife's debouncing listener drops a second click that arrives before the first has
    // been dispatched, and it forwards the clicked view, so the activity's single onClick receives
    // which of the five was pressed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.quanzi_message, "field 'quanziMessage' and method 'onClick'");
    target.quanziMessage = Utils.castView(view, R.id.quanzi_message, "field 'quanziMessage'", RelativeLayout.class);
    quanziMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.quanzitypeTv = Utils.findRequiredViewAsType(source, R.id.quanzitypeTv, "field 'quanzitypeTv'", TextView.class);
    // Both SwitchCompat fields are only looked up; this binding attaches no change listener to
    // either.
    target.quanziMessageNotify = Utils.findRequiredViewAsType(source, R.id.quanzi_messageNotify, "field 'quanziMessageNotify'", SwitchCompat.class);
    view = Utils.findRequiredView(source, R.id.addMemberBtn, "field 'addMemberBtn' and method 'onClick'");
    target.addMemberBtn = Utils.castView(view, R.id.addMemberBtn, "field 'addMemberBtn'", ImageView.class);
    addMemberBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.joinBtn, "field 'joinBtn' and method 'onClick'");
    target.joinBtn = Utils.castView(view, R.id.joinBtn, "field 'joinBtn'", Button.class);
    joinBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.memberTv = Utils.findRequiredViewAsType(source, R.id.memberTv, "field 'memberTv'", TextView.class);
    target.lefttitle = Utils.findRequiredViewAsType(source, R.id.lefttitle, "field 'lefttitle'", TextView.class);
    target.memberGridLayout = Utils.findRequiredViewAsType(source, R.id.memberGridLayout, "field 'memberGridLayout'", RelativeLayout.class);
    target.quanziActionGridView = Utils.findRequiredViewAsType(source, R.id.quanziActionGridView, "field 'quanziActionGridView'", MyGridView.class);
    target.typeLayout = Utils.findRequiredViewAsType(source, R.id.type_layout, "field 'typeLayout'", LinearLayout.class);
    target.quanzilabelTv = Utils.findRequiredViewAsType(source, R.id.quanzilabelTv, "field 'quanzilabelTv'", TextView.class);
    target.quanziUmeetingSwitch = Utils.findRequiredViewAsType(source, R.id.quanzi_umeetingSwitch, "field 'quanziUmeetingSwitch'", SwitchCompat.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", LinearLayout.class);
    target.quanziUmeeting = Utils.findRequiredViewAsType(source, R.id.quanzi_umeeting, "field 'quanziUmeeting'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.quanziMgrRl, "field 'quanziMgrRl' and method 'onClick'");
    target.quanziMgrRl = Utils.castView(view, R.id.quanziMgrRl, "field 'quanziMgrRl'", RelativeLayout.class);
    quanziMgrRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.quanziCost = Utils.findRequiredViewAsType(source, R.id.quanzi_Cost, "field 'quanziCost'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Copies to a local and clears the field first, so a repeated call fails at the check below
    // instead of touching released views.
    TimGroupDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets the views be collected even if the activity object
    // outlives its window.
    target.quanzilogoIv = null;
    target.isPublicTv = null;
    target.quanzinameTv = null;
    target.quanziSignTv = null;
    target.quanziMemberGridView = null;
    target.quanziCostTv = null;
    target.quanziQuanfei = null;
    target.quanziAddressTv = null;
    target.quanziMemberTv = null;
    target.quanziMessage = null;
    target.quanzitypeTv = null;
    target.quanziMessageNotify = null;
    target.addMemberBtn = null;
    target.joinBtn = null;
    target.memberTv = null;
    target.lefttitle = null;
    target.memberGridLayout = null;
    target.quanziActionGridView = null;
    target.typeLayout = null;
    target.quanzilabelTv = null;
    target.quanziUmeetingSwitch = null;
    target.header = null;
    target.quanziUmeeting = null;
    target.quanziMgrRl = null;
    target.quanziCost = null;

    // Each anonymous listener holds the activity, so removing them breaks that reference from the
    // views.
    quanziMemberTvView.setOnClickListener(null);
    quanziMemberTvView = null;
    quanziMessageView.setOnClickListener(null);
    quanziMessageView = null;
    addMemberBtnView.setOnClickListener(null);
    addMemberBtnView = null;
    joinBtnView.setOnClickListener(null);
    joinBtnView = null;
    quanziMgrRlView.setOnClickListener(null);
    quanziMgrRlView = null;

    // Base cleanup runs last, after this class's own fields are released.
    super.unbind();
  }
}

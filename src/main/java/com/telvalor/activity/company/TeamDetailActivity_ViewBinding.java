/*
 * Looks up 28 required views of the team detail screen, stores each in the activity field of the
 * same name, and sends taps on five of them to the activity's onClick(View), passing the tapped
 * view so one handler can branch on its id. The five clickable views are also kept in holder
 * fields so unbind can detach their listeners. unbind nulls every field and throws if it is called
 * a second time.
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

public class TeamDetailActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  /**
   * Non-null from construction until unbind; its null value marks a binding that has already been
   * released.
   */
  private TeamDetailActivity target;

  /**
   * Each of the five holder fields keeps the raw view whose listener was set, independent of the
   * activity's typed field, which unbind clears first.
   */
  private View quanziMemberTvViewHolder;

  private View addMemberBtnViewHolder;

  private View joinBtnViewHolder;

  private View addAdminBtnViewHolder;

  private View quanziAdminTvViewHolder;

  @UiThread
  public TeamDetailActivity_ViewBinding(TeamDetailActivity target) {
    // The one-argument form searches the whole window, for use once the activity has set its
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamDetailActivity_ViewBinding(final TeamDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class, naming the
    // field in the message, so a layout change that drops or retypes a view fails here at bind
    // time rather than later.
    target.quanzilogoIv = Utils.findRequiredViewAsType(source, R.id.quanzilogoIv, "field 'quanzilogoIv'", ImageView.class);
    target.quanzinameTv = Utils.findRequiredViewAsType(source, R.id.quanzinameTv, "field 'quanzinameTv'", TextView.class);
    target.quanzitypeTv = Utils.findRequiredViewAsType(source, R.id.quanzitypeTv, "field 'quanzitypeTv'", TextView.class);
    target.quanzilabelTv = Utils.findRequiredViewAsType(source, R.id.quanzilabelTv, "field 'quanzilabelTv'", TextView.class);
    target.typeLayout = Utils.findRequiredViewAsType(source, R.id.type_layout, "field 'typeLayout'", LinearLayout.class);
    target.quanziAddressTv = Utils.findRequiredViewAsType(source, R.id.quanzi_addressTv, "field 'quanziAddressTv'", TextView.class);
    target.quanziSignTv = Utils.findRequiredViewAsType(source, R.id.quanzi_signTv, "field 'quanziSignTv'", TextView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", LinearLayout.class);
    target.quanziActionGridView = Utils.findRequiredViewAsType(source, R.id.quanziActionGridView, "field 'quanziActionGridView'", MyGridView.class);
    // The view is fetched untyped first so the same instance can be cast into the field and also
    // kept for unbind; the local variable is reused for each later clickable view.
    View view = Utils.findRequiredView(source, R.id.quanzi_memberTv, "field 'quanziMemberTv' and method 'onClick'");
    target.quanziMemberTv = Utils.castView(view, R.id.quanzi_memberTv, "field 'quanziMemberTv'", TextView.class);
    quanziMemberTvViewHolder = view;
    // The debouncing listener drops taps that arrive in quick succession, so a double tap does not
    // run onClick twice; p0 is the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.memberTv = Utils.findRequiredViewAsType(source, R.id.memberTv, "field 'memberTv'", TextView.class);
    target.quanziMemberGridView = Utils.findRequiredViewAsType(source, R.id.quanzi_memberGridView, "field 'quanziMemberGridView'", MyGridView.class);
    view = Utils.findRequiredView(source, R.id.addMemberBtn, "field 'addMemberBtn' and method 'onClick'");
    // Bound as ImageView, so the layout's view with this id must be an ImageView or a subclass of
    // it.
    target.addMemberBtn = Utils.castView(view, R.id.addMemberBtn, "field 'addMemberBtn'", ImageView.class);
    addMemberBtnViewHolder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.memberGridLayout = Utils.findRequiredViewAsType(source, R.id.memberGridLayout, "field 'memberGridLayout'", RelativeLayout.class);
    target.lefttitle = Utils.findRequiredViewAsType(source, R.id.lefttitle, "field 'lefttitle'", TextView.class);
    target.quanziCostTv = Utils.findRequiredViewAsType(source, R.id.quanzi_CostTv, "field 'quanziCostTv'", TextView.class);
    target.quanziCost = Utils.findRequiredViewAsType(source, R.id.quanzi_Cost, "field 'quanziCost'", RelativeLayout.class);
    target.quanziUmeetingSwitch = Utils.findRequiredViewAsType(source, R.id.quanzi_umeetingSwitch, "field 'quanziUmeetingSwitch'", SwitchCompat.class);
    target.quanziUmeeting = Utils.findRequiredViewAsType(source, R.id.quanzi_umeeting, "field 'quanziUmeeting'", RelativeLayout.class);
    target.quanziMessageNotify = Utils.findRequiredViewAsType(source, R.id.quanzi_messageNotify, "field 'quanziMessageNotify'", SwitchCompat.class);
    target.quanziQuanfei = Utils.findRequiredViewAsType(source, R.id.quanzi_quanfei, "field 'quanziQuanfei'", RelativeLayout.class);
    // joinBtn is the only clickable view here bound as a Button.
    view = Utils.findRequiredView(source, R.id.joinBtn, "field 'joinBtn' and method 'onClick'");
    target.joinBtn = Utils.castView(view, R.id.joinBtn, "field 'joinBtn'", Button.class);
    joinBtnViewHolder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.adminlefttitle = Utils.findRequiredViewAsType(source, R.id.adminlefttitle, "field 'adminlefttitle'", TextView.class);
    target.quanziAdminGridView = Utils.findRequiredViewAsType(source, R.id.quanzi_adminGridView, "field 'quanziAdminGridView'", MyGridView.class);
    target.adminTv = Utils.findRequiredViewAsType(source, R.id.adminTv, "field 'adminTv'", TextView.class);
    // The admin add button and the admin title share the same onClick as the member pair; the
    // handler tells them apart by the view passed in.
    view = Utils.findRequiredView(source, R.id.addAdminBtn, "field 'addAdminBtn' and method 'onClick'");
    target.addAdminBtn = Utils.castView(view, R.id.addAdminBtn, "field 'addAdminBtn'", ImageView.class);
    addAdminBtnViewHolder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.quanzi_adminTv, "field 'quanziAdminTv' and method 'onClick'");
    target.quanziAdminTv = Utils.castView(view, R.id.quanzi_adminTv, "field 'quanziAdminTv'", TextView.class);
    quanziAdminTvViewHolder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.adminGridLayout = Utils.findRequiredViewAsType(source, R.id.adminGridLayout, "field 'adminGridLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Reads the target into a local before clearing the field, so the rest of the method can still
    // reach the activity.
    TeamDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled in the order they were bound, so the activity holds no views after
    // release.
    target.quanzilogoIv = null;
    target.quanzinameTv = null;
    target.quanzitypeTv = null;
    target.quanzilabelTv = null;
    target.typeLayout = null;
    target.quanziAddressTv = null;
    target.quanziSignTv = null;
    target.header = null;
    target.quanziActionGridView = null;
    target.quanziMemberTv = null;
    target.memberTv = null;
    target.quanziMemberGridView = null;
    target.addMemberBtn = null;
    target.memberGridLayout = null;
    target.lefttitle = null;
    target.quanziCostTv = null;
    target.quanziCost = null;
    target.quanziUmeetingSwitch = null;
    target.quanziUmeeting = null;
    target.quanziMessageNotify = null;
    target.quanziQuanfei = null;
    target.joinBtn = null;
    target.adminlefttitle = null;
    target.quanziAdminGridView = null;
    target.adminTv = null;
    target.addAdminBtn = null;
    target.quanziAdminTv = null;
    target.adminGridLayout = null;

    // Each listener is removed before its holder is cleared; the anonymous listeners capture the
    // activity, so leaving them set would keep it reachable through the views.
    quanziMemberTvViewHolder.setOnClickListener(null);
    quanziMemberTvViewHolder = null;
    addMemberBtnViewHolder.setOnClickListener(null);
    addMemberBtnViewHolder = null;
    joinBtnViewHolder.setOnClickListener(null);
    joinBtnViewHolder = null;
    addAdminBtnViewHolder.setOnClickListener(null);
    addAdminBtnViewHolder = null;
    quanziAdminTvViewHolder.setOnClickListener(null);
    quanziAdminTvViewHolder = null;

    // The parent binding is cleared last.
    super.unbind();
  }
}

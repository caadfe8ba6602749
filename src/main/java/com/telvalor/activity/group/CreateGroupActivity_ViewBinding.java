/*
 * Wires the views of CreateGroupActivity's layout into that activity's fields and sends clicks on
 * eleven of them to its single onViewClicked(View) method. The constructor looks up each id under
 * a root view and casts the view to the field's type. For each clickable view it also installs a
 * debouncing listener and keeps the view in a private field. unbind() may succeed only once: it
 * nulls every bound field on the activity, detaches the eleven listeners, then lets the base
 * binding clear its own fields.
 */
package com.telvalor.activity.group;

import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.easemob.chatuidemo.widget.AvatarImageView;
import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class CreateGroupActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  /**
   * The activity being bound. unbind() sets it to null, which is how a second unbind() call is
   * detected.
   */
  private CreateGroupActivity target;

  /**
   * This field and the ten after it keep each view that got a click listener, so unbind() can
   * detach the listener without looking the view up again.
   */
  private View quanMemberTvClickable;
  private View umeetingShowSeniorLayoutClickable;
  private View quanziLogoClickable;
  private View extensionTvClickable;
  private View resTvClickable;
  private View relationTvClickable;
  private View quanLabelTvClickable;
  private View quanAddressTvClickable;
  private View quanziQuanxianTvClickable;
  private View quanziQianbaoTvClickable;
  private View quanziGuanliyuanTvClickable;

  @UiThread
  public CreateGroupActivity_ViewBinding(CreateGroupActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs; otherwise the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateGroupActivity_ViewBinding(final CreateGroupActivity target, View source) {
    // The base binding runs first and fills the fields declared on BaseAppCompatActivity before
    // this class binds CreateGroupActivity's own fields.
    super(target, source);

    this.target = target;

    // Holds each clickable view in turn between its lookup, its cast and its listener assignment.
    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the field, if the id is absent
    // under source or the view has another type, so every id used here must exist in the layout
    // with a matching view class.
    target.quanNameTv = Utils.findRequiredViewAsType(source, R.id.quan_nameTv, "field 'quanNameTv'", EditText.class);
    // Clickable views are looked up untyped first, so the same View instance can be cast into the
    // field, remembered for unbind() and given a listener. The message names both the field and
    // the method, so a missing id points at both.
    view = Utils.findRequiredView(source, R.id.quan_memberTv, "field 'quanMemberTv' and method 'onViewClicked'");
    target.quanMemberTv = Utils.castView(view, R.id.quan_memberTv, "field 'quanMemberTv'", TextView.class);
    quanMemberTvClickable = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the clicked view on, so onViewClicked must tell the eleven sources
        // apart by view id.
        target.onViewClicked(p0);
      }
    });
    // Container layouts such as quanMember are bound as plain fields; only the inner views like
    // quanMemberTv receive clicks.
    target.quanMember = Utils.findRequiredViewAsType(source, R.id.quan_member, "field 'quanMember'", LinearLayout.class);
    target.showSeniorTv = Utils.findRequiredViewAsType(source, R.id.showSeniorTv, "field 'showSeniorTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.umeeting_showSeniorLayout, "field 'umeetingShowSeniorLayout' and method 'onViewClicked'");
    target.umeetingShowSeniorLayout = Utils.castView(view, R.id.umeeting_showSeniorLayout, "field 'umeetingShowSeniorLayout'", RelativeLayout.class);
    umeetingShowSeniorLayoutClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.quanzi_logoImageView, "field 'quanziLogoImageView' and method 'onViewClicked'");
    // The cast target is AvatarImageView. If the layout puts a different view type at this id,
    // castView throws instead of leaving a wrong-typed field.
    target.quanziLogoImageView = Utils.castView(view, R.id.quanzi_logoImageView, "field 'quanziLogoImageView'", AvatarImageView.class);
    quanziLogoClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.quanziLogo = Utils.findRequiredViewAsType(source, R.id.quanzi_logo, "field 'quanziLogo'", RelativeLayout.class);
    target.quanSignTv = Utils.findRequiredViewAsType(source, R.id.quan_signTv, "field 'quanSignTv'", EditText.class);
    view = Utils.findRequiredView(source, R.id.extensionTv, "field 'extensionTv' and method 'onViewClicked'");
    target.extensionTv = Utils.castView(view, R.id.extensionTv, "field 'extensionTv'", TextView.class);
    extensionTvClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.resTv, "field 'resTv' and method 'onViewClicked'");
    target.resTv = Utils.castView(view, R.id.resTv, "field 'resTv'", TextView.class);
    resTvClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both grids are bound as fields only and get no listener here.
    target.grid = Utils.findRequiredViewAsType(source, R.id.grid, "field 'grid'", GridView.class);
    target.gridres = Utils.findRequiredViewAsType(source, R.id.gridres, "field 'gridres'", GridView.class);
    view = Utils.findRequiredView(source, R.id.relationTv, "field 'relationTv' and method 'onViewClicked'");
    target.relationTv = Utils.castView(view, R.id.relationTv, "field 'relationTv'", TextView.class);
    relationTvClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.quanRelation = Utils.findRequiredViewAsType(source, R.id.quan_Relation, "field 'quanRelation'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.quan_LabelTv, "field 'quanLabelTv' and method 'onViewClicked'");
    target.quanLabelTv = Utils.castView(view, R.id.quan_LabelTv, "field 'quanLabelTv'", TextView.class);
    quanLabelTvClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.quanLabel = Utils.findRequiredViewAsType(source, R.id.quan_Label, "field 'quanLabel'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.quan_addressTv, "field 'quanAddressTv' and method 'onViewClicked'");
    target.quanAddressTv = Utils.castView(view, R.id.quan_addressTv, "field 'quanAddressTv'", TextView.class);
    quanAddressTvClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.quanziAddress = Utils.findRequiredViewAsType(source, R.id.quanzi_address, "field 'quanziAddress'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.quanzi_quanxianTv, "field 'quanziQuanxianTv' and method 'onViewClicked'");
    target.quanziQuanxianTv = Utils.castView(view, R.id.quanzi_quanxianTv, "field 'quanziQuanxianTv'", TextView.class);
    quanziQuanxianTvClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.quanziQuanxian = Utils.findRequiredViewAsType(source, R.id.quanzi_quanxian, "field 'quanziQuanxian'", LinearLayout.class);
    // The three SwitchCompat toggles and their RelativeLayout rows get no listener from this
    // binding; only the field references are set.
    target.quanziQuanfeiToggleButton = Utils.findRequiredViewAsType(source, R.id.quanzi_quanfeiToggleButton, "field 'quanziQuanfeiToggleButton'", SwitchCompat.class);
    target.quanziQuanfei = Utils.findRequiredViewAsType(source, R.id.quanzi_quanfei, "field 'quanziQuanfei'", RelativeLayout.class);
    target.quanziCostTv = Utils.findRequiredViewAsType(source, R.id.quanzi_CostTv, "field 'quanziCostTv'", EditText.class);
    target.quanziCost = Utils.findRequiredViewAsType(source, R.id.quanzi_Cost, "field 'quanziCost'", LinearLayout.class);
    target.quanziYytToggleButton = Utils.findRequiredViewAsType(source, R.id.quanzi_yytToggleButton, "field 'quanziYytToggleButton'", SwitchCompat.class);
    target.quanziKongjian = Utils.findRequiredViewAsType(source, R.id.quanzi_kongjian, "field 'quanziKongjian'", RelativeLayout.class);
    target.quanziQwhButton = Utils.findRequiredViewAsType(source, R.id.quanzi_qwhButton, "field 'quanziQwhButton'", SwitchCompat.class);
    target.quanziQuanweihui = Utils.findRequiredViewAsType(source, R.id.quanzi_quanweihui, "field 'quanziQuanweihui'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.quanzi_qianbaoTv, "field 'quanziQianbaoTv' and method 'onViewClicked'");
    target.quanziQianbaoTv = Utils.castView(view, R.id.quanzi_qianbaoTv, "field 'quanziQianbaoTv'", TextView.class);
    quanziQianbaoTvClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.quanziQianbao = Utils.findRequiredViewAsType(source, R.id.quanzi_qianbao, "field 'quanziQianbao'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.quanzi_guanliyuanTv, "field 'quanziGuanliyuanTv' and method 'onViewClicked'");
    target.quanziGuanliyuanTv = Utils.castView(view, R.id.quanzi_guanliyuanTv, "field 'quanziGuanliyuanTv'", TextView.class);
    quanziGuanliyuanTvClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.quanziGuanliyuan = Utils.findRequiredViewAsType(source, R.id.quanzi_guanliyuan, "field 'quanziGuanliyuan'", LinearLayout.class);
    target.seniorLayout = Utils.findRequiredViewAsType(source, R.id.senior_layout, "field 'seniorLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copies the target to a local before clearing the field, so the fields below can still be
    // nulled after this.target is gone.
    CreateGroupActivity target = this.target;
    // A second unbind() after a successful one throws here, before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the activity from holding its views after unbinding. Code that
    // reads these fields later must handle null.
    target.quanNameTv = null;
    target.quanMemberTv = null;
    target.quanMember = null;
    target.showSeniorTv = null;
    target.umeetingShowSeniorLayout = null;
    target.quanziLogoImageView = null;
    target.quanziLogo = null;
    target.quanSignTv = null;
    target.extensionTv = null;
    target.resTv = null;
    target.grid = null;
    target.gridres = null;
    target.relationTv = null;
    target.quanRelation = null;
    target.quanLabelTv = null;
    target.quanLabel = null;
    target.quanAddressTv = null;
    target.quanziAddress = null;
    target.quanziQuanxianTv = null;
    target.quanziQuanxian = null;
    target.quanziQuanfeiToggleButton = null;
    target.quanziQuanfei = null;
    target.quanziCostTv = null;
    target.quanziCost = null;
    target.quanziYytToggleButton = null;
    target.quanziKongjian = null;
    target.quanziQwhButton = null;
    target.quanziQuanweihui = null;
    target.quanziQianbaoTv = null;
    target.quanziQianbao = null;
    target.quanziGuanliyuanTv = null;
    target.quanziGuanliyuan = null;
    target.seniorLayout = null;

    // Each anonymous listener captures the activity. Clearing it removes the path from a
    // still-live view back to the activity, and the stored view reference is then dropped.
    quanMemberTvClickable.setOnClickListener(null);
    quanMemberTvClickable = null;
    umeetingShowSeniorLayoutClickable.setOnClickListener(null);
    umeetingShowSeniorLayoutClickable = null;
    quanziLogoClickable.setOnClickListener(null);
    quanziLogoClickable = null;
    extensionTvClickable.setOnClickListener(null);
    extensionTvClickable = null;
    resTvClickable.setOnClickListener(null);
    resTvClickable = null;
    relationTvClickable.setOnClickListener(null);
    relationTvClickable = null;
    quanLabelTvClickable.setOnClickListener(null);
    quanLabelTvClickable = null;
    quanAddressTvClickable.setOnClickListener(null);
    quanAddressTvClickable = null;
    quanziQuanxianTvClickable.setOnClickListener(null);
    quanziQuanxianTvClickable = null;
    quanziQianbaoTvClickable.setOnClickListener(null);
    quanziQianbaoTvClickable = null;
    quanziGuanliyuanTvClickable.setOnClickListener(null);
    quanziGuanliyuanTvClickable = null;

    // Base cleanup runs last, after this class has released everything it added.
    super.unbind();
  }
}

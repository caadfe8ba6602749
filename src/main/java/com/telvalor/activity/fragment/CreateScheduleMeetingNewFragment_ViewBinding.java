/*
 * Connects a meeting-creation fragment to the views of its inflated layout. The constructor looks
 * up each required view under source by resource id, checks its type, and stores it in the
 * fragment's fields, so the fragment can use those fields only after this object exists. Twenty of
 * the views also get a debouncing click listener: nineteen pass the clicked View to the fragment's
 * onClick, and the commit button calls onCommitBtnClick. unbind reverses all of this once: it
 * clears each view field it set on the fragment and detaches every listener it attached.
 */
package com.telvalor.activity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.easemob.chatuidemo.widget.CircleImageView;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.huangye.MyGridView;

/**
 * Holds the fragment and the clickable views between binding and unbinding; the fragment keeps
 * this Unbinder and calls unbind when its views go away.
 */
public class CreateScheduleMeetingNewFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null and uses that null to detect a
   * second call.
   */
  private CreateScheduleMeetingNewFragment target;

  /**
   * Each of these twenty fields holds the same View object that was also cast into a fragment
   * field. unbind clears the fragment fields first, so it needs these separate copies to detach
   * the click listeners afterwards.
   */
  private View signClickView;
  private View logoClickView;
  private View parentClickView;
  private View pingzhengClickView;
  private View hostMemberClickView;
  private View startTimeClickView;
  private View endTimeClickView;
  private View addMemberClickView;
  private View addressClickView;
  private View showSeniorClickView;
  private View extensionClickView;
  private View resClickView;
  private View fanweiClickView;
  private View renshuxianzhiClickView;
  private View relationClickView;
  private View labelClickView;
  private View zhubanfangClickView;
  private View lixingClickView;
  private View administratorsClickView;
  private View commitClickView;

  /**
   * Must run on the UI thread, after source holds the inflated layout. Any id that is missing, or
   * any view whose class does not match the requested type, throws an IllegalStateException whose
   * message uses the quoted description string. Binding stops at the first failure, so fields
   * assigned before that point stay set on the fragment.
   */
  @UiThread
  public CreateScheduleMeetingNewFragment_ViewBinding(final CreateScheduleMeetingNewFragment target,
      View source) {
    // Stored only so that unbind can later reach the fragment. The listeners below capture the
    // constructor parameter target directly, not this field.
    this.target = target;

    // Reused scratch variable for the clickable views. For each one, the View is fetched once,
    // then cast into the fragment field, saved in its click-view field, and given a listener, all
    // on the same object.
    View view;
    // Plain bindings use findRequiredViewAsType, which looks up the view and checks its type in
    // one step. A switch id that resolves to a different widget class fails here, not on first
    // use.
    target.umeetingInstantTv = Utils.findRequiredViewAsType(source, R.id.umeeting_instantTv, "field 'umeetingInstantTv'", SwitchCompat.class);
    target.hasSelectLv = Utils.findRequiredViewAsType(source, R.id.hasSelectLv, "field 'hasSelectLv'", MyGridView.class);
    target.instantLayout = Utils.findRequiredViewAsType(source, R.id.instantLayout, "field 'instantLayout'", LinearLayout.class);
    target.umeetingUnameTv = Utils.findRequiredViewAsType(source, R.id.umeeting_unameTv, "field 'umeetingUnameTv'", EditText.class);
    target.umeetingTimeTv = Utils.findRequiredViewAsType(source, R.id.umeeting_timeTv, "field 'umeetingTimeTv'", TextView.class);
    target.umeetingEndtimeTv = Utils.findRequiredViewAsType(source, R.id.umeeting_endtimeTv, "field 'umeetingEndtimeTv'", TextView.class);
    target.showSeniorTv = Utils.findRequiredViewAsType(source, R.id.showSeniorTv, "field 'showSeniorTv'", TextView.class);
    // The description names both the field and onClick, so a missing view reports that both the
    // field binding and the click handler depend on this id.
    view = Utils.findRequiredView(source, R.id.umeeting_signTv, "field 'umeetingSignTv' and method 'onClick'");
    // castView checks the View already found against TextView. If the check fails, the listener
    // below is never attached, because the exception leaves the constructor first.
    target.umeetingSignTv = Utils.castView(view, R.id.umeeting_signTv, "field 'umeetingSignTv'", TextView.class);
    // Saved before the listener is attached, so every view that gets a listener can also be
    // reached by unbind.
    signClickView = view;
    // DebouncingOnClickListener calls doClick only while its shared enabled flag is set. It clears
    // that flag on a click and posts a reset to the main thread, so a second tap, on this view or
    // on any other debounced view, is dropped until that reset runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passes the clicked View itself, so the fragment's single onClick can tell the nineteen
        // views apart by their id. For example, a tap on the sign text arrives as the View bound
        // to umeeting_signTv.
        target.onClick(clicked);
      }
    });
    target.umeetingAddressTv = Utils.findRequiredViewAsType(source, R.id.umeeting_addressTv, "field 'umeetingAddressTv'", TextView.class);
    target.gongkaiTv = Utils.findRequiredViewAsType(source, R.id.gongkaiTv, "field 'gongkaiTv'", TextView.class);
    // The logo image is bound only as a field. Taps are handled by its enclosing umeeting_logo
    // layout, bound just below.
    target.umeetingLogoImageView = Utils.findRequiredViewAsType(source, R.id.umeeting_logoImageView, "field 'umeetingLogoImageView'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.umeeting_logo, "field 'umeetingLogo' and method 'onClick'");
    target.umeetingLogo = Utils.castView(view, R.id.umeeting_logo, "field 'umeetingLogo'", RelativeLayout.class);
    logoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.renshuxianzhiTv = Utils.findRequiredViewAsType(source, R.id.renshuxianzhiTv, "field 'renshuxianzhiTv'", TextView.class);
    target.umeetingRelationTv = Utils.findRequiredViewAsType(source, R.id.umeeting_RelationTv, "field 'umeetingRelationTv'", TextView.class);
    target.umeetingLabelTv = Utils.findRequiredViewAsType(source, R.id.umeeting_LabelTv, "field 'umeetingLabelTv'", TextView.class);
    target.umeetingZhubanfangTv = Utils.findRequiredViewAsType(source, R.id.umeeting_zhubanfangTv, "field 'umeetingZhubanfangTv'", TextView.class);
    target.umeetingJiabingTv = Utils.findRequiredViewAsType(source, R.id.umeeting_jiabingTv, "field 'umeetingJiabingTv'", EditText.class);
    target.umeetingIsCostTv = Utils.findRequiredViewAsType(source, R.id.umeeting_isCostTv, "field 'umeetingIsCostTv'", SwitchCompat.class);
    target.umeetingCost = Utils.findRequiredViewAsType(source, R.id.umeeting_Cost, "field 'umeetingCost'", LinearLayout.class);
    target.umeetingCostTv = Utils.findRequiredViewAsType(source, R.id.umeeting_CostTv, "field 'umeetingCostTv'", TextView.class);
    // The two GridView fields and the MyGridView fields are bound only as containers; any adapters
    // or item listeners are set by the fragment, not here.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.grid, "field 'gridView'", GridView.class);
    target.isPublicLayout = Utils.findRequiredViewAsType(source, R.id.isPublicLayout, "field 'isPublicLayout'", LinearLayout.class);
    target.umeetingOnlineTv = Utils.findRequiredViewAsType(source, R.id.umeeting_onlineTv, "field 'umeetingOnlineTv'", SwitchCompat.class);
    target.gridresView = Utils.findRequiredViewAsType(source, R.id.gridres, "field 'gridresView'", GridView.class);
    target.umeetingLixingTv = Utils.findRequiredViewAsType(source, R.id.umeeting_lixingTv, "field 'umeetingLixingTv'", TextView.class);
    target.umeetingQuanTv = Utils.findRequiredViewAsType(source, R.id.umeeting_quanTv, "field 'umeetingQuanTv'", TextView.class);
    target.umeetingQuan = Utils.findRequiredViewAsType(source, R.id.umeeting_quan, "field 'umeetingQuan'", RelativeLayout.class);
    target.umeetingAdministratorsTv = Utils.findRequiredViewAsType(source, R.id.umeeting_AdministratorsTv, "field 'umeetingAdministratorsTv'", TextView.class);
    // Same find, cast, save and listen sequence as the sign text, for the parent text view; its
    // clicks also reach onClick.
    view = Utils.findRequiredView(source, R.id.umeeting_parentTv, "field 'umeetingParentTv' and method 'onClick'");
    target.umeetingParentTv = Utils.castView(view, R.id.umeeting_parentTv, "field 'umeetingParentTv'", TextView.class);
    parentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.seniorLayout = Utils.findRequiredViewAsType(source, R.id.senior_layout, "field 'seniorLayout'", LinearLayout.class);
    target.uLayout = Utils.findRequiredViewAsType(source, R.id.ULayout, "field 'uLayout'", LinearLayout.class);
    // An ImageView here, unlike most other clickable entries, which are text views or layouts;
    // castView checks the ImageView type before the listener is set.
    view = Utils.findRequiredView(source, R.id.umeeting_pingzhengIg, "field 'umeetingPingzhengIg' and method 'onClick'");
    target.umeetingPingzhengIg = Utils.castView(view, R.id.umeeting_pingzhengIg, "field 'umeetingPingzhengIg'", ImageView.class);
    pingzhengClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.umeetingLiveTv = Utils.findRequiredViewAsType(source, R.id.umeeting_liveTv, "field 'umeetingLiveTv'", SwitchCompat.class);
    target.umeetingLive = Utils.findRequiredViewAsType(source, R.id.umeeting_live, "field 'umeetingLive'", RelativeLayout.class);
    // Field names are kept exactly as the fragment declares them, including the capitalised
    // HostMemberTv and HostMember, because binding assigns these fields directly by name.
    target.HostMemberTv = Utils.findRequiredViewAsType(source, R.id.Host_memberTv, "field 'HostMemberTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.Host_member, "field 'HostMember' and method 'onClick'");
    target.HostMember = Utils.castView(view, R.id.Host_member, "field 'HostMember'", LinearLayout.class);
    hostMemberClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.umeetingOnline = Utils.findRequiredViewAsType(source, R.id.umeeting_online, "field 'umeetingOnline'", RelativeLayout.class);
    target.umeetingInstant = Utils.findRequiredViewAsType(source, R.id.umeeting_instant, "field 'umeetingInstant'", RelativeLayout.class);
    // leftTitle here is a LinearLayout, while lefttitle bound further down is a TextView; they are
    // separate fields that differ only in case and point to different ids.
    target.leftTitle = Utils.findRequiredViewAsType(source, R.id.leftTitle, "field 'leftTitle'", LinearLayout.class);
    target.commondLv = Utils.findRequiredViewAsType(source, R.id.commondLv, "field 'commondLv'", ListView.class);
    // The start and end time rows are two separate clickable layouts that share onClick. The
    // fragment must distinguish them by umeeting_starttimetime and umeeting_endtime.
    view = Utils.findRequiredView(source, R.id.umeeting_starttimetime, "field 'umeetingStarttimetime' and method 'onClick'");
    target.umeetingStarttimetime = Utils.castView(view, R.id.umeeting_starttimetime, "field 'umeetingStarttimetime'", LinearLayout.class);
    startTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.umeeting_endtime, "field 'umeetingEndtime' and method 'onClick'");
    target.umeetingEndtime = Utils.castView(view, R.id.umeeting_endtime, "field 'umeetingEndtime'", LinearLayout.class);
    endTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The member grid itself has no listener here; only the addMemberBtn image beside it forwards
    // taps to onClick.
    target.memberGridView = Utils.findRequiredViewAsType(source, R.id.memberGridView, "field 'memberGridView'", MyGridView.class);
    view = Utils.findRequiredView(source, R.id.addMemberBtn, "field 'addMemberBtn' and method 'onClick'");
    target.addMemberBtn = Utils.castView(view, R.id.addMemberBtn, "field 'addMemberBtn'", ImageView.class);
    addMemberClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.memberTv = Utils.findRequiredViewAsType(source, R.id.memberTv, "field 'memberTv'", TextView.class);
    target.umeetingMember = Utils.findRequiredViewAsType(source, R.id.umeeting_member, "field 'umeetingMember'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.umeeting_address, "field 'umeetingAddress' and method 'onClick'");
    target.umeetingAddress = Utils.castView(view, R.id.umeeting_address, "field 'umeetingAddress'", LinearLayout.class);
    addressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The layout that toggles the senior section is clickable. The seniorLayout container and
    // showSeniorTv text are bound above as plain fields for the fragment to change.
    view = Utils.findRequiredView(source, R.id.umeeting_showSeniorLayout, "field 'umeetingShowSeniorLayout' and method 'onClick'");
    target.umeetingShowSeniorLayout = Utils.castView(view, R.id.umeeting_showSeniorLayout, "field 'umeetingShowSeniorLayout'", RelativeLayout.class);
    showSeniorClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.umeeting_ExtensionTv, "field 'umeetingExtensionTv' and method 'onClick'");
    target.umeetingExtensionTv = Utils.castView(view, R.id.umeeting_ExtensionTv, "field 'umeetingExtensionTv'", TextView.class);
    extensionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.umeeting_ResTv, "field 'umeetingResTv' and method 'onClick'");
    target.umeetingResTv = Utils.castView(view, R.id.umeeting_ResTv, "field 'umeetingResTv'", TextView.class);
    resClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Lowercase lefttitle, a TextView, distinct from the LinearLayout leftTitle bound earlier.
    target.lefttitle = Utils.findRequiredViewAsType(source, R.id.lefttitle, "field 'lefttitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.umeeting_fanwei, "field 'umeetingFanwei' and method 'onClick'");
    target.umeetingFanwei = Utils.castView(view, R.id.umeeting_fanwei, "field 'umeetingFanwei'", RelativeLayout.class);
    fanweiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.nextarrow = Utils.findRequiredViewAsType(source, R.id.nextarrow, "field 'nextarrow'", ImageView.class);
    // The renshuxianzhi row is clickable, while its renshuxianzhiTv text, bound earlier, is only a
    // field; the handler can update that text through the field.
    view = Utils.findRequiredView(source, R.id.renshuxianzhi, "field 'renshuxianzhi' and method 'onClick'");
    target.renshuxianzhi = Utils.castView(view, R.id.renshuxianzhi, "field 'renshuxianzhi'", LinearLayout.class);
    renshuxianzhiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.umeeting_Relation, "field 'umeetingRelation' and method 'onClick'");
    target.umeetingRelation = Utils.castView(view, R.id.umeeting_Relation, "field 'umeetingRelation'", LinearLayout.class);
    relationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.umeeting_Label, "field 'umeetingLabel' and method 'onClick'");
    target.umeetingLabel = Utils.castView(view, R.id.umeeting_Label, "field 'umeetingLabel'", LinearLayout.class);
    labelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.umeeting_zhubanfang, "field 'umeetingZhubanfang' and method 'onClick'");
    target.umeetingZhubanfang = Utils.castView(view, R.id.umeeting_zhubanfang, "field 'umeetingZhubanfang'", LinearLayout.class);
    zhubanfangClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // These plain bindings cover rows that have no listener here, such as the cost and article
    // rows. Their switches and text fields were bound above for the fragment to read or toggle.
    target.umeetingJiabing = Utils.findRequiredViewAsType(source, R.id.umeeting_jiabing, "field 'umeetingJiabing'", LinearLayout.class);
    target.umeetingIsCost = Utils.findRequiredViewAsType(source, R.id.umeeting_isCost, "field 'umeetingIsCost'", RelativeLayout.class);
    target.umeetingPingzheng = Utils.findRequiredViewAsType(source, R.id.umeeting_pingzheng, "field 'umeetingPingzheng'", RelativeLayout.class);
    target.umeetingArticleTv = Utils.findRequiredViewAsType(source, R.id.umeeting_articleTv, "field 'umeetingArticleTv'", TextView.class);
    target.umeetingArticle = Utils.findRequiredViewAsType(source, R.id.umeeting_article, "field 'umeetingArticle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.umeeting_lixing, "field 'umeetingLixing' and method 'onClick'");
    target.umeetingLixing = Utils.castView(view, R.id.umeeting_lixing, "field 'umeetingLixing'", RelativeLayout.class);
    lixingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Last of the nineteen views that route to onClick; the commit button below uses a different
    // handler.
    view = Utils.findRequiredView(source, R.id.umeeting_Administrators, "field 'umeetingAdministrators' and method 'onClick'");
    target.umeetingAdministrators = Utils.castView(view, R.id.umeeting_Administrators, "field 'umeetingAdministrators'", RelativeLayout.class);
    administratorsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The description names onCommitBtnClick, so a missing commitBtn id reports that handler as
    // its dependent.
    view = Utils.findRequiredView(source, R.id.commitBtn, "field 'commitBtn' and method 'onCommitBtnClick'");
    target.commitBtn = Utils.castView(view, R.id.commitBtn, "field 'commitBtn'", Button.class);
    commitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Unlike the other listeners, this calls a no-argument method and ignores the clicked
        // View, so the commit handler never needs to switch on an id.
        target.onCommitBtnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local because the field is cleared on the next lines, before any fragment
    // field is reset.
    CreateScheduleMeetingNewFragment target = this.target;
    // A second call finds the field already null and throws, so unbind cannot silently run twice.
    // A failed constructor returns no object, so unbind is never reachable for a partial bind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so even if a later step threw, a retry would be rejected
    // rather than run again on a half-cleared fragment.
    this.target = null;

    // Sets every view field that the constructor assigned back to null, so the fragment no longer
    // holds references to the old view hierarchy.
    target.umeetingInstantTv = null;
    target.hasSelectLv = null;
    target.instantLayout = null;
    target.umeetingUnameTv = null;
    target.umeetingTimeTv = null;
    target.umeetingEndtimeTv = null;
    target.showSeniorTv = null;
    target.umeetingSignTv = null;
    target.umeetingAddressTv = null;
    target.gongkaiTv = null;
    target.umeetingLogoImageView = null;
    target.umeetingLogo = null;
    target.renshuxianzhiTv = null;
    target.umeetingRelationTv = null;
    target.umeetingLabelTv = null;
    target.umeetingZhubanfangTv = null;
    target.umeetingJiabingTv = null;
    target.umeetingIsCostTv = null;
    target.umeetingCost = null;
    target.umeetingCostTv = null;
    target.gridView = null;
    target.isPublicLayout = null;
    target.umeetingOnlineTv = null;
    target.gridresView = null;
    target.umeetingLixingTv = null;
    target.umeetingQuanTv = null;
    target.umeetingQuan = null;
    target.umeetingAdministratorsTv = null;
    target.umeetingParentTv = null;
    target.seniorLayout = null;
    target.uLayout = null;
    target.umeetingPingzhengIg = null;
    target.umeetingLiveTv = null;
    target.umeetingLive = null;
    target.HostMemberTv = null;
    target.HostMember = null;
    target.umeetingOnline = null;
    target.umeetingInstant = null;
    target.leftTitle = null;
    target.commondLv = null;
    target.umeetingStarttimetime = null;
    target.umeetingEndtime = null;
    target.memberGridView = null;
    target.addMemberBtn = null;
    target.memberTv = null;
    target.umeetingMember = null;
    target.umeetingAddress = null;
    target.umeetingShowSeniorLayout = null;
    target.umeetingExtensionTv = null;
    target.umeetingResTv = null;
    target.lefttitle = null;
    target.umeetingFanwei = null;
    target.nextarrow = null;
    target.renshuxianzhi = null;
    target.umeetingRelation = null;
    target.umeetingLabel = null;
    target.umeetingZhubanfang = null;
    target.umeetingJiabing = null;
    target.umeetingIsCost = null;
    target.umeetingPingzheng = null;
    target.umeetingArticleTv = null;
    target.umeetingArticle = null;
    target.umeetingLixing = null;
    target.umeetingAdministrators = null;
    target.commitBtn = null;

    // The listeners captured the fragment when they were created, so clearing them removes the
    // last link from these views back to the fragment. These fields are non-null here only because
    // the constructor returned successfully.
    signClickView.setOnClickListener(null);
    signClickView = null;
    logoClickView.setOnClickListener(null);
    logoClickView = null;
    parentClickView.setOnClickListener(null);
    parentClickView = null;
    pingzhengClickView.setOnClickListener(null);
    pingzhengClickView = null;
    hostMemberClickView.setOnClickListener(null);
    hostMemberClickView = null;
    startTimeClickView.setOnClickListener(null);
    startTimeClickView = null;
    endTimeClickView.setOnClickListener(null);
    endTimeClickView = null;
    addMemberClickView.setOnClickListener(null);
    addMemberClickView = null;
    addressClickView.setOnClickListener(null);
    addressClickView = null;
    showSeniorClickView.setOnClickListener(null);
    showSeniorClickView = null;
    extensionClickView.setOnClickListener(null);
    extensionClickView = null;
    resClickView.setOnClickListener(null);
    resClickView = null;
    fanweiClickView.setOnClickListener(null);
    fanweiClickView = null;
    renshuxianzhiClickView.setOnClickListener(null);
    renshuxianzhiClickView = null;
    relationClickView.setOnClickListener(null);
    relationClickView = null;
    labelClickView.setOnClickListener(null);
    labelClickView = null;
    zhubanfangClickView.setOnClickListener(null);
    zhubanfangClickView = null;
    lixingClickView.setOnClickListener(null);
    lixingClickView = null;
    administratorsClickView.setOnClickListener(null);
    administratorsClickView = null;
    // The commit listener is detached last, like the others. After this, none of the twenty
    // click-view fields holds a View and none of those views calls the fragment.
    commitClickView.setOnClickListener(null);
    commitClickView = null;
  }
}

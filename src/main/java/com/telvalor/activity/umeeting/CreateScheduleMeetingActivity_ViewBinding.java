/*
 * Connects the widgets of the meeting-creation screen to the fields of
 * CreateScheduleMeetingActivity and sends their clicks to the activity's handlers. The constructor
 * walks the view tree once. For each required id it finds the view, casts it to the field's
 * declared widget type and assigns it to the target. For views that take clicks, it also keeps its
 * own reference and installs a DebouncingOnClickListener. That listener calls onBtnClick(View), or
 * onCommitBtnClick() for the commit button. unbind() undoes this in reverse layers: it clears the
 * target's fields, detaches each listener it installed, and then lets the superclass clear its own
 * bindings.
 */
package com.telvalor.activity.umeeting;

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

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.easemob.chatuidemo.widget.CircleImageView;
import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.huangye.MyGridView;

/**
 * Holds the bound activity plus one View reference for each view that received a click listener.
 * unbind() needs those references to detach exactly the listeners set here, because by then the
 * target's fields have already been nulled. Plain field bindings keep no extra reference.
 */
public class CreateScheduleMeetingActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  /**
   * Non-null from construction until unbind(). unbind() treats null here as proof the bindings
   * were already released.
   */
  private CreateScheduleMeetingActivity target;

  /**
   * Reference to the umeeting_signTv view, kept only so unbind() can remove its listener. Each
   * field of this form below follows the same pattern for one click-bound view and is assigned
   * right after that view's cast.
   */
  private View view2131300407;

  private View view2131300399;

  private View view2131300402;

  private View view2131296279;

  private View view2131300408;

  private View view2131300376;

  private View view2131300394;

  private View view2131300368;

  private View view2131300406;

  private View view2131300362;

  private View view2131300367;

  private View view2131300378;

  private View view2131300391;

  private View view2131299282;

  private View view2131300365;

  private View view2131300363;

  private View view2131300414;

  private View view2131300389;

  private View view2131300358;

  private View view2131297042;

  private View view2131296502;

  private View view2131298657;

  /**
   * Binds against the window's decor view, so every id is searched across the whole window. This
   * only works once the activity's content layout has been set; before that, the first required
   * lookup finds nothing and throws.
   */
  @UiThread
  public CreateScheduleMeetingActivity_ViewBinding(CreateScheduleMeetingActivity target) {
    // Delegates so that both entry points share one lookup sequence.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an explicit root view. Every lookup is required, so if any id is missing from
   * the layout, the constructor throws partway through. Fields assigned before the failing id stay
   * set, and the rest stay null.
   */
  @UiThread
  public CreateScheduleMeetingActivity_ViewBinding(final CreateScheduleMeetingActivity target,
      View source) {
    // The base binding runs first, against the same source view, so fields declared in the base
    // activity are filled before this subclass's fields.
    super(target, source);

    // Stored before any lookup so unbind() can reach the target later; the anonymous listeners
    // capture the final parameter instead of this field.
    this.target = target;

    // Reused for every lookup; it only carries each found view from findRequiredView into castView
    // and, where needed, into a listener field.
    View view;
    // Each binding is a find-then-cast pair. findRequiredView throws IllegalStateException,
    // quoting the description string, when the id is absent. castView throws when the widget is
    // not the given class: if umeeting_instant were inflated as a LinearLayout, the RelativeLayout
    // cast would fail. The description strings only feed those error messages.
    view = Utils.findRequiredView(source, R.id.umeeting_instant, "field 'umeetingInstant'");
    target.umeetingInstant = Utils.castView(view, R.id.umeeting_instant, "field 'umeetingInstant'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.instantLayout, "field 'instantLayout'");
    target.instantLayout = Utils.castView(view, R.id.instantLayout, "field 'instantLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.umeeting_unameTv, "field 'umeetingUnameTv'");
    // Typed as EditText rather than TextView, so the layout must declare an editable widget here
    // or the cast fails.
    target.umeetingUnameTv = Utils.castView(view, R.id.umeeting_unameTv, "field 'umeetingUnameTv'", EditText.class);
    view = Utils.findRequiredView(source, R.id.umeeting_timeTv, "field 'umeetingTimeTv'");
    target.umeetingTimeTv = Utils.castView(view, R.id.umeeting_timeTv, "field 'umeetingTimeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.umeeting_endtimeTv, "field 'umeetingEndtimeTv'");
    target.umeetingEndtimeTv = Utils.castView(view, R.id.umeeting_endtimeTv, "field 'umeetingEndtimeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.showSeniorTv, "field 'showSeniorTv'");
    target.showSeniorTv = Utils.castView(view, R.id.showSeniorTv, "field 'showSeniorTv'", TextView.class);
    // The description names both the field and the handler, because this view is bound twice: as a
    // field and as a click source.
    view = Utils.findRequiredView(source, R.id.umeeting_signTv, "field 'umeetingSignTv' and method 'onBtnClick'");
    target.umeetingSignTv = Utils.castView(view, R.id.umeeting_signTv, "field 'umeetingSignTv'", TextView.class);
    // Kept after the cast so the listener can be detached in unbind() even though
    // target.umeetingSignTv will already be null by then.
    view2131300407 = view;
    // The debouncing listener ignores a click that arrives while an earlier click is still being
    // handled. Its enabled flag is shared by all DebouncingOnClickListener instances, so two quick
    // taps on different bound views run only the first handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, so the single onBtnClick handler can tell the many
        // click sources apart, for example by the view's id.
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.umeeting_addressTv, "field 'umeetingAddressTv'");
    target.umeetingAddressTv = Utils.castView(view, R.id.umeeting_addressTv, "field 'umeetingAddressTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gongkaiTv, "field 'gongkaiTv'");
    target.gongkaiTv = Utils.castView(view, R.id.gongkaiTv, "field 'gongkaiTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.umeeting_logoImageView, "field 'umeetingLogoImageView'");
    // Cast to CircleImageView, so the logo slot in the layout must be that widget class or a
    // subclass of it.
    target.umeetingLogoImageView = Utils.castView(view, R.id.umeeting_logoImageView, "field 'umeetingLogoImageView'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.renshuxianzhiTv, "field 'renshuxianzhiTv'");
    target.renshuxianzhiTv = Utils.castView(view, R.id.renshuxianzhiTv, "field 'renshuxianzhiTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.umeeting_RelationTv, "field 'umeetingRelationTv'");
    target.umeetingRelationTv = Utils.castView(view, R.id.umeeting_RelationTv, "field 'umeetingRelationTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.umeeting_LabelTv, "field 'umeetingLabelTv'");
    target.umeetingLabelTv = Utils.castView(view, R.id.umeeting_LabelTv, "field 'umeetingLabelTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.umeeting_zhubanfangTv, "field 'umeetingZhubanfangTv'");
    target.umeetingZhubanfangTv = Utils.castView(view, R.id.umeeting_zhubanfangTv, "field 'umeetingZhubanfangTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.umeeting_jiabingTv, "field 'umeetingJiabingTv'");
    target.umeetingJiabingTv = Utils.castView(view, R.id.umeeting_jiabingTv, "field 'umeetingJiabingTv'", EditText.class);
    view = Utils.findRequiredView(source, R.id.umeeting_isCostTv, "field 'umeetingIsCostTv'");
    // Bound as a field only; no listener is attached here, so the activity reads or observes this
    // switch through its own code.
    target.umeetingIsCostTv = Utils.castView(view, R.id.umeeting_isCostTv, "field 'umeetingIsCostTv'", SwitchCompat.class);
    view = Utils.findRequiredView(source, R.id.umeeting_Cost, "field 'umeetingCost'");
    target.umeetingCost = Utils.castView(view, R.id.umeeting_Cost, "field 'umeetingCost'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.umeeting_CostTv, "field 'umeetingCostTv'");
    target.umeetingCostTv = Utils.castView(view, R.id.umeeting_CostTv, "field 'umeetingCostTv'", TextView.class);
    // The id is grid but the field is gridView; only the R.id value drives the lookup, so the
    // field name matters only for compilation and error text.
    view = Utils.findRequiredView(source, R.id.grid, "field 'gridView'");
    target.gridView = Utils.castView(view, R.id.grid, "field 'gridView'", GridView.class);
    view = Utils.findRequiredView(source, R.id.isPublicLayout, "field 'isPublicLayout'");
    target.isPublicLayout = Utils.castView(view, R.id.isPublicLayout, "field 'isPublicLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.umeeting_onlineTv, "field 'umeetingOnlineTv'");
    target.umeetingOnlineTv = Utils.castView(view, R.id.umeeting_onlineTv, "field 'umeetingOnlineTv'", SwitchCompat.class);
    // Same pattern as the grid binding, using the gridres id for the gridresView field.
    view = Utils.findRequiredView(source, R.id.gridres, "field 'gridresView'");
    target.gridresView = Utils.castView(view, R.id.gridres, "field 'gridresView'", GridView.class);
    view = Utils.findRequiredView(source, R.id.umeeting_lixingTv, "field 'umeetingLixingTv'");
    target.umeetingLixingTv = Utils.castView(view, R.id.umeeting_lixingTv, "field 'umeetingLixingTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.umeeting_quanTv, "field 'umeetingQuanTv'");
    target.umeetingQuanTv = Utils.castView(view, R.id.umeeting_quanTv, "field 'umeetingQuanTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.umeeting_quan, "field 'umeetingQuan'");
    target.umeetingQuan = Utils.castView(view, R.id.umeeting_quan, "field 'umeetingQuan'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.umeeting_AdministratorsTv, "field 'umeetingAdministratorsTv'");
    target.umeetingAdministratorsTv = Utils.castView(view, R.id.umeeting_AdministratorsTv, "field 'umeetingAdministratorsTv'", TextView.class);
    // Clickable text view; it is routed to the same onBtnClick as the layout rows.
    view = Utils.findRequiredView(source, R.id.umeeting_parentTv, "field 'umeetingParentTv' and method 'onBtnClick'");
    target.umeetingParentTv = Utils.castView(view, R.id.umeeting_parentTv, "field 'umeetingParentTv'", TextView.class);
    view2131300399 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.senior_layout, "field 'seniorLayout'");
    target.seniorLayout = Utils.castView(view, R.id.senior_layout, "field 'seniorLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ULayout, "field 'uLayout'");
    target.uLayout = Utils.castView(view, R.id.ULayout, "field 'uLayout'", LinearLayout.class);
    // An ImageView as a click source; its click reaches onBtnClick like the rows do.
    view = Utils.findRequiredView(source, R.id.umeeting_pingzhengIg, "field 'umeetingPingzhengIg' and method 'onBtnClick'");
    target.umeetingPingzhengIg = Utils.castView(view, R.id.umeeting_pingzhengIg, "field 'umeetingPingzhengIg'", ImageView.class);
    view2131300402 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Host_memberTv, "field 'HostMemberTv'");
    target.HostMemberTv = Utils.castView(view, R.id.Host_memberTv, "field 'HostMemberTv'", TextView.class);
    // Both Host_memberTv and Host_member are looked up separately. Only the Host_member container
    // gets a listener, so taps on it reach onBtnClick.
    view = Utils.findRequiredView(source, R.id.Host_member, "field 'HostMember' and method 'onBtnClick'");
    target.HostMember = Utils.castView(view, R.id.Host_member, "field 'HostMember'", LinearLayout.class);
    view2131296279 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.umeeting_instantTv, "field 'umeetingInstantTv'");
    target.umeetingInstantTv = Utils.castView(view, R.id.umeeting_instantTv, "field 'umeetingInstantTv'", SwitchCompat.class);
    // leftTitle (a LinearLayout) and lefttitle further down (a TextView) are two distinct ids that
    // differ only in letter case; both must exist in the layout, each with its own widget type.
    view = Utils.findRequiredView(source, R.id.leftTitle, "field 'leftTitle'");
    target.leftTitle = Utils.castView(view, R.id.leftTitle, "field 'leftTitle'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.hasSelectLv, "field 'hasSelectLv'");
    // Cast to MyGridView, not GridView, so the layout must use that class for hasSelectLv.
    target.hasSelectLv = Utils.castView(view, R.id.hasSelectLv, "field 'hasSelectLv'", MyGridView.class);
    view = Utils.findRequiredView(source, R.id.commondLv, "field 'commondLv'");
    target.commondLv = Utils.castView(view, R.id.commondLv, "field 'commondLv'", ListView.class);
    // Whole rows such as this start-time layout are click targets, so a tap anywhere in the row,
    // not just on its text, reaches onBtnClick.
    view = Utils.findRequiredView(source, R.id.umeeting_starttimetime, "field 'umeetingStarttimetime' and method 'onBtnClick'");
    target.umeetingStarttimetime = Utils.castView(view, R.id.umeeting_starttimetime, "field 'umeetingStarttimetime'", LinearLayout.class);
    view2131300408 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.umeeting_endtime, "field 'umeetingEndtime' and method 'onBtnClick'");
    target.umeetingEndtime = Utils.castView(view, R.id.umeeting_endtime, "field 'umeetingEndtime'", LinearLayout.class);
    view2131300376 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.umeeting_member, "field 'umeetingMember' and method 'onBtnClick'");
    target.umeetingMember = Utils.castView(view, R.id.umeeting_member, "field 'umeetingMember'", LinearLayout.class);
    view2131300394 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    // The umeeting_online row is bound without a listener, unlike the address row that follows it.
    view = Utils.findRequiredView(source, R.id.umeeting_online, "field 'umeetingOnline'");
    target.umeetingOnline = Utils.castView(view, R.id.umeeting_online, "field 'umeetingOnline'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.umeeting_address, "field 'umeetingAddress' and method 'onBtnClick'");
    target.umeetingAddress = Utils.castView(view, R.id.umeeting_address, "field 'umeetingAddress'", LinearLayout.class);
    view2131300368 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.umeeting_showSeniorLayout, "field 'umeetingShowSeniorLayout' and method 'onBtnClick'");
    target.umeetingShowSeniorLayout = Utils.castView(view, R.id.umeeting_showSeniorLayout, "field 'umeetingShowSeniorLayout'", RelativeLayout.class);
    view2131300406 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    // Text views such as this one are clickable in their own right, separate from the rows around
    // them.
    view = Utils.findRequiredView(source, R.id.umeeting_ExtensionTv, "field 'umeetingExtensionTv' and method 'onBtnClick'");
    target.umeetingExtensionTv = Utils.castView(view, R.id.umeeting_ExtensionTv, "field 'umeetingExtensionTv'", TextView.class);
    view2131300362 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.umeeting_ResTv, "field 'umeetingResTv' and method 'onBtnClick'");
    target.umeetingResTv = Utils.castView(view, R.id.umeeting_ResTv, "field 'umeetingResTv'", TextView.class);
    view2131300367 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    // This is the lower-case lefttitle id bound as a TextView; see the leftTitle binding above for
    // the distinct LinearLayout.
    view = Utils.findRequiredView(source, R.id.lefttitle, "field 'lefttitle'");
    target.lefttitle = Utils.castView(view, R.id.lefttitle, "field 'lefttitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.umeeting_fanwei, "field 'umeetingFanwei' and method 'onBtnClick'");
    target.umeetingFanwei = Utils.castView(view, R.id.umeeting_fanwei, "field 'umeetingFanwei'", RelativeLayout.class);
    view2131300378 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nextarrow, "field 'nextarrow'");
    target.nextarrow = Utils.castView(view, R.id.nextarrow, "field 'nextarrow'", ImageView.class);
    // The logo row takes the click, while umeetingLogoImageView, bound earlier, is only a field.
    view = Utils.findRequiredView(source, R.id.umeeting_logo, "field 'umeetingLogo' and method 'onBtnClick'");
    target.umeetingLogo = Utils.castView(view, R.id.umeeting_logo, "field 'umeetingLogo'", RelativeLayout.class);
    view2131300391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.umeeting_liveTv, "field 'umeetingLiveTv'");
    target.umeetingLiveTv = Utils.castView(view, R.id.umeeting_liveTv, "field 'umeetingLiveTv'", SwitchCompat.class);
    view = Utils.findRequiredView(source, R.id.umeeting_live, "field 'umeetingLive'");
    target.umeetingLive = Utils.castView(view, R.id.umeeting_live, "field 'umeetingLive'", RelativeLayout.class);
    // renshuxianzhi is a clickable LinearLayout; its text counterpart renshuxianzhiTv was bound
    // earlier as a plain TextView field.
    view = Utils.findRequiredView(source, R.id.renshuxianzhi, "field 'renshuxianzhi' and method 'onBtnClick'");
    target.renshuxianzhi = Utils.castView(view, R.id.renshuxianzhi, "field 'renshuxianzhi'", LinearLayout.class);
    view2131299282 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.umeeting_Relation, "field 'umeetingRelation' and method 'onBtnClick'");
    target.umeetingRelation = Utils.castView(view, R.id.umeeting_Relation, "field 'umeetingRelation'", LinearLayout.class);
    view2131300365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.umeeting_Label, "field 'umeetingLabel' and method 'onBtnClick'");
    target.umeetingLabel = Utils.castView(view, R.id.umeeting_Label, "field 'umeetingLabel'", LinearLayout.class);
    view2131300363 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.umeeting_zhubanfang, "field 'umeetingZhubanfang' and method 'onBtnClick'");
    target.umeetingZhubanfang = Utils.castView(view, R.id.umeeting_zhubanfang, "field 'umeetingZhubanfang'", LinearLayout.class);
    view2131300414 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    // The jiabing row gets no listener, unlike its neighbours; its EditText, bound earlier, takes
    // input directly.
    view = Utils.findRequiredView(source, R.id.umeeting_jiabing, "field 'umeetingJiabing'");
    target.umeetingJiabing = Utils.castView(view, R.id.umeeting_jiabing, "field 'umeetingJiabing'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.umeeting_isCost, "field 'umeetingIsCost'");
    target.umeetingIsCost = Utils.castView(view, R.id.umeeting_isCost, "field 'umeetingIsCost'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.umeeting_pingzheng, "field 'umeetingPingzheng'");
    target.umeetingPingzheng = Utils.castView(view, R.id.umeeting_pingzheng, "field 'umeetingPingzheng'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.umeeting_articleTv, "field 'umeetingArticleTv'");
    target.umeetingArticleTv = Utils.castView(view, R.id.umeeting_articleTv, "field 'umeetingArticleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.umeeting_article, "field 'umeetingArticle'");
    target.umeetingArticle = Utils.castView(view, R.id.umeeting_article, "field 'umeetingArticle'", RelativeLayout.class);
    // A RelativeLayout row that is click-bound, unlike the cost, pingzheng and article rows just
    // above it.
    view = Utils.findRequiredView(source, R.id.umeeting_lixing, "field 'umeetingLixing' and method 'onBtnClick'");
    target.umeetingLixing = Utils.castView(view, R.id.umeeting_lixing, "field 'umeetingLixing'", RelativeLayout.class);
    view2131300389 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.umeeting_Administrators, "field 'umeetingAdministrators' and method 'onBtnClick'");
    target.umeetingAdministrators = Utils.castView(view, R.id.umeeting_Administrators, "field 'umeetingAdministrators'", RelativeLayout.class);
    view2131300358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    // The commit button is the one source wired to onCommitBtnClick(), and that handler receives
    // no view argument. Debouncing still applies, so a second tap arriving while the first is
    // handled is dropped rather than committing twice.
    view = Utils.findRequiredView(source, R.id.commitBtn, "field 'commitBtn' and method 'onCommitBtnClick'");
    target.commitBtn = Utils.castView(view, R.id.commitBtn, "field 'commitBtn'", Button.class);
    view2131297042 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view p0 is dropped, because the handler takes no arguments.
        target.onCommitBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.memberGridView, "field 'memberGridView'");
    target.memberGridView = Utils.castView(view, R.id.memberGridView, "field 'memberGridView'", MyGridView.class);
    // An ImageView button that is click-bound and shares onBtnClick with the rows above.
    view = Utils.findRequiredView(source, R.id.addMemberBtn, "field 'addMemberBtn' and method 'onBtnClick'");
    target.addMemberBtn = Utils.castView(view, R.id.addMemberBtn, "field 'addMemberBtn'", ImageView.class);
    view2131296502 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.memberTv, "field 'memberTv'");
    target.memberTv = Utils.castView(view, R.id.memberTv, "field 'memberTv'", TextView.class);
    // A TextView that is also a click source; the umeeting_mode row bound just after it gets no
    // listener.
    view = Utils.findRequiredView(source, R.id.modeTv, "field 'modeTv' and method 'onBtnClick'");
    target.modeTv = Utils.castView(view, R.id.modeTv, "field 'modeTv'", TextView.class);
    view2131298657 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.umeeting_mode, "field 'umeetingMode'");
    target.umeetingMode = Utils.castView(view, R.id.umeeting_mode, "field 'umeetingMode'", RelativeLayout.class);
    // The last lookup. Once it returns, every field declared for this screen is non-null and every
    // click source is wired.
    view = Utils.findRequiredView(source, R.id.umeeting_password, "field 'umeetingPassword'");
    target.umeetingPassword = Utils.castView(view, R.id.umeeting_password, "field 'umeetingPassword'", SwitchCompat.class);
  }

  /**
   * Releases all bindings; it may be called only once per binding object.
   */
  @Override
  public void unbind() {
    // Copied to a local so the field can be nulled before any clearing work starts.
    CreateScheduleMeetingActivity target = this.target;
    // A second call finds the field already null and fails fast, instead of repeating the work on
    // views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind() call hits the check above even if the steps below were
    // to throw.
    this.target = null;

    // Nulling the fields drops the activity's strong references to the views, which lets the old
    // view tree be collected. Any activity code that touches these fields after this point gets a
    // NullPointerException instead of a stale view.
    target.umeetingInstant = null;
    target.instantLayout = null;
    target.umeetingUnameTv = null;
    target.umeetingTimeTv = null;
    target.umeetingEndtimeTv = null;
    target.showSeniorTv = null;
    target.umeetingSignTv = null;
    target.umeetingAddressTv = null;
    target.gongkaiTv = null;
    target.umeetingLogoImageView = null;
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
    target.HostMemberTv = null;
    target.HostMember = null;
    target.umeetingInstantTv = null;
    target.leftTitle = null;
    target.hasSelectLv = null;
    target.commondLv = null;
    target.umeetingStarttimetime = null;
    target.umeetingEndtime = null;
    target.umeetingMember = null;
    target.umeetingOnline = null;
    target.umeetingAddress = null;
    target.umeetingShowSeniorLayout = null;
    target.umeetingExtensionTv = null;
    target.umeetingResTv = null;
    target.lefttitle = null;
    target.umeetingFanwei = null;
    target.nextarrow = null;
    target.umeetingLogo = null;
    target.umeetingLiveTv = null;
    target.umeetingLive = null;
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
    target.memberGridView = null;
    target.addMemberBtn = null;
    target.memberTv = null;
    target.modeTv = null;
    target.umeetingMode = null;
    target.umeetingPassword = null;

    // Each listener captures the target through the constructor's final parameter. Setting a null
    // listener breaks the link from view to listener to activity, and a late click on a view that
    // is still attached can no longer call into the released activity.
    view2131300407.setOnClickListener(null);
    // The saved reference is cleared as well, so this binding object no longer keeps the view
    // reachable.
    view2131300407 = null;
    view2131300399.setOnClickListener(null);
    view2131300399 = null;
    view2131300402.setOnClickListener(null);
    view2131300402 = null;
    view2131296279.setOnClickListener(null);
    view2131296279 = null;
    view2131300408.setOnClickListener(null);
    view2131300408 = null;
    view2131300376.setOnClickListener(null);
    view2131300376 = null;
    view2131300394.setOnClickListener(null);
    view2131300394 = null;
    view2131300368.setOnClickListener(null);
    view2131300368 = null;
    view2131300406.setOnClickListener(null);
    view2131300406 = null;
    view2131300362.setOnClickListener(null);
    view2131300362 = null;
    view2131300367.setOnClickListener(null);
    view2131300367 = null;
    view2131300378.setOnClickListener(null);
    view2131300378 = null;
    view2131300391.setOnClickListener(null);
    view2131300391 = null;
    view2131299282.setOnClickListener(null);
    view2131299282 = null;
    view2131300365.setOnClickListener(null);
    view2131300365 = null;
    view2131300363.setOnClickListener(null);
    view2131300363 = null;
    view2131300414.setOnClickListener(null);
    view2131300414 = null;
    view2131300389.setOnClickListener(null);
    view2131300389 = null;
    view2131300358.setOnClickListener(null);
    view2131300358 = null;
    // The commit button's listener is removed the same way as the onBtnClick listeners.
    view2131297042.setOnClickListener(null);
    view2131297042 = null;
    view2131296502.setOnClickListener(null);
    view2131296502 = null;
    view2131298657.setOnClickListener(null);
    view2131298657 = null;

    // The base class unbinds last, the reverse of construction, so its fields stay valid until
    // every subclass binding has been released.
    super.unbind();
  }
}

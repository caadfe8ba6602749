/*
 * Connects the views of a meeting-detail screen to fields of MeetingDetailedActivity and routes
 * taps on seventeen of them to the activity's click handlers. The two-argument constructor looks
 * up every view under a root view and stores it in the activity's field. For the clickable ones it
 * also adds a debounced listener that calls onBtnClick, or onViewClicked for two of them, and
 * keeps the view in one of this class's own fields. unbind reverses this once: it clears the
 * activity's fields, removes each stored listener and then calls the superclass's unbind. A second
 * call throws instead of repeating the work.
 */
package com.telvalor.activity.umeeting;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.easemob.chatuidemo.widget.AvatarImageView;
import com.easemob.chatuidemo.widget.PageControlView;
import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.huangye.MyGridView;

/**
 * Holds the activity and the clickable views between construction and unbind; an instance is good
 * for exactly one unbind.
 */
public class MeetingDetailedActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  /**
   * Doubles as the bound/unbound flag: non-null from construction until unbind, and unbind uses a
   * null value to reject a repeated call.
   */
  private MeetingDetailedActivity target;

  /**
   * Each of the seventeen view fields keeps a view that got a listener in the constructor, so
   * unbind can reach that view again to detach the listener.
   */
  private View view2131300687;

  private View view2131297052;

  private View view2131298745;

  private View view2131297778;

  private View view2131298593;

  private View view2131298596;

  private View view2131298595;

  private View view2131296502;

  private View view2131298601;

  private View view2131300373;

  private View view2131300386;

  private View view2131298448;

  private View view2131298982;

  private View view2131298610;

  private View view2131297471;

  private View view2131298606;

  private View view2131300375;

  /**
   * Binds against the whole window by using the decor view as the search root, so the activity's
   * layout must already be set or the required lookups below fail.
   */
  @UiThread
  public MeetingDetailedActivity_ViewBinding(MeetingDetailedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Runs on the UI thread and either finishes with every field set or throws on the first missing
   * or wrongly typed view, leaving later fields unset.
   */
  @UiThread
  public MeetingDetailedActivity_ViewBinding(final MeetingDetailedActivity target, View source) {
    // The superclass is handed the same target and root first, before any of this class's lookups
    // run.
    super(target, source);

    this.target = target;

    // Scratch variable reused for each view that needs both a field and a listener: it is found
    // untyped, cast for the field, saved, then given a listener.
    View view;
    // The library's findRequiredViewAsType throws when the id is absent under source or the view
    // is not of the given class; the quoted text only names the field in that error.
    target.guideViewpager = Utils.findRequiredViewAsType(source, R.id.guide_viewpager, "field 'guideViewpager'", ViewPager.class);
    target.guideControl = Utils.findRequiredViewAsType(source, R.id.guide_control, "field 'guideControl'", PageControlView.class);
    target.viewpagerLayout = Utils.findRequiredViewAsType(source, R.id.viewpagerLayout, "field 'viewpagerLayout'", RelativeLayout.class);
    target.meetingName = Utils.findRequiredViewAsType(source, R.id.meeting_name, "field 'meetingName'", TextView.class);
    target.companyIcon = Utils.findRequiredViewAsType(source, R.id.companyIcon, "field 'companyIcon'", ImageView.class);
    target.isOnlineIv = Utils.findRequiredViewAsType(source, R.id.isOnlineIv, "field 'isOnlineIv'", ImageView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    target.meetingTypeTv = Utils.findRequiredViewAsType(source, R.id.meeting_typeTv, "field 'meetingTypeTv'", TextView.class);
    target.meetingSecondtype = Utils.findRequiredViewAsType(source, R.id.meeting_secondtype, "field 'meetingSecondtype'", TextView.class);
    target.meetingLabel = Utils.findRequiredViewAsType(source, R.id.meeting_label, "field 'meetingLabel'", TextView.class);
    target.costTv = Utils.findRequiredViewAsType(source, R.id.costTv, "field 'costTv'", TextView.class);
    target.fanweiTv = Utils.findRequiredViewAsType(source, R.id.fanweiTv, "field 'fanweiTv'", TextView.class);
    target.typeLayout = Utils.findRequiredViewAsType(source, R.id.type_layout, "field 'typeLayout'", LinearLayout.class);
    target.erweima = Utils.findRequiredViewAsType(source, R.id.erweima, "field 'erweima'", ImageView.class);
    target.meetingNum = Utils.findRequiredViewAsType(source, R.id.meeting_num, "field 'meetingNum'", TextView.class);
    target.meetingliulannum = Utils.findRequiredViewAsType(source, R.id.meetingliulannum, "field 'meetingliulannum'", TextView.class);
    // Distinct from bottomlayout bound further down: the two ids and the two fields differ only in
    // letter case.
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottomLayout, "field 'bottomLayout'", LinearLayout.class);
    target.meetingSign = Utils.findRequiredViewAsType(source, R.id.meeting_sign, "field 'meetingSign'", TextView.class);
    // The description names both the field and onBtnClick, so a missing view reports which field
    // and which handler it was needed for.
    view = Utils.findRequiredView(source, R.id.zhubanfangIcon, "field 'zhubanfangIcon' and method 'onBtnClick'");
    target.zhubanfangIcon = Utils.castView(view, R.id.zhubanfangIcon, "field 'zhubanfangIcon'", AvatarImageView.class);
    // Saved here only so unbind can later call setOnClickListener(null) on this same view.
    view2131300687 = view;
    // Both p0 and target are passed through unchanged: tapping this icon calls target.onBtnClick
    // with the icon view, so the handler must tell its many sources apart by the view it receives.
    // The debouncing listener drops a tap that arrives before its re-enable, posted to the main
    // thread after an accepted tap, has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    // Same find, cast, save and listen sequence as above. Its taps reach the same onBtnClick as
    // the icon.
    view = Utils.findRequiredView(source, R.id.companyNameTv, "field 'companyNameTv' and method 'onBtnClick'");
    target.companyNameTv = Utils.castView(view, R.id.companyNameTv, "field 'companyNameTv'", TextView.class);
    view2131297052 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nickNameTv, "field 'nickNameTv' and method 'onBtnClick'");
    target.nickNameTv = Utils.castView(view, R.id.nickNameTv, "field 'nickNameTv'", TextView.class);
    view2131298745 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    // Also routed to onBtnClick; only the view passed in separates a tap here from one on the name
    // fields above.
    view = Utils.findRequiredView(source, R.id.guanzhuBtn, "field 'guanzhuBtn' and method 'onBtnClick'");
    target.guanzhuBtn = Utils.castView(view, R.id.guanzhuBtn, "field 'guanzhuBtn'", TextView.class);
    view2131297778 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    // Views bound without a listener get no field in this class, because unbind has nothing to
    // detach from them.
    target.sponsorLayout = Utils.findRequiredViewAsType(source, R.id.sponsor_layout, "field 'sponsorLayout'", RelativeLayout.class);
    target.meetingTimeTv = Utils.findRequiredViewAsType(source, R.id.meetingTimeTv, "field 'meetingTimeTv'", TextView.class);
    // The three address views that follow each forward taps to onBtnClick with themselves as the
    // argument.
    view = Utils.findRequiredView(source, R.id.meetingAddressTv, "field 'meetingAddressTv' and method 'onBtnClick'");
    target.meetingAddressTv = Utils.castView(view, R.id.meetingAddressTv, "field 'meetingAddressTv'", TextView.class);
    view2131298593 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.meetingOnlineAddressTv, "field 'meetingOnlineAddressTv' and method 'onBtnClick'");
    target.meetingOnlineAddressTv = Utils.castView(view, R.id.meetingOnlineAddressTv, "field 'meetingOnlineAddressTv'", TextView.class);
    view2131298596 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.meetingLiveAddressTv, "field 'meetingLiveAddressTv' and method 'onBtnClick'");
    target.meetingLiveAddressTv = Utils.castView(view, R.id.meetingLiveAddressTv, "field 'meetingLiveAddressTv'", TextView.class);
    view2131298595 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    target.lefttitle = Utils.findRequiredViewAsType(source, R.id.lefttitle, "field 'lefttitle'", TextView.class);
    target.memberGridView = Utils.findRequiredViewAsType(source, R.id.memberGridView, "field 'memberGridView'", MyGridView.class);
    // This view and meeting_member below are the only two whose taps go to onViewClicked rather
    // than onBtnClick.
    view = Utils.findRequiredView(source, R.id.addMemberBtn, "field 'addMemberBtn' and method 'onViewClicked'");
    target.addMemberBtn = Utils.castView(view, R.id.addMemberBtn, "field 'addMemberBtn'", ImageView.class);
    view2131296502 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Field name and id differ in form (meetingMember vs meeting_member); the lookup goes by the
    // id, and the quoted text only labels errors.
    view = Utils.findRequiredView(source, R.id.meeting_member, "field 'meetingMember' and method 'onViewClicked'");
    target.meetingMember = Utils.castView(view, R.id.meeting_member, "field 'meetingMember'", TextView.class);
    view2131298601 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.meetingMemberLayout = Utils.findRequiredViewAsType(source, R.id.meeting_memberLayout, "field 'meetingMemberLayout'", LinearLayout.class);
    target.umeetingJiabingTv = Utils.findRequiredViewAsType(source, R.id.umeeting_jiabingTv, "field 'umeetingJiabingTv'", TextView.class);
    target.jiabingLayout = Utils.findRequiredViewAsType(source, R.id.jiabingLayout, "field 'jiabingLayout'", LinearLayout.class);
    target.umeetingResLayout = Utils.findRequiredViewAsType(source, R.id.umeeting_resLayout, "field 'umeetingResLayout'", LinearLayout.class);
    target.resLayout = Utils.findRequiredViewAsType(source, R.id.resLayout, "field 'resLayout'", LinearLayout.class);
    target.umeetingChildNumTv = Utils.findRequiredViewAsType(source, R.id.umeeting_childNumTv, "field 'umeetingChildNumTv'", TextView.class);
    // The cast class here is LinearLayout, so the activity's umeetingChildListTv field must be
    // declared with a type that a LinearLayout can be assigned to.
    view = Utils.findRequiredView(source, R.id.umeeting_childListTv, "field 'umeetingChildListTv' and method 'onBtnClick'");
    target.umeetingChildListTv = Utils.castView(view, R.id.umeeting_childListTv, "field 'umeetingChildListTv'", LinearLayout.class);
    view2131300373 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    target.umeetingJianxunNumTv = Utils.findRequiredViewAsType(source, R.id.umeeting_jianxunNumTv, "field 'umeetingJianxunNumTv'", TextView.class);
    // Like the child-list view above, this one is cast to LinearLayout and sends its taps to
    // onBtnClick.
    view = Utils.findRequiredView(source, R.id.umeeting_jianxunTv, "field 'umeetingJianxunTv' and method 'onBtnClick'");
    target.umeetingJianxunTv = Utils.castView(view, R.id.umeeting_jianxunTv, "field 'umeetingJianxunTv'", LinearLayout.class);
    view2131300386 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    target.seniorLayout = Utils.findRequiredViewAsType(source, R.id.senior_layout, "field 'seniorLayout'", LinearLayout.class);
    target.pinglunTitle = Utils.findRequiredViewAsType(source, R.id.pinglunTitle, "field 'pinglunTitle'", TextView.class);
    target.emptyTv = Utils.findRequiredViewAsType(source, R.id.emptyTv, "field 'emptyTv'", TextView.class);
    target.pinglunListView = Utils.findRequiredViewAsType(source, R.id.pinglunListView, "field 'pinglunListView'", ListView.class);
    target.loadingTv = Utils.findRequiredViewAsType(source, R.id.loadingTv, "field 'loadingTv'", TextView.class);
    // Found and given a listener like the others. The comment list, empty and loading views above
    // it are only bound as fields.
    view = Utils.findRequiredView(source, R.id.loadMoreTv, "field 'loadMoreTv' and method 'onBtnClick'");
    target.loadMoreTv = Utils.castView(view, R.id.loadMoreTv, "field 'loadMoreTv'", TextView.class);
    view2131298448 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    target.pinglunLayout = Utils.findRequiredViewAsType(source, R.id.pinglunLayout, "field 'pinglunLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.pinglunTv, "field 'pinglunTv' and method 'onBtnClick'");
    target.pinglunTv = Utils.castView(view, R.id.pinglunTv, "field 'pinglunTv'", TextView.class);
    view2131298982 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    // The like, enroll, voucher and details views that follow all follow the same pattern and all
    // call onBtnClick.
    view = Utils.findRequiredView(source, R.id.meeting_zanTv, "field 'meetingZanTv' and method 'onBtnClick'");
    target.meetingZanTv = Utils.castView(view, R.id.meeting_zanTv, "field 'meetingZanTv'", TextView.class);
    view2131298610 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    // Trace: a tap on this view calls doClick with the view itself, which calls target.onBtnClick
    // with that view.
    view = Utils.findRequiredView(source, R.id.enroll, "field 'enroll' and method 'onBtnClick'");
    target.enroll = Utils.castView(view, R.id.enroll, "field 'enroll'", TextView.class);
    view2131297471 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    target.bottomlayout = Utils.findRequiredViewAsType(source, R.id.bottomlayout, "field 'bottomlayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.meeting_pingzheng, "field 'meetingPingzheng' and method 'onBtnClick'");
    target.meetingPingzheng = Utils.castView(view, R.id.meeting_pingzheng, "field 'meetingPingzheng'", TextView.class);
    view2131298606 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    // Last lookup. If it throws, every field and listener set above stays in place, because
    // nothing undoes them.
    view = Utils.findRequiredView(source, R.id.umeeting_details, "field 'umeetingDetails' and method 'onBtnClick'");
    target.umeetingDetails = Utils.castView(view, R.id.umeeting_details, "field 'umeetingDetails'", LinearLayout.class);
    view2131300375 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads the field into a local so it can be cleared before the activity's fields are reset.
    // First call: the local is non-null and this.target becomes null. Second call: the local is
    // null, so the check throws "Bindings already cleared.".
    MeetingDetailedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block every bound field of the activity is null, so activity code that touches
    // these views after unbind gets a NullPointerException.
    target.guideViewpager = null;
    target.guideControl = null;
    target.viewpagerLayout = null;
    target.meetingName = null;
    target.companyIcon = null;
    target.isOnlineIv = null;
    target.titleLayout = null;
    target.meetingTypeTv = null;
    target.meetingSecondtype = null;
    target.meetingLabel = null;
    target.costTv = null;
    target.fanweiTv = null;
    target.typeLayout = null;
    target.erweima = null;
    target.meetingNum = null;
    target.meetingliulannum = null;
    target.bottomLayout = null;
    target.meetingSign = null;
    target.zhubanfangIcon = null;
    target.companyNameTv = null;
    target.nickNameTv = null;
    target.guanzhuBtn = null;
    target.sponsorLayout = null;
    target.meetingTimeTv = null;
    target.meetingAddressTv = null;
    target.meetingOnlineAddressTv = null;
    target.meetingLiveAddressTv = null;
    target.lefttitle = null;
    target.memberGridView = null;
    target.addMemberBtn = null;
    target.meetingMember = null;
    target.meetingMemberLayout = null;
    target.umeetingJiabingTv = null;
    target.jiabingLayout = null;
    target.umeetingResLayout = null;
    target.resLayout = null;
    target.umeetingChildNumTv = null;
    target.umeetingChildListTv = null;
    target.umeetingJianxunNumTv = null;
    target.umeetingJianxunTv = null;
    target.seniorLayout = null;
    target.pinglunTitle = null;
    target.emptyTv = null;
    target.pinglunListView = null;
    target.loadingTv = null;
    target.loadMoreTv = null;
    target.pinglunLayout = null;
    target.pinglunTv = null;
    target.meetingZanTv = null;
    target.enroll = null;
    target.bottomlayout = null;
    target.meetingPingzheng = null;
    target.umeetingDetails = null;

    // Each listener is an anonymous class holding this binding and the final target. Clearing it
    // stops a view that outlives the screen from keeping the activity reachable through its
    // listener.
    view2131300687.setOnClickListener(null);
    // Dropping the reference also leaves this binding holding no views once unbind returns.
    view2131300687 = null;
    view2131297052.setOnClickListener(null);
    view2131297052 = null;
    view2131298745.setOnClickListener(null);
    view2131298745 = null;
    view2131297778.setOnClickListener(null);
    view2131297778 = null;
    view2131298593.setOnClickListener(null);
    view2131298593 = null;
    view2131298596.setOnClickListener(null);
    view2131298596 = null;
    view2131298595.setOnClickListener(null);
    view2131298595 = null;
    view2131296502.setOnClickListener(null);
    view2131296502 = null;
    view2131298601.setOnClickListener(null);
    view2131298601 = null;
    view2131300373.setOnClickListener(null);
    view2131300373 = null;
    view2131300386.setOnClickListener(null);
    view2131300386 = null;
    view2131298448.setOnClickListener(null);
    view2131298448 = null;
    view2131298982.setOnClickListener(null);
    view2131298982 = null;
    view2131298610.setOnClickListener(null);
    view2131298610 = null;
    view2131297471.setOnClickListener(null);
    view2131297471 = null;
    view2131298606.setOnClickListener(null);
    view2131298606 = null;
    view2131300375.setOnClickListener(null);
    view2131300375 = null;

    // Called last, so the superclass's unbind runs only after this class has cleared its own
    // fields and listeners.
    super.unbind();
  }
}

/*
 * Connects CreateTeamActivity's views to its fields and sends taps on eight of them to the
 * activity's onViewClick(View), on top of the base activity binding. The constructor finds each id
 * below a root view. Plain fields are only assigned, while tappable views also get a debouncing
 * listener and are stored in a private field of this class. unbind() clears the activity's fields,
 * then each stored listener, then the base, and a second call throws.
 */
package com.telvalor.activity.company;

import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

/**
 * Binds the views of CreateTeamActivity by resource id and wires its click handlers;
 * unbind() clears them again.
 */
public class CreateTeamActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  /**
   * Assigned by the constructor and nulled at the start of unbind(); a null value marks the
   * bindings as cleared.
   */
  private CreateTeamActivity target;

  /**
   * These eight views keep their own references because unbind() nulls the activity's fields
   * before it detaches listeners.
   */
  private View logoView;

  private View createTeamAddressEtView;

  private View createTeamLeixingEtView;

  private View createTeamMemberEtView;

  private View createTeamParentEtView;

  private View seniorLayoutView;

  private View teamGuanliyuanTvView;

  private View teamZhuguanTvView;

  @UiThread
  public CreateTeamActivity_ViewBinding(CreateTeamActivity target) {
    // Searches from the window's decor view, which only contains these ids once the content view
    // is set; before that the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateTeamActivity_ViewBinding(final CreateTeamActivity target, View source) {
    // Lets the base class bind its inherited views before this screen's own lookups.
    super(target, source);

    this.target = target;

    View view;
    // One findRequiredView call serves the field cast, the listener and the stored reference. If
    // the id is missing it throws with the quoted description.
    view = Utils.findRequiredView(source, R.id.logo, "field 'logo' and method 'onViewClick'");
    target.logo = Utils.castView(view, R.id.logo, "field 'logo'", ImageView.class);
    logoView = view;
    // The listener captures target, so the view keeps the activity reachable until unbind()
    // replaces the listener with null; the debouncing base class suppresses rapid repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each of the eight tappable views calls this same method with itself as p0, so the
        // activity has to branch on the received view.
        target.onViewClick(p0);
      }
    });
    // These EditText fields have no handler, so findRequiredViewAsType finds and casts them in one
    // call, throwing on a missing id or wrong type.
    target.createTeamNameEt = Utils.findRequiredViewAsType(source, R.id.create_team_nameEt, "field 'createTeamNameEt'", EditText.class);
    target.createTeamDescEt = Utils.findRequiredViewAsType(source, R.id.create_team_descEt, "field 'createTeamDescEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.create_team_addressEt, "field 'createTeamAddressEt' and method 'onViewClick'");
    target.createTeamAddressEt = Utils.castView(view, R.id.create_team_addressEt, "field 'createTeamAddressEt'", TextView.class);
    createTeamAddressEtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.create_team_leixingEt, "field 'createTeamLeixingEt' and method 'onViewClick'");
    target.createTeamLeixingEt = Utils.castView(view, R.id.create_team_leixingEt, "field 'createTeamLeixingEt'", TextView.class);
    createTeamLeixingEtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The cast needs a SwitchCompat or subclass at this id; a platform Switch would not pass it.
    target.createTeamIsOnlineTb = Utils.findRequiredViewAsType(source, R.id.create_team_isOnlineTb, "field 'createTeamIsOnlineTb'", SwitchCompat.class);
    view = Utils.findRequiredView(source, R.id.create_team_memberEt, "field 'createTeamMemberEt' and method 'onViewClick'");
    target.createTeamMemberEt = Utils.castView(view, R.id.create_team_memberEt, "field 'createTeamMemberEt'", TextView.class);
    createTeamMemberEtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.create_team_parentEt, "field 'createTeamParentEt' and method 'onViewClick'");
    target.createTeamParentEt = Utils.castView(view, R.id.create_team_parentEt, "field 'createTeamParentEt'", TextView.class);
    createTeamParentEtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.showSeniorTv = Utils.findRequiredViewAsType(source, R.id.showSeniorTv, "field 'showSeniorTv'", TextView.class);
    // Unlike some screens, seniorLayout here is both an activity field and a click target, so it
    // is cast to RelativeLayout and also stored for unbind().
    view = Utils.findRequiredView(source, R.id.seniorLayout, "field 'seniorLayout' and method 'onViewClick'");
    target.seniorLayout = Utils.castView(view, R.id.seniorLayout, "field 'seniorLayout'", RelativeLayout.class);
    seniorLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.showSeniorLayout = Utils.findRequiredViewAsType(source, R.id.showSeniorLayout, "field 'showSeniorLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.team_guanliyuanTv, "field 'teamGuanliyuanTv' and method 'onViewClick'");
    target.teamGuanliyuanTv = Utils.castView(view, R.id.team_guanliyuanTv, "field 'teamGuanliyuanTv'", TextView.class);
    teamGuanliyuanTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.team_zhuguanTv, "field 'teamZhuguanTv' and method 'onViewClick'");
    target.teamZhuguanTv = Utils.castView(view, R.id.team_zhuguanTv, "field 'teamZhuguanTv'", TextView.class);
    teamZhuguanTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The last lookup is a field only; no listener is set, so unbind() just nulls it.
    target.quanziGuanliyuan = Utils.findRequiredViewAsType(source, R.id.quanzi_guanliyuan, "field 'quanziGuanliyuan'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Nulling target before any other step turns a repeated call into an immediate exception.
    CreateTeamActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All fourteen activity fields set in the constructor are cleared here, in declaration order
    // rather than lookup order; order does not matter since each is simply set to null.
    target.logo = null;
    target.createTeamNameEt = null;
    target.createTeamDescEt = null;
    target.createTeamAddressEt = null;
    target.createTeamLeixingEt = null;
    target.createTeamIsOnlineTb = null;
    target.createTeamMemberEt = null;
    target.createTeamParentEt = null;
    target.showSeniorTv = null;
    target.seniorLayout = null;
    target.showSeniorLayout = null;
    target.teamGuanliyuanTv = null;
    target.teamZhuguanTv = null;
    target.quanziGuanliyuan = null;

    // Each listener is replaced with null before the reference is dropped, which frees the
    // activity from the view's captured listener.
    logoView.setOnClickListener(null);
    logoView = null;
    createTeamAddressEtView.setOnClickListener(null);
    createTeamAddressEtView = null;
    createTeamLeixingEtView.setOnClickListener(null);
    createTeamLeixingEtView = null;
    createTeamMemberEtView.setOnClickListener(null);
    createTeamMemberEtView = null;
    createTeamParentEtView.setOnClickListener(null);
    createTeamParentEtView = null;
    seniorLayoutView.setOnClickListener(null);
    seniorLayoutView = null;
    teamGuanliyuanTvView.setOnClickListener(null);
    teamGuanliyuanTvView = null;
    teamZhuguanTvView.setOnClickListener(null);
    teamZhuguanTvView = null;

    // The base is unbound after this class's own state, the reverse of construction.
    super.unbind();
  }
}
